package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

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
	static PackageObject item(Hashtable table, int slot) {
		return table == null ? null : (PackageObject) table.get(new Integer(slot));
	}

	static String name(Hashtable table, int slot) {
		PackageObject o = item(table, slot);
		return o == null ? null : o.strName;
	}

	/** Waits until the bag shows this item (null: nothing) in the slot. */
	static void waitBag(final int slot, final String itemName) throws Exception {
		assertTrue("bag slot " + slot + " " + itemName, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				String n = name(Param.getInstance().hPackage, slot);
				return itemName == null ? n == null : itemName.equals(n);
			}
		}));
	}

	static void waitEquipped(final int slot, final String itemName) throws Exception {
		assertTrue("equipped slot " + slot + " " + itemName, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				String n = name(Param.getInstance().hPackageEquip, slot);
				return itemName == null ? n == null : itemName.equals(n);
			}
		}));
	}

	static void waitBagSize(final int slots) throws Exception {
		assertTrue(slots + " slots", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().packageBoxMaxNum == slots;
			}
		}));
	}

	@Test
	public void packageTabsAndEquipmentPage() throws Exception {
		GameHarness.logIn();

		// package: consumables (36)
		GameHarness.openMenu(2);
		GameHarness.expectLog("goods 36 list");
		waitBag(0, "Red Potion");
		GameHarness.option(1); // view
		assertTrue("detail", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return FullInfo.getInstance() != null;
			}
		}));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.option(3); // use
		GameHarness.expectLog("goods 36 use slot 0 item 6001");
		assertTrue("one potion used", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return item(Param.getInstance().hPackage, 0).shtPOnum == 4;
			}
		}));
		GameHarness.option(4); // shortcut key: key 1
		GameHarness.press('1');
		GameHarness.expectLog("request 1043");
		GameHarness.option(5); // link to chat: the chat input holds the item's link, and goes out as chat
		assertTrue("chat input with the link", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameHarness.current() instanceof Form
						&& "[Red Potion]".equals(((TextField) ((Form) GameHarness.current()).get(0)).getString());
			}
		}));
		GameHarness.submitForm(new String[] { "[Red Potion]" });
		GameHarness.expectLog("request 7681");
		assertTrue("back to the bag", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return !(GameHarness.current() instanceof Form);
			}
		}));
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.option(6); // drop, confirmed
		GameHarness.confirm();
		GameHarness.expectLog("goods 36 drop slot 1 item 6002");
		waitBag(1, null);
		GameHarness.press(GameHarness.KEY_LEFT);
		GameHarness.option(2); // tidy: the elixir moves up from slot 3
		GameHarness.expectLog("goods 36 tidy");
		waitBag(1, "Elixir");
		GameHarness.option(7); // bag upgrade, confirmed
		GameHarness.confirm();
		GameHarness.expectLog("bag upgrade 36 steps 1");
		waitBagSize(24);

		// materials (37): tidy, drop
		GameHarness.press('#');
		GameHarness.expectMenu(Macro.MENU_PROP_STUFF);
		GameHarness.expectLog("goods 37 list");
		waitBag(2, "Wolf Pelt");
		GameHarness.option(2);
		GameHarness.expectLog("goods 37 tidy");
		waitBag(1, "Wolf Pelt");
		GameHarness.option(4);
		GameHarness.confirm();
		GameHarness.expectLog("goods 37 drop slot 0 item 6101");
		waitBag(0, null);

		// task items (38): use
		GameHarness.press('#');
		GameHarness.expectMenu(Macro.MENU_PROP_TASKPROP);
		waitBag(0, "Sealed Letter");
		GameHarness.option(3);
		GameHarness.expectLog("goods 38 use slot 0 item 6201");
		waitBag(0, null);

		// special items (39): use, drop
		GameHarness.press('#');
		GameHarness.expectMenu(Macro.MENU_PROP_PECULIAR);
		waitBag(0, "Pet Food");
		GameHarness.option(3);
		GameHarness.expectLog("goods 39 use slot 0 item 6301");
		assertTrue("pet food used", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return item(Param.getInstance().hPackage, 0).shtPOnum == 3;
			}
		}));
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.option(6);
		GameHarness.confirm();
		GameHarness.expectLog("goods 39 drop slot 1 item 6302");
		waitBag(1, null);

		// the equipment page: role, equipment (10)
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.expectState(Macro.GAMESTATE_INGAME);
		GameHarness.openMenu(0, 1);
		GameHarness.expectLog("equip list");
		waitBag(0, "Iron Helm");
		waitEquipped(1, "Wooden Sword");
		GameHarness.option(2); // equip the helm
		GameHarness.expectLog("equip equip slot 0 item 5001");
		waitEquipped(0, "Iron Helm");
		waitBag(0, null);
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.option(2); // the bronze sword takes the wooden sword's place
		GameHarness.expectLog("equip equip slot 1 item 5002");
		waitEquipped(1, "Bronze Sword");
		waitBag(1, "Wooden Sword");
		GameHarness.press(GameHarness.KEY_RIGHT, 3);
		GameHarness.option(2); // the boots bind when equipped: confirmed
		GameHarness.confirm();
		GameHarness.expectLog("equip equip slot 4 item 5005");
		waitEquipped(5, "Oath Boots");
		GameHarness.press(GameHarness.KEY_LEFT);
		GameHarness.press(GameHarness.KEY_LEFT);
		GameHarness.option(3); // drop the dragon mail, confirmed
		GameHarness.confirm();
		GameHarness.expectLog("equip drop slot 2 item 5003");
		waitBag(2, null);
		GameHarness.press(GameHarness.KEY_LEFT);
		GameHarness.option(4); // tidy (on the wooden sword)
		GameHarness.expectLog("equip tidy");
		waitBag(0, "Wooden Sword");
		GameHarness.option(7); // punch a hole: the hole price is asked
		GameHarness.expectLog("hole price asked");
		GameHarness.option(5); // bag upgrade, confirmed
		GameHarness.confirm();
		GameHarness.expectLog("bag upgrade 10 steps 1");
		waitBagSize(24);
		// the equipped items: the helm in slot 0 is unloaded into the bag
		GameHarness.press('#');
		GameHarness.option(2);
		GameHarness.expectLog("equip unload slot 0 item 5001");
		waitEquipped(0, null);
		waitBag(3, "Iron Helm");

		// another player's equipment: the player nearby, "Kiểm tra", the axe in slot 1 viewed
		GameHarness.backToGame();
		GameHarness.selectPlayer(201);
		GameHarness.option(3);
		GameHarness.expectLog("role equip 201");
		GameHarness.expectMenu(Macro.MENU_PROP);
		assertTrue("the other player's equipment", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return "Steel Axe".equals(name(Param.getInstance().hOtherPackageEquip, 1));
			}
		}));
		while (MenuUI.getInstance().rView.getViewCurrentIndex() != 1) {
			GameHarness.press(GameHarness.KEY_DOWN);
		}
		GameHarness.option(1);
		assertTrue("detail", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return FullInfo.getInstance() != null;
			}
		}));
		assertEquals("no bad request", -1, GameHarness.serverLog().indexOf("bad request"));
	}
}
