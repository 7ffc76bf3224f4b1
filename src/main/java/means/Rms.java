package means;

import storage.Store;

/**
 * Client settings kept in the record store "Set" as one record of seven bytes:
 * auto walk (1 = on), portrait, effect, select HTTP (1 = on), then three more setting bytes.
 */
public class Rms {
    public static boolean blnAutoWalk;
    public static byte bytPortrait;
    public static byte bytEffect;
    public static boolean blnSelectHttp;

    private static final String STORE_NAME = "Set";

    /** Reads the saved settings; without a saved record the current values stay. */
    public static void loadSet() {
        Store store = new Store(STORE_NAME);
        try {
            store.open(false);
            try {
                byte[] set = store.getRecord(1);
                blnAutoWalk = set[0] == 1;
                bytPortrait = set[1];
                bytEffect = set[2];
                blnSelectHttp = set[3] == 1;
            } finally {
                store.close();
            }
        } catch (Exception e) {
            // no saved settings yet
        }
    }

    public static void saveSet(byte autoWalk, byte portrait, byte effect, byte selectHttp, byte set4, byte set5,
            byte set6) {
        blnAutoWalk = autoWalk == 1;
        bytPortrait = portrait;
        bytEffect = effect;
        blnSelectHttp = selectHttp == 1;
        byte[] set = {autoWalk, portrait, effect, selectHttp, set4, set5, set6};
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
}
