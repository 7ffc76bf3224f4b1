/*
 * Lets callers reach network, model, stream, collection and screen operations through static
 * methods that mostly take untyped Object parameters and keep no state of their own. Each method
 * casts its argument to the concrete class it expects and makes one call or field read, so passing
 * the wrong kind of object fails with a ClassCastException inside the method. Many names are
 * aliases that call one body method, so a change to that body reaches every alias at once. The
 * groups run from constant guard values and shared seed objects through stream wrappers, the two
 * NetManager send paths, Vector and Hashtable helpers and model field getters, to forwarders into
 * GameUI, MenuUI, DCanvas, NetParse and HandleUI.
 */
package storage;

import base.DCanvas;
import base.Macro;
import base.Param;
import common.PackageBox;
import common.PopupDialog;
import face.GameUI;
import face.GuardedFieldReader;
import face.HandleUI;
import face.MenuUI;
import face.Peffect;
import face.TwoDialogUI;
import game.CMidlet;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import model.Box;
import model.GuardedAccessors;
import model.GuardedAccessors2;
import model.MakeObject;
import model.Map;
import model.MenuObject;
import model.ORMonster;
import model.ORPMe;
import model.ORPlayer;
import model.ORole;
import model.PackageObject;
import model.SkillObject;
import model.Task;
import model.TaskObject;
import model.TeamObject;
import network.FakeServer;
import network.NetManager;
import network.NetParse;
import network.NetParse2;
import network.NetSend;

/**
 * Static forwarders of the storage package.
 * Each method does one call or field read; aliases delegate to the method that holds the body.
 */
public class GuardedAccess {

    // ---- guards: only ever compared with 0; every real branch needs a positive value

    public static int getAccessLevel() {
        // The single body of the guard group: it returns the constant 1, and each guard alias
        // below passes that value on, so a caller's test against 0 takes the positive branch.
        return 1;
    }

    /**
     * Alias of getAccessLevel; like the aliases that follow, it adds no logic and returns the same
     * constant.
     */
    public static int accessLevel() {
        return getAccessLevel();
    }

    public static int getAccessCode() {
        return getAccessLevel();
    }

    public static int getAccessState() {
        return getAccessLevel();
    }

    public static int getCode() {
        return getAccessLevel();
    }

    public static int getCondEval() {
        return getAccessLevel();
    }

    public static int getGuardState() {
        return getAccessLevel();
    }

    public static int getGuardStatus() {
        return getAccessLevel();
    }

    public static int guardValue() {
        return getAccessLevel();
    }

    // ---- seeds of hidden strings: only fed to key converters

    public static Object spaceSeedA() {
        // Body of every seed getter in this group: it returns one string literal, so every alias
        // below returns the very same object, and any two seeds are equal both by equals and by
        // identity.
        return "";
    }

