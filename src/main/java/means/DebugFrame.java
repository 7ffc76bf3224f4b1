package means;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * Debug log: keeps the last lines and prints them.
 */
public class DebugFrame {

	/** Emulator key codes of * and #. */
	public static int[][] KEY_EMU_STAR_POUND = { { Canvas.KEY_STAR, Canvas.KEY_POUND } };
	public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	private static final int MAX_LINES = 100;
	private static DebugFrame instance;
	/** The last MAX_LINES log lines, oldest first. */
	public Vector vLines = new Vector();

	public static DebugFrame getInstance() {
		if (instance == null)
			instance = new DebugFrame();
		return instance;
	}

	public void logIn(String s) {
		if (vLines.size() >= MAX_LINES)
			vLines.removeElementAt(0);
		vLines.addElement(s);
		System.out.println(s);
	}

	public void logIn(String s, int value) {
		logIn(s + value);
	}

	public void logInException(String s) {
		logIn("Exception: " + s);
	}
}
