package storage;

/** Guard and key converter used by StoreEnumeration. */
public class StoreProbe {

    /** Guard: only compared with 0 (needs > 0). */
    public static int probeStatus() {
        return 1;
    }

    /** Key converter of hidden strings: decodes nothing, accepts null. */
    public static int hashOf(Object o) {
        return 0;
    }
}
