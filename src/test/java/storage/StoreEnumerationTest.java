package storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import game.GameHarness;

/**
 * J13 rules: records written to a Store are enumerated and read back through StoreEnumeration,
 * which skips a record id with no valid record (an empty record); StoreInfo finds a saved info by
 * its name and keeps its bytes.
 */
public class StoreEnumerationTest {
	@BeforeClass
	public static void startHost() throws Exception {
		// The record stores are MicroEmulator's; they need the running MIDlet's context.
		GameHarness.startMidlet(0);
	}

	@Test
	public void enumeratesAndReadsBackSkippingAnEmptyRecord() throws Exception {
		Store.safeDeleteRecordStore("j13-enum");
		Store store = new Store("j13-enum");
		store.open();
		int a = store.addRecord(new byte[] { 1, 2 });
		int empty = store.addRecord(new byte[0]);
		int c = store.addRecord(new byte[] { 3 });
		assertEquals(3, store.getNumRecords());

		StoreEnumeration e = store.enumerate();
		assertEquals(3, e.numRecords());
		Hashtable read = new Hashtable();
		while (e.hasNext()) {
			int id = e.nextId();
			read.put(new Integer(id), store.getRecord(id));
		}
		assertEquals(2, read.size());
		assertFalse(read.containsKey(new Integer(empty)));
		assertArrayEquals(new byte[] { 1, 2 }, (byte[]) read.get(new Integer(a)));
		assertArrayEquals(new byte[] { 3 }, (byte[]) read.get(new Integer(c)));
		try {
			e.nextId();
			fail("an exhausted enumeration gives no id");
		} catch (Exception expected) {
			// the message is a hidden string
		}
		// destroy closes the store with the enumeration
		e.destroy();
		assertEquals(0, store.getNumRecords());

		store.open();
		e = store.enumerate();
		byte[] first = e.next();
		assertTrue(first.length > 0);
		e.destroy();
	}

	@Test
	public void storeInfoIsFoundByNameWithItsBytes() throws Exception {
		Store.safeDeleteRecordStore("StoreInfo");
		StoreInfo one = StoreInfo.get("one");
		one.setData(new byte[] { 7, 8, 9 });
		one.save();
		StoreInfo two = StoreInfo.get("two");
		two.save();
		assertArrayEquals(new byte[] { 7, 8, 9 }, StoreInfo.get("one").getData());
		assertEquals(0, StoreInfo.get("two").getData().length);
		assertEquals(0, StoreInfo.get("none").getData().length);

		// saving a found info again replaces its record
		StoreInfo again = StoreInfo.get("one");
		again.setData(new byte[] { 5 });
		again.save();
		assertArrayEquals(new byte[] { 5 }, StoreInfo.get("one").getData());
	}
}
