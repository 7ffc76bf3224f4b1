/*
 * Provides static test assertions for ints, byte arrays, null references and booleans, and on a
 * mismatch builds a message and passes it to OutputSupport.report. Message text is not written as
 * literals: each failing branch fetches the shared short table through loadEncodedData. It then
 * derives a key, start and length by XORing constants with lookupIndex results, and passes them to
 * one of the four decodeX methods, each of which checks a different status before calling its
 * decoder. fail is the one method that itself calls SystemSupport.terminate.
 */
package storage;

import face.TextSupport;

import model.OutputSupport;
import model.TableSupport;

public class MassiveRunner {
    // Encoded string table
    private static final short[] table = {1784, 1733, 1741, 1752, 1758, 1737, 1752, 1753, 1693, 854, 788, 771, 770, 854,
        784, 793, 771, 792, 786, 854, 2068, 2089, 2081, 2100, 2098, 2085, 2100, 2101, 2161, 2111, 2110, 2085, 2161,
        2111, 2084, 2109, 2109, 3035, 3046, 3054, 3067, 3069, 3050, 3067, 3066, 3006, 3050, 3052, 3051, 3067, 3006,
        3068, 3051, 3050, 3006, 3064, 3057, 3051, 3056, 3066, 3006, 3064, 3071, 3058, 3053, 3067, 1613, 1648, 1656,
        1645, 1643, 1660, 1645, 1644, 1576, 1636, 1645, 1638, 1647, 1660, 1632, 1586, 1576, 2260, 2264, 2201, 2203,
        2188, 2189, 2201, 2196, 2264, 2196, 2205, 2198, 2207, 2188, 2192, 2242, 2264, 1547, 1590, 1598, 1579, 1581,
        1594, 1579, 1578, 1646, 2915, 2849, 2870, 2871, 2915, 2868, 2850, 2864, 2915, 1403, 1370, 1361, 1300, 1365,
        1350, 1350, 1365, 1357, 1300, 1373, 1351, 1300, 1370, 1345, 1368, 1368, 1300, 1365, 1370, 1360, 1300, 1344,
        1372, 1361, 1300, 1371, 1344, 1372, 1361, 1350, 1300, 1373, 1351, 1300, 1370, 1371, 1344};

    /**
     * Does nothing when the ints match; otherwise the nested appendNumber and appendText calls on
     * one buffer give the order first label, expected value, second label, actual value.
     */
    public static void assertEquals(int expected, int actual) {
        if (expected != actual) {
            short[] labels = loadEncodedData();
            int labelLength = lookupIndex(SystemSupport.expectedLabelLength());
            // Each offset is a constant XORed with a lookup, so when lookupIndex yields 0 the
            // constant passes through unchanged, e.g. the key becomes 0xdc03.
            StringBuffer buffer = OutputSupport.appendNumber(new StringBuffer(decodeThree(labels,
                0xdc03 ^ lookupIndex(TableSupport.expectedLabelKey()),
                0x1aaf74 ^ lookupIndex(SystemSupport.expectedLabelStart()), 0x1ab820 ^ labelLength)), expected);
            // The table is fetched a second time rather than reused; while mode is negative both
            // calls return the same array reference, so both decodes read the same data.
            short[] secondLabels = loadEncodedData();
            int secondLabelLength = lookupIndex(TableSupport.actualLabelLength());
            OutputSupport.report(SystemSupport.asText(OutputSupport.appendNumber(TextSupport.appendText(buffer,
                decodeThree(secondLabels, 0x1aa76a ^ lookupIndex(TextSupport.actualLabelKey()),
                    0x1ab2b5 ^ lookupIndex(SystemSupport.actualLabelStart()), 0x1ab570 ^ secondLabelLength)), actual)));
        }
    }

    /**
     * Writes the caller's reason to the error stream before terminating with status 1, so the text
     * is emitted before the exit.
     */
    public static void fail(String reason) {
        TextSupport.print(OutputSupport.errorStream(), reason);
        SystemSupport.terminate(1);
    }

    /**
     * Only a null reference triggers the report; an empty array passes.
     */
    public static void assertNotNull(byte[] object) {
        if (object == null) {
            short[] labels = loadEncodedData();
            int messageLength = lookupIndex(TableSupport.nullMessageLength());
            OutputSupport.report(decodeTwo(labels, 0xdc6f ^ lookupIndex(TextSupport.nullMessageKey()),
                0x1ab34c ^ lookupIndex(OutputSupport.nullMessageStart()), 0xd48b ^ messageLength));
        }
    }

    /**
     * Reports one fixed decoded message when the condition is false, with no values appended.
     */
    public static void assertTrue(boolean condition) {
        if (!condition) {
            short[] labels = loadEncodedData();
            int messageLength = lookupIndex(TableSupport.falseMessageLength());
            OutputSupport.report(decodeOne(labels, 0x1aaf84 ^ lookupIndex(TableSupport.falseMessageKey()),
                0x1abe35 ^ lookupIndex(OutputSupport.falseMessageStart()), 0x1ace54 ^ messageLength));
        }
    }

