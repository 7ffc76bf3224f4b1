/*
 * Checks skill cool-downs with no server running, through NetParse.updateSkillCD and
 * ORPMe.logicSkillCD. Each test first replaces Param's vSkillList, then builds skills with the
 * helper, which appends each one to that list, so the list must be reset before the skills are
 * made.
 */
package network;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import base.Param;
import game.GameHarness;
import model.ORPMe;
import model.SkillObject;

/** Skill cool-downs: updateSkillCD's new maximum and clamping, and the count-down of what is left. */
public class SkillCoolDownTest {
	@BeforeClass
	public static void startWithoutServer() throws Exception {
		// Port 0 is passed, and a NetParse is made only if none exists yet, so getInstance returns
		// a parser in every test.
		GameHarness.startMidlet(0);
		if (NetParse.getInstance() == null) {
			new NetParse();
		}
	}

	private static SkillObject skill(int id, int left, int max) {
		SkillObject so = new SkillObject();
		so.intId = id;
		so.intCDTime = left;
		so.intCDTimeMax = max;
		Param.getInstance().vSkillList.addElement(so);
		return so;
	}

	@Test
	public void updateSkillCDSetsTheMaximumAndClampsWhatIsLeft() {
		Param.getInstance().vSkillList = new Vector();
		SkillObject longLeft = skill(1, 30000, 40000);
		SkillObject shortLeft = skill(2, 10000, 40000);
		SkillObject other = skill(3, 5000, 8000);
		// The new maximum 20000 clamps the skill with 30000 left down to 20000, while 10000 left
		// stays as it is; id 99 matches no skill.
		NetParse.getInstance().updateSkillCD(new int[] { 1, 2, 99 }, new int[] { 20000, 20000, 1000 });
		assertEquals(20000, longLeft.intCDTimeMax);
		assertEquals(20000, longLeft.intCDTime);
		assertEquals(20000, shortLeft.intCDTimeMax);
		assertEquals(10000, shortLeft.intCDTime);
		// an id the role has no skill of changes nothing
		assertEquals(8000, other.intCDTimeMax);
		assertEquals(5000, other.intCDTime);
	}

	@Test
	public void whatIsLeftCountsDownWithTheTimePassedAndStopsAtZero() {
		Param.getInstance().vSkillList = new Vector();
		SkillObject almost = skill(1, 500, 30000);
		SkillObject more = skill(2, 2000, 30000);
		ORPMe me = new ORPMe();
		// The first call leaves 2000 in place; the second call, 600 later, takes 600 off, so 500
		// stops at 0 and 2000 becomes 1400.
		me.logicSkillCD(10000);
		assertEquals(2000, more.intCDTime);
		me.logicSkillCD(10600);
		assertEquals(0, almost.intCDTime);
		assertEquals(1400, more.intCDTime);
	}
}
