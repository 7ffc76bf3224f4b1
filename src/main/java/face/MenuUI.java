package face;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import common.PackageBox;
import common.Pram;
import common.RoleViewStyle;
import common.ScrollText;
import common.TabStyle;
import model.MailObject;
import model.MenuObject;
import model.ORPMe;
import model.PackageObject;
import model.SkillObject;
import model.TaskObject;
import model.TeamObject;
import network.NetSend;

/**
 * Full-screen menu (GAMESTATE_MENU): a title, a list of rows with one selected, and the option
 * popup (HandleUI) for the selected row, opened with the menu state as its handler group.
 */
public class MenuUI implements UIbase {
	private static MenuUI menuUI = null;

	/** Inlay (1) or remove (2) a gem. */
	public static byte StrengthenState;
	public static byte byteSkill;
	public static byte bytChatMasterListIndexOne;

	public boolean Difference_Level;
	public boolean isCheckSkillinfo;
	public boolean isDrawSkillinfo;
	public boolean blnTabPet;
	public boolean blnIsTemp;
	/** Set when the bag (blnRefreshBag) or the pet bag must be shown again after the world data. */
	public boolean blnRefreshBag;
	public boolean blnRefreshPetBag;
	public byte bytAddShopNumber;
	public byte bytChatTeam;
	public byte bytChatTeam2NumIndex;
	public byte bytChatRelation;
	public byte bytDelState = Macro.GAMESTATE_MENU;
	/** 1 = bag, else equipped items or pet. */
	public byte bytMoveType;
	public byte bytPetMove;
	public byte bytRoleMove;
	public byte bytTaskTempMove;
	public byte bytTaskTempRoll;
	public byte bytTempStep;
	/** 0/1 skill lists, 2 skill books. */
	public byte bytTitleMove;
	public byte mainIndex;
	public byte menuID;
	public byte personalShopPersonalPackageTabIndex;
	/** 0 stall cell, 2 bag cell. */
	public byte personalShopState;
	public byte secondID;
	public int intMaxNum;
	public int intRelation;
	public int intSendMenuId;
	public int intTempOptionId;
	public int intTempInputMax;
	public int intTempInputMin;
	public short shtMenuMoveLength;
	public short shtCNowNum;
	public short shtCAllNum;
	public short shtOneMenuMove;
	public short shtOneMenuRoll;
	public PackageBox personalShopSellPackage = new PackageBox(5, 30, 4, 4, 24, 24, 16);
	public PackageBox inlayHole = new PackageBox(5, 30, 4, 1, 24, 24, 4);
	public RoleViewStyle rView = new RoleViewStyle(16);
	public TabStyle tabStyleInstance = new TabStyle();
	public ScrollText scrolltext;
	public Vector vTempVessel;
	public String strOneTitlestr;
	/** Options of the popup for the selected row. */
	public String[] strOneMenuOption;
	public String[] strOneDescribeChar;
	/** Tab names. */
	public String[] strsFunction;
	/** Names set by an NPC menu of type -12 before its list is shown. */
	public String[] strsTaskName;
	public TwoDialogUI twodialog;

	private byte bytMenuState;
	/** NPC menu shown, null for other lists. */
	private MenuObject npcMenu;
	private Vector vRows;
	private byte[] bytButtonType = { Macro.BUTTON_BACK, Macro.BUTTON_OK, Macro.BUTTON_NONE };
	private short shtExchangeSee;
	private boolean blnIsThis;

