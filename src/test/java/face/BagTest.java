package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.PackageObject;

/**
 * J5: from the login, the package tabs (consumables, materials, task items, special items) and the
 * equipment page through the main menu; each option of the bag popup (number keys) and its
 * confirmation reaches the stand-in server, and its answer changes the bag shown. Last, another
 * player's equipment, viewed.
 */
public class BagTest {
	static boolean wait(GameHarness.Check check) throws Exception {
		return GameHarness.waitFor(check, 5000);
	}

	static void logIn(String account, String password) throws Exception {
		GameHarness.startMidlet(GameHarness.startServer());
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { account, password });
		assertTrue("in game", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}, 10000));
	}

	/** From the game screen: the main menu, down to a row, OK; then down to a row of its sub-list and OK (subRow >= 0). */
	static void openMenu(int row, int subRow) throws Exception {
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
		for (int i = 0; i < subRow; i++) {
			GameHarness.press(GameHarness.KEY_DOWN);
		}
		if (subRow >= 0) {
			GameHarness.press(GameHarness.KEY_FIRE);
		}
	}

	/** OK on the selected cell, then the popup option by its number. */
	static void option(int number) throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("options", wait(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_HANDLE;
			}
		}));
		GameHarness.press('0' + number);
	}

	/** Yes on the confirmation dialog. */
	static void confirm() throws Exception {
		assertTrue("confirmation", wait(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_DIALOG;
			}
		}));
		GameHarness.press(GameHarness.KEY_FIRE);
	}

	static PackageObject item(Hashtable table, int slot) {
		return table == null ? null : (PackageObject) table.get(new Integer(slot));
	}

	static String name(Hashtable table, int slot) {
		PackageObject o = item(table, slot);
		return o == null ? null : o.strName;
	}

	static void waitLog(String text) throws Exception {
		assertTrue(text, GameHarness.waitLog(text, 5000));
	}

	/** Waits until the bag shows this item (null: nothing) in the slot. */
	static void waitBag(final int slot, final String itemName) throws Exception {
		assertTrue("bag slot " + slot + " " + itemName, wait(new GameHarness.Check() {
			public boolean ok() {
				String n = name(Param.getInstance().hPackage, slot);
				return itemName == null ? n == null : itemName.equals(n);
			}
		}));
	}

	static void waitEquipped(final int slot, final String itemName) throws Exception {
		assertTrue("equipped slot " + slot + " " + itemName, wait(new GameHarness.Check() {
			public boolean ok() {
				String n = name(Param.getInstance().hPackageEquip, slot);
				return itemName == null ? n == null : itemName.equals(n);
			}
		}));
	}

	static void waitState(final int state) throws Exception {
		assertTrue("state " + state, wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(state) && GameControl.getInstance().getCurState() == Macro.GAMESTATE_MENU;
			}
		}));
	}

	@Test
	public void packageTabsAndEquipmentPage() throws Exception {
		logIn("hero", "secret");

		// package: consumables (36)
		openMenu(2, -1);
		waitLog("goods 36 list");
		waitBag(0, "Red Potion");
		option(1); // view
		assertTrue("detail", wait(new GameHarness.Check() {
			public boolean ok() {
				return FullInfo.getInstance() != null;
			}
		}));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		option(3); // use
		waitLog("goods 36 use slot 0 item 6001");
		assertTrue("one potion used", wait(new GameHarness.Check() {
			public boolean ok() {
				return item(Param.getInstance().hPackage, 0).shtPOnum == 4;
			}
		}));
		option(4); // shortcut key: key 1
		GameHarness.press('1');
		waitLog("request 1043");
		option(5); // link to chat: the chat input holds the item's link, and goes out as chat
		assertTrue("chat input with the link", wait(new GameHarness.Check() {
			public boolean ok() {
				return GameHarness.current() instanceof Form
						&& "[Red Potion]".equals(((TextField) ((Form) GameHarness.current()).get(0)).getString());
			}
		}));
		GameHarness.submitForm(new String[] { "[Red Potion]" });
		waitLog("request 7681");
		assertTrue("back to the bag", wait(new GameHarness.Check() {
			public boolean ok() {
				return !(GameHarness.current() instanceof Form);
			}
		}));
		GameHarness.press(GameHarness.KEY_RIGHT);
		option(6); // drop, confirmed
		confirm();
		waitLog("goods 36 drop slot 1 item 6002");
		waitBag(1, null);
		GameHarness.press(GameHarness.KEY_LEFT);
		option(2); // tidy: the elixir moves up from slot 3
		waitLog("goods 36 tidy");
		waitBag(1, "Elixir");
		option(7); // bag upgrade, confirmed
		confirm();
		waitLog("bag upgrade 36 steps 1");
		assertTrue("24 slots", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().packageBoxMaxNum == 24;
			}
		}));

		// materials (37): tidy, drop
		GameHarness.press('#');
		waitState(Macro.MENU_PROP_STUFF);
		waitLog("goods 37 list");
		waitBag(2, "Wolf Pelt");
		option(2);
		waitLog("goods 37 tidy");
		waitBag(1, "Wolf Pelt");
		option(4);
		confirm();
		waitLog("goods 37 drop slot 0 item 6101");
		waitBag(0, null);

		// task items (38): use
		GameHarness.press('#');
		waitState(Macro.MENU_PROP_TASKPROP);
		waitBag(0, "Sealed Letter");
		option(3);
		waitLog("goods 38 use slot 0 item 6201");
		waitBag(0, null);

		// special items (39): use, drop
		GameHarness.press('#');
		waitState(Macro.MENU_PROP_PECULIAR);
		waitBag(0, "Pet Food");
		option(3);
		waitLog("goods 39 use slot 0 item 6301");
		assertTrue("pet food used", wait(new GameHarness.Check() {
			public boolean ok() {
				return item(Param.getInstance().hPackage, 0).shtPOnum == 3;
			}
		}));
		GameHarness.press(GameHarness.KEY_RIGHT);
		option(6);
		confirm();
		waitLog("goods 39 drop slot 1 item 6302");
		waitBag(1, null);

		// the equipment page: role, equipment (10)
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		assertTrue("game screen", wait(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}));
		openMenu(0, 1);
		waitLog("equip list");
		waitBag(0, "Iron Helm");
		waitEquipped(1, "Wooden Sword");
		option(2); // equip the helm
		waitLog("equip equip slot 0 item 5001");
		waitEquipped(0, "Iron Helm");
		waitBag(0, null);
		GameHarness.press(GameHarness.KEY_RIGHT);
		option(2); // the bronze sword takes the wooden sword's place
		waitLog("equip equip slot 1 item 5002");
		waitEquipped(1, "Bronze Sword");
		waitBag(1, "Wooden Sword");
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.press(GameHarness.KEY_RIGHT);
		option(2); // the boots bind when equipped: confirmed
		confirm();
		waitLog("equip equip slot 4 item 5005");
		waitEquipped(5, "Oath Boots");
		GameHarness.press(GameHarness.KEY_LEFT);
		GameHarness.press(GameHarness.KEY_LEFT);
		option(3); // drop the dragon mail, confirmed
		confirm();
		waitLog("equip drop slot 2 item 5003");
		waitBag(2, null);
		GameHarness.press(GameHarness.KEY_LEFT);
		option(4); // tidy (on the wooden sword)
		waitLog("equip tidy");
		waitBag(0, "Wooden Sword");
		option(7); // punch a hole: the hole price is asked
		waitLog("hole price asked");
		option(5); // bag upgrade, confirmed
		confirm();
		waitLog("bag upgrade 10 steps 1");
		assertTrue("24 slots", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().packageBoxMaxNum == 24;
			}
		}));
		// the equipped items: the helm in slot 0 is unloaded into the bag
		GameHarness.press('#');
		option(2);
		waitLog("equip unload slot 0 item 5001");
		waitEquipped(0, null);
		waitBag(3, "Iron Helm");

		// another player's equipment: the player nearby, "Kiểm tra", the axe in slot 1 viewed
		for (int i = 0; i < 4 && GameControl.getInstance().getCurState() != Macro.GAMESTATE_INGAME; i++) {
			GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		}
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("player selected", wait(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().oSelectRole != null && Param.getInstance().oSelectRole.intUserId == 201;
			}
		}));
		option(3);
		waitLog("role equip 201");
		waitState(Macro.MENU_PROP);
		assertTrue("the other player's equipment", wait(new GameHarness.Check() {
			public boolean ok() {
				return "Steel Axe".equals(name(Param.getInstance().hOtherPackageEquip, 1));
			}
		}));
		while (MenuUI.getInstance().rView.getViewCurrentIndex() != 1) {
			GameHarness.press(GameHarness.KEY_DOWN);
		}
		option(1);
		assertTrue("detail", wait(new GameHarness.Check() {
			public boolean ok() {
				return FullInfo.getInstance() != null;
			}
		}));
		assertEquals("no bad request", -1, GameHarness.serverLog().indexOf("bad request"));
	}
}
