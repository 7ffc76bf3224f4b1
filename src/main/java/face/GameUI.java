package face;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import means.ImageManager;
import means.QSprite;
import model.Box;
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
 * In-game screen (GAMESTATE_INGAME): own role name, level, HP/MP, the map name, and the roles of
 * Param's tables as plain markers around the own role.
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
		DCanvas.getInstance().setNetLoad(false);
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
		doKey(key);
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
	}

	/** Half of a size, at least 1. */
	public byte getSelectSize(byte fullSize) {
		return (byte) (fullSize > 1 ? fullSize / 2 : 1);
	}

	/** The area map starts at the current map. */
	public void initMapinfo() {
		bytMapState = 0;
		shtMoveMapID = Map.getInstance().shtMapId;
	}

	/** True when the area map of this type and clan is the one already shown. */
	public boolean isMapExist(byte type, byte clan) {
		return bytMapState == type && Map.getInstance().bytCurAreaMapClanType == clan;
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

	/** Shows the menu an NPC sent. */
	public void putEntryMenu(MenuObject menu) {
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

	/** Opens the dialog of an event: 17 close the own stall, 4 area map being fetched. */
	public void setDialog(byte id) {
		GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
		if (id == Macro.EVENT_CLOSESHOP) {
			DialogUI.getInstance().setDialog(id, "Đóng cửa hàng?", (byte) 2);
		} else {
			DialogUI.getInstance().setDialog(id, common.Pram.INGAME_MAP_WORLD, (byte) 1);
		}
	}

	public void setNextMenu(byte state, String title) {
		strNextMenu = title;
		bytDrawType = state;
	}

	public void setSystemKey(byte key1, byte key2) {
		bytShortcutKeysType = key1;
		bytHotKeyBoxDistance = key2;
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
				int x = Macro.SCREEN_WIDTH / 2 + (r.bytTileX - me.bytTileX) * TILE;
				int y = Macro.SCREEN_HEIGHT / 2 + (r.bytTileY - me.bytTileY) * TILE;
				g.fillRect(x - 2, y - 2, 4, 4);
			}
		}
	}
}
