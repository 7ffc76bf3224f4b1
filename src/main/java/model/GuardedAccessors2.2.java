package model;
import base.GameControl;
import base.Macro;
import base.Param;
import common.DrawBase;
import common.DrawCarmck;
import common.Pram;
import common.Spoolr;

import face.CueUI;
import face.DialogUI;
import face.GameUI;
import face.HandleUI;
import face.LoadingUI;
import face.MenuUI;
import face.TwoDialogUI;
import face.GuardedFieldReader;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Hashtable;
import means.ImageManager;
import means.QSprite;
import means.QSpriteData;
import network.NetConnector;
import network.NetManager;
import network.NetSend;
import network.SocketConnector;
import storage.Store;
import storage.StoreInfo;
import storage.GuardedAccess;
import storage.StringDecoder;

/**
 * Static accessors that each check one state source before touching a field, method or constant.
 * When the check fails, a getter returns its type's default (null, 0 or false) and a void method
 * does nothing. The comparison differs per method (< 0, <= 0, > 0 or >= 0), so changing a sign
 * changes when callers receive the default.
 */
public class GuardedAccessors2
{
/**
 * This returns the Map's array itself, not a copy, and returns null unless
 * GuardedFieldReader.getStateCode() is at most 0.
 */
public static byte[][] getTaskXY(Object obj)
      {
        byte[][] returnVal = null;

        // Because the test is <= 0, a state code of exactly 0 still returns the field.
        if (GuardedFieldReader.getStateCode() <= 0) {
            returnVal = ((Map) obj).bytsTaskXY;
        }

        return returnVal;
    }

    /**
     * This returns a fixed short string only when getState() is negative, and null otherwise.
     * Callers must handle null. The same pattern holds for the other getText methods, each with
     * its own guard.
     */
    public static String getTextOne()
          {
        String returnVal = null;

        if (getState() < 0) {
            returnVal = "\u06df\u06e7\u06e0";
        }

        return returnVal;
    }

    public static short getDrawBufferY()
          {
        short returnVal = 0;

        if (getState() < 0) {
            returnVal = Param.GAME_UI_ME_DRAWBUFFY;
        }

        return returnVal;
    }

    public static String getTextTwo()
          {
        String returnVal = null;

        if (getState() < 0) {
            returnVal = "\u06e7\u06df\u06e5";
        }

        return returnVal;
    }

    /**
     * When the guard fails, the MenuUI is left unchanged and no error is raised.
     */
    public static void applyExchangeSee(Object obj, short shtExchangeSee)
          {
        if (getState() < 0) {
            ((MenuUI) obj).setExchangeSee(shtExchangeSee);
        }
    }

    /**
     * A result of 0 means either that the guard failed or that the stored time is 0. The two cases
     * cannot be told apart here.
     */
    public static long getSendStartTime(Object obj)
          {
        long returnVal = 0L;

        if (StringDecoder.getStatus() > 0) {
            returnVal = ((NetManager) obj).sendStartTime;
        }

        return returnVal;
    }

    public static void applyUpDown(Object obj, byte bytNDiffUD)
          {
        if (GuardedAccess.getCode() > 0) {
            ((TwoDialogUI) obj).setUpDown(bytNDiffUD);
        }
    }

    public static String getAppreticeName(Object obj)
          {
        String returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = ((ORole) obj).appreticeName;
        }

