package network;

import face.GameUI;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;

import means.DebugFrame;
import model.MakeObject;
import model.GuardedAccessors;
import model.GuardedAccessors2;
import model.PackageObject;
import model.SkillObject;

import storage.GuardedAccess;

public class NetParse implements Runnable {
     public void optionTroop() {
		// Nothing is sent or changed when the current troop cannot be found.
		if (GuardedAccessors.findTroop(GuardedAccessors.currentTroop())==null) return;
		if(GuardedFieldReader.getTroopType(GuardedAccessors.getTroopId())==35){
			if (GuardedAccess.lookupTroop(GuardedAccessors.currentTroop())!=null)
				GuardedAccessors2.setState(GuardedFieldReader.getTroopState(),5);
			GuardedAccessors2.sendTroop(GuardedAccessors.getTroopId(), (byte)(35), GuardedFieldReader.getTroopPos(GuardedAccessors.getSelectedTroop()));
		}

	}
	public SkillObject readActiveSkillData(DataInputStream din)throws IOException{
		SkillObject skill=new SkillObject();
		skill.blnPassivity=false;
		skill.intId=GuardedAccess.readInt(din);
		skill.strName=GuardedAccessors.readString(din);
		skill.bytLv=GuardedFieldReader.readByte(din);
		skill.bytRank=GuardedFieldReader.readByte(din);
		skill.shtIcon=GuardedAccess.readShort(din);
		skill.strInfo=GuardedAccessors.readString(din);
		byte hasnext=GuardedFieldReader.readByte(din);
		// The next-level text is on the stream only when the flag is exactly 1. Any other value
		// means no string follows.
		if(hasnext==1 )skill.strNextInfo=GuardedAccessors.readString(din);
		else skill.strNextInfo=GuardedAccessors2.emptyText();
		skill.bytNeedPoints=GuardedAccess.readShort(din);
		skill.intNeedMoney=GuardedAccess.readInt(din);
		skill.bytCorrOcc=GuardedFieldReader.readByte(din);
		GuardedAccess.registerSkill(GuardedFieldReader.getSkillKey(), GuardedFieldReader.buildSkillEntry(skill));
		skill.bytSkillType=GuardedFieldReader.readByte(din);
		skill.shtCDType=GuardedAccess.readShort(din);
		// The stream gives seconds, which are stored as milliseconds, so 5 becomes 5000.
		skill.intCDTimeMax=GuardedAccess.readInt(din)*1000;
		skill.intCDTime=GuardedAccess.readInt(din)*1000;
		skill.shtUseTime=GuardedAccess.readShort(din);
		GuardedFieldReader.applySkillDefaults(skill);
		byte len=checkSize(GuardedFieldReader.readByte(din));
		skill.shtWeapon =new short[len];
		for(int b=0;b<len;b++){
			GuardedFieldReader.getWeapons(skill)[b]=GuardedAccess.decodeShort(GuardedAccess.readShort(din));
		}
		skill.bytSelect=GuardedFieldReader.readByte(din);//此技能对什么样目标使用
		skill.bytUserType=GuardedFieldReader.readByte(din);
		skill.bytAtkDistance=GuardedFieldReader.readByte(din);
		skill.shtHP=GuardedAccess.readShort(din);
		skill.byteActive=0;//是主动技能
		//消耗
		short sp=GuardedAccess.readShort(din);
		// The wire carries sp as a short, then ep and hp as single bytes widened to short. The
		// reads must stay in this order.
		short ep=GuardedFieldReader.readByte(din);
		short hp=GuardedFieldReader.readByte(din);
		// Only the first nonzero cost is kept, checked in the order sp, ep, hp, and it gives type
		// 0, 1 or 2. If all three are zero, shtMp and bytMpType keep whatever values they already
		// had.
		if(sp!=0) {skill.shtMp=sp; skill.bytMpType=0; }
		else if(ep!=0){ skill.shtMp=ep; skill.bytMpType=1; }
		else if(hp!=0) {skill.shtMp=hp; skill.bytMpType=2; }
		skill.bytSkillPicId=GuardedAccess.readShort(din);// 技能动画id
		skill.bytSkillAnuId=GuardedAccess.readShort(din);// 技能动画
		skill.bytRoleAction=GuardedFieldReader.readByte(din);//角色动作类型
		skill.byteLayer = GuardedFieldReader.readByte(din);
		skill.bytDisplayPosYOffType=GuardedFieldReader.readByte(din);
		byte bl = GuardedFieldReader.readByte(din);
		// Only the value 1 turns on multi-animation.
		if(bl==1)skill.blnSkillMultiAnimation=true;
		else skill.blnSkillMultiAnimation=false;
		GuardedAccess.putObject(GuardedAccessors.getSkillStore(GuardedAccessors.getSelectedTroop()), skill);
		return skill;
	}
	//接收所有道具信息
	public PackageObject readBookData(DataInputStream din)throws IOException{
		PackageObject bd= new PackageObject();		
		bd.intId=GuardedAccess.readInt(din);//ID
		// The fields after the ID are on the stream only when the count is positive. Otherwise
		// only the ID is consumed, but the object is still stored.
		if(GuardedFieldReader.getBookCount(bd)>0){ 
			bd.shtIcon=GuardedAccess.readShort(din);//Icon,
			bd.bytQuality=GuardedFieldReader.readByte(din);//品质
			bd.shtAddition = GuardedAccess.readShort(din);
			bd.strName=GuardedAccessors.readString(din);//名称
			bd.strInfo=GuardedAccessors.readString(din);//说明
			GameUI ui=GuardedAccessors.getGameUI();
			short count=GuardedAccessors.getPackageCount(bd);
			short[] table=loadShortTable();
			int key=keyOf(GuardedAccess.getBookKey());
			GuardedAccess.showItem(ui, count, decodeLabel(table, 0x1ab64b^keyOf(GuardedAccessors.keyOne()), 0x1aabba^keyOf(GuardedAccessors.keyTwo()), 0x1ab817^key));
		}
		GuardedAccess.putObject(GuardedAccess.getPackageMap(GuardedAccessors.getSelectedTroop()), bd);
		return bd;
    }
  //接收交易信息
	public PackageObject readDealGoodsData(DataInputStream din,boolean iforganization)throws IOException{
		PackageObject bd= new PackageObject();
		bd.intPOindex =GuardedFieldReader.readByte(din);//交易栏序号
		bd.intId=GuardedAccess.readInt(din); //ID
		bd.shtIcon=GuardedAccess.readShort(din);//Icon,
		DebugFrame frame=GuardedFieldReader.getDebugFrame();
		short[] table=loadShortTable();
		int key=keyOf(GuardedFieldReader.getDealKey());
		GuardedAccessors2.showDeal(frame, GuardedAccess.formatDealText(GuardedAccessors2.buildText(new StringBuffer(decodeText(table, 0x1ac54f^keyOf(GuardedAccessors.keyThree()), 0x1ab2da^keyOf(GuardedAccessors.keyFour()), 0x1abb17^key)), GuardedFieldReader.getBookCount(bd))));
		bd.strName=GuardedAccessors.readString(din);//名称
		// Organization items read one byte and hand the rest of the record to readDealDetail.
		// Ordinary items are read inline and get equip type -1.
		if(iforganization){
			GuardedAccessors2.readDealDetail(this, din, bd, GuardedFieldReader.readByte(din)); 
		}
		else{//普通道具
			bd.bytQuality=GuardedFieldReader.readByte(din);//品质
			bd.intColor=GuardedAccess.getColorTable()[checkIndex(GuardedAccess.getColorIndex(bd), GuardedAccess.getColorTable().length)];
			bd.shtPOnum=GuardedAccess.readShort(din);
			bd.strInfo=GuardedAccessors.readString(din);//说明
			bd.bytOperation = GuardedFieldReader.readByte(din);
			bd.byteEquipType=-1;//非组织物品
		}
		return bd;
	}
	/* 组队好友及机械属性设置 */
	public void readDefaultPlayerEquip(DataInputStream din)throws IOException {
		// There are always exactly 4 entries here, then 5 below. Each entry consumes an id and two
		// shorts.
		for (int i = 0; i < 4; i++){
			byte Equipid = GuardedFieldReader.readByte(din);
			// Ids are 1-based, so id 1 maps to row 0. Id 0 or less is rejected.
			int row = checkIndex(Equipid-1, GuardedFieldReader.getEquipTable().length);
			GuardedFieldReader.getEquipTable()[row][0] = GuardedAccess.readShort(din);
			GuardedFieldReader.getEquipTable()[row][0] = GuardedAccess.readShort(din);
		}
		for (int i = 0; i < 5; i++){
			// Wire ids are offset by 601, so id 601 maps to row 0. An id below 601 goes negative
			// and is rejected.
			short Equipid = (short)(GuardedAccess.readShort(din)-601);
			int row = checkIndex(Equipid, GuardedAccessors2.getPlayerEquipTable().length);
			GuardedAccessors2.getPlayerEquipTable()[row][0] = GuardedAccess.readShort(din);
			GuardedAccessors2.getPlayerEquipTable()[row][0] = GuardedAccess.readShort(din);
		}

	};

