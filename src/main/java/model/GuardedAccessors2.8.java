package model;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import common.IDefines;
import common.Pram;
import common.Spoolr;
import face.DialogUI;
import face.FormDes;
import face.GameUI;
import face.HandleUI;
import face.LandUI;
import face.LoadingUI;
import face.MenuUI;
import face.UIbase;
import face.GuardedFieldReader;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import means.ChatContent;
import means.DebugFrame;
import means.QSprite;
import network.NetSend;
import storage.GuardedAccess;
import storage.StringDecoder;

/**
 * Every accessor checks one guard level first: GuardedFieldReader.getStateCode,
 * StringDecoder.getDecodeLevel, GuardedAccess.getAccessLevel or getCurrentState. The comparison
 * differs per method (< 0, <= 0, >= 0 or > 0), so a level of exactly zero lets some calls through
 * and blocks others. When the guard fails, getters return 0, false or null and void methods do
 * nothing, and callers must accept those defaults. Object parameters are cast only after the guard
 * passes, so a wrong type throws ClassCastException only on that path.
 */
public class GuardedAccessors2 {

    /**
     * The comparison is strict, so a state code of zero already gives 0 instead of landState.
     */
    public static byte getLandState(Object landUI) {
        if (GuardedFieldReader.getStateCode() < 0) return ((LandUI)landUI).landState;
        return 0;
    }
    
    public static void clearDialogs(Object dialogUI) {
        if (StringDecoder.getDecodeLevel() >= 0) ((DialogUI)dialogUI).clearTwoDialog();
    }
    
    public static void reloadMainMenu(Object gameControl) {
        if (getCurrentState() <= 0) ((GameControl)gameControl).setReLoadMainMenu();
    }
    
    /**
     * Returns a fixed literal at a state code of 0 or below and null otherwise. The literal is
     * returned as written and never goes through buildString.
     */
    public static String getText1() {
        if (GuardedFieldReader.getStateCode() <= 0) return "\u06df";
        return null;
    }
    
    public static String getText2() {
        // Only a strictly negative current state returns the literal, and zero returns null.
        if (getCurrentState() < 0) return "\u06e4\u06e3\u06e8";
        return null;
    }
    
    public static String getReliveName(Object gameUI) {
        if (getCurrentState() <= 0) return ((GameUI)gameUI).strReliveName;
        return null;
    }
    
    public static String getText3() {
        if (StringDecoder.getDecodeLevel() >= 0) return "\u06e7\u06e3\u06e1";
        return null;
    }
    
    public static Hashtable getPackagePet(Object orole) {
        if (StringDecoder.getDecodeLevel() >= 0) return ((ORole)orole).hPackagePet;
        return null;
    }
    
    public static int getHP(Object orole) {
        if (GuardedAccess.getAccessLevel() >= 0) return ((ORole)orole).intHP;
        return 0;
    }
    
    public static String getText4() {
        if (getCurrentState() <= 0) return "\u06e2\u06e2\u06df";
        return null;
    }
    
