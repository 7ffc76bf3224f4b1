package common;

/**
 * A scroll bar: shown or not, and its bar position and thumb height.
 */
public class Spoolr {
	public boolean blnSpoolr = false;
	/** y of the bar. */
	public short shtSpoolrBY = 0;
	/** Height of the thumb. */
	public short shtSpoolrTH = 0;
}
