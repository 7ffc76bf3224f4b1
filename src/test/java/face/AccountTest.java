package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.ORPMe;

/**
 * J12: the account requests from the login screen and their answers on the login, server and
 * role screens, the heartbeat in the world, change role and the role screen, and exit, against
 * the stand-in server.
 */
public class AccountTest {
	static final int K_DOWN = GameHarness.KEY_DOWN, K_RIGHT = GameHarness.KEY_RIGHT, K_FIRE = GameHarness.KEY_FIRE;
	static final String CREATED = "Account created";

	@Test
	public void runsTheAccountAndSessionRequests() throws Exception {
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port);

		// register, quick register (the account rows and form take the account of the answer),
		// retrieve and reset password (the answer's text is the login screen's message)
		GameHarness.press(K_DOWN, 2);
		GameHarness.press(K_FIRE, 1);
		GameHarness.submitForm(new String[] { "newbie", "pw1", "pw1" });
		answered("register newbie", "answer 783");
		message(CREATED);
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		answered("quick register guest7", "answer 783");
		message(CREATED);
		assertEquals("guest7", Param.getInstance().accound);
		assertEquals("guest7", rows()[0]);
		assertEquals("****", rows()[1]);
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		GameHarness.submitForm(new String[] { "hero" });
		answered("retrieve password hero", "answer 736");
		message("The password was sent to the phone of the account");
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		GameHarness.submitForm(new String[] { "old1", "new1", "new1" });
		answered("reset password", "answer 736");
		message("Password changed");

		// server list (ids 11-13): it opens on its first server, right stops at the last of its
		// three servers; then server 12
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_FIRE, 1);
		answered("server list", "answer 735");
		assertEquals(LandUI.LAND_SERVER, LandUI.current().landState);
		assertEquals("< Phoenix >", rows()[0]);
		GameHarness.press(K_RIGHT, 3);
		assertEquals("< Tortoise >", rows()[0]);
		GameHarness.press(GameHarness.KEY_LEFT, 1);
		GameHarness.press(K_FIRE, 1);
		answered("select server 12", "answer 736");
		message("Dragon");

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

		// new role (female): the role screen shows it; delete it: gone; random role: shown; enter with it
		assertEquals("Arlen", rows()[0]);
		GameHarness.press(K_DOWN, 1);
		GameHarness.press(K_RIGHT, 1);
		GameHarness.press(K_FIRE, 1);
		GameHarness.submitForm(new String[] { "Nova" });
		answered("new role Nova sex 2", "answer 753");
		assertEquals("Nova", rows()[0]);
		GameHarness.press(K_DOWN, 2);
		GameHarness.press(K_FIRE, 1);
		answered("delete role 105", "answer 752");
		assertEquals("", rows()[0]);
		GameHarness.press(GameHarness.KEY_UP, 1);
		GameHarness.press(K_FIRE, 1);
		answered("new role default 0", "answer 738");
		assertEquals("Sella", rows()[0]);
		GameHarness.press(K_DOWN, 2);
		GameHarness.press(K_FIRE, 1);
		assertTrue(GameHarness.waitLog("select role 102", 5000));
		inGame();
		assertEquals("Sella", ORPMe.ME.strNickName);

		// main menu, exit, exit the game: the MIDlet ends and the game connection closes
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
		assertTrue("connection closed", GameHarness.waitLog("[1001] closed", 5000));
	}

	/** The message box of the login screen shows the text; OK closes it. */
	static void message(final String text) throws Exception {
		assertTrue(text, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return text.equals(LandUI.current().twodialog.strContent[0]);
			}
		}, 3000));
		GameHarness.press(K_FIRE);
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return LandUI.current().twodialog == null;
			}
		}, 3000));
	}

	/** The rows the login screen draws (LandUI.getRows). */
	static String[] rows() throws Exception {
		java.lang.reflect.Method m = LandUI.class.getDeclaredMethod("getRows");
		m.setAccessible(true);
		return (String[]) m.invoke(LandUI.current());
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
