package face;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import game.GameHarness;

/** The in-game main menu: left soft key, down to the bag entry, OK opens the bag and asks for it. */
public class MainMenuTest {
	@Test
	public void leftSoftKeyOpensTheMenuAndThePackageEntryOpensTheBag() throws Exception {
		GameHarness.logIn();
		GameHarness.openMenu(2);
		assertTrue("bag request", GameHarness.waitLog("request 7427", 5000));
		assertTrue("bag state", MenuUI.isMenuState(Macro.MENU_PROP_LEECHDOM));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		assertTrue("back to the main menu", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_LIST) && MenuUI.getInstance().getOneMove() == 2;
			}
		}, 5000));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		assertTrue("menu closed", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}, 5000));
	}
}
