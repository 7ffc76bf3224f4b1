/*
 * Static methods with no state. decode never reads its table, key or range, and each other method
 * returns the same constant on every call, so no result depends on input or on call order.
 */
package model;

/**
 * Decoder and label seeds of the test assertion kit (storage.MassiveRunner).
 */
public class TableSupport {

	// Hidden strings: decodes nothing.
	public static String decode(short[] table, int key, int start, int length) {
		// The result is the same for every argument.
		return "";
	}

	// Seeds
	public static Object actualLabelLength() {
		return "";
	}

	public static Object byteLabelKey() {
		return "";
	}

	public static Object byteLabelStart() {
		return "";
	}

	public static Object expectedLabelKey() {
		return "";
	}

	public static Object falseMessageKey() {
		return "";
	}

	public static Object falseMessageLength() {
		return "";
	}

	public static Object nullMessageLength() {
		return "";
	}

	public static Object oneNullMessageKey() {
		return "";
	}

	public static Object otherByteLabelKey() {
		return "";
	}

	public static Object otherSizeLabelStart() {
		return "";
	}
}
