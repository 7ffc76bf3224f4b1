package face;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import common.PackageBox;
import common.Pram;
import model.PackageObject;
import network.NetSend;

/**
 * Dialog (GAMESTATE_DIALOG): a text with yes/no (type 2) or OK, the loot choice for
 * Param.vEquipDialog, a number input, and the trade state read by HandleUI.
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
		strDialog = text == null ? "" : text;
		bytType = type;
		blnNumber = false;
		intMove = -1;
	}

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

	/** Puts n of an item into the own trade table, in the first free cell. */
	public void addDealProp(Hashtable table, PackageObject o, short n) {
		int cell = 0;
		while (table.containsKey(new Integer(cell))) {
			cell++;
		}
		o.shtPOnum = n;
		table.put(new Integer(cell), o);
	}

	/** The trade tables changed: the cursor goes back to the own items. */
	public void setDealPackageMessage() {
		dealState = 0;
		dealPackageTabIndex = -1;
	}

	public void logic(int key) {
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
		if (!yes) {
			return;
		}
		if (bytDialogId == Macro.EVENT_ROLE_EQUIP_ARM) {
			PackageObject p = (PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()));
			if (p != null) {
				DCanvas.getInstance().setNetLoad(true);
				NetSend.getInstance().sendFrameEquip((byte) 4, Param.getInstance().personalPackage.getCellBoxIndex(), p.intId);
			}
		}
	}

	public void paint(Graphics g) {
		int w = Macro.SCREEN_WIDTH;
		int fh = Macro.font.getHeight() + 2;
		int rows = blnNumber ? 2 : 1;
		int boxH = rows * fh + 12;
		int y = (Macro.SCREEN_HEIGHT - boxH) / 2;
		g.setFont(Macro.font);
		g.setColor(0xFFC56B);
		g.fillRect(5, y, w - 10, boxH);
		g.setColor(0x631A02);
		g.drawRect(5, y, w - 11, boxH - 1);
		g.setColor(0x000000);
		g.drawString(strDialog, 10, y + 6, Graphics.TOP | Graphics.LEFT);
		if (blnNumber) {
			g.setColor(0xA7002A);
			g.drawString(String.valueOf(intNumber), w / 2, y + 6 + fh, Graphics.TOP | Graphics.HCENTER);
		}
		DCanvas.getInstance().drawSoftkey(g, bytType == 2 ? Macro.BUTTON_CANCEL : Macro.BUTTON_NONE, Macro.BUTTON_OK,
				Macro.BUTTON_NONE, blnIsThis);
	}
}
