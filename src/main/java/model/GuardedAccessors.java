/*
 * Most methods take loosely typed Object arguments, cast them to the real stream, store, model or
 * screen type, and then read one field, call one method or do one stream operation. Many methods
 * are aliases that call another method here, so several names return the same Param, GameUI,
 * DCanvas, MenuUI or FakeServer singleton. No state is kept in this class: whatever is read or
 * written lives in the target objects or in static fields of Param, Macro and ORPMe. An argument
 * of the wrong type fails at the cast with ClassCastException when the method runs, not at compile
 * time.
 */
package model;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import common.PackageBox;
import common.PopupDialog;
import face.GameUI;
import face.GuardedFieldReader;
import face.LoadingUI;
import face.MenuUI;
import face.Peffect;
import means.QSprite;
import network.FakeServer;
import network.NetParse;
import network.NetSend;
import storage.GuardedAccess;
import storage.Store;

/**
 * Static forwarders of the model package: stream reads and writes, singletons, field reads of
 * model and screen objects, and the seeds and decoder of the hidden strings.
 */
public class GuardedAccessors {

	// ---- streams and threads ----

	public static String readString(Object dis) throws IOException {
		// readUTF reads a two-byte length and then that many bytes of modified UTF-8. A stream
		// that ends early gives EOFException, and an argument that is not a DataInputStream fails
		// the cast.
		return ((DataInputStream) dis).readUTF();
	}

	/**
	 * writeUTF writes the same length-prefixed form that readString reads back. It throws
	 * UTFDataFormatException when the encoded text is longer than 65535 bytes, and
	 * NullPointerException for a null s.
	 */
	public static void writeString(Object dos, Object s) throws IOException {
		((DataOutputStream) dos).writeUTF((String) s);
	}

	/**
	 * Writes the value as eight bytes, high byte first, which DataInputStream.readLong reads back.
	 */
	public static void writeLong(Object dos, long value) throws IOException {
		((DataOutputStream) dos).writeLong(value);
	}

	/**
	 * readFully blocks until the whole buffer is filled and throws EOFException if the stream ends
	 * first. A zero-length buffer returns at once without reading.
	 */
	public static void readFully(Object dis, byte[] buffer) throws IOException {
		((DataInputStream) dis).readFully(buffer);
	}

	public static void closeStream(Object in) throws IOException {
		((InputStream) in).close();
	}

	/**
	 * ByteArrayOutputStream.toByteArray returns a new array of the bytes written so far, so later
	 * writes to baos do not change an array already handed out.
	 */
	public static byte[] toByteArray(Object baos) {
		return ((ByteArrayOutputStream) baos).toByteArray();
	}

	/**
	 * A Thread may be started only once; starting the same thread again throws
	 * IllegalThreadStateException.
	 */
	public static void startThread(Object thread) {
		((Thread) thread).start();
	}

	public static void closeStore(Object store) throws RecordStoreException {
		((Store) store).close();
	}

