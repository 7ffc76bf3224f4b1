package model;

import base.DCanvas;
import base.Macro;
import base.Param;
import common.GridLayout;
import common.IDefines;
import common.PackageBox;
import common.PopupDialog;
import common.Pram;
import face.FullInfo;
import face.GameUI;
import face.GuardedFieldReader;
import face.LandUI;
import face.MenuUI;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import means.QSprite;
import network.NetHandler;
import network.NetParse;
import storage.GuardedAccess;
import storage.Store;
import storage.StringDecoder;

// Static accessors that read a value or make a call only while the checked state code allows it,
// and otherwise return null, 0 or false.
public class GuardedAccessors2 {

	public static Hashtable getSelectObjects(Object param) {
		// The cast runs only when the check passes, so a null or wrong-typed param goes unnoticed
		// while blocked and fails with NullPointerException or ClassCastException once allowed.
		// The same holds for every accessor here.
		return (getState() > 0) ? null : ((TaskObject) param).vSelectObject;
	}

	public static Hashtable getNewMonsterIds(Object param) {
		// Only a negative state code returns the table; zero already gives null.
		return (GuardedFieldReader.getStateCode() < 0) ? ((Param) param).shtsNewMonsterId : null;
	}

	public static short[] getShortcutKeysId(Object param) {
		return (getState() >= 0) ? null : ((Param) param).shtShortcutKeysId;
	}

	public static FullInfo getFullInfo() {
		return (getState() >= 0) ? null : FullInfo.getInstance();
	}

	public static void pushTask3(Object param, byte b, byte b1, byte b2) {
		// This needs a decode code of at least 1; zero or below drops the task without notice.
		if (StringDecoder.getDecodeCode() > 0)
			((ORole) param).pushTask(b, b1, b2);
	}

	public static String getLabelI() {
		// Label getters return a fixed string or null, never anything else, so callers must handle
		// null before using the label.
		return (GuardedAccess.getCode() < 0) ? null : "\u06E8\u06E8\u06DF";
	}

	public static boolean getNoticState(Object param) {
		return (GuardedFieldReader.getStateCode() >= 0) ? false : ((Param) param).Notic_state;
	}

	public static byte getPhyleType(Object param) {
		// A blocked call returns 0, the same as a stored type of 0, so callers cannot use the
		// result to detect the block.
		return (getState() >= 0) ? 0 : ((ORMonster) param).bytPhyleType;
	}

	public static String getLabelK() {
		return (GuardedAccess.getCode() < 1) ? null : "\u06E4\u06E8\u06E5";
	}

	public static int[] getCureData(Object param) {
		return (GuardedAccess.getCode() < 1) ? null : ((ORole) param).intsCureData;
	}

	public static byte getEquipType(Object param) {
		return (StringDecoder.getDecodeCode() < 1) ? 0 : ((PackageObject) param).byteEquipType;
	}

	public static ONpc readNpc(Object param, Object param1, short word0) throws IOException {
		// When blocked, readNpcData is not called, so nothing is taken from the stream and the
		// caller's next read starts where this NPC's data would have begun.
		return (GuardedAccess.getCode() < 1) ? null : ((NetParse) param).readNpcData((DataInputStream) param1, word0);
	}

	public static String[] getPetTabTitle() {
		return (GuardedAccess.getCode() < 0) ? null : IDefines.MENU_UI_PET_TAB_TITLE;
	}

	public static String getLabelB() {
		return (GuardedAccess.getCode() < 0) ? null : "\u06DF\u06E4\u06E6";
	}

	public static Enumeration getElements(Object param) {
		// A blocked call returns null rather than an empty enumeration, so callers must check for
		// null before looping.
		return (GuardedAccess.getCode() < 1) ? null : ((Hashtable) param).elements();
	}

	public static int getGameId() {
		// Zero passes here, unlike getNewMonsterIds, which needs a negative code. A blocked call
		// returns 0, so a 0 result cannot be told apart from a stored id of 0.
		return GuardedFieldReader.getStateCode() <= 0 ? NetHandler.gameId : 0;
	}

	public static int getShowW(Object param) {
		// A blocked call gives a width of 0, which a caller may draw with as if it were real.
		return (StringDecoder.getDecodeCode() < 0) ? 0 : ((PackageBox) param).getShowW();
	}