    /**
     * Two null arrays count as equal and report nothing; a length mismatch is reported instead of
     * comparing bytes, which also keeps the byte loop inside both arrays' bounds.
     */
    public static void byteArrayEquals(byte[] expected, byte[] actual) {
        if (expected != null && actual != null) {
            if (expected.length != actual.length) {
                short[] labels = loadEncodedData();
                int labelLength = lookupIndex(OutputSupport.sizeLabelLength());
                StringBuffer buffer = OutputSupport.appendNumber(new StringBuffer(decodeTwo(labels,
                    0x1aab02 ^ lookupIndex(OutputSupport.sizeLabelKey()),
                    0xdc74 ^ lookupIndex(TextSupport.sizeLabelStart()), 0x1aad0c ^ labelLength)), expected.length);
                short[] secondLabels = loadEncodedData();
                int secondLabelLength = lookupIndex(OutputSupport.otherSizeLabelLength());
                OutputSupport.report(SystemSupport.asText(OutputSupport.appendNumber(TextSupport.appendText(buffer,
                    decodeTwo(secondLabels, 0x1ac270 ^ lookupIndex(SystemSupport.otherSizeLabelKey()),
                        0x1ac196 ^ lookupIndex(TableSupport.otherSizeLabelStart()), 0x1acdbe ^ secondLabelLength)),
                    actual.length)));
            } else {
                // The loop has no break, so whenever report returns it keeps going and each
                // differing index gets its own message, e.g. {1,2,3} against {1,9,8} reports
                // twice, for 2 against 9 and 3 against 8.
                for (int i = 0; i < expected.length; i += 1) {
                    if (expected[i] != actual[i]) {
                        short[] labels = loadEncodedData();
                        int labelLength = lookupIndex(OutputSupport.byteLabelLength());
                        StringBuffer buffer = OutputSupport.appendNumber(new StringBuffer(decodeFour(labels,
                            0x1ab360 ^ lookupIndex(TableSupport.byteLabelKey()),
                            0x1ac96d ^ lookupIndex(TableSupport.byteLabelStart()), 0x1ab409 ^ labelLength)),
                            expected[i]);
                        short[] secondLabels = loadEncodedData();
                        int secondLabelLength = lookupIndex(SystemSupport.expectedLabelStart());
                        OutputSupport.report(SystemSupport.asText(OutputSupport.appendNumber(TextSupport.appendText(
                            buffer, decodeTwo(secondLabels, 0x1ac501 ^ lookupIndex(TableSupport.otherByteLabelKey()),
                                0x1ac52e ^ lookupIndex(TextSupport.otherByteLabelStart()),
                                0x1aa43e ^ secondLabelLength)), actual[i])));
                    }
                }
            }
        } else {
            // Reached only when at least one array is null, so this test separates the one-null
            // case from the silent both-null case.
            if (expected != null || actual != null) {
                short[] labels = loadEncodedData();
                int messageLength = lookupIndex(SystemSupport.oneNullMessageLength());
                OutputSupport.report(decodeOne(labels, 0xdc8e ^ lookupIndex(TableSupport.oneNullMessageKey()),
                    0x1aa7e7 ^ lookupIndex(SystemSupport.oneNullMessageStart()), 0x1aaa4b ^ messageLength));
            }
        }
    }

    /**
     * Fills a new array with one repeated byte, e.g. size 3 and pattern 7 give {7, 7, 7}; size 0
     * gives an empty array and a negative size throws NegativeArraySizeException.
     */
    public static byte[] createTestData(int size, byte pattern) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i += 1) {
            data[i] = pattern;
        }
        return data;
    }

    // Each decodeX yields null when its guard value is out of range
    public static String decodeOne(Object array, int key, int start, int length) {
        String text;
        if (IndexSupport.state() > 0) {
            // The cast throws ClassCastException for any non-null argument that is not a short[];
            // a null argument passes the cast and reaches the decoder.
            text = TableSupport.decode((short[]) array, key, start, length);
        } else {
            text = null;
        }
        return text;
    }

    public static String decodeTwo(Object array, int key, int start, int length) {
        String text;
        if (SystemSupport.status() >= 0) {
            text = OutputSupport.decodeText((short[]) array, key, start, length);
        } else {
            text = null;
        }
        return text;
    }

    public static String decodeThree(Object array, int key, int start, int length) {
        String text;
        // Inverted compared with the other three: decoding happens only when level is zero or
        // below.
        if (OutputSupport.level() <= 0) {
            text = SystemSupport.decodeMessage((short[]) array, key, start, length);
        } else {
            text = null;
        }
        return text;
    }

    public static String decodeFour(Object array, int key, int start, int length) {
        String text;
        // Reads the same state as decodeOne but includes zero, so a state of 0 decodes here while
        // decodeOne returns null.
        if (IndexSupport.state() >= 0) {
            text = TextSupport.decodeString((short[]) array, key, start, length);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Delegates only when mode is negative; a mode of 0 or more yields index 0, leaving every
     * XOR-derived key, start and length equal to its constant.
     */
    public static int lookupIndex(Object key) {
        int index;
        if (TextSupport.mode() < 0) {
            index = IndexSupport.lookup(key);
        } else {
            index = 0;
        }
        return index;
    }

    /**
     * Returns the class's own table reference, not a copy, so a write by any caller would change
     * what later decodes read; under the same mode test as lookupIndex, a non-negative mode gives
     * null, which the decoders then receive as their array.
     */
    public static short[] loadEncodedData() {
        short[] result;
        if (TextSupport.mode() < 0) {
            result = MassiveRunner.table;
        } else {
            result = null;
        }
        return result;
    }
}
