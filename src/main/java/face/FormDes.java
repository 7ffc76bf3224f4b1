package face;

import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import base.DCanvas;
import base.Macro;
import base.Param;
import common.Pram;
import game.CMidlet;
import model.GuardedAccessors2;
import model.ORPMe;
import model.ORPlayer;
import model.PackageObject;
import network.NetSend;

/**
 * Text input: shows a MIDP Form (showForm(id)) and hands the typed text to the caller the form
 * id names. The canvas is shown again afterwards.
 */
public class FormDes implements CommandListener {
	private static FormDes formDes = null;

	/** Title of the form. */
	public String strTitle;
	/** Chat text (typed or prepared, e.g. an item link). */
	public String chatstr;
	/** The recharge card form recharges another player (Param.MALL_FOR_NAME). */
	public boolean blnRechargeOther;

	private byte bytFormId;
	/** HandleUI state that opened the form (who gets the text of form 20). */
	private byte bytCaller;
	private String strName = "";
	private String strMailTitle = "";
	private byte bytChatChannel;
	private Form form;
	private TextField[] fields;
	/** Labels and lengths of the fields of an NPC input (setNpcInput). */
	private String[] strsNpcLabel;
	private int[] intsNpcMax;
	private Command cmdOk;
	private Command cmdBack;

	public static FormDes getInstance() {
		if (formDes == null) {
			formDes = new FormDes();
		}
		return formDes;
	}

	/** Builds and shows the form for the id. */
	public void showForm(byte formId) {
		bytFormId = formId;
		bytCaller = HandleUI.handle != null ? HandleUI.handle.bytState : 0;
		Param p = Param.getInstance();
		form = new Form(strTitle == null ? "" : strTitle);
		switch (formId) {
		case Macro.FormDes_LAND_INPUT:
			fields = landFields(p);
			break;
		case Macro.MENU_TALK_INPUT:
			if (bytChatChannel == Macro.CHAT_PLAY_SINGLE && strName.length() == 0) {
				bytChatChannel = p.bytOldChatChannel;
			}
			fields = new TextField[] { new TextField(strName, chatstr == null ? "" : chatstr, 100, TextField.ANY) };
			break;
		case Macro.MENU_GM_QUIZ:
			fields = new TextField[] { new TextField("", "", 100, TextField.ANY) };
			break;
		case Macro.FormDes_INPUT_INFO:
			fields = new TextField[] { new TextField("", strName, 32, TextField.ANY),
					new TextField("", strMailTitle, 32, TextField.ANY),
					new TextField("", chatstr == null ? "" : chatstr, 200, TextField.ANY) };
			break;
		case Macro.MENU_SHOP_RECHARGE_CHANNEL:
			// recharge card of the channel Param.mallCardSelect: number and password, after the
			// other player's name when it is for another
			fields = new TextField[] { new TextField("", p.MALL_CARD_NUMBER, 32, TextField.ANY),
					new TextField("", p.MALL_PASSWORD_NUMBER, 32, TextField.PASSWORD) };
			if (blnRechargeOther) {
				fields = new TextField[] { new TextField("", p.MALL_FOR_NAME, 32, TextField.ANY), fields[0], fields[1] };
			}
			break;
		case Macro.MENU_NPC_DIALOG:
			fields = new TextField[strsNpcLabel.length];
			for (int i = 0; i < fields.length; i++) {
				fields[i] = new TextField(strsNpcLabel[i] == null ? "" : strsNpcLabel[i], "",
						intsNpcMax[i] > 0 ? intsNpcMax[i] : 32, TextField.ANY);
			}
			break;
		default:
			fields = new TextField[] { new TextField("", strName, 32, TextField.ANY) };
			break;
		}
		for (int i = 0; i < fields.length; i++) {
			form.append(fields[i]);
		}
		cmdOk = new Command(Pram.STR_BUTTON_OK, Command.OK, 1);
		cmdBack = new Command(Pram.STR_BUTTON_BACK, Command.BACK, 2);
		form.addCommand(cmdOk);
		form.addCommand(cmdBack);
		form.setCommandListener(this);
		Display.getDisplay(CMidlet.getInstance()).setCurrent(form);
	}

