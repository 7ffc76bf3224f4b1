package network;
import face.Peffect;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import means.DebugFrame;
import model.Map;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

public class NetParse implements Runnable{

		public void readMapData(DataInputStream dis) throws IOException		//读地图
		{

		GuardedFieldReader.prepareMap(GuardedAccess.getCurrentMap());

			GuardedAccess.getCurrentMap().shtMapId=GuardedAccess.readShort(dis);

		GuardedAccess.getCurrentMap().bytMapClanType=GuardedFieldReader.readByte(dis);

		// debug trace of the map id
		DebugFrame df=GuardedFieldReader.getFrame();
		short[] sr= newKeyChars();
		int ta= this.keyOf(GuardedFieldReader.seedA());

		GuardedAccessors2.setFrameText(df,(GuardedAccess.buildString(GuardedAccessors2.appendValue((new StringBuffer(unscramble(sr, keyOf(GuardedAccessors.seedO())^0x1abe74, keyOf(GuardedAccess.seedQ())^0x1ac20e, ta^0x1abce7))), GuardedAccessors.getTail(GuardedAccess.getCurrentMap())))));


			GuardedAccess.getCurrentMap().shtSmallMapId=GuardedAccess.readShort(dis);
		Map map=GuardedAccess.getCurrentMap();
		map.shtSmallMapId=(short) (GuardedFieldReader.getMapOffset(map) + 1000);

		DebugFrame df2=GuardedFieldReader.getFrame();
		short[] sr2= newKeyChars();
		int ta2= this.keyOf(GuardedAccess.seedP());
		GuardedAccessors2.setFrameText(df2,(GuardedAccess.buildString(GuardedAccessors2.appendValue((new StringBuffer(unscramble(sr2, keyOf(GuardedFieldReader.seedV())^0x1ac27f, keyOf(GuardedAccessors.seedL())^0xdcf7, ta2^0x1abf86))), GuardedFieldReader.getMapOffset(GuardedAccess.getCurrentMap())))));


		short ImageId=GuardedAccess.readShort(dis);

		DebugFrame df3=GuardedFieldReader.getFrame();
		short[] sr3= newKeyChars();
		int ta3= this.keyOf(GuardedFieldReader.seedE());
		GuardedAccessors2.setFrameText(df3,(GuardedAccess.buildString(GuardedAccessors2.appendValue((new StringBuffer(unscramble(sr3, keyOf(GuardedFieldReader.seedB())^0x1abae6, keyOf(GuardedAccess.seedR())^0x1abe00, ta3^0x1ac77b))), ImageId))));

				 						//图片
			if(ImageId>0)
			{
				String imgName=GuardedAccess.buildString((new StringBuffer(GuardedAccessors.shortToString((short)ImageId))));

		short[] sr4= newKeyChars();
		int ta4= this.keyOf(GuardedAccessors.seedJ());
				Image img= this.loadImage(imgName,unscramble(sr4, (keyOf(GuardedFieldReader.seedM())^0x1aaf97), (keyOf(GuardedAccessors2.seedU())^0x1ab24c), ta4^0x1aa0a3));
				this.setMapImage(GuardedAccess.getCurrentMap(),img);
			}
			else
			{
				this.setMapImage(GuardedAccess.getCurrentMap(),null);
			}

				byte effectID=GuardedFieldReader.readByte(dis);

                GuardedAccessors.getCurrentEffects().peffect=null;

				byte loop=GuardedFieldReader.readByte(dis);

 			if(GuardedAccessors2.getMode()==0&&effectID!=0&&GuardedAccess.canApplyEffect())
 			{
			  if(GuardedAccess.getPeffect(GuardedAccessors.getCurrentEffects())==null)
 		      GuardedAccessors.getCurrentEffects().peffect=new Peffect();

			 GuardedAccessors.applyEffect(GuardedAccess.getPeffect(GuardedAccessors.getCurrentEffects()),effectID,loop);
 		}

			String name=GuardedAccessors.readString(dis);

		byte bornPix=GuardedFieldReader.readByte(dis);
		byte bornPax=GuardedFieldReader.readByte(dis);

						//地图PK标记
		
		byte pk=GuardedFieldReader.readByte(dis);

		// unused byte
		GuardedFieldReader.readByte(dis);

		byte bornX=GuardedFieldReader.readByte(dis);

		byte bornY=GuardedFieldReader.readByte(dis);

		DebugFrame df17=GuardedFieldReader.getFrame();
		short[] sr17= newKeyChars();
		int ta17= this.keyOf(GuardedAccessors.seedK());
		StringBuffer sb=GuardedAccessors2.appendValue(new StringBuffer(decodeText(sr17, keyOf(GuardedAccessors2.seedU())^0x1ab2c5, (keyOf(GuardedAccess.seedS())^0xdc9d), ta17^0x1ab73a)), bornX);
		short[] sr18= newKeyChars();
		int ta18= this.keyOf(GuardedFieldReader.seedI());
		StringBuffer sb2=GuardedFieldReader.appendText(sb, (decodeText(sr18, (keyOf(GuardedFieldReader.seedH())^0x1ac5f9), (keyOf(GuardedAccessors2.seedT())^0x1ac243), ta18^0x1ac6db)));

		GuardedAccessors2.setFrameText(df17,(GuardedAccess.buildString(GuardedAccessors2.appendValue(sb2, bornY))));


		GuardedAccess.setBornAttrs(GuardedAccess.getCurrentMap(),bornPix,bornPax);

			GuardedAccess.getCurrentMap().strName=name;

			GuardedAccess.getCurrentMap().bytPk=(byte)pk;

			GuardedAccess.getCurrentMap().bytBornX=(byte)bornX;

			GuardedAccess.getCurrentMap().bytBornY=(byte)bornY;

		DebugFrame df19=GuardedFieldReader.getFrame();
		short[] sr19= newKeyChars();
		int ta19= this.keyOf(GuardedFieldReader.seedC());
		GuardedAccessors2.setFrameText(df19,(GuardedAccess.buildString((GuardedAccessors2.appendValue((new StringBuffer(unscramble(sr19, keyOf(GuardedFieldReader.seedG())^0x1aafd1, keyOf(GuardedFieldReader.seedF())^0x1aaf00, ta19^0x1ab439))), pk)))));


			short queueCount=GuardedAccess.readShort(dis);
			if(queueCount<0)
			{
				throw new IOException();
			}

			byte[] msgFlagLow=new byte[queueCount];
			byte[]	msgFlag=new byte[queueCount];

			for(int i=0;i<queueCount;i++ )
			{
				msgFlagLow[i]=GuardedFieldReader.readByte(dis);
				msgFlag[i]=GuardedFieldReader.readByte(dis);
			}

			GuardedAccessors2.setBytes1(GuardedAccess.getCurrentMap(),msgFlagLow);
			GuardedAccessors.setBytes0(GuardedAccess.getCurrentMap(),msgFlag);

			byte confusion=GuardedFieldReader.readByte(dis);
			short[][] attrValue;
			String[] str;
			byte[] nOdds;
			byte[] nClan;

			if(confusion>0){
				attrValue = new short[confusion][3];

				str = new String[confusion];
				nOdds = new byte[confusion];
				nClan = new byte[confusion];

				for(int i=0;i<confusion;i++ )
				{
					attrValue[i][0]=GuardedFieldReader.readByte(dis);
					attrValue[i][1]=GuardedFieldReader.readByte(dis);
					nOdds[i]=GuardedFieldReader.readByte(dis);
					short proValue=	GuardedAccess.readShort(dis);
					attrValue[i][2]=(short)proValue;
					str[i]=GuardedAccessors.readString(dis);
					nClan[i]=(byte)GuardedFieldReader.readByte(dis);
				}

				GuardedAccessors2.setTable(GuardedAccess.getCurrentMap(),attrValue,str,nOdds,nClan);

				}

			byte blindDis=GuardedFieldReader.readByte(dis);
			if(blindDis>0){
				byte[][] blind=new byte[blindDis][4];

				for(int i=0;i<blindDis;i++ )
				{
					blind[i][0]=GuardedFieldReader.readByte(dis);
					blind[i][1]=GuardedFieldReader.readByte(dis);
					blind[i][2]=GuardedFieldReader.readByte(dis);
					blind[i][3]=GuardedFieldReader.readByte(dis);
				}

				GuardedFieldReader.setBytes2(GuardedAccess.getCurrentMap(),blind);}

			// entries that are read and skipped
			byte tmpqueueCount=GuardedFieldReader.readByte(dis);

		 
			for(int i=0;i<tmpqueueCount;i++ )
			{

				GuardedFieldReader.readByte(dis);
				GuardedFieldReader.readByte(dis);
				GuardedAccessors.readString(dis);

		    }
			
			byte monCount=GuardedFieldReader.readByte(dis);
			if(monCount>0){
				byte[][] monster=new byte[monCount][2];
				for(int i=0;i<monCount;i++ )
				{
					monster[i][0]=GuardedFieldReader.readByte(dis);
					monster[i][1]=(byte)(GuardedFieldReader.readByte(dis)+1);
				}
				GuardedFieldReader.setBytes3(GuardedAccess.getCurrentMap(),monster);
			}

			short ItemCount=GuardedAccess.readShort(dis);
		 
			if(ItemCount>0){
				for(int i=0;i<ItemCount;i++ )
				{
					byte x=GuardedFieldReader.readByte(dis);
					byte y=GuardedFieldReader.readByte(dis);
					GuardedFieldReader.setAttr(GuardedAccess.getCurrentMap(),y,x, (short)(-1));
				}
			}

				short mtype=GuardedAccess.readShort(dis);
				String mname=GuardedAccessors.readString(dis);
				GuardedAccessors.setCityName(GuardedAccess.getCurrentMap(),mtype,mname);
			 GuardedAccess.getCurrentMap().bytIsCity=GuardedFieldReader.readByte(dis);
	}

}
