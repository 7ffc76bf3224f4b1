package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import base.DCanvas;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.Box;
import model.SkillObject;

/** Issue 5: the sub-packet dispatchers NetParse2/NetParse3 and the main-packet parsing of NetParse. */
public class DispatchTest {
	private static final short UNKNOWN_PORT = 0x7ff0;

	@BeforeClass
	public static void startWithoutServer() throws Exception {
		GameHarness.startMidlet(0);
		if (NetParse.getInstance() == null) {
			new NetParse();
		}
	}

	/** A sub-packet: short port | body. */
	static byte[] sub(int port, byte[] body) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeShort(port);
		dos.write(body);
		return bos.toByteArray();
	}

	/** readWorldBox body: int id; short x; short y. */
	static byte[] worldBox(int id, int x, int y) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(id);
		dos.writeShort(x);
		dos.writeShort(y);
		return bos.toByteArray();
	}

	/** A main packet as NetManager hands it on: byte type | int session | byte count | count x (ushort len | sub). */
	static byte[] main(int session, int count, byte[][] subs, int[] lengths) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeByte(0);
		dos.writeInt(session);
		dos.writeByte(count);
		for (int i = 0; i < subs.length; i++) {
			dos.writeShort(lengths == null ? subs[i].length : lengths[i]);
			dos.write(subs[i]);
		}
		return bos.toByteArray();
	}

	private static void parseAndWait(byte[] packet) throws Exception {
		final NetParse np = NetParse.getInstance();
		np.addNetPacket(packet);
		assertTrue("parsed", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return NetParse.getPacketNet(np).isEmpty() && !NetParse.isParsing(np);
			}
		}, 3000));
	}

	private static Box box(int id) {
		return Param.getInstance().htBox == null ? null : (Box) Param.getInstance().htBox.get(new Integer(id));
	}

	@Test
	public void netParse2RoutesItsPortsAndReturnsEveryPort() throws Exception {
		NetParse2 np2 = NetParse.getNetParse2();
		assertEquals(Macro.RECV_CREAT_WORLDBOX, np2.parseShort(sub(Macro.RECV_CREAT_WORLDBOX, worldBox(9001, 3, 4))));
		assertEquals(3, box(9001).bytTileX);
		assertEquals(4, box(9001).bytTileY);

		int boxes = Param.getInstance().htBox.size();
		assertEquals(UNKNOWN_PORT, np2.parseShort(sub(UNKNOWN_PORT, worldBox(9002, 1, 1))));
		// a port of NetParse3 is not NetParse2's
		assertEquals(Macro.RECV_UPDATE_SKILLCD, np2.parseShort(sub(Macro.RECV_UPDATE_SKILLCD, new byte[] { 0 })));
		// a short body: the reader stops, the port is still returned
		assertEquals(Macro.RECV_CREAT_WORLDBOX, np2.parseShort(sub(Macro.RECV_CREAT_WORLDBOX, new byte[] { 0, 0 })));
		assertEquals(boxes, Param.getInstance().htBox.size());
		// too short for a port
		assertEquals(-1, np2.parseShort(new byte[] { 1 }));
	}

	@Test
	public void netParse3RoutesItsPortsAndReturnsEveryPort() throws Exception {
		SkillObject skill = new SkillObject();
		skill.intId = 77;
		skill.intCDTime = 30000;
		skill.intCDTimeMax = 40000;
		Param.getInstance().vSkillList = new Vector();
		Param.getInstance().vSkillList.addElement(skill);
		NetParse3 np3 = NetParse.getNetParse3();

		// RECV_UPDATE_SKILLCD: b count; count x {int id; int time in seconds, held in milliseconds}
		byte[] cd = new byte[] { 1, 0, 0, 0, 77, 0, 0, 0, 20 };
		assertEquals(Macro.RECV_UPDATE_SKILLCD, np3.parsePacket(sub(Macro.RECV_UPDATE_SKILLCD, cd)));
		assertEquals(20000, skill.intCDTimeMax);
		assertEquals(20000, skill.intCDTime);

		byte[] other = new byte[] { 1, 0, 0, 0, 77, 0, 0, 0, 5 };
		assertEquals(UNKNOWN_PORT, np3.parsePacket(sub(UNKNOWN_PORT, other)));
		assertEquals(Macro.RECV_CREAT_WORLDBOX, np3.parsePacket(sub(Macro.RECV_CREAT_WORLDBOX, other)));
		assertEquals(20000, skill.intCDTimeMax);
		// NetParse3 does not read world boxes (these bytes would be box 0x01000000)
		assertNull(box(0x01000000));
	}

	@Test
	public void parseReadsCountAndLengthsAndGoesOnAfterABadSubPacket() throws Exception {
		byte[] first = sub(Macro.RECV_CREAT_WORLDBOX, worldBox(9101, 1, 2));
		// the length covers two bytes more than the reader reads: the next sub-packet starts after them
		byte[] padded = new byte[first.length + 2];
		System.arraycopy(first, 0, padded, 0, first.length);
		// a world box cut short after its id
		byte[] bad = sub(Macro.RECV_CREAT_WORLDBOX, new byte[] { 0, 0, 0x23, (byte) 0x8e });
		byte[] third = sub(Macro.RECV_CREAT_WORLDBOX, worldBox(9103, 5, 6));
		// beyond the count
		byte[] fourth = sub(Macro.RECV_CREAT_WORLDBOX, worldBox(9104, 7, 8));

		parseAndWait(main(4321, 3, new byte[][] { padded, bad, third, fourth }, null));

		assertEquals(4321, NetParse.getInstance().intPSessionId);
		assertEquals(2, box(9101).bytTileY);
		assertNull("bad sub-packet", box(9102));
		assertEquals(5, box(9103).bytTileX);
		assertEquals(6, box(9103).bytTileY);
		assertNull("beyond the count", box(9104));
	}

	@Test
	public void onlyTheListedPortsKeepTheNetWaitIndicator() throws Exception {
		DCanvas.getInstance().setNetLoad(true);
		// 1032 is in NetParse.parsePacket's list and has no reader
		parseAndWait(main(1, 1, new byte[][] { sub(1032, new byte[0]) }, null));
		assertTrue(GameHarness.netWaitShown());
		parseAndWait(main(1, 1, new byte[][] { sub(UNKNOWN_PORT, new byte[0]) }, null));
		assertFalse(GameHarness.netWaitShown());
	}
}
