/*
 * Gives the face screens one place to reach network packets, singleton screens, Param and the
 * model fields through static one-line methods. Most methods make one call or read one field. The
 * rest are aliases that return another method of this class, so changing a target body changes all
 * of its aliases too. Outgoing packets start at createStream, which takes a stream from NetManager
 * for a port, and writeByte and writeInt fill that stream. Game state stays in the singletons
 * reached from here; the class's own fields are just a shared Random and one shared seed object.
 */
package face;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;
import means.DebugFrame;
import means.QSprite;
import model.Map;
import model.MakeObject;
import model.MenuObject;
import model.GuardedAccessors;
import model.GuardedAccessors2;
import model.ONpc;
import model.ORMonster;
import model.ORPMe;
import model.ORPlayer;
import model.ORole;
import model.PackageObject;
import model.SkillObject;
import model.Task;
import model.TaskObject;
import model.TeamObject;
import network.NetManager;
import network.NetParse;
import network.NetSend;
import storage.GuardedAccess;
import storage.Store;

/**
 * Static forwarders of the face package.
 * Each method does one call or field read; aliases delegate to the method that holds the body.
 */
public class GuardedFieldReader {

    /**
     * One generator is shared by every nextRandom call, so all callers draw from a single
     * sequence.
     */
    private static final Random RANDOM = new Random();

    // ---- guards (face.*: negative) ----

    public static int getStateCode() {
        // getGuardState, guardState and guardValue all return this constant, so each of them
        // yields -1, and changing it here changes all four.
        return -1;
    }

    public static int getGuardState() {
        return getStateCode();
    }

    public static int guardState() {
        return getStateCode();
    }

    public static int guardValue() {
        return getStateCode();
    }

    // ---- packets: NetManager ----

    /** Starts a packet for the port; NetManager keeps the buffer until send(). */
    public static DataOutputStream createStream(short port) {
        // beginPacket, newStream and createPacket pass the port through unchanged to this method,
        // so all four give the same result for the same port.
        return NetManager.startPacket(port);
    }

    public static DataOutputStream beginPacket(short port) {
        return createStream(port);
    }

    public static DataOutputStream newStream(short port) {
        return createStream(port);
    }

    public static DataOutputStream createPacket(short port) {
        return createStream(port);
    }

    public static NetManager getConnection() {
        // getContext, getPacketBytes, getPacketBuffer, getGameContext, finishPacket and
        // currentConnection all return this same NetManager; finishPacket makes no other call
        // here.
        return NetManager.getInstance();
    }

    public static NetManager getContext() {
        return getConnection();
    }

    public static NetManager getPacketBytes() {
        return getConnection();
    }

    public static NetManager getPacketBuffer() {
        return getConnection();
    }

    public static NetManager getGameContext() {
        return getConnection();
    }

    public static NetManager finishPacket() {
        return getConnection();
    }

    public static NetManager finishPacket(Hashtable key) {
        // The Hashtable argument is ignored, so the result is the same as finishPacket().
        return finishPacket();
    }

    public static void writeByte(DataOutputStream dos, int v) throws IOException {
        // DataOutputStream.writeByte keeps only the low 8 bits: for v = 300 (0x12C) the byte
        // written is 0x2C.
        dos.writeByte(v);
    }

    public static void writeInt(DataOutputStream dos, int v) throws IOException {
        // Writes four bytes, high byte first: v = 1 writes 00 00 00 01.
        dos.writeInt(v);
    }

    public static void write(ByteArrayOutputStream out, int b) {
        // ByteArrayOutputStream.write keeps the low 8 bits as well, and it declares no
        // IOException, unlike the DataOutputStream helpers above.
        out.write(b);
    }

    public static byte readByte(DataInputStream dis) throws IOException {
        // The byte comes back signed, from -128 to 127; an EOFException is thrown when the stream
        // has no byte left.
        return dis.readByte();
    }

    /** World-box and task-object coordinates are shorts on the wire. */
    public static short readCoord(DataInputStream dis) throws IOException {
        // The value fits a Java short, from -32768 to 32767, so callers that widen it to int get
        // sign extension.
        return GuardedAccess.readShort(dis);
    }

    public static int getNetKey() {
        // Macro.netKey is read again on each call, so a change made later is seen by the next
        // caller.
        return Macro.netKey;
    }

