package network;

import face.GameUI;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;

import means.DebugFrame;

import model.Box;
import model.GuardedAccessors;
import model.GuardedAccessors2;
import model.MenuObject;
import model.ONpc;
import model.ORMonster;

import storage.GuardedAccess;

public class NetParse implements Runnable {

	/**
	 * 菜单信息
	 * 
	 * @throws IOException
	 */
	public void readMenuOptionData(DataInputStream dis, MenuObject mo)
			throws IOException {
		// The count is a signed byte, so a value above 127 arrives negative and the array
		// allocation throws. The counters are bytes too, which is enough because len never exceeds
		// 127.
		byte len = GuardedFieldReader.readByte(dis);
		String[] Option = new String[len];
		MenuObject[][] vNextMenu = new MenuObject[len][];

		for (byte i = 0; i < len; i++) {
			Option[i] = GuardedAccessors.readString(dis);
			byte InnerLen = GuardedFieldReader.readByte(dis);

			// A zero or negative inner count leaves vNextMenu[i] null and reads no sub-menu bytes.
			if (InnerLen > 0) {
				vNextMenu[i] = new MenuObject[InnerLen];

				for (byte o = 0; o < InnerLen; o++) {

					MenuObject tmpMenu = GuardedAccessors.readMenuObject(this, dis,
							GuardedFieldReader.readByte(dis), null, false);

					// A null result leaves that slot null, so the inner array can hold gaps.
					if (tmpMenu != null) {
						vNextMenu[i][o] = tmpMenu;
					}
				}
			}

		}

		// Both fields are assigned only after every read succeeds, so an IOException partway
		// through leaves mo unchanged.
		mo.strOption = Option;

		mo.vNextMenu = vNextMenu;

	}

