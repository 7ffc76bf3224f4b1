/*
 * Static forwarders that pass each call through unchanged: a record from a Store, the next id from
 * a StoreEnumeration, or text from a Throwable or StringBuffer.
 */
package storage;

/** Forwarders used by StoreEnumeration. */
public class StoreAccess {

    /** Guard: only compared with 0 (needs >= 0). */
    public static int storeGuard() {
        return 1;
    }

    public static byte[] readRecord(Store store, int id) throws Exception {
        // Fails with a NullPointerException unless store.open() ran first.
        return store.getRecord(id);
    }

    public static int nextIndex(StoreEnumeration e) throws Exception {
        return e.nextId();
    }

    public static String messageOf(Throwable t) {
        return t.getMessage();
    }

    public static String toStringOf(StringBuffer sb) {
        return sb.toString();
    }
}
