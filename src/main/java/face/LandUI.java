package face;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import common.Pram;
import game.CMidlet;
import model.GuardedAccessors2;
import model.ORPMe;
import network.NetSend;

/**
 * Login screen (GAMESTATE_LAND): account and password rows and the account entries (register,
 * quick register, retrieve and reset password, server choice, test-version login). Confirming
 * the account or password row opens the FormDes login form; its OK sends the login
 * (initClientConnect). After "change role" in the game it shows the role screen.
 */
public class LandUI implements UIbase {
	private static LandUI land = null;

	/** landState: entries shown; login sent, waiting; server choice; role screen. */
	public static final byte LAND_ENTRY = 0, LAND_WAIT = 1, LAND_SERVER = 2, LAND_ROLE = 3;
	/** Rows of the entries (LAND_ENTRY). */
	public static final byte ROW_ACCOUNT = 0, ROW_PASSWORD = 1, ROW_REGISTER = 2, ROW_QUICK_REGISTER = 3,
			ROW_RETRIEVE = 4, ROW_RESET = 5, ROW_SERVER = 6, ROW_TEST = 7;
	/** Rows of the role screen (LAND_ROLE). */
	public static final byte ROLE_ENTER = 0, ROLE_NEW = 1, ROLE_DEFAULT = 2, ROLE_DELETE = 3;
	/** Labels of the entries after the account and password rows. */
	private static final String[] STR_ENTRY = { "Đăng ký", "Đăng ký nhanh", "Lấy lại mật khẩu", "Đổi mật khẩu",
			"Máy chủ", "Bản thử nghiệm" };
	/** Labels of the role screen rows after the role. */
	private static final String[] STR_ROLE = { "Tạo nhân vật", "Nhân vật ngẫu nhiên", "Xóa nhân vật" };
	/** An empty field (the text HandleUI shows too). */
	private static final String STR_INPUT = "Vui lòng nhập";
	/** The password and its confirmation differ. */
	private static final String STR_PASSWORD_DIFFER = "Mật khẩu không khớp";

	/** See LAND_*. */
	public byte landState;
	/** Selected row (ROW_* or ROLE_*). */
	public short shtLandMove;
	/** The password as shown on the screen (masked). */
	public String strLandPassword;
	/** Message box over the login screen, null when none. */
	public TwoDialogUI twodialog;

