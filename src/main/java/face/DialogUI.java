package face;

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
import model.GuardedAccessors2;
import model.MailObject;
import model.PackageObject;
import model.TeamObject;
import network.NetSend;

/**
 * Dialog (GAMESTATE_DIALOG): a text with yes/no (type 2) or OK, the loot choice for
 * Param.vEquipDialog, a number input, a charge prompt (showFee), and the trade window (openDeal)
 * whose state HandleUI reads.
 */
public class DialogUI implements UIbase {
	private static DialogUI dialog = null;

	/** The two loot choices offered for a dropped item. */
	public String[] STRING_OPTION_ALLOT = { Pram.STR_BUTTON_ACCEPT, Pram.STR_BUTTON_CANCEL };
	public boolean dealIsMyLock;
	public boolean dealIsPeerLock;
	public PackageBox dealMyBox = new PackageBox(5, 30, 3, 2, 24, 24, 6);
	public PackageBox dealPeerBox = new PackageBox(5, 90, 3, 2, 24, 24, 6);
	public byte dealPackageTabIndex;
	/** Trade cursor: 0 own items, 1 the other player's, 4 the bag. */
	public byte dealState;
	/** The trade window is shown (openDeal); a number input then serves the trade. */
	private boolean blnDeal;
	/** Options of the trade popup (HandleUI state EVENT_DEAL) on any cell. */
	private static final String[] DEAL_OPTIONS = { "Giao dịch bị khóa", "Xác định giao dịch" };

	private byte bytDialogId;
	private byte bytType;
	private byte bytState;
	private String strDialog = "";
	/** Loot: index into Param.vEquipDialog; -1 when no loot is shown. */
	private int intMove = -1;
	/** Number input: active, value and bounds. */
	private boolean blnNumber;
	private int intNumber;
	private int intMax;
	private int intMin;
	private byte bytNumberTag;
	private int intStopLight;
	private boolean blnIsThis;

	public static DialogUI getInstance() {
		if (dialog == null) {
			dialog = new DialogUI();
		}
		return dialog;
	}

	public void init() {
		blnNumber = false;
		intMove = -1;
	}

	public void clean() {
		dialog = null;
	}

	public void isThis(boolean blnIsThis) {
		this.blnIsThis = blnIsThis;
	}

	/** Asks: id is handed back on confirm; type 2 = yes/no, else OK only. */
	public void setDialog(byte id, String text, byte type) {
		bytDialogId = id;
		bytState = 0;
		strDialog = text == null ? "" : text;
		bytType = type;
		blnNumber = false;
		intMove = -1;
	}

	/** As setDialog(id, text, type), asked on the MenuUI list of this state (MenuUI.setTwoRect). */
	public void setDialog(byte id, byte state, String text, byte type) {
		setDialog(id, text, type);
		bytState = state;
	}

	/** Number input between min and max; tag names the value. */
	public void setTwoNumber(String text, int max, int min, byte tag) {
		setDialog(bytDialogId, text, (byte) 2);
		blnNumber = true;
		intMax = max;
		intMin = min < 0 ? 0 : min;
		intNumber = intMin;
		bytNumberTag = tag;
	}

	/** Number input whose answer goes back with a state (Macro.MENU_NPC_DIALOG: MenuUI.answerNpcDialog). */
	public void setTwoNumber(String text, int max, int min, byte tag, byte state) {
		setTwoNumber(text, max, min, tag);
		bytState = state;
	}

	public void clearTwoDialog() {
		blnNumber = false;
		strDialog = "";
	}

	/** Shows the first dropped item of Param.vEquipDialog for the loot choice. */
	public void setEquipDialog() {
		if (Param.getInstance().vEquipDialog == null || Param.getInstance().vEquipDialog.isEmpty()) {
			return;
		}
		PackageObject o = (PackageObject) Param.getInstance().vEquipDialog.elementAt(0);
		setDialog(Macro.DIALOG_ALLOT, o.strName, (byte) 2);
		intMove = 0;
	}

