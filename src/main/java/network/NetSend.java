package network;

import face.GuardedFieldReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import model.GuardedAccessors;
import model.GuardedAccessors2;
import model.PackageObject;
import storage.GuardedAccess;
import storage.StringDecoder;

/**
 * Builds and sends client packets. Each send method opens a stream under a message id, writes its
 * fields in a fixed order that the receiver must read back in the same order, then sends on the
 * shared connection. Failures are logged, not thrown.
 */
public class NetSend {
	/**
	 * Holds the most recently constructed instance. It is cleared by clean().
	 */
	private static NetSend ns;
	public boolean blnStartNet = false;

	// Encoded character data, decoded at run time through decodeChars.
	private static final short[] encodedBytes = new short[] { 24290, 21811, 28330, 27016, 3106, 3121, 17067, 27164, 3187,
			3134, 3105, -30728, 24653, 15374, 3130, 3105, 29793, 22421, 15374, 3129, 3105, 24537, 24967, 15374, 3127,
			3105, 26476, 21462, 3106, 3121, 3183, 3183, 17131, 27228, 3078, 3083, 3175, 3198, -3243, 17131, 27228,
			22454, -32722, 3078, 3083, 3174, -3243, 26038, 21817, 18861, -30501, 25747, 25521, 1563, 1544, -28941, 24369,
			29562, -28332, 25414, 25944, -29247, 27252, 27151, 27949, 2183, 2196, -32657, 20909, 32230, -24632, 27751,
			18422, -31907, 25832, -2138, 2186, 27751, 18422, -26461, -28461, -2128, 17366, 29685, -3199, 30315, 23178,
			-2457, 1352, 1350, 1317, 1313, 1339, 1339, 9550, 9550, 1378, 3111, 3110, 3128, 3110, 3128, 3110, 3128, 3111,
			3105, 3108, 32261, -25032, 29061, 23254, -29751, 23464, 29061, 23254, 18260, 28799, -29942, 32620, 28729,
			28368, 24573, -30453, 2169, 2127, 2140, 2112, 2119, 2112, 2121, 2063, 2063, 2063, 2062, -31797, 2112, 2142,
			2125, 18133, 23183, 23782, 22050, -32698, 17923, 17955, 21366, 24326, -31797, 30442, 27998, 27456, 2063,
			-26141, 28062, -31783, 25708, 2063, 946, 900, 919, 907, 908, 907, 898, 964, 964, 964, 965, 19742, 20804,
			22317, 24041, -29811, 19912, 19944, 22717, 21709, -30720, 939, 949, 934, 26261, 24715, 964, 24046, 29735,
			1543, 1546, -1708, 830, 811, 826, 785, 822, 884, 836, 849, 832, 875, 845, 782, 19577, 30777, 633, 22283,
			32450, 3298, 3311, -3151, 26622, 24796, 1398, 1381, 26376, 23131, -31337, 22110, -1471, 1284, 1327, 1314,
			1323, 1342, 1403, 1382, 1403, -29460, 27481, 1851, 26915, 25876, 21534, 18704, -30618, 20523, 20571 };

	public NetSend() {
		ns = this;
	}

	public static NetSend getInstance() {
		return getNetSendInstance();
	}

	/**
	 * The flag is set before the parser and handler exist, so isNetStarted checks made during
	 * setup already see true.
	 */
	private void startNet() {
		blnStartNet = true;
		GuardedFieldReader.getConnection();
		new NetParse();
		GuardedAccess.registerHandler(GuardedFieldReader.getConnection(), (byte) 1,
				GuardedAccessors2.getListener());
	}

	/**
	 * Returns 0 when the guard status is not positive, so callers get 0 rather than an exception.
	 */
	public static int decodeInt(Object obj) {
		int res = 0;
		if (GuardedAccess.getGuardStatus() > 0) {
			res = StringDecoder.decodeValue(obj);
		}
		return res;
	}

	public static void startNetIfReady(Object obj) {
		if (StringDecoder.getDecoderState() >= 0) {
			((NetSend) obj).startNet();
		}
	}

	/**
	 * Returns null unless the guard status is positive. Callers must handle null.
	 */
	public static String decodeFragment(Object obj, int i, int j, int k) {
		String res = null;
		if (GuardedAccess.getGuardStatus() > 0) {
			res = GuardedFieldReader.decodeFragment((short[]) obj, i, j, k);
		}
		return res;
	}

