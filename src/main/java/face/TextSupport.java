/*
 * Static pass-throughs: text appending and table decoding go to GuardedFieldReader, printing goes
 * to the given stream, and four key methods hand out one shared object. Nothing changes after the
 * class loads.
 */
package face;

import java.io.PrintStream;

/**
 * Forwarders used by storage.MassiveRunner.
 */
public class TextSupport {

    private static final Object SEED = "";

    /** Guard: negative. */
    public static int mode() {
        return -1;
    }

    public static StringBuffer appendText(StringBuffer sb, String s) {
        return GuardedFieldReader.append(sb, s);
    }

    public static void print(PrintStream out, String s) {
        out.println(s);
    }

    /** Decodes nothing. */
    public static String decodeString(short[] table, int i, int j, int k) {
        return GuardedFieldReader.decode(table, i, j, k);
    }

    /**
     * All four methods return the same SEED object, so their results are equal even when compared
     * with ==.
     */
    public static Object actualLabelKey() { return SEED; }
    public static Object nullMessageKey() { return SEED; }
    public static Object sizeLabelStart() { return SEED; }
    public static Object otherByteLabelStart() { return SEED; }
}
