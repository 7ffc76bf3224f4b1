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
 * J10 rules on the pet list (state 33): the sale is offered only while a pet is out; a pet is
 * released only once its confirmation is answered yes; an empty new name sends nothing; the
 * fight request goes only for a grown fight pet; the feeding timer of a pet that is out sends its
 * feeding value, 2 less, after 600 counts. What is not sent is checked after a later request's
 * log line (one connection keeps the order).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PetRulesTest {
	@BeforeClass
	public static void logIn() throws Exception {
		GameHarness.logIn();
	}

	/** The pet list with the first pet (7001) selected. */
	private static void toPets() throws Exception {
		GameHarness.backToGame();
		PetTest.openPets();
	}

	/** Asks for the first pet's properties and waits for the request: later than all before it. */
	private static void flush() throws Exception {
		int before = GameHarness.logCount("pet prop 7001");
		PetTest.option(1);
		final int n = before + 1;
		assertTrue("properties asked", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameHarness.logCount("pet prop 7001") == n;
			}
		}));
	}

	@Test
	public void b0_noSaleWithNoPetOut() throws Exception {
		// the sale is left out of the options: the eighth is the sale setting
		toPets();
		PetTest.option(8);
		GameHarness.expectMenu(Macro.MENU_PROP_PET_SET);
	}

	@Test
	public void b_releaseOnlyAfterConfirmation() throws Exception {
		toPets();
		PetTest.option(7);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT); // no
		GameHarness.expectMenu(Macro.MENU_PROP_PET_PACKAGE);
		flush();
		assertEquals(-1, GameHarness.serverLog().indexOf("pet action 4"));
		assertEquals(2, ORPMe.ME.hPackagePet.size());
	}

	@Test
	public void c_emptyNameIsRefused() throws Exception {
		toPets();
		PetTest.option(6);
		GameHarness.submitForm(new String[] { "" });
		GameHarness.expectMessage("Vui lòng nhập");
		flush();
		assertEquals(-1, GameHarness.serverLog().indexOf("pet rename"));
	}

	@Test
	public void a_fightOnlyForAGrownFightPet() throws Exception {
		// first: the first pet is of the fight type, but its stage is 0 until its properties come
		Macro.OPEN_AI = false;
		toPets();
		PetTest.option(13);
		GameHarness.expectMenu(Macro.MENU_PROP_PET_PACKAGE);
		flush();
		assertEquals(-1, GameHarness.serverLog().indexOf("pet action 9"));
		assertEquals(7001, Macro.is_fight_id);
		assertFalse(Macro.OPEN_AI);
	}

	@Test
	public void d_feedingTimerOfAPetOut() throws Exception {
		toPets();
		PetTest.option(4); // summon
		GameHarness.expectLog("pet action 2 pet 7001");
		PetTest.waitRow(0, "Ember *");
		flush(); // its properties: the feeding value 80
		assertTrue("feeding row", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.petValue != null && Param.petValue[0][0] == 7001 && Param.petValue[0][3] == 1;
			}
		}));
		for (int i = 0; i <= 600; i++) {
			HandleUI.getInstance().sendPetPacket();
		}
		GameHarness.expectLog("pet feeding 7001 value 78");
	}
}
