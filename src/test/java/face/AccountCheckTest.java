package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import common.Pram;
import game.GameHarness;

/**
 * J12, the input checks: an empty field, or a password and confirmation that differ, show their
 * message and send nothing (register, retrieve and reset password, new role name); a refused
 * login goes back from loading to the login screen with the server's text; change role during a
 * fight shows Pram.STRING_EXIT and sends nothing; entering with a deleted role brings the server's
 * text to the login screen.
 */
public class AccountCheckTest {
	static final String INPUT = "Vui lòng nhập", DIFFER = "Mật khẩu không khớp";

	@Test
	public void checksTheInputAndSendsNothing() throws Exception {
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port);

		GameHarness.press(GameHarness.KEY_DOWN, 2);
		form(new String[] { "newbie", "pw1", "pw2" }, DIFFER);
		form(new String[] { "newbie", "", "" }, INPUT);
		GameHarness.press(GameHarness.KEY_DOWN, 2);
		form(new String[] { "" }, INPUT);
		GameHarness.press(GameHarness.KEY_DOWN, 1);
		form(new String[] { "old1", "new1", "new2" }, DIFFER);
		// a right one goes out, and alone: nothing was sent before it
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "old1", "new1", "new1" });
		assertTrue(GameHarness.waitLog("reset password", 5000));
		assertEquals(-1, GameHarness.serverLog().indexOf("request 618"));
		assertEquals(-1, GameHarness.serverLog().indexOf("request 666"));
		assertEquals(GameHarness.serverLog().indexOf("request 614"), GameHarness.serverLog().lastIndexOf("request 614"));
		AccountTest.message("Password changed");

		// a wrong password: back on the login screen with the server's text, and a login again
		GameHarness.press(GameHarness.KEY_DOWN, 3);
		form(new String[] { "hero", "nope" }, "Wrong account or password");
		assertTrue(GameHarness.waitLog("login refused hero", 5000));

		// in the world: no change of role during a fight (nothing in the client reads the fight
		// state from the server, so the test sets it)
		GameHarness.enterGame("hero", "secret");
		GameUI.getInstance().blnFight = true;
		AccountTest.exitMenu(0);
		assertTrue("fight message", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() throws Exception {
				return GameHarness.messages().contains(Pram.STRING_EXIT);
			}
		}, 3000));
		GameUI.getInstance().blnFight = false;
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("exit game", 5000));
		assertEquals(GameHarness.serverLog().indexOf("request 1030"), GameHarness.serverLog().lastIndexOf("request 1030"));

		// role screen: a new role needs a name
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return LandUI.current().landState == LandUI.LAND_ROLE;
			}
		}, 5000));
		GameHarness.press(GameHarness.KEY_DOWN);
		form(new String[] { "" }, INPUT);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "Nova" });
		assertTrue(GameHarness.waitLog("new role Nova", 5000));
		assertEquals(GameHarness.serverLog().indexOf("request 619"), GameHarness.serverLog().lastIndexOf("request 619"));

		// the role deleted, entering sends its id 0: the server's text on the login screen
		assertTrue(AccountTest.waitLogAfter("new role Nova", "answer 753"));
		GameHarness.press(GameHarness.KEY_DOWN, 2);
		GameHarness.press(GameHarness.KEY_FIRE);
		AccountTest.answered("delete role 105", "answer 752");
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("select role 0 unknown", 5000));
		AccountTest.message("No such role");
	}

	/** Opens the form of the selected row, submits the texts, sees the message box and closes it. */
	static void form(String[] texts, final String message) throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(texts);
		AccountTest.message(message);
	}
}
