/*
 * Static forwarders: most calls pass straight to the matching GuardedFieldReader method,
 * getStateCode returns a fixed value, and both seed methods share one object.
 */
package face;

import means.DebugFrame;

/**
 * Forwarders used by network.NetManager's page thread.
 */
public class FaceCalls {

    private static final Object SEED = "";

    /** Guard: negative. */
    public static int getStateCode() {
        // A fixed -1, whatever the game state.
        return -1;
    }

    /** Decodes nothing. */
    public static String decodeSpan(short[] table, int i, int j, int k) {
        return GuardedFieldReader.decode(table, i, j, k);
    }

    public static String substring(String s, int begin, int end) {
        return GuardedFieldReader.substring(s, begin, end);
    }

    public static StringBuffer finish(StringBuffer sb, String s) {
        return GuardedFieldReader.append(sb, s);
    }

    public static DebugFrame getFrame() {
        return GuardedFieldReader.getDebugFrame();
    }

    /**
     * Both seeds return the same shared SEED object.
     */
    public static Object skipKeySeed() { return SEED; }
    public static Object fallbackOffsetSeed() { return SEED; }
}
