package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import base.Macro;
import base.Param;
import game.GameHarness;
import model.TeamObject;

/**
 * J8: the team tab from the main menu. With no team only the invite is offered; the invited team
 * comes back from the server, then add a member as friend, appoint and remove an assistant,
 * transfer the lead, kick, the team position (confirmed) and leave each reach the server and
 * their answers show in the list.
 */
public class TeamTest {
	@Test
	public void inviteThenManageAndLeaveTheTeam() throws Exception {
		GameHarness.logIn();
		// main menu → social → team
		GameHarness.openMenu(3, 2);
		assertTrue("team tab", MenuUI.isMenuState(Macro.MENU_ROLELIST_TROOP));
		assertNull(Param.getInstance().vTeam);

		// no team: the popup offers the invite form
		GameHarness.option(1);
		GameHarness.submitForm(new String[] { "Bryn" });
		assertTrue(GameHarness.waitLog("team invite Bryn", 5000));
		// new team: leader first, the others by priority (the higher team index first), not in
		// the order sent (Dara, Cato, Arlen, Bryn)
		assertTrue(waitTeam("Arlen,Bryn,Cato,Dara"));
		assertEquals(3, Param.bytChatSubTeamNumCount[0]);
		assertEquals(1, Param.bytChatSubTeamNumCount[1]);

		// Bryn (row 1): add as friend (no answer: the row stays selected), appoint assistant,
		// then remove the assistant again
		memberOption(1, 2);
		assertTrue(GameHarness.waitLog("fellow 2 1 Bryn", 5000));
		memberOption(0, 7);
		assertTrue(GameHarness.waitLog("team action 3 204", 5000));
		assertTrue(waitRank("Bryn", 2));
		memberOption(1, 8);
		assertTrue(GameHarness.waitLog("team action 4 204", 5000));
		assertTrue(waitRank("Bryn", 1));

		// Cato (row 2) becomes leader: RankTeam puts the new leader first
		memberOption(2, 6);
		assertTrue(GameHarness.waitLog("team action 5 205", 5000));
		assertTrue(waitTeam("Cato,Arlen,Bryn,Dara"));

		// kick Dara (row 3)
		memberOption(3, 9);
		assertTrue(GameHarness.waitLog("team action 7 203", 5000));
		assertTrue(waitTeam("Cato,Arlen,Bryn"));
		assertEquals(2, Param.bytChatSubTeamNumCount[0]);
		assertEquals(1, Param.bytChatSubTeamNumCount[1]);

		// team position of Bryn (row 2), confirmed in the dialog
		memberOption(2, 5);
		GameHarness.confirm();
		assertTrue(GameHarness.waitLog("team action 6 204", 5000));
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return member("Bryn").intTeamIndex == 0;
			}
		}, 5000));

		// leave: the last option (up from the first), the team is gone
		GameHarness.optionFromEnd(1);
		assertTrue(GameHarness.waitLog("team action 8", 5000));
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTeam == null;
			}
		}, 5000));
		assertEquals(0, Param.bytChatSubTeamNumCount[0]);
		assertTrue(MenuUI.getInstance().ifVectorNull());
	}

	/** Moves down by row (after an answer the list starts at the top) and picks option n (1-based). */
	private static void memberOption(int row, int n) throws Exception {
		GameHarness.press(GameHarness.KEY_DOWN, row);
		GameHarness.option(n);
	}

	private static boolean waitRank(final String name, final int rank) throws Exception {
		return GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return member(name).bytTroopRank == rank;
			}
		});
	}

	private static boolean waitTeam(final String names) throws Exception {
		return GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return names.equals(names()) && MenuUI.getInstance().getOneMove() == 0;
			}
		}, 5000);
	}

	private static String names() {
		Vector v = Param.getInstance().vTeam;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; v != null && i < v.size(); i++)
			sb.append(i > 0 ? "," : "").append(((TeamObject) v.elementAt(i)).strName);
		return sb.toString();
	}

	private static TeamObject member(String name) {
		Vector v = Param.getInstance().vTeam;
		for (int i = 0; i < v.size(); i++)
			if (name.equals(((TeamObject) v.elementAt(i)).strName))
				return (TeamObject) v.elementAt(i);
		return null;
	}
}
