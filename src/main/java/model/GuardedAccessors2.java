package model;

import base.DCanvas;
import base.Param;
import common.DrawBase;
import common.ScrollText;
import common.TabStyle;
import face.GameUI;
import face.GuardedFieldReader;
import face.MenuUI;
import face.TwoDialogUI;
import face.UIbase;
import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import means.ChatContent;
import means.DebugFrame;
import means.FictitiousKeyBoard;
import means.FightValue;
import means.QSprite;
import means.QSpriteData;

import network.FakeServer;
import network.NetManager;
import network.NetParse3;
import network.NetSend;
import storage.GuardedAccess;
import storage.StringDecoder;

/**
 * Static helpers that each do one field read or forwarding call on the given
 * object, guarded by a level check; when the check fails they return the
 * default value (0, false or null) or do nothing.
 */
public class GuardedAccessors2 {

	public static int flagValue = 0x4c;

	/**
	 * Sends at a gate level of 0 or below. sendNpcOptionIfGated needs strictly below 0, so at
	 * exactly 0 this one sends and that one does not.
	 */
	public static void sendUpdateIfAllowed(Object net, byte a, byte b) {
		if (getGateLevel() <= 0)
			((NetSend) net).sendUpdatePacket(a, b);
	}

	/**
	 * Returns a fixed string only while the state code is negative, otherwise null, so callers
	 * must handle null.
	 */
	public static String fieldStateTextA() {
		if (GuardedFieldReader.getStateCode() < 0)
			return "\u06e5\u06e6\u06e5";
		return null;
	}

	public static String accessLevelTextA() {
		if (GuardedAccess.getAccessLevel() >= 0)
			return "\u06e5\u06e0\u06e6";
		return null;
	}

	public static String decodeLevelTextA() {
		if (StringDecoder.getDecodeLevel() >= 0)
			return "\u06e3\u06e2\u06e5";
		return null;
	}

	/**
	 * A return of 0 means either that parsing was skipped or that parsePacket itself returned 0.
	 * Parsing needs a decode level strictly above 0, so at exactly 0 nothing is parsed.
	 */
	public static short parsePacketIfDecoded(Object np3, Object data) {
		short result = 0;
		if (StringDecoder.getDecodeLevel() > 0)
			result = ((NetParse3) np3).parsePacket((byte[]) data);
		return result;
	}

	/**
	 * Returns false both when the gate blocks and when blnUseDefault is false.
	 */
	public static boolean isDefaultUse(Object role) {
		boolean blnUseDefault = false;
		if (getGateLevel() <= 0)
			blnUseDefault = ((ORole) role).blnUseDefault;
		return blnUseDefault;
	}

	public static short[] getFramePoolTable(Object qsd) {
		short[] m_framePoolTable = null;
		if (StringDecoder.getDecodeLevel() > 0)
			m_framePoolTable = ((QSpriteData) qsd).m_framePoolTable;
		return m_framePoolTable;
	}

	public static String accessLevelTextB() {
		if (GuardedAccess.getAccessLevel() >= 0)
			return "\u06e8\u06df\u06e4";
		return null;
	}

	public static byte getArrowheadHeight() {
		byte arrowhead_height = 0;
		if (getGateLevel() <= 0)
			arrowhead_height = ScrollText.arrowhead_height;
		return arrowhead_height;
	}

	public static String decodeLevelTextB() {
		if (StringDecoder.getDecodeLevel() > 0)
			return "\u06e7\u06e3";
		return null;
	}

	/**
	 * nodes must be a String[] and title a String. Both casts run only when the decode level is
	 * above 0.
	 */
	public static void setNpcOptionIfDecoded(Object menu, Object nodes,
			Object title, byte a) {
		if (StringDecoder.getDecodeLevel() > 0)
			((MenuUI) menu).setNpcOption((String[]) nodes, (String) title, a);
	}

	public static int getGameKeyUp(Object ui) {
		int v = 0;
		if (GuardedAccess.getAccessLevel() >= 0)
			v = ((DCanvas) ui).GAME_KEY_UP;
		return v;
	}

	public static String fieldStateTextB() {
		if (GuardedFieldReader.getStateCode() < 0)
			return "\u06e0\u06e3\u06e3";
		return null;
	}

	public static String accessLevelTextC() {
		if (GuardedAccess.getAccessLevel() > 0)
			return "\u06e3\u06e7\u06e4";
		return null;
	}

	/**
	 * Calls checkMeKey only at a state code of 0 or below, so at 0 the call still happens.
	 */
	public static void checkMeKeyIfReady(Object ui) {
		if (GuardedFieldReader.getStateCode() <= 0)
			((GameUI) ui).checkMeKey();
	}

