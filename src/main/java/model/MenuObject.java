package model;

/**
 * An NPC menu sent by the server (bytType tells the body type).
 */
public class MenuObject {

	public MenuObject[][] vNextMenu;
	public String strBakInfo;
	public String strInfo;
	public String[] strInfoArray;
	public String[] strOption;
	public String[] strOptionMoney;
	public byte bytMove;
	public byte bytRoll;
	public byte bytStep;
	public byte bytType;
	public byte[] intMaxArray;
	public int intMax;
	public int intMin;
	public int intOptionId;
	public int[] intsOptionId;
	public short[] shtIcon;
}
