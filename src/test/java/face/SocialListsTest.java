package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import game.GameHarness;

/**
 * J9 lists the server sends: the rankings with their two option levels (role menu), the gang
 * members and the mentor list (social menu), each with a row action or count, and a friend
 * deleted after its confirmation.
 */
public class SocialListsTest {
	private static final int KEY_NUM0 = 48;

	@Test
	public void rankingsAndGang() throws Exception {
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue("in game", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}, 10000));

		// main menu → role → ranking (row 3): the options and the first ranking come
		GameHarness.press(GameHarness.KEY_SOFT_LEFT);
		GameHarness.press(GameHarness.KEY_FIRE);
		keys(GameHarness.KEY_DOWN, 3);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("rank 0", 5000));
		GameHarness.expectRows(new String[] { "Sia" });
		// first level: another ranking, then a friend request for its first row
		option(2);
		assertTrue(GameHarness.waitLog("rank 1 3 1 2", 5000));
		GameHarness.expectRows(new String[] { "Tor", "Uma" });
		option(1);
		assertTrue(GameHarness.waitLog("fellow 2 1 Tor", 5000));
		// second level: the option of kind 1 offers the sub-options; the first is asked for
		option(3);
		GameHarness.press(KEY_NUM0 + 1);
		assertTrue(GameHarness.waitLog("rank 1 3 1 3.1", 5000));
		GameHarness.expectRows(new String[] { "Vex" });
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// social (row 3) → gang (row 5): the members show; one is added as a friend
		keys(GameHarness.KEY_DOWN, 3);
		GameHarness.press(GameHarness.KEY_FIRE);
		keys(GameHarness.KEY_DOWN, 5);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("consortia 1 1 0", 5000));
		GameHarness.expectRows(new String[] { "Arlen", "Kesh", "Lio" });
		GameHarness.press(GameHarness.KEY_DOWN);
		option(5);
		assertTrue(GameHarness.waitLog("fellow 2 1 Kesh", 5000));

		// back to social → mentoring (row 3): the master and the apprentice, counted per camp
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		keys(GameHarness.KEY_UP, 2);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("shitu 1", 5000));
		GameHarness.expectRows(new String[] { "Oren", "Pia" });
		assertEquals(1, base.Param.bytChatSubMasterNumCount[0]);
		assertEquals(1, base.Param.bytChatSubMasterNumCount[1]);

		// social → friends (row 1): "Xóa" on the first friend, confirmed, deletes it
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		keys(GameHarness.KEY_UP, 2);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectRows(new String[] { "Ivo", "Juna" });
		option(5);
		assertTrue("confirm", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_DIALOG;
			}
		}, 5000));
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("fellow 3 1 Ivo", 5000));
		GameHarness.expectRows(new String[] { "Juna" });
	}

	private static void keys(int key, int n) throws Exception {
		for (int i = 0; i < n; i++)
			GameHarness.press(key);
	}

	/** OK on the list opens the option popup; option n (1-based) is chosen with its number key. */
	private static void option(int n) throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("popup", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_HANDLE;
			}
		}, 5000));
		GameHarness.press(KEY_NUM0 + n);
	}
}
