package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import game.GameHarness;
import model.ORPMe;

/**
 * J12: the account requests from the login screen, the heartbeat in the world, change role and
 * the role screen, and exit, against the stand-in server.
 */
public class AccountTest {
	static final int K_DOWN = GameHarness.KEY_DOWN, K_RIGHT = GameHarness.KEY_RIGHT, K_FIRE = GameHarness.KEY_FIRE;

	@Test
	public void runsTheAccountAndSessionRequests() throws Exception {
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port);

		// register, quick register, retrieve and reset password: each answer clears the net-wait indicator
		GameHarness.press(K_DOWN, 2);
		GameHarness.press(K_FIRE, 1);
		GameHarness.submitForm(new String[] { "newbie", "pw1", "pw1" });
		answered("register newbie", "answer 783");
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		answered("quick register guest7", "answer 783");
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		GameHarness.submitForm(new String[] { "hero" });
		answered("retrieve password hero", "answer 736");
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		GameHarness.submitForm(new String[] { "old1", "new1", "new1" });
		answered("reset password", "answer 736");

		// server list, then server 2
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		answered("server list", "answer 735");
		assertEquals(LandUI.LAND_SERVER, LandUI.current().landState);
		GameHarness.press(K_RIGHT, 1);
		GameHarness.press(K_FIRE, 1);
		answered("select server 2", "answer 736");

		// test-version login enters the world; the heartbeat runs
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue(GameHarness.waitLog("test login hero", 10000));
		inGame();
		assertEquals("Arlen", ORPMe.ME.strNickName);
		assertTrue("heartbeat", waitLogAfter("test login hero", "request 5120"));

		// main menu, exit, change role: the role screen
		exitMenu(0);
		assertTrue(GameHarness.waitLog("exit game", 5000));
		assertTrue("role screen", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_LAND
						&& LandUI.current().landState == LandUI.LAND_ROLE;
			}
		}, 5000));

		// new role (female), random role, delete role, then enter with the role
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_RIGHT, 1);
		GameHarness.press(K_FIRE, 1);
		GameHarness.submitForm(new String[] { "Nova" });
		answered("new role Nova sex 2", "answer 753");
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		answered("new role default 101", "answer 738");
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		answered("delete role 101", "answer 752");
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		assertTrue(GameHarness.waitLog("select role 101", 5000));
		inGame();

		// main menu, exit, exit the game: the MIDlet ends
		exitMenu(1);
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameHarness.serverLog().indexOf("exit game") != GameHarness.serverLog().lastIndexOf("exit game");
			}
		}, 5000));
		assertTrue("MIDlet ended", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return !(GameHarness.current() instanceof DCanvas);
			}
		}, 5000));
	}

	/** The server did the request and answered; the answer cleared the net-wait indicator. */
	static void answered(String request, String answer) throws Exception {
		assertTrue(request, GameHarness.waitLog(request, 5000));
		assertTrue(answer, waitLogAfter(request, answer));
		assertTrue("net-wait indicator cleared", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() throws Exception {
				return !GameHarness.netWaitShown();
			}
		}, 5000));
	}

	/** The server log shows then after first. */
	static boolean waitLogAfter(final String first, final String then) throws Exception {
		return GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				String log = GameHarness.serverLog();
				int i = log.indexOf(first);
				return i >= 0 && log.indexOf(then, i) >= 0;
			}
		}, 5000);
	}

	static void inGame() throws Exception {
		assertTrue("in game", GameHarness.waitFor(GameHarness.state(Macro.GAMESTATE_INGAME), 10000));
	}

	/** Main menu (left soft key), its exit row, then a row of the exit list. */
	static void exitMenu(int row) throws Exception {
		GameHarness.openMenu(10, row);
	}
}
