package network;

import base.GameControl;
import base.Macro;
import face.LandUI;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import model.ORPMe;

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
			// the account answers, into the login, server and role screens (LandUI)
			case Macro.RECV_TIP:
				// U text
				showTip(dis.readUTF());
				break;
			case Macro.RECV_REGISTER_SUCCEED:
				// U account; U password; U text: the account form takes the account
				LandUI.getInstance().setAccount(dis.readUTF(), dis.readUTF());
				showTip(dis.readUTF());
				break;
			case Macro.RECV_SERVERLIST:
				readServerList(dis);
				break;
			case Macro.RECV_NEWROLE:
			case Macro.RECV_NEWROLE_DEFAULT:
				// i id; U name: the role the role screen shows, enters with and deletes
				Macro.RELOAD_ROLE_ID = dis.readInt();
				ORPMe.ME.strNickName = dis.readUTF();
				break;
			case Macro.RECV_DELROLE:
				// i id: the role screen's role, when it is the one deleted, is gone
				if (dis.readInt() == Macro.RELOAD_ROLE_ID) {
					Macro.RELOAD_ROLE_ID = 0;
					ORPMe.ME.strNickName = "";
				}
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

	/**
	 * A tip is the login screen's message. A refused login is answered with a tip: it goes back
	 * from loading to the login screen.
	 */
	private static void showTip(String text) {
		GameControl gc = GameControl.getInstance();
		if (gc.getCurState() == Macro.GAMESTATE_LOADING) {
			gc.CreateState(Macro.GAMESTATE_LAND);
		}
		if (gc.getCurState() == Macro.GAMESTATE_LAND) {
			LandUI.getInstance().setTwoDialog(text, (byte) 0, LandUI.getInstance().landState);
		}
	}

	/** The server list: b count; count x {s id; U name; b state (not shown)}. */
	private static void readServerList(DataInputStream dis) throws IOException {
		byte count = dis.readByte();
		short[] ids = new short[count];
		String[] names = new String[count];
		for (int i = 0; i < count; i++) {
			ids[i] = dis.readShort();
			names[i] = dis.readUTF();
			dis.readByte();
		}
		LandUI.getInstance().shtServerIds = ids;
		LandUI.getInstance().strServerNames = names;
		// a chosen server the list does not hold becomes its first
		if (count > 0 && LandUI.getInstance().serverIndex() < 0) {
			LandUI.getInstance().shtServerId = ids[0];
		}
	}
}
