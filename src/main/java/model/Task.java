package model;

/**
 * A task object standing on the map.
 */
public class Task {

	public String strInfo;
	public String strNickName;
	public String strOption;
	public boolean blnPass;
	public byte bytTaskType;
	public int intUserId;
	/** State of the task object (readTaskData). */
	public short shtState;

	/** A task object is removed from the map once it is passed. */
	public void delTask() {
		blnPass = true;
		strInfo = null;
		strOption = null;
	}

	/** Tile position of the task object. */
	public int intX, intY;

	public void setPosition(int x, int y) {
		intX = x;
		intY = y;
	}
}
