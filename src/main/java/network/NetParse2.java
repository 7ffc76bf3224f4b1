package network;

import base.Macro;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * First sub-packet dispatcher: login, map and the objects on the map. The port is the first
 * short of the sub-packet; ports handled here are not handled by NetParse3.
 */
public class NetParse2 {

	public short parseShort(byte[] packetInfo) {
		short port = -1;
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packetInfo));
			port = dis.readShort();
			NetParse np = NetParse.getInstance();
			switch (port) {
			case Macro.RECV_INGAME:
				np.readMeData(dis);
				break;
			case Macro.RECV_FIRSTMAP:
			case Macro.RECV_CHANGEMAP:
			case Macro.RECV_ROLELAND:
				np.readMapData(dis);
				break;
			case Macro.RECV_MAPDATA_ROLE:
				// The world around the player ends the loading.
				np.readOtherData(dis);
				np.sendSecondData();
				break;
			case Macro.RECV_ROLE_ADD:
				np.readPlayerData(dis, false);
				break;
			case Macro.RECV_MONSTERLAND:
			case Macro.RECV_MONSTER_APPREA:
				np.readMonsterData(dis, false);
				break;
			case Macro.RECV_CREAT_BOX:
				np.readMosterBox(dis);
				break;
			case Macro.RECV_CREAT_WORLDBOX:
				np.readWorldBox(dis);
				break;
			case Macro.RECV_CREAT_TASKOBJECT:
				np.readTaskData(dis, true);
				break;
			case Macro.RECV_SKILLATTACK:
				np.skillEffect(dis);
				break;
			default:
				break;
			}
		} catch (IOException e) {
			// a short or malformed body; the port read so far is returned
			e.printStackTrace();
		}
		return port;
	}
}