	public static void logInIfAccessible(Object login, Object server,
			int action) {
		if (GuardedAccess.getAccessLevel() > 0)
			((DebugFrame) login).logIn((String) server, action);
	}

	public static byte getMasterPlayerMove(Object avatar, byte a) {
		byte result = 0;
		if (getGateLevel() <= 0)
			result = ((MenuUI) avatar).getMasterPlayerMove(a);
		return result;
	}

	/**
	 * Strict test: a gate level of exactly 0 skips the send.
	 */
	public static void sendNpcOptionIfGated(Object net, int npcId) {
		if (getGateLevel() < 0)
			((NetSend) net).sendNpcOption(npcId);
	}

	public static byte getReliveX(Object main) {
		byte bytReliveX = 0;
		if (getGateLevel() < 0)
			bytReliveX = ((GameUI) main).bytReliveX;
		return bytReliveX;
	}

	public static String accessLevelTextD() {
		if (GuardedAccess.getAccessLevel() >= 0)
			return "\u06e8\u06e3\u06e7";
		return null;
	}

	public static String gateTextA() {
		if (getGateLevel() < 0)
			return "\u06e6\u06e8\u06e6";
		return null;
	}

	public static String accessLevelTextE() {
		if (GuardedAccess.getAccessLevel() >= 0)
			return "\u06e4\u06e1\u06df";
		return null;
	}

	/**
	 * The cast to String runs only after the check passes, so only then can a non-String argument
	 * throw ClassCastException. A null text is passed through to DrawString.
	 */
	public static void drawStringIfAccessible(Object text, int x, int y, int w,
			int h, short anchor, int color) {
		if (GuardedAccess.getAccessLevel() >= 0)
			DrawBase.DrawString((String) text, x, y, w, h, anchor, color);
	}

	public static byte getChatType(Object chat) {
		byte type = 0;
		if (GuardedFieldReader.getStateCode() < 0)
			type = ((ChatContent) chat).type;
		return type;
	}

	public static String[] getInfoArray(Object ui) {
		String[] strInfoArray = null;
		if (StringDecoder.getDecodeLevel() >= 0)
			strInfoArray = ((MenuObject) ui).strInfoArray;
		return strInfoArray;
	}

	public static boolean isPlayDone(Object sprite) {
		boolean result = false;
		if (getGateLevel() < 0)
			result = ((QSprite) sprite).isPlayDone();
		return result;
	}

	public static String getTime(Object itemObj) {
		String strTime = null;
		if (getGateLevel() <= 0)
			strTime = ((MailObject) itemObj).strTime;
		return strTime;
	}

	public static byte getCartoon(Object mon) {
		byte b = 0;
		if (GuardedAccess.getAccessLevel() > 0)
			b = ((ORMonster) mon).bytCartoon;
		return b;
	}

	public static String accessLevelTextF() {
		if (GuardedAccess.getAccessLevel() > 0)
			return "\u06e5\u06e0\u06e0";
		return null;
	}

	public static String fieldStateTextC() {
		if (GuardedFieldReader.getStateCode() < 0)
			return "\u06e7\u06e7\u06e4";
		return null;
	}

	public static String decodeLevelTextC() {
		if (StringDecoder.getDecodeLevel() > 0)
			return "\u06e2\u06df\u06e5";
		return null;
	}

	public static String gateTextB() {
		if (getGateLevel() <= 0)
			return "\u06e7\u06e5\u06e4";
		return null;
	}

	/**
	 * Needs an access level strictly above 0. At 0 it returns 0L, which callers cannot tell apart
	 * from a stored start time of 0.
	 */
	public static long getEndStartTime(Object netmgr) {
		long startTime = 0L;
		if (GuardedAccess.getAccessLevel() > 0)
			startTime = ((NetManager) netmgr).endStartTime;
		return startTime;
	}

	public static short[] getAnimationTable(Object qsd) {
		short[] m_animationTable = null;
		if (StringDecoder.getDecodeLevel() > 0)
			m_animationTable = ((QSpriteData) qsd).m_animationTable;
		return m_animationTable;
	}

	public static String accessLevelTextG() {
		if (GuardedAccess.getAccessLevel() >= 0)
			return "\u06e0\u06e5\u06e3";
		return null;
	}

	public static void delTempVObjectIfGated(Object main, Object npc) {
		if (getGateLevel() <= 0)
			((GameUI) main).delTempVObject((ONpc) npc);
	}

	public static void cleanAllMagicIfDecoded(Object role) {
		if (StringDecoder.getDecodeLevel() > 0)
			((ORole) role).cleanAllMagic();
	}

	/**
	 * Forwards blnThis only when the gate level is strictly negative. At 0 the UI is left
	 * unchanged.
	 */
	public static void isThisIfGated(Object ui, boolean blnThis) {
		if (getGateLevel() < 0)
			((UIbase) ui).isThis(blnThis);
	}

