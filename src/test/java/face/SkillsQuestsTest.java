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

	private static SkillObject skill(int page, int row) {
		Param p = Param.getInstance();
		return (SkillObject) (page == 0 ? p.vSkillOccupationBefore : p.vSkillOccupationLater).elementAt(row);
	}

	@Test
	public void skillsAndQuestsFromTheMainMenu() throws Exception {
		GameHarness.logIn();
		assertTrue("skills, books and keys with the world", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				Param p = Param.getInstance();
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME && p.vSkillOccupationBefore.size() == 2
						&& p.vSkillOccupationLater.size() == 1 && p.vSkillBook.size() == 2 && p.intShortcutKeys != null;
			}
		}, 10000));
		assertEquals(45000, skill(0, 1).intCDTime, 1000);

		// next to Elder Mo: his quest taken (state -127, "Chấp nhận tác vụ"), then a make at his exchange
		GameHarness.walkNextTo((ONpc) Param.getInstance().htRoleNPC.get(new Integer(301)));
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("NPC menu", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.NPC_FIRST);
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("quest " + GameHarness.serverLog(), GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_TASKOPERATE);
			}
		}));
		GameHarness.option(1);
		assertTrue("quest taken", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTaskList != null && Param.getInstance().vTaskList.size() == 3
						&& GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("NPC menu again", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.NPC_FIRST);
			}
		}));
		GameHarness.press(GameHarness.KEY_DOWN, 4);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("exchange", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_EXCHANGE);
			}
		}));
		final MakeObject tea = (MakeObject) Param.getInstance().vCommonList.elementAt(1);
		final int colour = tea.intColor;
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.option(2);
		assertTrue("made", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return tea.bytType == 1 && tea.intColor == Macro.INT_PROP_COLOR[2] && tea.intColor != colour;
			}
		}));
		GameHarness.backToGame();

		// skills: main menu row 7, "Chiến đấu"
		GameHarness.openMenu(7, 0);
		assertTrue("skill list", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SKILL) && "Slash 1 [1]".equals(MenuUI.getInstance().rowText(0));
			}
		}));
		// use Slash: sent, the server's cool-down shows, the menu closes
		GameHarness.option(3);
		assertTrue("use", GameHarness.waitLog("use skill 1001", 5000));
		assertTrue("cool-down", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return skill(0, 0).intCDTimeMax == 30000 && skill(0, 0).intCDTime > 0
						&& GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}));
		GameHarness.openMenu(7, 0);
		assertTrue(MenuUI.getInstance().rowText(0).endsWith("s"));
		// on cool-down: Slash again, and Fire Bolt (cooling down since the login), are not sent
		GameHarness.option(3);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.option(3);
		// shortcut key 2 for Fire Bolt
		GameHarness.option(2);
		digit(2);
		assertTrue("shortcut key", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				int[] key = Param.getInstance().intShortcutKeys[1];
				return key[Macro.SHORTCUTKEYS_ID] == 1002 && key[Macro.SHORTCUTKEYS_TYPE] == 1;
			}
		}));
		assertEquals(1, GameHarness.logCount("request 3585"));
		// upgrade Slash: the upgrade view, OK, the next level comes back
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.option(4);
		assertTrue(MenuUI.getInstance().isDrawSkillinfo);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("upgraded", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return skill(0, 0).bytLv == 2 && Param.getInstance().vSkillOccupationBefore.size() == 2;
			}
		}));
		assertTrue("the cool-down goes on", skill(0, 0).intCDTime > 0);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		// wash the points, confirmed: back to level 1
		GameHarness.option(5);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("washed", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return skill(0, 0).bytLv == 1;
			}
		}));
		// inlay: on Fire Bolt the books in the bag show, then the first book goes into it
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.option(6);
		assertTrue("book page", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.getInstance().bytTitleMove == 2 && "Book of Flames".equals(MenuUI.getInstance().rowText(0));
			}
		}));
		GameHarness.option(1);
		assertEquals(((PackageObject) Param.getInstance().vSkillBook.elementAt(0)).strInfo, "Fire damage +10 for the skill it is set in.");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.option(6);
		assertTrue("inlaid", GameHarness.waitFor(new GameHarness.Check() {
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
		assertTrue("quest log", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_ROLELIST_TASK) && Param.getInstance().vTaskList.size() == 3
						&& "Boar hunt".equals(MenuUI.getInstance().rowText(1)) && "Lost ring".equals(MenuUI.getInstance().rowText(2));
			}
		}));
		// view the second quest: its text in rows that fit the screen and its awards, then back on its row
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.option(1);
		assertTrue("quest text", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_TASKOPERATE) && Param.getInstance().vInfoContent.size() == 2
						&& "Hunt the wild boars east of the valley.".equals(MenuUI.getInstance().rowText(0) + MenuUI.getInstance().rowText(1))
						&& "Money 200".equals(MenuUI.getInstance().rowText(2));
			}
		}));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		assertTrue(MenuUI.isMenuState(Macro.MENU_ROLELIST_TASK));
		assertEquals(1, MenuUI.getInstance().getOneMove());
		// give it up, confirmed
		GameHarness.option(2);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("given up", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTaskList.size() == 2;
			}
		}));
		// the quests found, then the own quests again
		GameHarness.press(GameHarness.KEY_RIGHT);
		assertTrue("quests found", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTaskList != null && Param.getInstance().vTaskList.size() == 1
						&& ((TaskObject) Param.getInstance().vTaskList.elementAt(0)).intId == 802;
			}
		}));
		GameHarness.press(GameHarness.KEY_LEFT);
		assertTrue("own quests", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTaskList != null && Param.getInstance().vTaskList.size() == 2;
			}
		}));
		// go to the first quest: its map
		GameHarness.option(3);
		assertTrue("quest map", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return "Stone Harbor".equals(Map.getInstance().strName);
			}
		}));
	}
}
