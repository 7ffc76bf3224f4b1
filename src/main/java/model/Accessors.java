/*
 * Each method passes its arguments unchanged to the matching GuardedAccessors method and returns
 * its result.
 */
package model;

/**
 * Forwarders used by storage.StringDecoder.
 */
public class Accessors {

	public static char charAt(Object s, int index) {
		return GuardedAccessors.charAt(s, index);
	}

	public static byte[] toByteArray(Object baos) {
		return GuardedAccessors.toByteArray(baos);
	}
}