    public static Object abandonSeedA() { return spaceSeedA(); }
    public static Object abandonSeedB() { return spaceSeedA(); }
    public static Object barItemSeed() { return spaceSeedA(); }
    public static Object barItemStart() { return spaceSeedA(); }
    public static Object charsetKeySeed() { return spaceSeedA(); }
    public static Object commonTextStart() { return spaceSeedA(); }
    public static Object countKey() { return spaceSeedA(); }
    public static Object emitSeedA() { return spaceSeedA(); }
    public static Object endStartSeed() { return spaceSeedA(); }
    public static Object exchangeSeedA() { return spaceSeedA(); }
    public static Object exchangeSeedB() { return spaceSeedA(); }
    public static Object exchangeSeedC() { return spaceSeedA(); }
    public static Object frameTextSeed() { return spaceSeedA(); }
    public static Object getBookKey() { return spaceSeedA(); }
    public static Object getFirstId() { return spaceSeedA(); }
    public static Object getSecondId() { return spaceSeedA(); }
    public static Object getKeyA() { return spaceSeedA(); }
    public static Object getKeyB() { return spaceSeedA(); }
    public static Object getKeyQ() { return spaceSeedA(); }
    public static Object getKeySeed() { return spaceSeedA(); }
    public static Object getListCount() { return spaceSeedA(); }
    public static Object getListId() { return spaceSeedA(); }
    public static Object getMaterialKey() { return spaceSeedA(); }
    public static Object getNpcTable() { return spaceSeedA(); }
    public static Object getPlayerArg() { return spaceSeedA(); }
    public static Object getSeedB() { return spaceSeedA(); }
    public static Object getSeedC() { return spaceSeedA(); }
    public static Object getSeedF() { return spaceSeedA(); }
    public static Object getSeedG() { return spaceSeedA(); }
    public static Object getSeedH() { return spaceSeedA(); }
    public static Object getSeedI() { return spaceSeedA(); }
    public static Object getTargetCode() { return spaceSeedA(); }
    public static Object idLabelStart() { return spaceSeedA(); }
    public static Object keyA() { return spaceSeedA(); }
    public static Object keyB() { return spaceSeedA(); }
    public static Object keyC() { return spaceSeedA(); }
    public static Object keyD() { return spaceSeedA(); }
    public static Object keyOne() { return spaceSeedA(); }
    public static Object keyThree() { return spaceSeedA(); }
    // Also compared with a country id in NetParse.readPlayerData (isSame).
    public static Object keyTwo() { return spaceSeedA(); }
    public static Object logKeySeed() { return spaceSeedA(); }
    public static Object materialSeedA() { return spaceSeedA(); }
    public static Object nameKeySeed() { return spaceSeedA(); }
    public static Object nameLengthSeed() { return spaceSeedA(); }
    public static Object noMagicSeedA() { return spaceSeedA(); }
    public static Object noMailSeed() { return spaceSeedA(); }
    public static Object noMakeEnd() { return spaceSeedA(); }
    public static Object npcLengthSeed() { return spaceSeedA(); }
    public static Object npcNameLengthSeed() { return spaceSeedA(); }
    public static Object npcNameOffsetSeed() { return spaceSeedA(); }
    public static Object npcPosLengthSeed() { return spaceSeedA(); }
    public static Object optionLabelSeed() { return spaceSeedA(); }
    public static Object posYLengthSeed() { return spaceSeedA(); }
    public static Object rejectedLengthSeed() { return spaceSeedA(); }
    public static Object seedP() { return spaceSeedA(); }
    public static Object seedQ() { return spaceSeedA(); }
    public static Object seedR() { return spaceSeedA(); }
    public static Object seedS() { return spaceSeedA(); }
    public static Object separatorStartSeed() { return spaceSeedA(); }
    public static Object skippedKeySeed() { return spaceSeedA(); }
    public static Object startKey() { return spaceSeedA(); }
    public static Object stateLogLength() { return spaceSeedA(); }
    public static Object stepLabelEnd() { return spaceSeedA(); }
    public static Object stepLabelStart() { return spaceSeedA(); }
    public static Object strippedLengthSeed() { return spaceSeedA(); }
    public static Object suffixKeySeed() { return spaceSeedA(); }
    public static Object suffixLengthSeed() { return spaceSeedA(); }
    public static Object tabItemEnd() { return spaceSeedA(); }
    /**
     * Last seed alias; like the others, it returns spaceSeedA's object unchanged.
     */
    public static Object upBag1Seed() { return spaceSeedA(); }

    // ---- hidden-string decoders: decode nothing, never touch the table, never null

    public static String decode(short[] table, int a, int b, int c) {
        // Ignores the table and all three ints and returns one constant, so no argument can cause
        // an index error or a null result here.
        return "";
    }

    public static String decodeSegment(short[] table, int a, int b, int c) {
        // Passes its four arguments to decode unchanged, so it gives the same result for any
        // input.
        return decode(table, a, b, c);
    }

    // ---- streams

    public static int readInt(DataInputStream dis) throws IOException {
        // Consumes four bytes as a big-endian int; throws EOFException if the stream ends first.
        return dis.readInt();
    }

    public static short readShort(DataInputStream dis) throws IOException {
        // Consumes two bytes as a signed big-endian short, so 0xFFFF reads as -1.
        return dis.readShort();
    }

