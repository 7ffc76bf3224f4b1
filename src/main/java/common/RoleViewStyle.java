package common;

/**
 * The list of a role's equipment slots, one selected.
 */
public class RoleViewStyle {
	private byte bytViewCurrentIndex = 0;
	private byte bytViewMax;

	/** A view of max slots. */
	public RoleViewStyle(int max) {
		bytViewMax = (byte) max;
	}

	public byte getViewCurrentIndex() {
		return bytViewCurrentIndex;
	}

	/** Selects the next slot (wraps to the first). */
	public void getViewCurrentKeyDown() {
		bytViewCurrentIndex = (byte) (bytViewCurrentIndex >= bytViewMax - 1 ? 0 : bytViewCurrentIndex + 1);
	}

	/** Selects the previous slot (wraps to the last). */
	public void getViewCurrentKeyUp() {
		bytViewCurrentIndex = (byte) (bytViewCurrentIndex <= 0 ? bytViewMax - 1 : bytViewCurrentIndex - 1);
	}
}