    /** The client version code, sent as text at login and registration. */
    public static int getVersionCode() {
        // getSessionKey and getRegisterKey return this same value.
        return Macro.CLIVER;
    }

    public static int getSessionKey() {
        return getVersionCode();
    }

    public static int getRegisterKey() {
        return getVersionCode();
    }

    public static int getLandId() {
        // LandUI enters the game with this role id and deletes the role with it; getDefaultRole
        // returns the same id.
        return Macro.RELOAD_ROLE_ID;
    }

    public static int getDefaultRole() {
        return getLandId();
    }

    public static short getLandKey() {
        // LandUI.logicServer sets Macro.RELOAD_Server_ID when a server is chosen, so this returns
        // the last server chosen there.
        return Macro.RELOAD_Server_ID;
    }

    // ---- strings and buffers ----

    public static StringBuffer append(StringBuffer sb, String s) {
        // All the append aliases below forward here. The same buffer comes back, so calls can be
        // chained, and a null s appends the four characters "null". appendDecoded and appendKey
        // add s unchanged.
        return sb.append(s);
    }

    public static StringBuffer appendBuffer(StringBuffer sb, String s) {
        return append(sb, s);
    }

    public static StringBuffer appendString(StringBuffer sb, String s) {
        return append(sb, s);
    }

    public static StringBuffer appendText(StringBuffer sb, String s) {
        return append(sb, s);
    }

    public static StringBuffer appendTo(StringBuffer sb, String s) {
        return append(sb, s);
    }

    public static StringBuffer appendValue(StringBuffer sb, String s) {
        return append(sb, s);
    }

    public static StringBuffer appendKey(StringBuffer sb, String s) {
        return append(sb, s);
    }

    public static StringBuffer appendDecoded(StringBuffer sb, String s) {
        return append(sb, s);
    }

    public static String intToText(int i) {
        return GuardedAccessors.intToString(i);
    }

    public static String substring(String s, int begin, int end) {
        // begin is inclusive and end is exclusive: ("abcdef", 1, 4) gives "bcd". A negative begin,
        // end past the length, or begin > end throws StringIndexOutOfBoundsException.
        return s.substring(begin, end);
    }

    public static double nextRandom() {
        // The value lies in [0.0, 1.0); multiply it and cast to get an index, e.g.
        // (int)(nextRandom() * 3) gives 0, 1 or 2.
        return RANDOM.nextDouble();
    }

    public static void sleep(long ms) throws InterruptedException {
        // An interrupt during the wait ends it early with InterruptedException, which the caller
        // has to handle.
        Thread.sleep(ms);
    }

    // ---- hidden strings: decoders decode nothing ----

    public static String decode(short[] table, int i, int j, int k) {
        return "";
    }

    public static String decodeFragment(short[] table, int i, int j, int k) {
        // decodeFragment, decodeString and readWord pass all four arguments unchanged to decode,
        // so each returns exactly what decode returns.
        return decode(table, i, j, k);
    }

    public static String decodeString(short[] table, int i, int j, int k) {
        return decode(table, i, j, k);
    }

    public static String readWord(short[] table, int i, int j, int k) {
        return decode(table, i, j, k);
    }

    // ---- hidden strings: seeds (any non-null object) ----

    private static final Object SEED = "";

