package model;

import java.util.Vector;

/**
 * Collects level values handed in for roles, by type.
 */
public class ResPoolLevelFunction {
	public Vector vEntries = new Vector();

	/** Appends the first count values for that role and type; false when there are none. */
	public boolean LevelFunction_append(byte type, ORole role, short[] values, int count) {
		if (values == null || count <= 0)
			return false;
		short[] copy = new short[Math.min(count, values.length)];
		System.arraycopy(values, 0, copy, 0, copy.length);
		vEntries.addElement(new Object[] { new Byte(type), role, copy });
		return true;
	}
}
