package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;
import java.util.Hashtable;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.MenuObject;
import model.ONpc;
import model.PackageObject;
import model.TaskObject;

/**
 * J4: the player walks next to Elder Mo, talks to him (OK), and goes through his menus: every
 * body type the stand-in server sends is shown, and one choice on each NPC screen reaches the
 * server as the request the code sends for it, and its answer is shown.
 */
public class NpcTalkTest {
	private static final int KEY_POUND = '#';

	@Test
	public void talksToElderMoThroughEveryMenu() throws Exception {
		GameHarness.logIn();
		assertTrue("NPC in the world", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().htRoleNPC.get(new Integer(301)) != null;
			}
		}, 5000));
		ONpc mo = (ONpc) Param.getInstance().htRoleNPC.get(new Integer(301));
		GameHarness.walkNextTo(mo);

		// OK next to him: his first menu (type 1)
		talk();
		assertEquals(mo, Param.getInstance().oSelectNpc);
		assertEquals(1, Param.getInstance().vMenuMemory.size());
		assertEquals(15, ((MenuObject) Param.getInstance().vMenuMemory.elementAt(0)).strOption.length);
		assertEquals("Elder Mo", MenuUI.getInstance().strOneTitlestr);

		// task detail (type 12), state -127: accept
		choose(0, Macro.MENU_TASKOPERATE, "npc 301 b 0 menu 5001 tail ");
		assertEquals("Lost ring", ((TaskObject) Param.getInstance().vCommonList.elementAt(0)).strName);
		String[] lines = { "Find the ring by the well", "Tiền: 100", "Kinh nghiệm: 50", "Ring of luck", "Bread" };
		for (int i = 0; i < lines.length; i++) {
			assertEquals(lines[i], MenuUI.getInstance().rowText(i));
		}
		option(0, "npc 301 b 0 menu 5101 tail I0");
		GameHarness.expectState(Macro.GAMESTATE_INGAME);

		// the menu closed with the accept; talk again
		talk();
		// skills (type 8), state -46: learn the first
		choose(1, Macro.MENU_NPC_SKILL, "menu 5002 tail ");
		assertEquals(2, Param.getInstance().vCommonList.size());
		assertEquals("Learn skills", MenuUI.getInstance().strOneTitlestr);
		option(1, "npc 301 b 0 menu 5102 tail B1 I2101");
		answered("You learnt the skill", Macro.NPC_FIRST);
		// skill path (type 18), state -113; the cool-down comes in seconds
		choose(1, Macro.MENU_NPC_CZ_SKILL, "menu 5003 tail ");
		assertEquals(5000, ((model.SkillObject) Param.getInstance().vCommonList.elementAt(0)).intCDTimeMax);
		assertEquals("Sword", MenuUI.getInstance().strsTaskName[0]);
		option(0, "npc 301 b 0 menu 5103 tail B0 I2201");
		answered("Your path is chosen", Macro.NPC_FIRST);
		// post office (type 11), state -47: next page, which the server sends
		choose(1, Macro.MENU_NPC_POST, "menu 5004 tail ");
		assertTrue("new mail", GameUI.getInstance().blnNewMail);
		option(2, "npc 301 b 0 menu 5104 tail B2 I9001 S0");
		assertTrue("page 2", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return Param.getInstance().vCommonList.size() == 1 && Param.getInstance().shtNoncePage == 2;
			}
		}, 5000));
		back(Macro.NPC_FIRST);
		// exchange (type 14), state -44: without the materials, then with them
		choose(1, Macro.MENU_EXCHANGE, "menu 5005 tail ");
		optionNoRequest(1);
		assertTrue("Thiếu tài liệu", GameHarness.messages().contains("Thiếu tài liệu"));
		GameHarness.press(GameHarness.KEY_DOWN);
		option(1, "npc 301 b 0 menu 5105 tail B1 I3002");
		back(Macro.NPC_FIRST);
		// bank (type 6 steps 10 and 22), state -43: deposit two apples, then take out the sword
		choose(1, Macro.MENU_PROP_STORAGE, "menu 5006 tail ");
		assertEquals(22, Macro.NPC_STEP_SELECT);
		assertEquals(2, Param.getInstance().hNpcStorage.size());
		assertEquals(1, ((Hashtable) Param.getInstance().hNpcOursPackTable.get("Goods")).size());
		GameHarness.openOptions();
		GameHarness.press(GameHarness.KEY_DOWN, 2);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_UP, 2);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("npc 301 b 22 menu 5116 tail B1 B0 I701 I2", 5000));
		expectMoved(true, 701);
		GameHarness.press(KEY_POUND);
		assertEquals(10, Macro.NPC_STEP_SELECT);
		option(1, "npc 301 b 10 menu 5106 tail B1 B0 I601 I1");
		expectMoved(false, 601);
		back(Macro.NPC_FIRST);
		// shop (type 6 steps 2 and 3), state -39: buy a staff from the shop panel
		choose(1, Macro.MENU_PROP_BUSINESS, "menu 5007 tail ");
		assertEquals(3, Macro.NPC_STEP_SELECT);
		assertEquals("Weapons", Param.getInstance().npcShopBarTabArray[0]);
		GameHarness.press(KEY_POUND);
		assertEquals(2, Macro.NPC_STEP_SELECT);
		option(1, "npc 301 b 2 menu 5107 tail B1 B0 I801 I1");
		expectMoved(false, 801);
		back(Macro.NPC_FIRST);
		// send mail (type 2 at the post-office step), state 31: send
		choose(1, Macro.NPC_TYPE_MAIL_GOOD, "menu 5008 tail ");
		assertEquals("Send a mail with goods", MenuUI.getInstance().strOneTitlestr);
		option(3, "npc 301 b 31 menu 5108 tail B3");
		answered("Your mail is on its way", Macro.NPC_FIRST);
		// a question (type 2): the option asks yes/no first (its sub-menu), then goes
		choose(1, Macro.NPC_TYPE_SELECT, "menu 5009 tail ");
		assertEquals("What do you want to know?", MenuUI.getInstance().strOneTitlestr);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.confirm();
		assertTrue(GameHarness.waitLog("npc 301 b 0 menu 5109 tail B0", 5000));
		answered("The ring fell into the well long ago", Macro.NPC_TYPE_SELECT);
		back(Macro.NPC_FIRST);
		// info text (type 22)
		choose(1, Macro.NPC_TYPE_INFO, "menu 5010 tail ");
		assertEquals("The fair opens at dawn", MenuUI.getInstance().strOneTitlestr);
		back(Macro.NPC_FIRST);
		// text input (type 4) in a form
		choose(1, Macro.NPC_FIRST, "menu 5011 tail ");
		GameHarness.submitForm(new String[] { "Fluffy" });
		assertTrue(GameHarness.waitLog("npc 301 b 0 menu 5111 tail N1 UFluffy", 5000));
		answered("Your pet likes its name", Macro.NPC_FIRST);
		// number input (type 5)
		choose(1, Macro.NPC_FIRST, "menu 5012 tail ");
		GameHarness.expectState(Macro.GAMESTATE_DIALOG);
		GameHarness.press(GameHarness.KEY_UP, 2);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("npc 301 b 0 menu 5112 tail B0 I3", 5000));
		answered("Thank you, traveller", Macro.NPC_FIRST);
		// yes/no (type 3)
		choose(1, Macro.NPC_FIRST, "menu 5013 tail ");
		GameHarness.confirm();
		assertTrue(GameHarness.waitLog("npc 301 b 0 menu 5113 tail B0", 5000));
		answered("Thank you, traveller", Macro.NPC_FIRST);
		// several inputs (type 21) in a form
		choose(1, Macro.NPC_FIRST, "menu 5014 tail ");
		GameHarness.submitForm(new String[] { "Dawn", "Onward" });
		assertTrue(GameHarness.waitLog("npc 301 b 0 menu 5114 tail N2 UDawn UOnward", 5000));
		answered("Thank you, traveller", Macro.NPC_FIRST);
		// goodbye: the server closes the NPC menus (RECV_NPCRECT_DAP)
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitLog("npc 301 b 0 menu 5015 tail ", 5000));
		GameHarness.expectState(Macro.GAMESTATE_INGAME);
		assertNull(Param.getInstance().vMenuMemory);
	}

	/** OK next to the NPC: the request and his first menu. */
	private static void talk() throws Exception {
		int opens = GameHarness.logCount("npc 301 b 0 open");
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue("open request", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.NPC_FIRST) && GameControl.getInstance().getCurState() == Macro.GAMESTATE_MENU;
			}
		}, 5000));
		assertEquals(opens + 1, GameHarness.logCount("npc 301 b 0 open"));
	}

	/** Down so many rows, OK; the request logged and the screen of the answer. */
	private static void choose(int downs, final int state, String log) throws Exception {
		int before = GameHarness.logCount(log);
		GameHarness.press(GameHarness.KEY_DOWN, downs);
		GameHarness.press(GameHarness.KEY_FIRE);
		final String text = log;
		final int n = before;
		assertTrue(log, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameHarness.logCount(text) > n;
			}
		}, 5000));
		assertTrue("state " + state, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(state);
			}
		}, 5000));
	}

	/** Option n of the popup on the selected row; its request logged. */
	private static void option(int n, String log) throws Exception {
		GameHarness.openOptions();
		GameHarness.press(GameHarness.KEY_DOWN, n);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(log, GameHarness.waitLog(log, 5000));
	}

	private static void optionNoRequest(int n) throws Exception {
		int before = GameHarness.serverLog().length();
		GameHarness.openOptions();
		GameHarness.press(GameHarness.KEY_DOWN, n);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectState(Macro.GAMESTATE_MENU);
		assertEquals(-1, GameHarness.serverLog().indexOf("request 11521", before));
	}

	/**
	 * The answer to a buy or bank move: the panels come again with the item in the storage or in
	 * the own pack's "Goods", the menu replaces the request's dialog and the wait is over.
	 */
	private static void expectMoved(final boolean stored, final int id) throws Exception {
		assertTrue("moved " + id, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() throws Exception {
				Hashtable t = stored ? Param.getInstance().hNpcStorage
						: (Hashtable) Param.getInstance().hNpcOursPackTable.get("Goods");
				for (Enumeration e = t.elements(); e.hasMoreElements();) {
					if (((PackageObject) e.nextElement()).intId == id) {
						return !GameHarness.netWaitShown() && GameControl.getInstance().getCurState() == Macro.GAMESTATE_MENU;
					}
				}
				return false;
			}
		}, 5000));
	}

	/** The text the NPC answers a choice with (type 22); back from it to the state. */
	private static void answered(final String text, int state) throws Exception {
		assertTrue(text, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.NPC_TYPE_INFO) && text.equals(MenuUI.getInstance().strOneTitlestr);
			}
		}, 5000));
		back(state);
	}

	private static void back(final int state) throws Exception {
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		assertTrue("back to " + state, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(state);
			}
		}, 5000));
	}
}
