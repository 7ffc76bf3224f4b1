package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import base.Macro;
import base.Param;
import game.GameHarness;

/**
 * J5 rules, as the role "Sella" (level 27) whose equipment bag is full: the equip checks (seal,
 * level, class) and the unload bag-full check give their message and send nothing; the bag
 * upgrade price; a goods update that empties the last slot leaves no bag; the hole prices and a
 * hole punched, the first hole of an item without holes; a gem inlaid and removed.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BagRulesTest {
	@BeforeClass
	public static void logIn() throws Exception {
		GameHarness.logIn("mage", "staff");
	}

	/** The text of the dialog shown (DialogUI.strDialog), once it shows. */
	static String dialogText() throws Exception {
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		Field f = DialogUI.class.getDeclaredField("strDialog");
		f.setAccessible(true);
		return (String) f.get(DialogUI.getInstance());
	}

	private static void openEquipmentPage() throws Exception {
		GameHarness.backToGame();
		GameHarness.openMenu(0, 1);
		GameHarness.expectLog("equip list");
		BagTest.waitBag(3, "Silk Thread");
	}

	@Test
	public void a_equipChecksRefuseAndSendNothing() throws Exception {
		openEquipmentPage();
		GameHarness.option(2); // Silk Hood, level 30
		GameHarness.expectMessage("Trình độ của bạn chưa đủ");
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.option(2); // Moon Ring, sealed
		GameHarness.expectMessage("Không thể trang bị vật phẩm đóng dấu");
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.option(2); // Silk Thread: neither armour nor weapon
		GameHarness.expectMessage("Chưa được trang bị");
		assertEquals(-1, GameHarness.serverLog().indexOf("equip equip"));
	}

	@Test
	public void b_unloadIntoTheFullBagIsRefused() throws Exception {
		openEquipmentPage();
		GameHarness.press('#'); // the equipped items
		GameHarness.press(GameHarness.KEY_DOWN); // slot 1, the staff
		GameHarness.option(2);
		GameHarness.expectMessage("Ba lô của bạn đã đầy");
		assertEquals(-1, GameHarness.serverLog().indexOf("equip unload"));
		assertEquals("Oak Staff", BagTest.name(Param.getInstance().hPackageEquip, 1));
	}

	@Test
	public void c_upgradePriceGrowsWithTheBag() throws Exception {
		GameHarness.backToGame();
		GameHarness.openMenu(2); // consumables, 32 slots
		GameHarness.expectLog("goods 36 list");
		BagTest.waitBag(0, "Blue Potion");
		GameHarness.option(7);
		// ((32 - 16) / 8 + 1)^2 * 200
		assertEquals("Nâng cấp sẽ có chi phí1800Điểm, tăng 8", dialogText());
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT); // no
		assertEquals(-1, GameHarness.serverLog().indexOf("bag upgrade"));
	}

	/** Waits until hole n of the wand (bag slot 1) holds the value and the net wait is over. */
	private static void waitHole(final int n, final int value) throws Exception {
		assertTrue("hole " + n + " " + value, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() throws Exception {
				byte[] holes = BagTest.item(Param.getInstance().hPackage, 1).holeDate;
				return holes[n] == value && !GameHarness.netWaitShown();
			}
		}));
	}

	/**
	 * "Đục lỗ" asks the hole prices first (RECV_INTENSITY); with them it asks for the next hole
	 * and, confirmed, sends it: the wand with two holes shows three.
	 */
	@Test
	public void e_holeConfirmedPunchesTheNextHole() throws Exception {
		openEquipmentPage();
		GameHarness.press(GameHarness.KEY_RIGHT); // Rune Wand, two holes
		GameHarness.option(7);
		GameHarness.expectLog("hole price asked");
		assertTrue("hole prices", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() throws Exception {
				return Param.ASKING_ONCE && !GameHarness.netWaitShown();
			}
		}));
		GameHarness.option(7);
		String text = dialogText();
		assertTrue(text, text.startsWith("Hiện tại có thể đục lỗ thứ 3, tiêu tốn 1 đá đục lỗ và 900 sò"));
		GameHarness.confirm();
		GameHarness.expectLog("strengthen slot 1 mode 3");
		waitHole(2, 1);
	}

	/** An item without holes (the hood) is offered its first hole at the first price (the prices came in e_). */
	@Test
	public void g_firstHoleOfAnItemWithoutHoles() throws Exception {
		openEquipmentPage();
		GameHarness.option(7);
		String text = dialogText();
		assertTrue(text, text.startsWith("Hiện tại có thể đục lỗ thứ 1, tiêu tốn 1 đá đục lỗ và 100 sò"));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
	}

	/** "Khảm đá" lists the bag's gems: the ruby goes into the wand's empty hole; "Tháo đá" takes it out again. */
	@Test
	public void f_gemInlaidAndRemoved() throws Exception {
		openEquipmentPage();
		GameHarness.press(GameHarness.KEY_RIGHT); // Rune Wand, its second hole empty
		GameHarness.option(8);
		GameHarness.expectMenu(Macro.MENU_INLAY);
		assertEquals("Silk Thread", MenuUI.getInstance().rowText(0));
		assertEquals("Ruby", MenuUI.getInstance().rowText(1));
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("inlay gem 7005 slot 4");
		waitHole(1, 5);
		BagTest.waitBag(4, null);
		GameHarness.option(9);
		GameHarness.expectMenu(Macro.MENU_INLAY);
		assertEquals("Lỗ 2", MenuUI.getInstance().rowText(1));
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("remove gem hole 1");
		waitHole(1, 1);
		BagTest.waitBag(4, "Ruby");
	}

	@Test
	public void d_usingTheLastItemLeavesNoBag() throws Exception {
		GameHarness.backToGame();
		GameHarness.openMenu(2);
		GameHarness.press('#');
		GameHarness.press('#'); // task items
		GameHarness.expectMenu(Macro.MENU_PROP_TASKPROP);
		BagTest.waitBag(2, "Old Map");
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.option(3); // use
		GameHarness.expectLog("goods 38 use slot 2 item 7301");
		assertTrue("no bag", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().hPackage == null;
			}
		}));
	}
}