	private boolean blnIsThis;
	private short shtRoleId;
	/** Server shown on the server choice. */
	public short shtServerId;
	/** The server list (RECV_SERVERLIST): ids and names in the server's order; null before it came. */
	public short[] shtServerIds;
	public String[] strServerNames;
	/** Sex of a new role: 0 male, 1 female. */
	private byte bytSex;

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
		landState = LAND_ENTRY;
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
		landState = LAND_WAIT;
		// Entering the world from the login loads everything in one pass (NetParse.sendSecondData).
		Macro.blnload = 1;
		DCanvas.getInstance().setNetLoad(true);
		if (shtLandMove == ROW_TEST) {
			NetSend.getInstance().sendLandTestVersion(p.accound, p.password, String.valueOf(Macro.RELOAD_Server_ID));
		} else {
			NetSend.getInstance().sendAutoLand(p.accound, p.password);
		}
		GameControl.getInstance().CreateState(Macro.GAMESTATE_LOADING);
	}

	/** Enters the game with the role the server names. */
	public void setRole(short roleId) {
		shtRoleId = roleId;
		landState = LAND_WAIT;
		Macro.blnload = 1;
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendSelectRole(shtRoleId);
		GameControl.getInstance().CreateState(Macro.GAMESTATE_LOADING);
	}

	/**
	 * The texts of the land form (FormDes_LAND_INPUT) for the selected entry. An empty field, or a
	 * password and its confirmation that differ, show their message and send nothing.
	 */
	public void setLandInput(String[] texts) {
		if (shtLandMove == ROW_ACCOUNT || shtLandMove == ROW_PASSWORD || shtLandMove == ROW_TEST) {
			Param.getInstance().accound = texts[0];
			Param.getInstance().password = texts[1];
			initClientConnect();
			return;
		}
		for (int i = 0; i < texts.length; i++) {
			if (texts[i].length() == 0) {
				setTwoDialog(STR_INPUT, (byte) 0, landState);
				return;
			}
		}
		NetSend ns = NetSend.getInstance();
		switch (shtLandMove) {
		case ROW_REGISTER:
			if (!texts[1].equals(texts[2])) {
				setTwoDialog(STR_PASSWORD_DIFFER, (byte) 0, landState);
				return;
			}
			DCanvas.getInstance().setNetLoad(true);
			ns.sendRegister(texts[0], texts[1], texts[2]);
			break;
		case ROW_RETRIEVE:
			DCanvas.getInstance().setNetLoad(true);
			ns.sendRetrievePassword(texts[0]);
			break;
		case ROW_RESET:
			if (!texts[1].equals(texts[2])) {
				setTwoDialog(STR_PASSWORD_DIFFER, (byte) 0, landState);
				return;
			}
			DCanvas.getInstance().setNetLoad(true);
			ns.sendResetPassWord(texts[0], texts[1], texts[2]);
			break;
		}
	}

	/** The name of the role form (LAND_ROLE_INPUT): a new role of the chosen sex; an empty name sends nothing. */
	public void setNewRole(String name) {
		if (name.length() == 0) {
			setTwoDialog(STR_INPUT, (byte) 0, landState);
			return;
		}
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendNewRole(name, bytSex, (byte) 0, (byte) 0, (byte) 0);
	}

	/**
	 * The exit menu of the game (Pram.STRING_MENU_EXIT): 0 leaves the world for the role screen,
	 * 1 exits the game. Not during a fight (Pram.STRING_EXIT).
	 */
	public static void exitGame(int option) {
		if (GameUI.getInstance().blnFight) {
			DCanvas.getInstance().addInformation(Pram.STRING_EXIT);
			return;
		}
		NetSend.getInstance().sendExitGame();
		// Out of the world a dropped connection is not established again.
		Param.bln_socket_recont = false;
		if (option == 0) {
			GameControl.getInstance().CreateState(Macro.GAMESTATE_LAND);
			LandUI.getInstance().setState(LAND_ROLE);
		} else {
			GuardedAccessors2.exitGame(CMidlet.getInstance());
		}
	}

	/** An account the server registered (RECV_REGISTER_SUCCEED): the rows and the account form show it. */
	public void setAccount(String account, String password) {
		Param.getInstance().accound = account;
		Param.getInstance().password = password;
		setPasswordText();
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
			// the state the box was shown with stays
			if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT | Macro.KEY_SOFT_RIGHT)) != 0) {
				twodialog = null;
			}
			return;
		}
		switch (landState) {
		case LAND_ENTRY:
			logicEntry(key);
			break;
		case LAND_SERVER:
			logicServer(key);
			break;
		case LAND_ROLE:
			logicRole(key);
			break;
		}
	}

	private void logicEntry(int key) {
		if ((key & Macro.KEY_UP) != 0) {
			shtLandMove = (short) (shtLandMove == ROW_ACCOUNT ? ROW_TEST : shtLandMove - 1);
		} else if ((key & Macro.KEY_DOWN) != 0) {
			shtLandMove = (short) (shtLandMove == ROW_TEST ? ROW_ACCOUNT : shtLandMove + 1);
		} else if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			NetSend ns = NetSend.getInstance();
			switch (shtLandMove) {
			case ROW_QUICK_REGISTER:
				DCanvas.getInstance().setNetLoad(true);
				ns.sendQuickRegister();
				break;
			case ROW_SERVER:
				// The server list asks a started net, as the login does.
				if (!ns.blnStartNet) {
					NetSend.startNetIfReady(ns);
				}
				// set before the list comes, which may change it (NetParse2.readServerList)
				shtServerId = Macro.RELOAD_Server_ID > 0 ? Macro.RELOAD_Server_ID : 1;
				DCanvas.getInstance().setNetLoad(true);
				ns.sendSevriseList();
				landState = LAND_SERVER;
				break;
			default:
				FormDes.getInstance().strTitle = shtLandMove >= ROW_REGISTER ? STR_ENTRY[shtLandMove - ROW_REGISTER] : null;
				FormDes.getInstance().showForm(Macro.FormDes_LAND_INPUT);
				break;
			}
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0) {
			GuardedAccessors2.exitGame(CMidlet.getInstance());
		}
	}

	/** Server choice: left and right go through the server list, OK chooses it, the right soft key goes back. */
	private void logicServer(int key) {
		int i = serverIndex();
		if ((key & Macro.KEY_LEFT) != 0 && i > 0) {
			shtServerId = shtServerIds[i - 1];
		} else if ((key & Macro.KEY_RIGHT) != 0 && shtServerIds != null && i < shtServerIds.length - 1) {
			shtServerId = shtServerIds[i + 1];
		} else if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			// The chosen server is also the one a reconnect logs in to again (sendReloadLand).
			Macro.RELOAD_Server_ID = shtServerId;
			DCanvas.getInstance().setNetLoad(true);
			NetSend.getInstance().sendSelectServer(shtServerId);
			landState = LAND_ENTRY;
			shtLandMove = ROW_SERVER;
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0) {
			landState = LAND_ENTRY;
			shtLandMove = ROW_SERVER;
		}
	}

	/** Position of the shown server in the server list, -1 when it is not there. */
	public int serverIndex() {
		for (int i = 0; shtServerIds != null && i < shtServerIds.length; i++) {
			if (shtServerIds[i] == shtServerId) {
				return i;
			}
		}
		return -1;
	}

	/** Role screen: enter with the role, a new role (left and right choose the sex), a random role, delete the role. */
	private void logicRole(int key) {
		if ((key & Macro.KEY_UP) != 0) {
			shtLandMove = (short) (shtLandMove == ROLE_ENTER ? ROLE_DELETE : shtLandMove - 1);
		} else if ((key & Macro.KEY_DOWN) != 0) {
			shtLandMove = (short) (shtLandMove == ROLE_DELETE ? ROLE_ENTER : shtLandMove + 1);
		} else if ((key & (Macro.KEY_LEFT | Macro.KEY_RIGHT)) != 0 && shtLandMove == ROLE_NEW) {
			bytSex = (byte) (1 - bytSex);
		} else if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			NetSend ns = NetSend.getInstance();
			switch (shtLandMove) {
			case ROLE_ENTER:
				setRole((short) Macro.RELOAD_ROLE_ID);
				break;
			case ROLE_NEW:
				FormDes.getInstance().strTitle = STR_ROLE[0];
				FormDes.getInstance().showForm(Macro.LAND_ROLE_INPUT);
				break;
			case ROLE_DEFAULT:
				DCanvas.getInstance().setNetLoad(true);
				ns.sendNewRoleDefault();
				break;
			case ROLE_DELETE:
				DCanvas.getInstance().setNetLoad(true);
				ns.sendDelRole(Macro.RELOAD_ROLE_ID);
				break;
			}
		} else if ((key & Macro.KEY_SOFT_RIGHT) != 0) {
			GuardedAccessors2.exitGame(CMidlet.getInstance());
		}
	}

	/** The rows the state shows. */
	private String[] getRows() {
		Param p = Param.getInstance();
		switch (landState) {
		case LAND_SERVER:
			int i = serverIndex();
			return new String[] { "< " + (i >= 0 ? strServerNames[i] : STR_ENTRY[ROW_SERVER - ROW_REGISTER] + " " + shtServerId) + " >" };
		case LAND_ROLE:
			return new String[] { ORPMe.ME == null ? "" : ORPMe.ME.strNickName,
					STR_ROLE[0] + ": " + (bytSex == 0 ? Pram.STR_SEX_VALUE_BOY : Pram.STR_SEX_VALUE_GIRL),
					STR_ROLE[1], STR_ROLE[2] };
		}
		String[] rows = new String[ROW_REGISTER + STR_ENTRY.length];
		rows[ROW_ACCOUNT] = p.accound == null ? "" : p.accound;
		rows[ROW_PASSWORD] = strLandPassword == null ? "" : strLandPassword;
		for (int i = 0; i < STR_ENTRY.length; i++) {
			rows[ROW_REGISTER + i] = STR_ENTRY[i];
		}
		return rows;
	}

	public void paint(Graphics g) {
		int w = Macro.SCREEN_WIDTH;
		int h = Macro.SCREEN_HEIGHT;
		int fh = Macro.font.getHeight();
		g.setFont(Macro.font);
		g.setColor(0x000000);
		g.fillRect(0, 0, w, h);
		String[] rows = getRows();
		int y = fh;
		for (int i = 0; i < rows.length; i++) {
			g.setColor(i == shtLandMove || landState == LAND_SERVER ? 0xFFA429 : 0xFFFFFF);
			g.drawRect(10, y, w - 21, fh + 4);
			g.drawString(rows[i], 14, y + 2, Graphics.TOP | Graphics.LEFT);
			y += fh + 8;
		}
		if (landState == LAND_WAIT) {
			g.setColor(0xFFFFFF);
			g.drawString("...", w / 2, y, Graphics.TOP | Graphics.HCENTER);
		}
		if (twodialog != null) {
			twodialog.paint(g);
		}
		DCanvas.getInstance().drawSoftkey(g, landState == LAND_SERVER ? Macro.BUTTON_BACK : Macro.BUTTON_EXIT,
				Macro.BUTTON_OK, Macro.BUTTON_NONE, blnIsThis);
	}
}
