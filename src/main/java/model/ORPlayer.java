package model;

import base.Macro;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Another player on the map.
 */
public class ORPlayer extends ORole {

	public static int itSelectPetId;
	public Hashtable s_htRoleParts;
	/** The two values of each equipment part (short[2] under new Integer(part)). */
	public Hashtable htPartValues = new Hashtable();
	public Intensify itsf;
	public String PARTNER_loves_Lv;
	public String societyName;
	public String spouse;
	public String strConsortia;
	public String strStallInfo;
	public boolean blnUseMp;
	public byte PARTNER_relation;
	public byte bytWeaponPart;
	public int PARTNER_loves_days;
	public int PARTNER_loves_ranking;
	public int PARTNER_loves_value;
	public short shtEquipEffectAnuId;
	public short shtEquipEffectRoundId;
	public short shtEquipId;
	public short shtEquipRealLevel;
	public short shtHeadAnuId;
	public short shtHeadwearAnuID;
	public short shtLegId;
	public short shtPetAnuId;
	public short shtPetId;
	public short shtShade;
	public short shtWeaponRealLevel;

	/** Set while the player's stall is open (setStall). */
	public boolean blnStall;

	/** The pet that walks with the player, null when none is out. */
	public PetObject playerFollowPet;

	public ORPlayer() {
		s_htRoleParts = new Hashtable();
	}

	/** Opens the stall with this title, or closes it on null. */
	public void setStall(String info) {
		strStallInfo = info;
		blnStall = info != null;
	}

	/** Removes the pet that follows the player. */
	public void delPet() {
		if (playerFollowPet != null)
			playerFollowPet.cleanAllMagic();
		playerFollowPet = null;
	}

	/** Marks one body part (head, clothes, weapon...) for reload. */
	public void setRolePartUpdate(int part, boolean update) {
		s_htRoleParts.put(new Integer(part), update ? Boolean.TRUE : Boolean.FALSE);
	}

	/** Stores the two values of equipment part part and marks the part for reload. */
	public void setPart(int part, short first, short second) {
		htPartValues.put(new Integer(part), new short[] { first, second });
		setRolePartUpdate(part, true);
	}

	/** Sets the reload mark of every known part. */
	public void resetRolePartUpdate(boolean update) {
		Enumeration e = s_htRoleParts.keys();
		while (e.hasMoreElements())
			s_htRoleParts.put(e.nextElement(), update ? Boolean.TRUE : Boolean.FALSE);
	}

	/** Resource pool of the role's pictures for an action; players keep one pool. */
	public int getRoleResPoolType(int playType) {
		return intPoolType;
	}

	public int getDeadSoulAnim_Id() {
		return shtAnuIdDefault;
	}

	/** Skill animation id: multi-animation skills have one animation per direction. */
	public int getSkill_Anim_Id(int skillAnimId, int direction, boolean multi) {
		return multi ? skillAnimId * Macro.DIRECTION_COUNT + direction : skillAnimId;
	}

	/** Weapon glow animation id for the weapon's level band and direction. */
	public int getWeapon_Effect_Round_Anim_Id(int level, int occ, int direction) {
		return shtEquipEffectRoundId;
	}

	/** The player's shown pet: its key, template id, level and type, and its title. */
	public int intPetKey;
	public short shtPetLevel;
	public short shtPetType;
	public String strPetTitle;

	public void setPetInfo(int petKey, short petId, short level, short type) {
		intPetKey = petKey;
		shtPetId = petId;
		shtPetLevel = level;
		shtPetType = type;
	}
}