	/** Asks the device to open the url (browser or download). */
	public static void openUrl(Object midlet, Object url) {
		// Only ConnectionNotFoundException is caught and printed, so a refused request lets the
		// caller carry on. Other exceptions, such as a failed cast, still propagate.
		try {
			((MIDlet) midlet).platformRequest((String) url);
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}

	// ---- strings ----

	public static char charAt(Object s, int index) {
		// Throws StringIndexOutOfBoundsException when index is below zero or not below the length.
		return ((String) s).charAt(index);
	}

	public static boolean startsWith(Object s, Object prefix) {
		return ((String) s).startsWith((String) prefix);
	}

	/** The text between the first begin marker and the next end marker, or null. */
	public static String extractValue(Object content, Object begin, Object end) {
		// Worked example: content "a[x]b" with begin "[" and end "]" gives start 1, then 2 after
		// skipping the marker, then stop 3, so the result is "x".
		String text = (String) content;
		int start = text.indexOf((String) begin);
		if (start == -1) {
			return null;
		}
		start += ((String) begin).length();
		// The end marker is searched for only after the begin marker, so an end marker earlier in
		// the text is skipped. With no end marker after the begin, the result is null.
		int stop = text.indexOf((String) end, start);
		if (stop == -1) {
			return null;
		}
		return text.substring(start, stop);
	}

	public static String intToString(int value) {
		// Decimal text, with a leading minus for negatives; for example -12 gives "-12".
		return String.valueOf(value);
	}

	/**
	 * Each of these aliases returns the same decimal text as intToString. shortToString widens the
	 * short to int first, so (short) -1 gives "-1".
	 */
	public static String encodeName(int value) { return intToString(value); }
	public static String buildKey(int value) { return intToString(value); }
	public static String intToText(int value) { return intToString(value); }
	public static String shortToString(short value) { return intToString(value); }
	public static String getNumberText(int value) { return intToString(value); }

	public static String decodeName(Object o) {
		// String.valueOf(Object) gives "null" for a null argument and the object's toString
		// otherwise.
		return String.valueOf(o);
	}

	/**
	 * Gives the same result as decodeName for every argument.
	 */
	public static String toDisplayText(Object o) { return decodeName(o); }

	// Hidden text by id: decodes nothing.
	public static String getString(int id) {
		return "";
	}

	// Hidden-string decoder: decodes nothing.
	public static String decode(short[] table, int a, int b, int c) {
		return "";
	}

	/**
	 * Both aliases pass their four arguments straight to decode and return what it returns.
	 */
	public static String decodeText(short[] table, int a, int b, int c) { return decode(table, a, b, c); }
	public static String readText(short[] table, int a, int b, int c) { return decode(table, a, b, c); }

	// ---- singletons ----

	public static Param getInstance() {
		return Param.getInstance();
	}

	/**
	 * Each of these fourteen aliases calls getInstance, so all of them give the object
	 * Param.getInstance returns. Data written through one name is seen through every other.
	 */
	public static Param currentParam() { return getInstance(); }
	public static Param getGameData() { return getInstance(); }
	public static Param getNpcData() { return getInstance(); }
	public static Param getNpcState() { return getInstance(); }
	public static Param getCurrentEffects() { return getInstance(); }
	public static Param getPlayer() { return getInstance(); }
	public static Param getUserLoginData() { return getInstance(); }
	public static Param getCurrentRole() { return getInstance(); }
	public static Param getCurrentPlayer() { return getInstance(); }
	public static Param getTeamManager() { return getInstance(); }
	public static Param getPartnerList() { return getInstance(); }
	public static Param getSelectedTroop() { return getInstance(); }
	public static Param roleHolder() { return getInstance(); }
	public static Param getSession() { return getInstance(); }

	public static GameUI getGameUI() {
		return GameUI.getInstance();
	}

	/**
	 * These five aliases return GameUI.getInstance() through getGameUI, so they all share one
	 * screen object.
	 */
	public static GameUI getMeObject() { return getGameUI(); }
	public static GameUI getWorld() { return getGameUI(); }
	public static GameUI getContext() { return getGameUI(); }
	public static GameUI getRoot() { return getGameUI(); }
	public static GameUI getInfoHolder() { return getGameUI(); }

	public static DCanvas getCanvas() {
		return DCanvas.getInstance();
	}

	/**
	 * These four aliases return DCanvas.getInstance() through getCanvas.
	 */
	public static DCanvas getInput() { return getCanvas(); }
	public static DCanvas canvas() { return getCanvas(); }
	public static DCanvas getSessionHolder() { return getCanvas(); }
	public static DCanvas getCurrentMenuView() { return getCanvas(); }

	public static MenuUI getMenuUI() {
		return MenuUI.getInstance();
	}

	/**
	 * These six aliases return MenuUI.getInstance() through getMenuUI.
	 */
	public static MenuUI getMenuState() { return getMenuUI(); }
	public static MenuUI npcState() { return getMenuUI(); }
	public static MenuUI getScene() { return getMenuUI(); }
	public static MenuUI getTeamView() { return getMenuUI(); }
	public static MenuUI getNpcMenu() { return getMenuUI(); }
	public static MenuUI getIndexOfSeed() { return getMenuUI(); }

	public static FakeServer getFakeServer() {
		return FakeServer.getInstance();
	}

	public static FakeServer playerInfo() { return getFakeServer(); }

	public static Font getFont() {
		return Macro.font;
	}

	public static Hashtable getNetList() {
		return Macro.hNetList;
	}

	public static short getHokId() {
		return Param.Msg_Hok_Command_Id;
	}

	/**
	 * Returns the static array itself, not a copy, so writes through it change Param's data; the
	 * same holds for getChatSubTeamNumCount and getCachedItems.
	 */
	public static byte[] getChatSubMasterNumCount() {
		return Param.bytChatSubMasterNumCount;
	}

	public static byte[] getChatSubTeamNumCount() {
		return Param.bytChatSubTeamNumCount;
	}

	/** The fee type of the pending charge (Param.FEE_TYPE_*); 2 is the proxy fee. */
	public static byte getAcceptState() {
		return Param.Task_Fee_Type;
	}

	public static byte getAcceptCount() {
		return Param.Fee_Proxy_ID;
	}

	public static PopupDialog[] getCachedItems() {
		return Param.getInstance().popupDialogs;
	}

	public static ORPMe getCurrentName() {
		return GuardedFieldReader.getMyPlayer();
	}

	public static byte getMapRequest() {
		return GuardedAccess.getLoadMode();
	}

	public static byte getClientType() {
		return Macro.CLIENTTYPE;
	}

	public static String getLandName() {
		return Param.getInstance().accound;
	}

	public static int getSeedB() {
		// Reads the static ORPMe.ME, which bindPlayer sets. While ME is still null, this call
		// throws NullPointerException, so bindPlayer has to run first.
		return ORPMe.ME.intPetId;
	}

	/** The current game state (read by HandleUI for its detail drawing). */
	public static Object getState() {
		// Wraps the state byte in a new Byte on each call, so results must be compared with
		// equals, not ==.
		return new Byte(GameControl.getInstance().getCurState());
	}

	// ---- fields of model and screen objects ----

	public static byte[] getAttributes(Object po) {
		// Returns the attribute array itself, not a copy, so writes to it change the package
		// object.
		return ((PackageObject) po).bytsAttribute;
	}

	public static short getIconId(Object po) {
		return ((PackageObject) po).shtIcon;
	}

	/**
	 * These three aliases each return the value getIconId reads.
	 */
	public static short getPackageId(Object po) { return getIconId(po); }
	public static short getPackageCount(Object po) { return getIconId(po); }
	public static short getPackageCode(Object po) { return getIconId(po); }

	public static String getPetName(Object po) {
		return ((PackageObject) po).strName;
	}

	public static boolean isOwned(Object po) {
		return ((PackageObject) po).blnUse;
	}

	public static byte getObjectCount(Object po) {
		// shtPOnum is narrowed to byte, which keeps its low eight bits: 200 becomes -56, so counts
		// above 127 come back negative.
		return (byte) ((PackageObject) po).shtPOnum;
	}

	public static byte getObjectKind(Object po) {
		return ((PackageObject) po).bytType;
	}

	public static byte calcBagPlace(Object po) {
		return ((PackageObject) po).calcBagPlace();
	}

	public static int calcPaiMaiPrice(Object po) {
		return ((PackageObject) po).calcPaiMaiPrice();
	}

	public static int getSkillId(Object so) {
		return ((SkillObject) so).intId;
	}

	public static int skillInfo(Object so) { return getSkillId(so); }

	public static int getMakeId(Object mo) {
		return ((MakeObject) mo).intId;
	}

	public static int makeInfo(Object mo) { return getMakeId(mo); }

	public static int getNpcMax(Object menu) {
		return ((MenuObject) menu).intMax;
	}

	public static int maxInput(Object menu) { return getNpcMax(menu); }

	public static MenuObject[][] optionArray(Object menu) {
		// Returns the nested array the menu object holds, not a copy.
		return ((MenuObject) menu).vNextMenu;
	}

	public static int getCamp(Object team) {
		return GuardedAccess.getCamp(team);
	}

	public static short getTaskTempMove(Object menuUI) {
		return GuardedAccessors2.getTaskRevision(menuUI);
	}

	/** The selected pet in the pet list. */
	public static int getCurrentIndex(Object menuUI) {
		// bytPetMove is widened to int with its sign kept, so a byte -1 stays -1.
		return ((MenuUI) menuUI).bytPetMove;
	}

	public static int getUserId(Object param) {
		return ((Param) param).intGMSessionID;
	}

	/**
	 * Alias of getUserId; getDealGoodsId below is likewise an alias of getUserSerialA.
	 */
	public static int getId(Object param) { return getUserId(param); }

	public static int getUserSerialA(Object param) {
		return ((Param) param).intDealID;
	}

	public static int getDealGoodsId(Object param) { return getUserSerialA(param); }

	public static int getUserSerialB(Object param) {
		return ((Param) param).intGMQuestionID;
	}

	public static String getTeamCode(Object param) {
		return ((Param) param).strTroopInviteName;
	}

	public static Vector optionList(Object param) {
		return ((Param) param).vMenuMemory;
	}

	public static Vector getMenuList(Object param) { return optionList(param); }

	public static String[] getShopTabs(Object param) {
		return ((Param) param).npcShopOursTabArray;
	}

	/** Tab names of the own pack in an NPC shop or storage (sendNpcMoveOption). */
	public static String[] stringTable(Object param) {
		return getShopTabs(param);
	}

	/** Cell selected in the shop or storage panel (sendNpcMoveOption). */
	public static byte minorSource(Object param) {
		return ((Param) param).npcShopBarPackage.getCellBoxIndex();
	}

	/** Own pack tab shown in an NPC shop or storage (sendNpcMoveOption). */
	public static byte stringKey(Object menuUI) {
		return ((MenuUI) menuUI).tabStyleInstance.getTabCurrentIndex();
	}

	public static Hashtable getEquipMap(Object param) {
		return ((Param) param).hPackageEquip;
	}

	/** The selected pet's equipment (updatePackageEquip status 58, the pet equipment page). */
	public static Hashtable getGoodsMap(Object param) {
		return ((Param) param).hPetPackEquip;
	}

	public static Vector getSkillList(Object param) {
		return ((Param) param).vSkillList;
	}

	/** Active skills shown on the first skill page (readActiveSkillData). */
	public static Vector getSkillStore(Object param) {
		return ((Param) param).vSkillOccupationBefore;
	}

	public static Hashtable roleMapOf(Object param) {
		return ((Param) param).htRolePlayer;
	}

	public static Hashtable petMapOf(Object param) {
		return ((Param) param).htRolePet;
	}

	/**
	 * Reads the same table as roleMapOf(Param.getInstance()), taken straight from the singleton.
	 */
	public static Hashtable getCache() {
		return Param.getInstance().htRolePlayer;
	}

	public static ONpc getSelectedNpc(Object menuUI) {
		return Param.getInstance().oSelectNpc;
	}

	public static Object getPendingData(Object param) {
		return ((Param) param).hImgObject;
	}

	public static Object getPendingStep() {
		// Builds a new Integer holding 5 on each call, so callers must compare it with equals.
		return new Integer(5);
	}

	public static Object getCanvasIcon(Object canvas) {
		return ((DCanvas) canvas).UDialog;
	}

	public static int getMenuIndex(Object handleUI) {
		// Returns -1 whatever handleUI is.
		return -1;
	}

	public static byte[][] getNpcArray(Object map) {
		return ((Map) map).bytsNpcXY;
	}

	public static PackageBox getCurrentPacket() {
		return Param.getInstance().personalPackage;
	}

	public static byte rawStatusOf(Object box) {
		return GuardedAccessors2.getStatus(box);
	}

	public static byte statusOf(byte raw) {
		// Identity: the byte comes back unchanged, so statusOf(rawStatusOf(box)) equals
		// rawStatusOf(box).
		return raw;
	}

	public static byte getGoodsValue(Object box) {
		return GuardedAccessors2.getPacketIndex(box);
	}

	public static byte getPosX(Object role) {
		return GuardedFieldReader.getPosX((ORole) role);
	}

	public static byte playerCol(Object role) { return getPosX(role); }

	public static byte primaryY(Object role) {
		return GuardedFieldReader.getPosY((ORole) role);
	}

	public static int getMeLevelKey(Object me) {
		return GuardedAccessors2.getPetLevel(me);
	}

	public static String getMeNameText(Object name) {
		// Only casts. A non-String argument throws ClassCastException, and null passes through as
		// null.
		return (String) name;
	}

	public static String getNameFrom(Object name) { return getMeNameText(name); }

	/** Key of the menu screen in the screen stack (optionTroop). */
	public static Object currentTroop() {
		// Paired with findTroop: the Byte made here is the key that findTroop unwraps with
		// byteValue, so findTroop(currentTroop()) looks up the menu screen.
		return new Byte(Macro.GAMESTATE_MENU);
	}

	/** The screen open under a state key, null when none is open. */
	public static Object findTroop(Object key) {
		// key must be a Byte. Any other type throws ClassCastException, and a null key throws
		// NullPointerException at byteValue.
		return GameControl.getInstance().getOpenUIbase(((Byte) key).byteValue());
	}

	/** State of the list the menu screen shows (optionTroop looks for the team tab). */
	public static int getTroopId() {
		return MenuUI.getInstance().getMenuState();
	}

	public static byte toByteValue(byte value) {
		// Passes through statusOf, so the value comes back unchanged; stringIndex does the same.
		return statusOf(value);
	}

	public static byte stringIndex(byte value) { return toByteValue(value); }

	public static int sizeOfTable(Object h) {
		return ((Hashtable) h).size();
	}

	public static Object getTableEntry(Object h, Object key) {
		// Hashtable.get returns null for a missing key and throws NullPointerException for a null
		// key. The four aliases below give the same result.
		return ((Hashtable) h).get(key);
	}

	public static Object tableGet(Object h, Object key) { return getTableEntry(h, key); }
	public static Object getRole(Object h, Object key) { return getTableEntry(h, key); }
	public static Object getFromMap(Object h, Object key) { return getTableEntry(h, key); }
	public static Object mapValue(Object h, Object key) { return getTableEntry(h, key); }

	/** int[dims[0]][dims[1]]; CLDC has no reflective array creation. */
	public static Object newArray(Object componentType, int[] dims) {
		// dims needs at least two entries. A negative size throws NegativeArraySizeException, and
		// every cell starts at 0.
		return new int[dims[0]][dims[1]];
	}

	// ---- actions ----

	public static boolean canDoAction(Object gameUI, int npcId, Object menuKey) {
		// Returns whatever GameUI.isNpcMenu answers for this npc id and menu key.
		return ((GameUI) gameUI).isNpcMenu(npcId, menuKey);
	}

	public static void refreshUI(Object gameUI) {
		((GameUI) gameUI).refreshPlayerInfo();
	}

	/**
	 * Box.init uses kind to place the two shorts. Kind 2 narrows them into bytTileX and bytTileY,
	 * so level 300 becomes 44; any other kind keeps them whole in shtLevel and shtType.
	 */
	public static void initBox(Object box, int id, short level, short type, byte kind) {
		((Box) box).init(id, level, type, kind);
	}

	public static void setBoxFlag(Object box, boolean flag) {
		((Box) box).blnShine = flag;
	}

	public static void setBoxActive(Object box, boolean flag) { setBoxFlag(box, flag); }

	/**
	 * Overwrites the single partner field, so only the last role passed is kept. role must be an
	 * ORPlayer.
	 */
	public static void addPartner(Object param, Object role) {
		((Param) param).partner = (ORPlayer) role;
	}

	/** Stores the two values of an equipment part of a role (2 body, 4 weapon, 7, 8, 9, -1). */
	public static void setPartPos(Object role, int part, short first, short second) {
		((ORPlayer) role).setPart(part, first, second);
	}

	/**
	 * setRealLevel and setAttr hand the caller's part number straight to setPartPos.
	 */
	public static void setRealLevel(Object role, int part, short first, short second) { setPartPos(role, part, first, second); }
	public static void setAttr(Object role, int part, short first, short second) { setPartPos(role, part, first, second); }
	/**
	 * Always writes part 2. applyEquipRange goes through this method, so it writes part 2 as well.
	 */
	public static void setBodyPosByMapAlt(Object context, Object role, short first, short second) { setPartPos(role, 2, first, second); }
	public static void applyEquipRange(Object context, Object role, short first, short second) { setBodyPosByMapAlt(context, role, first, second); }

	public static int computeValue(Object role, byte country, int level) {
		// The result is ORPlayer.getRoleResPoolType of the third argument. computeStatus sends its
		// third argument down the same path.
		return ((ORPlayer) role).getRoleResPoolType(level);
	}

	public static int computeStatus(Object role, byte country, int male) { return computeValue(role, country, male); }

	public static void updatePlayer(Object role, int poolType) {
		((ORole) role).intPoolType = poolType;
	}

	/**
	 * Alias of updatePlayer: it writes poolType into the role's intPoolType field.
	 */
	public static void setMeStatus(Object role, int poolType) { updatePlayer(role, poolType); }

	public static void setMeInfo(Object gameUI, Object me) {
		GuardedAccess.setMeData(gameUI, me);
	}

	/**
	 * The int is narrowed to short, so values above 32767 wrap; for example 40000 is stored as
	 * -25536.
	 */
	public static void setSkillPoints(Object me, int value) {
		((ORPMe) me).skillPoints = (short) value;
	}

	public static void setOwner(Object gameUI, Object player) {
		GuardedAccess.addPlayer(gameUI, player);
	}

	public static void setStatus(Object gameUI, Object player, int a, int b) {
		((GameUI) gameUI).setPosition((ORPlayer) player, a, b);
	}

	public static void applyEffect(Object peffect, byte id, byte loop) {
		((Peffect) peffect).setEffect(id, loop);
	}

	public static void setCityName(Object map, short type, Object name) {
		((Map) map).setCityName(type, (String) name);
	}

	/**
	 * Stores the caller's array, not a copy, so later changes to flags show in the map.
	 */
	public static void setBytes0(Object map, byte[] flags) {
		((Map) map).msgFlag = flags;
	}

	public static void applyPlayerInfo(int id) {
		Param.getInstance().playID = id;
	}

	public static void bindPlayer(Object me, Object player) {
		// Replaces the static ORPMe.ME with player, which is the value that getSeedB reads
		// afterwards.
		ORPMe.ME = (ORPMe) player;
	}

	public static void attachPrimary(Object gameUI, Object role, int x, int y) {
		((GameUI) gameUI).attachPrimary((ORole) role, x, y);
	}

	public static void centerMap(Object map, int col, int row) {
		((Map) map).centerOn(col, row);
	}

	/**
	 * Stores progress as given, with no range check here.
	 */
	public static void setLoadProgress(Object loading, int progress) {
		((LoadingUI) loading).intProgress = progress;
	}

	/** Sizes the NPC table of the map for the NPC count, row {y, x}. */
	public static void prepareTable(Object map, int size) {
		((Map) map).bytsNpcXY = new byte[size][2];
	}

	public static QSprite createSprite(int id, Object x, Object y, Object w, Object alt) {
		// QSprite.create, as shown, returns a new empty QSprite. The texts are passed in the order
		// x, y, w, alt, into create's name, w, y and alt parameters.
		return QSprite.create(id, (String) x, (String) y, (String) w, (String) alt);
	}

	public static QSprite buildSprite(Object role, Object skill) {
		// Passes null as the second argument of GameUI.createSprite.
		return GameUI.getInstance().createSprite((ORole) role, null, (SkillObject) skill);
	}

	public static void applySkill(Object role, Object skill, int count) {
		((ORole) role).applySkill((SkillObject) skill, count);
	}

	public static void putRole(Object me, Object role) {
		((ORPMe) me).setTarget((ORole) role);
	}

	public static void setCurSkill(Object role, Object skill) {
		((ORole) role).curSkillObj = (SkillObject) skill;
	}

	public static void release(Object netParse) {
		((NetParse) netParse).stopParse();
	}

	public static void sendNpcOption(Object netSend, int originFirstId, byte sendMenuId, int intSendMenuId, byte page,
			byte range, int i, int j) {
		((NetSend) netSend).sendNpcInputNum(originFirstId, sendMenuId, intSendMenuId, page, range, i, j);
	}

	public static void callNpcOneOption(Object netSend, int i, byte b, int j, boolean flag) {
		((NetSend) netSend).sendNpcOneOption(i, b, j, flag);
	}

	public static MenuObject readMenuObject(Object netParse, Object dis, byte command, Object menu, boolean copyOnly)
			throws IOException {
		// Reads a menu entry from dis through NetParse.readMenuListData and passes command, menu
		// and copyOnly unchanged.
		return ((NetParse) netParse).readMenuListData((DataInputStream) dis, command, (MenuObject) menu, copyOnly);
	}

	public static ORPlayer readOtherRole(Object netParse, Object dis, boolean mainPlayer) throws IOException {
		return ((NetParse) netParse).readPlayerData((DataInputStream) dis, mainPlayer);
	}

	public static QSprite initBuffInterfaces(Object netParse, Object dis, int spriteId, int index, short first,
			short second, Object name) throws IOException {
		return ((NetParse) netParse).readSprite((DataInputStream) dis, spriteId, index, first, second, (String) name);
	}

	/** The number key pressed as a 0-based option index (key 1 is the first option), -1 for none. */
	public static byte readByte(Object canvas, boolean unused) {
		byte key = ((DCanvas) canvas).getFullKey();
		// Example: getFullKey 3 gives option 2. A key of 0 or any negative key gives -1, so keys 1
		// to 9 map to options 0 to 8.
		return key <= 0 ? -1 : (byte) (key - 1);
	}

	public static short wrapMapId(Object map) {
		return ((Map) map).shtMapId;
	}

	/**
	 * Alias of wrapMapId; the short map id is widened to int with its sign kept.
	 */
	public static int getTail(Object map) { return wrapMapId(map); }

	// ---- seeds of the hidden strings ----

	public static Object actionKeySeed() { return ""; }
	/**
	 * Each seed method takes no argument and returns the same constant String on every call.
	 */
	public static Object bagFillBase() { return ""; }
	public static Object barItemEnd() { return ""; }
	public static Object beginKeySeed() { return ""; }
	public static Object beginLengthSeed() { return ""; }
	public static Object buffLengthSeed() { return ""; }
	public static Object commonTextSeed() { return ""; }
	public static Object errorCodeB() { return ""; }
	public static Object errorSource() { return ""; }
	public static Object frameTextEnd() { return ""; }
	public static Object getFirstCode() { return ""; }
	public static Object getFourthCode() { return ""; }
	public static Object getKeyK() { return ""; }
	public static Object getKeyL() { return ""; }
	public static Object getKeyM() { return ""; }
	public static Object getMaskedKeyA() { return ""; }
	public static Object getMaskedKeyB() { return ""; }
	public static Object getObjectKindKey() { return ""; }
	public static Object getSecondCode() { return ""; }
	public static Object getSeedA() { return ""; }
	public static Object getSeedC() { return ""; }
	public static Object getSeedD() { return ""; }
	public static Object getShopKey() { return ""; }
	public static Object getThirdCode() { return ""; }
	public static Object goodsItemEnd() { return ""; }
	public static Object headerLengthSeed() { return ""; }
	public static Object idLabelEnd() { return ""; }
	public static Object inviteSeedA() { return ""; }
	public static Object inviteSeedB() { return ""; }
	public static Object keyFive() { return ""; }
	public static Object keyFour() { return ""; }
	public static Object keyJ() { return ""; }
	public static Object keyOne() { return ""; }
	public static Object keySeed() { return ""; }
	public static Object keyThree() { return ""; }
	public static Object keyTwo() { return ""; }
	public static Object logLengthSeed() { return ""; }
	public static Object logStartSeed() { return ""; }
	public static Object mailItemEnd() { return ""; }
	public static Object mailItemSeed() { return ""; }
	public static Object makeItemStart() { return ""; }
	public static Object materialSeedB() { return ""; }
	public static Object noArmSeedC() { return ""; }
	public static Object noLvSeedB() { return ""; }
	public static Object noMagicSeedB() { return ""; }
	public static Object noMailEnd() { return ""; }
	public static Object noMailStart() { return ""; }
	public static Object noMakeSeed() { return ""; }
	public static Object noMakeStart() { return ""; }
	public static Object noSkillEnd() { return ""; }
	public static Object noSkillSeed() { return ""; }
	public static Object npcPosYOffsetSeed() { return ""; }
	public static Object posXOffsetSeed() { return ""; }
	public static Object posYOffsetSeed() { return ""; }
	public static Object secondLengthSeed() { return ""; }
	public static Object seedJ() { return ""; }
	public static Object seedK() { return ""; }
	public static Object seedL() { return ""; }
	public static Object seedO() { return ""; }
	public static Object separatorKeySeed() { return ""; }
	public static Object stateLogOffset() { return ""; }
	public static Object stepLabelSeed() { return ""; }
	public static Object storageItemSeed() { return ""; }
	public static Object strippedStartSeed() { return ""; }
	public static Object tabItemStart() { return ""; }
	public static Object typeLabelSeed() { return ""; }
	public static Object typeLabelStart() { return ""; }
	public static Object upBag0Seed() { return ""; }
}
