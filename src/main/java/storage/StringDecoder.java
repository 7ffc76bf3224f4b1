/*
 * Turns encoded data back into strings. decodeChars and decodeCharsAlt XOR a slice of a short
 * array with an int key, while decodeHex maps character pairs through a built alphabet into bytes
 * and XORs them with a second built key. The other static methods return fixed values or a
 * hash-derived int whatever their input, and no method here reads the public flag field.
 */
package storage;

import face.Bridge;

import java.io.ByteArrayOutputStream;

import model.Accessors;
import model.Strings;

public class StringDecoder {
    public static boolean flag;

    /**
     * Decodes a short[] slice to chars, XORing each element with the key
     */
    public static String decodeChars(short[] data, int from, int len, int xorKey) {
        // Each output char is the low 16 bits of data[from + i] XOR xorKey; a short 0x41 with key
        // 0 gives 'A'. len 0 yields an empty string, and from + len past the array end throws
        // ArrayIndexOutOfBoundsException.
        char[] cb = new char[len];
        for (int i = 0; i < len; i++) {
            cb[i] = (char) (data[from + i] ^ xorKey);
        }
        return new String(cb);
    }

    /**
     * Decodes a hex string whose digits are looked up in a generated alphabet,
     * then XORs the bytes with a generated key
     */
    public static String decodeHex(String encoded) {
        String key = Strings.newString();
        String key2 = Strings.newString();

        // key gains the decimal digits of 0 to 14 in order and serves as the alphabet searched by
        // indexOf; key2 gains one value per round from Bridge.random() times 10, truncated and
        // XORed with i.
        for (int i = 0; i < 15; i++) {
            key = TextOps.bufferToString(Bridge.append(Bridge.append(new StringBuffer(), key),
                    Bridge.intToString(i)));
            key2 = TextOps.bufferToString(Strings.append(Bridge.append(new StringBuffer(), key2),
                    (int) (Bridge.random() * 10) ^ i));
        }

        while (Strings.length(key) > 0) {
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(Strings.length(encoded) / 2);
        // Each pair of input characters becomes one byte: the first character's index in key is
        // the high nibble, the second's the low nibble.
        for (int i = 0; i < Strings.length(encoded); i += 2) {
            Bridge.write(baos,
                    TextOps.indexOf(key, Accessors.charAt(encoded, i)) << 4
                            | TextOps.indexOf(key, Accessors.charAt(encoded, i + 1)));
        }
        byte[] bytes = Accessors.toByteArray(baos);
        int len = bytes.length;
        int keyLen = Strings.length(key2);
        // Bytes are XORed cyclically with key2, so byte i uses key2's character at i mod keyLen.
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) (bytes[i] ^ Accessors.charAt(key2, i % keyLen));
        }
        // The bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    public static int key() {
        final String nm = ("\u06e2\u06e7\u06e4");
        Object obj = nm;
        // String hash codes depend only on content, so key() returns the same value on every call.
        int k = hashOf(obj);
        return 0x1ab37f ^ k;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static Class<?> forName(String name) throws ClassNotFoundException {
        // The one-argument Class.forName resolves through StringDecoder's own class loader.
        return Class.forName(name);
    }

    /** Same XOR decoding as decodeChars */
    public static String decodeCharsAlt(short[] data, int from, int len, int xorKey) {
        char[] cb = new char[len];
        for (int i = 0; i < len; i++) {
            cb[i] = (char) (data[from + i] ^ xorKey);
        }
        return new String(cb);
    }

    // Guards: only ever compared with 0; every real branch needs a positive value.

    public static int getDecodeLevel() {
        // Every get, guard and read method below delegates here, so changing this value changes
        // all of them.
        return 1;
    }

    public static int decodeLevel() {
        return getDecodeLevel();
    }

    public static int getDecodeCode() {
        return getDecodeLevel();
    }

    public static int getDecodeState() {
        return getDecodeLevel();
    }

    public static int getDecodeValue() {
        return getDecodeLevel();
    }

    public static int getDecoderState() {
        return getDecodeLevel();
    }

    public static int getStatus() {
        return getDecodeLevel();
    }

    public static int guardState() {
        return getDecodeLevel();
    }

    public static int guardValue() {
        return getDecodeLevel();
    }

    public static int readFlag() {
        return getDecodeLevel();
    }

    /** Decodes nothing. Must stay >= 0 (GuardedAccessors2.getStateValue relies on it). */
    public static int decodeInt(String text) {
        return 0;
    }

    // Key converters of hidden strings: accept anything, including null.

    public static int getCount(Object o) {
        // getCode, decodeValue, intValue and hashKey all delegate here; the argument is never
        // dereferenced, so any input returns 0.
        return 0;
    }

    public static int getCode(Object o) {
        return getCount(o);
    }

    public static int decodeValue(Object o) {
        return getCount(o);
    }

    public static int intValue(Object o) {
        return getCount(o);
    }

    public static int hashKey(Object o) {
        return getCount(o);
    }
}
