package storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A named info record kept in the record store "StoreInfo": a name and the bytes saved under it
 * (a resource the server sent, see ImageManager.saveRequestRes).
 */
public class StoreInfo {
    private static final String STORE_NAME = "StoreInfo";

    private String name;
    // Record id in the info store, 0 while not saved.
    private int recordId;
    private byte[] data = new byte[0];

    public StoreInfo(String name) {
        this.name = name;
    }

    /** The saved info of that name, or a new unsaved one when there is none or RMS fails. */
    public static StoreInfo get(String name) {
        Store store = new Store(STORE_NAME);
        try {
            store.open();
            StoreEnumeration e = store.enumerate();
            try {
                while (e.hasNext()) {
                    int id = e.nextId();
                    StoreInfo info = new StoreInfo(null);
                    info.deserialize(new DataInputStream(new ByteArrayInputStream(store.getRecord(id))));
                    if (name.equals(info.name)) {
                        info.recordId = id;
                        return info;
                    }
                }
            } finally {
                e.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new StoreInfo(name);
    }

    public void save() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(name);
        out.writeInt(data.length);
        out.write(data);
        byte[] record = bytes.toByteArray();
        Store store = new Store(STORE_NAME);
        store.open();
        try {
            if (recordId == 0) {
                recordId = store.addRecord(record);
            } else {
                store.setRecord(recordId, record);
            }
        } finally {
            store.close();
        }
    }

    public void deserialize(DataInputStream in) throws Exception {
        name = in.readUTF();
        data = new byte[in.readInt()];
        in.readFully(data);
    }

    /** The saved bytes; empty while none are saved. */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
