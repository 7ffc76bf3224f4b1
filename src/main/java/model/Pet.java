package model;

import javax.microedition.lcdui.Image;

/**
 * The picture of the pet being drawn.
 */
public class Pet {
	public Image imgDrawPet;

	public void clear() {
		imgDrawPet = null;
	}
}