    /**
     * Every accessor from here through screenArg returns the one shared SEED object. Their results
     * are therefore identical under ==, and no result depends on the method name.
     */
    public static Object beginStartSeed() { return SEED; }
    public static Object buffKeySeed() { return SEED; }
    public static Object getDealKey() { return SEED; }
    public static Object getKeyA() { return SEED; }
    public static Object getKeyC() { return SEED; }
    public static Object getKeyD() { return SEED; }
    public static Object getKeyE() { return SEED; }
    public static Object getKeyF() { return SEED; }
    public static Object getKeyG() { return SEED; }
    public static Object getKeyH() { return SEED; }
    public static Object getIndexA() { return SEED; }
    public static Object getIndexB() { return SEED; }
    public static Object getIndexC() { return SEED; }
    public static Object getIndexD() { return SEED; }
    public static Object getIndexE() { return SEED; }
    public static Object getSeedA() { return SEED; }
    public static Object getSeedB() { return SEED; }
    public static Object getSeedC() { return SEED; }
    public static Object getSeedE() { return SEED; }
    public static Object getSeedF() { return SEED; }
    public static Object getSessionId() { return SEED; }
    public static Object getMaskA() { return SEED; }
    public static Object headerKeySeed() { return SEED; }
    public static Object keyE() { return SEED; }
    public static Object keyF() { return SEED; }
    public static Object keyG() { return SEED; }
    public static Object keyH() { return SEED; }
    public static Object keyI() { return SEED; }
    public static Object lengthSeed() { return SEED; }
    public static Object offsetSeed() { return SEED; }
    public static Object secondOffsetSeed() { return SEED; }
    public static Object mailItemStart() { return SEED; }
    public static Object makeItemEnd() { return SEED; }
    public static Object makeItemSeed() { return SEED; }
    public static Object nameOffsetSeed() { return SEED; }
    public static Object noGoodsStart() { return SEED; }
    public static Object npcIdKeySeed() { return SEED; }
    public static Object npcIdLengthSeed() { return SEED; }
    public static Object npcPosKeySeed() { return SEED; }
    public static Object npcPosOffsetSeed() { return SEED; }
    public static Object optionLabelEnd() { return SEED; }
    public static Object optionLabelStart() { return SEED; }
    public static Object posXKeySeed() { return SEED; }
    public static Object posXLengthSeed() { return SEED; }
    public static Object posYKeySeed() { return SEED; }
    public static Object prefixLengthSeed() { return SEED; }
    public static Object seedA() { return SEED; }
    public static Object seedB() { return SEED; }
    public static Object seedC() { return SEED; }
    public static Object seedE() { return SEED; }
    public static Object seedF() { return SEED; }
    public static Object seedG() { return SEED; }
    public static Object seedH() { return SEED; }
    public static Object seedI() { return SEED; }
    public static Object seedM() { return SEED; }
    public static Object seedV() { return SEED; }
    public static Object sharedSeed() { return SEED; }
    public static Object skillItemStart() { return SEED; }
    public static Object skippedStartSeed() { return SEED; }
    public static Object taskLogLength() { return SEED; }
    public static Object typeLabelEnd() { return SEED; }
    public static Object screenArg() { return SEED; }

    // ---- Vector / Hashtable ----

    public static int size(Vector v) {
        // sizeOf and readCode return this same element count.
        return v.size();
    }

    public static int sizeOf(Vector v) {
        return size(v);
    }

    public static int readCode(Vector v) {
        return size(v);
    }

    public static void removeElementAt(Vector v, int i) {
        // Later elements shift down by one. An index outside 0..size-1 throws
        // ArrayIndexOutOfBoundsException. setOptionSelected forwards here, so it removes element
        // i.
        v.removeElementAt(i);
    }

    public static void setOptionSelected(Vector v, int i) {
        removeElementAt(v, i);
    }

    public static void setCount(Vector v, int n) {
        // Vector.setSize truncates or pads with nulls: a size-5 vector set to 3 loses indices 3
        // and 4, while set to 7 it gains two null slots. A negative n throws.
        v.setSize(n);
    }

    public static boolean isVectorEmpty(Vector v) {
        return v.isEmpty();
    }

    public static boolean isEmpty(Hashtable h) {
        return h.isEmpty();
    }

    public static boolean isEmptyMap(Hashtable h) {
        return isEmpty(h);
    }

    public static void putObject(Hashtable h, Object key, Object value) {
        // Hashtable rejects a null key or value with NullPointerException and replaces the value
        // of an equal key. putEntry, putPet, putPackageObject and putHash all end here.
        h.put(key, value);
    }

    public static void putEntry(Hashtable h, Object key, Object value) {
        putObject(h, key, value);
    }

    public static void putPet(Hashtable h, Object key, Object value) {
        putObject(h, key, value);
    }

    public static void putPackageObject(Hashtable h, Object key, Object value) {
        putObject(h, key, value);
    }

    public static void putHash(Hashtable h, Object key, Object value) {
        putObject(h, key, value);
    }

    public static int recordCount(Object store) {
        // The argument must be a Store, or the cast throws ClassCastException.
        return ((Store) store).getNumRecords();
    }

    // ---- singletons ----

