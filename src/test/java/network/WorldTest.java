package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import base.DCanvas;
import base.Macro;
import base.Param;
import face.GameUI;
import game.GameHarness;
import model.Box;
import model.Map;
import model.ONpc;
import model.ORMonster;
import model.ORPMe;
import model.ORPlayer;
import model.Task;

/**
 * J3: after the login the world around the player is in Param's tables and on the screen; the
 * arrow keys move; a change of map (world map, View, Enter) leaves only the new map's objects.
 */
public class WorldTest {
	private static final int PLAYER = 0x00FFFF, MONSTER = 0xFF0000, NPC = 0xFFFF00, BOX = 0xFF8000, TASK = 0xFF00FF;

	@Test
	public void showsTheWorldAroundThePlayerMovesAndChangesMap() throws Exception {
		GameHarness.logIn();
		final Param p = Param.getInstance();
		assertTrue("world objects read", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return p.htTask != null && p.htBox != null && p.htBox.size() == 2;
			}
		}, 5000));

		// stubs/game_data.json map 1
		final ORPMe me = ORPMe.ME;
		assertEquals(6, me.bytTileX);
		assertEquals(7, me.bytTileY);
		ORPlayer borin = (ORPlayer) p.htRolePlayer.get(new Integer(201));
		assertEquals("Borin", borin.strNickName);
		assertEquals(9, borin.bytTileX);
		assertEquals(8, borin.bytTileY);
		final ORMonster boar = (ORMonster) p.htRoleMonster.get(new Integer(401));
		assertEquals("Wild Boar", boar.strNickName);
		assertEquals(120, boar.intHPMax);
		assertEquals(12, boar.bytTileX);
		assertEquals(9, boar.bytTileY);
		assertTrue("its monster box is known", boar.blnHaveBox);
		ONpc elder = (ONpc) p.htRoleNPC.get(new Integer(301));
		assertEquals("Elder Mo", elder.strNickName);
		assertEquals("Welcome", elder.strTALK);
		assertEquals(8, elder.bytTileX);
		assertEquals(5, elder.bytTileY);
		assertEquals(401, ((Box) p.htBox.get(new Integer(501))).intMonsterId);
		Box worldBox = (Box) p.htBox.get(new Integer(601));
		assertEquals(2, worldBox.bytBoxType);
		assertEquals(14, worldBox.bytTileX);
		assertEquals(3, worldBox.bytTileY);
		Task ring = (Task) p.htTask.get(new Integer(701));
		assertEquals("Lost ring", ring.strNickName);
		assertEquals("Pick up", ring.strOption);
		assertEquals(4, ring.intX);
		assertEquals(10, ring.intY);

		// the login packets cleared the net-wait indicator
		assertFalse("net wait shown", GameHarness.netWaitShown());

		// GameUI draws a marker per object, 8 pixels a tile around the own role
		assertDrawn(PLAYER, 9, 8, 0);
		assertDrawn(MONSTER, 12, 9, 0);
		assertDrawn(BOX, 12, 9, -4);
		assertDrawn(NPC, 8, 5, 0);
		assertDrawn(BOX, 14, 3, 0);
		assertDrawn(TASK, 4, 10, 0);

		// the boar casts a skill at the own role, who has no target: the role shows the hit and
		// the boar becomes its target
		assertTrue(p.oSelectRole == null);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeShort(7); dos.writeShort(1); dos.write(new byte[] { 1, 0, 0, 3 }); dos.writeInt(401);
		dos.write(new byte[] { 0, 0, 1 }); dos.writeShort(120); dos.writeShort(80); dos.writeByte(1);
		dos.writeByte(2); dos.writeInt(me.intUserId);
		NetParse.getInstance().addNetPacket(DispatchTest.main(0, 1,
				new byte[][] { DispatchTest.sub(Macro.RECV_SKILLATTACK, bos.toByteArray()) }, null));
		assertTrue("hit", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return p.oSelectRole == boar && me.curSkillObj != null;
			}
		}, 3000));
		assertEquals(7, me.curSkillObj.intId);
		me.delSelsectRole();

		GameHarness.press(GameHarness.KEY_RIGHT);
		assertTrue(GameHarness.waitLog("move " + Macro.DIRECTION_RIGHT + " count 1 flag 0", 3000));
		assertEquals(7, me.bytTileX);
		assertEquals(7, me.bytTileY);
		assertDrawn(MONSTER, 12, 9, 0);

		// map › area map › world map, Stone Harbor viewed, then the world map again and Enter
		GameHarness.openMenu(5, 0);
		GameHarness.expectMenu(Macro.GAME_MAP);
		GameHarness.option(4);
		GameHarness.expectLog("area map world");
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.option(1);
		GameHarness.expectLog("area map view 2");
		GameHarness.expectMenu(Macro.MENU_AREA_MAP_SEE);
		GameHarness.press(GameHarness.KEY_SOFT_RIGHT);
		GameHarness.press(GameHarness.KEY_FIRE);
		GameHarness.expectMenu(Macro.GAME_MAP);
		GameHarness.option(4);
		GameHarness.press(GameHarness.KEY_DOWN);
		GameHarness.option(2);
		GameHarness.expectLog("area map enter 2");
		assertTrue("on Stone Harbor, the own role kept", GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				return "Stone Harbor".equals(Map.getInstance().strName) && p.htRoleNPC.get(new Integer(302)) != null
						&& p.htRolePlayer.get(new Integer(ORPMe.ME.intUserId)) == ORPMe.ME;
			}
		}));
		// the old map's objects are gone; the list shown is of the new map
		assertTrue("old objects", gone(p.htRoleNPC, 301) && gone(p.htRolePlayer, 201) && gone(p.htRoleMonster, 401)
				&& gone(p.htBox, 501) && gone(p.htBox, 601) && gone(p.htTask, 701));
		assertEquals("[Stone Harbor]", GameUI.getInstance().vMapPlace.toString());
	}

	private static boolean gone(Hashtable table, int id) {
		return table == null || table.get(new Integer(id)) == null;
	}

	/** The marker colour at the tile's screen place (dx pixels to the left edge for a frame). */
	private static void assertDrawn(final int colour, int tileX, int tileY, int dx) throws Exception {
		final int x = Macro.SCREEN_WIDTH / 2 + (tileX - ORPMe.ME.bytTileX) * 8 + dx;
		final int y = Macro.SCREEN_HEIGHT / 2 + (tileY - ORPMe.ME.bytTileY) * 8;
		assertTrue("colour " + Integer.toHexString(colour) + " at " + x + "," + y, GameHarness.waitFor(new GameHarness.Check() {
			public boolean ok() {
				int[] rgb = new int[1];
				Image buffer = DCanvas.getBufferImage();
				buffer.getRGB(rgb, 0, 1, x, y, 1, 1);
				return (rgb[0] & 0xFFFFFF) == colour;
			}
		}, 3000));
	}
}
