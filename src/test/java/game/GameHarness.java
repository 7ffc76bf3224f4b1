package game;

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

import base.GameControl;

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
		ServerSocket probe = new ServerSocket(0);
		int port = probe.getLocalPort();
		probe.close();
		ProcessBuilder pb = new ProcessBuilder("python3", "stubs/game_server.py", "--port", "" + port);
		pb.directory(new File(System.getProperty("user.dir")));
		pb.redirectErrorStream(true);
		server = pb.start();
		final BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
		Thread reader = new Thread() {
			public void run() {
				try {
					String line;
					while ((line = in.readLine()) != null) {
						synchronized (serverLog) {
							serverLog.append(line).append('\n');
						}
					}
				} catch (Exception e) {
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
		if (!waitLog("listening", 10000))
			throw new IllegalStateException("stand-in server did not start: " + serverLog());
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				stopServer();
			}
		});
		return port;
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
		startMidlet(startServer());
		press(KEY_FIRE);
		submitForm(new String[] { "hero", "secret" });
		if (!waitFor(new Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == base.Macro.GAMESTATE_INGAME;
			}
		}, 10000))
			throw new IllegalStateException("not in the game: " + serverLog());
	}

	/** True while DCanvas shows the net-wait indicator (DCanvas.setNetLoad). */
	public static boolean netWaitShown() throws Exception {
		java.lang.reflect.Field f = base.DCanvas.class.getDeclaredField("blnNetLoad");
		f.setAccessible(true);
		return f.getBoolean(base.DCanvas.getInstance());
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
