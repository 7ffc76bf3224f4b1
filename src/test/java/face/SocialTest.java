package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.Map;

/**
 * J9 from the social menu: add a friend and write a mail on the empty lists, send from the chat
 * log, then the partner page: the partner the server sends, private chat, team invite, break up
 * (confirmed), forced divorce and going to the partner's map.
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

		// friends (row 1): the list is asked for; on the empty list the add form sends the name
		keys(GameHarness.KEY_DOWN, 1);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("fellow 1 1", 5000));
		option(1);
		GameHarness.submitForm(new String[] { "Zed" });
		assertTrue(GameHarness.waitLog("fellow 2 1 Zed", 5000));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// mail (row 4): the list is asked for; write a mail
		keys(GameHarness.KEY_DOWN, 3);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("request 23814", 5000));
		option(1);
		GameHarness.submitForm(new String[] { "Zed", "Hi", "See you" });
		assertTrue(GameHarness.waitLog("mail to Zed: Hi See you", 5000));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// talk (row 0) → chat log (row 1): send a message
		keys(GameHarness.KEY_UP, 4);
		GameHarness.press(GameHarness.KEY_FIRE);
		keys(GameHarness.KEY_DOWN, 1);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(MenuUI.isMenuState(Macro.MENU_TALK_NOTE));
		option(3);
		GameHarness.submitForm(new String[] { "hello all" });
		assertTrue(GameHarness.waitLog(": hello all", 5000));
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

		assertFalse("Stone Harbor".equals(Map.getInstance().strName));
		option(5);
		assertTrue(GameHarness.waitLog("partner ask 4", 5000));
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return "Stone Harbor".equals(Map.getInstance().strName);
			}
		}, 5000));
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
