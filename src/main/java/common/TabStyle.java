package common;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.Macro;

/**
 * A row of tabs with one selected; characterX/Y/Width/Height give the box of the tab labels.
 */
public class TabStyle {
	public int characterX;
	public int characterY;
	public int characterWidth;
	public int characterHeight;
	public int characterCenterX;
	private String[] strTab;
	private byte bytAlign;
	private int intColor;
	private byte bytCurrentIndex = 0;

	public TabStyle() {
	}

	/** Sets the box, the labels, their alignment (Pram.ALIGN_*), the colour and the selected tab. */
	public void initTabStyle(short x, short y, short w, short h, String[] items, byte align, int color, int index) {
		characterX = x;
		characterY = y;
		characterWidth = w;
		characterHeight = h;
		characterCenterX = x + w / 2;
		strTab = items;
		bytAlign = align;
		intColor = color;
		bytCurrentIndex = (byte) index;
	}

	public void cleanTabStyle() {
		strTab = null;
		bytCurrentIndex = 0;
	}

	public byte getTabCurrentIndex() {
		return bytCurrentIndex;
	}

	/** Selects the tab on the left (wraps to the last). */
	public void getTabCurrentKeyLeft() {
		if (strTab == null || strTab.length == 0) {
			return;
		}
		bytCurrentIndex = (byte) (bytCurrentIndex <= 0 ? strTab.length - 1 : bytCurrentIndex - 1);
	}

	/** Selects the tab on the right (wraps to the first). */
	public void getTabCurrentKeyRight() {
		if (strTab == null || strTab.length == 0) {
			return;
		}
		bytCurrentIndex = (byte) (bytCurrentIndex >= strTab.length - 1 ? 0 : bytCurrentIndex + 1);
	}

	/** Draws the tabs, the selected one raised. */
	public void drawTabStyle() {
		if (strTab == null || strTab.length == 0) {
			return;
		}
		Graphics g = DCanvas.gameG;
		g.setFont(Macro.font);
		int w = characterWidth / strTab.length;
		for (int i = 0; i < strTab.length; i++) {
			int x = characterX + i * w;
			g.setColor(i == bytCurrentIndex ? 0xFFA429 : 0xE4D192);
			g.fillRoundRect(x, characterY, w - 2, characterHeight, 6, 6);
			g.setColor(i == bytCurrentIndex ? intColor : 0);
			int anchor = bytAlign == Pram.ALIGN_LEFT ? Graphics.LEFT : Graphics.HCENTER;
			int tx = bytAlign == Pram.ALIGN_LEFT ? x + 2 : x + (w - 2) / 2;
			g.drawString(strTab[i], tx, characterY + (characterHeight - Macro.font.getHeight()) / 2, Graphics.TOP | anchor);
		}
	}
}
