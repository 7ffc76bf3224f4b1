package base;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import common.DrawBase;
import common.Pram;
import face.UIbase;
import game.CMidlet;
import model.GuardedAccessors2;
import model.ORPMe;
import network.NetManager;
import network.NetSend;

/**
 * Full-screen canvas of the game: reads keys and pointer into Macro.KEY_* bits, keeps the back
 * buffer (gameG), runs the main loop (GameControl logic, paint, flush), draws the soft keys, the
 * net-wait indicator and the toast messages, and sends the heartbeat.
 */
public class DCanvas extends Canvas implements Runnable {
	private static DCanvas dCanvas = null;
	/** True once the canvas exists. */
	public static boolean isCanvas = false;
	/** Back buffer every screen draws into. */
	public static Graphics gameG = null;
	private static Image imgBuffer = null;

	/** Key codes of the number keys 0..9 on the Nokia E71 QWERTY keyboard (m r t y f g h v b n). */
	public static int[] KEY_MAP_E71 = { 109, 114, 116, 121, 102, 103, 104, 118, 98, 110 };

	/** Key bits that move up, left and right (cursor key or number key). */
	public int GAME_KEY_UP = Macro.KEY_UP | Macro.KEY_NUM2;
	public int GAME_KEY_LEFT = Macro.KEY_LEFT | Macro.KEY_NUM4;
	public int GAME_KEY_RIGHT = Macro.KEY_RIGHT | Macro.KEY_NUM6;
	/** Key bits of the four moves in KEYFUNCTION order: up, left, right, down. */
	public int[] intMoveKey = { Macro.KEY_UP | Macro.KEY_NUM2, Macro.KEY_LEFT | Macro.KEY_NUM4,
			Macro.KEY_RIGHT | Macro.KEY_NUM6, Macro.KEY_DOWN | Macro.KEY_NUM8 };

	/** Key events gathered by the event thread, handed to the loop once per frame. */
	private int intKeyPressedLatch = 0;
	private int intKeyReleasedLatch = 0;
	/** Keys pressed / released in the current frame. */
	private int intKeyPressed = 0;
	private int intKeyReleased = 0;

	/** A pointer event happened in the current frame. */
	public boolean blsTouchEvent = false;
	/** Last y of a pressed or dragged pointer. */
	public int CurHoldY = 0;
	private boolean blnPointerPressedLatch = false, blnPointerDraggedLatch = false, blnPointerReleasedLatch = false;
	private boolean blnPointerPressed = false, blnPointerDragged = false, blnPointerReleased = false;
	private int intPointerX = -1, intPointerY = -1;
	private int intPointerLatchX = -1, intPointerLatchY = -1;

	/** Shortcut key index drawn on each number key slot. */
	public byte[] bytDrawKeyIndex = new byte[10];
	/** Background fill type used by the screens. */
	public byte bytFillRectType = 0;
	/** Position of the net-wait indicator. */
	public short shtShowLoadX = 0;
	public short shtShowLoadY = 0;
	/** Modal dialog over every screen: it takes the logic while set. */
	public UIbase UDialog = null;
	/** 1 while the left / right soft key is held (drawn pressed). */
	public byte buttonLeftFlash = 0;
	public byte buttonRightFlash = 0;

	private CMidlet midlet;
	private boolean blnRun = false;
	private boolean blnNetLoad = false;
	private long lNetLoadStart = 0;
	private long lLastHeart = 0;
	private int intFrame = 0;
	/** Toasts: text, colour and the time they were added. */
	private Vector vInformation = new Vector();
	private Vector vInformationColor = new Vector();
	private Vector vInformationTime = new Vector();

	private static final int FRAME_TIME = 60;
	private static final int INFORMATION_TIME = 2500;
	private static final int INFORMATION_MAX = 4;

	public DCanvas(CMidlet midlet) {
		this.midlet = midlet;
		dCanvas = this;
		isCanvas = true;
		setFullScreenMode(true);
		setScreenSize(getWidth(), getHeight());
		Pram.BLN_SUPPORT_TOUCH = hasPointerEvents();
		Pram.FONT_HEIGHT = Macro.FONTHEIGHT;
	}

	public static DCanvas getInstance() {
		return dCanvas;
	}

	/** The back buffer image (gameG draws into it). */
	public static Image getBufferImage() {
		return imgBuffer;
	}

	private void setScreenSize(int w, int h) {
		if (w <= 0 || h <= 0) {
			return;
		}
		Pram.SCREEN_WIDTH = w;
		Pram.SCREEN_HEIGHT = h;
		Macro.SCREEN_WIDTH = (short) w;
		Macro.SCREEN_HEIGHT = (short) h;
		Macro.SCREEN_GAME_HEIGHT = (short) (h - Macro.BYTB2HEIGHT);
		shtShowLoadX = (short) (w / 2);
		shtShowLoadY = (short) (h / 2);
		if (imgBuffer == null || imgBuffer.getWidth() != w || imgBuffer.getHeight() != h) {
			imgBuffer = Image.createImage(w, h);
			gameG = imgBuffer.getGraphics();
			gameG.setFont(Macro.font);
		}
	}

