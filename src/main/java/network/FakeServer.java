package network;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Local (offline) replies for NPC options. This build holds no local replies, so no option is
 * an operation task and every option goes to the server.
 */
public class FakeServer {
	private static FakeServer fs;

	public static FakeServer getInstance() {
		if (fs == null) {
			fs = new FakeServer();
		}
		return fs;
	}

	public boolean isOperationTask(int taskId) {
		return false;
	}

	/** Local reply to an NPC option in the NPC menu format; this build has none. */
	public DataInputStream getNpcOptionStream(int npcId, int menuId, byte option) throws IOException {
		return null;
	}

	public void clean() {
		fs = null;
	}
}
