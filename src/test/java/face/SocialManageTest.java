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
import model.TeamObject;

/**
 * J9 from the social menu: the chat log switched to the world log speaks on its channel, and so
 * does the chat input row; item links are offered only on a line that holds one, and the linked
 * item's details come, on a line with several those of the item chosen by name, and the log cleared shows none; the gang leader's actions and the gang info; the mentor released; the
 * partner's love data and lover.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialManageTest {
	@BeforeClass
	public static void logIn() throws Exception {
		GameHarness.logIn();
	}

	@Test
	public void a_chatLogAndInputSpeakOnTheLogsChannel() throws Exception {
		GameHarness.openMenu(3, 0, 1);
		GameHarness.expectMenu(Macro.MENU_TALK_NOTE);
		GameHarness.press(GameHarness.KEY_RIGHT);
		assertEquals(1, Param.getInstance().bytChatNoteType);
		GameHarness.option(2);
		GameHarness.submitForm(new String[] { "hi world" });
		GameHarness.expectLog("chat 1 : hi world");
		GameHarness.expectRows(new String[] { "Arlen: hi world" });
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.expectRows(new String[0]);
		GameHarness.press(GameHarness.KEY_LEFT);
		GameHarness.expectRows(new String[] { "Arlen: hi world" });
		// the talk list's row 0 ("Đầu vào")
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_UP);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "again" });
		GameHarness.expectLog("chat 1 : again");
	}

	@Test
	public void b_itemsOnlyOnALineWithAnItemLink() throws Exception {
		GameHarness.backToGame();
		GameHarness.openMenu(3, 0, 1);
		GameHarness.expectRows(new String[] { "Arlen: hi world", "Arlen: again" });
		GameHarness.openOptions();
		assertFalse(options().indexOf("Xem các mục") >= 0);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.option(3);
		GameHarness.submitForm(new String[] { "1F57[Sword]" });
		GameHarness.expectRows(new String[] { "Arlen: hi world", "Arlen: again", "Arlen: 1F57[Sword]" });
		GameHarness.press(GameHarness.KEY_DOWN, 2);
		GameHarness.openOptions();
		assertTrue(options().indexOf("Xem các mục") >= 0);
		GameHarness.press('9');
		GameHarness.expectLog("request 7462");
		// the linked item's details, as the bag shows them
		expectDetails("Sword");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
	}

	/** A line with two links offers the items by name; the one chosen is fetched and shown. */
	@Test
	public void ba_oneOfSeveralItemLinksIsChosen() throws Exception {
		GameHarness.option(3);
		GameHarness.submitForm(new String[] { "2F57[Sword]F58[Shield]" });
		GameHarness.expectRows(new String[] { "Arlen: hi world", "Arlen: again", "Arlen: 1F57[Sword]", "Arlen: 2F57[Sword]F58[Shield]" });
		GameHarness.press(GameHarness.KEY_DOWN, 3);
		GameHarness.option(9);
		assertEquals(2, HandleUI.handle.strHandleOption.length);
		assertTrue(options(), HandleUI.handle.strHandleOption[0].endsWith("Sword") && HandleUI.handle.strHandleOption[1].endsWith("Shield"));
		GameHarness.press('2');
		GameHarness.expectLog("see prop 58");
		expectDetails("Shield");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		// "Xóa thông tin" (the last option): the cleared log shows no line to offer options on
		GameHarness.optionFromEnd(1);
		GameHarness.expectRows(new String[0]);
		GameHarness.openOptions();
		assertFalse(options(), options().indexOf("Kiểm tra") >= 0);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
	}

	@Test
	public void c_gangLeaderDemotesAndUpgrades() throws Exception {
		GameHarness.backToGame();
		GameHarness.openMenu(3, 5);
		GameHarness.expectRows(new String[] { "Arlen", "Kesh", "Lio" });
		assertEquals(3, ORPMe.ME.bytOfficialRank);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.option(7);
		GameHarness.press('1');
		GameHarness.confirm();
		GameHarness.expectLog("consortia 2 2 311");
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return ((TeamObject) Param.getInstance().vCommonList.elementAt(1)).bytTroopRank == 1;
			}
		}));
		// the list came again with the selection on the own row: upgrading is all it offers
		GameHarness.option(7);
		GameHarness.press('1');
		GameHarness.confirm();
		GameHarness.expectLog("consortia 2 4 101");
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return ORPMe.ME.ConsortiaLevel == 2;
			}
		}));
	}

	@Test
	public void d_gangInfoIsShown() throws Exception {
		GameHarness.option(8);
		GameHarness.expectLog("consortia 8 0 0");
		expectDetails("Dawn");
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
	}

	@Test
	public void e_mentorReleased() throws Exception {
		GameHarness.backToGame();
		GameHarness.openMenu(3, 3);
		GameHarness.expectRows(new String[] { "Oren", "Pia" });
		GameHarness.option(4);
		GameHarness.confirm();
		GameHarness.expectLog("shitu 3 313");
		GameHarness.expectRows(new String[] { "Pia" });
	}

	@Test
	public void f_partnerLoveAndLover() throws Exception {
		GameHarness.backToGame();
		GameHarness.openMenu(3, 6);
		GameHarness.expectRows(new String[] { "Mira", "Sweet 1200", "30 ngày", "Xếp hạng 5" });
		GameHarness.option(7);
		GameHarness.submitForm(new String[] { "Mira" });
		GameHarness.expectLog("partner lover Mira");
	}

	/** The detail popup (FullInfo) shows with this title, and the net wait is over. */
	private static void expectDetails(final String title) throws Exception {
		assertTrue(title, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() throws Exception {
				java.lang.reflect.Field f = FullInfo.class.getDeclaredField("strTitle");
				f.setAccessible(true);
				return title.equals(f.get(FullInfo.getInstance())) && !GameHarness.netWaitShown();
			}
		}));
	}

	/** The options of the popup shown, in one text. */
	private static String options() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < HandleUI.handle.strHandleOption.length; i++) {
			sb.append(HandleUI.handle.strHandleOption[i]).append('|');
		}
		return sb.toString();
	}
}
