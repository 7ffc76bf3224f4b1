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
	private static void useFirstSkill() throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("options", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_HANDLE;
			}
		}, 5000));
		GameHarness.press('3');
	}

	@Test
	public void aSkillIsNotUsedWhileTheStallIsOpen() throws Exception {
		GameHarness.startMidlet(GameHarness.startServer());
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue("skills", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME
						&& Param.getInstance().vSkillOccupationBefore.size() == 2;
			}
		}, 10000));
		GameHarness.press(GameHarness.KEY_SOFT_LEFT);
		for (int i = 0; i < 7; i++) {
			GameHarness.press(GameHarness.KEY_DOWN);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(MenuUI.isMenuState(Macro.MENU_SKILL));

		ORPMe.ME.blnStall = true;
		useFirstSkill();
		assertTrue("refused, the list stays", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_MENU && MenuUI.isMenuState(Macro.MENU_SKILL);
			}
		}, 5000));
		assertEquals(0, ((model.SkillObject) Param.getInstance().vSkillOccupationBefore.elementAt(0)).intCDTime);

		ORPMe.ME.blnStall = false;
		useFirstSkill();
		assertTrue(GameHarness.waitLog("use skill 1001", 5000));
		String log = GameHarness.serverLog();
		assertEquals("one use reached the server", log.indexOf("request 3585"), log.lastIndexOf("request 3585"));
	}
}