	/** Index of the loot item shown. */
	public int getMove() {
		return intMove;
	}

	/** Removes a loot item; the next one is shown, or the dialog closes. */
	public void delEquipDialog(int index) {
		if (Param.getInstance().vEquipDialog != null && index >= 0 && index < Param.getInstance().vEquipDialog.size()) {
			Param.getInstance().vEquipDialog.removeElementAt(index);
		}
		if (Param.getInstance().vEquipDialog == null || Param.getInstance().vEquipDialog.isEmpty()) {
			intMove = -1;
			GameControl.getInstance().delUIbase(Macro.GAMESTATE_DIALOG);
		} else {
			setEquipDialog();
		}
	}

	public void delDialogBuff(int stopLight) {
		intStopLight = stopLight;
	}

	/** Puts n of a bag item into the own trade table, in the first free cell; the bag item stays as it is. */
	public void addDealProp(Hashtable table, PackageObject o, short n) {
		int cell = 0;
		while (table.containsKey(new Integer(cell))) {
			cell++;
		}
		PackageObject offer = o.copy();
		offer.shtPOnum = n;
		table.put(new Integer(cell), offer);
	}

	/** The trade tables changed: the cursor goes back to the own items. */
	public void setDealPackageMessage() {
		dealState = 0;
		dealPackageTabIndex = -1;
	}

