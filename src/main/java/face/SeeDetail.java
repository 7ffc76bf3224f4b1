package face;

import java.util.Vector;

/**
 * Detail lines of a viewed player or item.
 */
public class SeeDetail {
	private Vector vDetail = new Vector();

	/** Drops the detail lines. */
	public void clear() {
		vDetail.removeAllElements();
	}
}
