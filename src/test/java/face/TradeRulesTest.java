package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import base.Macro;
import base.Param;
import game.GameHarness;
import model.ORPMe;

/**
 * J6 rules, each from the game screen: a trade offer holds at most 6 items and is confirmed only
 * once both sides locked; the own stall opens only with goods, its slots not yet on the server are
 * taken back here, those on it by request; the points mall buys only what the points cover; a
 * declined charge is cancelled at its step (3847, 3848).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TradeRulesTest {
	@BeforeClass
	public static void logIn() throws Exception {
		GameHarness.logInNearPlayers();
	}

	@Test
	public void a_tradeOfferHoldsSixItemsAndNeedsBothLocks() throws Exception {
		GameHarness.selectPlayer(201);
		TradeTest.option(1);
		assertTrue("trade window", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return DialogUI.isDealShown() && Param.getInstance().hPackage != null;
			}
		}));
		for (int i = 0; i < 7; i++) {
			if (DialogUI.getInstance().dealState != 4) {
				GameHarness.press('#');
				GameHarness.press('#');
			}
			TradeTest.option(2);
		}
		assertTrue(GameHarness.told("Không còn mục nào để thêm"));
		assertEquals(6, Param.getInstance().vDealMyProp.size());
		GameHarness.expectLog("deal add tab 0 item 5001 slot 0 count 1");
		assertEquals(6, GameHarness.logCount("deal add tab"));
		// on the own offer: "Thu hồi hàng hóa" takes the first item back
		GameHarness.press('#');
		TradeTest.option(2);
		GameHarness.expectLog("deal withdraw deal 9001 slot 0 item 5001");
		assertEquals(5, Param.getInstance().vDealMyProp.size());
		// the empty cell offers gold, lock and confirm; confirming before the lock is refused
		TradeTest.option(3);
		assertTrue(GameHarness.told("Vui lòng khóa giao dịch trước"));
		assertEquals(0, GameHarness.logCount("deal confirm"));
		TradeTest.option(2);
		GameHarness.expectLog("deal lock 9001");
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return DialogUI.getInstance().dealIsPeerLock;
			}
		}));
		TradeTest.option(3);
		GameHarness.expectLog("deal confirm 9001");
		GameHarness.expectState(Macro.GAMESTATE_INGAME);
	}

	@Test
	public void b_ownStallOpensOnlyWithGoods() throws Exception {
		GameHarness.openMenu(0, 2);
		assertTrue("stall and bag", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SHOP_LIST) && Param.getInstance().hPackage != null;
			}
		}));
		// the empty stall: "Mở cửa hàng" and "Đóng cửa hàng" only tell why not
		TradeTest.option(1);
		assertTrue(GameHarness.told("Không có mục nào trong gian hàng của bạn."));
		TradeTest.option(2);
		assertTrue(GameHarness.told("Cửa hàng của bạn không mở"));
		// an item put on the stall and taken back stays on this side: no request
		GameHarness.press('#');
		TradeTest.option(2);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertEquals(1, MenuUI.getInstance().bytAddShopNumber);
		TradeTest.option(3);
		assertEquals(0, MenuUI.getInstance().bytAddShopNumber);
		assertEquals(null, Param.getInstance().hShopPackage);
		assertEquals(0, GameHarness.logCount("stall open") + GameHarness.logCount("stall take back"));
		// renamed ("Thay đổi tên cửa hàng") the stall opens under the new name once it has goods
		TradeTest.option(3);
		GameHarness.submitForm(new String[] { "Arlen's armour" });
		assertEquals("Arlen's armour", ORPMe.ME.strStallInfo);
		GameHarness.press('#');
		TradeTest.option(2);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_FIRE);
		TradeTest.option(4);
		GameHarness.expectLog("stall open \"Arlen's armour\" [0]");
		// a slot on the server: its new price ("Thay đổi giá") and its taking back go as requests
		assertTrue("listed", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hShopPackage != null && !((model.PackageObject) Param.getInstance().hShopPackage.get(new Integer(0))).blnUse;
			}
		}));
		TradeTest.option(2);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("stall price 0 2");
		TradeTest.option(3);
		GameHarness.expectLog("stall take back 0");
		assertTrue("taken back", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hShopPackage == null && MenuUI.getInstance().bytAddShopNumber == 0;
			}
		}));
		GameHarness.backToGame();
	}

	@Test
	public void c_mallBuysWhatThePointsCover() throws Exception {
		GameHarness.openMenu(4, 0);
		assertTrue("mall", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hMallPackage != null && Macro.FEE_POINT == 100;
			}
		}));
		// the 500-point item: "Mua một đĩa đơn" is refused
		GameHarness.press(GameHarness.KEY_RIGHT);
		TradeTest.option(1);
		assertTrue(GameHarness.told("Thiếu điểm"));
		// the 30-point item, "Mua nhiều": 4 cost 120 and are refused, 3 cost 90 and are bought
		GameHarness.press(GameHarness.KEY_LEFT);
		TradeTest.option(2);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		for (int i = 0; i < 4; i++) {
			GameHarness.press(GameHarness.KEY_UP);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectState(Macro.GAMESTATE_MENU);
		assertEquals(0, GameHarness.logCount("mall buy"));
		TradeTest.option(2);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		for (int i = 0; i < 3; i++) {
			GameHarness.press(GameHarness.KEY_UP);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("mall buy 9101 count 3");
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Macro.FEE_POINT == 10;
			}
		}));
		assertEquals(1, GameHarness.logCount("mall buy"));
		GameHarness.backToGame();
	}

	/** The recharge of the first channel, up to the charge prompt. */
	static void recharge(String card) throws Exception {
		GameHarness.openMenu(4, 1);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("channels", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SHOP_RECHARGE_CHANNEL) && !MenuUI.getInstance().ifVectorNull();
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { card, "0000" });
		GameHarness.expectLog("recharge channel 0 card " + card);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
	}

	@Test
	public void d_declinedChargesAreCancelledAtTheirStep() throws Exception {
		// no at the charge: the cancel of the charge (3847)
		recharge("1111");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.expectLog("request 3847");
		assertEquals(-1, Param.Fee_Serial_Id);
		assertEquals(0, GameHarness.logCount("request 3848"));
		GameHarness.backToGame();
		// yes, then no at the double check: its cancel (3848)
		recharge("2222");
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("fee accept 77");
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.expectLog("request 3848");
		assertEquals(-1, Param.Fee_Serial_Id);
		assertFalse(Param.Fee_Dialog_Accept);
		assertEquals(0, GameHarness.logCount("fee double check"));
		GameHarness.backToGame();
	}
}