    public static DebugFrame getDebugFrame() {
        // getFrame, newFrame, createFrame and getStringBuffer return this same instance; newFrame
        // and createFrame construct nothing here.
        return DebugFrame.getInstance();
    }

    public static DebugFrame getFrame() {
        return getDebugFrame();
    }

    public static DebugFrame newFrame() {
        return getDebugFrame();
    }

    public static DebugFrame createFrame() {
        return getDebugFrame();
    }

    public static DebugFrame getStringBuffer() {
        return getDebugFrame();
    }

    /** The own role. */
    public static ORPMe getMyPlayer() {
        // ORPMe.ME is read on each call and may be null before a role exists, as LandUI.getRows
        // checks; getPlayer, currentPlayer, ownPlayer and getCurrentKey alias it.
        return ORPMe.ME;
    }

    public static ORPMe getPlayer() {
        return getMyPlayer();
    }

    public static ORPMe currentPlayer() {
        return getMyPlayer();
    }

    public static ORPMe ownPlayer() {
        return getMyPlayer();
    }

    public static ORPMe getCurrentKey() {
        return getMyPlayer();
    }

    /** The screen stack: GameControl. */
    public static GameControl getScreen() {
        // screen, getGameControl and getScreenStack return this same instance.
        return GameControl.getInstance();
    }

    public static GameControl screen() {
        return getScreen();
    }

    public static GameControl getGameControl() {
        return getScreen();
    }

    public static void setScreenState(GameControl gc, byte state) {
        // LandUI switches screens with this call, e.g. to GAMESTATE_LOADING after sending the
        // login.
        gc.CreateState(state);
    }

    public static GameUI getScene() {
        // getDefaultContext, spriteContext and getShowInfo return this same GameUI.
        return GuardedAccessors.getGameUI();
    }

    public static GameUI getDefaultContext() {
        return getScene();
    }

    public static GameUI spriteContext() {
        return getScene();
    }

    public static CueUI getCueDialog() {
        return CueUI.getInstance();
    }

    public static void showCue(CueUI cue, String dlgName, String iconName) {
        cue.showCue(dlgName, iconName);
    }

    public static LoadingUI getLoadingState() {
        return LoadingUI.getInstance();
    }

    public static void setLoadingStage(LoadingUI loading, byte stage) {
        loading.setLoadingStage(stage);
    }

    public static MenuUI getPageState() {
        // getBagList returns this same MenuUI.
        return GuardedAccessors.getMenuUI();
    }

    public static MenuUI getBagList() {
        return getPageState();
    }

    public static GameUI getShowInfo() {
        return getScene();
    }

    public static NetParse getNetChannel() {
        return NetParse.getInstance();
    }

    /** Gives a locally built NPC reply to the parser. */
    public static void sendStreamTo(NetParse np, DataInputStream dis) throws IOException {
        // npcMenu reads its data from dis, so the stream has to hold what npcMenu reads, starting
        // at its current position.
        np.npcMenu(dis);
    }

    /** Local (fake) NPC replies enabled. */
    public static boolean isLocalNpcReply() {
        // The flag is read on each call; isEnabled returns it too.
        return Macro.BLN_ACCERATE_NPC_TASK;
    }

    public static Param getSelectedTarget() {
        return GuardedAccessors.getInstance();
    }

    // ---- Param fields ----

    public static int[][] getPetValues() {
        // The static array itself is returned, so a caller writing into it changes Param.petValue
        // for everyone.
        return Param.petValue;
    }

    public static Hashtable getPackTable(Param p) {
        // hashtableFor returns this same table.
        return p.hNpcOursPackTable;
    }

    public static byte[] getNumPackArray(Param p) {
        return p.npcShopOursNumPack;
    }

    public static Hashtable getNpcTable(Param p) {
        return p.htRoleNPC;
    }

    /** The NPC table of the map (Map.bytsNpcXY, sized by GuardedAccessors.prepareTable). */
    public static Map getRoleTable() {
        return GuardedAccess.getCurrentMap();
    }

    /** Ids (Integer) of the passive skills (readPassiveSkillData). */
    public static Vector getPassiveSkillList() {
        // Param.getInstance() is called each time, so the vector of the current instance is
        // returned.
        return Param.getInstance().vSkillPassivityList;
    }

    public static boolean isEnabled() {
        return isLocalNpcReply();
    }

