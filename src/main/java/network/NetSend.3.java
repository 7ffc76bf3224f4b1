package network;

import face.GuardedFieldReader;
import java.io.DataOutputStream;
import java.io.IOException;

import means.DebugFrame;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

/**
 * Each sender starts a packet with a fixed id, writes its fields in a fixed order and sends
 * getPacketBytes. An IOException is logged and not rethrown, so callers never learn that a send
 * failed.
 */
public class NetSend {

	public void sendMallSee(byte byte0) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 15123);
			GuardedFieldReader.writeByte(dos, byte0);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendMallSerial(int modelId, String itemName, String itemIcon, int pageCount) {
		// The packet is sent without a body; the parameters are not written
		GuardedFieldReader.beginPacket((short) 15110);
		GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
	}

	public void sendMarry(int originId, int npcId, byte sendMenuId, byte intSendMenuId) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11526);
			GuardedFieldReader.writeInt(dos, originId);
			GuardedFieldReader.writeInt(dos, npcId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeByte(dos, intSendMenuId);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * This goes out through a frame rather than the packet path. Seed and ids pass through toKey
	 * before masking, and encode receives player, npc, then seed, which is not the order they are
	 * read in.
	 */
	public void sendMobileLogin() {
		DebugFrame xmlTmpFrame = GuardedFieldReader.getFrame();
		short[] code = getCodeTable();
		int seed = toKey(GuardedAccessors2.getSeed());
		int playerId = toKey(GuardedAccess.getFirstId());
		int npcId = toKey(GuardedAccess.getSecondId());
		// Each key is masked with a fixed constant before encoding
		GuardedAccessors2.sendFrame(xmlTmpFrame, encode(code, 1750761 ^ playerId, 1751637 ^ npcId, 54469 ^ seed));
		// toArray is called again on every access, so each index refers to whatever the cache
		// holds at that moment.
		if (GuardedAccess.toArray(GuardedAccessors.getCachedItems()) != null) {
			int i = 0;
			int j = GuardedAccess.toArray(GuardedAccessors.getCachedItems()).length;
			// Only the last entry gets the flag set
			while (i < j - 1) {
				GuardedAccess.setFlag(GuardedAccess.toArray(GuardedAccessors.getCachedItems())[i], false);
				i++;
			}
			GuardedAccess.setFlag(GuardedAccess.toArray(GuardedAccessors.getCachedItems())[j - 1], true);
		}
	}

	/**
	 * The body is a one-byte count, then the directions, then count and byte0.
	 */
	public void sendMoveDirection(byte[] direction, byte count, byte byte0) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 1031);
			// The cast keeps only the low 8 bits, so direction must hold at most 255 entries for
			// the prefix to match. For example, 300 entries would announce 44.
			GuardedFieldReader.writeByte(dos, (byte) direction.length);
			for (int i = 0; i < direction.length; i++) {
				GuardedFieldReader.writeByte(dos, direction[i]);
			}
			GuardedFieldReader.writeByte(dos, count);
			GuardedFieldReader.writeByte(dos, byte0);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * There is no length prefix, so the receiver has to know how many keys to expect.
	 */
	public void sendMoveShortcutKeys(byte aby[]) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 1044);
			// The index is a byte, so aby must hold at most 127 entries; past that the index wraps
			// to a negative value.
			for (byte byte0 = 0; byte0 < aby.length; byte0++) {
				GuardedFieldReader.writeByte(dos, aby[byte0]);
			}
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendNewRole(String name, byte sex, byte byte0, byte byte1, byte byte2) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 619);
			// byte2 goes ahead of the name, not after the one-based fields.
			GuardedFieldReader.writeByte(dos, byte2);
			GuardedAccessors.writeString(dos, name);// name
			// These three values go out one-based, so sex 0 is sent as 1.
			GuardedFieldReader.writeByte(dos, sex + 1);
			GuardedFieldReader.writeByte(dos, byte0 + 1);
			GuardedFieldReader.writeByte(dos, byte1 + 1);
			GuardedFieldReader.writeByte(dos, GuardedAccessors.getOptionCount());
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendNewRoleDefault() {
		try {
			// The default role is written straight into the packet stream returned by beginPacket.
			GuardedAccess.sendRaw(GuardedFieldReader.beginPacket((short) 660), GuardedFieldReader.getDefaultRole());
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendNotice(byte type) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 23843);
			GuardedFieldReader.writeByte(dos, type);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendNoticeContent(int id) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 23844);
			GuardedFieldReader.writeInt(dos, id);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * All the 11521 senders share the header originFirstId (int), sendMenuId (byte), intSendMenuId
	 * (int). Only the tail differs, so the layouts can only be told apart by the header values.
	 */
	public void sendNpcConsortia(int originFirstId, byte sendMenuId, int intSendMenuId, String text) {
		// The menu state is updated before the try, so it changes even when the send fails.
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedAccessors.writeString(dos, text);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendNpcConsortiaPage(int originFirstId, byte sendMenuId, int intSendMenuId, byte page, byte userChoice) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedFieldReader.writeByte(dos, page);
			GuardedFieldReader.writeByte(dos, userChoice);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendNpcConsortiaTransfer(int originFirstId, byte sendMenuId, int intSendMenuId, byte page, int userChoice) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedFieldReader.writeByte(dos, page);
			// userChoice is written as an int here but as a byte in sendNpcConsortiaPage, so these
			// two bodies differ in length.
			GuardedFieldReader.writeInt(dos, userChoice);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
	
	public void sendNpcEail(int originFirstId, byte sendMenuId, int intSendMenuId, byte page, byte userChoice, int i, int j, String srt, String userChoiceItem, String count) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedFieldReader.writeByte(dos, page);
			GuardedFieldReader.writeByte(dos, userChoice);
			GuardedFieldReader.writeInt(dos, i);
			GuardedFieldReader.writeInt(dos, j);
			GuardedAccessors.writeString(dos, srt);
			GuardedAccessors.writeString(dos, userChoiceItem);
			GuardedAccessors.writeString(dos, count);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
	
	public void sendNpcEailM(int originFirstId, byte sendMenuId, int intSendMenuId, byte page, int userChoice, String text, String name, String msg) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedFieldReader.writeByte(dos, page);
			GuardedFieldReader.writeInt(dos, userChoice);
			GuardedAccessors.writeString(dos, text);
			// name and msg pass through toDisplayText and toText before writing, while text is
			// written unchanged.
			GuardedAccessors.writeString(dos, GuardedAccess.toText(new StringBuffer(GuardedAccessors.toDisplayText(name))));
			GuardedAccessors.writeString(dos, GuardedAccess.toText(new StringBuffer(GuardedAccessors.toDisplayText(msg))));
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
	
	public void sendNpcEailText(int originFirstId, byte sendMenuId, int intSendMenuId, byte page, String srt, String userChoiceItem, String count) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedFieldReader.writeByte(dos, page);
			GuardedAccessors.writeString(dos, srt);
			GuardedAccessors.writeString(dos, GuardedAccess.toText(new StringBuffer(GuardedAccessors.toDisplayText(userChoiceItem))));
			GuardedAccessors.writeString(dos, GuardedAccess.toText(new StringBuffer(GuardedAccessors.toDisplayText(count))));
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
	
	public void sendNpcInputNum(int originFirstId, byte sendMenuId, int intSendMenuId, byte page, byte rnage, int i, int j) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedFieldReader.writeByte(dos, page);
			// rnage is written as one byte, ahead of the two int values.
			GuardedFieldReader.writeByte(dos, rnage);
			GuardedFieldReader.writeInt(dos, i);
			GuardedFieldReader.writeInt(dos, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
	
	public void sendNpcIsOption(int originFirstId, byte sendMenuId, int intSendMenuId, byte page) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedFieldReader.writeByte(dos, page);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

}