    public static int read(DataInputStream dis, byte[] buffer) throws IOException {
        // Unlike readFully, this may fill fewer bytes than the buffer holds and returns -1 at end
        // of stream, so the caller must check the returned count.
        return dis.read(buffer);
    }

    public static void write(DataOutputStream dos, byte[] buffer, int offset, int length) throws IOException {
        // Writes bytes offset to offset+length-1 of the buffer; a range past the buffer's end
        // throws IndexOutOfBoundsException.
        dos.write(buffer, offset, length);
    }

    public static void writeShort(DataOutputStream dos, int value) throws IOException {
        // Only the low 16 bits are written: 70000 (0x11170) goes out as 0x1170, which reads back
        // as 4464.
        dos.writeShort(value);
    }

    public static void writeWord(DataOutputStream dos, int value) throws IOException {
        // Alias of writeShort, with the same 16-bit truncation.
        writeShort(dos, value);
    }

    public static void writeIntValue(DataOutputStream dos, int value) throws IOException {
        // Writes through GuardedFieldReader.writeInt rather than calling dos.writeInt directly.
        GuardedFieldReader.writeInt(dos, value);
    }

    /** The 2-argument sendRaw writes one field (the default role id) into the packet stream. */
    public static void sendRaw(DataOutputStream dos, int value) throws IOException {
        // Overloaded with sendRaw(Object); Java chooses by static argument types, so a
        // DataOutputStream with an int reaches this field write, while a single Object argument
        // reaches the immediate NetManager send.
        writeIntValue(dos, value);
    }

    // ---- sending through the NetManager instance

    /** Frames the request built after NetManager.startPacket and queues it. */
    public static void sendPacket(Object netManager) {
        ((NetManager) netManager).send();
    }

    /**
     * Despite its name, this queues the packet like send does; it does not write at once, which is
     * what sendRaw(Object) and sendPlain do.
     */
    public static void flush(Object netManager) {
        sendPacket(netManager);
    }

    public static void send(Object netManager) {
        sendPacket(netManager);
    }

    /** The second send flavour: written at once, ahead of the queue. */
    public static void sendRaw(Object netManager) {
        ((NetManager) netManager).sendNow();
    }

    /**
     * Alias of the immediate path, so the packet bypasses the queue that send and flush use.
     */
    public static void sendPlain(Object netManager) {
        sendRaw(netManager);
    }

    /**
     * Hands the listener to NetManager under the given mode byte; the listener is kept as Object,
     * and its type is left to NetManager.
     */
    public static void registerHandler(Object netManager, byte mode, Object listener) {
        ((NetManager) netManager).setListener(mode, listener);
    }

    public static short parseShort(Object np2, Object data) {
        // The data must be a byte[]; any other type throws ClassCastException before NetParse2
        // sees it.
        return ((NetParse2) np2).parseShort((byte[]) data);
    }

    /** Pet feeding request (HandleUI.sendPetPacket). */
    public static void sendPetFeeding(Object netSend, int petId, int value) {
        ((NetSend) netSend).sendPetFeeding(petId, value);
    }

    /** Redraws the open bag box after the server changed its items. */
    public static void refreshBox(Object box, Object items, int index) {
        ((PackageBox) box).refresh((Hashtable) items, index);
    }

    public static DataInputStream openFakeStream(Object fakeServer, int npcId, int menuId, byte option) throws IOException {
        // Returns the stream FakeServer builds for one NPC menu option, which callers can read the
        // same way they read server data.
        return ((FakeServer) fakeServer).getNpcOptionStream(npcId, menuId, option);
    }

    public static NetSend getClient() {
        // Returns the NetSend singleton; getNetSend gives the same instance typed as Object.
        return NetSend.getInstance();
    }

    public static Object getNetSend() {
        return getClient();
    }

    public static long currentTime() {
        // Wall-clock milliseconds, so a change of the device clock shifts any interval measured
        // with it.
        return System.currentTimeMillis();
    }

    // ---- errors and console

