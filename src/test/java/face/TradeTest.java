package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.ORPMe;

/**
 * J6 as the player runs it, from the login: a trade with the player nearby (select, "Giao dịch",
 * add a bag item, gold, lock, confirm; a second one cancelled); a stall round (put an item on the
 * own stall and open it, buy from the other player's stall, close the own one); a points-mall
 * purchase; a recharge, own and for another player, whose charge prompt and double check end
 * unpaid at the billing stand-in; the paid divorce, unpaid too.
 */
public class TradeTest {
	/** OK on what is selected, then the popup option (of a list or of the trade window) by its number. */
	static void option(int number) throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("options", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				byte s = GameControl.getInstance().getCurState();
				return s == Macro.GAMESTATE_HANDLE || s == Macro.GAMESTATE_HANDLE_DEAL;
			}
		}));
		GameHarness.press('0' + number);
	}

	@Test
	public void tradeStallMallAndAnUnpaidCharge() throws Exception {
		GameHarness.logInNearPlayers();
		GameHarness.selectPlayer(201);

		// trade: "Giao dịch" on the selected player; the stand-in player accepts at once
		option(1);
		GameHarness.expectLog("deal invite 201");
		assertTrue("trade window", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return DialogUI.isDealShown() && Param.getInstance().hPackage != null && Param.getInstance().vDealDuiProp != null;
			}
		}));
		assertEquals(9001, Param.getInstance().intDealID);
		// # # to the bag, "Thêm mục" on its first item
		GameHarness.press('#');
		GameHarness.press('#');
		option(2);
		GameHarness.expectLog("deal add tab 0 item 5001 slot 0 count 1");
		assertEquals(1, Param.getInstance().vDealMyProp.size());
		// on the own offer: "Nhập tiền vàng", 2 gold (up once from 1), OK
		option(3);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("deal gold 2");
		assertEquals("Borin", title());
		// "Giao dịch bị khóa", the other player locks too; "Xác định giao dịch" ends the trade
		option(4);
		GameHarness.expectLog("deal lock 9001");
		assertTrue("the other player locked", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return DialogUI.getInstance().dealIsPeerLock;
			}
		}));
		option(5);
		GameHarness.expectLog("deal confirm 9001");
		GameHarness.expectState(Macro.GAMESTATE_INGAME);
		assertNull(Param.getInstance().vDealMyProp);
		assertNull(Param.getInstance().vDealDuiProp);
		// a second trade is left by the right soft key: the cancel, and the server ends it
		option(1);
		assertTrue("trade window", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return DialogUI.isDealShown() && Param.getInstance().vDealDuiProp != null;
			}
		}));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.expectLog("deal cancel 9001");
		GameHarness.expectState(Macro.GAMESTATE_INGAME);
		assertNull(Param.getInstance().vDealDuiProp);
		assertFalse(GameHarness.netWaitShown());

		// stall: role menu, "Gian hàng"; # to the bag, "Kệ hàng" for 1 gold, "Mở cửa hàng"
		GameHarness.openMenu(0, 2);
		GameHarness.expectLog("stall goods 0");
		assertTrue("bag", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SHOP_LIST) && Param.getInstance().hPackage != null;
			}
		}));
		GameHarness.press('#');
		option(2);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertEquals(1, MenuUI.getInstance().bytAddShopNumber);
		option(4);
		GameHarness.expectLog("stall open \"Arlen\" [0]");
		assertTrue("own stall open", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return ORPMe.ME.blnStall && Param.getInstance().hShopPackage != null;
			}
		}));
		GameHarness.backToGame();

		// the other player's stall: "Mở cửa hàng" on the selected player, "Mua hàng" on its first slot
		option(2);
		GameHarness.expectLog("stall view 201");
		assertTrue("other stall", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SHOP_OTHER_LIST) && Param.getInstance().hShopPackage != null
						&& "Borin's wares".equals(MenuUI.getInstance().strOneTitlestr);
			}
		}));
		assertEquals(2, Param.getInstance().hShopPackage.size());
		option(1);
		GameHarness.expectLog("stall buy 201 slot 0 count 1");
		assertTrue("bought slot gone", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hShopPackage.size() == 1;
			}
		}));
		GameHarness.backToGame();

		// own stall again: "Đóng cửa hàng", yes
		GameHarness.openMenu(0, 2);
		assertTrue("own stall listed", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hShopPackage != null && Param.getInstance().hShopPackage.size() == 1
						&& Param.getInstance().hPackage != null;
			}
		}));
		option(5);
		GameHarness.confirm();
		GameHarness.expectLog("stall close");
		assertTrue("own stall closed", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return !ORPMe.ME.blnStall;
			}
		}));
		GameHarness.backToGame();

		// points mall: "Mall", "Cửa hàng điểm", "Mua một đĩa đơn" on the 30-point item
		GameHarness.openMenu(4, 0);
		GameHarness.expectLog("mall list 1");
		assertTrue("mall", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hMallPackage != null && Macro.FEE_POINT == 100;
			}
		}));
		option(1);
		GameHarness.expectLog("mall buy 9101 count 1");
		assertTrue("points spent", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Macro.FEE_POINT == 70;
			}
		}));
		GameHarness.backToGame();

		// "Mall", "Các dịch vụ khác": the other services listed; a row has no options
		GameHarness.openMenu(4, 2);
		GameHarness.expectMenu(Macro.MENU_SHOP_OTHER_SERVE);
		GameHarness.expectRows(common.Pram.STRING_SHOP_OTHER);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectMenu(Macro.MENU_SHOP_OTHER_SERVE);
		GameHarness.backToGame();

		// recharge: "Mall", the recharge list, own card; the first channel, card and password;
		// the charge and its double check are accepted, the billing stand-in answers unpaid
		GameHarness.openMenu(4, 1);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("request 15126");
		assertTrue("channels", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SHOP_RECHARGE_CHANNEL) && !MenuUI.getInstance().ifVectorNull();
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "1234", "9876" });
		GameHarness.expectLog("recharge channel 0 card 1234");
		chargeUnpaid(1);
		assertEquals(70, Macro.FEE_POINT);
		GameHarness.backToGame();

		// recharge for another player (row 1): the form asks for the name first, sent before the card
		GameHarness.openMenu(4, 1, 1);
		assertTrue("channels", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SHOP_RECHARGE_CHANNEL) && !MenuUI.getInstance().ifVectorNull();
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "Borin", "5555", "9876" });
		GameHarness.expectLog("recharge for Borin");
		GameHarness.expectLog("recharge channel 0 card 5555");
		chargeUnpaid(2);
		GameHarness.backToGame();

		// the paid divorce: social, partner, "Buộc ly hôn" (second from the end); the prompt the
		// server sends, yes, and the billing stand-in's unpaid answer is shown
		GameHarness.openMenu(3, 6);
		GameHarness.expectLog("partner ask 1");
		assertTrue("partner", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().partner != null && !MenuUI.getInstance().ifVectorNull();
			}
		}));
		GameHarness.optionFromEnd(2);
		GameHarness.expectLog("partner ask 3");
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("paid divorce 1 1");
		assertTrue(GameHarness.told("The payment did not go through"));
		assertFalse(GameHarness.netWaitShown());
	}

	/** Yes at the charge prompt and at its double check; the billing stand-in's unpaid answer (the n-th) ends it. */
	private static void chargeUnpaid(int n) throws Exception {
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		assertEquals(77, Param.Fee_Serial_Id);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("fee accept 77");
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("unpaid", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameHarness.logCount("fee double check 77") == n && Param.Fee_Serial_Id == -1;
			}
		}));
		assertFalse(Param.Fee_Dialog_Accept);
	}

	/** The title of the dialog shown (the trade window's). */
	private static String title() throws Exception {
		java.lang.reflect.Field f = DialogUI.class.getDeclaredField("strDialog");
		f.setAccessible(true);
		return (String) f.get(DialogUI.getInstance());
	}
}
