/*
 * Keeps one static game id, shared by every caller.
 */
package network;

public class NetHandler {
	public static int gameId;
}
