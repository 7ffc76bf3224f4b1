package model;

import base.DCanvas;
import base.Macro;
import base.Param;
import common.DrawBase;
import common.IDefines;
import common.LayoutStyle;
import face.GameUI;
import face.HandleUI;
import face.MenuUI;
import face.SeeDetail;
import face.GuardedFieldReader;
import java.util.Hashtable;
import java.util.Vector;
import means.ChatContent;
import means.ChatContentFactory;
import means.QSprite;
import means.Rms;
import means.StringManager;
import network.NetSend;
import storage.GuardedAccess;
import storage.StringDecoder;

/**
 * Every method here checks one guard value first, and only when the comparison holds does it read
 * the field, call the method or return the constant. Otherwise it returns 0, false or null, or
 * does nothing. A 0, false or null result therefore does not show whether the guard passed or the
 * field itself held that value.
 */
public class GuardedAccessors2 {

    /**
     * Arguments are typed Object and cast only inside the guarded branch. A wrong type or null is
     * reported only when the guard passes; when it fails, the argument is never touched and no
     * error is raised.
     */
    public static void applyOutJumpPoint(Object map, Object points, Object names, Object types, Object flags) {
        // When this check fails, the map keeps its previous out jump points and the caller gets no
        // signal of it.
        if (GuardedAccess.getAccessCode() > 0) {
            ((Map) map).setOutJumpPoint((short[][]) points, (String[]) names, (byte[]) types, (byte[]) flags);
        }
    }

    public static Hashtable getPetSkillList(Object param) {
        return StringDecoder.getDecodeCode() > 0 ? ((Param) param).htPetSkillList : null;
    }

    public static byte getIsBind(Object packageObject) {
        return GuardedAccess.getAccessCode() > 0 ? ((PackageObject) packageObject).bytIsBind : 0;
    }

    public static byte getRoleAction(Object skillObject) {
        // The guards mix strict and non-strict comparisons. A guard value of exactly 0 passes ">=
        // 0" and "<= 0" but fails "> 0" and "< 0", so changing one operator changes which of these
        // accessors return real data.
        return GuardedAccess.getAccessCode() >= 0 ? ((SkillObject) skillObject).bytRoleAction : 0;
    }

    public static boolean isDebugInfoEnabled() {
        return getStateValue() <= 0 ? Macro.BLN_LEVEL_FUNCTION_DEBUG_INFO : false;
    }

    public static boolean[] getServerList() {
        return GuardedAccess.getAccessCode() > 0 ? Macro.blnServerList : null;
    }

    public static String getLabelA() {
        // The returned strings are fixed constants. Callers must handle null, because it is
        // returned whenever the guard fails.
        return getStateValue() < 0 ? "\u06e1\u06df\u06e8" : null;
    }

    public static boolean needConcealRidePet(Object orole) {
        return StringDecoder.getDecodeCode() >= 0 ? ((ORole) orole).blnNeedConcealRidePet : false;
    }

    public static void sendStep(Object netSend, byte step) {
        if (StringDecoder.getDecodeCode() > 0) {
            ((NetSend) netSend).sendClientStep(step);
        }
    }

    public static String getMallForName(Object param) {
        return StringDecoder.getDecodeCode() > 0 ? ((Param) param).MALL_FOR_NAME : null;
    }

    public static String getLabelB() {
        return GuardedAccess.getAccessCode() > 0 ? "\u06e4\u06e1\u06e4" : null;
    }

    // Guard value derived from an encoded string constant.
    public static int getStateValue() {
        // The mask has its top bit set, so the XOR flips the sign bit of the decoded int. The
        // result is negative exactly when decodeInt returns a non-negative value. The value is
        // decoded again on every call rather than cached.
        return 0xffe541d9 ^ StringDecoder.decodeInt("\u06e5\u06e3\u06e5");
    }

    public static boolean isDistanceFar() {
        return getStateValue() < 0 ? Macro.blnDistanceFar : false;
    }

    public static String getContent(Object chatContent) {
        return getStateValue() <= 0 ? ((ChatContent) chatContent).strsContent : null;
    }

