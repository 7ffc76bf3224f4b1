package model;

import base.DCanvas;
import base.Macro;
import base.Param;
import common.IDefines;
import common.LayoutStyle;
import common.PackageBox;
import common.ScrollText;
import common.TabStyle;
import face.FormDes;
import face.GameUI;
import face.HandleUI;
import face.LandUI;
import face.LoadingUI;
import face.MenuUI;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;
import means.DebugFrame;
import means.ImageManager;
import means.QSpritePng;
import means.Rms;
import means.StringManager;
import network.NetManager;
import storage.Store;
import storage.StoreInfo;
import storage.GuardedAccess;
import storage.StringDecoder;

// Each accessor reads or forwards to its target only when the given state check passes,
// otherwise it returns the type's default value.
public class GuardedAccessors2 {

    /**
     * The guard is checked before obj is cast. When it fails, obj is never touched, so a null or
     * wrongly typed argument does not throw. When it passes, a null obj throws
     * NullPointerException and a non-Param obj throws ClassCastException. The same holds for every
     * accessor here.
     */
    public static ORPlayer getPartner(Object obj) { return getClientState() <= 0 ? ((Param) obj).partner : null; }
    /**
     * Void forwarders do nothing when the guard fails, and the caller gets no sign that
     * setNextMenu was skipped. When the guard passes, o must be a String or null.
     */
    public static void callSetNextMenu(Object obj, byte b, Object o) { if (GuardedAccess.getAccessState() > 0) ((GameUI) obj).setNextMenu(b, (String) o); }

    /**
     * The comparison differs from one accessor to the next. A state of exactly zero passes the <=
     * and >= checks but fails the strict < and > ones. So at zero this returns null while
     * getTextTwo returns its literal. Keep each operator as written.
     */
    public static String getTextOne() { return GuardedFieldReader.getStateCode() < 0 ? "\u06e8\u06e8\u06e8" : null; }
    public static byte[] getBytesFrom(Object obj, int i) { return GuardedFieldReader.getStateCode() <= 0 ? ((GameUI) obj).getBytes(i) : null; }
    public static String getTextTwo() { return GuardedAccess.getAccessState() >= 0 ? "\u06df\u06e3\u06e4" : null; }
    public static String getTextThree() { return StringDecoder.getDecodeState() > 0 ? "\u06e8\u06e0\u06e8" : null; }
    public static void timeOutRetry(Object obj) { if (GuardedFieldReader.getStateCode() <= 0) ((LoadingUI) obj).timeOutRetryConn(); }
    /**
     * A returned 0 looks the same as a stored intReliveMp of 0. Callers that need to tell them
     * apart must check the state themselves.
     */
    public static int getReliveMp(Object obj) { return GuardedFieldReader.getStateCode() < 0 ? ((GameUI) obj).intReliveMp : 0; }

    public static String getTextFour() { return GuardedAccess.getAccessState() >= 0 ? "\u06e6\u06e1" : null; }
    public static void doKey(Object obj, int i) { if (getClientState() <= 0) ((GameUI) obj).doKey(i); }
    public static String getTextFive() { return getClientState() < 0 ? "\u06e2\u06e8\u06e6" : null; }
    public static short getStaminaMax(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((PackageObject) obj).shtStaminaMax : 0; }
    public static byte getTaskTempRoll(Object obj) { return getClientState() < 0 ? ((MenuUI) obj).bytTaskTempRoll : 0; }

    public static String getTextSix() { return GuardedFieldReader.getStateCode() < 0 ? "\u06df\u06e8\u06e5" : null; }
    public static String getTextSeven() { return GuardedAccess.getAccessState() > 0 ? "\u06e0\u06e8\u06e6" : null; }
    public static void delSendData(Object obj) { if (GuardedAccess.getAccessState() >= 0) ((NetManager) obj).delSendData(); }
    /**
     * Exceptions from deserialize propagate only when the guard passes. Otherwise nothing is read
     * and the stream position is unchanged.
     */
    public static void deserializeInfo(Object obj, Object o) throws Exception { if (GuardedFieldReader.getStateCode() <= 0) ((StoreInfo) obj).deserialize((DataInputStream) o); }
    public static void autoReconnect(Object obj) { if (StringDecoder.getDecodeState() >= 0) ((NetManager) obj).autoReConnect(); }