    public static void logError(Throwable e) {
        // Body of the four error aliases below; each prints the throwable's stack trace to
        // standard error and returns, so the error does not propagate.
        e.printStackTrace();
    }

    public static void handleError(Throwable e) {
        logError(e);
    }

    public static void logException(Throwable e) {
        logError(e);
    }

    public static void printStackTrace(Throwable e) {
        logError(e);
    }

    public static void print(Object o) {
        // println(Object) prints "null" for a null argument instead of throwing.
        System.out.println(o);
    }

    // ---- collections

    public static Object elementAt(Object v, int index) {
        // Throws ArrayIndexOutOfBoundsException for an index below 0 or at or beyond size.
        return ((Vector) v).elementAt(index);
    }

    public static Object getListItem(Object v, int index) {
        return elementAt(v, index);
    }

    public static Object getAt(Object v, int index) {
        return elementAt(v, index);
    }

    public static Object getItemAt(Object v, int index) {
        return elementAt(v, index);
    }

    public static Enumeration elements(Object v) {
        // The enumeration walks the live Vector, so adding or removing elements during a walk can
        // skip or repeat entries.
        return ((Vector) v).elements();
    }

    /**
     * Body of the five add aliases below, each appending at the end of the Vector.
     */
    public static void addElement(Object v, Object o) {
        ((Vector) v).addElement(o);
    }

    public static void addToList(Object v, Object o) {
        addElement(v, o);
    }

    public static void putObject(Object v, Object o) {
        addElement(v, o);
    }

    public static void addSkill(Object v, Object o) {
        addElement(v, o);
    }

    public static void registerSkill(Object v, Object o) {
        addElement(v, o);
    }

    public static void storeShorts(Object v, Object shorts) {
        addElement(v, shorts);
    }

    public static void putSkill(Object v, int key) {
        // Unlike the add aliases above, this passes an int key to GuardedAccessors2.addEntry
        // rather than appending an object.
        GuardedAccessors2.addEntry(v, key);
    }

    /**
     * Shifts the element at index and all after it up by one; index equal to size appends, and a
     * larger one throws.
     */
    public static void insertElementAt(Object v, Object o, int index) {
        ((Vector) v).insertElementAt(o, index);
    }

    /**
     * Removing a key that is absent leaves the table unchanged; a null key throws
     * NullPointerException, as Hashtable does.
     */
    public static void removeKey(Object h, Object key) {
        ((Hashtable) h).remove(key);
    }

    public static void removeEntry(Object h, Object key) {
        removeKey(h, key);
    }

    /** Replaces the trade record with the same first item id (record[0]) by the new one. */
    public static void updateRecord(Object table, Object record) {
        // Every record whose first short matches is replaced, since the loop does not stop at the
        // first match; with no match the table is left as it was and the record is not added.
        Vector v = (Vector) table;
        short[] r = (short[]) record;
        for (int i = 0; i < v.size(); i++) {
            // Example: with records {5,..} and {7,..}, a new record {7,9} replaces the element at
            // index 1, and the first record is untouched.
            if (((short[]) v.elementAt(i))[0] == r[0]) {
                v.setElementAt(r, i);
            }
        }
    }

    // ---- strings

    public static String bufferToString(StringBuffer sb) {
        // Body of the ten aliases below; each returns the buffer's current text and leaves the
        // buffer unchanged.
        return sb.toString();
    }

    public static String buildString(StringBuffer sb) { return bufferToString(sb); }
    public static String bufferText(StringBuffer sb) { return bufferToString(sb); }
    public static String restoreText(StringBuffer sb) { return bufferToString(sb); }
    public static String toText(StringBuffer sb) { return bufferToString(sb); }
    public static String buildMessage(StringBuffer sb) { return bufferToString(sb); }
    public static String formatDealText(StringBuffer sb) { return bufferToString(sb); }
    public static String toStringValue(StringBuffer sb) { return bufferToString(sb); }
    public static String wrapText(StringBuffer sb) { return bufferToString(sb); }
    public static String finishText(StringBuffer sb) { return bufferToString(sb); }
    public static String formatPetText(StringBuffer sb) { return bufferToString(sb); }

