package network;

import base.Param;

import face.GuardedFieldReader;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;

import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;
import storage.StringDecoder;

/**
 * Thread that fetches strURL over HTTP, buffers the whole reply and may copy one value from it
 * into Param. When blnDown is true it can also open the current url once it finishes.
 */
class NetManager$2 extends Thread {
    private static final short[] short_ = {2401, 2429, 2429, 2425, 2355, 2342, 2342, 2838, 2826, 2826, 2830, 2884, 2897,
            2897, 2633, 2035, 2031, 2031, 2027, 1953, 1972, 1972, 1962, 1963, 1973, 1963, 1973, 1963, 1973, 1962, 1964,
            1961, 1953, 1955, 1963, 1772, 1689, 1787, 1754, 1752, 1757, 1754, 1745, 1689, 1788, 1755, 1735, 1728, 1274,
            1275, 1257, 1154, 1175, 2708, 2706, 2692, 2707, 2728, 2693, 2780, 3080, 1500, 1479, 1502, 1502, 2202, 2177,
            2200, 2200, 3084, 2331, 2304, 2329, 2329, 890, 865, 888, 888};
    private final boolean blnDown;
    private final String strURL;

    NetManager$2(String strURL, boolean blnDown) {
        this.strURL = strURL;
        this.blnDown = blnDown;
    }

    /**
     * Every static helper below falls back to null, 0 or false when its guard fails. The guard
     * tests differ (< 0, <= 0, >= 0, > 0), so swapping one helper for another changes when the
     * fallback appears.
     */
    public static Connection openConnection(Object url) throws IOException {
        Connection connection;
        if (GuardedAccessors2.guardState() < 0) {
            connection = Connector.open((String) url);
        } else {
            connection = null;
        }
        return connection;
    }

