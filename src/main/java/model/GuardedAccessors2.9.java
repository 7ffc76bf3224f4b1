package model;

import base.DCanvas;
import base.Macro;
import base.Param;
import common.DrawBase;
import common.IDefines;
import common.LayoutStyle;
import common.PackageBox;
import common.ScrollText;
import face.DialogUI;
import face.GameUI;
import face.GuardedFieldReader;
import face.MenuUI;
import face.TwoDialogUI;
import java.io.DataInputStream;
import java.io.IOException;

import means.AnalysisWordContent;
import means.ChatContent;
import means.FictitiousKeyBoard;
import means.FightValue;
import means.ImageManager;
import means.QSprite;
import network.NetParse;
import network.NetSend;
import storage.GuardedAccess;
import storage.StringDecoder;

// Static helpers that read, write or call members of other objects, each guarded by a state check.
public class GuardedAccessors2 {

    /**
     * Runs only when the access level is zero or above. Otherwise nothing is cast and the player
     * is untouched, so a wrong type or a null argument goes unnoticed until the level allows the
     * call.
     */
    public static void setStall(Object playerObject, Object value) {
        if (GuardedAccess.getAccessLevel() >= 0) {
            ORPlayer p = (ORPlayer) playerObject;
            p.setStall((String) value);
        }
    }

