package network;

import base.Macro;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import means.DebugFrame;
import model.MenuObject;
import model.ORPMe;
import model.ORPlayer;
import model.PackageObject;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

public class NetParse implements Runnable
{
	public void readMeData(DataInputStream dis) throws IOException
	{
        ORPMe meTmp = new ORPMe();
        GuardedAccess.setMeLocation(meTmp, GuardedAccessors2.getSourceY(GuardedAccess.getSourceData()), GuardedAccess.getSourceX(GuardedAccess.getSourceData()));

		meTmp.intUserId = GuardedAccess.readInt(dis);

		meTmp.strNickName = GuardedAccessors.readString(dis);

		meTmp.shtLevel = GuardedAccess.readShort(dis);

		GuardedAccessors.getMeObject().bytMeLevel = GuardedAccessors2.computeLevel(GuardedAccessors.getMeObject(), GuardedAccessors.getMeLevelKey(meTmp));


        ORPMe.Gold = GuardedAccess.readInt(dis);
        byte male = GuardedFieldReader.readByte(dis);
        meTmp.bytIsMale = male;


        byte country = GuardedFieldReader.readByte(dis);
        meTmp.bytCountry = country;
        meTmp.blnCountry = true;
        meTmp.strConsortia = GuardedAccessors.readString(dis);
        meTmp.societyName = GuardedAccessors.readString(dis);

        byte blnHasMaster = GuardedFieldReader.readByte(dis);
		if(blnHasMaster == 1)
		{
            meTmp.MasterName = GuardedAccessors.readString(dis);
			byte appreticeNum = GuardedFieldReader.readByte(dis);
			// A negative count throws NegativeArraySizeException here.
			String[] strAppreticeName = new String[appreticeNum];
			for(byte j = 0;j<appreticeNum;j++)
			{
				strAppreticeName[j] = GuardedAccessors.readString(dis);

				StringBuffer temp = GuardedFieldReader.appendText(new StringBuffer(GuardedAccessors.getMeNameText(GuardedAccessors2.getMeNameRaw(meTmp))), strAppreticeName[j]);
				short[] table = loadShortTable();
				int key = mixKey(GuardedFieldReader.getKeyC());

                // Reassigned on every pass, so only the result built for the last apprentice
                // remains.
                meTmp.appreticeName = GuardedAccess.restoreText(GuardedFieldReader.appendText(temp, decodeStr(table, 0x1ac112 ^ mixKey(GuardedAccessors2.getKeyN()), 0x1ac5a6 ^ mixKey(GuardedAccessors.getKeyK()), 0xdb49 ^ key)));

			}
		}
        meTmp.bytOccupation = GuardedFieldReader.readByte(dis);
        meTmp.intHP = GuardedAccess.readInt(dis);
        meTmp.intHPMax = GuardedAccess.readInt(dis);

        byte Immobility = GuardedFieldReader.readByte(dis);
        DebugFrame frame = GuardedFieldReader.getDebugFrame();
        short[] table = loadShortTable();
        int key = mixKey(GuardedAccessors.getKeyL());
        GuardedAccessors2.showText(frame, GuardedAccess.restoreText(GuardedAccessors2.wrapText(new StringBuffer(decodeText(table, 0x1ac2a5 ^ mixKey(GuardedAccess.getKeyA()), 0x1ab356 ^ mixKey(GuardedFieldReader.getKeyD()), 0xd9fb ^ key)), Immobility)));
        meTmp.blnUseMp = true;
        meTmp.intMP = GuardedAccess.readInt(dis);
        meTmp.intMPMax = GuardedAccess.readInt(dis);
        meTmp.EXP = GuardedAccess.readInt(dis);
        meTmp.NextEXP = GuardedAccess.readInt(dis);
        GuardedFieldReader.getShowInfo().ShowEXP = GuardedAccess.readInt(dis);
        GuardedFieldReader.getShowInfo().ShowNextEXP = GuardedAccess.readInt(dis);

        meTmp.shtImmobilityTimeMax = GuardedAccess.readShort(dis);
        meTmp.bytAtkDistance = GuardedFieldReader.readByte(dis);

        GuardedAccessors.setMeInfo(GuardedAccessors.getInfoHolder(), meTmp);
        GuardedAccessors.setMeStatus(meTmp, GuardedAccessors.computeStatus(meTmp, country, male));

        meTmp.shtEquipRealLevel = 0;
		// Head and body are followed by one byte that is read and dropped; removing this read
		// shifts every later field.
		short shtObjHead = GuardedAccess.readShort(dis);
		short shtObjBody = GuardedAccess.readShort(dis);
		GuardedFieldReader.readByte(dis);

		short shtMindSaintX = GuardedAccess.readShort(dis);
		short shtMindSaintY = GuardedAccess.readShort(dis);


		if(GuardedAccess.isAltModel())//模型切换
			GuardedAccessors.setBodyPosByMapAlt(GuardedFieldReader.getContext(), meTmp, shtObjHead, shtObjBody);
		else
			GuardedAccessors.setPartPos(meTmp, 2, shtObjHead, shtObjBody);

		GuardedAccessors.setPartPos(meTmp, 7, shtMindSaintX, shtMindSaintY);

		short shtJewelryLeft = GuardedAccess.readShort(dis);
		short shtJewelryRight = GuardedAccess.readShort(dis);

		// Another byte is consumed and ignored here to keep the stream aligned.
		GuardedFieldReader.readByte(dis);

		GuardedAccessors.setPartPos(meTmp, -1, shtJewelryLeft, shtJewelryRight);

        meTmp.shtWeaponRealLevel = 0;
		byte bytWeapon = GuardedFieldReader.readByte(dis);

		// The six weapon shorts are only on the wire when the count is positive; otherwise part 4
		// gets -1, -1 and nothing is read.
		if(bytWeapon > 0)
		{
			short shtWeaponLeft = GuardedAccess.readShort(dis);
			short shtWeaponRight = GuardedAccess.readShort(dis);
			short shtWeaponRMax = GuardedAccess.readShort(dis);
			short shtJewelryRMax = GuardedAccess.readShort(dis);
			// Java evaluates arguments left to right, so the first of these two shorts is the
			// first value on the wire; keep both reads inside this call in this order.
			GuardedAccessors.setPartPos(meTmp, 8, GuardedAccess.readShort(dis), GuardedAccess.readShort(dis));
            meTmp.bytWeaponPart = GuardedAccess.toByte(GuardedAccess.readShort(dis));

			if(GuardedAccess.isAltWeaponModel())//模型切换
                GuardedAccess.setPosByMapAlt(GuardedFieldReader.getContext(), meTmp, shtWeaponLeft, shtWeaponRight);
			else
                GuardedAccessors.setPartPos(meTmp, 4, shtWeaponLeft, shtWeaponRight);

			GuardedAccessors.setPartPos(meTmp, 9, shtWeaponRMax, shtJewelryRMax);
		}
		else
		{
			if(GuardedAccess.isAltWeaponModel())//模型切换
                GuardedAccess.setPosByMapAlt(GuardedFieldReader.getContext(), meTmp, (short) (-1), (short) (-1));
			else
                GuardedAccessors.setPartPos(meTmp, 4, (short) (-1), (short) (-1));
		}

        byte petFlag = GuardedFieldReader.readByte(dis);
		// The pet block is present only when the flag is not 1.
		if(petFlag != 1)
		{
			byte bytPetCount = GuardedFieldReader.readByte(dis);
			DebugFrame petFrame = GuardedFieldReader.getDebugFrame();
			short[] petTable = loadShortTable();
			int petCountKey = mixKey(GuardedAccessors2.getKeyP());
			GuardedAccessors2.showText(petFrame, GuardedAccess.restoreText(GuardedAccessors2.wrapText(new StringBuffer(decodeText(petTable, 0xdcc2 ^ mixKey(GuardedAccessors2.getKeyO()), 0x1ac22c ^ mixKey(GuardedFieldReader.getKeyG()), 0x1ab176 ^ petCountKey)), bytPetCount)));
			Hashtable hash_pet;

			hash_pet = new Hashtable<>();

			// The table is attached only when at least one pet was read, so with zero pets
			// hPackagePet keeps whatever it held before.
			if(bytPetCount > 0)
			{
				PackageObject pet;
				for(int j = 0;j<bytPetCount;j++)
				{
					pet = new PackageObject();
	                // Pet slots start at 8, so the first pet is index 8 and the third is 10.
	                pet.intPOindex = j + 8;

	                pet.petShow = GuardedFieldReader.readByte(dis);
	                int petId = GuardedAccess.readInt(dis);
	                pet.petKey = petId;
	                // Overwritten for every pet, so after the loop it holds the last pet's id.
	                ORPlayer.itSelectPetId = petId;
					short shtIcon = GuardedAccess.readShort(dis);//宠物图片
					short sht1 = GuardedAccess.readShort(dis);//宠物单选图片
					short shtType = GuardedAccess.readShort(dis);//宠物类型
	                pet.shtType = shtType;
					// A fourth short per pet is read and dropped.
					GuardedAccess.readShort(dis);
					if(shtType != 1)
					{
	                    GuardedFieldReader.setPetData(meTmp, petId, shtIcon, sht1, shtType);
					}


					byte hasSkill = GuardedFieldReader.readByte(dis);
	                Macro.petskillcount = hasSkill;
	                // Reallocated for each pet, so after the loop the count and array reflect only
	                // the last pet; a negative count throws NegativeArraySizeException.
	                Macro.petskill = new int[hasSkill];
					for(byte p = 0;p<hasSkill;p++)
					{
						int skillId = GuardedAccess.readInt(dis);
	                    // Each skill carries a second int that is consumed and dropped.
	                    GuardedAccess.readInt(dis);
	                    GuardedAccessors2.getPetSkills()[p] = skillId;
					}

					byte petHasBuff = GuardedFieldReader.readByte(dis);

					// Buff ids are read only to advance the stream.
					for(int m = 0;m<petHasBuff;m++)
					{
						GuardedAccess.readInt(dis);//读取 buffID
					}


	                GuardedFieldReader.putPet(hash_pet, new Integer(GuardedAccess.getObjectKey(pet)), pet);

				}
	            meTmp.hPackagePet = hash_pet;
			}
		}

        meTmp.bytDirection = (byte) 2;
        GuardedAccessors2.setPetFlag(meTmp, (byte) 0, GuardedAccess.getMeKey(meTmp));
        GuardedAccessors.setMeData(meTmp, 0);
        GuardedAccess.setMeData(GuardedAccessors.getMeObject(), meTmp);

		byte blnHasLove = GuardedFieldReader.readByte(dis);
		// The partner name is sent only when the flag is 1; the spouse string and skill points
		// below are always read.
		if(blnHasLove == 1)
		{
			String loveNick = GuardedAccessors.readString(dis);
			DebugFrame loveFrame = GuardedFieldReader.getDebugFrame();
			short[] loveTable = loadShortTable();
			int loveKey = mixKey(GuardedAccess.getKeyB());
			StringBuffer temp = new StringBuffer(decodeName(loveTable, 0x1aae11 ^ mixKey(GuardedFieldReader.getKeyH()), 0x1abe67 ^ mixKey(GuardedAccessors.getKeyM()), 0x1ac235 ^ loveKey));

			GuardedAccessors2.showText(loveFrame, GuardedAccess.restoreText(GuardedFieldReader.appendText(temp, loveNick)));

            GuardedFieldReader.setSpouseFlag(meTmp, loveNick);
		}

        meTmp.spouse = GuardedAccessors.readString(dis);
        meTmp.skillPoints = GuardedAccess.readShort(dis);
	}