    /**
     * All decodeVia* helpers read length entries of pool from start with key. They differ only in
     * which decoder they call and which guard they test.
     */
    public static String decodeViaField(Object pool, int start, int length, int key) {
        String s;
        if (GuardedAccessors2.guardState() < 0) {
            s = GuardedFieldReader.decode((short[]) pool, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static String decodeViaAccess(Object pool, int start, int length, int key) {
        String s;
        if (GuardedFieldReader.guardState() <= 0) {
            s = GuardedAccess.decode((short[]) pool, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static short[] getStringPool() {
        short[] pool;
        if (StringDecoder.guardState() >= 0) {
            pool = NetManager$2.short_;
        } else {
            pool = null;
        }
        return pool;
    }

    /**
     * A failed guard yields 0, so each seed XOR in run reduces to its constant alone; for example,
     * 0x1ab681 ^ 0 stays 0x1ab681.
     */
    public static int toInt(Object o) {
        int i;
        if (GuardedAccessors2.guardState() < 0) {
            i = StringDecoder.intValue(o);
        } else {
            i = 0;
        }
        return i;
    }

    public static String decodeViaAccessors2(Object pool, int start, int length, int key) {
        String s;
        if (StringDecoder.guardState() > 0) {
            s = GuardedAccessors2.decode((short[]) pool, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * When the guard fails the connection is not closed at all.
     */
    public static void closeConnection(Object connection) throws IOException {
        if (StringDecoder.guardState() > 0) {
            ((Connection) connection).close();
        }
    }

    public static String getUrl(Object thread) {
        String s;
        if (GuardedFieldReader.guardState() <= 0) {
            s = ((NetManager$2) thread).strURL;
        } else {
            s = null;
        }
        return s;
    }

    public static boolean isDownload(Object thread) {
        boolean z;
        if (GuardedAccessors2.guardState() < 0) {
            z = ((NetManager$2) thread).blnDown;
        } else {
            z = false;
        }
        return z;
    }

    public static String decodeViaAccessors(Object pool, int start, int length, int key) {
        String s;
        if (StringDecoder.guardState() >= 0) {
            s = GuardedAccessors.decode((short[]) pool, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static InputStream openInputStream(Object connection) throws IOException {
        InputStream stream;
        if (StringDecoder.guardState() >= 0) {
            stream = ((InputConnection) connection).openInputStream();
        } else {
            stream = null;
        }
        return stream;
    }

    /**
     * When the guard fails no header is set, and the request goes out without it.
     */
    public static void setRequestProperty(Object connection, Object key, Object value) throws IOException {
        if (GuardedFieldReader.guardState() < 0) {
            ((HttpConnection) connection).setRequestProperty((String) key, (String) value);
        }
    }

    @Override
    public void run() {
        String headerValue = null;
        DataInputStream dis = null;
        HttpConnection conn = null;

        try {
            // With a null strURL this block is skipped, so headerValue stays null.
            if (getUrl(this) != null) {
                String url;
                // Strip a known prefix from the url when present.
                if (GuardedAccessors.startsWith(getUrl(this),
                        decodeViaAccess(getStringPool(), 0x1ab681 ^ toInt(GuardedAccessors2.prefixStartSeed()),
                                0x1abe46 ^ toInt(GuardedFieldReader.prefixLengthSeed()),
                                0x1acc4e ^ toInt(GuardedAccessors2.prefixKeySeed())))) {
                    // Drops as many leading characters as the decoded string is long.
                    url = GuardedFieldReader.substring(getUrl(this),
                            GuardedAccessors2.length(decodeViaField(getStringPool(),
                                    0x1ab9c3 ^ toInt(GuardedAccessors.strippedStartSeed()),
                                    0x1ac1ce ^ toInt(GuardedAccess.strippedLengthSeed()),
                                    0x1abda2 ^ toInt(GuardedAccessors2.strippedKeySeed()))),
                            GuardedAccessors2.length(getUrl(this)));
                } else {
                    url = getUrl(this);
                }

                // Split the url at the separator into the header value and the remainder.
                int separatorIndex = GuardedAccess.indexOf(url,
                        decodeViaAccessors(getStringPool(), 0x1ac584 ^ toInt(GuardedAccess.separatorStartSeed()),
                                0x1ac14b ^ toInt(GuardedAccessors2.separatorLengthSeed()),
                                0x1aa526 ^ toInt(GuardedAccessors.separatorKeySeed())));
                String remainInfo;
                // The separator stays at the front of remainInfo, and url keeps only the text
                // before it.
                if (separatorIndex != -1) {
                    remainInfo = GuardedFieldReader.substring(url, separatorIndex, GuardedAccessors2.length(url));
                    url = GuardedFieldReader.substring(url, 0, separatorIndex);
                } else {
                    // Without a separator, url keeps the whole text and remainInfo takes a decoded
                    // default.
                    remainInfo = decodeViaAccessors(getStringPool(),
                            0x1aa79d ^ toInt(GuardedAccessors2.suffixStartSeed()),
                            0x1ab665 ^ toInt(GuardedAccess.suffixLengthSeed()),
                            0x1aa33c ^ toInt(GuardedAccess.suffixKeySeed()));
                }

                StringBuffer message = new StringBuffer(decodeViaAccess(getStringPool(),
                        0xdd0f ^ toInt(GuardedAccessors.logStartSeed()),
                        0x1ab734 ^ toInt(GuardedAccessors.logLengthSeed()),
                        0x1aac1a ^ toInt(GuardedAccess.logKeySeed())));
                GuardedAccess.print(GuardedFieldReader.append(message, remainInfo));
                // Only the part before the separator becomes the header value sent below.
                headerValue = url;
            }

            // The full strURL is opened, not the stripped or split url. A null result from the
            // helpers is not checked here; the exception it causes ends in the catch below.
            conn = (HttpConnection) openConnection(getUrl(this));

            setRequestProperty(conn,
                    decodeViaAccessors2(getStringPool(), 0x1aab41 ^ toInt(GuardedFieldReader.sharedSeed()),
                            0x1ac9a7 ^ toInt(GuardedAccessors.headerLengthSeed()),
                            0x1ab0f7 ^ toInt(GuardedFieldReader.headerKeySeed())),
                    headerValue);

            dis = new DataInputStream(openInputStream(conn));

            // Reads in 1024-byte chunks until read returns -1. The whole body is held in memory
            // before it is decoded.
            final byte[] buffer = new byte[1024];
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final DataOutputStream dos = new DataOutputStream(baos);
            int bytesRead;
            while ((bytesRead = GuardedAccess.read(dis, buffer)) != -1) {
                GuardedAccess.write(dos, buffer, 0, bytesRead);
            }

            byte[] bytes = GuardedAccessors.toByteArray(baos);
            // An unsupported charset name throws here, and the catch below handles it.
            String content = new String(bytes,
                    decodeViaAccessors(getStringPool(), 0x1ac616 ^ toInt(GuardedAccessors2.charsetStartSeed()),
                            0x1aae8f ^ toInt(GuardedAccessors2.charsetLengthSeed()),
                            0x1acd6e ^ toInt(GuardedAccess.charsetKeySeed())));

            String beginMarker = decodeViaAccess(getStringPool(),
                    0x1aabaa ^ toInt(GuardedFieldReader.beginStartSeed()),
                    0x1ac9a6 ^ toInt(GuardedAccessors.beginLengthSeed()),
                    0x1ab9fd ^ toInt(GuardedAccessors.beginKeySeed()));

            String userID = GuardedAccessors.extractValue(content, beginMarker,
                    decodeViaAccessors2(getStringPool(), 0xdca3 ^ toInt(GuardedAccess.endStartSeed()),
                            0x1aab63 ^ toInt(GuardedFieldReader.sharedSeed()),
                            0xd058 ^ toInt(GuardedAccessors2.endKeySeed())));

            // When not active, the extracted value is replaced by the default value.
            if (!GuardedFieldReader.isActive(GuardedFieldReader.currentState())) {
                userID = GuardedAccessors2.getDefaultValue();
            }

            // Param is written only for a non-null, non-empty value that differs from the decoded
            // rejected text. Otherwise it keeps its previous value.
            if (userID != null) {
                if (!GuardedAccessors2.equalsText(userID,
                        decodeViaAccessors2(getStringPool(), 0x1aa7e4 ^ toInt(GuardedAccessors2.rejectedStartSeed()),
                                0x1aaac1 ^ toInt(GuardedAccess.rejectedLengthSeed()),
                                0x1aa268 ^ toInt(GuardedAccessors2.rejectedKeySeed())))
                        && GuardedAccessors2.length(userID) > 0) {
                    Param.chinaMobileUserID = userID;
                }
            }

        } catch (Exception ex) {
            // Any failure is only logged, and the finally block still runs.
            GuardedAccess.logError(ex);
        } finally {

            try {
                // The connection and the stream close in one try, so an IOException from closing
                // the connection skips closing the stream.
                if (conn != null) {
                    closeConnection(conn);
                }
                if (dis != null) {
                    GuardedAccessors.closeStream(dis);
                }
            } catch (IOException iOEx) {
                GuardedAccess.logError(iOEx);
            }
            // This runs even after a failure. The url is opened only if it is non-null, non-empty,
            // differs from both the default and the decoded skipped text, and blnDown is true.
            if (GuardedAccessors2.getCurrentUrl() != null && !GuardedAccessors2.equalsText(
                    GuardedAccessors2.getCurrentUrl(), GuardedAccessors2.getDefaultValue())) {

                if (!GuardedAccessors2.equalsText(GuardedAccessors2.getCurrentUrl(),
                        decodeViaAccessors(getStringPool(), 0x1ab35a ^ toInt(GuardedFieldReader.skippedStartSeed()),
                                0x1abdad ^ toInt(GuardedAccessors2.skippedLengthSeed()),
                                0x1ab68b ^ toInt(GuardedAccess.skippedKeySeed())))
                        && GuardedAccessors2.length(GuardedAccessors2.getCurrentUrl()) > 0
                        && isDownload(this)) {
                    GuardedAccessors.openUrl(GuardedAccess.getBaseUrl(), GuardedAccessors2.getCurrentUrl());
                }
            }
        }
    }
}
