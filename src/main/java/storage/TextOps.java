package storage;

/** String helpers used by StringDecoder. */
public class TextOps {

    public static String bufferToString(StringBuffer sb) {
        return sb.toString();
    }

    public static int indexOf(String s, char c) {
        return s.indexOf(c);
    }
}
