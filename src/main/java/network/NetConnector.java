package network;

/**
 * Connects to the game server and receives: every whole main packet goes to NetManager (and
 * from there to NetParse). A failed connect or a dropped connection is reported to
 * NetManager.setErr.
 */
public class NetConnector extends Thread {
	private NetManager manager;
	private String address;

	public NetConnector(NetManager manager, String address) {
		this.manager = manager;
		this.address = address;
	}

	public void run() {
		try {
			SocketConnector socket = new SocketConnector(address);
			manager.setSocket(this, socket);
			byte[] packet;
			while ((packet = socket.receive()) != null) {
				manager.addPacket(packet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		manager.setErr(this);
	}
}
