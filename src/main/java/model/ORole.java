package model;

import base.Macro;
import java.util.Hashtable;
import java.util.Vector;
import means.QSprite;

/**
 * Base of every role on the map (players, monsters, NPCs, pets).
 */
public class ORole {

	public Hashtable hPackagePet;
	public QSprite sprDeadInstance;
	public SkillObject curSkillObj;
	public String MasterName;
	public String appreticeName;
	public String strNickName;
	public String[][] strsDeBuff;
	public Vector vTask;
	public boolean blnCountry;
	public boolean blnIsAttack;
	public boolean blnNeedConcealRidePet;
	public boolean blnSelectedRide;
	public boolean blnTaskOK;
	public boolean blnUseDefault;
	public byte bytCountry;
	public byte bytDirection;
	public byte bytFrameMax;
	public byte bytIsMale;
	public byte bytOccupation;
	public byte bytPicSize;
	public byte bytTileX;
	public byte bytTileY;
	public int fightValueOffsetX;
	public int intHP;
	public int intHPMax;
	public int intMP;
	public int intMPMax;
	public int intMTime;
	public int intPoolType;
	public int intUserId;
	public int sprAnimation;
	public int[] intsCureData;
	public int[] intsDamageData;
	public int[][] intsDeBuff;
	public short shtAnuIdDefault;
	public short shtDrawNameX;
	public short shtLevel;

	/** Chat bubble time left, counted down by chatLogic. */
	private byte bytChatTime;

	/** Level-up effect shown over the role until delLvUPImg. */
	public QSprite sprLvUp;

	/** Frame of the role picture: animation, pixel x and y, dyed (NPCs and monsters). */
	public int intFrameAnimation;
	public short shtFrameX, shtFrameY;
	public boolean blnDye;

	public ORole() {
		vTask = new Vector();
	}

	/** Occupation name; there is no name table, so the id is shown. */
	public static String getOccName(byte occ) {
		return String.valueOf(occ);
	}

	/** There is no class/part table; the server makes the final check. */
	public static boolean canEquipEquipment(byte occ, byte part) {
		return part > 0;
	}

	/** There is no class/weapon table; the server makes the final check. */
	public static boolean canEquipWeapon(byte occ, byte type) {
		return type >= 10;
	}

	/** Server direction (0 up, 1 right, 2 down, 3 left, others diagonal) to one of the 4 drawn directions. */
	public static int transDirection(int dir) {
		return (dir < 0 ? -dir : dir) % Macro.DIRECTION_COUNT;
	}

	/** Gender byte from the server (1 male) to the index used by the role tables (0 male, 1 female). */
	public static int transGender(int gender) {
		return gender == 1 ? 0 : 1;
	}

	public void setTileXY(byte x, byte y) {
		bytTileX = x;
		bytTileY = y;
	}

	/** Queues an action (task id, direction). */
	public void pushTask(byte task, byte dir) {
		if (vTask == null)
			vTask = new Vector();
		vTask.addElement(new byte[] { task, dir });
	}

	/** Queues an action (task id, direction, extra). */
	public void pushTask(byte task, byte dir, byte extra) {
		if (vTask == null)
			vTask = new Vector();
		vTask.addElement(new byte[] { task, dir, extra });
	}

	/** True when an action with this task id is queued. */
	public boolean checkTask(byte taskId) {
		if (vTask == null)
			return false;
		for (int i = 0; i < vTask.size(); i++) {
			if (((byte[]) vTask.elementAt(i))[0] == taskId)
				return true;
		}
		return false;
	}

	/** Counts the chat bubble time down; returns what is left. */
	public byte chatLogic() {
		if (bytChatTime > 0)
			bytChatTime--;
		return bytChatTime;
	}

	/** The skill animation is done when the role's frame time reached the skill's frame count. */
	public boolean checkFrameDone(SkillObject so) {
		return so == null || intMTime >= so.shtAnimationFrameMax;
	}

	/** A buff skill is one that is cast on the own side (bytSelect 0 = self, 1 = friend). */
	public boolean isBuffSkill(SkillObject so) {
		return so != null && (so.bytSelect == 0 || so.bytSelect == 1);
	}

	public void cleanMagic() {
		curSkillObj = null;
		intMTime = 0;
	}

	public void cleanAllMagic() {
		cleanMagic();
		intsDeBuff = null;
		strsDeBuff = null;
		intsCureData = null;
		intsDamageData = null;
	}

	/** Removes the buff row whose id is id and type is type (rows are {id, type, ...}). */
	public void delBuff(int id, int type) {
		if (intsDeBuff == null)
			return;
		for (int i = 0; i < intsDeBuff.length; i++) {
			if (intsDeBuff[i] != null && intsDeBuff[i][0] == id && (intsDeBuff[i].length < 2 || intsDeBuff[i][1] == type)) {
				int[][] ints = new int[intsDeBuff.length - 1][];
				String[][] strs = strsDeBuff != null && strsDeBuff.length == intsDeBuff.length ? new String[strsDeBuff.length - 1][] : null;
				for (int j = 0, k = 0; j < intsDeBuff.length; j++) {
					if (j == i)
						continue;
					ints[k] = intsDeBuff[j];
					if (strs != null)
						strs[k] = strsDeBuff[j];
					k++;
				}
				intsDeBuff = ints;
				if (strs != null)
					strsDeBuff = strs;
				return;
			}
		}
	}

	public void delLvUPImg() {
		sprLvUp = null;
	}

	/** Dead animation id: the role's default animation plus the row of (occupation, gender). */
	public int getRoleDeadAnimation(int occ, int gender) {
		return shtAnuIdDefault + occ * 2 + gender;
	}

	/** Starts the animation of a skill on the role. */
	public void applySkill(SkillObject so, int count) {
		curSkillObj = so;
		intMTime = 0;
	}

	public void setRoleFrame(int animation, short x, short y, boolean dye) {
		intFrameAnimation = animation;
		shtFrameX = x;
		shtFrameY = y;
		blnDye = dye;
	}

	/** Puts the role on tile (x, y). */
	public void placeAt(int x, int y) {
		setTileXY((byte) x, (byte) y);
	}
}
