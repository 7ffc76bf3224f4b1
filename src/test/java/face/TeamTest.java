package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import base.GameControl;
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
	private static final int KEY_NUM0 = 48;

	@Test
	public void inviteThenManageAndLeaveTheTeam() throws Exception {
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue("in game", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}, 10000));
		// main menu → social → team
		GameHarness.press(GameHarness.KEY_SOFT_LEFT);
		for (int i = 0; i < 3; i++)
			GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("team tab", MenuUI.isMenuState(Macro.MENU_ROLELIST_TROOP));
		assertNull(Param.getInstance().vTeam);

		// no team: the popup offers the invite form
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.press(KEY_NUM0 + 1);
		GameHarness.submitForm(new String[] { "Bryn" });
		assertTrue(GameHarness.waitLog("team invite Bryn", 5000));
		// new team: leader first, the others in the order sent
		assertTrue(waitTeam("Arlen,Bryn,Cato,Dara"));
		assertEquals(3, Param.bytChatSubTeamNumCount[0]);
		assertEquals(1, Param.bytChatSubTeamNumCount[1]);

		// Bryn (row 1): add as friend (no answer: the row stays selected), appoint assistant,
		// then remove the assistant again
		memberOption(1, 2);
		assertTrue(GameHarness.waitLog("fellow 2 1 Bryn", 5000));
		memberOption(0, 7);
		assertTrue(GameHarness.waitLog("team action 3 201", 5000));
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return member("Bryn").bytTroopRank == 2;
			}
		}, 5000));
		memberOption(1, 8);
		assertTrue(GameHarness.waitLog("team action 4 201", 5000));
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return member("Bryn").bytTroopRank == 1;
			}
		}, 5000));

		// Cato (row 2) becomes leader: RankTeam puts the new leader first
		memberOption(2, 6);
		assertTrue(GameHarness.waitLog("team action 5 202", 5000));
		assertTrue(waitTeam("Cato,Arlen,Bryn,Dara"));

		// kick Dara (row 3)
		memberOption(3, 9);
		assertTrue(GameHarness.waitLog("team action 7 203", 5000));
		assertTrue(waitTeam("Cato,Arlen,Bryn"));
		assertEquals(2, Param.bytChatSubTeamNumCount[0]);
		assertEquals(1, Param.bytChatSubTeamNumCount[1]);

		// team position of Bryn (row 2), confirmed in the dialog
		memberOption(2, 5);
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_DIALOG;
			}
		}, 5000));
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("team action 6 201", 5000));
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return member("Bryn").intTeamIndex == 0;
			}
		}, 5000));

		// leave: the last option (up from the first), the team is gone
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_FIRE);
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
		for (int i = 0; i < row; i++)
			GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("popup", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_HANDLE;
			}
		}, 5000));
		GameHarness.press(KEY_NUM0 + n);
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