	public void commandAction(Command c, Displayable d) {
		Display.getDisplay(CMidlet.getInstance()).setCurrent(DCanvas.getInstance());
		if (c == cmdOk) {
			String text = fields[0].getString();
			switch (bytFormId) {
			case Macro.FormDes_LAND_INPUT:
				if (LandUI.current() != null) {
					String[] texts = new String[fields.length];
					for (int i = 0; i < fields.length; i++) {
						texts[i] = fields[i].getString();
					}
					LandUI.current().setLandInput(texts);
				}
				break;
			case Macro.LAND_ROLE_INPUT:
				if (LandUI.current() != null) {
					LandUI.current().setNewRole(text);
				}
				break;
			case Macro.MENU_TALK_INPUT:
				chatstr = text;
				NetSend.getInstance().sendChat(text, bytChatChannel, strName);
				break;
			case Macro.MENU_GM_QUIZ:
				// the code offers no kind of question to choose: mode 0
				NetSend.getInstance().sendGM((byte) 0, text);
				break;
			case Macro.FormDes_INPUT_INFO:
				NetSend.getInstance().sendMailNew(text, fields[1].getString(), fields[2].getString());
				break;
			case Macro.MENU_SHOP_INPUT:
				ORPMe.ME.strStallInfo = text;
				break;
			case Macro.MENU_SHOP_RECHARGE_CHANNEL: {
				Param p = Param.getInstance();
				int card = fields.length - 2;
				p.MALL_CARD_NUMBER = fields[card].getString();
				p.MALL_PASSWORD_NUMBER = fields[card + 1].getString();
				DCanvas.getInstance().setNetLoad(true);
				if (blnRechargeOther) {
					// whom the recharge is for goes first
					p.MALL_FOR_NAME = text;
					NetSend.getInstance().sendMallOtherSerial(0, GuardedAccessors2.getMallForName(p), "", "", 0);
				}
				NetSend.getInstance().sendMallRecharge((byte) p.mallCardSelect, p.MALL_CARD_NUMBER, p.MALL_PASSWORD_NUMBER, 0, 0, "", "");
				break;
			}
			case Macro.PET_RENAME:
				// an empty name sends nothing and asks for input, as the login does
				if (text.length() == 0) {
					DCanvas.getInstance().addInformation("Vui lòng nhập");
					break;
				}
				DCanvas.getInstance().setNetLoad(true);
				NetSend.getInstance().sendPetRename(ORPlayer.itSelectPetId, text);
				break;
			case Macro.FormDes_INPUT_NAME:
				sendName(text);
				break;
			case Macro.MENU_NPC_DIALOG: {
				String[] texts = new String[fields.length];
				for (int i = 0; i < fields.length; i++) {
					texts[i] = fields[i].getString();
				}
				MenuUI.getInstance().answerNpcDialog(true, 0, texts);
				break;
			}
			}
		} else if (bytFormId == Macro.MENU_NPC_DIALOG) {
			MenuUI.getInstance().answerNpcDialog(false, 0, null);
		}
		clean();
	}

	/** NPC text input (MenuUI.showNpcDialog): one field per label, at most max characters each. */
	public void setNpcInput(String title, String[] labels, int[] max) {
		strTitle = title;
		strsNpcLabel = labels;
		intsNpcMax = max;
		showForm(Macro.MENU_NPC_DIALOG);
	}