	public static PackageBox getPersonalShopSellPackage(Object param) {
		return GuardedFieldReader.getStateCode() > 0 ? null : ((MenuUI) param).personalShopSellPackage;
	}

	public static byte getFrameMax(Object param) {
		return (GuardedAccess.getCode() < 1) ? 0 : ((ORole) param).bytFrameMax;
	}

	public static short getMapMaxHeight(Object param) {
		return (GuardedAccess.getCode() < 1) ? 0 : ((Param) param).shtMapMaxHeight;
	}

	public static String getLabelA() {
		return (getState() >= 0) ? null : "\u06E3\u06E1\u06E8";
	}

	public static byte getTileZ(Object param) {
		return (GuardedFieldReader.getStateCode() > 0) ? 0 : ((ODecorative) param).bytTileZ;
	}

	public static String getLabelF() {
		return (GuardedAccess.getCode() < 0) ? null : "\u06E3\u06E4\u06E0";
	}

	public static String getPartnerLovesLv(Object param) {
		return (StringDecoder.getDecodeCode() < 1) ? null : ((ORPlayer) param).PARTNER_loves_Lv;
	}

	public static Vector getInfoContent(Object param) {
		return (GuardedAccess.getCode() < 0) ? null : ((Param) param).vInfoContent;
	}

	public static String getLabelV() {
		return GuardedFieldReader.getStateCode() >= 0 ? null : "\u06E7\u06E3\u06E8";
	}

	public static String getLabelU() {
		return GuardedAccess.getCode() < 1 ? null : "\u06DF\u06E2\u06DF";
	}

	public static QSprite[] getHotKeySprites(Object param) {
		return (GuardedAccess.getCode() < 0) ? null : ((GameUI) param).sprHotKey;
	}

	public static byte getStep(Object param) {
		return (GuardedFieldReader.getStateCode() > 0) ? 0 : ((MenuObject) param).bytStep;
	}

