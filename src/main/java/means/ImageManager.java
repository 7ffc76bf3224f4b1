package means;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import base.Macro;
import model.GuardedAccessors2;
import network.NetSend;
import storage.StoreInfo;

/**
 * Pictures and the saved resource list. A picture missing from the jar is taken from the record
 * store when the server sent it before; otherwise it is asked for (sendRequestRes) and a blank
 * picture stands in until it arrives.
 */
public class ImageManager {

	/** Name of the record store that lists the saved resources. */
	private static final String RES_STORE = "resList";

	private static ImageManager instance;
	/** Loaded pictures by name. */
	private static Hashtable hImage = new Hashtable();
	/** Blank picture handed out for every picture that is missing. */
	private static Image imgBlank;
	/** Resource names asked for and not yet received. */
	public static Vector vRequestRes = new Vector();

	public static ImageManager getInstance() {
		if (instance == null)
			instance = new ImageManager();
		return instance;
	}

	/**
	 * The picture path + name + ".png" from the jar, else the saved resource of that name from the
	 * record store; else it is asked for and a blank picture stands in.
	 */
	public static Image CreateImage(String name, String path) {
		String key = (path == null ? "" : path) + name;
		Image img = (Image) hImage.get(key);
		if (img != null)
			return img;
		try {
			img = Image.createImage("/" + key + ".png");
		} catch (Exception e) {
			img = loadResImage(key);
			if (img == null) {
				GuardedAccessors2.addRequestRes(key);
				img = getBlankImage();
			}
		}
		hImage.put(key, img);
		return img;
	}

	/** The picture saved under this name in the record store, null when none is saved. */
	private static Image loadResImage(String name) {
		if (GuardedAccessors2.checkResNeedReLoad(getInstance(), name))
			return null;
		byte[] data = GuardedAccessors2.getStoreInfo(name).getData();
		try {
			return Image.createImage(data, 0, data.length);
		} catch (IllegalArgumentException e) {
			DebugFrame.getInstance().logInException(e.toString());
			return null;
		}
	}

	/**
	 * A resource the server sent (RECV_REQUEST_RES): its bytes are saved under its name, then the
	 * name goes into the saved resource list. The blank picture held for it is dropped, so the
	 * next CreateImage reads the saved one.
	 */
	public static void saveRequestRes(String name, byte type, int version, byte[] data) {
		StoreInfo info = GuardedAccessors2.getStoreInfo(name);
		info.setData(data);
		try {
			GuardedAccessors2.saveStoreInfo(info);
		} catch (Exception e) {
			DebugFrame.getInstance().logInException(e.toString());
			return;
		}
		if (GuardedAccessors2.saveResRecord(name, type, version)) {
			vRequestRes.removeElement(name);
			hImage.remove(name);
		}
	}

	private static Image getBlankImage() {
		if (imgBlank == null)
			imgBlank = Image.createImage(16, 16);
		return imgBlank;
	}

	public static QSpritePng CreatSpritePng(int id, String name) {
		return new QSpritePng(id, CreateImage(name, ""));
	}

	/** Asks the server once for a picture resource; id 0: it is named by name alone. */
	public static void addRequestRes(String name) {
		if (!vRequestRes.contains(name)) {
			vRequestRes.addElement(name);
			NetSend.getInstance().sendRequestRes(Macro.RES_PNG, (short) 0, name);
		}
	}

	/** Requests the NPC pictures of a map that are not loaded yet. */
	public void addNpcImage(short[] ids) {
		if (ids == null)
			return;
		for (int i = 0; i < ids.length; i++) {
			String name = String.valueOf(ids[i]);
			if (!hImage.containsKey(name))
				addRequestRes(name);
		}
	}

	/** Drops the cached pictures; they are loaded again when next asked for. */
	public void delDeadImg() {
		hImage.clear();
	}

	/** True when the resource is not in the saved resource list. */
	public boolean isResNeedReLoad(String name) {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(RES_STORE, true);
			RecordEnumeration re = rs.enumerateRecords(null, null, false);
			while (re.hasNextElement()) {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(re.nextRecord()));
				if (dis.readUTF().equals(name))
					return false;
			}
		} catch (Exception e) {
			DebugFrame.getInstance().logInException(e.toString());
		} finally {
			close(rs);
		}
		return true;
	}

	/** Adds (name, type, version) to the saved resource list. */
	public static boolean saveResRecordListStore(String name, byte type, int version) {
		RecordStore rs = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeUTF(name);
			dos.writeByte(type);
			dos.writeInt(version);
			byte[] data = bos.toByteArray();
			rs = RecordStore.openRecordStore(RES_STORE, true);
			rs.addRecord(data, 0, data.length);
			return true;
		} catch (Exception e) {
			DebugFrame.getInstance().logInException(e.toString());
			return false;
		} finally {
			close(rs);
		}
	}

	/** Deletes every record store of the game. */
	public static void cleanAllRMS() {
		String[] names = RecordStore.listRecordStores();
		if (names == null)
			return;
		for (int i = 0; i < names.length; i++) {
			try {
				RecordStore.deleteRecordStore(names[i]);
			} catch (Exception e) {
				DebugFrame.getInstance().logInException(e.toString());
			}
		}
	}

	private static void close(RecordStore rs) {
		if (rs != null) {
			try {
				rs.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}
}
