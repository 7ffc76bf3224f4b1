package network;

import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;

import means.DebugFrame;
import means.QSprite;
import model.ORMonster;
import model.ORPlayer;
import model.ORole;
import model.PetObject;
import model.SkillObject;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

public class NetParse implements Runnable {
	private boolean isParse;
	private boolean isRun;

	/**
	 * Reads one skill-effect record. The stream has no field tags, so every read must keep this
	 * order and width; a skipped or extra read shifts every later field.
	 */
	public void skillEffect(DataInputStream cinDin)
			throws IOException {
				short shtID = GuardedAccess.readShort(cinDin);
				short shtLevel = GuardedAccess.readShort(cinDin);
				
				byte bytRoleAction = GuardedFieldReader.readByte(cinDin); 
				byte bytLayer = GuardedFieldReader.readByte(cinDin); 
				byte bytDisplayPosYOffType = GuardedFieldReader.readByte(cinDin);
				byte bytUseObjectType = GuardedFieldReader.readByte(cinDin);
				
				int iRoleID = GuardedAccess.readInt(cinDin);
				byte bytRoleMovingDirection = GuardedFieldReader.readByte(cinDin);
				boolean blnSkillMultiAnimation = false;
				// Only the value 1 turns multi-animation on; any other byte leaves it off.
				if(GuardedFieldReader.readByte(cinDin) == 1)blnSkillMultiAnimation = true;
				byte bytAimCount = GuardedFieldReader.readByte(cinDin);
				int[][] iAimArray = null;
				boolean blnMainRoleUseSkill = false;
				
				// Only a count of 1 to 127 reads the target block. Zero or a negative byte leaves
				// iAimArray null, so the caster is still animated but the method returns before
				// the target loop.
				if(bytAimCount>0){
					// The display position and type are read once and shared by every target row.
					short shtDisplayPosX = GuardedAccess.readShort(cinDin);
					short shtDisplayPosY = GuardedAccess.readShort(cinDin);
					byte bytDisplayPosType = GuardedFieldReader.readByte(cinDin);
					// decode the label from the key table and write it with the display type to the debug frame
					DebugFrame frm = GuardedFieldReader.createFrame();
					short[] s=  readKeys();
					int k1 = toKey(GuardedAccess.keyA());
					int k2 = 0xdd25 ^ toKey(GuardedFieldReader.keyE());
					int k3 = 0x1ac9ed ^ toKey(GuardedFieldReader.keyF());
	
					GuardedAccessors2.setFrameText(frm,GuardedAccess.toText(GuardedAccessors2.appendValue(new StringBuffer(decodeA(s, k2, k3, 0x1ace94 ^ k1)),bytDisplayPosType)));
					// Each row holds {target type, target id, x, y, 1, display type}. For example,
					// two targets give a 2x6 array, and a monster 5005 at (120, 80) with display
					// type 1 becomes {3, 5005, 120, 80, 1, 1}.
					iAimArray = (int[][])GuardedAccessors.newArray(GuardedFieldReader.arrayClass()
							,new int[] { bytAimCount, 6 });
					for (byte bytTemp = 0; bytTemp < bytAimCount; bytTemp++) {
						iAimArray[bytTemp][0] = GuardedFieldReader.readByte(cinDin);
						iAimArray[bytTemp][1] = GuardedAccess.readInt(cinDin);
						if(GuardedFieldReader.indexOfKey(GuardedAccessors.roleHolder())!=-1){
							if(iAimArray[bytTemp][1]==GuardedAccessors2.idOf(GuardedFieldReader.currentPlayer())){
								blnMainRoleUseSkill = true;
							}
						}
						iAimArray[bytTemp][2] = shtDisplayPosX;
						iAimArray[bytTemp][3] = shtDisplayPosY;
						iAimArray[bytTemp][4] = 1;
						iAimArray[bytTemp][5] = bytDisplayPosType;
					}		
					
				}
				ORole role = null;		
				// Type 2 looks in the role map, 3 in the monster map and 4 in the pet map, each
				// keyed by the boxed id. Any other type, or an absent map, leaves role null, which
				// skips the caster animation but not the targets.
				if (bytUseObjectType == 2 && GuardedAccessors.roleMapOf(GuardedAccessors.roleHolder())!=null) {
					role = (ORole)(GuardedAccessors.getRole(GuardedAccessors.roleMapOf(GuardedAccessors.roleHolder())
							, new Integer(iRoleID)));
				} else if (bytUseObjectType == 3 && GuardedAccessors2.monsterMapOf(GuardedAccessors.roleHolder())!=null) {
					role = (ORole)(GuardedAccessors.getRole(GuardedAccessors2.monsterMapOf(GuardedAccessors.roleHolder())
							, new Integer(iRoleID)));
				} else if (bytUseObjectType == 4 && GuardedAccessors.petMapOf(GuardedAccessors.roleHolder())!=null) {
					role =  (ORole)(GuardedAccessors.getRole(GuardedAccessors.petMapOf(GuardedAccessors.roleHolder())
							, new Integer(iRoleID)));
				}

				QSprite sprite = null;
				if((iAimArray!=null)&&(iAimArray[0]!=null)&&(iAimArray[0].length>2)){
					short shtRolePositionX = (short)iAimArray[0][1];
					byte bytSkillEffectType = (byte)iAimArray[0][0];
				}
				
				if (role!=null) {
					if(GuardedFieldReader.indexOfKey(GuardedAccessors.roleHolder())==-1 && blnMainRoleUseSkill)GuardedAccessors.putRole(GuardedFieldReader.currentPlayer(),role);
					if (bytUseObjectType == 2) {
						// The caster's skill is built with 0 as the third argument and as active
						// and type, where target skills use 1.
						SkillObject obj = new SkillObject(shtID, shtLevel, (byte) 0);
						obj.byteActive = (byte) 0;
						obj.byteSkillType = (byte) 0;
						obj.byteLayer = (byte) bytLayer;
						obj.bytDisplayPosYOffType = (byte) bytDisplayPosYOffType;
						obj.bytRoleAction = (byte) bytRoleAction;
						obj.blnSkillMultiAnimation = blnSkillMultiAnimation;
						// Another player's cast is replayed only when it has a skill state; a
						// record carrying the current player's own id is not animated here.
						if(iRoleID!=GuardedAccessors2.idOf(GuardedFieldReader.currentPlayer())
								&& GuardedFieldReader.skillState((ORPlayer)role)!=null){
							if(GuardedAccess.useSpriteFactory()){
							sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
									, role, null, obj);
							}else{
								sprite = GuardedAccessors.buildSprite((ORPlayer) role, obj);
							}
							// Without a sprite the role keeps its previous skill object and no
							// effect is applied.
							if (sprite!=null) {
								((ORPlayer) role).curSkillObj = obj;
								// A moving direction of 0 means none was sent, so the role's
								// default action is used instead.
								GuardedAccessors2.applyEffect(((ORPlayer) role),
										(byte) 4,((bytRoleMovingDirection==0)?GuardedAccess.defaultAction((ORPlayer)role):bytRoleMovingDirection));
								
							}
						}
					} else if (bytUseObjectType == 3) {
						SkillObject obj = new SkillObject(shtID, shtLevel, (byte) 0);
						obj.byteActive = (byte) 0;
						obj.byteSkillType = (byte) 0;
						obj.byteLayer = (byte) bytLayer;
						obj.bytDisplayPosYOffType = (byte) bytDisplayPosYOffType;
						obj.bytRoleAction = (byte) bytRoleAction;
						obj.blnSkillMultiAnimation = blnSkillMultiAnimation;
						if(GuardedAccess.useSpriteFactory()){
						sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
								, role, null, obj);
						}else{
							sprite = GuardedAccessors.buildSprite((ORMonster) role, obj);
						}
						if (sprite!=null) {
							((ORMonster) role).curSkillObj = obj;
							GuardedAccessors2.applyEffect((ORMonster) role, (byte) 4
									,((bytRoleMovingDirection==0)?GuardedAccess.defaultAction((ORPlayer)role):bytRoleMovingDirection));
						}
					} else if (bytUseObjectType == 4) {
						SkillObject obj = new SkillObject(shtID, shtLevel, (byte) 0);
						obj.byteActive = (byte) 0;
						obj.byteSkillType = (byte) 0;
						obj.byteLayer = (byte) bytLayer;
						obj.bytDisplayPosYOffType = (byte) bytDisplayPosYOffType;
						obj.bytRoleAction = (byte) bytRoleAction;
						obj.blnSkillMultiAnimation = blnSkillMultiAnimation;
						if(GuardedAccess.useSpriteFactory()){
						sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
								, role, null, obj);
						}else{
							sprite = GuardedAccessors.buildSprite((PetObject) role, obj);
						}
						if (sprite!=null) {
							((PetObject) role).curSkillObj = obj;
							GuardedAccessors2.applyEffect((PetObject) role
									, (byte) 4,((bytRoleMovingDirection==0)?GuardedAccess.defaultAction((ORPlayer)role):bytRoleMovingDirection));
						}
					}					
				}	
				
				if(iAimArray==null)return;
				
					for (int i = 0; i < iAimArray.length; i++) {
						ORole obj;
						// decode the labels from the key table and write the target's id and position to the debug frame
						DebugFrame frm = GuardedFieldReader.createFrame();
						short[] s=  readKeys();
						int k1 = toKey(GuardedFieldReader.keyG());
						int k2 = 0x1abf3a ^ toKey(GuardedAccessors.keyJ());
						int k3 = 0x1abae2 ^ toKey(GuardedFieldReader.keyH());
						StringBuffer s1 = GuardedAccessors2.appendValue(new StringBuffer(decodeB(s, k2, k3, 0x1ab69c ^ k1)),iAimArray[i][1]);
						s=  readKeys();
						k1 = toKey(GuardedFieldReader.keyI());
						k2 = 0x1abcd5 ^ toKey(GuardedAccess.keyB());
						k3 = 0x1aba8b ^ toKey(GuardedAccessors2.keyK());
						s1 = GuardedAccessors2.appendValue(GuardedFieldReader.appendTo(s1,decodeB(s, k2, k3, 0x1aaa73 ^ k1)),iAimArray[i][2]);	
						s=  readKeys();
						k1 = toKey(GuardedAccessors2.keyL());
						k2 = 0x1abbea ^ toKey(GuardedAccess.keyC());
						k3 = 0x1ac947 ^ toKey(GuardedAccess.keyD());
						GuardedAccessors2.setFrameText(frm,GuardedAccess.toText(GuardedAccessors2.appendValue(GuardedFieldReader.appendTo(s1,decodeA(s, k2, k3, 0x1acf54 ^ k1)),iAimArray[i][3])));
						// Only target types 2 and 3 are animated; rows of any other type only get
						// the debug frame.
						if(iAimArray[i][0]==2){
							if (GuardedAccessors.roleMapOf(GuardedAccessors.roleHolder())!=null) {
								obj =  (ORole) (GuardedAccessors.getRole(GuardedAccessors.roleMapOf(GuardedAccessors.roleHolder())
										, new Integer(iAimArray[i][1])));
								if (obj!=null) {
									SkillObject skill = new SkillObject((short)iAimArray[i][2], (short)iAimArray[i][3], (byte) 1);
									skill.byteLayer = (byte) (byte)iAimArray[i][4];
									skill.bytDisplayPosYOffType = (byte) (byte)iAimArray[i][5];
									skill.byteActive = (byte) 1;
									skill.byteSkillType = (byte) 1;
									skill.blnSkillMultiAnimation = false;
									if(GuardedAccess.useSpriteFactory()){
									// The caster found above, which may be null, is passed as the
									// source of the target's effect.
									sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
											, obj, role, skill);
									}else{
										sprite = GuardedAccessors.buildSprite((ORPlayer) obj, skill);
									}
									if (sprite!=null) {
										GuardedAccessors.applySkill(obj, skill, 1);
									}
								}
							}
						}else if(iAimArray[i][0]==3){
							if (GuardedAccessors2.monsterMapOf(GuardedAccessors.roleHolder())!=null) {
								obj =  (ORole) (GuardedAccessors.getRole(GuardedAccessors2.monsterMapOf(GuardedAccessors.roleHolder())
										, new Integer(iAimArray[i][1])));
								if (obj!=null) {
									SkillObject skill = new SkillObject((short)iAimArray[i][2], (short)iAimArray[i][3], (byte) 1);
									skill.byteLayer = (byte) (byte)iAimArray[i][4];
									skill.bytDisplayPosYOffType = (byte) (byte)iAimArray[i][5];
									skill.byteActive = (byte) 1;
									skill.byteSkillType = (byte) 1;
									skill.blnSkillMultiAnimation = false;
									if(GuardedAccess.useSpriteFactory()){
									sprite = GuardedFieldReader.createSprite(GuardedFieldReader.spriteContext()
											, obj, role, skill);
									}else{
										sprite = GuardedAccessors.buildSprite((ORMonster) obj, skill);
									}
									if (sprite!=null) {
										GuardedAccessors.applySkill(obj, skill, 1);
									}
								}
							}
						}
					}
				

	}

	public void stopParse() {
		isParse = false;
		isRun = false;
		GuardedAccessors2.startThread(threadOf(this));
	}

}
