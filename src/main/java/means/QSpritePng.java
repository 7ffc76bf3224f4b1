package means;

import javax.microedition.lcdui.Image;

/**
 * A sprite picture with its id.
 */
public class QSpritePng {

	public int intId;
	public Image img;

	public QSpritePng(int id, Image img) {
		intId = id;
		this.img = img;
	}
}
