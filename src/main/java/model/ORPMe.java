package model;

import base.Macro;
import base.Param;
import face.MenuUI;
import java.util.Enumeration;
import java.util.Vector;
import network.NetSend;

/**
 * The own role.
 */
public class ORPMe extends ORPlayer {

	public static ORPMe ME;
	public static int Gold;
	public String ArmTargetOdds;
	public String JookOdds;
	public boolean blnCanMove;
	public boolean blnKeepDirMove;
	public byte bytApprentice;
	public byte bytAstarMoveEndY;
	public byte bytAtkDistance;
	public byte bytOfficialRank;
	public byte bytTeamRank;
	public int EXP;
	public int FireRecovery;
	public int NextEXP;
	public int PKWIN;
	public int SKILLNUM;
	public int intPetId;
	public short Strength;
	public short shtEvent;
	public short shtImmobilityTime;
	public short shtImmobilityTimeMax;
	public short shtSendAttackTime;
	public short skillPoints;
	/** Time of the last cool-down count (logicSkillCD), 0 before the first. */
	private long lSkillCDTime;

	/** Guild level and the member and cost tables for the next upgrades (index = level - 1). */
	public int ConsortiaLevel;
	public int[] UpgradeConsortia;
	public int[] UpgradeMember;

	/** What the own role may do now (cleared by control effects such as stun or silence). */
	public boolean blnCanFight, blnCanSkill, blnCanSlow;

	/** Special states of the own role (1 no skill, 2/3 stunned, 4 no move, 5 slowed); null = none. */
	public byte[] bytsSpecialty;

	/** The own role; the newest ORPMe is the player's. */
	public ORPMe() {
		ME = this;
		blnCanMove = true;
		blnCanFight = true;
		blnCanSkill = true;
	}

	/** True when (x, y) is within range tiles (plus the target's picture size) of the own role. */
	public boolean checkArea(byte x, byte y, byte range, byte size) {
		int r = range + size;
		return Math.abs(bytTileX - x) <= r && Math.abs(bytTileY - y) <= r;
	}

	/** Makes role the selected target. */
	public void setTarget(ORole role) {
		Param.getInstance().oSelectRole = role;
	}

	public void delSelsectRole() {
		Param.getInstance().oSelectRole = null;
	}

	/** Drops the selected role once it is dead or out of sight. */
	public void checkSelectFail() {
		ORole r = Param.getInstance().oSelectRole;
		if (r != null && (r.intHP <= 0 && r.intHPMax > 0 || !checkArea(r.bytTileX, r.bytTileY, (byte) 12, r.bytPicSize)))
			delSelsectRole();
	}

	/** Left key: one step to the left (direction 3), sent to the server. */
	public void doLeftKey() {
		if (!blnCanMove)
			return;
		bytDirection = Macro.DIRECTION_LEFT;
		if (bytTileX > 0)
			bytTileX--;
		NetSend.getInstance().sendMoveDirection(new byte[] { Macro.DIRECTION_LEFT }, (byte) 1, (byte) 0);
	}

	/** Shortcut key on the front or back page: rows of Param.intShortcutKeys hold the Macro.SHORTCUTKEYS_* slots, type 1 skill, 2 item. */
	public void doUseKey(boolean isFront, byte key) {
		int[][] keys = Param.getInstance().intShortcutKeys;
		int index = (isFront ? 0 : Param.intShortcutKeysPratCount) + key;
		if (keys == null || index < 0 || index >= keys.length || keys[index] == null || blnStall)
			return;
		int id = keys[index][Macro.SHORTCUTKEYS_ID];
		if (keys[index][Macro.SHORTCUTKEYS_TYPE] == 1) {
			SkillObject so = findSkill(Param.getInstance().vSkillOccupationBefore, id);
			if (so == null)
				so = findSkill(Param.getInstance().vSkillOccupationLater, id);
			useSkill(so);
		} else if (keys[index][Macro.SHORTCUTKEYS_TYPE] == 2 && Param.getInstance().hPackage != null) {
			Enumeration e = Param.getInstance().hPackage.keys();
			while (e.hasMoreElements()) {
				Object slot = e.nextElement();
				if (((PackageObject) Param.getInstance().hPackage.get(slot)).intId == id) {
					NetSend.getInstance().sendFrameLeechdom((byte) 2, (byte) ((Integer) slot).intValue(), id);
					return;
				}
			}
		}
	}

	/** Uses the skill at this row of the skill list shown (MenuUI.bytTitleMove 0 = first list). */
	public boolean useSkill(short index) {
		Vector v = MenuUI.getInstance().bytTitleMove == 0 ? Param.getInstance().vSkillOccupationBefore : Param.getInstance().vSkillOccupationLater;
		if (v == null || index < 0 || index >= v.size())
			return false;
		return useSkill((SkillObject) v.elementAt(index));
	}

	/** Sends the skill when it is active, cooled down and affordable; starts its cool-down. */
	private boolean useSkill(SkillObject so) {
		if (so == null || !blnCanSkill || so.blnPassivity || so.intCDTime > 0 || intMP < so.shtMp)
			return false;
		NetSend.getInstance().sendUseSkill(so.intId, (byte) 0, 0, (byte) 0);
		so.intCDTime = so.intCDTimeMax;
		return true;
	}

	/** Counts the cool-downs of the active skills down by the time passed since the last call (each frame). */
	public void logicSkillCD(long now) {
		int passed = lSkillCDTime == 0 ? 0 : (int) (now - lSkillCDTime);
		lSkillCDTime = now;
		Vector v = Param.getInstance().vSkillList;
		for (int i = 0; i < v.size(); i++) {
			SkillObject so = (SkillObject) v.elementAt(i);
			if (so.intCDTime > 0) {
				so.intCDTime = Math.max(0, so.intCDTime - passed);
			}
		}
	}

	private static SkillObject findSkill(Vector v, int id) {
		if (v == null)
			return null;
		for (int i = 0; i < v.size(); i++) {
			if (((SkillObject) v.elementAt(i)).intId == id)
				return (SkillObject) v.elementAt(i);
		}
		return null;
	}

	/** The own shown pet: key, picture, selection picture and type (readMeData). */
	public void setPetData(int petKey, short icon, short selectIcon, short type) {
		intPetKey = petKey;
		shtPetId = icon;
		shtPetAnuId = selectIcon;
		shtPetType = type;
	}
}
