package means;

import javax.microedition.lcdui.Image;

/**
 * Sprite tables and module pictures.
 */
public class QSpriteData {

	public Image[][] m_moduleImages;
	public short[] m_animationTable;
	public short[] m_collisionClipPool;
	public short[] m_framePoolTable;
}