    /**
     * obj is the record store name. When the guard fails, no store is deleted and no exception is
     * raised.
     */
    public static void safeDeleteStore(Object obj) throws Exception { if (getClientState() <= 0) Store.safeDeleteRecordStore((String) obj); }
    public static boolean getColorInfo(Object obj) { return GuardedFieldReader.getStateCode() <= 0 ? ((Param) obj).blnColorInfo : false; }
    /**
     * Returns 0 when the guard fails, so a caller using this as a count or limit sees zero.
     */
    public static byte getMaxChatNote() { return GuardedAccess.getAccessState() > 0 ? Macro.bytMaxChatNote : 0; }
    public static String getTextEight() { return GuardedAccess.getAccessState() > 0 ? "\u06e0\u06e1\u06e3" : null; }
    public static String getTextNine() { return getClientState() < 0 ? "\u06e0\u06e6\u06e3" : null; }
    public static String getTextTen() { return GuardedAccess.getAccessState() > 0 ? "\u06e5\u06e5\u06e8" : null; }

    public static String getTextEleven() { return StringDecoder.getDecodeState() >= 0 ? "\u06e5\u06e1\u06e2" : null; }
    public static void addNpcImage(Object obj, Object o) { if (getClientState() < 0) ((ImageManager) obj).addNpcImage((short[]) o); }
    public static byte getShopBag(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((Param) obj).bytShopBag : 0; }
    public static String getTextTwelve() { return getClientState() < 0 ? "\u06e2\u06e4\u06e7" : null; }
    public static int getPartnerCopyId(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((Param) obj).PARTNER_COPYID : 0; }

    public static int getTotalPage() { return GuardedAccess.getAccessState() >= 0 ? StringManager.totalPage : 0; }
    public static String getTextThirteen() { return GuardedFieldReader.getStateCode() <= 0 ? "\u06e1\u06df\u06e0" : null; }
    public static String getTextFourteen() { return StringDecoder.getDecodeState() >= 0 ? "\u06e0\u06e0\u06e8" : null; }
    public static FormDes getFormDes() { return GuardedAccess.getAccessState() > 0 ? FormDes.getInstance() : null; }
    public static byte getSelectType(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((Param) obj).bytSelectType : 0; }

    public static String getTextFifteen() { return getClientState() <= 0 ? "\u06e8\u06e1\u06e0" : null; }
    public static String getTextSixteen() { return GuardedAccess.getAccessState() >= 0 ? "\u06e1\u06e6\u06e6" : null; }
    /**
     * The returned array is the field's own reference, so writes by the caller change the Param's
     * colors.
     */
    public static int[] getDealRgbColor(Object obj) { return GuardedFieldReader.getStateCode() <= 0 ? ((Param) obj).intsDealRgbColor : null; }

    public static String getTextSeventeen() { return StringDecoder.getDecodeState() > 0 ? "\u06e5\u06e7\u06e3" : null; }
    public static Vector getTask(Object obj) { return getClientState() <= 0 ? ((ORole) obj).vTask : null; }
    public static String[] getServerUiServerState() { return GuardedAccess.getAccessState() > 0 ? IDefines.SERVER_UI_SERVER_SATATE : null; }

    public static byte getArrowheadWidth() { return getClientState() <= 0 ? ScrollText.arrowhead_width : 0; }
    public static int getCharacterWidth(Object obj) { return StringDecoder.getDecodeState() > 0 ? ((TabStyle) obj).characterWidth : 0; }
    public static short[] getGridTableRowPercent() { return StringDecoder.getDecodeState() > 0 ? IDefines.ACCOUNT_GRIDTABLE_ROW_PERCENT : null; }
    public static void setRoleList(Object obj, byte b, Object o) { if (GuardedAccess.getAccessState() > 0) ((MenuUI) obj).setRoleList(b, (Vector) o); }
    public static String getTextEighteen() { return GuardedAccess.getAccessState() > 0 ? "\u06e2\u06e1\u06e5" : null; }

    public static String getTextNineteen() { return GuardedAccess.getAccessState() >= 0 ? "\u06e1\u06e2\u06e8" : null; }
    public static int getShowH(Object obj) { return StringDecoder.getDecodeState() >= 0 ? ((PackageBox) obj).getShowH() : 0; }
    public static short getAnimationFrameMax(Object obj) { return GuardedFieldReader.getStateCode() < 0 ? ((SkillObject) obj).shtAnimationFrameMax : 0; }

    public static String getTextTwenty() { return GuardedFieldReader.getStateCode() <= 0 ? "\u06e5\u06e3\u06e0" : null; }
    public static String getTextTwentyOne() { return GuardedFieldReader.getStateCode() <= 0 ? "\u06e6\u06e0\u06e3" : null; }
    public static HandleUI getHandle() { return GuardedFieldReader.getStateCode() < 0 ? HandleUI.handle : null; }
    /**
     * Skipped without notice when the guard fails, so the record store may stay open.
     */
    public static void rsClose(Object obj) { if (GuardedFieldReader.getStateCode() <= 0) ((Store.Listener) obj).rsClose(); }

