package model;

/**
 * A collected item: its name and count.
 */
public class CollectionObject {
	public byte bytNum;
	public String strName;
}
