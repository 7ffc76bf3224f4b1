/*
 * Checks how NetParse keeps Param's team list in order and counts it per camp. addElement and
 * insertTeamPlayer rank members by priority, RankTeam moves leaders to the front of Param.vTeam,
 * and TeamPlayerChange recounts camps one and two into Param.bytChatSubTeamNumCount.
 */
package network;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import base.Param;
import game.GameHarness;
import model.ORPMe;
import model.TeamObject;

/**
 * The team list rules: addElement's priority order, a new team's (insertTeamPlayer), RankTeam and
 * the per-camp counts.
 */
public class TeamOrderTest {
	/**
	 * The tests expect the member with this id to be ranked as the own role.
	 */
	private static final int ME = 7;

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.startMidlet(0);
		if (NetParse.getInstance() == null)
			new NetParse();
		new ORPMe().intUserId = ME;
	}

	/**
	 * Status is stored in bytTroopRank and camp in bytType; in these tests status 3 is a leader
	 * and 2 an assistant.
	 */
	private static TeamObject member(int id, String name, int status, int index, int camp) {
		TeamObject t = new TeamObject();
		t.intId = id;
		t.strName = name;
		t.bytTroopRank = (byte) status;
		t.intTeamIndex = index;
		t.bytType = (byte) camp;
		return t;
	}

	private static String names(Vector v) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < v.size(); i++)
			sb.append(i > 0 ? "," : "").append(((TeamObject) v.elementAt(i)).strName);
		return sb.toString();
	}

	@Test
	public void addElementOrdersBySelfThenStatusThenIndexAndReplacesTheSamePlayer() {
		NetParse np = NetParse.getInstance();
		Vector v = new Vector();
		np.addElement(v, member(1, "a", 1, 1, 1));
		np.addElement(v, member(2, "b", 2, 0, 1));
		np.addElement(v, member(3, "c", 1, 5, 1));
		np.addElement(v, member(ME, "me", 1, 0, 1));
		np.addElement(v, member(4, "d", 1, 1, 1));
		// self (256) first, then status (x64), then index; d equals a and comes after it
		assertEquals("me,b,c,a,d", names(v));
		assertEquals(256 + 64, ((TeamObject) v.elementAt(0)).priority);
		// the same player again: the old entry goes, the new one takes its priority place
		np.addElement(v, member(1, "a2", 3, 1, 1));
		assertEquals("me,a2,b,c,d", names(v));
	}

	@Test
	public void aNewTeamTakesPrioritiesThatLaterUpdatesRankAgainst() {
		NetParse np = NetParse.getInstance();
		Vector v = new Vector();
		np.insertTeamPlayer(v, member(1, "a", 1, 1, 1));
		np.insertTeamPlayer(v, member(ME, "me", 1, 0, 1));
		// Through insertTeamPlayer, a status-3 leader comes before even the own role.
		np.insertTeamPlayer(v, member(2, "lead", 3, 0, 1));
		np.insertTeamPlayer(v, member(3, "b", 1, 2, 1));
		assertEquals("lead,me,b,a", names(v));
		// an assistant goes below the own role and above the members
		np.addElement(v, member(4, "c", 2, 0, 1));
		assertEquals("lead,me,c,b,a", names(v));
	}

	@Test
	public void rankTeamMovesEveryLeaderToTheFront() {
		Vector v = new Vector();
		v.addElement(member(1, "a", 3, 0, 1));
		v.addElement(member(2, "b", 1, 0, 1));
		v.addElement(member(3, "c", 3, 0, 1));
		v.addElement(member(4, "d", 2, 0, 1));
		Param.getInstance().vTeam = v;
		NetParse.getInstance().RankTeam();
		// Both leaders move ahead of the rest, and c, the later one in the list, ends up first.
		assertEquals("c,a,b,d", names(Param.getInstance().vTeam));
	}

	@Test
	public void teamPlayerChangeCountsCampsOneAndTwoAfresh() {
		Vector v = new Vector();
		v.addElement(member(1, "a", 1, 0, 1));
		v.addElement(member(2, "b", 1, 0, 2));
		v.addElement(member(3, "c", 1, 0, 2));
		v.addElement(member(4, "d", 1, 0, 0));
		Param.getInstance().vTeam = v;
		NetParse.getInstance().TeamPlayerChange();
		// Camp 1 is counted in slot 0 and camp 2 in slot 1; camp 0 is in neither.
		assertEquals(1, Param.bytChatSubTeamNumCount[0]);
		assertEquals(2, Param.bytChatSubTeamNumCount[1]);
		v.removeElementAt(2);
		NetParse.getInstance().TeamPlayerChange();
		// The second call counts again from zero rather than adding to the old counts.
		assertEquals(1, Param.bytChatSubTeamNumCount[0]);
		assertEquals(1, Param.bytChatSubTeamNumCount[1]);
	}
}
