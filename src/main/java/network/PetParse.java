package network;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import base.DCanvas;
import base.Macro;
import base.Param;
import common.Pram;
import face.FullInfo;
import face.MenuUI;
import model.ORPMe;
import model.ORPlayer;
import model.PackageObject;
import model.PetObject;
import model.SkillObject;

/**
 * Readers of the answers to the pet requests (HandleUI states 33 and 58), called by NetParse3,
 * and the pets shown in the scene (Param.htRolePet), kept for readMeData, readPlayerData and the
 * own pet list.
 */
public class PetParse {

	/**
	 * RECV_ROLE_PET, the own role's pets after a summon, recall, release or fight: b count; count x
	 * the pet entry of readMeData {b show; i id; s icon; s icon2; s type; s (skip); b skills;
	 * skills x {i id; i (skip)}; b buffs; buffs x i}. The pets keep the slots from 8 up, and the
	 * names and stages already known.
	 */
	static void readRolePets(DataInputStream dis) throws IOException {
		ORPMe me = ORPMe.ME;
		Hashtable old = me.hPackagePet;
		Hashtable pets = new Hashtable();
		byte count = dis.readByte();
		for (int j = 0; j < count; j++) {
			PackageObject pet = new PackageObject();
			pet.intPOindex = j + 8;
			pet.petShow = dis.readByte();
			pet.petKey = dis.readInt();
			short icon = dis.readShort();
			short icon2 = dis.readShort();
			pet.shtType = dis.readShort();
			dis.readShort();
			if (pet.shtType != 1) {
				me.setPetData(pet.petKey, icon, icon2, pet.shtType);
			}
			byte skills = dis.readByte();
			Macro.petskillcount = skills;
			Macro.petskill = new int[Math.max(0, skills)];
			for (int p = 0; p < skills; p++) {
				Macro.petskill[p] = dis.readInt();
				dis.readInt();
			}
			byte buffs = dis.readByte();
			for (int m = 0; m < buffs; m++) {
				dis.readInt();
			}
			PackageObject known = find(old, pet.petKey);
			if (known != null) {
				pet.strName = known.strName;
				pet.shtStage = known.shtStage;
			}
			nameByKind(pet);
			pets.put(new Integer(pet.intPOindex), pet);
		}
		setPets(me, pets);
	}

	/**
	 * RECV_PET_DEAL, the answer to the sale (sendPetHandle_Sale 6): i pet. The pet sold leaves the
	 * own pets; the others keep their order, from slot 8 up.
	 */
	static void readSale(DataInputStream dis) throws IOException {
		int key = dis.readInt();
		ORPMe me = ORPMe.ME;
		Hashtable pets = new Hashtable();
		int size = me.hPackagePet == null ? 0 : me.hPackagePet.size();
		for (int slot = 8; slot < 8 + size; slot++) {
			PackageObject pet = (PackageObject) me.hPackagePet.get(new Integer(slot));
			if (pet != null && pet.petKey != key) {
				pet.intPOindex = 8 + pets.size();
				pets.put(new Integer(pet.intPOindex), pet);
			}
		}
		setPets(me, pets);
	}

