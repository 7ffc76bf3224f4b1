package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import base.Macro;
import game.GameHarness;
import model.Map;
import model.ORPMe;

/**
 * J11 rules, each from the game screen: a duel is refused on a map whose PK mode is neither 1
 * nor 3, and out of the range (6 tiles) on a PK map, and sent at the edge of the range; the area
 * map refuses to enter the current map. Refusals send nothing.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SelectedPlayerMapRulesTest {
	@BeforeClass
	public static void logIn() throws Exception {
		GameHarness.logInNearPlayers();
	}

	@Test
	public void a_duelIsRefusedOnANoPkMap() throws Exception {
		assertEquals(0, Map.getInstance().bytPk);
		GameHarness.selectPlayer(201);
		GameHarness.option(5);
		assertTrue(GameHarness.told("Bản đồ không thể đấu"));
		assertEquals(0, GameHarness.logCount("request 24833"));
	}

	@Test
	public void b_enteringTheCurrentMapIsRefused() throws Exception {
		SelectedPlayerMapTest.openAreaMap();
		SelectedPlayerMapTest.waitRows("Green Valley");
		GameHarness.option(2);
		assertTrue(GameHarness.told("Đã có trong cảnh hiện tại"));
		assertEquals(0, GameHarness.logCount("request 10784"));
		GameHarness.backToGame();
	}

	@Test
	public void c_duelNeedsThePlayerInRangeOnAPkMap() throws Exception {
		SelectedPlayerMapTest.goToArena();
		assertEquals(3, Map.getInstance().bytPk);
		GameHarness.selectPlayer(202);
		// 7 tiles from Kara (x 31): refused
		GameHarness.press(GameHarness.KEY_LEFT, 6);
		assertEquals(24, ORPMe.ME.bytTileX);
		GameHarness.option(5);
		assertTrue(GameHarness.told("Khoảng cách quá xa"));
		assertEquals(0, GameHarness.logCount("request 24833"));
		// 6 tiles: the duel invitation goes out
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.option(5);
		GameHarness.expectLog("pk 202 type 1");
		assertTrue(GameHarness.told("Đã ban hànhDlLời mời"));
		assertEquals(1, GameHarness.logCount("request 24833"));
		assertEquals(Macro.GAMESTATE_INGAME, base.GameControl.getInstance().getCurState());
	}
}
