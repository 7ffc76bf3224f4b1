/*
 * Stateless forwarders: length and append pass their arguments unchanged to GuardedAccessors2, and
 * newString builds a new String on each call.
 */
package model;

/**
 * String forwarders used by storage.StringDecoder.
 */
public class Strings {

	public static String newString() {
		return new String();
	}

	public static int length(Object s) {
		return GuardedAccessors2.length(s);
	}

	public static StringBuffer append(Object sb, int value) {
		return GuardedAccessors2.appendInt(sb, value);
	}
}
