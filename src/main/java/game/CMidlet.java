package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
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
		GameControl.getInstance().CreateState(Macro.GAMESTATE_LAND);
		new Thread(canvas).start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (canvas != null) {
			canvas.stop();
		}
	}

	public void exitGame() {
		destroyApp(true);
		notifyDestroyed();
	}
}
