package model;

import base.DCanvas;
import base.Macro;
import base.Param;
import common.DrawBase;
import common.IDefines;
import common.PackageBox;
import common.Pram;
import face.DialogUI;
import face.FormDes;
import face.GameUI;
import face.LandUI;
import face.TwoDialogUI;
import face.UIbase;
import face.GuardedFieldReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;
import means.DebugFrame;
import means.FictitiousKeyBoard;
import means.ImageManager;
import means.QSprite;
import network.NetSend;
import network.SocketConnector;

import storage.MassiveRunner;
import storage.Store;
import storage.GuardedAccess;
import storage.StringDecoder;

/**
 * Each accessor checks the sign of one state value before touching its target. When the check
 * fails, getters return null, 0 or false, and void methods do nothing. Callers must treat those
 * results as "not available", not as real data.
 */
public class GuardedAccessors2 {
    /**
     * Passes only when the decode value is strictly positive. At zero the de-buff table is not
     * read and null comes back.
     */
    public static int[][] getDeBuffInts(Object self) {
        return StringDecoder.getDecodeValue() > 0 ? ((ORole) self).intsDeBuff : null;
    }

    public static QSprite getDeadSprite(Object self) {
        return StringDecoder.getDecodeValue() > 0 ? ((ORole) self).sprDeadInstance : null;
    }

    /**
     * Only a negative state code passes here, so zero and positive codes leave the burst mode
     * unchanged.
     */
    public static void setBurstMode(boolean flag) throws Exception {
        if (GuardedFieldReader.getStateCode() < 0) {
            Store.setBurstMode(flag);
        }
    }

    public static int[][] getEmuStarKeys() {
        return GuardedFieldReader.getStateCode() < 0 ? DebugFrame.KEY_EMU_STAR_POUND : null;
    }

    /**
     * The check is >= 0, so a condition value of exactly 0 still sets the state. Only negative
     * values skip it.
     */
    public static void setLandState(Object self, byte value) {
        if (GuardedAccess.getCondEval() >= 0) {
            ((LandUI) self).setState(value);
        }
    }

