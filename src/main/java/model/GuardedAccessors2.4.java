package model;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import common.IDefines;
import common.TabStyle;
import face.FullInfo;
import face.GameUI;
import face.HandleUI;
import face.LandUI;
import face.MenuUI;
import face.UIbase;
import face.GuardedFieldReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import means.FictitiousKeyBoard;
import means.QSpriteData;
import means.Rms;
import network.NetConnector;
import network.NetManager;
import network.NetSend;
import storage.GuardedAccess;
import storage.StringDecoder;

// Guarded accessors: each reads a field or calls a method on an object only when a level
// check passes, and otherwise returns a default value.
// gateLevel() is declared elsewhere in this class.
public class GuardedAccessors2 {

	/**
	 * Each accessor has its own comparison. gateLevel() <= 0 passes at zero here, while gateTextC,
	 * gateTextD, gateTextF and getUDialog use < 0 and return null at zero, so keep each operator
	 * as it is.
	 */
	public static String gateTextA() {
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
	 * The gate returns the shared Macro.strsServerList array itself, so changes made through the
	 * result show up in that static field.
	 */
	public static String[] getServerList() {
		if (GuardedFieldReader.getStateCode() < 0)
			return Macro.strsServerList;
		return null;
	}
	// MakeObject 专属字段
	public static int[] getMaterialColors(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((MakeObject) receiver).intMaterialColor;
		return null;
	}
	// HandleUI 专属字段
	public static boolean isThisObject(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((HandleUI) receiver).blnIsThis;
		return false;
	}
	/**
	 * A closed gate gives 0, which callers cannot tell apart from a real key position of 0.
	 */
	public static short getKeyY(Object receiver) {
		if (GuardedAccess.accessLevel() >= 0)
			return ((FictitiousKeyBoard) receiver).shtKeyY;
		return 0;
	}
	// Vector 元素提取
	public static Object firstElementOf(Object receiver) {
		if (gateLevel() <= 0)
			return ((Vector) receiver).firstElement();
		return null;
	}
	public static String gateTextB() {
		if (gateLevel() <= 0)
			return "\u06e3\u06e2\u06e2";
		return null;
	}
	public static String[] getDescribeChars(Object receiver) {
		if (gateLevel() <= 0)
			return ((MenuUI) receiver).strOneDescribeChar;
		return null;
	}
	public static String gateTextC() {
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
	 * Only a level strictly above zero reads the length, so at level 0 an empty string and a
	 * closed gate both give 0.
	 */
	public static int stringLength(Object receiver) {
		if (StringDecoder.decodeLevel() > 0)
			return ((String) receiver).length();
		return 0;
	}
	// Map 专属字段
	public static short getAreaMapAnuId(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((Map) receiver).imgAreaMapAnuId;
		return 0;
	}
	// PackageObject 专属字段
	public static byte getOperation(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((PackageObject) receiver).bytOperation;
		return 0;
	}
	public static Vector getCommonList(Object receiver) {
		if (StringDecoder.decodeLevel() >= 0)
			return ((Param) receiver).vCommonList;
		return null;
	}
	// SkillObject 专属字段
	public static String getNextInfo(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((SkillObject) receiver).strNextInfo;
		return null;
	}
	public static byte getTitleMove(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((MenuUI) receiver).bytTitleMove;
		return 0;
	}
	// TabStyle 专属方法
	public static void cleanTabStyle(Object receiver) {
		if (GuardedFieldReader.getStateCode() <= 0)
			((TabStyle) receiver).cleanTabStyle();
	}
	// ORPlayer 专属方法
	public static int getDeadSoulAnimId(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((ORPlayer) receiver).getDeadSoulAnim_Id();
		return 0;
	}
	public static String[] getOptionMoney(Object receiver) {
		if (StringDecoder.decodeLevel() > 0)
			return ((MenuObject) receiver).strOptionMoney;
		return null;
	}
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
	public static UIbase getUDialog(Object receiver) {
		if (gateLevel() < 0)
			return ((DCanvas) receiver).UDialog;
		return null;
	}
	public static String gateTextD() {
		if (gateLevel() < 0)
			return "\u06e7\u06e0\u06e4";
		return null;
	}
	/**
	 * With decodeLevel() >= 0 the request goes through at level 0. A negative level drops it
	 * silently.
	 */
	public static void sendUseSkill(Object receiver, int arg0, byte arg1, int arg2, byte arg3) {
		if (StringDecoder.decodeLevel() >= 0)
			((NetSend) receiver).sendUseSkill(arg0, arg1, arg2, arg3);
	}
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
	public static void sendMobileLogin(Object receiver) {
		if (gateLevel() <= 0)
			((NetSend) receiver).sendMobileLogin();
	}
	// CollectionObject 专属字段
	public static byte getNum(Object receiver) {
		if (gateLevel() <= 0)
			return ((CollectionObject) receiver).bytNum;
		return 0;
	}
	// ORPlayer 专属字段
	public static short getEquipEffectRoundId(Object receiver) {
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
	public static void copyArray(Object arg0, int arg1, Object arg2, int arg3, int arg4) {
		if (gateLevel() < 0)
			System.arraycopy(arg0, arg1, arg2, arg3, arg4);
	}
	public static int getPetId(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((ORPMe) receiver).intPetId;
		return 0;
	}
	public static String gateTextF() {
		if (gateLevel() < 0)
			return "\u06e3\u06e6\u06e8";
		return null;
	}
	public static boolean isAutoWalk() {
		if (StringDecoder.decodeLevel() > 0)
			return Rms.blnAutoWalk;
		return false;
	}
	public static void sendReload(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			((NetSend) receiver).sendReload();
	}
	/**
	 * Unlike getKeyY, this gate needs a level strictly above zero, so level 0 returns 0.
	 */
	public static byte getChatLogic(Object receiver) {
		if (GuardedAccess.accessLevel() > 0)
			return ((ORole) receiver).chatLogic();
		return 0;
	}
	public static short getLandMove(Object receiver) {
		if (gateLevel() <= 0)
			return ((LandUI) receiver).shtLandMove;
		return 0;
	}
	public static ONpc getSelectNpc(Object receiver) {
		if (GuardedAccess.accessLevel() >= 0)
			return ((Param) receiver).oSelectNpc;
		return null;
	}
	public static String gateTextG() {
		if (gateLevel() <= 0)
			return "\u06e7\u06e6\u06e6";
		return null;
	}
	// Param 专属字段
	public static Vector getSkillOccupationLater(Object receiver) {
		if (StringDecoder.decodeLevel() >= 0)
			return ((Param) receiver).vSkillOccupationLater;
		return null;
	}
	public static String stateTextD() {
		if (StringDecoder.decodeLevel() >= 0)
			return "\u06e8\u06e2\u06e3";
		return null;
	}
	public static void keyFullRectDown(Object receiver) {
		if (gateLevel() <= 0)
			((FullInfo) receiver).keyFullRectDown();
	}
	public static byte getIsMale(Object receiver) {
		if (GuardedAccess.accessLevel() > 0)
			return ((ORole) receiver).bytIsMale;
		return 0;
	}
	public static void sendCancelAcceptFeeMessage(Object receiver) {
		if (GuardedAccess.accessLevel() >= 0)
			((NetSend) receiver).sendCancelAcceptFeeMessage_Double_Check();
	}
	/**
	 * arg1 must be a byte array or null. Any other type throws ClassCastException only after the
	 * gate passes.
	 */
	public static byte getAttributeIndex(Object receiver, byte arg0, Object arg1) {
		if (GuardedAccess.accessLevel() > 0)
			return ((GameUI) receiver).getAttributeIndex(arg0, (byte[]) arg1);
		return 0;
	}
	/**
	 * A closed gate returns false, so a loop driven by this call ends at once even if elements
	 * remain.
	 */
	public static boolean hasMoreElements(Object receiver) {
		if (GuardedAccess.accessLevel() >= 0)
			return ((Enumeration) receiver).hasMoreElements();
		return false;
	}
	// TeamObject 专属字段
	public static int getTeamId(Object receiver) {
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
		if (GuardedAccess.accessLevel() > 0)
			((NetConnector) receiver).start();
	}
	public static int getCurHoldY(Object receiver) {
		if (GuardedAccess.accessLevel() >= 0)
			return ((DCanvas) receiver).CurHoldY;
		return 0;
	}
	public static String getTaskInfo(Object receiver) {
		if (GuardedFieldReader.getStateCode() <= 0)
			return ((Task) receiver).strInfo;
		return null;
	}
	public static void logicPropKey(Object receiver, byte arg0) {
		if (StringDecoder.decodeLevel() > 0)
			((MenuUI) receiver).logicPropKey(arg0);
	}
	public static boolean isKeyRelease(Object receiver, int arg0) {
		if (GuardedFieldReader.getStateCode() < 0)
			return ((DCanvas) receiver).IsKeyRelease(arg0);
		return false;
	}
	/**
	 * IOException stays in the signature because it is declared here, yet the close is skipped
	 * whenever the state code is above zero.
	 */
	public static void closeStream(Object receiver) throws IOException {
		if (GuardedFieldReader.getStateCode() <= 0)
			((ByteArrayOutputStream) receiver).close();
	}
	public static short getSendAttackTime(Object receiver) {
		if (gateLevel() <= 0)
			return ((ORPMe) receiver).shtSendAttackTime;
		return 0;
	}
	public static byte getStrengthenState() {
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
	public static void clearPool(Object receiver, int arg0) {
		if (GuardedFieldReader.getStateCode() <= 0)
			((ResPoolFactory) receiver).ClearPool(arg0);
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
	/**
	 * False here means either no timeout or a closed gate, and callers cannot tell which.
	 */
	public static boolean isTimeOut(Object receiver) {
		if (StringDecoder.decodeLevel() > 0)
			return ((NetManager) receiver).blnTimeOut;
		return false;
	}
	public static int getTimeCycle(Object receiver) {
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
		if (gateLevel() <= 0)
			return "\u06e3\u06e4\u06e6";
		return null;
	}
	public static byte getPointerCheckBuff(Object receiver) {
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
		if (StringDecoder.decodeLevel() > 0)
			return IDefines.GLOBAL_UI_MAIN_TITLEBOX_X;
		return 0;
	}
	// ORPMe 专属字段
	public static short getSkillPoints(Object receiver) {
		if (gateLevel() < 0)
			return ((ORPMe) receiver).skillPoints;
		return 0;
	}
	/**
	 * This empties the receiver in place, so every holder of the same Vector sees it empty.
	 */
	public static void removeAll(Object receiver) {
		if (GuardedFieldReader.getStateCode() < 0)
			((Vector) receiver).removeAllElements();
	}
	/**
	 * arg0 and arg1 are passed on as Strings and must be that type or null.
	 */
	public static void sendLand(Object receiver, Object arg0, Object arg1, byte arg2) {
		if (gateLevel() < 0)
			((NetSend) receiver).sendLand((String) arg0, (String) arg1, arg2);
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
	/**
	 * The value comes from a method call on each pass, not a cached field, and a closed gate
	 * returns null.
	 */
	public static String getImageProp() {
		if (GuardedAccess.accessLevel() >= 0)
			return GameControl.STRING_IMAGE_PROP();
		return null;
	}
	// 反射
	public static Class getObjectClass(Object receiver) {
		if (StringDecoder.decodeLevel() >= 0)
			return receiver.getClass();
		return null;
	}
}
