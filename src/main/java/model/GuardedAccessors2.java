/*
 * Static wrappers that each read one field, make one call, or return one fixed string, but only
 * when a gate value passes a sign test. When the test fails they return 0, false or null, or do
 * nothing. Every receiver arrives as Object and is cast inside the wrapper, so a wrong type raises
 * ClassCastException only after its gate lets the call through. Some gate values come from
 * GuardedAccess, StringDecoder and GuardedFieldReader and are set at run time. The local getters
 * such as getGateLevel, getState, getGuardLevel, getCurrentState and getStateLevel all return -1,
 * so every < 0 or <= 0 test on them passes and every > 0 or >= 0 test fails. The later members are
 * mostly aliases that forward to an earlier wrapper, and decodeText and buildString rebuild text
 * from encoded input.
 */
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
import base.GameControl;
import base.Macro;
import common.DrawCarmck;
import common.Pram;
import common.Spoolr;
import face.CueUI;
import face.DialogUI;
import face.HandleUI;
import face.LoadingUI;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Hashtable;
import means.ImageManager;
import network.NetConnector;
import network.SocketConnector;
import storage.Store;
import storage.StoreInfo;
import common.GridLayout;
import common.IDefines;
import common.PackageBox;
import common.PopupDialog;
import face.FullInfo;
import face.LandUI;
import java.util.Enumeration;
import java.util.Vector;
import network.NetHandler;
import network.NetParse;
import means.Rms;
import common.Common;
import common.GridCell;
import common.RoleViewStyle;
import face.FormDes;
import java.io.PrintStream;
import common.LayoutStyle;
import game.CMidlet;
import means.QSpriteRes;
import java.io.DataOutputStream;
import means.QSpritePng;
import means.StringManager;
import javax.microedition.lcdui.Font;
import means.AnalysisWordContent;
import java.io.InputStream;
import storage.MassiveRunner;
import face.SeeDetail;
import means.ChatContentFactory;

/**
 * Static helpers that each do one field read or forwarding call on the given
 * object, guarded by a level check; when the check fails they return the
 * default value (0, false or null) or do nothing.
 */
public class GuardedAccessors2 {

	/**
	 * Starts at 0x4c, which is 76 in decimal. It is public, static and not final, so any class can
	 * overwrite it and every reader sees the same single value.
	 */
	public static int flagValue = 0x4c;

	/**
	 * getGateLevel returns -1, so this test always passes and the update packet always goes out
	 * with a and b unchanged.
	 */
	public static void sendUpdateIfAllowed(Object net, byte a, byte b) {
		if (getGateLevel() <= 0)
			((NetSend) net).sendUpdatePacket(a, b);
	}

	/**
	 * Returns the literal only while GuardedFieldReader reports a negative state code; a code of
	 * zero or more gives null, so a caller must handle both.
	 */
	public static String fieldStateTextA() {
		if (GuardedFieldReader.getStateCode() < 0)
			return "\u06e5\u06e6\u06e5";
		return null;
	}

	/**
	 * The test is >= 0, so an access level of exactly 0 already returns the literal, unlike the
	 * strictly positive tests elsewhere.
	 */
	public static String accessLevelTextA() {
		if (GuardedAccess.getAccessLevel() >= 0)
			return "\u06e5\u06e0\u06e6";
		return null;
	}

	/**
	 * A decode level of 0 still passes here because the test is >= 0.
	 */
	public static String decodeLevelTextA() {
		if (StringDecoder.getDecodeLevel() >= 0)
			return "\u06e3\u06e2\u06e5";
		return null;
	}

	/**
	 * data must be a byte array. The result stays 0 unless the decode level is strictly positive,
	 * so 0 can mean either a skipped parse or a parse that itself returned 0.
	 */
	public static short parsePacketIfDecoded(Object np3, Object data) {
		short result = 0;
		if (StringDecoder.getDecodeLevel() > 0)
			result = ((NetParse3) np3).parsePacket((byte[]) data);
		return result;
	}

	/**
	 * getGateLevel is -1, so blnUseDefault is always read and the false start value is never
	 * returned on its own.
	 */
	public static boolean isDefaultUse(Object role) {
		boolean blnUseDefault = false;
		if (getGateLevel() <= 0)
			blnUseDefault = ((ORole) role).blnUseDefault;
		return blnUseDefault;
	}

	/**
	 * Returns the QSpriteData's own array reference, so changes made through the result show in
	 * the sprite data. A decode level of 0 or less gives null.
	 */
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

	/**
	 * Always reads the static ScrollText.arrowhead_height, since getGateLevel is -1.
	 */
	public static byte getArrowheadHeight() {
		byte arrowhead_height = 0;
		if (getGateLevel() <= 0)
			arrowhead_height = ScrollText.arrowhead_height;
		return arrowhead_height;
	}

	/**
	 * Needs a strictly positive decode level; a level of 0 returns null.
	 */
	public static String decodeLevelTextB() {
		if (StringDecoder.getDecodeLevel() > 0)
			return "\u06e7\u06e3";
		return null;
	}

	/**
	 * nodes must be a String array and title a String or null. Both casts run only after a
	 * positive decode level lets the call through.
	 */
	public static void setNpcOptionIfDecoded(Object menu, Object nodes,
			Object title, byte a) {
		if (StringDecoder.getDecodeLevel() > 0)
			((MenuUI) menu).setNpcOption((String[]) nodes, (String) title, a);
	}

	/**
	 * Reads the GAME_KEY_UP constant through a DCanvas instance. It gives 0 when the access level
	 * is negative, so 0 does not show which case occurred.
	 */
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

	/**
	 * Only a strictly positive access level returns this literal.
	 */
	public static String accessLevelTextC() {
		if (GuardedAccess.getAccessLevel() > 0)
			return "\u06e3\u06e7\u06e4";
		return null;
	}

	/**
	 * checkMeKey runs for a state code of zero or less; a positive code skips it and leaves no
	 * trace.
	 */
	public static void checkMeKeyIfReady(Object ui) {
		if (GuardedFieldReader.getStateCode() <= 0)
			((GameUI) ui).checkMeKey();
	}

	/**
	 * server is cast to String and passed on with action. The login runs only for a strictly
	 * positive access level.
	 */
	public static void logInIfAccessible(Object login, Object server,
			int action) {
		if (GuardedAccess.getAccessLevel() > 0)
			((DebugFrame) login).logIn((String) server, action);
	}

	/**
	 * getGateLevel is -1, so this always forwards a to MenuUI.getMasterPlayerMove and returns its
	 * byte.
	 */
	public static byte getMasterPlayerMove(Object menuUI, byte a) {
		byte result = 0;
		if (getGateLevel() <= 0)
			result = ((MenuUI) menuUI).getMasterPlayerMove(a);
		return result;
	}

	/**
	 * Even the strict < 0 test passes for -1, so the single-argument NPC option packet is always
	 * sent for npcId.
	 */
	public static void sendNpcOptionIfGated(Object net, int npcId) {
		if (getGateLevel() < 0)
			((NetSend) net).sendNpcOption(npcId);
	}

	/**
	 * Always reads bytReliveX, because -1 is below 0.
	 */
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

	/**
	 * Always returns the literal, since getGateLevel is -1.
	 */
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
	 * Uses the DrawString overload that takes a box and an anchor; drawString further down uses
	 * the nine-argument overload instead. text must be a String.
	 */
	public static void drawStringIfAccessible(Object text, int x, int y, int w,
			int h, short anchor, int color) {
		if (GuardedAccess.getAccessLevel() >= 0)
			DrawBase.DrawString((String) text, x, y, w, h, anchor, color);
	}

	/**
	 * The chat entry's type is read only for a negative state code; otherwise this gives 0.
	 */
	public static byte getChatType(Object chat) {
		byte type = 0;
		if (GuardedFieldReader.getStateCode() < 0)
			type = ((ChatContent) chat).type;
		return type;
	}

	/**
	 * Returns the menu's own info array when the decode level is zero or more, so later edits to
	 * it are shared with the MenuObject.
	 */
	public static String[] getInfoArray(Object menu) {
		String[] strInfoArray = null;
		if (StringDecoder.getDecodeLevel() >= 0)
			strInfoArray = ((MenuObject) menu).strInfoArray;
		return strInfoArray;
	}

	/**
	 * getGateLevel is -1, so the sprite is always asked whether its animation is done. The false
	 * start value only stands for a blocked gate, which cannot happen here.
	 */
	public static boolean isPlayDone(Object sprite) {
		boolean result = false;
		if (getGateLevel() < 0)
			result = ((QSprite) sprite).isPlayDone();
		return result;
	}

	/**
	 * Always returns the mail's strTime, because the gate getter is fixed at -1.
	 */
	public static String getTime(Object mail) {
		String strTime = null;
		if (getGateLevel() <= 0)
			strTime = ((MailObject) mail).strTime;
		return strTime;
	}

	/**
	 * Needs a strictly positive access level; 0 and negative levels both give 0.
	 */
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

	/**
	 * Always returns the literal, since -1 passes <= 0.
	 */
	public static String gateTextB() {
		if (getGateLevel() <= 0)
			return "\u06e7\u06e5\u06e4";
		return null;
	}

	/**
	 * endStartTime is read as a long only for a strictly positive access level; otherwise 0L.
	 */
	public static long getEndStartTime(Object netmgr) {
		long startTime = 0L;
		if (GuardedAccess.getAccessLevel() > 0)
			startTime = ((NetManager) netmgr).endStartTime;
		return startTime;
	}

	/**
	 * Like getFramePoolTable, this returns the sprite data's animation table reference itself, or
	 * null unless the decode level is positive.
	 */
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

	/**
	 * getGateLevel is -1, so npc, cast to ONpc, is always passed to GameUI.delTempVObject.
	 */
	public static void delTempVObjectIfGated(Object main, Object npc) {
		if (getGateLevel() <= 0)
			((GameUI) main).delTempVObject((ONpc) npc);
	}

	/**
	 * Clears every magic effect on the role through ORole.cleanAllMagic, but only for a positive
	 * decode level.
	 */
	public static void cleanAllMagicIfDecoded(Object role) {
		if (StringDecoder.getDecodeLevel() > 0)
			((ORole) role).cleanAllMagic();
	}

	/**
	 * Always calls UIbase.isThis with blnThis, since -1 passes the strict < 0 test.
	 */
	public static void isThisIfGated(Object ui, boolean blnThis) {
		if (getGateLevel() < 0)
			((UIbase) ui).isThis(blnThis);
	}

	/**
	 * Always reads the package object's bytType.
	 */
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

	/**
	 * The eight values go to NetSend.sendNpcPaiSale in the same order and with the same types,
	 * only when the state code is zero or less.
	 */
	public static void sendNpcPaiSaleIfAllowed(Object net, int a, byte b,
			int c, byte d, byte e, int f, int g, int h) {
		if (GuardedFieldReader.getStateCode() <= 0)
			((NetSend) net).sendNpcPaiSale(a, b, c, d, e, f, g, h);
	}

	/**
	 * Calls ORPMe.delSelsectRole when the access level is zero or more.
	 */
	public static void delSelsectRoleIfAccessible(Object avatar) {
		if (GuardedAccess.getAccessLevel() >= 0)
			((ORPMe) avatar).delSelsectRole();
	}

	public static String fieldStateTextD() {
		if (GuardedFieldReader.getStateCode() <= 0)
			return "\u06e1\u06e2\u06e3";
		return null;
	}

	/**
	 * blnSelectedRide is read only for a positive decode level; false otherwise, so false alone
	 * does not show whether the role rides.
	 */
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

	/**
	 * shtKeyW comes from the virtual keyboard and is returned only for a strictly positive access
	 * level.
	 */
	public static short getKeyW(Object input) {
		short shtKeyW = 0;
		if (GuardedAccess.getAccessLevel() > 0)
			shtKeyW = ((FictitiousKeyBoard) input).shtKeyW;
		return shtKeyW;
	}

	/**
	 * Returns the map's strName only when the state code is negative; otherwise null.
	 */
	public static String getName(Object map) {
		String strName = null;
		if (GuardedFieldReader.getStateCode() < 0)
			strName = ((Map) map).strName;
		return strName;
	}

	/**
	 * Always returns the literal, since getGateLevel is -1.
	 */
	public static String gateTextC() {
		if (getGateLevel() <= 0)
			return "\u06e4\u06e0\u06df";
		return null;
	}

	/**
	 * The byte field is read only for a positive decode level.
	 */
	public static byte getHotKeyBoxDistance(Object main) {
		byte bytHotKeyBoxDistance = 0;
		if (StringDecoder.getDecodeLevel() > 0)
			bytHotKeyBoxDistance = ((GameUI) main).bytHotKeyBoxDistance;
		return bytHotKeyBoxDistance;
	}

	/**
	 * shtShade is read from an ORPlayer only for a positive decode level; otherwise 0.
	 */
	public static short getShade(Object role) {
		short b = 0;
		if (StringDecoder.getDecodeLevel() > 0)
			b = ((ORPlayer) role).shtShade;
		return b;
	}

	/**
	 * blnCanMove of the avatar. Because false is also the fallback, a false result does not show
	 * whether the gate passed.
	 */
	public static boolean canMove(Object avatar) {
		boolean result = false;
		if (GuardedAccess.getAccessLevel() >= 0)
			result = ((ORPMe) avatar).blnCanMove;
		return result;
	}

	/**
	 * bytRectWidth is widened from byte to int with its sign kept, so a stored -1 comes back as
	 * -1, not 255.
	 */
	public static int getRectWidth(Object dialog) {
		int result = 0;
		if (GuardedAccess.getAccessLevel() > 0)
			result = ((TwoDialogUI) dialog).bytRectWidth;
		return result;
	}

	/**
	 * Returns the Param instance's clothing image array itself, for a state code of zero or less.
	 */
	public static Image[] getClothingIndex(Object param) {
		Image[] imgClothingIndex = null;
		if (GuardedFieldReader.getStateCode() <= 0)
			imgClothingIndex = ((Param) param).imgClothingIndex;
		return imgClothingIndex;
	}

	/**
	 * Forwards isFront and a to ORPMe.doUseKey when the access level is zero or more.
	 */
	public static void doUseKeyIfAccessible(Object avatar, boolean isFront,
			byte a) {
		if (GuardedAccess.getAccessLevel() >= 0)
			((ORPMe) avatar).doUseKey(isFront, a);
	}

	/**
	 * Forwards to MenuUI.getPropRectMove only for a strictly positive access level.
	 */
	public static byte getPropRectMove(Object menu) {
		byte result = 0;
		if (GuardedAccess.getAccessLevel() > 0)
			result = ((MenuUI) menu).getPropRectMove();
		return result;
	}

	/**
	 * Calls FakeServer.clean for an access level of zero or more.
	 */
	public static void cleanFakeServer(Object fake) {
		if (GuardedAccess.getAccessLevel() >= 0)
			((FakeServer) fake).clean();
	}

	/**
	 * Tests getGateLevel rather than the state code, so it always returns the literal.
	 */
	public static String fieldStateTextF() {
		if (getGateLevel() < 0)
			return "\u06e1\u06e8";
		return null;
	}

	/**
	 * Reads the static Param.bln_http_recont flag, or false for a negative access level.
	 */
	public static boolean isHttpRecont() {
		boolean result = false;
		if (GuardedAccess.getAccessLevel() >= 0)
			result = Param.bln_http_recont;
		return result;
	}

	/**
	 * field must be an Integer. The cast unboxes it, so a null field throws NullPointerException
	 * once the state code is negative; otherwise the result is 0.
	 */
	public static int getIntValue(Object field) {
		int v = 0;
		if (GuardedFieldReader.getStateCode() < 0)
			v = (Integer) field;
		return v;
	}

	/**
	 * Reads the static Param.Fee_Serial_Id for a state code of zero or less. getPlayerId() further
	 * down returns this same value.
	 */
	public static int getFeeSerialId() {
		int result = 0;
		if (GuardedFieldReader.getStateCode() <= 0)
			result = Param.Fee_Serial_Id;
		return result;
	}

	/**
	 * Passes playType on to ORPlayer.getRoleResPoolType and returns its int, or 0 for a negative
	 * access level.
	 */
	public static int getRoleResPoolType(Object role, int playType) {
		int result = 0;
		if (GuardedAccess.getAccessLevel() >= 0)
			result = ((ORPlayer) role).getRoleResPoolType(playType);
		return result;
	}

	/**
	 * bytAstarMoveEndY is read when the decode level is zero or more.
	 */
	public static byte getAstarMoveEndY(Object avatar) {
		byte bytAstarMoveEndY = 0;
		if (StringDecoder.getDecodeLevel() >= 0)
			bytAstarMoveEndY = ((ORPMe) avatar).bytAstarMoveEndY;
		return bytAstarMoveEndY;
	}

	/**
	 * Reads the static first-start flag only for a strictly positive access level.
	 */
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

	/**
	 * teamId goes to NetSend.sendTeamInvite only for a positive decode level.
	 */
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
	 * Hands out the static Graphics DCanvas.gameG that other drawing code also uses, or null for a
	 * negative decode level.
	 */
	public static Graphics getGameGraphics() {
		Graphics g = null;
		if (StringDecoder.getDecodeLevel() >= 0)
			g = DCanvas.gameG;
		return g;
	}

	/**
	 * blnShine of the box is read only for a positive decode level.
	 */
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

	/**
	 * getGateLevel is -1, so this always returns the map's two-dimensional bytInJumpPlace array
	 * itself.
	 */
	public static byte[][] getInJumpPlace(Object map) {
		byte[][] bytInJumpPlace = null;
		if (getGateLevel() <= 0)
			bytInJumpPlace = ((Map) map).bytInJumpPlace;
		return bytInJumpPlace;
	}

	/**
	 * Runs one FightValue.update and returns its result. A negative access level skips the update
	 * and reads the same as an update that returned false.
	 */
	public static boolean updateFightValue(Object fightValue) {
		boolean bool = false;
		if (GuardedAccess.getAccessLevel() >= 0)
			bool = ((FightValue) fightValue).update();
		return bool;
	}

	/**
	 * Always reads the tab style's characterCenterX, since -1 passes < 0.
	 */
	public static int getCharacterCenterX(Object panel) {
		int characterCenterX = 0;
		if (getGateLevel() < 0)
			characterCenterX = ((TabStyle) panel).characterCenterX;
		return characterCenterX;
	}

	/**
	 * Always reads bytKey of the package object.
	 */
	public static byte getKey(Object itemObj) {
		byte bytKey = 0;
		if (getGateLevel() < 0)
			bytKey = ((PackageObject) itemObj).bytKey;
		return bytKey;
	}

	/**
	 * Moves the menu focus to idx only for a positive decode level.
	 */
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
	 * DataInputStream.readLong takes eight bytes and throws EOFException if fewer remain. A
	 * negative access level reads nothing, so the stream position stays unchanged.
	 */
	public static long readLong(Object dis) throws IOException {
		long ret = 0L;
		if (GuardedAccess.getAccessLevel() >= 0)
			ret = ((DataInputStream) dis).readLong();
		return ret;
	}

	/**
	 * items must be a String array. The tab style is set up only for a negative state code, with
	 * the eight values passed in the same order.
	 */
	public static void initTabStyleIfFieldOk(Object panel, short x, short y,
			short w, short h, Object items, byte align, int color, int id) {
		if (GuardedFieldReader.getStateCode() < 0)
			((TabStyle) panel).initTabStyle(x, y, w, h, (String[]) items,
					align, color, id);
	}



/**
 * Returns the map's task coordinate table itself, or null for a positive state code.
 */
public static byte[][] getTaskXY(Object obj)
      {
        byte[][] returnVal = null;

        if (GuardedFieldReader.getStateCode() <= 0) {
            returnVal = ((Map) obj).bytsTaskXY;
        }

        return returnVal;
    }

    /**
     * getState is -1, so this always returns the literal.
     */
    public static String getTextOne()
          {
        String returnVal = null;

        if (getState() < 0) {
            returnVal = "\u06df\u06e7\u06e0";
        }

        return returnVal;
    }

    /**
     * Always returns the static Param.GAME_UI_ME_DRAWBUFFY, because the gate getter is -1.
     */
    public static short getDrawBufferY()
          {
        short returnVal = 0;

        if (getState() < 0) {
            returnVal = Param.GAME_UI_ME_DRAWBUFFY;
        }

        return returnVal;
    }

    /**
     * Always returns the literal, since getState is -1.
     */
    public static String getTextTwo()
          {
        String returnVal = null;

        if (getState() < 0) {
            returnVal = "\u06e7\u06df\u06e5";
        }

        return returnVal;
    }

    /**
     * Always passes shtExchangeSee on to MenuUI.setExchangeSee.
     */
    public static void applyExchangeSee(Object obj, short shtExchangeSee)
          {
        if (getState() < 0) {
            ((MenuUI) obj).setExchangeSee(shtExchangeSee);
        }
    }

    /**
     * sendStartTime is read only when StringDecoder.getStatus is strictly positive; otherwise 0L.
     */
    public static long getSendStartTime(Object obj)
          {
        long returnVal = 0L;

        if (StringDecoder.getStatus() > 0) {
            returnVal = ((NetManager) obj).sendStartTime;
        }

        return returnVal;
    }

    /**
     * bytNDiffUD goes to TwoDialogUI.setUpDown only for a positive access code.
     */
    public static void applyUpDown(Object obj, byte bytNDiffUD)
          {
        if (GuardedAccess.getCode() > 0) {
            ((TwoDialogUI) obj).setUpDown(bytNDiffUD);
        }
    }

    /**
     * Returns the role's appreticeName for a positive access code, or null otherwise.
     */
    public static String getAppreticeName(Object obj)
          {
        String returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = ((ORole) obj).appreticeName;
        }