    public static String getTextA() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e5\u06e5\u06e5" : null;
    }

    /**
     * Only a strictly positive condition sends the option. At 0 or below nothing is sent and the
     * caller gets no signal.
     */
    public static void sendNpcOption(Object self, int i, byte b, int n, byte b1, int n2) {
        if (GuardedAccess.getCondEval() > 0) {
            ((NetSend) self).sendNpcOption(i, b, n, b1, n2);
        }
    }

    /**
     * Because of &&, the cast to GameUI runs only after the check passes. A negative condition
     * returns false without looking at self.
     */
    public static boolean isPk(Object self) {
        return GuardedAccess.getCondEval() >= 0 && ((GameUI) self).blnPK;
    }

    public static int getRmsMinFreeSize() {
        return GuardedAccess.getCondEval() > 0 ? Macro.RMS_MIN_FREE_MEMORY_SIZE : 0;
    }

    /**
     * The cast to String happens only inside the branch, so a self of another type throws
     * ClassCastException only when the condition is >= 0.
     */
    public static void failMassive(Object self) {
        if (GuardedAccess.getCondEval() >= 0) {
            MassiveRunner.fail((String) self);
        }
    }

    public static String[] getShowNameOptions() {
        // Uses <= 0, unlike the strict < 0 in most GuardedFieldReader checks here. A state code of
        // exactly 0 returns the options in this method.
        return GuardedFieldReader.getStateCode() <= 0 ? Pram.STR_SHOWNAME_OPTION : null;
    }

    public static String[] getShopOptions() {
        return GuardedAccess.getCondEval() >= 0 ? Pram.STRING_SHOP_OPTION : null;
    }

    public static String getTextB() {
        return getGateState() <= 0 ? "\u06e8\u06e1\u06e7" : null;
    }

    public static String getTextC() {
        return StringDecoder.getDecodeValue() > 0 ? "\u06e4\u06e3\u06e5" : null;
    }

    public static String getTextD() {
        return getGateState() <= 0 ? "\u06e2\u06e0\u06e6" : null;
    }

    /**
     * A gate state of 0 fails here because the test is strictly < 0. The pointer check is then
     * skipped and false comes back.
     */
    public static boolean isSoftKeyRightDown(Object self) {
        return getGateState() < 0 && ((DCanvas) self).PointerDwonSoftKey_Right();
    }

    public static int getShadeColor() {
        return GuardedAccess.getCondEval() > 0 ? Macro.SHADE_COLOR : 0;
    }

    public static String getTextE() {
        return GuardedAccess.getCondEval() > 0 ? "\u06e0\u06e7" : null;
    }

    public static void drawPackage(Object self, Object self1) {
        if (GuardedAccess.getCondEval() > 0) {
            ((PackageBox) self).draw((Hashtable) self1);
        }
    }

    public static String getTextF() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e4\u06e5\u06df" : null;
    }

    public static String getTextG() {
        return GuardedAccess.getCondEval() >= 0 ? "\u06e8\u06e4\u06e8" : null;
    }

    public static String getTextH() {
        return getGateState() < 0 ? "\u06e6\u06e7\u06e2" : null;
    }

    public static String getJookOdds(Object self) {
        return StringDecoder.getDecodeValue() > 0 ? ((ORPMe) self).JookOdds : null;
    }

    public static FictitiousKeyBoard getKeyBoard() {
        return GuardedFieldReader.getStateCode() < 0 ? FictitiousKeyBoard.fkb : null;
    }

    public static int[] getKeyMapE71() {
        return GuardedAccess.getCondEval() >= 0 ? DCanvas.KEY_MAP_E71 : null;
    }

    /**
     * When the check fails this returns 0, which is not the -1 that InputStream.read uses for end
     * of stream. A read loop that stops only on -1 would keep spinning while the gate stays
     * closed.
     */
    public static int readStream(Object self, Object self1) throws IOException {
        return GuardedFieldReader.getStateCode() < 0 ? ((InputStream) self).read((byte[]) self1) : 0;
    }

    public static String getTextI() {
        return GuardedAccess.getCondEval() >= 0 ? "\u06e2\u06e8\u06e1" : null;
    }

    /**
     * A state code of 0 or below opens the store. Any exception from open passes straight to the
     * caller.
     */
    public static void openStore(Object self, boolean flag) throws Exception {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((Store) self).open(flag);
        }
    }

    public static int getTransGender(int i) {
        return getGateState() < 0 ? ORole.transGender(i) : 0;
    }

    public static byte[] getAggrandizementBytes(Object self) {
        return getGateState() <= 0 ? ((PackageObject) self).bytsAggrandizement : null;
    }

    public static void logicUI(Object self, int i) {
        if (getGateState() < 0) {
            ((UIbase) self).logic(i);
        }
    }

    public static void sendDelRole(Object self, int i) {
        if (getGateState() <= 0) {
            ((NetSend) self).sendDelRole(i);
        }
    }

    public static void sendSeeChatProp(Object self, int n) {
        if (GuardedAccess.getCondEval() > 0) {
            ((NetSend) self).sendSeeChatProp(n);
        }
    }

    public static byte[] receiveBytes(Object self) {
        return getGateState() < 0 ? ((SocketConnector) self).receive() : null;
    }

    public static void setChatContent(Object self, Object self1) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((FormDes) self).setChatContent((String) self1);
        }
    }

    public static PackageBox getAwardSelectPackage(Object self) {
        return GuardedFieldReader.getStateCode() < 0 ? ((Param) self).awardSelectPackage : null;
    }

    public static int getIntDealMyGold(Object self) {
        return StringDecoder.getDecodeValue() > 0 ? ((Param) self).intDealMyGold : 0;
    }

    public static void clearPool(Object self, int i, Object self2) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((ResPoolFactory) self).ClearPool(i, (Hashtable) self2);
        }
    }

    public static boolean isKeyDown(Object self) {
        // Since && stops early, isKeyDown is never called on self when the gate state is positive.
        return getGateState() <= 0 && ((DCanvas) self).isKeyDown();
    }

    public static void setButton(Object self, int n, int n2, int n3) {
        if (getGateState() <= 0) {
            ((GameUI) self).setButton(n, n2, n3);
        }
    }

    /**
     * This gives the binary name from Class.getName, for example a nested class comes back as
     * "Outer$Inner". A positive or zero state code gives null.
     */
    public static String getClassName(Object self) {
        return GuardedFieldReader.getStateCode() < 0 ? ((Class) self).getName() : null;
    }

    public static int getBackGroundW(Object self) {
        return getGateState() <= 0 ? ((TwoDialogUI) self).BackGroundW : 0;
    }

    /**
     * Returns null rather than a text such as "0" when the check fails. Concatenating the result
     * would then produce the text "null".
     */
    public static String longToString(long l) {
        return GuardedFieldReader.getStateCode() <= 0 ? String.valueOf(l) : null;
    }

    public static String getTextJ() {
        return StringDecoder.getDecodeValue() >= 0 ? "\u06e7\u06e8\u06e5" : null;
    }

    /**
     * Byte.TYPE is the class object for the primitive byte, not Byte.class.
     */
    public static Class getByteClass() {
        return StringDecoder.getDecodeValue() >= 0 ? Byte.TYPE : null;
    }

    public static void setDialog(Object self, byte b, byte b1, Object self1, byte b2) {
        if (getGateState() <= 0) {
            ((DialogUI) self).setDialog(b, b1, (String) self1, b2);
        }
    }

    public static short getShtNum(Object self) {
        return StringDecoder.getDecodeValue() >= 0 ? ((MakeObject) self).shtNum : 0;
    }

    public static void pushRoleStateIcon(Object self, short n) {
        if (GuardedAccess.getCondEval() > 0) {
            ((GameUI) self).pushRoleStateIcon(n);
        }
    }

    public static String getTextK() {
        return StringDecoder.getDecodeValue() > 0 ? "\u06e1\u06e6\u06e7" : null;
    }

    public static Vector getMemberList(Object self) {
        return GuardedAccess.getCondEval() >= 0 ? ((Param) self).Member_List : null;
    }

    public static String[] getTaskUiTitleNames() {
        return StringDecoder.getDecodeValue() > 0 ? IDefines.TASK_UI_TITLE_NAME : null;
    }

    public static String getTextL() {
        return getGateState() < 0 ? "\u06e0\u06e2\u06df" : null;
    }

    public static int[][] getShortcutKeys(Object self) {
        return StringDecoder.getDecodeValue() >= 0 ? ((Param) self).intShortcutKeys : null;
    }

    public static String[] getMenuList() {
        return getGateState() <= 0 ? Pram.STRING_MENU_LIST : null;
    }

    public static String[] getMenuLeftList() {
        return GuardedFieldReader.getStateCode() <= 0 ? Pram.STRING_MENU_LEFT_LIST : null;
    }

    /**
     * A positive state code returns false, so callers skip drawing the image without asking the
     * map.
     */
    public static boolean judgeImageIsDraw(Object self, int n, int n2, int n3, int n4, int n5, int n6) {
        return GuardedFieldReader.getStateCode() <= 0 && ((Map) self).judgeImageIsDraw(n, n2, n3, n4, n5, n6);
    }

    /**
     * Hashtable.containsKey throws NullPointerException on a null key, but only once the gate
     * state is 0 or below.
     */
    public static boolean hasKey(Object self, Object self1) {
        return getGateState() <= 0 && ((Hashtable) self).containsKey(self1);
    }

    public static void resetPackage(Object self, int n) {
        if (GuardedAccess.getCondEval() > 0) {
            ((PackageBox) self).reset(n);
        }
    }

    public static void drawRoundRect(int n, int n2, int n3, int n4, int n5, int n6, int n7) {
        if (GuardedAccess.getCondEval() >= 0) {
            DrawBase.drawRoundRect(n, n2, n3, n4, n5, n6, n7);
        }
    }

    public static String getTextM() {
        return StringDecoder.getDecodeValue() > 0 ? "\u06df\u06e1" : null;
    }

    public static String getChannelName() {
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

    public static String getTextN() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e7\u06e1\u06e0" : null;
    }

    public static boolean isStartNet(Object self) {
        return getGateState() <= 0 && ((NetSend) self).blnStartNet;
    }

    public static void initPackageSettingKey(Object self, Object self1, short s, int n, byte b) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((TwoDialogUI) self).initPackageSettingKey((String) self1, s, n, b);
        }
    }

    public static void clearPointerKey(Object self) {
        if (getGateState() <= 0) {
            ((DCanvas) self).clearPointerKey();
        }
    }

    public static String getTextO() {
        return GuardedAccess.getCondEval() >= 0 ? "\u06e4\u06e2\u06e4" : null;
    }

    /**
     * With a gate state of 0 or more the record is not saved, and false is returned. That is the
     * same result as a failed save.
     */
    public static boolean saveResRecord(Object self, byte b, int i) {
        return getGateState() < 0 && ImageManager.saveResRecordListStore((String) self, b, i);
    }

    /**
     * delBuff runs only for a strictly positive decode value. A decode value of 0 leaves the buff
     * in place.
     */
    public static void delBuff(Object self, int n, int n2) {
        if (StringDecoder.getDecodeValue() > 0) {
            ((ORole) self).delBuff(n, n2);
        }
    }

    public static String getTextP() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e7\u06e7\u06e5" : null;
    }

    public static String getTextQ() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e0\u06e1\u06e7" : null;
    }

    public static String[][] getShtsPetId(Object self) {
        return StringDecoder.getDecodeValue() >= 0 ? ((Param) self).shtsPetId : null;
    }

    public static short getShtIcon(Object self) {
        return StringDecoder.getDecodeValue() >= 0 ? ((MakeObject) self).shtIcon : 0;
    }

    public static short getShtLegId(Object self) {
        return getGateState() < 0 ? ((ORPlayer) self).shtLegId : 0;
    }

    public static String getPhoneInfo() {
        return getGateState() <= 0 ? Macro.PHONE_INFO : null;
    }

    public static void sendNpcTaskOption(Object self, int n, byte b, int n2, int n3) {
        if (getGateState() <= 0) {
            ((NetSend) self).sendNpcTaskOption(n, b, n2, n3);
        }
    }

    public static byte[][] getIntensifyBytes(Object self) {
        return GuardedFieldReader.getStateCode() <= 0 ? ((Param) self).bytsIntensifyId : null;
    }

    public static int getPkTime(Object self) {
        return GuardedFieldReader.getStateCode() < 0 ? ((GameUI) self).intPKTime : 0;
    }

    public static String[] getServerStateFont() {
        return getGateState() <= 0 ? Macro.ServerStateFont : null;
    }

    /**
     * Returns the shared static array itself, so any writes through the result change Param's
     * table for every caller.
     */
    public static int[][][] getRoleFoundationParts() {
        return GuardedAccess.getCondEval() >= 0 ? Param.intRoleFoundationtParts : null;
    }
}
