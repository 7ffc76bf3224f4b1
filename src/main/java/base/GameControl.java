package base;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import face.CueUI;
import face.DialogUI;
import face.GameUI;
import face.HandleUI;
import face.LandUI;
import face.LoadingUI;
import face.MenuUI;
import face.UIbase;

/**
 * Game-state machine: keeps the stack of open screens (face.UIbase), each under the
 * Macro.GAMESTATE_* id it was opened with. The top screen gets logic, every screen is painted
 * from the bottom to the top.
 */
public class GameControl {
	private static GameControl gameControl = null;

	/** Open screens, bottom to top. */
	private Vector vUIbase = new Vector();
	/** Byte state id of each entry of vUIbase. */
	private Vector vStateId = new Vector();
	/** The main menu is built again the next time it opens. */
	private boolean blnReLoadMainMenu = false;

	public static GameControl getInstance() {
		if (gameControl == null) {
			gameControl = new GameControl();
		}
		return gameControl;
	}

	public static String STRING_IMAGE_UI() {
		return Macro.STRING_IMAGE_UI;
	}

	public static String STRING_IMAGE_PROP() {
		return Macro.STRING_IMAGE_PROP;
	}

	/**
	 * Opens the screen of a state on top of the stack. A base state (land, in game, loading)
	 * replaces every open screen; the other states are pushed over what is open. A screen that is
	 * already open (the screens are singletons) moves to the top.
	 */
	public synchronized void CreateState(byte gameState) {
		if (gameState == Macro.GAMESTATE_MENU && blnReLoadMainMenu) {
			blnReLoadMainMenu = false;
			delUIbase(Macro.GAMESTATE_MENU);
		}
		UIbase ui = getUIbase(gameState);
		if (ui == null) {
			return;
		}
		if (getCurStateOperation(gameState) != Macro.OPERATION_MENU) {
			for (int i = vUIbase.size() - 1; i >= 0; i--) {
				UIbase old = (UIbase) vUIbase.elementAt(i);
				vUIbase.removeElementAt(i);
				vStateId.removeElementAt(i);
				if (old != ui) {
					old.isThis(false);
					old.clean();
				}
			}
		} else {
			int index = vUIbase.indexOf(ui);
			if (index >= 0) {
				vUIbase.removeElementAt(index);
				vStateId.removeElementAt(index);
			}
		}
		if (!vUIbase.isEmpty()) {
			((UIbase) vUIbase.lastElement()).isThis(false);
		}
		vUIbase.addElement(ui);
		vStateId.addElement(new Byte(gameState));
		ui.init();
		ui.isThis(true);
	}

	/** The screen object of a state, created by its class when not there. */
	private UIbase getUIbase(byte gameState) {
		switch (gameState) {
		case Macro.GAMESTATE_LAND:
			return LandUI.getInstance();
		case Macro.GAMESTATE_INGAME:
			return GameUI.getInstance();
		case Macro.GAMESTATE_MENU:
		case Macro.GAMESTATE_SYSTEMMENU:
		case Macro.GAMESTATE_MENU_FORMER:
			return MenuUI.getInstance();
		case Macro.GAMESTATE_HANDLE:
		case Macro.GAMESTATE_HANDLE_FORMER:
		case Macro.GAMESTATE_HANDLE_DEAL:
			return HandleUI.getInstance();
		case Macro.GAMESTATE_LOADING:
			return LoadingUI.getInstance();
		case Macro.GAMESTATE_DIALOG:
			return DialogUI.getInstance();
		case Macro.GAMESTATE_CUE:
			return CueUI.getInstance();
		}
		return null;
	}

	/**
	 * Removes the topmost screen opened under this state id and cleans it; the screen below
	 * becomes the active one. Nothing happens when no screen has that id.
	 */
	public synchronized void delUIbase(int gameState) {
		for (int i = vStateId.size() - 1; i >= 0; i--) {
			if (((Byte) vStateId.elementAt(i)).byteValue() == gameState) {
				UIbase ui = (UIbase) vUIbase.elementAt(i);
				vUIbase.removeElementAt(i);
				vStateId.removeElementAt(i);
				ui.isThis(false);
				ui.clean();
				if (!vUIbase.isEmpty()) {
					((UIbase) vUIbase.lastElement()).isThis(true);
				}
				return;
			}
		}
	}

	/** Operation category (Macro.OPERATION_*) of a state. */
	public byte getCurStateOperation(byte gameState) {
		switch (gameState) {
		case Macro.GAMESTATE_LAND:
			return Macro.OPERATION_LAND;
		case Macro.GAMESTATE_INGAME:
			return Macro.OPERATION_INGAME;
		case Macro.GAMESTATE_LOADING:
			return Macro.OPERATION_LOADING;
		case Macro.GAMESTATE_MENU:
		case Macro.GAMESTATE_SYSTEMMENU:
		case Macro.GAMESTATE_HANDLE:
		case Macro.GAMESTATE_DIALOG:
		case Macro.GAMESTATE_HANDLE_FORMER:
		case Macro.GAMESTATE_MENU_FORMER:
		case Macro.GAMESTATE_HANDLE_DEAL:
		case Macro.GAMESTATE_CUE:
			return Macro.OPERATION_MENU;
		}
		return Macro.OPERATION_NONE;
	}

	/** The main menu is rebuilt (cleaned and opened anew) the next time state MENU opens. */
	public void setReLoadMainMenu() {
		blnReLoadMainMenu = true;
	}

	/** State id of the top screen, 0 when none is open. */
	public synchronized byte getCurState() {
		if (vStateId.isEmpty()) {
			return 0;
		}
		return ((Byte) vStateId.lastElement()).byteValue();
	}

	/** The topmost screen opened under this state id, null when none is open. */
	public synchronized UIbase getOpenUIbase(byte gameState) {
		int index = vStateId.lastIndexOf(new Byte(gameState));
		return index < 0 ? null : (UIbase) vUIbase.elementAt(index);
	}

	/** True while the in-game screen is open. */
	public synchronized boolean isInGame() {
		return vStateId.indexOf(new Byte(Macro.GAMESTATE_INGAME)) >= 0;
	}

	/** Per-frame logic of the top screen. */
	public void logic(int key) {
		UIbase top = null;
		synchronized (this) {
			if (!vUIbase.isEmpty()) {
				top = (UIbase) vUIbase.lastElement();
			}
		}
		if (top != null) {
			top.logic(key);
		}
	}

	/** Paints every open screen, bottom to top. */
	public void paint(Graphics g) {
		Object[] screens;
		synchronized (this) {
			screens = new Object[vUIbase.size()];
			vUIbase.copyInto(screens);
		}
		for (int i = 0; i < screens.length; i++) {
			((UIbase) screens[i]).paint(g);
		}
	}
}