    public static Hashtable enumerate(Param p) {
        // Returns the hShopPackage table itself; no enumeration happens here.
        return p.hShopPackage;
    }

    /** Own pack tables by tab name in an NPC shop or storage (sendNpcMoveOption). */
    public static Hashtable hashtableFor(Param p) {
        return getPackTable(p);
    }

    /** NPC storage items by cell (sendNpcMoveOption, storage panel). */
    public static Hashtable packageTable(Param p) {
        return p.hNpcStorage;
    }

    public static short itemFlag(Param p) {
        return p.shtItemFlag;
    }

    public static short[][] getEquipTable() {
        return Macro.GAME_UI_LEVEL_DEFAULT_EQUIP;
    }

    // ---- model fields ----

    public static byte getCountryId(ORPlayer p) {
        // Overloads are chosen by the argument's static type: an ORPlayer reads the player's
        // field, an ORMonster the monster's.
        return p.bytCountry;
    }

    public static byte getCountry(ORPlayer p) {
        return getCountryId(p);
    }

    public static byte getCountry(ORMonster m) {
        return m.bytCountry;
    }

    public static boolean isSame(Object a, int b) {
        // b is boxed and a.equals decides, so a null a throws NullPointerException. For a =
        // Integer 7 and b = 7 the result is true; for a Short holding 7 it is false, since
        // Short.equals accepts only a Short.
        return a.equals(new Integer(b));
    }

    public static String getNickName(ORole r) {
        return r.strNickName;
    }

    public static String readKey(ORole r) {
        return getNickName(r);
    }

    public static String readString(ORPlayer p) {
        return p.strStallInfo;
    }

    public static int getUserId(ORPlayer p) {
        return p.intUserId;
    }

    public static byte getPosX(ORole r) {
        // Tile coordinates are bytes, so callers that widen them see sign extension: a stored -1
        // becomes int -1, not 255.
        return r.bytTileX;
    }

    public static byte getPosY(ORole r) {
        return r.bytTileY;
    }

    public static short[] getAttributeInfo(PackageObject po) {
        return po.shtsAttributeInfo;
    }

    public static int getPackageNum(PackageObject po) {
        // getBookCount, getObjectValue and packageValue all return this same intId.
        return po.intId;
    }

    public static int getBookCount(PackageObject po) {
        return getPackageNum(po);
    }

    public static int getObjectValue(PackageObject po) {
        return getPackageNum(po);
    }

    public static int packageValue(PackageObject po) {
        return getPackageNum(po);
    }

    public static int getCDTime(SkillObject so) {
        return so.intCDTime;
    }

    public static short[] getWeapons(SkillObject so) {
        return so.shtWeapon;
    }

    public static int getSkillKey(SkillObject so) {
        return GuardedAccessors.getSkillId(so);
    }

    public static short[] getMaterialIcons(MakeObject mo) {
        // getMaterialIcon, getMaterialNum and getMaterialNowNum are aliases of the plural forms
        // and return the arrays themselves.
        return mo.shtMaterialNameIcon;
    }

    public static short[] getMaterialIcon(MakeObject mo) {
        return getMaterialIcons(mo);
    }

    public static short[] getMaterialNums(MakeObject mo) {
        return mo.shtMaterialNum;
    }

    public static short[] getMaterialNum(MakeObject mo) {
        return getMaterialNums(mo);
    }

    public static short[] getMaterialNowNums(MakeObject mo) {
        return mo.shtNowNum;
    }

    public static short[] getMaterialNowNum(MakeObject mo) {
        return getMaterialNowNums(mo);
    }

    public static int getObjectKey(MenuObject menu) {
        // optionId returns this same single id; optionIds returns the separate array field.
        return menu.intOptionId;
    }

    public static int optionId(MenuObject menu) {
        return getObjectKey(menu);
    }

    public static int[] optionIds(MenuObject menu) {
        return menu.intsOptionId;
    }

    public static int getNpcMin(MenuObject menu) {
        // minInput returns this same minimum.
        return menu.intMin;
    }

    public static int minInput(MenuObject menu) {
        return getNpcMin(menu);
    }

    public static String getTaskTitle(TaskObject task) {
        return task.strName;
    }

    public static int getPriority(TeamObject t) {
        return t.priority;
    }

