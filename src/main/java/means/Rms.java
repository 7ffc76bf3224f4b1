package means;

import storage.Store;

/**
 * Client settings kept in the record store "Set" as one record of seven bytes, byte i for row i of
 * the settings screen (Pram.STR_SET_SWITCH): 1 = on ("Mở"), 0 = off ("Đóng"). Row 0 (display
 * effect) is bytEffect and row 5 (auto walk) is blnAutoWalk; portrait and select-HTTP have no row
 * there and keep their values.
 */
public class Rms {
    public static boolean blnAutoWalk;
    public static byte bytPortrait;
    public static byte bytEffect;
    public static boolean blnSelectHttp;

    private static final String STORE_NAME = "Set";
    private static byte[] bytsSet = new byte[7];

    /** Reads the saved settings; without a saved record the current values stay. */
    public static void loadSet() {
        Store store = new Store(STORE_NAME);
        try {
            store.open(false);
            try {
                setValues(store.getRecord(1));
            } finally {
                store.close();
            }
        } catch (Exception e) {
            // no saved settings yet
        }
    }

    public static void saveSet(byte set0, byte set1, byte set2, byte set3, byte set4, byte set5, byte set6) {
        byte[] set = {set0, set1, set2, set3, set4, set5, set6};
        setValues(set);
        Store store = new Store(STORE_NAME);
        try {
            store.open(true);
            try {
                if (store.getNumRecords() == 0) {
                    store.addRecord(set);
                } else {
                    store.setRecord(1, set);
                }
            } finally {
                store.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The setting of a row of the settings screen: 1 = on, 0 = off. */
    public static byte getSet(int row) {
        return bytsSet[row];
    }

    private static void setValues(byte[] set) {
        bytsSet = set;
        bytEffect = set[0];
        blnAutoWalk = set[5] == 1;
    }
}
