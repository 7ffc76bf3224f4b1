package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import base.Macro;
import base.Param;
import face.GameUI;
import face.MenuUI;
import game.GameHarness;
import model.MenuObject;
import model.ONpc;
import model.PackageObject;

/**
 * The branches NetParse.npcMenu decides on: empty lists, sub-menus of the options, the selected
 * NPC (shop holder) the menu must come from, and the step that picks the type-6 body. Each body is
 * followed by a marker int, which must be the next thing left on the stream.
 */
public class NpcMenuTest {
	private static final int MARK = 0x4A344A34;
	private static final int NPC = 301;

	private ByteArrayOutputStream bytes;
	private DataOutputStream out;

	@BeforeClass
	public static void startGame() throws Exception {
		// the game's requests (item icons) go to the stand-in server
		GameHarness.startMidlet(GameHarness.startServer());
		if (NetParse.getInstance() == null) {
			new NetParse();
		}
	}

	@Before
	public void selectNpc() {
		ONpc npc = new ONpc();
		npc.intUserId = NPC;
		npc.strNickName = "Elder Mo";
		Param.getInstance().oSelectNpc = npc;
		Param.getInstance().vMenuMemory = null;
		Param.getInstance().blnNpcOptionWork = false;
	}

	private DataOutputStream menu(int npc, int id, int step, int type) throws Exception {
		bytes = new ByteArrayOutputStream();
		out = new DataOutputStream(bytes);
		out.writeInt(npc);
		out.writeInt(id);
		out.writeByte(step);
		out.writeByte(type);
		return out;
	}

	/** Parses the menu written; the marker must follow what npcMenu read. */
	private void parse() throws Exception {
		out.writeInt(MARK);
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		NetParse.getInstance().npcMenu(dis);
		assertEquals("body read to its end", MARK, dis.readInt());
		assertTrue(Param.getInstance().blnNpcOptionWork);
	}

	private static MenuObject last() {
		Vector v = Param.getInstance().vMenuMemory;
		return (MenuObject) v.lastElement();
	}

	@Test
	public void emptyListsAreShownWithoutOptions() throws Exception {
		// type 1 with no entries: no options and no type, shown as is
		menu(NPC, 100, 0, 1).writeByte(0);
		parse();
		assertNull(last().strOption);
		assertEquals(0, last().bytType);

		// type 8 with no skills: no list, still the NPC skill screen; its option block follows
		DataOutputStream d = menu(NPC, 5102, 0, 8);
		d.writeByte(0);
		d.writeByte(1);
		d.writeUTF("Kiểm tra");
		d.writeByte(0);
		parse();
		assertEquals(Macro.NPC_SKILL_DATA, last().bytType);
		assertNull(Param.getInstance().vCommonList);
		assertTrue(MenuUI.isMenuState(Macro.MENU_NPC_SKILL));

		// type 11 with no mail: no option block on the stream, and no new mail
		GameUI.getInstance().blnNewMail = true;
		d = menu(NPC, 5104, 0, 11);
		d.writeShort(1);
		d.writeByte(0);
		parse();
		assertEquals(Macro.NPC_POST_DATA, last().bytType);
		assertNull(last().strOption);
		assertFalse(GameUI.getInstance().blnNewMail);
		assertTrue(MenuUI.isMenuState(Macro.MENU_NPC_POST));
	}

