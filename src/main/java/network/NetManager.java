package network;

import base.Macro;
import base.Param;

import face.FaceCalls;
import face.GuardedFieldReader;

import game.CMidlet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;

import means.DebugFrame;

import model.GuardedAccessors;
import model.GuardedAccessors2;
import model.ModelCalls;
import model.ModelProxy;

import storage.GuardedAccess;
import storage.StorageCalls;
import storage.StorageProxy;
import storage.StringDecoder;

/**
 * Game transport over a TCP socket. Each request is built in the shared
 * static buffer (startPacket, then writes to output) and framed by send() as one main packet
 * that the sending thread writes; sendNow() writes it at once. A NetConnector thread opens the
 * socket and hands every received main packet to NetParse. The two HTTP helper threads
 * (PageThread, UserIdThread) fetch operator pages.
 */
public class NetManager implements Runnable {
	private static NetManager nm;

	public static String strURL;
	public static String message;

	/** The shared packet buffer: port and body of the request being built. */
	private static ByteArrayOutputStream outputBytes = new ByteArrayOutputStream();
	public static DataOutputStream output = new DataOutputStream(outputBytes);

	// The HTTP connection and stream of PageThread.
	private static HttpConnection httpConnection;
	private static DataInputStream httpInput;

	/** Set by NetSend after the map and role-select requests. */
	public boolean blnOnceErr;
	/** Time of the last request sent and of the last packet received. */
	public long sendStartTime;
	public long endStartTime;
	/** True when the connection has not been up for CONNECTINT_TIME_OUT ms since connecting began. */
	public boolean blnTimeOut;
	/** The connection dropped while Param.bln_socket_recont: the game loop calls autoReConnect. */
	public boolean blnReConnect;

	/** Framed main packets waiting for the sending thread. */
	private Vector sendData;
	/** How many of the first packets of sendData were sent at once (sendNow) while not connected. */
	private int intNowWaiting;
	/** The open socket, null while connecting or after the connection dropped. */
	private SocketConnector socket;
	/** The thread that connects and receives; errors of older threads are ignored. */
	private NetConnector connector;
	/** Set by close(): the sending thread closes the connection once the queued requests are sent. */
	private boolean blnClose;
	private long connectStartTime;

	private byte bytMode;
	private Object listener;

	public static NetManager getInstance() {
		if (nm == null) {
			nm = new NetManager();
			nm.connect();
			new Thread(nm).start();
		}
		return nm;
	}

	private NetManager() {
		sendData = new Vector(4, 2);
	}

	/**
	 * Starts a request: clears the shared buffer and writes the port. The body is written to the
	 * returned stream (which is output), then send() or sendNow() sends it.
	 */
	public static DataOutputStream startPacket(short port) {
		outputBytes.reset();
		try {
			output.writeShort(port);
		} catch (IOException e) {
			// a ByteArrayOutputStream does not fail
		}
		return output;
	}

	/** Frames the request in the buffer and queues it for the sending thread. */
	public void send() {
		byte[] data = framePacket();
		sendStartTime = System.currentTimeMillis();
		synchronized (sendData) {
			sendData.addElement(data);
			sendData.notifyAll();
		}
	}

	/** Frames the request in the buffer and writes it at once, ahead of the queue. */
	public void sendNow() {
		byte[] data = framePacket();
		sendStartTime = System.currentTimeMillis();
		SocketConnector s;
		synchronized (sendData) {
			s = socket;
			if (s == null || intNowWaiting > 0) {
				// not connected yet: first in line for the sending thread, after the ones sent at
				// once before
				sendData.insertElementAt(data, intNowWaiting++);
				sendData.notifyAll();
				return;
			}
		}
		write(s, data);
	}

	/** Main packet: byte type 0 | int sessionId | byte count 1 | unsigned short length | sub-packet. */
	private static byte[] framePacket() {
		byte[] sub = outputBytes.toByteArray();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(sub.length + 8);
		DataOutputStream dos = new DataOutputStream(bytes);
		NetParse np = NetParse.getInstance();
		try {
			dos.writeByte(0);
			dos.writeInt(np != null ? np.intPSessionId : 0);
			dos.writeByte(1);
			dos.writeShort(sub.length);
			dos.write(sub);
		} catch (IOException e) {
			// a ByteArrayOutputStream does not fail
		}
		return bytes.toByteArray();
	}

