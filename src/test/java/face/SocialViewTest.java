package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import base.Macro;
import game.GameHarness;

/**
 * J9 from the social menu: a mail sent from the friend list leaves that list as it was; viewing
 * an online and an offline friend fills the box with the server's data; left and right reach the
 * blacklist and the enemies, whose second page shows its own rows and acts on them; the mail
 * view shows the whole mail; the search list shows no other list's rows.
 */
public class SocialViewTest {
	@Test
	public void friendViewListsPagesMailAndSearch() throws Exception {
		GameHarness.logIn();
		// main menu → social → friends
		GameHarness.openMenu(3, 1);
		GameHarness.expectLog("fellow 1 1");
		GameHarness.expectRows(new String[] { "Ivo", "Juna" });

		// a mail to Ivo, then view Ivo (online: by id) and Juna (offline: by name)
		GameHarness.option(3);
		GameHarness.submitForm(new String[] { "Ivo", "Hi", "See you" });
		GameHarness.expectLog("mail to Ivo: Hi See you");
		GameHarness.option(1);
		GameHarness.expectLog("role see id 301");
		assertTrue(box("Dữ liệu ký tự|Biệt hiệu:Ivo|Sự nghiệp:2|Cấp độ:20"));
		assertFalse(GameHarness.netWaitShown());
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.option(1);
		GameHarness.expectLog("role see name Juna");
		assertTrue(box("Dữ liệu ký tự|Biệt hiệu:Juna|Sự nghiệp:3|Cấp độ:9"));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// right: the blacklist, then the enemies, 20 a page; page 1 offers no previous page, so the
		// next page is option 7; it shows the 21st, which "Xóa" deletes from the enemies, and as the
		// last page it offers the previous page last
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.expectLog("fellow 1 2");
		GameHarness.expectRows(new String[] { "Nox" });
		GameHarness.press(GameHarness.KEY_RIGHT);
		GameHarness.expectLog("fellow 1 3");
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_ROLELIST_ENEMY) && "Foe01".equals(MenuUI.getInstance().rowText(0));
			}
		}));
		GameHarness.option(7);
		GameHarness.expectRows(new String[] { "Foe21" });
		GameHarness.openOptions();
		String[] options = HandleUI.getInstance().strHandleOption;
		assertEquals("7Trang trước", options[options.length - 1]);
		GameHarness.press('5');
		GameHarness.confirm();
		GameHarness.expectLog("fellow 3 3 Foe21");

		// social → mail (row 4): the mail's title, sender, time and text
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_DOWN, 3);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_ROLELIST_EMAIL) && "Ivo".equals(MenuUI.getInstance().rowText(0));
			}
		}));
		GameHarness.option(1);
		assertTrue(box("Hello|Ivo|12-01 10:00|Meet me at the harbor"));
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);

		// social → search (row 7): no request yet, and none of the mails
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_DOWN, 3);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return MenuUI.isMenuState(Macro.MENU_SOCIAL_SEARCH);
			}
		}));
		assertTrue(MenuUI.getInstance().ifVectorNull());
	}

	/** Waits until the detail box shows this title and lines, joined by '|'. */
	private static boolean box(final String text) throws Exception {
		return GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() throws Exception {
				FullInfo f = FullInfo.getInstance();
				StringBuffer sb = new StringBuffer((String) field(f, "strTitle"));
				String[] lines = (String[]) field(f, "strLines");
				for (int i = 0; i < lines.length; i++)
					sb.append('|').append(lines[i]);
				return text.equals(sb.toString());
			}
		});
	}

	private static Object field(FullInfo f, String name) throws Exception {
		Field field = FullInfo.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(f);
	}
}
