package means;

/**
 * Text helpers.
 */
public class StringManager {

	public static QSprite[] sprArraw;
	public static int totalPage;

	/** Ticks since the scrolling text last restarted. */
	public static int intWordMoveTimer;

	public static void resetWordMoveTimer() {
		intWordMoveTimer = 0;
	}
}
