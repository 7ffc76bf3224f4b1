package model;

/**
 * A decoration on the map, with its height layer.
 */
public class ODecorative {
	public byte bytTileZ;
}