	public PackageObject readMeEquipData(DataInputStream dis) throws IOException
	{
		PackageObject pkoTmp = new PackageObject();

		pkoTmp.intPOindex = GuardedFieldReader.readByte(dis);

		pkoTmp.intId = GuardedAccess.readInt(dis);

		pkoTmp.shtIcon = GuardedAccess.readShort(dis);

		pkoTmp.strName = GuardedAccessors.readString(dis);

		DebugFrame frame = GuardedFieldReader.getDebugFrame();
		short[] table = loadShortTable();
		int key = mixKey(GuardedFieldReader.getKeyE());
		StringBuffer temp = new StringBuffer(decodeName(table, 0x1ac2a8 ^ mixKey(GuardedAccess.getKeyQ()), 0x1abe07 ^ mixKey(GuardedFieldReader.getKeyF()), 0xd54f ^ key));

		GuardedAccessors2.showText(frame, GuardedAccess.restoreText(GuardedFieldReader.appendText(temp, GuardedAccessors.getPetName(pkoTmp))));

		byte bytBuffCount = GuardedFieldReader.readByte(dis);

		// The remaining bytes of this item, driven by the buff count, are consumed here and must
		// be before the return.
		GuardedAccessors2.readPackageItems(this, dis,pkoTmp, bytBuffCount);

		return pkoTmp;
	}