	protected void sizeChanged(int w, int h) {
		setScreenSize(w, h);
	}

	/** Ends the main loop. */
	public void stop() {
		blnRun = false;
	}

	public void run() {
		blnRun = true;
		while (blnRun) {
			long start = System.currentTimeMillis();
			readInput();
			heartbeat(start);
			try {
				if (ORPMe.ME != null) {
					ORPMe.ME.logicSkillCD(start);
				}
				if (ORPMe.ME != null && Param.petValue != null) {
					// the pets' feeding timer counts frames (PetParse.readProps fills petValue)
					face.HandleUI.getInstance().sendPetPacket();
				}
				if (UDialog != null) {
					UDialog.logic(intKeyPressed);
				} else {
					GameControl.getInstance().logic(intKeyPressed);
				}
				render();
			} catch (Exception e) {
				e.printStackTrace();
			}
			repaint();
			serviceRepaints();
			intFrame++;
			long used = System.currentTimeMillis() - start;
			if (used < FRAME_TIME) {
				try {
					Thread.sleep(FRAME_TIME - used);
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/** Hands the events gathered since the last frame to this frame. */
	private synchronized void readInput() {
		intKeyPressed = intKeyPressedLatch;
		intKeyReleased = intKeyReleasedLatch;
		intKeyPressedLatch = 0;
		intKeyReleasedLatch = 0;
		blnPointerPressed = blnPointerPressedLatch;
		blnPointerDragged = blnPointerDraggedLatch;
		blnPointerReleased = blnPointerReleasedLatch;
		blsTouchEvent = blnPointerPressed || blnPointerDragged || blnPointerReleased;
		intPointerX = intPointerLatchX;
		intPointerY = intPointerLatchY;
		blnPointerPressedLatch = false;
		blnPointerDraggedLatch = false;
		blnPointerReleasedLatch = false;
	}

	/**
	 * Sends the heartbeat once the net is started: TIME_HEART_LAND before the game, TIME_HEART_INGAME
	 * in it. A connection that dropped in the world is established again first.
	 */
	private void heartbeat(long now) {
		NetSend ns = NetSend.getInstance();
		if (ns == null || !ns.blnStartNet) {
			lLastHeart = now;
			return;
		}
		if (NetManager.getInstance().blnReConnect) {
			GuardedAccessors2.autoReconnect(NetManager.getInstance());
		}
		long interval = GameControl.getInstance().isInGame() ? Macro.TIME_HEART_INGAME : Macro.TIME_HEART_LAND;
		if (now - lLastHeart >= interval) {
			lLastHeart = now;
			ns.sendHeart();
		}
	}

	private void render() {
		Graphics g = gameG;
		g.setClip(0, 0, Pram.SCREEN_WIDTH, Pram.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, Pram.SCREEN_WIDTH, Pram.SCREEN_HEIGHT);
		GameControl.getInstance().paint(g);
		if (UDialog != null) {
			UDialog.paint(g);
		}
		g.setClip(0, 0, Pram.SCREEN_WIDTH, Pram.SCREEN_HEIGHT);
		g.setFont(Macro.font);
		drawNetLoad(g);
		drawInformation(g);
	}

	protected void paint(Graphics g) {
		if (imgBuffer != null) {
			g.drawImage(imgBuffer, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	// ------------------------------------------------------------------ keys

	/** Macro.KEY_* bit of a phone key code, 0 for none. */
	private int getKeyBit(int keyCode) {
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			return Macro.KEY_NUM0 << (keyCode - KEY_NUM0);
		}
		switch (keyCode) {
		case KEY_STAR:
			return Macro.KEY_STAR;
		case KEY_POUND:
			return Macro.KEY_POUND;
		case -6:
			return Macro.KEY_SOFT_LEFT;
		case -7:
			return Macro.KEY_SOFT_RIGHT;
		case -5:
			return Macro.KEY_OK;
		case -8:
			return Macro.KEY_C;
		}
		for (int i = 0; i < KEY_MAP_E71.length; i++) {
			if (keyCode == KEY_MAP_E71[i]) {
				return Macro.KEY_NUM0 << i;
			}
		}
		int action = 0;
		try {
			action = getGameAction(keyCode);
		} catch (IllegalArgumentException e) {
			return 0;
		}
		switch (action) {
		case UP:
			return Macro.KEY_UP;
		case DOWN:
			return Macro.KEY_DOWN;
		case LEFT:
			return Macro.KEY_LEFT;
		case RIGHT:
			return Macro.KEY_RIGHT;
		case FIRE:
			return Macro.KEY_OK;
		}
		return 0;
	}

	protected synchronized void keyPressed(int keyCode) {
		intKeyPressedLatch |= getKeyBit(keyCode);
	}

	protected synchronized void keyReleased(int keyCode) {
		intKeyReleasedLatch |= getKeyBit(keyCode);
	}

	/** True when a key of the mask was pressed in this frame. */
	public boolean isKeyDown(int keyMask) {
		return (intKeyPressed & keyMask) != 0;
	}

	/** True when any key was pressed in this frame. */
	public boolean isKeyDown() {
		return intKeyPressed != 0;
	}

	/** True when a key of the mask was released in this frame. */
	public boolean IsKeyRelease(int keyMask) {
		return (intKeyReleased & keyMask) != 0;
	}

	/** Bits of the keys released in this frame. */
	public int getKeyRelease() {
		return intKeyReleased;
	}

	/** Digit 0..9 of the lowest number key among the key bits, -1 when there is none. */
	public byte getKey(int keyBits) {
		for (byte i = 0; i < 10; i++) {
			if ((keyBits & (Macro.KEY_NUM0 << i)) != 0) {
				return i;
			}
		}
		return -1;
	}

	/** Digit 0..9 of the number key pressed in this frame, -1 when none was. */
	public byte getFullKey() {
		return getKey(intKeyPressed);
	}

	// ------------------------------------------------------------------ pointer

	protected synchronized void pointerPressed(int x, int y) {
		blnPointerPressedLatch = true;
		intPointerLatchX = x;
		intPointerLatchY = y;
		CurHoldY = y;
	}

	protected synchronized void pointerDragged(int x, int y) {
		blnPointerDraggedLatch = true;
		intPointerLatchX = x;
		intPointerLatchY = y;
		CurHoldY = y;
	}

	protected synchronized void pointerReleased(int x, int y) {
		blnPointerReleasedLatch = true;
		intPointerLatchX = x;
		intPointerLatchY = y;
	}

	private boolean inRect(int x, int y, int w, int h) {
		return intPointerX >= x && intPointerX < x + w && intPointerY >= y && intPointerY < y + h;
	}

	/** True when the pointer was pressed in the rectangle in this frame. */
	public boolean IsPointerPressed(int x, int y, int w, int h) {
		return blnPointerPressed && inRect(x, y, w, h);
	}

	/** True when the pointer was dragged in the rectangle in this frame. */
	public boolean IsPointerDragged(int x, int y, int w, int h) {
		return blnPointerDragged && inRect(x, y, w, h);
	}

	public boolean isPointerPressed() {
		return blnPointerPressed;
	}

	public boolean isPointerReleased() {
		return blnPointerReleased;
	}

	private int getSoftKeyWidth() {
		return Math.max(Pram.SOFT_BUTTON_WIDTH, 54);
	}

	private int getSoftKeyHeight() {
		return Math.max(Macro.FONTHEIGHT + 8, 24);
	}

	/** True when the pointer was pressed on the right soft key in this frame. */
	public boolean PointerDwonSoftKey_Right() {
		return IsPointerPressed(Pram.SCREEN_WIDTH - getSoftKeyWidth(), Pram.SCREEN_HEIGHT - getSoftKeyHeight(),
				getSoftKeyWidth(), getSoftKeyHeight());
	}

	/** A tap at (x, y) on a soft key area counts as a press and release of that soft key (next frame). */
	public synchronized void setPointerLRkey(int x, int y) {
		int w = getSoftKeyWidth();
		int h = getSoftKeyHeight();
		if (y < Pram.SCREEN_HEIGHT - h) {
			return;
		}
		if (x < w) {
			intKeyPressedLatch |= Macro.KEY_SOFT_LEFT;
			intKeyReleasedLatch |= Macro.KEY_SOFT_LEFT;
		} else if (x >= Pram.SCREEN_WIDTH - w) {
			intKeyPressedLatch |= Macro.KEY_SOFT_RIGHT;
			intKeyReleasedLatch |= Macro.KEY_SOFT_RIGHT;
		}
	}

	/** Drops the pointer events of this frame, so no later screen acts on them. */
	public void clearPointerKey() {
		blnPointerPressed = false;
		blnPointerDragged = false;
		blnPointerReleased = false;
		blsTouchEvent = false;
	}

	// ------------------------------------------------------------------ drawing

	/**
	 * Soft key labels at the bottom, ids of Pram.STR_RIGHTLEFT_KEY_WORDS (Macro.BUTTON_NONE or any
	 * id out of the table draws nothing): the first for the right soft key, the second for the
	 * left soft key, the third in the middle. HandleUI passes (BUTTON_CANCEL, BUTTON_OK, ...):
	 * its left key confirms and its right key closes. Only the active screen's labels are drawn.
	 */
	public void drawSoftkey(Graphics g, byte right, byte left, byte middle, boolean active) {
		if (!active) {
			return;
		}
		g.setFont(Macro.font);
		int h = getSoftKeyHeight();
		int y = Pram.SCREEN_HEIGHT - h;
		drawSoftLabel(g, left, 0, y, h, Graphics.LEFT, buttonLeftFlash == 1);
		drawSoftLabel(g, right, Pram.SCREEN_WIDTH, y, h, Graphics.RIGHT, buttonRightFlash == 1);
		drawSoftLabel(g, middle, Pram.SCREEN_WIDTH / 2, y, h, Graphics.HCENTER, false);
	}

	private void drawSoftLabel(Graphics g, byte id, int x, int y, int h, int align, boolean pressed) {
		if (id < 0 || id >= Pram.STR_RIGHTLEFT_KEY_WORDS.length) {
			return;
		}
		String label = Pram.STR_RIGHTLEFT_KEY_WORDS[id];
		if (label == null || label.length() == 0) {
			return;
		}
		int w = Math.max(Macro.font.stringWidth(label) + 8, getSoftKeyWidth());
		int bx = align == Graphics.LEFT ? x : (align == Graphics.RIGHT ? x - w : x - w / 2);
		g.setColor(pressed ? 0xFFA429 : 0x631A02);
		g.fillRoundRect(bx, y, w, h, 6, 6);
		g.setColor(0xFFC8BA);
		g.drawRoundRect(bx, y, w - 1, h - 1, 6, 6);
		g.setColor(0xFFFFFF);
		g.drawString(label, bx + w / 2, y + (h - Macro.font.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
	}

	/** Shows or hides the waiting-for-server indicator. */
	public void setNetLoad(boolean b) {
		blnNetLoad = b;
		lNetLoadStart = System.currentTimeMillis();
	}

	private void drawNetLoad(Graphics g) {
		if (!blnNetLoad) {
			return;
		}
		int w = 48, h = 16;
		int x = shtShowLoadX - w / 2, y = shtShowLoadY - h / 2;
		g.setColor(0x000000);
		g.fillRect(x, y, w, h);
		g.setColor(0xFFFFFF);
		g.drawRect(x, y, w - 1, h - 1);
		int n = (int) ((System.currentTimeMillis() - lNetLoadStart) / 300 % 4);
		for (int i = 0; i < 4; i++) {
			g.setColor(i == n ? 0xFFA429 : 0x808080);
			g.fillRect(x + 6 + i * 10, y + 5, 6, 6);
		}
	}

	/** Shows a short message (toast) in white. */
	public void addInformation(String info) {
		addInformation(info, 0xFFFFFF);
	}

	/** Shows a short message (toast) in the colour. */
	public synchronized void addInformation(String info, int color) {
		if (info == null || info.length() == 0) {
			return;
		}
		if (vInformation.size() >= INFORMATION_MAX) {
			vInformation.removeElementAt(0);
			vInformationColor.removeElementAt(0);
			vInformationTime.removeElementAt(0);
		}
		vInformation.addElement(info);
		vInformationColor.addElement(new Integer(color));
		vInformationTime.addElement(new Long(System.currentTimeMillis()));
	}

	private synchronized void drawInformation(Graphics g) {
		long now = System.currentTimeMillis();
		while (!vInformationTime.isEmpty() && now - ((Long) vInformationTime.elementAt(0)).longValue() > INFORMATION_TIME) {
			vInformation.removeElementAt(0);
			vInformationColor.removeElementAt(0);
			vInformationTime.removeElementAt(0);
		}
		Font font = Macro.font;
		int lineH = font.getHeight() + 4;
		int y = Pram.SCREEN_HEIGHT / 4;
		for (int i = 0; i < vInformation.size(); i++) {
			// the message in lines that fit the screen
			Vector lines = DrawBase.splitLines((String) vInformation.elementAt(i), Pram.SCREEN_WIDTH - 10, font);
			int w = 0;
			for (int k = 0; k < lines.size(); k++) {
				w = Math.max(w, font.stringWidth((String) lines.elementAt(k)) + 10);
			}
			int x = (Pram.SCREEN_WIDTH - w) / 2;
			g.setColor(0x202020);
			g.fillRect(x, y, w, lineH * lines.size());
			g.setColor(((Integer) vInformationColor.elementAt(i)).intValue());
			for (int k = 0; k < lines.size(); k++) {
				g.drawString((String) lines.elementAt(k), Pram.SCREEN_WIDTH / 2, y + 2 + k * lineH, Graphics.TOP | Graphics.HCENTER);
			}
			y += lineH * lines.size() + 2;
		}
	}
}
