package network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * One TCP connection to the game server. On the stream every main packet is preceded by a
 * 4-byte big-endian length.
 */
public class SocketConnector {
	private SocketConnection connection;
	private DataInputStream input;
	private DataOutputStream out;

	public SocketConnector(String address) throws IOException {
		connection = (SocketConnection) Connector.open(address);
		input = connection.openDataInputStream();
		out = connection.openDataOutputStream();
	}

	/** Reads one main packet; null once the connection is closed or broken. */
	public byte[] receive() {
		try {
			int length = input.readInt();
			byte[] packet = new byte[length];
			input.readFully(packet);
			return packet;
		} catch (IOException e) {
			return null;
		}
	}

	/** Writes one main packet with its length. */
	public synchronized void send(byte[] packet) throws IOException {
		out.writeInt(packet.length);
		out.write(packet);
		out.flush();
	}

	public void close() {
		try {
			input.close();
		} catch (IOException e) {
		}
		try {
			out.close();
		} catch (IOException e) {
		}
		try {
			connection.close();
		} catch (IOException e) {
		}
	}
}
