/*
 * Static helpers with no state of their own. errorStream hands out System.err, report prints one
 * line to System.out, and appendNumber passes its arguments unchanged to
 * GuardedAccessors2.appendInt. Every other method returns a fixed value and ignores its inputs, so
 * call order does not matter.
 */
package model;

import java.io.PrintStream;

/**
 * Output forwarders and label seeds of the test assertion kit (storage.MassiveRunner).
 */
public class OutputSupport {

	public static PrintStream errorStream() {
		return System.err;
	}

	public static void report(String message) {
		System.out.println(message);
	}

	public static StringBuffer appendNumber(Object sb, int value) {
		// The buffer is taken as Object and handed on uncast, so any type check happens in
		// GuardedAccessors2.
		return GuardedAccessors2.appendInt(sb, value);
	}

	public static int level() {
		return -1;
	}

	// Hidden strings: decodes nothing.
	public static String decodeText(short[] table, int key, int start, int length) {
		// The table, key and range are never read, so the result is the same for every input.
		return "";
	}

	// Seeds
	public static Object byteLabelLength() {
		return "";
	}

	public static Object falseMessageStart() {
		return "";
	}

	public static Object nullMessageStart() {
		return "";
	}

	public static Object otherSizeLabelLength() {
		return "";
	}

	public static Object sizeLabelKey() {
		return "";
	}

	public static Object sizeLabelLength() {
		return "";
	}
}
