package common;

/**
 * Scrolling text box; the arrows shown when the text is longer than the box.
 */
public class ScrollText {
	public static byte arrowhead_width = 7;
	public static byte arrowhead_height = 4;
}