    public static int getTeamIndex(TeamObject t) {
        return t.intTeamIndex;
    }

    public static short getMapOffset(Map map) {
        return GuardedAccessors.wrapMapId(map);
    }

    public static byte getHaveNpcChat(GameUI ui) {
        return ui.bytHaveNpcChat;
    }

    public static short[] getFrameBounds(Object h) {
        return GuardedAccessors2.getRect(h);
    }

    // ---- screen metrics ----

    public static int getItemHeight() {
        return GuardedAccess.getRowHeight();
    }

    public static int getCharHeight() {
        return getItemHeight();
    }

    public static int getHeight() {
        // LandUI.paint fills the screen with this same height; getScreenHeight returns it as well.
        return Macro.SCREEN_HEIGHT;
    }

    /** Used as the y extent. */
    public static int getScreenHeight() {
        return getHeight();
    }

    public static boolean isPressed(Object canvas) {
        // The argument must be a DCanvas, or the cast throws ClassCastException.
        return ((DCanvas) canvas).isPointerPressed();
    }

    /**
     * The argument must be a HandleUI; the cast fails for any other type.
     */
    public static void resetHandle(Object h) {
        ((HandleUI) h).setPointer();
    }

    /** Copies a state value that nothing reads. */
    public static void setState(Object state) {
    }

    // ---- calls on NetParse (readers defined in NetParse) ----

    public static Hashtable readTable(NetParse np, DataInputStream dis, byte type, boolean b) throws IOException {
        return np.readPackageData(dis, type, b);
    }

    public static void readBaseAttr(NetParse np, DataInputStream dis, PackageObject po) throws IOException {
        // readExtra and readPOAttributes make this same call, so all three read the stream into po
        // in the same way.
        np.get(dis, po);
    }

    public static void readExtra(NetParse np, DataInputStream dis, PackageObject po) throws IOException {
        readBaseAttr(np, dis, po);
    }

    public static void readPOAttributes(NetParse np, DataInputStream dis, PackageObject po) throws IOException {
        readBaseAttr(np, dis, po);
    }

    // ---- calls on NetSend ----

    public static void sendReady(NetSend ns) {
        ns.sendSecondData();
    }

    public static void sendRequest(NetSend ns) {
        ns.sendSecondDataIn();
    }

    public static void sendFakeNpcOption(NetSend ns, int i, byte b, int j) {
        // sendFakeNpcOption and its alias sendNpcDialogB call sendNpcOneOption, while
        // sendNpcDialog below calls sendNpcOneOptionFake; swapping them changes which NetSend
        // method runs.
        ns.sendNpcOneOption(i, b, j);
    }

    public static void sendNpcDialogB(NetSend ns, int i, byte b, int j) {
        sendFakeNpcOption(ns, i, b, j);
    }

    public static void sendNpcDialog(NetSend ns, int i, byte b, int j) {
        ns.sendNpcOneOptionFake(i, b, j);
    }

    public static void sendNpcOptionA(NetSend ns, int i, byte b, int j, byte b1, byte b2, int k) {
        ns.sendNpcPropOption(i, b, j, b1, b2, k);
    }

    public static void sendNpcClose(NetSend ns, int i, byte b, int j, byte page) {
        // The page byte is passed unchanged as the last argument of sendNpcIsOption.
        ns.sendNpcIsOption(i, b, j, page);
    }

    public static void sendNpcItem(NetSend ns, int i, byte b, int j, byte b1, int k, short item) {
        // All six arguments go unchanged to sendNpcPaiBuy, the short item last.
        ns.sendNpcPaiBuy(i, b, j, b1, k, item);
    }

    // ---- calls on screens ----

    public static void addNpc(GameUI ui, ONpc npc) {
        ui.addNpc(npc);
    }

    public static void addTask(GameUI ui, Task task) {
        ui.addTask(task);
    }

    public static void putEntryMenu(GameUI ui, MenuObject menu) {
        ui.putEntryMenu(menu);
    }

    public static void setPosition(GameUI ui, ORPlayer p, int x, int y) {
        ui.setPosition(p, x, y);
    }

    public static QSprite createSprite(GameUI ui, ORole role, Object src, SkillObject so) {
        return ui.createSprite(role, src, so);
    }

