package means;

/**
 * A damage number floating up over a role.
 */
public class FightValue {

	public int startX;

	/** Frames a number stays on screen. */
	private static final byte LIFE = 12;

	public int intValue;
	public int startY;
	/** Frames left. */
	public byte bytTime = LIFE;

	public FightValue(int value, int x, int y) {
		intValue = value;
		startX = x;
		startY = y;
	}

	/** Moves the number up one step; false once it has run out. */
	public boolean update() {
		if (bytTime <= 0)
			return false;
		bytTime--;
		startY -= 2;
		return bytTime > 0;
	}
}
