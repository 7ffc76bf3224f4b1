/*
 * Logs in and waits for the game state with two early skills loaded, then opens the skill menu.
 * With the own stall flag set, choosing the use option leaves the skill list open and the first
 * skill's cool-down at zero. With the flag cleared, the same option sends the use.
 */
package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.ORPMe;

/** HandleUI state 61 "Sử dụng": no skill is used while the own stall is open. */
public class SkillStallTest {
	@Test
	public void aSkillIsNotUsedWhileTheStallIsOpen() throws Exception {
		GameHarness.logIn();
		assertTrue("skills", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME
						&& Param.getInstance().vSkillOccupationBefore.size() == 2;
			}
		}, 10000));
		GameHarness.openMenu(7, 0);
		assertTrue(MenuUI.isMenuState(Macro.MENU_SKILL));

		// The flag is set directly on the own character; no stall is opened through the menus.
		ORPMe.ME.blnStall = true;
		GameHarness.option(3); // "Sử dụng" on the first skill
		assertTrue("refused, the list stays", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_MENU && MenuUI.isMenuState(Macro.MENU_SKILL);
			}
		}, 5000));
		assertEquals(0, ((model.SkillObject) Param.getInstance().vSkillOccupationBefore.elementAt(0)).intCDTime);

		ORPMe.ME.blnStall = false;
		GameHarness.option(3); // "Sử dụng" on the first skill
		assertTrue(GameHarness.waitLog("use skill 1001", 5000));
		String log = GameHarness.serverLog();
		// The first and last positions match only when the request occurs once, so the refused
		// attempt sent none.
		assertEquals("one use reached the server", log.indexOf("request 3585"), log.lastIndexOf("request 3585"));
	}
}