        return returnVal;
    }

    /**
     * Passes both indices unchanged to Box.getRoleAnimation and returns its int, or 0 unless the
     * access code is positive.
     */
    public static int getRoleAnimation(Object obj, int bytRoleProfession, int RoleAnimatonIndex)
          {
        int returnVal = 0;

        if (GuardedAccess.getCode() > 0) {
            returnVal = ((Box) obj).getRoleAnimation(bytRoleProfession, RoleAnimatonIndex);
        }

        return returnVal;
    }

    /**
     * Returns the player's parts table reference itself, so a caller that edits it changes what
     * the player holds.
     */
    public static Hashtable getRoleParts(Object obj)
          {
        Hashtable returnVal = null;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((ORPlayer) obj).s_htRoleParts;
        }

        return returnVal;
    }

    /**
     * Reads the static Macro.PROPRECT_WIDTH only for a positive decode status.
     */
    public static byte getProprectWidth()
          {
        byte returnVal = 0;

        if (StringDecoder.getStatus() > 0) {
            returnVal = Macro.PROPRECT_WIDTH;
        }

        return returnVal;
    }

    /**
     * bytTeamRank of the player is read only for a negative state code.
     */
    public static byte getTeamRank(Object obj)
          {
        byte returnVal = 0;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((ORPMe) obj).bytTeamRank;
        }

        return returnVal;
    }

    /**
     * Returns the shared Pram.STRING_MENU_HELP array itself, not a copy, for a positive access
     * code.
     */
    public static String[] getMenuHelp()
          {
        String[] returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = Pram.STRING_MENU_HELP;
        }

        return returnVal;
    }

    /**
     * Moves the monster to tile (x, y) when the decode status is zero or more.
     */
    public static void applyTileXY(Object obj, byte x, byte y)
          {
        if (StringDecoder.getStatus() >= 0) {
            ((ORMonster) obj).setTileXY(x, y);
        }
    }

    /**
     * Triggers ORPMe.doLeftKey unless the state code is positive.
     */
    public static void invokeLeftKey(Object obj)
          {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((ORPMe) obj).doLeftKey();
        }
    }

    /**
     * Always returns the literal, since getState is -1.
     */
    public static String getTextThree()
          {
        String returnVal = null;

        if (getState() <= 0) {
            returnVal = "\u06e0\u06e1\u06e5";
        }

        return returnVal;
    }

    /**
     * Needs a strictly positive access code; a code of 0 returns null.
     */
    public static String getTextFour()
          {
        String returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = "\u06e8\u06e2\u06e7";
        }

        return returnVal;
    }

    /**
     * Always reads sprRedNum from the Param given, as getState is -1.
     */
    public static QSprite getRedNumSprite(Object obj)
          {
        QSprite returnVal = null;

        if (getState() <= 0) {
            returnVal = ((Param) obj).sprRedNum;
        }

        return returnVal;
    }

    /**
     * getState is -1, so this always returns the LoadingUI singleton from getInstance.
     */
    public static LoadingUI getLoadingUI()
          {
        LoadingUI returnVal = null;

        if (getState() < 0) {
            returnVal = LoadingUI.getInstance();
        }

        return returnVal;
    }

    /**
     * Always returns the literal.
     */
    public static String getTextFive()
          {
        String returnVal = null;

        if (getState() < 0) {
            returnVal = "\u06e2\u06e3\u06e3";
        }

        return returnVal;
    }

    /**
     * A decode status of 0 already passes here.
     */
    public static String getTextSix()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() >= 0) {
            returnVal = "\u06e5\u06df\u06e3";
        }

        return returnVal;
    }

    /**
     * bytRow of the map is read only for a positive decode status.
     */
    public static byte getRow(Object obj)
          {
        byte returnVal = 0;

        if (StringDecoder.getStatus() > 0) {
            returnVal = ((Map) obj).bytRow;
        }

        return returnVal;
    }

    /**
     * mailList goes to MenuUI.setMailList unless the state code is positive.
     */
    public static void applyMailList(Object obj, short mailList)
          {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((MenuUI) obj).setMailList(mailList);
        }
    }

    /**
     * shtMapImgWidth is read only for a negative state code.
     */
    public static short getMapImgWidth(Object obj)
          {
        short returnVal = 0;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((Map) obj).shtMapImgWidth;
        }

        return returnVal;
    }

    /**
     * Reads the static Macro.URL_LAND for a positive decode status, else null.
     */
    public static String getLandUrl()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() > 0) {
            returnVal = Macro.URL_LAND;
        }

        return returnVal;
    }

    public static String getTextSeven()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() > 0) {
            returnVal = "\u06e8\u06e3\u06e8";
        }

        return returnVal;
    }

    /**
     * Passes bytState to GameControl.getCurCStateOperation only for a positive access code. A
     * blocked gate gives 0.
     */
    public static byte getCurStateOperation(Object obj, byte bytState)
          {
        byte returnVal = 0;

        if (GuardedAccess.getCode() > 0) {
            returnVal = ((GameControl) obj).getCurStateOperation(bytState);
        }

        return returnVal;
    }

    public static String getTextEight()
          {
        String returnVal = null;

        if (GuardedAccess.getCode() >= 0) {
            returnVal = "\u06e2\u06e4";
        }

        return returnVal;
    }

    /**
     * The index passes unchanged as an int to NetSend.sendSelectRole when the decode status is
     * zero or more.
     */
    public static void sendSelectRole(Object obj, int bytIndex)
          {
        if (StringDecoder.getStatus() >= 0) {
            ((NetSend) obj).sendSelectRole(bytIndex);
        }
    }

    /**
     * getState is -1, so ImageManager.cleanAllRMS is always called.
     */
    public static void cleanAllRms()
          {
        if (getState() < 0) {
            ImageManager.cleanAllRMS();
        }
    }

    public static String getTextNine()
          {
        String returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = "\u06df\u06e7";
        }

        return returnVal;
    }

    public static String getTextTen()
          {
        String returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = "\u06e8\u06e7\u06e8";
        }

        return returnVal;
    }

    public static String getTextEleven()
          {
        String returnVal = null;

        if (getState() < 0) {
            returnVal = "\u06df\u06e5\u06e2";
        }

        return returnVal;
    }

    /**
     * Calendar.getInstance creates a new calendar set to the current time in the default time
     * zone, so each call gives a separate object.
     */
    public static Calendar getCalendar()
          {
        Calendar returnVal = null;

        if (GuardedFieldReader.getStateCode() <= 0) {
            returnVal = Calendar.getInstance();
        }

        return returnVal;
    }

    /**
     * Reads the static DrawCarmck.m_updateBg only for a positive access code.
     */
    public static boolean isUpdateBg()
          {
        boolean returnVal = false;

        if (GuardedAccess.getCode() > 0) {
            returnVal = DrawCarmck.m_updateBg;
        }

        return returnVal;
    }

    public static String getTextTwelve()
          {
        String returnVal = null;

        if (GuardedFieldReader.getStateCode() <= 0) {
            returnVal = "\u06e2\u06e2\u06e3";
        }

        return returnVal;
    }

    /**
     * Passes index to Intensify.addImg for a decode status of zero or more.
     */
    public static void addImg(Object obj, byte index)
          {
        if (StringDecoder.getStatus() >= 0) {
            ((Intensify) obj).addImg(index);
        }
    }

    public static String getTextThirteen()
          {
        String returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = "\u06e6\u06e7\u06e3";
        }

        return returnVal;
    }

    public static String getTextFourteen()
          {
        String returnVal = null;

        if (GuardedFieldReader.getStateCode() <= 0) {
            returnVal = "\u06e1\u06e0\u06df";
        }

        return returnVal;
    }

    public static String getTextFifteen()
          {
        String returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = "\u06e0\u06e6\u06e1";
        }

        return returnVal;
    }

    /**
     * strExplain of the package object, or null unless the decode status is positive.
     */
    public static String getExplain(Object obj)
          {
        String returnVal = null;

        if (StringDecoder.getStatus() > 0) {
            returnVal = ((PackageObject) obj).strExplain;
        }

        return returnVal;
    }

    /**
     * getState is -1, so the socket connector is always closed; obj must be a SocketConnector.
     */
    public static void closeSocket(Object obj)
          {
        if (getState() < 0) {
            ((SocketConnector) obj).close();
        }
    }

    /**
     * Always starts the goods cooldown through GameUI.GoodsCD with bytCDTime.
     */
    public static void goodsCD(Object obj, int bytCDTime)
          {
        if (getState() <= 0) {
            ((GameUI) obj).GoodsCD(bytCDTime);
        }
    }

    /**
     * Returns the handle screen's option strings only for a negative state code.
     */
    public static String[] getHandleOption(Object obj)
          {
        String[] returnVal = null;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((HandleUI) obj).strHandleOption;
        }

        return returnVal;
    }

    public static String getTextSixteen()
          {
        String returnVal = null;

        if (getState() < 0) {
            returnVal = "\u06e3\u06e0\u06e4";
        }

        return returnVal;
    }

    public static String getTextSeventeen()
          {
        String returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = "\u06e3\u06e0\u06df";
        }

        return returnVal;
    }

    public static String getTextEighteen()
          {
        String returnVal = null;

        if (getState() <= 0) {
            returnVal = "\u06df\u06df\u06e1";
        }

        return returnVal;
    }

    /**
     * Reads the static Param.strCountDownTxt only for a positive decode status.
     */
    public static String getCountDownTxt()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() > 0) {
            returnVal = Param.strCountDownTxt;
        }

        return returnVal;
    }

    /**
     * obj must be a String name; StoreInfo.get is consulted when the decode status is zero or
     * more.
     */
    public static StoreInfo getStoreInfo(Object obj)
          {
        StoreInfo returnVal = null;

        if (StringDecoder.getStatus() >= 0) {
            returnVal = StoreInfo.get((String) obj);
        }

        return returnVal;
    }

    public static String getTextNineteen()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() > 0) {
            returnVal = "\u06e1\u06e5\u06e7";
        }

        return returnVal;
    }

    /**
     * Returns the two-part dialog's content array itself, only for a negative state code.
     */
    public static String[] getContent(Object obj)
          {
        String[] returnVal = null;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((TwoDialogUI) obj).strContent;
        }

        return returnVal;
    }

    /**
     * blnSpoolr of the Spoolr is read when the decode status is zero or more.
     */
    public static boolean isSpoolr(Object obj)
          {
        boolean returnVal = false;

        if (StringDecoder.getStatus() >= 0) {
            returnVal = ((Spoolr) obj).blnSpoolr;
        }

        return returnVal;
    }

    public static String getTextTwenty()
          {
        String returnVal = null;

        if (GuardedFieldReader.getStateCode() <= 0) {
            returnVal = "\u06e5\u06e2\u06e1";
        }

        return returnVal;
    }

    /**
     * Always reads the dialog's dealState, since getState is -1.
     */
    public static byte getDealState(Object obj)
          {
        byte returnVal = 0;

        if (getState() < 0) {
            returnVal = ((DialogUI) obj).dealState;
        }

        return returnVal;
    }

    public static String getTextTwentyOne()
          {
        String returnVal = null;

        if (getState() < 0) {
            returnVal = "\u06e4\u06e8\u06e1";
        }

        return returnVal;
    }

    /**
     * Always returns the static Macro.netSendFollowDOS.
     */
    public static short getNetSendFollowDOS()
          {
        short returnVal = 0;

        if (getState() <= 0) {
            returnVal = Macro.netSendFollowDOS;
        }

        return returnVal;
    }

    /**
     * Sends the exit-game packet when the decode status is zero or more.
     */
    public static void sendExitGame(Object obj)
          {
        if (StringDecoder.getStatus() >= 0) {
            ((NetSend) obj).sendExitGame();
        }
    }

    /**
     * PKWIN of the player is read for an access code of zero or more.
     */
    public static int getPKWin(Object obj)
          {
        int returnVal = 0;

        if (GuardedAccess.getCode() >= 0) {
            returnVal = ((ORPMe) obj).PKWIN;
        }

        return returnVal;
    }

    /**
     * Sets the shared DrawBase colour only for a negative state code. Otherwise later drawing
     * keeps whatever colour was set before.
     */
    public static void setColor(int RGB)
          {
        if (GuardedFieldReader.getStateCode() < 0) {
            DrawBase.setColor(RGB);
        }
    }

    /**
     * intPKTempTime of the GameUI for an access code of zero or more.
     */
    public static int getPKTempTime(Object obj)
          {
        int returnVal = 0;

        if (GuardedAccess.getCode() >= 0) {
            returnVal = ((GameUI) obj).intPKTempTime;
        }

        return returnVal;
    }

    public static String getTextTwentyTwo()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() >= 0) {
            returnVal = "\u06e4\u06e6\u06e5";
        }

        return returnVal;
    }

    /**
     * Always passes err, cast to NetConnector, to NetManager.setErr, since getState is -1.
     */
    public static void setErr(Object obj, Object err)
          {
        if (getState() < 0) {
            ((NetManager) obj).setErr((NetConnector) err);
        }
    }

    public static String getTextTwentyThree()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() > 0) {
            returnVal = "\u06e1\u06e3\u06e1";
        }

        return returnVal;
    }

    public static String getTextTwentyFour()
          {
        String returnVal = null;

        if (GuardedFieldReader.getStateCode() <= 0) {
            returnVal = "\u06e5\u06e4\u06e4";
        }

        return returnVal;
    }

    /**
     * getState is -1, so this always returns the copy made by String.toLowerCase. obj must be a
     * non-null String.
     */
    public static String toLowerText(Object obj)
          {
        String returnVal = null;

        if (getState() <= 0) {
            returnVal = ((String)obj).toLowerCase();
        }

        return returnVal;
    }

    // Decodes a string of hex-like digit pairs, looked up in key1, then XORs the bytes with key2.
    public static String decodeText(String text)
          {
        // Both keys start from the same getKeyText value and are then grown separately over
        // fifteen rounds.
        String key1 = getKeyText();
        String key2 = getKeyText();

        for (int i = 0; i < 15; i++) {
            // key1 takes, round by round, the text that GuardedFieldReader.intToText gives for
            // each round index i from 0 to 14.
            key1 = GuardedAccess.buildString(GuardedFieldReader.append(GuardedFieldReader.append(new StringBuffer(), key1), GuardedFieldReader.intToText(i)));
            // key2 instead takes i XORed with nextRandom() * 10 cast to int, which truncates
            // toward zero. For round 3 and a product of 5.7 the value is 5, and 3 ^ 5 = 6 is
            // appended.
            key2 = GuardedAccess.buildString(appendSeed(GuardedFieldReader.append(new StringBuffer(), key2), i ^ ((int) (GuardedFieldReader.nextRandom() * 10))));
        }

        // Each pair of input characters yields one byte, so half the text length is the buffer's
        // starting size.
        ByteArrayOutputStream buf = new ByteArrayOutputStream(textLength(text) / 2);

        // Steps two characters at a time and reads positions i and i + 1, so the input must have
        // an even length.
        for (int i = 0; i < textLength(text); i += 2) {
            // The first character's position in key1 becomes the high four bits and the second's
            // the low four. Positions 10 and 3 give 0xA3, and positions above 15 would spill into
            // the other half.
            GuardedFieldReader.write(buf, (GuardedAccess.indexOf(key1, GuardedAccessors.charAt(text, i)) << 4) | GuardedAccess.indexOf(key1, GuardedAccessors.charAt(text, i + 1)));
        }

        // j holds the byte count for the XOR pass that follows.
        byte[] decoded = GuardedAccessors.toByteArray(buf);
        int j = decoded.length;
        // m is key2's length and must not be 0, because each byte picks key2 character i % m.
        int m = textLength(key2);

        for (int i = 0; i < j; i++) {
            // key2 repeats over the bytes: with m = 4, bytes 0, 4 and 8 all use character 0. The
            // char result is cut back to its low eight bits by the byte cast.
            decoded[i] = (byte) (decoded[i] ^ GuardedAccessors.charAt(key2,  i % m));
        }

        // Steps by the length of a fresh key text; the decoded bytes are left unchanged.
        for (int i = 0; i < decoded.length; i = textLength(getKeyText()) + 1) {
        }

        // new String(byte[]) decodes the bytes with the platform's default character encoding.
        return new String(decoded);
    }

    /**
     * Reads the static MenuUI.byteSkill only for a negative state code.
     */
    public static byte getSkillByte()
          {
        byte returnVal = 0;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = MenuUI.byteSkill;
        }

        return returnVal;
    }

    /**
     * Returns the sprite data's collision clip pool itself for a negative state code.
     */
    public static short[] getCollisionClipPool(Object obj)
          {
        short[] returnVal = null;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((QSpriteData) obj).m_collisionClipPool;
        }

        return returnVal;
    }

    public static String getTextTwentyFive()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() > 0) {
            returnVal = "\u06e1\u06e3\u06e4";
        }

        return returnVal;
    }

    /**
     * value must be a byte array. Returns what Store.addRecord returns, or 0 for a negative decode
     * status, and any exception from the store reaches the caller.
     */
    public static int addRecord(Object obj, Object value) throws Exception
          {
        int returnVal = 0;

        if (StringDecoder.getStatus() >= 0) {
            returnVal = ((Store) obj).addRecord((byte[]) value);
        }

        return returnVal;
    }

    /**
     * shtEquipEffectAnuId of the player, only for a negative state code.
     */
    public static short getEquipEffectAnuId(Object obj)
          {
        short returnVal = 0;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((ORPlayer) obj).shtEquipEffectAnuId;
        }

        return returnVal;
    }

    /**
     * value, cast to String, becomes the cue text when the decode status is zero or more.
     */
    public static void setComCue(Object obj, Object value)
          {
        if (StringDecoder.getStatus() >= 0) {
            ((CueUI) obj).setComCue((String) value);
        }
    }

    /**
     * getState is -1, so the store is always opened; any exception from Store.open reaches the
     * caller.
     */
    public static void openStore(Object obj) throws Exception
          {
        if (getState() <= 0) {
            ((Store) obj).open();
        }
    }

    public static String getTextTwentySix()
          {
        String returnVal = null;

        if (getState() <= 0) {
            returnVal = "\u06e2\u06e1\u06e1";
        }

        return returnVal;
    }




	/**
	 * getState is -1, so the null branch never runs and the task's vSelectObject table is always
	 * returned.
	 */
	public static Hashtable getSelectObjects(Object param) {
		return (getState() > 0) ? null : ((TaskObject) param).vSelectObject;
	}

	/**
	 * Reads shtsNewMonsterId from the Param given only for a negative state code.
	 */
	public static Hashtable getNewMonsterIds(Object param) {
		return (GuardedFieldReader.getStateCode() < 0) ? ((Param) param).shtsNewMonsterId : null;
	}

	/**
	 * -1 fails the >= 0 test, so the shortcut key id array is always returned.
	 */
	public static short[] getShortcutKeysId(Object param) {
		return (getState() >= 0) ? null : ((Param) param).shtShortcutKeysId;
	}

	/**
	 * The same test on -1 means the FullInfo singleton is always returned.
	 */
	public static FullInfo getFullInfo() {
		return (getState() >= 0) ? null : FullInfo.getInstance();
	}

	/**
	 * Three-argument form of ORole.pushTask, gated on a positive decode code; pushTask2 further
	 * down is the two-argument form.
	 */
	public static void pushTask3(Object param, byte task, byte dir, byte extra) {
		if (StringDecoder.getDecodeCode() > 0)
			((ORole) param).pushTask(task, dir, extra);
	}

	public static String getLabelI() {
		return (GuardedAccess.getCode() < 0) ? null : "\u06E8\u06E8\u06DF";
	}

	/**
	 * false for a state code of zero or more; otherwise the Param instance's Notic_state.
	 */
	public static boolean getNoticState(Object param) {
		return (GuardedFieldReader.getStateCode() >= 0) ? false : ((Param) param).Notic_state;
	}

	/**
	 * Always reads bytPhyleType, since -1 fails the >= 0 test.
	 */
	public static byte getPhyleType(Object param) {
		return (getState() >= 0) ? 0 : ((ORMonster) param).bytPhyleType;
	}

	/**
	 * getCode() < 1 equals <= 0 for ints, so only a strictly positive code returns the literal.
	 */
	public static String getLabelK() {
		return (GuardedAccess.getCode() < 1) ? null : "\u06E4\u06E8\u06E5";
	}

	/**
	 * Returns the role's intsCureData array itself for a positive access code.
	 */
	public static int[] getCureData(Object param) {
		return (GuardedAccess.getCode() < 1) ? null : ((ORole) param).intsCureData;
	}

	/**
	 * byteEquipType is read only for a decode code of 1 or more.
	 */
	public static byte getEquipType(Object param) {
		return (StringDecoder.getDecodeCode() < 1) ? 0 : ((PackageObject) param).byteEquipType;
	}

	/**
	 * Reads one NPC record for npcIndex from param1, which must be a DataInputStream. Any
	 * IOException from the read reaches the caller.
	 */
	public static ONpc readNpc(Object param, Object param1, short npcIndex) throws IOException {
		return (GuardedAccess.getCode() < 1) ? null : ((NetParse) param).readNpcData((DataInputStream) param1, npcIndex);
	}

	/**
	 * Returns the shared pet tab title array for an access code of zero or more.
	 */
	public static String[] getPetTabTitle() {
		return (GuardedAccess.getCode() < 0) ? null : IDefines.MENU_UI_PET_TAB_TITLE;
	}

	public static String getLabelB() {
		return (GuardedAccess.getCode() < 0) ? null : "\u06DF\u06E4\u06E6";
	}

	/**
	 * Hashtable.elements enumerates the table's values, not its keys. keysOf and filterEnumeration
	 * further down both come through here.
	 */
	public static Enumeration getElements(Object param) {
		return (GuardedAccess.getCode() < 1) ? null : ((Hashtable) param).elements();
	}

	/**
	 * Reads the static NetHandler.gameId for a state code of zero or less.
	 */
	public static int getGameId() {
		return GuardedFieldReader.getStateCode() <= 0 ? NetHandler.gameId : 0;
	}

	/**
	 * Asks the package box for its shown width; a negative decode code gives 0.
	 */
	public static int getShowW(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? 0 : ((PackageBox) param).getShowW();
	}

	/**
	 * Returns the menu's personal shop sell box unless the state code is positive.
	 */
	public static PackageBox getPersonalShopSellPackage(Object param) {
		return GuardedFieldReader.getStateCode() > 0 ? null : ((MenuUI) param).personalShopSellPackage;
	}

	/**
	 * bytFrameMax of the role for a positive access code.
	 */
	public static byte getFrameMax(Object param) {
		return (GuardedAccess.getCode() < 1) ? 0 : ((ORole) param).bytFrameMax;
	}

	/**
	 * shtMapMaxHeight of the Param for a positive access code.
	 */
	public static short getMapMaxHeight(Object param) {
		return (GuardedAccess.getCode() < 1) ? 0 : ((Param) param).shtMapMaxHeight;
	}

	/**
	 * -1 fails the >= 0 test, so this always returns the literal.
	 */
	public static String getLabelA() {
		return (getState() >= 0) ? null : "\u06E3\u06E1\u06E8";
	}

	/**
	 * bytTileZ of the decorative object unless the state code is positive.
	 */
	public static byte getTileZ(Object param) {
		return (GuardedFieldReader.getStateCode() > 0) ? 0 : ((ODecorative) param).bytTileZ;
	}

	public static String getLabelF() {
		return (GuardedAccess.getCode() < 0) ? null : "\u06E3\u06E4\u06E0";
	}

	/**
	 * PARTNER_loves_Lv of the player only for a decode code of 1 or more.
	 */
	public static String getPartnerLovesLv(Object param) {
		return (StringDecoder.getDecodeCode() < 1) ? null : ((ORPlayer) param).PARTNER_loves_Lv;
	}

	/**
	 * Returns the Param's vInfoContent vector itself for an access code of zero or more.
	 */
	public static Vector getInfoContent(Object param) {
		return (GuardedAccess.getCode() < 0) ? null : ((Param) param).vInfoContent;
	}

	public static String getLabelV() {
		return GuardedFieldReader.getStateCode() >= 0 ? null : "\u06E7\u06E3\u06E8";
	}

	public static String getLabelU() {
		return GuardedAccess.getCode() < 1 ? null : "\u06DF\u06E2\u06DF";
	}

	/**
	 * Returns the GameUI's hot key sprite array itself for an access code of zero or more.
	 */
	public static QSprite[] getHotKeySprites(Object param) {
		return (GuardedAccess.getCode() < 0) ? null : ((GameUI) param).sprHotKey;
	}

	/**
	 * bytStep of the menu object unless the state code is positive. optionStep further down
	 * forwards here.
	 */
	public static byte getStep(Object param) {
		return (GuardedFieldReader.getStateCode() > 0) ? 0 : ((MenuObject) param).bytStep;
	}

	public static String getLabelD() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E1\u06E1\u06E2";
	}

	/**
	 * skill must be a SkillObject. false is returned both when the gate blocks and when the role's
	 * frame is not yet done.
	 */
	public static boolean checkSkillFrameDone(Object param, Object skill) {
		return (GuardedAccess.getCode() < 1) ? false : ((ORole) param).checkFrameDone((SkillObject) skill);
	}

	/**
	 * Always returns the literal, since getState is -1.
	 */
	public static String getLabelP() {
		return (getState() >= 0) ? null : "\u06E3\u06E0";
	}

	/**
	 * Returns the menu's strOneMenuOption array for a positive access code.
	 */
	public static String[] getOneMenuOption(Object param) {
		return (GuardedAccess.getCode() < 1) ? null : ((MenuUI) param).strOneMenuOption;
	}

	public static String getLabelT() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E4\u06E8";
	}

	/**
	 * bytApprentice of the player for a decode code of zero or more.
	 */
	public static byte getApprentice(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? 0 : ((ORPMe) param).bytApprentice;
	}

	/**
	 * Reads the static Param.is_test_color only for a negative state code.
	 */
	public static int getIsTestColor() {
		return (GuardedFieldReader.getStateCode() >= 0) ? 0 : Param.is_test_color;
	}

	public static String getLabelQ() {
		return (StringDecoder.getDecodeCode() < 1) ? null : "";
	}

	/**
	 * Returns the static Macro.netUseInfoVector for a positive access code.
	 */
	public static Vector getNetUseInfoVector() {
		return (GuardedAccess.getCode() < 1) ? null : Macro.netUseInfoVector;
	}

	public static String[] getOptionOpenAndClose() {
		return (GuardedAccess.getCode() < 1) ? null : Pram.STR_OPTION_OPENANDCLOSE;
	}

	/**
	 * Returns the pet's draw image for a decode code of zero or more.
	 */
	public static Image getDrawPetImage(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? null : ((Pet) param).imgDrawPet;
	}

	/**
	 * Always reads the team member's bytHead, since getState is -1.
	 */
	public static byte getHead(Object param) {
		return (getState() >= 0) ? 0 : ((TeamObject) param).bytHead;
	}

	/**
	 * shtDrawNameX of the role for a positive access code.
	 */
	public static short getDrawNameX(Object param) {
		return (GuardedAccess.getCode() < 1) ? 0 : ((ORole) param).shtDrawNameX;
	}

	/**
	 * Two-argument pushTask for a positive access code. applyEffect and its aliases further down
	 * reach the role through here.
	 */
	public static void pushTask2(Object param, byte task, byte dir) {
		if (GuardedAccess.getCode() > 0)
			((ORole) param).pushTask(task, dir);
	}

	/**
	 * byteSkillType of the skill only for a decode code of 1 or more.
	 */
	public static byte getSkillType(Object param) {
		return (StringDecoder.getDecodeCode() < 1) ? 0 : ((SkillObject) param).byteSkillType;
	}

	public static String getLabelH() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E7\u06DF\u06E1";
	}

	/**
	 * Reads the GAME_KEY_LEFT constant through the canvas for a decode code of zero or more.
	 */
	public static int getGameKeyLeft(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? 0 : ((DCanvas) param).GAME_KEY_LEFT;
	}

	/**
	 * shtMapImgHeight of the map only for a decode code of 1 or more.
	 */
	public static short getMapImgHeight(Object param) {
		return (StringDecoder.getDecodeCode() < 1) ? 0 : ((Map) param).shtMapImgHeight;
	}

	/**
	 * Returns the canvas's intMoveKey table itself for a decode code of zero or more.
	 */
	public static int[] getMoveKey(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? null : ((DCanvas) param).intMoveKey;
	}

	/**
	 * Returns the Param's playerColne for a decode code of zero or more.
	 */
	public static ORPlayer getPlayerColne(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? null : ((Param) param).playerColne;
	}

	public static String getLabelM() {
		return (StringDecoder.getDecodeCode() < 1) ? null : "\u06E1\u06E4";
	}

	public static String getLabelO() {
		return (GuardedFieldReader.getStateCode() > 0) ? null : "\u06E2\u06E7\u06E8";
	}

	/**
	 * getState is -1, so the menu titles are always set; titles must be a String array.
	 */
	public static void setTitle(Object param, Object titles) {
		if (getState() < 0) {
			((MenuUI) param).setTitle((String[]) titles);
		}
	}

	/**
	 * -1 is not above 0, so the early return never happens and the popup's title colour is always
	 * set.
	 */
	public static void setTitleColor(Object param, boolean flag, int i) {
		if (getState() > 0) {
			return;
		} else {
			((PopupDialog) param).setTitleColor(flag, i);
			return;
		}
	}

	public static String getLabelG() {
		return (GuardedFieldReader.getStateCode() > 0) ? null : "\u06E4\u06E2\u06E1";
	}

	/**
	 * Always returns the land screen's password field, since -1 fails the >= 0 test.
	 */
	public static String getLandPassword(Object param) {
		return (getState() >= 0) ? null : ((LandUI) param).strLandPassword;
	}

	/**
	 * Reads the static Param.CLIENT_FIRST_START_NUM for an access code of zero or more.
	 */
	public static String getFirstStartNum() {
		return (GuardedAccess.getCode() < 0) ? null : Param.CLIENT_FIRST_START_NUM;
	}

	/**
	 * Always returns the shared default weapon resource table, since getState is -1.
	 */
	public static short[][] getDefaultWeaponRes() {
		return (getState() > 0) ? null : Macro.GAME_UI_LEVEL_DEFAULT_WEAPON_RES;
	}

	public static String getLabelC() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E7\u06E2\u06E8";
	}

	/**
	 * Always reads bytHotKeyBoxContentHeightYOff.
	 */
	public static byte getHotKeyBoxYOff(Object param) {
		return (getState() > 0) ? 0 : ((GameUI) param).bytHotKeyBoxContentHeightYOff;
	}

	public static String getLabelE() {
		return (StringDecoder.getDecodeCode() < 1) ? null : "\u06E3\u06E8\u06E3";
	}

	/**
	 * Always returns the Param's vChatConsortianNote vector.
	 */
	public static Vector getChatConsortianNote(Object param) {
		return (getState() >= 0) ? null : ((Param) param).vChatConsortianNote;
	}

	/**
	 * ground must be a byte array; Map.setMapGround runs for a decode code of zero or more.
	 */
	public static void setMapGround(Object param, Object ground) {
		if (StringDecoder.getDecodeCode() >= 0)
			((Map) param).setMapGround((byte[]) ground);
	}

	/**
	 * Calls MenuUI.setTaskType unless the state code is positive.
	 */
	public static void setTaskType(Object param) {
		if (GuardedFieldReader.getStateCode() <= 0)
			((MenuUI) param).setTaskType();
	}

	public static String getLabelJ() {
		return (GuardedAccess.getCode() < 0) ? null : "\u06E1\u06E0\u06E2";
	}

	public static String getLabelL() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E3\u06E6\u06E1";
	}

	public static String getLabelN() {
		return (StringDecoder.getDecodeCode() < 0) ? null : "\u06E8\u06E5\u06E6";
	}

	public static String getLabelR() {
		return (GuardedAccess.getCode() < 0) ? null : "\u06DF\u06E6\u06E2";
	}

	/**
	 * Returns the shared recharge menu array for an access code of zero or more.
	 */
	public static String[] getRechargeMenu() {
		return (GuardedAccess.getCode() < 0) ? null : Pram.STRING_RECHARGE_MENU;
	}

	/**
	 * Returns Pram.STR_SET_SWITCH only for a decode code of 1 or more.
	 */
	public static String[] getSetSwitch() {
		return (StringDecoder.getDecodeCode() < 1) ? null : Pram.STR_SET_SWITCH;
	}

	/**
	 * data must be a byte array. It is written as record id only for a state code of zero or less,
	 * and exceptions from the store reach the caller.
	 */
	public static void setRecord(Object param, int id, Object data) throws Exception {
		if (GuardedFieldReader.getStateCode() > 0)
			return;
		else {
			((Store) param).setRecord(id, (byte[]) data);
			return;
		}
	}

	/**
	 * Returns the layout's getComposite result unless the state code is positive.
	 */
	public static GridLayout getComposite(Object param) {
		return (GuardedFieldReader.getStateCode() > 0) ? null : ((GridLayout) param).getComposite();
	}

	public static String getLabelW() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06DF\u06E2\u06E8";
	}

	public static String getLabelS() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E2\u06E7\u06E6";
	}

	/**
	 * Returns the GameUI's Number sprite unless the state code is positive.
	 */
	public static QSprite getNumberSprite(Object param) {
		return (GuardedFieldReader.getStateCode() > 0) ? null : ((GameUI) param).Number;
	}

	/**
	 * packageY of the box for a positive access code.
	 */
	public static int getPackageY(Object param) {
		return (GuardedAccess.getCode() < 1) ? 0 : ((PackageBox) param).packageY;
	}

	/**
	 * Always returns the map's strWorldMapName, since -1 is not above 0.
	 */
	public static String getWorldMapName(Object param) {
		return (getState() > 0) ? null : ((Map) param).strWorldMapName;
	}




	/**
	 * gateLevel returns -1, so this always returns the literal.
	 */
	public static String gateTextAB() {
		if (gateLevel() <= 0)
			return "\u06df\u06e1\u06e8";
		return null;
	}
	public static String decodeTextA() {
		if (StringDecoder.decodeLevel() >= 0)
			return "\u06e7\u06e7\u06e7";
		return null;
	}
	/**
	 * Returns the static server list array only for a negative state code.
	 */
	public static String[] getServerList() {
		if (GuardedFieldReader.getStateCode() < 0)
			return Macro.strsServerList;
		return null;
	}
	// MakeObject 专属字段
	public static int[] getMaterialColors(Object receiver) {
		// Returns the MakeObject's intMaterialColor array itself for a negative state code.
		if (GuardedFieldReader.getStateCode() < 0)
			return ((MakeObject) receiver).intMaterialColor;
		return null;
	}
	// HandleUI 专属字段
	public static boolean isThisObject(Object receiver) {
		// blnIsThis of the handle screen for a negative state code. getHandleState further down
		// forwards here.
		if (GuardedFieldReader.getStateCode() < 0)
			return ((HandleUI) receiver).blnIsThis;
		return false;
	}
	public static short getKeyY(Object receiver) {
		// shtKeyY of the virtual keyboard for an access level of zero or more.
		if (GuardedAccess.accessLevel() >= 0)
			return ((FictitiousKeyBoard) receiver).shtKeyY;
		return 0;
	}
	// Vector 元素提取
	public static Object firstElementOf(Object receiver) {
		// gateLevel is -1, so this always runs. Vector.firstElement throws NoSuchElementException
		// on an empty vector.
		if (gateLevel() <= 0)
			return ((Vector) receiver).firstElement();
		return null;
	}
	/**
	 * Always returns the literal.
	 */
	public static String gateTextBB() {
		if (gateLevel() <= 0)
			return "\u06e3\u06e2\u06e2";
		return null;
	}
	/**
	 * Always returns the menu's strOneDescribeChar array.
	 */
	public static String[] getDescribeChars(Object receiver) {
		if (gateLevel() <= 0)
			return ((MenuUI) receiver).strOneDescribeChar;
		return null;
	}
	/**
	 * Always returns the literal, since -1 is below 0.
	 */
	public static String gateTextCB() {
		if (gateLevel() < 0)
			return "\u06e2\u06df\u06e4";
		return null;
	}
	public static String stateTextA() {
		if (GuardedFieldReader.getStateCode() < 0)
			return "\u06df\u06df\u06e8";
		return null;
	}
	/**
	 * Gives the string's length only for a positive decode level. 0 therefore does not prove the
	 * string is empty.
	 */
	public static int stringLength(Object receiver) {
		if (StringDecoder.decodeLevel() > 0)
			return ((String) receiver).length();
		return 0;
	}
	// Map 专属字段
	public static short getAreaMapAnuId(Object receiver) {
		// imgAreaMapAnuId of the map for a negative state code.
		if (GuardedFieldReader.getStateCode() < 0)
			return ((Map) receiver).imgAreaMapAnuId;
		return 0;
	}
	// PackageObject 专属字段
	public static byte getOperation(Object receiver) {
		// bytOperation of the package object for a negative state code.
		if (GuardedFieldReader.getStateCode() < 0)
			return ((PackageObject) receiver).bytOperation;
		return 0;
	}
	/**
	 * Returns the Param's vCommonList vector for a decode level of zero or more. getNpcList and
	 * packageList further down both come through here.
	 */
	public static Vector getCommonList(Object receiver) {
		if (StringDecoder.decodeLevel() >= 0)
			return ((Param) receiver).vCommonList;
		return null;
	}
	// SkillObject 专属字段
	public static String getNextInfo(Object receiver) {
		// strNextInfo of the skill for a negative state code.
		if (GuardedFieldReader.getStateCode() < 0)
			return ((SkillObject) receiver).strNextInfo;
		return null;
	}
	/**
	 * bytTitleMove of the menu for a negative state code.
	 */
	public static byte getTitleMove(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((MenuUI) receiver).bytTitleMove;
		return 0;
	}
	// TabStyle 专属方法
	public static void cleanTabStyle(Object receiver) {
		// Calls TabStyle.cleanTabStyle for a state code of zero or less.
		if (GuardedFieldReader.getStateCode() <= 0)
			((TabStyle) receiver).cleanTabStyle();
	}
	// ORPlayer 专属方法
	public static int getDeadSoulAnimId(Object receiver) {
		// Returns ORPlayer.getDeadSoulAnim_Id for a negative state code.
		if (GuardedFieldReader.getStateCode() < 0)
			return ((ORPlayer) receiver).getDeadSoulAnim_Id();
		return 0;
	}
	/**
	 * Returns strOptionMoney of the menu object for a positive decode level.
	 */
	public static String[] getOptionMoney(Object receiver) {
		if (StringDecoder.decodeLevel() > 0)
			return ((MenuObject) receiver).strOptionMoney;
		return null;
	}
	/**
	 * Returns the sprite data's two-dimensional module image array for an access level of zero or
	 * more.
	 */
	public static Image[][] getModuleImages(Object receiver) {
		if (GuardedAccess.accessLevel() >= 0)
			return ((QSpriteData) receiver).m_moduleImages;
		return null;
	}
	public static String stateTextB() {
		if (GuardedFieldReader.getStateCode() <= 0)
			return "\u06df\u06e5\u06df";
		return null;
	}
	/**
	 * gateLevel is -1, so the canvas's UDialog is always returned.
	 */
	public static UIbase getUDialog(Object receiver) {
		if (gateLevel() < 0)
			return ((DCanvas) receiver).UDialog;
		return null;
	}
	/**
	 * Always returns the literal.
	 */
	public static String gateTextDB() {
		if (gateLevel() < 0)
			return "\u06e7\u06e0\u06e4";
		return null;
	}
	/**
	 * The four values pass to NetSend.sendUseSkill in the same order for a decode level of zero or
	 * more.
	 */
	public static void sendUseSkill(Object receiver, int skillId, byte targetType, int targetId, byte flag) {
		if (StringDecoder.decodeLevel() >= 0)
			((NetSend) receiver).sendUseSkill(skillId, targetType, targetId, flag);
	}
	/**
	 * intRelation of the menu for a state code of zero or less.
	 */
	public static int getRelation(Object receiver) {
		if (GuardedFieldReader.getStateCode() <= 0)
			return ((MenuUI) receiver).intRelation;
		return 0;
	}
	public static String gateTextE() {
		if (GuardedAccess.accessLevel() > 0)
			return "\u06e6\u06e4\u06e1";
		return null;
	}
	/**
	 * Always sends the mobile login packet, since gateLevel is -1.
	 */
	public static void sendMobileLogin(Object receiver) {
		if (gateLevel() <= 0)
			((NetSend) receiver).sendMobileLogin();
	}
	// CollectionObject 专属字段
	public static byte getNum(Object receiver) {
		// Always reads the collection's bytNum.
		if (gateLevel() <= 0)
			return ((CollectionObject) receiver).bytNum;
		return 0;
	}
	// ORPlayer 专属字段
	public static short getEquipEffectRoundId(Object receiver) {
		// shtEquipEffectRoundId of the player for a negative state code.
		if (GuardedFieldReader.getStateCode() < 0)
			return ((ORPlayer) receiver).shtEquipEffectRoundId;
		return 0;
	}
	public static String stateTextC() {
		if (GuardedFieldReader.getStateCode() <= 0)
			return "\u06e1\u06e3\u06e6";
		return null;
	}
	// System.arraycopy 封装
	public static void copyArray(Object src, int srcPos, Object dest, int destPos, int length) {
		// gateLevel is -1, so the copy always runs. System.arraycopy throws on a null array,
		// mismatched array types, or a range outside either array, and it handles overlapping
		// ranges within one array correctly.
		if (gateLevel() < 0)
			System.arraycopy(src, srcPos, dest, destPos, length);
	}
	/**
	 * intPetId of the player for a negative state code.
	 */
	public static int getPetId(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((ORPMe) receiver).intPetId;
		return 0;
	}
	/**
	 * Always returns the literal.
	 */
	public static String gateTextF() {
		if (gateLevel() < 0)
			return "\u06e3\u06e6\u06e8";
		return null;
	}
	/**
	 * Reads the static Rms.blnAutoWalk only for a positive decode level.
	 */
	public static boolean isAutoWalk() {
		if (StringDecoder.decodeLevel() > 0)
			return Rms.blnAutoWalk;
		return false;
	}
	/**
	 * Sends the reload packet only for a negative state code.
	 */
	public static void sendReload(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			((NetSend) receiver).sendReload();
	}
	public static byte getChatLogic(Object receiver) {
		// Runs ORole.chatLogic and returns its byte for a positive access level, else 0.
		if (GuardedAccess.accessLevel() > 0)
			return ((ORole) receiver).chatLogic();
		return 0;
	}
	/**
	 * Always reads the land screen's shtLandMove.
	 */
	public static short getLandMove(Object receiver) {
		if (gateLevel() <= 0)
			return ((LandUI) receiver).shtLandMove;
		return 0;
	}
	public static ONpc getSelectNpc(Object receiver) {
		// Returns the Param's oSelectNpc for an access level of zero or more. getShopHolder and
		// npcTarget further down forward here.
		if (GuardedAccess.accessLevel() >= 0)
			return ((Param) receiver).oSelectNpc;
		return null;
	}
	/**
	 * Always returns the literal.
	 */
	public static String gateTextG() {
		if (gateLevel() <= 0)
			return "\u06e7\u06e6\u06e6";
		return null;
	}
	// Param 专属字段
	public static Vector getSkillOccupationLater(Object receiver) {
		// Returns vSkillOccupationLater for a decode level of zero or more; getSkillCategories
		// further down reads the same field without this gate.
		if (StringDecoder.decodeLevel() >= 0)
			return ((Param) receiver).vSkillOccupationLater;
		return null;
	}
	public static String stateTextD() {
		if (StringDecoder.decodeLevel() >= 0)
			return "\u06e8\u06e2\u06e3";
		return null;
	}
	/**
	 * Always calls FullInfo.keyFullRectDown, since gateLevel is -1.
	 */
	public static void keyFullRectDown(Object receiver) {
		if (gateLevel() <= 0)
			((FullInfo) receiver).keyFullRectDown();
	}
	public static byte getIsMale(Object receiver) {
		// bytIsMale of the role for a positive access level.
		if (GuardedAccess.accessLevel() > 0)
			return ((ORole) receiver).bytIsMale;
		return 0;
	}
	public static void sendCancelAcceptFeeMessage(Object receiver) {
		// Sends the cancel-fee packet for an access level of zero or more.
		if (GuardedAccess.accessLevel() >= 0)
			((NetSend) receiver).sendCancelAcceptFeeMessage();
	}
	/**
	 * attrs must be a byte array or null. Any other type throws ClassCastException only after the
	 * gate passes.
	 */
	public static byte getAttributeIndex(Object receiver, byte id, Object attrs) {
		if (GuardedAccess.accessLevel() > 0)
			return ((GameUI) receiver).getAttributeIndex(id, (byte[]) attrs);
		return 0;
	}
	public static boolean hasMoreElements(Object receiver) {
		// Wraps Enumeration.hasMoreElements. A negative access level returns false, which a loop
		// over the enumeration would take as its end.
		if (GuardedAccess.accessLevel() >= 0)
			return ((Enumeration) receiver).hasMoreElements();
		return false;
	}
	// TeamObject 专属字段
	public static int getTeamId(Object receiver) {
		// intId of the team member for a decode level of zero or more; getPlayerId(Object) further
		// down reads it with no gate.
		if (StringDecoder.decodeLevel() >= 0)
			return ((TeamObject) receiver).intId;
		return 0;
	}
	public static String stateTextE() {
		if (GuardedFieldReader.getStateCode() <= 0)
			return "\u06e8\u06e0\u06e5";
		return null;
	}
	public static void startConnector(Object receiver) {
		// Calls NetConnector.start only for a strictly positive access level; a level of 0 skips
		// it.
		if (GuardedAccess.accessLevel() > 0)
			((NetConnector) receiver).start();
	}
	public static int getCurHoldY(Object receiver) {
		// CurHoldY of the canvas for an access level of zero or more.
		if (GuardedAccess.accessLevel() >= 0)
			return ((DCanvas) receiver).CurHoldY;
		return 0;
	}
	public static String getTaskInfo(Object receiver) {
		// Reads strInfo from a Task for a state code of zero or less; getTaskInfoB reads the
		// same-named field from a TaskObject instead.
		if (GuardedFieldReader.getStateCode() <= 0)
			return ((Task) receiver).strInfo;
		return null;
	}
	public static void logicPropKey(Object receiver, byte dir) {
		// dir goes to MenuUI.logicPropKey only for a positive decode level.
		if (StringDecoder.decodeLevel() > 0)
			((MenuUI) receiver).logicPropKey(dir);
	}
	public static boolean isKeyRelease(Object receiver, int keyMask) {
		// Asks DCanvas.IsKeyRelease about keyMask for a negative state code. hasFlag further down
		// forwards here.
		if (GuardedFieldReader.getStateCode() < 0)
			return ((DCanvas) receiver).IsKeyRelease(keyMask);
		return false;
	}
	public static void closeStream(Object receiver) throws IOException {
		// Closes the ByteArrayOutputStream for a state code of zero or less; an IOException
		// reaches the caller.
		if (GuardedFieldReader.getStateCode() <= 0)
			((ByteArrayOutputStream) receiver).close();
	}
	public static short getSendAttackTime(Object receiver) {
		// Always reads shtSendAttackTime, since gateLevel is -1.
		if (gateLevel() <= 0)
			return ((ORPMe) receiver).shtSendAttackTime;
		return 0;
	}
	public static byte getStrengthenState() {
		// Reads the static MenuUI.StrengthenState for a positive access level.
		if (GuardedAccess.accessLevel() > 0)
			return MenuUI.StrengthenState;
		return 0;
	}
	public static String stateTextF() {
		if (StringDecoder.decodeLevel() >= 0)
			return "\u06e3";
		return null;
	}
	public static String gateTextH() {
		if (GuardedAccess.accessLevel() >= 0)
			return "\u06df\u06e3";
		return null;
	}
	public static String stateTextG() {
		if (StringDecoder.decodeLevel() >= 0)
			return "\u06e4\u06e6\u06e3";
		return null;
	}
	public static String stateTextH() {
		if (GuardedFieldReader.getStateCode() <= 0)
			return "\u06e5\u06e5\u06e7";
		return null;
	}
	public static void clearPool(Object receiver, int resType) {
		// Single-argument pool clear; the overload further down also passes a keep table to
		// ClearPool.
		if (GuardedFieldReader.getStateCode() <= 0)
			((ResPoolFactory) receiver).ClearPool(resType);
	}
	public static String stateTextI() {
		if (GuardedFieldReader.getStateCode() < 0)
			return "\u06e5\u06e8\u06e4";
		return null;
	}
	public static String stateTextJ() {
		if (GuardedFieldReader.getStateCode() <= 0)
			return "\u06df\u06e0\u06e8";
		return null;
	}
	public static String stateTextK() {
		if (GuardedFieldReader.getStateCode() < 0)
			return "\u06df\u06e5\u06e8";
		return null;
	}
	public static boolean isTimeOut(Object receiver) {
		// blnTimeOut of the manager only for a positive decode level.
		if (StringDecoder.decodeLevel() > 0)
			return ((NetManager) receiver).blnTimeOut;
		return false;
	}
	public static int getTimeCycle(Object receiver) {
		// TimeCycle of the GameUI only for a positive decode level.
		if (StringDecoder.decodeLevel() > 0)
			return ((GameUI) receiver).TimeCycle;
		return 0;
	}
	public static String stateTextL() {
		if (StringDecoder.decodeLevel() >= 0)
			return "\u06e3\u06df";
		return null;
	}
	public static String gateTextI() {
		// Always returns the literal.
		if (gateLevel() <= 0)
			return "\u06e3\u06e4\u06e6";
		return null;
	}
	public static byte getPointerCheckBuff(Object receiver) {
		// Runs GameUI.pointerCheckBuff and returns its byte for an access level of zero or more.
		if (GuardedAccess.accessLevel() >= 0)
			return ((GameUI) receiver).pointerCheckBuff();
		return 0;
	}
	public static String stateTextM() {
		if (StringDecoder.decodeLevel() > 0)
			return "\u06e8\u06e4\u06e4";
		return null;
	}
	public static int getTitleX() {
		// Reads the static GLOBAL_UI_MAIN_TITLEBOX_X only for a positive decode level.
		if (StringDecoder.decodeLevel() > 0)
			return IDefines.GLOBAL_UI_MAIN_TITLEBOX_X;
		return 0;
	}
	// ORPMe 专属字段
	public static short getSkillPoints(Object receiver) {
		// Always reads the player's skillPoints, since -1 is below 0.
		if (gateLevel() < 0)
			return ((ORPMe) receiver).skillPoints;
		return 0;
	}
	public static void removeAll(Object receiver) {
		// Vector.removeAllElements empties the vector in place, only for a negative state code.
		if (GuardedFieldReader.getStateCode() < 0)
			((Vector) receiver).removeAllElements();
	}
	/**
	 * account and checksum are passed on as Strings and must be that type or null.
	 */
	public static void sendLand(Object receiver, Object account, Object checksum, byte version) {
		// gateLevel is -1, so the land packet is always sent; version passes through as a byte.
		if (gateLevel() < 0)
			((NetSend) receiver).sendLand((String) account, (String) checksum, version);
	}
	public static String stateTextN() {
		if (GuardedAccess.accessLevel() >= 0)
			return "\u06e7\u06e8\u06e7";
		return null;
	}
	public static String stateTextO() {
		if (GuardedAccess.accessLevel() > 0)
			return "\u06e3\u06e1";
		return null;
	}
	public static String getImageProp() {
		// Returns the static Macro.STRING_IMAGE_PROP for an access level of zero or more.
		if (GuardedAccess.accessLevel() >= 0)
			return Macro.STRING_IMAGE_PROP;
		return null;
	}
	// 反射
	public static Class getObjectClass(Object receiver) {
		// Object.getClass throws NullPointerException for a null receiver once the gate passes.
		if (StringDecoder.decodeLevel() >= 0)
			return receiver.getClass();
		return null;
	}



    /**
     * getModelState is -1, so the && always goes on to ORole.isBuffSkill and returns its answer; v
     * must be a SkillObject.
     */
    public static boolean isRoleBuffSkill(Object u, Object v) {
        return getModelState() < 0 && ((ORole) u).isBuffSkill((SkillObject) v);
    }

    public static String getTextA() {
        // An access state of 0 already returns the literal.
        return GuardedAccess.getAccessState() >= 0 ? "\u06e6\u06e3\u06df" : null;
    }

    public static void deleteDeadImage(Object u) {
        // Calls ImageManager.delDeadImg on the given instance for an access state of zero or more.
        if (GuardedAccess.getAccessState() >= 0) {
            ((ImageManager) u).delDeadImg();
        }
    }

    public static void invokeKeyNum1(Object u) {
        // Runs MenuUI.keyNum1Event only for a negative state code.
        if (GuardedFieldReader.getStateCode() < 0) {
            ((MenuUI) u).keyNum1Event();
        }
    }

    public static String getTextB() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e3\u06e4\u06e8" : null;
    }

    public static byte getByteMove(Object u) {
        // bytMove of the menu object for a decode state of zero or more.
        return StringDecoder.getDecodeState() >= 0 ? ((MenuObject) u).bytMove : (byte) 0;
    }

    public static String getShiTuName(Object u) {
        // Returns the Param's strShiTuName for an access state of zero or more.
        return GuardedAccess.getAccessState() >= 0 ? ((Param) u).strShiTuName : null;
    }

    public static String getTextC() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06e2\u06e6\u06e7" : null;
    }

    /**
     * Always reads the NPC's intTaskSignAnimation, since getModelState is -1.
     */
    public static int getTaskSignAnimation(Object u) {
        return getModelState() < 0 ? ((ONpc) u).intTaskSignAnimation : 0;
    }

    public static int getCharacterX(Object u) {
        // characterX of the tab style for an access state of zero or more.
        return GuardedAccess.getAccessState() >= 0 ? ((TabStyle) u).characterX : 0;
    }

    /**
     * Reads one MakeObject from the stream only for a positive access state; an IOException
     * reaches the caller.
     */
    public static MakeObject readMakeDatum(Object u, Object v) throws IOException {
        return GuardedAccess.getAccessState() > 0 ? ((NetParse) u).readMakeDatum((DataInputStream) v) : null;
    }

    /**
     * Always returns the literal.
     */
    public static String getTextD() {
        return getModelState() <= 0 ? "\u06e1\u06e3\u06e8" : null;
    }

    /**
     * Returns Common.pow(u, v) as a long, or 0L unless the access state is positive.
     */
    public static long powValue(int u, int v) {
        return GuardedAccess.getAccessState() > 0 ? Common.pow(u, v) : 0L;
    }

    /**
     * Returns the shared IDefines.ROLE_STATE_ICON array for an access state of zero or more.
     */
    public static short[] getRoleStateIcons() {
        return GuardedAccess.getAccessState() >= 0 ? IDefines.ROLE_STATE_ICON : null;
    }

    /**
     * Reads vNSelectObject, the second selection table, for a negative state code;
     * getSelectObjects reads vSelectObject instead.
     */
    public static Hashtable getSelectObjectsB(Object u) {
        return GuardedFieldReader.getStateCode() < 0 ? ((TaskObject) u).vNSelectObject : null;
    }

    /**
     * Always returns Rms.bytPortrait, since getModelState is -1.
     */
    public static byte getPortraitByte() {
        return getModelState() <= 0 ? Rms.bytPortrait : (byte) 0;
    }

    /**
     * intNowMagic of the team member for a positive access state.
     */
    public static int getNowMagic(Object u) {
        return GuardedAccess.getAccessState() > 0 ? ((TeamObject) u).intNowMagic : 0;
    }

    /**
     * Appends length bytes of buffer starting at offset. ByteArrayOutputStream.write throws
     * IndexOutOfBoundsException when that range runs outside buffer.
     */
    public static void writeBytes(Object u, Object buffer, int offset, int length) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((ByteArrayOutputStream) u).write((byte[]) buffer, offset, length);
        }
    }

    public static byte getDealPackageTabIndex(Object u) {
        // dealPackageTabIndex of the dialog for a positive access state.
        return GuardedAccess.getAccessState() > 0 ? ((DialogUI) u).dealPackageTabIndex : (byte) 0;
    }

    public static void invokeTabKeyLeft(Object u) {
        // Calls TabStyle.getTabCurrentKeyLeft for a positive access state and keeps no result.
        if (GuardedAccess.getAccessState() > 0) {
            ((TabStyle) u).getTabCurrentKeyLeft();
        }
    }

    public static String getTaskInfoB(Object u) {
        // strInfo of the TaskObject for a negative state code.
        return GuardedFieldReader.getStateCode() < 0 ? ((TaskObject) u).strInfo : null;
    }

    public static void invokeSetNpcDialog(Object u) {
        // Opens the NPC dialog through MenuUI.setNpcDialog for a positive decode state.
        if (StringDecoder.getDecodeState() > 0) {
            ((MenuUI) u).setNpcDialog();
        }
    }

    /**
     * Always returns the literal.
     */
    public static String getTextE() {
        return getModelState() < 0 ? "\u06e0\u06e8\u06e0" : null;
    }

    /**
     * characterHeight of the tab style for a positive decode state.
     */
    public static int getCharacterHeight(Object u) {
        return StringDecoder.getDecodeState() > 0 ? ((TabStyle) u).characterHeight : 0;
    }

    public static byte getPropBagType(Object u) {
        return StringDecoder.getDecodeState() > 0 ? ((Param) u).bytPropBagType : (byte) 0;
    }

    public static String getTextF() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e3\u06e5\u06e5" : null;
    }

    /**
     * Always reads NPC equipment data from v, since getModelState is -1; v must be a
     * DataInputStream and an IOException reaches the caller.
     */
    public static PackageObject readNpcEquipData(Object u, Object v) throws IOException {
        return getModelState() < 0 ? ((NetParse) u).readNpcEquipData((DataInputStream) v) : null;
    }

    public static String getTextG() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e8\u06e5\u06e4" : null;
    }

    /**
     * Always returns the literal.
     */
    public static String getTextH() {
        return getModelState() < 0 ? "\u06e3\u06e2\u06e6" : null;
    }

    /**
     * Reads the static Param.Gifts_Icon_Cout_Down for an access state of zero or more.
     */
    public static int getGiftsIconCountDown() {
        return GuardedAccess.getAccessState() >= 0 ? Param.Gifts_Icon_Cout_Down : 0;
    }

    /**
     * Always queues u, cast to String, with ImageManager.addRequestRes.
     */
    public static void addRequestRes(Object u) {
        if (getModelState() <= 0) {
            ImageManager.addRequestRes((String) u);
        }
    }

    public static String getTextI() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e7\u06e4\u06df" : null;
    }

    /**
     * Reads the static Param.Fee_SMS_Count for a decode state of zero or more.
     */
    public static byte getFeeSmsCount() {
        return StringDecoder.getDecodeState() >= 0 ? Param.Fee_SMS_Count : (byte) 0;
    }

    /**
     * Returns the map's shtBuildingId array for a negative state code.
     */
    public static short[] getBuildingIds(Object u) {
        return GuardedFieldReader.getStateCode() < 0 ? ((Map) u).shtBuildingId : null;
    }

    /**
     * Always returns the literal.
     */
    public static String getTextJ() {
        return getModelState() <= 0 ? "\u06e5\u06e1\u06e6" : null;
    }

    public static String getTextK() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e2\u06e4\u06e2" : null;
    }

    public static String getTextL() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e2\u06e8\u06e3" : null;
    }

    /**
     * Always returns the Param's vEquipDialog vector. getEquipDialogs further down forwards here.
     */
    public static Vector getEquipDialog(Object u) {
        return getModelState() <= 0 ? ((Param) u).vEquipDialog : null;
    }

    /**
     * Hashtable.contains tests the values, not the keys (hasKey tests keys), and throws
     * NullPointerException for a null v once the decode state is positive.
     */
    public static boolean hashtableContains(Object u, Object v) {
        return StringDecoder.getDecodeState() > 0 && ((Hashtable) u).contains(v);
    }

    /**
     * Always returns the static Macro.STRING_IMAGE_UI.
     */
    public static String getImageUiString() {
        return getModelState() <= 0 ? Macro.STRING_IMAGE_UI : null;
    }

    public static void invokeViewKeyDown(Object u) {
        // Calls RoleViewStyle.getViewCurrentKeyDown for a negative state code and keeps no result.
        if (GuardedFieldReader.getStateCode() < 0) {
            ((RoleViewStyle) u).getViewCurrentKeyDown();
        }
    }

    public static String getTextM() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e5\u06e8\u06e5" : null;
    }

    public static String getTextN() {
        return GuardedAccess.getAccessState() > 0 ? "\u06e3\u06e1\u06e5" : null;
    }

    public static boolean isTabPet(Object u) {
        // The && reads blnTabPet only after the decode state test passes.
        return StringDecoder.getDecodeState() >= 0 && ((MenuUI) u).blnTabPet;
    }

    public static boolean isEqual(Object u, Object v) {
        // Calls u's own equals, so u must not be null once the access state is zero or more; a
        // blocked gate gives false.
        return GuardedAccess.getAccessState() >= 0 && u.equals(v);
    }

    public static void saveSet(byte setting0, byte setting1, byte setting2, byte setting3, byte setting4, byte setting5, byte setting6) {
        // The seven settings pass to Rms.saveSet in the same order for a state code of zero or
        // less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            Rms.saveSet(setting0, setting1, setting2, setting3, setting4, setting5, setting6);
        }
    }

    public static boolean isOperationTask(Object u, int taskId) {
        // Asks FakeServer.isOperationTask about taskId only for a positive access state. hasItem
        // further down forwards here.
        return GuardedAccess.getAccessState() > 0 && ((FakeServer) u).isOperationTask(taskId);
    }

    public static String[] getOptions(Object u) {
        // Returns strOption of the menu object for a negative state code; optionTitles forwards
        // here.
        return GuardedFieldReader.getStateCode() < 0 ? ((MenuObject) u).strOption : null;
    }

    public static String getTextO() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e5\u06e0\u06e7" : null;
    }

    public static void cleanForm(Object u) {
        // Calls FormDes.clean only for a negative state code.
        if (GuardedFieldReader.getStateCode() < 0) {
            ((FormDes) u).clean();
        }
    }

    public static Hashtable getDecorative(Object u) {
        // Returns the Param's htDecorative table for an access state of zero or more.
        return GuardedAccess.getAccessState() >= 0 ? ((Param) u).htDecorative : null;
    }

    public static PrintStream getErr() {
        // Returns the standard error stream System.err for an access state of zero or more.
        return GuardedAccess.getAccessState() >= 0 ? System.err : null;
    }

    public static TabStyle getNpcShopBarTabStyle(Object u) {
        return GuardedAccess.getAccessState() > 0 ? ((Param) u).npcShopBarTabStyle : null;
    }

    public static Vector getChatMapNote(Object u) {
        return GuardedAccess.getAccessState() > 0 ? ((Param) u).vChatMapNote : null;
    }

    public static short getSpoolrBY(Object u) {
        // Always reads shtSpoolrBY, since getModelState is -1.
        return getModelState() < 0 ? ((Spoolr) u).shtSpoolrBY : 0;
    }

    public static String getTextP() {
        // Always returns the literal.
        return getModelState() <= 0 ? "\u06e0\u06e1\u06e1" : null;
    }

    public static String getTextQ() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06df\u06e7\u06e7" : null;
    }

    public static String[] getConditions(Object u) {
        // Returns the task's strCondition array for a positive decode state.
        return StringDecoder.getDecodeState() > 0 ? ((TaskObject) u).strCondition : null;
    }

    public static String getTextR() {
        // Always returns the literal.
        return getModelState() < 0 ? "\u06e7\u06e8\u06e3" : null;
    }

    public static int getSprAnimation(Object u) {
        // sprAnimation of the role for an access state of zero or more.
        return GuardedAccess.getAccessState() >= 0 ? ((ORole) u).sprAnimation : 0;
    }

    public static short getCellCenterY(Object u) {
        // cell_center_y of the grid cell for a positive decode state.
        return StringDecoder.getDecodeState() > 0 ? ((GridCell) u).cell_center_y : 0;
    }

    public static String getTextS() {
        // Always returns the literal, since getModelState is -1.
        return getModelState() < 0 ? "\u06e3\u06e0\u06e0" : null;
    }

    public static String getTextT() {
        return getModelState() <= 0 ? "\u06e3\u06e3\u06e5" : null;
    }

    public static void setBookPackage(Object u, byte first, byte second) {
        // Always passes first and second to MenuUI.setBookPackage.
        if (getModelState() <= 0) {
            ((MenuUI) u).setBookPackage(first, second);
        }
    }

    public static String getTextU() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e8\u06e3\u06e6" : null;
    }

    public static byte getCrystalType(Object u) {
        // bytCrystalType of the Param for an access state of zero or more.
        return GuardedAccess.getAccessState() >= 0 ? ((Param) u).bytCrystalType : (byte) 0;
    }

    public static String getTextV() {
        // Always returns the literal.
        return getModelState() < 0 ? "\u06e8\u06e5\u06e2" : null;
    }

    public static void reloadNet(Object u) {
        // Always calls NetParse.reload, since getModelState is -1.
        if (getModelState() <= 0) {
            ((NetParse) u).reload();
        }
    }

    public static byte getOfficialRank(Object u) {
        // bytOfficialRank of the player only for a positive access state.
        return GuardedAccess.getAccessState() > 0 ? ((ORPMe) u).bytOfficialRank : (byte) 0;
    }

    public static void setDealPackageMessage(Object u) {
        // Calls DialogUI.setDealPackageMessage for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((DialogUI) u).setDealPackageMessage();
        }
    }

    public static byte getShortcutKeysType(Object u) {
        // bytShortcutKeysType of the GameUI for a decode state of zero or more.
        return StringDecoder.getDecodeState() >= 0 ? ((GameUI) u).bytShortcutKeysType : (byte) 0;
    }

    public static String getTextW() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06e5\u06e6\u06e4" : null;
    }

    public static String getTextX() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e0\u06e2\u06e2" : null;
    }

    public static String getPackageInfo(Object u) {
        // strInfo of the package object for an access state of zero or more.
        return GuardedAccess.getAccessState() >= 0 ? ((PackageObject) u).strInfo : null;
    }

    public static byte getMainIndex(Object u) {
        // Always reads the menu's mainIndex.
        return getModelState() <= 0 ? ((MenuUI) u).mainIndex : (byte) 0;
    }

    public static String getTextY() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06df\u06df\u06e7" : null;
    }

    public static byte getViewCurrentIndex(Object u) {
        // Returns RoleViewStyle.getViewCurrentIndex only for a positive access state.
        return GuardedAccess.getAccessState() > 0 ? ((RoleViewStyle) u).getViewCurrentIndex() : 0;
    }

    public static void sendTaskList(Object u, byte taskType, int taskParam) {
        // taskType and taskParam go to NetSend.sendTaskList for a decode state of zero or more.
        if (StringDecoder.getDecodeState() >= 0) {
            ((NetSend) u).sendTaskList(taskType, taskParam);
        }
    }

    public static void logException(Object u, Object v) {
        // Always logs v, cast to String, through DebugFrame.logInException.
        if (getModelState() < 0) {
            ((DebugFrame) u).logInException((String) v);
        }
    }

    public static void setRolePartUpdate(Object u, int part, boolean update) {
        // Always passes part and update to ORPlayer.setRolePartUpdate, since getModelState is -1.
        if (getModelState() < 0) {
            ((ORPlayer) u).setRolePartUpdate(part, update);
        }
    }


    public static String decoderPositiveTag1() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e6\u06e6\u06e5" : null;
    }

    public static String guardNonNegativeTag1() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e5\u06e4\u06e7" : null;
    }

    /**
     * getGuardLevel is -1, so the full background is always drawn with backgroundId.
     */
    public static void drawBackgroundIfGuarded(Object layout, int backgroundId) {
        if (getGuardLevel() <= 0)
            ((LayoutStyle) layout).drawFullBackGround(backgroundId);
    }

    public static byte[] imgClothingMax() {
        // Returns the static Macro.IMGCLOTHINGMAX array for a state code of zero or less;
        // getByteTable forwards here.
        return GuardedFieldReader.getStateCode() <= 0 ? Macro.IMGCLOTHINGMAX : null;
    }

    public static void pointerOptionIfDecoded(Object dialogUi) {
        // Runs TwoDialogUI.pointerOption for a positive decode state.
        if (StringDecoder.getDecodeState() > 0)
            ((TwoDialogUI) dialogUi).pointerOption();
    }

    public static String decoderPositiveTag2() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e0\u06df" : null;
    }

    public static QSpriteRes getResFromPool(Object resPool, int resType, Object resName) {
        // resName is cast to String; the pooled resource is returned only for a positive access
        // state, else null.
        return GuardedAccess.getAccessState() > 0 ? ((ResPoolFactory) resPool).getRes(resType, (String) resName) : null;
    }

    public static String guardNonNegativeTag2() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e1\u06df\u06e1" : null;
    }

    public static void printTargetInfo(Object gameUi, Object infoVector, boolean includeMaster) {
        // infoVector must be a Vector; it goes to GameUI.printTargetINfo with includeMaster for a
        // positive decode state.
        if (StringDecoder.getDecodeState() > 0)
            ((GameUI) gameUi).printTargetINfo((Vector) infoVector, includeMaster);
    }

    public static String guardNonNegativeTag3() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e4\u06df\u06e6" : null;
    }

    public static void saveStoreInfo(Object storeInfo) throws Exception {
        // Saves the store info only for a positive decode state; exceptions from save reach the
        // caller.
        if (StringDecoder.getDecodeState() > 0)
            ((StoreInfo) storeInfo).save();
    }

    public static void sendUserCenterUrl(Object netSend) {
        // Sends the user centre URL packet only for a negative state code.
        if (GuardedFieldReader.getStateCode() < 0)
            ((NetSend) netSend).sendUserCenterURL();
    }

    public static PackageBox getPersonalPackage(Object param) {
        // getGuardLevel is -1, so the early null never happens and personalPackage is always
        // returned.
        if (getGuardLevel() > 0)
            return null;
        return ((Param) param).personalPackage;
    }

    public static int getMTime(Object role) {
        // intMTime of the role for an access state of zero or more.
        if (GuardedAccess.getAccessState() < 0)
            return 0;
        return ((ORole) role).intMTime;
    }

    public static String[] getFunctionStrings(Object menuUi) {
        // Returns the menu's strsFunction array for an access state of zero or more.
        if (GuardedAccess.getAccessState() < 0)
            return null;
        return ((MenuUI) menuUi).strsFunction;
    }

    public static String getSuitInfo(Object packageObject) {
        // strSuitInfo of the package object for a decode state of zero or more.
        if (StringDecoder.getDecodeState() < 0)
            return null;
        return ((PackageObject) packageObject).strSuitInfo;
    }

    public static String guardTagLow1() {
        // Always returns the literal.
        return getGuardLevel() <= 0 ? "\u06e2\u06e4\u06e5" : null;
    }

    public static Hashtable getNpcBarPackTable(Object param) {
        // Returns the Param's hNpcBarPackTable for an access state of zero or more; skillTable
        // further down forwards here.
        if (GuardedAccess.getAccessState() < 0)
            return null;
        return ((Param) param).hNpcBarPackTable;
    }

    public static short getAttributeValue(Object gameUi, byte id, Object attrs, Object values) {
        // attrs must be a byte array and values a short array; both pass unchanged to
        // GameUI.getAttributeValue.
        if (GuardedAccess.getAccessState() < 0)
            return 0;
        return ((GameUI) gameUi).getAttributeValue(id, (byte[]) attrs, (short[]) values);
    }

    public static short getHeadAnuId(Object remote) {
        // shtHeadAnuId of the player only for a negative state code.
        if (GuardedFieldReader.getStateCode() >= 0)
            return 0;
        return ((ORPlayer) remote).shtHeadAnuId;
    }

    public static byte getSelectSize(Object gameUi, byte fullSize) {
        // getGuardLevel is -1, so the early 0 never happens and GameUI.getSelectSize is always
        // consulted.
        if (getGuardLevel() > 0)
            return 0;
        return ((GameUI) gameUi).getSelectSize(fullSize);
    }

    public static String guardTagLowest1() {
        // Always returns the literal.
        return getGuardLevel() < 0 ? "\u06e3\u06e6\u06e5" : null;
    }

    public static String getStrName(Object collection) {
        // Always reads the collection's strName.
        if (getGuardLevel() > 0)
            return null;
        return ((CollectionObject) collection).strName;
    }

    public static String fieldStateTag1() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e0\u06e0\u06e0" : null;
    }

    public static short getHeadwearAnuId(Object remote) {
        // shtHeadwearAnuID of the player unless the state code is positive.
        if (GuardedFieldReader.getStateCode() > 0)
            return 0;
        return ((ORPlayer) remote).shtHeadwearAnuID;
    }

    public static short getOneMenuMove(Object dialogUi) {
        // shtOneMenuMove of the two-part dialog unless the state code is positive.
        if (GuardedFieldReader.getStateCode() > 0)
            return 0;
        return ((TwoDialogUI) dialogUi).shtOneMenuMove;
    }

    public static void exitGame(Object midlet) {
        // Calls CMidlet.exitGame unless the state code is positive.
        if (GuardedFieldReader.getStateCode() > 0)
            return;
        ((CMidlet) midlet).exitGame();
    }

    public static void sendShopAmendMoney(Object netSend, byte fieldType, int most, int leastSF) {
        // fieldType, most and leastSF go to NetSend.sendShop_AmendMoney for a positive decode
        // state.
        if (StringDecoder.getDecodeState() > 0)
            ((NetSend) netSend).sendShop_AmendMoney(fieldType, most, leastSF);
    }

    public static String fieldStateTag2() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e5\u06e8\u06e8" : null;
    }

    public static String fieldStateTag3() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e3\u06df\u06e0" : null;
    }

    public static String decoderPositiveTag3() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e6\u06e5\u06e3" : null;
    }

    public static String decoderPositiveTag4() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e0\u06e4" : null;
    }

    public static short getEvent(Object me) {
        // The early return needs getGuardLevel >= 0, which -1 never meets, so shtEvent is always
        // read.
        if (getGuardLevel() >= 0)
            return 0;
        return ((ORPMe) me).shtEvent;
    }

    public static short fontHeight() {
        // Returns the static Pram.FONT_HEIGHT only for a strictly positive access state.
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return Pram.FONT_HEIGHT;
    }

    public static byte getMoveType(Object menuUi) {
        // bytMoveType of the menu only for a strictly positive access state.
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return ((MenuUI) menuUi).bytMoveType;
    }

    public static String fieldStateTag4() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e6\u06df\u06e3" : null;
    }

    public static boolean isDifferencePro(Object param) {
        // DifferencePro of the Param only for a positive decode state.
        if (StringDecoder.getDecodeState() > 0)
            return ((Param) param).DifferencePro;
        return false;
    }

    public static PackageObject readNpcDepot(Object netParse, Object dataInputStream) throws IOException {
        // Reads one NPC depot item from the stream for a positive access state; an IOException
        // reaches the caller.
        if (GuardedAccess.getAccessState() > 0)
            return ((NetParse) netParse).readNpcDepotData((DataInputStream) dataInputStream);
        return null;
    }

    public static String guardTagLow2() {
        // Always returns the literal.
        return getGuardLevel() < 0 ? "\u06e3\u06e5\u06df" : null;
    }

    public static byte getColumn(Object map) {
        // bytColumn of the map for an access state of zero or more.
        if (GuardedAccess.getAccessState() >= 0)
            return ((Map) map).bytColumn;
        return 0;
    }

    public static String fieldStateTag5() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e0\u06e8\u06e5" : null;
    }

    public static String fieldStateTag6() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e6\u06e2\u06e8" : null;
    }

    public static TwoDialogUI getTwodialog(Object landUi) {
        // Returns the land screen's twodialog for an access state of zero or more.
        if (GuardedAccess.getAccessState() < 0)
            return null;
        return ((LandUI) landUi).twodialog;
    }

    public static boolean isHaveOutJump(Object map) {
        // Always reads blnHaveOutJump, since -1 is not above 0.
        if (getGuardLevel() > 0)
            return false;
        return ((Map) map).blnHaveOutJump;
    }

    public static String guardTagLowest2() {
        // Always returns the literal.
        return getGuardLevel() < 0 ? "\u06e0\u06e2\u06e4" : null;
    }

    public static void cleanMap(Object map) {
        // Clears the map unless the decode state is negative.
        if (StringDecoder.getDecodeState() < 0)
            return;
        ((Map) map).clean();
    }

    public static byte[] getMapBuf() {
        // Returns the static DrawCarmck.m_mapBuf for a state code of zero or less.
        return GuardedFieldReader.getStateCode() <= 0 ? DrawCarmck.m_mapBuf : null;
    }

    public static String decoderTag5() {
        return GuardedAccess.getAccessState() > 0 ? "\u06e5\u06e2\u06e0" : null;
    }

    public static String decoderTag6() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e4\u06e0\u06e7" : null;
    }

    public static String decoderTag7() {
        return GuardedAccess.getAccessState() > 0 ? "\u06e5\u06e0\u06e4" : null;
    }

    public static String[] getMonsterType() {
        // Returns the static Macro.MONSTER_TYPE array for a state code of zero or less.
        return GuardedFieldReader.getStateCode() <= 0 ? Macro.MONSTER_TYPE : null;
    }

    public static String fieldStateTag7() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e6\u06e7\u06e8" : null;
    }

    public static int getLength(Object stringBuffer) {
        // StringBuffer.length, or 0 for a negative decode state.
        if (StringDecoder.getDecodeState() < 0)
            return 0;
        return ((StringBuffer) stringBuffer).length();
    }

    public static String fieldStateTag8() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e4\u06e4\u06e5" : null;
    }

    public static byte getChatMasterListIndexOne() {
        // Reads the static MenuUI.bytChatMasterListIndexOne only for a positive access state.
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return MenuUI.bytChatMasterListIndexOne;
    }

    public static ORole getSelectRole(Object param) {
        // Returns the Param's oSelectRole for a decode state of zero or more; getRoleIdOf forwards
        // here.
        if (StringDecoder.getDecodeState() < 0)
            return null;
        return ((Param) param).oSelectRole;
    }

    public static String guardTagLowest3() {
        // Always returns the literal.
        return getGuardLevel() < 0 ? "\u06e7\u06e7\u06e0" : null;
    }

    public static String fieldStateTag9() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e4\u06e6\u06e2" : null;
    }

    public static int indexOf(Object string, Object value, int offset) {
        // String.indexOf from offset gives -1 when value is absent. A non-positive access state
        // gives 0, the same as a match at the very start.
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return ((String) string).indexOf((String) value, offset);
    }

    public static String decoderTag8() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e3\u06e6\u06df" : null;
    }

    public static String[][] getDeBuff(Object role) {
        // Returns the role's strsDeBuff table for a decode state of zero or more.
        if (StringDecoder.getDecodeState() < 0)
            return null;
        return ((ORole) role).strsDeBuff;
    }

    public static void delUIbase(Object gameControl, int handle) {
        // Passes handle to GameControl.delUIbase only for a positive access state. sendAction,
        // setState and removeDialog further down all come through here.
        if (GuardedAccess.getAccessState() > 0)
            ((GameControl) gameControl).delUIbase(handle);
    }

    public static void sendMarry(Object netSend, int originId, int npcId, byte sendMenuId, byte intSendMenuId) {
        // Always sends the marriage packet with the four values in order, since getGuardLevel is
        // -1.
        if (getGuardLevel() < 0)
            ((NetSend) netSend).sendMarry(originId, npcId, sendMenuId, intSendMenuId);
    }

    public static byte getActive(Object skill) {
        // byteActive of the skill unless the state code is positive.
        if (GuardedFieldReader.getStateCode() > 0)
            return 0;
        return ((SkillObject) skill).byteActive;
    }

    public static Object nextElement(Object enumeration) {
        // The null return needs getGuardLevel >= 0, never met, so nextElement always runs; it
        // throws NoSuchElementException once the enumeration is used up.
        if (getGuardLevel() >= 0)
            return null;
        return ((Enumeration) enumeration).nextElement();
    }

    public static void initOptionList(Object menuUi, Object tmpOptionList, int optionCount, int childCount) {
        // tmpOptionList must be a Vector; the counts pass unchanged to MenuUI.initOptionList for a
        // negative state code.
        if (GuardedFieldReader.getStateCode() < 0)
            ((MenuUI) menuUi).initOptionList((Vector) tmpOptionList, optionCount, childCount);
    }

    public static void drawShadowString(Object text, int frontColor, int shadowColor, int px, int py, int hMode) {
        // Always draws the shadowed text, since getGuardLevel is -1.
        if (getGuardLevel() < 0)
            DrawBase.drawShadowString((String) text, frontColor, shadowColor, px, py, hMode);
    }

    public static String fieldStateTag10() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e1\u06e8\u06e2" : null;
    }

    public static String decoderTag9() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06e8\u06e2\u06e4" : null;
    }

    public static HandleUI getHandleUI() {
        // Returns the HandleUI singleton for a decode state of zero or more.
        if (StringDecoder.getDecodeState() < 0)
            return null;
        return HandleUI.getInstance();
    }

    public static String guardTagLow3() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06df\u06e3\u06e0" : null;
    }

    public static boolean isPointerDragged(Object dCanvas, int pointerX, int pointerY, int pointerWidth, int pointerHeight) {
        // Asks DCanvas.IsPointerDragged about the rectangle only for a negative state code.
        // isDisabled further down passes the whole screen here.
        if (GuardedFieldReader.getStateCode() >= 0)
            return false;
        return ((DCanvas) dCanvas).IsPointerDragged(pointerX, pointerY, pointerWidth, pointerHeight);
    }

    public static void setPopupShow(Object popupDialog, boolean show) {
        // Shows or hides the popup unless the decode state is negative.
        if (StringDecoder.getDecodeState() < 0)
            return;
        ((PopupDialog) popupDialog).setShow(show);
    }

    public static String fieldStateTag11() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06df\u06e6\u06e1" : null;
    }

    public static StringBuffer appendInt(Object stringBuffer, int value) {
        // StringBuffer.append returns the same buffer, so the result can be chained; a negative
        // access state gives null instead.
        if (GuardedAccess.getAccessState() < 0)
            return null;
        return ((StringBuffer) stringBuffer).append(value);
    }

    public static String guardTagLow4() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e4\u06e6\u06e0" : null;
    }

    public static short getPetAnuId(Object remote) {
        // shtPetAnuId of the player only for a positive access state.
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return ((ORPlayer) remote).shtPetAnuId;
    }

    public static int getChatRelation(Object menuUi) {
        // getGuardLevel is -1, so bytChatRelation is always read and widened from byte to int.
        if (getGuardLevel() >= 0)
            return 0;
        return ((MenuUI) menuUi).bytChatRelation;
    }

    public static String decoderTag10() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06e6\u06e0\u06e7" : null;
    }



    /**
     * getClientState is -1, so the Param's partner is always returned.
     */
    public static ORPlayer getPartner(Object obj) { return getClientState() <= 0 ? ((Param) obj).partner : null; }
    /**
     * o is cast to String and goes with b to GameUI.setNextMenu for a positive access state.
     */
    public static void callSetNextMenu(Object obj, byte b, Object o) { if (GuardedAccess.getAccessState() > 0) ((GameUI) obj).setNextMenu(b, (String) o); }

    public static String getTextOneB() { return GuardedFieldReader.getStateCode() < 0 ? "\u06e8\u06e8\u06e8" : null; }
    /**
     * Returns GameUI.getBytes(i) for a state code of zero or less; computeLevel further down
     * forwards here.
     */
    public static byte[] getBytesFrom(Object obj, int i) { return GuardedFieldReader.getStateCode() <= 0 ? ((GameUI) obj).getBytes(i) : null; }
    public static String getTextTwoB() { return GuardedAccess.getAccessState() >= 0 ? "\u06df\u06e3\u06e4" : null; }
    public static String getTextThreeB() { return StringDecoder.getDecodeState() > 0 ? "\u06e8\u06e0\u06e8" : null; }
    /**
     * Calls LoadingUI.timeOutRetryConn for a state code of zero or less.
     */
    public static void timeOutRetry(Object obj) { if (GuardedFieldReader.getStateCode() <= 0) ((LoadingUI) obj).timeOutRetryConn(); }
    /**
     * intReliveMp of the GameUI for a negative state code.
     */
    public static int getReliveMp(Object obj) { return GuardedFieldReader.getStateCode() < 0 ? ((GameUI) obj).intReliveMp : 0; }

    public static String getTextFourB() { return GuardedAccess.getAccessState() >= 0 ? "\u06e6\u06e1" : null; }
    /**
     * Always passes key i to GameUI.doKey, since getClientState is -1.
     */
    public static void doKey(Object obj, int i) { if (getClientState() <= 0) ((GameUI) obj).doKey(i); }
    /**
     * Always returns the literal.
     */
    public static String getTextFiveB() { return getClientState() < 0 ? "\u06e2\u06e8\u06e6" : null; }
    /**
     * shtStaminaMax of the package object for an access state of zero or more.
     */
    public static short getStaminaMax(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((PackageObject) obj).shtStaminaMax : 0; }
    /**
     * Always reads the menu's bytTaskTempRoll.
     */
    public static byte getTaskTempRoll(Object obj) { return getClientState() < 0 ? ((MenuUI) obj).bytTaskTempRoll : 0; }

    public static String getTextSixB() { return GuardedFieldReader.getStateCode() < 0 ? "\u06df\u06e8\u06e5" : null; }
    public static String getTextSevenB() { return GuardedAccess.getAccessState() > 0 ? "\u06e0\u06e8\u06e6" : null; }
    /**
     * Calls NetManager.delSendData for an access state of zero or more.
     */
    public static void delSendData(Object obj) { if (GuardedAccess.getAccessState() >= 0) ((NetManager) obj).delSendData(); }
    /**
     * o must be a DataInputStream; exceptions from StoreInfo.deserialize reach the caller.
     */
    public static void deserializeInfo(Object obj, Object o) throws Exception { if (GuardedFieldReader.getStateCode() <= 0) ((StoreInfo) obj).deserialize((DataInputStream) o); }
    /**
     * Starts NetManager.autoReConnect for a decode state of zero or more.
     */
    public static void autoReconnect(Object obj) { if (StringDecoder.getDecodeState() >= 0) ((NetManager) obj).autoReConnect(); }

    /**
     * getClientState is -1, so Store.safeDeleteRecordStore always runs for the name in obj;
     * exceptions reach the caller.
     */
    public static void safeDeleteStore(Object obj) throws Exception { if (getClientState() <= 0) Store.safeDeleteRecordStore((String) obj); }
    /**
     * blnColorInfo of the Param for a state code of zero or less.
     */
    public static boolean getColorInfo(Object obj) { return GuardedFieldReader.getStateCode() <= 0 ? ((Param) obj).blnColorInfo : false; }
    /**
     * Reads the static Macro.bytMaxChatNote only for a positive access state.
     */
    public static byte getMaxChatNote() { return GuardedAccess.getAccessState() > 0 ? Macro.bytMaxChatNote : 0; }
    public static String getTextEightB() { return GuardedAccess.getAccessState() > 0 ? "\u06e0\u06e1\u06e3" : null; }
    /**
     * Always returns the literal.
     */
    public static String getTextNineB() { return getClientState() < 0 ? "\u06e0\u06e6\u06e3" : null; }
    public static String getTextTenB() { return GuardedAccess.getAccessState() > 0 ? "\u06e5\u06e5\u06e8" : null; }

    public static String getTextElevenB() { return StringDecoder.getDecodeState() >= 0 ? "\u06e5\u06e1\u06e2" : null; }
    /**
     * Always passes o, cast to a short array, to ImageManager.addNpcImage.
     */
    public static void addNpcImage(Object obj, Object o) { if (getClientState() < 0) ((ImageManager) obj).addNpcImage((short[]) o); }
    public static byte getShopBag(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((Param) obj).bytShopBag : 0; }
    /**
     * Always returns the literal.
     */
    public static String getTextTwelveB() { return getClientState() < 0 ? "\u06e2\u06e4\u06e7" : null; }
    /**
     * PARTNER_COPYID of the Param for an access state of zero or more.
     */
    public static int getPartnerCopyId(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((Param) obj).PARTNER_COPYID : 0; }

    /**
     * Reads the static StringManager.totalPage for an access state of zero or more.
     */
    public static int getTotalPage() { return GuardedAccess.getAccessState() >= 0 ? StringManager.totalPage : 0; }
    public static String getTextThirteenB() { return GuardedFieldReader.getStateCode() <= 0 ? "\u06e1\u06df\u06e0" : null; }
    public static String getTextFourteenB() { return StringDecoder.getDecodeState() >= 0 ? "\u06e0\u06e0\u06e8" : null; }
    /**
     * Returns the FormDes singleton only for a positive access state.
     */
    public static FormDes getFormDes() { return GuardedAccess.getAccessState() > 0 ? FormDes.getInstance() : null; }
    public static byte getSelectType(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((Param) obj).bytSelectType : 0; }

    /**
     * Always returns the literal.
     */
    public static String getTextFifteenB() { return getClientState() <= 0 ? "\u06e8\u06e1\u06e0" : null; }
    public static String getTextSixteenB() { return GuardedAccess.getAccessState() >= 0 ? "\u06e1\u06e6\u06e6" : null; }
    public static int[] getDealRgbColor(Object obj) { return GuardedFieldReader.getStateCode() <= 0 ? ((Param) obj).intsDealRgbColor : null; }

    public static String getTextSeventeenB() { return StringDecoder.getDecodeState() > 0 ? "\u06e5\u06e7\u06e3" : null; }
    /**
     * Always returns the role's vTask vector.
     */
    public static Vector getTask(Object obj) { return getClientState() <= 0 ? ((ORole) obj).vTask : null; }
    public static String[] getServerUiServerState() { return GuardedAccess.getAccessState() > 0 ? IDefines.SERVER_UI_SERVER_SATATE : null; }

    /**
     * Always reads the static ScrollText.arrowhead_width.
     */
    public static byte getArrowheadWidth() { return getClientState() <= 0 ? ScrollText.arrowhead_width : 0; }
    public static int getCharacterWidth(Object obj) { return StringDecoder.getDecodeState() > 0 ? ((TabStyle) obj).characterWidth : 0; }
    public static short[] getGridTableRowPercent() { return StringDecoder.getDecodeState() > 0 ? IDefines.ACCOUNT_GRIDTABLE_ROW_PERCENT : null; }
    /**
     * o must be a Vector; it goes with b to MenuUI.setRoleList for a positive access state.
     */
    public static void setRoleList(Object obj, byte b, Object o) { if (GuardedAccess.getAccessState() > 0) ((MenuUI) obj).setRoleList(b, (Vector) o); }
    public static String getTextEighteenB() { return GuardedAccess.getAccessState() > 0 ? "\u06e2\u06e1\u06e5" : null; }

    public static String getTextNineteenB() { return GuardedAccess.getAccessState() >= 0 ? "\u06e1\u06e2\u06e8" : null; }
    /**
     * Returns PackageBox.getShowH for a decode state of zero or more.
     */
    public static int getShowH(Object obj) { return StringDecoder.getDecodeState() >= 0 ? ((PackageBox) obj).getShowH() : 0; }
    public static short getAnimationFrameMax(Object obj) { return GuardedFieldReader.getStateCode() < 0 ? ((SkillObject) obj).shtAnimationFrameMax : 0; }

    public static String getTextTwentyB() { return GuardedFieldReader.getStateCode() <= 0 ? "\u06e5\u06e3\u06e0" : null; }
    public static String getTextTwentyOneB() { return GuardedFieldReader.getStateCode() <= 0 ? "\u06e6\u06e0\u06e3" : null; }
    /**
     * Returns the static HandleUI.handle for a negative state code; currentInstance further down
     * forwards here.
     */
    public static HandleUI getHandle() { return GuardedFieldReader.getStateCode() < 0 ? HandleUI.handle : null; }
    /**
     * Calls rsClose on the Store.Listener for a state code of zero or less.
     */
    public static void rsClose(Object obj) { if (GuardedFieldReader.getStateCode() <= 0) ((Store.Listener) obj).rsClose(); }

    public static String getTextTwentyTwoB() { return StringDecoder.getDecodeState() > 0 ? "\u06e6\u06e4\u06e0" : null; }
    public static String getTextTwentyThreeB() { return GuardedFieldReader.getStateCode() < 0 ? "\u06e1\u06e6" : null; }
    public static String getTextTwentyFourB() { return StringDecoder.getDecodeState() >= 0 ? "\u06e5\u06e2\u06e2" : null; }
    /**
     * Returns DCanvas.getKeyRelease for a negative state code.
     */
    public static int getKeyRelease(Object obj) { return GuardedFieldReader.getStateCode() < 0 ? ((DCanvas) obj).getKeyRelease() : 0; }
    /**
     * Returns the static NetManager.output stream for an access state of zero or more.
     */
    public static DataOutputStream getOutput() { return GuardedAccess.getAccessState() >= 0 ? NetManager.output : null; }

    /**
     * Always creates the PNG sprite through ImageManager.CreatSpritePng, since getClientState is
     * -1; obj must be a String.
     */
    public static QSpritePng createSpritePng(int i, Object obj) { return getClientState() <= 0 ? ImageManager.CreatSpritePng(i, (String) obj) : null; }
    public static short getImmobilityTime(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((ORPMe) obj).shtImmobilityTime : 0; }
    /**
     * Always reads blnPassivity of the skill.
     */
    public static boolean isPassivity(Object obj) { return getClientState() <= 0 ? ((SkillObject) obj).blnPassivity : false; }
    /**
     * Sets the canvas's net-load flag only for a positive decode state. setStatus, setNpcBusy and
     * applyMenuView further down all forward here.
     */
    public static void setNetLoad(Object obj, boolean b) { if (StringDecoder.getDecodeState() > 0) ((DCanvas) obj).setNetLoad(b); }
    /**
     * Runtime.totalMemory reports the current heap size in bytes.
     */
    public static long getTotalMemory(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((Runtime) obj).totalMemory() : 0; }

    public static String[] getMasterUiRelationT() { return GuardedFieldReader.getStateCode() < 0 ? IDefines.MASTER_UI_RELATION_T : null; }
    /**
     * The single-argument logIn that show, sendFrame and the other debug aliases further down all
     * use. o must be a String.
     */
    public static void logIn(Object obj, Object o) { if (StringDecoder.getDecodeState() >= 0) ((DebugFrame) obj).logIn((String) o); }
    /**
     * Moves the role to tile (x, y) only for a positive decode state.
     */
    public static void setTileXY(Object obj, byte x, byte y) { if (StringDecoder.getDecodeState() > 0) ((ORole) obj).setTileXY(x, y); }
    /**
     * Returns the Param's htRoleMonster for a state code of zero or less; getMonsterTable and
     * monsterMapOf forward here.
     */
    public static Hashtable getRoleMonster(Object obj) { return GuardedFieldReader.getStateCode() <= 0 ? ((Param) obj).htRoleMonster : null; }

    /**
     * Passes the three values to ORPlayer.getSkill_Anim_Id for a negative state code.
     */
    public static int getSkillAnimId(Object obj, int skillAnimId, int direction, boolean multi) { return GuardedFieldReader.getStateCode() < 0 ? ((ORPlayer) obj).getSkill_Anim_Id(skillAnimId, direction, multi) : 0; }
    public static String getTextTwentyFiveB() { return GuardedFieldReader.getStateCode() < 0 ? "\u06e3\u06e4\u06e7" : null; }
    public static Box getSelectBox(Object obj) { return StringDecoder.getDecodeState() >= 0 ? ((Param) obj).bSelectBox : null; }
    /**
     * Always returns the Param's intsChatColor array.
     */
    public static int[] getChatColor(Object obj) { return getClientState() < 0 ? ((Param) obj).intsChatColor : null; }

    public static byte getTempStep(Object obj) { return GuardedAccess.getAccessState() > 0 ? ((MenuUI) obj).bytTempStep : 0; }
    public static int[] getPetSkill() { return StringDecoder.getDecodeState() >= 0 ? Macro.petskill : null; }
    public static boolean isSelectHttp() { return StringDecoder.getDecodeState() >= 0 ? Rms.blnSelectHttp : false; }
    /**
     * Sets the Intensify id only for a positive access state.
     */
    public static void setIntensifyId(Object obj, byte b) { if (GuardedAccess.getAccessState() > 0) ((Intensify) obj).setIntensifyId(b); }
    public static PackageBox getInlayHole(Object obj) { return StringDecoder.getDecodeState() >= 0 ? ((MenuUI) obj).inlayHole : null; }

    public static String[] getTitleFont(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((LayoutStyle) obj).TitleFont : null; }
    /**
     * text must be a String; it goes with type and state to LandUI.setTwoDialog for a negative
     * state code.
     */
    public static void setTwoDialog(Object obj, Object text, byte type, byte state) { if (GuardedFieldReader.getStateCode() < 0) ((LandUI) obj).setTwoDialog((String) text, type, state); }
    public static String getTextTwentySixB() { return GuardedFieldReader.getStateCode() <= 0 ? "\u06e6\u06e7\u06e4" : null; }
    public static Hashtable getBox(Object obj) { return GuardedFieldReader.getStateCode() < 0 ? ((Param) obj).htBox : null; }
    /**
     * Reads the static Param.Fee_Trans_Id only for a positive decode state; getPartnerName further
     * down returns this value.
     */
    public static String getFeeTransId() { return StringDecoder.getDecodeState() > 0 ? Param.Fee_Trans_Id : null; }
    public static String getTextTwentySeven() { return GuardedFieldReader.getStateCode() < 0 ? "\u06e3\u06e7\u06e5" : null; }



    public static byte getLandState(Object landUI) {
        // landState of the land screen only for a negative state code.
        if (GuardedFieldReader.getStateCode() < 0) return ((LandUI)landUI).landState;
        return 0;
    }
    
    public static void clearDialogs(Object dialogUI) {
        // Calls DialogUI.clearTwoDialog for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) ((DialogUI)dialogUI).clearTwoDialog();
    }
    
    public static void reloadMainMenu(Object gameControl) {
        // getCurrentState is -1, so GameControl.setReLoadMainMenu always runs.
        if (getCurrentState() <= 0) ((GameControl)gameControl).setReLoadMainMenu();
    }
    
    public static String getText1() {
        if (GuardedFieldReader.getStateCode() <= 0) return "\u06df";
        return null;
    }
    
    public static String getText2() {
        // Always returns the literal.
        if (getCurrentState() < 0) return "\u06e4\u06e3\u06e8";
        return null;
    }
    
    public static String getReliveName(Object gameUI) {
        // Always reads the GameUI's strReliveName.
        if (getCurrentState() <= 0) return ((GameUI)gameUI).strReliveName;
        return null;
    }
    
    public static String getText3() {
        if (StringDecoder.getDecodeLevel() >= 0) return "\u06e7\u06e3\u06e1";
        return null;
    }
    
    public static Hashtable getPackagePet(Object orole) {
        // Returns the role's hPackagePet table for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) return ((ORole)orole).hPackagePet;
        return null;
    }
    
    public static int getHP(Object orole) {
        // intHP of the role for an access level of zero or more.
        if (GuardedAccess.getAccessLevel() >= 0) return ((ORole)orole).intHP;
        return 0;
    }
    
    public static String getText4() {
        // Always returns the literal.
        if (getCurrentState() <= 0) return "\u06e2\u06e2\u06df";
        return null;
    }
    
    public static boolean isMapExist(Object gameUI, byte mapX, byte mapY) {
        // Asks GameUI.isMapExist about (mapX, mapY) only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) return ((GameUI)gameUI).isMapExist(mapX, mapY);
        return false;
    }
    
    public static String getText5() {
        if (GuardedFieldReader.getStateCode() < 0) return "\u06e3\u06e7\u06e1";
        return null;
    }
    
    public static String[] getMenuTalkStrings() {
        if (GuardedAccess.getAccessLevel() >= 0) return Pram.STRING_MENU_TALK;
        return null;
    }
    
    public static void clearPet(Object pet) {
        // Calls Pet.clear for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) ((Pet)pet).clear();
    }
    
    public static boolean isTaskOK(Object orole) {
        // Always reads blnTaskOK, since getCurrentState is -1.
        if (getCurrentState() < 0) return ((ORole)orole).blnTaskOK;
        return false;
    }
    
    public static byte getNowIndex(Object intensify) {
        // Always reads the Intensify's bytNowIndex.
        if (getCurrentState() < 0) return ((Intensify)intensify).bytNowIndex;
        return 0;
    }
    
    public static Font getDebugFont() {
        // Returns the static DebugFrame.font for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) return DebugFrame.font;
        return null;
    }
    
    public static short getEquipId(Object orPlayer) {
        if (StringDecoder.getDecodeLevel() >= 0) return ((ORPlayer)orPlayer).shtEquipId;
        return 0;
    }
    
    public static String getText6() {
        if (GuardedAccess.getAccessLevel() > 0) return "\u06df\u06e5\u06e1";
        return null;
    }
    
    public static byte getUserType(Object skillObject) {
        // bytUserType of the skill only for a positive decode level.
        if (StringDecoder.getDecodeLevel() > 0) return ((SkillObject)skillObject).bytUserType;
        return 0;
    }
    
    public static boolean isTouchEvent(Object dCanvas) {
        // blsTouchEvent of the canvas only for a positive decode level.
        if (StringDecoder.getDecodeLevel() > 0) return ((DCanvas)dCanvas).blsTouchEvent;
        return false;
    }
    
    public static void initLoadingUI(Object loadingUI) {
        // Runs LoadingUI.init only for a positive decode level.
        if (StringDecoder.getDecodeLevel() > 0) ((LoadingUI)loadingUI).init();
    }
    
    public static boolean checkRoleTask(Object orole, byte taskId) {
        // getCurrentState is -1, so ORole.checkTask always runs for taskId.
        if (getCurrentState() <= 0) return ((ORole)orole).checkTask(taskId);
        return false;
    }
    
    public static String getText7() {
        if (GuardedFieldReader.getStateCode() <= 0) return "\u06e1\u06e5\u06e6";
        return null;
    }
    
    public static byte getBornX(Object map) {
        // bytBornX of the map only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) return ((Map)map).bytBornX;
        return 0;
    }
    
    public static String[] getPartnerUIBase() {
        if (StringDecoder.getDecodeLevel() > 0) return IDefines.PARTNER_UI_BASE;
        return null;
    }
    
    public static void deleteTask(Object task) {
        // Calls Task.delTask only for a positive decode level.
        if (StringDecoder.getDecodeLevel() > 0) ((Task)task).delTask();
    }
    
    public static void initSkillBookMenu(Object menuUI) {
        // Always calls MenuUI.initSkillBookList.
        if (getCurrentState() <= 0) ((MenuUI)menuUI).initSkillBookList();
    }
    
    public static short[] getOptionPlace(Object handleUI) {
        // Always returns the handle screen's shtOptionPlace; getPlaces and getOptionRect further
        // down forward here.
        if (getCurrentState() <= 0) return ((HandleUI)handleUI).shtOptionPlace;
        return null;
    }
    
    public static String getText8() {
        // Always returns the literal.
        if (getCurrentState() < 0) return "\u06e3\u06e2\u06e1";
        return null;
    }
    
    public static int getUserId(Object orole) {
        // Always reads the role's intUserId. The six role-id aliases further down all come through
        // here.
        if (getCurrentState() <= 0) return ((ORole)orole).intUserId;
        return 0;
    }
    
    public static String getChatStr(Object formDes) {
        // chatstr of the FormDes for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) return ((FormDes)formDes).chatstr;
        return null;
    }
    
    public static String getText9() {
        if (GuardedAccess.getAccessLevel() >= 0) return "\u06e7\u06e8\u06e4";
        return null;
    }
    
    public static void showEquipDialog(Object dialogUI) {
        // getCurrentState is -1, so DialogUI.setEquipDialog always runs.
        if (getCurrentState() < 0) ((DialogUI)dialogUI).setEquipDialog();
    }
    
    public static boolean callLevelFunction(Object resPool, byte type, Object role, Object values, int count) {
        // role is cast to ORole and values to a short array; returns
        // ResPoolLevelFunction.LevelFunction_append's answer for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) return ((ResPoolLevelFunction)resPool).LevelFunction_append(type, (ORole)role, (short[])values, count);
        return false;
    }
    
    public static int[] getMenuSoftButtonExpandColor() {
        if (GuardedAccess.getAccessLevel() > 0) return IDefines.MENU_SOFTBUTTON_EXPAND_COLOR;
        return null;
    }
    
    public static String getText10() {
        if (GuardedAccess.getAccessLevel() >= 0) return "\u06df\u06e6\u06e0";
        return null;
    }
    
    public static String getText11() {
        // Always returns the literal.
        if (getCurrentState() < 0) return "\u06df\u06e8\u06df";
        return null;
    }
    
    public static int getMoveBuffIndex(Object gameUI, byte type) {
        // Returns GameUI.moveBuffIndex(type) for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) return ((GameUI)gameUI).moveBuffIndex(type);
        return 0;
    }
    
    public static Image getImgDead(Object param) {
        // Always returns the Param's imgDead image.
        if (getCurrentState() < 0) return ((Param)param).imgDead;
        return null;
    }
    
    public static int getAnimation(Object qSprite) {
        // Returns the sprite's current animation only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) return ((QSprite)qSprite).getAnimation();
        return 0;
    }
    
    public static boolean isDealMyLock(Object dialogUI) {
        // dealIsMyLock of the dialog for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) return ((DialogUI)dialogUI).dealIsMyLock;
        return false;
    }
    
    public static String getText12() {
        if (GuardedFieldReader.getStateCode() <= 0) return "\u06df\u06e7\u06e5";
        return null;
    }
    
    public static void cleanRoleMagic(Object orole) {
        // Calls ORole.cleanMagic for a state code of zero or less; cleanAllMagicIfDecoded calls
        // cleanAllMagic instead.
        if (GuardedFieldReader.getStateCode() <= 0) ((ORole)orole).cleanMagic();
    }
    
    public static void applyPointerLRKey(Object dCanvas, int x, int y) {
        // Always passes (x, y) to DCanvas.setPointerLRkey.
        if (getCurrentState() <= 0) ((DCanvas)dCanvas).setPointerLRkey(x, y);
    }
    
    public static byte getChatTeam2NumIndex(Object menuUI) {
        if (GuardedFieldReader.getStateCode() <= 0) return ((MenuUI)menuUI).bytChatTeam2NumIndex;
        return 0;
    }
    
    public static short getPetX() {
        // Reads the static Macro.pet_x only for a positive decode level.
        if (StringDecoder.getDecodeLevel() > 0) return Macro.pet_x;
        return 0;
    }
    
    public static void connectClient(Object landUI) {
        // Calls LandUI.initClientConnect for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) ((LandUI)landUI).initClientConnect();
    }
    
    public static short getSpoolrTH(Object spoolr) {
        if (GuardedAccess.getAccessLevel() > 0) return ((Spoolr)spoolr).shtSpoolrTH;
        return 0;
    }
    
    public static void runMapLogic(Object map, int tick) {
        // Runs one Map.logic step with tick for an access level of zero or more.
        if (GuardedAccess.getAccessLevel() >= 0) ((Map)map).logic(tick);
    }
    
    public static String getText13() {
        // Always returns the literal.
        if (getCurrentState() < 0) return "\u06e5\u06e4\u06e3";
        return null;
    }
    
    // XORs each value in the range with the key and returns the resulting characters
    public static String buildString(short[] values, int offset, int length, int key) {
        // The output is exactly length chars, so a negative length throws
        // NegativeArraySizeException.
        char[] chars = new char[length];
        // Each short is XORed with key and kept as its low 16 bits: value 0x0041 with key 0x0003
        // gives char 0x0042. offset + length must not run past the end of values.
        for (int index = 0; index < length; index++) chars[index] = (char)((char)(values[offset + index] ^ key));
        return new String(chars);
    }
    
    public static int getFireRecovery(Object orpMe) {
        // FireRecovery of the player for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) return ((ORPMe)orpMe).FireRecovery;
        return 0;
    }
    
    public static byte getByteValue(Object value) {
        // value must be a Byte; the cast unboxes it, so null throws NullPointerException once the
        // decode level is zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) return (Byte)value;
        return 0;
    }
    
    public static String getText14() {
        if (GuardedFieldReader.getStateCode() <= 0) return "\u06e2\u06e1\u06e4";
        return null;
    }
    
    public static String getText15() {
        if (GuardedAccess.getAccessLevel() >= 0) return "\u06e6\u06e6\u06e6";
        return null;
    }
    
    public static byte getBoxType(Object box) {
        // bytBoxType of the box for an access level of zero or more.
        if (GuardedAccess.getAccessLevel() >= 0) return ((Box)box).bytBoxType;
        return 0;
    }
    
    public static void applySystemKey(Object gameUI, byte key1, byte key2) {
        // Passes key1 and key2 to GameUI.setSystemKey for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) ((GameUI)gameUI).setSystemKey(key1, key2);
    }
    
    public static byte getMenuType(Object menuObject) {
        // bytType of the menu object for a decode level of zero or more; optionType and
        // getOptionKind forward here.
        if (StringDecoder.getDecodeLevel() >= 0) return ((MenuObject)menuObject).bytType;
        return 0;
    }
    
    public static byte[] getMeLevel(Object gameUI) {
        // Returns the GameUI's bytMeLevel array for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) return ((GameUI)gameUI).bytMeLevel;
        return null;
    }
    
    public static int[][] getWorldMapArrowAreaPos() {
        if (GuardedFieldReader.getStateCode() <= 0) return IDefines.GAME_UI_WORLD_MAP_ARROW_AREA_POS;
        return null;
    }
    
    public static String getArmTargetOdds(Object orpMe) {
        // Always returns the player's ArmTargetOdds.
        if (getCurrentState() < 0) return ((ORPMe)orpMe).ArmTargetOdds;
        return null;
    }
    
    public static String getText16() {
        if (StringDecoder.getDecodeLevel() >= 0) return "\u06e0\u06e2\u06e1";
        return null;
    }
    
    public static int[] getRoleAbilityCellColor() {
        if (StringDecoder.getDecodeLevel() >= 0) return IDefines.ROLE_ABILITY_CELL_COLOR;
        return null;
    }
    
    public static String getText17() {
        if (StringDecoder.getDecodeLevel() >= 0) return "\u06e2\u06e5\u06e3";
        return null;
    }
    
    public static void requestMallSee(Object netSend, byte type) {
        // Sends the mall-view request only for a positive decode level.
        if (StringDecoder.getDecodeLevel() > 0) ((NetSend)netSend).sendMallSee(type);
    }
    
    public static int getMX(Object chatContent) {
        // mX of the chat content only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) return ((ChatContent)chatContent).mX;
        return 0;
    }
    
    public static String getText18() {
        if (GuardedFieldReader.getStateCode() <= 0) return "\u06e0\u06e8\u06e8";
        return null;
    }
    
    public static void applyRole(Object landUI, short roleId) {
        // Passes roleId to LandUI.setRole for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) ((LandUI)landUI).setRole(roleId);
    }
    
    public static String getText19() {
        if (GuardedFieldReader.getStateCode() < 0) return "\u06e3\u06e7";
        return null;
    }
    
    public static void applyOcc(Object teamObject, byte occ) {
        // Sets the team member's occ for an access level of zero or more; setTeamRank further down
        // does the same with no gate.
        if (GuardedAccess.getAccessLevel() >= 0) ((TeamObject)teamObject).setOcc(occ);
    }
    
    public static String getText20() {
        if (StringDecoder.getDecodeLevel() >= 0) return "\u06e0\u06e8\u06e2";
        return null;
    }
    
    public static void initUI(Object uiBase) {
        // Calls UIbase.init for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) ((UIbase)uiBase).init();
    }
    
    public static byte[] getDrawKeyIndex(Object dCanvas) {
        // Returns the canvas's bytDrawKeyIndex for an access level of zero or more.
        if (GuardedAccess.getAccessLevel() >= 0) return ((DCanvas)dCanvas).bytDrawKeyIndex;
        return null;
    }
    
    public static byte getLoop(Object skillObject) {
        // Always reads the skill's byteLoop.
        if (getCurrentState() < 0) return ((SkillObject)skillObject).byteLoop;
        return 0;
    }
    
    public static String getText21() {
        // Always returns the literal.
        if (getCurrentState() < 0) return "\u06e1\u06e7\u06e8";
        return null;
    }
    
    public static short getShowLoadY(Object dCanvas) {
        // shtShowLoadY of the canvas only for a positive decode level.
        if (StringDecoder.getDecodeLevel() > 0) return ((DCanvas)dCanvas).shtShowLoadY;
        return 0;
    }
    
    public static short getIcon(Object skillObject) {
        // Always reads the skill's shtIcon; getSkillIcon further down reads the same field without
        // any gate.
        if (getCurrentState() <= 0) return ((SkillObject)skillObject).shtIcon;
        return 0;
    }
    
    public static String getText22() {
        if (GuardedFieldReader.getStateCode() < 0) return "\u06e1\u06df\u06e6";
        return null;
    }
    
    public static byte getMoveMapPointXYCurrent(Object gameUI) {
        // bytMoveMapPointXYCurrent for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) return ((GameUI)gameUI).bytMoveMapPointXYCurrent;
        return 0;
    }
    
    public static byte getDrawRowE(Object map) {
        // bytDrawRowE of the map for a negative state code; getDrawRowS reads the start row behind
        // getStateValue.
        if (GuardedFieldReader.getStateCode() < 0) return ((Map)map).bytDrawRowE;
        return 0;
    }
    
    public static int getDeadAnimation(Object orole, int first, int second) {
        // Always forwards first and second to ORole.getRoleDeadAnimation.
        if (getCurrentState() < 0) return ((ORole)orole).getRoleDeadAnimation(first, second);
        return 0;
    }



    public static void setStall(Object playerObject, Object value) {
        // value is cast to String and set as the stall text for an access level of zero or more.
        if (GuardedAccess.getAccessLevel() >= 0) {
            ORPlayer p = (ORPlayer) playerObject;
            p.setStall((String) value);
        }
    }

    public static void sendShiTuOption(Object network, byte id, int state) {
        // id and state pass to NetSend.sendShiTu_Option for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            NetSend n = (NetSend) network;
            n.sendShiTu_Option(id, state);
        }
    }

    public static boolean checkResNeedReLoad(Object imageManager, Object name) {
        boolean flag = false;
        // getStateLevel is -1, so ImageManager.isResNeedReLoad is always consulted for name.
        if (getStateLevel() < 0) {
            ImageManager im = (ImageManager) imageManager;
            flag = im.isResNeedReLoad((String) name);
        }
        return flag;
    }

    public static String getTextOneC() {
        // Always returns the literal, since getStateLevel is -1.
        if (getStateLevel() < 0) {
            return "\u06df\u06e3\u06e7";
        }
        return null;
    }

    public static String getTextTwoC() {
        if (getStateLevel() < 0) {
            return "\u06df\u06e7\u06e2";
        }
        return null;
    }

    public static byte getFillRectType(Object d) {
        byte result = 0;
        // bytFillRectType of the canvas only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) {
            DCanvas p = (DCanvas) d;
            result = p.bytFillRectType;
        }
        return result;
    }

    public static String getTextThreeC() {
        if (getStateLevel() < 0) {
            return "\u06e5\u06e3\u06e3";
        }
        return null;
    }

    public static ScrollText getScrollText(Object menuUI) {
        ScrollText s = null;
        // Returns the menu's scrolltext for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            MenuUI m = (MenuUI) menuUI;
            s = m.scrolltext;
        }
        return s;
    }

    public static String getTextFourC() {
        if (getStateLevel() < 0) {
            return "\u06e6\u06e2\u06e2";
        }
        return null;
    }

    public static int getPoolType(Object role) {
        int result = 0;
        // intPoolType of the role for an access level of zero or more.
        if (GuardedAccess.getAccessLevel() >= 0) {
            ORole r = (ORole) role;
            result = r.intPoolType;
        }
        return result;
    }

    public static String getTextFiveC() {
        if (getStateLevel() < 0) {
            return "\u06e2\u06e7\u06e3";
        }
        return null;
    }

    public static String getTextSixC() {
        if (GuardedFieldReader.getStateCode() < 0) {
            return "\u06df\u06e6\u06e4";
        }
        return null;
    }

    public static String getTextSevenC() {
        if (StringDecoder.getDecodeLevel() > 0) {
            return "\u06e0\u06e3\u06e2";
        }
        return null;
    }

    public static int getStartX(Object fightValue) {
        int result = 0;
        // startX of the FightValue only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) {
            FightValue e = (FightValue) fightValue;
            result = e.startX;
        }
        return result;
    }

    public static String getTextEightC() {
        if (GuardedAccess.getAccessLevel() > 0) {
            return "\u06e5\u06e6\u06e2";
        }
        return null;
    }

    public static byte getTypeB(Object o) {
        byte result = 0;
        // Reads bytType from a TaskObject for a positive access level; getType reads bytType from
        // a PackageObject instead.
        if (GuardedAccess.getAccessLevel() > 0) {
            TaskObject t = (TaskObject) o;
            result = t.bytType;
        }
        return result;
    }

    public static String getTextNineC() {
        if (StringDecoder.getDecodeLevel() >= 0) {
            return "\u06e0\u06df\u06e8";
        }
        return null;
    }

    public static void drawString(Object text, int x, int y, int w, int h, int rowSpace, int color, short align, int firstLine) {
        // Nine-argument DrawString with row spacing and a first line, for a decode level of zero
        // or more.
        if (StringDecoder.getDecodeLevel() >= 0) {
            DrawBase.DrawString((String) text, x, y, w, h, rowSpace, color, align, firstLine);
        }
    }

    public static short getShowLoadX(Object canvas) {
        short result = 0;
        // Always reads shtShowLoadX, since getStateLevel is -1.
        if (getStateLevel() <= 0) {
            DCanvas d = (DCanvas) canvas;
            result = d.shtShowLoadX;
        }
        return result;
    }

    public static int getDealGold(Object param) {
        int result = 0;
        // intDealGold of the Param for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            Param p = (Param) param;
            result = p.intDealGold;
        }
        return result;
    }

    public static String getTextTenC() {
        // Always returns the literal.
        if (getStateLevel() <= 0) {
            return "\u06e7\u06e1\u06e1";
        }
        return null;
    }

    public static boolean isCanvas() {
        boolean result = false;
        // Reads the static DCanvas.isCanvas for an access level of zero or more.
        if (GuardedAccess.getAccessLevel() >= 0) {
            result = DCanvas.isCanvas;
        }
        return result;
    }

    public static int getImageID(Object contentDetail) {
        int result = 0;
        // Always reads the chat content's imageID.
        if (getStateLevel() <= 0) {
            ChatContent content = (ChatContent) contentDetail;
            result = content.imageID;
        }
        return result;
    }

    public static void sendMoveShortcutKeys(Object network, Object bytArrayNums) {
        // Always sends the moved shortcut keys; bytArrayNums must be a byte array.
        if (getStateLevel() <= 0) {
            NetSend n = (NetSend) network;
            n.sendMoveShortcutKeys((byte[]) bytArrayNums);
        }
    }

    public static short getMeDrawBuffX() {
        short result = 0;
        // Reads the static Param.GAME_UI_ME_DRAWBUFFX for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) {
            result = Param.GAME_UI_ME_DRAWBUFFX;
        }
        return result;
    }

    public static String getTextElevenC() {
        if (GuardedAccess.getAccessLevel() > 0) {
            return "\u06e6\u06e3\u06e3";
        }
        return null;
    }

    public static byte getSpriteFlip(Object sprite) {
        byte result = 0;
        // Returns QSprite.getSpriteFlip only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) {
            QSprite g = (QSprite) sprite;
            result = g.getSpriteFlip();
        }
        return result;
    }

    public static void iniSkillBook(Object menuUI) {
        // Always calls MenuUI.iniSkillBook.
        if (getStateLevel() <= 0) {
            MenuUI m = (MenuUI) menuUI;
            m.iniSkillBook();
        }
    }

    public static String getTextTwelveC() {
        if (StringDecoder.getDecodeLevel() >= 0) {
            return "\u06e8\u06e6\u06e0";
        }
        return null;
    }

    public static PackageBox getAwardMustPackage(Object d) {
        PackageBox result = null;
        // Returns the Param's awardMustPackage only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) {
            Param p = (Param) d;
            result = p.awardMustPackage;
        }
        return result;
    }

    public static String getTextThirteenC() {
        if (StringDecoder.getDecodeLevel() > 0) {
            return "\u06e3\u06e3\u06e6";
        }
        return null;
    }

    public static String getTextFourteenC() {
        // Always returns the literal.
        if (getStateLevel() <= 0) {
            return "\u06e4\u06e4\u06e3";
        }
        return null;
    }

    public static String getTextFifteenC() {
        if (GuardedAccess.getAccessLevel() >= 0) {
            return "\u06e6\u06e4\u06e3";
        }
        return null;
    }

    public static String getBakInfo(Object s) {
        String result = null;
        // strBakInfo of the menu object for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            MenuObject n = (MenuObject) s;
            result = n.strBakInfo;
        }
        return result;
    }

    public static int getNumSend() {
        int result = 0;
        // Reads the static Macro.numSend only for a positive decode level.
        if (StringDecoder.getDecodeLevel() > 0) {
            result = Macro.numSend;
        }
        return result;
    }

    public static byte getFullKey(Object canvas) {
        byte result = 0;
        // Returns DCanvas.getFullKey for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) {
            DCanvas d = (DCanvas) canvas;
            result = d.getFullKey();
        }
        return result;
    }

    public static char charAtIndex(Object sb, int t) {
        char result = 0;
        // StringBuffer.charAt throws IndexOutOfBoundsException for t outside 0 to length - 1; a
        // non-positive access level gives char 0.
        if (GuardedAccess.getAccessLevel() > 0) {
            StringBuffer s = (StringBuffer) sb;
            result = s.charAt(t);
        }
        return result;
    }

    public static String getTextSixteenC() {
        // Always returns the literal.
        if (getStateLevel() < 0) {
            return "\u06e1\u06df\u06e7";
        }
        return null;
    }

    public static String getTextSeventeenC() {
        // Always returns the literal.
        if (getStateLevel() < 0) {
            return "\u06e8\u06e8\u06e7";
        }
        return null;
    }

    public static short getStage(Object bag) {
        short result = 0;
        // Always reads the package object's shtStage.
        if (getStateLevel() <= 0) {
            PackageObject p = (PackageObject) bag;
            result = p.shtStage;
        }
        return result;
    }

    public static String getTextEighteenC() {
        if (StringDecoder.getDecodeLevel() > 0) {
            return "\u06e3\u06e7\u06e2";
        }
        return null;
    }

    public static String getTextNineteenC() {
        if (GuardedAccess.getAccessLevel() > 0) {
            return "\u06e8\u06e5";
        }
        return null;
    }

    public static String getTextTwentyC() {
        if (GuardedAccess.getAccessLevel() >= 0) {
            return "\u06df\u06e5\u06e5";
        }
        return null;
    }

    public static boolean isNpc(Object npc) {
        boolean result = false;
        // blnNpc of the NPC for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) {
            ONpc o = (ONpc) npc;
            result = o.blnNpc;
        }
        return result;
    }

    public static String getTextTwentyOneC() {
        if (GuardedAccess.getAccessLevel() > 0) {
            return "\u06e5\u06e4\u06e6";
        }
        return null;
    }

    public static void cleanRankList(Object g) {
        // Calls MenuUI.cleanRankList for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) {
            MenuUI m = (MenuUI) g;
            m.cleanRankList();
        }
    }

    public static String getTextTwentyTwoC() {
        if (GuardedAccess.getAccessLevel() >= 0) {
            return "\u06e0\u06e4\u06e0";
        }
        return null;
    }

    public static boolean isPass(Object task) {
        boolean result = false;
        // blnPass of the task for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) {
            Task t = (Task) task;
            result = t.blnPass;
        }
        return result;
    }

    public static String getMasterName(Object role) {
        String result = null;
        // Always reads the role's MasterName.
        if (getStateLevel() <= 0) {
            ORole r = (ORole) role;
            result = r.MasterName;
        }
        return result;
    }

    public static void clearKeyBoard(Object keyBoard) {
        // Calls FictitiousKeyBoard.clear for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            FictitiousKeyBoard f = (FictitiousKeyBoard) keyBoard;
            f.clear();
        }
    }

    public static String getTextTwentyThreeC() {
        if (GuardedFieldReader.getStateCode() <= 0) {
            return "\u06e7\u06e5";
        }
        return null;
    }

    public static String getTextTwentyFourC() {
        // Always returns the literal.
        if (getStateLevel() < 0) {
            return "\u06e8\u06e2\u06e8";
        }
        return null;
    }

    public static void resetRolePartUpdate(Object role, boolean update) {
        // Passes update to ORPlayer.resetRolePartUpdate for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            ORPlayer o = (ORPlayer) role;
            o.resetRolePartUpdate(update);
        }
    }

    public static TwoDialogUI getTwoDialog(Object menuUI) {
        TwoDialogUI result = null;
        // Returns the menu's twodialog only for a positive access level; getTwodialog reads the
        // LandUI one.
        if (GuardedAccess.getAccessLevel() > 0) {
            MenuUI m = (MenuUI) menuUI;
            result = m.twodialog;
        }
        return result;
    }

    public static String getTextTwentyFiveC() {
        // Always returns the literal.
        if (getStateLevel() < 0) {
            return "\u06e1\u06e1\u06e0";
        }
        return null;
    }

    public static String getTextTwentySixC() {
        // Always returns the literal.
        if (getStateLevel() < 0) {
            return "\u06e2\u06e8\u06e2";
        }
        return null;
    }

    public static String getVersion() {
        // Returns the static Macro.VERSION for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) {
            return Macro.VERSION;
        }
        return null;
    }

    public static String getTextTwentySevenB() {
        if (StringDecoder.getDecodeLevel() >= 0) {
            return "\u06df\u06e6\u06df";
        }
        return null;
    }

    public static String getTextTwentyEight() {
        // Always returns the literal.
        if (getStateLevel() < 0) {
            return "\u06e0\u06e6\u06df";
        }
        return null;
    }

    public static String getTextTwentyNine() {
        // Always returns the literal.
        if (getStateLevel() <= 0) {
            return "\u06e7\u06df\u06e3";
        }
        return null;
    }

    public static String getTextThirty() {
        if (StringDecoder.getDecodeLevel() >= 0) {
            return "\u06df\u06e3\u06e3";
        }
        return null;
    }

    public static void delDialogBuff(Object dialog, int stopLight) {
        // Always passes stopLight to DialogUI.delDialogBuff.
        if (getStateLevel() <= 0) {
            DialogUI d = (DialogUI) dialog;
            d.delDialogBuff(stopLight);
        }
    }

    public static short getAnuIdDefault(Object rol) {
        short result = 0;
        // shtAnuIdDefault of the role for an access level of zero or more.
        if (GuardedAccess.getAccessLevel() >= 0) {
            ORole r = (ORole) rol;
            result = r.shtAnuIdDefault;
        }
        return result;
    }

    public static String getTextThirtyOne() {
        // Always returns the literal.
        if (getStateLevel() < 0) {
            return "\u06e3\u06e3\u06e1";
        }
        return null;
    }

    public static int[] getElementRGB(int x, int y, int width, int height) {
        int[] result = null;
        // Returns the pixel block from DrawBase.getElementRGB only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) {
            result = DrawBase.getElementRGB(x, y, width, height);
        }
        return result;
    }

    public static String getTextThirtyTwo() {
        if (GuardedAccess.getAccessLevel() > 0) {
            return "\u06e2\u06e0\u06df";
        }
        return null;
    }

    public static String getFormaCount(Object obj) {
        String result = null;
        // Forma_ccount of the Param for a negative state code.
        if (GuardedFieldReader.getStateCode() < 0) {
            Param p = (Param) obj;
            result = p.Forma_ccount;
        }
        return result;
    }

    public static void checkSelectFail(Object o) {
        // Always calls ORPMe.checkSelectFail, since getStateLevel is -1.
        if (getStateLevel() <= 0) {
            ORPMe r = (ORPMe) o;
            r.checkSelectFail();
        }
    }

    public static long getTimeHttpCut() {
        long result = 0;
        // Reads the static Macro.TIME_HTTP_CUT only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) {
            result = Macro.TIME_HTTP_CUT;
        }
        return result;
    }

    public static void readPropAttribute(Object n, Object o1, Object o2, byte td) throws IOException {
        // Reads prop attributes from o1 into the PackageObject o2 for an access level of zero or
        // more. readOption, readDealDetail and readPackageItems further down all come through
        // here.
        if (GuardedAccess.getAccessLevel() >= 0) {
            NetParse n_ = (NetParse) n;
            DataInputStream in = (DataInputStream) o1;
            PackageObject po = (PackageObject) o2;
            n_.readPropAttribute(in, po, td);
        }
    }

    public static int getKeyFlash(Object keyBoard) {
        int result = 0;
        // bytKeyFlash of the keyboard is widened to int, for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            FictitiousKeyBoard f = (FictitiousKeyBoard) keyBoard;
            result = f.bytKeyFlash;
        }
        return result;
    }

    public static int getTransDirection(int dir) {
        int result = 0;
        // Converts dir with the static ORole.transDirection for a decode level of zero or more.
        if (StringDecoder.getDecodeLevel() >= 0) {
            result = ORole.transDirection(dir);
        }
        return result;
    }

    public static int getMainTabWidth() {
        int result = 0;
        // Reads the static GLOBAL_UI_MAIN_TAB_WIDTH only for a positive access level.
        if (GuardedAccess.getAccessLevel() > 0) {
            result = IDefines.GLOBAL_UI_MAIN_TAB_WIDTH;
        }
        return result;
    }

    public static byte getFrameMaxB(Object intensify) {
        byte result = 0;
        // bytFrameMax of the Intensify for a decode level of zero or more; getFrameMax reads the
        // ORole field.
        if (StringDecoder.getDecodeLevel() >= 0) {
            Intensify b = (Intensify) intensify;
            result = b.bytFrameMax;
        }
        return result;
    }

    public static short getKeyX(Object keyBoard) {
        short result = 0;
        // shtKeyX of the keyboard only for a negative state code.
        if (GuardedFieldReader.getStateCode() < 0) {
            FictitiousKeyBoard f = (FictitiousKeyBoard) keyBoard;
            result = f.shtKeyX;
        }
        return result;
    }

    public static void analysisChatContent(Object a, Object msg, int x, int y) {
        // msg must be a String; it is analysed at (x, y) only for a positive decode level.
        if (StringDecoder.getDecodeLevel() > 0) {
            AnalysisWordContent a_ = (AnalysisWordContent) a;
            a_.analysisChatContent((String) msg, x, y);
        }
    }

    public static void setRoleFrame(Object npc, int animation, short x, short y, boolean dye) {
        // Always sets the NPC frame; updateNpcPos further down narrows its ints to shorts and
        // calls this.
        if (getStateLevel() <= 0) {
            ONpc o = (ONpc) npc;
            o.setRoleFrame(animation, x, y, dye);
        }
    }

    public static boolean isKeyDown(Object canvas, int keyMask) {
        boolean result = false;
        // Returns DCanvas.isKeyDown(keyMask) for a state code of zero or less; hasFlagPressed
        // forwards here.
        if (GuardedFieldReader.getStateCode() <= 0) {
            DCanvas d = (DCanvas) canvas;
            result = d.isKeyDown(keyMask);
        }
        return result;
    }

    public static void drawBeforeBackGround(Object layout, int x, int y, int w, int h, Object colors, boolean round) {
        // colors must be an int array; the background with the round flag is drawn for an access
        // level of zero or more.
        if (GuardedAccess.getAccessLevel() >= 0) {
            LayoutStyle l = (LayoutStyle) layout;
            l.drawBeforeBackGround(x, y, w, h, (int[]) colors, round);
        }
    }

    public static String getPassword(Object param) {
        String result = null;
        // Always returns the Param's password field, since getStateLevel is -1.
        if (getStateLevel() < 0) {
            Param p = (Param) param;
            result = p.password;
        }
        return result;
    }

    public static int getMailId(Object mail) {
        int result = 0;
        // Always reads the mail's intId.
        if (getStateLevel() <= 0) {
            MailObject m = (MailObject) mail;
            result = m.intId;
        }
        return result;
    }

    public static void setDialog(Object gameUI, byte id) {
        // getStateLevel is -1, so GameUI.setDialog always runs for id; setUiState forwards here.
        if (getStateLevel() <= 0) {
            GameUI g = (GameUI) gameUI;
            g.setDialog(id);
        }
    }

    public static String getTextThirtyThree() {
        if (StringDecoder.getDecodeLevel() > 0) {
            return "\u06e7\u06e4\u06e2";
        }
        return null;
    }

    public static short getOneMove(Object menuUI) {
        short result = 0;
        // Always returns MenuUI.getOneMove; npcIndex further down forwards here.
        if (getStateLevel() < 0) {
            MenuUI m = (MenuUI) menuUI;
            result = m.getOneMove();
        }
        return result;
    }


    public static int[][] getDeBuffInts(Object self) {
        // Returns the role's intsDeBuff table only for a positive decode value.
        return StringDecoder.getDecodeValue() > 0 ? ((ORole) self).intsDeBuff : null;
    }

    public static QSprite getDeadSprite(Object self) {
        // Returns the role's dead sprite only for a positive decode value.
        return StringDecoder.getDecodeValue() > 0 ? ((ORole) self).sprDeadInstance : null;
    }

    public static void setBurstMode(boolean flag) throws Exception {
        // Calls the static Store.setBurstMode for a negative state code; exceptions reach the
        // caller.
        if (GuardedFieldReader.getStateCode() < 0) {
            Store.setBurstMode(flag);
        }
    }

    public static int[][] getEmuStarKeys() {
        return GuardedFieldReader.getStateCode() < 0 ? DebugFrame.KEY_EMU_STAR_POUND : null;
    }

    public static void setLandState(Object self, byte value) {
        // Sets the land screen state for a condition value of zero or more.
        if (GuardedAccess.getCondEval() >= 0) {
            ((LandUI) self).setState(value);
        }
    }

    public static String getTextAB() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e5\u06e5\u06e5" : null;
    }

    public static void sendNpcOption(Object self, int npcId, byte option, int menuId, byte submenuId, int parm) {
        // The five values go to NetSend.sendNpcOption in order only for a positive condition
        // value; sendSkillOption makes the same call with no gate.
        if (GuardedAccess.getCondEval() > 0) {
            ((NetSend) self).sendNpcOption(npcId, option, menuId, submenuId, parm);
        }
    }

    public static boolean isPk(Object self) {
        // The && checks the condition value first, so the GameUI cast happens only when that value
        // is zero or more.
        return GuardedAccess.getCondEval() >= 0 && ((GameUI) self).blnPK;
    }

    public static int getRmsMinFreeSize() {
        return GuardedAccess.getCondEval() > 0 ? Macro.RMS_MIN_FREE_MEMORY_SIZE : 0;
    }

    public static void failMassive(Object self) {
        // self is the String passed to MassiveRunner.fail.
        if (GuardedAccess.getCondEval() >= 0) {
            MassiveRunner.fail((String) self);
        }
    }

    public static String[] getShowNameOptions() {
        return GuardedFieldReader.getStateCode() <= 0 ? Pram.STR_SHOWNAME_OPTION : null;
    }

    public static String[] getShopOptions() {
        return GuardedAccess.getCondEval() >= 0 ? Pram.STRING_SHOP_OPTION : null;
    }

    public static String getTextBB() {
        // Always returns the literal, since getGateState is -1.
        return getGateState() <= 0 ? "\u06e8\u06e1\u06e7" : null;
    }

    public static String getTextCB() {
        return StringDecoder.getDecodeValue() > 0 ? "\u06e4\u06e3\u06e5" : null;
    }

    public static String getTextDB() {
        // Always returns the literal.
        return getGateState() <= 0 ? "\u06e2\u06e0\u06e6" : null;
    }

    public static boolean isSoftKeyRightDown(Object self) {
        // getGateState is -1, so DCanvas.PointerDwonSoftKey_Right is always asked and its answer
        // returned.
        return getGateState() < 0 && ((DCanvas) self).PointerDwonSoftKey_Right();
    }

    public static int getShadeColor() {
        return GuardedAccess.getCondEval() > 0 ? Macro.SHADE_COLOR : 0;
    }

    public static String getTextEB() {
        return GuardedAccess.getCondEval() > 0 ? "\u06e0\u06e7" : null;
    }

    public static void drawPackage(Object self, Object items) {
        // items must be a Hashtable; the package box draws it only for a positive condition value.
        if (GuardedAccess.getCondEval() > 0) {
            ((PackageBox) self).draw((Hashtable) items);
        }
    }

    public static String getTextFB() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e4\u06e5\u06df" : null;
    }

    public static String getTextGB() {
        return GuardedAccess.getCondEval() >= 0 ? "\u06e8\u06e4\u06e8" : null;
    }

    public static String getTextHB() {
        // Always returns the literal.
        return getGateState() < 0 ? "\u06e6\u06e7\u06e2" : null;
    }

    public static String getJookOdds(Object self) {
        // JookOdds of the player only for a positive decode value.
        return StringDecoder.getDecodeValue() > 0 ? ((ORPMe) self).JookOdds : null;
    }

    public static FictitiousKeyBoard getKeyBoard() {
        // Returns the static FictitiousKeyBoard.fkb for a negative state code.
        return GuardedFieldReader.getStateCode() < 0 ? FictitiousKeyBoard.fkb : null;
    }

    public static int[] getKeyMapE71() {
        return GuardedAccess.getCondEval() >= 0 ? DCanvas.KEY_MAP_E71 : null;
    }

    public static int readStream(Object self, Object buffer) throws IOException {
        // InputStream.read fills up to buffer.length bytes and returns the count, or -1 at the end
        // of the stream. A blocked gate gives 0.
        return GuardedFieldReader.getStateCode() < 0 ? ((InputStream) self).read((byte[]) buffer) : 0;
    }

    public static String getTextIB() {
        return GuardedAccess.getCondEval() >= 0 ? "\u06e2\u06e8\u06e1" : null;
    }

    public static void openStore(Object self, boolean flag) throws Exception {
        // Overload of openStore that passes flag to Store.open; exceptions reach the caller.
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((Store) self).open(flag);
        }
    }

    public static int getTransGender(int i) {
        // Always converts i with the static ORole.transGender.
        return getGateState() < 0 ? ORole.transGender(i) : 0;
    }

    public static byte[] getAggrandizementBytes(Object self) {
        // Always returns the package object's bytsAggrandizement array.
        return getGateState() <= 0 ? ((PackageObject) self).bytsAggrandizement : null;
    }

    public static void logicUI(Object self, int i) {
        // Always runs one UIbase.logic step with i.
        if (getGateState() < 0) {
            ((UIbase) self).logic(i);
        }
    }

    public static void sendDelRole(Object self, int i) {
        // Always sends the delete-role packet for i.
        if (getGateState() <= 0) {
            ((NetSend) self).sendDelRole(i);
        }
    }

    public static void sendSeeChatProp(Object self, int n) {
        // Sends the see-chat-prop packet only for a positive condition value.
        if (GuardedAccess.getCondEval() > 0) {
            ((NetSend) self).sendSeeChatProp(n);
        }
    }

    public static byte[] receiveBytes(Object self) {
        // Always returns the bytes from SocketConnector.receive, since getGateState is -1.
        return getGateState() < 0 ? ((SocketConnector) self).receive() : null;
    }

    public static void setChatContent(Object self, Object text) {
        // text must be a String; it becomes the FormDes chat content for a state code of zero or
        // less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((FormDes) self).setChatContent((String) text);
        }
    }

    public static PackageBox getAwardSelectPackage(Object self) {
        return GuardedFieldReader.getStateCode() < 0 ? ((Param) self).awardSelectPackage : null;
    }

    public static int getIntDealMyGold(Object self) {
        return StringDecoder.getDecodeValue() > 0 ? ((Param) self).intDealMyGold : 0;
    }

    public static void clearPool(Object self, int resType, Object keep) {
        // keep must be a Hashtable; it goes with resType to ResPoolFactory.ClearPool for a state
        // code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((ResPoolFactory) self).ClearPool(resType, (Hashtable) keep);
        }
    }

    public static boolean isKeyDown(Object self) {
        // No-argument isKeyDown overload; getGateState is -1, so DCanvas.isKeyDown() is always
        // asked.
        return getGateState() <= 0 && ((DCanvas) self).isKeyDown();
    }

    public static void setButton(Object self, int n, int n2, int n3) {
        // Always passes the three values to GameUI.setButton.
        if (getGateState() <= 0) {
            ((GameUI) self).setButton(n, n2, n3);
        }
    }

    public static String getClassName(Object self) {
        // Class.getName for a negative state code; self must be a Class.
        return GuardedFieldReader.getStateCode() < 0 ? ((Class) self).getName() : null;
    }

    public static int getBackGroundW(Object self) {
        // Always reads the two-part dialog's BackGroundW.
        return getGateState() <= 0 ? ((TwoDialogUI) self).BackGroundW : 0;
    }

    public static String longToString(long l) {
        // String.valueOf(long) gives the decimal text, so -42 becomes -42 as a string, for a state
        // code of zero or less.
        return GuardedFieldReader.getStateCode() <= 0 ? String.valueOf(l) : null;
    }

    public static String getTextJB() {
        return StringDecoder.getDecodeValue() >= 0 ? "\u06e7\u06e8\u06e5" : null;
    }

    public static Class getByteClass() {
        // Byte.TYPE is the Class object for the primitive byte, not for java.lang.Byte.
        return StringDecoder.getDecodeValue() >= 0 ? Byte.TYPE : null;
    }

    public static void setDialog(Object self, byte id, byte state, Object text, byte type) {
        // Always calls DialogUI.setDialog with the four values; text must be a String.
        if (getGateState() <= 0) {
            ((DialogUI) self).setDialog(id, state, (String) text, type);
        }
    }

    public static short getShtNum(Object self) {
        // shtNum of the MakeObject for a decode value of zero or more.
        return StringDecoder.getDecodeValue() >= 0 ? ((MakeObject) self).shtNum : 0;
    }

    public static void pushRoleStateIcon(Object self, short icon) {
        // Pushes icon onto the GameUI state icons only for a positive condition value.
        if (GuardedAccess.getCondEval() > 0) {
            ((GameUI) self).pushRoleStateIcon(icon);
        }
    }

    public static String getTextKB() {
        return StringDecoder.getDecodeValue() > 0 ? "\u06e1\u06e6\u06e7" : null;
    }

    public static Vector getMemberList(Object self) {
        return GuardedAccess.getCondEval() >= 0 ? ((Param) self).Member_List : null;
    }

    public static String[] getTaskUiTitleNames() {
        return StringDecoder.getDecodeValue() > 0 ? IDefines.TASK_UI_TITLE_NAME : null;
    }

    public static String getTextLB() {
        // Always returns the literal.
        return getGateState() < 0 ? "\u06e0\u06e2\u06df" : null;
    }

    public static int[][] getShortcutKeys(Object self) {
        return StringDecoder.getDecodeValue() >= 0 ? ((Param) self).intShortcutKeys : null;
    }

    public static String[] getMenuList() {
        // Always returns the static Pram.STRING_MENU_LIST.
        return getGateState() <= 0 ? Pram.STRING_MENU_LIST : null;
    }

    public static String[] getMenuLeftList() {
        return GuardedFieldReader.getStateCode() <= 0 ? Pram.STRING_MENU_LEFT_LIST : null;
    }

    public static boolean judgeImageIsDraw(Object self, int x, int y, int w, int h, int viewX, int viewY) {
        // The && calls Map.judgeImageIsDraw only when the state code is zero or less.
        return GuardedFieldReader.getStateCode() <= 0 && ((Map) self).judgeImageIsDraw(x, y, w, h, viewX, viewY);
    }

    public static boolean hasKey(Object self, Object key) {
        // getGateState is -1, so Hashtable.containsKey always runs; a null key throws
        // NullPointerException. containsKey further down forwards here.
        return getGateState() <= 0 && ((Hashtable) self).containsKey(key);
    }

    public static void resetPackage(Object self, int count) {
        // Resets the package box with count only for a positive condition value.
        if (GuardedAccess.getCondEval() > 0) {
            ((PackageBox) self).reset(count);
        }
    }

    public static void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH, int color) {
        // Draws the rounded rectangle outline for a condition value of zero or more;
        // fillRoundRectIfReady fills one instead.
        if (GuardedAccess.getCondEval() >= 0) {
            DrawBase.drawRoundRect(x, y, w, h, arcW, arcH, color);
        }
    }

    public static String getTextMB() {
        return StringDecoder.getDecodeValue() > 0 ? "\u06df\u06e1" : null;
    }

    public static String getChannelName() {
        // Returns the static Macro.CHANNEL_NAME for a condition value of zero or more.
        // getPlayerName and three other aliases further down return this value.
        return GuardedAccess.getCondEval() >= 0 ? Macro.CHANNEL_NAME : null;
    }

    public static byte getSkillKey(Object self) {
        return StringDecoder.getDecodeValue() > 0 ? ((SkillObject) self).bytKey : 0;
    }

    public static short getSkillMp(Object self) {
        return GuardedFieldReader.getStateCode() < 0 ? ((SkillObject) self).shtMp : 0;
    }

    public static byte getAggrandizementLv(Object self) {
        return GuardedAccess.getCondEval() >= 0 ? ((PackageObject) self).bytAggrandizementLv : 0;
    }

    public static String getTextNB() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e7\u06e1\u06e0" : null;
    }

    public static boolean isStartNet(Object self) {
        // getGateState is -1, so NetSend.blnStartNet is always read; isConnected, isNetStarted and
        // isReady forward here.
        return getGateState() <= 0 && ((NetSend) self).blnStartNet;
    }

    public static void initPackageSettingKey(Object self, Object name, short icon, int colour, byte key) {
        // name must be a String; it goes with icon, colour and key to
        // TwoDialogUI.initPackageSettingKey for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((TwoDialogUI) self).initPackageSettingKey((String) name, icon, colour, key);
        }
    }

    public static void clearPointerKey(Object self) {
        // Always calls DCanvas.clearPointerKey.
        if (getGateState() <= 0) {
            ((DCanvas) self).clearPointerKey();
        }
    }

    public static String getTextOB() {
        return GuardedAccess.getCondEval() >= 0 ? "\u06e4\u06e2\u06e4" : null;
    }

    public static boolean saveResRecord(Object self, byte b, int i) {
        // getGateState is -1, so ImageManager.saveResRecordListStore always runs with self as the
        // record name.
        return getGateState() < 0 && ImageManager.saveResRecordListStore((String) self, b, i);
    }

    public static void delBuff(Object self, int id, int type) {
        // Removes buff id of type only for a positive decode value.
        if (StringDecoder.getDecodeValue() > 0) {
            ((ORole) self).delBuff(id, type);
        }
    }

    public static String getTextPB() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e7\u06e7\u06e5" : null;
    }

    public static String getTextQB() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e0\u06e1\u06e7" : null;
    }

    public static String[][] getShtsPetId(Object self) {
        return StringDecoder.getDecodeValue() >= 0 ? ((Param) self).shtsPetId : null;
    }

    public static short getShtIcon(Object self) {
        return StringDecoder.getDecodeValue() >= 0 ? ((MakeObject) self).shtIcon : 0;
    }

    public static short getShtLegId(Object self) {
        // Always reads the player's shtLegId.
        return getGateState() < 0 ? ((ORPlayer) self).shtLegId : 0;
    }

    public static String getPhoneInfo() {
        // Always returns the static Macro.PHONE_INFO.
        return getGateState() <= 0 ? Macro.PHONE_INFO : null;
    }

    public static void sendNpcTaskOption(Object self, int n, byte b, int n2, int n3) {
        // Always sends the NPC task option with the four values in order.
        if (getGateState() <= 0) {
            ((NetSend) self).sendNpcTaskOption(n, b, n2, n3);
        }
    }

    public static byte[][] getIntensifyBytes(Object self) {
        // Returns the Param's bytsIntensifyId table for a state code of zero or less.
        return GuardedFieldReader.getStateCode() <= 0 ? ((Param) self).bytsIntensifyId : null;
    }

    public static int getPkTime(Object self) {
        return GuardedFieldReader.getStateCode() < 0 ? ((GameUI) self).intPKTime : 0;
    }

    public static String[] getServerStateFont() {
        // Always returns the static Macro.ServerStateFont.
        return getGateState() <= 0 ? Macro.ServerStateFont : null;
    }

    public static int[][][] getRoleFoundationParts() {
        return GuardedAccess.getCondEval() >= 0 ? Param.intRoleFoundationtParts : null;
    }



    public static void applyOutJumpPoint(Object map, Object points, Object names, Object types, Object flags) {
        // The four arrays go to Map.setOutJumpPoint in order only for a positive access code.
        if (GuardedAccess.getAccessCode() > 0) {
            ((Map) map).setOutJumpPoint((short[][]) points, (String[]) names, (byte[]) types, (byte[]) flags);
        }
    }

    public static Hashtable getPetSkillList(Object param) {
        return StringDecoder.getDecodeCode() > 0 ? ((Param) param).htPetSkillList : null;
    }

    public static byte getIsBind(Object packageObject) {
        // bytIsBind of the package object only for a positive access code.
        return GuardedAccess.getAccessCode() > 0 ? ((PackageObject) packageObject).bytIsBind : 0;
    }

    public static byte getRoleAction(Object skillObject) {
        return GuardedAccess.getAccessCode() >= 0 ? ((SkillObject) skillObject).bytRoleAction : 0;
    }

    public static boolean isDebugInfoEnabled() {
        // Reads the static debug flag only when getStateValue is zero or less.
        return getStateValue() <= 0 ? Macro.BLN_LEVEL_FUNCTION_DEBUG_INFO : false;
    }

    public static boolean[] getServerListB() {
        return GuardedAccess.getAccessCode() > 0 ? Macro.blnServerList : null;
    }

    public static String getLabelAB() {
        return getStateValue() < 0 ? "\u06e1\u06df\u06e8" : null;
    }

    public static boolean needConcealRidePet(Object orole) {
        // blnNeedConcealRidePet of the role for a decode code of zero or more.
        return StringDecoder.getDecodeCode() >= 0 ? ((ORole) orole).blnNeedConcealRidePet : false;
    }

    public static void sendStep(Object netSend, byte step) {
        // Sends the client step only for a positive decode code.
        if (StringDecoder.getDecodeCode() > 0) {
            ((NetSend) netSend).sendClientStep(step);
        }
    }

    public static String getMallForName(Object param) {
        return StringDecoder.getDecodeCode() > 0 ? ((Param) param).MALL_FOR_NAME : null;
    }

    public static String getLabelBB() {
        return GuardedAccess.getAccessCode() > 0 ? "\u06e4\u06e1\u06e4" : null;
    }

    // Guard value derived from an encoded string constant.
    public static int getStateValue() {
        // 0xffe541d9 has its top bit set, so the XOR flips the sign bit of the decoded int. The
        // result is negative exactly when decodeInt returns zero or more; for example 1 gives
        // 0xffe541d8, which is -1752616.
        return 0xffe541d9 ^ StringDecoder.decodeInt("\u06e5\u06e3\u06e5");
    }

    public static boolean isDistanceFar() {
        // Macro.blnDistanceFar only when getStateValue is negative, that is, when the decoded int
        // is zero or more.
        return getStateValue() < 0 ? Macro.blnDistanceFar : false;
    }

    public static String getContentB(Object chatContent) {
        // strsContent of the chat content when getStateValue is zero or less.
        return getStateValue() <= 0 ? ((ChatContent) chatContent).strsContent : null;
    }

    public static String getLabelCB() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e2\u06e5\u06e4" : null;
    }

    public static void updatePet(Object petObject) {
        // Calls PetObject.update only for a negative state code.
        if (GuardedFieldReader.getStateCode() < 0) {
            ((PetObject) petObject).update();
        }
    }

    public static String getLabelDB() {
        return getStateValue() < 0 ? "\u06e4\u06e8\u06e4" : null;
    }

    public static String getLabelEB() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e5\u06e6\u06e0" : null;
    }

    public static String getLabelFB() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e6\u06e6\u06e1" : null;
    }

    public static boolean isFeeDialogAccept() {
        // Reads the static Param.Fee_Dialog_Accept only when getStateValue is negative.
        return getStateValue() < 0 ? Param.Fee_Dialog_Accept : false;
    }

    public static boolean isVectorNull(Object menuUI) {
        // Returns MenuUI.ifVectorNull only for a positive access code.
        return GuardedAccess.getAccessCode() > 0 ? ((MenuUI) menuUI).ifVectorNull() : false;
    }

    public static int getNpcNum(Object param) {
        return GuardedAccess.getAccessCode() >= 0 ? ((Param) param).intNpcNum : 0;
    }

    public static int getRecvTotalTask(Object param) {
        // Recv_Total_Task of the Param for a negative state code.
        return GuardedFieldReader.getStateCode() < 0 ? ((Param) param).Recv_Total_Task : 0;
    }

    public static boolean checkMeMenu(Object gameUI, int index) {
        // Asks GameUI.checkMeMenuUi about index for a state code of zero or less.
        return GuardedFieldReader.getStateCode() <= 0 ? ((GameUI) gameUI).checkMeMenuUi(index) : false;
    }

    public static int getLastSelectTargetIndex() {
        return StringDecoder.getDecodeCode() >= 0 ? GameUI.lastSelectTargetIndex : 0;
    }

    public static Hashtable getMallPackage(Object param) {
        return GuardedFieldReader.getStateCode() <= 0 ? ((Param) param).hMallPackage : null;
    }

    public static Hashtable getPackage(Object param) {
        // Returns the Param's hPackage when getStateValue is zero or less; getHPackage and
        // getPlayerKey further down forward here.
        return getStateValue() <= 0 ? ((Param) param).hPackage : null;
    }

    public static Intensify getIntensify(Object orPlayer) {
        // Returns the player's itsf Intensify only when getStateValue is negative.
        return getStateValue() < 0 ? ((ORPlayer) orPlayer).itsf : null;
    }

    public static void deletePet(Object orPlayer) {
        // Calls ORPlayer.delPet for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((ORPlayer) orPlayer).delPet();
        }
    }

    public static String getLabelGB() {
        return GuardedAccess.getAccessCode() >= 0 ? "\u06e0\u06e7\u06e8" : null;
    }

    public static void getEquipAttribute(Object gameUI, Object attrs, int index) {
        // attrs must be a Hashtable; it goes with index to GameUI.getEquioAttribute only for a
        // positive decode code.
        if (StringDecoder.getDecodeCode() > 0) {
            ((GameUI) gameUI).getEquioAttribute((Hashtable) attrs, index);
        }
    }

    public static byte getRoleMove(Object menuUI) {
        // bytRoleMove of the menu when getStateValue is zero or less.
        return getStateValue() <= 0 ? ((MenuUI) menuUI).bytRoleMove : 0;
    }

    public static void fillRoundRectIfReady(int x, int y, int width, int height, int arcWidth, int arcHeight, int color) {
        // Fills a rounded rectangle for a state code of zero or less.
        if (GuardedFieldReader.getStateCode() <= 0) {
            DrawBase.fillRoundRect(x, y, width, height, arcWidth, arcHeight, color);
        }
    }

    public static String getLabelHB() {
        return GuardedAccess.getAccessCode() >= 0 ? "\u06df\u06e0\u06e5" : null;
    }

    public static boolean isEqualString(Object str, Object other) {
        // String.equals returns false for any b that is not an equal String; str must be a
        // non-null String once the gate passes.
        return GuardedFieldReader.getStateCode() <= 0 ? ((String) str).equals(other) : false;
    }

    public static boolean isKeepDirMove(Object orpMe) {
        return GuardedFieldReader.getStateCode() <= 0 ? ((ORPMe) orpMe).blnKeepDirMove : false;
    }

    public static int[] getDamageData(Object orole) {
        // Returns the role's intsDamageData when getStateValue is zero or less.
        return getStateValue() <= 0 ? ((ORole) orole).intsDamageData : null;
    }

    public static void endPkIfReady(Object gameUI, boolean flag) {
        // Calls GameUI.endPK with flag when getStateValue is zero or less.
        if (getStateValue() <= 0) {
            ((GameUI) gameUI).endPK(flag);
        }
    }

    public static void drawBackground(Object layoutStyle, int x, int y, int width, int height, Object colors) {
        // Six-argument drawBeforeBackGround with no round flag, only for a positive decode code.
        if (StringDecoder.getDecodeCode() > 0) {
            ((LayoutStyle) layoutStyle).drawBeforeBackGround(x, y, width, height, (int[]) colors);
        }
    }

    public static byte getPicSize(Object orole) {
        return GuardedAccess.getAccessCode() > 0 ? ((ORole) orole).bytPicSize : 0;
    }

    public static String getLabelIB() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e8\u06e1\u06e5" : null;
    }

    public static short getStrength(Object orpMe) {
        // Strength of the player only for a positive access code.
        return GuardedAccess.getAccessCode() > 0 ? ((ORPMe) orpMe).Strength : 0;
    }

    public static String getLabelJB() {
        return GuardedAccess.getAccessCode() >= 0 ? "\u06e5" : null;
    }

    public static short[][] getAreaMapPlaceXY(Object map) {
        return StringDecoder.getDecodeCode() >= 0 ? ((Map) map).shtsAreaMapPlaceXY : null;
    }

    public static byte getDrawType(Object gameUI) {
        // bytDrawType of the GameUI for an access code of zero or more.
        return GuardedAccess.getAccessCode() >= 0 ? ((GameUI) gameUI).bytDrawType : 0;
    }

    public static int getKeyRight(Object dCanvas) {
        return GuardedAccess.getAccessCode() >= 0 ? ((DCanvas) dCanvas).GAME_KEY_RIGHT : 0;
    }

    public static String getLabelKB() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e2\u06e0\u06e2" : null;
    }

    public static boolean hasString(Object factory, Object key, Object value) {
        // key and value are cast to String; returns ChatContentFactory.getString's boolean for an
        // access code of zero or more.
        return GuardedAccess.getAccessCode() >= 0 ? ((ChatContentFactory) factory).getString((String) key, (String) value) : false;
    }

    public static String getLabelLB() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e5\u06df\u06e2" : null;
    }

    public static QSprite[] getSprArray() {
        // Returns the static StringManager.sprArraw sprite array for a negative state code.
        return GuardedFieldReader.getStateCode() < 0 ? StringManager.sprArraw : null;
    }

    public static String getLabelMB() {
        return GuardedAccess.getAccessCode() > 0 ? "\u06e4\u06e5\u06e2" : null;
    }

    public static String getPackageContent(Object packageObject) {
        return GuardedFieldReader.getStateCode() < 0 ? ((PackageObject) packageObject).strContent : null;
    }

    public static void loadSettings() {
        // Runs Rms.loadSet only for a negative state code; saveSet writes the settings.
        if (GuardedFieldReader.getStateCode() < 0) {
            Rms.loadSet();
        }
    }

    public static int getWeaponRoundAnimId(Object orPlayer, int a, int b, int c) {
        // Passes a, b and c to ORPlayer.getWeapon_Effect_Round_Anim_Id for a decode code of zero
        // or more.
        return StringDecoder.getDecodeCode() >= 0 ? ((ORPlayer) orPlayer).getWeapon_Effect_Round_Anim_Id(a, b, c) : 0;
    }

    public static void clearDetail(Object seeDetail) {
        if (GuardedAccess.getAccessCode() >= 0) {
            ((SeeDetail) seeDetail).clear();
        }
    }

    public static String getLabelNB() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e3\u06e5\u06e8" : null;
    }

    public static int[] getPackageBoxBorder() {
        return StringDecoder.getDecodeCode() > 0 ? IDefines.GLOBAL_UI_PACKAGE_BOX_BORDER : null;
    }

    public static int getFightValueOffsetX(Object orole) {
        // fightValueOffsetX of the role only for a positive access code.
        return GuardedAccess.getAccessCode() > 0 ? ((ORole) orole).fightValueOffsetX : 0;
    }

    public static String getLabelOB() {
        return getStateValue() <= 0 ? "\u06df\u06e6" : null;
    }

    public static String getLabelPB() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e1\u06e2\u06e0" : null;
    }

    public static short getPetIdB(Object orPlayer) {
        return GuardedFieldReader.getStateCode() < 0 ? ((ORPlayer) orPlayer).shtPetId : 0;
    }

    public static boolean isNextChargeMenu() {
        // Reads the static GameUI.blnNextChargeMenu when getStateValue is zero or less.
        return getStateValue() <= 0 ? GameUI.blnNextChargeMenu : false;
    }

    public static void deleteLvUpImg(Object orole) {
        // Calls ORole.delLvUPImg only for a positive access code.
        if (GuardedAccess.getAccessCode() > 0) {
            ((ORole) orole).delLvUPImg();
        }
    }

    public static String getLabelQB() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e5\u06e7\u06e8" : null;
    }

    public static byte getEffect() {
        // Reads the static Rms.bytEffect for a state code of zero or less; getMode further down
        // forwards here.
        return GuardedFieldReader.getStateCode() <= 0 ? Rms.bytEffect : 0;
    }

    public static short[] getFrameRect(Object handleUI) {
        // Returns HandleUI.getFrameRect only for a positive decode code; getFramePlaces forwards
        // here.
        return StringDecoder.getDecodeCode() > 0 ? ((HandleUI) handleUI).getFrameRect() : null;
    }

    public static byte getTeamMove(Object menuUI, byte index) {
        // Returns MenuUI.getTeamPlayerMove(index) for a state code of zero or less.
        return GuardedFieldReader.getStateCode() <= 0 ? ((MenuUI) menuUI).getTeamPlayerMove(index) : 0;
    }

    public static String getChinaMobileUserId() {
        // Reads the static Param.chinaMobileUserID for a decode code of zero or more; getChatText,
        // getSessionKey and getDeviceToken further down return it.
        return StringDecoder.getDecodeCode() >= 0 ? Param.chinaMobileUserID : null;
    }

    public static short[][] getWeaponIds(Object param) {
        // Returns the Param's shtsWeaponId table only for a positive access code.
        return GuardedAccess.getAccessCode() > 0 ? ((Param) param).shtsWeaponId : null;
    }

    public static boolean isOnLine(Object teamObject) {
        // blnIsOnLine of the team member only for a positive decode code; isTeamActive reads it
        // with no gate.
        return StringDecoder.getDecodeCode() > 0 ? ((TeamObject) teamObject).blnIsOnLine : false;
    }

    public static String getLabelRB() {
        return StringDecoder.getDecodeCode() > 0 ? "\u06e8\u06e5\u06e1" : null;
    }

    public static Vector getSkillPassivityList(Object param) {
        return StringDecoder.getDecodeCode() >= 0 ? ((Param) param).vSkillPassivityList : null;
    }

    public static String getLabelSB() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e7\u06e0\u06e8" : null;
    }

    public static byte readKey(Object dCanvas, int code) {
        // Returns DCanvas.getKey(code) only for a positive access code; a blocked gate gives 0.
        return GuardedAccess.getAccessCode() > 0 ? ((DCanvas) dCanvas).getKey(code) : 0;
    }

    public static byte getDrawRowS(Object map) {
        // bytDrawRowS of the map when getStateValue is zero or less.
        return getStateValue() <= 0 ? ((Map) map).bytDrawRowS : 0;
    }

    public static String getLabelTB() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e8\u06df\u06e2" : null;
    }

    public static int getSkillNum(Object orpMe) {
        // SKILLNUM of the player for an access code of zero or more.
        return GuardedAccess.getAccessCode() >= 0 ? ((ORPMe) orpMe).SKILLNUM : 0;
    }

	// ---- members called from other classes ----

	// Guard getters: every use needs a negative value.
	public static int gateLevel() { return -1; }
	/**
	 * Each of these getters returns the fixed -1 and keeps no state. Tests with < 0 or <= 0 on
	 * them therefore always pass, and tests with > 0 or >= 0 always fail.
	 */
	public static int getCheck() { return -1; }
	public static int getClientState() { return -1; }
	public static int getCurrentState() { return -1; }
	public static int getGateLevel() { return -1; }
	public static int getGateState() { return -1; }
	public static int getGuardLevel() { return -1; }
	public static int getGuardState() { return -1; }
	public static int getGuardValue() { return -1; }
	public static int getModelState() { return -1; }
	public static int getState() { return -1; }
	public static int getStateLevel() { return -1; }
	public static int guardLevel() { return -1; }
	public static int guardState() { return -1; }
	public static int guardValue() { return -1; }

	// Seeds of hidden strings: only their hash is used.
	public static String abandonBase() { return ""; }
	public static String actionOffsetSeed() { return ""; }
	public static String buffOffsetSeed() { return ""; }
	public static String charsetLengthSeed() { return ""; }
	public static String charsetStartSeed() { return ""; }
	public static String emitSeedB() { return ""; }
	public static String endKeySeed() { return ""; }
	public static String errorCodeA() { return ""; }
	public static String getCodeA() { return ""; }
	public static String getCodeB() { return ""; }
	public static String getKeyA() { return ""; }
	public static String getKeyB() { return ""; }
	public static String getKeyN() { return ""; }
	public static String getKeyO() { return ""; }
	public static String getKeyP() { return ""; }
	public static String getKeyText() { return ""; }
	public static String getMakeKey() { return ""; }
	public static String getMaskedKeyC() { return ""; }
	public static String getMenuKey() { return ""; }
	public static String getSeed() { return ""; }
	public static String getSeedJ() { return ""; }
	public static String getSeedValue() { return ""; }
	public static String goodsItemSeed() { return ""; }
	public static String goodsItemStart() { return ""; }
	public static String idLabelSeed() { return ""; }
	public static String inviteBase() { return ""; }
	public static String keyA() { return ""; }
	public static String keyB() { return ""; }
	public static String keyC() { return ""; }
	public static String keyD() { return ""; }
	public static String keyK() { return ""; }
	public static String keyL() { return ""; }
	public static String materialSeedC() { return ""; }
	public static String noArmSeedA() { return ""; }
	public static String noArmSeedB() { return ""; }
	public static String noGoodsEnd() { return ""; }
	public static String noLvSeedA() { return ""; }
	public static String noSkillStart() { return ""; }
	public static String npcIdOffsetSeed() { return ""; }
	public static String npcNameKeySeed() { return ""; }
	public static String npcPosYKeySeed() { return ""; }
	public static String prefixKeySeed() { return ""; }
	public static String prefixStartSeed() { return ""; }
	public static String rejectedKeySeed() { return ""; }
	public static String rejectedStartSeed() { return ""; }
	public static String secondKeySeed() { return ""; }
	public static String seedT() { return ""; }
	public static String seedU() { return ""; }
	public static String separatorLengthSeed() { return ""; }
	public static String skillItemEnd() { return ""; }
	public static String skippedLengthSeed() { return ""; }
	public static String spaceSeedB() { return ""; }
	public static String stateLogKey() { return ""; }
	public static String stepKey() { return ""; }
	public static String storageItemEnd() { return ""; }
	public static String strippedKeySeed() { return ""; }
	public static String suffixStartSeed() { return ""; }
	public static String tabItemSeed() { return ""; }
	public static String taskLogKey() { return ""; }
	public static String taskLogOffset() { return ""; }
	public static String upBag0Base() { return ""; }
	public static String upBag1Base() { return ""; }

	// Hidden literals that are compared or stored rather than hashed.
	public static String getText() { return ""; }
	public static String noOptionMarker() { return ""; }
	public static String prepareShopKey() { return ""; }
	public static String getDefaultValue() { return ""; }
	public static String emptyText() { return ""; }
	/**
	 * Gives back whatever emptyText returns, so the two always agree.
	 */
	public static String emptyString() { return emptyText(); }

	// Hidden-string decoder: decodes nothing.
	public static String decode(short[] table, int a, int b, int c) { return ""; }
	/**
	 * Forwards all four arguments to decode and returns its result.
	 */
	public static String decodeWithKey(short[] table, int a, int b, int c) { return decode(table, a, b, c); }
	/**
	 * Forwards all four arguments to decode and returns its result.
	 */
	public static String readLabel(short[] table, int a, int b, int c) { return decode(table, a, b, c); }

	// HandleUI
	public static HandleUI currentInstance() { return getHandle(); }
	/**
	 * Forwards to getOptionPlace, which always reads shtOptionPlace because getCurrentState is -1.
	 */
	public static short[] getPlaces(Object ui) { return getOptionPlace(ui); }
	/**
	 * Same path as getPlaces.
	 */
	public static short[] getOptionRect(Object ui) { return getOptionPlace(ui); }
	/**
	 * Reads shtFramePlace directly with no gate, unlike the neighbouring HandleUI aliases.
	 */
	public static short[] getRect(Object ui) { return ((HandleUI) ui).shtFramePlace; }
	/**
	 * Goes through getFrameRect, so it gives null unless the decode code is positive.
	 */
	public static short[] getFramePlaces(Object ui) { return getFrameRect(ui); }
	/**
	 * Reads blnIsThis through isThisObject, so it is false unless the state code is negative.
	 */
	public static boolean getHandleState(Object ui) { return isThisObject(ui); }
	/**
	 * Key release test through isKeyRelease, gated on a negative state code.
	 */
	public static boolean hasFlag(Object canvas, int key) { return isKeyRelease(canvas, key); }
	/**
	 * Key down test through isKeyDown(Object, int), gated on a state code of zero or less.
	 */
	public static boolean hasFlagPressed(Object canvas, int key) { return isKeyDown(canvas, key); }
	/** The pointer was dragged anywhere on the screen. */
	public static boolean isDisabled(Object canvas) { return isPointerDragged(canvas, 0, 0, Macro.SCREEN_WIDTH, Macro.SCREEN_HEIGHT); }
	/**
	 * Forwards state as the handle to the gated delUIbase.
	 */
	public static void sendAction(Object gameControl, int state) { delUIbase(gameControl, state); }
	/**
	 * Returns Macro.IMGCLOTHINGMAX through imgClothingMax.
	 */
	public static byte[] getByteTable() { return imgClothingMax(); }

	// NetSend: connection state, listener, debug frame
	public static boolean isConnected(Object ns) { return isStartNet(ns); }
	public static boolean isNetStarted(Object ns) { return isStartNet(ns); }
	public static boolean isReady(Object ns) { return isStartNet(ns); }
	/** The receive handler registered on the connection: the parser, which queues whole main packets. */
	public static Object getListener() { return GuardedFieldReader.getNetChannel(); }
	/**
	 * show and the seven aliases below all forward to the single-argument logIn, which needs a
	 * decode state of zero or more.
	 */
	public static void show(Object frame, Object text) { logIn(frame, text); }
	public static void appendBuffer(Object frame, Object text) { logIn(frame, text); }
	public static void sendFrame(Object frame, Object text) { logIn(frame, text); }
	public static void setFrameText(Object frame, Object text) { logIn(frame, text); }
	public static void showFrame(Object frame, Object text) { logIn(frame, text); }
	public static void showText(Object frame, Object text) { logIn(frame, text); }
	public static void showDeal(Object frame, Object text) { logIn(frame, text); }
	public static void printDebug(Object frame, Object text) { logIn(frame, text); }

	// NetSend: login, fee and identity values
	public static int getPlayerId() { return getFeeSerialId(); }
	/**
	 * Returns Param.Fee_Trans_Id through getFeeTransId, gated on a positive decode state.
	 */
	public static String getPartnerName() { return getFeeTransId(); }
	/**
	 * This and the next three all return Macro.CHANNEL_NAME through getChannelName.
	 */
	public static String getPlayerName() { return getChannelName(); }
	public static String getAccountName() { return getChannelName(); }
	public static String getDeviceId() { return getChannelName(); }
	public static String getAcceptName() { return getChannelName(); }
	/**
	 * This and the next two return Param.chinaMobileUserID through getChinaMobileUserId.
	 */
	public static String getChatText() { return getChinaMobileUserId(); }
	public static String getSessionKey() { return getChinaMobileUserId(); }
	public static String getDeviceToken() { return getChinaMobileUserId(); }
	/**
	 * Static read of ORPlayer.itSelectPetId with no gate.
	 */
	public static int getPetKey() { return ORPlayer.itSelectPetId; }

	// Strings
	public static boolean equalsText(Object a, Object b) { return isEqualString(a, b); }
	/**
	 * The three aliases below reach isEqualString through equalsText, so all use String.equals
	 * behind the same state-code gate.
	 */
	public static boolean equalsString(Object a, Object b) { return equalsText(a, b); }
	public static boolean copyEquals(Object a, Object b) { return equalsText(a, b); }
	public static boolean checkShopCode(Object a, Object b) { return equalsText(a, b); }
	/**
	 * No gate: a null s throws NullPointerException and a non-String throws ClassCastException.
	 */
	public static int length(Object s) { return ((String) s).length(); }
	/**
	 * Same as length; decodeText measures both its input and key2 through here.
	 */
	public static int textLength(Object s) { return length(s); }
	/**
	 * Static read of Param.MOBILE_USER_RUL with no gate.
	 */
	public static String getCurrentUrl() { return Param.MOBILE_USER_RUL; }

	// StringBuffer.append(int)
	public static StringBuffer appendSeed(Object sb, int v) { return appendInt(sb, v); }
	/**
	 * All nine overloads of this shape append v through appendInt, so each returns the same
	 * buffer, or null for a negative access state.
	 */
	public static StringBuffer appendCode(Object sb, int v) { return appendInt(sb, v); }
	public static StringBuffer appendShort(Object sb, int v) { return appendInt(sb, v); }
	public static StringBuffer appendValue(Object sb, int v) { return appendInt(sb, v); }
	public static StringBuffer wrapText(Object sb, int v) { return appendInt(sb, v); }
	public static StringBuffer wrapBuffer(Object sb, int v) { return appendInt(sb, v); }
	public static StringBuffer buildText(Object sb, int v) { return appendInt(sb, v); }
	public static StringBuffer bufferToString(Object sb, int v) { return appendInt(sb, v); }
	public static StringBuffer decorate(Object sb, int v) { return appendInt(sb, v); }
	/**
	 * One-argument overload that only casts; it appends nothing and has no gate.
	 */
	public static StringBuffer wrapBuffer(Object sb) { return (StringBuffer) sb; }

	// Collections
	public static Enumeration filterEnumeration(Object h) { return getElements(h); }
	/**
	 * Goes through getElements, so it enumerates the table's values, not its keys, and only for a
	 * positive access code.
	 */
	public static Enumeration keysOf(Object h) { return getElements(h); }
	/**
	 * Same test as hasMoreElements, gated on an access level of zero or more.
	 */
	public static boolean hasNextElement(Object e) { return hasMoreElements(e); }
	/**
	 * Same as hasNextElement.
	 */
	public static boolean hasMore(Object e) { return hasMoreElements(e); }
	/**
	 * Tests keys through hasKey, which always runs because getGateState is -1.
	 */
	public static boolean containsKey(Object h, Object key) { return hasKey(h, key); }
	/**
	 * No gate; Vector.firstElement throws NoSuchElementException on an empty vector.
	 */
	public static Object elementOf(Object v) { return ((Vector) v).firstElement(); }
	/**
	 * No gate; a null i throws NullPointerException.
	 */
	public static int intValueOf(Object i) { return ((Integer) i).intValue(); }
	/**
	 * Boxes id in a new Integer and appends it to the end of the vector.
	 */
	public static void addEntry(Object v, int id) { ((Vector) v).addElement(new Integer(id)); }
	/**
	 * Passes the vector and the value unchanged to GuardedAccess.addElement.
	 */
	public static void setNPCShorts(Object v, Object shorts) { GuardedAccess.addElement(v, shorts); }
	// Trade record of NetParse.readOtherData; the Vector overload is chosen over the record-store addRecord(Object, Object).
	public static void addRecord(Vector v, Object record) { setNPCShorts(v, record); }

	// Param
	public static Hashtable getHPackage(Object param) { return getPackage(param); }
	/**
	 * Also returns hPackage through getPackage, so it shares getStateValue's gate.
	 */
	public static Hashtable getPlayerKey(Object param) { return getPackage(param); }
	/**
	 * Always returns vEquipDialog through getEquipDialog.
	 */
	public static Vector getEquipDialogs(Object param) { return getEquipDialog(param); }
	/**
	 * Returns vCommonList through getCommonList.
	 */
	public static Vector getNpcList(Object param) { return getCommonList(param); }
	/**
	 * Same as getNpcList.
	 */
	public static Vector packageList(Object param) { return getCommonList(param); }
	/**
	 * Returns htRoleMonster through getRoleMonster.
	 */
	public static Hashtable getMonsterTable(Object param) { return getRoleMonster(param); }
	/**
	 * Same as getMonsterTable.
	 */
	public static Hashtable monsterMapOf(Object param) { return getRoleMonster(param); }
	/**
	 * Returns oSelectNpc through getSelectNpc.
	 */
	public static ONpc getShopHolder(Object param) { return getSelectNpc(param); }
	/**
	 * Same as getShopHolder.
	 */
	public static ONpc npcTarget(Object param) { return getSelectNpc(param); }
	/** Items of an NPC_SEL_PACKAGE_DATA list, by slot (not the shop tabs: their values are tables). */
	public static Hashtable getPackageMap(Object param) { return ((Param) param).hNpcSelPackage; }
	/**
	 * Same table as getPackageMap, with no gate.
	 */
	public static Hashtable packageMap(Object param) { return getPackageMap(param); }
	/** Passive skills shown on the second skill page (readPassiveSkillData). */
	public static Vector getSkillCategories(Object param) { return ((Param) param).vSkillOccupationLater; }
	/** Shop tabs by tab index (sendNpcMoveOption, shop panel). */
	public static Hashtable skillTable(Object param) { return getNpcBarPackTable(param); }
	/**
	 * Reads bytNpcDataType with no gate.
	 */
	public static byte getMenuMode(Object param) { return ((Param) param).bytNpcDataType; }
	/**
	 * bytNpcInputMax is widened to int with its sign kept, so a stored -1 stays -1.
	 */
	public static int getOptionCount(Object param) { return ((Param) param).bytNpcInputMax; }
	/** Shop tab shown (sendNpcMoveOption, shop panel). */
	public static byte readNpcKey(Object param) { return ((Param) param).npcShopBarTabStyle.getTabCurrentIndex(); }
	/** Own pack cell selected (sendNpcMoveOption, own panel). */
	public static byte stringKey(Object param) { return ((Param) param).personalPackage.getCellBoxIndex(); }
	/**
	 * Reads intSelectId with no gate.
	 */
	public static int getTargetId(Object param) { return ((Param) param).intSelectId; }
	/**
	 * Returns oSelectRole through getSelectRole.
	 */
	public static ORole getRoleIdOf(Object param) { return getSelectRole(param); }
	/**
	 * Reads from the Param.getInstance singleton rather than from a Param that is passed in.
	 */
	public static byte getChatState() { return Param.getInstance().bytChatNoteType; }
	/**
	 * Returns Rms.bytEffect through getEffect.
	 */
	public static byte getMode() { return getEffect(); }
	/**
	 * Returns Macro.petskill through getPetSkill.
	 */
	public static int[] getPetSkills() { return getPetSkill(); }
	/**
	 * Always returns the default weapon table through getDefaultWeaponRes.
	 */
	public static short[][] getPlayerEquipTable() { return getDefaultWeaponRes(); }

	// Roles
	public static int getOIndex(Object role) { return getUserId(role); }
	/**
	 * These five and getOIndex all return the role's intUserId through getUserId, which always
	 * reads it because getCurrentState is -1.
	 */
	public static int getNpcId(Object role) { return getUserId(role); }
	public static int idOf(Object role) { return getUserId(role); }
	public static int tableIndex(Object role) { return getUserId(role); }
	public static int encodeId(Object role) { return getUserId(role); }
	public static int playerInfo(Object role) { return getUserId(role); }
	/**
	 * No gate; returns whatever GuardedFieldReader.getPosX reports for the role.
	 */
	public static byte primaryX(Object role) { return GuardedFieldReader.getPosX((ORole) role); }
	/**
	 * Returns appreticeName through getAppreticeName, gated on a positive access code.
	 */
	public static String getMeNameRaw(Object role) { return getAppreticeName(role); }
	/**
	 * Same as getMeNameRaw.
	 */
	public static String getPlayerData(Object role) { return getAppreticeName(role); }
	/**
	 * Reads shtEquipRealLevel with no gate.
	 */
	public static short getRealLevel(Object player) { return ((ORPlayer) player).shtEquipRealLevel; }
	/**
	 * Reads shtLevel with no gate.
	 */
	public static short getPetLevel(Object role) { return ((ORole) role).shtLevel; }
	/**
	 * task and dir are narrowed to bytes before pushTask2, so 200 becomes -56 and 130 becomes
	 * -126. The task is pushed only for a positive access code.
	 */
	public static void applyEffect(Object role, int task, int dir) { pushTask2(role, (byte) task, (byte) dir); }
	/**
	 * Same as applyEffect.
	 */
	public static void setMonsterState(Object role, int task, int dir) { applyEffect(role, task, dir); }
	/**
	 * Same as applyEffect.
	 */
	public static void setPetFlag(Object role, int task, int dir) { applyEffect(role, task, dir); }
	/**
	 * Same as applyEffect.
	 */
	public static void setPetAttr(Object role, int task, int dir) { applyEffect(role, task, dir); }
	/**
	 * Writes strPetTitle directly with no gate; name must be a String or null.
	 */
	public static void setPetName(Object player, Object name) { ((ORPlayer) player).strPetTitle = (String) name; }
	/**
	 * x and y are narrowed to short, so 40000 becomes -25536. The frame is always set because
	 * getStateLevel is -1.
	 */
	public static void updateNpcPos(Object npc, int index, int x, int y, boolean dye) { setRoleFrame(npc, index, (short) x, (short) y, dye); }
	/**
	 * Plain int comparison with no gate.
	 */
	public static boolean sameValue(int a, int b) { return a == b; }

	// Team
	public static int getPlayerId(Object team) { return ((TeamObject) team).intId; }
	/**
	 * Compares the member's id with ORPMe.ME's intUserId with no gate.
	 */
	public static boolean isSelf(Object team) { return ((TeamObject) team).intId == ORPMe.ME.intUserId; }
	/** Team status 3 is the leader (RankTeam moves it to the front), 2 an assistant, 1 a member. */
	public static boolean isLeader(Object team) { return ((TeamObject) team).bytTroopRank == 3; }
	/**
	 * Reads blnIsOnLine with no gate.
	 */
	public static boolean isTeamActive(Object team) { return ((TeamObject) team).blnIsOnLine; }
	/**
	 * Ungated counterpart of applyOcc.
	 */
	public static void setTeamRank(Object team, byte occ) { ((TeamObject) team).setOcc(occ); }

	// Menu, task, skill and make objects
	public static byte optionStep(Object menu) { return getStep(menu); }
	/**
	 * Returns bytType through getMenuType.
	 */
	public static byte optionType(Object menu) { return getMenuType(menu); }
	/**
	 * Same as optionType.
	 */
	public static byte getOptionKind(Object menu) { return getMenuType(menu); }
	/**
	 * Returns strOption through getOptions, gated on a negative state code.
	 */
	public static String[] optionTitles(Object menu) { return getOptions(menu); }
	/**
	 * Always returns vSelectObject through getSelectObjects.
	 */
	public static Hashtable getTaskSelectMap(Object task) { return getSelectObjects(task); }
	/**
	 * Returns vNSelectObject through getSelectObjectsB.
	 */
	public static Hashtable getTaskNSelectMap(Object task) { return getSelectObjectsB(task); }
	/**
	 * No gate, unlike getIcon, which reads the same field.
	 */
	public static short getSkillIcon(Object skill) { return ((SkillObject) skill).shtIcon; }
	/**
	 * No gate, unlike getShtIcon, which reads the same field.
	 */
	public static short getMakeIcon(Object make) { return ((MakeObject) make).shtIcon; }
	/**
	 * Returns intMaterialColor through getMaterialColors.
	 */
	public static int[] getMaterialColor(Object make) { return getMaterialColors(make); }
	/**
	 * Narrows intPOindex to a byte, so 300 becomes 44 and 200 becomes -56.
	 */
	public static byte getObjectSlot(Object po) { return (byte) ((PackageObject) po).intPOindex; }

	// MenuUI
	public static byte getTaskKey(Object menuUI) { return ((MenuUI) menuUI).bytTaskTempMove; }
	/**
	 * Reads MenuUI.shtOneMenuMove with no gate; setTaskRevision writes the same field.
	 */
	public static short getTaskRevision(Object menuUI) { return ((MenuUI) menuUI).shtOneMenuMove; }
	/**
	 * v is narrowed to short, so 70000 is stored as 4464.
	 */
	public static void setTaskRevision(Object menuUI, int v) { ((MenuUI) menuUI).shtOneMenuMove = (short) v; }
	/**
	 * Stores the given array itself in strsTaskName with no gate; names must be a String array or
	 * null.
	 */
	public static void setNames(Object menuUI, Object names) { ((MenuUI) menuUI).strsTaskName = (String[]) names; }
	/**
	 * Returns getPropRectMove through the gated wrapper, so the access level must be positive.
	 */
	public static byte readNpcCode(Object menuUI) { return getPropRectMove(menuUI); }
	/**
	 * Returns getOneMove as an int, which always runs because getStateLevel is -1.
	 */
	public static int npcIndex(Object menuUI) { return getOneMove(menuUI); }
	/**
	 * Acts on the MenuUI.getInstance singleton rather than on a menu that is passed in.
	 */
	public static void sendTroop(int id, byte menuId, byte rank) { MenuUI.getInstance().setTroop(id, menuId, rank); }
	/** Closes the screen opened under this state (optionTroop: the option popup on the old team list). */
	public static void setState(Object control, int state) { delUIbase(control, state); }

	// Screens
	public static boolean isMode(Object gameUI, int mode) { return ((GameUI) gameUI).isMode(mode); }
	/**
	 * Returns GameUI.getBytes(key) through getBytesFrom.
	 */
	public static byte[] computeLevel(Object gameUI, int key) { return getBytesFrom(gameUI, key); }
	/**
	 * Always sets the dialog through setDialog(Object, byte).
	 */
	public static void setUiState(Object gameUI, byte b) { setDialog(gameUI, b); }
	/**
	 * Forwards state to the gated delUIbase.
	 */
	public static void removeDialog(Object gameControl, int state) { delUIbase(gameControl, state); }
	/**
	 * state is narrowed to a byte before CreateState, so 260 becomes 4. There is no gate.
	 */
	public static void setScreenState(Object gameControl, int state) { ((GameControl) gameControl).CreateState((byte) state); }
	/**
	 * Sets the cue text through setComCue.
	 */
	public static void showCueText(Object cue, Object text) { setComCue(cue, text); }
	/**
	 * Always returns the LoadingUI singleton through getLoadingUI.
	 */
	public static LoadingUI getLoader() { return getLoadingUI(); }
	/**
	 * Calls LoadingUI.addStep with no gate.
	 */
	public static void addLoadStep(Object loading, int step) { ((LoadingUI) loading).addStep(step); }
	/**
	 * setStatus, setNpcBusy and applyMenuView all set the net-load flag through setNetLoad, which
	 * needs a positive decode state.
	 */
	public static void setStatus(Object canvas, boolean b) { setNetLoad(canvas, b); }
	public static void setNpcBusy(Object canvas, boolean b) { setNetLoad(canvas, b); }
	public static void applyMenuView(Object canvas, boolean b) { setNetLoad(canvas, b); }

	// Open bag box
	public static byte getPacketIndex(Object box) { return ((PackageBox) box).getCellBoxIndex(); }
	/**
	 * Returns the same cell index as getPacketIndex.
	 */
	public static byte getPacketValue(Object box) { return getPacketIndex(box); }
	/**
	 * Returns PackageBox.getBoxState with no gate.
	 */
	public static byte getStatus(Object box) { return ((PackageBox) box).getBoxState(); }

	// Map
	public static byte getSourceY(Object map) { return GuardedAccess.getBornY(map); }
	/**
	 * Stores the given array itself in msgFlagLow with no gate.
	 */
	public static void setBytes1(Object map, Object flags) { ((Map) map).msgFlagLow = (byte[]) flags; }
	/**
	 * The four arrays go to Map.setConfusion in the same order with no gate.
	 */
	public static void setTable(Object map, Object values, Object names, Object odds, Object clans) {
		((Map) map).setConfusion((short[][]) values, (String[]) names, (byte[]) odds, (byte[]) clans);
	}

	// Forwards to NetSend and FakeServer
	public static void sendNpcOptionMulti(Object ns, int npcId, byte option, int menuId, byte sub, byte b, int i, int j, int k) {
		// The eight values reach NetSend.sendNpcPaiSale in the same order only when the state code
		// is zero or less.
		sendNpcPaiSaleIfAllowed(ns, npcId, option, menuId, sub, b, i, j, k);
	}
	/**
	 * No gate, unlike sendNpcOption, which needs a positive condition value.
	 */
	public static void sendSkillOption(Object ns, int npcId, byte option, int menuId, byte sub, int parm) {
		((NetSend) ns).sendNpcOption(npcId, option, menuId, sub, parm);
	}
	/**
	 * Single-argument sendNpcOption with no gate; sendNpcOptionIfGated is the form that always
	 * passes through getGateLevel.
	 */
	public static void notifyFakeOption(Object ns, int npcId) { ((NetSend) ns).sendNpcOption(npcId); }
	/**
	 * Asks isOperationTask, so the access state must be positive.
	 */
	public static boolean hasItem(Object fakeServer, int taskId) { return isOperationTask(fakeServer, taskId); }

	// Forwards to NetParse
	public static short parseShortWith(Object np3, Object data) { return parsePacketIfDecoded(np3, data); }
	/**
	 * Reads through readMakeDatum, which needs a positive access state.
	 */
	public static MakeObject readMakeObject(Object np, Object dis) throws IOException { return readMakeDatum(np, dis); }
	/**
	 * Reads through readNpc, which needs a positive access code.
	 */
	public static ONpc readNpcRecord(Object np, Object dis, short id) throws IOException { return readNpc(np, dis, id); }
	/**
	 * Reads through readNpcDepot, which needs a positive access state.
	 */
	public static PackageObject readNpcDepotItem(Object np, Object dis) throws IOException { return readNpcDepot(np, dis); }
	/**
	 * No gate; reads one goods item with NetParse.readNpcGoodsData and passes any IOException on.
	 */
	public static PackageObject readPackageItem(Object np, Object dis) throws IOException { return ((NetParse) np).readNpcGoodsData((DataInputStream) dis); }
	/**
	 * This and the next two all go to readPropAttribute, gated on an access level of zero or more.
	 */
	public static void readOption(Object np, Object dis, Object po, byte type) throws IOException { readPropAttribute(np, dis, po, type); }
	public static void readDealDetail(Object np, Object dis, Object po, byte type) throws IOException { readPropAttribute(np, dis, po, type); }
	public static void readPackageItems(Object np, Object dis, Object po, byte type) throws IOException { readPropAttribute(np, dis, po, type); }
}