    public static String formatMessage(StringBuffer sb, byte b) {
        // The byte widens to int, so it is appended as a decimal number (-3 appends "-3"); the
        // append also stays in the caller's buffer.
        return sb.append(b).toString();
    }

    public static String concatText(String a, String b) {
        // Throws NullPointerException when either string is null, unlike the + operator.
        return a.concat(b);
    }

    public static int indexOf(String s, char c) {
        // Returns -1 when the character does not occur.
        return s.indexOf(c);
    }

    public static int indexOf(String s, String part) {
        return s.indexOf(part);
    }

    public static byte toByte(short value) {
        // Keeps only the low 8 bits: 300 becomes 44 and 200 becomes -56.
        return (byte) value;
    }

    public static int convertWeaponPart(short value) {
        // The result is the sign-extended byte, so a value of 200 gives -56, not 200.
        return toByte(value);
    }

    /** Weapon type of a skill as read from the stream (kept as sent). */
    public static short decodeShort(short value) {
        // Returns its argument unchanged.
        return value;
    }

    public static int toStepId(Object step) {
        // Delegates the conversion of the step object to an int to GuardedAccessors2.intValueOf.
        return GuardedAccessors2.intValueOf(step);
    }

    // ---- flags and game state

    /** Macro.blnload: 1 while the game data is loaded in one pass (NetParse.sendSecondData). */
    public static byte getLoadMode() {
        // Returns the shared Macro field itself; callers compare it with 1 for the one-pass load.
        return Macro.blnload;
    }

    public static boolean isAltModel() {
        // Same flag as isFlagSet, which only forwards to this method.
        return Macro.BLN_LEVEL_FUNCTION_EQUIP;
    }

    public static boolean isFlagSet() {
        return isAltModel();
    }

    public static boolean isAltWeaponModel() {
        return Macro.BLN_LEVEL_FUNCTION_WEAPON;
    }

    public static boolean hasExtra() {
        return isAltWeaponModel();
    }

    public static boolean useSpriteFactory() {
        return Macro.BLN_RES_POOL_ADVANCED;
    }

    public static boolean isPrimaryEnabled() {
        return Macro.BLN_LEVEL_FUNCTION;
    }

    public static boolean isSecondaryEnabled() {
        return Macro.BLN_LEVEL_FUNCTION_SKILL;
    }

    public static boolean canApplyEffect() {
        return DCanvas.isCanvas;
    }

    public static boolean needsBagRefresh() {
        return MenuUI.getInstance().blnRefreshBag;
    }

    public static boolean needsPetBagRefresh() {
        return MenuUI.getInstance().blnRefreshPetBag;
    }

    /** The NPC package panel in use (its step: 2 shop, 3 own pack, 10 storage, 21-25 own pack). */
    public static byte getNpcStep() {
        // Returns the shared Macro value, so the panel in use is decided wherever NPC_STEP_SELECT
        // is set.
        return Macro.NPC_STEP_SELECT;
    }

    // ---- colour tables

    public static int[] getColorTable() {
        // The Macro array itself is returned, so writing into it changes the shared colours for
        // every caller.
        return Macro.INT_PROP_COLOR;
    }

    public static int[] getQualityColors() {
        return getColorTable();
    }

    public static int[] getColorTableAlt() {
        return Macro.INT_MAIL_COLOR;
    }

    // ---- model objects

    public static Map getCurrentMap() {
        // Body of the four Map aliases below; each returns the Map singleton.
        return Map.getInstance();
    }

    public static Map getMap() { return getCurrentMap(); }
    public static Map getSourceData() { return getCurrentMap(); }
    public static Map getCurrentMapId() { return getCurrentMap(); }
    public static Map getNPCTable() { return getCurrentMap(); }

    public static byte getBornX(Object map) {
        // Born tile x of the map, stored as a byte.
        return ((Map) map).bytBornX;
    }

    public static byte getBornY(Object map) {
        return ((Map) map).bytBornY;
    }

