/*
 * Builds and sends the client's outgoing game packets, and holds the helpers that turn the shared
 * short table into text. Each send method gets a DataOutputStream from one of the
 * GuardedFieldReader stream calls, keyed by a short code or a Macro constant. It writes its fields
 * in a fixed order and then calls a GuardedAccess send, sendPacket, sendRaw, sendPlain or flush
 * method. A caught exception goes to logError or handleError, and a few bodiless sends have no try
 * at all. One instance is kept in the static ns, set by the constructor and cleared by clean;
 * login, register and similar methods first start the net through startNetIfReady when a readiness
 * check fails. Several methods also show text built from getEncodedTable and a decode method,
 * using three offsets that are each a constant XORed with a decodeInt result.
 */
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
import base.Macro;
import java.util.Hashtable;
import means.DebugFrame;
import base.DCanvas;
import base.Param;
import model.MakeObject;
import model.MenuObject;
import model.SkillObject;
import java.io.DataInputStream;

/**
 * The class keeps no per-packet state of its own. Its only fields are the static instance, the
 * start flag and the encoded table, and all stream building, writing and sending goes through
 * static helpers of other classes.
 */
public class NetSend {
	/**
	 * Holds the most recently constructed instance. clean sets it to null, after which
	 * getNetSendInstance and getInstance return null until another NetSend is built.
	 */
	private static NetSend ns;
	/**
	 * Only startNet sets this to true, and nothing in this class resets it. It is set before the
	 * connection and handler calls, so it is already true even if one of those calls throws.
	 */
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

	/**
	 * Each construction replaces the static instance. With more than one NetSend, getInstance
	 * returns the most recent one, not the first.
	 */
	public NetSend() {
		ns = this;
	}

	/**
	 * Delegates to getNetSendInstance, so it also returns null while
	 * GuardedAccessors2.getGuardValue() is positive or after clean has run.
	 */
	public static NetSend getInstance() {
		return getNetSendInstance();
	}

	/**
	 * Marks the net as started, creates a NetParse whose reference is dropped, and registers a
	 * handler from GuardedAccessors2.getListener on the connection with code 1. getConnection is
	 * called once with its result discarded before the NetParse exists, and again for the
	 * registration. Being private, it is reached only through startNetIfReady and that method's
	 * three other names.
	 */
	private void startNet() {
		blnStartNet = true;
		GuardedFieldReader.getConnection();
		new NetParse();
		GuardedAccess.registerHandler(GuardedFieldReader.getConnection(), (byte) 1,
				GuardedAccessors2.getListener());
	}

	/**
	 * Returns 0 unless GuardedAccess.getGuardStatus() is above 0. Otherwise
	 * StringDecoder.decodeValue gives the value, which callers XOR with a constant to form a table
	 * offset.
	 */
	public static int decodeInt(Object obj) {
		int res = 0;
		if (GuardedAccess.getGuardStatus() > 0) {
			res = StringDecoder.decodeValue(obj);
		}
		return res;
	}

	/**
	 * The cast to NetSend happens only inside the branch. With a decoder state of 0 or more, a
	 * non-NetSend argument throws ClassCastException. With a negative state nothing happens, and
	 * the caller goes on to build and send its packet anyway.
	 */
	public static void startNetIfReady(Object obj) {
		if (StringDecoder.getDecoderState() >= 0) {
			((NetSend) obj).startNet();
		}
	}

	/**
	 * Returns null unless the guard status is above 0. obj must be a short[], or the cast throws
	 * once that guard passes.
	 */
	public static String decodeFragment(Object obj, int i, int j, int k) {
		String res = null;
		if (GuardedAccess.getGuardStatus() > 0) {
			res = GuardedFieldReader.decodeFragment((short[]) obj, i, j, k);
		}
		return res;
	}

	/**
	 * Returns null when GuardedAccessors2.getGuardValue() is positive. Otherwise the three ints go
	 * unchanged to GuardedAccess.decodeSegment.
	 */
	public static String decodeSegment(Object obj, int i, int j, int k) {
		String res = null;
		if (GuardedAccessors2.getGuardValue() <= 0) {
			res = GuardedAccess.decodeSegment((short[]) obj, i, j, k);
		}
		return res;
	}

	/**
	 * Gives out encodedBytes only while the guard value is 0 or below, and null otherwise. Every
	 * caller in this class passes the result straight to a decode method, which casts it back to
	 * short[].
	 */
	public static short[] getEncodedTable() {
		short[] res = null;
		if (GuardedAccessors2.getGuardValue() <= 0) {
			res = encodedBytes;
		}
		return res;
	}

	/**
	 * Reads the static instance under the same guard test as getEncodedTable, so both turn null
	 * together.
	 */
	public static NetSend getNetSendInstance() {
		NetSend res = null;
		if (GuardedAccessors2.getGuardValue() <= 0) {
			res = ns;
		}
		return res;
	}

	/**
	 * Most callers reach this through an alias. It returns null when
	 * GuardedFieldReader.getStateCode() is positive; otherwise GuardedAccessors2.decodeWithKey
	 * gets the same table and offsets.
	 */
	public static String decodeChars(Object obj, int i, int j, int k) {
		String res = null;
		if (GuardedFieldReader.getStateCode() <= 0) {
			res = GuardedAccessors2.decodeWithKey((short[]) obj, i, j, k);
		}
		return res;
	}

	/**
	 * sendPetHandle and sendPetSkillAttack use this instead of decodeChars. It is gated on
	 * StringDecoder.getDecoderState() being 0 or more, the same test startNetIfReady applies.
	 */
	public static String decodeText(Object obj, int i, int j, int k) {
		String res = null;
		if (StringDecoder.getDecoderState() >= 0) {
			res = GuardedAccessors.decodeText((short[]) obj, i, j, k);
		}
		return res;
	}

	// Other names for startNetIfReady, getEncodedTable, decodeInt and decodeChars.
	private static void connect(Object obj) { startNetIfReady(obj); }
	private static void initConnection(Object obj) { startNetIfReady(obj); }
	private static void ensureConnected(Object obj) { startNetIfReady(obj); }
	private static short[] getKeyTable() { return getEncodedTable(); }
	private static short[] loadKeyTable() { return getEncodedTable(); }
	private static short[] makeShortTable() { return getEncodedTable(); }
	private static short[] keyTable() { return getEncodedTable(); }
	private static short[] getCodeTable() { return getEncodedTable(); }
	private static short[] loadShortTable() { return getEncodedTable(); }
	private static int mask(Object obj) { return decodeInt(obj); }
	private static int toKey(Object obj) { return decodeInt(obj); }
	private static int toIntKey(Object obj) { return decodeInt(obj); }
	private static int xorValue(Object obj) { return decodeInt(obj); }
	private static int unmaskValue(Object obj) { return decodeInt(obj); }
	private static int mixKey(Object obj) { return decodeInt(obj); }
	/**
	 * Each of these names passes the table and offsets through unchanged, so the choice of name at
	 * a call site has no effect on the decoded result.
	 */
	private static String decodeA(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }
	private static String decodeB(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }
	private static String encode(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }
	private static String buildText(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }
	private static String decodeNpcText(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }
	private static String decodeFakeText(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }
	private static String decodePetText(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }
	private static String decodeString(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }
	private static String buildString(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }
	private static String buildUrlParams(short[] table, int i, int j, int k) { return decodeChars(table, i, j, k); }

	/**
	 * Drops only the static reference. blnStartNet and any connection are left as they are, so
	 * clean does not undo startNet.
	 */
	public void clean() {
		ns = null;
	}

	/**
	 * The body is the player id as an int, then the player name and the partner name as strings,
	 * all read from GuardedAccessors2 at send time. Any Exception is caught and logged, not only
	 * IOException.
	 */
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

	/**
	 * The accept state is read once for the byte and again for the branch. State 2 appends the
	 * shop code, the accept count and the partner name, so the packet's length depends on that
	 * state.
	 */
	public void sendAcceptFeeMessage_Double_Check() {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 3844);
			GuardedFieldReader.writeInt(dos, GuardedAccessors2.getPlayerId());
			GuardedFieldReader.writeByte(dos, GuardedAccessors.getAcceptState());
			GuardedAccessors.writeString(dos, GuardedAccessors2.getAcceptName());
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

