package common;

/**
 * A grid of cells; layouts can be nested.
 */
public class GridLayout {
	private GridLayout composite = null;

	/** The layout this one is part of, or null. */
	public GridLayout getComposite() {
		return composite;
	}
}
