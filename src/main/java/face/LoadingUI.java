package face;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import network.NetSend;

/**
 * Loading screen (GAMESTATE_LOADING): a progress bar that the NetParse load steps move. At 100
 * the game goes to GAMESTATE_INGAME.
 */
public class LoadingUI implements UIbase {
	private static LoadingUI loading = null;

	/** Progress 0..100. */
	public int intProgress;
	/** Current loading stage. */
	public byte bytStage;
	/** Loading steps queued by NetParse.setInitLoading, in order (Integer). */
	public Vector vStep = new Vector();

	private boolean blnIsThis;

	public static LoadingUI getInstance() {
		if (loading == null) {
			loading = new LoadingUI();
		}
		return loading;
	}

	public void init() {
		intProgress = 0;
		bytStage = 0;
	}

	public void clean() {
		loading = null;
	}

	public void isThis(boolean blnIsThis) {
		this.blnIsThis = blnIsThis;
	}

	/** The connection timed out while loading: start again and send the login once more. */
	public void timeOutRetryConn() {
		init();
		DCanvas.getInstance().setNetLoad(true);
		NetSend.getInstance().sendAutoLand(Param.getInstance().accound, Param.getInstance().password);
	}

	public void setLoadingStage(byte stage) {
		bytStage = stage;
	}

	public void addStep(int step) {
		vStep.addElement(new Integer(step));
	}

	public void logic(int key) {
		if (intProgress >= 100) {
			GameControl.getInstance().CreateState(Macro.GAMESTATE_INGAME);
		}
	}

	public void paint(Graphics g) {
		int w = Macro.SCREEN_WIDTH;
		int h = Macro.SCREEN_HEIGHT;
		g.setColor(0x000000);
		g.fillRect(0, 0, w, h);
		int barW = w - 40;
		int y = h / 2;
		g.setColor(0xFFFFFF);
		g.drawRect(20, y, barW, 8);
		g.setColor(0xFFA429);
		g.fillRect(21, y + 1, (barW - 1) * Math.min(intProgress, 100) / 100, 7);
		g.setColor(0xFFFFFF);
		g.setFont(Macro.font);
		g.drawString(intProgress + "%", w / 2, y + 12, Graphics.TOP | Graphics.HCENTER);
	}
}