	/** Lists of the main-menu tree; list 0 is the main menu. */
	private static final String[][] MENU_LISTS = {
		/*0*/Pram.STRING_MENU_LIST,
		/*1*/Pram.STRING_MENU_ROLE,
		/*2*/Pram.STRING_MENU_GAM,
		/*3*/Pram.STRING_SHOP_OPTION,
		/*4*/Pram.STRING_MAP_LIST,
		/*5*/Pram.STRING_MENU_SKILL,
		/*6*/Pram.STRING_SERVE_LIST,
		/*7*/Pram.STRING_SETTING_KEY,
		/*8*/Pram.STRING_MENU_EXIT,
		/*9*/Pram.STRING_MENU_TALK,
	};
	/** A row target of SUB + n opens MENU_LISTS[n]. */
	private static final int SUB = 1000;
	/**
	 * What each row of MENU_LISTS[i] opens: SUB + n a sub-list, else the menu state whose list is
	 * shown (openState); 0 = not joined yet.
	 */
	private static final int[][] MENU_TARGETS = {
		/*main*/{ SUB + 1, Macro.MENU_PROP_PET_PACKAGE, Macro.MENU_PROP_LEECHDOM, SUB + 2, SUB + 3, SUB + 4,
				Macro.MENU_ROLELIST_TASK, SUB + 5, SUB + 6, SUB + 7, SUB + 8, 0 },
		/*role*/{ Macro.MENU_ROLE, 10, Macro.MENU_SHOP_LIST, Macro.MENU_RANKING_LIST },
		/*social*/{ SUB + 9, Macro.MENU_ROLELIST_FRIEND, Macro.MENU_ROLELIST_TROOP, Macro.MENU_ROLELIST_MASTER,
				Macro.MENU_ROLELIST_EMAIL, Macro.MENU_ROLELIST_CONSORTIA, Macro.MENU_SOCIAL_PARTNER, Macro.MENU_SOCIAL_SEARCH },
		/*shop*/{ Macro.MENU_SHANGCHENG_PROP, Macro.MENU_SHOP_POINTS_RECHARGE, Macro.MENU_SHOP_OTHER_SERVE },
		/*map*/{ Macro.GAME_MAP },
		/*skill*/{ Macro.MENU_SKILL, Macro.MENU_LIFE_SKILL },
		/*serve*/{ 0, 0, Macro.MENU_SERVE_INFO },
		/*set*/{ Macro.MENU_SETTING_MOVE, Macro.MENU_SETTING },
		/*exit*/{ 0, 0 },
		/*talk*/{ Macro.MENU_TALK_INPUT, Macro.MENU_TALK_NOTE },
	};
	/** Tree list shown, -1 when the menu shows a state's list. */
	private int menuListId = -1;
	/** Tree rows chosen on the way to what is shown: int[] { list, row }. */
	private Vector vMenuPath = new Vector();

	public static MenuUI getInstance() {
		if (menuUI == null) {
			menuUI = new MenuUI();
		}
		return menuUI;
	}

	public void init() {
		clearMove();
	}

	public void clean() {
		menuUI = null;
	}

	public void isThis(boolean blnIsThis) {
		this.blnIsThis = blnIsThis;
	}

	/** Shows the list of a menu state. */
	public void setState(byte state, String title) {
		npcMenu = null;
		menuListId = -1;
		bytMenuState = state;
		strOneTitlestr = title;
		clearMove();
		Param p = Param.getInstance();
		switch (state) {
		case Macro.MENU_ROLELIST_TROOP:
			vRows = p.vTeam;
			break;
		case Macro.MENU_ROLELIST_TASK:
			vRows = p.vTaskList;
			break;
		case Macro.MENU_SKILL:
			vRows = bytTitleMove == 0 ? p.vSkillOccupationBefore : p.vSkillOccupationLater;
			break;
		default:
			vRows = vTempVessel != null ? vTempVessel : p.vCommonList;
			break;
		}
	}

	/** The main menu (GameUI left soft key). */
	public void openMainMenu() {
		vMenuPath.removeAllElements();
		showMenuList(0, Pram.INGAME_MAINMENU_MAIN, 0);
	}

	private void showMenuList(int list, String title, int focus) {
		npcMenu = null;
		menuListId = list;
		bytMenuState = Macro.MENU_LIST;
		strOneTitlestr = title;
		strOneMenuOption = null;
		vRows = new Vector();
		for (int i = 0; i < MENU_LISTS[list].length; i++) {
			vRows.addElement(MENU_LISTS[list][i]);
		}
		shtOneMenuMove = (short) Math.min(focus, visibleRows() - 1);
		shtOneMenuRoll = (short) (focus - shtOneMenuMove);
	}

	/** OK on a tree row: its sub-list or its state. */
	private void openMenuRow() {
		int row = getOneMove();
		int target = MENU_TARGETS[menuListId][row];
		if (target == 0) {
			return;
		}
		vMenuPath.addElement(new int[] { menuListId, row });
		String title = MENU_LISTS[menuListId][row];
		if (target >= SUB) {
			showMenuList(target - SUB, title, 0);
		} else {
			openState((byte) target, title);
		}
	}

	/** Back: the tree list one level up, with the row chosen there selected. */
	private void menuBack() {
		int[] step = (int[]) vMenuPath.lastElement();
		vMenuPath.removeElementAt(vMenuPath.size() - 1);
		String title = Pram.INGAME_MAINMENU_MAIN;
		if (!vMenuPath.isEmpty()) {
			int[] up = (int[]) vMenuPath.lastElement();
			title = MENU_LISTS[up[0]][up[1]];
		}
		showMenuList(step[0], title, step[1]);
	}

