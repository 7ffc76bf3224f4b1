package model;

/**
 * An NPC on the map.
 */
public class ONpc extends ORole {

	public String strOccupation;
	public String strTALK;
	public boolean blnIsTalk;
	public boolean blnNpc;
	public int intTaskSignAnimation;

	/** Frame of the NPC picture: animation, x and y offset, dyed. */
	public int intFrameAnimation;
	public short shtFrameX, shtFrameY;
	public boolean blnDye;

	public ONpc() {
		blnNpc = true;
	}

	public void setRoleFrame(int animation, short x, short y, boolean dye) {
		intFrameAnimation = animation;
		shtFrameX = x;
		shtFrameY = y;
		blnDye = dye;
	}
}
