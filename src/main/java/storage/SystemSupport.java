package storage;

/** Forwarders used by MassiveRunner. */
public class SystemSupport {

    /** Guard: only compared with 0 (needs >= 0). */
    public static int status() {
        return 1;
    }

    public static void terminate(int status) {
        System.exit(status);
    }

    public static String asText(StringBuffer sb) {
        return sb.toString();
    }

    /** Hidden-string decoder: decodes nothing, never touches the table. */
    public static String decodeMessage(short[] table, int key, int start, int length) {
        return "";
    }

    // Seeds of hidden strings: only fed to IndexSupport.lookup.

    public static Object expectedLabelLength() {
        return "";
    }

    public static Object expectedLabelStart() { return expectedLabelLength(); }
    public static Object actualLabelStart() { return expectedLabelLength(); }
    public static Object otherSizeLabelKey() { return expectedLabelLength(); }
    public static Object oneNullMessageLength() { return expectedLabelLength(); }
    public static Object oneNullMessageStart() { return expectedLabelLength(); }
}
