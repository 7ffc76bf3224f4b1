package face;

import java.io.ByteArrayOutputStream;

/**
 * Forwarders used by storage.StringDecoder; each delegates to the GuardedFieldReader method that
 * holds the same operation.
 */
public class Bridge {

    public static StringBuffer append(StringBuffer sb, String s) {
        return GuardedFieldReader.append(sb, s);
    }

    public static String intToString(int i) {
        return GuardedFieldReader.intToText(i);
    }

    public static double random() {
        return GuardedFieldReader.nextRandom();
    }

    public static void write(ByteArrayOutputStream out, int b) {
        GuardedFieldReader.write(out, b);
    }
}
