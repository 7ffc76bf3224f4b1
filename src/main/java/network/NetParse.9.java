package network;
import base.Macro;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import means.DebugFrame;
import means.QSprite;
import model.ORPlayer;
import model.PackageObject;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

public class NetParse implements Runnable {

	// 读取人物数据 blnMainPlayer : 是否是本人
	public ORPlayer readPlayerData(DataInputStream dis, boolean blnMainPlayer)
			throws IOException {

		// Builds a player from one record. Every field is read in wire order and each read
		// consumes bytes even when the value is dropped, so removing or reordering any read shifts
		// every later field.
		ORPlayer tplayer = new ORPlayer();

		tplayer.intUserId = GuardedAccess.readInt(dis);
		tplayer.strNickName = GuardedAccessors.readString(dis);
		tplayer.shtLevel = GuardedAccess.readShort(dis);

		tplayer.bytIsMale = GuardedFieldReader.readByte(dis);

		tplayer.bytCountry = GuardedFieldReader.readByte(dis);
		tplayer.blnCountry = GuardedFieldReader.getCountryId(tplayer) == GuardedFieldReader
				.getCountryId(GuardedFieldReader.defaultCountry());

		tplayer.spouse = GuardedAccessors.readString(dis); // 配偶名称
		tplayer.strConsortia = GuardedAccessors.readString(dis);// 行会名称
		tplayer.societyName = GuardedAccessors.readString(dis); // 帮派名称

		if (GuardedFieldReader.readByte(dis) == 1) {// 导师标识

			tplayer.MasterName = GuardedAccessors.readString(dis); // 导师名称

			byte num = GuardedFieldReader.readByte(dis);
			// A negative count from the stream gives an empty array, and the loop below then does
			// not run.
			String[] s = new String[Math.max(0, num)];

			// The byte counter cannot overflow because num is a byte too, at most 127.
			for (byte k = 0; k < num; k++) {
				s[k] = GuardedAccessors.readString(dis);
				StringBuffer temp = GuardedFieldReader.appendText(new StringBuffer(
						GuardedAccessors.getNameFrom(GuardedAccessors2
								.getPlayerData(tplayer))), s[k]);
				short H[] = newShortBuffer();
				int apprenticeKey = unmaskKey(GuardedAccessors.keyThree());
				String strTem = decodeText(
						H,
						0x1ac4fa ^ unmaskKey(GuardedAccess.keyOne()),
						0x1ac186 ^ unmaskKey(GuardedAccessors.keyTwo()),
						0x1acd67 ^ apprenticeKey);

				temp = GuardedFieldReader.appendText(temp, strTem);
				// Each pass rebuilds the text from the player name, so after the loop this field
				// holds the text built for the last name read.
				tplayer.appreticeName = GuardedAccess.bufferToString(temp);

			}
		}

		tplayer.bytOccupation = GuardedFieldReader.readByte(dis);

		tplayer.intHP = GuardedAccess.readInt(dis);
		tplayer.intHPMax = GuardedAccess.readInt(dis);

		byte level = GuardedFieldReader.readByte(dis);
		// 调试输出
		DebugFrame tempStrTmp = GuardedFieldReader.newFrame();
		short temp[] = newShortBuffer();
		int levelKey = unmaskKey(GuardedAccessors.keyOne());
		String strTmp = decodeLabel(temp,
				0x1ab60f ^ unmaskKey(GuardedFieldReader.keyE()),
				0x1ab2c9 ^ unmaskKey(GuardedFieldReader.keyF()),
				0x1ab979 ^ levelKey);
		StringBuffer strTemp = new StringBuffer(strTmp);
		GuardedAccessors2.setFrameText(tempStrTmp,
				GuardedAccess.bufferToString(GuardedAccessors2.wrapBuffer(
						strTemp, level)));
		tplayer.blnUseMp = true;

		tplayer.intMP = GuardedAccess.readInt(dis);
		tplayer.intMPMax = GuardedAccess.readInt(dis);

		GuardedAccess.setLevels(tplayer, GuardedFieldReader.readByte(dis),
				GuardedFieldReader.readByte(dis));

		byte bytLevelGod = GuardedFieldReader.readByte(dis); // 神带等级

		GuardedAccessors.setOwner(GuardedAccessors.getRoot(), tplayer);
		GuardedAccessors.updatePlayer(
				tplayer,
				GuardedAccessors.computeValue(tplayer, GuardedFieldReader
						.getCountryId(tplayer),
						GuardedAccessors2.getRealLevel(tplayer)));

		tplayer.shtEquipRealLevel = GuardedAccess.readShort(dis);

		// 装备属性---------------------------

		short shtValueMin = GuardedAccess.readShort(dis);
		short shtValueMax = GuardedAccess.readShort(dis);
		// This byte is read only to keep the stream aligned.
		GuardedFieldReader.readByte(dis);

		// Both range values are read before this branch, so the same number of bytes is consumed
		// on either path.
		if (GuardedAccess.isFlagSet()) {// 家族

			GuardedAccessors.applyEquipRange(GuardedFieldReader.getDefaultContext(),
					tplayer, shtValueMin, shtValueMax);

		}

		else
			GuardedAccessors.setAttr(tplayer, 2, shtValueMin, shtValueMax);

		// Java evaluates arguments left to right, so the first short read is the minimum and the
		// second is the maximum.
		GuardedAccessors.setAttr(tplayer, 7,
				GuardedAccess.readShort(dis), GuardedAccess.readShort(dis));

		shtValueMin = GuardedAccess.readShort(dis);
		shtValueMax = GuardedAccess.readShort(dis);
		// This byte is read only to keep the stream aligned.
		GuardedFieldReader.readByte(dis);
		GuardedAccessors.setAttr(tplayer, -1, shtValueMin, shtValueMax);

		// The weapon block is present only when this byte is positive. Otherwise no weapon bytes
		// follow and the range is set to -1, -1.
		if (GuardedFieldReader.readByte(dis) > 0) {
			tplayer.shtWeaponRealLevel = GuardedAccess.readShort(dis);
			short shtValueMin2 = GuardedAccess.readShort(dis);
			short shtValueMax2 = GuardedAccess.readShort(dis);

			GuardedAccessors.setAttr(tplayer, 8, GuardedAccess.readShort(dis),
					GuardedAccess.readShort(dis));
			tplayer.bytWeaponPart = GuardedAccess.toByte(GuardedAccess
					.readShort(dis));
			GuardedAccessors.setAttr(tplayer, 9, GuardedAccess.readShort(dis),
					GuardedAccess.readShort(dis));

			if (GuardedAccess.hasExtra()) {
				GuardedAccess.applyRealLevel(
						GuardedFieldReader.getDefaultContext(), tplayer,
						shtValueMin2, shtValueMax2);

			} else {
				GuardedAccessors.setAttr(tplayer, 4, shtValueMin2,
						shtValueMax2);
			}

		} else {
			if (GuardedAccess.hasExtra()) {
				GuardedAccess.applyRealLevel(
						GuardedFieldReader.getDefaultContext(), tplayer,
						(short) -1, (short) -1);
			} else {
				GuardedAccessors.setAttr(tplayer, 4, (short) -1, (short) -1);
			}
		}

		tplayer.blnIsAttack = GuardedFieldReader.isSame(
				GuardedAccess.keyTwo(),
				GuardedFieldReader.getCountryId(tplayer));

		// The record for the main player carries two bytes here and any other player carries one,
		// so the caller's flag must match the record or everything after it is misread.
		if (blnMainPlayer) {

			byte btpet = GuardedFieldReader.readByte(dis);
			byte bttitle = GuardedFieldReader.readByte(dis);

			if (btpet == 0)
				GuardedAccessors2.setPetAttr(tplayer, (byte) 5, bytLevelGod);
			else {
				if (bttitle == 0)
					GuardedAccess.applyPlayer(GuardedAccessors.getContext(),
							tplayer);

				GuardedAccessors2.setPetAttr(tplayer, (byte) -1, bytLevelGod);
			}

		} else {

			if (GuardedFieldReader.readByte(dis) == 0)
				GuardedAccess.applyPlayer(GuardedAccessors.getContext(), tplayer);

			GuardedAccessors2.setPetAttr(tplayer, (byte) -1, bytLevelGod);

		}

		// 宠物列表-----------------------------------------------------------

		byte btPetCount = GuardedFieldReader.readByte(dis); // 宠物的数量

		Hashtable htpetlist = new Hashtable();

		for (int i = 0; i < btPetCount; i++) {
			PackageObject po = new PackageObject();
			po.petShow = GuardedFieldReader.readByte(dis); // 是否出场
			po.petKey = GuardedAccess.readInt(dis); // 宠物唯一ID
			// This static field is overwritten for each pet and ends up holding the key of the
			// last pet read.
			ORPlayer.itSelectPetId = po.petKey;

			short petId = GuardedAccess.readShort(dis); // 宠物模板ID

			short petLevel = GuardedAccess.readShort(dis); // 宠物等级

			po.shtType = GuardedAccess.readShort(dis); // 宠物类型
			// This short is read only to keep the stream aligned.
			GuardedAccess.readShort(dis);

			if (po.shtType != 1) {
				GuardedFieldReader.setPetInfo(tplayer, po.petKey,
						(short) petId, (short) petLevel, po.shtType);
			}

			byte btPetSkillCount = GuardedFieldReader.readByte(dis); // 宠物的技能数量

			// The global skill array is reallocated for every pet, and a negative count yields an
			// empty array.
			Macro.petskillcount = btPetSkillCount;
			Macro.petskill = new int[Math.max(0, btPetSkillCount)];
			for (int t = 0; t < btPetSkillCount; t++) {
				int skillId = GuardedAccess.readInt(dis);
				// The second int of each skill entry is read and discarded.
				GuardedAccess.readInt(dis);
				int[] petSkills = GuardedAccessors2.getPetSkills();
				// Writes are skipped when the array is missing or shorter than the skill count,
				// but both ints are still consumed.
				if (petSkills != null && t < petSkills.length) {
					petSkills[t] = skillId;
				}
			}
			// -----------------------------
			byte abnum = GuardedFieldReader.readByte(dis); // 宠物属性数量
			// Pet attributes are read only to advance the stream.
			for (int j = 0; j < abnum; j++) {
				GuardedAccess.readInt(dis);
			}

			GuardedFieldReader.putPet(htpetlist,
					new Integer(GuardedAccess.getPetId(po)), po);

		}

		tplayer.hPackagePet = htpetlist; // 宠物列表

		byte isTitle = GuardedFieldReader.readByte(dis); // 是否是称号：1为有称号
		DebugFrame temp1 = GuardedFieldReader.newFrame();
		short temp2[] = newShortBuffer();
		int titleKey = unmaskKey(GuardedAccessors2.keyC());
		String strTmp1 = decodeLabel(temp2,
				0x1abcd5 ^ unmaskKey(GuardedAccessors2.keyA()),
				0x1aae86 ^ unmaskKey(GuardedAccessors2.keyB()),
				0x1ab799 ^ titleKey);
		StringBuffer stringBuf = new StringBuffer(strTmp1);
		GuardedAccessors2.setFrameText(temp1, GuardedAccess
				.bufferToString(GuardedAccessors2.wrapBuffer(stringBuf,
						isTitle)));

		if (isTitle == 1) {

			String src = GuardedAccessors.readString(dis); // 宠物的称号名称

			DebugFrame temp3 = GuardedFieldReader.newFrame();
			short temp4[] = newShortBuffer();
			int nameKey = unmaskKey(GuardedAccessors2.keyD());
			String strTmp3 = decodeText(temp4,
					0x1aaa39 ^ unmaskKey(GuardedAccess.keyThree()),
					0x1ac5c2 ^ unmaskKey(GuardedFieldReader.keyG()),
					0x1acb19 ^ nameKey);
			StringBuffer stringBuf2 = new StringBuffer(strTmp3);

			stringBuf2 = GuardedFieldReader.appendText(stringBuf2, src);
			GuardedAccessors2.setFrameText(temp3,
					GuardedAccess.bufferToString(stringBuf2));

			GuardedAccessors2.setPetName(tplayer, src);

		}

		if (!GuardedAccessors2.sameValue(GuardedFieldReader.getFlags(tplayer),
				GuardedFieldReader.getFlags(GuardedFieldReader
						.defaultCountry()))) {

			GuardedAccess.applyPlayerState(GuardedAccessors.getContext(),
					tplayer);

			if (GuardedFieldReader.getOrNull(GuardedAccessors.getCache()) != null) {

				GuardedAccessors.setStatus(GuardedAccessors.getContext(),
						tplayer, GuardedAccessors2.getPetLevel(tplayer),
						GuardedFieldReader.getPosX(tplayer));
				GuardedFieldReader.setPosition(GuardedAccessors.getContext(),
						tplayer, GuardedAccessors.getGold(tplayer),
						GuardedFieldReader.getPosY(tplayer));
			}
		}

		return tplayer;
	}

