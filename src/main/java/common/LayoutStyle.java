package common;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.Macro;

/**
 * Backgrounds and panels of the screens.
 */
public class LayoutStyle {
	/** Titles drawn on the panels. */
	public String[] TitleFont = new String[0];

	/** Colours of the full-screen backgrounds, by id. */
	private static final int[] BACKGROUND_COLOR = { 0x2B1A0E, 0x1E2B3A, 0x24301C, 0x301C24 };

	/** Fills the whole screen with the background of the id. */
	public void drawFullBackGround(int backgroundId) {
		Graphics g = DCanvas.gameG;
		g.setColor(BACKGROUND_COLOR[(backgroundId < 0 ? 0 : backgroundId) % BACKGROUND_COLOR.length]);
		g.fillRect(0, 0, Macro.SCREEN_WIDTH, Macro.SCREEN_HEIGHT);
	}

	/**
	 * A panel: filled with colors[0], framed with the next colours inward (each one pixel
	 * further in).
	 */
	public void drawBeforeBackGround(int x, int y, int w, int h, int[] colors) {
		drawBeforeBackGround(x, y, w, h, colors, false);
	}

	/** The same panel, with rounded corners when round is set. */
	public void drawBeforeBackGround(int x, int y, int w, int h, int[] colors, boolean round) {
		if (colors == null || colors.length == 0) {
			return;
		}
		Graphics g = DCanvas.gameG;
		g.setColor(colors[0]);
		if (round) {
			g.fillRoundRect(x, y, w, h, 8, 8);
		} else {
			g.fillRect(x, y, w, h);
		}
		for (int i = 1; i < colors.length; i++) {
			g.setColor(colors[i]);
			int d = i - 1;
			if (round) {
				g.drawRoundRect(x + d, y + d, w - 1 - 2 * d, h - 1 - 2 * d, 8, 8);
			} else {
				g.drawRect(x + d, y + d, w - 1 - 2 * d, h - 1 - 2 * d);
			}
		}
	}
}
