package storage;

/** Guard and key converter used by MassiveRunner. */
public class IndexSupport {

    /** Guard: only compared with 0 (needs > 0). */
    public static int state() {
        return 1;
    }

    /** Key converter of hidden strings: decodes nothing, accepts null. */
    public static int lookup(Object key) {
        return 0;
    }
}
