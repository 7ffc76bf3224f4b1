package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

import base.Macro;
import base.Param;
import game.GameHarness;
import model.ORPMe;
import model.ORPlayer;
import model.PackageObject;

/**
 * J10: from the login, the role's and another player's pets; the pet list of the main menu
 * ("Thú cưng", state 33) and each option of its popup, the pet equipment page (58) with use,
 * unload and handling, each reaching the stand-in server and its answer shown; the sale last.
 */
public class PetTest {
	/** The pet list: main menu, row 1 ("Thú cưng"). */
	static void openPets() throws Exception {
		GameHarness.openMenu(1);
		GameHarness.expectMenu(Macro.MENU_PROP_PET_PACKAGE);
	}

	/** Waits until a row of the list shown has this text. */
	static void waitRow(final int row, final String text) throws Exception {
		assertTrue("row " + row + " " + text, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return text.equals(MenuUI.getInstance().rowText(row));
			}
		}));
	}

	/** OK on the selected row, then the popup's option n (1-based), by number or, past 9, up from the end. */
	static void option(int n) throws Exception {
		if (n <= 9) {
			GameHarness.option(n);
		} else {
			// up from the first option wraps to the last (13)
			GameHarness.optionFromEnd(14 - n);
		}
	}

	static PackageObject pet(Hashtable pets, int key) {
		for (java.util.Enumeration e = pets.elements(); e.hasMoreElements();) {
			PackageObject o = (PackageObject) e.nextElement();
			if (o.petKey == key) {
				return o;
			}
		}
		return null;
	}

	@Test
	public void petsFromTheStart() throws Exception {
		GameHarness.logIn();
		// the role's pets (readMeData) and Borin's shown pet (readPlayerData) in the scene's pet table
		assertEquals(2, ORPMe.ME.hPackagePet.size());
		assertTrue("Borin's pet", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				ORPlayer borin = (ORPlayer) Param.getInstance().htRolePlayer.get(new Integer(201));
				return pet(borin.hPackagePet, 7101) != null && Param.getInstance().htRolePet.get(new Integer(7101)) != null;
			}
		}));

		openPets();
		waitRow(0, "Chiến đấu");
		waitRow(1, "Núi");

		// properties: the page shows the answer, back to the list, which now knows the name
		option(1);
		GameHarness.expectLog("pet prop 7001");
		waitRow(0, "Ember");
		waitRow(7, "Mức độ trung thành: 90");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.expectMenu(Macro.MENU_PROP_PET_PACKAGE);
		waitRow(0, "Ember");

		// summon: the pet is out and walks with the role
		option(4);
		GameHarness.expectLog("pet action 2 pet 7001");
		waitRow(0, "Ember *");
		assertTrue("follows", ORPMe.ME.playerFollowPet != null && Param.getInstance().htRolePet.get(new Integer(7001)) != null);

		// skills: a page over the list
		option(3);
		GameHarness.expectLog("pet skills 7001");
		assertTrue("skills shown", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return FullInfo.getInstance() != null;
			}
		}));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// sale settings (row 2), fight, evolution points, experience
		option(9);
		GameHarness.expectMenu(Macro.MENU_PROP_PET_SET);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectLog("pet action 5 pet 7001 value 2");
		waitRow(1, "* Tiêu thụ");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.expectMenu(Macro.MENU_PROP_PET_PACKAGE);
		option(13);
		GameHarness.expectLog("pet action 9 pet 7001");
		assertEquals(7001, Macro.is_fight_id);
		assertTrue("AI on", Macro.OPEN_AI);
		option(10);
		GameHarness.expectLog("pet points 7001 kind 3 count 2");
		GameHarness.expectMessage("Phát triển: 1");
		option(11);
		GameHarness.expectLog("pet experience 7001 kind 2");
		GameHarness.expectMessage("Kinh nghiệm chiến đấu: 120/500");

		// rename
		option(6);
		GameHarness.submitForm(new String[] { "Blaze" });
		GameHarness.expectLog("pet rename 7001 Blaze");
		waitRow(0, "Blaze *");

		// the pet's equipment: use a bag piece, unload a worn one, handle a bag piece
		option(2);
		GameHarness.expectLog("pet pack 1");
		GameHarness.expectMenu(Macro.MENU_PROP_PACK);
		BagTest.waitBag(0, "Iron Claws");
		assertTrue("worn", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return "Leather Collar".equals(BagTest.name(Param.getInstance().hPetPackEquip, 0));
			}
		}));
		GameHarness.option(1); // use
		GameHarness.expectLog("pet pack 4 pet 7001 slot 0 item 9201");
		BagTest.waitBag(0, null);
		assertTrue("claws worn", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return "Iron Claws".equals(BagTest.name(Param.getInstance().hPetPackEquip, 1));
			}
		}));
		GameHarness.press('#'); // the pet's side
		GameHarness.option(1); // unload the collar
		GameHarness.expectLog("pet pack 2 pet 7001 slot 0 item 9101");
		BagTest.waitBag(0, "Leather Collar");
		assertTrue("collar off", BagTest.name(Param.getInstance().hPetPackEquip, 0) == null);
		GameHarness.press(GameHarness.KEY_RIGHT); // the page opens again on the bag

		GameHarness.option(2); // handle the saddle
		GameHarness.expectLog("pet pack 6 pet 0 slot 1 item 9202");
		BagTest.waitBag(1, null);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.expectMenu(Macro.MENU_PROP_PET_PACKAGE);

		// put away: no longer out
		option(12);
		GameHarness.expectLog("pet action 3 pet 7001");
		waitRow(0, "Blaze");
		assertTrue("no pet out", ORPMe.ME.playerFollowPet == null && Param.getInstance().htRolePet.get(new Integer(7001)) == null);

		// release the other pet, confirmed: the prompt names it as its row does (no properties asked)
		GameHarness.press(GameHarness.KEY_DOWN);
		option(7);
		assertEquals("Xác định bản phát hànhNúi ？", BagRulesTest.dialogText());
		GameHarness.confirm();
		GameHarness.expectLog("pet action 4 pet 7002");
		waitRow(0, "Blaze");
		assertEquals(1, ORPMe.ME.hPackagePet.size());

		// the sale, offered while a pet follows: the pet sold leaves the list and the wait ends
		option(4);
		waitRow(0, "Blaze *");
		option(8);
		GameHarness.expectLog("pet action 6 pet 7001");
		assertTrue("sold", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() throws Exception {
				return ORPMe.ME.hPackagePet.isEmpty() && ORPMe.ME.playerFollowPet == null && !GameHarness.netWaitShown();
			}
		}));
	}
}
