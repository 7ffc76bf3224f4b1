package model;
import base.GameControl;
import base.Param;

import common.Common;
import common.GridCell;
import common.IDefines;
import common.RoleViewStyle;
import common.Spoolr;
import common.TabStyle;
import face.DialogUI;
import face.FormDes;
import face.GameUI;
import face.GuardedFieldReader;
import face.MenuUI;
import storage.GuardedAccess;
import storage.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;
import means.DebugFrame;
import means.ImageManager;
import means.Rms;

import network.FakeServer;
import network.NetParse;
import network.NetSend;

// Static accessors that only read, call or return a constant when their state check passes.
public class GuardedAccessors2 {

    /**
     * The cast runs only after the state check passes, because && short-circuits. When the check
     * fails, the result is false and neither argument is touched.
     */
    public static boolean isRoleBuffSkill(Object u, Object v) {
        return getModelState() < 0 && ((ORole) u).isBuffSkill((SkillObject) v);
    }

    public static String getTextA() {
        // Gated strings like this one return null when their check fails. Callers must handle null
        // before using the text.
        return GuardedAccess.getAccessState() >= 0 ? "\u06e6\u06e3\u06df" : null;
    }

    public static void deleteDeadImage(Object u) {
        if (GuardedAccess.getAccessState() >= 0) {
            ((ImageManager) u).delDeadImg();
        }
    }

    public static void invokeKeyNum1(Object u) {
        if (GuardedFieldReader.getStateCode() < 0) {
            ((MenuUI) u).keyNum1Event();
        }
    }