	/** The own pets change: the one shown walks with the role, the list shows them again. */
	private static void setPets(ORPMe me, Hashtable pets) {
		me.hPackagePet = pets;
		showPets(me);
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_PROP_PET_PACKAGE)) {
			MenuUI.getInstance().setPetList();
		}
	}

	/** A carried pet whose name is not known yet is named as its list row shows it: by its kind (type 2 fights). */
	static void nameByKind(PackageObject pet) {
		if (pet.strName == null) {
			pet.strName = pet.shtType == 2 ? Pram.STR_PET_KIND_FIGHT : Pram.STR_PET_KIND_MOUNT;
		}
	}

	/** RECV_PET_RENAME: i pet; S name. The own pet takes the name. */
	static void readRename(DataInputStream dis) throws IOException {
		PackageObject pet = find(ORPMe.ME.hPackagePet, dis.readInt());
		String name = dis.readUTF();
		DCanvas.getInstance().setNetLoad(false);
		if (pet != null) {
			pet.strName = name;
		}
		if (MenuUI.isMenuState(Macro.MENU_PROP_PET_PACKAGE)) {
			MenuUI.getInstance().setPetList();
		}
	}

	/**
	 * RECV_PET_PROP_INDEX, the pet's properties (HandleUI "Thuộc tính thú cưng"): i pet; S name;
	 * s stage; s type; i level; i feed; i grow; i strength; i magic; i anger; i loyal; i wisdom;
	 * i phy; i quick; i wit; i spirit; i goodluck; i phyAct; i magicAct; i crit; i speed; i hit.
	 * They go into Macro's PET_ values and the pet (name, stage), the feed into the pet's row of
	 * Param.petValue (row 0 the fight type 2, row 1 the others: {pet, feed, 0, shown}) that the
	 * feeding timer (HandleUI.sendPetPacket) counts down; the property page (MenuUI state
	 * PET_PROP_VALUE) shows them.
	 */
	static void readProps(DataInputStream dis) throws IOException {
		int key = dis.readInt();
		String name = dis.readUTF();
		Macro.PET_STATGE = dis.readShort();
		Macro.PET_TYPE = dis.readShort();
		Macro.PET_LEVEL = dis.readInt();
		int feed = dis.readInt();
		Macro.PET_GROW_POINTS = dis.readInt();
		Macro.PET_ACT_POINTS = dis.readInt();
		Macro.PET_MAQIC_POINTS = dis.readInt();
		Macro.PET_ANGER_VALUE = dis.readInt();
		Macro.PET_LOYAL_VALUE = dis.readInt();
		Macro.PET_WISDOM_VALUE = dis.readInt();
		Macro.PET_PHY_VALUE = dis.readInt();
		Macro.PET_QUICK_VALUE = dis.readInt();
		Macro.PET_WIT_VALUE = dis.readInt();
		Macro.PET_SPIRIT_VALUE = dis.readInt();
		Macro.PET_GOODLUCK_VALUE = dis.readInt();
		Macro.PET_PHYACT_VALUE = dis.readInt();
		Macro.PET_MAQICACT_VALUE = dis.readInt();
		Macro.PET_CRIT_VALUE = dis.readInt();
		Macro.PET_SPEED_VALUE = dis.readInt();
		Macro.PET_HIT_VALUE = dis.readInt();
		DCanvas.getInstance().setNetLoad(false);
		PackageObject pet = find(ORPMe.ME.hPackagePet, key);
		if (pet != null) {
			pet.strName = name;
			pet.shtStage = Macro.PET_STATGE;
			if (Param.petValue == null) {
				Param.petValue = new int[2][4];
			}
			Param.petValue[pet.shtType == 2 ? 0 : 1] = new int[] { key, feed, 0, pet.petShow };
		}
		if (MenuUI.isMenuState(Macro.PET_PROP_VALUE) && Macro.PET_PROP_CHANGE == Macro.PET_PROP_VALUE) {
			Vector rows = new Vector();
			rows.addElement(name);
			rows.addElement(Pram.STR_PET_LEVEL + " " + Macro.PET_LEVEL);
			rows.addElement(Pram.STR_PET_RAISE + " " + feed);
			rows.addElement(Pram.STR_PET_GROW + " " + Macro.PET_GROW_POINTS);
			rows.addElement(Pram.STR_PET_STRENGTH + " " + Macro.PET_ACT_POINTS);
			rows.addElement(Pram.STR_PET_MAQIC + " " + Macro.PET_MAQIC_POINTS);
			rows.addElement(Pram.STR_PET_ANGER + " " + Macro.PET_ANGER_VALUE);
			rows.addElement(Pram.STR_PET_LOYAL + " " + Macro.PET_LOYAL_VALUE);
			rows.addElement(Pram.STR_PET_WISDOM + " " + Macro.PET_WISDOM_VALUE);
			rows.addElement(Pram.STR_PET_PHY + " " + Macro.PET_PHY_VALUE);
			rows.addElement(Pram.STR_PET_QUICK + " " + Macro.PET_QUICK_VALUE);
			rows.addElement(Pram.STR_PET_WIT + " " + Macro.PET_WIT_VALUE);
			rows.addElement(Pram.STR_PET_SPIRIT + " " + Macro.PET_SPIRIT_VALUE);
			rows.addElement(Pram.STR_PET_GOODLUCK + " " + Macro.PET_GOODLUCK_VALUE);
			rows.addElement(Pram.STR_PET_PHY_ACT + " " + Macro.PET_PHYACT_VALUE);
			rows.addElement(Pram.STR_PET_MAQIC_ACT + " " + Macro.PET_MAQICACT_VALUE);
			rows.addElement(Pram.STR_PET_CRIT_CHANCE + " " + Macro.PET_CRIT_VALUE);
			rows.addElement(Pram.STR_PET_SPEED + " " + Macro.PET_SPEED_VALUE);
			rows.addElement(Pram.STR_PET_HIT_HOME + " " + Macro.PET_HIT_VALUE);
			MenuUI.getInstance().setRoleList(Macro.PET_PROP_VALUE, rows);
		}
	}

	/** RECV_PET_POINTS, after the evolution points (sendPetPoint): i pet; i points left, shown as the growth. */
	static void readPoints(DataInputStream dis) throws IOException {
		dis.readInt();
		Macro.PET_GROW_POINTS = dis.readInt();
		DCanvas.getInstance().setNetLoad(false);
		DCanvas.getInstance().addInformation(Pram.STR_PET_GROW + " " + Macro.PET_GROW_POINTS);
	}

	/** RECV_PET_EXPERIENCE (sendPetExperience): i pet; i experience; i experience of the next level. */
	static void readExperience(DataInputStream dis) throws IOException {
		dis.readInt();
		int exp = dis.readInt();
		int max = dis.readInt();
		DCanvas.getInstance().setNetLoad(false);
		DCanvas.getInstance().addInformation(Pram.STR_PET_FIGHTEXP + " " + exp + "/" + max);
	}

	/**
	 * RECV_PET_SKILL_LIST (sendPetSkill): i pet; b count; count x {i id; S name; b level}, into
	 * Param.htPetSkillList (pet -> Vector of SkillObject), shown as a detail page over the list.
	 */
	static void readSkills(DataInputStream dis) throws IOException {
		int key = dis.readInt();
		byte count = dis.readByte();
		Vector skills = new Vector();
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < count; i++) {
			SkillObject so = new SkillObject();
			so.intId = dis.readInt();
			so.strName = dis.readUTF();
			so.bytLv = dis.readByte();
			skills.addElement(so);
			if (i > 0) {
				text.append('\n');
			}
			text.append(so.strName).append(' ').append(so.bytLv);
		}
		Param p = Param.getInstance();
		if (p.htPetSkillList == null) {
			p.htPetSkillList = new Hashtable();
		}
		p.htPetSkillList.put(new Integer(key), skills);
		DCanvas.getInstance().setNetLoad(false);
		PackageObject pet = find(ORPMe.ME.hPackagePet, key);
		new FullInfo(pet != null && pet.strName != null ? pet.strName : Pram.STR_PET_LIST, 0, Macro.MENU_PROP_PET_PACKAGE)
				.setFullRectMenu(text.toString());
	}

	/**
	 * RECV_PET_EQUIPLIST, the pet equipment page (sendPetPack 1): b type; b slots; readPackageData
	 * table (the pet equipment bag); b pets; pets x {i pet; b type; table (its equipment)}. Each
	 * pet's equipment goes into Param.hPetPackageEquip, the selected pet's (itSelectPetId) into
	 * hPetPackEquip; the bag is taken while state 58 is shown.
	 */
	static void readPackList(DataInputStream dis) throws IOException {
		NetParse np = NetParse.getInstance();
		byte type = dis.readByte();
		byte max = dis.readByte();
		Hashtable items = np.readPackageData(dis, type, true);
		Hashtable all = new Hashtable();
		byte count = dis.readByte();
		for (int i = 0; i < count; i++) {
			int key = dis.readInt();
			Hashtable worn = np.readPackageData(dis, dis.readByte(), true);
			all.put(new Integer(key), worn == null ? new Hashtable() : worn);
		}
		Param p = Param.getInstance();
		p.hPetPackageEquip = all;
		Hashtable worn = (Hashtable) all.get(new Integer(ORPlayer.itSelectPetId));
		// no equipment is an empty table: putting a piece on puts into it (updatePackageEquip 58)
		p.hPetPackEquip = worn == null ? new Hashtable() : worn;
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_PROP_PACK)) {
			MenuUI.getInstance().setBag(items, max);
		}
	}

	/**
	 * The pet a player shows (petShow 1 in its pet table) walks with it (playerFollowPet) and is
	 * in the scene's pet table Param.htRolePet by its id; a pet no longer shown leaves both.
	 */
	static void showPets(ORPlayer owner) {
		Param p = Param.getInstance();
		if (p.htRolePet == null) {
			p.htRolePet = new Hashtable();
		}
		PackageObject shown = null;
		for (Enumeration e = owner.hPackagePet == null ? null : owner.hPackagePet.elements(); e != null && e.hasMoreElements();) {
			PackageObject pet = (PackageObject) e.nextElement();
			if (pet.petShow == 1) {
				shown = pet;
			}
		}
		Vector gone = new Vector();
		for (Enumeration e = p.htRolePet.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			PetObject pet = (PetObject) p.htRolePet.get(key);
			if (pet.owner == owner && (shown == null || pet.intUserId != shown.petKey)) {
				gone.addElement(key);
			}
		}
		for (int i = 0; i < gone.size(); i++) {
			p.htRolePet.remove(gone.elementAt(i));
		}
		if (owner.playerFollowPet != null && (shown == null || owner.playerFollowPet.intUserId != shown.petKey)) {
			owner.delPet();
		}
		if (shown != null && owner.playerFollowPet == null) {
			PetObject pet = new PetObject();
			pet.intUserId = shown.petKey;
			pet.owner = owner;
			pet.bytTileX = owner.bytTileX;
			pet.bytTileY = owner.bytTileY;
			owner.playerFollowPet = pet;
			p.htRolePet.put(new Integer(shown.petKey), pet);
		}
	}

	/** The pet of this id in a pet table, null when none. */
	private static PackageObject find(Hashtable pets, int key) {
		for (Enumeration e = pets == null ? null : pets.elements(); e != null && e.hasMoreElements();) {
			PackageObject pet = (PackageObject) e.nextElement();
			if (pet.petKey == key) {
				return pet;
			}
		}
		return null;
	}
}