	public static String getLabelD() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E1\u06E1\u06E2";
	}

	public static boolean checkSkillFrameDone(Object param, Object param1) {
		return (GuardedAccess.getCode() < 1) ? false : ((ORole) param).checkFrameDone((SkillObject) param1);
	}

	public static String getLabelP() {
		return (getState() >= 0) ? null : "\u06E3\u06E0";
	}

	public static String[] getOneMenuOption(Object param) {
		return (GuardedAccess.getCode() < 1) ? null : ((MenuUI) param).strOneMenuOption;
	}

	public static String getLabelT() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E4\u06E8";
	}

	public static byte getApprentice(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? 0 : ((ORPMe) param).bytApprentice;
	}

	public static int getIsTestColor() {
		return (GuardedFieldReader.getStateCode() >= 0) ? 0 : Param.is_test_color;
	}

	public static String getLabelQ() {
		return (StringDecoder.getDecodeCode() < 1) ? null : "";
	}

	public static Vector getNetUseInfoVector() {
		return (GuardedAccess.getCode() < 1) ? null : Macro.netUseInfoVector;
	}

	public static String[] getOptionOpenAndClose() {
		return (GuardedAccess.getCode() < 1) ? null : Pram.STR_OPTION_OPENANDCLOSE;
	}

	public static Image getDrawPetImage(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? null : ((Pet) param).imgDrawPet;
	}

	public static byte getHead(Object param) {
		return (getState() >= 0) ? 0 : ((TeamObject) param).bytHead;
	}

	public static short getDrawNameX(Object param) {
		return (GuardedAccess.getCode() < 1) ? 0 : ((ORole) param).shtDrawNameX;
	}

	public static void pushTask2(Object param, byte b, byte b1) {
		// This needs a GuardedAccess code of at least 1, while pushTask3 checks StringDecoder
		// instead. A blocked call queues nothing and reports nothing.
		if (GuardedAccess.getCode() > 0)
			((ORole) param).pushTask(b, b1);
	}

	public static byte getSkillType(Object param) {
		return (StringDecoder.getDecodeCode() < 1) ? 0 : ((SkillObject) param).byteSkillType;
	}

	public static String getLabelH() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E7\u06DF\u06E1";
	}

	public static int getGameKeyLeft(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? 0 : ((DCanvas) param).GAME_KEY_LEFT;
	}

	public static short getMapImgHeight(Object param) {
		return (StringDecoder.getDecodeCode() < 1) ? 0 : ((Map) param).shtMapImgHeight;
	}

	public static int[] getMoveKey(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? null : ((DCanvas) param).intMoveKey;
	}

	public static ORPlayer getPlayerColne(Object param) {
		return (StringDecoder.getDecodeCode() < 0) ? null : ((Param) param).playerColne;
	}

	public static String getLabelM() {
		return (StringDecoder.getDecodeCode() < 1) ? null : "\u06E1\u06E4";
	}

	public static String getLabelO() {
		return (GuardedFieldReader.getStateCode() > 0) ? null : "\u06E2\u06E7\u06E8";
	}

	public static void setTitle(Object param, Object param1) {
		// Only a negative code sets the title; zero skips it, the opposite of setTitleColor.
		if (getState() < 0) {
			((MenuUI) param).setTitle((String[]) param1);
		}
	}

	public static void setTitleColor(Object param, boolean flag, int i) {
		// Only a positive code skips the call; zero still applies the colour.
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

	public static String getLandPassword(Object param) {
		return (getState() >= 0) ? null : ((LandUI) param).strLandPassword;
	}

	public static String getFirstStartNum() {
		return (GuardedAccess.getCode() < 0) ? null : Param.CLIENT_FIRST_START_NUM;
	}

	public static short[][] getDefaultWeaponRes() {
		return (getState() > 0) ? null : Macro.GAME_UI_LEVEL_DEFAULT_WEAPON_RES;
	}

	public static String getLabelC() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E7\u06E2\u06E8";
	}

	public static byte getHotKeyBoxYOff(Object param) {
		return (getState() > 0) ? 0 : ((GameUI) param).bytHotKeyBoxContentHeightYOff;
	}

	public static String getLabelE() {
		return (StringDecoder.getDecodeCode() < 1) ? null : "\u06E3\u06E8\u06E3";
	}

	public static Vector getChatConsortianNote(Object param) {
		return (getState() >= 0) ? null : ((Param) param).vChatConsortianNote;
	}

	public static void setMapGround(Object param, Object param1) {
		// Zero and above pass, so only a negative decode code leaves the ground data unchanged.
		if (StringDecoder.getDecodeCode() >= 0)
			((Map) param).setMapGround((byte[]) param1);
	}

	public static void setTaskType(Object param) {
		// Zero and below pass; a positive code leaves the task type unchanged.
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

	public static String[] getRechargeMenu() {
		return (GuardedAccess.getCode() < 0) ? null : Pram.STRING_RECHARGE_MENU;
	}

	public static String[] getSetSwitch() {
		return (StringDecoder.getDecodeCode() < 1) ? null : Pram.STR_SET_SWITCH;
	}

	public static void setRecord(Object param, int i, Object param1) throws Exception {
		// A positive state code skips the write without an exception, and the record keeps its old
		// bytes; zero and negative codes write.
		if (GuardedFieldReader.getStateCode() > 0)
			return;
		else {
			((Store) param).setRecord(i, (byte[]) param1);
			return;
		}
	}

	public static GridLayout getComposite(Object param) {
		// Only a positive state code returns null; the composite is read at zero and below.
		return (GuardedFieldReader.getStateCode() > 0) ? null : ((GridLayout) param).getComposite();
	}

	public static String getLabelW() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06DF\u06E2\u06E8";
	}

	public static String getLabelS() {
		return (GuardedFieldReader.getStateCode() >= 0) ? null : "\u06E2\u06E7\u06E6";
	}

	public static QSprite getNumberSprite(Object param) {
		return (GuardedFieldReader.getStateCode() > 0) ? null : ((GameUI) param).Number;
	}

	public static int getPackageY(Object param) {
		return (GuardedAccess.getCode() < 1) ? 0 : ((PackageBox) param).packageY;
	}

	public static String getWorldMapName(Object param) {
		return (getState() > 0) ? null : ((Map) param).strWorldMapName;
	}

}