	/**
	 *读取附近怪人数据
	 * 
	 * @throws IOException
	 */
	public void readMonsterData(DataInputStream dis, boolean fro)
			throws IOException {

		ORMonster monster = new ORMonster();

		monster.intUserId = GuardedAccess.readInt(dis);

		monster.strNickName = GuardedAccessors.readString(dis);

		DebugFrame frame = GuardedFieldReader.getDebugFrame();
		short[] table = stringTable();
		int key = seedValue(GuardedAccess.nameKeySeed());
		GuardedAccessors2.printDebug(frame,
				GuardedAccess.bufferText(GuardedFieldReader.appendString(new StringBuffer(decodeString(table,
						0x1aa7db ^ seedValue(GuardedFieldReader.nameOffsetSeed()),
						0x1ab2a9 ^ seedValue(GuardedAccess.nameLengthSeed()), 0x1abea1 ^ key)),
						GuardedFieldReader.getNickName(monster))));

		// 等级
		monster.shtLevel = GuardedAccess.readShort(dis);

		// 国家
		monster.bytCountry = GuardedFieldReader.readByte(dis);
		// True when the monster's country equals the player's. blnIsAttack below is set to the
		// exact opposite.
		monster.blnCountry = GuardedFieldReader.getCountry(monster) == GuardedFieldReader
				.getCountry(GuardedFieldReader.getPlayer());

		// 主动攻击:0
		monster.blnInitiative = GuardedFieldReader.readByte(dis) == 0;

		// 职业
		monster.bytOccupation = GuardedFieldReader.readByte(dis);

		// The type byte counts as boss only when it is 2. The initiative byte above means active
		// attack only when it is 0.
		monster.blnIsBoss = GuardedFieldReader.readByte(dis) == 2;

		// 怪物类型
		monster.bytPhyleType = GuardedFieldReader.readByte(dis);

		// 吸魂
		monster.blnIsabsorb = GuardedFieldReader.readByte(dis) == 1;

		// 血量
		monster.intHP = GuardedAccess.readInt(dis);
		monster.intHPMax = GuardedAccess.readInt(dis);

		// 蓝量
		monster.intMP = GuardedAccess.readInt(dis);
		monster.intMPMax = GuardedAccess.readInt(dis);

		GuardedAccess.setPosition(monster, GuardedFieldReader.readByte(dis),
				GuardedFieldReader.readByte(dis));

		byte bytDirection = GuardedFieldReader.readByte(dis);
		monster.bytDirection = bytDirection;

		// 是否有BUFF
		if (GuardedFieldReader.readByte(dis) == 1) {
			// Only slots 0, 1, 3, 4 and 5 come from the stream, in the order short, short, byte,
			// short, byte. Slot 2 is always 0 and slots 6 to 10 keep their default 0.
			short buffList[] = new short[11];
			buffList[0] = GuardedAccess.readShort(dis);
			buffList[1] = GuardedAccess.readShort(dis);
			buffList[2] = 0;
			buffList[3] = GuardedFieldReader.readByte(dis);

			buffList[4] = GuardedAccess.readShort(dis);
			
			buffList[5] = GuardedFieldReader.readByte(dis);

			GuardedAccess.storeShorts(GuardedAccess.getShortKey(), buffList);
			int index = GuardedAccessors2.getOIndex(monster);
			short buffFirst = buffList[0];
			short buffSecond = buffList[1];
			short[] buffTable = stringTable();
			int buffKey = seedValue(GuardedFieldReader.buffKeySeed());
			// This call reads further fields from dis itself, so it must stay inside the flag
			// check and before shortCount and shortJob are read.
			GuardedAccessors.initBuffInterfaces(this, dis, 3, index, buffFirst, buffSecond,
					decodeSegment(buffTable, 0x1aba42 ^ seedValue(GuardedAccessors2.buffOffsetSeed()),
							0xdcdd ^ seedValue(GuardedAccessors.buffLengthSeed()), 0x1aa445 ^ buffKey));
		}

		// These two shorts follow the optional buff block, so their position depends on the buff
		// flag byte.
		short shortCount = GuardedAccess.readShort(dis);

		short shortJob = GuardedAccess.readShort(dis);

		DebugFrame frame1 = GuardedFieldReader.getDebugFrame();
		short[] table1 = stringTable();
		int key1 = seedValue(GuardedFieldReader.posXKeySeed());
		GuardedAccessors2.printDebug(frame1,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(new StringBuffer(decodeChars(table1,
						0x1ab7c4 ^ seedValue(GuardedAccessors.posXOffsetSeed()),
						0x1aaf25 ^ seedValue(GuardedFieldReader.posXLengthSeed()), 0x1ac1fe ^ key1)),
						shortCount)));