        return returnVal;
    }

    /**
     * The arguments are passed to Box unchanged, and 0 is returned when GuardedAccess.getCode() is
     * not positive.
     */
    public static int getRoleAnimation(Object obj, int bytRoleProfession, int RoleAnimatonIndex)
          {
        int returnVal = 0;

        if (GuardedAccess.getCode() > 0) {
            returnVal = ((Box) obj).getRoleAnimation(bytRoleProfession, RoleAnimatonIndex);
        }

        return returnVal;
    }

    public static Hashtable getRoleParts(Object obj)
          {
        Hashtable returnVal = null;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((ORPlayer) obj).s_htRoleParts;
        }

        return returnVal;
    }

    public static byte getProprectWidth()
          {
        byte returnVal = 0;

        if (StringDecoder.getStatus() > 0) {
            returnVal = Macro.PROPRECT_WIDTH;
        }

        return returnVal;
    }

    public static byte getTeamRank(Object obj)
          {
        byte returnVal = 0;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((ORPMe) obj).bytTeamRank;
        }

        return returnVal;
    }

    public static String[] getMenuHelp()
          {
        String[] returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = Pram.STRING_MENU_HELP;
        }

        return returnVal;
    }

    /**
     * The guard is >= 0, so a status of 0 still moves the monster.
     */
    public static void applyTileXY(Object obj, byte xPix, byte ypix)
          {
        if (StringDecoder.getStatus() >= 0) {
            ((ORMonster) obj).setTileXY(xPix, ypix);
        }
    }

    public static void invokeLeftKey(Object obj)
          {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((ORPMe) obj).doLeftKey();
        }
    }

    public static String getTextThree()
          {
        String returnVal = null;

        if (getState() <= 0) {
            returnVal = "\u06e0\u06e1\u06e5";
        }

        return returnVal;
    }

    public static String getTextFour()
          {
        String returnVal = null;

        if (GuardedAccess.getCode() > 0) {
            returnVal = "\u06e8\u06e2\u06e7";
        }

        return returnVal;
    }

    public static QSprite getRedNumSprite(Object obj)
          {
        QSprite returnVal = null;

        if (getState() <= 0) {
            returnVal = ((Param) obj).sprRedNum;
        }

        return returnVal;
    }

    public static LoadingUI getLoadingUI()
          {
        LoadingUI returnVal = null;

        if (getState() < 0) {
            returnVal = LoadingUI.getInstance();
        }

        return returnVal;
    }

    public static String getTextFive()
          {
        String returnVal = null;

        if (getState() < 0) {
            returnVal = "\u06e2\u06e3\u06e3";
        }

        return returnVal;
    }

    public static String getTextSix()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() >= 0) {
            returnVal = "\u06e5\u06df\u06e3";
        }

        return returnVal;
    }

    public static byte getRow(Object obj)
          {
        byte returnVal = 0;

        if (StringDecoder.getStatus() > 0) {
            returnVal = ((Map) obj).bytRow;
        }

        return returnVal;
    }

    public static void applyMailList(Object obj, short mailList)
          {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ((MenuUI) obj).setMailList(mailList);
        }
    }

    public static short getMapImgWidth(Object obj)
          {
        short returnVal = 0;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((Map) obj).shtMapImgWidth;
        }

        return returnVal;
    }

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
     * The index is sent as an int even though its name suggests a byte.
     */
    public static void sendSelectRole(Object obj, int bytIndex)
          {
        if (StringDecoder.getStatus() >= 0) {
            ((NetSend) obj).sendSelectRole(bytIndex);
        }
    }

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
     * Calendar.getInstance() builds a new calendar at the current time on each call. A null result
     * means the guard failed.
     */
    public static Calendar getCalendar()
          {
        Calendar returnVal = null;

        if (GuardedFieldReader.getStateCode() <= 0) {
            returnVal = Calendar.getInstance();
        }

        return returnVal;
    }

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

    public static String getExplain(Object obj)
          {
        String returnVal = null;

        if (StringDecoder.getStatus() > 0) {
            returnVal = ((PackageObject) obj).strExplain;
        }

        return returnVal;
    }

    /**
     * The socket is closed only when getState() is negative. Otherwise it stays open.
     */
    public static void closeSocket(Object obj)
          {
        if (getState() < 0) {
            ((SocketConnector) obj).close();
        }
    }

    public static void goodsCD(Object obj, int bytCDTime)
          {
        if (getState() <= 0) {
            ((GameUI) obj).GoodsCD(bytCDTime);
        }
    }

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

    public static String getCountDownTxt()
          {
        String returnVal = null;

        if (StringDecoder.getStatus() > 0) {
            returnVal = Param.strCountDownTxt;
        }

        return returnVal;
    }

    /**
     * obj must be a String key; any other type throws ClassCastException before the lookup.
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
     * This returns the TwoDialogUI's own array, so changes made by the caller show up in the
     * dialog.
     */
    public static String[] getContent(Object obj)
          {
        String[] returnVal = null;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((TwoDialogUI) obj).strContent;
        }

        return returnVal;
    }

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

    public static short getNetSendFollowDOS()
          {
        short returnVal = 0;

        if (getState() <= 0) {
            returnVal = Macro.netSendFollowDOS;
        }

        return returnVal;
    }

    public static void sendExitGame(Object obj)
          {
        if (StringDecoder.getStatus() >= 0) {
            ((NetSend) obj).sendExitGame();
        }
    }

    public static int getPKWin(Object obj)
          {
        int returnVal = 0;

        if (GuardedAccess.getCode() >= 0) {
            returnVal = ((ORPMe) obj).PKWIN;
        }

        return returnVal;
    }

    public static void setColor(int RGB)
          {
        if (GuardedFieldReader.getStateCode() < 0) {
            DrawBase.setColor(RGB);
        }
    }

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
     * err must be a NetConnector, or the cast throws ClassCastException, but only when the guard
     * passes.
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
     * obj must be a String. When getState() is positive the result is null, not the original text.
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
        // Both keys start from the same getKeyText() value but are extended differently below.
        // They must stay separate variables because each is reassigned every round.
        String key1 = getKeyText();
        String key2 = getKeyText();

        // Exactly 15 rounds. Round i appends the text of i to key1, so key1 ends with the digits
        // for 0 to 14 in order.
        for (int i = 0; i < 15; i++) {
            key1 = GuardedAccess.buildString(GuardedFieldReader.append(GuardedFieldReader.append(new StringBuffer(), key1), GuardedFieldReader.intToText(i)));
            // The seed for key2 mixes the round number with a value from
            // GuardedFieldReader.nextRandom(), so key2 is not fixed by the round count alone.
            key2 = GuardedAccess.buildString(appendSeed(GuardedFieldReader.append(new StringBuffer(), key2), i ^ ((int) (GuardedFieldReader.nextRandom() * 10))));
        }

        // This is only the starting capacity: two input characters make one output byte, so 10
        // characters size it for 5 bytes.
        ByteArrayOutputStream buf = new ByteArrayOutputStream(textLength(text) / 2);

        // The loop reads characters in pairs, so text is expected to have an even length.
        for (int i = 0; i < textLength(text); i += 2) {
            // The first character's position in key1 is the high four bits and the second's is the
            // low four bits. For example, positions 3 and 10 give (3 << 4) | 10 = 0x3A = 58.
            GuardedFieldReader.write(buf, (GuardedAccess.indexOf(key1, GuardedAccessors.charAt(text, i)) << 4) | GuardedAccess.indexOf(key1, GuardedAccessors.charAt(text, i + 1)));
        }

        byte[] decoded = GuardedAccessors.toByteArray(buf);
        // j is taken after toByteArray, so it is the number of pairs actually written. For empty
        // text it is 0 and the XOR loop below never runs.
        int j = decoded.length;
        // m is used only inside the loop below. That loop runs only when there is at least one
        // byte, so an empty text never reaches i % m.
        int m = textLength(key2);

        for (int i = 0; i < j; i++) {
            // Key2 repeats when it is shorter than the data. With m = 4, byte 5 is XORed with key2
            // character 1.
            decoded[i] = (byte) (decoded[i] ^ GuardedAccessors.charAt(key2,  i % m));
        }

        // Steps by the length of a fresh key text; the decoded bytes are left unchanged.
        for (int i = 0; i < decoded.length; i = textLength(getKeyText()) + 1) {
        }

        // The result uses the platform default charset, so non-ASCII results depend on that
        // default.
        return new String(decoded);
    }

    public static byte getSkillByte()
          {
        byte returnVal = 0;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = MenuUI.byteSkill;
        }

        return returnVal;
    }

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
     * Exceptions from Store.addRecord pass straight through. A return of 0 may also mean the guard
     * skipped the call.
     */
    public static int addRecord(Object obj, Object value) throws Exception
          {
        int returnVal = 0;

        if (StringDecoder.getStatus() >= 0) {
            returnVal = ((Store) obj).addRecord((byte[]) value);
        }

        return returnVal;
    }

    public static short getEquipEffectAnuId(Object obj)
          {
        short returnVal = 0;

        if (GuardedFieldReader.getStateCode() < 0) {
            returnVal = ((ORPlayer) obj).shtEquipEffectAnuId;
        }

        return returnVal;
    }

    public static void setComCue(Object obj, Object value)
          {
        if (StringDecoder.getStatus() >= 0) {
            ((CueUI) obj).setComCue((String) value);
        }
    }

    /**
     * Exceptions from Store.open pass straight through. If getState() is positive the store is not
     * opened and no exception is thrown.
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

}