	public PackageObject readMeGoodsData(DataInputStream dis,boolean main_body) throws IOException
	{
		PackageObject pkoTmp = null;
		// Any exception, including IOException, is logged and turns the result into null; the
		// stream is then left part way through the record.
		try{
			pkoTmp = new PackageObject();
			pkoTmp.intPOindex = GuardedFieldReader.readByte(dis);//位置

			pkoTmp.intId = GuardedAccess.readInt(dis);//ID

			// Goods are marked with equip type -1.
			pkoTmp.byteEquipType = (byte)-1;
		
			pkoTmp.shtIcon = GuardedAccess.readShort(dis);//图

			pkoTmp.strName = GuardedAccessors.readString(dis);//名称

			pkoTmp.bytQuality = GuardedFieldReader.readByte(dis);//品质，绑定类型

			pkoTmp.intColor = GuardedAccess.getColorTable()[GuardedAccess.getColorIndex(pkoTmp)];//文字颜色

			pkoTmp.shtPOnum = GuardedAccess.readShort(dis);

			pkoTmp.bytPOnumMax = GuardedFieldReader.readByte(dis);

            pkoTmp.intPrice = GuardedAccess.readInt(dis);//价格

            pkoTmp.shtLevel = GuardedAccess.readShort(dis);

            pkoTmp.strInfo = GuardedAccessors.readString(dis);//信息

            pkoTmp.bytOperation = GuardedFieldReader.readByte(dis);//可使用操作


			// The usable flag and key byte exist only in the main-body format, so the caller's
			// flag must match what the sender wrote.
			if(main_body){
				pkoTmp.blnUse = GuardedFieldReader.readByte(dis)==1;//是否可使用

				pkoTmp.bytKey= GuardedFieldReader.readByte(dis);
			}
		}catch(Exception e){
			GuardedAccess.logError(e);
			pkoTmp = null;
			}

		return pkoTmp;
	}
	//读取信息,传nullｉｎｔｍｅｎｕ　则新建
	public MenuObject readMenuListData(DataInputStream dis, byte bytCommand, MenuObject menuTmp,boolean copyOnly) throws IOException
	{
		// The NPC count is reset for every command, including ones not handled below.
		GuardedAccessors.getNpcState().intNpcNum = 0;//NPC 数量为0

		// A null menu is replaced by a new one; any other command returns it without reading.
		if( menuTmp==null)menuTmp = new MenuObject();

		if(bytCommand == 3)//信息输入框
		{
			menuTmp.bytType = (byte) 1;
			menuTmp.strInfo = GuardedAccessors.readString(dis);
		}
		else if(bytCommand == 4)//数字输入框
		{
			menuTmp.bytType = (byte) 5;
			menuTmp.strInfo = GuardedAccessors.readString(dis);
			
			// With copyOnly set, only the menu is filled and the shared NPC input state is left
			// untouched.
			if(!copyOnly)
				GuardedAccessors.getNpcState().strNpcInputTitle = GuardedAccess.getInputTitle(menuTmp);
			// Bounds arrive as signed bytes, so they range from -128 to 127.
			menuTmp.intMin = GuardedFieldReader.readByte(dis);
			if(!copyOnly)
				GuardedAccessors.getNpcState().bytNpcInputMin = (byte) GuardedFieldReader.getNpcMin(menuTmp);
			menuTmp.intMax = GuardedFieldReader.readByte(dis);
			if(!copyOnly)
				GuardedAccessors.getNpcState().bytNpcInputMax = (byte)GuardedAccessors.getNpcMax(menuTmp);

		}
		else if(bytCommand == 5)
		{
			menuTmp.bytType = (byte) 4;

			byte type = (byte)GuardedFieldReader.readByte(dis);

			menuTmp.strInfo = GuardedAccessors.readString(dis);
			// Only type 1 carries int bounds; otherwise both are -1 and nothing more is read.
			if( type==1)
			{
				menuTmp.intMin= GuardedAccess.readInt(dis);
				menuTmp.intMax= GuardedAccess.readInt(dis);
			}
			else
			{
				menuTmp.intMin=-1;
				menuTmp.intMax=-1;
			}
		}


		return menuTmp;
	}

}