	public static String decodeSegment(Object obj, int i, int j, int k) {
		String res = null;
		if (GuardedAccessors2.getGuardValue() <= 0) {
			res = GuardedAccess.decodeSegment((short[]) obj, i, j, k);
		}
		return res;
	}

	/**
	 * Returns null when the guard value is positive, so decodeChars may then receive a null table.
	 */
	public static short[] getEncodedTable() {
		short[] res = null;
		if (GuardedAccessors2.getGuardValue() <= 0) {
			res = encodedBytes;
		}
		return res;
	}

	/**
	 * Returns null after clean() or when the guard value is positive.
	 */
	public static NetSend getNetSendInstance() {
		NetSend res = null;
		if (GuardedAccessors2.getGuardValue() <= 0) {
			res = ns;
		}
		return res;
	}

	/**
	 * Returns null whenever the state code is positive.
	 */
	public static String decodeChars(Object obj, int i, int j, int k) {
		String res = null;
		if (GuardedFieldReader.getStateCode() <= 0) {
			res = GuardedAccessors2.decodeWithKey((short[]) obj, i, j, k);
		}
		return res;
	}

	public static String decodeText(Object obj, int i, int j, int k) {
		String res = null;
		if (StringDecoder.getDecoderState() >= 0) {
			res = GuardedAccessors.decodeText((short[]) obj, i, j, k);
		}
		return res;
	}

	/**
	 * After this, getInstance returns null until another NetSend is constructed.
	 */
	public void clean() {
		ns = null;
	}

