/*
 * Plain data holder for one chat line, with public fields and no behaviour.
 */
package means;

/**
 * One chat line.
 */
public class ChatContent {

	public String name;
	public String strsContent;
	public byte type;
	public int imageID;
	public int mX;
}