    public static void setBornAttrs(Object map, byte pix, byte pax) {
        ((Map) map).setBornAttrs(pix, pax);
    }

    public static byte getQuality(Object po) {
        // getColorIndex and colorIndex return this same quality byte.
        return ((PackageObject) po).bytQuality;
    }

    public static byte getColorIndex(Object po) { return getQuality(po); }
    public static byte colorIndex(Object po) { return getQuality(po); }

    public static byte getSignFlag(Object po) {
        return ((PackageObject) po).bytSign;
    }

    public static int getKey(Object po) {
        // intPOindex is also the key TradeParse.readDealPackage uses for the trade offer table.
        return ((PackageObject) po).intPOindex;
    }

    public static int getObjectId(Object po) { return getKey(po); }
    public static int getObjectKey(Object po) { return getKey(po); }

    public static int getPetId(Object po) {
        return ((PackageObject) po).petKey;
    }

    public static byte[] getHoleDate(Object po) {
        return ((PackageObject) po).holeDate;
    }

    public static byte getBindFlag(Object po) {
        return ((PackageObject) po).bytIsBind;
    }

    public static int getObjectPrice(Object po) {
        return ((PackageObject) po).intPrice;
    }

    public static byte getBagPlace(Object po) {
        return ((PackageObject) po).bytBagPlace;
    }

    public static int getCDTimeMax(Object so) {
        return ((SkillObject) so).intCDTimeMax;
    }

    public static String[] getMaterialNames(Object mo) {
        return ((MakeObject) mo).strMaterialName;
    }

    public static String[] getMaterialName(Object mo) { return getMaterialNames(mo); }

    public static String getInputTitle(Object menu) {
        return ((MenuObject) menu).strInfo;
    }

    public static String optionText(Object menu) { return getInputTitle(menu); }

    public static Hashtable getTaskMap(Object task) {
        return ((TaskObject) task).vOtherObject;
    }

    public static byte getCamp(Object team) {
        return ((TeamObject) team).bytType;
    }

    public static byte getTroopRank(Object team) {
        return ((TeamObject) team).bytTroopRank;
    }

    public static byte getDirection(Object role) {
        return ((ORole) role).bytDirection;
    }

    /**
     * Returns the role's direction byte widened to int.
     */
    public static int getMeKey(Object me) { return getDirection(me); }

    public static byte[] getSpecialties(Object me) {
        return ((ORPMe) me).bytsSpecialty;
    }

    public static int getStallInfoLength(Object player) {
        // Throws NullPointerException when strStallInfo is null.
        return ((ORPlayer) player).strStallInfo.length();
    }

    public static Peffect getPeffect(Object param) {
        return ((Param) param).peffect;
    }

    public static Vector getSkillBooks(Object param) {
        return ((Param) param).vSkillBook;
    }

    public static byte getPopStep(Object param) {
        return ((Param) param).bytPopRectStep;
    }

    public static Vector getAreaMapNpcIds() {
        // Returns the Param field itself, not a copy.
        return Param.getInstance().htAreaMapNpcIDList;
    }

    public static Vector getRecordTable() {
        // The Vector that updateRecord edits in place.
        return Param.getInstance().vDealRecord;
    }

    public static Vector getRoleBuffs() {
        return Param.getInstance().vRoleBuff;
    }

    public static Object lookupTroop(Object id) {
        return GuardedAccessors.findTroop(id);
    }

    public static String getShopCode() {
        // Param.Fee_Proxy_pCode is written by TradeParse.readFeeMessage only at step 1 with the
        // proxy fee type; otherwise the earlier value stays.
        return Param.Fee_Proxy_pCode;
    }

    public static CMidlet getBaseUrl() {
        // Returns the CMidlet singleton.
        return CMidlet.getInstance();
    }

    /** The cached items of sendMobileLogin are an array of popups. */
    public static Object[] toArray(Object items) {
        // Throws ClassCastException unless the items are an Object[] array.
        return (Object[]) items;
    }

    public static void setFlag(Object item, boolean flag) {
        ((PopupDialog) item).setShow(flag);
    }

