/*
 * Holds one craftable item (its name, icon, count and info), plus per-material arrays of names,
 * icons, colors and counts.
 */
package model;

/**
 * A craftable item and its materials.
 */
public class MakeObject {

	public String strInfo;
	public String strName;
	public String[] strMaterialName;
	public byte bytType;
	public int intColor;
	public int intId;
	public int[] intMaterialColor;
	public short shtIcon;
	public short shtNum;
	public short[] shtMaterialNameIcon;
	public short[] shtMaterialNum;
	public short[] shtNowNum;
}
