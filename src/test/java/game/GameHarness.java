package game;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import face.MenuUI;
import model.ONpc;
import model.ORPMe;
import model.ORPlayer;

/**
 * Runs the game as a player does: the stand-in game server on this machine, the MIDlet in
 * MicroEmulator (headless), keys and forms through the emulator's display.
 */
public class GameHarness {
	public static final int KEY_UP = -1, KEY_DOWN = -2, KEY_LEFT = -3, KEY_RIGHT = -4, KEY_FIRE = -5,
			KEY_SOFT_LEFT = -6, KEY_SOFT_RIGHT = -7;

	private static Process server;
	private static final StringBuffer serverLog = new StringBuffer();

	/** A condition polled by waitFor. */
	public abstract static class Check {
		public abstract boolean ok() throws Exception;
	}

	/** Starts stubs/game_server.py on a free local port; returns the port. */
	public static int startServer() throws Exception {
		int port = freePort();
		server = startScript("stubs/game_server.py", port, serverLog);
		if (!waitLog("listening", 10000))
			throw new IllegalStateException("stand-in server did not start: " + serverLog());
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				stopServer();
			}
		});
		return port;
	}

	/** A local port that nothing listens on. */
	public static int freePort() throws Exception {
		ServerSocket probe = new ServerSocket(0);
		int port = probe.getLocalPort();
		probe.close();
		return port;
	}

	/** Starts a python3 script of the project with --port; its output lines go into log. */
	public static Process startScript(String script, int port, final StringBuffer log) throws Exception {
		ProcessBuilder pb = new ProcessBuilder("python3", script, "--port", "" + port);
		pb.directory(new File(System.getProperty("user.dir")));
		pb.redirectErrorStream(true);
		Process p = pb.start();
		final BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
		Thread reader = new Thread() {
			public void run() {
				try {
					String line;
					while ((line = in.readLine()) != null) {
						synchronized (log) {
							log.append(line).append('\n');
						}
					}
				} catch (Exception e) {
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
		return p;
	}

	public static void stopServer() {
		if (server != null)
			server.destroy();
	}

	public static String serverLog() {
		synchronized (serverLog) {
			return serverLog.toString();
		}
	}

	public static boolean waitLog(final String text, long ms) throws Exception {
		return waitFor(new Check() {
			public boolean ok() {
				return serverLog().indexOf(text) >= 0;
			}
		}, ms);
	}

	/** Starts game.CMidlet in MicroEmulator, pointed at the server on this port (0: none). */
	public static void startMidlet(int port) throws Exception {
		startMidlet(port, "memory");
	}

	/**
	 * As startMidlet(port), with the emulator's record store kind: "memory", or "file" (kept under
	 * user.home/.microemulator, so it outlasts the JVM).
	 */
	public static void startMidlet(int port, String rms) throws Exception {
		if (port > 0)
			System.setProperty("game.server", "socket://localhost:" + port);
		org.microemu.app.Headless.main(new String[] { "--rms", rms, "--appclassloader", "system", "game.CMidlet" });
		if (!waitFor(new Check() {
			public boolean ok() {
				return CMidlet.getInstance() != null && GameControl.getInstance().getCurState() != 0;
			}
		}, 10000))
			throw new IllegalStateException("the MIDlet did not start");
	}

	/** Starts the stand-in server and the MIDlet and logs in as LoginTest does (hero / secret). */
	public static void logIn() throws Exception {
		logIn("hero", "secret");
	}

	/** Starts the stand-in server and the MIDlet and logs in with this account. */
	public static void logIn(String account, String password) throws Exception {
		startMidlet(startServer());
		enterGame(account, password);
	}

	/** As logIn(), then waits until the players nearby are known (Param.htRolePlayer). */
	public static void logInNearPlayers() throws Exception {
		logIn();
		assertTrue("in game", waitFor(new Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME && Param.getInstance().htRolePlayer != null;
			}
		}, 10000));
	}

	/** On the login screen: OK, the account and password in the form, then the game screen (10 s). */
	public static void enterGame(String account, String password) throws Exception {
		press(KEY_FIRE);
		submitForm(new String[] { account, password });
		if (!waitFor(state(Macro.GAMESTATE_INGAME), 10000))
			throw new IllegalStateException("not in the game: " + serverLog());
	}

	/** The game is in this state (GameControl.getCurState). */
	public static Check state(final int state) {
		return new Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == state;
			}
		};
	}

	/** Waits for the game state; fails the test if it does not come. */
	public static void expectState(int state) throws Exception {
		assertTrue("state " + state, waitFor(state(state)));
	}

	/** Waits for this menu screen (MenuUI state, game state GAMESTATE_MENU); fails the test if it does not come. */
	public static void expectMenu(final int menuState) throws Exception {
		assertTrue("menu " + menuState, waitFor(new Check() {
			public boolean ok() {
				return MenuUI.isMenuState(menuState) && GameControl.getInstance().getCurState() == Macro.GAMESTATE_MENU;
			}
		}));
	}

	/** Waits until the menu list shown has exactly these rows (MenuUI.rowText); fails the test if it does not. */
	public static void expectRows(final String[] texts) throws Exception {
		assertTrue(java.util.Arrays.asList(texts).toString(), waitFor(new Check() {
			public boolean ok() {
				for (int i = 0; i < texts.length; i++) {
					if (!texts[i].equals(MenuUI.getInstance().rowText(i)))
						return false;
				}
				try {
					MenuUI.getInstance().rowText(texts.length);
					return false;
				} catch (RuntimeException e) {
					return true;
				}
			}
		}));
	}

	/** Waits for the line in the server log; fails the test, showing the log, if it does not come. */
	public static void expectLog(String text) throws Exception {
		assertTrue(text + "\n" + serverLog(), waitLog(text, 5000));
	}

	/** How many times the text stands in the server log. */
	public static int logCount(String text) {
		String log = serverLog();
		int n = 0;
		for (int i = log.indexOf(text); i >= 0; i = log.indexOf(text, i + 1)) {
			n++;
		}
		return n;
	}

	/** The messages on the screen (DCanvas.addInformation). */
	public static Vector messages() throws Exception {
		java.lang.reflect.Field f = DCanvas.class.getDeclaredField("vInformation");
		f.setAccessible(true);
		return (Vector) f.get(DCanvas.getInstance());
	}

	/** Waits for this message on the screen. */
	public static boolean told(final String text) throws Exception {
		return waitFor(new Check() {
			public boolean ok() throws Exception {
				return messages().contains(text);
			}
		});
	}

	/** Waits for a message on the screen that starts with the text; fails the test if none comes. */
	public static void expectMessage(final String text) throws Exception {
		assertTrue(text, waitFor(new Check() {
			public boolean ok() throws Exception {
				Vector v = messages();
				for (int i = 0; i < v.size(); i++) {
					if (((String) v.elementAt(i)).startsWith(text)) {
						return true;
					}
				}
				return false;
			}
		}));
	}

	/** From the game screen: the main menu (left soft key), then for each row given: down to it and OK. */
	public static void openMenu(int... rows) throws Exception {
		press(KEY_SOFT_LEFT);
		expectMenu(Macro.MENU_LIST);
		for (int i = 0; i < rows.length; i++) {
			press(KEY_DOWN, rows[i]);
			press(KEY_FIRE);
		}
	}

	/** OK on what is selected: the option popup (GAMESTATE_HANDLE). */
	public static void openOptions() throws Exception {
		press(KEY_FIRE);
		assertTrue("options", waitFor(state(Macro.GAMESTATE_HANDLE)));
	}

	/** OK on what is selected, then the popup option by its number key (1-9). */
	public static void option(int number) throws Exception {
		openOptions();
		press('0' + number);
	}

	/** OK on what is selected, then up from the first popup option, which wraps to the last (ups 1), and OK. */
	public static void optionFromEnd(int ups) throws Exception {
		openOptions();
		press(KEY_UP, ups);
		press(KEY_FIRE);
	}

	/** Yes (OK) on the confirmation dialog, once it shows. */
	public static void confirm() throws Exception {
		assertTrue("confirmation", waitFor(state(Macro.GAMESTATE_DIALOG)));
		press(KEY_FIRE);
	}

	/** Right soft key until the game screen shows (at most 4 times). */
	public static void backToGame() throws Exception {
		for (int i = 0; i < 4 && GameControl.getInstance().getCurState() != Macro.GAMESTATE_INGAME; i++) {
			press(KEY_SOFT_RIGHT);
		}
		expectState(Macro.GAMESTATE_INGAME);
	}

	/** OK on the game screen selects the player nearby with this id. */
	public static void selectPlayer(final int id) throws Exception {
		press(KEY_FIRE);
		assertTrue("player " + id + " selected", waitFor(new Check() {
			public boolean ok() {
				return Param.getInstance().oSelectRole instanceof ORPlayer && Param.getInstance().oSelectRole.intUserId == id;
			}
		}));
	}

	/** Walks with the arrow keys until the own role stands next to the NPC. */
	public static void walkNextTo(ONpc npc) throws Exception {
		while (Math.abs(npc.bytTileX - ORPMe.ME.bytTileX) > 1) {
			press(npc.bytTileX > ORPMe.ME.bytTileX ? KEY_RIGHT : KEY_LEFT);
		}
		while (Math.abs(npc.bytTileY - ORPMe.ME.bytTileY) > 1) {
			press(npc.bytTileY > ORPMe.ME.bytTileY ? KEY_DOWN : KEY_UP);
		}
	}

	/** True while DCanvas shows the net-wait indicator (DCanvas.setNetLoad). */
	public static boolean netWaitShown() throws Exception {
		java.lang.reflect.Field f = base.DCanvas.class.getDeclaredField("blnNetLoad");
		f.setAccessible(true);
		return f.getBoolean(base.DCanvas.getInstance());
	}

	/** waitFor with the wait of one step of the game (5 s). */
	public static boolean waitFor(Check check) throws Exception {
		return waitFor(check, 5000);
	}

	public static boolean waitFor(Check check, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			try {
				if (check.ok())
					return true;
			} catch (RuntimeException e) {
				// not ready yet
			}
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(50);
		}
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Presses and releases one key, giving the game loop time to see both. */
	public static void press(int keyCode) throws Exception {
		display().keyPressed(keyCode);
		Thread.sleep(200);
		display().keyReleased(keyCode);
		Thread.sleep(200);
	}

	/** Presses the key so many times. */
	public static void press(int keyCode, int times) throws Exception {
		for (int i = 0; i < times; i++) {
			press(keyCode);
		}
	}

	/** Waits for a form, types the texts into its text fields in order and chooses its OK command. */
	public static void submitForm(String[] texts) throws Exception {
		if (!waitFor(new Check() {
			public boolean ok() {
				return display().getCurrent() instanceof Form;
			}
		}, 5000))
			throw new IllegalStateException("no form is shown");
		Form form = (Form) display().getCurrent();
		int t = 0;
		for (int i = 0; i < form.size() && t < texts.length; i++) {
			if (form.get(i) instanceof TextField)
				((TextField) form.get(i)).setString(texts[t++]);
		}
		display().commandAction(command(Command.OK), form);
		Thread.sleep(200);
	}

	private static Command command(int type) {
		Vector commands = display().getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			if (c.getCommandType() == type)
				return c;
		}
		throw new IllegalStateException("no command of type " + type);
	}

	public static Displayable current() {
		return display().getCurrent();
	}
}
