package network;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import base.DCanvas;
import base.Macro;
import base.Param;
import face.FullInfo;
import face.MenuUI;
import means.ChatContent;
import model.MailObject;
import model.ORPMe;
import model.ORole;
import model.TeamObject;

/**
 * Readers of the social lists, called by NetParse3. Wire layouts (strings writeUTF):
 * <ul>
 * <li>RECV_GAM_LIST (friends, blacklist, enemies; answer to SEND_GAM op 1): b list (1 friends,
 * 2 blacklist, 3 enemies); s count; count x {i id; S name; s level; b occupation; b online}.</li>
 * <li>RECV_ROLE_INFO (the player viewed; answer to SEND_ROLE_INFO and SEND_ROLE_OFFLINEINFO):
 * S name; s level; b occupation.</li>
 * <li>RECV_MAIL_LIST (mailbox): s count; count x {i id; S sender; S title; S time; S text}.</li>
 * <li>RECV_CHAT (a chat line): b channel (Macro.CHAT_PLAY_*); S sender; S text.</li>
 * <li>RECV_CONSORTIA_LIST (gang members): s count; count x {i id; S name; s level;
 * b occupation; b rank (1 member, 2 vice leader, 3 leader); b online}; b gang level; b n;
 * n x {s members; i cost} (the upgrade to each next level, index = level - 1).</li>
 * <li>RECV_CONSORTIA_PROPERTY (gang info; answer to SEND_CONSORTIA type 8): S name; b level;
 * s members; S notice.</li>
 * <li>RECV_RANK_DATE (the ranking options): b menu id; b count; count x {b level option;
 * S label; b level; b kind (0 a list, 1 the second level)}; b count2; count2 x {b id; S label;
 * b level} (the second level, offered under every option of kind 1).</li>
 * <li>RECV_RANK_LISET (a ranking): s count; count x {i id; S name; s level; b occupation}.</li>
 * <li>RECV_SHITU_ANSWER (the master and apprentices; answer to SEND_SHITU_DESIRE mode 1):
 * s count; count x {i id; S name; s level; b occupation; b camp (1 master, 2 apprentice);
 * b online}.</li>
 * </ul>
 */
public class SocialParse {

	/** Menu state of each friend list kind (1 friends, 2 blacklist, 3 enemies). */
	private static byte fellowState(byte kind) {
		return kind == 2 ? Macro.MENU_ROLELIST_SCREEN : kind == 3 ? Macro.MENU_ROLELIST_ENEMY : Macro.MENU_ROLELIST_FRIEND;
	}

