package means;

import java.util.Hashtable;

/**
 * Chat texts by key.
 */
public class ChatContentFactory {

	/** Chat texts by key. */
	public Hashtable hString = new Hashtable();

	/** True when the text kept under key equals value. */
	public boolean getString(String key, String value) {
		Object o = hString.get(key);
		return o != null && o.equals(value);
	}
}