    // ---- role updates

    public static void setPosition(Object role, byte x, byte y) {
        // Body of the three tile setters below; the bytes go to GuardedAccessors2.setTileXY.
        GuardedAccessors2.setTileXY(role, x, y);
    }

    public static void setTileXY(Object role, byte x, byte y) {
        setPosition(role, x, y);
    }

    /**
     * Takes y before x and passes them as x, y: setMeLocation(r, 4, 9) sets tile x 9 and y 4;
     * values over 127 wrap negative in the byte cast.
     */
    public static void setMeLocation(Object role, int y, int x) {
        setPosition(role, (byte) x, (byte) y);
    }

    public static void setNpcTile(Object npc, int id, int x, int y) {
        // The id is not used; only x and y, cast to bytes, reach setPosition.
        setPosition(npc, (byte) x, (byte) y);
    }

    /** Pixel position of a monster (readMonsterData); its tile was set before from the tile bytes. */
    public static void updateMonsterPos(Object monster, int id, int x, int y) {
        ((ORole) monster).setRoleFrame(id, (short) x, (short) y, false);
    }

    public static void pushTask(Object role, byte task, byte dir) {
        ((ORole) role).pushTask(task, dir);
    }

    public static void setTaskState(Object task, short state) {
        ((Task) task).shtState = state;
    }

    // ---- screens

    public static void addBox(Object gameUI, Object box) {
        ((GameUI) gameUI).addBox((Box) box);
    }

    public static void addPlayer(Object gameUI, Object player) {
        ((GameUI) gameUI).addPlayer((ORPlayer) player);
    }

    public static void putMonster(Object gameUI, Object monster) {
        ((GameUI) gameUI).addMonster((ORMonster) monster);
    }

    public static void applyPlayer(Object gameUI, Object player) {
        ((GameUI) gameUI).applyPlayer((ORPlayer) player);
    }

    public static void applyPlayerState(Object gameUI, Object player) {
        ((GameUI) gameUI).applyPlayerState((ORPlayer) player);
    }

    public static void applyRealLevel(Object gameUI, Object player, short min, short max) {
        ((GameUI) gameUI).applyRealLevel((ORPlayer) player, min, max);
    }

    /** Weapon part of the own role; the context (NetManager) is not used, as in GuardedAccessors.setBodyPosByMapAlt. */
    public static void setPosByMapAlt(Object context, Object me, short left, short right) {
        // Part index 4 selects the weapon part passed to GuardedAccessors.setPartPos.
        GuardedAccessors.setPartPos(me, 4, left, right);
    }

    public static void attachSecondary(Object gameUI, Object role, int x, int y) {
        ((GameUI) gameUI).attachSecondary((ORole) role, x, y);
    }

    public static void setMeData(Object gameUI, Object me) {
        ((GameUI) gameUI).setMeData((ORPMe) me);
    }

    /** Requests the icon image of an item for a resource group (the group name is hidden). */
    public static void loadIcon(Object gameUI, short icon, String group) {
        ((GameUI) gameUI).loadIcon(icon, group);
    }

    public static void loadEquipIcon(Object gameUI, short icon, String group) {
        loadIcon(gameUI, icon, group);
    }

    public static void loadPackageIcon(Object gameUI, short icon, String group) {
        loadIcon(gameUI, icon, group);
    }

    public static void showMessage(Object canvas, String text) {
        ((DCanvas) canvas).addInformation(text);
    }

    public static void drawText(Object canvas, String text) {
        showMessage(canvas, text);
    }

    public static TwoDialogUI getTwoDialog(Object menuUI) {
        return ((MenuUI) menuUI).twodialog;
    }

    public static byte getDialogId(Object menuUI) {
        return ((MenuUI) menuUI).bytDelState;
    }

    public static short getTaskTempRoll(Object menuUI) {
        return ((MenuUI) menuUI).shtOneMenuRoll;
    }

    public static Vector getSkillTable(Object menuUI) {
        return ((MenuUI) menuUI).vTempVessel;
    }

