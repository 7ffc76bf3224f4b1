package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.Map;
import model.ORPMe;
import model.ORPlayer;

/**
 * J11 as the player runs it, from the login: the actions on the player nearby (private chat,
 * friend, team, mentor, gang, view equipment); a monster box opened and its loot taken and left;
 * the area map (view, world map, NPC finder, going to another map); a duel on that PK map; the
 * break-away of the service menu; a key changed and the default keys restored.
 */
public class SelectedPlayerMapTest {
	static boolean wait(GameHarness.Check check) throws Exception {
		return GameHarness.waitFor(check, 5000);
	}

	static void waitLog(String text) throws Exception {
		assertTrue(text + "\n" + GameHarness.serverLog(), GameHarness.waitLog(text, 5000));
	}

	static void waitState(final byte state) throws Exception {
		assertTrue("state " + state, wait(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == state;
			}
		}));
	}

	static void waitMenu(final byte state) throws Exception {
		assertTrue("menu " + state, wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(state) && GameControl.getInstance().getCurState() == Macro.GAMESTATE_MENU;
			}
		}));
	}

	static void logIn() throws Exception {
		GameHarness.startMidlet(GameHarness.startServer());
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue("in game", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME && Param.getInstance().htRolePlayer != null;
			}
		}, 10000));
	}

	static void keys(int key, int n) throws Exception {
		for (int i = 0; i < n; i++) {
			GameHarness.press(key);
		}
	}

	/** From the game screen: a main menu row, then a row of its sub-list. */
	static void openMenu(int row, int subRow) throws Exception {
		GameHarness.press(GameHarness.KEY_SOFT_LEFT);
		keys(GameHarness.KEY_DOWN, row);
		GameHarness.press(GameHarness.KEY_FIRE);
		keys(GameHarness.KEY_DOWN, subRow);
		GameHarness.press(GameHarness.KEY_FIRE);
	}

	/** OK on what is selected, then the popup option by its number (1-9). */
	static void option(int number) throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		waitState(Macro.GAMESTATE_HANDLE);
		GameHarness.press('0' + number);
	}

	static void backToGame() throws Exception {
		for (int i = 0; i < 4 && GameControl.getInstance().getCurState() != Macro.GAMESTATE_INGAME; i++) {
			GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		}
		waitState(Macro.GAMESTATE_INGAME);
	}

	/** OK on the game screen selects the player nearby with this id. */
	static void selectPlayer(final int id) throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("player " + id + " selected", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().oSelectRole instanceof ORPlayer && Param.getInstance().oSelectRole.intUserId == id;
			}
		}));
	}

	/** The rows of the menu list shown. */
	static String rows() {
		MenuUI m = MenuUI.getInstance();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; !m.ifVectorNull() && i < 30; i++) {
			try {
				sb.append(m.rowText(i)).append('|');
			} catch (RuntimeException e) {
				break;
			}
		}
		return sb.toString();
	}

	static void waitRows(final String text) throws Exception {
		assertTrue(text + " in " + rows(), wait(new GameHarness.Check() {
			public boolean ok() {
				return rows().indexOf(text) >= 0;
			}
		}));
	}

	/** A message shown on the screen (DCanvas.addInformation). */
	static boolean told(final String text) throws Exception {
		return wait(new GameHarness.Check() {
			public boolean ok() throws Exception {
				Field f = DCanvas.class.getDeclaredField("vInformation");
				f.setAccessible(true);
				return ((Vector) f.get(DCanvas.getInstance())).contains(text);
			}
		});
	}

	static int count(String text) {
		String log = GameHarness.serverLog();
		int n = 0;
		for (int i = log.indexOf(text); i >= 0; i = log.indexOf(text, i + 1)) {
			n++;
		}
		return n;
	}

	/** Main menu → map → "Bản đồ": the area map, on the current map. */
	static void openAreaMap() throws Exception {
		openMenu(5, 0);
		waitMenu(Macro.GAME_MAP);
	}

	/** From the game screen to Red Arena: the world map, its third place searched for NPCs, then entered. */
	static void goToArena() throws Exception {
		openAreaMap();
		option(4);
		waitRows("Red Arena");
		keys(GameHarness.KEY_DOWN, 2);
		option(3);
		waitLog("area map npcs 3");
		waitMenu(Macro.MENU_AREA_MAP_NPC_LIST);
		waitRows("Arena keeper");
		// back to the map list, the area map again; the world map is held, so it is not asked again
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_FIRE);
		waitMenu(Macro.GAME_MAP);
		option(4);
		waitRows("Red Arena");
		assertEquals(1, count("area map world"));
		keys(GameHarness.KEY_DOWN, 2);
		option(2);
		waitLog("area map enter 3");
		assertTrue("on Red Arena", wait(new GameHarness.Check() {
			public boolean ok() {
				return "Red Arena".equals(Map.getInstance().strName) && Param.getInstance().htRolePlayer.get(new Integer(202)) != null
						&& ORPMe.ME.bytTileX == 30;
			}
		}));
		backToGame();
	}

	@Test
	public void playerActionsLootAreaMapDuelAndKeys() throws Exception {
		logIn();
		selectPlayer(201);

		// the player nearby: private chat, friend, team invite, mentor both ways, gang invite, equipment
		option(4);
		GameHarness.submitForm(new String[] { "hello" });
		waitLog("chat 0 Borin: hello");
		option(6);
		waitLog("fellow 2 1 Borin");
		option(7);
		waitLog("team invite Borin");
		assertTrue("team", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTeam != null;
			}
		}));
		option(8);
		waitLog("shitu 2 role 201");
		option(9);
		waitLog("shitu 1 role 201");
		// the tenth option: up from the first wraps to it
		GameHarness.press(GameHarness.KEY_FIRE);
		waitState(Macro.GAMESTATE_HANDLE);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_FIRE);
		waitLog("consortia add Borin");
		option(3);
		waitLog("role equip 201");
		waitMenu(Macro.MENU_PROP);
		assertTrue("equipment", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hOtherPackageEquip != null;
			}
		}));
		backToGame();

		// next to the boar's box: open it; the loot is offered item by item, the first taken, the second left
		keys(GameHarness.KEY_RIGHT, 6);
		GameHarness.press(GameHarness.KEY_DOWN);
		option(1);
		waitLog("unlock event 501");
		waitState(Macro.GAMESTATE_DIALOG);
		assertEquals(2, Param.getInstance().vEquipDialog.size());
		option(1);
		waitLog("select goods 5101 take 1");
		waitState(Macro.GAMESTATE_DIALOG);
		assertEquals("Hide Cap", ((model.PackageObject) Param.getInstance().vEquipDialog.elementAt(0)).strName);
		option(2);
		waitLog("select goods 5102 take 0");
		waitState(Macro.GAMESTATE_INGAME);
		assertTrue(Param.getInstance().vEquipDialog.isEmpty());

		// the area map: the current map viewed, then the world map and Red Arena
		openAreaMap();
		waitRows("Green Valley");
		option(1);
		waitLog("area map view 1");
		waitMenu(Macro.MENU_AREA_MAP_SEE);
		waitRows("Green Valley: fields and the village of Elder Mo");
		backToGame();
		goToArena();

		// a duel with the player there (a PK map)
		selectPlayer(202);
		option(5);
		waitLog("pk 202 type 1");

		// service → "Tắt thẻ": back on the born point
		keys(GameHarness.KEY_LEFT, 2);
		assertEquals(28, ORPMe.ME.bytTileX);
		openMenu(8, 0);
		waitLog("break away 3");
		assertTrue("born point", wait(new GameHarness.Check() {
			public boolean ok() {
				return ORPMe.ME.bytTileX == 30 && GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}));

		// settings → keys: the first function gets key 9, then the default keys come back
		openMenu(9, 0);
		waitMenu(Macro.MENU_SETTING_MOVE);
		waitRows("Danh sách băng đảng: -");
		option(1);
		waitState(Macro.GAMESTATE_DIALOG);
		GameHarness.press('9');
		waitLog("system keys 9,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,2,4,6,8");
		waitRows("Danh sách băng đảng: 9");
		option(2);
		waitState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_FIRE);
		waitLog("system keys -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,2,4,6,8");
		waitRows("Danh sách băng đảng: -");
		assertEquals("no bad request", -1, GameHarness.serverLog().indexOf("bad request"));
	}
}
