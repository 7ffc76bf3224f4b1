package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.MakeObject;
import model.Map;
import model.ONpc;
import model.ORPMe;
import model.PackageObject;
import model.SkillObject;
import model.TaskObject;

/**
 * J7: from the login, a quest taken at an NPC and a make at his exchange, the skill list (use,
 * cool-down, shortcut key, upgrade, wash, book inlay) and the quest log (view, give up, quests
 * found, go to a quest) through the NPC menu, the main menu, the option popup (number keys) and
 * the confirm dialog.
 */
public class SkillsQuestsTest {
	private static void digit(int d) throws Exception {
		GameHarness.press('0' + d);
	}

	private static boolean wait(GameHarness.Check check) throws Exception {
		return GameHarness.waitFor(check, 5000);
	}

	private static int count(String text) {
		String log = GameHarness.serverLog();
		int n = 0;
		for (int i = log.indexOf(text); i >= 0; i = log.indexOf(text, i + 1)) {
			n++;
		}
		return n;
	}

	private static SkillObject skill(int page, int row) {
		Param p = Param.getInstance();
		return (SkillObject) (page == 0 ? p.vSkillOccupationBefore : p.vSkillOccupationLater).elementAt(row);
	}

	/** Main menu, down to a row, OK; then OK on the first row of its sub-list when asked. */
	private static void openMenu(int row, boolean sub) throws Exception {
		GameHarness.press(GameHarness.KEY_SOFT_LEFT);
		assertTrue("main menu", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_LIST);
			}
		}));
		for (int i = 0; i < row; i++) {
			GameHarness.press(GameHarness.KEY_DOWN);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
		if (sub) {
			GameHarness.press(GameHarness.KEY_FIRE);
		}
	}

	/** The popup option of the selected row, by its number. */
	private static void option(int number) throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("options", wait(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_HANDLE;
			}
		}));
		digit(number);
	}

	@Test
	public void skillsAndQuestsFromTheMainMenu() throws Exception {
		GameHarness.startMidlet(GameHarness.startServer());
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue("skills, books and keys with the world", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				Param p = Param.getInstance();
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME && p.vSkillOccupationBefore.size() == 2
						&& p.vSkillOccupationLater.size() == 1 && p.vSkillBook.size() == 2 && p.intShortcutKeys != null;
			}
		}, 10000));
		assertEquals(45000, skill(0, 1).intCDTime, 1000);

		// next to Elder Mo: his quest taken (state -127, "Chấp nhận tác vụ"), then a make at his exchange
		ONpc mo = (ONpc) Param.getInstance().htRoleNPC.get(new Integer(301));
		while (Math.abs(mo.bytTileX - ORPMe.ME.bytTileX) > 1) {
			GameHarness.press(mo.bytTileX > ORPMe.ME.bytTileX ? GameHarness.KEY_RIGHT : GameHarness.KEY_LEFT);
		}
		while (Math.abs(mo.bytTileY - ORPMe.ME.bytTileY) > 1) {
			GameHarness.press(mo.bytTileY > ORPMe.ME.bytTileY ? GameHarness.KEY_DOWN : GameHarness.KEY_UP);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("NPC menu", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.NPC_FIRST);
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("quest " + GameHarness.serverLog(), wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_TASKOPERATE);
			}
		}));
		option(1);
		assertTrue("quest taken", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTaskList != null && Param.getInstance().vTaskList.size() == 3
						&& GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("NPC menu again", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.NPC_FIRST);
			}
		}));
		for (int i = 0; i < 4; i++) {
			GameHarness.press(GameHarness.KEY_DOWN);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("exchange", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_EXCHANGE);
			}
		}));
		final MakeObject tea = (MakeObject) Param.getInstance().vCommonList.elementAt(1);
		final int colour = tea.intColor;
		GameHarness.press(GameHarness.KEY_DOWN);
		option(2);
		assertTrue("made", wait(new GameHarness.Check() {
			public boolean ok() {
				return tea.bytType == 1 && tea.intColor == Macro.INT_PROP_COLOR[2] && tea.intColor != colour;
			}
		}));
		while (GameControl.getInstance().getCurState() != Macro.GAMESTATE_INGAME) {
			GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		}

		// skills: main menu row 7, "Chiến đấu"
		openMenu(7, true);
		assertTrue("skill list", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SKILL) && "Slash 1 [1]".equals(MenuUI.getInstance().rowText(0));
			}
		}));
		// use Slash: sent, the server's cool-down shows, the menu closes
		option(3);
		assertTrue("use", GameHarness.waitLog("use skill 1001", 5000));
		assertTrue("cool-down", wait(new GameHarness.Check() {
			public boolean ok() {
				return skill(0, 0).intCDTimeMax == 30000 && skill(0, 0).intCDTime > 0
						&& GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}));
		openMenu(7, true);
		assertTrue(MenuUI.getInstance().rowText(0).endsWith("s"));
		// on cool-down: Slash again, and Fire Bolt (cooling down since the login), are not sent
		option(3);
		GameHarness.press(GameHarness.KEY_DOWN);
		option(3);
		// shortcut key 2 for Fire Bolt
		option(2);
		digit(2);
		assertTrue("shortcut key", wait(new GameHarness.Check() {
			public boolean ok() {
				int[] key = Param.getInstance().intShortcutKeys[1];
				return key[Macro.SHORTCUTKEYS_ID] == 1002 && key[Macro.SHORTCUTKEYS_TYPE] == 1;
			}
		}));
		assertEquals(1, count("request 3585"));
		// upgrade Slash: the upgrade view, OK, the next level comes back
		GameHarness.press(GameHarness.KEY_UP);
		option(4);
		assertTrue(MenuUI.getInstance().isDrawSkillinfo);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("upgraded", wait(new GameHarness.Check() {
			public boolean ok() {
				return skill(0, 0).bytLv == 2 && Param.getInstance().vSkillOccupationBefore.size() == 2;
			}
		}));
		assertTrue("the cool-down goes on", skill(0, 0).intCDTime > 0);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		// wash the points, confirmed: back to level 1
		option(5);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("washed", wait(new GameHarness.Check() {
			public boolean ok() {
				return skill(0, 0).bytLv == 1;
			}
		}));
		// inlay: on Fire Bolt the books in the bag show, then the first book goes into it
		GameHarness.press(GameHarness.KEY_DOWN);
		option(6);
		assertTrue("book page", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.getInstance().bytTitleMove == 2 && "Book of Flames".equals(MenuUI.getInstance().rowText(0));
			}
		}));
		option(1);
		assertEquals(((PackageObject) Param.getInstance().vSkillBook.elementAt(0)).strInfo, "Fire damage +10 for the skill it is set in.");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		option(6);
		assertTrue("inlaid", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.getInstance().bytTitleMove == 0 && MenuUI.getInstance().getOneMove() == 1
						&& skill(0, 1).strInfo.startsWith("Set with the Book of Flames");
			}
		}));
		// the passive page
		GameHarness.press(GameHarness.KEY_RIGHT);
		assertEquals("Tough Skin 1", MenuUI.getInstance().rowText(0));

		// quests: back to the main menu, up to row 6
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("quest log", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_ROLELIST_TASK) && Param.getInstance().vTaskList.size() == 3
						&& "Boar hunt".equals(MenuUI.getInstance().rowText(1)) && "Lost ring".equals(MenuUI.getInstance().rowText(2));
			}
		}));
		// view the second quest: its text and awards, then back on its row
		GameHarness.press(GameHarness.KEY_DOWN);
		option(1);
		assertTrue("quest text", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_TASKOPERATE) && Param.getInstance().vInfoContent.size() == 2
						&& "Money 200".equals(MenuUI.getInstance().rowText(1));
			}
		}));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		assertTrue(MenuUI.isMenuState(Macro.MENU_ROLELIST_TASK));
		assertEquals(1, MenuUI.getInstance().getOneMove());
		// give it up, confirmed
		option(2);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("given up", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTaskList.size() == 2;
			}
		}));
		// the quests found, then the own quests again
		GameHarness.press(GameHarness.KEY_RIGHT);
		assertTrue("quests found", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTaskList != null && Param.getInstance().vTaskList.size() == 1
						&& ((TaskObject) Param.getInstance().vTaskList.elementAt(0)).intId == 802;
			}
		}));
		GameHarness.press(GameHarness.KEY_LEFT);
		assertTrue("own quests", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTaskList != null && Param.getInstance().vTaskList.size() == 2;
			}
		}));
		// go to the first quest: its map
		option(3);
		assertTrue("quest map", wait(new GameHarness.Check() {
			public boolean ok() {
				return "Stone Harbor".equals(Map.getInstance().strName);
			}
		}));
	}
}
