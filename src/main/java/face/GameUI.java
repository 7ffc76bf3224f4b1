package face;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import common.Pram;
import means.ImageManager;
import means.QSprite;
import model.Box;
import model.GuardedAccessors2;
import model.Map;
import model.MenuObject;
import model.ONpc;
import model.ORMonster;
import model.ORPMe;
import model.ORPlayer;
import model.ORole;
import model.PackageObject;
import model.SkillObject;
import model.Task;
import network.NetSend;

/**
 * In-game screen (GAMESTATE_INGAME): own role name, level, HP/MP, the map name, and the roles,
 * boxes and task objects of Param's tables as plain markers around the own role.
 */
public class GameUI implements UIbase {
	private static GameUI gameUI = null;

	/** Pixels per map tile for the markers. */
	private static final int TILE = 8;

	public static boolean blnNextChargeMenu;
	public static int lastSelectTargetIndex;

	public boolean blnFight;
	public boolean blnHaveMonsterChat;
	public boolean blnNewMail;
	public boolean blnPK;
	public byte bytMapState;
	public byte bytHaveNpcChat;
	public byte bytDrawType;
	public byte bytHotKeyBoxContentHeightYOff;
	public byte bytHotKeyBoxDistance;
	public byte bytMoveMapPointXYCurrent;
	public byte bytReliveX;
	public byte bytShortcutKeysType;
	public byte[] bytMeLevel;
	public short shtMoveMapID;
	public int TimeCycle;
	public int ShowEXP;
	public int ShowNextEXP;
	public int intPKTempTime;
	public int intPKTime;
	public int intReliveMp;
	public QSprite Number;
	public QSprite[] sprHotKey;
	public String strReliveName;

	/** Attribute lines of the item last prepared by getEquioAttribute (shown by FullInfo). */
	Vector vEquipAttribute = new Vector();

	private int intGoodsCD;
	private Vector vRoleStateIcon = new Vector();
	private Vector vTargetInfo = new Vector();
	private String strNextMenu;
	/** Right, left and middle soft key labels; the left one opens the main menu. */
	private byte[] bytButtonType = { Macro.BUTTON_NONE, Macro.BUTTON_MAIN, Macro.BUTTON_NONE };
	private boolean blnIsThis;

	public static GameUI getInstance() {
		if (gameUI == null) {
			gameUI = new GameUI();
		}
		return gameUI;
	}

	public void init() {
		TimeCycle = 0;
		shtMoveMapID = Map.getInstance().shtMapId;
	}

	public void clean() {
		gameUI = null;
	}

	public void isThis(boolean blnIsThis) {
		this.blnIsThis = blnIsThis;
	}

	public void logic(int key) {
		TimeCycle++;
		if (intGoodsCD > 0) {
			intGoodsCD--;
		}
		if (FullInfo.getInstance() != null) {
			FullInfo.getInstance().logic(key);
			return;
		}
		if ((key & Macro.KEY_SOFT_LEFT) != 0) {
			GameControl.getInstance().CreateState(Macro.GAMESTATE_MENU);
			MenuUI.getInstance().openMainMenu();
			return;
		}
		// a selected role that is gone or out of sight is no longer selected
		checkMeKey();
		// OK talks to an NPC next to the own role, else opens a box next to it, before it selects a player
		if ((key & Macro.KEY_OK) != 0 && (talkToNpc() || openBox() || keyPlayer())) {
			return;
		}
		if (systemKey(key) || shortcutKey(key)) {
			return;
		}
		doKey(key);
	}

