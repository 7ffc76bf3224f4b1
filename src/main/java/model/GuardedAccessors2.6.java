package model;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import common.DrawBase;
import common.DrawCarmck;
import common.LayoutStyle;
import common.PackageBox;
import common.PopupDialog;
import common.Pram;
import face.GameUI;
import face.GuardedFieldReader;
import face.HandleUI;
import face.LandUI;
import face.MenuUI;
import face.TwoDialogUI;

import game.CMidlet;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import means.QSpriteRes;
import network.NetParse;
import network.NetSend;
import storage.GuardedAccess;
import storage.StoreInfo;
import storage.StringDecoder;

/**
 * Every method here tests one state value (StringDecoder, GuardedAccess, GuardedFieldReader or
 * getGuardLevel) before casting its Object arguments and reading or calling through them. When the
 * test fails it returns null, 0 or false, or does nothing, and no cast is attempted, so a wrong
 * argument type throws ClassCastException only when the test passes.
 */
public class GuardedAccessors2 {
    /**
     * Each tag method returns a fixed string when its test passes and null otherwise, so callers
     * must handle null.
     */
    public static String decoderPositiveTag1() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e6\u06e6\u06e5" : null;
    }

    public static String guardNonNegativeTag1() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e5\u06e4\u06e7" : null;
    }

    public static void drawBackgroundIfGuarded(Object layout, int backgroundId) {
        if (getGuardLevel() <= 0)
            ((LayoutStyle) layout).drawFullBackGround(backgroundId);
    }

    /**
     * Returns the static Macro array by reference, so changes made by a caller are seen
     * everywhere.
     */
    public static byte[] imgClothingMax() {
        return GuardedFieldReader.getStateCode() <= 0 ? Macro.IMGCLOTHINGMAX : null;
    }

    public static void pointerOptionIfDecoded(Object dialogUi) {
        if (StringDecoder.getDecodeState() > 0)
            ((TwoDialogUI) dialogUi).pointerOption();
    }

    public static String decoderPositiveTag2() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e0\u06df" : null;
    }

    /**
     * A null name passes the String cast, so only the gate decides whether the pool is asked at
     * all.
     */
    public static QSpriteRes getResFromPool(Object resPool, int resType, Object resName) {
        return GuardedAccess.getAccessState() > 0 ? ((ResPoolFactory) resPool).getRes(resType, (String) resName) : null;
    }

    public static String guardNonNegativeTag2() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e1\u06df\u06e1" : null;
    }

    public static void printTargetInfo(Object gameUi, Object infoVector, boolean includeMaster) {
        if (StringDecoder.getDecodeState() > 0)
            ((GameUI) gameUi).printTargetINfo((Vector) infoVector, includeMaster);
    }

    public static String guardNonNegativeTag3() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e4\u06df\u06e6" : null;
    }

    /**
     * The checked Exception can only come from save(); when the decode state is not positive
     * nothing is saved and nothing is thrown.
     */
    public static void saveStoreInfo(Object storeInfo) throws Exception {
        if (StringDecoder.getDecodeState() > 0)
            ((StoreInfo) storeInfo).save();
    }

    public static void sendUserCenterUrl(Object netSend) {
        if (GuardedFieldReader.getStateCode() < 0)
            ((NetSend) netSend).sendUserCenterURL();
    }

    public static PackageBox getPersonalPackage(Object param) {
        if (getGuardLevel() > 0)
            return null;
        return ((Param) param).personalPackage;
    }

    /**
     * A failed test yields 0, the same as a real zero time, so callers cannot tell the two apart.
     */
    public static int getMTime(Object role) {
        if (GuardedAccess.getAccessState() < 0)
            return 0;
        return ((ORole) role).intMTime;
    }

    public static String[] getFunctionStrings(Object menuUi) {
        if (GuardedAccess.getAccessState() < 0)
            return null;
        return ((MenuUI) menuUi).strsFunction;
    }

    public static String getSuitInfo(Object packageObject) {
        if (StringDecoder.getDecodeState() < 0)
            return null;
        return ((PackageObject) packageObject).strSuitInfo;
    }

    public static String guardTagLow1() {
        return getGuardLevel() <= 0 ? "\u06e2\u06e4\u06e5" : null;
    }

    public static Hashtable getNpcBarPackTable(Object param) {
        if (GuardedAccess.getAccessState() < 0)
            return null;
        return ((Param) param).hNpcBarPackTable;
    }

    public static short getAttributeValue(Object gameUi, byte jobElementIndex, Object brithData, Object oEquipment) {
        if (GuardedAccess.getAccessState() < 0)
            return 0;
        return ((GameUI) gameUi).getAttributeValue(jobElementIndex, (byte[]) brithData, (short[]) oEquipment);
    }

    /**
     * The read happens only for a negative state code. The headwear accessor below also reads at
     * zero, so these two differ exactly when the code is 0.
     */
    public static short getHeadAnuId(Object remote) {
        if (GuardedFieldReader.getStateCode() >= 0)
            return 0;
        return ((ORPlayer) remote).shtHeadAnuId;
    }

    public static byte getSelectSize(Object gameUi, byte fullSize) {
        if (getGuardLevel() > 0)
            return 0;
        return ((GameUI) gameUi).getSelectSize(fullSize);
    }

    public static String guardTagLowest1() {
        return getGuardLevel() < 0 ? "\u06e3\u06e6\u06e5" : null;
    }

    public static String getStrName(Object collection) {
        if (getGuardLevel() > 0)
            return null;
        return ((CollectionObject) collection).strName;
    }

    public static String fieldStateTag1() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e0\u06e0\u06e0" : null;
    }

    /**
     * Reads for any state code of 0 or below, unlike the head accessor above, which needs a
     * negative code.
     */
    public static short getHeadwearAnuId(Object remote) {
        if (GuardedFieldReader.getStateCode() > 0)
            return 0;
        return ((ORPlayer) remote).shtHeadwearAnuID;
    }

    public static short getOneMenuMove(Object dialogUi) {
        if (GuardedFieldReader.getStateCode() > 0)
            return 0;
        return ((TwoDialogUI) dialogUi).shtOneMenuMove;
    }

    /**
     * A positive state code skips the exit entirely, and the caller gets no signal that the game
     * kept running.
     */
    public static void exitGame(Object midlet) {
        if (GuardedFieldReader.getStateCode() > 0)
            return;
        ((CMidlet) midlet).exitGame();
    }

    public static void sendShopAmendMoney(Object netSend, byte fieldType, int most, int leastSF) {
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

    /**
     * Reads only when getGuardLevel is negative; zero and positive levels both give 0.
     */
    public static short getEvent(Object me) {
        if (getGuardLevel() >= 0)
            return 0;
        return ((ORPMe) me).shtEvent;
    }

    /**
     * Returns 0 rather than the real height when the access state is 0 or less, so layout built
     * from it collapses.
     */
    public static short fontHeight() {
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return Pram.FONT_HEIGHT;
    }

    public static byte getMoveType(Object menuUi) {
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return ((MenuUI) menuUi).bytMoveType;
    }

    public static String fieldStateTag4() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e6\u06df\u06e3" : null;
    }

    /**
     * A non-positive decode state reports false even if the flag itself is set.
     */
    public static boolean isDifferencePro(Object param) {
        if (StringDecoder.getDecodeState() > 0)
            return ((Param) param).DifferencePro;
        return false;
    }

    /**
     * When the test fails the stream is left unread and null is returned, so its position does not
     * move past the depot data.
     */
    public static PackageObject readNpcDepot(Object netParse, Object dataInputStream) throws IOException {
        if (GuardedAccess.getAccessState() > 0)
            return ((NetParse) netParse).readNpcDepotData((DataInputStream) dataInputStream);
        return null;
    }

    public static String guardTagLow2() {
        return getGuardLevel() < 0 ? "\u06e3\u06e5\u06df" : null;
    }

    /**
     * Reads at access state 0 as well, unlike getMoveType and fontHeight, which need a strictly
     * positive state.
     */
    public static byte getColumn(Object map) {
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
        if (GuardedAccess.getAccessState() < 0)
            return null;
        return ((LandUI) landUi).twodialog;
    }

    public static boolean isHaveOutJump(Object map) {
        if (getGuardLevel() > 0)
            return false;
        return ((Map) map).blnHaveOutJump;
    }

    public static String guardTagLowest2() {
        return getGuardLevel() < 0 ? "\u06e0\u06e2\u06e4" : null;
    }

    public static void cleanMap(Object map) {
        if (StringDecoder.getDecodeState() < 0)
            return;
        ((Map) map).clean();
    }

    /**
     * Hands back the shared static array itself, so writes through the result change
     * DrawCarmck.m_mapBuf for every user.
     */
    public static byte[] getMapBuf() {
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

    /**
     * Returns the static Macro array by reference, so changes made by a caller are seen
     * everywhere.
     */
    public static String[] getMonsterType() {
        return GuardedFieldReader.getStateCode() <= 0 ? Macro.MONSTER_TYPE : null;
    }

    public static String fieldStateTag7() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e6\u06e7\u06e8" : null;
    }

    /**
     * Zero is allowed through here, so only a negative decode state hides the real length.
     */
    public static int getLength(Object stringBuffer) {
        if (StringDecoder.getDecodeState() < 0)
            return 0;
        return ((StringBuffer) stringBuffer).length();
    }

    public static String fieldStateTag8() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e4\u06e4\u06e5" : null;
    }

    public static byte getChatMasterListIndexOne() {
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return MenuUI.bytChatMasterListIndexOne;
    }

    public static ORole getSelectRole(Object param) {
        if (StringDecoder.getDecodeState() < 0)
            return null;
        return ((Param) param).oSelectRole;
    }

    public static String guardTagLowest3() {
        return getGuardLevel() < 0 ? "\u06e7\u06e7\u06e0" : null;
    }

    public static String fieldStateTag9() {
        return GuardedFieldReader.getStateCode() < 0 ? "\u06e4\u06e6\u06e2" : null;
    }

    /**
     * When the test fails this returns 0, which is also a valid match position, not the -1 that
     * String.indexOf gives for no match.
     */
    public static int indexOf(Object string, Object value, int offset) {
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return ((String) string).indexOf((String) value, offset);
    }

    public static String decoderTag8() {
        return StringDecoder.getDecodeState() > 0 ? "\u06e3\u06e6\u06df" : null;
    }

    public static String[][] getDeBuff(Object role) {
        if (StringDecoder.getDecodeState() < 0)
            return null;
        return ((ORole) role).strsDeBuff;
    }

    /**
     * Removes the handle only for a strictly positive access state; zero leaves the UI in place.
     */
    public static void delUIbase(Object gameControl, int handle) {
        if (GuardedAccess.getAccessState() > 0)
            ((GameControl) gameControl).delUIbase(handle);
    }

    /**
     * The request goes out only for a negative guard level; otherwise it is dropped without
     * notice.
     */
    public static void sendMarry(Object netSend, int fieldType, int hn, byte byt, byte btGender) {
        if (getGuardLevel() < 0)
            ((NetSend) netSend).sendMarry(fieldType, hn, byt, btGender);
    }

    public static byte getActive(Object skill) {
        if (GuardedFieldReader.getStateCode() > 0)
            return 0;
        return ((SkillObject) skill).byteActive;
    }

    /**
     * When the test fails the enumeration is not advanced and null comes back, so a caller cannot
     * tell this from a null element.
     */
    public static Object nextElement(Object enumeration) {
        if (getGuardLevel() >= 0)
            return null;
        return ((Enumeration) enumeration).nextElement();
    }

    public static void initOptionList(Object menuUi, Object tmpOptionList, int optionCount, int childCount) {
        if (GuardedFieldReader.getStateCode() < 0)
            ((MenuUI) menuUi).initOptionList((Vector) tmpOptionList, optionCount, childCount);
    }

    public static void drawShadowString(Object statement, int frontColor, int shadowColor, int px, int py, int hMode) {
        if (getGuardLevel() < 0)
            DrawBase.drawShadowString((String) statement, frontColor, shadowColor, px, py, hMode);
    }

    public static String fieldStateTag10() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06e1\u06e8\u06e2" : null;
    }

    public static String decoderTag9() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06e8\u06e2\u06e4" : null;
    }

    public static HandleUI getHandleUI() {
        if (StringDecoder.getDecodeState() < 0)
            return null;
        return HandleUI.getInstance();
    }

    public static String guardTagLow3() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06df\u06e3\u06e0" : null;
    }

    public static boolean isPointerDragged(Object dCanvas, int pointerX, int pointerY, int pointerWidth, int pointerHeight) {
        if (GuardedFieldReader.getStateCode() >= 0)
            return false;
        return ((DCanvas) dCanvas).IsPointerDragged(pointerX, pointerY, pointerWidth, pointerHeight);
    }

    public static void setPopupShow(Object popupDialog, boolean show) {
        if (StringDecoder.getDecodeState() < 0)
            return;
        ((PopupDialog) popupDialog).setShow(show);
    }

    public static String fieldStateTag11() {
        return GuardedFieldReader.getStateCode() <= 0 ? "\u06df\u06e6\u06e1" : null;
    }

    /**
     * When the test fails this returns null instead of the buffer, so chaining further appends
     * onto the result would throw NullPointerException.
     */
    public static StringBuffer appendInt(Object stringBuffer, int value) {
        if (GuardedAccess.getAccessState() < 0)
            return null;
        return ((StringBuffer) stringBuffer).append(value);
    }

    public static String guardTagLow4() {
        return GuardedAccess.getAccessState() >= 0 ? "\u06e4\u06e6\u06e0" : null;
    }

    public static short getPetAnuId(Object remote) {
        if (GuardedAccess.getAccessState() <= 0)
            return 0;
        return ((ORPlayer) remote).shtPetAnuId;
    }

    public static int getChatRelation(Object menuUi) {
        if (getGuardLevel() >= 0)
            return 0;
        return ((MenuUI) menuUi).bytChatRelation;
    }

    public static String decoderTag10() {
        return StringDecoder.getDecodeState() >= 0 ? "\u06e6\u06e0\u06e7" : null;
    }
}
