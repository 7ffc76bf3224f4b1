package network;

import base.Macro;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import base.DCanvas;
import base.Param;
import face.DialogUI;
import face.MenuUI;
import means.ImageManager;
import model.MakeObject;
import model.ORPMe;
import model.PackageObject;
import model.SkillObject;
import model.TaskObject;
import model.TeamObject;

/**
 * Second sub-packet dispatcher: NPC menus, bag updates and skills. The port is the first short
 * of the sub-packet; ports handled here are not handled by NetParse2.
 */
public class NetParse3 {

	public short parsePacket(byte[] packetInfo) {
		short port = -1;
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packetInfo));
			port = dis.readShort();
			NetParse np = NetParse.getInstance();
			switch (port) {
			case Macro.RECV_NPC_MENU:
				np.npcMenu(dis);
				break;
			case Macro.RECV_NPCRECT_DAP:
				np.dapNpcRect();
				break;
			case Macro.RECV_UPDATE_PACKAGE_EQUIP:
				np.updatePackageEquip(dis);
				break;
			case Macro.RECV_UPDATE_PACKAGE_GOODS:
				np.updatePackageGoods(dis);
				break;
			case Macro.RECV_INTENSITY: {
				// the hole prices (answer to sendTimeAaking): b count; count x i price of the next
				// hole by the holes punched; "Đục lỗ" then asks with them (HandleUI state 10)
				int[] prices = new int[dis.readByte()];
				for (int i = 0; i < prices.length; i++) {
					prices[i] = dis.readInt();
				}
				Param.getInstance().EachHolePrice = prices;
				Param.ASKING_ONCE = true;
				DCanvas.getInstance().setNetLoad(false);
				break;
			}
			case Macro.RECV_NEW_SKILL_LIST:
				// The first skill of a new skill list: the role's skill lists start again.
				clearSkills();
				np.readActiveSkillData(dis);
				break;
			case Macro.RECV_ADDSKILL:
			case Macro.RECV_UPDATEACTIVESKILL:
				np.readActiveSkillData(dis);
				replaceOlder(Param.getInstance().vSkillList);
				replaceOlder(Param.getInstance().vSkillOccupationBefore);
				DCanvas.getInstance().setNetLoad(false);
				break;
			case Macro.RECV_UPDATESKILL:
				np.readPassiveSkillData(dis);
				replaceOlder(Param.getInstance().vSkillPassivityList);
				replaceOlder(Param.getInstance().vSkillOccupationLater);
				DCanvas.getInstance().setNetLoad(false);
				break;
			case Macro.RECV_UPDATE_SKILLCD: {
				// b count; count x {i skill id; i cool-down in seconds, as in the skill entry}
				byte count = dis.readByte();
				int[] ids = new int[count < 0 ? 0 : count];
				int[] times = new int[ids.length];
				for (int i = 0; i < ids.length; i++) {
					ids[i] = dis.readInt();
					// skills hold their cool-downs in milliseconds (readActiveSkillData)
					times[i] = dis.readInt() * 1000;
				}
				np.updateSkillCD(ids, times);
				break;
			}
			case Macro.RECV_GET_BOOK_IN_BAG:
				np.readBookData(dis);
				replaceOlder(Param.getInstance().vSkillBook);
				DCanvas.getInstance().setNetLoad(false);
				if (MenuUI.isMenuState(Macro.MENU_SKILL)) {
					MenuUI.getInstance().iniSkillBook();
				}
				break;
			case Macro.RECV_BOOK_INLAY_SUCCESS_RESULT:
				// b skill page; b row: the skill the book went into is shown again
				MenuUI.getInstance().setBookPackage(dis.readByte(), dis.readByte());
				DCanvas.getInstance().setNetLoad(false);
				break;
			case Macro.RECV_SHORTCUTKEYS:
				readShortcutKeys(dis);
				break;
			case Macro.RECV_TASKLIST:
			case Macro.RECV_TASK_SEARCH:
				readTaskList(dis);
				break;
			case Macro.RECV_TASK_INFO:
				readTaskInfo(dis);
				break;
			case Macro.RECV_MAKE:
				updateMake(np.readMakeObject(dis));
				break;
			case Macro.RECV_REQUEST_RES: {
				// U name; b type; i version; i length; length x b data
				String name = dis.readUTF();
				byte type = dis.readByte();
				int version = dis.readInt();
				byte[] data = new byte[dis.readInt()];
				dis.readFully(data);
				ImageManager.saveRequestRes(name, type, version, data);
				break;
			}
			case Macro.RECV_CREAT_TEAM:
			case Macro.RECV_UPDATE_TEAM:
				readTeam(np, dis, port == Macro.RECV_CREAT_TEAM);
				break;
			case Macro.RECV_DEL_TEAM:
				delTeam(np, dis);
				break;
			case Macro.RECV_PARTNER_MESSAGE:
				// b relation; the partner (readPartnerDate puts it into Param.partner)
				np.readPartnerDate(dis, dis.readByte());
				if (MenuUI.isMenuState(Macro.MENU_SOCIAL_PARTNER)) {
					MenuUI.getInstance().setState(Macro.MENU_SOCIAL_PARTNER, MenuUI.getInstance().strOneTitlestr);
				}
				break;
			// the bags and the equipped items (MenuUI states 10 and 36-39), another player's equipment
			case Macro.RECV_FRAME_EQUIP:
				readBag(np, dis, (byte) 10);
				break;
			case Macro.RECV_FRAME_LEECHDOM:
				readBag(np, dis, Macro.MENU_PROP_LEECHDOM);
				break;
			case Macro.RECV_FRAME_STUFF:
				readBag(np, dis, Macro.MENU_PROP_STUFF);
				break;
			case Macro.RECV_FRAME_TASKPROP:
				readBag(np, dis, Macro.MENU_PROP_TASKPROP);
				break;
			case Macro.RECV_FRAME_PECULIAR:
				readBag(np, dis, Macro.MENU_PROP_PECULIAR);
				break;
			// loot offered (each item to take or leave, DialogUI) and the area map answers
			case Macro.RECV_ASSIGNGOODS: {
				// b table type; readPackageData table; its items are offered in slot order
				java.util.Hashtable loot = np.readPackageData(dis, dis.readByte(), true);
				for (int slot = 0; loot != null && slot < 128; slot++) {
					if (loot.get(new Integer(slot)) != null) {
						np.addEquipDialog((PackageObject) loot.get(new Integer(slot)));
					}
				}
				break;
			}
			case Macro.RECV_GOODS_RESULT: {
				// the loot taken (sendSelectGoods): b table type; readPackageData table, each item at its bag slot
				java.util.Hashtable taken = np.readPackageData(dis, dis.readByte(), true);
				Param p = Param.getInstance();
				if (p.hPackage == null) {
					p.hPackage = new java.util.Hashtable();
				}
				for (java.util.Enumeration e = taken == null ? null : taken.keys(); e != null && e.hasMoreElements();) {
					Object slot = e.nextElement();
					p.hPackage.put(slot, taken.get(slot));
				}
				DCanvas.getInstance().setNetLoad(false);
				break;
			}
			case Macro.RECV_AREA_MAP_DESC:
				AreaMapParse.readMapDesc(dis);
				break;
			case Macro.RECV_AREA_MAP_NPC_LIST:
				AreaMapParse.readMapNpcList(dis);
				break;
			case Macro.RECV_AREA_MAP_WORLD_MAP:
				AreaMapParse.readWorldMap(dis);
				break;
			case Macro.RECV_ROLE_EQUIP:
				// b table type; readPackageData table
				Param.getInstance().hOtherPackageEquip = np.readPackageData(dis, dis.readByte(), true);
				break;
			case Macro.RECV_SEE_PROP:
				// an item linked in chat (sendSeeChatProp): b table type; readPackageData table, the item at slot 0
				MenuUI.getInstance().setInfoContent(np.readPackageData(dis, dis.readByte(), true), 0);
				DCanvas.getInstance().setNetLoad(false);
				break;
			case Macro.RECV_ROLE_INFO:
				SocialParse.readRoleInfo(dis);
				break;
			// trade, player stall, points mall and fees (TradeParse)
			case Macro.RECV_OPTION_DEAL:
				TradeParse.readOptionDeal(dis);
				break;
			case Macro.RECV_DEAL_PACKAGE:
				TradeParse.readDealPackage(dis);
				break;
			case Macro.RECV_SHOP_TYPE:
				TradeParse.readShopType(dis);
				break;
			case Macro.RECV_SHOP_LIST:
			case Macro.RECV_SHOP_OTHER_LIST:
				TradeParse.readShopList(dis, port == Macro.RECV_SHOP_LIST);
				break;
			case Macro.RECV_SHOPPING:
				TradeParse.readShopping(dis);
				break;
			case Macro.RECV_FEE_POINT:
				TradeParse.readFeePoint(dis);
				break;
			case Macro.RECV_FEE_MESSAGE:
				TradeParse.readFeeMessage(dis);
				break;
			case Macro.RECV_PARTNER_DIVORCE:
				TradeParse.readPartnerDivorce(dis);
				break;
			case Macro.RECV_SHOPPING_RECHARGE_LIST:
				TradeParse.readRechargeList(dis);
				break;
			case Macro.RECV_SHOPPING_USE_RECODE:
				TradeParse.readUseRecord(dis);
				break;
			// pets (PetParse)
			case Macro.RECV_ROLE_PET:
				PetParse.readRolePets(dis);
				break;
			case Macro.RECV_PET_DEAL:
				PetParse.readSale(dis);
				break;
			case Macro.RECV_PET_RENAME:
				PetParse.readRename(dis);
				break;
			case Macro.RECV_PET_PROP_INDEX:
				PetParse.readProps(dis);
				break;
			case Macro.RECV_PET_POINTS:
				PetParse.readPoints(dis);
				break;
			case Macro.RECV_PET_EXPERIENCE:
				PetParse.readExperience(dis);
				break;
			case Macro.RECV_PET_SKILL_LIST:
				PetParse.readSkills(dis);
				break;
			case Macro.RECV_PET_EQUIPLIST:
				PetParse.readPackList(dis);
				break;
			case Macro.RECV_GAM_LIST:
				SocialParse.readFellowList(dis);
				break;
			case Macro.RECV_MAIL_LIST:
				SocialParse.readMailList(dis);
				break;
			case Macro.RECV_CHAT:
				SocialParse.readChat(dis);
				break;
			case Macro.RECV_CONSORTIA_LIST:
				SocialParse.readConsortiaList(dis);
				break;
			case Macro.RECV_CONSORTIA_PROPERTY:
				SocialParse.readConsortiaProperty(dis);
				break;
			case Macro.RECV_RANK_DATE:
				SocialParse.readRankDate(dis);
				break;
			case Macro.RECV_RANK_LISET:
				SocialParse.readRankList(dis);
				break;
			case Macro.RECV_SHITU_ANSWER:
				SocialParse.readMasterList(dis);
				break;
			default:
				break;
			}
		} catch (IOException e) {
			// a short or malformed body; the port read so far is returned
			e.printStackTrace();
		}
		return port;
	}

	/**
	 * Team members: b count; count x {i id; U name; s level; b occupation; b male; b camp;
	 * b status (3 leader, 2 assistant, 1 member); b index}. A new team (RECV_CREAT_TEAM) replaces
	 * the list, leader first and the others by priority (insertTeamPlayer); an update puts each
	 * member by priority (addElement, which drops the old entry of the same player).
	 */
	private void readTeam(NetParse np, DataInputStream dis, boolean create) throws IOException {
		Param p = Param.getInstance();
		if (create || p.vTeam == null) {
			p.vTeam = new Vector();
		}
		byte count = dis.readByte();
		for (int i = 0; i < count; i++) {
			TeamObject t = new TeamObject();
			t.intId = dis.readInt();
			t.strName = dis.readUTF();
			t.shtLevel = dis.readShort();
			t.setOcc(dis.readByte());
			t.blnIsMale = dis.readByte() == 1;
			t.bytType = dis.readByte();
			t.bytTroopRank = dis.readByte();
			t.intTeamIndex = dis.readByte();
			if (create) {
				np.insertTeamPlayer(p.vTeam, t);
			} else {
				np.addElement(p.vTeam, t);
			}
		}
		np.RankTeam();
		np.TeamPlayerChange();
		np.optionTroop();
	}

	/**
	 * A member left the team: i id. When it is the own role, the team is gone for this player
	 * (Param.vTeam null, so the team tab offers the invite again).
	 */
	private void delTeam(NetParse np, DataInputStream dis) throws IOException {
		int id = dis.readInt();
		Param p = Param.getInstance();
		if (p.vTeam == null) {
			return;
		}
		for (int i = p.vTeam.size() - 1; i >= 0; i--) {
			TeamObject t = (TeamObject) p.vTeam.elementAt(i);
			if (t.intId == id || id == ORPMe.ME.intUserId) {
				p.vTeam.removeElementAt(i);
			}
		}
		np.RankTeam();
		np.TeamPlayerChange();
		if (p.vTeam.isEmpty()) {
			p.vTeam = null;
		}
		np.optionTroop();
	}

	/** A new skill list: the role's active and passive skills and their ids are dropped. */
	private static void clearSkills() {
		Param p = Param.getInstance();
		p.vSkillList.removeAllElements();
		p.vSkillOccupationBefore.removeAllElements();
		p.vSkillPassivityList.removeAllElements();
		p.vSkillOccupationLater.removeAllElements();
	}

	/**
	 * An update of a skill or book the role already has: the entry the reader has just added at
	 * the end of v takes the place of the older entry with the same id.
	 */
	private static void replaceOlder(Vector v) {
		int last = v.size() - 1;
		for (int i = 0; i < last; i++) {
			if (idOf(v.elementAt(i)) == idOf(v.elementAt(last))) {
				v.setElementAt(v.elementAt(last), i);
				v.removeElementAt(last);
				return;
			}
		}
	}

	/** Id of a skill, a book or a skill id entry. */
	private static int idOf(Object o) {
		if (o instanceof SkillObject) {
			return ((SkillObject) o).intId;
		}
		if (o instanceof PackageObject) {
			return ((PackageObject) o).intId;
		}
		return ((Integer) o).intValue();
	}

	/**
	 * The shortcut keys: b count; count x {b key; b type (1 skill, 2 item); i id}. Keys 0..5 are
	 * the first page, 6..11 the second (Param.intShortcutKeysPratCount); each row holds the
	 * Macro.SHORTCUTKEYS_* slots.
	 */
	private static void readShortcutKeys(DataInputStream dis) throws IOException {
		int[][] keys = new int[Param.intShortcutKeysPratCount * 2][Macro.SHORTCUTKEYS_NUM];
		byte count = dis.readByte();
		for (int i = 0; i < count; i++) {
			byte key = dis.readByte();
			keys[key][Macro.SHORTCUTKEYS_TYPE] = dis.readByte();
			keys[key][Macro.SHORTCUTKEYS_ID] = dis.readInt();
		}
		Param.getInstance().intShortcutKeys = keys;
		DCanvas.getInstance().setNetLoad(false);
	}

	/**
	 * The quest log (RECV_TASKLIST, the role's quests) or the quests found (RECV_TASK_SEARCH):
	 * b count; count x {i id; U name; s level; b type}, into Param.vTaskList.
	 */
	private static void readTaskList(DataInputStream dis) throws IOException {
		Vector list = new Vector();
		byte count = dis.readByte();
		for (int i = 0; i < count; i++) {
			TaskObject t = new TaskObject();
			t.intId = dis.readInt();
			t.strName = dis.readUTF();
			t.shtLevel = dis.readShort();
			t.bytType = dis.readByte();
			list.addElement(t);
		}
		Param.getInstance().vTaskList = list;
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_ROLELIST_TASK)) {
			MenuUI.getInstance().setTaskType();
		}
	}

	/**
	 * Text of the quest viewed from the quest log, one answer to each of its two requests (info,
	 * then awards): b count; count x U line, added to Param.vInfoContent.
	 */
	private static void readTaskInfo(DataInputStream dis) throws IOException {
		Param p = Param.getInstance();
		if (p.vInfoContent == null) {
			p.vInfoContent = new Vector();
		}
		byte count = dis.readByte();
		for (int i = 0; i < count; i++) {
			p.vInfoContent.addElement(dis.readUTF());
		}
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_TASKOPERATE) && p.blnTaskType) {
			MenuUI.getInstance().setTaskInfo();
		}
	}

	/**
	 * A make entry (RECV_MAKE, readMakeObject): like the material update of NPC menu type 15,
	 * the entry of the NPC exchange list with the same id takes its icon, name, colour and type.
	 */
	private static void updateMake(MakeObject mo) {
		Vector v = Param.getInstance().vCommonList;
		for (int i = 0; v != null && i < v.size(); i++) {
			if (v.elementAt(i) instanceof MakeObject && ((MakeObject) v.elementAt(i)).intId == mo.intId) {
				MakeObject target = (MakeObject) v.elementAt(i);
				target.shtIcon = mo.shtIcon;
				target.strName = mo.strName;
				target.intColor = mo.intColor;
				target.bytType = mo.bytType;
			}
		}
		DCanvas.getInstance().setNetLoad(false);
	}

	/**
	 * A bag list: b table type; b slots; readPackageData table, and for the equipment bag (state
	 * 10) b table type; the equipped items' table. The bag is taken while its state is shown.
	 */
	private void readBag(NetParse np, DataInputStream dis, byte state) throws IOException {
		byte type = dis.readByte();
		byte max = dis.readByte();
		java.util.Hashtable items = np.readPackageData(dis, type, true);
		if (state == 10) {
			// no equipped item is an empty table: equipping puts into it (updatePackageEquip)
			java.util.Hashtable worn = np.readPackageData(dis, dis.readByte(), true);
			Param.getInstance().hPackageEquip = worn == null ? new java.util.Hashtable() : worn;
		}
		// the equipment bag is also the bag of the own stall and of the trade window
		if (MenuUI.isMenuState(state) || state == 10 && (MenuUI.isMenuState(Macro.MENU_SHOP_LIST) || DialogUI.isDealShown())) {
			MenuUI.getInstance().setBag(items, max);
		}
	}
}
