package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.ORPMe;
import model.ORPlayer;
import model.PackageObject;

/**
 * J10: from the login, the role's and another player's pets; the pet list of the main menu
 * ("Thú cưng", state 33) and each option of its popup, the pet equipment page (58) with use,
 * unload and handling, each reaching the stand-in server and its answer shown.
 */
public class PetTest {
	static boolean wait(GameHarness.Check check) throws Exception {
		return GameHarness.waitFor(check, 5000);
	}

	static void waitLog(String text) throws Exception {
		assertTrue(text, GameHarness.waitLog(text, 5000));
	}

	static void waitState(final int state) throws Exception {
		assertTrue("state " + state, wait(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(state) && GameControl.getInstance().getCurState() == Macro.GAMESTATE_MENU;
			}
		}));
	}

	/** The pet list: main menu, row 1 ("Thú cưng"). */
	static void openPets() throws Exception {
		BagTest.openMenu(1, -1);
		waitState(Macro.MENU_PROP_PET_PACKAGE);
	}

	/** Waits until a row of the list shown has this text. */
	static void waitRow(final int row, final String text) throws Exception {
		assertTrue("row " + row + " " + text, wait(new GameHarness.Check() {
			public boolean ok() {
				return text.equals(MenuUI.getInstance().rowText(row));
			}
		}));
	}

	/** OK on the selected row, then the popup's option n (1-based), by number or, past 9, up from the end. */
	static void option(int n) throws Exception {
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("options", wait(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_HANDLE;
			}
		}));
		if (n <= 9) {
			GameHarness.press('0' + n);
		} else {
			// up from the first option wraps to the last (13)
			for (int i = 0; i < 14 - n; i++) {
				GameHarness.press(GameHarness.KEY_UP);
			}
			GameHarness.press(GameHarness.KEY_FIRE);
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

	/** Waits for a message (DCanvas.addInformation) that starts with the text. */
	static void waitMessage(final String text) throws Exception {
		final Field f = DCanvas.class.getDeclaredField("vInformation");
		f.setAccessible(true);
		assertTrue(text, wait(new GameHarness.Check() {
			public boolean ok() throws Exception {
				Vector v = (Vector) f.get(DCanvas.getInstance());
				for (int i = 0; i < v.size(); i++) {
					if (((String) v.elementAt(i)).startsWith(text)) {
						return true;
					}
				}
				return false;
			}
		}));
	}

	@Test
	public void petsFromTheStart() throws Exception {
		BagTest.logIn("hero", "secret");
		// the role's pets (readMeData) and Borin's shown pet (readPlayerData) in the scene's pet table
		assertEquals(2, ORPMe.ME.hPackagePet.size());
		assertTrue("Borin's pet", wait(new GameHarness.Check() {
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
		waitLog("pet prop 7001");
		waitRow(0, "Ember");
		waitRow(7, "Mức độ trung thành: 90");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		waitState(Macro.MENU_PROP_PET_PACKAGE);
		waitRow(0, "Ember");

		// summon: the pet is out and walks with the role
		option(4);
		waitLog("pet action 2 pet 7001");
		waitRow(0, "Ember *");
		assertTrue("follows", ORPMe.ME.playerFollowPet != null && Param.getInstance().htRolePet.get(new Integer(7001)) != null);

		// skills: a page over the list
		option(3);
		waitLog("pet skills 7001");
		assertTrue("skills shown", wait(new GameHarness.Check() {
			public boolean ok() {
				return FullInfo.getInstance() != null;
			}
		}));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// sale, sale settings (row 2), fight, evolution points, experience
		option(8);
		waitLog("pet action 6 pet 7001");
		option(9);
		waitState(Macro.MENU_PROP_PET_SET);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		waitLog("pet action 5 pet 7001 value 2");
		waitRow(1, "* Tiêu thụ");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		waitState(Macro.MENU_PROP_PET_PACKAGE);
		option(13);
		waitLog("pet action 9 pet 7001");
		assertEquals(7001, Macro.is_fight_id);
		assertTrue("AI on", Macro.OPEN_AI);
		option(10);
		waitLog("pet points 7001 kind 3 count 2");
		waitMessage("Phát triển: 1");
		option(11);
		waitLog("pet experience 7001 kind 2");
		waitMessage("Kinh nghiệm chiến đấu: 120/500");

		// rename
		option(6);
		GameHarness.submitForm(new String[] { "Blaze" });
		waitLog("pet rename 7001 Blaze");
		waitRow(0, "Blaze *");

		// the pet's equipment: use a bag piece, unload a worn one, handle a bag piece
		option(2);
		waitLog("pet pack 1");
		waitState(Macro.MENU_PROP_PACK);
		BagTest.waitBag(0, "Iron Claws");
		assertTrue("worn", wait(new GameHarness.Check() {
			public boolean ok() {
				return "Leather Collar".equals(BagTest.name(Param.getInstance().hPetPackEquip, 0));
			}
		}));
		BagTest.option(1); // use
		waitLog("pet pack 4 pet 7001 slot 0 item 9201");
		BagTest.waitBag(0, null);
		assertTrue("claws worn", wait(new GameHarness.Check() {
			public boolean ok() {
				return "Iron Claws".equals(BagTest.name(Param.getInstance().hPetPackEquip, 1));
			}
		}));
		GameHarness.press('#'); // the pet's side
		BagTest.option(1); // unload the collar
		waitLog("pet pack 2 pet 7001 slot 0 item 9101");
		BagTest.waitBag(0, "Leather Collar");
		assertTrue("collar off", BagTest.name(Param.getInstance().hPetPackEquip, 0) == null);
		GameHarness.press(GameHarness.KEY_RIGHT); // the page opens again on the bag

		BagTest.option(2); // handle the saddle
		waitLog("pet pack 6 pet 0 slot 1 item 9202");
		BagTest.waitBag(1, null);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		waitState(Macro.MENU_PROP_PET_PACKAGE);

		// put away: no longer out
		option(12);
		waitLog("pet action 3 pet 7001");
		waitRow(0, "Blaze");
		assertTrue("no pet out", ORPMe.ME.playerFollowPet == null && Param.getInstance().htRolePet.get(new Integer(7001)) == null);

		// release, confirmed: the list keeps the other pet
		option(7);
		BagTest.confirm();
		waitLog("pet action 4 pet 7001");
		waitRow(0, "Núi");
		assertEquals(1, ORPMe.ME.hPackagePet.size());
	}
}