	// 读取物品属性
	public void readPropAttribute(DataInputStream dis, PackageObject tempItem,
			byte bytSrc) throws IOException {

		GuardedFieldReader.readBaseAttr(this, dis, tempItem);

		// 是否绑定
		tempItem.bytIsBind = GuardedFieldReader.readByte(dis);
		tempItem.bytSeal = GuardedFieldReader.readByte(dis);
		// 耐久度
		tempItem.shtStamina = GuardedAccess.readShort(dis);
		// 出售价格
		tempItem.intPrice = GuardedAccess.readInt(dis);
		// 物品属性
		tempItem.DescribeProperty = GuardedAccessors.readString(dis);
		// These two shorts are read and discarded.
		GuardedAccess.readShort(dis);
		GuardedAccess.readShort(dis);

		byte holeNum = (byte) GuardedFieldReader.readByte(dis);// 成功打孔个数

		// 打洞数目12个
		tempItem.holeNum = holeNum;
		// With no holes nothing more is read. With any hole count, exactly 12 bytes follow,
		// whatever the count.
		if (holeNum > 0) {
			tempItem.holeDate = new byte[12];
			for (int k = 0; k < 12; k++) {
				GuardedAccess.getHoleDate(tempItem)[k] = GuardedFieldReader
						.readByte(dis);
			}
		}

	}

	// 读取精灵对象
	public QSprite readSprite(DataInputStream netDIS, int sprite_id,
			int pos_x, short pos_y, short sprite_w, String sprite_alt)
			throws IOException {

		// Builds the sprite from the given numbers turned into text. Nothing is read from the
		// stream.
		QSprite sprite = GuardedAccessors.createSprite(
				sprite_id,

				GuardedAccess.concatText(
						GuardedAccess.bufferToString(new StringBuffer(
								GuardedAccessors.intToText(pos_x))),
						GuardedAccess.bufferToString(new StringBuffer(
								GuardedAccessors.intToText(pos_y)))),
				GuardedAccess.bufferToString(new StringBuffer(
						GuardedAccessors.intToText(sprite_w))),
				GuardedAccess.bufferToString(new StringBuffer(
						GuardedAccessors.intToText(pos_y))), sprite_alt);

		return sprite;
	}


	
	
}