    public static void setPair(Object menuUI, Object table, int slot) {
        ((MenuUI) menuUI).setInfoContent((Hashtable) table, slot);
    }

    public static void setNpcCode(Object menuUI, Object table, int slot) {
        setPair(menuUI, table, slot);
    }

    public static void showNpcDialog(Object menuUI, String text, int colour, byte tag, byte type, int extra) {
        ((MenuUI) menuUI).showNpcDialog(text, colour, tag, type, extra);
    }

    public static void refreshBag(Object menuUI, byte type) {
        ((MenuUI) menuUI).refreshBag(type);
    }

    // ---- NetParse readers taking the parser

    public static void readMenuOptionData(Object np, DataInputStream dis, Object menu) throws IOException {
        ((NetParse) np).readMenuOptionData(dis, (MenuObject) menu);
    }

    public static void readMonsterData(Object np, DataInputStream dis, boolean flag) throws IOException {
        ((NetParse) np).readMonsterData(dis, flag);
    }

    /**
     * Forwards to the NetParse reader for an NPC equipment record.
     */
    public static PackageObject readNpcEquipData(Object np, DataInputStream dis) throws IOException {
        return ((NetParse) np).readNpcEquipData(dis);
    }

    public static PackageObject readMeEquipData(Object np, DataInputStream dis) throws IOException {
        return ((NetParse) np).readMeEquipData(dis);
    }

    public static PackageObject readDealGoodsData(Object np, DataInputStream dis, boolean flag) throws IOException {
        return ((NetParse) np).readDealGoodsData(dis, flag);
    }

    public static PackageObject readMeGoodsData(Object np, DataInputStream dis, boolean flag) throws IOException {
        return ((NetParse) np).readMeGoodsData(dis, flag);
    }

    /** Closes the two-option dialogs before NPC or bag data is replaced. */
    public static void beginUpdate(Object np) {
        ((NetParse) np).clearTwoRect();
    }

    /**
     * Both aliases close the two-option dialogs through beginUpdate.
     */
    public static void clearTwoRect(Object np) { beginUpdate(np); }
    public static void resetNpcMenu(Object np) { beginUpdate(np); }

    // ---- HandleUI popup

    public static byte handleMaxH() {
        // Rows that fit below a 60-pixel margin, each FONTHEIGHT+5 tall: height 320 with font 16
        // gives 260/21 = 12; height 50 gives 0, which Math.max raises to 1.
        return (byte) Math.max(1, (Macro.SCREEN_HEIGHT - 60) / (Macro.FONTHEIGHT + 5));
    }

    /** Screen width (used as the x extent by HandleUI). */
    public static int getScreenWidth() {
        return Macro.SCREEN_WIDTH;
    }

    public static int getRowHeight() {
        return Macro.FONTHEIGHT;
    }

    public static int getTopOffset() {
        // A fixed 0, so HandleUI places the popup with no top offset.
        return 0;
    }

    public static byte getHandleIndex(Object handle) {
        return ((HandleUI) handle).bytHandleMove;
    }

    public static void setOptions(Object handle, String[] options) {
        ((HandleUI) handle).strHandleOption = options;
    }

    public static boolean hitTest(Object canvas, int x, int y, int w, int h) {
        // The four values give the rect DCanvas.IsPointerPressed tests against the pointer press.
        return ((DCanvas) canvas).IsPointerPressed(x, y, w, h);
    }

    /** Pointer pressed outside the rect. */
    public static boolean pressedOutside(Object canvas, int x, int y, int w, int h) {
        // The exact negation of hitTest, so whatever makes hitTest false makes this true.
        return !hitTest(canvas, x, y, w, h);
    }

    public static boolean isTouchEvent(Object canvas) {
        // Reads the canvas field directly, so it reports the flag as DCanvas last set it.
        return ((DCanvas) canvas).blsTouchEvent;
    }

    public static boolean isReleased(Object canvas) {
        // Forwards to DCanvas.isPointerReleased.
        return ((DCanvas) canvas).isPointerReleased();
    }
}
