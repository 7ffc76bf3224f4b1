/*
 * Drives the option popup through GameHarness key presses after one shared login. Each test opens
 * the popup over the team list options and moves the cursor. It then checks either that the leave
 * request is logged, or that closing the popup sends no request, and that the game screen returns.
 */
package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import base.GameControl;
import base.Macro;
import game.GameHarness;

/** Issue 4: the option popup (HandleUI) opened as MenuUI opens it, driven by keys. */
public class HandleUITest {
	/** Team list options (state 35, MENU_ROLELIST_TROOP) that keyAnswer names. */
	private static final String[] TEAM = { "Kiểm tra", "Trò chuyện riêng tư", "Rời khỏi nhóm" };

	@BeforeClass
	public static void logIn() throws Exception {
		GameHarness.logIn();
	}

	/**
	 * Creates the popup state first, then fills its options and second menu. The wait confirms
	 * GAMESTATE_HANDLE became current within two seconds before any key is pressed.
	 */
	private static void open(byte menuState, String[] options) throws Exception {
		GameControl.getInstance().CreateState(Macro.GAMESTATE_HANDLE);
		HandleUI.getInstance().setHandleOption(Macro.GAMESTATE_HANDLE, menuState, options);
		HandleUI.getInstance().setTwoMenu(options);
		assertTrue(GameHarness.waitFor(GameHarness.state(Macro.GAMESTATE_HANDLE), 2000));
	}

	@Test
	public void leavingTheTeamSendsTheLeaveRequest() throws Exception {
		open(Macro.MENU_ROLELIST_TROOP, TEAM);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_DOWN);
		// Two downs from row 0 land on index 2, the third entry in TEAM.
		assertEquals(2, HandleUI.getInstance().bytHandleMove);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("request " + Macro.SEND_TEAM, 3000));
		// the popup closes and the game screen is on top again
		assertTrue(GameHarness.waitFor(GameHarness.state(Macro.GAMESTATE_INGAME), 2000));
	}

	@Test
	public void upFromTheFirstRowWrapsAndTheRightSoftKeyClosesWithoutARequest() throws Exception {
		open(Macro.MENU_ROLELIST_TROOP, TEAM);
		GameHarness.press(GameHarness.KEY_UP);
		// Up from row 0 wraps to the last index: with 3 options that is 2.
		assertEquals(TEAM.length - 1, HandleUI.getInstance().bytHandleMove);
		// The log so far is kept so the check below reads only the text added after the soft key.
		String before = GameHarness.serverLog();
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		assertTrue(GameHarness.waitFor(GameHarness.state(Macro.GAMESTATE_INGAME), 2000));
		assertFalse(GameHarness.serverLog().substring(before.length()).indexOf("request " + Macro.SEND_TEAM) >= 0);
	}
}
