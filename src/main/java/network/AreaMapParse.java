package network;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import face.GameUI;
import face.MenuUI;
import model.Map;

/**
 * Answers to the area map requests (NetSend.sendAreaMapInfo from HandleUI state GAME_MAP): the
 * text of the map viewed, the NPCs of the map chosen, and the world map.
 */
public class AreaMapParse {

	/** The map viewed ("Xem", type 1): U text, into Macro.strAreaMapInfo; shown on the view (MENU_AREA_MAP_SEE). */
	static void readMapDesc(DataInputStream dis) throws IOException {
		Macro.strAreaMapInfo = dis.readUTF();
		DCanvas.getInstance().setNetLoad(false);
		refresh(Macro.MENU_AREA_MAP_SEE);
	}

	/**
	 * The NPCs of the map chosen ("Tìm NPC", type 3): b count; count x {i id; U name}, into
	 * Param.htAreaMapNpcIDList and htAreaMapNpcList; shown on the NPC list (MENU_AREA_MAP_NPC_LIST).
	 */
	static void readMapNpcList(DataInputStream dis) throws IOException {
		Vector ids = new Vector();
		Vector names = new Vector();
		byte count = dis.readByte();
		for (int i = 0; i < count; i++) {
			ids.addElement(new Integer(dis.readInt()));
			names.addElement(dis.readUTF());
		}
		Param p = Param.getInstance();
		p.htAreaMapNpcIDList = ids;
		p.htAreaMapNpcList = names;
		DCanvas.getInstance().setNetLoad(false);
		refresh(Macro.MENU_AREA_MAP_NPC_LIST);
	}

	/**
	 * The world map ("Bản đồ thế giới", type 4): b clan; b count; count x {s map id; s x; s y;
	 * U name}. The places go to Map.shtsAreaMapPlaceXY as {x, y, map id}, their names to GameUI;
	 * the dialog shown while it was fetched closes and the world map is listed.
	 */
	static void readWorldMap(DataInputStream dis) throws IOException {
		Map m = Map.getInstance();
		byte clan = dis.readByte();
		byte count = dis.readByte();
		short[][] places = new short[count < 0 ? 0 : count][3];
		Vector names = new Vector();
		for (int i = 0; i < places.length; i++) {
			places[i][2] = dis.readShort();
			places[i][0] = dis.readShort();
			places[i][1] = dis.readShort();
			names.addElement(dis.readUTF());
		}
		m.bytCurAreaMapClanType = clan;
		m.shtsAreaMapPlaceXY = places;
		GameUI g = GameUI.getInstance();
		g.vWorldMapName = names;
		DCanvas.getInstance().setNetLoad(false);
		if (GameControl.getInstance().getCurState() == Macro.GAMESTATE_DIALOG) {
			GameControl.getInstance().delUIbase(Macro.GAMESTATE_DIALOG);
		}
		if (g.bytMapState == 2) {
			g.initMapinfo();
		}
	}

	/** The list of this state is shown again with what came. */
	private static void refresh(byte state) {
		if (MenuUI.isMenuState(state)) {
			MenuUI.getInstance().setState(state, MenuUI.getInstance().strOneTitlestr);
		}
	}
}