	public void sendAcceptFeeMessage() {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 3845);
			GuardedFieldReader.writeInt(dos, GuardedAccessors2.getPlayerId());
			GuardedAccessors.writeString(dos, GuardedAccessors2.getPlayerName());
			GuardedAccessors.writeString(dos, GuardedAccessors2.getPartnerName());
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendAcceptFeeMessage_Double_Check() {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 3844);
			GuardedFieldReader.writeInt(dos, GuardedAccessors2.getPlayerId());
			GuardedFieldReader.writeByte(dos, GuardedAccessors.getAcceptState());
			GuardedAccessors.writeString(dos, GuardedAccessors2.getAcceptName());
			// The shop code, count and partner name follow only when the accept state is 2.
			// Otherwise the packet ends after the accept name, so the layout varies with that
			// byte.
			if (GuardedAccessors.getAcceptState() == 2) {
				GuardedAccessors.writeString(dos, GuardedAccess.getShopCode());
				GuardedFieldReader.writeByte(dos, GuardedAccessors.getAcceptCount());
				GuardedAccessors.writeString(dos, GuardedAccessors2.getPartnerName());
			}
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendAddShopProp() {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 11265);
			GuardedFieldReader.writeByte(dos, 5);
			GuardedAccessors2.prepareShopKey();
			String shopName;
			if (GuardedAccessors2.checkShopCode(GuardedFieldReader.readString(GuardedAccessors.getCurrentName()),
					GuardedAccessors2.prepareShopKey())) {
				StringBuffer sb = new StringBuffer(GuardedAccessors.decodeName(GuardedFieldReader.readKey(GuardedFieldReader.getCurrentKey())));

				short[] shortTable = getEncodedTable();
				int key = decodeInt(GuardedFieldReader.getSessionId());
				// Each decodeChars argument is a constant XORed with a decodeInt result, so all
				// three change with the guard status and the keys.
				shopName = GuardedAccess.toStringValue(GuardedFieldReader.appendKey(sb,decodeChars(shortTable, 0x01AC9E3
						^ decodeInt(GuardedAccessors.getObjectKindKey()), 0x01AB2DF
						^ decodeInt(GuardedAccessors.getShopKey()), 0x01AA07F ^ key)));
			} else {
				shopName = GuardedFieldReader.readString(GuardedAccessors.getCurrentName());
			}
			GuardedAccessors.writeString(dos, shopName);
			// The length byte is written after the name string, not before it.
			GuardedFieldReader.writeByte(dos, GuardedAccess.getNameLength(GuardedAccessors.getCurrentName()));
			Enumeration en = GuardedAccessors2.filterEnumeration(GuardedFieldReader.enumerate(GuardedAccessors.getInstance()));
			// Only owned objects add a record. Other entries are skipped, so the record count can
			// be lower than the number of enumerated elements.
			while (GuardedAccessors2.hasNextElement(en)) {
				PackageObject po = (PackageObject) GuardedAccessors2.nextElement(en);
				if (GuardedAccessors.isOwned(po)) {
					// The record field order is slot, count, value, kind, flag, price.
					GuardedFieldReader.writeByte(dos, GuardedAccessors2.getObjectSlot(po));
					GuardedFieldReader.writeByte(dos, GuardedAccessors.getObjectCount(po));
					GuardedFieldReader.writeInt(dos, GuardedFieldReader.getObjectValue(po));
					GuardedFieldReader.writeByte(dos, GuardedAccessors.getObjectKind(po));
					GuardedFieldReader.writeByte(dos, GuardedAccess.getObjectFlag(po));
					GuardedFieldReader.writeInt(dos, GuardedAccess.getObjectPrice(po));
				}
			}
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendAreaMapInfo(byte mapType, short mId, byte trackType, int speed) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 10784);
			GuardedFieldReader.writeByte(dos, mapType);
			// The map type decides the trailing fields: 1, 3 or 6 add a short, 5 adds a byte, and
			// 8 adds a short then an int. Any other type sends the type byte alone.
			if (mapType == 1 || mapType == 3 || mapType == 6) {
				GuardedAccess.writeShort(dos, mId);
			} else if (mapType == 5) {
				GuardedFieldReader.writeByte(dos, trackType);
			} else if (mapType == 8) {
				GuardedAccess.writeShort(dos, mId);
				GuardedFieldReader.writeInt(dos, speed);
			}
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendAskPartner(byte pos) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 23041);
			GuardedFieldReader.writeByte(dos, pos);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendAttack(byte skillId, int id) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 7169);
			GuardedFieldReader.writeByte(dos, skillId);
			GuardedFieldReader.writeInt(dos, id);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendAutoLand(String playerName, String password) {
		// Starts the network on demand before the first login packet, so this can be called before
		// any earlier setup.
		if (!GuardedAccessors2.isNetStarted(this)) {
			startNetIfReady(this);
		}

		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 616);
			GuardedAccessors.writeString(dos, playerName);
			GuardedAccessors.writeString(dos, password);
			GuardedAccessors.writeString(dos, GuardedAccessors2.getPlayerName());
			// A constant 1 sits between the player name and the session-key string, and the
			// receiver expects it in that position.
			GuardedFieldReader.writeInt(dos, 1);
			StringBuffer sb1 = new StringBuffer(GuardedAccessors.encodeName(GuardedFieldReader.getSessionKey()));
			GuardedAccessors.writeString(dos, GuardedAccess.toStringValue(sb1));

			GuardedAccessors.writeString(dos, GuardedAccessors2.getChatText());

			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendBindingPhone(String phoneNumber, String imsi, String trytimes) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 665);
			GuardedAccessors.writeString(dos, phoneNumber);
			GuardedAccessors.writeString(dos, imsi);
			GuardedAccessors.writeString(dos, trytimes);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendBreakAwayMap() {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 10777);
			GuardedAccess.writeShort(dos, GuardedAccessors.wrapMapId(GuardedAccess.getCurrentMapId()));
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendCancelAcceptFeeMessage() {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 3847);
			GuardedFieldReader.writeInt(dos, GuardedAccessors2.getPlayerId());
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendCancelAcceptFeeMessage_Double_Check() {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 3848);
			GuardedFieldReader.writeInt(dos, GuardedAccessors2.getPlayerId());
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendCancelDealGoods(int goodsId, short num) {
		// The stream is created outside the try, so a failure in createStream is not caught or
		// logged here.
		DataOutputStream dos = GuardedFieldReader.createStream((short) 23811);
		try {
			GuardedFieldReader.writeByte(dos, 11);
			GuardedFieldReader.writeInt(dos, GuardedAccessors.getDealGoodsId(GuardedAccessors.getInstance()));
			GuardedAccess.writeShort(dos, num);
			GuardedFieldReader.writeInt(dos, goodsId);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendChangeMap(short to_x, short to_y, short mapId) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 10754);
			GuardedAccess.writeShort(dos, to_x);
			GuardedAccess.writeShort(dos, to_y);
			GuardedAccess.writeShort(dos, mapId);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendChat(String str, byte id, String name) {
		// The option list is cleared before sending, so it stays cleared even if the send fails.
		GuardedAccessors.getInstance().vOptionPlace = null;
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 7681);
			GuardedFieldReader.writeByte(dos, id);
			// The target name is written only for channel 0. Other channels carry just the id and
			// text.
			if (id == 0) {
				GuardedAccessors.writeString(dos, name);
			}
			GuardedAccessors.writeString(dos, str);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
}
