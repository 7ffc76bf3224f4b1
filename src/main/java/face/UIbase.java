package face;

import javax.microedition.lcdui.Graphics;

/**
 * One screen of the state stack that GameControl keeps: the top one gets logic, all are painted
 * from bottom to top.
 */
public interface UIbase {
	/** Resets or allocates the screen's state. */
	void init();

	/** Releases the screen when GameControl removes it. */
	void clean();

	/** Marks the screen as the active (top) one. */
	void isThis(boolean blnIsThis);

	/** Per-frame input and logic; key holds the key bits pressed this frame. */
	void logic(int key);

	/** Draws the screen. */
	void paint(Graphics g);
}