	/** The sending thread: writes queued packets once connected and keeps the time-out flag. */
	public void run() {
		while (true) {
			byte[] data = null;
			SocketConnector s;
			synchronized (sendData) {
				s = socket;
				if (s != null && !sendData.isEmpty()) {
					data = (byte[]) sendData.elementAt(0);
					sendData.removeElementAt(0);
					if (intNowWaiting > 0) {
						intNowWaiting--;
					}
				} else {
					if (blnClose) {
						blnClose = false;
						closeSocket();
					}
					try {
						sendData.wait(500L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if (data != null) {
				write(s, data);
			}
			blnTimeOut = socket == null
					&& System.currentTimeMillis() - connectStartTime > Macro.CONNECTINT_TIME_OUT;
		}
	}

	private void write(SocketConnector s, byte[] data) {
		try {
			s.send(data);
		} catch (IOException e) {
			e.printStackTrace();
			// the receiving thread then sees the closed socket and reports the error
			s.close();
		}
	}

	/** The server address: MIDlet property Game-Server, else system property game.server. */
	static String getServerAddress() {
		String address = null;
		if (CMidlet.getInstance() != null) {
			address = CMidlet.getInstance().getAppProperty("Game-Server");
		}
		if (address == null) {
			address = System.getProperty("game.server");
		}
		return address;
	}

	private void connect() {
		connectStartTime = System.currentTimeMillis();
		connector = new NetConnector(this, getServerAddress());
		connector.start();
	}

	/** Called by a NetConnector once its socket is open. */
	void setSocket(NetConnector c, SocketConnector s) {
		synchronized (sendData) {
			if (c == connector) {
				socket = s;
				sendData.notifyAll();
				return;
			}
		}
		s.close();
	}

	/** Called by a NetConnector for every whole main packet it received. */
	void addPacket(byte[] packet) {
		endStartTime = System.currentTimeMillis();
		NetParse.getInstance().addNetPacket(packet);
	}

	/** A NetConnector could not connect or its connection dropped. */
	public void setErr(NetConnector c) {
		if (c != connector) {
			return;
		}
		closeSocket();
		// In the world the game loop connects again (autoReConnect), on its own thread, as the
		// requests are built in one shared buffer.
		if (Param.bln_socket_recont) {
			blnReConnect = true;
		}
	}

	/**
	 * Drops the current connection and the requests not yet sent, connects again and logs in
	 * again on the new connection with the role and server of this session (sendReloadLand, then
	 * sendReload), ahead of any later request.
	 */
	public void autoReConnect() {
		blnReConnect = false;
		closeSocket();
		delSendData();
		connect();
		NetSend.getInstance().sendReloadLand();
		NetSend.getInstance().sendReload();
	}

	/** The MIDlet ends: the queued requests go out, then the connection closes as on a drop. */
	public void close() {
		synchronized (sendData) {
			blnClose = true;
			sendData.notifyAll();
		}
	}

	private void closeSocket() {
		SocketConnector s;
		synchronized (sendData) {
			connector = null;
			s = socket;
			socket = null;
		}
		if (s != null) {
			s.close();
		}
	}

	/** Drops the requests not yet sent. */
	public void delSendData() {
		synchronized (sendData) {
			sendData.removeAllElements();
			intNowWaiting = 0;
		}
	}

	/** NetSend.startNet registers its listener here (mode 1). */
	public void setListener(byte mode, Object listener) {
		this.bytMode = mode;
		this.listener = listener;
	}

	/** Fetches the notice page into message (PageThread); the thread reads the page URL from strURL. */
	public static void getHttpMessage(String url) {
		strURL = url;
		new PageThread(url).start();
	}

	/** Fetches the operator user id into Param.chinaMobileUserID (UserIdThread). */
	public static void getHttpUserID(String url, boolean blnDown) {
		new UserIdThread(url, blnDown).start();
	}

	static HttpConnection getHttpConnection() {
		return httpConnection;
	}

	static DataInputStream getHttpInput() {
		return httpInput;
	}

	static void setHttpConnection(HttpConnection connection) {
		httpConnection = connection;
	}

	static void setHttpInput(DataInputStream stream) {
		httpInput = stream;
	}

	static class PageThread
	extends Thread {
	    private final String url;
	    // Encoded text segments, decoded by offset, length and key.
	    private static final short[] CODES = {2779, 2759, 2759, 2755, 2697, 2716, 2716, 657, 653, 653, 649, 707, 726, 726, 2076, 1563, 1543, 1543, 1539, 1609, 1628, 1628, 1602, 1603, 1629, 1603, 1629, 1603, 1629, 1602, 1604, 1601, 1609, 1611, 1603, 1130, 1055, 1149, 1116, 1118, 1115, 1116, 1111, 1055, 1146, 1117, 1089, 1094, 2882, 2883, 2897, 2874, 2863, 1357, 1349, 1363, 1363, 1345, 1351, 1349, 1306, 2451};

	    // The helpers below only forward their call when their state check passes.
	    public static void setConnection(Object connection) {
	        if (FaceCalls.getStateCode() <= 0) {
	            NetManager.setHttpConnection((HttpConnection)connection);
	        }
	    }

	    /**
	     * The same static array is returned each time, not a copy, so callers must not modify it.
	     */
	    public static short[] getCodes() {
	        if (ModelProxy.stateA() <= 0) {
	            return CODES;
	        }
	        return null;
	    }

	    public static InputStream openInput(Object connection) throws IOException {
	        if (StorageCalls.stateB() > 0) {
	            return ((InputConnection)connection).openInputStream();
	        }
	        return null;
	    }

	    /**
	     * On a failed check this returns null, and callers pass the result on unchecked.
	     */
	    public static String decode(Object codes, int offset, int length, int key) {
	        if (FaceCalls.getStateCode() < 0) {
	            return ModelCalls.decodeShorts((short[])codes, offset, length, key);
	        }
	        return null;
	    }

	    public static int toInt(Object value) {
	        if (ModelProxy.stateA() <= 0) {
	            return StorageProxy.toInt(value);
	        }
	        return 0;
	    }

	    public static void setInput(Object stream) {
	        if (StorageProxy.stateC() > 0) {
	            NetManager.setHttpInput((DataInputStream)stream);
	        }
	    }

	    public static DataInputStream getInput() {
	        if (StorageProxy.stateC() > 0) {
	            return NetManager.getHttpInput();
	        }
	        return null;
	    }

	    public static HttpConnection getConnection() {
	        if (StorageProxy.stateC() >= 0) {
	            return NetManager.getHttpConnection();
	        }
	        return null;
	    }

	    public static String getUrl(Object thread) {
	        if (ModelProxy.stateA() < 0) {
	            // The argument must be a PageThread, or the cast throws ClassCastException.
	            return ((PageThread)thread).url;
	        }
	        return null;
	    }

	    public static Connection openConnection(Object url) throws IOException {
	        if (StorageCalls.stateB() > 0) {
	            return Connector.open((String)url);
	        }
	        return null;
	    }

	    public static void closeConnection(Object connection) throws IOException {
	        if (FaceCalls.getStateCode() < 0) {
	            ((Connection)connection).close();
	        }
	    }

	    public static String decodeText(Object codes, int offset, int length, int key) {
	        if (StorageProxy.stateC() >= 0) {
	            return FaceCalls.decodeSpan((short[])codes, offset, length, key);
	        }
	        return null;
	    }

	    public static String decodeSegment(Object codes, int offset, int length, int key) {
	        if (StorageCalls.stateB() > 0) {
	            return StorageCalls.decodeRange((short[])codes, offset, length, key);
	        }
	        return null;
	    }

	    public static void setHeader(Object connection, Object key, Object value) throws IOException {
	        if (StorageCalls.stateB() > 0) {
	            ((HttpConnection)connection).setRequestProperty((String)key, (String)value);
	        }
	    }

	    /**
	     * The URL is fixed at construction and read only through getUrl.
	     */
	    PageThread(String url) {
	        this.url = url;
	    }

	    @Override
	    public void run() {
	        String url = null;
	        try {
	            // With no base URL, the rewrite is skipped, NetManager.strURL is untouched, and url
	            // stays null when it reaches setHeader.
	            if (ModelCalls.getBaseUrl() != null) {
	                String baseUrl = ModelCalls.getBaseUrl();
	                short[] matchCodes = PageThread.getCodes();
	                int matchKey = PageThread.toInt(ModelCalls.matchKeySeed());
	                // Offset, length and key are each a constant XORed with a seed call's result, so
	                // changing either side selects a different segment. For example, 0x1ab2e1 ^ s only
	                // yields the intended offset for the one seed value s.
	                if (ModelCalls.matchesCode(baseUrl, PageThread.decode(matchCodes, 0x1ab2e1 ^ PageThread.toInt(StorageCalls.matchOffsetSeed()), 0x1abe67 ^ PageThread.toInt(ModelCalls.matchLengthSeed()), 0x1acf19 ^ matchKey))) {
	                    String currentUrl = ModelCalls.getBaseUrl();
	                    short[] skipCodes = PageThread.getCodes();
	                    int skipKey = PageThread.toInt(FaceCalls.skipKeySeed());
	                    // The end index is the length of the url given (getUrl), not of the base URL. If the
	                    // decoded segment has length 7 and that url has length 20, characters 7 to 19 of the
	                    // base URL are kept.
	                    url = FaceCalls.substring(currentUrl, ModelProxy.lengthOf(PageThread.decode(skipCodes, 0x1aa7c5 ^ PageThread.toInt(ModelProxy.skipOffsetSeed()), 0x1ac240 ^ PageThread.toInt(ModelProxy.skipLengthSeed()), 0x1aa5a7 ^ skipKey)), ModelProxy.lengthOf(PageThread.getUrl(this)));
	                } else {
	                    url = ModelCalls.getBaseUrl();
	                }
	                // Split the URL at the separator and rebuild NetManager.strURL from a fixed prefix and the remainder.
	                short[] separatorCodes = PageThread.getCodes();
	                int separatorKey = PageThread.toInt(ModelCalls.separatorKeySeed());
	                int separatorIndex = StorageCalls.indexOf(url, PageThread.decodeSegment(separatorCodes, 0x1ac167 ^ PageThread.toInt(ModelProxy.separatorOffsetSeed()), 0xdbe6 ^ PageThread.toInt(ModelProxy.separatorLengthSeed()), 0x1ab1da ^ separatorKey));
	                String remainder;
	                // The remainder keeps the separator. With the separator at index 12 of a
	                // 30-character url, the remainder is characters 12 to 29 and url keeps 0 to 11.
	                // Without a separator, url stays whole and a decoded fallback becomes the
	                // remainder.
	                if (separatorIndex != -1) {
	                    remainder = FaceCalls.substring(url, separatorIndex, ModelProxy.lengthOf(url));
	                    url = FaceCalls.substring(url, 0, separatorIndex);
	                } else {
	                    short[] fallbackCodes = PageThread.getCodes();
	                    int fallbackKey = PageThread.toInt(ModelProxy.fallbackKeySeed());
	                    remainder = PageThread.decodeSegment(fallbackCodes, 0x1aaf43 ^ PageThread.toInt(FaceCalls.fallbackOffsetSeed()), 0x1aae80 ^ PageThread.toInt(ModelCalls.fallbackLengthSeed()), 0x1aa1a0 ^ fallbackKey);
	                }
	                short[] prefixCodes = PageThread.getCodes();
	                int prefixKey = PageThread.toInt(StorageCalls.urlPrefixKeySeed());
	                NetManager.strURL = StorageCalls.bufferToString(FaceCalls.finish(new StringBuffer(PageThread.decodeText(prefixCodes, 0x1aaeaf ^ PageThread.toInt(ModelProxy.urlPrefixOffsetSeed()), 0x1ab2f1 ^ PageThread.toInt(ModelProxy.urlPrefixLengthSeed()), 0x1ab80e ^ prefixKey)), remainder));
	            }
	            // The connection opens ModelCalls.getBaseUrl(), not the rewritten url, which only
	            // travels as a header value. The connection goes to NetManager.setHttpConnection, and later
	            // steps read NetManager's connection back through getConnection, so this step must
	            // come first.
	            PageThread.setConnection((HttpConnection)PageThread.openConnection(ModelCalls.getBaseUrl()));
	            HttpConnection connection = PageThread.getConnection();
	            short[] headerCodes = PageThread.getCodes();
	            int headerKey = PageThread.toInt(StorageCalls.headerKeySeed());
	            PageThread.setHeader(connection, PageThread.decodeText(headerCodes, 0x1aaba1 ^ PageThread.toInt(ModelCalls.commonOffsetSeed()), 0x1ac96b ^ PageThread.toInt(StorageCalls.headerLengthSeed()), 0x1acd75 ^ headerKey), url);
	            // The stream is handed to NetManager.setHttpInput and read back through getInput on every
	            // loop pass and in finally.
	            PageThread.setInput(new DataInputStream(PageThread.openInput(PageThread.getConnection())));
	            byte[] buffer = new byte[1024];
	            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
	            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
	            while (true) {
	                // The loop ends only at -1. Only the first count bytes are written, because a read
	                // may fill less than the 1024-byte buffer. The whole body is held in memory before
	                // it becomes text.
	                int count = StorageCalls.readInto(PageThread.getInput(), buffer);
	                if (count == -1) {
	                    byte[] bytes = ModelCalls.toByteArray(byteArrayOutputStream);
	                    short[] charsetCodes = PageThread.getCodes();
	                    int charsetKey = PageThread.toInt(ModelProxy.charsetKeySeed());
	                    // The charset name is itself a decoded segment. An unsupported name throws
	                    // UnsupportedEncodingException, which is caught below and leaves
	                    // NetManager.message unchanged.
	                    NetManager.message = new String(bytes, PageThread.decodeText(charsetCodes, 0x1aabb2 ^ PageThread.toInt(ModelCalls.commonOffsetSeed()), 0x1aaef8 ^ PageThread.toInt(StorageCalls.charsetLengthSeed()), 0x1aca5d ^ charsetKey));
	                    DebugFrame frame = FaceCalls.getFrame();
	                    short[] noticeCodes = PageThread.getCodes();
	                    int noticeKey = PageThread.toInt(ModelProxy.noticeKeySeed());
	                    ModelProxy.showMessage(frame, StorageCalls.bufferToString(FaceCalls.finish(new StringBuffer(PageThread.decodeSegment(noticeCodes, 0x1ac572 ^ PageThread.toInt(ModelProxy.noticeOffsetSeed()), 0x1aab55 ^ PageThread.toInt(StorageCalls.noticeLengthSeed()), 0x1ac763 ^ noticeKey)), StorageCalls.getSuffix())));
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
	                if (PageThread.getConnection() != null) {
	                    PageThread.closeConnection(PageThread.getConnection());
	                }
	                if (PageThread.getInput() != null) {
	                    ModelCalls.closeStream(PageThread.getInput());
	                }
	            }
	            catch (IOException iOException) {
	                StorageCalls.logError(iOException);
	            }
	        }
	    }
	}

	/**
	 * Thread that fetches strURL over HTTP, buffers the whole reply and may copy one value from it
	 * into Param. When blnDown is true it can also open the current url once it finishes.
	 */
	static class UserIdThread extends Thread {
	    private static final short[] short_ = {2401, 2429, 2429, 2425, 2355, 2342, 2342, 2838, 2826, 2826, 2830, 2884, 2897,
	            2897, 2633, 2035, 2031, 2031, 2027, 1953, 1972, 1972, 1962, 1963, 1973, 1963, 1973, 1963, 1973, 1962, 1964,
	            1961, 1953, 1955, 1963, 1772, 1689, 1787, 1754, 1752, 1757, 1754, 1745, 1689, 1788, 1755, 1735, 1728, 1274,
	            1275, 1257, 1154, 1175, 2708, 2706, 2692, 2707, 2728, 2693, 2780, 3080, 1500, 1479, 1502, 1502, 2202, 2177,
	            2200, 2200, 3084, 2331, 2304, 2329, 2329, 890, 865, 888, 888};
	    private final boolean blnDown;
	    private final String strURL;

	    UserIdThread(String strURL, boolean blnDown) {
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
	            pool = UserIdThread.short_;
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
	            s = ((UserIdThread) thread).strURL;
	        } else {
	            s = null;
	        }
	        return s;
	    }

	    public static boolean isDownload(Object thread) {
	        boolean z;
	        if (GuardedAccessors2.guardState() < 0) {
	            z = ((UserIdThread) thread).blnDown;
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
	            if (!GuardedFieldReader.isActive(GuardedFieldReader.currentConnection())) {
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
}
