package network;

import static org.junit.Assert.assertTrue;

import java.util.Enumeration;
import java.util.Hashtable;

import org.junit.Test;

import base.GameControl;
import base.Macro;
import base.Param;
import game.GameHarness;
import model.ORPMe;

public class WorldTest {
	static void dump(String n, Hashtable t) {
		System.out.println("TABLE " + n + " " + (t == null ? "null" : "" + t.size()));
		if (t == null) return;
		for (Enumeration e = t.keys(); e.hasMoreElements();) {
			Object k = e.nextElement();
			Object o = t.get(k);
			String s = k + " -> " + o.getClass().getName();
			if (o instanceof model.ORole) { model.ORole r = (model.ORole) o; s += " " + r.strNickName + " " + r.bytTileX + "," + r.bytTileY; }
			if (o instanceof model.Box) { model.Box r = (model.Box) o; s += " type" + r.bytBoxType + " m" + r.intMonsterId + " " + r.bytTileX + "," + r.bytTileY; }
			if (o instanceof model.Task) { model.Task r = (model.Task) o; s += " " + r.strNickName + " " + r.intX + "," + r.intY; }
			System.out.println("  " + s);
		}
	}
	@Test
	public void diag() throws Exception {
		int port = GameHarness.startServer();
		GameHarness.startMidlet(port);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.submitForm(new String[] { "hero", "secret" });
		assertTrue(GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return GameControl.getInstance().getCurState() == Macro.GAMESTATE_INGAME;
			}
		}, 10000));
		Thread.sleep(1500);
		Param p = Param.getInstance();
		dump("player", p.htRolePlayer); dump("monster", p.htRoleMonster); dump("npc", p.htRoleNPC);
		dump("box", p.htBox); dump("task", p.htTask);
		System.out.println("ME " + ORPMe.ME.bytTileX + "," + ORPMe.ME.bytTileY + " screen " + Macro.SCREEN_WIDTH + "x" + Macro.SCREEN_HEIGHT);
		GameHarness.press(GameHarness.KEY_RIGHT);
		Thread.sleep(1000);
		System.out.println("ME " + ORPMe.ME.bytTileX + "," + ORPMe.ME.bytTileY);
		System.out.println(GameHarness.serverLog());
	}
}