	public static byte getType(Object itemObj) {
		byte bytType = 0;
		if (getGateLevel() <= 0)
			bytType = ((PackageObject) itemObj).bytType;
		return bytType;
	}

	public static String decodeLevelTextD() {
		if (StringDecoder.getDecodeLevel() >= 0)
			return "\u06e3\u06df\u06e6";
		return null;
	}

	public static void sendNpcPaiSaleIfAllowed(Object net, int a, byte b,
			int c, byte d, byte e, int f, int g, int h) {
		if (GuardedFieldReader.getStateCode() <= 0)
			((NetSend) net).sendNpcPaiSale(a, b, c, d, e, f, g, h);
	}

	public static void delSelsectRoleIfAccessible(Object avatar) {
		if (GuardedAccess.getAccessLevel() >= 0)
			((ORPMe) avatar).delSelsectRole();
	}

	public static String fieldStateTextD() {
		if (GuardedFieldReader.getStateCode() <= 0)
			return "\u06e1\u06e2\u06e3";
		return null;
	}

	public static boolean isSelectedRide(Object role) {
		boolean result = false;
		if (StringDecoder.getDecodeLevel() > 0)
			result = ((ORole) role).blnSelectedRide;
		return result;
	}

	public static String accessLevelTextH() {
		if (GuardedAccess.getAccessLevel() > 0)
			return "\u06e6\u06e4\u06e7";
		return null;
	}

	public static String fieldStateTextE() {
		if (GuardedFieldReader.getStateCode() < 0)
			return "\u06e6\u06e2\u06e3";
		return null;
	}

	public static short getKeyW(Object input) {
		short shtKeyW = 0;
		if (GuardedAccess.getAccessLevel() > 0)
			shtKeyW = ((FictitiousKeyBoard) input).shtKeyW;
		return shtKeyW;
	}

	/**
	 * Returns null whenever the state code is 0 or above, even if the map has a name.
	 */
	public static String getName(Object map) {
		String strName = null;
		if (GuardedFieldReader.getStateCode() < 0)
			strName = ((Map) map).strName;
		return strName;
	}

	public static String gateTextC() {
		if (getGateLevel() <= 0)
			return "\u06e4\u06e0\u06df";
		return null;
	}

	public static byte getHotKeyBoxDistance(Object main) {
		byte bytHotKeyBoxDistance = 0;
		if (StringDecoder.getDecodeLevel() > 0)
			bytHotKeyBoxDistance = ((GameUI) main).bytHotKeyBoxDistance;
		return bytHotKeyBoxDistance;
	}

	public static short getShade(Object role) {
		short b = 0;
		if (StringDecoder.getDecodeLevel() > 0)
			b = ((ORPlayer) role).shtShade;
		return b;
	}

	public static boolean canMove(Object avatar) {
		boolean result = false;
		if (GuardedAccess.getAccessLevel() >= 0)
			result = ((ORPMe) avatar).blnCanMove;
		return result;
	}

	/**
	 * The byte field widens to int with sign extension, so a stored byte of -1 comes back as -1,
	 * not 255.
	 */
	public static int getRectWidth(Object text) {
		int result = 0;
		if (GuardedAccess.getAccessLevel() > 0)
			result = ((TwoDialogUI) text).bytRectWidth;
		return result;
	}

	public static Image[] getClothingIndex(Object loader) {
		Image[] imgClothingIndex = null;
		if (GuardedFieldReader.getStateCode() <= 0)
			imgClothingIndex = ((Param) loader).imgClothingIndex;
		return imgClothingIndex;
	}

	public static void doUseKeyIfAccessible(Object avatar, boolean isFront,
			byte a) {
		if (GuardedAccess.getAccessLevel() >= 0)
			((ORPMe) avatar).doUseKey(isFront, a);
	}

	public static byte getPropRectMove(Object menu) {
		byte result = 0;
		if (GuardedAccess.getAccessLevel() > 0)
			result = ((MenuUI) menu).getPropRectMove();
		return result;
	}

	public static void cleanFakeServer(Object fake) {
		if (GuardedAccess.getAccessLevel() >= 0)
			((FakeServer) fake).clean();
	}

	/**
	 * Checks getGateLevel() with a strict test, the same as gateTextA, not
	 * GuardedFieldReader.getStateCode().
	 */
	public static String fieldStateTextF() {
		if (getGateLevel() < 0)
			return "\u06e1\u06e8";
		return null;
	}

	public static boolean isHttpRecont() {
		boolean result = false;
		if (GuardedAccess.getAccessLevel() >= 0)
			result = Param.bln_http_recont;
		return result;
	}