	/**
	 * A key that the key settings give a function (Param.bytsSystemKey: keys 0-9, 10 '*', 11 '#';
	 * the defaults until one is changed) runs it. False when the key has none.
	 */
	private boolean systemKey(int key) {
		byte k = (key & Macro.KEY_STAR) != 0 ? 10 : (key & Macro.KEY_POUND) != 0 ? 11 : DCanvas.getInstance().getKey(key);
		if (k < 0) {
			return false;
		}
		byte[] keys = Param.getInstance().bytsSystemKey == null ? MenuUI.defaultSystemKeys() : Param.getInstance().bytsSystemKey;
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] == k) {
				keyFunction(Pram.SystemKeyID[i]);
				return true;
			}
		}
		return false;
	}

	/** A function of the key settings (Pram.KEYFUNCTION_*), as its arrow, menu row or setting runs it. */
	private void keyFunction(byte function) {
		switch (function) {
		case Pram.KEYFUNCTION_MOVEUP:
			doKey(Macro.KEY_UP);
			break;
		case Pram.KEYFUNCTION_MOVELEFT:
			doKey(Macro.KEY_LEFT);
			break;
		case Pram.KEYFUNCTION_MOVERIGHT:
			doKey(Macro.KEY_RIGHT);
			break;
		case Pram.KEYFUNCTION_MOVEDOWN:
			doKey(Macro.KEY_DOWN);
			break;
		case Pram.KEYFUNCTION_FACTION:
			openMenu(Macro.MENU_ROLELIST_CONSORTIA, Pram.INGAME_GAM_UNIONS);
			break;
		case Pram.KEYFUNCTION_FRIEND:
			openMenu(Macro.MENU_ROLELIST_FRIEND, Pram.INGAME_GAM_FRIEND);
			break;
		case Pram.KEYFUNCTION_TASK:
			openMenu(Macro.MENU_ROLELIST_TASK, Pram.INGAME_MAINMENU_TASK);
			break;
		case Pram.KEYFUNCTION_EMAIL:
			openMenu(Macro.MENU_ROLELIST_EMAIL, Pram.INGAME_GAM_POST);
			break;
		case Pram.KEYFUNCTION_TEAM:
			openMenu(Macro.MENU_ROLELIST_TROOP, Pram.INGAME_GAM_TEAM);
			break;
		case Pram.KEYFUNCTION_CHAT_NOTE:
			openMenu(Macro.MENU_TALK_NOTE, Pram.INGAME_TALK_RECORD);
			break;
		case Pram.KEYFUNCTION_EQUIP:
			// the equipment bag, state 10
			openMenu((byte) 10, Pram.INGAME_ROLE_EQIUP);
			break;
		case Pram.KEYFUNCTION_ROLE_TYPE:
			openMenu(Macro.MENU_ROLE, Pram.INGAME_ROLE_PROP);
			break;
		case Pram.KEYFUNCTION_MAP:
			openMenu(Macro.GAME_MAP, Pram.INGAME_MAP_SMALLMAP);
			break;
		case Pram.KEYFUNCTION_CHAT:
			// as "Đầu vào": the text goes out on the channel chosen last
			FormDes.getInstance().strTitle = Pram.INGAME_TALK_INPUT;
			FormDes.getInstance().showForm(Macro.MENU_TALK_INPUT);
			break;
		case Pram.KEYFUNCTION_NAME:
			// row 2 of the settings, Pram.STR_SHOWNAME_SWITCH
			MenuUI.switchSetting(2);
			break;
		case Pram.KEYFUNCTION_PINBI:
			// row 4 of the settings, Pram.STR_SHIELD_SWITCH
			MenuUI.switchSetting(4);
			break;
		case Pram.KEYFUNCTION_SELECTHOSTILE:
			selectNearest(Param.getInstance().htRoleMonster);
			break;
		case Pram.KEYFUNCTION_SELECTFRIENDLY:
			selectNearest(Param.getInstance().htRolePlayer);
			break;
		}
	}

	/** The list of a menu state over the game screen, with the request its menu row sends (MenuUI.openState). */
	private static void openMenu(byte state, String title) {
		GameControl.getInstance().CreateState(Macro.GAMESTATE_MENU);
		MenuUI.getInstance().openState(state, title);
	}

	/**
	 * A number key 1-6 with no function of the key settings uses its shortcut key, on the page
	 * that bytShortcutKeysType names (0 the first). False for the other keys.
	 */
	private boolean shortcutKey(int key) {
		byte k = DCanvas.getInstance().getKey(key);
		if (k < 1 || k > Param.intShortcutKeysPratCount) {
			return false;
		}
		GuardedAccessors2.doUseKeyIfAccessible(ORPMe.ME, bytShortcutKeysType == 0, (byte) (k - 1));
		return true;
	}

	/** Options of the popup on the selected player (HandleUI state ROLE_OPTION, keyAnswer labels). */
	private static final String[] STR_ROLE_OPTION = { "Giao dịch", "Mở cửa hàng", "Kiểm tra", "Trò chuyện riêng tư", "Duel",
			"Thêm làm bạn bè", "Lời mời nhóm", "Giáo viên", "Tuyển dụng", "Mời để được giúp đỡ" };

	/**
	 * OK next to a box (a world box on its tile, a monster box on its monster's): it becomes the
	 * selected box (Param.bSelectBox) and its popup (HandleUI state GAME_OPTION) opens. False when
	 * no box is next to the own role.
	 */
	private boolean openBox() {
		ORPMe me = ORPMe.ME;
		Param p = Param.getInstance();
		if (me == null || p.htBox == null) {
			return false;
		}
		Enumeration e = p.htBox.elements();
		while (e.hasMoreElements()) {
			Box b = (Box) e.nextElement();
			int tx = b.bytTileX, ty = b.bytTileY;
			if (b.bytBoxType != 2) {
				ORole m = p.htRoleMonster == null ? null : (ORole) p.htRoleMonster.get(new Integer(b.intMonsterId));
				if (m == null) {
					continue;
				}
				tx = m.bytTileX;
				ty = m.bytTileY;
			}
			if (Math.abs(tx - me.bytTileX) <= 1 && Math.abs(ty - me.bytTileY) <= 1) {
				p.bSelectBox = b;
				String[] options = { common.Pram.STR_OPEN_OPTION };
				GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE);
				HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE, Macro.GAME_OPTION, options);
				HandleUI.getInstance().setTwoMenu(options);
				return true;
			}
		}
		return false;
	}

	/**
	 * OK on the game screen: the popup of the selected player; with no player selected, the
	 * nearest other player in sight becomes the selected one. False when neither happens.
	 */
	private boolean keyPlayer() {
		ORPMe me = ORPMe.ME;
		ORole selected = Param.getInstance().oSelectRole;
		if (selected instanceof ORPlayer && selected != me) {
			GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE);
			HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE, Macro.ROLE_OPTION, STR_ROLE_OPTION);
			HandleUI.getInstance().setTwoMenu(STR_ROLE_OPTION);
			return true;
		}
		return selectNearest(Param.getInstance().htRolePlayer);
	}

	/** The nearest other role of a table in sight becomes the selected one. False when there is none. */
	private static boolean selectNearest(Hashtable roles) {
		ORPMe me = ORPMe.ME;
		if (me == null || roles == null) {
			return false;
		}
		ORole nearest = null;
		int best = Integer.MAX_VALUE;
		Enumeration e = roles.elements();
		while (e.hasMoreElements()) {
			ORole r = (ORole) e.nextElement();
			int d = Math.abs(r.bytTileX - me.bytTileX) + Math.abs(r.bytTileY - me.bytTileY);
			// in sight: the range ORPMe.checkSelectFail keeps a selection in
			if (r != me && r.intUserId != me.intUserId && d < best && me.checkArea(r.bytTileX, r.bytTileY, (byte) 12, r.bytPicSize)) {
				nearest = r;
				best = d;
			}
		}
		if (nearest == null) {
			return false;
		}
		me.setTarget(nearest);
		return true;
	}

	/** Arrow keys move the own role one tile and send the step. */
	public void doKey(int key) {
		ORPMe me = ORPMe.ME;
		if (me == null) {
			return;
		}
		byte dir = 0;
		if ((key & Macro.KEY_UP) != 0) {
			dir = Macro.DIRECTION_UP;
			me.bytTileY--;
		} else if ((key & Macro.KEY_DOWN) != 0) {
			dir = Macro.DIRECTION_DOWN;
			me.bytTileY++;
		} else if ((key & Macro.KEY_LEFT) != 0) {
			dir = Macro.DIRECTION_LEFT;
			me.bytTileX--;
		} else if ((key & Macro.KEY_RIGHT) != 0) {
			dir = Macro.DIRECTION_RIGHT;
			me.bytTileX++;
		}
		if (dir != 0) {
			me.bytDirection = dir;
			NetSend.getInstance().sendMoveDirection(new byte[] { dir }, (byte) 1, (byte) 0);
		}
	}

	/**
	 * The NPC on a tile next to the own role (or on it) becomes the selected NPC
	 * (Param.oSelectNpc) and its first menu is asked for; the NPC menus start anew. False when no
	 * NPC is next to it.
	 */
	private boolean talkToNpc() {
		ORPMe me = ORPMe.ME;
		Param p = Param.getInstance();
		if (me == null || p.htRoleNPC == null) {
			return false;
		}
		Enumeration e = p.htRoleNPC.elements();
		while (e.hasMoreElements()) {
			ONpc npc = (ONpc) e.nextElement();
			if (Math.abs(npc.bytTileX - me.bytTileX) <= 1 && Math.abs(npc.bytTileY - me.bytTileY) <= 1) {
				p.oSelectNpc = npc;
				p.vMenuMemory = null;
				DCanvas.getInstance().setNetLoad(true);
				NetSend.getInstance().sendNpcOption(npc.intUserId);
				return true;
			}
		}
		return false;
	}

	/** Cool-down of the item shortcuts, in frames. */
	public void GoodsCD(int time) {
		intGoodsCD = time;
	}

	/** Drops the selection when the selected role is gone. */
	public void checkMeKey() {
		if (ORPMe.ME != null) {
			ORPMe.ME.checkSelectFail();
		}
	}

	/** True when the top screen is the in-game screen and the menu index is a valid one. */
	public boolean checkMeMenuUi(int index) {
		return blnIsThis && index >= 0;
	}

	/** Removes an NPC from the NPC table. */
	public void delTempVObject(ONpc npc) {
		Hashtable t = Param.getInstance().htRoleNPC;
		if (t == null || npc == null) {
			return;
		}
		Enumeration e = t.keys();
		while (e.hasMoreElements()) {
			Object k = e.nextElement();
			if (t.get(k) == npc) {
				t.remove(k);
				return;
			}
		}
	}

	public void endPK(boolean flag) {
		blnPK = flag;
		intPKTime = 0;
		intPKTempTime = 0;
	}

	/** Index of an attribute id in an attribute list, -1 when absent. */
	public byte getAttributeIndex(byte id, byte[] attrs) {
		for (byte i = 0; attrs != null && i < attrs.length; i++) {
			if (attrs[i] == id) {
				return i;
			}
		}
		return -1;
	}

	/** Value of an attribute: the equipment value at the attribute's index in the list. */
	public short getAttributeValue(byte id, byte[] attrs, short[] values) {
		byte i = getAttributeIndex(id, attrs);
		return i < 0 || values == null || i >= values.length ? 0 : values[i];
	}

	/** The level digits of a number, highest first. */
	public byte[] getBytes(int n) {
		String s = String.valueOf(n < 0 ? -n : n);
		byte[] b = new byte[s.length()];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) (s.charAt(i) - '0');
		}
		return b;
	}

	/** Prepares the attribute lines of the item in this table cell. */
	public void getEquioAttribute(Hashtable table, int slot) {
		getEquioAttribute(table == null ? null : (PackageObject) table.get(new Integer(slot)));
	}

	/** Prepares the attribute lines of an item. */
	public void getEquioAttribute(PackageObject o) {
		vEquipAttribute = new Vector();
		if (o == null) {
			return;
		}
		vEquipAttribute.addElement(o.strName);
		if (o.shtLevel > 0) {
			vEquipAttribute.addElement("Lv " + o.shtLevel);
		}
		if (o.strInfo != null) {
			vEquipAttribute.addElement(o.strInfo);
		}
		// equipment (readPropAttribute, get): its properties, explanation and suit
		String[] more = { o.DescribeProperty, o.strExplain, o.strSuitName };
		for (int i = 0; i < more.length; i++) {
			if (more[i] != null && more[i].length() > 0) {
				vEquipAttribute.addElement(more[i]);
			}
		}
	}

	/** Half of a size, at least 1. */
	public byte getSelectSize(byte fullSize) {
		return (byte) (fullSize > 1 ? fullSize / 2 : 1);
	}

	/** Names of the places listed on the area map (HandleUI state GAME_MAP), one row each. */
	public Vector vMapPlace = new Vector();
	/** Names of the world map's places, in the order of Map.shtsAreaMapPlaceXY. */
	public Vector vWorldMapName = new Vector();

	/**
	 * The places of the map shown, from what is held: the world map's (bytMapState 2, once it
	 * came), else the area map, which starts at the current map. The current map is the chosen one.
	 */
	public void initMapinfo() {
		Map m = Map.getInstance();
		vMapPlace.removeAllElements();
		if (bytMapState == 2 && m.shtsAreaMapPlaceXY != null) {
			for (int i = 0; i < vWorldMapName.size(); i++) {
				vMapPlace.addElement(vWorldMapName.elementAt(i));
			}
		} else {
			bytMapState = 0;
			vMapPlace.addElement(m.strName);
		}
		bytMoveMapPointXYCurrent = 0;
		shtMoveMapID = m.shtMapId;
		if (MenuUI.isMenuState(Macro.GAME_MAP)) {
			MenuUI.getInstance().clearMove();
		}
	}

	/** A place of the map shown is chosen: its map is the one the area map options act on. */
	public void selectMapPoint(int index) {
		short[][] places = Map.getInstance().shtsAreaMapPlaceXY;
		bytMoveMapPointXYCurrent = (byte) index;
		shtMoveMapID = bytMapState == 2 && places != null ? places[index][2] : Map.getInstance().shtMapId;
	}

	/** True when the map data of this type (2 the world map) is held for this clan. */
	public boolean isMapExist(byte type, byte clan) {
		Map m = Map.getInstance();
		return type == 2 && m.shtsAreaMapPlaceXY != null && m.bytCurAreaMapClanType == clan;
	}

	/** Index of the first role state icon of this type, -1 when none. */
	public int moveBuffIndex(byte type) {
		return vRoleStateIcon.indexOf(new Short(type));
	}

	/** Touch on the state icons: index of the icon row, -1 when none. */
	public byte pointerCheckBuff() {
		return (byte) (vRoleStateIcon.isEmpty() ? -1 : 0);
	}

	/** The target information lines; the master line only when asked. */
	public void printTargetINfo(Vector info, boolean includeMaster) {
		vTargetInfo = new Vector();
		for (int i = includeMaster ? 0 : 1; info != null && i < info.size(); i++) {
			vTargetInfo.addElement(info.elementAt(i));
		}
	}

	public void pushRoleStateIcon(short icon) {
		vRoleStateIcon.addElement(new Short(icon));
	}

	public void setButton(int l, int r, int t) {
		bytButtonType = new byte[] { (byte) l, (byte) r, (byte) t };
	}

	/** Adds an NPC to the NPC table under its id. */
	public void addNpc(ONpc npc) {
		Param p = Param.getInstance();
		if (p.htRoleNPC == null) {
			p.htRoleNPC = new Hashtable();
		}
		p.htRoleNPC.put(new Integer(npc.intUserId), npc);
	}

	/** Adds a task object of the map to the task table under its id. */
	public void addTask(Task task) {
		Param p = Param.getInstance();
		if (p.htTask == null) {
			p.htTask = new Hashtable();
		}
		p.htTask.put(new Integer(task.intUserId), task);
	}

	/**
	 * Shows the menu an NPC sent. It goes on Param.vMenuMemory, whose last menu
	 * NetSend.sendNpcMoveOption answers; the NPC's first menu starts the memory anew.
	 */
	public void putEntryMenu(MenuObject menu) {
		Param p = Param.getInstance();
		if (p.vMenuMemory == null || menu.bytType == Macro.NPC_FIRST) {
			p.vMenuMemory = new Vector();
		}
		p.vMenuMemory.addElement(menu);
		// the menu answers the dialog a shop or storage choice left open (sendNpcMoveOption, state 7)
		GameControl.getInstance().delUIbase(Macro.GAMESTATE_DIALOG);
		GameControl.getInstance().CreateState(Macro.GAMESTATE_MENU);
		MenuUI.getInstance().setNpcMenu(menu);
	}

	public void setPosition(ORPlayer player, int x, int y) {
		player.setTileXY((byte) x, (byte) y);
	}

	/** Sprite of a role or skill; images are blank placeholders. */
	public QSprite createSprite(ORole role, Object src, SkillObject so) {
		return new QSprite();
	}

	/** True while the menu screen shows the list of this menu state (10 equip bag, 58 pet equip, 36-39 bag tabs). */
	public boolean isMode(int mode) {
		return MenuUI.isMenuState(mode);
	}

	/** True when the NPC menu just read comes from the selected NPC. */
	public boolean isNpcMenu(int npcId, Object menuKey) {
		ONpc npc = Param.getInstance().oSelectNpc;
		return npc != null && npc.intUserId == npcId;
	}

	/** Bags or equipment of the own role changed: every part of it is drawn anew. */
	public void refreshPlayerInfo() {
		if (ORPMe.ME != null) {
			ORPMe.ME.resetRolePartUpdate(true);
		}
	}

	/** Puts the own role on tile (x, y) (level function of the equipment). */
	public void attachPrimary(ORole role, int x, int y) {
		role.placeAt(x, y);
	}

	/** Puts the own role on tile (x, y) (level function of the skills). */
	public void attachSecondary(ORole role, int x, int y) {
		attachPrimary(role, x, y);
	}

	/** Adds a monster or world box to the box table under its id. */
	public void addBox(Box box) {
		Param p = Param.getInstance();
		if (p.htBox == null) {
			p.htBox = new Hashtable();
		}
		p.htBox.put(new Integer(box.intUserId), box);
	}

	/** Adds a player (the own one too) to the player table under its id. */
	public void addPlayer(ORPlayer player) {
		Param p = Param.getInstance();
		if (p.htRolePlayer == null) {
			p.htRolePlayer = new Hashtable();
		}
		p.htRolePlayer.put(new Integer(player.intUserId), player);
	}

	/** Puts a monster into the monster table under its id, replacing the old one. */
	public void addMonster(ORMonster monster) {
		Param p = Param.getInstance();
		if (p.htRoleMonster == null) {
			p.htRoleMonster = new Hashtable();
		}
		p.htRoleMonster.put(new Integer(monster.intUserId), monster);
	}

	/** The player shows no pet. */
	public void applyPlayer(ORPlayer player) {
		player.delPet();
	}

	/** Another player than the own one was read: it goes into the player table. */
	public void applyPlayerState(ORPlayer player) {
		addPlayer(player);
	}

	/** Weapon level range of a player (level function of the weapon). */
	public void applyRealLevel(ORPlayer player, short min, short max) {
		player.setPart(4, min, max);
	}

	/** The own role read by readMeData becomes the player's. */
	public void setMeData(ORPMe me) {
		ORPMe.ME = me;
	}

	/** Loads the icon picture of an item from a resource group. */
	public void loadIcon(short icon, String group) {
		ImageManager.CreateImage(String.valueOf(icon), group);
	}

	/** Opens the dialog of an event: 17 close the own stall, 8 loot offered, 4 world map being fetched. */
	public void setDialog(byte id) {
		GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
		if (id == Macro.EVENT_CLOSESHOP) {
			DialogUI.getInstance().setDialog(id, "Đóng cửa hàng?", (byte) 2);
		} else if (id == Macro.EVENT_DISTRIBUTE) {
			// the loot the server offered (NetParse.addEquipDialog), its first item to take or leave
			DialogUI.getInstance().setEquipDialog();
		} else {
			DialogUI.getInstance().setDialog(id, common.Pram.INGAME_MAP_WORLD, (byte) 1);
		}
	}

	public void setNextMenu(byte state, String title) {
		strNextMenu = title;
		bytDrawType = state;
	}

	public void setSystemKey(byte shortcutKeysType, byte hotKeyBoxDistance) {
		bytShortcutKeysType = shortcutKeysType;
		bytHotKeyBoxDistance = hotKeyBoxDistance;
	}

	public void paint(Graphics g) {
		int w = Macro.SCREEN_WIDTH;
		int h = Macro.SCREEN_HEIGHT;
		int fh = Macro.font.getHeight();
		g.setFont(Macro.font);
		g.setColor(0x204020);
		g.fillRect(0, 0, w, h);
		ORPMe me = ORPMe.ME;
		Param p = Param.getInstance();
		if (me != null) {
			paintTable(g, p.htRolePlayer, 0x00FFFF, me);
			paintTable(g, p.htRoleMonster, 0xFF0000, me);
			paintTable(g, p.htRoleNPC, 0xFFFF00, me);
			paintBoxes(g, p.htBox, p.htRoleMonster, me);
			paintTasks(g, p.htTask, me);
			g.setColor(0xFFFFFF);
			g.fillRect(w / 2 - 3, h / 2 - 3, 6, 6);
		}
		g.setColor(0x000000);
		g.fillRect(0, 0, w, fh * 2 + 4);
		g.setColor(0xFFFFFF);
		if (me != null) {
			g.drawString((me.strNickName == null ? "" : me.strNickName) + " Lv" + me.shtLevel, 2, 1, Graphics.TOP | Graphics.LEFT);
			g.drawString("HP " + me.intHP + "/" + me.intHPMax + " MP " + me.intMP + "/" + me.intMPMax, 2, fh + 2,
					Graphics.TOP | Graphics.LEFT);
		}
		String mapName = Map.getInstance().strName;
		g.drawString(mapName == null ? "" : mapName, w - 2, 1, Graphics.TOP | Graphics.RIGHT);
		if (blnNewMail) {
			g.setColor(0xFFA429);
			g.drawString("@", w - 2, fh + 2, Graphics.TOP | Graphics.RIGHT);
		}
		if (FullInfo.getInstance() != null) {
			FullInfo.getInstance().paint(g);
		} else {
			DCanvas.getInstance().drawSoftkey(g, bytButtonType[0], bytButtonType[1], bytButtonType[2], blnIsThis);
		}
	}

	/** World boxes on their tile, monster boxes as a frame around their monster. */
	private void paintBoxes(Graphics g, Hashtable boxes, Hashtable monsters, ORPMe me) {
		if (boxes == null) {
			return;
		}
		g.setColor(0xFF8000);
		Enumeration e = boxes.elements();
		while (e.hasMoreElements()) {
			Box b = (Box) e.nextElement();
			int tx = b.bytTileX, ty = b.bytTileY;
			if (b.bytBoxType != 2) {
				ORole m = monsters == null ? null : (ORole) monsters.get(new Integer(b.intMonsterId));
				if (m == null) {
					continue;
				}
				tx = m.bytTileX;
				ty = m.bytTileY;
			}
			paintMarker(g, tx, ty, me, b.bytBoxType != 2);
		}
	}

	/** Task objects of the map on their tile. */
	private void paintTasks(Graphics g, Hashtable tasks, ORPMe me) {
		if (tasks == null) {
			return;
		}
		g.setColor(0xFF00FF);
		Enumeration e = tasks.elements();
		while (e.hasMoreElements()) {
			Task t = (Task) e.nextElement();
			paintMarker(g, t.intX, t.intY, me, false);
		}
	}

	/** One marker per role of a table, placed by tile around the own role. */
	private void paintTable(Graphics g, Hashtable t, int colour, ORPMe me) {
		if (t == null) {
			return;
		}
		g.setColor(colour);
		Enumeration e = t.elements();
		while (e.hasMoreElements()) {
			Object o = e.nextElement();
			if (o instanceof ORole) {
				ORole r = (ORole) o;
				paintMarker(g, r.bytTileX, r.bytTileY, me, false);
			}
		}
	}

	/** A marker on tile (tx, ty) around the own role: a filled dot, or a frame around a role's dot. */
	private void paintMarker(Graphics g, int tx, int ty, ORPMe me, boolean frame) {
		int x = Macro.SCREEN_WIDTH / 2 + (tx - me.bytTileX) * TILE;
		int y = Macro.SCREEN_HEIGHT / 2 + (ty - me.bytTileY) * TILE;
		if (frame) {
			g.drawRect(x - 4, y - 4, 8, 8);
		} else {
			g.fillRect(x - 2, y - 2, 4, 4);
		}
	}
}