    public static String getLabelC() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e2\u06e5\u06e4" : null;
    }

    public static void updatePet(Object petObject) {
        if (GuardedFieldReader.getStateCode() < 0) {
            ((PetObject) petObject).update();
        }
    }

    public static String getLabelD() {
        return getStateValue() < 0 ? "\u06e4\u06e8\u06e4" : null;
    }

    public static String getLabelE() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e5\u06e6\u06e0" : null;
    }

    public static String getLabelF() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e6\u06e6\u06e1" : null;
    }

    public static boolean isFeeDialogAccept() {
        return getStateValue() < 0 ? Param.Fee_Dialog_Accept : false;
    }

    /**
     * Returns false both when the guard fails and when ifVectorNull reports false.
     */
    public static boolean isVectorNull(Object menuUI) {
        return GuardedAccess.getAccessCode() > 0 ? ((MenuUI) menuUI).ifVectorNull() : false;
    }

    public static int getNpcNum(Object param) {
        return GuardedAccess.getAccessCode() >= 0 ? ((Param) param).intNpcNum : 0;
    }

    public static int getRecvTotalTask(Object param) {
        return GuardedFieldReader.getStateCode() < 0 ? ((Param) param).Recv_Total_Task : 0;
    }

    public static boolean checkMeMenu(Object gameUI, int index) {
        return GuardedFieldReader.getStateCode() <= 0 ? ((GameUI) gameUI).checkMeMenuUi(index) : false;
    }

    public static int getLastSelectTargetIndex() {
        return StringDecoder.getDecodeCode() >= 0 ? GameUI.lastSelectTargetIndex : 0;
    }

    public static Hashtable getMallPackage(Object param) {
        return GuardedFieldReader.getStateCode() <= 0 ? ((Param) param).hMallPackage : null;
    }

    public static Hashtable getPackage(Object param) {
        return getStateValue() <= 0 ? ((Param) param).hPackage : null;
    }

    public static Intensify getIntensify(Object orPlayer) {
        return getStateValue() < 0 ? ((ORPlayer) orPlayer).itsf : null;
    }

    public static void deletePet(Object orPlayer) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((ORPlayer) orPlayer).delPet();
        }
    }

    public static String getLabelG() {
        return GuardedAccess.getAccessCode() >= 0 ? "\u06e0\u06e7\u06e8" : null;
    }

    public static void getEquipAttribute(Object gameUI, Object attrs, int index) {
        if (StringDecoder.getDecodeCode() > 0) {
            ((GameUI) gameUI).getEquioAttribute((Hashtable) attrs, index);
        }
    }

    public static byte getRoleMove(Object menuUI) {
        return getStateValue() <= 0 ? ((MenuUI) menuUI).bytRoleMove : 0;
    }

    /**
     * All seven arguments are forwarded unchanged. With the guard failing, nothing is drawn and no
     * error is raised.
     */
    public static void fillRoundRectIfReady(int x, int y, int width, int height, int arcWidth, int arcHeight, int color) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            DrawBase.fillRoundRect(x, y, width, height, arcWidth, arcHeight, color);
        }
    }

    public static String getLabelH() {
        return GuardedAccess.getAccessCode() >= 0 ? "\u06df\u06e0\u06e5" : null;
    }

    /**
     * Calls equals on str, so other may be null and yields false, while a null str throws once the
     * guard passes.
     */
    public static boolean isEqualString(Object str, Object other) {
        return GuardedFieldReader.getStateCode() <= 0 ? ((String) str).equals(other) : false;
    }

    public static boolean isKeepDirMove(Object orpMe) {
        return GuardedFieldReader.getStateCode() <= 0 ? ((ORPMe) orpMe).blnKeepDirMove : false;
    }

    public static int[] getDamageData(Object orole) {
        return getStateValue() <= 0 ? ((ORole) orole).intsDamageData : null;
    }

    /**
     * The endPK side effect happens only on this path. A failing guard silently skips it.
     */
    public static void endPkIfReady(Object gameUI, boolean flag) {
        if (getStateValue() <= 0) {
            ((GameUI) gameUI).endPK(flag);
        }
    }

    public static void drawBackground(Object layoutStyle, int x, int y, int width, int height, Object colors) {
        if (StringDecoder.getDecodeCode() > 0) {
            ((LayoutStyle) layoutStyle).drawBeforeBackGround(x, y, width, height, (int[]) colors);
        }
    }

    public static byte getPicSize(Object orole) {
        return GuardedAccess.getAccessCode() > 0 ? ((ORole) orole).bytPicSize : 0;
    }

    public static String getLabelI() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e8\u06e1\u06e5" : null;
    }

    public static short getStrength(Object orpMe) {
        return GuardedAccess.getAccessCode() > 0 ? ((ORPMe) orpMe).Strength : 0;
    }

    public static String getLabelJ() {
        return GuardedAccess.getAccessCode() >= 0 ? "\u06e5" : null;
    }

    public static short[][] getAreaMapPlaceXY(Object map) {
        return StringDecoder.getDecodeCode() >= 0 ? ((Map) map).shtsAreaMapPlaceXY : null;
    }

    public static byte getDrawType(Object gameUI) {
        return GuardedAccess.getAccessCode() >= 0 ? ((GameUI) gameUI).bytDrawType : 0;
    }

    public static int getKeyRight(Object dCanvas) {
        return GuardedAccess.getAccessCode() >= 0 ? ((DCanvas) dCanvas).GAME_KEY_RIGHT : 0;
    }

    public static String getLabelK() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e2\u06e0\u06e2" : null;
    }

    /**
     * Both key and value are cast to String, so passing any other type fails only when the guard
     * passes.
     */
    public static boolean hasString(Object factory, Object key, Object value) {
        return GuardedAccess.getAccessCode() >= 0 ? ((ChatContentFactory) factory).getString((String) key, (String) value) : false;
    }

    public static String getLabelL() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e5\u06df\u06e2" : null;
    }

    public static QSprite[] getSprArray() {
        return GuardedFieldReader.getStateCode() < 0 ? StringManager.sprArraw : null;
    }

    public static String getLabelM() {
        return GuardedAccess.getAccessCode() > 0 ? "\u06e4\u06e5\u06e2" : null;
    }

    public static String getPackageContent(Object packageObject) {
        return GuardedFieldReader.getStateCode() < 0 ? ((PackageObject) packageObject).strContent : null;
    }

    /**
     * Rms.loadSet runs only while the state code is negative. Otherwise the previously held
     * settings stay in place.
     */
    public static void loadSettings() {
        if (GuardedFieldReader.getStateCode() < 0) {
            Rms.loadSet();
        }
    }

    /**
     * Returns 0 on guard failure, which a caller cannot tell apart from an animation id of 0.
     */
    public static int getWeaponRoundAnimId(Object orPlayer, int a, int b, int c) {
        return StringDecoder.getDecodeCode() >= 0 ? ((ORPlayer) orPlayer).getWeapon_Effect_Round_Anim_Id(a, b, c) : 0;
    }

    public static void clearDetail(Object seeDetail) {
        if (GuardedAccess.getAccessCode() >= 0) {
            ((SeeDetail) seeDetail).clear();
        }
    }

    public static String getLabelN() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e3\u06e5\u06e8" : null;
    }

    public static int[] getPackageBoxBorder() {
        return StringDecoder.getDecodeCode() > 0 ? IDefines.GLOBAL_UI_PACKAGE_BOX_BORDER : null;
    }

    public static int getFightValueOffsetX(Object orole) {
        return GuardedAccess.getAccessCode() > 0 ? ((ORole) orole).fightValueOffsetX : 0;
    }

    public static String getLabelO() {
        return getStateValue() <= 0 ? "\u06df\u06e6" : null;
    }

    public static String getLabelP() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e1\u06e2\u06e0" : null;
    }

    public static short getPetId(Object orPlayer) {
        return GuardedFieldReader.getStateCode() < 0 ? ((ORPlayer) orPlayer).shtPetId : 0;
    }

    public static boolean isNextChargeMenu() {
        return getStateValue() <= 0 ? GameUI.blnNextChargeMenu : false;
    }

    public static void deleteLvUpImg(Object orole) {
        if (GuardedAccess.getAccessCode() > 0) {
            ((ORole) orole).delLvUPImg();
        }
    }

    public static String getLabelQ() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e5\u06e7\u06e8" : null;
    }

    public static byte getEffect() {
        return GuardedFieldReader.getStateCode() <= 0 ? Rms.bytEffect : 0;
    }

    public static short[] getFrameRect(Object handleUI) {
        return StringDecoder.getDecodeCode() > 0 ? ((HandleUI) handleUI).getFrameRect() : null;
    }

    public static byte getTeamMove(Object menuUI, byte index) {
        return GuardedFieldReader.getStateCode() <= 0 ? ((MenuUI) menuUI).getTeamPlayerMove(index) : 0;
    }

    public static String getChinaMobileUserId() {
        return StringDecoder.getDecodeCode() >= 0 ? Param.chinaMobileUserID : null;
    }

    public static short[][] getWeaponIds(Object param) {
        return GuardedAccess.getAccessCode() > 0 ? ((Param) param).shtsWeaponId : null;
    }

    public static boolean isOnLine(Object teamObject) {
        return StringDecoder.getDecodeCode() > 0 ? ((TeamObject) teamObject).blnIsOnLine : false;
    }

    public static String getLabelR() {
        return StringDecoder.getDecodeCode() > 0 ? "\u06e8\u06e5\u06e1" : null;
    }

    public static Vector getSkillPassivityList(Object param) {
        return StringDecoder.getDecodeCode() >= 0 ? ((Param) param).vSkillPassivityList : null;
    }

    public static String getLabelS() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e7\u06e0\u06e8" : null;
    }

    /**
     * Returns 0 on guard failure, so a 0 result does not show whether getKey ran.
     */
    public static byte readKey(Object dCanvas, int code) {
        return GuardedAccess.getAccessCode() > 0 ? ((DCanvas) dCanvas).getKey(code) : 0;
    }

    public static byte getDrawRowS(Object map) {
        return getStateValue() <= 0 ? ((Map) map).bytDrawRowS : 0;
    }

    public static String getLabelT() {
        return StringDecoder.getDecodeCode() >= 0 ? "\u06e8\u06df\u06e2" : null;
    }

    public static int getSkillNum(Object orpMe) {
        return GuardedAccess.getAccessCode() >= 0 ? ((ORPMe) orpMe).SKILLNUM : 0;
    }
}
