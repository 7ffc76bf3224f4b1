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
import model.ORPlayer;

/**
 * J6 as the player runs it, from the login: a trade with the player nearby (select, "Giao dịch",
 * add a bag item, gold, lock, confirm); a stall round (put an item on the own stall and open it,
 * buy from the other player's stall, close the own one); a points-mall purchase; a recharge whose
 * charge prompt and double check end unpaid at the billing stand-in.
 */
public class TradeTest {
	static boolean wait(GameHarness.Check check) throws Exception {
		return GameHarness.waitFor(check, 5000);
	}

	static void waitState(final byte state) throws Exception {
		assertTrue("state " + state, wait(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == state;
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

	/** From the game screen: main menu row, then a row of its sub-list. */
	static void openMenu(int row, int subRow) throws Exception {
		GameHarness.press(GameHarness.KEY_SOFT_LEFT);
		for (int i = 0; i < row; i++) {
			GameHarness.press(GameHarness.KEY_DOWN);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
		for (int i = 0; i < subRow; i++) {
			GameHarness.press(GameHarness.KEY_DOWN);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
	}

	/** OK on what is selected, then the popup option by its number. */
	static void option(int number) throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("options", wait(new GameHarness.Check() {
			public boolean ok() {
				byte s = GameControl.getInstance().getCurState();
				return s == Macro.GAMESTATE_HANDLE || s == Macro.GAMESTATE_HANDLE_DEAL;
			}
		}));
		GameHarness.press('0' + number);
	}

	/** Right soft key until the game screen shows. */
	static void backToGame() throws Exception {
		for (int i = 0; i < 4 && GameControl.getInstance().getCurState() != Macro.GAMESTATE_INGAME; i++) {
			GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		}
		waitState(Macro.GAMESTATE_INGAME);
	}

	/** The player nearby becomes the selected one (OK on the game screen). */
	static void selectPlayer() throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("player selected", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().oSelectRole instanceof ORPlayer && Param.getInstance().oSelectRole.intUserId == 201;
			}
		}));
	}

	static void waitLog(String text) throws Exception {
		assertTrue(text + "\n" + GameHarness.serverLog(), GameHarness.waitLog(text, 5000));
	}

	@Test
	public void tradeStallMallAndAnUnpaidCharge() throws Exception {
		logIn();
		selectPlayer();

		// trade: "Giao dịch" on the selected player; the stand-in player accepts at once
		option(1);
		waitLog("deal invite 201");
		assertTrue("trade window", wait(new GameHarness.Check() {
			public boolean ok() {
				return DialogUI.isDealShown() && Param.getInstance().hPackage != null && Param.getInstance().vDealDuiProp != null;
			}
		}));
		assertEquals(9001, Param.getInstance().intDealID);
		// # # to the bag, "Thêm mục" on its first item
		GameHarness.press('#');
		GameHarness.press('#');
		option(2);
		waitLog("deal add tab 0 item 5001 slot 0 count 1");
		assertEquals(1, Param.getInstance().vDealMyProp.size());
		// on the own offer: "Nhập tiền vàng", 2 gold (up once from 1), OK
		option(3);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_FIRE);
		waitLog("deal gold 2");
		// "Giao dịch bị khóa", the other player locks too; "Xác định giao dịch" ends the trade
		option(4);
		waitLog("deal lock 9001");
		assertTrue("the other player locked", wait(new GameHarness.Check() {
			public boolean ok() {
				return DialogUI.getInstance().dealIsPeerLock;
			}
		}));
		option(5);
		waitLog("deal confirm 9001");
		waitState(Macro.GAMESTATE_INGAME);
		assertNull(Param.getInstance().vDealMyProp);
		assertNull(Param.getInstance().vDealDuiProp);

		// stall: role menu, "Gian hàng"; # to the bag, "Kệ hàng" for 1 gold, "Mở cửa hàng"
		openMenu(0, 2);
		waitLog("stall goods 0");
		assertTrue("bag", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SHOP_LIST) && Param.getInstance().hPackage != null;
			}
		}));
		GameHarness.press('#');
		option(2);
		waitState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertEquals(1, MenuUI.getInstance().bytAddShopNumber);
		option(4);
		waitLog("stall open \"Arlen\" [0]");
		assertTrue("own stall open", wait(new GameHarness.Check() {
			public boolean ok() {
				return ORPMe.ME.blnStall && Param.getInstance().hShopPackage != null;
			}
		}));
		backToGame();

		// the other player's stall: "Mở cửa hàng" on the selected player, "Mua hàng" on its first slot
		option(2);
		waitLog("stall view 201");
		assertTrue("other stall", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SHOP_OTHER_LIST) && Param.getInstance().hShopPackage != null
						&& "Borin's wares".equals(MenuUI.getInstance().strOneTitlestr);
			}
		}));
		assertEquals(2, Param.getInstance().hShopPackage.size());
		option(1);
		waitLog("stall buy 201 slot 0 count 1");
		assertTrue("bought slot gone", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hShopPackage.size() == 1;
			}
		}));
		backToGame();

		// own stall again: "Đóng cửa hàng", yes
		openMenu(0, 2);
		assertTrue("own stall listed", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hShopPackage != null && Param.getInstance().hShopPackage.size() == 1
						&& Param.getInstance().hPackage != null;
			}
		}));
		option(5);
		waitState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_FIRE);
		waitLog("stall close");
		assertTrue("own stall closed", wait(new GameHarness.Check() {
			public boolean ok() {
				return !ORPMe.ME.blnStall;
			}
		}));
		backToGame();

		// points mall: "Mall", "Cửa hàng điểm", "Mua một đĩa đơn" on the 30-point item
		openMenu(4, 0);
		waitLog("mall list 1");
		assertTrue("mall", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hMallPackage != null && Macro.FEE_POINT == 100;
			}
		}));
		option(1);
		waitLog("mall buy 9101 count 1");
		assertTrue("points spent", wait(new GameHarness.Check() {
			public boolean ok() {
				return Macro.FEE_POINT == 70;
			}
		}));
		backToGame();

		// recharge: "Mall", the recharge list, own card; the first channel, card and password;
		// the charge and its double check are accepted, the billing stand-in answers unpaid
		openMenu(4, 1);
		GameHarness.press(GameHarness.KEY_FIRE);
		waitLog("request 15126");
		assertTrue("channels", wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SHOP_RECHARGE_CHANNEL) && !MenuUI.getInstance().ifVectorNull();
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "1234", "9876" });
		waitLog("recharge channel 0 card 1234");
		waitState(Macro.GAMESTATE_DIALOG);
		assertEquals(77, Param.Fee_Serial_Id);
		GameHarness.press(GameHarness.KEY_FIRE);
		waitLog("fee accept 77");
		waitState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_FIRE);
		waitLog("fee double check 77");
		assertTrue("unpaid", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.Fee_Serial_Id == -1;
			}
		}));
		assertFalse(Param.Fee_Dialog_Accept);
		assertEquals(70, Macro.FEE_POINT);
	}
}
