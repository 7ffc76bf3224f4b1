package common;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import base.DCanvas;
import base.Macro;

/**
 * Shared drawing helpers on the back buffer DCanvas.gameG.
 */
public class DrawBase {

	public static void setColor(int rgb) {
		DCanvas.gameG.setColor(rgb);
	}

	/** Outline of a rounded rectangle in the colour. */
	public static void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH, int color) {
		Graphics g = DCanvas.gameG;
		g.setColor(color);
		g.drawRoundRect(x, y, w, h, arcW, arcH);
	}

	/**
	 * Rounded frame: colours[0] is the outer border, the next colours are borders one pixel
	 * further in, and the last colour fills the inside when fill is set (with two colours: border
	 * and fill).
	 */
	public static void drawRoundRect(int x, int y, int w, int h, int[] colours, boolean fill) {
		Graphics g = DCanvas.gameG;
		int borders = fill && colours.length > 1 ? colours.length - 1 : colours.length;
		if (fill && colours.length > 1) {
			g.setColor(colours[colours.length - 1]);
			g.fillRoundRect(x, y, w, h, 8, 8);
		}
		for (int i = 0; i < borders; i++) {
			g.setColor(colours[i]);
			g.drawRoundRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i, 8, 8);
		}
	}

	/** Filled rounded rectangle in the colour. */
	public static void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH, int color) {
		Graphics g = DCanvas.gameG;
		g.setColor(color);
		g.fillRoundRect(x, y, w, h, arcW, arcH);
	}

	/** Text with a one-pixel shadow below right. */
	public static void drawShadowString(String s, int frontColor, int shadowColor, int x, int y, int anchor) {
		Graphics g = DCanvas.gameG;
		g.setFont(Macro.font);
		g.setColor(shadowColor);
		g.drawString(s, x + 1, y + 1, anchor);
		g.setColor(frontColor);
		g.drawString(s, x, y, anchor);
	}

	/**
	 * One line of text placed in the box (x, y, w, h) by a Pram.ALIGN_* value, clipped to the
	 * box.
	 */
	public static void DrawString(String s, int x, int y, int w, int h, short align, int color) {
		if (s == null) {
			return;
		}
		Graphics g = DCanvas.gameG;
		Font font = Macro.font;
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, w, h);
		g.setFont(font);
		g.setColor(color);
		int tx = x, ty = y + (h - font.getHeight()) / 2;
		int anchor = Graphics.TOP | Graphics.LEFT;
		switch (align) {
		case Pram.ALIGN_CENTER:
			tx = x + w / 2;
			anchor = Graphics.TOP | Graphics.HCENTER;
			break;
		case Pram.ALIGN_TOP:
			tx = x + w / 2;
			ty = y;
			anchor = Graphics.TOP | Graphics.HCENTER;
			break;
		case Pram.ALIGN_BOTTOM:
			tx = x + w / 2;
			ty = y + h - font.getHeight();
			anchor = Graphics.TOP | Graphics.HCENTER;
			break;
		case Pram.ALIGN_RIGHT:
			tx = x + w;
			anchor = Graphics.TOP | Graphics.RIGHT;
			break;
		}
		g.drawString(s, tx, ty, anchor);
		g.setClip(cx, cy, cw, ch);
	}

	/**
	 * Text wrapped to the width of the box (x, y, w, h), lines rowSpace pixels apart, starting at
	 * line firstLine, each line placed by a Pram.ALIGN_* value; clipped to the box.
	 */
	public static void DrawString(String s, int x, int y, int w, int h, int rowSpace, int color, short align,
			int firstLine) {
		if (s == null) {
			return;
		}
		Font font = Macro.font;
		Vector lines = splitLines(s, w, font);
		int lineH = font.getHeight() + rowSpace;
		Graphics g = DCanvas.gameG;
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, w, h);
		g.setFont(font);
		g.setColor(color);
		int ty = y;
		for (int i = firstLine < 0 ? 0 : firstLine; i < lines.size() && ty < y + h; i++) {
			String line = (String) lines.elementAt(i);
			if (align == Pram.ALIGN_CENTER || align == Pram.ALIGN_TOP || align == Pram.ALIGN_BOTTOM) {
				g.drawString(line, x + w / 2, ty, Graphics.TOP | Graphics.HCENTER);
			} else if (align == Pram.ALIGN_RIGHT) {
				g.drawString(line, x + w, ty, Graphics.TOP | Graphics.RIGHT);
			} else {
				g.drawString(line, x, ty, Graphics.TOP | Graphics.LEFT);
			}
			ty += lineH;
		}
		g.setClip(cx, cy, cw, ch);
	}

	/** Splits text into lines no wider than w (at '\n' and where the width runs out). */
	public static Vector splitLines(String s, int w, Font font) {
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\n') {
				lines.addElement(line.toString());
				line.setLength(0);
				continue;
			}
			if (line.length() > 0 && font.stringWidth(line.toString()) + font.charWidth(c) > w) {
				lines.addElement(line.toString());
				line.setLength(0);
			}
			line.append(c);
		}
		if (line.length() > 0) {
			lines.addElement(line.toString());
		}
		return lines;
	}

	/** Each text of v in lines no wider than w (splitLines); an empty text stays an empty line. */
	public static Vector splitLines(Vector v, int w, Font font) {
		Vector lines = new Vector();
		for (int i = 0; v != null && i < v.size(); i++) {
			Vector split = splitLines(String.valueOf(v.elementAt(i)), w, font);
			if (split.isEmpty()) {
				lines.addElement("");
			}
			for (int k = 0; k < split.size(); k++) {
				lines.addElement(split.elementAt(k));
			}
		}
		return lines;
	}

	/** ARGB pixels of the region of the back buffer. */
	public static int[] getElementRGB(int x, int y, int w, int h) {
		int[] rgb = new int[w * h];
		Image img = DCanvas.getBufferImage();
		if (img != null) {
			img.getRGB(rgb, 0, w, x, y, w, h);
		}
		return rgb;
	}
}
