package common;

/**
 * One cell of a GridLayout.
 */
public class GridCell {
	public short cell_center_y = 0;
}
