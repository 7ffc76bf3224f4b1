package means;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.Test;

import base.Macro;
import face.MenuUI;
import game.GameHarness;
import model.Map;
import storage.StoreInfo;

/**
 * J13: with the emulator's file record stores, the map picture the server sends on request
 * (RECV_REQUEST_RES) is saved, and a setting switched on the settings screen is saved. The
 * restart is a second JVM (main below) that starts the MIDlet on the same record stores: it has
 * the setting at start and takes the map picture from the record store without asking again.
 */
public class SavedRecordsTest {
	private static final int AUTO_WALK_ROW = 5;

	@Test
	public void aSettingAndADownloadedResourceSurviveARestart() throws Exception {
		File home = Files.createTempDirectory("j13-rms").toFile();
		System.setProperty("user.home", home.getPath());
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port, "file");
		assertEquals("no saved setting yet", false, Rms.blnAutoWalk);
		GameHarness.enterGame("hero", "secret");
		// map 1 names picture 90, which the jar does not hold
		assertTrue(GameHarness.serverLog(), GameHarness.waitLog("resource 90 type 1 id 0", 10000));
		assertTrue("picture saved", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return StoreInfo.get("90").getData().length > 0;
			}
		}, 10000));

		// main menu -> "Cài đặt" -> system settings -> auto walk, switched on
		GameHarness.openMenu(9, 1);
		assertTrue("settings screen", MenuUI.isMenuState(Macro.MENU_SETTING));
		GameHarness.press(GameHarness.KEY_DOWN, AUTO_WALK_ROW);
		GameHarness.press(GameHarness.KEY_FIRE);
		assertTrue(Rms.blnAutoWalk);
		assertEquals(1, Rms.getSet(AUTO_WALK_ROW));

		// restart
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Duser.home=" + home.getPath(), "-Djava.awt.headless=true", "-cp",
				System.getProperty("java.class.path"), SavedRecordsTest.class.getName(), "" + port);
		pb.redirectErrorStream(true);
		Process child = pb.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(child.getInputStream(), "UTF-8"));
		StringBuffer out = new StringBuffer();
		String line;
		while ((line = in.readLine()) != null) {
			if (line.startsWith("J13 "))
				out.append(line.substring(4)).append(' ');
		}
		child.waitFor();
		assertEquals("autoWalk=true in-game image=3x2 ", out.toString());
		String log = GameHarness.serverLog();
		assertEquals("the picture is asked for once", log.indexOf("resource 90"), log.lastIndexOf("resource 90"));
	}

	/** The restarted MIDlet: prints the setting it read at start and the map picture it shows. */
	public static void main(String[] args) {
		try {
			GameHarness.startMidlet(Integer.parseInt(args[0]), "file");
			System.out.println("J13 autoWalk=" + Rms.blnAutoWalk);
			GameHarness.enterGame("hero", "secret");
			System.out.println("J13 in-game");
			GameHarness.waitFor(new GameHarness.Check() {
				public boolean ok() {
					return Map.getInstance().imgMaterial != null;
				}
			}, 5000);
			System.out.println("J13 image=" + Map.getInstance().imgMaterial.getWidth() + "x"
					+ Map.getInstance().imgMaterial.getHeight());
		} catch (Throwable t) {
			System.out.println("J13 failed: " + t);
		} finally {
			System.exit(0);
		}
	}
}
