package face;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import network.NetSend;

/**
 * Login screen (GAMESTATE_LAND): account and password rows. Confirming a row opens the
 * FormDes login form; its OK sends the login (initClientConnect).
 */
public class LandUI implements UIbase {
	private static LandUI land = null;

	/** 0 = entries shown, 1 = login sent, waiting for the server. */
	public byte landState;
	/** Selected row: 0 account, 1 password. */
	public short shtLandMove;
	/** The password as shown on the screen (masked). */
	public String strLandPassword;
	/** Message box over the login screen, null when none. */
	public TwoDialogUI twodialog;

	private boolean blnIsThis;
	private short shtRoleId;

	public static LandUI getInstance() {
		if (land == null) {
			land = new LandUI();
		}
		return land;
	}

	/** The open login screen, null when none (the login form hands its text back here). */
	static LandUI current() {
		return land;
	}

	public void init() {
		landState = 0;
		shtLandMove = 0;
		setPasswordText();
	}

	public void clean() {
		twodialog = null;
		land = null;
	}

	public void isThis(boolean blnIsThis) {
		this.blnIsThis = blnIsThis;
	}

	public void setState(byte state) {
		landState = state;
		shtLandMove = 0;
	}

	/** Sends the login with the account and password held in Param; empty input sends nothing. */
	public void initClientConnect() {
		Param p = Param.getInstance();
		setPasswordText();
		if (p.accound == null || p.accound.length() == 0 || p.password == null || p.password.length() == 0) {
			DCanvas.getInstance().addInformation("Vui lòng nhập");
			return;
		}
		landState = 1;
		// Entering the world from the login loads everything in one pass (NetParse.sendSecondData).
		Macro.blnload = 1;
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendAutoLand(p.accound, p.password);
		GameControl.getInstance().CreateState(Macro.GAMESTATE_LOADING);
	}

	/** Enters the game with the role the server names. */
	public void setRole(short roleId) {
		shtRoleId = roleId;
		landState = 1;
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendSelectRole(shtRoleId);
	}

	/** Shows a message box over the login screen and sets the login state. */
	public void setTwoDialog(String text, byte type, byte state) {
		twodialog = new TwoDialogUI(text, type);
		landState = state;
		DCanvas.getInstance().setNetLoad(false);
	}

	private void setPasswordText() {
		String pwd = Param.getInstance().password;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; pwd != null && i < pwd.length(); i++) {
			sb.append('*');
		}
		strLandPassword = sb.toString();
	}

	public void logic(int key) {
		if (twodialog != null) {
			if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT | Macro.KEY_SOFT_RIGHT)) != 0) {
				twodialog = null;
				landState = 0;
			}
			return;
		}
		if (landState != 0) {
			return;
		}
		if ((key & (Macro.KEY_UP | Macro.KEY_DOWN)) != 0) {
			shtLandMove = (short) (shtLandMove == 0 ? 1 : 0);
		} else if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			FormDes.getInstance().showForm(Macro.FormDes_LAND_INPUT);
		}
	}

	public void paint(Graphics g) {
		int w = Macro.SCREEN_WIDTH;
		int h = Macro.SCREEN_HEIGHT;
		int fh = Macro.font.getHeight();
		g.setFont(Macro.font);
		g.setColor(0x000000);
		g.fillRect(0, 0, w, h);
		Param p = Param.getInstance();
		String[] rows = { p.accound == null ? "" : p.accound, strLandPassword == null ? "" : strLandPassword };
		int y = h / 3;
		for (int i = 0; i < rows.length; i++) {
			g.setColor(i == shtLandMove ? 0xFFA429 : 0xFFFFFF);
			g.drawRect(10, y, w - 21, fh + 4);
			g.drawString(rows[i], 14, y + 2, Graphics.TOP | Graphics.LEFT);
			y += fh + 10;
		}
		if (landState != 0) {
			g.setColor(0xFFFFFF);
			g.drawString("...", w / 2, y, Graphics.TOP | Graphics.HCENTER);
		}
		if (twodialog != null) {
			twodialog.paint(g);
		}
		DCanvas.getInstance().drawSoftkey(g, Macro.BUTTON_NONE, Macro.BUTTON_OK, Macro.BUTTON_NONE, blnIsThis);
	}
}