		DebugFrame frame2 = GuardedFieldReader.getDebugFrame();
		short[] table2 = stringTable();
		int key2 = seedValue(GuardedFieldReader.posYKeySeed());
		GuardedAccessors2.printDebug(frame2,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(new StringBuffer(decodeString(table2,
						0x1abe8d ^ seedValue(GuardedAccessors.posYOffsetSeed()),
						0x1abdc3 ^ seedValue(GuardedAccess.posYLengthSeed()), 0x1aad23 ^ key2)),
						shortJob)));

		GuardedAccess.updateMonsterPos(monster, GuardedAccessors2.getOIndex(monster), shortCount,
				shortJob);

		// 刷新怪物
		GuardedAccess.putMonster(GuardedAccessors.getGameUI(), monster);

		monster.blnIsAttack = (GuardedFieldReader.getCountry(monster) != GuardedFieldReader
				.getCountry(GuardedFieldReader.getPlayer()));

		if (0 != 0) {
			GuardedAccessors.setTarget(monster, null);
			GuardedAccessors.getGameUI().blnHaveMonsterChat = true;
		}

		GuardedAccessors2.setMonsterState(monster, (byte) 0, bytDirection);

		// Only when fro is true is one more byte consumed. A 0 there switches the monster to state
		// 3 with 4, overriding the state set just above. Callers must pass fro to match whether
		// the sender wrote this byte, or every later read shifts.
		if (fro && GuardedFieldReader.readByte(dis) == 0) {
			GuardedAccessors2.setMonsterState(monster, (byte) 3, (byte) 4);
		}

	}

	/***************************************************************************
	 * 怪物盒
	 **************************************************************************/
	public void readMosterBox(DataInputStream dis) throws IOException {
		int intUserId = GuardedAccess.readInt(dis);
		int MonsterId = GuardedAccess.readInt(dis);
		byte en = GuardedFieldReader.readByte(dis);

		byte bytLevel = GuardedFieldReader.readByte(dis);

		byte bytType = GuardedFieldReader.readByte(dis);

		Box box = new Box();
		GuardedAccessors.initBox(box, intUserId, bytLevel, bytType, (byte) 1);

		box.intMonsterId = MonsterId;

		// A MonsterId of 0 means no linked monster. A monster that is not loaded is skipped, and
		// the box is still added.
		if (MonsterId != 0
				&& GuardedAccessors2.getMonsterTable(GuardedAccessors.getInstance()) != null
				&& GuardedAccessors2.containsKey(
						GuardedAccessors2.getMonsterTable(GuardedAccessors.getInstance()),
						new Integer(MonsterId))) {
			ORMonster monster = (ORMonster) GuardedAccessors.tableGet(
					GuardedAccessors2.getMonsterTable(GuardedAccessors.getInstance()),
					new Integer(MonsterId));
			// 是否有怪物盒
			monster.blnHaveBox = true;
		}

		// Only the byte value 1 sets the flag. Any other value clears it.
		GuardedAccessors.setBoxFlag(box, en == 1 ? true : false);

		GuardedAccess.addBox(GuardedAccessors.getGameUI(), box);

	}

	/**
	 * 读取NPC数据
	 * 
	 * @return
	 * @throws IOException
	 */
	public ONpc readNpcData(DataInputStream dis, short fIndex)
			throws IOException {
		ONpc npc = new ONpc();

		// 编号
		npc.intUserId = GuardedAccess.readInt(dis);

		DebugFrame frame = GuardedFieldReader.getDebugFrame();
		short[] table = stringTable();
		int key = seedValue(GuardedFieldReader.npcIdKeySeed());
		GuardedAccessors2.printDebug(frame,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(new StringBuffer(decodeText(table,
						0x1ac9ff ^ seedValue(GuardedAccessors2.npcIdOffsetSeed()),
						0x1aab9c ^ seedValue(GuardedFieldReader.npcIdLengthSeed()), 0x1aa556 ^ key)),
						GuardedAccessors2.getOIndex(npc))));

		npc.strOccupation = GuardedAccessors.readString(dis);

		// 昵称
		npc.strNickName = GuardedAccessors.readString(dis);

		DebugFrame frame1 = GuardedFieldReader.getDebugFrame();
		short[] table1 = stringTable();
		int key1 = seedValue(GuardedAccessors2.npcNameKeySeed());
		GuardedAccessors2.printDebug(frame1,
				GuardedAccess.bufferText(GuardedFieldReader.appendString(new StringBuffer(decodeText(table1,
						0x1ac816 ^ seedValue(GuardedAccess.npcNameOffsetSeed()),
						0x1aaf5c ^ seedValue(GuardedAccess.npcNameLengthSeed()), 0x1ac035 ^ key1)),
						GuardedFieldReader.getNickName(npc))));

		// 是否npc或灵魂
		byte bytSoul = GuardedFieldReader.readByte(dis);

		// True for 0 or for the player's own country. For example, with the player in country 2,
		// bytSoul values 0 and 2 give true and 1 gives false.
		boolean blnSoul = bytSoul == 0
				|| bytSoul == GuardedFieldReader.getCountry(GuardedFieldReader.getPlayer()) ? true : false;

		npc.blnCountry = blnSoul;

		// 对话
		npc.strTALK = GuardedAccessors.readString(dis);

		// 对话框
		boolean blnHaveTalk = (GuardedFieldReader.readByte(dis) == 1) ? true : false;

		if (blnHaveTalk) {

			// The talk string is always consumed when the flag is 1, even when the chat state is
			// non-zero and the text is dropped, so the stream stays aligned.
			String talk = GuardedAccessors.readString(dis);

			if (GuardedAccessors2.getChatState() == 0) {
				GameUI ui = GuardedAccessors.getGameUI();
				// Counts NPCs that carry a pending chat line.
				ui.bytHaveNpcChat = (byte) (GuardedFieldReader.getHaveNpcChat(ui) + 1);
				GuardedFieldReader.setNpcChat(npc, talk);
			}
		}

		// 是否对话,对话但不显示对话框
		boolean blnTalk = GuardedFieldReader.readByte(dis) == 1 ? true : false;

		npc.blnIsTalk = blnTalk;

		// 坐标点
		byte byX = GuardedFieldReader.readByte(dis);
		byte byY = GuardedFieldReader.readByte(dis);

		GuardedAccess.updateNpcTable(npc, GuardedAccessors2.getOIndex(npc), byX, byY);

		// 是否有BUFF效果
		if (GuardedFieldReader.readByte(dis) == 1) {
			// Same wire layout as the monster buff block, but a 9-slot array, and no further data
			// is read after it.
			short buffList[] = new short[9];
			buffList[0] = GuardedAccess.readShort(dis);
			buffList[1] = GuardedAccess.readShort(dis);
			buffList[2] = 0;
			buffList[3] = GuardedFieldReader.readByte(dis);
			buffList[4] = GuardedAccess.readShort(dis);
			buffList[5] = GuardedFieldReader.readByte(dis);
			GuardedAccessors2.setNPCShorts(GuardedAccess.getShortKey(), buffList);
		}

		// 动作
		byte byType = GuardedFieldReader.readByte(dis);

		DebugFrame frame2 = GuardedFieldReader.getDebugFrame();
		short[] table2 = stringTable();
		int key2 = seedValue(GuardedAccessors.actionKeySeed());
		GuardedAccessors2.printDebug(frame2,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(new StringBuffer(decodeChars(table2,
						0x1abd7e ^ seedValue(GuardedAccessors2.actionOffsetSeed()),
						0x1ac913 ^ seedValue(GuardedAccess.npcLengthSeed()), 0x1abb07 ^ key2)),
						byType)));

		// 人物坐标点
		short sX = GuardedAccess.readShort(dis);
		short sY = GuardedAccess.readShort(dis);

		DebugFrame frame3 = GuardedFieldReader.getDebugFrame();
		short[] table3 = stringTable();
		int key3 = seedValue(GuardedFieldReader.npcPosKeySeed());
		StringBuffer buffer = GuardedAccessors2.appendInt(new StringBuffer(decodeText(table3,
				0xdc43 ^ seedValue(GuardedFieldReader.npcPosOffsetSeed()),
				0x1ab28b ^ seedValue(GuardedAccess.npcPosLengthSeed()), 0x1aafc5 ^ key3)), sX);
		short[] table4 = stringTable();
		int key4 = seedValue(GuardedAccessors2.npcPosYKeySeed());
		GuardedAccessors2.printDebug(frame3,
				GuardedAccess.bufferText(GuardedAccessors2.appendInt(GuardedFieldReader.appendString(buffer,
						decodeSegment(table4, 0x1aa698 ^ seedValue(GuardedAccessors.npcPosYOffsetSeed()),
								0x1ac90a ^ seedValue(GuardedAccess.npcLengthSeed()), 0x1ab816 ^ key4)),
						sY)));

		// Only action type 3 sets the last flag.
		GuardedAccessors2.updateNpcPos(npc, GuardedAccessors2.getOIndex(npc), sX, sY, byType == 3);

		// Slot 0 holds the y byte and slot 1 the x byte. fIndex must be a valid row of the NPC
		// table.
		GuardedAccessors.getNpcArray(GuardedAccess.getNPCTable())[fIndex][0] = byY;
		GuardedAccessors.getNpcArray(GuardedAccess.getNPCTable())[fIndex][1] = byX;

		GuardedFieldReader.addNpc(GuardedAccessors.getGameUI(), npc);

		return npc;
	}

}
