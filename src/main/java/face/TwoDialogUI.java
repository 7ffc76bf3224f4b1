package face;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.Macro;

/**
 * Small box over another screen: a text or a short list of lines with a selected row
 * (shtOneMenuMove). The owner screen reads its keys and the selection.
 */
public class TwoDialogUI {
	/** Lines shown in the box. */
	public String[] strContent;
	/** Selected line. */
	public short shtOneMenuMove;
	/** Width of one row box. */
	public int bytRectWidth;
	/** Width of the background box. */
	public int BackGroundW;

	private byte bytType;
	private short shtIcon;
	private int intColor;
	private byte bytKey;

	public TwoDialogUI() {
		BackGroundW = Macro.SCREEN_WIDTH - 20;
		bytRectWidth = BackGroundW - 10;
	}

	public TwoDialogUI(String text, byte type) {
		this();
		strContent = new String[] { text };
		bytType = type;
	}

	/** Moves the selection one row up (negative) or down (positive), wrapping around. */
	public void setUpDown(byte step) {
		if (strContent == null || strContent.length == 0) {
			return;
		}
		int move = shtOneMenuMove + (step < 0 ? -1 : 1);
		if (move < 0) {
			move = strContent.length - 1;
		} else if (move >= strContent.length) {
			move = 0;
		}
		shtOneMenuMove = (short) move;
	}

	/** Touch on the box: selects the row under the pointer. */
	public void pointerOption() {
		if (strContent == null || strContent.length == 0) {
			return;
		}
		int fh = Macro.font.getHeight() + 4;
		int top = (Macro.SCREEN_HEIGHT - strContent.length * fh) / 2;
		int row = (DCanvas.getInstance().CurHoldY - top) / fh;
		if (row >= 0 && row < strContent.length) {
			shtOneMenuMove = (short) row;
		}
	}

	/** Box for assigning a shortcut key to an item or skill. */
	public void initPackageSettingKey(String name, short icon, int colour, byte key) {
		strContent = new String[] { name };
		shtIcon = icon;
		intColor = colour;
		bytKey = key;
		shtOneMenuMove = 0;
	}

	public void paint(Graphics g) {
		if (strContent == null) {
			return;
		}
		int fh = Macro.font.getHeight() + 4;
		int h = strContent.length * fh + 8;
		int x = (Macro.SCREEN_WIDTH - BackGroundW) / 2;
		int y = (Macro.SCREEN_HEIGHT - h) / 2;
		g.setFont(Macro.font);
		g.setColor(0xFFC56B);
		g.fillRect(x, y, BackGroundW, h);
		g.setColor(0x631A02);
		g.drawRect(x, y, BackGroundW - 1, h - 1);
		for (int i = 0; i < strContent.length; i++) {
			if (strContent.length > 1 && i == shtOneMenuMove) {
				g.setColor(0xFFA429);
				g.fillRect(x + 5, y + 4 + i * fh, bytRectWidth, fh);
			}
			g.setColor(i == 0 && intColor != 0 ? intColor : 0x000000);
			g.drawString(strContent[i] == null ? "" : strContent[i], x + 8, y + 6 + i * fh, Graphics.TOP | Graphics.LEFT);
		}
	}
}
