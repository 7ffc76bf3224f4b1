package network;

import face.FaceCalls;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;

import means.DebugFrame;

import model.ModelCalls;
import model.ModelProxy;

import storage.StorageCalls;
import storage.StorageProxy;

class NetManager$1
extends Thread {
    private final /* synthetic */ String val$url;
    // Encoded text segments, decoded by offset, length and key.
    private static final short[] CODES = {2779, 2759, 2759, 2755, 2697, 2716, 2716, 657, 653, 653, 649, 707, 726, 726, 2076, 1563, 1543, 1543, 1539, 1609, 1628, 1628, 1602, 1603, 1629, 1603, 1629, 1603, 1629, 1602, 1604, 1601, 1609, 1611, 1603, 1130, 1055, 1149, 1116, 1118, 1115, 1116, 1111, 1055, 1146, 1117, 1089, 1094, 2882, 2883, 2897, 2874, 2863, 1357, 1349, 1363, 1363, 1345, 1351, 1349, 1306, 2451};

    // The helpers below only forward their call when their state check passes.
    public static void closeHttp(Object connection) {
        if (FaceCalls.getStateCode() <= 0) {
            NetManager._access$2((HttpConnection)connection);
        }
    }

    /**
     * The same static array is returned each time, not a copy, so callers must not modify it.
     */
    public static short[] getCodes() {
        short[] codes;
        if (ModelProxy.stateA() <= 0) {
            codes = CODES;
            return codes;
        }
        codes = null;
        return codes;
    }

    public static InputStream openInput(Object connection) throws IOException {
        InputStream inputStream;
        if (StorageCalls.stateB() > 0) {
            inputStream = ((InputConnection)connection).openInputStream();
            return inputStream;
        }
        inputStream = null;
        return inputStream;
    }

    /**
     * On a failed check this returns null, and callers pass the result on unchecked.
     */
    public static String decode(Object codes, int offset, int length, int key) {
        String text;
        if (FaceCalls.getStateCode() < 0) {
            text = ModelCalls.decodeShorts((short[])codes, offset, length, key);
            return text;
        }
        text = null;
        return text;
    }

    public static int toInt(Object value) {
        int result;
        if (ModelProxy.stateA() <= 0) {
            result = StorageProxy.toInt(value);
            return result;
        }
        result = 0;
        return result;
    }

    public static void useInput(Object stream) {
        if (StorageProxy.stateC() > 0) {
            NetManager._access$3((DataInputStream)stream);
        }
    }

    public static DataInputStream getInput() {
        DataInputStream dataInputStream;
        if (StorageProxy.stateC() > 0) {
            dataInputStream = NetManager._access$1();
            return dataInputStream;
        }
        dataInputStream = null;
        return dataInputStream;
    }

    public static HttpConnection getConnection() {
        HttpConnection httpConnection;
        if (StorageProxy.stateC() >= 0) {
            httpConnection = NetManager._access$0();
            return httpConnection;
        }
        httpConnection = null;
        return httpConnection;
    }

    public static String getUrl(Object thread) {
        String url;
        if (ModelProxy.stateA() < 0) {
            // The argument must be a NetManager$1, or the cast throws ClassCastException.
            url = ((NetManager$1)thread).val$url;
            return url;
        }
        url = null;
        return url;
    }

    public static Connection openConnection(Object url) throws IOException {
        Connection connection;
        if (StorageCalls.stateB() > 0) {
            connection = Connector.open((String)url);
            return connection;
        }
        connection = null;
        return connection;
    }

    public static void closeConnection(Object connection) throws IOException {
        if (FaceCalls.getStateCode() < 0) {
            ((Connection)connection).close();
        }
    }

    public static String decodeText(Object codes, int offset, int length, int key) {
        String text;
        if (StorageProxy.stateC() >= 0) {
            text = FaceCalls.decodeSpan((short[])codes, offset, length, key);
            return text;
        }
        text = null;
        return text;
    }

    public static String decodeSegment(Object codes, int offset, int length, int key) {
        String text;
        if (StorageCalls.stateB() > 0) {
            text = StorageCalls.decodeRange((short[])codes, offset, length, key);
            return text;
        }
        text = null;
        return text;
    }

    public static void setHeader(Object connection, Object key, Object value) throws IOException {
        if (StorageCalls.stateB() > 0) {
            ((HttpConnection)connection).setRequestProperty((String)key, (String)value);
        }
    }

    /**
     * The URL is fixed at construction and read only through getUrl.
     */
    NetManager$1(String url) {
        this.val$url = url;
    }

    @Override
    public void run() {
        String url = null;
        try {
            // With no base URL, the rewrite is skipped, NetManager.strURL is untouched, and url
            // stays null when it reaches setHeader.
            if (ModelCalls.getBaseUrl() != null) {
                String baseUrl = ModelCalls.getBaseUrl();
                short[] matchCodes = NetManager$1.getCodes();
                int matchKey = NetManager$1.toInt(ModelCalls.matchKeySeed());
                // Offset, length and key are each a constant XORed with a seed call's result, so
                // changing either side selects a different segment. For example, 0x1ab2e1 ^ s only
                // yields the intended offset for the one seed value s.
                if (ModelCalls.matchesCode(baseUrl, NetManager$1.decode(matchCodes, 0x1ab2e1 ^ NetManager$1.toInt(StorageCalls.matchOffsetSeed()), 0x1abe67 ^ NetManager$1.toInt(ModelCalls.matchLengthSeed()), 0x1acf19 ^ matchKey))) {
                    String currentUrl = ModelCalls.getBaseUrl();
                    short[] skipCodes = NetManager$1.getCodes();
                    int skipKey = NetManager$1.toInt(FaceCalls.skipKeySeed());
                    // The end index is the length of val$url, not of the base URL. If the decoded
                    // segment has length 7 and val$url has length 20, characters 7 to 19 of the
                    // base URL are kept.
                    url = FaceCalls.substring(currentUrl, ModelProxy.lengthOf(NetManager$1.decode(skipCodes, 0x1aa7c5 ^ NetManager$1.toInt(ModelProxy.skipOffsetSeed()), 0x1ac240 ^ NetManager$1.toInt(ModelProxy.skipLengthSeed()), 0x1aa5a7 ^ skipKey)), ModelProxy.lengthOf(NetManager$1.getUrl(this)));
                } else {
                    url = ModelCalls.getBaseUrl();
                }
                // Split the URL at the separator and rebuild NetManager.strURL from a fixed prefix and the remainder.
                short[] separatorCodes = NetManager$1.getCodes();
                int separatorKey = NetManager$1.toInt(ModelCalls.separatorKeySeed());
                int separatorIndex = StorageCalls.indexOf(url, NetManager$1.decodeSegment(separatorCodes, 0x1ac167 ^ NetManager$1.toInt(ModelProxy.separatorOffsetSeed()), 0xdbe6 ^ NetManager$1.toInt(ModelProxy.separatorLengthSeed()), 0x1ab1da ^ separatorKey));
                String remainder;
                // The remainder keeps the separator. With the separator at index 12 of a
                // 30-character url, the remainder is characters 12 to 29 and url keeps 0 to 11.
                // Without a separator, url stays whole and a decoded fallback becomes the
                // remainder.
                if (separatorIndex != -1) {
                    remainder = FaceCalls.substring(url, separatorIndex, ModelProxy.lengthOf(url));
                    url = FaceCalls.substring(url, 0, separatorIndex);
                } else {
                    short[] fallbackCodes = NetManager$1.getCodes();
                    int fallbackKey = NetManager$1.toInt(ModelProxy.fallbackKeySeed());
                    remainder = NetManager$1.decodeSegment(fallbackCodes, 0x1aaf43 ^ NetManager$1.toInt(FaceCalls.fallbackOffsetSeed()), 0x1aae80 ^ NetManager$1.toInt(ModelCalls.fallbackLengthSeed()), 0x1aa1a0 ^ fallbackKey);
                }
                short[] prefixCodes = NetManager$1.getCodes();
                int prefixKey = NetManager$1.toInt(StorageCalls.urlPrefixKeySeed());
                NetManager.strURL = StorageCalls.normalize(FaceCalls.finish(new StringBuffer(NetManager$1.decodeText(prefixCodes, 0x1aaeaf ^ NetManager$1.toInt(ModelProxy.urlPrefixOffsetSeed()), 0x1ab2f1 ^ NetManager$1.toInt(ModelProxy.urlPrefixLengthSeed()), 0x1ab80e ^ prefixKey)), remainder));
            }
            // The connection opens ModelCalls.getBaseUrl(), not the rewritten url, which only
            // travels as a header value. The connection goes to NetManager._access$2, and later
            // steps read NetManager's connection back through getConnection, so this step must
            // come first.
            NetManager$1.closeHttp((HttpConnection)NetManager$1.openConnection(ModelCalls.getBaseUrl()));
            HttpConnection connection = NetManager$1.getConnection();
            short[] headerCodes = NetManager$1.getCodes();
            int headerKey = NetManager$1.toInt(StorageCalls.headerKeySeed());
            NetManager$1.setHeader(connection, NetManager$1.decodeText(headerCodes, 0x1aaba1 ^ NetManager$1.toInt(ModelCalls.commonOffsetSeed()), 0x1ac96b ^ NetManager$1.toInt(StorageCalls.headerLengthSeed()), 0x1acd75 ^ headerKey), url);
            // The stream is handed to NetManager._access$3 and read back through getInput on every
            // loop pass and in finally.
            NetManager$1.useInput(new DataInputStream(NetManager$1.openInput(NetManager$1.getConnection())));
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            while (true) {
                // The loop ends only at -1. Only the first count bytes are written, because a read
                // may fill less than the 1024-byte buffer. The whole body is held in memory before
                // it becomes text.
                int count = StorageCalls.readInto(NetManager$1.getInput(), buffer);
                if (count == -1) {
                    byte[] bytes = ModelCalls.toByteArray(byteArrayOutputStream);
                    short[] charsetCodes = NetManager$1.getCodes();
                    int charsetKey = NetManager$1.toInt(ModelProxy.charsetKeySeed());
                    // The charset name is itself a decoded segment. An unsupported name throws
                    // UnsupportedEncodingException, which is caught below and leaves
                    // NetManager.message unchanged.
                    NetManager.message = new String(bytes, NetManager$1.decodeText(charsetCodes, 0x1aabb2 ^ NetManager$1.toInt(ModelCalls.commonOffsetSeed()), 0x1aaef8 ^ NetManager$1.toInt(StorageCalls.charsetLengthSeed()), 0x1aca5d ^ charsetKey));
                    DebugFrame frame = FaceCalls.getFrame();
                    short[] noticeCodes = NetManager$1.getCodes();
                    int noticeKey = NetManager$1.toInt(ModelProxy.noticeKeySeed());
                    ModelProxy.showMessage(frame, StorageCalls.normalize(FaceCalls.finish(new StringBuffer(NetManager$1.decodeSegment(noticeCodes, 0x1ac572 ^ NetManager$1.toInt(ModelProxy.noticeOffsetSeed()), 0x1aab55 ^ NetManager$1.toInt(StorageCalls.noticeLengthSeed()), 0x1ac763 ^ noticeKey)), StorageCalls.getSuffix())));
                    break;
                }
                StorageCalls.writeBytes(dataOutputStream, buffer, 0, count);
            }
        }
        catch (Exception exception) {
            // Any failure in the fetch is logged, not rethrown, so the thread ends quietly.
            StorageCalls.logError(exception);
        }
        finally {
            // The connection closes before the stream. Both sit in one try, so if closing the
            // connection throws, the stream is not closed.
            try {
                if (NetManager$1.getConnection() != null) {
                    NetManager$1.closeConnection(NetManager$1.getConnection());
                }
                if (NetManager$1.getInput() != null) {
                    ModelCalls.closeStream(NetManager$1.getInput());
                }
            }
            catch (IOException iOException) {
                StorageCalls.logError(iOException);
            }
        }
    }
}
