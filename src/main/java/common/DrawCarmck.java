package common;

/**
 * State of the map background buffer.
 */
public class DrawCarmck {
	/** The map background must be drawn again. */
	public static boolean m_updateBg = true;
	/** Tile data of the map buffer. */
	public static byte[] m_mapBuf = null;
}