	public void logic(int key) {
		if (blnDeal && !blnNumber) {
			dealLogic(key);
			return;
		}
		if (bytState == Macro.MENU_SETTING_MOVE && bytType == 1
				&& ((key & (Macro.KEY_STAR | Macro.KEY_POUND)) != 0 || DCanvas.getInstance().getKey(key) >= 0)) {
			// "Thay đổi khóa" asked on the key settings: the key pressed now (0-9, '*', '#') is the function's
			byte k = (key & Macro.KEY_STAR) != 0 ? 10 : (key & Macro.KEY_POUND) != 0 ? 11 : DCanvas.getInstance().getKey(key);
			GameControl.getInstance().delUIbase(Macro.GAMESTATE_DIALOG);
			MenuUI.getInstance().setSystemKey(k);
			return;
		}
		if (blnNumber) {
			if ((key & Macro.KEY_UP) != 0 && intNumber < intMax) {
				intNumber++;
			} else if ((key & Macro.KEY_DOWN) != 0 && intNumber > intMin) {
				intNumber--;
			} else if ((key & Macro.KEY_RIGHT) != 0) {
				intNumber = Math.min(intMax, intNumber + 10);
			} else if ((key & Macro.KEY_LEFT) != 0) {
				intNumber = Math.max(intMin, intNumber - 10);
			}
		}
		if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			keyAnswer(true);
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0) {
			keyAnswer(false);
		}
	}

	/** Hands the answer back for the dialog id. */
	private void keyAnswer(boolean yes) {
		if (blnDeal) {
			// the number input over the trade window; the title is the other player's name again
			blnNumber = false;
			strDialog = Param.getInstance().strDealName;
			if (yes) {
				dealNumber(intNumber);
			}
			return;
		}
		if (bytDialogId == Macro.DIALOG_ALLOT && intMove >= 0) {
			if (yes) {
				// The loot choice is made in the option popup (HandleUI state DIALOG_ALLOT).
				GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE);
				HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE, Macro.DIALOG_ALLOT, STRING_OPTION_ALLOT);
				HandleUI.getInstance().setTwoMenu(STRING_OPTION_ALLOT);
				return;
			}
		}
		GameControl.getInstance().delUIbase(Macro.GAMESTATE_DIALOG);
		if (bytState == Macro.MENU_NPC_DIALOG) {
			// an NPC input or quantity (MenuUI.showNpcDialog, setTwoNumber): its answer, or its cancel
			MenuUI.getInstance().answerNpcDialog(yes, intNumber, null);
			return;
		}
		if (bytDialogId == Macro.EVENT_MALL_RECHARGE || bytDialogId == Macro.EVENT_TOOLTIP_CONFIM_CANCEL_TIP
				|| bytDialogId == Macro.SKAING_BUY_DIVORCE) {
			feeAnswer(yes);
			return;
		}
		if (!yes) {
			return;
		}
		if (blnNumber) {
			MenuUI.getInstance().numberAnswer(bytNumberTag, intNumber);
		} else if (bytState == Macro.MENU_PROP_PET_PACKAGE) {
			// "Thả thú cưng" confirmed on the pet list (HandleUI state 33): the pet is released
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendPetHandle((byte) 4, model.ORPlayer.itSelectPetId);
		} else if (bytDialogId == Macro.EVENT_CLOSESHOP) {
			// the own stall closes (shop action 6)
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendShopHandle((byte) 6);
		} else if (bytDialogId == Macro.EVENT_ROLE_EQUIP_ARM) {
			PackageObject p = (PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()));
			if (p != null) {
				DCanvas.getInstance().setNetLoad(true);
				NetSend.getInstance().sendFrameEquip((byte) 4, Param.getInstance().personalPackage.getCellBoxIndex(), p.intId);
			}
		} else if (bytDialogId >= Macro.EVENT_ROLE_EQUIP_DICE && bytDialogId <= Macro.EVENT_ROLE_PECULIAR_DICE) {
			// a bag item's drop confirmed (HandleUI states 10, 36-39)
			MenuUI.getInstance().dropBagItem(bytDialogId);
		} else if (bytDialogId == Macro.EVENT_MONEY_BIT_HOLE) {
			// the next hole of the selected equipment confirmed (HandleUI state 10)
			MenuUI.getInstance().punchHole();
		} else if (bytState == 10 || bytState == Macro.MENU_PROP_LEECHDOM || bytState == Macro.MENU_PROP_STUFF
				|| bytState == Macro.MENU_PROP_PECULIAR) {
			// "Nâng cấp ba lô" confirmed on a bag (MenuUI.setTwoRect)
			MenuUI.getInstance().upgradeBag(bytState);
		} else if (bytDialogId == Macro.MENU_ROLELIST_TROOP && Param.getInstance().vTeam != null) {
			// Team position ("Vị trí trình phát") confirmed for the member HandleUI state 35 chose;
			// the flag is the yes of this dialog.
			TeamObject t = (TeamObject) Param.getInstance().vTeam.elementAt(MenuUI.getInstance().getTeamPlayerMove(MenuUI.getInstance().bytChatTeam));
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendTeam_Transfer(t.intId, (byte) 1);
		} else if (bytDialogId == Macro.MENU_ROLELIST_CONSORTIA) {
			// a gang action confirmed on the member HandleUI state 34 chose: gang request 2 with
			// Param.bytConsortiaType (0 leave, 1 promote, 2 demote, 3 kick, 4 upgrade)
			TeamObject t = (TeamObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove());
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendConsortia((byte) 2, Param.getInstance().bytConsortiaType, t.intId);
		} else if (bytDialogId == Macro.MENU_ROLELIST_MASTER) {
			// "Từ bỏ" / "Disengage" confirmed on the mentor list (HandleUI state -48): mentor request 3
			// leaves the master, 4 releases the apprentice chosen
			MenuUI m = MenuUI.getInstance();
			TeamObject t = (TeamObject) m.vTempVessel.elementAt(m.getMasterPlayerMove((byte) m.intRelation));
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendShiTu_Option((byte) (t.bytType == 1 ? 3 : 4), t.intId);
		} else if (bytDialogId == Macro.MENU_SOCIAL_PARTNER) {
			// Breaking up ("Chia tay") confirmed: partner request 2 (HandleUI sends 3 and 4 itself),
			// with no wait: nothing answers it
			NetSend.getInstance().sendAskPartner((byte) 2);
		} else if (bytState == Macro.MENU_SETTING_MOVE && bytType == 2) {
			// "Khôi phục mặc định" confirmed on the key settings
			MenuUI.getInstance().restoreSystemKeys();
		} else if (bytState == Macro.MENU_ROLELIST_TASK) {
			// "Từ bỏ" confirmed in the quest log
			MenuUI.getInstance().giveUpTask();
		} else if (bytDialogId == Macro.MENU_ROLELIST_FRIEND || bytDialogId == Macro.MENU_ROLELIST_SCREEN
				|| bytDialogId == Macro.MENU_ROLELIST_ENEMY) {
			// "Xóa" confirmed on a friend, blacklist or enemy list (HandleUI states -31/-32/-33,
			// 20 rows a page): the row's name is deleted from that list
			Param p = Param.getInstance();
			TeamObject t = (TeamObject) p.vCommonList.elementAt((p.shtNoncePage - 1) * 20 + MenuUI.getInstance().getOneMove());
			byte list = bytDialogId == Macro.MENU_ROLELIST_SCREEN ? Macro.GAM_UIID_SHIELD
					: bytDialogId == Macro.MENU_ROLELIST_ENEMY ? Macro.GAM_UIID_ENEMY : Macro.GAM_UIID_FRIEND;
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendHailFellow(Macro.GAM_OPTION_DEL, list, t.strName);
		} else if (bytDialogId == Macro.MENU_ROLELIST_EMAIL) {
			// "Xóa" confirmed in the mailbox (HandleUI state -36): the selected mail is deleted
			// (mail update mode 2)
			MailObject m = (MailObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove());
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendMailRenovate((byte) 2, m.intId);
		} else if (bytDialogId == Macro.MENU_SKILL) {
			// "Điểm rửa" confirmed in the skill list: the skill points are washed (request 2)
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendSkillUp(2, 0);
		}
	}

	// ---------------------------------------------------------------- fees

	/**
	 * A charge to confirm (id EVENT_MALL_RECHARGE) or its double check (EVENT_TOOLTIP_CONFIM_CANCEL_TIP),
	 * from RECV_FEE_MESSAGE; the paid divorce (SKAING_BUY_DIVORCE), from RECV_PARTNER_DIVORCE.
	 */
	public static void showFee(byte id, String text) {
		GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
		getInstance().setDialog(id, text, (byte) 2);
	}

	/** Yes or no on a charge: accepted, the double check, or declined at either step; or on the paid divorce. */
	private void feeAnswer(boolean yes) {
		NetSend ns = NetSend.getInstance();
		DCanvas.getInstance().setNetLoad(yes);
		if (bytDialogId == Macro.SKAING_BUY_DIVORCE) {
			// the paid divorce (RECV_PARTNER_DIVORCE): its buy type, or 0 (no purchase), and the relation
			Param p = Param.getInstance();
			ns.sendIfBuyDivorce(yes ? p.PARTNER_buy_type : 0, p.PARTNER_relation);
			return;
		}
		if (bytDialogId == Macro.EVENT_MALL_RECHARGE) {
			if (yes) {
				Param.Fee_Dialog_Accept = true;
				ns.sendAcceptFeeMessage();
				return;
			}
			GuardedAccessors2.sendCancelAcceptFeeMessage(ns);
		} else {
			if (yes) {
				ns.sendAcceptFeeMessage_Double_Check();
				return;
			}
			ns.sendCancelAcceptFeeMessage_Double_Check();
		}
		// declined: the charge is over
		Param.Fee_Dialog_Accept = false;
		Param.Fee_Serial_Id = -1;
		Param.Fee_Type_Received = false;
	}

	// ---------------------------------------------------------------- trade window

	/** Opens the trade window with Param.strDealName and asks for the bag of trade tab 0 (equipment). */
	public static void openDeal() {
		Param p = Param.getInstance();
		GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
		DialogUI d = getInstance();
		d.setDialog(Macro.EVENT_DEAL, p.strDealName, (byte) 2);
		d.blnDeal = true;
		d.dealIsMyLock = false;
		d.dealIsPeerLock = false;
		d.dealMyBox.reset(6);
		d.dealPeerBox.reset(6);
		d.setDealPackageMessage();
		p.intDealGold = 0;
		p.bytDealGoods = 0;
		MenuUI.bagBox().reset(p.bytAccouterBag);
		NetSend.getInstance().sendFrameEquip((byte) 1, (byte) 0, 0);
	}

	/** True while the trade window is shown. */
	public static boolean isDealShown() {
		return dialog != null && dialog.blnDeal;
	}

	/** The trade ended: its popup and window close. */
	public static void closeDeal() {
		if (dialog != null && dialog.blnDeal) {
			GameControl.getInstance().delUIbase(Macro.GAMESTATE_HANDLE_DEAL);
			GameControl.getInstance().delUIbase(Macro.GAMESTATE_DIALOG);
		}
	}

	/** The grid of the trade cursor. */
	private PackageBox dealBox() {
		return dealState == 0 ? dealMyBox : dealState == 1 ? dealPeerBox : MenuUI.bagBox();
	}

	/** Table shown by the grid of the trade cursor. */
	private Hashtable dealTable() {
		Param p = Param.getInstance();
		return dealState == 0 ? p.vDealMyProp : dealState == 1 ? p.vDealDuiProp : p.hPackage;
	}

	/**
	 * Keys of the trade window: # moves the cursor to the next grid (own, other's, bag), OK opens the
	 * options, the right soft key cancels the trade (the server's end of the trade closes the window).
	 */
	private void dealLogic(int key) {
		if (FullInfo.getInstance() != null) {
			FullInfo.getInstance().logic(key);
		} else if ((key & Macro.KEY_POUND) != 0) {
			dealState = (byte) (dealState == 0 ? 1 : dealState == 1 ? 4 : 0);
		} else if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			String[] options = dealOptions();
			GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE_DEAL);
			HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE_DEAL, Macro.EVENT_DEAL, options);
			HandleUI.getInstance().setTwoMenu(options);
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0) {
			// the cancel (trade action 3)
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendDeal((byte) 3, Param.getInstance().intDealID);
		} else {
			dealBox().keyMove(key);
		}
	}

	/**
	 * Options on the cell of the trade cursor (keyAnswer labels of state EVENT_DEAL): an item can be
	 * viewed, a bag item added, an own one withdrawn; the gold is entered on the trade grids (the
	 * bag's number input is the item count).
	 */
	private String[] dealOptions() {
		Hashtable t = dealTable();
		Vector v = new Vector();
		if (t != null && t.get(new Integer(dealBox().getCellBoxIndex())) != null) {
			v.addElement("Xem thuộc tính");
			if (dealState == 4) {
				v.addElement("Thêm mục");
			} else if (dealState == 0) {
				v.addElement("Thu hồi hàng hóa");
			}
		}
		if (dealState != 4) {
			v.addElement("Nhập tiền vàng");
		}
		String[] options = new String[v.size() + DEAL_OPTIONS.length];
		v.copyInto(options);
		System.arraycopy(DEAL_OPTIONS, 0, options, v.size(), DEAL_OPTIONS.length);
		return options;
	}

	/** A number confirmed in the trade window: the count of the bag item to add, or the gold offered. */
	private void dealNumber(int n) {
		Param p = Param.getInstance();
		if (dealState == 4) {
			PackageObject bagItem = (PackageObject) p.hPackage.get(new Integer(p.personalPackage.getCellBoxIndex()));
			if (p.vDealMyProp == null) {
				p.vDealMyProp = new Hashtable();
			}
			if (p.vDealMyProp.size() < 6) {
				NetSend.getInstance().sendDealGoods(p.bytDealGoods, bagItem.intId, (short) bagItem.intPOindex, (short) n);
				addDealProp(p.vDealMyProp, bagItem, (short) n);
				dealPackageTabIndex = -1;
				setDealPackageMessage();
			} else {
				DCanvas.getInstance().addInformation("Không còn mục nào để thêm");
			}
		} else {
			// the gold offered (trade action 7)
			p.intDealGold = n;
			NetSend.getInstance().sendDeal((byte) 7, n);
		}
	}

	/** The three grids (own offer, the other player's, the bag), the gold and the locks. */
	private void paintDeal(Graphics g) {
		Param p = Param.getInstance();
		int w = Macro.SCREEN_WIDTH;
		int fh = Macro.font.getHeight();
		g.setFont(Macro.font);
		g.setColor(0xE4D192);
		g.fillRect(0, 0, w, Macro.SCREEN_HEIGHT);
		g.setColor(0x631A02);
		g.fillRect(0, 0, w, fh + 4);
		g.setColor(0xFFFFFF);
		g.drawString(strDialog, w / 2, 2, Graphics.TOP | Graphics.HCENTER);
		PackageBox bag = MenuUI.bagBox();
		dealMyBox.packageX = 5;
		dealMyBox.packageY = fh + 8;
		// the other player's offer beside the own, so that the whole bag fits under both
		dealPeerBox.packageX = dealMyBox.packageX + dealMyBox.getShowW() + 8;
		dealPeerBox.packageY = dealMyBox.packageY;
		bag.packageX = 5;
		bag.packageY = dealMyBox.packageY + dealMyBox.getShowH() + fh + 4;
		dealMyBox.draw(p.vDealMyProp);
		dealPeerBox.draw(p.vDealDuiProp);
		bag.draw(p.hPackage);
		PackageBox focus = dealBox();
		g.setColor(0xA7002A);
		g.drawRect(focus.packageX - 1, focus.packageY - 1, focus.getShowW() + 1, focus.getShowH() + 1);
		g.setColor(0x000000);
		g.drawString((dealIsMyLock ? "*" : "") + p.intDealGold, 5, dealMyBox.packageY + dealMyBox.getShowH() + 1, Graphics.TOP | Graphics.LEFT);
		g.drawString(dealIsPeerLock ? "*" : "", dealPeerBox.packageX, dealPeerBox.packageY + dealPeerBox.getShowH() + 1, Graphics.TOP | Graphics.LEFT);
	}

	public void paint(Graphics g) {
		if (blnDeal) {
			paintDeal(g);
			if (FullInfo.getInstance() != null) {
				FullInfo.getInstance().paint(g);
				return;
			}
			if (!blnNumber) {
				DCanvas.getInstance().drawSoftkey(g, Macro.BUTTON_CANCEL, Macro.BUTTON_OK, Macro.BUTTON_NONE, blnIsThis);
				return;
			}
		}
		int w = Macro.SCREEN_WIDTH;
		int fh = Macro.font.getHeight() + 2;
		// the text in lines that fit the box, which grows with them
		Vector lines = DrawBase.splitLines(strDialog, w - 20, Macro.font);
		int textRows = Math.max(1, lines.size());
		int rows = textRows + (blnNumber ? 1 : 0);
		int boxH = rows * fh + 12;
		int y = (Macro.SCREEN_HEIGHT - boxH) / 2;
		g.setFont(Macro.font);
		g.setColor(0xFFC56B);
		g.fillRect(5, y, w - 10, boxH);
		g.setColor(0x631A02);
		g.drawRect(5, y, w - 11, boxH - 1);
		g.setColor(0x000000);
		for (int i = 0; i < lines.size(); i++) {
			g.drawString((String) lines.elementAt(i), 10, y + 6 + i * fh, Graphics.TOP | Graphics.LEFT);
		}
		if (blnNumber) {
			g.setColor(0xA7002A);
			g.drawString(String.valueOf(intNumber), w / 2, y + 6 + textRows * fh, Graphics.TOP | Graphics.HCENTER);
		}
		DCanvas.getInstance().drawSoftkey(g, bytType == 2 ? Macro.BUTTON_CANCEL : Macro.BUTTON_NONE, Macro.BUTTON_OK,
				Macro.BUTTON_NONE, blnIsThis);
	}
}