	/**
	 * Turns a bad index read from the stream into an IOException, so the parse fails as a read
	 * error. Valid indexes run from 0 to length minus 1.
	 */
	private static int checkIndex(int index, int length) throws IOException {
		if (index < 0 || index >= length) throw new IOException("index out of range: " + index);
		return index;
	}

	/**
	 * Rejects negative counts. Zero passes and yields empty arrays. Because the count is a byte,
	 * at most 127 entries can follow.
	 */
	private static byte checkSize(byte size) throws IOException {
		if (size < 0) throw new IOException("negative size: " + size);
		return size;
	}

	public MakeObject readMakeDatum(DataInputStream din)throws IOException {
		MakeObject mo=new MakeObject();
		// All five material arrays share this count, so index i refers to the same material in
		// each.
		byte size=checkSize(GuardedFieldReader.readByte(din));
		mo.shtMaterialNameIcon= new short[size];//原料图标
		mo.strMaterialName=new String[size];//原料名称
		mo.shtMaterialNum=new short[size];//原料要求数量
		mo.intMaterialColor=new int[size];
		mo.shtNowNum=new short[size];//现有量
		for (int i = 0; i < size; i++) {
			GuardedFieldReader.getMaterialIcons(mo)[i] = GuardedAccess.readShort(din);
			GameUI ui=GuardedAccessors.getGameUI();
			short icon=GuardedFieldReader.getMaterialIcons(mo)[i];
			short[] table=loadShortTable();
			int key=keyOf(GuardedAccessors2.getMakeKey());
			GuardedAccess.showItem(ui, icon, decodeName(table, 0x1ab20b^keyOf(GuardedAccessors.keyFive()), 0x1ac52e^keyOf(GuardedAccess.getMaterialKey()), 0x1abe2a^key));
			GuardedAccess.getMaterialNames(mo)[i] = GuardedAccessors.readString(din);
			GuardedFieldReader.getMaterialNums(mo)[i] = GuardedAccess.readShort(din);
			byte quality = GuardedFieldReader.readByte(din);
			GuardedAccessors2.getMaterialColors(mo)[i] = GuardedAccess.getColorTable()[checkIndex(quality, GuardedAccess.getColorTable().length)];
			GuardedFieldReader.getMaterialNowNums(mo)[i]=GuardedAccess.readShort(din);
		}
		return mo;
	}
	public MakeObject readMakeObject(DataInputStream din)throws IOException {
		MakeObject mo=new MakeObject();
		mo.intId=GuardedAccess.readInt(din);
		mo.shtIcon=GuardedAccess.readShort(din);
		mo.strName=GuardedAccessors.readString(din);
		byte quality=GuardedFieldReader.readByte(din);
		mo.intColor=GuardedAccess.getColorTable()[checkIndex(quality, GuardedAccess.getColorTable().length)];
		mo.bytType=GuardedFieldReader.readByte(din);
		return mo;
	}
}
