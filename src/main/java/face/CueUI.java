/*
 * Singleton one-line message box: setComCue or showCue stores the text, paint draws it centred,
 * and logic closes the box by removing GAMESTATE_CUE from GameControl when OK or either soft key
 * is pressed.
 */
package face;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.GameControl;
import base.Macro;

/**
 * Short message box (GAMESTATE_CUE); any confirm or soft key closes it.
 */
public class CueUI implements UIbase {
	private static CueUI cue = null;

	private String strCue = "";
	private boolean blnIsThis;

	public static CueUI getInstance() {
		if (cue == null) {
			cue = new CueUI();
		}
		return cue;
	}

	public void init() {
	}

	public void clean() {
		// Dropping the shared instance makes the next getInstance build a fresh box with an empty
		// message.
		cue = null;
	}

	public void isThis(boolean blnIsThis) {
		this.blnIsThis = blnIsThis;
	}

	/** The message to show. */
	public void setComCue(String text) {
		// A null message becomes "", so paint never passes null to drawString.
		strCue = text == null ? "" : text;
	}

	/** Cue with a name (the icon is a blank placeholder). */
	public void showCue(String name, String iconName) {
		setComCue(name);
	}

	public void logic(int key) {
		// The key is a bit mask, so any one of the three bits closes the box.
		if ((key & (Macro.KEY_OK | Macro.KEY_SOFT_LEFT | Macro.KEY_SOFT_RIGHT)) != 0) {
			GameControl.getInstance().delUIbase(Macro.GAMESTATE_CUE);
		}
	}

	public void paint(Graphics g) {
		int w = Macro.SCREEN_WIDTH;
		int fh = Macro.font.getHeight();
		// A box one font line plus 10 high, centred; e.g. fh 12 on a 208-high screen gives y = 93.
		int y = (Macro.SCREEN_HEIGHT - fh - 10) / 2;
		g.setFont(Macro.font);
		g.setColor(0xFFC56B);
		g.fillRect(5, y, w - 10, fh + 10);
		g.setColor(0x631A02);
		g.drawRect(5, y, w - 11, fh + 9);
		g.setColor(0x000000);
		g.drawString(strCue, w / 2, y + 5, Graphics.TOP | Graphics.HCENTER);
		DCanvas.getInstance().drawSoftkey(g, Macro.BUTTON_NONE, Macro.BUTTON_OK, Macro.BUTTON_NONE, blnIsThis);
	}
}
