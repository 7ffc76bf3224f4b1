package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import base.DCanvas;
import base.GameControl;
import base.Macro;

/** J1: the MIDlet starts in the host and shows the login screen. */
public class StartTest {
	@Test
	public void startsOnTheLoginScreen() throws Exception {
		GameHarness.startMidlet(0);
		assertEquals(Macro.GAMESTATE_LAND, GameControl.getInstance().getCurState());
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameHarness.current() instanceof DCanvas && DCanvas.getBufferImage() != null;
			}
		}, 3000));
	}
}