    public static String getTextTwentyTwo() { return StringDecoder.getDecodeState() > 0 ? "\u06e6\u06e4\u06e0" : null; }
    public static String getTextTwentyThree() { return GuardedFieldReader.getStateCode() < 0 ? "\u06e1\u06e6" : null; }
    public static String getTextTwentyFour() { return StringDecoder.getDecodeState() >= 0 ? "\u06e5\u06e2\u06e2" : null; }
    public static int getKeyRelease(Object obj) { return GuardedFieldReader.getStateCode() < 0 ? ((DCanvas) obj).getKeyRelease() : 0; }
    /**
     * Returns the shared static stream itself. Anything written through it goes to NetManager's
     * output.
     */
    public static DataOutputStream getOutput() { return GuardedAccess.getAccessState() >= 0 ? NetManager.output : null; }

    public static QSpritePng createSpritePng(int i, Object obj) { return getClientState() <= 0 ? ImageManager.CreatSpritePng(i, (String) obj) : null; }
    public static short getImmobilityTime(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((ORPMe) obj).shtImmobilityTime : 0; }
    public static boolean isPassivity(Object obj) { return getClientState() <= 0 ? ((SkillObject) obj).blnPassivity : false; }
    public static void setNetLoad(Object obj, boolean b) { if (StringDecoder.getDecodeState() > 0) ((DCanvas) obj).setNetLoad(b); }
    /**
     * Runtime.totalMemory() reports bytes, and this returns 0 when the guard fails.
     */
    public static long getTotalMemory(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((Runtime) obj).totalMemory() : 0; }

    public static String[] getMasterUiRelationT() { return GuardedFieldReader.getStateCode() < 0 ? IDefines.MASTER_UI_RELATION_T : null; }
    public static void logIn(Object obj, Object o) { if (StringDecoder.getDecodeState() >= 0) ((DebugFrame) obj).logIn((String) o); }
    public static void setTileXY(Object obj, byte b1, byte b2) { if (StringDecoder.getDecodeState() > 0) ((ORole) obj).setTileXY(b1, b2); }
    public static Hashtable getRoleMonster(Object obj) { return GuardedFieldReader.getStateCode() <= 0 ? ((Param) obj).htRoleMonster : null; }

    /**
     * The three arguments pass through in order. A 0 result may be the guard default rather than
     * an animation id.
     */
    public static int getSkillAnimId(Object obj, int i1, int i2, boolean b) { return GuardedFieldReader.getStateCode() < 0 ? ((ORPlayer) obj).getSkill_Anim_Id(i1, i2, b) : 0; }
    public static String getTextTwentyFive() { return GuardedFieldReader.getStateCode() < 0 ? "\u06e3\u06e4\u06e7" : null; }
    public static Box getSelectBox(Object obj) { return StringDecoder.getDecodeState() >= 0 ? ((Param) obj).bSelectBox : null; }
    public static int[] getChatColor(Object obj) { return getClientState() < 0 ? ((Param) obj).intsChatColor : null; }

    public static byte getTempStep(Object obj) { return GuardedAccess.getAccessState() > 0 ? ((MenuUI) obj).bytTempStep : 0; }
    public static int[] getPetSkill() { return StringDecoder.getDecodeState() >= 0 ? Macro.petskill : null; }
    public static boolean isSelectHttp() { return StringDecoder.getDecodeState() >= 0 ? Rms.blnSelectHttp : false; }
    public static void setIntensifyId(Object obj, byte b) { if (GuardedAccess.getAccessState() > 0) ((Intensify) obj).setIntensifyId(b); }
    public static PackageBox getInlayHole(Object obj) { return StringDecoder.getDecodeState() >= 0 ? ((MenuUI) obj).inlayHole : null; }

    public static String[] getTitleFont(Object obj) { return GuardedAccess.getAccessState() >= 0 ? ((LayoutStyle) obj).TitleFont : null; }
    public static void setTwoDialog(Object obj, Object o, byte b1, byte b2) { if (GuardedFieldReader.getStateCode() < 0) ((LandUI) obj).setTwoDialog((String) o, b1, b2); }
    public static String getTextTwentySix() { return GuardedFieldReader.getStateCode() <= 0 ? "\u06e6\u06e7\u06e4" : null; }
    /**
     * Returns the Param's own Hashtable, so changes made by the caller are seen by every other
     * holder of that Param.
     */
    public static Hashtable getBox(Object obj) { return GuardedFieldReader.getStateCode() < 0 ? ((Param) obj).htBox : null; }
    public static String getFeeTransId() { return StringDecoder.getDecodeState() > 0 ? Param.Fee_Trans_Id : null; }
    public static String getTextTwentySeven() { return GuardedFieldReader.getStateCode() < 0 ? "\u06e3\u06e7\u06e5" : null; }
}
