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

	public ONpc() {
		blnNpc = true;
	}
}