	@Test
	public void subMenusOfTheOptionsAreRead() throws Exception {
		DataOutputStream d = menu(NPC, 100, 0, 1);
		d.writeByte(2);
		d.writeInt(5001);
		d.writeShort(7);
		d.writeUTF("Buy bread");
		d.writeByte(2);
		d.writeByte(3); // yes/no
		d.writeUTF("Sure?");
		d.writeByte(5); // number, with bounds
		d.writeByte(1);
		d.writeUTF("How many?");
		d.writeInt(1);
		d.writeInt(9);
		d.writeInt(5002);
		d.writeShort(8);
		d.writeUTF("Name a horse");
		d.writeByte(1);
		d.writeByte(4); // text input
		d.writeUTF("Its name");
		d.writeByte(2);
		d.writeByte(12);
		parse();
		MenuObject m = last();
		assertEquals(Macro.NPC_FIRST, m.bytType);
		assertEquals("Name a horse", m.strOption[1]);
		assertEquals(5002, m.intsOptionId[1]);
		assertEquals(8, m.shtIcon[1]);
		MenuObject[][] next = m.vNextMenu;
		assertEquals(Macro.NPC_TYPE_YN, next[0][0].bytType);
		assertEquals("Sure?", next[0][0].strInfo);
		assertEquals(Macro.NPC_TYPE_NUMBER, next[0][1].bytType);
		assertEquals(9, next[0][1].intMax);
		assertEquals(Macro.NPC_TYPE_NPC_INPUT, next[1][0].bytType);
		assertEquals(12, next[1][0].intMax);
		assertEquals("Its name", Param.getInstance().strNpcInputTitle);

		// the option block of a list (type 14) carries sub-menus the same way
		d = menu(NPC, 5105, 0, 14);
		d.writeByte(0);
		d.writeByte(1);
		d.writeUTF("Trao đổi");
		d.writeByte(1);
		d.writeByte(3);
		d.writeUTF("Exchange now?");
		parse();
		assertEquals(Macro.NPC_EXCHANFE_DATA, last().bytType);
		assertEquals("Exchange now?", last().vNextMenu[0][0].strInfo);
	}

	@Test
	public void aMenuIsShownOnlyFromTheSelectedNpc() throws Exception {
		// no selected NPC: the options are read and dropped
		Param.getInstance().oSelectNpc = null;
		DataOutputStream d = menu(NPC, 100, 0, 1);
		d.writeByte(1);
		d.writeInt(5001);
		d.writeShort(0);
		d.writeUTF("Hello");
		d.writeByte(0);
		parse();
		assertNull(Param.getInstance().vMenuMemory);

		// another NPC selected: a select menu of this one is not shown either
		ONpc other = new ONpc();
		other.intUserId = 302;
		Param.getInstance().oSelectNpc = other;
		questionMenu();
		parse();
		assertNull(Param.getInstance().vMenuMemory);

		// the menu of the selected NPC is
		Param.getInstance().oSelectNpc.intUserId = NPC;
		questionMenu();
		parse();
		assertEquals(Macro.NPC_TYPE_SELECT, last().bytType);
		assertEquals("Question", MenuUI.getInstance().strOneTitlestr);
	}

	/** A select menu (type 2) of the NPC: a question and one answer. */
	private void questionMenu() throws Exception {
		DataOutputStream d = menu(NPC, 5009, 0, 2);
		d.writeUTF("Question");
		d.writeByte(1);
		d.writeUTF("Answer");
		d.writeByte(0);
	}

	@Test
	public void theStepPicksTheType6Body() throws Exception {
		// step 10: a storage box
		DataOutputStream d = menu(NPC, 5106, Macro.NPC_STORAGE_TIQU, 6);
		d.writeByte(5);
		d.writeByte(8);
		d.writeByte(1);
		d.writeByte(0); // slot
		d.writeInt(601);
		d.writeShort(1);
		d.writeShort(5);
		d.writeUTF("Iron sword");
		d.writeByte(1); // not equipment
		d.writeByte(1);
		d.writeUTF("A plain sword");
		d.writeShort(1);
		d.writeByte(1);
		d.writeUTF("Đưa ra");
		d.writeByte(0);
		parse();
		assertEquals(Macro.NPC_PACKAGE_DATA, last().bytType);
		assertEquals(8, Param.getInstance().hNpcStorageBoxMaxNum);
		assertEquals("Iron sword", ((PackageObject) Param.getInstance().hNpcStorage.get(new Integer(0))).strName);
		assertTrue(MenuUI.isMenuState(Macro.MENU_PROP_STORAGE));
		assertEquals(Macro.NPC_STORAGE_TIQU, Macro.NPC_STEP_SELECT);

		// another step: no body, shown as is
		menu(NPC, 5107, 1, 6);
		parse();
		assertEquals(1, last().bytStep);
		assertEquals(0, last().bytType);
		assertEquals(2, Param.getInstance().vMenuMemory.size());
	}
}
