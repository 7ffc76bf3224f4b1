package storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import network.NetManager;

/** Forwarders used by NetManager's page thread. */
public class StorageCalls {

    /** Guard: only compared with 0 (needs > 0). */
    public static int stateB() {
        return 1;
    }

    /** Hidden-string decoder: decodes nothing, never touches the table. */
    public static String decodeRange(short[] codes, int offset, int length, int key) {
        return "";
    }

    public static int indexOf(String s, String part) {
        return s.indexOf(part);
    }

    public static String bufferToString(StringBuffer sb) {
        return sb.toString();
    }

    public static int readInto(DataInputStream in, byte[] buffer) throws IOException {
        return in.read(buffer);
    }

    public static void writeBytes(DataOutputStream out, byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }

    public static void logError(Throwable e) {
        e.printStackTrace();
    }

    /** The page text just fetched, shown after the notice label. */
    public static String getSuffix() {
        return NetManager.message;
    }

    // Seeds of hidden strings: only fed to key converters.

    public static Object headerKeySeed() {
        return "";
    }

    public static Object headerLengthSeed() { return headerKeySeed(); }
    public static Object charsetLengthSeed() { return headerKeySeed(); }
    public static Object matchOffsetSeed() { return headerKeySeed(); }
    public static Object noticeLengthSeed() { return headerKeySeed(); }
    public static Object urlPrefixKeySeed() { return headerKeySeed(); }
}