    public static String getTextB() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e3\u06e4\u06e8" : null;
    }

    public static byte getByteMove(Object u) {
        return StringDecoder.getDecodeState() >= 0 ? ((MenuObject) u).bytMove : (byte) 0;
    }

    public static String getShiTuName(Object u) {
        return GuardedAccess.getAccessState() >= 0 ? ((Param) u).strShiTuName : null;
    }

    public static String getTextC() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06e2\u06e6\u06e7" : null;
    }

    public static int getTaskSignAnimation(Object u) {
        return getModelState() < 0 ? ((ONpc) u).intTaskSignAnimation : 0;
    }

    public static int getCharacterX(Object u) {
        return GuardedAccess.getAccessState() >= 0 ? ((TabStyle) u).characterX : 0;
    }

    public static MakeObject readMakeDatum(Object u, Object v) throws IOException {
        // The stream is read only when the state is strictly positive. A zero or negative state
        // leaves the stream position unchanged, returns null and never throws IOException.
        return GuardedAccess.getAccessState() > 0 ? ((NetParse) u).readMakeDatum((DataInputStream) v) : null;
    }

    public static String getTextD() {
        return getModelState() <= 0 ? "\u06e1\u06e3\u06e8" : null;
    }

    public static long powValue(int u, int v) {
        // A gate failure also gives 0L, so a zero result here does not show that the power itself
        // was zero.
        return GuardedAccess.getAccessState() > 0 ? Common.pow(u, v) : 0L;
    }

    public static short[] getRoleStateIcons() {
        // This returns the shared constant array itself, so writing into the result changes it for
        // every other reader.
        return GuardedAccess.getAccessState() >= 0 ? IDefines.ROLE_STATE_ICON : null;
    }

    public static Hashtable getSelectObjects(Object u) {
        return GuardedFieldReader.getStateCode() < 0 ? ((TaskObject) u).vNSelectObject : null;
    }

    public static byte getPortraitByte() {
        // The zero state passes this check, unlike the checks that use "< 0". Moving between "<"
        // and "<=" changes which state values let the call through.
        return getModelState() <= 0 ? Rms.bytPortrait : (byte) 0;
    }

    public static int getNowMagic(Object u) {
        return GuardedAccess.getAccessState() > 0 ? ((TeamObject) u).intNowMagic : 0;
    }

    /**
     * ByteArrayOutputStream throws IndexOutOfBoundsException when offset or length is negative, or
     * when offset plus length exceeds the buffer length. A null buffer throws
     * NullPointerException. None of this happens when the check fails, because nothing is written
     * then.
     */
    public static void writeBytes(Object u, Object buffer, int offset, int length) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((ByteArrayOutputStream) u).write((byte[]) buffer, offset, length);
        }
    }

    public static byte getDealPackageTabIndex(Object u) {
        return GuardedAccess.getAccessState() > 0 ? ((DialogUI) u).dealPackageTabIndex : (byte) 0;
    }

    public static void invokeTabKeyLeft(Object u) {
        if (GuardedAccess.getAccessState() > 0) {
            ((TabStyle) u).getTabCurrentKeyLeft();
        }
    }

    public static String getTaskInfo(Object u) {
        return GuardedFieldReader.getStateCode() < 0 ? ((TaskObject) u).strInfo : null;
    }

    public static void invokeSetNpcDialog(Object u) {
        if (StringDecoder.getDecodeState() > 0) {
            ((MenuUI) u).setNpcDialog();
        }
    }

    public static String getTextE() {
        return getModelState() < 0 ? "\u06e0\u06e8\u06e0" : null;
    }

    public static int getCharacterHeight(Object u) {
        return StringDecoder.getDecodeState() > 0 ? ((TabStyle) u).characterHeight : 0;
    }

    public static byte getPropBagType(Object u) {
        return StringDecoder.getDecodeState() > 0 ? ((Param) u).bytPropBagType : (byte) 0;
    }

    public static String getTextF() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e3\u06e5\u06e5" : null;
    }

    public static PackageObject readNpcEquipData(Object u, Object v) throws IOException {
        return getModelState() < 0 ? ((NetParse) u).readNpcEquipData((DataInputStream) v) : null;
    }

    public static String getTextG() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e8\u06e5\u06e4" : null;
    }

    public static String getTextH() {
        return getModelState() < 0 ? "\u06e3\u06e2\u06e6" : null;
    }

    public static int getGiftsIconCountDown() {
        return GuardedAccess.getAccessState() >= 0 ? Param.Gifts_Icon_Cout_Down : 0;
    }

    public static void addRequestRes(Object u) {
        if (getModelState() <= 0) {
            ImageManager.addRequestRes((String) u);
        }
    }

    public static String getTextI() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e7\u06e4\u06df" : null;
    }

    public static byte getFeeSmsCount() {
        return StringDecoder.getDecodeState() >= 0 ? Param.Fee_SMS_Count : (byte) 0;
    }

    public static short[] getBuildingIds(Object u) {
        // When the check passes, the map's own array is returned, not a copy.
        return GuardedFieldReader.getStateCode() < 0 ? ((Map) u).shtBuildingId : null;
    }

    public static String getTextJ() {
        return getModelState() <= 0 ? "\u06e5\u06e1\u06e6" : null;
    }

    public static String getTextK() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e2\u06e4\u06e2" : null;
    }

    public static String getTextL() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e2\u06e8\u06e3" : null;
    }

    public static Vector getEquipDialog(Object u) {
        return getModelState() <= 0 ? ((Param) u).vEquipDialog : null;
    }

    public static boolean hashtableContains(Object u, Object v) {
        // Hashtable.contains searches the values, not the keys. A null value throws
        // NullPointerException, but only once the check has passed.
        return StringDecoder.getDecodeState() > 0 && ((Hashtable) u).contains(v);
    }

    public static String getImageUiString() {
        return getModelState() <= 0 ? GameControl.STRING_IMAGE_UI() : null;
    }

    public static void invokeViewKeyDown(Object u) {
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
        return StringDecoder.getDecodeState() >= 0 && ((MenuUI) u).blnTabPet;
    }

    public static boolean isEqual(Object u, Object v) {
        // A null first argument throws NullPointerException only when the check passes. When the
        // check fails, the result is false without calling equals.
        return GuardedAccess.getAccessState() >= 0 && u.equals(v);
    }

    public static void saveSet(byte setting0, byte setting1, byte setting2, byte setting3, byte setting4, byte setting5, byte setting6) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            // The seven settings are passed on in the same order. Swapping two of them stores each
            // value in the other's slot.
            Rms.saveSet(setting0, setting1, setting2, setting3, setting4, setting5, setting6);
        }
    }

    public static boolean isOperationTask(Object u, int taskId) {
        return GuardedAccess.getAccessState() > 0 && ((FakeServer) u).isOperationTask(taskId);
    }

    public static String[] getOptions(Object u) {
        return GuardedFieldReader.getStateCode() < 0 ? ((MenuObject) u).strOption : null;
    }

    public static String getTextO() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e5\u06e0\u06e7" : null;
    }

    public static void cleanForm(Object u) {
        if (GuardedFieldReader.getStateCode() < 0) {
            ((FormDes) u).clean();
        }
    }

    public static Hashtable getDecorative(Object u) {
        return GuardedAccess.getAccessState() >= 0 ? ((Param) u).htDecorative : null;
    }

    public static PrintStream getErr() {
        // This may return null instead of the error stream, so printing through the result needs a
        // null check.
        return GuardedAccess.getAccessState() >= 0 ? System.err : null;
    }

    public static TabStyle getNpcShopBarTabStyle(Object u) {
        return GuardedAccess.getAccessState() > 0 ? ((Param) u).npcShopBarTabStyle : null;
    }

    public static Vector getChatMapNote(Object u) {
        return GuardedAccess.getAccessState() > 0 ? ((Param) u).vChatMapNote : null;
    }

    public static short getSpoolrBY(Object u) {
        return getModelState() < 0 ? ((Spoolr) u).shtSpoolrBY : 0;
    }

    public static String getTextP() {
        return getModelState() <= 0 ? "\u06e0\u06e1\u06e1" : null;
    }

    public static String getTextQ() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06df\u06e7\u06e7" : null;
    }

    public static String[] getConditions(Object u) {
        return StringDecoder.getDecodeState() > 0 ? ((TaskObject) u).strCondition : null;
    }

    public static String getTextR() {
        return getModelState() < 0 ? "\u06e7\u06e8\u06e3" : null;
    }

    public static int getSprAnimation(Object u) {
        return GuardedAccess.getAccessState() >= 0 ? ((ORole) u).sprAnimation : 0;
    }

    public static short getCellCenterY(Object u) {
        return StringDecoder.getDecodeState() > 0 ? ((GridCell) u).cell_center_y : 0;
    }

    public static String getTextS() {
        return getModelState() < 0 ? "\u06e3\u06e0\u06e0" : null;
    }

    public static String getTextT() {
        return getModelState() <= 0 ? "\u06e3\u06e3\u06e5" : null;
    }

    public static void setBookPackage(Object u, byte first, byte second) {
        if (getModelState() <= 0) {
            ((MenuUI) u).setBookPackage(first, second);
        }
    }

    public static String getTextU() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e8\u06e3\u06e6" : null;
    }

    public static byte getCrystalType(Object u) {
        return GuardedAccess.getAccessState() >= 0 ? ((Param) u).bytCrystalType : (byte) 0;
    }

    public static String getTextV() {
        return getModelState() < 0 ? "\u06e8\u06e5\u06e2" : null;
    }

    public static void reloadNet(Object u) {
        if (getModelState() <= 0) {
            ((NetParse) u).reload();
        }
    }

    public static byte getOfficialRank(Object u) {
        return GuardedAccess.getAccessState() > 0 ? ((ORPMe) u).bytOfficialRank : (byte) 0;
    }

    public static void setDealPackageMessage(Object u) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((DialogUI) u).setDealPackageMessage();
        }
    }

    public static byte getShortcutKeysType(Object u) {
        return StringDecoder.getDecodeState() >= 0 ? ((GameUI) u).bytShortcutKeysType : (byte) 0;
    }

    public static String getTextW() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06e5\u06e6\u06e4" : null;
    }

    public static String getTextX() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e0\u06e2\u06e2" : null;
    }

    public static String getPackageInfo(Object u) {
        return GuardedAccess.getAccessState() >= 0 ? ((PackageObject) u).strInfo : null;
    }

    public static byte getMainIndex(Object u) {
        return getModelState() <= 0 ? ((MenuUI) u).mainIndex : (byte) 0;
    }

    public static String getTextY() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06df\u06df\u06e7" : null;
    }

    public static byte getViewCurrentIndex(Object u) {
        // The byte from the view's index is returned unchanged. A gate failure gives 0, which is
        // the same as a real first index.
        return GuardedAccess.getAccessState() > 0 ? ((RoleViewStyle) u).getViewCurrentIndex() : 0;
    }

    public static void sendTaskList(Object u, byte taskType, int taskParam) {
        // The request is sent for any non-negative state, including zero. A negative state drops
        // it silently with no error to the caller.
        if (StringDecoder.getDecodeState() >= 0) {
            ((NetSend) u).sendTaskList(taskType, taskParam);
        }
    }

    public static void logException(Object u, Object v) {
        // The message is cast to String, so any other type throws ClassCastException, but only
        // when the state is negative.
        if (getModelState() < 0) {
            ((DebugFrame) u).logInException((String) v);
        }
    }

    public static void setRolePartUpdate(Object u, int part, boolean update) {
        if (getModelState() < 0) {
            ((ORPlayer) u).setRolePartUpdate(part, update);
        }
    }
}