	/**
	 * Form 22, the fields of the land entry that opened it: account and password (login, test
	 * version); account, password and confirmation (register); account (retrieve password); old
	 * password, new password and confirmation (reset password).
	 */
	private TextField[] landFields(Param p) {
		String account = p.accound == null ? "" : p.accound;
		switch (LandUI.current() == null ? LandUI.ROW_ACCOUNT : LandUI.current().shtLandMove) {
		case LandUI.ROW_REGISTER:
			return new TextField[] { new TextField("", "", 32, TextField.ANY),
					new TextField("", "", 32, TextField.PASSWORD), new TextField("", "", 32, TextField.PASSWORD) };
		case LandUI.ROW_RETRIEVE:
			return new TextField[] { new TextField("", account, 32, TextField.ANY) };
		case LandUI.ROW_RESET:
			return new TextField[] { new TextField("", "", 32, TextField.PASSWORD),
					new TextField("", "", 32, TextField.PASSWORD), new TextField("", "", 32, TextField.PASSWORD) };
		}
		return new TextField[] { new TextField("", account, 32, TextField.ANY),
				new TextField("", p.password == null ? "" : p.password, 32, TextField.PASSWORD) };
	}

	/** Form 20: the name goes to the list that opened it. */
	private void sendName(String name) {
		switch (bytCaller) {
		case Macro.MENU_ROLELIST_FRIEND:
			NetSend.getInstance().sendHailFellow((byte) 2, (byte) 1, name);
			break;
		case Macro.MENU_ROLELIST_SCREEN:
			NetSend.getInstance().sendHailFellow((byte) 2, (byte) 2, name);
			break;
		case Macro.MENU_ROLELIST_ENEMY:
			NetSend.getInstance().sendHailFellow((byte) 2, (byte) 3, name);
			break;
		case Macro.MENU_ROLELIST_CONSORTIA:
			NetSend.getInstance().sendConsortiaAdd(name);
			break;
		case Macro.MENU_SOCIAL_PARTNER:
			NetSend.getInstance().sendPartnerSetLover(name);
			break;
		case Macro.MENU_ROLELIST_TROOP:
			NetSend.getInstance().sendTeam_add(name);
			break;
		}
	}

	public void setChatContent(String text) {
		chatstr = text;
	}

	/** Private chat with a player. */
	public void setSingleChat(String name) {
		strName = name;
		bytChatChannel = Macro.CHAT_PLAY_SINGLE;
		chatstr = "";
		showForm(Macro.MENU_TALK_INPUT);
	}

	/** New mail to a receiver with a title. */
	public void setMail(String to, String title) {
		strName = to;
		strMailTitle = title;
		chatstr = "";
		showForm(Macro.FormDes_INPUT_INFO);
	}

	/** Reply to a received mail. */
	public void setMailRecvAnswer(String info, String sender) {
		setMail(sender, info);
	}

	/** The add-name form, filled with a name. */
	public void setAddFriendName(String name) {
		strName = name;
	}

	/** Chat with a link to a bag item (state = bag tab, slot = cell). */
	public void setChatAddProp(byte state, byte slot) {
		setChatProp(Param.getInstance().hPackage, slot);
	}

	/** Chat with a link to an equipment item: moveType 1 = bag, else equipped. */
	public void setChatAddProp_Equip(byte moveType, byte slot) {
		setChatProp(moveType == 1 ? Param.getInstance().hPackage : Param.getInstance().hPackageEquip, slot);
	}

	private void setChatProp(Hashtable table, byte slot) {
		PackageObject o = table == null ? null : (PackageObject) table.get(new Integer(slot));
		strName = "";
		bytChatChannel = Param.getInstance().bytOldChatChannel;
		chatstr = o == null ? "" : "[" + o.strName + "]";
		showForm(Macro.MENU_TALK_INPUT);
	}

	/** Answer to a GM, in the GM chat channel. */
	public void setGmAppraise(String name) {
		strName = name;
		bytChatChannel = Macro.CHAT_PLAY_GM;
		chatstr = "";
		showForm(Macro.MENU_TALK_INPUT);
	}

	public void clean() {
		form = null;
		fields = null;
		strTitle = null;
		strName = "";
		bytChatChannel = Macro.CHAT_PLAY_SINGLE;
	}
}