	/** The friend, blacklist or enemy list, 20 rows a page (HandleUI states -31/-32/-33). */
	static void readFellowList(DataInputStream dis) throws IOException {
		byte state = fellowState(dis.readByte());
		short count = dis.readShort();
		Vector list = new Vector();
		for (int i = 0; i < count; i++) {
			TeamObject t = new TeamObject();
			t.intId = dis.readInt();
			t.strName = dis.readUTF();
			t.shtLevel = dis.readShort();
			t.bytOcc = dis.readByte();
			t.blnIsOnLine = dis.readByte() != 0;
			list.addElement(t);
		}
		Param p = Param.getInstance();
		p.vCommonList = list;
		p.shtNoncePage = 1;
		p.shtAllPage = (short) (count == 0 ? 1 : (count + 19) / 20);
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(state)) {
			MenuUI m = MenuUI.getInstance();
			m.setState(state, m.strOneTitlestr);
			m.shtMenuMoveLength = count > 20 ? 20 : count;
		}
	}

	/**
	 * The player viewed ("Kiểm tra" on a friend, gang member, mentor or team member): the box
	 * keyAnswer opened shows its nickname, occupation and level, as the online list's view does.
	 */
	static void readRoleInfo(DataInputStream dis) throws IOException {
		String name = dis.readUTF();
		short level = dis.readShort();
		byte occ = dis.readByte();
		DCanvas.getInstance().setNetLoad(false);
		if (FullInfo.getInstance() != null) {
			FullInfo.getInstance().setFullRectMenu("Biệt hiệu:" + name + "\n" + "Sự nghiệp:" + ORole.getOccName(occ) + "\n" + "Cấp độ:" + level);
		}
	}

	/** The mailbox (HandleUI state -36), first page; the list shared with other screens is taken only for it. */
	static void readMailList(DataInputStream dis) throws IOException {
		short count = dis.readShort();
		Vector list = new Vector();
		for (int i = 0; i < count; i++) {
			MailObject m = new MailObject();
			m.intId = dis.readInt();
			m.strName = dis.readUTF();
			m.strTitle = dis.readUTF();
			m.strTime = dis.readUTF();
			m.strContent = dis.readUTF();
			list.addElement(m);
		}
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_ROLELIST_EMAIL)) {
			Param.getInstance().vCommonList = list;
			MenuUI.getInstance().setMailList((short) 1);
		}
	}

	/**
	 * A chat line: one log entry (a Vector whose first element is the ChatContent, as HandleUI
	 * state 42 reads it) goes into the whole log and into the log of its channel.
	 */
	static void readChat(DataInputStream dis) throws IOException {
		ChatContent c = new ChatContent();
		c.type = dis.readByte();
		c.name = dis.readUTF();
		c.strsContent = dis.readUTF();
		Vector entry = new Vector();
		entry.addElement(c);
		Param p = Param.getInstance();
		if (p.vChatNote == null) {
			p.vChatNote = new Vector();
		}
		p.vChatNote.addElement(entry);
		switch (c.type) {
		case Macro.CHAT_PLAY_SINGLE:
			p.vChatSingleNote = add(p.vChatSingleNote, entry);
			break;
		case Macro.CHAT_PLAY_WORLD:
			p.vChatWordNote = add(p.vChatWordNote, entry);
			break;
		case Macro.CHAT_PLAY_MAP:
			p.vChatMapNote = add(p.vChatMapNote, entry);
			break;
		case Macro.CHAT_PLAY_GROUP:
			p.vChatTeamNote = add(p.vChatTeamNote, entry);
			break;
		case Macro.CHAT_PLAY_GUILD:
			p.vChatConsortianNote = add(p.vChatConsortianNote, entry);
			break;
		}
		if (MenuUI.isMenuState(Macro.MENU_TALK_NOTE)) {
			// the log shown gets the new row; the selection stays where it was
			MenuUI m = MenuUI.getInstance();
			short move = m.getOneMove();
			m.setState(Macro.MENU_TALK_NOTE, m.strOneTitlestr);
			m.setFocus(move);
		}
	}

	/** The gang members (HandleUI state 34 reads them from vCommonList). */
	static void readConsortiaList(DataInputStream dis) throws IOException {
		short count = dis.readShort();
		Vector list = new Vector();
		for (int i = 0; i < count; i++) {
			TeamObject t = new TeamObject();
			t.intId = dis.readInt();
			t.strName = dis.readUTF();
			t.shtLevel = dis.readShort();
			t.bytOcc = dis.readByte();
			t.bytTroopRank = dis.readByte();
			t.blnIsOnLine = dis.readByte() != 0;
			list.addElement(t);
			if (t.intId == ORPMe.ME.intUserId) {
				// the own rank decides the gang management options (HandleUI state 34)
				ORPMe.ME.bytOfficialRank = t.bytTroopRank;
			}
		}
		ORPMe.ME.ConsortiaLevel = dis.readByte();
		byte n = dis.readByte();
		ORPMe.ME.UpgradeMember = new int[n];
		ORPMe.ME.UpgradeConsortia = new int[n];
		for (int i = 0; i < n; i++) {
			ORPMe.ME.UpgradeMember[i] = dis.readShort();
			ORPMe.ME.UpgradeConsortia[i] = dis.readInt();
		}
		Param.getInstance().vCommonList = list;
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_ROLELIST_CONSORTIA)) {
			MenuUI m = MenuUI.getInstance();
			m.setState(Macro.MENU_ROLELIST_CONSORTIA, m.strOneTitlestr);
		}
	}

	/** The gang info asked on the gang list ("Thông tin về băng đảng"), shown over it. */
	static void readConsortiaProperty(DataInputStream dis) throws IOException {
		String name = dis.readUTF();
		String text = "Cấp độ " + dis.readByte() + "\n" + dis.readShort() + " Người\n" + dis.readUTF();
		DCanvas.getInstance().setNetLoad(false);
		new FullInfo(name, 0, Macro.MENU_ROLELIST_CONSORTIA).setFullRectMenu(text);
	}

	/**
	 * The master and apprentices (HandleUI state -48 reads them from MenuUI.vTempVessel);
	 * MasterPlayerList counts them per camp.
	 */
	static void readMasterList(DataInputStream dis) throws IOException {
		short count = dis.readShort();
		Vector list = new Vector();
		for (int i = 0; i < count; i++) {
			TeamObject t = new TeamObject();
			t.intId = dis.readInt();
			t.strName = dis.readUTF();
			t.shtLevel = dis.readShort();
			t.bytOcc = dis.readByte();
			t.bytType = dis.readByte();
			t.blnIsOnLine = dis.readByte() != 0;
			list.addElement(t);
		}
		NetParse.getInstance().MasterPlayerList(list);
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_ROLELIST_MASTER)) {
			MenuUI.getInstance().setRoleList(Macro.MENU_ROLELIST_MASTER, list);
		}
	}

	/**
	 * The ranking options (HandleUI state -51): Second_List the first level, String[] {option,
	 * label, level, kind}; Submenu_List the second level, String[] {id, label, level}, which
	 * Occupation_List holds under each option of kind 1. They are the popup's options.
	 */
	static void readRankDate(DataInputStream dis) throws IOException {
		MenuUI m = MenuUI.getInstance();
		Param p = Param.getInstance();
		m.menuID = dis.readByte();
		byte count = dis.readByte();
		Vector second = new Vector();
		String[] labels = new String[count];
		for (int i = 0; i < count; i++) {
			String[] o = new String[4];
			o[0] = String.valueOf(dis.readByte());
			o[1] = dis.readUTF();
			o[2] = String.valueOf(dis.readByte());
			o[3] = String.valueOf(dis.readByte());
			labels[i] = o[1];
			second.addElement(o);
		}
		byte subCount = dis.readByte();
		Vector sub = new Vector();
		for (int i = 0; i < subCount; i++) {
			sub.addElement(new String[] { String.valueOf(dis.readByte()), dis.readUTF(), String.valueOf(dis.readByte()) });
		}
		p.Occupation_List = new Hashtable();
		for (int i = 0; i < count; i++) {
			String[] o = (String[]) second.elementAt(i);
			if (o[3].equals("1")) {
				p.Occupation_List.put(new Integer(Byte.parseByte(o[0])), sub);
			}
		}
		p.Second_List = second;
		p.Submenu_List = sub.isEmpty() ? null : sub;
		m.Difference_Level = true;
		if (MenuUI.isMenuState(Macro.MENU_RANKING_LIST)) {
			m.strOneMenuOption = labels;
		}
	}

	/** A ranking: the rows of HandleUI state -51 (Member_List). */
	static void readRankList(DataInputStream dis) throws IOException {
		short count = dis.readShort();
		Vector list = new Vector();
		for (int i = 0; i < count; i++) {
			TeamObject t = new TeamObject();
			t.intId = dis.readInt();
			t.strName = dis.readUTF();
			t.shtLevel = dis.readShort();
			t.bytOcc = dis.readByte();
			list.addElement(t);
		}
		Param.getInstance().Member_List = list;
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_RANKING_LIST)) {
			MenuUI.getInstance().setRoleList(Macro.MENU_RANKING_LIST, list);
		}
	}

	private static Vector add(Vector log, Object entry) {
		if (log == null) {
			log = new Vector();
		}
		log.addElement(entry);
		return log;
	}
}
