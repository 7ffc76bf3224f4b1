package means;

/**
 * State of the on-screen keyboard.
 */
public class FictitiousKeyBoard {

	public byte bytKeyFlash;
	public short shtKeyW;
	public short shtKeyX;
	public short shtKeyY;

	public static FictitiousKeyBoard fkb;

	/** Text typed on the virtual keyboard. */
	public StringBuffer sbText = new StringBuffer();

	public FictitiousKeyBoard() {
		fkb = this;
	}

	public void clear() {
		sbText.setLength(0);
		bytKeyFlash = 0;
	}
}