	/** Shows the list of a menu state with its row options, and asks the server for the list where it sends one. */
	public void openState(byte state, String title) {
		vTempVessel = null;
		strOneMenuOption = stateOptions(state);
		setState(state, title);
		loadList(state);
	}

	/** Options of the HandleUI popup on a row of a state's list (keyAnswer labels); null = none. */
	private static String[] stateOptions(byte state) {
		switch (state) {
		default:
			return null;
		}
	}

	/** The request (or local data) a state's list needs when it opens. */
	private void loadList(byte state) {
		NetSend ns = NetSend.getInstance();
		switch (state) {
		case Macro.MENU_PROP_LEECHDOM:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendFrameLeechdom((byte) 1, (byte) 0, 0);
			break;
		case 10:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendFrameEquip((byte) 1, 0, 0);
			break;
		case Macro.MENU_ROLELIST_TASK:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendTaskSendList();
			break;
		case Macro.MENU_ROLELIST_FRIEND:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendHailFellow((byte) 1, (byte) 1, null);
			break;
		case Macro.MENU_ROLELIST_EMAIL:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendMailList();
			break;
		case Macro.MENU_PROP_PET_PACKAGE:
			setPetList();
			break;
		}
	}

	public void setRoleList(byte state, Vector list) {
		vTempVessel = list;
		setState(state, strOneTitlestr);
	}

	public void initOptionList(Vector list, int optionCount, int childCount) {
		vRows = list;
		shtMenuMoveLength = (short) optionCount;
		clearMove();
	}

	/** An NPC menu: its text as title and its options as rows. */
	public void setNpcMenu(MenuObject menu) {
		npcMenu = menu;
		menuListId = -1;
		vMenuPath.removeAllElements();
		bytMenuState = menu.bytType;
		strOneTitlestr = menu.strInfo;
		vRows = new Vector();
		for (int i = 0; menu.strOption != null && i < menu.strOption.length; i++) {
			vRows.addElement(menu.strOption[i]);
		}
		intSendMenuId = menu.intOptionId;
		clearMove();
	}

	/** The NPC list changed: show it again from the top. */
	public void refreshNpc() {
		if (npcMenu != null) {
			setNpcMenu(npcMenu);
		} else {
			setNpcDialog();
		}
	}

	/** The team changed: the team list is shown again. */
	public void updateTeam() {
		if (bytMenuState == Macro.MENU_ROLELIST_TROOP) {
			vRows = Param.getInstance().vTeam;
			if (getOneMove() >= (vRows == null ? 0 : vRows.size())) {
				clearMove();
			}
		}
	}

	/** True while the open menu screen shows the list of this state. */
	public static boolean isMenuState(int state) {
		return menuUI != null && menuUI.bytMenuState == state;
	}

	/** The team changed while the team tab (menuId) was open: the tab is shown again. */
	public void setTroop(int memberId, byte menuId, byte rank) {
		setState(menuId, strOneTitlestr);
	}

	/** The bag (1) or the pet bag (2) changed; the bag grid is drawn from Param's tables every frame, the pet rows are copied. */
	public void refreshBag(byte type) {
		if (type == 2) {
			setPetList();
		}
	}

	public void setNpcOption(String[] options, String title, byte state) {
		strOneMenuOption = options;
		setState(state, title);
	}

	/** The NPC list data that NetParse put into Param. */
	public void setNpcDialog() {
		strOneTitlestr = Param.getInstance().strTempTitlestr;
		vRows = Param.getInstance().vCommonList;
		clearMove();
	}

	public void setTaskType() {
		vRows = Param.getInstance().vTaskList;
		clearMove();
	}

	public void setPetList() {
		vRows = new Vector();
		Hashtable pets = ORPMe.ME == null ? null : ORPMe.ME.hPackagePet;
		if (pets != null) {
			Enumeration e = pets.elements();
			while (e.hasMoreElements()) {
				vRows.addElement(e.nextElement());
			}
		}
		clearMove();
	}

	public void iniSkillBook() {
		vRows = Param.getInstance().vSkillBook;
		bytTitleMove = 2;
		clearMove();
	}

	public void initSkillBookList() {
		iniSkillBook();
	}

	public void setBookPackage(byte title, byte move) {
		bytTitleMove = title;
		shtOneMenuMove = move;
	}

	public void setTitle(String[] titles) {
		strsFunction = titles;
	}

	public void setMailList(short page) {
		Param.getInstance().shtNoncePage = page;
		vRows = Param.getInstance().vCommonList;
		clearMove();
	}

	public void setExchangeSee(short see) {
		shtExchangeSee = see;
	}

	public void cleanRankList() {
		Param.getInstance().Second_List = null;
		Param.getInstance().Submenu_List = null;
		Difference_Level = false;
	}

