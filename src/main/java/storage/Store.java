package storage;

import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * A named MIDP record store. The RMS store is opened by open() and closed by close().
 */
public class Store {

    /** Called back when a record store is closed. */
    public interface Listener {
        void rsClose();
    }

    // While set, close() leaves the record store open for the next burst of writes.
    private static boolean burstMode;

    private String name;
    private RecordStore recordStore;

    public Store(String name) {
        this.name = name;
    }

    public static void setBurstMode(boolean burst) {
        burstMode = burst;
    }

    /** Deletes the named record store; a store that does not exist is not an error. */
    public static void safeDeleteRecordStore(String name) throws RecordStoreException {
        try {
            RecordStore.deleteRecordStore(name);
        } catch (RecordStoreNotFoundException e) {
            // nothing to delete
        }
    }

    public void open() throws RecordStoreException {
        open(true);
    }

    /** Opens the record store, creating it when create is true. Does nothing if already open. */
    public void open(boolean create) throws RecordStoreException {
        if (recordStore == null) {
            recordStore = RecordStore.openRecordStore(name, create);
        }
    }

    public void close() throws RecordStoreException {
        if (recordStore != null && !burstMode) {
            recordStore.closeRecordStore();
            recordStore = null;
        }
    }

    /** Adds a record and returns its id. */
    public int addRecord(byte[] data) throws RecordStoreException {
        return recordStore.addRecord(data, 0, data.length);
    }

    public void setRecord(int id, byte[] data) throws RecordStoreException {
        recordStore.setRecord(id, data, 0, data.length);
    }

    public byte[] getRecord(int id) throws RecordStoreException {
        return recordStore.getRecord(id);
    }

    /** Number of records; 0 while the store is not open (callers declare no RMS exception). */
    public int getNumRecords() {
        if (recordStore == null) {
            return 0;
        }
        try {
            return recordStore.getNumRecords();
        } catch (RecordStoreNotOpenException e) {
            return 0;
        }
    }

    /**
     * The valid record ids behind an RMS record id: the id itself when the record holds data,
     * none when it is empty.
     */
    public Vector mapValidRecordIds(int recordId) throws RecordStoreException {
        Vector ids = new Vector(1);
        if (recordStore.getRecordSize(recordId) > 0) {
            ids.addElement(new Integer(recordId));
        }
        return ids;
    }

    /** Enumerates the records of the open store. */
    public StoreEnumeration enumerate() throws RecordStoreException {
        return new StoreEnumeration(this, recordStore.enumerateRecords(null, null, false));
    }
}
