package model;

/**
 * A monster or world box on the map.
 */
public class Box {

	public boolean blnShine;
	public byte bytBoxType;
	public int intMonsterId;
	public int intUserId;
	/** Monster box: its level and type. */
	public short shtLevel;
	public short shtType;
	/** World box: its tile. */
	public byte bytTileX;
	public byte bytTileY;

	/** Sets up a box: kind 1 monster box (id, level, type), kind 2 world box (id, x, y). */
	public void init(int id, short a, short b, byte kind) {
		intUserId = id;
		if (kind == 2) {
			bytTileX = (byte) a;
			bytTileY = (byte) b;
		} else {
			shtLevel = a;
			shtType = b;
		}
	}

	/** Box animation id for a role's profession: one row of animations per profession. */
	public int getRoleAnimation(int profession, int animationIndex) {
		return profession * 10 + animationIndex + (blnShine ? 1 : 0);
	}
}