    public static void sendShiTuOption(Object network, byte id, int state) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            NetSend n = (NetSend) network;
            n.sendShiTu_Option(id, state);
        }
    }

    /**
     * flag stays false on a failed guard, which is the same answer as no reload needed. A false
     * result therefore does not prove the resource was checked.
     */
    public static boolean checkResNeedReLoad(Object imageManager, Object frameStructCache) {
        boolean flag = false;
        if (getStateLevel() < 0) {
            ImageManager im = (ImageManager) imageManager;
            flag = im.isResNeedReLoad((String) frameStructCache);
        }
        return flag;
    }

    /**
     * Returns a fixed string only while getStateLevel is negative, and null otherwise, so callers
     * must handle null. The text getters below use differing guards and bounds, so each one can be
     * null under a different state.
     */
    public static String getTextOne() {
        if (getStateLevel() < 0) {
            return "\u06df\u06e3\u06e7";
        }
        return null;
    }

    public static String getTextTwo() {
        if (getStateLevel() < 0) {
            return "\u06df\u06e7\u06e2";
        }
        return null;
    }

    /**
     * The guard is strictly above zero, unlike the zero-or-above check in getPoolType. At access
     * level 0 this returns 0 while getPoolType reads the real field, so the comparison operator
     * decides which callers see live data.
     */
    public static byte getFillRectType(Object d) {
        byte result = 0;
        if (GuardedAccess.getAccessLevel() > 0) {
            DCanvas p = (DCanvas) d;
            result = p.bytFillRectType;
        }
        return result;
    }

    public static String getTextThree() {
        if (getStateLevel() < 0) {
            return "\u06e5\u06e3\u06e3";
        }
        return null;
    }

    /**
     * Returns the menu's own scrolltext reference, or null when the state code is positive.
     */
    public static ScrollText getScrollText(Object set) {
        ScrollText s = null;
        if (GuardedFieldReader.getStateCode() <= 0) {
            MenuUI m = (MenuUI) set;
            s = m.scrolltext;
        }
        return s;
    }

    public static String getTextFour() {
        if (getStateLevel() < 0) {
            return "\u06e6\u06e2\u06e2";
        }
        return null;
    }

    public static int getPoolType(Object nwe) {
        int result = 0;
        if (GuardedAccess.getAccessLevel() >= 0) {
            ORole r = (ORole) nwe;
            result = r.intPoolType;
        }
        return result;
    }

    public static String getTextFive() {
        if (getStateLevel() < 0) {
            return "\u06e2\u06e7\u06e3";
        }
        return null;
    }

    /**
     * This is guarded by GuardedFieldReader's state code rather than getStateLevel, and only below
     * zero. A code of 0 yields null here but still lets getTextTwentyThree return its string.
     */
    public static String getTextSix() {
        if (GuardedFieldReader.getStateCode() < 0) {
            return "\u06df\u06e6\u06e4";
        }
        return null;
    }

    public static String getTextSeven() {
        if (StringDecoder.getDecodeLevel() > 0) {
            return "\u06e0\u06e3\u06e2";
        }
        return null;
    }

    public static int getStartX(Object tra) {
        int result = 0;
        if (GuardedAccess.getAccessLevel() > 0) {
            FightValue e = (FightValue) tra;
            result = e.startX;
        }
        return result;
    }

    public static String getTextEight() {
        if (GuardedAccess.getAccessLevel() > 0) {
            return "\u06e5\u06e6\u06e2";
        }
        return null;
    }

    /**
     * A failed guard returns 0, which callers cannot distinguish from an object whose bytType
     * really is 0.
     */
    public static byte getType(Object o) {
        byte result = 0;
        if (GuardedAccess.getAccessLevel() > 0) {
            TaskObject t = (TaskObject) o;
            result = t.bytType;
        }
        return result;
    }

    public static String getTextNine() {
        if (StringDecoder.getDecodeLevel() >= 0) {
            return "\u06e0\u06df\u06e8";
        }
        return null;
    }

    /**
     * The first argument is cast to String, and a null passes the cast and reaches
     * DrawBase.DrawString as is. Nothing is drawn when the decode level is negative.
     */
    public static void drawString(Object f, int g, int h, int concat, int mb, int bytPie, int intArrayRGB, short pies, int container) {
        if (StringDecoder.getDecodeLevel() >= 0) {
            DrawBase.DrawString((String) f, g, h, concat, mb, bytPie, intArrayRGB, pies, container);
        }
    }

    public static short getShowLoadX(Object son) {
        short result = 0;
        if (getStateLevel() <= 0) {
            DCanvas d = (DCanvas) son;
            result = d.shtShowLoadX;
        }
        return result;
    }

    public static int getDealGold(Object ass) {
        int result = 0;
        if (GuardedFieldReader.getStateCode() <= 0) {
            Param p = (Param) ass;
            result = p.intDealGold;
        }
        return result;
    }

    public static String getTextTen() {
        if (getStateLevel() <= 0) {
            return "\u06e7\u06e1\u06e1";
        }
        return null;
    }

    /**
     * Reads the static DCanvas.isCanvas, so no instance is needed. Returns false when the access
     * level is negative.
     */
    public static boolean isCanvas() {
        boolean result = false;
        if (GuardedAccess.getAccessLevel() >= 0) {
            result = DCanvas.isCanvas;
        }
        return result;
    }

    public static int getImageID(Object contentDetail) {
        int result = 0;
        if (getStateLevel() <= 0) {
            ChatContent content = (ChatContent) contentDetail;
            result = content.imageID;
        }
        return result;
    }

    public static void sendMoveShortcutKeys(Object network, Object bytArrayNums) {
        if (getStateLevel() <= 0) {
            NetSend n = (NetSend) network;
            n.sendMoveShortcutKeys((byte[]) bytArrayNums);
        }
    }

    public static short getMeDrawBuffX() {
        short result = 0;
        if (StringDecoder.getDecodeLevel() >= 0) {
            result = Param.GAME_UI_ME_DRAWBUFFX;
        }
        return result;
    }

    public static String getTextEleven() {
        if (GuardedAccess.getAccessLevel() > 0) {
            return "\u06e6\u06e3\u06e3";
        }
        return null;
    }

    public static byte getSpriteFlip(Object g1) {
        byte result = 0;
        if (GuardedAccess.getAccessLevel() > 0) {
            QSprite g = (QSprite) g1;
            result = g.getSpriteFlip();
        }
        return result;
    }

    public static void iniSkillBook(Object instanceStroy) {
        if (getStateLevel() <= 0) {
            MenuUI m = (MenuUI) instanceStroy;
            m.iniSkillBook();
        }
    }

    public static String getTextTwelve() {
        if (StringDecoder.getDecodeLevel() >= 0) {
            return "\u06e8\u06e6\u06e0";
        }
        return null;
    }

    public static PackageBox getAwardMustPackage(Object d) {
        PackageBox result = null;
        if (GuardedAccess.getAccessLevel() > 0) {
            Param p = (Param) d;
            result = p.awardMustPackage;
        }
        return result;
    }

    public static String getTextThirteen() {
        if (StringDecoder.getDecodeLevel() > 0) {
            return "\u06e3\u06e3\u06e6";
        }
        return null;
    }

    public static String getTextFourteen() {
        if (getStateLevel() <= 0) {
            return "\u06e4\u06e4\u06e3";
        }
        return null;
    }

    public static String getTextFifteen() {
        if (GuardedAccess.getAccessLevel() >= 0) {
            return "\u06e6\u06e4\u06e3";
        }
        return null;
    }

    public static String getBakInfo(Object s) {
        String result = null;
        if (GuardedFieldReader.getStateCode() <= 0) {
            MenuObject n = (MenuObject) s;
            result = n.strBakInfo;
        }
        return result;
    }

    /**
     * Needs a decode level above zero. At 0 this reports 0, even though getVersion, which allows
     * zero, returns Macro.VERSION.
     */
    public static int getNumSend() {
        int result = 0;
        if (StringDecoder.getDecodeLevel() > 0) {
            result = Macro.numSend;
        }
        return result;
    }

    public static byte getFullKey(Object booleanArrayPoly) {
        byte result = 0;
        if (StringDecoder.getDecodeLevel() >= 0) {
            DCanvas d = (DCanvas) booleanArrayPoly;
            result = d.getFullKey();
        }
        return result;
    }

    /**
     * StringBuffer.charAt throws IndexOutOfBoundsException when t is negative or not below the
     * length, but only once the guard passes. On a failed guard the result is char 0, which cannot
     * be told apart from a stored zero character.
     */
    public static char charAtIndex(Object num, int t) {
        char result = 0;
        if (GuardedAccess.getAccessLevel() > 0) {
            StringBuffer s = (StringBuffer) num;
            result = s.charAt(t);
        }
        return result;
    }

    public static String getTextSixteen() {
        if (getStateLevel() < 0) {
            return "\u06e1\u06df\u06e7";
        }
        return null;
    }

    public static String getTextSeventeen() {
        if (getStateLevel() < 0) {
            return "\u06e8\u06e8\u06e7";
        }
        return null;
    }

    public static short getStage(Object bag) {
        short result = 0;
        if (getStateLevel() <= 0) {
            PackageObject p = (PackageObject) bag;
            result = p.shtStage;
        }
        return result;
    }

    public static String getTextEighteen() {
        if (StringDecoder.getDecodeLevel() > 0) {
            return "\u06e3\u06e7\u06e2";
        }
        return null;
    }

    public static String getTextNineteen() {
        if (GuardedAccess.getAccessLevel() > 0) {
            return "\u06e8\u06e5";
        }
        return null;
    }

    public static String getTextTwenty() {
        if (GuardedAccess.getAccessLevel() >= 0) {
            return "\u06df\u06e5\u06e5";
        }
        return null;
    }

    public static boolean isNpc(Object dFlameData) {
        boolean result = false;
        if (StringDecoder.getDecodeLevel() >= 0) {
            ONpc o = (ONpc) dFlameData;
            result = o.blnNpc;
        }
        return result;
    }

    public static String getTextTwentyOne() {
        if (GuardedAccess.getAccessLevel() > 0) {
            return "\u06e5\u06e4\u06e6";
        }
        return null;
    }

    /**
     * The rank list is cleared only when the decode level is zero or above; otherwise it keeps its
     * previous entries.
     */
    public static void cleanRankList(Object g) {
        if (StringDecoder.getDecodeLevel() >= 0) {
            MenuUI m = (MenuUI) g;
            m.cleanRankList();
        }
    }

    public static String getTextTwentyTwo() {
        if (GuardedAccess.getAccessLevel() >= 0) {
            return "\u06e0\u06e4\u06e0";
        }
        return null;
    }

    public static boolean isPass(Object indexeds) {
        boolean result = false;
        if (StringDecoder.getDecodeLevel() >= 0) {
            Task t = (Task) indexeds;
            result = t.blnPass;
        }
        return result;
    }

    public static String getMasterName(Object sound) {
        String result = null;
        if (getStateLevel() <= 0) {
            ORole r = (ORole) sound;
            result = r.MasterName;
        }
        return result;
    }

    /**
     * When the state code is positive the keyboard is left as it was.
     */
    public static void clearKeyBoard(Object char_size) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            FictitiousKeyBoard f = (FictitiousKeyBoard) char_size;
            f.clear();
        }
    }

    public static String getTextTwentyThree() {
        if (GuardedFieldReader.getStateCode() <= 0) {
            return "\u06e7\u06e5";
        }
        return null;
    }

    public static String getTextTwentyFour() {
        if (getStateLevel() < 0) {
            return "\u06e8\u06e2\u06e8";
        }
        return null;
    }

    public static void resetRolePartUpdate(Object role, boolean stroke) {
        if (GuardedFieldReader.getStateCode() <= 0) {
            ORPlayer o = (ORPlayer) role;
            o.resetRolePartUpdate(stroke);
        }
    }

    public static TwoDialogUI getTwoDialog(Object zhuangbei) {
        TwoDialogUI result = null;
        if (GuardedAccess.getAccessLevel() > 0) {
            MenuUI m = (MenuUI) zhuangbei;
            result = m.twodialog;
        }
        return result;
    }

    public static String getTextTwentyFive() {
        if (getStateLevel() < 0) {
            return "\u06e1\u06e1\u06e0";
        }
        return null;
    }

    public static String getTextTwentySix() {
        if (getStateLevel() < 0) {
            return "\u06e2\u06e8\u06e2";
        }
        return null;
    }

    public static String getVersion() {
        if (StringDecoder.getDecodeLevel() >= 0) {
            return Macro.VERSION;
        }
        return null;
    }

    public static String getTextTwentySeven() {
        if (StringDecoder.getDecodeLevel() >= 0) {
            return "\u06df\u06e6\u06df";
        }
        return null;
    }

    public static String getTextTwentyEight() {
        if (getStateLevel() < 0) {
            return "\u06e0\u06e6\u06df";
        }
        return null;
    }

    public static String getTextTwentyNine() {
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
        if (getStateLevel() <= 0) {
            DialogUI d = (DialogUI) dialog;
            d.delDialogBuff(stopLight);
        }
    }

    public static short getAnuIdDefault(Object rol) {
        short result = 0;
        if (GuardedAccess.getAccessLevel() >= 0) {
            ORole r = (ORole) rol;
            result = r.shtAnuIdDefault;
        }
        return result;
    }

    public static String getTextThirtyOne() {
        if (getStateLevel() < 0) {
            return "\u06e3\u06e3\u06e1";
        }
        return null;
    }

    /**
     * Returns null, not an empty array, when the access level is zero or below, so callers must
     * check before indexing.
     */
    public static int[] getElementRGB(int x, int y, int width, int height) {
        int[] result = null;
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
        if (GuardedFieldReader.getStateCode() < 0) {
            Param p = (Param) obj;
            result = p.Forma_ccount;
        }
        return result;
    }

    public static void checkSelectFail(Object o) {
        if (getStateLevel() <= 0) {
            ORPMe r = (ORPMe) o;
            r.checkSelectFail();
        }
    }

    /**
     * Yields 0 on a failed guard, so a caller would see zero rather than Macro.TIME_HTTP_CUT.
     */
    public static long getTimeHttpCut() {
        long result = 0;
        if (GuardedAccess.getAccessLevel() > 0) {
            result = Macro.TIME_HTTP_CUT;
        }
        return result;
    }

    /**
     * The IOException from the stream read can only surface when the access level is zero or
     * above. Otherwise the stream is left unread, so any later read starts where this one would
     * have begun.
     */
    public static void readPropAttribute(Object n, Object o1, Object o2, byte td) throws IOException {
        if (GuardedAccess.getAccessLevel() >= 0) {
            NetParse n_ = (NetParse) n;
            DataInputStream in = (DataInputStream) o1;
            PackageObject po = (PackageObject) o2;
            n_.readPropAttribute(in, po, td);
        }
    }

    public static int getKeyFlash(Object d3) {
        int result = 0;
        if (GuardedFieldReader.getStateCode() <= 0) {
            FictitiousKeyBoard f = (FictitiousKeyBoard) d3;
            result = f.bytKeyFlash;
        }
        return result;
    }

    /**
     * This is a static call on ORole, so no instance is needed. A failed guard returns 0,
     * indistinguishable from a computed 0.
     */
    public static int getTransDirection(int monsters) {
        int result = 0;
        if (StringDecoder.getDecodeLevel() >= 0) {
            result = ORole.transDirection(monsters);
        }
        return result;
    }

    public static int getMainTabWidth() {
        int result = 0;
        if (GuardedAccess.getAccessLevel() > 0) {
            result = IDefines.GLOBAL_UI_MAIN_TAB_WIDTH;
        }
        return result;
    }

    public static byte getFrameMax(Object failure) {
        byte result = 0;
        if (StringDecoder.getDecodeLevel() >= 0) {
            Intensify b = (Intensify) failure;
            result = b.bytFrameMax;
        }
        return result;
    }

    public static short getKeyX(Object le) {
        short result = 0;
        if (GuardedFieldReader.getStateCode() < 0) {
            FictitiousKeyBoard f = (FictitiousKeyBoard) le;
            result = f.shtKeyX;
        }
        return result;
    }

    public static void analysisChatContent(Object a, Object chat_Mes, int _ax, int _ay) {
        if (StringDecoder.getDecodeLevel() > 0) {
            AnalysisWordContent a_ = (AnalysisWordContent) a;
            a_.analysisChatContent((String) chat_Mes, _ax, _ay);
        }
    }

    /**
     * All four frame values are passed through unchanged, and nothing is set when getStateLevel is
     * positive.
     */
    public static void setRoleFrame(Object s1, int s2, short o1, short i1, boolean dye) {
        if (getStateLevel() <= 0) {
            ONpc o = (ONpc) s1;
            o.setRoleFrame(s2, o1, i1, dye);
        }
    }

    /**
     * A failed guard reports the key as not pressed instead of signalling that the state check
     * failed.
     */
    public static boolean isKeyDown(Object guiBao, int veucutNum) {
        boolean result = false;
        if (GuardedFieldReader.getStateCode() <= 0) {
            DCanvas d = (DCanvas) guiBao;
            result = d.isKeyDown(veucutNum);
        }
        return result;
    }

    public static void drawBeforeBackGround(Object bian, int h, int max, int last, int size, Object dE, boolean assert1) {
        if (GuardedAccess.getAccessLevel() >= 0) {
            LayoutStyle l = (LayoutStyle) bian;
            l.drawBeforeBackGround(h, max, last, size, (int[]) dE, assert1);
        }
    }

    /**
     * Returns null unless getStateLevel is below zero. A level of 0 hides this field, while
     * getDealLevel-guarded readers such as getDealGold, which allow zero, still read the same
     * Param.
     */
    public static String getPassword(Object ass) {
        String result = null;
        if (getStateLevel() < 0) {
            Param p = (Param) ass;
            result = p.password;
        }
        return result;
    }

    public static int getMailId(Object d2) {
        int result = 0;
        if (getStateLevel() <= 0) {
            MailObject m = (MailObject) d2;
            result = m.intId;
        }
        return result;
    }

    public static void setDialog(Object proc, byte ass) {
        if (getStateLevel() <= 0) {
            GameUI g = (GameUI) proc;
            g.setDialog(ass);
        }
    }

    public static String getTextThirtyThree() {
        if (StringDecoder.getDecodeLevel() > 0) {
            return "\u06e7\u06e4\u06e2";
        }
        return null;
    }

    public static short getOneMove(Object dius) {
        short result = 0;
        if (getStateLevel() < 0) {
            MenuUI m = (MenuUI) dius;
            result = m.getOneMove();
        }
        return result;
    }
}
