package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import face.LandUI;
import game.GameHarness;

/**
 * J12: the stand-in server drops the connection of a session in the world (server 13 of its data);
 * the client connects again, logs in again with its role and server (reload land, reload) and
 * the game goes on over the new connection.
 */
public class ReconnectTest {
	@Test
	public void reconnectsAfterTheServerDropsTheConnection() throws Exception {
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port);
		// server list, server 13
		for (int i = 0; i < 6; i++) {
			GameHarness.press(GameHarness.KEY_DOWN);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("[1001] request 617", 5000));
		assertTrue("server list", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return LandUI.getInstance().shtServerIds != null;
			}
		}));
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("select server 13", 5000));
		// the server's answer is the login screen's message; OK closes it
		assertTrue("message", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return LandUI.getInstance().twodialog != null;
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
		// login from the account row
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue(GameHarness.waitLog("[1001] login hero", 10000));

		assertTrue(GameHarness.waitLog("[1001] drop connection", 10000));
		assertTrue("logged in again\n" + GameHarness.serverLog(), GameHarness.waitLog("[1002] reload land hero role 101 server 13", 10000));
		String log = GameHarness.serverLog();
		int reload = log.indexOf("[1002] request 630");
		assertTrue("reload land first", reload >= 0 && log.indexOf("[1002] request", 0) == reload);
		assertTrue(GameHarness.waitLog("[1002] request 1041", 5000));
		assertTrue("heartbeat on the new connection", GameHarness.waitLog("[1002] request 5120", 5000));
		assertEquals(Macro.GAMESTATE_INGAME, GameControl.getInstance().getCurState());
	}
}
