package means;

import java.util.Vector;

/**
 * Cuts a chat message into lines.
 */
public class AnalysisWordContent {

	/** Chat lines cut from the last analysed message, and where they are drawn. */
	public Vector vContent = new Vector();
	public int intX, intY;

	/** Cuts the message into lines at '\n' and keeps the position. */
	public void analysisChatContent(String msg, int x, int y) {
		vContent.removeAllElements();
		intX = x;
		intY = y;
		if (msg == null)
			return;
		int start = 0;
		int end;
		while ((end = msg.indexOf('\n', start)) != -1) {
			vContent.addElement(msg.substring(start, end));
			start = end + 1;
		}
		vContent.addElement(msg.substring(start));
	}
}