	/**
	 * Lists the stall under code 11265 with sub-code 5. The body holds the stall name, a count
	 * byte, and then six fields for each owned package item.
	 */
	public void sendAddShopProp() {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 11265);
			GuardedFieldReader.writeByte(dos, 5);
			// prepareShopKey is called here with its result dropped, and again below as the second
			// argument of checkShopCode.
			GuardedAccessors2.prepareShopKey();
			String shopName;
			// When the current name passes checkShopCode, the name sent is the decoded key name
			// with decoded table text appended. Otherwise the current name is sent as read.
			if (GuardedAccessors2.checkShopCode(GuardedFieldReader.readString(GuardedAccessors.getCurrentName()),
					GuardedAccessors2.prepareShopKey())) {
				StringBuffer sb = new StringBuffer(GuardedAccessors.decodeName(GuardedFieldReader.readKey(GuardedFieldReader.getCurrentKey())));

				short[] shortTable = getEncodedTable();
				int key = decodeInt(GuardedFieldReader.getSessionId());
				// Each of the three offsets is a constant XORed with decodeInt of a different
				// accessor. The third one uses the session id decoded into key on the line above.
				shopName = GuardedAccess.toStringValue(GuardedFieldReader.appendKey(sb,decodeChars(shortTable, 0x01AC9E3
						^ decodeInt(GuardedAccessors.getObjectKindKey()), 0x01AB2DF
						^ decodeInt(GuardedAccessors.getShopKey()), 0x01AA07F ^ key)));
			} else {
				shopName = GuardedFieldReader.readString(GuardedAccessors.getCurrentName());
			}
			GuardedAccessors.writeString(dos, shopName);
			// This count byte is written before the items and comes from getStallInfoLength,
			// computed separately from the loop that follows.
			GuardedFieldReader.writeByte(dos, GuardedAccess.getStallInfoLength(GuardedAccessors.getCurrentName()));
			Enumeration en = GuardedAccessors2.filterEnumeration(GuardedFieldReader.enumerate(GuardedAccessors.getInstance()));
			// Items for which isOwned is false add nothing. Each owned item adds slot byte, count
			// byte, value int, kind byte, bind-flag byte and price int, in that order.
			while (GuardedAccessors2.hasNextElement(en)) {
				PackageObject po = (PackageObject) GuardedAccessors2.nextElement(en);
				if (GuardedAccessors.isOwned(po)) {
					GuardedFieldReader.writeByte(dos, GuardedAccessors2.getObjectSlot(po));
					GuardedFieldReader.writeByte(dos, GuardedAccessors.getObjectCount(po));
					GuardedFieldReader.writeInt(dos, GuardedFieldReader.getObjectValue(po));
					GuardedFieldReader.writeByte(dos, GuardedAccessors.getObjectKind(po));
					GuardedFieldReader.writeByte(dos, GuardedAccess.getBindFlag(po));
					GuardedFieldReader.writeInt(dos, GuardedAccess.getObjectPrice(po));
				}
			}
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * After the map type byte, types 1, 3 and 6 add mId as a short and type 5 adds trackType as a
	 * byte. Type 8 adds mId and then speed as an int, and any other type sends the type byte
	 * alone. For example, mapType 8, mId 12 and speed 300 give the type byte, the short 12 and the
	 * int 300.
	 */
	public void sendAreaMapInfo(byte mapType, short mId, byte trackType, int speed) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 10784);
			GuardedFieldReader.writeByte(dos, mapType);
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

	/**
	 * The body is one byte, the position.
	 */
	public void sendAskPartner(byte pos) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_PARTNER_ASK);
			GuardedFieldReader.writeByte(dos, pos);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * The skill id byte comes first, then the target id as an int.
	 */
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

	/**
	 * Starts the net first when isNetStarted reports false, so this can be the first packet on a
	 * new connection. The body is the name, the password, the player name from GuardedAccessors2,
	 * the int 1, the encoded session key and then the chat text.
	 */
	public void sendAutoLand(String playerName, String password) {
		if (!GuardedAccessors2.isNetStarted(this)) {
			startNetIfReady(this);
		}

		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 616);
			GuardedAccessors.writeString(dos, playerName);
			GuardedAccessors.writeString(dos, password);
			GuardedAccessors.writeString(dos, GuardedAccessors2.getPlayerName());
			GuardedFieldReader.writeInt(dos, 1);
			// encodeName's result passes through a StringBuffer and toStringValue, and is sent as
			// a string field.
			StringBuffer sb1 = new StringBuffer(GuardedAccessors.encodeName(GuardedFieldReader.getSessionKey()));
			GuardedAccessors.writeString(dos, GuardedAccess.toStringValue(sb1));

			GuardedAccessors.writeString(dos, GuardedAccessors2.getChatText());

			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * Sends three strings in order: phone number, imsi and try count. The try count goes as text,
	 * not as a number.
	 */
	public void sendBindingPhone(String phoneNumber, String imsi, String trytimes) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_BINDINGPHONE);
			GuardedAccessors.writeString(dos, phoneNumber);
			GuardedAccessors.writeString(dos, imsi);
			GuardedAccessors.writeString(dos, trytimes);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * The body is a single short, the current map id after wrapMapId.
	 */
	public void sendBreakAwayMap() {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_BREAK_AWAY);
			GuardedAccess.writeShort(dos, GuardedAccessors.wrapMapId(GuardedAccess.getCurrentMapId()));
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * The body is the player id only. sendCancelAcceptFeeMessage_Double_Check sends the same body
	 * under code 3848 instead of 3847.
	 */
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

	/**
	 * The stream is obtained before the try, so the catch covers only the writes and the send.
	 * After sub-code 11 and the deal goods id, num is written before goodsId, the reverse of
	 * sendDealGoods, which puts goodsId first.
	 */
	public void sendCancelDealGoods(int goodsId, short num) {
		DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_OPTION_DEAL);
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

	/**
	 * Sends three shorts: target x, target y and the map id.
	 */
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

	/**
	 * vOptionPlace on the shared instance is cleared before the try, so it is null even when the
	 * send fails. Channel id 0 adds the name before the text; any other id sends only the id and
	 * the text.
	 */
	public void sendChat(String str, byte id, String name) {
		GuardedAccessors.getInstance().vOptionPlace = null;
		try {
			DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_CHAT);
			GuardedFieldReader.writeByte(dos, id);
			if (id == 0) {
				GuardedAccessors.writeString(dos, name);
			}
			GuardedAccessors.writeString(dos, str);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * The body is one byte, the step.
	 */
	public void sendClientStep(byte step) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 662);
			GuardedFieldReader.writeByte(dos, step);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * Gang request (SEND_CONSORTIA): type 1 the member list (page), 2 an action (page: 0 leave,
	 * 1 promote, 2 demote, 3 kick, 4 upgrade) on the member id, 8 the gang info.
	 */
	public void sendConsortia(byte type, byte page, int id) {
		// All three fields are written whatever the type, so page and id are sent for every type
		// listed above.
		try {
			DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_CONSORTIA);
			GuardedFieldReader.writeByte(dos, type);
			GuardedFieldReader.writeByte(dos, page);
			GuardedFieldReader.writeInt(dos, id);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * Uses the same code as sendConsortia, but the body is a single string with no type byte
	 * before it.
	 */
	public void sendConsortiaAdd(String name) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_CONSORTIA);
			GuardedAccessors.writeString(dos, name);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * Sends a type byte and an id int under SEND_OPTION_DEAL. sendLockDeal and sendCancelDealGoods
	 * use the same code with the fixed types 9 and 11.
	 */
	public void sendDeal(byte type, int id) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_OPTION_DEAL);
			GuardedFieldReader.writeByte(dos, type);
			GuardedFieldReader.writeInt(dos, id);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * The type byte and goods id come first, then index and num as shorts.
	 */
	public void sendDealGoods(byte type, int goodsId, short index, short num) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_OPTION_DEAL);
			GuardedFieldReader.writeByte(dos, type);
			GuardedFieldReader.writeInt(dos, goodsId);
			GuardedAccess.writeShort(dos, index);
			GuardedAccess.writeShort(dos, num);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * The body is the role id as an int.
	 */
	public void sendDelRole(int roleId) {
		try {
			DataOutputStream dos = GuardedFieldReader.createStream((short) 611);
			GuardedFieldReader.writeInt(dos, roleId);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * No body is written. The stream from createStream is not kept, and any Exception is caught.
	 */
	public void sendExitGame() {
		try {
			GuardedFieldReader.createStream((short) 1030);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * Same shape as sendFrameLeechdom: mode 1 sends the mode byte only. The index may come as an
	 * int from the callers; it is written as a byte.
	 */
	public void sendFrameEquip(byte bytMapMode, int bytLeft, int bytChange) {
		try {
			// Uses code 7426. sendFrameLeechdom sends the same body under 7427, and sendFrameStuff
			// under 7430.
			DataOutputStream dos = GuardedFieldReader.createStream((short) 7426);
			GuardedFieldReader.writeByte(dos, bytMapMode);
			if (bytMapMode != 1) {
				GuardedFieldReader.writeByte(dos, bytLeft);
				GuardedFieldReader.writeInt(dos, bytChange);
			}
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}


	
	/**
	 * From here on, streams come from beginPacket and go out through GuardedAccess.flush with
	 * GuardedFieldReader.getContext(), and errors go to handleError. The body matches
	 * sendFrameEquip's: the mode byte, then a byte and an int for any mode other than 1.
	 */
	public void sendFrameLeechdom(byte bytMapMode, byte bytLeft, int bytChange)
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket((short) 7427);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            if (bytMapMode != 1)
            {
                GuardedFieldReader.writeByte(objDos, bytLeft);
                GuardedFieldReader.writeInt(objDos, bytChange);
            }
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
    }

    /**
     * Mode 2 writes bytLeft, bytChange, the fixed int 120, p3 and, when p4 is not 0, p4 as a byte.
     * Any other mode except 1 writes only bytLeft and bytChange, and mode 1 writes the mode byte
     * alone.
     */
    public void sendFramePeculiar(byte bytMapMode, byte bytLeft, int bytChange, int p3, byte p4)
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket((short) 7444);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            if (bytMapMode == 2)
            {
                GuardedFieldReader.writeByte(objDos, bytLeft);
                GuardedFieldReader.writeInt(objDos, bytChange);
                // Each int is turned into text through a fresh StringBuffer and appended to the
                // buffer from getStringBuffer, bytChange first and then p3, in the same order as
                // on the wire.
                StringBuffer objStrBuffer = new StringBuffer();
                objStrBuffer = GuardedAccessors2.appendInt(objStrBuffer, bytChange);
                GuardedAccessors2.appendBuffer(GuardedFieldReader.getStringBuffer(), GuardedAccess.toText(objStrBuffer));
                // The fixed 120 sits between bytChange and p3 in the mode 2 body.
                GuardedFieldReader.writeInt(objDos, 120);
                GuardedFieldReader.writeInt(objDos, p3);
                objStrBuffer = new StringBuffer();
                objStrBuffer = GuardedAccessors2.appendInt(objStrBuffer, p3);
                GuardedAccessors2.appendBuffer(GuardedFieldReader.getStringBuffer(), GuardedAccess.toText(objStrBuffer));
                // A zero p4 is left out, so a mode 2 packet has one field less when p4 is 0 than
                // when it is not.
                if (p4 != 0)
                    GuardedFieldReader.writeByte(objDos, p4);
            } else
            if (bytMapMode != 1)
            {
                GuardedFieldReader.writeByte(objDos, bytLeft);
                GuardedFieldReader.writeInt(objDos, bytChange);
            }
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
    }

	
	/**
	 * Same mode-dependent body as sendFrameLeechdom, under code 7430.
	 */
	public void sendFrameStuff(byte bytMapMode, byte bytLeft, int bytChange)
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket((short) 7430);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            if (bytMapMode != 1)
            {
                GuardedFieldReader.writeByte(objDos, bytLeft);
                GuardedFieldReader.writeInt(objDos, bytChange);
            }
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	/**
	 * Same body again, under Macro.SEND_FRAME_TASKPROP.
	 */
	public void sendFrameTaskprop(byte bytMapMode, byte bytLeft, int bytChange) 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_FRAME_TASKPROP);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            if (bytMapMode != 1)
            {
                GuardedFieldReader.writeByte(objDos, bytLeft);
                GuardedFieldReader.writeInt(objDos, bytChange);
            }
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	/**
	 * Sends the mode byte and then the text, with no branch on mode.
	 */
	public void sendGM(byte bytMapMode, String strContent){
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_GM_HELP);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            GuardedAccessors.writeString(objDos, strContent);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	/**
	 * Sends p1, the user id, a second serial and then p2. Both ints come from getUserLoginData,
	 * which is read once for each.
	 */
	public void sendGM_CHAT(String p1, String p2) 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_GM_CHAT);
            GuardedAccessors.writeString(objDos, p1);
            GuardedFieldReader.writeInt(objDos, GuardedAccessors.getUserId(GuardedAccessors.getUserLoginData()));
            GuardedFieldReader.writeInt(objDos, GuardedAccessors.getUserSerialB(GuardedAccessors.getUserLoginData()));
            GuardedAccessors.writeString(objDos, p2);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	/**
	 * Sends the map request byte. After the try, blnOnceErr on the context is set to true whether
	 * or not the send threw.
	 */
	public void sendGetMap()
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_MAPDATA);
            GuardedFieldReader.writeByte(objDos, GuardedAccessors.getMapRequest());
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
        GuardedFieldReader.getContext().blnOnceErr = true;
	}
	
	/**
	 * Modes 1 and 2 add bytLeft as a byte, and mode 3 adds p4 as an int. Any other mode sends only
	 * the mode byte.
	 */
	public void sendGetTradeList(byte bytMapMode, int bytLeft, byte bytChange, int p4) 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_MAKE_OPERATE);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            if (bytMapMode == 1)
                GuardedFieldReader.writeByte(objDos, bytLeft);
            if (bytMapMode == 2)
                GuardedFieldReader.writeByte(objDos, bytLeft);
            if (bytMapMode == 3)
                GuardedFieldReader.writeInt(objDos, p4);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	/**
	 * The mode and bytLeft are always written. Mode 1 stops there, and every other mode adds
	 * strId.
	 */
	public void sendHailFellow(byte bytMapMode, byte bytLeft, String strId) 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_GAM);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            GuardedFieldReader.writeByte(objDos, bytLeft);
            if (bytMapMode != 1)
                GuardedAccessors.writeString(objDos, strId);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	/**
	 * Sends code 5120 with no body, and there is no try around the two calls.
	 */
	public void sendHeart() 
    {
        GuardedFieldReader.beginPacket((short) 5120);
        GuardedAccess.flush(GuardedFieldReader.getContext());
	}
	/**
	 * The packet code comes from GuardedAccessors.getHokId at call time rather than from a
	 * constant; one answer byte follows.
	 */
	public void sendHokAnswer(byte hok_answer) {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(GuardedAccessors.getHokId());
            GuardedFieldReader.writeByte(objDos, hok_answer);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(Exception e)
        {
            GuardedAccess.handleError(e);
        }
	}

	/**
	 * Starts the net first when isConnected is false. It raises Macro.netKey by one, writes the
	 * key and the current time, and then stores text for the key in the net list.
	 */
	public void sendHttpSocket()
    {
        if(!GuardedAccessors2.isConnected(this))
            connect(this);
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_HTTP_VS_SOCKET);
            // Macro.netKey is set before getNetKey is read for the int field, the Integer key and
            // the text built below.
            Macro.netKey = GuardedFieldReader.getNetKey() + 1;
            long curr_time = GuardedAccess.currentTime();
            GuardedFieldReader.writeInt(objDos, GuardedFieldReader.getNetKey());
            GuardedAccessors.writeLong(objDos, curr_time);
            // The entry put in the net list is keyed by the net key. Its value is the key's digits
            // followed by the decoded table text.
            Hashtable objHashTb = GuardedAccessors.getNetList();
            Integer netKey = new Integer(GuardedFieldReader.getNetKey());
            StringBuffer buffer = new StringBuffer(GuardedAccessors.intToString(GuardedFieldReader.getNetKey()));
            short sArr[] = getKeyTable();
            int cbs = mask(GuardedAccess.getSeedF());
            // stores the net key joined with the decoded key text under the current net key
            GuardedFieldReader.putHash(
            		objHashTb, netKey, GuardedAccess.toText(GuardedFieldReader.appendDecoded(buffer, 
            		decodeA(sArr, 0x1ab286 ^ mask(GuardedFieldReader.getSeedA()), 0x1ac5cb ^ mask(GuardedAccess.getSeedB()), 0x1aa277 ^ cbs))));
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	/**
	 * Sends two bytes, the mode and bytLeft.
	 */
	public void sendIfBuyDivorce(byte bytMapMode, byte bytLeft) 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket((short) 11529);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            GuardedFieldReader.writeByte(objDos, bytLeft);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
		
	}
	/**
	 * The body is the single fixed byte 50, under code 7477.
	 */
	public void sendItemRelive() 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket((short) 7477);
            GuardedFieldReader.writeByte(objDos, 50);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	/**
	 * Starts the net when isConnected is false. It then sends the account, the checksum, the
	 * account name from GuardedAccessors2, the int 1 and the version byte.
	 */
	public void sendLand(String strAcct, String strChecksum, byte bytVersion) 
    {
        if(!GuardedAccessors2.isConnected(this))
            connect(this);
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_LAND);
            GuardedAccessors.writeString(objDos, strAcct);
            GuardedAccessors.writeString(objDos, strChecksum);
            GuardedAccessors.writeString(objDos, GuardedAccessors2.getAccountName());
            GuardedFieldReader.writeInt(objDos, 1);
            GuardedFieldReader.writeByte(objDos, bytVersion);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	/**
	 * Works like sendLand, but the server name comes first. In place of a version byte it ends
	 * with the version code as text and a session key string.
	 */
	public void sendLandTestVersion(String strAcct, String strChecksum, String strServer) 
    {
        if(!GuardedAccessors2.isConnected(this))
            connect(this);
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_LAND_TESTVERSION);
            GuardedAccessors.writeString(objDos, strServer);
            GuardedAccessors.writeString(objDos, strAcct);
            GuardedAccessors.writeString(objDos, strChecksum);
            GuardedAccessors.writeString(objDos, GuardedAccessors2.getAccountName());
            GuardedFieldReader.writeInt(objDos, 1);
            // getVersionCode is turned into decimal text through intToString and a StringBuffer,
            // and is sent as a string field.
            StringBuffer buffer = new StringBuffer(GuardedAccessors.intToString(GuardedFieldReader.getVersionCode()));
            GuardedAccessors.writeString(objDos, GuardedAccess.toText(buffer));
            GuardedAccessors.writeString(objDos, GuardedAccessors2.getSessionKey());
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	/**
	 * Sends code 668 with no body. Any Exception is caught.
	 */
	public void sendLoadingTips() 
    {
        try
        {
            GuardedFieldReader.beginPacket((short) 668);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(Exception e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	/**
	 * Sends sub-code 9 under SEND_OPTION_DEAL with serial A from the login data. The stream is
	 * fetched before the try, so the catch covers only the writes and the flush.
	 */
	public void sendLockDeal() 
    {
        DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_OPTION_DEAL);
        try
        {
            GuardedFieldReader.writeByte(objDos, 9);
            int u_id = GuardedAccessors.getUserSerialA(GuardedAccessors.getUserLoginData());
            GuardedFieldReader.writeInt(objDos, u_id);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	/**
	 * Sends SEND_MAIL_LIST with no body and no try.
	 */
	public void sendMailList() 
    {
        GuardedFieldReader.beginPacket(Macro.SEND_MAIL_LIST);
        GuardedAccess.flush(GuardedFieldReader.getContext());
	}
	
	/**
	 * Sends three strings: recipient id, title and content.
	 */
	public void sendMailNew(String strUserId, String strTitle, String strContent) 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_MAIL_NEW);
            GuardedAccessors.writeString(objDos, strUserId);
            GuardedAccessors.writeString(objDos, strTitle);
            GuardedAccessors.writeString(objDos, strContent);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	/**
	 * Sends the mode byte, then bytLeft written as an int.
	 */
	public void sendMailRenovate(byte bytMapMode, int bytLeft) 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket(Macro.SEND_MAIL_RENOVATE);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            GuardedFieldReader.writeInt(objDos, bytLeft);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	/**
	 * The body is p1 alone, written as one string under code 15111.
	 */
	public void sendMallOtherSerial(int p0, String p1, String p2, String p3, int p4) 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket((short) 15111);
            GuardedAccessors.writeString(objDos, p1);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	/**
	 * The body is the mode, two strings, p3, p4, the int 1, a decoded table string, then p5 and
	 * p6. decodeB gives null when GuardedFieldReader.getStateCode() is positive, and that result
	 * is written as is.
	 */
	public void sendMallRecharge(byte bytMapMode, String bytChangeL, String bytSource, int p3, int p4, String p5, String p6) 
    {
        try
        {
            DataOutputStream objDos = GuardedFieldReader.beginPacket((short) 15120);
            GuardedFieldReader.writeByte(objDos, bytMapMode);
            GuardedAccessors.writeString(objDos, bytChangeL);
            GuardedAccessors.writeString(objDos, bytSource);
            GuardedFieldReader.writeInt(objDos, p3);
            GuardedFieldReader.writeInt(objDos, p4);
            GuardedFieldReader.writeInt(objDos, 1);
            short sArr[] = getKeyTable();
            int cbs = mask(GuardedAccess.getSeedC());
            GuardedAccessors.writeString(objDos, 
            		decodeB(sArr, 0x1aaaa1 ^ mask(GuardedAccessors.getSeedD()), 0x1ac14d ^ mask(GuardedFieldReader.getSeedE()), 0x1ab651 ^ cbs));
            GuardedAccessors.writeString(objDos, p5);
            GuardedAccessors.writeString(objDos, p6);
            GuardedAccess.flush(GuardedFieldReader.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}



	/**
	 * Sends one byte under 15123. From here on, sends use sendPacket with getPacketBytes, and
	 * errors go to logError.
	 */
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

	/**
	 * Sends the origin id and the NPC id as ints, then two menu bytes.
	 */
	public void sendMarry(int originId, int npcId, byte sendMenuId, byte intSendMenuId) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket(Macro.SEND_MARRY);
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
	 * Passes decoded table text to sendFrame with the debug frame, then marks the cached items so
	 * that only the last one has its flag set to true.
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
		// An empty array has no last entry to show.
		if (GuardedAccess.toArray(GuardedAccessors.getCachedItems()) != null
				&& GuardedAccess.toArray(GuardedAccessors.getCachedItems()).length > 0) {
			int i = 0;
			int j = GuardedAccess.toArray(GuardedAccessors.getCachedItems()).length;
			// Only the last entry gets the flag set
			while (i < j - 1) {
				GuardedAccess.setFlag(GuardedAccess.toArray(GuardedAccessors.getCachedItems())[i], false);
				i++;
			}
			// For example, three cached items end as false, false, true. A single item is set true
			// alone, because the loop runs zero times when j is 1.
			GuardedAccess.setFlag(GuardedAccess.toArray(GuardedAccessors.getCachedItems())[j - 1], true);
		}
	}

	/**
	 * Writes a count byte from direction.length, each direction, and then count and byte0. The
	 * cast keeps the low 8 bits of the length, so 300 entries give a count byte of 44 (300 minus
	 * 256) while all 300 bytes are still written.
	 */
	public void sendMoveDirection(byte[] direction, byte count, byte byte0) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 1031);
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
	 * Writes each byte of aby in order, with no length field before them.
	 */
	public void sendMoveShortcutKeys(byte aby[]) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 1044);
			for (byte byte0 = 0; byte0 < aby.length; byte0++) {
				GuardedFieldReader.writeByte(dos, aby[byte0]);
			}
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * byte2 goes first, then the name, then sex, byte0 and byte1, each raised by one, then the
	 * client type. For example, sex 0 is sent as 1 and sex 1 as 2.
	 */
	public void sendNewRole(String name, byte sex, byte byte0, byte byte1, byte byte2) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 619);
			GuardedFieldReader.writeByte(dos, byte2);
			GuardedAccessors.writeString(dos, name);// name
			GuardedFieldReader.writeByte(dos, sex + 1);
			GuardedFieldReader.writeByte(dos, byte0 + 1);
			GuardedFieldReader.writeByte(dos, byte1 + 1);
			GuardedFieldReader.writeByte(dos, GuardedAccessors.getClientType());
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * sendRaw puts the getDefaultRole data into the stream from beginPacket before sendPacket
	 * sends it.
	 */
	public void sendNewRoleDefault() {
		try {
			GuardedAccess.sendRaw(GuardedFieldReader.beginPacket((short) 660), GuardedFieldReader.getDefaultRole());
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * The body is one type byte. Any Exception is caught.
	 */
	public void sendNotice(byte type) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket(Macro.SEND_NOTICE);
			GuardedFieldReader.writeByte(dos, type);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * The body is the notice id as an int. Any Exception is caught.
	 */
	public void sendNoticeContent(int id) {
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket(Macro.SEND_NOTICE_CONTENT);
			GuardedFieldReader.writeInt(dos, id);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (Exception e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * Each NPC menu send under code 11521 stores intSendMenuId in the menu state before the try,
	 * so the stored id changes even when the send fails. Here the body is the origin id, the menu
	 * byte, the menu id and the text.
	 */
	public void sendNpcConsortia(int originFirstId, byte sendMenuId, int intSendMenuId, String text) {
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

	/**
	 * Same head as sendNpcConsortia (origin id, menu byte, menu id), followed by page and
	 * userChoice as bytes.
	 */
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

	/**
	 * Works like sendNpcConsortiaPage, but userChoice is written as an int instead of a byte.
	 */
	public void sendNpcConsortiaTransfer(int originFirstId, byte sendMenuId, int intSendMenuId, byte page, int userChoice) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedFieldReader.writeByte(dos, page);
			GuardedFieldReader.writeInt(dos, userChoice);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
	
	/**
	 * After the head, sends page and userChoice as bytes, i and j as ints, and then the three
	 * strings as given.
	 */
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
	
	/**
	 * After the head, sends the page byte, userChoice as an int and text as given. name and msg
	 * each pass through toDisplayText and a StringBuffer before writing.
	 */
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
			GuardedAccessors.writeString(dos, GuardedAccess.toText(new StringBuffer(GuardedAccessors.toDisplayText(name))));
			GuardedAccessors.writeString(dos, GuardedAccess.toText(new StringBuffer(GuardedAccessors.toDisplayText(msg))));
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
	
	/**
	 * After the head, sends the page byte and srt as given. userChoiceItem and count pass through
	 * toDisplayText first.
	 */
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
	
	/**
	 * After the head, sends page and rnage as bytes, then i and j as ints.
	 */
	public void sendNpcInputNum(int originFirstId, byte sendMenuId, int intSendMenuId, byte page, byte rnage, int i, int j) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dos = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dos, originFirstId);
			GuardedFieldReader.writeByte(dos, sendMenuId);
			GuardedFieldReader.writeInt(dos, intSendMenuId);
			GuardedFieldReader.writeByte(dos, page);
			GuardedFieldReader.writeByte(dos, rnage);
			GuardedFieldReader.writeInt(dos, i);
			GuardedFieldReader.writeInt(dos, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
	
	/**
	 * Sends only the head and the page byte.
	 */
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



    /**
     * Handles a choice in the current NPC option list. slot is moveAmount plus rollAmount, and the
     * last MenuObject in the list decides what happens next: a further dialog entry is shown, an
     * input dialog is opened, a request is sent for the target, or a message is drawn.
     */
    public void sendNpcMoveOption(short moveAmount, short rollAmount, int intNpcNum) {

        // The sum is cast to byte and used as an index into optionArray and optionTitles below, so
        // it must fall within those arrays. For example, move 2 and roll 3 give slot 5.
        byte slot = (byte) (moveAmount + rollAmount);
        // optionCount comes from the current Param's option list. The menu object used is the
        // entry at optionCount minus 1, so the list must hold at least one entry.
        byte optionCount = (byte) GuardedFieldReader.readCode(GuardedAccessors.optionList(GuardedAccessors.currentParam()));
        byte npcCode = GuardedAccessors2.readNpcCode(GuardedAccessors.npcState());
        MenuObject menuobject = (MenuObject) GuardedAccess.getAt(GuardedAccessors.optionList(GuardedAccessors.currentParam()), optionCount - 1);
        // Move and roll are stored on the menu object before any branch, so they stay set even
        // when the final branch only draws text.
        menuobject.bytMove = (byte) moveAmount;
        menuobject.bytRoll = (byte) rollAmount;
        // blnIsTemp is cleared first, and only the input-dialog branch sets it back to true.
        GuardedAccessors.npcState().blnIsTemp = false;
        // The first branch applies when the menu object has an entry list for this slot and the
        // pop step is still inside it. The next entry is shown and the step rises by one. For
        // example, pop step 0 with a two-entry list shows entry 0 and sets the step to 1; a second
        // call shows entry 1 and sets 2, after which this branch no longer applies.
        if (GuardedAccessors.optionArray(menuobject) != null && GuardedAccessors.optionArray(menuobject)[slot] != null && GuardedAccess.getPopStep(GuardedAccessors.currentParam()) < GuardedAccessors.optionArray(menuobject)[slot].length) {
            String text = GuardedAccess.optionText(GuardedAccessors.optionArray(menuobject)[slot][GuardedAccess.getPopStep(GuardedAccessors.currentParam())]);
            byte type = GuardedAccessors2.optionType(GuardedAccessors.optionArray(menuobject)[slot][GuardedAccess.getPopStep(GuardedAccessors.currentParam())]);
            // intNpcNum is saved on the Param only in this branch. The send branches below use the
            // argument directly.
            GuardedAccessors.currentParam().intNpcNum = intNpcNum;
            GuardedAccess.showNpcDialog(GuardedAccessors.npcState(), text, 0, slot, type, 0);
            Param param = GuardedAccessors.currentParam();
            param.bytPopRectStep = (byte) (GuardedAccess.getPopStep(param) + 1);
        } else if (GuardedAccessors2.optionType(menuobject) > 0 && GuardedAccessors2.optionType(menuobject) < 10) {
            Param param = GuardedAccessors.currentParam();
            param.bytPopRectStep = (byte) (GuardedAccess.getPopStep(param) - 1);
            GuardedAccessors.npcState().intTempOptionId = GuardedFieldReader.optionId(menuobject);
            GuardedAccessors.npcState().intTempInputMax = GuardedAccessors.maxInput(menuobject);
            GuardedAccessors.npcState().intTempInputMin = GuardedFieldReader.minInput(menuobject);
            GuardedAccessors.npcState().bytTempStep = GuardedAccessors2.optionStep(menuobject);
            GuardedAccessors.npcState().blnIsTemp = true;
            String title = GuardedAccess.optionText(menuobject);
            GuardedAccess.showNpcDialog(GuardedAccessors.npcState(), title, 0, slot, GuardedAccessors2.optionType(menuobject), 0);
            // Marks the last option as selected, the same index used to pick menuobject.
            GuardedFieldReader.setOptionSelected(GuardedAccessors.optionList(GuardedAccessors.currentParam()), optionCount - 1);
        } else {
            // The third branch picks the option id. With a single option the id comes from
            // optionIds at the NPC index; with more, it is the menu object's own id.
            int optionId;
            if (optionCount == 1) {
                optionId = GuardedFieldReader.optionIds(menuobject)[GuardedAccessors2.npcIndex(GuardedAccessors.npcState())];
            } else {
                optionId = GuardedFieldReader.optionId(menuobject);
            }
            byte step = GuardedAccessors2.optionStep(menuobject);
            // With a target set, a request is built for it. Without one, the final else draws
            // decoded text and sets screen state 3.
            if (GuardedAccessors2.npcTarget(GuardedAccessors.currentParam()) != null) {
                int targetIndex = GuardedAccessors2.tableIndex(GuardedAccessors2.npcTarget(GuardedAccessors.currentParam()));
                // A package map on the Param is checked before the option type. The package stored
                // under npcCode supplies the bag-place byte and the value that is sent.
                if (GuardedAccessors2.packageMap(GuardedAccessors.currentParam()) != null) {
                    int packageValue = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(GuardedAccessors2.packageMap(GuardedAccessors.currentParam()), new Integer(npcCode)));
                    byte packageByte = GuardedAccess.getBagPlace((PackageObject) GuardedAccessors.mapValue(GuardedAccessors2.packageMap(GuardedAccessors.currentParam()), new Integer(npcCode)));
                    // With no entry lists, sendNpcOptionA is used. A pop step above 1 takes the
                    // multi form with a count and then resets the step to 0; otherwise the single
                    // form is sent with intNpcNum.
                    if (GuardedAccessors.optionArray(menuobject) == null) {
                        GuardedFieldReader.sendNpcOptionA(this, targetIndex, step, optionId, slot, packageByte, packageValue);
                    } else if (GuardedAccess.getPopStep(GuardedAccessors.currentParam()) > 1) {
                        int count;
                        // A zero option count is sent as 1, so the multi form never carries a
                        // count of 0.
                        if (GuardedAccessors2.getOptionCount(GuardedAccessors.currentParam()) == 0) {
                            count = 1;
                        } else {
                            count = GuardedAccessors2.getOptionCount(GuardedAccessors.currentParam());
                        }
                        GuardedAccessors2.sendNpcOptionMulti(this, targetIndex, step, optionId, slot, packageByte, packageValue, count, intNpcNum);
                        GuardedAccessors.currentParam().bytPopRectStep = (byte) 0;
                    } else {
                        GuardedAccessors.sendNpcOption(this, targetIndex, step, optionId, slot, packageByte, packageValue, intNpcNum);
                    }
                    // After any of the three package sends, the canvas is marked busy, the NPC is
                    // refreshed and npcCode is stored with the package map.
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedFieldReader.refreshNpc(GuardedAccessors.npcState());
                    GuardedAccess.setNpcCode(GuardedAccessors.npcState(), GuardedAccessors2.packageMap(GuardedAccessors.currentParam()), npcCode);
                } else if (GuardedAccessors2.optionType(menuobject) == 10) {
                    GuardedAccessors.currentParam().blnNpcOptionWork = false;
                    GuardedAccessors.currentParam().intNpcOptionCounter = 4000;
                    GuardedAccessors.currentParam().strTempTitlestr = GuardedAccessors2.optionTitles(menuobject)[slot];
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    if (GuardedFieldReader.isTempAllowed() && GuardedAccessors2.hasItem(GuardedAccessors.playerInfo(), optionId)) {
                        GuardedFieldReader.sendNpcDialog(this, targetIndex, step, optionId);
                    } else {
                        GuardedFieldReader.sendNpcDialogB(this, targetIndex, step, optionId);
                    }
                } else if (GuardedAccessors2.optionType(menuobject) == 11 || GuardedAccessors2.optionType(menuobject) == 14) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedFieldReader.sendNpcClose(this, targetIndex, step, optionId, slot);
                } else if (GuardedAccessors2.optionType(menuobject) == 31) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedFieldReader.sendNpcClose(this, targetIndex, step, optionId, slot);
                } else if (GuardedAccessors2.optionType(menuobject) == 16) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedFieldReader.sendNpcItem(this, targetIndex, step, optionId, slot, GuardedFieldReader.packageValue((PackageObject) GuardedAccess.getAt(GuardedAccessors2.packageList(GuardedAccessors.currentParam()), GuardedAccessors2.npcIndex(GuardedAccessors.npcState()))), GuardedFieldReader.itemFlag(GuardedAccessors.currentParam()));
                } else if (GuardedAccessors2.optionType(menuobject) == 15) {
                    // type 15 sends nothing
                } else if (GuardedAccessors2.optionType(menuobject) == -12) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedAccessors2.sendSkillOption(this, targetIndex, step, optionId, slot, GuardedAccessors.skillInfo((SkillObject) GuardedAccess.getAt(GuardedAccess.getSkillTable(GuardedAccessors.npcState()), GuardedAccessors2.npcIndex(GuardedAccessors.npcState()))));
                } else if (GuardedAccessors2.optionType(menuobject) == 12) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedAccessors2.sendSkillOption(this, targetIndex, step, optionId, slot, GuardedAccessors.skillInfo((SkillObject) GuardedAccess.getAt(GuardedAccessors2.packageList(GuardedAccessors.currentParam()), GuardedAccessors2.npcIndex(GuardedAccessors.npcState()))));
                } else if (GuardedAccessors2.optionType(menuobject) == 17) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    GuardedAccessors2.sendSkillOption(this, targetIndex, step, optionId, slot, GuardedAccessors.makeInfo((MakeObject) GuardedAccess.getAt(GuardedAccessors2.packageList(GuardedAccessors.currentParam()), GuardedAccessors2.npcIndex(GuardedAccessors.npcState()))));
                } else if (GuardedAccessors2.optionType(menuobject) == 13) {
                    GuardedAccessors2.setNpcBusy(GuardedAccessors.canvas(), true);
                    // A shop or storage comes as two menus, a panel each: the id sent is that of
                    // the menu whose panel is in use.
                    optionId = GuardedAccessors.npcState().npcPanelMenuId(optionId);
                    // The NPC step is sent in place of the option step. Any step not listed sends
                    // nothing, but the screen state and flags after the switch are still set.
                    switch (GuardedAccess.getNpcStep()) {
                        // For step 2, the table is looked up in the skill table by the NPC key's
                        // string index. The value stays 0 unless that table holds subKey.
                        case 2: {
                            byte key = GuardedAccessors.stringIndex(GuardedAccessors2.readNpcKey(GuardedAccessors.currentParam()));
                            Hashtable table = (Hashtable) GuardedAccessors.mapValue(GuardedAccessors2.skillTable(GuardedAccessors.currentParam()), new Integer(key));
                            byte subKey = GuardedAccessors.toByteValue(GuardedAccessors.minorSource(GuardedAccessors.currentParam()));
                            int value = 0;
                            if (table != null && GuardedAccessors2.hasKey(table, new Integer(subKey))) {
                                value = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(table, new Integer(subKey)));
                            }
                            // With more than one NPC item the slot is forced to 1. Each step case
                            // below repeats this rule.
                            if (intNpcNum > 1) {
                                slot = 1;
                            }
                            GuardedAccessors.sendNpcOption(this, targetIndex, GuardedAccess.getNpcStep(), optionId, slot, subKey, value, intNpcNum);
                            break;
                        }
                        // Step 3 and steps 21 to 25 use the same lookup. A name from the Param's
                        // string table picks a hashtable, and subKey comes from the Param's string
                        // key.
                        case 3: {
                            String name = GuardedAccessors.stringTable(GuardedAccessors.currentParam())[GuardedAccessors.stringIndex(GuardedAccessors.stringKey(GuardedAccessors.npcState()))];
                            Hashtable table = (Hashtable) GuardedAccessors.mapValue(GuardedFieldReader.hashtableFor(GuardedAccessors.currentParam()), name);
                            byte subKey = GuardedAccessors.toByteValue(GuardedAccessors2.stringKey(GuardedAccessors.currentParam()));
                            int value = 0;
                            if (table != null && GuardedAccessors2.hasKey(table, new Integer(subKey))) {
                                value = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(table, new Integer(subKey)));
                            }
                            if (intNpcNum > 1) {
                                slot = 1;
                            }
                            GuardedAccessors.sendNpcOption(this, targetIndex, GuardedAccess.getNpcStep(), optionId, slot, subKey, value, intNpcNum);
                            break;
                        }
                        // Step 10 reads the Param's package table directly, keyed by the
                        // minor-source subKey.
                        case 10: {
                            byte subKey = GuardedAccessors.toByteValue(GuardedAccessors.minorSource(GuardedAccessors.currentParam()));
                            int value = 0;
                            if (GuardedFieldReader.packageTable(GuardedAccessors.currentParam()) != null && GuardedAccessors2.hasKey(GuardedFieldReader.packageTable(GuardedAccessors.currentParam()), new Integer(subKey))) {
                                value = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(GuardedFieldReader.packageTable(GuardedAccessors.currentParam()), new Integer(subKey)));
                            }
                            if (intNpcNum > 1) {
                                slot = 1;
                            }
                            GuardedAccessors.sendNpcOption(this, targetIndex, GuardedAccess.getNpcStep(), optionId, slot, subKey, value, intNpcNum);
                            break;
                        }
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25: {
                            String name = GuardedAccessors.stringTable(GuardedAccessors.currentParam())[GuardedAccessors.stringIndex(GuardedAccessors.stringKey(GuardedAccessors.npcState()))];
                            Hashtable table = (Hashtable) GuardedAccessors.mapValue(GuardedFieldReader.hashtableFor(GuardedAccessors.currentParam()), name);
                            byte subKey = GuardedAccessors.toByteValue(GuardedAccessors2.stringKey(GuardedAccessors.currentParam()));
                            int value = 0;
                            if (table != null && GuardedAccessors2.hasKey(table, new Integer(subKey))) {
                                value = GuardedFieldReader.packageValue((PackageObject) GuardedAccessors.mapValue(table, new Integer(subKey)));
                            }
                            if (intNpcNum > 1) {
                                slot = 1;
                            }
                            GuardedAccessors.sendNpcOption(this, targetIndex, GuardedAccess.getNpcStep(), optionId, slot, subKey, value, intNpcNum);
                            break;
                        }
                    }
                    // These two calls run after the switch for type 13 only, not for the other
                    // option types.
                    GuardedAccessors2.setScreenState(GuardedFieldReader.screen(), 7);
                    GuardedFieldReader.setNpcFlags(GuardedAccessors.npcState(), 1, 4, 2);
                }
            } else {
                // With no target, a decoded message is drawn on the canvas and the screen goes to
                // state 3. No send call is made on this path.
                DCanvas canvas = GuardedAccessors.canvas();
                short[] codes = loadShortTable();
                int npcKey = toIntKey(GuardedAccess.getNpcTable());
                // The third offset uses npcKey, which is read from the NPC table before the other
                // two keys.
                String text = buildText(codes, 0x1ac251 ^ toIntKey(GuardedFieldReader.screenArg()), 0x1aab44 ^ toIntKey(GuardedAccess.getPlayerArg()), 0x1ab1cb ^ npcKey);
                GuardedAccess.drawText(canvas, text);
                GuardedAccessors2.setScreenState(GuardedFieldReader.screen(), 3);
            }
        }
    }



	/**
	 * Goes through GuardedAccessors.callNpcOneOption with flag true rather than calling the
	 * four-argument overload directly.
	 */
	public void sendNpcOneOption(int npcId, byte option, int intSendMenuId) {
		GuardedAccessors.callNpcOneOption(this, npcId, option, intSendMenuId, true);
	}

	/**
	 * The menu id is stored in the menu state only when flag is true. The packet, made of npc id,
	 * option byte and menu id, is the same either way.
	 */
	public void sendNpcOneOption(int npcId, byte option,	int intSendMenuId, boolean flag) {
		if (flag) {
			GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		}
		
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, option);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			// This group of NPC methods sends through getPacketBuffer, where the methods above use
			// getPacketBytes.
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * Does nothing unless isLocalNpcReply is true. openFakeStream is given the option plus one. If
	 * it returns a stream, the menu view is switched off and the stream is fed to the net channel.
	 */
	public void sendNpcOneOptionFake(int npcId, byte npcOtion, int dNpcFaceBord) {
		GuardedAccessors.getMenuState().intSendMenuId = dNpcFaceBord;

		try {
			if (GuardedFieldReader.isLocalNpcReply()) {
				DataInputStream strm = GuardedAccess.openFakeStream(GuardedAccessors.getFakeServer(), npcId, dNpcFaceBord, (byte)(npcOtion + 1));
				if (strm != null) {
					GuardedAccessors2.applyMenuView(GuardedAccessors.getCurrentMenuView(), false);
					GuardedFieldReader.sendStreamTo(GuardedFieldReader.getNetChannel(), strm);
				} else {
					// no local reply stream: show the decoded text and pass the option on
					short[] sshrets = loadKeyTable();
					// keyIndexA feeds only the third offset. The first two offsets each pair a
					// constant with their own seed.
					int keyIndexA = decodeInt(GuardedFieldReader.getSeedA());
					int keyIndexB = 0x69c ^ decodeInt(GuardedFieldReader.getSeedB());
					int keyIndexC = 0x1aba65 ^ decodeInt(GuardedAccess.getSeedI());
					int keyIndexD = 0x1aafd2 ^ keyIndexA;
					String tem = decodeNpcText(sshrets, keyIndexB, keyIndexC, keyIndexD);
					GuardedAccessors2.setFrameText(GuardedFieldReader.getFrame(), tem);
					// The option goes on through sendFakeNpcOption as passed in, not raised by
					// one.
					GuardedFieldReader.sendFakeNpcOption(this, npcId, npcOtion, dNpcFaceBord);
				}
			}
		} catch (IOException e) {
			GuardedAccess.handleError(e);
		}
	}

	/**
	 * Sends the NPC id and a zero option byte, with no menu id and no change to the menu state.
	 */
	public void sendNpcOption(int npcId) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, 0);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException e) {
			GuardedAccess.handleError(e);
		}
	}

	/**
	 * Stores dMenuId, then sends the npc id, the option, the menu id, the submenu byte and parm as
	 * an int.
	 */
	public void sendNpcOption(int npcId, byte option, int dMenuId, byte submenuId, int parm) {
		GuardedAccessors.getMenuState().intSendMenuId = dMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, option);

			GuardedFieldReader.writeInt(dataoutputstream, dMenuId);

			GuardedFieldReader.writeByte(dataoutputstream, submenuId);
			GuardedFieldReader.writeInt(dataoutputstream, parm);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException e) {
			GuardedAccess.handleError(e);
		}
	}

	/**
	 * Works like sendNpcOneOptionFake, with menu 0 and option byte 1 passed to openFakeStream, and
	 * without any change to the menu state.
	 */
	public void sendNpcOptionFake(int npcid) {
		try {
			if (GuardedFieldReader.isLocalNpcReply()) {
				DataInputStream strm = GuardedAccess.openFakeStream(GuardedAccessors.getFakeServer(), npcid, 0, (byte) 1);
				if (strm != null) {
					GuardedAccessors2.applyMenuView(GuardedAccessors.getCurrentMenuView(), false);
					GuardedFieldReader.sendStreamTo(GuardedFieldReader.getNetChannel(), strm);
				} else {
					short[] sshrets = loadKeyTable();
					int keyIndexA = decodeInt(GuardedAccess.getSeedG());
					int keyIndexB = 0x1ac995 ^ decodeInt(GuardedAccess.getSeedH());
					int keyIndexC = 0x1ac5da ^ decodeInt(GuardedFieldReader.getSeedC());
					// Here keyIndexA, taken from seed G, again feeds only the third offset.
					int keyIndexD = 0xdfba ^ keyIndexA;
					String tem = decodeFakeText(sshrets, keyIndexB, keyIndexC, keyIndexD);
					GuardedAccessors2.setFrameText(GuardedFieldReader.getFrame(), tem);
					GuardedAccessors2.notifyFakeOption(this, npcid);
				}
			}
		} catch (IOException e) {
			GuardedAccess.handleError(e);
		}
	}

	/**
	 * After the submenu byte and the menu number int, itemParm is written last through writeWord.
	 */
	public void sendNpcPaiBuy(int npcParm, byte option, int dMenuId, byte submenuId, int menuNumber, short itemParm) {
		GuardedAccessors.getMenuState().intSendMenuId = dMenuId;
		try {
			DataOutputStream outputstream = GuardedFieldReader.beginPacket((short) 11521);
			
			GuardedFieldReader.writeInt(outputstream, npcParm);
			GuardedFieldReader.writeByte(outputstream, option);
			GuardedFieldReader.writeInt(outputstream, dMenuId);

			GuardedFieldReader.writeByte(outputstream, submenuId);
			GuardedFieldReader.writeInt(outputstream, menuNumber);
			GuardedAccess.writeWord(outputstream, itemParm);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * After the head, sends the submenu byte and then one string.
	 */
	public void sendNpcPaiM(int npcId, byte option, int intSendMenuId, byte submenuId, String s) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, option);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			GuardedFieldReader.writeByte(dataoutputstream, submenuId);
			GuardedAccessors.writeString(dataoutputstream, s);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * After the head, sends the submenu byte and byte2, then j, k and l as ints.
	 */
	public void sendNpcPaiSale(	int npcId, byte option, int intSendMenuId, byte submenuId,
			byte byte2, int j, int k, int l) {
		
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, option);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			GuardedFieldReader.writeByte(dataoutputstream, submenuId);
			GuardedFieldReader.writeByte(dataoutputstream, byte2);

			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedFieldReader.writeInt(dataoutputstream, k);
			GuardedFieldReader.writeInt(dataoutputstream, l);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * After the head, sends the submenu byte, byte2 and j.
	 */
	public void sendNpcPropOption(int npcId, byte option, int intSendMenuId,	byte submenuId, byte byte2, int j) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;

		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, option);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			GuardedFieldReader.writeByte(dataoutputstream, submenuId);
			GuardedFieldReader.writeByte(dataoutputstream, byte2);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * A null array sends only the head. Otherwise a count byte and the strings follow, so an empty
	 * array sends a count of 0 and no strings.
	 */
	public void sendNpcRecvActive(int npcId, byte option, int intSendMenuId, String as[]) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, option);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			if (as != null)
			{
				GuardedFieldReader.writeByte(dataoutputstream, as.length); // number of strings
				for (int j = 0; j < as.length; j++) 
				{
					GuardedAccessors.writeString(dataoutputstream, as[j]);
				}

			}
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * Sends int i and then a string under SEND_OPTION_TASK. sendObjectSend, sendTaskList and
	 * sendTaskSendList share this code with other bodies.
	 */
	public void sendNpcSend(int i, String s) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket(Macro.SEND_OPTION_TASK);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedAccessors.writeString(dataoutputstream, s); // text
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendNpcTaskOption(int npcId, byte option, int intSendMenuId,	int j) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, option);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * Sends int i, then j through writeWord.
	 */
	public void sendObjectSend(int i, int j) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket(Macro.SEND_OPTION_TASK);

			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedAccess.writeWord(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * Sends SEND_OFF_LINE with no body. Any Exception is caught.
	 */
	public void sendOffLine() {
		try {
			GuardedFieldReader.beginPacket(Macro.SEND_OFF_LINE);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (Exception exception) {
			GuardedAccess.handleError(exception);
		}
	}

	/**
	 * Modes 1 and 2 add k as an int. Every other mode sends the mode byte alone.
	 */
	public void sendOperateEpurate(byte byte0, int k) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket(Macro.SEND_COLLECTION_EPURATE);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			if (byte0 == 1 || byte0 == 2)
				GuardedFieldReader.writeInt(dataoutputstream, k);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * The body is the role name string only.
	 */
	public void sendOroleName(String s) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket(Macro.SEND_LOOKROLEINFO);

			GuardedAccessors.writeString(dataoutputstream, s);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * Sends an int, then a word through writeWord, then a byte.
	 */
	public void sendPartnerAnswer(int i, short word0, byte byte0) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket(Macro.SEND_PARTNER_WEDDING);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedAccess.writeWord(dataoutputstream, word0);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/** The lover named in the form of "Đặt người yêu" (partner screen): S name. */
	public void sendPartnerSetLover(String name) {
		// Uses createStream, sendPacket with getConnection and logError, like the methods near the
		// top of the class.
		try {
			DataOutputStream dos = GuardedFieldReader.createStream(Macro.SEND_PARTNER_SET_LOVER);
			GuardedAccessors.writeString(dos, name);
			GuardedAccess.sendPacket(GuardedFieldReader.getConnection());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	/**
	 * After i is written, decoded pet text joined with i is shown in the debug frame. The rest of
	 * the body follows, so the frame changes even if a later write throws.
	 */
	public void sendPetAttack(int i, byte byte0, int j) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 7170);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			DebugFrame frame = GuardedFieldReader.getFrame();
			short[] sshrets = loadKeyTable();
			int keyIndexA = decodeInt(GuardedFieldReader.getSeedE());
			int keyIndexB = 0x1ac1d1 ^ decodeInt(GuardedAccessors2.getSeedJ());
			int keyIndexC = 0x1aba0d ^ decodeInt(GuardedFieldReader.getSeedF());
			int keyIndexD = 0x1ab046 ^ keyIndexA;
			String tem = decodePetText(sshrets, keyIndexB, keyIndexC, keyIndexD);
			// bufferToString gets the decoded text and i, and formatPetText's result replaces tem
			// before it is shown.
			tem = GuardedAccess.formatPetText(GuardedAccessors2.bufferToString(new StringBuffer(tem), i));
			GuardedAccessors2.setFrameText(frame, tem);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * Sends three ints in order: i, j and k.
	 */
	public void sendPetDeal(int i, int j, int k) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket(Macro.SEND_PET_DEAL);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedFieldReader.writeInt(dataoutputstream, k);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * Sends the pet id, then one byte.
	 */
	public void sendPetExperience(int petId, byte byte0) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket(Macro.SEND_PET_EXPERIENCE);
			GuardedFieldReader.writeInt(dataoutputstream, petId);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * Sends the pet id and j, both as ints.
	 */
	public void sendPetFeeding(int petId, int j) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket(Macro.SEND_PET_FEEDING);
			GuardedFieldReader.writeInt(dataoutputstream, petId);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}




    /**
     * Sends pet handle packet
     * @param action Pet action type
     * @param petId Pet ID to handle
     */
    public void sendPetHandle(byte action, int petId) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_PET);
            GuardedFieldReader.writeByte(out, action);
            
            // Write pet ID if action requires it
            if (action != 1 && action != 8 && action != 10 && action != 11) {
                GuardedFieldReader.writeInt(out, petId);
                DebugFrame frame = GuardedFieldReader.getFrame();
                short[] table = makeShortTable();
                int seed = xorValue(GuardedAccessors.getSeedA());
                GuardedAccessors2.showFrame(frame,
                    GuardedAccess.wrapText(GuardedAccessors2.decorate(
                        new StringBuffer(decodeText(table,
                            0x1aba48 ^ xorValue(GuardedAccessors2.getKeyA()),
                            0x1aab07 ^ xorValue(GuardedAccessors2.getKeyB()),
                            0x1ab86b ^ seed)),
                        petId)));
            } else {
                GuardedFieldReader.writeInt(out, 0);
            }
            
            // Extra data for specific actions
            if (action == 5) {
                GuardedFieldReader.writeByte(out, 0);
            }
            // Action 9 writes three more ints (pet key, seed B and 0) and shows two more decoded
            // messages, one with the pet key and one with seed B. It also takes the petId branch
            // above, so it shows the first message as well.
            if (action == 9) {
                GuardedAccess.writeIntValue(out, GuardedAccessors2.getPetKey());
                GuardedAccess.writeIntValue(out, GuardedAccessors.getSeedB());
                GuardedAccess.writeIntValue(out, 0);
                DebugFrame frame = GuardedFieldReader.getFrame();
                short[] table = makeShortTable();
                int seed = xorValue(GuardedFieldReader.getIndexA());
                GuardedAccessors2.showFrame(frame,
                    GuardedAccess.wrapText(GuardedAccessors2.decorate(
                        new StringBuffer(decodeString(table,
                            0x1ab7a7 ^ xorValue(GuardedFieldReader.getIndexC()),
                            0x1ac258 ^ xorValue(GuardedFieldReader.getIndexB()),
                            0x1acba9 ^ seed)),
                        GuardedAccessors2.getPetKey())));
                DebugFrame frame2 = GuardedFieldReader.getFrame();
                short[] table2 = makeShortTable();
                int seed2 = xorValue(GuardedAccess.getListId());
                GuardedAccessors2.showFrame(frame2,
                    GuardedAccess.wrapText(GuardedAccessors2.decorate(
                        new StringBuffer(decodeText(table2,
                            0x1aaa3c ^ xorValue(GuardedFieldReader.getIndexD()),
                            0x1aa7da ^ xorValue(GuardedAccess.getListCount()),
                            0x1ab42b ^ seed2)),
                        GuardedAccessors.getSeedB())));
            }
            
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet sale packet
     * @param saleType Sale type
     */
    public void sendPetHandle_Sale(byte saleType) {
        // Port 14849 carries the action byte and the pet id (sendPetHandle): the sale is for the
        // selected pet.
        sendPetHandle(saleType, GuardedAccessors2.getPetKey());
    }

    /**
     * Sends pet set-related packet
     */
    public void sendPetHandle_Set() {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_PET);
            GuardedFieldReader.writeByte(out, 5);
            // Action 5 of port 14849 is laid out as in sendPetHandle: the selected pet's id, then
            // the byte sendPetHandle leaves 0, here the chosen setting.
            GuardedFieldReader.writeInt(out, GuardedAccessors2.getPetKey());
            // The index is sent plus one: index 0 goes out as 1, and index 2 as 3.
            GuardedFieldReader.writeByte(out, (byte)(GuardedAccessors.getCurrentIndex(GuardedAccessors.getIndexOfSeed()) + 1));
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet pack packet
     * @param action Pet action
     * @param petId Pet ID
     * @param param1 Parameter 1
     * @param param2 Parameter 2
     */
    public void sendPetPack(byte action, int petId, byte param1, int param2) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_PET_PACK);
            // Actions 2, 3 and 4 send the pet id, param1 and param2. Action 6 sends param1 and
            // param2 without the id, and any other action sends the action byte alone.
            GuardedFieldReader.writeByte(out, action);
            if (action == 2 || action == 3 || action == 4) {
                GuardedFieldReader.writeInt(out, petId);
                GuardedFieldReader.writeByte(out, param1);
                GuardedFieldReader.writeInt(out, param2);
            }
            if (action == 6) {
                GuardedFieldReader.writeByte(out, param1);
                GuardedFieldReader.writeInt(out, param2);
            }
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet point packet
     * @param petId Pet ID
     * @param point Point value
     * @param count Count value
     */
    public void sendPetPoint(int petId, byte point, int count) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_PET_POINTS);
            // Sends the pet id, the point byte and the count int, in parameter order.
            GuardedFieldReader.writeInt(out, petId);
            GuardedFieldReader.writeByte(out, point);
            GuardedFieldReader.writeInt(out, count);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet prop packet
     * @param propId Prop ID
     */
    public void sendPetProp(int propId) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_PET_PROP);
            // The body is the prop id as an int.
            GuardedFieldReader.writeInt(out, propId);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet rename packet
     * @param petId Pet ID
     * @param newName New name
     */
    public void sendPetRename(int petId, String newName) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_PET_RENAME);
            // Sends the pet id and then the new name string.
            GuardedFieldReader.writeInt(out, petId);
            GuardedAccessors.writeString(out, newName);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet skill packet
     * @param skillId Skill ID
     */
    public void sendPetSkill(int skillId) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_PETSKILL_LIST);
            // The body is the skill id as an int.
            GuardedFieldReader.writeInt(out, skillId);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet skill attack packet
     * @param petId Pet ID
     * @param targetId Target ID
     * @param attackType Attack type
     * @param skillId Skill ID
     * @param param Parameter
     */
    public void sendPetSkillAttack(int petId, int targetId, byte attackType, int skillId, byte param) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)3602);
            GuardedFieldReader.writeInt(out, petId);
            GuardedFieldReader.writeInt(out, targetId);
            // Between the target id and the attack type, decoded text with petId is shown in the
            // debug frame.
            DebugFrame frame = GuardedFieldReader.getFrame();
            short[] table = makeShortTable();
            int seed = xorValue(GuardedAccessors.getSeedC());
            GuardedAccessors2.showFrame(frame,
                GuardedAccess.wrapText(GuardedAccessors2.decorate(
                    new StringBuffer(decodeText(table,
                        0x1aba09 ^ xorValue(GuardedAccessors.getSeedD()),
                        0x1ab9e3 ^ xorValue(GuardedFieldReader.getIndexE()),
                        0x1aa38e ^ seed)),
                    petId)));
            GuardedFieldReader.writeByte(out, attackType);
            GuardedFieldReader.writeInt(out, skillId);
            GuardedFieldReader.writeByte(out, param);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet use skill packet
     * @param petId Pet ID
     * @param targetId Target ID
     * @param skillType Skill type
     * @param skillId Skill ID
     * @param param Parameter
     */
    public void sendPetUseSkill(int petId, int targetId, byte skillType, int skillId, byte param) {
        try {
            // Same layout as sendPetSkillAttack: two ints, a byte, an int and a byte.
            DataOutputStream out = GuardedFieldReader.newStream((short)3602);
            GuardedFieldReader.writeInt(out, petId);
            GuardedFieldReader.writeInt(out, targetId);
            GuardedFieldReader.writeByte(out, skillType);
            GuardedFieldReader.writeInt(out, skillId);
            GuardedFieldReader.writeByte(out, param);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends player PK packet
     * @param targetId Target player ID
     * @param pkType PK type
     */
    public void sendPlayerPk(int targetId, byte pkType) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_PLAYER_PK);
            // The PK type byte is written before the target id, the reverse of the parameter
            // order.
            GuardedFieldReader.writeByte(out, pkType);
            GuardedFieldReader.writeInt(out, targetId);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends quick register packet
     */
    public void sendQuickRegister() {
        // The net is started first, as sendRegister does: this can be the first packet.
        if (!GuardedAccessors2.isReady(this)) {
            initConnection(this);
        }
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)667);
            // Sends the device id, the int 1, and the register key text built through buildKey and
            // wrapText. Any Exception is caught.
            GuardedAccessors.writeString(out, GuardedAccessors2.getDeviceId());
            GuardedFieldReader.writeInt(out, 1);
            GuardedAccessors.writeString(out, GuardedAccess.wrapText(new StringBuffer(GuardedAccessors.buildKey(GuardedFieldReader.getRegisterKey()))));
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (Exception e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends rank list request packet
     * @param type Rank type
     * @param param1 Parameter 1
     * @param param2 Parameter 2
     * @param param3 Parameter 3
     * @param param4 Parameter 4
     */
    public void sendRankList(byte type, byte param1, byte param2, byte param3, byte param4) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_RANKING_LISE);
            // Only type 1 carries more fields: param1 and param2, plus param3 and param4 when
            // param1 is 3. For example, type 1 with param1 3 writes five byte fields, while type 2
            // writes one.
            GuardedFieldReader.writeByte(out, type);
            if (type == 1) {
                GuardedFieldReader.writeByte(out, param1);
                GuardedFieldReader.writeByte(out, param2);
                if (param1 == 3) {
                    GuardedFieldReader.writeByte(out, param3);
                    GuardedFieldReader.writeByte(out, param4);
                }
            }
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (Exception e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends recharge list request packet
     */
    public void sendRechargeList() {
        // Sends code 15126 with no body and no try.
        GuardedFieldReader.newStream((short)15126);
        GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
    }

    /**
     * Sends register packet
     * @param username Username
     * @param password Password
     * @param confirmPassword Confirm password
     */
    public void sendRegister(String username, String password, String confirmPassword) {
        if (!GuardedAccessors2.isReady(this)) {
            initConnection(this);
        }
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)618);
            // confirmPassword is written first, before username and password. Then come the device
            // id, the int 1, the register key text and the device token.
            GuardedAccessors.writeString(out, confirmPassword);
            GuardedAccessors.writeString(out, username);
            GuardedAccessors.writeString(out, password);
            GuardedAccessors.writeString(out, GuardedAccessors2.getDeviceId());
            GuardedFieldReader.writeInt(out, 1);
            GuardedAccessors.writeString(out, GuardedAccess.wrapText(new StringBuffer(GuardedAccessors.buildKey(GuardedFieldReader.getRegisterKey()))));
            GuardedAccessors.writeString(out, GuardedAccessors2.getDeviceToken());
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends reload packet
     */
    public void sendReload() {
        GuardedFieldReader.newStream(Macro.SEND_RELOADLAND1);
        // Sent through sendRaw rather than sendPacket, as sendReloadLand is.
        GuardedAccess.sendRaw(GuardedFieldReader.getPacketBytes());
    }

    /**
     * Sends reload land packet
     */
    public void sendReloadLand() {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_RELOADLAND2);
            // Sends the land id as an int, the land key through writeIntValue, the land name and
            // the device id.
            GuardedFieldReader.writeInt(out, GuardedFieldReader.getLandId());
            GuardedAccess.writeIntValue(out, GuardedFieldReader.getLandKey());
            GuardedAccessors.writeString(out, GuardedAccessors.getLandName());
            GuardedAccessors.writeString(out, GuardedAccessors2.getDeviceId());
            GuardedAccess.sendRaw(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends request inlay book packet
     * @param itemId Item ID
     * @param type Book type
     */
    public void sendRequestInlayBook(int itemId, byte type) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_INLAY_BOOK);
            // Sends the item id, then the type byte.
            GuardedFieldReader.writeInt(out, itemId);
            GuardedFieldReader.writeByte(out, type);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Resource request; does nothing.
     * @param resId Resource ID
     */
    public void sendRequestRes(int resId) {
        // No-op method
    }

    /**
     * Asks the server for a resource (SEND_REQUEST_RES); the answer RECV_REQUEST_RES is saved in
     * the record store by ImageManager.saveRequestRes.
     * @param type Resource type (Macro.RES_*)
     * @param id Resource ID
     * @param name Resource name
     */
    public void sendRequestRes(short type, short id, String name) {
        try {
            // Sends type and id as shorts, then the name string.
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_REQUEST_RES);
            GuardedAccess.writeShort(out, type);
            GuardedAccess.writeShort(out, id);
            GuardedAccessors.writeString(out, name);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends password reset packet
     * @param oldPassword Old password
     * @param newPassword New password
     * @param confirmPassword Confirm password
     */
    public void sendResetPassWord(String oldPassword, String newPassword, String confirmPassword) {
        if (!GuardedAccessors2.isReady(this)) {
            initConnection(this);
        }
        try {
            // Sends the old, new and confirm passwords in that order, after starting the net if
            // needed.
            DataOutputStream out = GuardedFieldReader.newStream(Macro.SEND_RESETPASSWORD);
            GuardedAccessors.writeString(out, oldPassword);
            GuardedAccessors.writeString(out, newPassword);
            GuardedAccessors.writeString(out, confirmPassword);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends password retrieval packet
     * @param username Username
     */
    public void sendRetrievePassword(String username) {
        // The net is started first, as sendRegister does: this can be the first packet.
        if (!GuardedAccessors2.isReady(this)) {
            initConnection(this);
        }
        try {
            // The body is the username only. Any Exception is caught.
            DataOutputStream out = GuardedFieldReader.newStream((short)666);
            GuardedAccessors.writeString(out, username);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (Exception e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends role equip packet
     * @param equipId Equipment ID
     */
    public void sendRoleEQUIP(int equipId) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)7441);
            // The body is the equipment id as an int.
            GuardedFieldReader.writeInt(out, equipId);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }



    /**
     * From here on, sends go through GuardedAccess.send with getGameContext, except sendSecondData
     * and sendTeach, which use sendPlain.
     */
    public void sendRoleOffLineSee(String string) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)1047);
            GuardedAccessors.writeString(dos, string);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendRoleSee(byte mode, int roleId, String name) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)1045);
            // The mode byte is written before the branch that chooses the payload.
            GuardedFieldReader.writeByte(dos, mode);
            // The layout depends on mode: 1 carries an int, and every other value carries a string
            // instead, never both.
            if (mode == 1) {
                GuardedFieldReader.writeInt(dos, roleId);
            } else {
                GuardedAccessors.writeString(dos, name);
            }
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendSearchTaskList() {
        // Sends code 3843 with no body and no try.
        GuardedFieldReader.beginPacket((short)3843);
        GuardedAccess.send(GuardedFieldReader.getGameContext());
    }

    public void sendSecondData() {
        // Sends code 1042 with no body, through sendPlain rather than send.
        GuardedFieldReader.beginPacket((short)1042);
        GuardedAccess.sendPlain(GuardedFieldReader.getGameContext());
    }

    public void sendSecondDataIn() {
        // Sends code 10756 with no body and no try.
        GuardedFieldReader.beginPacket((short)10756);
        GuardedAccess.send(GuardedFieldReader.getGameContext());
    }

    public void sendSeeChatProp(int itemId) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)7462);
            // The body is the item id as an int.
            GuardedFieldReader.writeInt(dos, itemId);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendSelectGoods(short item, byte i) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)7446);
            // Sends the item as a short, then byte i.
            GuardedAccess.writeShort(dos, item);
            GuardedFieldReader.writeByte(dos, i);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends the role id. blnOnceErr on the game context is set to true afterwards whether the send
     * threw or not, the same way sendGetMap sets it on getContext.
     */
    public void sendSelectRole(int roleId) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)620);
            GuardedFieldReader.writeInt(dos, roleId);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException ex) {
            GuardedAccess.logError(ex);
        }
        GuardedFieldReader.getGameContext().blnOnceErr = true;
    }

    public void sendSelectServer(short item) {
        try {
            // Sends the server item as a short, followed by the fixed byte 2.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)615);
            GuardedAccess.writeShort(dos, item);
            GuardedFieldReader.writeByte(dos, 2);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException ex) {
            GuardedAccess.logError(ex);
        }
    }

    public void sendSevriseList() {
        try {
            // Sends code 617 with no body. Any Exception is caught.
            GuardedFieldReader.beginPacket((short)617);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (Exception e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShiTu(byte b, int a) {
        try {
            // Sends a byte and an int under 11298. sendShiTu_Option uses code 11297.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11298);
            GuardedFieldReader.writeByte(dos, b);
            GuardedFieldReader.writeInt(dos, a);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Mentor request (SEND_SHITU_DESIRE): mode 1 asks for the master and apprentices; mode 3
     * leaves the master roleId, mode 4 releases the apprentice roleId (the mentor list's release).
     */
    public void sendShiTu_Option(byte mode, int roleId) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11297);
            GuardedFieldReader.writeByte(dos, mode);
            // Only modes 3 and 4 carry the int; for all other modes the packet ends after the mode
            // byte, and roleId is ignored.
            if (mode == 4 || mode == 3) {
                GuardedFieldReader.writeInt(dos, roleId);
            }
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShopBuy(byte b, int a) {
        try {
            // Code 11265 is shared by the stall methods, and the first byte selects the sub-code.
            // It is 2 in sendShop_OpenBag, 3 in sendShop_DelProp, 4 in sendShop_AmendMoney, 5 in
            // sendAddShopProp, 7 in sendShopOpen and 8 here, while sendShopHandle sends any byte
            // given.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            GuardedFieldReader.writeByte(dos, 8);
            // The current role's id passes through encodeId before it is written.
            GuardedFieldReader.writeInt(dos, GuardedAccessors2.encodeId(GuardedAccessors2.getRoleIdOf(GuardedAccessors.getCurrentRole())));
            GuardedFieldReader.writeByte(dos, b);
            GuardedFieldReader.writeInt(dos, a);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShopHandle(byte b) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            // The byte b is the whole body, so it acts as the sub-code.
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShopOpen() {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            // Sends sub-code 7 and the encoded role id, the same head as sendShopBuy without b and
            // a.
            GuardedFieldReader.writeByte(dos, 7);
            GuardedFieldReader.writeInt(dos, GuardedAccessors2.encodeId(GuardedAccessors2.getRoleIdOf(GuardedAccessors.getCurrentRole())));
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShop_AmendMoney(byte b1, int a, int i) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            // Sends sub-code 4, then b1 and i.
            GuardedFieldReader.writeByte(dos, 4);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedFieldReader.writeInt(dos, i);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShop_Buy(int a, byte b1) {
        try {
            // Code 15109 with sub-code 2 sends a and then b1. sendShop_List uses sub-code 1 with a
            // short.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)15109);
            GuardedFieldReader.writeByte(dos, 2);
            GuardedFieldReader.writeInt(dos, a);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShop_DelProp(byte b, int a) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            // Sends sub-code 3 and then b.
            GuardedFieldReader.writeByte(dos, 3);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShop_List(short item) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)15109);
            // Sends sub-code 1 under 15109, then the item as a short.
            GuardedFieldReader.writeByte(dos, 1);
            GuardedAccess.writeShort(dos, item);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShop_OpenBag(byte b) {
        // Decoded text formatted with b is shown in the debug frame before the packet is built, so
        // the message appears even if the send fails.
        DebugFrame frame = GuardedFieldReader.getFrame();
        short[] table = this.getKeyTable();
        // the seed key is mixed before the other two keys
        int key = this.mixKey(GuardedAccessors2.getSeedValue());
        String str = this.buildString(table, 0x1AAA15 ^ this.mixKey(GuardedFieldReader.getKeyA()), 0x1AC270 ^ this.mixKey(GuardedAccessors2.getKeyB()), 0x1ACC10 ^ key);
        GuardedAccessors2.showFrame(frame, GuardedAccess.formatMessage(GuardedAccessors2.wrapBuffer(new StringBuffer(str)), b));
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            GuardedFieldReader.writeByte(dos, 2);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShortcutKeys(byte b1, int a, byte b) {
        try {
            // Sends a byte, an int and a byte, in parameter order.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)1043);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedFieldReader.writeInt(dos, a);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException ex) {
            GuardedAccess.logError(ex);
        }
    }

    public void sendSkillRelive(byte b, byte b1, int idx, int target) {
        try {
            // Sends two bytes, then idx and target as ints.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)1040);
            GuardedFieldReader.writeByte(dos, b);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedFieldReader.writeInt(dos, idx);
            GuardedFieldReader.writeInt(dos, target);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException ex) {
            GuardedAccess.logError(ex);
        }
    }

    public void sendSkillUp(int dirs, int b) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3603);
            // dirs is cast to byte before writing, and b is written as an int.
            GuardedFieldReader.writeByte(dos, (byte)dirs);
            GuardedFieldReader.writeInt(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendStrengthen(byte slot, byte mode, int itemId, byte b) {
        try {
            // Slot and mode are written first, whatever the mode.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)7456);
            GuardedFieldReader.writeByte(dos, slot);
            GuardedFieldReader.writeByte(dos, mode);
            // The mode decides the payload: 1 and 3 add the int and the byte, 2 adds only the
            // byte, and any other value ends the packet after mode.
            if (mode == 1) {
                GuardedFieldReader.writeInt(dos, itemId);
                GuardedFieldReader.writeByte(dos, b);
            }
            if (mode == 2) {
                GuardedFieldReader.writeByte(dos, b);
            }
            if (mode == 3) {
                GuardedFieldReader.writeInt(dos, itemId);
                GuardedFieldReader.writeByte(dos, b);
            }
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTaskCarry_oknpc(byte type, int id) {
        try {
            // Sends the type byte and the id under 3842. sendTaskCarry_target uses the same code
            // with the fixed type 2.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3842);
            GuardedFieldReader.writeByte(dos, type);
            GuardedFieldReader.writeInt(dos, id);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTaskCarry_target(int type, int id) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3842);
            // Writes the fixed byte 2, then type and id, both as ints.
            GuardedFieldReader.writeByte(dos, 2);
            GuardedFieldReader.writeInt(dos, type);
            GuardedFieldReader.writeInt(dos, id);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTaskList(byte b1, int i) {
        try {
            // Sends byte b1 and int i under SEND_OPTION_TASK.
            DataOutputStream dos = GuardedFieldReader.beginPacket(Macro.SEND_OPTION_TASK);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedFieldReader.writeInt(dos, i);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTaskSendList() {
        // Sends SEND_OPTION_TASK with no body.
        GuardedFieldReader.beginPacket(Macro.SEND_OPTION_TASK);
        GuardedAccess.send(GuardedFieldReader.getGameContext());
    }

    public void sendTeach(byte b) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket(Macro.SEND_EXITTEACH);
            GuardedFieldReader.writeByte(dos, b);
            // Sends one byte through sendPlain.
            GuardedAccess.sendPlain(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTeamInvite(byte b) {
        try {
            // Sends team code 3073 with sub-code 2, then b and the current role's team code
            // string. sendTeam_Leave uses sub-code 8, sendTeam_Transfer 6 and sendTeam_add 1.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3073);
            GuardedFieldReader.writeByte(dos, 2);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccessors.writeString(dos, GuardedAccessors.getTeamCode(GuardedAccessors.getCurrentRole()));
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTeam_Leave() {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3073);
            GuardedFieldReader.writeByte(dos, 8);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }



	public void sendTeam_Transfer(int playerId, byte flag) {
		try {
			// From here on, packets start with createPacket and go out through send with
			// finishPacket.
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 3073);
			GuardedFieldReader.writeByte(stream, 6);
			GuardedFieldReader.writeInt(stream, playerId);
			GuardedFieldReader.writeByte(stream, flag);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendTeam_add(String name) {
		try {
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 3073);
			GuardedFieldReader.writeByte(stream, 1);
			GuardedAccessors.writeString(stream, name);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendTeam_option(byte option, int value) {
		try {
			// option is the sub-code byte itself, followed by value as an int.
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 3073);
			GuardedFieldReader.writeByte(stream, option);
			GuardedFieldReader.writeInt(stream, value);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendTimeAaking() {
		try {
			// The body is one zero byte under 7577.
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 7577);
			GuardedFieldReader.writeByte(stream, 0);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendUnlockEvent(int id) {
		try {
			// The four unlock methods differ only in code (11537, 11525, 7434 and 11524), and each
			// sends one int id.
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 11537);
			GuardedFieldReader.writeInt(stream, id);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendUnlockEvent2(int id) {
		try {
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 11525);
			GuardedFieldReader.writeInt(stream, id);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendUnlockMonsterBox(int id) {
		try {
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 7434);
			GuardedFieldReader.writeInt(stream, id);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendUnlockWorldBox(int id) {
		try {
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 11524);
			GuardedFieldReader.writeInt(stream, id);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendUpdatePacket(byte first, byte second) {
		try {
			// Sends two bytes in parameter order.
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 7447);
			GuardedFieldReader.writeByte(stream, first);
			GuardedFieldReader.writeByte(stream, second);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendUseGoodsKey(int goodsId, byte type, int value) {
		try {
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 7445);
			// Sends the goods id, the type byte and the value int.
			GuardedFieldReader.writeInt(stream, goodsId);
			GuardedFieldReader.writeByte(stream, type);
			GuardedFieldReader.writeInt(stream, value);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendUseSkill(int skillId, byte targetType, int targetId, byte flag) {
		// type and target are locals so the fallback can replace both. A targetId of 0 sends the
		// selected target's id with type 2, whatever targetType was.
		byte type = targetType;
		int target = targetId;
		// Without an explicit target, fall back to the currently selected one.
		if (targetId == 0) {
			target = GuardedAccessors2.getTargetId(GuardedFieldReader.getSelectedTarget());
			type = 2;
		}
		try {
			DataOutputStream stream = GuardedFieldReader.createPacket((short) 3585);
			GuardedFieldReader.writeInt(stream, skillId);
			GuardedFieldReader.writeByte(stream, type);
			GuardedFieldReader.writeInt(stream, target);
			GuardedFieldReader.writeByte(stream, flag);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void sendUserCenterURL() {
		// Starts the net first when isConnected is false, then sends SEND_CENTER_URL with no body.
		if (!GuardedAccessors2.isConnected(this)) {
			ensureConnected(this);
		}
		GuardedFieldReader.createPacket(Macro.SEND_CENTER_URL);
		GuardedAccess.send(GuardedFieldReader.finishPacket());
	}

	public void sendUserIDToDownURL(String userId) {
		// After the readiness check, decoded text is shown in the debug frame, and then userId is
		// sent as the only string under SEND_JAR_DOWN_URL.
		if (!GuardedAccessors2.isConnected(this)) {
			ensureConnected(this);
		}
		try {
			DebugFrame frame = GuardedFieldReader.getDebugFrame();
			short[] table = keyTable();
			// The key-table offsets are stored masked and must be unmasked before use.
			int k = unmaskValue(GuardedAccessors.getMaskedKeyA());
			int i = unmaskValue(GuardedAccessors.getMaskedKeyB());
			int j = unmaskValue(GuardedAccessors2.getMaskedKeyC());
			// The unmasked values are read in the order A, B, C, but passed as B, C, A: i with
			// 0xDCA3 first, j second and k third.
			GuardedAccessors2.show(frame, buildUrlParams(table, i ^ 0xDCA3, j ^ 0x1AAB74, k ^ 0x1AB918));
			GuardedAccessors.writeString(GuardedFieldReader.createPacket(Macro.SEND_JAR_DOWN_URL), userId);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}

	public void snedGmAppraise(byte rating) {
		try {
			DataOutputStream stream = GuardedFieldReader.createPacket(Macro.SEND_GM_APPRAISE);
			// Sends the current player's id, then the rating byte.
			int i = GuardedAccessors.getId(GuardedAccessors.getCurrentPlayer());
			GuardedFieldReader.writeInt(stream, i);
			GuardedFieldReader.writeByte(stream, rating);
			GuardedAccess.send(GuardedFieldReader.finishPacket());
		} catch (IOException e) {
			GuardedAccess.logError(e);
		}
	}
}
