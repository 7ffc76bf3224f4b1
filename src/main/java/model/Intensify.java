package model;

import java.util.Vector;

/**
 * The intensify (equipment glow) animation of a role: which glow it shows and its frames.
 */
public class Intensify {
	public byte bytIntensifyId;
	public byte bytNowIndex;
	public byte bytFrameMax;
	private Vector vImg = new Vector();

	public void setIntensifyId(byte id) {
		bytIntensifyId = id;
		bytNowIndex = 0;
	}

	/** Adds one frame image index to the animation. */
	public void addImg(int index) {
		vImg.addElement(new Integer(index));
		bytFrameMax = (byte) vImg.size();
	}
}
