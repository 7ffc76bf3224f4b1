/*
 * Builds one main packet holding two sub-packets, a task-object creation and a skill cool-down
 * update, queues it on the NetParse instance and polls Param until both values arrive. The outer
 * packet is a type byte, an int session id, a count byte, then each sub-packet preceded by its
 * length as a short. The test then checks every task field, the cool-down and the session id.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import org.junit.Test;

import base.Macro;
import base.Param;
import game.GameHarness;
import network.NetParse;

/**
 * Issue 3: a main packet goes through the forwarder layer (queue, parser thread, both dispatchers,
 * readers) into the model. Every step runs behind a guard getter, so a guard constant of the wrong
 * sign leaves a value out.
 */
public class ForwarderLayerTest {
	@Test
	public void packetValuesLandInTheModel() throws Exception {
		GameHarness.startMidlet(0);
		// A parser is built only when none exists yet, and every later call reaches it through
		// getInstance.
		if (NetParse.getInstance() == null) {
			new NetParse();
		}
		// Skill 5 starts at 90000 so that a value left unchanged shows the update was never
		// applied.
		SkillObject skill = new SkillObject();
		skill.intId = 5;
		skill.intCDTimeMax = 90000;
		Param.getInstance().vSkillList = new Vector();
		Param.getInstance().vSkillList.addElement(skill);

		ByteArrayOutputStream task = new ByteArrayOutputStream();
		DataOutputStream t = new DataOutputStream(task);
		t.writeShort(Macro.RECV_CREAT_TASKOBJECT); // NetParse2 -> readTaskData(dis, true)
		t.writeInt(702);
		t.writeUTF("Old well");
		t.writeUTF("Draw water");
		t.writeUTF("Look");
		t.writeShort(9);
		t.writeShort(11);
		t.writeShort(2);
		ByteArrayOutputStream cd = new ByteArrayOutputStream();
		DataOutputStream c = new DataOutputStream(cd);
		c.writeShort(Macro.RECV_UPDATE_SKILLCD); // NetParse3 -> updateSkillCD
		c.writeByte(1);
		c.writeInt(5);
		c.writeInt(45); // seconds

		ByteArrayOutputStream packet = new ByteArrayOutputStream();
		DataOutputStream p = new DataOutputStream(packet);
		p.writeByte(0);
		p.writeInt(77);
		// The count of 2 matches the two sub-packets, and each length is the byte size of its
		// sub-packet.
		p.writeByte(2);
		p.writeShort(task.size());
		p.write(task.toByteArray());
		p.writeShort(cd.size());
		p.write(cd.toByteArray());
		NetParse.getInstance().addNetPacket(packet.toByteArray());

		final Param param = Param.getInstance();
		// Parsing is not finished when addNetPacket returns, so the test polls for up to 3000 ms.
		assertTrue("task object read", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return param.htTask != null && param.htTask.get(new Integer(702)) != null;
			}
		}, 3000));
		Task well = (Task) param.htTask.get(new Integer(702));
		assertEquals("Old well", well.strNickName);
		assertEquals("Draw water", well.strInfo);
		assertEquals("Look", well.strOption);
		assertEquals(9, well.intX);
		assertEquals(11, well.intY);
		assertEquals(2, well.shtState);
		assertTrue("skill cool-down read", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				// The 45 seconds written in the sub-packet should be held as 45 × 1000 = 45000 ms.
				return ((SkillObject) param.vSkillList.elementAt(0)).intCDTimeMax == 45000;
			}
		}, 3000));
		assertEquals(77, NetParse.getInstance().intPSessionId);
	}
}