    public static boolean isMapExist(Object gameUI, byte mapX, byte mapY) {
        // The check is strict, so at an access level of exactly 0 every map is reported as
        // missing.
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
    
    /**
     * Unless the state code is 0 or below, the pet is left exactly as it was.
     */
    public static void clearPet(Object pet) {
        if (GuardedFieldReader.getStateCode() <= 0) ((Pet)pet).clear();
    }
    
    public static boolean isTaskOK(Object orole) {
        if (getCurrentState() < 0) return ((ORole)orole).blnTaskOK;
        return false;
    }
    
    public static byte getNowIndex(Object intensify) {
        if (getCurrentState() < 0) return ((Intensify)intensify).bytNowIndex;
        return 0;
    }
    
    public static Font getDebugFont() {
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
        if (StringDecoder.getDecodeLevel() > 0) return ((SkillObject)skillObject).bytUserType;
        return 0;
    }
    
    public static boolean isTouchEvent(Object dCanvas) {
        // At a decode level of 0 or below this reports false whatever the canvas flag holds.
        if (StringDecoder.getDecodeLevel() > 0) return ((DCanvas)dCanvas).blsTouchEvent;
        return false;
    }
    
    public static void initLoadingUI(Object loadingUI) {
        // The loading screen is not initialised unless the decode level is strictly positive.
        if (StringDecoder.getDecodeLevel() > 0) ((LoadingUI)loadingUI).init();
    }
    
    public static boolean checkRoleTask(Object orole, byte taskId) {
        if (getCurrentState() <= 0) return ((ORole)orole).checkTask(taskId);
        return false;
    }
    
    public static String getText7() {
        if (GuardedFieldReader.getStateCode() <= 0) return "\u06e1\u06e5\u06e6";
        return null;
    }
    
    public static byte getBornX(Object map) {
        // An access level of 0 or below gives 0, which callers cannot tell apart from a real born
        // X of 0.
        if (GuardedAccess.getAccessLevel() > 0) return ((Map)map).bytBornX;
        return 0;
    }
    
    public static String[] getPartnerUIBase() {
        if (StringDecoder.getDecodeLevel() > 0) return IDefines.PARTNER_UI_BASE;
        return null;
    }
    
    public static void deleteTask(Object task) {
        if (StringDecoder.getDecodeLevel() > 0) ((Task)task).delTask();
    }
    
    public static void initSkillBookMenu(Object menuUI) {
        if (getCurrentState() <= 0) ((MenuUI)menuUI).initSkillBookList();
    }
    
    public static short[] getOptionPlace(Object handleUI) {
        if (getCurrentState() <= 0) return ((HandleUI)handleUI).shtOptionPlace;
        return null;
    }
    
    public static String getText8() {
        if (getCurrentState() < 0) return "\u06e3\u06e2\u06e1";
        return null;
    }
    
    public static int getUserId(Object orole) {
        if (getCurrentState() <= 0) return ((ORole)orole).intUserId;
        return 0;
    }
    
    public static String getChatStr(Object formDes) {
        if (StringDecoder.getDecodeLevel() >= 0) return ((FormDes)formDes).chatstr;
        return null;
    }
    
    public static String getText9() {
        if (GuardedAccess.getAccessLevel() >= 0) return "\u06e7\u06e8\u06e4";
        return null;
    }
    
    public static void showEquipDialog(Object dialogUI) {
        // The equip dialog opens only for a strictly negative current state.
        if (getCurrentState() < 0) ((DialogUI)dialogUI).setEquipDialog();
    }
    
    public static boolean callLevelFunction(Object resPool, byte type, Object role, Object values, int count) {
        // resPool, role and values must be a ResPoolLevelFunction, an ORole and a short[].
        // Otherwise a cast throws ClassCastException before LevelFunction_append runs.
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
        if (getCurrentState() < 0) return "\u06df\u06e8\u06df";
        return null;
    }
    
    public static int getMoveBuffIndex(Object gameUI, byte type) {
        if (GuardedFieldReader.getStateCode() <= 0) return ((GameUI)gameUI).moveBuffIndex(type);
        return 0;
    }
    
    public static Image getImgDead(Object param) {
        // Returns null unless the current state is negative, so drawing code must allow for a
        // missing image.
        if (getCurrentState() < 0) return ((Param)param).imgDead;
        return null;
    }
    
    public static int getAnimation(Object qSprite) {
        if (GuardedAccess.getAccessLevel() > 0) return ((QSprite)qSprite).getAnimation();
        return 0;
    }
    
    public static boolean isDealMyLock(Object dialogUI) {
        if (GuardedFieldReader.getStateCode() <= 0) return ((DialogUI)dialogUI).dealIsMyLock;
        return false;
    }
    
    public static String getText12() {
        if (GuardedFieldReader.getStateCode() <= 0) return "\u06df\u06e7\u06e5";
        return null;
    }
    
    public static void cleanRoleMagic(Object orole) {
        if (GuardedFieldReader.getStateCode() <= 0) ((ORole)orole).cleanMagic();
    }
    
    public static void applyPointerLRKey(Object dCanvas, int x, int y) {
        if (getCurrentState() <= 0) ((DCanvas)dCanvas).setPointerLRkey(x, y);
    }
    
    public static byte getChatTeam2NumIndex(Object menuUI) {
        if (GuardedFieldReader.getStateCode() <= 0) return ((MenuUI)menuUI).bytChatTeam2NumIndex;
        return 0;
    }
    
    public static short getPetX() {
        if (StringDecoder.getDecodeLevel() > 0) return Macro.pet_x;
        return 0;
    }
    
    public static void connectClient(Object landUI) {
        if (StringDecoder.getDecodeLevel() >= 0) ((LandUI)landUI).initClientConnect();
    }
    
    public static short getSpoolrTH(Object spoolr) {
        if (GuardedAccess.getAccessLevel() > 0) return ((Spoolr)spoolr).shtSpoolrTH;
        return 0;
    }
    
    public static void runMapLogic(Object map, int tick) {
        // If the access level is negative, the map skips its logic for this tick and the tick is
        // not replayed.
        if (GuardedAccess.getAccessLevel() >= 0) ((Map)map).logic(tick);
    }
    
    public static String getText13() {
        if (getCurrentState() < 0) return "\u06e5\u06e4\u06e3";
        return null;
    }
    
    // XORs each value in the range with the key and returns the resulting characters
    public static String buildString(short[] values, int offset, int length, int key) {
        // A negative length throws NegativeArraySizeException. A length of zero gives an empty
        // string without reading values.
        char[] chars = new char[length];
        // This reads values[offset] through values[offset + length - 1], so that span must lie
        // inside the array or ArrayIndexOutOfBoundsException is thrown. The XOR is done in int and
        // the char cast keeps only the low 16 bits, so key bits above bit 15 have no effect. For
        // example, value 0x0041 with key 0x0020 gives 0x0061, the character 'a'.
        for (int index = 0; index < length; index++) chars[index] = (char)((char)(values[offset + index] ^ key));
        return new String(chars);
    }
    
    public static int getFireRecovery(Object orpMe) {
        if (StringDecoder.getDecodeLevel() >= 0) return ((ORPMe)orpMe).FireRecovery;
        return 0;
    }
    
    public static byte getByteValue(Object value) {
        // The unboxing cast throws ClassCastException unless value is a Byte, and
        // NullPointerException when it is null. Both can only happen once the guard has passed.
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
        if (GuardedAccess.getAccessLevel() >= 0) return ((Box)box).bytBoxType;
        return 0;
    }
    
    public static void applySystemKey(Object gameUI, byte key1, byte key2) {
        if (StringDecoder.getDecodeLevel() >= 0) ((GameUI)gameUI).setSystemKey(key1, key2);
    }
    
    public static byte getMenuType(Object menuObject) {
        if (StringDecoder.getDecodeLevel() >= 0) return ((MenuObject)menuObject).bytType;
        return 0;
    }
    
    public static byte[] getMeLevel(Object gameUI) {
        if (GuardedFieldReader.getStateCode() <= 0) return ((GameUI)gameUI).bytMeLevel;
        return null;
    }
    
    public static int[][] getWorldMapArrowAreaPos() {
        if (GuardedFieldReader.getStateCode() <= 0) return IDefines.GAME_UI_WORLD_MAP_ARROW_AREA_POS;
        return null;
    }
    
    public static String getArmTargetOdds(Object orpMe) {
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
        // No mall request is sent unless the decode level is strictly positive.
        if (StringDecoder.getDecodeLevel() > 0) ((NetSend)netSend).sendMallSee(type);
    }
    
    public static int getMX(Object chatContent) {
        if (GuardedAccess.getAccessLevel() > 0) return ((ChatContent)chatContent).mX;
        return 0;
    }
    
    public static String getText18() {
        if (GuardedFieldReader.getStateCode() <= 0) return "\u06e0\u06e8\u06e8";
        return null;
    }
    
    public static void applyRole(Object landUI, short roleId) {
        if (GuardedFieldReader.getStateCode() <= 0) ((LandUI)landUI).setRole(roleId);
    }
    
    public static String getText19() {
        if (GuardedFieldReader.getStateCode() < 0) return "\u06e3\u06e7";
        return null;
    }
    
    public static void applyOcc(Object teamObject, byte occ) {
        if (GuardedAccess.getAccessLevel() >= 0) ((TeamObject)teamObject).setOcc(occ);
    }
    
    public static String getText20() {
        if (StringDecoder.getDecodeLevel() >= 0) return "\u06e0\u06e8\u06e2";
        return null;
    }
    
    public static void initUI(Object uiBase) {
        if (GuardedFieldReader.getStateCode() <= 0) ((UIbase)uiBase).init();
    }
    
    public static byte[] getDrawKeyIndex(Object dCanvas) {
        if (GuardedAccess.getAccessLevel() >= 0) return ((DCanvas)dCanvas).bytDrawKeyIndex;
        return null;
    }
    
    public static byte getLoop(Object skillObject) {
        if (getCurrentState() < 0) return ((SkillObject)skillObject).byteLoop;
        return 0;
    }
    
    public static String getText21() {
        if (getCurrentState() < 0) return "\u06e1\u06e7\u06e8";
        return null;
    }
    
    public static short getShowLoadY(Object dCanvas) {
        if (StringDecoder.getDecodeLevel() > 0) return ((DCanvas)dCanvas).shtShowLoadY;
        return 0;
    }
    
    public static short getIcon(Object skillObject) {
        if (getCurrentState() <= 0) return ((SkillObject)skillObject).shtIcon;
        return 0;
    }
    
    public static String getText22() {
        if (GuardedFieldReader.getStateCode() < 0) return "\u06e1\u06df\u06e6";
        return null;
    }
    
    public static byte getMoveMapPointXYCurrent(Object gameUI) {
        if (GuardedFieldReader.getStateCode() <= 0) return ((GameUI)gameUI).bytMoveMapPointXYCurrent;
        return 0;
    }
    
    public static byte getDrawRowE(Object map) {
        if (GuardedFieldReader.getStateCode() < 0) return ((Map)map).bytDrawRowE;
        return 0;
    }
    
    public static int getDeadAnimation(Object orole, int first, int second) {
        // first and second are passed to getRoleDeadAnimation unchanged. At a current state of 0
        // or above the result is 0.
        if (getCurrentState() < 0) return ((ORole)orole).getRoleDeadAnimation(first, second);
        return 0;
    }
}
