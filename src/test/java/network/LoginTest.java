package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import game.GameHarness;
import model.Map;
import model.ORPMe;

/** J2: log in from the login screen against the stand-in server and enter the world. */
public class LoginTest {
	@Test
	public void logsInAndShowsTheOwnRoleAndMap() throws Exception {
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue(GameHarness.waitLog("login hero", 10000));
		assertTrue("in game", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}, 10000));
		assertEquals("Arlen", ORPMe.ME.strNickName);
		assertEquals(12, ORPMe.ME.shtLevel);
		assertEquals(820, ORPMe.ME.intHP);
		assertEquals("Green Valley", Map.getInstance().strName);
		// Nhân vật › Thuộc tính: the own role's values, with no request
		GameHarness.openMenu(0, 0);
		GameHarness.expectMenu(Macro.MENU_ROLE);
		GameHarness.expectRows(new String[] { "Biệt hiệu:Arlen", "Sự nghiệp:1", "Cấp độ:12", "HP 820/1000", "MP 300/400",
				"Kinh nghiệm:1200/3000", "Tiền vàng:5400", "Băng đảng:Dawn" });
	}
}
