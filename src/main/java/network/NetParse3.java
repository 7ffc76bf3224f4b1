package network;

import base.Macro;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Second sub-packet dispatcher: NPC menus, bag updates and skills. The port is the first short
 * of the sub-packet; ports handled here are not handled by NetParse2.
 */
public class NetParse3 {

	public short parsePacket(byte[] packetInfo) {
		short port = -1;
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packetInfo));
			port = dis.readShort();
			NetParse np = NetParse.getInstance();
			switch (port) {
			case Macro.RECV_NPC_MENU:
				np.npcMenu(dis);
				break;
			case Macro.RECV_NPCRECT_DAP:
				np.dapNpcRect();
				break;
			case Macro.RECV_UPDATE_PACKAGE_EQUIP:
				np.updatePackageEquip(dis);
				break;
			case Macro.RECV_UPDATE_PACKAGE_GOODS:
				np.updatePackageGoods(dis);
				break;
			case Macro.RECV_ADDSKILL:
			case Macro.RECV_UPDATEACTIVESKILL:
				np.readActiveSkillData(dis);
				break;
			case Macro.RECV_UPDATESKILL:
				np.readPassiveSkillData(dis);
				break;
			case Macro.RECV_UPDATE_SKILLCD: {
				// b count; count x {i skill id; i cool-down time}
				byte count = dis.readByte();
				int[] ids = new int[count < 0 ? 0 : count];
				int[] times = new int[ids.length];
				for (int i = 0; i < ids.length; i++) {
					ids[i] = dis.readInt();
					times[i] = dis.readInt();
				}
				np.updateSkillCD(ids, times);
				break;
			}
			case Macro.RECV_GET_BOOK_IN_BAG:
				np.readBookData(dis);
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
