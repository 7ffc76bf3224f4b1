package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import model.GuardedAccessors2;
import network.NetManager;
import network.NetSend;

/**
 * The MIDlet: builds the canvas, the game state, the network sender and the login screen once,
 * then runs the canvas loop.
 */
public class CMidlet extends MIDlet {
	private static CMidlet midlet = null;
	private DCanvas canvas = null;
	private boolean blnStarted = false;

	public CMidlet() {
		midlet = this;
	}

	/** The running MIDlet, for platformRequest and getAppProperty. */
	public static CMidlet getInstance() {
		return midlet;
	}

	protected void startApp() {
		if (blnStarted) {
			return;
		}
		blnStarted = true;
		// The channel name goes with every login; it is a MIDlet property set at run time.
		String channel = getAppProperty("Channel-Name");
		Macro.CHANNEL_NAME = channel == null ? "" : channel;
		canvas = new DCanvas(this);
		Display.getDisplay(this).setCurrent(canvas);
		new Param();
		new NetSend();
		// The saved settings are read back from the record store before the first screen.
		GuardedAccessors2.loadSettings();
		// The notice page and the operator user id (sent with the login) come from the page
		// service the settings name; without a setting nothing is fetched.
		String noticeUrl = getSetting("Notice-URL", "notice.url");
		if (noticeUrl != null) {
			NetManager.getHttpMessage(noticeUrl);
		}
		String userIdUrl = getSetting("UserID-URL", "userid.url");
		if (userIdUrl != null) {
			NetManager.getHttpUserID(userIdUrl, false);
		}
		GameControl.getInstance().CreateState(Macro.GAMESTATE_LAND);
		new Thread(canvas).start();
	}

	/** A MIDlet property, else the Java system property of that name; null when neither is set. */
	private String getSetting(String appProperty, String systemProperty) {
		String value = getAppProperty(appProperty);
		return value != null ? value : System.getProperty(systemProperty);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (canvas != null) {
			canvas.stop();
		}
		NetManager.getInstance().close();
	}

	public void exitGame() {
		destroyApp(true);
		notifyDestroyed();
	}
}
