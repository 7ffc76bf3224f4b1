package storage;

/** Guard and key converter used by NetManager's page thread. */
public class StorageProxy {

    /** Guard: only compared with 0 (needs > 0). */
    public static int stateC() {
        return 1;
    }

    /** Key converter of hidden strings: decodes nothing, accepts null. */
    public static int toInt(Object o) {
        return 0;
    }
}