	/**
	 * Unboxes with a cast, so when the check passes, a non-Integer argument throws
	 * ClassCastException and null throws NullPointerException. When it fails, the argument is
	 * never touched and 0 comes back.
	 */
	public static int getIntValue(Object field) {
		int v = 0;
		if (GuardedFieldReader.getStateCode() < 0)
			v = (Integer) field;
		return v;
	}

	public static int getFeeSerialId() {
		int result = 0;
		if (GuardedFieldReader.getStateCode() <= 0)
			result = Param.Fee_Serial_Id;
		return result;
	}

	public static int getRoleResPoolType(Object role, int playType) {
		int result = 0;
		if (GuardedAccess.getAccessLevel() >= 0)
			result = ((ORPlayer) role).getRoleResPoolType(playType);
		return result;
	}

	public static byte getAstarMoveEndY(Object avatar) {
		byte bytAstarMoveEndY = 0;
		if (StringDecoder.getDecodeLevel() >= 0)
			bytAstarMoveEndY = ((ORPMe) avatar).bytAstarMoveEndY;
		return bytAstarMoveEndY;
	}

	public static boolean isClientFirstStart() {
		boolean result = false;
		if (GuardedAccess.getAccessLevel() > 0)
			result = Param.BLN_CLIENT_FIRST_START;
		return result;
	}

	public static String gateTextD() {
		if (getGateLevel() <= 0)
			return "\u06df\u06e7\u06df";
		return null;
	}

	public static void sendTeamInviteIfDecoded(Object net, byte teamId) {
		if (StringDecoder.getDecodeLevel() > 0)
			((NetSend) net).sendTeamInvite(teamId);
	}

	public static String decodeLevelTextE() {
		if (StringDecoder.getDecodeLevel() >= 0)
			return "\u06e6\u06e8\u06e3";
		return null;
	}

	/**
	 * Returns the shared static DCanvas.gameG itself, so clip, colour or translation set through
	 * it change the canvas's graphics context. Returns null when the decode level is negative.
	 */
	public static Graphics getGameGraphics() {
		Graphics g = null;
		if (StringDecoder.getDecodeLevel() >= 0)
			g = DCanvas.gameG;
		return g;
	}

	public static boolean isShine(Object box) {
		boolean result = false;
		if (StringDecoder.getDecodeLevel() > 0)
			result = ((Box) box).blnShine;
		return result;
	}

	public static String fieldStateTextG() {
		if (GuardedFieldReader.getStateCode() <= 0)
			return "\u06df\u06e7\u06e1";
		return null;
	}

	public static String decodeLevelTextF() {
		if (StringDecoder.getDecodeLevel() > 0)
			return "\u06df\u06e1\u06e7";
		return null;
	}

	public static byte[][] getInJumpPlace(Object map) {
		byte[][] bytInJumpPlace = null;
		if (getGateLevel() <= 0)
			bytInJumpPlace = ((Map) map).bytInJumpPlace;
		return bytInJumpPlace;
	}

	/**
	 * Needs an access level of at least 0. Otherwise update() is not called and false is returned.
	 */
	public static boolean updateFightValue(Object net) {
		boolean bool = false;
		if (GuardedAccess.getAccessLevel() >= 0)
			bool = ((FightValue) net).update();
		return bool;
	}

	public static int getCharacterCenterX(Object panel) {
		int characterCenterX = 0;
		if (getGateLevel() < 0)
			characterCenterX = ((TabStyle) panel).characterCenterX;
		return characterCenterX;
	}

	public static byte getKey(Object itemObj) {
		byte bytKey = 0;
		if (getGateLevel() < 0)
			bytKey = ((PackageObject) itemObj).bytKey;
		return bytKey;
	}

	public static void setFocusIfDecoded(Object menu, int idx) {
		if (StringDecoder.getDecodeLevel() > 0)
			((MenuUI) menu).setFocus(idx);
	}

	public static String decodeLevelTextG() {
		if (StringDecoder.getDecodeLevel() >= 0)
			return "\u06e8\u06e2\u06df";
		return null;
	}

	/**
	 * DataInputStream.readLong consumes eight bytes, big-endian. With fewer than eight left it
	 * raises EOFException, which propagates like any other IOException. When the check fails,
	 * nothing is read and the stream position stays where it was.
	 */
	public static long readLong(Object items) throws IOException {
		long ret = 0L;
		if (GuardedAccess.getAccessLevel() >= 0)
			ret = ((DataInputStream) items).readLong();
		return ret;
	}

	/**
	 * Runs only while the state code is strictly negative. items must be a String[], and the short
	 * arguments are passed through unchanged.
	 */
	public static void initTabStyleIfFieldOk(Object panel, short x, short y,
			short w, short h, Object items, byte align, int color, int id) {
		if (GuardedFieldReader.getStateCode() < 0)
			((TabStyle) panel).initTabStyle(x, y, w, h, (String[]) items,
					align, color, id);
	}

}