    public static void refreshNpc(MenuUI menu) {
        menu.refreshNpc();
    }

    public static void setNpcFlags(MenuUI menu, int l, int r, int t) {
        // l, r and t go to setButton in that order.
        menu.setButton(l, r, t);
    }

    public static boolean isTempAllowed() {
        // MenuUI.getInstance() is called each time, and the flag is read from that instance.
        return MenuUI.getInstance().blnIsTemp;
    }

    public static Vector getTeamMembers(Param p) {
        return p.vTeam;
    }

    public static void updateTeam(MenuUI menu) {
        menu.updateTeam();
    }

    // ---- calls on model objects ----

    public static void applySkillDefaults(SkillObject so) {
        so.applyDefaults();
    }

    /** The skill itself is the entry registered in the skill list. */
    public static SkillObject buildSkillEntry(SkillObject so) {
        // The same object is returned, so the list entry and the skill are one instance.
        return so;
    }

    /** The own role's active skills, whose cool-downs updateSkillCD sets (readActiveSkillData). */
    public static Vector getActiveSkillList() {
        return Param.getInstance().vSkillList;
    }

    public static Object skillState(ORPlayer p) {
        return p.curSkillObj;
    }

    public static Class arrayClass() {
        // This is the Class of the primitive int, which differs from int[].class.
        return int.class;
    }

    /** -1 while the holder (Param) keeps no role for the own player, the one putRole stores. */
    public static int indexOfKey(Object holder) {
        return ((Param) holder).oSelectRole == null ? -1 : 0;
    }

    public static Object getOwnEntry(Hashtable h) {
        // The key is the own user id boxed as Integer; the result is null when no entry has that
        // key, and a null ORPMe.ME throws NullPointerException.
        return h.get(new Integer(getMyPlayer().intUserId));
    }

    /** Role-list type of a menu list state (its byte value; 35 is the team tab). */
    public static int getTroopType(int state) {
        // The cast keeps the low 8 bits as a signed byte: 35 stays 35, 291 (0x123) becomes 35, and
        // 200 becomes -56.
        return (byte) state;
    }

    public static Object getScreenStack() {
        return getScreen();
    }

    /** Selected position of the list (optionTroop passes Param). */
    public static byte getTroopPos(Object param) {
        // The argument must be a Param, or the cast throws ClassCastException.
        return ((Param) param).bytSelectIndex;
    }

    public static NetManager currentConnection() {
        return getConnection();
    }

    /** Active = the request did not time out. */
    public static boolean isActive(NetManager nm) {
        // blnTimeOut is read at call time, so the result can change between calls.
        return !nm.blnTimeOut;
    }

    public static void placeAt(ORole r, int x, int y) {
        r.placeAt(x, y);
    }

    public static int playerRow(ORole r) {
        // secondaryY forwards here and secondaryX reads getPosX, so all three widen the signed
        // tile byte.
        return getPosY(r);
    }

    public static int secondaryX(ORole r) {
        return getPosX(r);
    }

    public static int secondaryY(ORole r) {
        return playerRow(r);
    }

    public static void setNpcChat(ONpc npc, String talk) {
        // The field is set directly; no redraw or notification is made here.
        npc.strTALK = talk;
    }

    public static void setPetData(ORPMe me, int petId, short icon, short icon2, short type) {
        me.setPetData(petId, icon, icon2, type);
    }

    public static void setPetInfo(ORPlayer p, int key, short id, short level, short type) {
        p.setPetInfo(key, id, level, type);
    }

    public static void setSpouseFlag(ORPMe me, String name) {
        // The name is stored directly into the spouse field.
        me.spouse = name;
    }

    public static void setTaskPosition(Task task, int x, int y) {
        task.setPosition(x, y);
    }

    public static String taskLabel(Task task) {
        return task.strNickName;
    }

    public static void prepareMap(Map map) {
        map.prepare();
    }

    public static void setAttr(Map map, int y, int x, short v) {
        // The arguments are in row-then-column order, y before x, and pass through unchanged.
        map.setAttr(y, x, v);
    }

    public static void setBlindAreas(Map map, byte[][] blind) {
        map.setBlindAreas(blind);
    }

    public static void setMonsterAreas(Map map, byte[][] monster) {
        // The array is handed to the map as given.
        map.setMonsterAreas(monster);
    }
}
