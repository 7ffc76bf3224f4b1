package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.Map;
import model.ORPMe;

/**
 * J11 as the player runs it, from the login: the actions on the player nearby (private chat,
 * friend, team, mentor, gang, view equipment); a monster box opened and its loot taken and left;
 * the area map (view, world map, NPC finder, going to another map); a duel on that PK map; the
 * break-away of the service menu; a key changed, a list, a move and a shortcut key used on the
 * map, and the default keys restored.
 */
public class SelectedPlayerMapTest {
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
		assertTrue(text + " in " + rows(), GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return rows().indexOf(text) >= 0;
			}
		}));
	}

	/** Main menu → map → "Bản đồ": the area map, on the current map. */
	static void openAreaMap() throws Exception {
		GameHarness.openMenu(5, 0);
		GameHarness.expectMenu(Macro.GAME_MAP);
	}

	/** From the game screen to Red Arena: the world map, its third place searched for NPCs, then entered. */
	static void goToArena() throws Exception {
		openAreaMap();
		GameHarness.option(4);
		waitRows("Red Arena");
		GameHarness.press(GameHarness.KEY_DOWN, 2);
		GameHarness.option(3);
		GameHarness.expectLog("area map npcs 3");
		GameHarness.expectMenu(Macro.MENU_AREA_MAP_NPC_LIST);
		waitRows("Arena keeper");
		// back to the map list, the area map again; the world map is held, so it is not asked again
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectMenu(Macro.GAME_MAP);
		GameHarness.option(4);
		waitRows("Red Arena");
		assertEquals(1, GameHarness.logCount("area map world"));
		GameHarness.press(GameHarness.KEY_DOWN, 2);
		GameHarness.option(2);
		GameHarness.expectLog("area map enter 3");
		assertTrue("on Red Arena", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return "Red Arena".equals(Map.getInstance().strName) && Param.getInstance().htRolePlayer.get(new Integer(202)) != null
						&& ORPMe.ME.bytTileX == 30;
			}
		}));
		GameHarness.backToGame();
	}

	@Test
	public void playerActionsLootAreaMapDuelAndKeys() throws Exception {
		GameHarness.logInNearPlayers();
		GameHarness.selectPlayer(201);

		// the player nearby: private chat, friend, team invite, mentor both ways, gang invite, equipment
		GameHarness.option(4);
		GameHarness.submitForm(new String[] { "hello" });
		GameHarness.expectLog("chat 0 Borin: hello");
		GameHarness.option(6);
		GameHarness.expectLog("fellow 2 1 Borin");
		GameHarness.option(7);
		GameHarness.expectLog("team invite Borin");
		assertTrue("team", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vTeam != null;
			}
		}));
		GameHarness.option(8);
		GameHarness.expectLog("shitu 2 role 201");
		GameHarness.option(9);
		GameHarness.expectLog("shitu 1 role 201");
		// the tenth option: up from the first wraps to it
		GameHarness.optionFromEnd(1);
		GameHarness.expectLog("consortia add Borin");
		GameHarness.option(3);
		GameHarness.expectLog("role equip 201");
		GameHarness.expectMenu(Macro.MENU_PROP);
		assertTrue("equipment", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hOtherPackageEquip != null;
			}
		}));
		GameHarness.backToGame();

		// next to the boar's box: open it; the loot is offered item by item, the first taken (into the bag), the second left
		GameHarness.press(GameHarness.KEY_RIGHT, 6);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.option(1);
		GameHarness.expectLog("unlock event 501");
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		assertEquals(2, Param.getInstance().vEquipDialog.size());
		GameHarness.option(1);
		GameHarness.expectLog("select goods 5101 take 1");
		assertTrue("taken into the bag", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() throws Exception {
				return "Tusk Dagger".equals(BagTest.name(Param.getInstance().hPackage, 5)) && !GameHarness.netWaitShown();
			}
		}));
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		assertEquals("Hide Cap", ((model.PackageObject) Param.getInstance().vEquipDialog.elementAt(0)).strName);
		GameHarness.option(2);
		GameHarness.expectLog("select goods 5102 take 0");
		GameHarness.expectState(Macro.GAMESTATE_INGAME);
		assertTrue(Param.getInstance().vEquipDialog.isEmpty());

		// the area map: the current map viewed, then the world map and Red Arena
		openAreaMap();
		waitRows("Green Valley");
		GameHarness.option(1);
		GameHarness.expectLog("area map view 1");
		GameHarness.expectMenu(Macro.MENU_AREA_MAP_SEE);
		// its text in rows that fit the screen
		waitRows("Green Valley: fields and the villag|e of Elder Mo|");
		GameHarness.backToGame();
		goToArena();

		// a duel with the player there (a PK map)
		GameHarness.selectPlayer(202);
		GameHarness.option(5);
		GameHarness.expectLog("pk 202 type 1");

		// service → "Tắt thẻ": back on the born point
		GameHarness.press(GameHarness.KEY_LEFT, 2);
		assertEquals(28, ORPMe.ME.bytTileX);
		GameHarness.openMenu(8, 0);
		GameHarness.expectLog("break away 3");
		assertTrue("born point", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return ORPMe.ME.bytTileX == 30 && GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}));

		// settings → keys: the first function gets key 9, then the default keys come back
		GameHarness.openMenu(9, 0);
		GameHarness.expectMenu(Macro.MENU_SETTING_MOVE);
		waitRows("Danh sách băng đảng: -");
		GameHarness.option(1);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press('9');
		GameHarness.expectLog("system keys 9,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,2,4,6,8");
		waitRows("Danh sách băng đảng: 9");
		// on the map: 9 opens the gang list with its request, 2 (a default key) steps up, and 1
		// uses the skill on shortcut key 1
		GameHarness.backToGame();
		GameHarness.press('9');
		GameHarness.expectMenu(Macro.MENU_ROLELIST_CONSORTIA);
		GameHarness.expectLog("consortia 1 1 0");
		GameHarness.backToGame();
		int y = ORPMe.ME.bytTileY;
		GameHarness.press('2');
		assertEquals(y - 1, ORPMe.ME.bytTileY);
		GameHarness.press('1');
		GameHarness.expectLog("use skill 1001");
		GameHarness.openMenu(9, 0);
		GameHarness.option(2);
		GameHarness.confirm();
		GameHarness.expectLog("system keys -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,2,4,6,8");
		waitRows("Danh sách băng đảng: -");

		// service → "Đặt câu hỏi": the question goes to the GM; "Dịch vụ khách hàng": its text
		// (hidden, so no rows), not the gang list loaded last
		GameHarness.backToGame();
		GameHarness.openMenu(8, 1);
		GameHarness.submitForm(new String[] { "stuck in a wall" });
		GameHarness.expectLog("gm help 0 stuck in a wall");
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectMenu(Macro.MENU_SERVE_INFO);
		GameHarness.expectRows(new String[0]);
		assertEquals("no bad request", -1, GameHarness.serverLog().indexOf("bad request"));
	}
}
