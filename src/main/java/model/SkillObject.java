package model;

/**
 * A skill of a role, or a skill effect being played.
 */
public class SkillObject {

	public String strInfo;
	public String strName;
	public String strNextInfo;
	public String strPropName;
	public boolean blnPassivity;
	public boolean blnSkillMultiAnimation;
	public byte bytAtkDistance;
	public byte bytCorrOcc;
	public byte bytDisplayPosYOffType;
	public byte bytKey;
	public byte bytLv;
	public byte bytMpType;
	public byte bytRank;
	public byte bytRoleAction;
	public byte bytSelect;
	public byte bytSkillType;
	public byte bytType;
	public byte bytUserType;
	public byte byteActive;
	public byte byteLayer;
	public byte byteLoop;
	public byte byteSkillType;
	public int intCDTime;
	public int intCDTimeMax;
	public int intId;
	public int intNeedMoney;
	public short bytNeedPoints;
	public short bytSkillAnuId;
	public short bytSkillPicId;
	public short shtAnimationFrameMax;
	public short shtCDType;
	public short shtHP;
	public short shtIcon;
	public short shtMp;
	public short shtUseTime;
	public short[] shtWeapon;

	public SkillObject() {
	}

	/** A skill effect built from a skill-effect packet; kind 0 is the caster's, 1 a target's. */
	public SkillObject(short id, short level, byte kind) {
		intId = id;
		bytLv = (byte) level;
		byteActive = kind;
		byteSkillType = kind;
	}

	/** Defaults after a skill list entry is read: no shortcut key, active, cool-down not above its maximum. */
	public void applyDefaults() {
		bytKey = (byte) -1;
		byteActive = 0;
		if (intCDTime > intCDTimeMax)
			intCDTime = intCDTimeMax;
	}
}
