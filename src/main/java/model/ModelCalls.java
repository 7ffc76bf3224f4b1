/*
 * Static helpers: one reads NetManager.strURL, three hand their Object arguments unchanged to
 * GuardedAccessors, and the rest ignore their input and return a constant.
 */
package model;

import java.io.IOException;

import network.NetManager;

/**
 * Forwarders used by NetManager's notice page thread.
 */
public class ModelCalls {

	public static String getBaseUrl() {
		return NetManager.strURL;
	}

	public static boolean matchesCode(Object url, Object prefix) {
		return GuardedAccessors.startsWith(url, prefix);
	}

	public static byte[] toByteArray(Object baos) {
		return GuardedAccessors.toByteArray(baos);
	}

	/**
	 * Any IOException from GuardedAccessors.closeStream passes straight through to the caller.
	 */
	public static void closeStream(Object dis) throws IOException {
		GuardedAccessors.closeStream(dis);
	}

	// Hidden strings: decodes nothing.
	public static String decodeShorts(short[] table, int offset, int length, int key) {
		// Table, offset, length and key are all ignored, so the result never depends on them.
		return "";
	}

	// Seeds
	public static Object commonOffsetSeed() {
		return "";
	}

	public static Object fallbackLengthSeed() {
		return "";
	}

	public static Object matchKeySeed() {
		return "";
	}

	public static Object matchLengthSeed() {
		return "";
	}

	public static Object separatorKeySeed() {
		return "";
	}
}
