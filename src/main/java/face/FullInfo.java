package face;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.Macro;
import common.DrawBase;

/**
 * Detail popup of an item, player or mail: a title and text lines. The screen under it paints
 * it and gives it its keys; clear() closes it.
 */
public class FullInfo {
	private static FullInfo fullInfo = null;

	private String strTitle;
	private int intColor;
	private byte bytState;
	private String[] strLines = new String[0];
	private int intRoll;
	private byte[] bytButtonType = { Macro.BUTTON_NONE, Macro.BUTTON_BACK, Macro.BUTTON_NONE };

	public FullInfo(String title, int colour, byte state) {
		strTitle = title;
		intColor = colour;
		bytState = state;
		fullInfo = this;
	}

	public static FullInfo getInstance() {
		return fullInfo;
	}

	public void clear() {
		fullInfo = null;
	}

	public void setButton(int l, int r, int t) {
		bytButtonType = new byte[] { (byte) l, (byte) r, (byte) t };
	}

	/** Text split at line breaks. */
	public void setFullRectMenu(String text) {
		Vector v = new Vector();
		String s = text == null ? "" : text;
		int start = 0;
		int i;
		while ((i = s.indexOf('\n', start)) >= 0) {
			v.addElement(s.substring(start, i));
			start = i + 1;
		}
		v.addElement(s.substring(start));
		setLines(v);
	}

	/** The attribute lines GameUI.getEquioAttribute prepared. */
	public void setFullRectMenu_Vector() {
		setLines(GameUI.getInstance().vEquipAttribute);
	}

	public void setMailFullRectMenu(String name, String info, String sender, String content, short icon, short num, String time) {
		Vector v = new Vector();
		v.addElement(name);
		v.addElement(sender);
		v.addElement(time);
		v.addElement(info);
		v.addElement(content);
		if (num > 0) {
			v.addElement("x" + num);
		}
		setLines(v);
	}

	/** Each text in lines that fit the box (DrawBase.splitLines); an empty text stays an empty line. */
	private void setLines(Vector v) {
		Vector lines = DrawBase.splitLines(v, Macro.SCREEN_WIDTH - 20, Macro.font);
		strLines = new String[lines.size()];
		lines.copyInto(strLines);
		intRoll = 0;
	}

	/** Scrolls the text one line down. */
	public void keyFullRectDown() {
		if (intRoll < strLines.length - 1) {
			intRoll++;
		}
	}

	/** Keys while shown: up/down scroll, back closes. */
	public void logic(int key) {
		if ((key & Macro.KEY_DOWN) != 0) {
			keyFullRectDown();
		} else if ((key & Macro.KEY_UP) != 0 && intRoll > 0) {
			intRoll--;
		} else if ((key & (Macro.KEY_SOFT_RIGHT | Macro.KEY_OK | Macro.KEY_SOFT_LEFT)) != 0) {
			clear();
		}
	}

	public void paint(Graphics g) {
		int w = Macro.SCREEN_WIDTH;
		int h = Macro.SCREEN_HEIGHT;
		int fh = Macro.font.getHeight() + 2;
		g.setFont(Macro.font);
		g.setColor(0xFFC56B);
		g.fillRect(5, 5, w - 10, h - 30);
		g.setColor(0x631A02);
		g.drawRect(5, 5, w - 11, h - 31);
		g.setColor(intColor == 0 ? 0x000000 : intColor);
		g.drawString(strTitle == null ? "" : strTitle, w / 2, 8, Graphics.TOP | Graphics.HCENTER);
		g.setColor(0x000000);
		int y = 10 + fh;
		for (int i = intRoll; i < strLines.length && y + fh < h - 25; i++) {
			g.drawString(strLines[i], 10, y, Graphics.TOP | Graphics.LEFT);
			y += fh;
		}
		DCanvas.getInstance().drawSoftkey(g, bytButtonType[0], bytButtonType[1], bytButtonType[2], true);
	}
}