	public boolean ifVectorNull() {
		return vRows == null || vRows.isEmpty();
	}

	public void clearMove() {
		shtOneMenuMove = 0;
		shtOneMenuRoll = 0;
	}

	public void setFocus(int index) {
		shtOneMenuMove = (short) index;
		shtOneMenuRoll = 0;
	}

	/** Absolute index of the selected row. */
	public short getOneMove() {
		return (short) (shtOneMenuMove + shtOneMenuRoll);
	}

	/** Selected bag cell. */
	public byte getPropRectMove() {
		return Param.getInstance().personalPackage.getCellBoxIndex();
	}

	public byte getMasterPlayerMove(byte relation) {
		return (byte) getOneMove();
	}

	public byte getTeamPlayerMove(byte index) {
		return (byte) getOneMove();
	}

	/** Red for tasks above the own level, white otherwise. */
	public int getTaskColor(short level) {
		return ORPMe.ME != null && level > ORPMe.ME.shtLevel ? 0xFF0000 : 0xFFFFFF;
	}

	/** Task answer to the NPC of the current menu. */
	public void sendTaskHandle(byte option, byte sub) {
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendNpcTaskOption(Param.getInstance().oSelectNpc.intUserId, option, intSendMenuId, sub);
	}

	/** Buys the selected item of another player's stall. */
	public void buyShop() {
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendShopBuy(personalShopSellPackage.getCellBoxIndex(), 1);
	}

	/** Buys the selected mall item. */
	public void mallShop() {
		Hashtable t = (Hashtable) Param.getInstance().hMallPackage.get(new Integer(tabStyleInstance.getTabCurrentIndex()));
		PackageObject o = t == null ? null : (PackageObject) t.get(new Integer(getPropRectMove()));
		if (o != null) {
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendMallSerial(o.intId, o.strName, String.valueOf(o.shtIcon), 1);
		}
	}

	/** Most of the selected NPC shop item the own gold buys. */
	public void shopNPC() {
		PackageObject o = (PackageObject) Param.getInstance().hNpcBarPackTable.get(new Integer(getPropRectMove()));
		intMaxNum = o == null || o.intPrice <= 0 ? 0 : Math.min(99, ORPMe.Gold / o.intPrice);
	}

	public void setBackOff() {
		GameControl.getInstance().delUIbase(Macro.GAMESTATE_MENU);
	}

	public void setPersonalShopPackageMessage() {
		personalShopState = 0;
		personalShopSellPackage.reset(Param.getInstance().bytShopBag);
	}

	public void setButton(int l, int r, int t) {
		bytButtonType = new byte[] { (byte) l, (byte) r, (byte) t };
	}

	/** Shows the item links of a chat line. */
	public void setDialogOption(String itemLinks) {
		new FullInfo(strOneTitlestr, 0, bytMenuState).setFullRectMenu(itemLinks);
	}

	/** Shows the attributes of the item in a table cell. */
	public void setInfoContent(Hashtable table, int slot) {
		PackageObject o = table == null ? null : (PackageObject) table.get(new Integer(slot));
		if (o != null) {
			GameUI.getInstance().getEquioAttribute(o);
			new FullInfo(o.strName, o.intColor, bytMenuState).setFullRectMenu_Vector();
		}
	}

	/** Shows the mail at this index of the list. */
	public void setMailContent(short index) {
		Vector v = Param.getInstance().vCommonList;
		if (v != null && index >= 0 && index < v.size()) {
			MailObject m = (MailObject) v.elementAt(index);
			new FullInfo(m.strName, 0, bytMenuState).setFullRectMenu(m.strName);
		}
	}

	/** Shortcut key box for an item or skill. */
	public void setTwoKeyRect(String name, short icon, int colour) {
		twodialog = new TwoDialogUI();
		twodialog.initPackageSettingKey(name, icon, colour, (byte) 0);
	}

	/** Number input (quantity, price). */
	public void setTwoNumber(String text, int max, int min, byte tag) {
		intTempInputMax = max;
		intTempInputMin = min;
		GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
		DialogUI.getInstance().setTwoNumber(text, max, min, tag);
	}

	/** Confirm box with a text. */
	public void setTwoRect(String text, int colour, short tag, byte type, int extra) {
		GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
		DialogUI.getInstance().setDialog((byte) tag, text, type == 1 ? (byte) 2 : (byte) 1);
	}

	/** Key 1: the options of the selected row. */
	public void keyNum1Event() {
		openOptions();
	}

