package face;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import common.DrawBase;
import common.PackageBox;
import common.Pram;
import common.RoleViewStyle;
import common.ScrollText;
import common.TabStyle;
import means.ChatContent;
import means.Rms;
import model.GuardedAccessors2;
import model.MailObject;
import model.MenuObject;
import model.ORPMe;
import model.ORole;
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
	/** Quest log list shown: 0 the role's quests, 1 the quests found. */
	private byte bytTaskList;
	/** Title of the quest log, shown again when a viewed quest is left. */
	private String strTaskTitle;
	private boolean blnIsThis;
	/** Title of the equipment bag the gem screen (state 11) was opened from. */
	private String strBagTitle;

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
		/*10*/Pram.STRING_RECHARGE_MENU,
	};
	/** A row target of SUB + n opens MENU_LISTS[n]. */
	private static final int SUB = 1000;
	/**
	 * What each row of MENU_LISTS[i] opens: SUB + n a sub-list, else the menu state whose list is
	 * shown (openState); 0 = none.
	 */
	private static final int[][] MENU_TARGETS = {
		/*main*/{ SUB + 1, Macro.MENU_PROP_PET_PACKAGE, Macro.MENU_PROP_LEECHDOM, SUB + 2, SUB + 3, SUB + 4,
				Macro.MENU_ROLELIST_TASK, SUB + 5, SUB + 6, SUB + 7, SUB + 8, 0 },
		/*role*/{ Macro.MENU_ROLE, 10, Macro.MENU_SHOP_LIST, Macro.MENU_RANKING_LIST },
		/*social*/{ SUB + 9, Macro.MENU_ROLELIST_FRIEND, Macro.MENU_ROLELIST_TROOP, Macro.MENU_ROLELIST_MASTER,
				Macro.MENU_ROLELIST_EMAIL, Macro.MENU_ROLELIST_CONSORTIA, Macro.MENU_SOCIAL_PARTNER, Macro.MENU_SOCIAL_SEARCH },
		/*shop*/{ Macro.MENU_SHANGCHENG_PROP, SUB + 10, Macro.MENU_SHOP_OTHER_SERVE },
		/*map*/{ Macro.GAME_MAP },
		/*skill*/{ Macro.MENU_SKILL, Macro.MENU_LIFE_SKILL },
		/*serve: row 0 "Tắt thẻ", row 1 the question form (openMenuRow)*/{ 0, Macro.MENU_GM_QUIZ, Macro.MENU_SERVE_INFO },
		/*set*/{ Macro.MENU_SETTING_MOVE, Macro.MENU_SETTING },
		/*exit: LandUI.exitGame (openMenuRow)*/{ 0, 0 },
		/*talk: row 0 the chat input form (openMenuRow)*/{ Macro.MENU_TALK_INPUT, Macro.MENU_TALK_NOTE },
		/*recharge: own card, for another player, spending record, recharge record*/
		{ Macro.MENU_SHOP_RECHARGE_CHANNEL, Macro.MENU_SHOP_RECHARGE_CHANNEL, Macro.MENU_MALL_RECORD, Macro.MENU_MALL_RECORD },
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
		// a quest viewed from the quest log is left with the menu
		Param.getInstance().blnTaskType = false;
	}

	public void isThis(boolean blnIsThis) {
		this.blnIsThis = blnIsThis;
	}

	/** Shows the list of a menu state. */
	public void setState(byte state, String title) {
		npcMenu = null;
		menuListId = -1;
		if (state == Macro.MENU_INLAY) {
			// the bag the gem screen goes back to (chooseGem)
			strBagTitle = strOneTitlestr;
		}
		bytMenuState = state;
		strOneTitlestr = title;
		clearMove();
		Param p = Param.getInstance();
		switch (state) {
		case Macro.MENU_INLAY:
			vRows = gemRows(p);
			strOneMenuOption = null;
			break;
		case Macro.MENU_ROLELIST_TROOP:
			vRows = p.vTeam;
			break;
		case Macro.MENU_SOCIAL_PARTNER:
			// the partner the server sent (readPartnerDate), then its love value, days and ranking
			vRows = new Vector();
			if (p.partner != null) {
				vRows.addElement(p.partner);
				vRows.addElement(p.partner.PARTNER_loves_Lv + " " + p.partner.PARTNER_loves_value);
				vRows.addElement(p.partner.PARTNER_loves_days + " ngày");
				vRows.addElement(Pram.INGAME_ROLE_RANK + " " + p.partner.PARTNER_loves_ranking);
			}
			break;
		case Macro.MENU_TALK_NOTE:
			vRows = chatNote(p);
			break;
		case Macro.MENU_ROLELIST_TASK:
			vRows = p.vTaskList;
			break;
		case Macro.MENU_SKILL:
			vRows = skillPage(bytTitleMove);
			break;
		case Macro.MENU_LIFE_SKILL:
			// life skills have no list; their options show fixed texts
			vRows = null;
			break;
		case Macro.MENU_TASKOPERATE:
			// a quest viewed from the quest log shows the text the server sends for it; it is
			// taken at its NPC, so the view has no options
			if (p.blnTaskType) {
				setTaskInfo();
				strOneMenuOption = null;
			} else {
				vRows = vTempVessel != null ? vTempVessel : p.vCommonList;
			}
			break;
		case Macro.MENU_SHOP_RECHARGE_CHANNEL:
		case Macro.MENU_MALL_RECORD:
			// the rows the server sends (TradeParse), none until they come
			vRows = vTempVessel;
			break;
		case Macro.GAME_MAP:
			// the places of the area or world map (GameUI.initMapinfo)
			vRows = GameUI.getInstance().vMapPlace;
			break;
		case Macro.MENU_AREA_MAP_SEE:
		case Macro.MENU_AREA_MAP_NPC_LIST:
			// what the server sent on the map chosen (AreaMapParse): its text, or its NPCs; no options
			strOneMenuOption = null;
			vRows = new Vector();
			if (state == Macro.MENU_AREA_MAP_NPC_LIST) {
				vRows = p.htAreaMapNpcList;
			} else if (Macro.strAreaMapInfo != null) {
				// the text in rows that fit the screen
				vRows = DrawBase.splitLines(Macro.strAreaMapInfo, Macro.SCREEN_WIDTH - 12, Macro.font);
			}
			break;
		case Macro.MENU_SETTING_MOVE:
			vRows = systemKeyRows();
			break;
		case Macro.MENU_ROLE:
			vRows = roleRows(ORPMe.ME);
			break;
		case Macro.MENU_SHOP_OTHER_SERVE:
			// the other services; the code holds no request for them, so a row has no options
			vRows = textRows(Pram.STRING_SHOP_OTHER);
			break;
		case Macro.MENU_SERVE_INFO:
			// the customer-service text in rows that fit the screen, as the area map's text
			vRows = DrawBase.splitLines(GuardedAccessors2.getPhoneInfo(), Macro.SCREEN_WIDTH - 12, Macro.font);
			break;
		case Macro.PET_PROP_VALUE:
			// the pet's properties (HandleUI state 33), rows from their answer (PetParse.readProps)
			vRows = vTempVessel;
			strOneMenuOption = null;
			break;
		case Macro.MENU_PROP_PET_SET:
			setPetSaleList();
			strOneMenuOption = null;
			break;
		case Macro.MENU_ROLELIST_ONLINE:
		case Macro.MENU_SOCIAL_SEARCH:
			// no request fills them: no rows, rather than another list's
			vRows = null;
			break;
		default:
			vRows = vTempVessel != null ? vTempVessel : p.vCommonList;
			break;
		}
		if (isBagState(state)) {
			initBag(state);
		}
		if (state == Macro.MENU_SHOP_OTHER_LIST) {
			// another player's stall: its goods come in place of those shown (TradeParse)
			p.hShopPackage = null;
			setPersonalShopPackageMessage();
		}
	}

	/** The own role's values (readMeData), labelled as HandleUI's "Kiểm tra" on a player labels them. */
	private static Vector roleRows(ORPMe me) {
		Vector v = new Vector();
		v.addElement("Biệt hiệu:" + me.strNickName);
		v.addElement("Sự nghiệp:" + ORole.getOccName(me.bytOccupation));
		v.addElement("Cấp độ:" + me.shtLevel);
		v.addElement("HP " + me.intHP + "/" + me.intHPMax);
		v.addElement("MP " + me.intMP + "/" + me.intMPMax);
		v.addElement("Kinh nghiệm:" + me.EXP + "/" + me.NextEXP);
		v.addElement("Tiền vàng:" + ORPMe.Gold);
		v.addElement(Pram.STR_UNION_HEAD + ":" + me.strConsortia);
		return v;
	}

	/** The texts as list rows; no rows when there are none. */
	private static Vector textRows(String[] texts) {
		Vector v = new Vector();
		for (int i = 0; texts != null && i < texts.length; i++) {
			v.addElement(texts[i]);
		}
		return v;
	}

	/** Skill page: 0 active skills, 1 passive skills, 2 skill books in the bag. */
	private static Vector skillPage(byte page) {
		Param p = Param.getInstance();
		return page == 0 ? p.vSkillOccupationBefore : page == 1 ? p.vSkillOccupationLater : p.vSkillBook;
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
		vRows = textRows(MENU_LISTS[list]);
		shtOneMenuMove = (short) Math.min(focus, visibleRows() - 1);
		shtOneMenuRoll = (short) (focus - shtOneMenuMove);
	}

	/** OK on a tree row: its sub-list or its state. */
	private void openMenuRow() {
		int row = getOneMove();
		int target = MENU_TARGETS[menuListId][row];
		if (MENU_LISTS[menuListId] == Pram.STRING_MENU_EXIT) {
			// 0 change role, 1 exit the game
			LandUI.exitGame(row);
			return;
		}
		if (MENU_LISTS[menuListId] == Pram.STRING_SERVE_LIST && row == 0) {
			// "Tắt thẻ": the role breaks away from where it is stuck, on the game screen
			GameControl.getInstance().delUIbase(bytDelState);
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendBreakAwayMap();
			return;
		}
		if (target == 0) {
			return;
		}
		if (target == Macro.MENU_TALK_INPUT || target == Macro.MENU_GM_QUIZ) {
			// "Đầu vào": the text goes out on the channel chosen last (FormDes form 40);
			// "Đặt câu hỏi": the question goes to the GM (NetSend.sendGM)
			FormDes.getInstance().strTitle = MENU_LISTS[menuListId][row];
			FormDes.getInstance().showForm((byte) target);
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
		case Macro.MENU_PROP_PET_PACKAGE:
			return OPTIONS_PET;
		case Macro.MENU_PROP_PACK:
			return new String[] { "Sử dụng", "Xử lý thiết bị" };
		case Macro.GAME_MAP:
			return new String[] { "Xem", "Nhập", "Tìm NPC", "Bản đồ thế giới", "Trở lại" };
		case Macro.MENU_SETTING_MOVE:
			return new String[] { "Thay đổi khóa", "Khôi phục mặc định" };
		case Macro.MENU_SKILL:
			return new String[] { "Kiểm tra", "Đặt phím tắt", "Sử dụng", "Nâng cấp kỹ năng", "Điểm rửa", "Sách Mosaic" };
		case Macro.MENU_ROLELIST_TASK:
			return new String[] { "Kiểm tra", "Từ bỏ", "Chuyển khoản" };
		case 10:
			return OPTIONS_EQUIP_BAG;
		case Macro.MENU_PROP_LEECHDOM:
		case Macro.MENU_PROP_PECULIAR:
			return new String[] { "Xem thuộc tính", "Điều hòa", "Sử dụng", "Đặt phím tắt", "Thêm mục", "Vứt vật phẩm", "Nâng cấp ba lô" };
		case Macro.MENU_PROP_STUFF:
			return new String[] { "Xem thuộc tính", "Điều hòa", "Thêm mục", "Vứt vật phẩm", "Nâng cấp ba lô" };
		case Macro.MENU_PROP_TASKPROP:
			return new String[] { "Xem thuộc tính", "Điều hòa", "Sử dụng", "Đặt phím tắt", "Thêm mục", "Vứt vật phẩm" };
		case Macro.MENU_PROP:
			return new String[] { "Xem thuộc tính" };
		case Macro.MENU_ROLELIST_TROOP:
			return new String[] { "Kiểm tra", "Thêm làm bạn bè", "Trò chuyện riêng tư", "Nhóm lời mời", "Vị trí trình phát",
					"Đội trưởng chuyển nhượng", "Trợ lý cuộc hẹn", "Hủy trợ lý", "Xóa trình phát", "Rời khỏi nhóm" };
		case Macro.MENU_SOCIAL_PARTNER:
			return new String[] { "Tuyên bố kết hôn", "Trò chuyện riêng tư", "Chia tay", "Nhóm lời mời", "Chuyển khoản", "Buộc ly hôn",
					"Đặt người yêu" };
		case Macro.MENU_ROLELIST_FRIEND:
		case Macro.MENU_ROLELIST_SCREEN:
		case Macro.MENU_ROLELIST_ENEMY:
			return new String[] { "Kiểm tra", "Trò chuyện riêng tư", "Gửi thư", fellowAdd(state), "Xóa", "Nhóm lời mời",
					"Trang trước", "Trang tiếp theo" };
		case Macro.MENU_ROLELIST_EMAIL:
			return new String[] { "Kiểm tra", "Viết tin nhắn", "Xóa", "Trả lời" };
		case Macro.MENU_ROLELIST_MASTER:
			return new String[] { "Kiểm tra", "Trò chuyện riêng tư", "Nhóm lời mời", "Từ bỏ", "Disengage" };
		case Macro.MENU_ROLELIST_CONSORTIA:
			return new String[] { "Kiểm tra", "Thêm thành viên", "Trò chuyện riêng tư", "Nhóm lời mời", "Thêm làm bạn bè",
					"Thêm tên màu đen", "Quản lý băng đảng", "Thông tin về băng đảng", "Thoát băng đảng" };
		case Macro.MENU_TALK_NOTE:
			return new String[] { "Trò chuyện", "Trò chuyện riêng tư", "Bài phát biểu của kênh", "Thêm làm bạn bè", "Thêm tên màu đen",
					"Thêm làm kẻ thù", "Nhóm lời mời", "Thêm thành viên", "Xem các mục", "Gửi thư", "Kiểm tra", "Gửi tin nhắn",
					"Xóa thông tin" };
		default:
			return null;
		}
	}

	/**
	 * Options offered on an empty list: those of keyAnswer that need no row (with no team,
	 * state 35 reads no member and only the invite form runs).
	 */
	private static String[] emptyListOptions(byte state) {
		switch (state) {
		case Macro.MENU_LIFE_SKILL:
			return new String[] { "Sử dụng", "Thuộc tính mục" };
		case Macro.MENU_ROLELIST_TROOP:
			return new String[] { "Nhóm lời mời" };
		case Macro.MENU_SOCIAL_PARTNER:
			return new String[] { "Tuyên bố kết hôn", "Đặt người yêu" };
		case Macro.MENU_ROLELIST_FRIEND:
		case Macro.MENU_ROLELIST_SCREEN:
		case Macro.MENU_ROLELIST_ENEMY:
			return new String[] { fellowAdd(state) };
		case Macro.MENU_ROLELIST_EMAIL:
			return new String[] { "Viết tin nhắn" };
		case Macro.MENU_TALK_NOTE:
			return new String[] { "Trò chuyện", "Bài phát biểu của kênh", "Gửi tin nhắn", "Xóa thông tin" };
		default:
			return null;
		}
	}

	/** The friend, blacklist and enemy lists, one group (HandleUI states -31/-32/-33, SEND_GAM kinds 1/2/3). */
	private static final byte[] FELLOW_LISTS = { Macro.MENU_ROLELIST_FRIEND, Macro.MENU_ROLELIST_SCREEN, Macro.MENU_ROLELIST_ENEMY };

	private static int fellowList(byte state) {
		for (int i = 0; i < FELLOW_LISTS.length; i++) {
			if (FELLOW_LISTS[i] == state) {
				return i;
			}
		}
		return -1;
	}

	/** keyAnswer's add option of a friend, blacklist or enemy list. */
	private static String fellowAdd(byte state) {
		return state == Macro.MENU_ROLELIST_SCREEN ? "Thêm tên màu đen" : state == Macro.MENU_ROLELIST_ENEMY ? "Thêm kẻ thù" : "Thêm một người bạn";
	}

	/** The chat log of Param.bytChatNoteType, as HandleUI state 42 reads it (0 all ... 8 fight). */
	private static Vector chatNote(Param p) {
		switch (p.bytChatNoteType) {
		case 1:
			return p.vChatWordNote;
		case 2:
			return p.vChatRaceNote;
		case 3:
			return p.vChatMapNote;
		case 4:
			return p.vChatConsortianNote;
		case 5:
			return p.vChatTeamNote;
		case 6:
			return p.vChatSingleNote;
		case 7:
			return p.vSystemNote;
		case 8:
			return p.vChatFightNote;
		default:
			return p.vChatNote;
		}
	}

	/** The request (or local data) a state's list needs when it opens. */
	private void loadList(byte state) {
		NetSend ns = NetSend.getInstance();
		if (isBagState(state) && state != Macro.MENU_PROP) {
			// the bag shown is the one the server sends for this state
			setBag(null, Param.getInstance().packageBoxMaxNum);
		}
		switch (state) {
		case Macro.MENU_PROP_LEECHDOM:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendFrameLeechdom((byte) 1, (byte) 0, 0);
			break;
		case Macro.MENU_PROP_STUFF:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendFrameStuff((byte) 1, (byte) 0, 0);
			break;
		case Macro.MENU_PROP_TASKPROP:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendFrameTaskprop((byte) 1, (byte) 0, 0);
			break;
		case Macro.MENU_PROP_PECULIAR:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendFramePeculiar((byte) 1, (byte) 0, 0, -1, (byte) 0);
			break;
		case 10:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendFrameEquip((byte) 1, 0, 0);
			break;
		case Macro.MENU_ROLELIST_TASK:
			bytTaskList = 0;
			strTaskTitle = strOneTitlestr;
			DCanvas.getInstance().setNetLoad(true);
			ns.sendTaskSendList();
			break;
		case Macro.MENU_SKILL:
			// the skill lists and books came with the world data; the first page shows first
			setSkillPage((byte) 0);
			break;
		case Macro.MENU_ROLELIST_FRIEND:
		case Macro.MENU_ROLELIST_SCREEN:
		case Macro.MENU_ROLELIST_ENEMY:
			// the rows come with the answer (SocialParse.readFellowList), not those of the list before
			vRows = null;
			DCanvas.getInstance().setNetLoad(true);
			ns.sendHailFellow((byte) 1, (byte) (fellowList(state) + 1), null);
			break;
		case Macro.MENU_SOCIAL_PARTNER:
			// the partner's data (RECV_PARTNER_MESSAGE); HandleUI sends 3 and 4 for the other requests
			DCanvas.getInstance().setNetLoad(true);
			ns.sendAskPartner((byte) 1);
			break;
		case Macro.MENU_ROLELIST_EMAIL:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendMailList();
			break;
		case Macro.MENU_ROLELIST_MASTER:
			// the master and apprentices (SocialParse.readMasterList); modes 3 and 4 carry an id
			DCanvas.getInstance().setNetLoad(true);
			ns.sendShiTu_Option((byte) 1, 0);
			break;
		case Macro.MENU_ROLELIST_CONSORTIA:
			// the members, first page (SocialParse.readConsortiaList)
			DCanvas.getInstance().setNetLoad(true);
			ns.sendConsortia((byte) 1, (byte) 1, 0);
			break;
		case Macro.MENU_RANKING_LIST:
			// the ranking options and the first ranking (SocialParse.readRankDate / readRankList)
			cleanRankList();
			Param.getInstance().Member_List = null;
			DCanvas.getInstance().setNetLoad(true);
			ns.sendRankList((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
			break;
		case Macro.MENU_SETTING:
			setSettingList();
			break;
		case Macro.GAME_MAP:
			// the area map opens on the current map
			GameUI.getInstance().bytMapState = 0;
			GameUI.getInstance().initMapinfo();
			break;
		case Macro.MENU_PROP_PET_PACKAGE:
			setPetList();
			break;
		case Macro.MENU_SHOP_LIST:
			openStall();
			break;
		case Macro.MENU_SHANGCHENG_PROP:
			bagBox().reset(Param.getInstance().bytShopBag);
			DCanvas.getInstance().setNetLoad(true);
			ns.sendShop_List((short) 1);
			break;
		case Macro.MENU_SHOP_RECHARGE_CHANNEL:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendRechargeList();
			break;
		case Macro.MENU_MALL_RECORD:
			// row 2 of the recharge list is the spending record, row 3 the recharge record
			DCanvas.getInstance().setNetLoad(true);
			GuardedAccessors2.requestMallSee(ns, ((int[]) vMenuPath.lastElement())[1] == 2 ? Param.MALL_INDEX_SEE_COST_RECORD
					: Param.MALL_INDEX_SEE_RECHARGE_RECORD);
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

	/**
	 * An NPC menu, the last one of Param.vMenuMemory. An input kind is asked in a dialog over the
	 * menu shown (showNpcInput). An option menu shows its text as title and its options as rows;
	 * a data menu shows its list (npcState) with the options the NPC sent for the rows.
	 */
	public void setNpcMenu(MenuObject menu) {
		if ((menu.bytType > 0 && menu.bytType < Macro.NPC_FIRST) || menu.bytType == Macro.NPC_TYPE_INPUT) {
			showNpcInput(menu);
			return;
		}
		Param p = Param.getInstance();
		// sendNpcMoveOption reads the own pack cell (readNpcCode) on every choice
		bagBox();
		npcMenu = menu;
		menuListId = -1;
		vMenuPath.removeAllElements();
		vTempVessel = null;
		intSendMenuId = menu.intOptionId;
		p.bytPopRectStep = 0;
		Macro.NPC_STEP_SELECT = menu.bytStep;
		if (menu.bytType == Macro.NPC_FIRST) {
			// the NPC's first menu is up: the mode in which dapNpcRect closes the NPC menus
			p.bytNpcDataType = 1;
		}
		byte state = npcState(menu);
		vRows = textRows(menu.strOption);
		clearMove();
		if (state == 0) {
			bytMenuState = menu.bytType;
			strOneMenuOption = null;
			strOneTitlestr = menu.strInfo != null ? menu.strInfo : p.oSelectNpc != null ? p.oSelectNpc.strNickName : null;
			// coming back to the menu: the row chosen on it (sendNpcMoveOption keeps it on the menu)
			shtOneMenuMove = menu.bytMove;
			shtOneMenuRoll = menu.bytRoll;
			return;
		}
		bytMenuState = state;
		strOneMenuOption = menu.strOption == null && state == Macro.MENU_TASKOPERATE ? NPC_TASK_OPTIONS : menu.strOption;
		if (state != Macro.MENU_TASKOPERATE) {
			// the text of the option chosen for it (sendNpcMoveOption); a task keeps its title (npcMenu)
			strOneTitlestr = menu.strInfo != null ? menu.strInfo : p.strTempTitlestr;
		}
		if (state == Macro.MENU_PROP_BUSINESS || state == Macro.MENU_PROP_STORAGE) {
			vRows = null;
			initNpcPackage(menu);
		} else if (state == Macro.MENU_TASKOPERATE) {
			// the task the menu brought (NetParse.npcMenu type 12), as lines like a quest of the quest log
			vRows = taskRows((TaskObject) p.vCommonList.elementAt(0));
		} else if (state != Macro.NPC_TYPE_MAIL_GOOD) {
			vRows = p.vCommonList;
			if (state == Macro.MENU_NPC_CZ_SKILL) {
				// sendNpcMoveOption takes the skill of this list from the table of the menu screen
				vTempVessel = p.vCommonList;
			}
		}
	}

	// ---- NPC screens ----

	/** Options of a task an NPC offers (its menu brings none): keyAnswer MENU_TASKOPERATE. */
	private static final String[] NPC_TASK_OPTIONS = { "Chấp nhận tác vụ" };
	/** Labels of a task's money and experience (taskRows). */
	private static final String TASK_MONEY = "Tiền: ";
	private static final String TASK_EXP = "Kinh nghiệm: ";

	/** Rows of a task an NPC offers, fitting the screen: its text, money, experience and the names of its rewards. */
	private static Vector taskRows(TaskObject t) {
		Vector v = new Vector();
		v.addElement(t.strInfo);
		v.addElement(TASK_MONEY + t.intMoney);
		v.addElement(TASK_EXP + t.intEXP);
		// selectable and fixed rewards are keyed 0, 1, ...; the other reward is key 1
		Hashtable[] rewards = { t.vSelectObject, t.vNSelectObject, t.vOtherObject };
		for (int i = 0; i < rewards.length; i++) {
			for (int k = 0; rewards[i] != null && k <= rewards[i].size(); k++) {
				PackageObject po = (PackageObject) rewards[i].get(new Integer(k));
				if (po != null) {
					v.addElement(po.strName);
				}
			}
		}
		return screenRows(v);
	}
	/** Cell size of the grids of an NPC shop or storage. */
	private static final int NPC_CELL = 24;
	/** NPC input shown: the option slot it belongs to and its kind (Macro.NPC_TYPE_*; 0 a quantity). */
	private byte bytNpcDialogSlot;
	private byte bytNpcDialogType;
	/** Steps of the two panels of an NPC shop (2 shop, 3 own pack) or storage (10, own 21-25); 0 = no panel. */
	private byte bytNpcBarStep;
	private byte bytNpcOwnStep;

	/** List state (HandleUI group) of an NPC menu; 0 for a menu whose options are its rows. */
	private static byte npcState(MenuObject menu) {
		switch (menu.bytType) {
		case Macro.NPC_SKILL_DATA:
			return Macro.MENU_NPC_SKILL;
		case Macro.NPC_SKILL_CZ_DATA:
			return Macro.MENU_NPC_CZ_SKILL;
		case Macro.NPC_POST_DATA:
			return Macro.MENU_NPC_POST;
		case Macro.NPC_EXCHANFE_DATA:
			return Macro.MENU_EXCHANGE;
		case Macro.NPC_TYPE_TASK:
			return Macro.MENU_TASKOPERATE;
		case Macro.NPC_TYPE_SELECT:
			// a select menu of the post office (step NPC_TYPE_MAIL_GOOD): the NPC send-mail options
			return menu.bytStep == Macro.NPC_TYPE_MAIL_GOOD ? Macro.NPC_TYPE_MAIL_GOOD : 0;
		case Macro.NPC_PACKAGE_DATA:
			if (menu.bytStep == Macro.NPC_BUSINESS_SELL) {
				return Macro.MENU_PROP_BUSINESS;
			}
			return isStorageStep(menu.bytStep) ? Macro.MENU_PROP_STORAGE : 0;
		case 0:
			// the shop panel (step 2) sets no type
			return menu.bytStep == Macro.NPC_BUSINESS_BUY ? Macro.MENU_PROP_BUSINESS : 0;
		}
		return 0;
	}

	private static boolean isStorageStep(byte step) {
		return step == Macro.NPC_STORAGE_TIQU
				|| (step >= Macro.NPC_STORAGE_EQUIP_INPUT && step <= Macro.NPC_STORAGE_TREASURE_INPUT);
	}

	/**
	 * An NPC shop (step 2 the shop goods, 3 the own pack) or storage (10 the stored items, 21-25
	 * the own pack): the shop or storage panel above the own pack; the panel of the menu's step is
	 * in use (Macro.NPC_STEP_SELECT), its grid sized by the box count the menu brought.
	 */
	private void initNpcPackage(MenuObject menu) {
		Param p = Param.getInstance();
		int w = Macro.SCREEN_WIDTH;
		int fh = Macro.font.getHeight() + 4;
		int cols = (w - 10) / NPC_CELL;
		int rows = Math.max(1, ((Macro.SCREEN_HEIGHT - fh * 3) / 2 - fh) / NPC_CELL);
		int barY = fh + 6;
		int ownY = barY + fh + rows * NPC_CELL + 4;
		if (p.npcShopBarPackage == null) {
			p.npcShopBarPackage = new PackageBox(5, barY + fh, cols, rows, NPC_CELL, NPC_CELL, 0);
		}
		p.npcShopBarPackage.packageY = barY + fh;
		bagBox().packageY = ownY + fh;
		byte step = menu.bytStep;
		bytNpcBarStep = bytMenuState == Macro.MENU_PROP_BUSINESS ? Macro.NPC_BUSINESS_BUY : Macro.NPC_STORAGE_TIQU;
		bytNpcOwnStep = step == bytNpcBarStep ? 0 : step;
		if (step == Macro.NPC_BUSINESS_BUY) {
			p.npcShopBarPackage.reset(p.packageBoxMaxNum);
			p.npcShopBarTabStyle.initTabStyle((short) 5, (short) barY, (short) (w - 10), (short) fh, p.npcShopBarTabArray,
					(byte) Pram.ALIGN_CENTER, 0xA7002A, 0);
		} else if (step == Macro.NPC_STORAGE_TIQU) {
			p.npcShopBarPackage.reset(p.hNpcStorageBoxMaxNum);
		} else {
			tabStyleInstance.initTabStyle((short) 5, (short) ownY, (short) (w - 10), (short) fh, p.npcShopOursTabArray,
					(byte) Pram.ALIGN_CENTER, 0xA7002A, 0);
			resetOwnPanel();
		}
	}

	/** The own pack grid, sized for the tab shown. */
	private void resetOwnPanel() {
		Param p = Param.getInstance();
		byte[] counts = p.npcShopOursNumPack;
		int tab = tabStyleInstance.getTabCurrentIndex();
		p.personalPackage.reset(counts != null && tab < counts.length && counts[tab] > 0 ? counts[tab] : p.packageBoxMaxNum);
	}

	/** Items of a panel: the shop tab shown, the storage, or the own pack tab shown. */
	private Hashtable npcPanelTable(byte step) {
		Param p = Param.getInstance();
		if (step == Macro.NPC_BUSINESS_BUY) {
			return p.hNpcBarPackTable == null ? null
					: (Hashtable) p.hNpcBarPackTable.get(new Integer(p.npcShopBarTabStyle.getTabCurrentIndex()));
		} else if (step == Macro.NPC_STORAGE_TIQU) {
			return p.hNpcStorage;
		}
		String[] tabs = p.npcShopOursTabArray;
		int tab = tabStyleInstance.getTabCurrentIndex();
		if (tabs == null || tab >= tabs.length || tabs[tab] == null || p.hNpcOursPackTable == null) {
			return null;
		}
		return (Hashtable) p.hNpcOursPackTable.get(tabs[tab]);
	}

	/** The item in the selected cell of the panel in use; null for an empty cell. */
	private PackageObject npcPanelItem() {
		Param p = Param.getInstance();
		boolean bar = Macro.NPC_STEP_SELECT == bytNpcBarStep;
		Hashtable t = npcPanelTable(Macro.NPC_STEP_SELECT);
		PackageBox box = bar ? p.npcShopBarPackage : p.personalPackage;
		return t == null ? null : (PackageObject) t.get(new Integer(box.getCellBoxIndex()));
	}

	/** Id of the NPC menu whose panel is in use; id when none is. */
	public int npcPanelMenuId(int id) {
		MenuObject m = npcPanelMenu();
		return m == null ? id : m.intOptionId;
	}

	/** The NPC menu whose panel is in use (its step is Macro.NPC_STEP_SELECT); null when none is. */
	private MenuObject npcPanelMenu() {
		Vector v = Param.getInstance().vMenuMemory;
		for (int i = v == null ? -1 : v.size() - 1; i >= 0; i--) {
			MenuObject m = (MenuObject) v.elementAt(i);
			if (m.bytStep == Macro.NPC_STEP_SELECT) {
				return m;
			}
		}
		return null;
	}

	/** Keys of an NPC shop or storage: arrows move in the panel in use, * shows its next tab, # uses the other panel. */
	private boolean logicNpcPackage(int key) {
		Param p = Param.getInstance();
		boolean bar = Macro.NPC_STEP_SELECT == bytNpcBarStep;
		if ((key & (Macro.KEY_UP | Macro.KEY_DOWN | Macro.KEY_LEFT | Macro.KEY_RIGHT)) != 0) {
			(bar ? p.npcShopBarPackage : p.personalPackage).keyMove(key);
		} else if ((key & Macro.KEY_STAR) != 0) {
			if (bar) {
				p.npcShopBarTabStyle.getTabCurrentKeyRight();
			} else {
				tabStyleInstance.getTabCurrentKeyRight();
				resetOwnPanel();
			}
		} else if ((key & Macro.KEY_POUND) != 0) {
			byte other = bar ? bytNpcOwnStep : bytNpcBarStep;
			if (other != 0) {
				Macro.NPC_STEP_SELECT = other;
			}
		} else {
			return false;
		}
		return true;
	}

	/** The panels of an NPC shop or storage; the one in use is framed. */
	private void paintNpcPackage(Graphics g) {
		Param p = Param.getInstance();
		PackageBox[] boxes = { p.npcShopBarPackage, p.personalPackage };
		byte[] steps = { bytNpcBarStep, bytNpcOwnStep };
		for (int i = 0; i < 2; i++) {
			if (steps[i] == 0) {
				continue;
			}
			if (steps[i] == Macro.NPC_BUSINESS_BUY) {
				p.npcShopBarTabStyle.drawTabStyle();
			} else if (i == 1) {
				tabStyleInstance.drawTabStyle();
			}
			boxes[i].draw(npcPanelTable(steps[i]));
			if (steps[i] == Macro.NPC_STEP_SELECT) {
				g.setColor(0xA7002A);
				g.drawRect(boxes[i].packageX - 2, boxes[i].packageY - 2, boxes[i].getShowW() + 3, boxes[i].getShowH() + 3);
			}
		}
	}

	/**
	 * OK on an NPC menu: an option menu sends the row chosen (NetSend.sendNpcMoveOption answers
	 * the menu's type); a list or a shop/storage panel opens the options the NPC sent for the row.
	 */
	private void openNpcOptions() {
		if (npcState(npcMenu) == 0) {
			if (!ifVectorNull()) {
				NetSend.getInstance().sendNpcMoveOption(shtOneMenuMove, shtOneMenuRoll, 0);
			}
			return;
		}
		String[] options = strOneMenuOption;
		if (bytMenuState == Macro.MENU_PROP_BUSINESS || bytMenuState == Macro.MENU_PROP_STORAGE) {
			PackageObject o = npcPanelItem();
			if (o == null) {
				return;
			}
			// each panel has the options its own menu brought (the shop's buy, the own pack's sale)
			MenuObject panel = npcPanelMenu();
			if (panel != null) {
				options = panel.strOption;
			}
			// the most a quantity prompt offers: what the gold buys of a shop item, else the count held
			if (Macro.NPC_STEP_SELECT == Macro.NPC_BUSINESS_BUY) {
				intMaxNum = o.intPrice > 0 ? ORPMe.Gold / o.intPrice : 0;
			} else {
				intMaxNum = o.shtPOnum;
			}
		} else if (ifVectorNull()) {
			return;
		}
		if (options == null || options.length == 0) {
			return;
		}
		GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE);
		HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE, bytMenuState, options);
		HandleUI.getInstance().setTwoMenu(options);
	}

	/**
	 * Back on an NPC menu: the option menu before it in Param.vMenuMemory (a list before it is left
	 * too: Param holds only the list that came last), or the game screen when there is none.
	 */
	private void npcBack() {
		Vector v = Param.getInstance().vMenuMemory;
		if (v != null && !v.isEmpty()) {
			v.removeElementAt(v.size() - 1);
			while (!v.isEmpty() && npcState((MenuObject) v.lastElement()) != 0) {
				v.removeElementAt(v.size() - 1);
			}
		}
		if (v != null && !v.isEmpty()) {
			setNpcMenu((MenuObject) v.lastElement());
		} else {
			GameControl.getInstance().delUIbase(bytDelState);
		}
	}

	/**
	 * An input menu: yes/no, number or text (sendNpcMoveOption asks it and takes it off the menu
	 * memory), or the fields of NPC_TYPE_INPUT, asked here the same way.
	 */
	private void showNpcInput(MenuObject menu) {
		if (npcMenu != null && npcState(npcMenu) == 0) {
			// the option menu shown stays on the row chosen on it
			shtOneMenuMove = npcMenu.bytMove;
			shtOneMenuRoll = npcMenu.bytRoll;
		}
		if (menu.bytType != Macro.NPC_TYPE_INPUT) {
			NetSend.getInstance().sendNpcMoveOption((short) 0, (short) 0, 0);
			return;
		}
		Param.getInstance().vMenuMemory.removeElement(menu);
		intTempOptionId = menu.intOptionId;
		bytTempStep = menu.bytStep;
		blnIsTemp = true;
		bytNpcDialogSlot = 0;
		bytNpcDialogType = Macro.NPC_TYPE_INPUT;
		int[] max = new int[menu.strInfoArray.length];
		for (int i = 0; i < max.length; i++) {
			max[i] = menu.intMaxArray[i];
		}
		FormDes.getInstance().setNpcInput(menu.strInfo, menu.strInfoArray, max);
	}

	/**
	 * An NPC input (NetSend.sendNpcMoveOption): yes/no and numbers in DialogUI, texts in FormDes.
	 * An input menu (blnIsTemp) has its bounds in the temporaries, a pop-up of the option chosen
	 * in its sub-menu. The answer comes back to answerNpcDialog.
	 */
	public void showNpcDialog(String text, int colour, byte slot, byte type, int extra) {
		bytNpcDialogSlot = slot;
		bytNpcDialogType = type;
		int min = intTempInputMin;
		int max = intTempInputMax;
		if (!blnIsTemp) {
			Param p = Param.getInstance();
			MenuObject sub = ((MenuObject) p.vMenuMemory.lastElement()).vNextMenu[slot][p.bytPopRectStep];
			min = sub.intMin;
			max = sub.intMax;
		}
		if (type == Macro.NPC_TYPE_NPC_INPUT) {
			FormDes.getInstance().setNpcInput(text, new String[] { "" }, new int[] { max });
			return;
		}
		GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
		if (type == Macro.NPC_TYPE_NUMBER) {
			DialogUI.getInstance().setTwoNumber(text, max, min, slot, Macro.MENU_NPC_DIALOG);
		} else {
			DialogUI.getInstance().setDialog(slot, Macro.MENU_NPC_DIALOG, text, (byte) 2);
		}
	}

	/**
	 * The answer of an NPC input. A quantity goes with the option chosen on a shop or storage
	 * panel; an input menu (blnIsTemp) is answered with its id and step (yes/no, a number, or the
	 * texts); a pop-up of the option chosen goes on to the option's next pop-up or request.
	 * Cancel ends the pop-ups of the option.
	 */
	public void answerNpcDialog(boolean yes, int number, String[] texts) {
		Param p = Param.getInstance();
		if (!yes || p.oSelectNpc == null) {
			p.bytPopRectStep = 0;
			blnIsTemp = false;
			return;
		}
		NetSend ns = NetSend.getInstance();
		int npc = p.oSelectNpc.intUserId;
		DCanvas.getInstance().setNetLoad(true);
		if (bytNpcDialogType == 0) {
			ns.sendNpcMoveOption(p.bytHandleMove, (short) 0, number);
		} else if (blnIsTemp) {
			blnIsTemp = false;
			if (bytNpcDialogType == Macro.NPC_TYPE_YN) {
				ns.sendNpcIsOption(npc, bytTempStep, intTempOptionId, bytNpcDialogSlot);
			} else if (bytNpcDialogType == Macro.NPC_TYPE_NUMBER) {
				ns.sendNpcOption(npc, bytTempStep, intTempOptionId, bytNpcDialogSlot, number);
			} else {
				ns.sendNpcRecvActive(npc, bytTempStep, intTempOptionId, texts);
			}
		} else {
			ns.sendNpcMoveOption(bytNpcDialogSlot, (short) 0, bytNpcDialogType == Macro.NPC_TYPE_NUMBER ? number : p.intNpcNum);
		}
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

	/** State of the list shown (Macro.MENU_LIST for a tree list). */
	public byte getMenuState() {
		return bytMenuState;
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

	/** Package tabs (states 36-39) in tab order, and their names. */
	private static final byte[] BAG_TABS = { Macro.MENU_PROP_LEECHDOM, Macro.MENU_PROP_STUFF, Macro.MENU_PROP_TASKPROP,
			Macro.MENU_PROP_PECULIAR };
	private static final String[] BAG_TAB_NAMES = { Pram.STR_TAG_POTION, Pram.STR_TAG_DATA, Pram.STR_TAG_SPE, Pram.STR_TAG_PET };
	/** keyAnswer state 10 options on a bag item (bytMoveType 1) and on an equipped item. */
	private static final String[] OPTIONS_EQUIP_BAG = { "Xem thuộc tính", "Trang bị", "Vứt vật phẩm", "Điều hòa", "Nâng cấp ba lô",
			"Thêm mục", "Đục lỗ", "Khảm đá", "Tháo đá" };
	private static final String[] OPTIONS_EQUIPPED = { "Xem thuộc tính", "Unload", "Thêm mục" };
	/** keyAnswer state 33 options on a pet (summon, recall and put away are all offered, as keyAnswer reads them). */
	private static final String[] OPTIONS_PET = { "Thuộc tính thú cưng", "Vật nuôi", "Kỹ năng thú cưng", "Triệu tập thú cưng",
			"Truy xuất vật nuôi", "Sửa đổi tên", "Thả thú cưng", "Bán hàng hóa", "Cài đặt bán", "Điểm tiến hóa điểm", "Tiến độ",
			"Vật nuôi cất đi", "Chiến đấu thú cưng" };
	/** The pet options; after the sale keyAnswer 33 gives the pet that follows the role a task, so the sale is offered only while one follows. */
	private static String[] petOptions() {
		return ORPMe.ME.playerFollowPet != null ? OPTIONS_PET : without(OPTIONS_PET, "Bán hàng hóa");
	}

	/** The options less the one with this label. */
	private static String[] without(String[] options, String label) {
		Vector v = new Vector();
		for (int i = 0; i < options.length; i++) {
			if (!options[i].equals(label)) {
				v.addElement(options[i]);
			}
		}
		String[] rest = new String[v.size()];
		v.copyInto(rest);
		return rest;
	}
	/**
	 * Rows of the pet sale setting (state MENU_PROP_PET_SET): the code names none; the goods kinds
	 * of the bag tabs are offered, the chosen row goes out one-based (sendPetHandle_Set).
	 */
	private static final String[] PET_SALE_ROWS = { Pram.STR_TAG_EQUIP, Pram.STR_TAG_POTION, Pram.STR_TAG_DATA };
	/** Equipped slots (rView) drawn per row. */
	private static final int EQUIP_COLS = 8;

	/** States shown as a bag: the equipment page (10), the package tabs (36-39), another player's equipment (-6). */
	private static boolean isBagState(byte state) {
		return state == 10 || state == Macro.MENU_PROP || state == Macro.MENU_PROP_PACK
				|| (state >= Macro.MENU_PROP_LEECHDOM && state <= Macro.MENU_PROP_PECULIAR);
	}

	/** Bag states that show equipped slots above the bag: the equipment page, another player's equipment, the pet equipment (58). */
	private boolean hasWornSlots() {
		return bytMenuState == 10 || bytMenuState == Macro.MENU_PROP || bytMenuState == Macro.MENU_PROP_PACK;
	}

	/** The equipped items shown: another player's, the selected pet's (58), or the own. */
	private Hashtable wornTable() {
		Param p = Param.getInstance();
		return bytMenuState == Macro.MENU_PROP ? p.hOtherPackageEquip : bytMenuState == Macro.MENU_PROP_PACK ? p.hPetPackEquip : p.hPackageEquip;
	}

	/** The selection is on equipped items: another player's equipment, or the equipment page with bytMoveType not 1. */
	private boolean isEquippedFocus() {
		return bytMenuState == Macro.MENU_PROP || ((bytMenuState == 10 || bytMenuState == Macro.MENU_PROP_PACK) && bytMoveType != 1);
	}

	private static int bagCell() {
		return Math.min(24, (Macro.SCREEN_WIDTH - 10) / EQUIP_COLS);
	}

	/** Top of the bag grid: under the title and the tabs, or under the equipped slots. */
	private int bagTop() {
		int y = Macro.font.getHeight() + 10;
		if (hasWornSlots()) {
			return y + 2 * bagCell() + 4;
		}
		return y + Macro.font.getHeight() + 8;
	}

	/** A bag screen opens: its grid (Param.personalPackage), the bag side selected, the tab of the state. */
	private void initBag(byte state) {
		bagBox().packageY = bagTop();
		bytMoveType = 1;
		for (int i = 0; i < BAG_TABS.length; i++) {
			if (BAG_TABS[i] == state) {
				tabStyleInstance.initTabStyle((short) 2, (short) (Macro.font.getHeight() + 8), (short) (Macro.SCREEN_WIDTH - 4),
						(short) (Macro.font.getHeight() + 4), BAG_TAB_NAMES, (byte) Pram.ALIGN_CENTER, 0xA7002A, i);
			}
		}
	}

	/** A bag list arrived for the bag shown (or the bag is emptied before one is asked for): its items by slot and its slots. */
	public void setBag(Hashtable items, byte max) {
		Param p = Param.getInstance();
		p.hPackage = items;
		p.packageBoxMaxNum = max;
		p.personalPackage.reset(max);
	}

	/** The item selected on a bag screen, null on an empty cell. */
	private PackageObject selectedBagItem() {
		Param p = Param.getInstance();
		Hashtable t = p.hPackage;
		int slot;
		if (isEquippedFocus()) {
			t = wornTable();
			slot = rView.getViewCurrentIndex();
		} else {
			slot = p.personalPackage.getCellBoxIndex();
		}
		return t == null ? null : (PackageObject) t.get(new Integer(slot));
	}

	/**
	 * Keys of a bag screen: * and # change the package tab (36-39) or, on the equipment page, go
	 * between the bag and the equipped items; the arrows move the selection. False for other keys.
	 */
	private boolean logicBag(int key) {
		if ((key & (Macro.KEY_STAR | Macro.KEY_POUND)) != 0) {
			if (bytMenuState == 10 || bytMenuState == Macro.MENU_PROP_PACK) {
				bytMoveType = (byte) (bytMoveType == 1 ? 0 : 1);
			} else if (bytMenuState != Macro.MENU_PROP) {
				if ((key & Macro.KEY_STAR) != 0) {
					tabStyleInstance.getTabCurrentKeyLeft();
				} else {
					tabStyleInstance.getTabCurrentKeyRight();
				}
				openState(BAG_TABS[tabStyleInstance.getTabCurrentIndex()], strOneTitlestr);
			}
			return true;
		}
		int arrows = key & (Macro.KEY_UP | Macro.KEY_DOWN | Macro.KEY_LEFT | Macro.KEY_RIGHT);
		if (arrows == 0) {
			return false;
		}
		if (isEquippedFocus()) {
			if ((arrows & (Macro.KEY_UP | Macro.KEY_LEFT)) != 0) {
				rView.getViewCurrentKeyUp();
			} else {
				rView.getViewCurrentKeyDown();
			}
		} else {
			Param.getInstance().personalPackage.keyMove(arrows);
		}
		return true;
	}

	/** Drop confirmed (DialogUI 122-126): the selected bag item goes with its bag's drop request. */
	public void dropBagItem(byte dialogId) {
		Param p = Param.getInstance();
		byte slot = p.personalPackage.getCellBoxIndex();
		PackageObject o = p.hPackage == null ? null : (PackageObject) p.hPackage.get(new Integer(slot));
		if (o == null) {
			return;
		}
		NetSend ns = NetSend.getInstance();
		DCanvas.getInstance().setNetLoad(true);
		switch (dialogId) {
		case Macro.EVENT_ROLE_EQUIP_DICE:
			ns.sendFrameEquip((byte) 3, slot, o.intId);
			break;
		case Macro.EVENT_ROLE_LEECHDOM_DICE:
			ns.sendFrameLeechdom((byte) 3, slot, o.intId);
			break;
		case Macro.EVENT_ROLE_STUFF_DICE:
			// mode 3 is the materials' tidy (keyAnswer 37)
			ns.sendFrameStuff((byte) 2, slot, o.intId);
			break;
		case Macro.EVENT_ROLE_TASKPROP_DICE:
			ns.sendFrameTaskprop((byte) 3, slot, o.intId);
			break;
		default:
			ns.sendFramePeculiar((byte) 3, slot, o.intId, -1, (byte) 0);
			break;
		}
	}

	/** Hole confirmed (DialogUI 103): the strengthen request (mode 3) punches the next hole of the selected equipment. */
	public void punchHole() {
		Param p = Param.getInstance();
		byte slot = p.personalPackage.getCellBoxIndex();
		PackageObject o = p.hPackage == null ? null : (PackageObject) p.hPackage.get(new Integer(slot));
		if (o == null) {
			return;
		}
		byte holes = 0;
		for (int n = 0; n < o.holeDate.length; n++) {
			if (o.holeDate[n] != 0) {
				holes++;
			}
		}
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendStrengthen(slot, (byte) 3, o.intId, holes);
	}

	/** Row of the gem screen to remove the gem of a hole: "Lỗ" and the hole's number. */
	private static final String GEM_HOLE = "Lỗ ";

	/**
	 * Rows of the gem screen (state 11) for the bag item of Param.EquipIndex: to inlay
	 * (StrengthenState 1) the bag's gems, its items that are neither armour nor weapon (as "Trang
	 * bị" tells them); to remove (2) the item's punched holes, which are punched in order.
	 */
	private static Vector gemRows(Param p) {
		Vector v = new Vector();
		if (StrengthenState == 1) {
			for (int slot = 0; slot < p.packageBoxMaxNum; slot++) {
				PackageObject o = (PackageObject) p.hPackage.get(new Integer(slot));
				if (o != null && o.byteEquipPart <= 0 && o.byteEquipType < 10) {
					v.addElement(o);
				}
			}
		} else {
			byte[] holes = ((PackageObject) p.hPackage.get(new Integer(p.EquipIndex))).holeDate;
			for (int k = 0; k < holes.length && holes[k] != 0; k++) {
				v.addElement(GEM_HOLE + (k + 1));
			}
		}
		return v;
	}

	/**
	 * A gem chosen on the gem screen: the bag is shown again, where the item the answer brings
	 * shows; the strengthen request carries the gem's id and slot (inlay) or the hole (remove).
	 */
	private void chooseGem() {
		int row = getOneMove();
		Object gem = vRows.elementAt(row);
		setState((byte) 10, strBagTitle);
		DCanvas.getInstance().setNetLoad(true);
		if (gem instanceof PackageObject) {
			PackageObject o = (PackageObject) gem;
			NetSend.getInstance().sendStrengthen(Param.getInstance().EquipIndex, StrengthenState, o.intId, (byte) o.intPOindex);
		} else {
			NetSend.getInstance().sendStrengthen(Param.getInstance().EquipIndex, StrengthenState, 0, (byte) row);
		}
	}

	/** Bag upgrade confirmed (setTwoRect on bag state 10, 36, 37 or 39): the bag's update request. */
	public void upgradeBag(byte state) {
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendUpdatePacket(state, (byte) 1);
	}

	/** The equipped slots (equipment page, another player's equipment) or the tabs, the bag grid, and the selected item. */
	private void paintBag(Graphics g) {
		Param p = Param.getInstance();
		int fh = Macro.font.getHeight() + 4;
		int cell = bagCell();
		if (hasWornSlots()) {
			Hashtable worn = wornTable();
			for (int i = 0; i < 2 * EQUIP_COLS; i++) {
				int x = 5 + (i % EQUIP_COLS) * cell;
				int y = fh + 6 + (i / EQUIP_COLS) * cell;
				g.setColor(isEquippedFocus() && i == rView.getViewCurrentIndex() ? 0xFFA429 : 0xC8B478);
				g.fillRect(x + 1, y + 1, cell - 2, cell - 2);
				PackageObject o = worn == null ? null : (PackageObject) worn.get(new Integer(i));
				if (o != null && o.strName != null && o.strName.length() > 0) {
					g.setColor(o.intColor == 0xFFFFFF ? 0 : o.intColor);
					g.drawString(o.strName.substring(0, 1), x + cell / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
				}
			}
		} else {
			tabStyleInstance.drawTabStyle();
		}
		if (bytMenuState != Macro.MENU_PROP) {
			p.personalPackage.draw(p.hPackage);
		}
		PackageObject o = selectedBagItem();
		int y = Macro.SCREEN_HEIGHT - 2 * fh - 6;
		g.setColor(0x000000);
		if (o != null) {
			g.drawString(o.strName + (o.shtPOnum > 1 ? " x" + o.shtPOnum : ""), 6, y, Graphics.TOP | Graphics.LEFT);
		}
		if (bytMenuState != Macro.MENU_PROP) {
			String use = (p.hPackage == null ? 0 : p.hPackage.size()) + "/" + p.packageBoxMaxNum;
			g.drawString(use, Macro.SCREEN_WIDTH - 6, y, Graphics.TOP | Graphics.RIGHT);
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

	/**
	 * The text of the quest viewed from the quest log arrived (Param.vInfoContent), in rows that fit
	 * the screen; one at a time, as its lines come on the net thread while the view opens.
	 */
	public synchronized void setTaskInfo() {
		vRows = screenRows(Param.getInstance().vInfoContent);
	}

	/** Texts in rows that fit the screen (DrawBase.splitLines), as the area map's text. */
	private static Vector screenRows(Vector texts) {
		return DrawBase.splitLines(texts, Macro.SCREEN_WIDTH - 12, Macro.font);
	}

	/** Quest log left/right: the role's quests (0) or the quests the server finds (1). */
	private void setTaskList(byte list) {
		bytTaskList = list;
		Param.getInstance().vTaskList = null;
		setTaskType();
		DCanvas.getInstance().setNetLoad(true);
		if (list == 0) {
			NetSend.getInstance().sendTaskSendList();
		} else {
			NetSend.getInstance().sendSearchTaskList();
		}
	}

	/** Back from a quest viewed from the quest log: the log again, on the row that was viewed. */
	private void backToTaskList() {
		Param.getInstance().blnTaskType = false;
		strOneMenuOption = stateOptions(Macro.MENU_ROLELIST_TASK);
		setState(Macro.MENU_ROLELIST_TASK, strTaskTitle);
		shtOneMenuMove = bytTaskTempMove;
		shtOneMenuRoll = bytTaskTempRoll;
	}

	/** Gives up the quest selected in the quest log, once "Từ bỏ" is confirmed. */
	public void giveUpTask() {
		TaskObject t = (TaskObject) Param.getInstance().vTaskList.elementAt(getOneMove());
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendTaskList(Macro.TASK_DEL, t.intId);
	}

	/** Shows skill page 0, 1 or 2 (skillPage). */
	private void setSkillPage(byte page) {
		bytTitleMove = page;
		vRows = skillPage(page);
		clearMove();
	}

	/** The selected skill of the skill page shown, null on the book page. */
	private SkillObject selectedSkill() {
		if (bytTitleMove == 2 || ifVectorNull() || getOneMove() >= vRows.size()) {
			return null;
		}
		return (SkillObject) vRows.elementAt(getOneMove());
	}

	/** Skill upgrade view ("Nâng cấp kỹ năng"): OK asks for the upgrade, the right key closes it. */
	private void logicSkillInfo(int key) {
		if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			SkillObject so = selectedSkill();
			if (so != null) {
				DCanvas.getInstance().setNetLoad(true);
				NetSend.getInstance().sendSkillUp(1, so.intId);
			}
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0) {
			isDrawSkillinfo = false;
			setButton(Macro.BUTTON_BACK, Macro.BUTTON_OK, Macro.BUTTON_NONE);
		}
	}

	/** Shortcut key box ("Đặt phím tắt"): keys 1..6 put the selected skill on that key of the first page. */
	private void logicShortcutKey(int key) {
		for (int k = 0; k < Param.intShortcutKeysPratCount; k++) {
			if ((key & (Macro.KEY_NUM1 << k)) != 0) {
				SkillObject so = bytMenuState == Macro.MENU_SKILL ? selectedSkill() : null;
				if (so != null) {
					DCanvas.getInstance().setNetLoad(true);
					NetSend.getInstance().sendShortcutKeys((byte) k, so.intId, (byte) 1);
				} else if (isBagState(bytMenuState) && selectedBagItem() != null) {
					// a bag item goes on the key as type 2 (ORPMe.doUseKey)
					DCanvas.getInstance().setNetLoad(true);
					NetSend.getInstance().sendShortcutKeys((byte) k, selectedBagItem().intId, (byte) 2);
				}
				twodialog = null;
				return;
			}
		}
		if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT | Macro.KEY_SOFT_RIGHT)) != 0) {
			twodialog = null;
		}
	}

	/** The system settings: each switch of Pram.STR_SET_SWITCH with its saved value (open/closed). */
	public void setSettingList() {
		String[] names = GuardedAccessors2.getSetSwitch();
		String[] values = GuardedAccessors2.getOptionOpenAndClose();
		vRows = new Vector();
		for (int i = 0; i < names.length; i++) {
			vRows.addElement(names[i] + ": " + values[Rms.getSet(i) == 1 ? 0 : 1]);
		}
	}

	/**
	 * Key settings: each function of Pram.SystemKeyID with its key (Param.bytsSystemKey, the
	 * system defaults until one is changed).
	 */
	private static Vector systemKeyRows() {
		Param p = Param.getInstance();
		if (p.bytsSystemKey == null) {
			p.bytsSystemKey = defaultSystemKeys();
		}
		Vector rows = new Vector();
		for (int i = 0; i < Pram.SystemKeyID.length; i++) {
			byte k = p.bytsSystemKey[i];
			rows.addElement(Pram.SystemKeyName[i] + ": " + (k < 0 ? "-" : k == 10 ? "*" : k == 11 ? "#" : String.valueOf(k)));
		}
		return rows;
	}

	/** The system key positions: the moves on 2, 4, 6 and 8, no key for the other functions. */
	static byte[] defaultSystemKeys() {
		byte[] keys = new byte[Pram.SystemKeyID.length];
		for (int i = 0; i < keys.length; i++) {
			switch (Pram.SystemKeyID[i]) {
			case Pram.KEYFUNCTION_MOVEUP:
				keys[i] = 2;
				break;
			case Pram.KEYFUNCTION_MOVELEFT:
				keys[i] = 4;
				break;
			case Pram.KEYFUNCTION_MOVERIGHT:
				keys[i] = 6;
				break;
			case Pram.KEYFUNCTION_MOVEDOWN:
				keys[i] = 8;
				break;
			default:
				keys[i] = -1;
				break;
			}
		}
		return keys;
	}

	/** "Thay đổi khóa": the key pressed (0-9, 10 '*', 11 '#') becomes the selected function's; the keys are sent. */
	public void setSystemKey(byte key) {
		Param.getInstance().bytsSystemKey[getOneMove()] = key;
		sendSystemKeys();
	}

	/** "Khôi phục mặc định" confirmed: the system key positions again; the keys are sent. */
	public void restoreSystemKeys() {
		Param.getInstance().bytsSystemKey = defaultSystemKeys();
		sendSystemKeys();
	}

	private void sendSystemKeys() {
		NetSend.getInstance().sendMoveShortcutKeys(Param.getInstance().bytsSystemKey);
		vRows = systemKeyRows();
	}

	/** Switches the selected setting and saves all settings in the record store. */
	private void switchSetting() {
		switchSetting(getOneMove());
		setSettingList();
	}

	/** Switches the setting of this row of Pram.STR_SET_SWITCH and saves all settings in the record store. */
	static void switchSetting(int row) {
		byte[] set = new byte[7];
		for (int i = 0; i < set.length; i++) {
			set[i] = Rms.getSet(i);
		}
		set[row] = (byte) (1 - set[row]);
		GuardedAccessors2.saveSet(set[0], set[1], set[2], set[3], set[4], set[5], set[6]);
	}

	public void setPetList() {
		vRows = new Vector();
		Hashtable pets = ORPMe.ME == null ? null : ORPMe.ME.hPackagePet;
		if (pets != null) {
			// in slot order: the own pets are kept from slot 8 up (readMeData)
			for (int slot = 8; slot < 8 + pets.size(); slot++) {
				Object pet = pets.get(new Integer(slot));
				if (pet != null) {
					vRows.addElement(pet);
				}
			}
		}
		clearMove();
	}

	/** The sale setting rows, the one set (Param.bytPetSaleType, one-based) marked. */
	private void setPetSaleList() {
		vRows = new Vector();
		for (int i = 0; i < PET_SALE_ROWS.length; i++) {
			vRows.addElement((Param.getInstance().bytPetSaleType == i + 1 ? "* " : "") + PET_SALE_ROWS[i]);
		}
	}

	/** True on the pages the pet list (33) opens: properties, equipment, sale setting. */
	private boolean isPetPage() {
		return (bytMenuState == Macro.PET_PROP_VALUE && Macro.PET_PROP_CHANGE == Macro.PET_PROP_VALUE)
				|| bytMenuState == Macro.MENU_PROP_PACK || bytMenuState == Macro.MENU_PROP_PET_SET;
	}

	/** Back from a pet page to the pet list; from the sale setting at the row it was opened on. */
	private void backToPets() {
		boolean fromSale = bytMenuState == Macro.MENU_PROP_PET_SET;
		openState(Macro.MENU_PROP_PET_PACKAGE, Pram.INGAME_MAINMENU_PET);
		if (fromSale) {
			shtOneMenuMove = bytTaskTempMove;
			shtOneMenuRoll = bytTaskTempRoll;
		}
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
		setSkillPage(title);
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
			NetSend.getInstance().sendShop_Buy(o.intId, (byte) Param.getInstance().intMallNum);
		}
	}

	/** Buys one of the item selected on the shop panel, or sells one of the own pack (HandleUI state -39). */
	public void shopNPC() {
		NetSend.getInstance().sendNpcMoveOption(Param.getInstance().bytHandleMove, (short) 0, 1);
	}

	public void setBackOff() {
		GameControl.getInstance().delUIbase(Macro.GAMESTATE_MENU);
	}

	public void setPersonalShopPackageMessage() {
		personalShopState = 0;
		personalShopSellPackage.reset(Param.getInstance().bytShopBag);
	}

	// ---------------------------------------------------------------- stall and mall grids

	/** Count of a stack being put on the own stall, kept for its price (bytPopRectStep 0, then 2). */
	private int intShelfCount;

	/** The bag grid (Param.personalPackage), made with the bag screens' cells when no screen made it yet. */
	public static PackageBox bagBox() {
		Param p = Param.getInstance();
		if (p.personalPackage == null) {
			int cell = bagCell();
			int cols = (Macro.SCREEN_WIDTH - 10) / cell;
			int rows = Math.max(1, (Macro.SCREEN_HEIGHT / 2 - 2 * (Macro.font.getHeight() + 4)) / cell);
			p.personalPackage = new PackageBox(5, 0, cols, rows, cell, cell, p.bytAccouterBag);
		}
		return p.personalPackage;
	}

	/** The own stall (state -35) and another player's (-72) show the stall grid, the mall (-11) its tab's grid. */
	private boolean isGridState() {
		return npcMenu == null && (bytMenuState == Macro.MENU_SHOP_LIST || bytMenuState == Macro.MENU_SHOP_OTHER_LIST
				|| bytMenuState == Macro.MENU_SHANGCHENG_PROP);
	}

	/**
	 * The own stall opens: its name defaults to "" (sendAddShopProp then names it after the
	 * role), the stall grid is selected; the stall's goods and the equipment bag (trade tab 0)
	 * are asked for.
	 */
	private void openStall() {
		if (ORPMe.ME.strStallInfo == null) {
			ORPMe.ME.strStallInfo = "";
		}
		setPersonalShopPackageMessage();
		bagBox().reset(Param.getInstance().bytAccouterBag);
		DCanvas.getInstance().setNetLoad(true);
		NetSend ns = NetSend.getInstance();
		ns.sendShop_OpenBag((byte) 0);
		ns.sendFrameEquip((byte) 1, 0, 0);
	}

	/** The mall lists arrived (TradeParse): the tabs of Param.MALL_TAB_LIST, the first one shown. */
	public void setMallTabs() {
		int fh = Macro.font.getHeight() + 4;
		tabStyleInstance.initTabStyle((short) 5, (short) (fh + 6), (short) (Macro.SCREEN_WIDTH - 10), (short) fh, Param.MALL_TAB_LIST,
				(byte) Pram.ALIGN_CENTER, 0xA7002A, 0);
		bagBox().reset(Param.getInstance().bytShopBag);
	}

	/** Goods of the mall tab shown. */
	private Hashtable mallTable() {
		Hashtable mall = Param.getInstance().hMallPackage;
		return mall == null ? null : (Hashtable) mall.get(new Integer(tabStyleInstance.getTabCurrentIndex()));
	}

	/** The grid in use: the bag (mall cells, or the bag side of the own stall) or the stall. */
	private PackageBox gridBox() {
		return bytMenuState == Macro.MENU_SHANGCHENG_PROP || personalShopState == 2 ? bagBox() : personalShopSellPackage;
	}

	/** Item in the selected cell of a table, null on an empty cell. */
	private static PackageObject cellItem(Hashtable t, PackageBox box) {
		return t == null ? null : (PackageObject) t.get(new Integer(box.getCellBoxIndex()));
	}

	/** Keys of the grid states: arrows move, # shows the next mall tab or goes between stall and bag, OK opens the options. */
	private void logicGrid(int key) {
		if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT | Macro.KEY_NUM1)) != 0) {
			String[] options = gridOptions();
			if (options.length > 0) {
				GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE);
				HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE, bytMenuState, options);
				HandleUI.getInstance().setTwoMenu(options);
			}
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0) {
			if (!vMenuPath.isEmpty()) {
				menuBack();
			} else {
				GameControl.getInstance().delUIbase(bytDelState);
			}
		} else if ((key & Macro.KEY_POUND) != 0) {
			if (bytMenuState == Macro.MENU_SHANGCHENG_PROP) {
				tabStyleInstance.getTabCurrentKeyRight();
				bagBox().reset(Param.getInstance().bytShopBag);
			} else if (bytMenuState == Macro.MENU_SHOP_LIST) {
				personalShopState = (byte) (personalShopState == 0 ? 2 : 0);
			}
		} else {
			gridBox().keyMove(key);
		}
	}

	/**
	 * Options on the selected cell (keyAnswer labels): mall goods are bought one or many; the
	 * goods of another player's stall bought or viewed; on the own stall a slot is viewed,
	 * repriced or taken back, a bag item viewed or put on the stall, and the stall opened,
	 * closed or renamed from any cell.
	 */
	private String[] gridOptions() {
		Param p = Param.getInstance();
		Vector v = new Vector();
		if (bytMenuState == Macro.MENU_SHANGCHENG_PROP) {
			if (cellItem(mallTable(), bagBox()) != null) {
				v.addElement("Mua một đĩa đơn");
				v.addElement("Mua nhiều");
			}
		} else if (bytMenuState == Macro.MENU_SHOP_OTHER_LIST) {
			if (cellItem(p.hShopPackage, personalShopSellPackage) != null) {
				v.addElement("Mua hàng");
				v.addElement("Xem thuộc tính");
			}
		} else {
			if (personalShopState == 0 && cellItem(p.hShopPackage, personalShopSellPackage) != null) {
				v.addElement("Xem thuộc tính");
				v.addElement("Thay đổi giá");
				v.addElement("Thu hồi hàng hóa");
			} else if (personalShopState == 2 && cellItem(p.hPackage, bagBox()) != null) {
				v.addElement("Xem thuộc tính");
				v.addElement("Kệ hàng");
			}
			v.addElement("Mở cửa hàng");
			v.addElement("Đóng cửa hàng");
			v.addElement("Thay đổi tên cửa hàng");
		}
		String[] options = new String[v.size()];
		v.copyInto(options);
		return options;
	}

	/** A number confirmed in the number input (DialogUI) asked on this menu's list. */
	public void numberAnswer(byte tag, int n) {
		Param p = Param.getInstance();
		if (bytMenuState == Macro.MENU_SHOP_LIST) {
			stallNumber(n);
		} else if (bytMenuState == Macro.MENU_SHANGCHENG_PROP) {
			// "Mua nhiều": the points must cover every item bought
			PackageObject o = cellItem(mallTable(), bagBox());
			if (o != null && n > 0) {
				p.intMallNum = n;
				if (Macro.FEE_POINT >= o.intPaiMaiPrice * n) {
					mallShop();
				} else {
					DCanvas.getInstance().addInformation("Thiếu điểm");
				}
			}
		}
	}

	/**
	 * Own stall numbers by Param.bytPopRectStep: 0 the count of a stack to put on the stall (the
	 * price is asked next), 2 the price of the bag item put on the stall (a new stall slot, kept
	 * here until the stall opens), 3 the new price of the selected stall slot.
	 */
	private void stallNumber(int n) {
		Param p = Param.getInstance();
		if (p.bytPopRectStep == 0) {
			if (n > 0) {
				intShelfCount = n;
				p.bytPopRectStep = 2;
				setTwoNumber("Nhập tổng giá của mặt hàng cần bán:", 999999999, -1, (byte) -1);
			}
		} else if (p.bytPopRectStep == 2) {
			PackageObject bagProp = cellItem(p.hPackage, bagBox());
			if (bagProp == null) {
				return;
			}
			if (p.hShopPackage == null) {
				p.hShopPackage = new Hashtable();
			}
			int cell = 0;
			while (p.hShopPackage.containsKey(new Integer(cell))) {
				cell++;
			}
			PackageObject o = bagProp.copy();
			o.intPOindex = cell;
			o.shtPOnum = (short) (bagProp.shtPOnum > 1 ? intShelfCount : 1);
			o.intPrice = n;
			// not on the server yet: sendAddShopProp sends it, "Thu hồi hàng hóa" takes it back here
			o.blnUse = true;
			p.hShopPackage.put(new Integer(cell), o);
			bytAddShopNumber++;
			setPersonalShopPackageMessage();
		} else if (p.bytPopRectStep == 3) {
			byte cell = personalShopSellPackage.getCellBoxIndex();
			PackageObject o = cellItem(p.hShopPackage, personalShopSellPackage);
			if (o == null) {
				return;
			}
			if (o.blnUse) {
				o.intPrice = n;
			} else {
				DCanvas.getInstance().setNetLoad(true);
				GuardedAccessors2.sendShopAmendMoney(NetSend.getInstance(), cell, o.intId, n);
			}
		}
	}

	/** The grids: mall tabs and goods with the points, or the stall (and, on the own stall, the bag); the grid in use is framed. */
	private void paintGrid(Graphics g, int y) {
		Param p = Param.getInstance();
		PackageBox bag = bagBox();
		PackageBox focus;
		int fh = Macro.font.getHeight() + 4;
		g.setColor(0x000000);
		if (bytMenuState == Macro.MENU_SHANGCHENG_PROP) {
			tabStyleInstance.drawTabStyle();
			bag.packageX = 5;
			bag.packageY = y + fh + 4;
			bag.draw(mallTable());
			g.setColor(0x000000);
			g.drawString(String.valueOf(Macro.FEE_POINT), Macro.SCREEN_WIDTH - 6, bag.packageY + bag.getShowH() + 2, Graphics.TOP | Graphics.RIGHT);
			focus = bag;
		} else {
			personalShopSellPackage.packageX = 5;
			personalShopSellPackage.packageY = y;
			personalShopSellPackage.draw(p.hShopPackage);
			if (bytMenuState == Macro.MENU_SHOP_LIST) {
				bag.packageX = 5;
				bag.packageY = y + personalShopSellPackage.getShowH() + 6;
				bag.draw(p.hPackage);
			}
			focus = gridBox();
		}
		g.setColor(0xA7002A);
		g.drawRect(focus.packageX - 2, focus.packageY - 2, focus.getShowW() + 3, focus.getShowH() + 3);
		PackageObject o = cellItem(bytMenuState == Macro.MENU_SHANGCHENG_PROP ? mallTable() : focus == bag ? p.hPackage : p.hShopPackage, focus);
		if (o != null) {
			g.setColor(0x000000);
			g.drawString(o.strName + " " + (focus == bag && bytMenuState != Macro.MENU_SHANGCHENG_PROP ? o.shtPOnum : o.intPrice), 6,
					Macro.SCREEN_HEIGHT - 2 * fh - 6, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void setButton(int l, int r, int t) {
		bytButtonType = new byte[] { (byte) l, (byte) r, (byte) t };
	}

	/** Ids of the items setDialogOption offers, in its order. */
	private Vector vChatLinkIds;

	/**
	 * The item links of a chat line, "<count>…F<id>[<name>]…F<id>[<name>]", offered by their names
	 * in the popup that stays open (HandleUI state MENU_TALK_LINK); seeChatLink fetches the one chosen.
	 */
	public void setDialogOption(String itemLinks) {
		Vector names = new Vector();
		vChatLinkIds = new Vector();
		int b = itemLinks.indexOf('[');
		int e;
		while (b > 0 && (e = itemLinks.indexOf(']', b)) > 0) {
			vChatLinkIds.addElement(new Integer(Integer.parseInt(itemLinks.substring(itemLinks.lastIndexOf('F', b) + 1, b))));
			names.addElement(itemLinks.substring(b + 1, e));
			b = itemLinks.indexOf('[', e);
		}
		String[] options = new String[names.size()];
		names.copyInto(options);
		HandleUI h = HandleUI.getInstance();
		h.init();
		h.setHandleOption(Macro.GAMESTATE_HANDLE, Macro.MENU_TALK_LINK, options);
		h.setTwoMenu(options);
	}

	/** The item of link n chosen (HandleUI state MENU_TALK_LINK): asked for as a single link is. */
	public void seeChatLink(int n) {
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendSeeChatProp(((Integer) vChatLinkIds.elementAt(n)).intValue());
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
			new FullInfo(m.strTitle, 0, bytMenuState).setFullRectMenu(m.strName + "\n" + m.strTime + "\n" + m.strContent);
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
		if (npcMenu != null && (bytMenuState == Macro.MENU_PROP_BUSINESS || bytMenuState == Macro.MENU_PROP_STORAGE)) {
			// the quantity of the option chosen on an NPC shop or storage panel (answerNpcDialog)
			bytNpcDialogType = 0;
			DialogUI.getInstance().setTwoNumber(text, max, min, tag, Macro.MENU_NPC_DIALOG);
		} else {
			DialogUI.getInstance().setTwoNumber(text, max, min, tag);
		}
	}

	/** Confirm box with a text. */
	public void setTwoRect(String text, int colour, short tag, byte type, int extra) {
		GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
		// the dialog hands the answer back with the state of the list it was asked on
		DialogUI.getInstance().setDialog((byte) tag, bytMenuState, text, type == 1 ? (byte) 2 : (byte) 1);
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
			openNpcOptions();
			return;
		}
		if (bytMenuState == Macro.MENU_SHOP_RECHARGE_CHANNEL) {
			// a recharge channel: its card number and password are asked for, then sent; row 1 of
			// the recharge list recharges another player, whose name is asked for too
			if (!ifVectorNull()) {
				Param.getInstance().mallCardSelect = getOneMove();
				FormDes.getInstance().strTitle = Pram.INGAME_RCCARD_FORM;
				FormDes.getInstance().blnRechargeOther = ((int[]) vMenuPath.lastElement())[1] == Pram.INDEX_INGAME_RECHARGE_OTHER;
				FormDes.getInstance().showForm(Macro.MENU_SHOP_RECHARGE_CHANNEL);
			}
			return;
		}
		if (isBagState(bytMenuState)) {
			// options only on a cell that holds an item, which keyAnswer reads
			if (selectedBagItem() != null) {
				if (bytMenuState == Macro.MENU_PROP_PACK) {
					// the pet's equipped slot HandleUI state 58 reads (and unloads)
					bytPetMove = rView.getViewCurrentIndex();
				}
				String[] bagOptions = bytMenuState == 10 && bytMoveType != 1 ? OPTIONS_EQUIPPED
						: bytMenuState == Macro.MENU_PROP_PACK && bytMoveType != 1 ? new String[] { "Unload" } : stateOptions(bytMenuState);
				GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE);
				HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE, bytMenuState, bagOptions);
				HandleUI.getInstance().setTwoMenu(bagOptions);
			}
			return;
		}
		if (bytMenuState == Macro.MENU_INLAY) {
			if (!ifVectorNull()) {
				chooseGem();
			}
			return;
		}
		if (bytMenuState == Macro.GAME_MAP && !ifVectorNull()) {
			// the place chosen is the map the area map options act on
			GameUI.getInstance().selectMapPoint(getOneMove());
		}
		if (bytMenuState == Macro.MENU_PROP_PET_PACKAGE && !ifVectorNull()) {
			// keyAnswer 33 reads the carried pet chosen: hPackagePet at bytRoleMove - 8
			bytMoveType = 0;
			bytRoleMove = (byte) (((PackageObject) vRows.elementAt(getOneMove())).intPOindex + 8);
		}
		if (bytMenuState == Macro.MENU_PROP_PET_SET && !ifVectorNull()) {
			// a sale setting of the selected pet: sendPetHandle_Set sends the row (bytPetMove) one-based
			bytPetMove = (byte) getOneMove();
			Param.getInstance().bytPetSaleType = (byte) (bytPetMove + 1);
			NetSend.getInstance().sendPetHandle_Set();
			setPetSaleList();
			return;
		}
		String[] options = ifVectorNull() ? emptyListOptions(bytMenuState)
				: bytMenuState == Macro.MENU_PROP_PET_PACKAGE ? petOptions() : strOneMenuOption;
		if (bytMenuState == Macro.MENU_TALK_NOTE && !ifVectorNull()
				&& !hasItemLink(((ChatContent) ((Vector) vRows.elementAt(getOneMove())).elementAt(0)).strsContent)) {
			// "Xem các mục" only on a line with an item link, which keyAnswer 42 parses
			options = without(options, "Xem các mục");
		}
		if ((bytMenuState == Macro.MENU_ROLELIST_FRIEND || bytMenuState == Macro.MENU_ROLELIST_SCREEN
				|| bytMenuState == Macro.MENU_ROLELIST_ENEMY) && !ifVectorNull()) {
			// keyAnswer -31/-32/-33 turns the page: back only after page 1, on only before the last page
			Param p = Param.getInstance();
			if (p.shtNoncePage <= 1) {
				options = without(options, "Trang trước");
			}
			if (p.shtNoncePage >= p.shtAllPage) {
				options = without(options, "Trang tiếp theo");
			}
		}
		if (options == null || options.length == 0) {
			return;
		}
		GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE);
		HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE, bytMenuState, options);
		HandleUI.getInstance().setTwoMenu(options);
	}

	/** A chat text with an item link as keyAnswer 42 reads it: "<count>…F<id>[…". */
	private static boolean hasItemLink(String s) {
		int f = s.indexOf('F');
		int b = s.indexOf('[');
		boolean link = s.length() > 0 && Character.isDigit(s.charAt(0)) && f > 0 && b > f + 1;
		for (int i = f + 1; link && i < b; i++) {
			link = Character.isDigit(s.charAt(i));
		}
		return link;
	}

	private int visibleRows() {
		return (Macro.SCREEN_HEIGHT - 50) / (Macro.font.getHeight() + 4);
	}

	/** Index in vRows of the first row shown: a friend list shows its page (Param.shtNoncePage, 20 rows). */
	private int firstRow() {
		return fellowList(bytMenuState) >= 0 ? (Param.getInstance().shtNoncePage - 1) * 20 : 0;
	}

	/** Rows shown: on a friend list those of its page, as keyAnswer counts them (shtMenuMoveLength). */
	private int rowCount() {
		int n = vRows == null ? 0 : vRows.size() - firstRow();
		return fellowList(bytMenuState) >= 0 && n > shtMenuMoveLength ? shtMenuMoveLength : n;
	}

	public void logic(int key) {
		if (FullInfo.getInstance() != null) {
			FullInfo.getInstance().logic(key);
			if (FullInfo.getInstance() == null) {
				// the skill view is closed, so HandleUI state 61 has none to clear
				isCheckSkillinfo = false;
			}
			return;
		}
		if (twodialog != null) {
			logicShortcutKey(key);
			return;
		}
		if (isDrawSkillinfo) {
			logicSkillInfo(key);
			return;
		}
		if (npcMenu == null && isBagState(bytMenuState) && logicBag(key)) {
			return;
		}
		if (isGridState()) {
			logicGrid(key);
			return;
		}
		if (npcMenu != null && (bytMenuState == Macro.MENU_PROP_BUSINESS || bytMenuState == Macro.MENU_PROP_STORAGE)
				&& logicNpcPackage(key)) {
			return;
		}
		int n = rowCount();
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
		} else if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT | Macro.KEY_LEFT | Macro.KEY_RIGHT)) != 0
				&& bytMenuState == Macro.MENU_SETTING && menuListId < 0) {
			switchSetting();
		} else if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			if (menuListId >= 0) {
				openMenuRow();
			} else {
				openOptions();
			}
		} else if ((key & Macro.KEY_NUM1) != 0) {
			keyNum1Event();
		} else if ((key & (Macro.KEY_LEFT | Macro.KEY_RIGHT)) != 0 && bytMenuState == Macro.MENU_SKILL) {
			setSkillPage((byte) ((bytTitleMove + ((key & Macro.KEY_RIGHT) != 0 ? 1 : 2)) % 3));
		} else if ((key & (Macro.KEY_LEFT | Macro.KEY_RIGHT)) != 0 && bytMenuState == Macro.MENU_ROLELIST_TASK) {
			setTaskList((byte) (1 - bytTaskList));
		} else if ((key & (Macro.KEY_LEFT | Macro.KEY_RIGHT)) != 0 && bytMenuState == Macro.MENU_TALK_NOTE) {
			// the chat log shown, 0 all ... 8 fight (chatNote); keyAnswer 42 speaks on its channel
			Param p = Param.getInstance();
			p.bytChatNoteType = (byte) ((p.bytChatNoteType + ((key & Macro.KEY_RIGHT) != 0 ? 1 : 8)) % 9);
			setState(Macro.MENU_TALK_NOTE, strOneTitlestr);
		} else if ((key & (Macro.KEY_LEFT | Macro.KEY_RIGHT)) != 0 && fellowList(bytMenuState) >= 0) {
			// right: friends, blacklist, enemies, friends...; left the other way
			openState(FELLOW_LISTS[(fellowList(bytMenuState) + ((key & Macro.KEY_RIGHT) != 0 ? 1 : 2)) % 3], strOneTitlestr);
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0 && npcMenu != null) {
			npcBack();
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0 && bytMenuState == Macro.MENU_TASKOPERATE && Param.getInstance().blnTaskType) {
			backToTaskList();
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0 && isPetPage()) {
			backToPets();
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
			return skillText((SkillObject) o);
		} else if (o instanceof MailObject) {
			return ((MailObject) o).strName;
		} else if (o instanceof PackageObject && ((PackageObject) o).petKey != 0) {
			return petText((PackageObject) o);
		} else if (o instanceof PackageObject) {
			// an NPC mail without an item shows its text
			PackageObject po = (PackageObject) o;
			return po.strName != null && po.strName.length() > 0 ? po.strName : po.strInfo;
		} else if (o instanceof model.MakeObject) {
			return ((model.MakeObject) o).strName + " " + ((model.MakeObject) o).shtNum;
		} else if (o instanceof model.ORole) {
			return ((model.ORole) o).strNickName;
		} else if (o instanceof Vector && !((Vector) o).isEmpty() && ((Vector) o).elementAt(0) instanceof means.ChatContent) {
			// a chat log entry (SocialParse.readChat): sender and text
			means.ChatContent c = (means.ChatContent) ((Vector) o).elementAt(0);
			return c.name + ": " + c.strsContent;
		}
		return String.valueOf(o);
	}

	/**
	 * A pet row: its name once known (properties, rename), else its kind (type 2 fights); a
	 * shown pet (out with the role) is marked.
	 */
	private static String petText(PackageObject pet) {
		String name = pet.strName != null && pet.strName.length() > 0 ? pet.strName
				: pet.shtType == 2 ? Pram.STR_PET_KIND_FIGHT : Pram.STR_PET_KIND_MOUNT;
		return pet.petShow == 1 ? name + " *" : name;
	}

	/** Text of a row of the list shown. */
	public String rowText(int index) {
		return rowText(vRows.elementAt(firstRow() + index));
	}

	/** A skill row: name, level, its shortcut key when it has one, and the cool-down left in seconds. */
	private static String skillText(SkillObject so) {
		StringBuffer sb = new StringBuffer(so.strName == null ? "" : so.strName);
		sb.append(" ").append(so.bytLv);
		int[][] keys = Param.getInstance().intShortcutKeys;
		for (int k = 0; keys != null && k < keys.length; k++) {
			if (keys[k][Macro.SHORTCUTKEYS_TYPE] == 1 && keys[k][Macro.SHORTCUTKEYS_ID] == so.intId) {
				sb.append(" [").append(k + 1).append("]");
			}
		}
		if (so.intCDTime > 0) {
			sb.append(" ").append((so.intCDTime + 999) / 1000).append("s");
		}
		return sb.toString();
	}

	/** The upgrade view of the selected skill: name and level, next-level text, points and money it needs. */
	private void paintSkillInfo(Graphics g) {
		SkillObject so = selectedSkill();
		if (so == null) {
			return;
		}
		int fh = Macro.font.getHeight() + 4;
		String[] lines = { so.strName + " " + so.bytLv, so.strNextInfo, so.bytNeedPoints + " / " + so.intNeedMoney };
		int y = (Macro.SCREEN_HEIGHT - lines.length * fh) / 2;
		g.setColor(0xFFC56B);
		g.fillRect(8, y - 4, Macro.SCREEN_WIDTH - 16, lines.length * fh + 8);
		g.setColor(0x631A02);
		g.drawRect(8, y - 4, Macro.SCREEN_WIDTH - 17, lines.length * fh + 7);
		g.setColor(0x000000);
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i] == null ? "" : lines[i], 12, y + i * fh, Graphics.TOP | Graphics.LEFT);
		}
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
		if (npcMenu == null && isBagState(bytMenuState)) {
			paintBag(g);
			rows = 0;
		}
		if (isGridState()) {
			paintGrid(g, y);
			rows = 0;
		}
		if (npcMenu != null && (bytMenuState == Macro.MENU_PROP_BUSINESS || bytMenuState == Macro.MENU_PROP_STORAGE)) {
			paintNpcPackage(g);
		}
		for (int i = 0; i < rows && shtOneMenuRoll + i < rowCount(); i++) {
			if (i == shtOneMenuMove) {
				g.setColor(0xFFA429);
				g.fillRect(2, y - 1, w - 4, fh);
				g.setColor(0xA7002A);
			} else {
				g.setColor(0x000000);
			}
			String s = rowText(shtOneMenuRoll + i);
			g.drawString(s == null ? "" : s, 6, y + 1, Graphics.TOP | Graphics.LEFT);
			y += fh;
		}
		if (isDrawSkillinfo) {
			paintSkillInfo(g);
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
