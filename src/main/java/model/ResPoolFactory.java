package model;

import java.util.Enumeration;
import java.util.Hashtable;
import means.QSpriteRes;

/**
 * Pool of sprite resources, one table of name to resource for each resource type.
 */
public class ResPoolFactory {
	private Hashtable pools = new Hashtable();

	private Hashtable pool(int resType) {
		Integer key = new Integer(resType);
		Hashtable h = (Hashtable) pools.get(key);
		if (h == null) {
			h = new Hashtable();
			pools.put(key, h);
		}
		return h;
	}

	/** The pooled resource of that type and name, created on first use. */
	public QSpriteRes getRes(int resType, String resName) {
		Hashtable h = pool(resType);
		QSpriteRes res = (QSpriteRes) h.get(resName);
		if (res == null) {
			res = new QSpriteRes();
			h.put(resName, res);
		}
		return res;
	}

	/** Drops every resource of that type. */
	public void ClearPool(int resType) {
		pools.remove(new Integer(resType));
	}

	/** Drops the resources of that type whose names are not keys of keep. */
	public void ClearPool(int resType, Hashtable keep) {
		Hashtable h = pool(resType);
		for (Enumeration e = h.keys(); e.hasMoreElements();) {
			Object name = e.nextElement();
			if (keep == null || !keep.containsKey(name))
				h.remove(name);
		}
	}
}
