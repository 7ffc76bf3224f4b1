package model;

/**
 * A monster on the map.
 */
public class ORMonster extends ORole {

	public boolean blnHaveBox;
	public boolean blnInitiative;
	public boolean blnIsBoss;
	public boolean blnIsabsorb;
	public byte bytCartoon;
	public byte bytPhyleType;
}
