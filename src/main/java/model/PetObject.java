package model;

/**
 * A pet walking with its owner.
 */
public class PetObject extends ORole {

	/** Follows the owner: walks one tile toward its tile each update until next to it. */
	public ORPlayer owner;

	public void update() {
		if (owner == null)
			return;
		int dx = owner.bytTileX - bytTileX;
		int dy = owner.bytTileY - bytTileY;
		if (dx > 1)
			bytTileX++;
		else if (dx < -1)
			bytTileX--;
		if (dy > 1)
			bytTileY++;
		else if (dy < -1)
			bytTileY--;
	}
}
