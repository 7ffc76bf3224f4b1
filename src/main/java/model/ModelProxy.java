/*
 * Static helpers: lengthOf and showMessage hand their Object arguments unchanged to
 * GuardedAccessors2, stateA always yields -1, and each seed method returns a constant.
 */
package model;

/**
 * Forwarders used by NetManager's notice page thread.
 */
public class ModelProxy {

	public static int stateA() {
		return -1;
	}

	/**
	 * Returns GuardedAccessors2.length of s; taking Object lets callers pass values without a
	 * cast.
	 */
	public static int lengthOf(Object s) {
		return GuardedAccessors2.length(s);
	}

	/**
	 * Delegates to GuardedAccessors2.logIn, keeping frame and text in order.
	 */
	public static void showMessage(Object frame, Object text) {
		GuardedAccessors2.logIn(frame, text);
	}

	// Seeds
	public static Object charsetKeySeed() {
		return "";
	}

	public static Object fallbackKeySeed() {
		return "";
	}

	public static Object noticeKeySeed() {
		return "";
	}

	public static Object noticeOffsetSeed() {
		return "";
	}

	public static Object separatorLengthSeed() {
		return "";
	}

	public static Object separatorOffsetSeed() {
		return "";
	}

	public static Object skipLengthSeed() {
		return "";
	}

	public static Object skipOffsetSeed() {
		return "";
	}

	public static Object urlPrefixLengthSeed() {
		return "";
	}

	public static Object urlPrefixOffsetSeed() {
		return "";
	}
}