	/** Bag grid keys (a direction). */
	public void logicPropKey(byte dir) {
		int key = dir == Macro.DIRECTION_UP ? Macro.KEY_UP : dir == Macro.DIRECTION_DOWN ? Macro.KEY_DOWN
				: dir == Macro.DIRECTION_LEFT ? Macro.KEY_LEFT : Macro.KEY_RIGHT;
		Param.getInstance().personalPackage.keyMove(key);
	}

	private void openOptions() {
		if (npcMenu != null) {
			if (!ifVectorNull() && Param.getInstance().oSelectNpc != null) {
				DCanvas.getInstance().setNetLoad(true);
				NetSend.getInstance().sendNpcOption(Param.getInstance().oSelectNpc.intUserId, (byte) getOneMove(),
						npcMenu.intOptionId, npcMenu.bytStep, 0);
			}
			return;
		}
		if (strOneMenuOption == null || strOneMenuOption.length == 0 || ifVectorNull()) {
			return;
		}
		GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE);
		HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE, bytMenuState, strOneMenuOption);
		HandleUI.getInstance().setTwoMenu(strOneMenuOption);
	}

	private int visibleRows() {
		return (Macro.SCREEN_HEIGHT - 50) / (Macro.font.getHeight() + 4);
	}

	public void logic(int key) {
		if (FullInfo.getInstance() != null) {
			FullInfo.getInstance().logic(key);
			return;
		}
		if (twodialog != null) {
			if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT | Macro.KEY_SOFT_RIGHT)) != 0) {
				twodialog = null;
			}
			return;
		}
		int n = vRows == null ? 0 : vRows.size();
		if ((key & Macro.KEY_DOWN) != 0 && getOneMove() < n - 1) {
			if (shtOneMenuMove < visibleRows() - 1) {
				shtOneMenuMove++;
			} else {
				shtOneMenuRoll++;
			}
		} else if ((key & Macro.KEY_UP) != 0 && getOneMove() > 0) {
			if (shtOneMenuMove > 0) {
				shtOneMenuMove--;
			} else {
				shtOneMenuRoll--;
			}
		} else if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			if (menuListId >= 0) {
				openMenuRow();
			} else {
				openOptions();
			}
		} else if ((key & Macro.KEY_NUM1) != 0) {
			keyNum1Event();
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0) {
			if (!vMenuPath.isEmpty()) {
				menuBack();
			} else {
				GameControl.getInstance().delUIbase(bytDelState);
			}
		}
	}

	private static String rowText(Object o) {
		if (o instanceof String) {
			return (String) o;
		} else if (o instanceof TeamObject) {
			return ((TeamObject) o).strName;
		} else if (o instanceof TaskObject) {
			return ((TaskObject) o).strName;
		} else if (o instanceof SkillObject) {
			return ((SkillObject) o).strName;
		} else if (o instanceof MailObject) {
			return ((MailObject) o).strName;
		} else if (o instanceof PackageObject) {
			return ((PackageObject) o).strName;
		} else if (o instanceof model.ORole) {
			return ((model.ORole) o).strNickName;
		}
		return String.valueOf(o);
	}

	public void paint(Graphics g) {
		int w = Macro.SCREEN_WIDTH;
		int h = Macro.SCREEN_HEIGHT;
		int fh = Macro.font.getHeight() + 4;
		g.setFont(Macro.font);
		g.setColor(0xE4D192);
		g.fillRect(0, 0, w, h);
		g.setColor(0x631A02);
		g.fillRect(0, 0, w, fh + 2);
		g.setColor(0xFFFFFF);
		g.drawString(strOneTitlestr == null ? "" : strOneTitlestr, w / 2, 2, Graphics.TOP | Graphics.HCENTER);
		int y = fh + 6;
		int rows = visibleRows();
		for (int i = 0; vRows != null && i < rows && shtOneMenuRoll + i < vRows.size(); i++) {
			if (i == shtOneMenuMove) {
				g.setColor(0xFFA429);
				g.fillRect(2, y - 1, w - 4, fh);
				g.setColor(0xA7002A);
			} else {
				g.setColor(0x000000);
			}
			String s = rowText(vRows.elementAt(shtOneMenuRoll + i));
			g.drawString(s == null ? "" : s, 6, y + 1, Graphics.TOP | Graphics.LEFT);
			y += fh;
		}
		if (twodialog != null) {
			twodialog.paint(g);
		}
		if (FullInfo.getInstance() != null) {
			FullInfo.getInstance().paint(g);
		} else {
			DCanvas.getInstance().drawSoftkey(g, bytButtonType[0], bytButtonType[1], bytButtonType[2], blnIsThis);
		}
	}
}
