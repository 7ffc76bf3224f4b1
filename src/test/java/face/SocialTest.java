package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import base.Param;
import game.CMidlet;
import game.GameHarness;
import model.Map;

/**
 * J9 from the social menu: the friend list the server sends, private chat with a friend and the
 * add form; the mailbox and a reply to its mail; the chat log showing the sent lines; then the
 * partner page: the partner the server sends, private chat, team invite, break up (confirmed),
 * forced divorce and going to the partner's map.
 */
public class SocialTest {
	private static final int KEY_NUM0 = 48;

	@Test
	public void friendsMailChatAndPartner() throws Exception {
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue("in game", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}, 10000));
		// main menu → social
		GameHarness.press(GameHarness.KEY_SOFT_LEFT);
		keys(GameHarness.KEY_DOWN, 3);
		GameHarness.press(GameHarness.KEY_FIRE);

		// friends (row 1): the server's list shows; private chat with a friend is echoed into
		// the chat log; the add form sends a name
		keys(GameHarness.KEY_DOWN, 1);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("fellow 1 1", 5000));
		assertTrue(rows(2));
		assertEquals("Ivo", MenuUI.getInstance().rowText(0));
		assertEquals("Juna", MenuUI.getInstance().rowText(1));
		option(2);
		GameHarness.submitForm(new String[] { "hi Ivo" });
		assertTrue(GameHarness.waitLog("chat 0 Ivo: hi Ivo", 5000));
		option(4);
		GameHarness.submitForm(new String[] { "Zed" });
		assertTrue(GameHarness.waitLog("fellow 2 1 Zed", 5000));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// mail (row 4): the server's mail shows; the reply form is addressed to its sender and
		// the sent mail comes back into the mailbox
		keys(GameHarness.KEY_DOWN, 3);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("request 23814", 5000));
		assertTrue(rows(1));
		assertEquals("Ivo", MenuUI.getInstance().rowText(0));
		option(4);
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				Object d = Display.getDisplay(CMidlet.getInstance()).getCurrent();
				return d instanceof Form && "Ivo".equals(((TextField) ((Form) d).get(0)).getString());
			}
		}, 5000));
		GameHarness.submitForm(new String[] { "Ivo", "Re", "See you" });
		assertTrue(GameHarness.waitLog("mail to Ivo: Re See you", 5000));
		assertTrue(rows(2));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// talk (row 0) → chat log (row 1): the private line shows; a new line is sent and shows
		keys(GameHarness.KEY_UP, 4);
		GameHarness.press(GameHarness.KEY_FIRE);
		keys(GameHarness.KEY_DOWN, 1);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(MenuUI.isMenuState(Macro.MENU_TALK_NOTE));
		assertTrue(rows(1));
		assertTrue(MenuUI.getInstance().rowText(0).endsWith(": hi Ivo"));
		option(1);
		GameHarness.submitForm(new String[] { "hello all" });
		assertTrue(GameHarness.waitLog(": hello all", 5000));
		assertTrue(rows(2));
		assertTrue(MenuUI.getInstance().rowText(1).endsWith(": hello all"));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// partner (row 6): the server's partner is shown
		keys(GameHarness.KEY_DOWN, 6);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("partner ask 1", 5000));
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().partner != null && !MenuUI.getInstance().ifVectorNull();
			}
		}, 5000));
		assertEquals("Mira", Param.getInstance().partner.strNickName);
		assertEquals(1200, Param.getInstance().partner.PARTNER_loves_value);
		assertEquals(1, Param.getInstance().partner.PARTNER_relation);

		option(2);
		GameHarness.submitForm(new String[] { "miss you" });
		assertTrue(GameHarness.waitLog("chat 0 Mira: miss you", 5000));

		option(4);
		assertTrue(GameHarness.waitLog("team invite Mira", 5000));
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTeam != null && Param.getInstance().vTeam.size() == 4;
			}
		}, 5000));

		option(3);
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_DIALOG;
			}
		}, 5000));
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("partner ask 2", 5000));

		option(6);
		assertTrue(GameHarness.waitLog("partner ask 3", 5000));
		// its paid-divorce prompt (TradeTest says yes): no is answered with buy type 0
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.expectLog("paid divorce 0 1");

		assertFalse("Stone Harbor".equals(Map.getInstance().strName));
		option(5);
		assertTrue(GameHarness.waitLog("partner ask 4", 5000));
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return "Stone Harbor".equals(Map.getInstance().strName);
			}
		}, 5000));
	}

	/** Waits until the list shown has n rows. */
	private static boolean rows(final int n) throws Exception {
		return GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				try {
					MenuUI.getInstance().rowText(n - 1);
				} catch (RuntimeException e) {
					return false;
				}
				try {
					MenuUI.getInstance().rowText(n);
					return false;
				} catch (RuntimeException e) {
					return true;
				}
			}
		}, 5000);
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
