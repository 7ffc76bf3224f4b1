/*
 * Data holder for one quest: public fields only and no methods, so callers set and read them
 * directly.
 */
package model;

import java.util.Hashtable;

/**
 * A quest in the quest log.
 */
public class TaskObject {

	public Hashtable vNSelectObject;
	public Hashtable vOtherObject;
	public Hashtable vSelectObject;
	public String strInfo;
	public String strName;
	public String[] strCondition;
	public byte bytType;
	public int intEXP;
	public int intId;
	public int intMoney;
	public short shtLevel;
}
