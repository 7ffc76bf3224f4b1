package network;

import face.GameUI;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;
import model.GuardedAccessors;
import model.GuardedAccessors2;
import model.PackageObject;
import model.TeamObject;

import storage.GuardedAccess;

public class NetParse implements Runnable {
    public void addEquipDialog(PackageObject equip) {
        // The list is created on first use so the addElement below always has a target.
        if (GuardedAccessors2.getEquipDialogs(GuardedAccessors.getGameData()) == null) {
            GuardedAccessors.getGameData().vEquipDialog = new Vector(1, 1);
        }
        GuardedAccess.openEquipDialog(GuardedAccessors.getGameUI(), GuardedAccessors.getIconId(equip), pickValues(getEquipValues(), 0x1ac209 ^ toInt(GuardedAccess.startKey()), 0x1abe9a ^ toInt(GuardedAccess.countKey()), 0x1aabae ^ toInt(GuardedAccessors2.stepKey())));
        GuardedAccess.addElement(GuardedAccessors2.getEquipDialogs(GuardedAccessors.getGameData()), equip);
        // Switches the UI to state 8 once the dialog is open and recorded.
        GuardedAccessors2.setUiState(GuardedAccessors.getGameUI(), (byte) 8);
    }


    public void addNetPacket(byte[] msg) {
        GuardedAccess.addElement(getPacketQueue(this), msg);
    }


    public void checkMeSpecialtiesState() {
        // Flags are reset before every scan. Specialties can only clear fight, move or skill and
        // only set slow, so their order in the array does not change the result. Unknown codes are
        // ignored, and a null array leaves the defaults.
        GuardedFieldReader.getMyPlayer().blnCanFight = true;
        GuardedFieldReader.getMyPlayer().blnCanMove = true;
        GuardedFieldReader.getMyPlayer().blnCanSkill = true;
        GuardedFieldReader.getMyPlayer().blnCanSlow = false;
        if (GuardedAccess.getSpecialties(GuardedFieldReader.getMyPlayer()) != null) {
            for (byte i = 0; i < GuardedAccess.getSpecialties(GuardedFieldReader.getMyPlayer()).length; i++) {
                switch (GuardedAccess.getSpecialties(GuardedFieldReader.getMyPlayer())[i]) {
                    case 3:
                    case 2:
                        GuardedFieldReader.getMyPlayer().blnCanFight = false;
                        GuardedFieldReader.getMyPlayer().blnCanMove = false;
                        GuardedFieldReader.getMyPlayer().blnCanSkill = false;
                        break;
                    case 4:
                        GuardedFieldReader.getMyPlayer().blnCanMove = false;
                        break;
                    case 5:
                        GuardedFieldReader.getMyPlayer().blnCanSlow = true;
                        break;
                    case 1:
                        GuardedFieldReader.getMyPlayer().blnCanSkill = false;
                        break;
                }
            }
        }
    }

    private static NetParse np;
    private static NetParse2 np2;
    private static NetParse3 np3;

    /**
     * Drops the shared static references so a later use builds fresh instances.
     */
    public void clean() {
        GuardedAccessors.release(this);
        np = null;
        np2 = null;
        np3 = null;
    }

    public void clearDeal() {
        GuardedAccessors.getGameData().vDealDuiProp = null;
        GuardedAccessors.getGameData().vDealMyProp = null;
        GuardedAccessors.getGameData().intsDealRgbColor = null;
    }


    public void clearTwoRect() {
        // Dialogs 5, 8 and 10 are removed only while selection rects exist.
        if (GuardedAccess.getSelectionRects(GuardedAccessors.getScene()) != null) {
            GuardedAccessors2.removeDialog(GuardedFieldReader.getScreen(), 5);
            GuardedAccessors2.removeDialog(GuardedFieldReader.getScreen(), 8);
            GuardedAccessors2.removeDialog(GuardedFieldReader.getScreen(), 10);
        }

    }

    public void dapNpcRect() {
        if (GuardedAccessors.getSelectedNpc(GuardedAccessors.getScene()) == null) {
            return;
        }
        // Menu cleanup runs only with a selected NPC and menu mode 1.
        if (GuardedAccessors2.getMenuMode(GuardedAccessors.getGameData()) == 1) {
            GuardedAccess.resetNpcMenu(this);
            GuardedAccessors2.removeDialog(GuardedFieldReader.getScreen(), GuardedAccess.getDialogId(GuardedAccessors.getNpcMenu()));
            GuardedAccessors.getGameData().vMenuMemory = null;
            GuardedAccessors.getGameData().hImgObject = null;
        }
    }


    /**
     * Reads tagged fields until a -1 tag. Tags below 80 carry a short, and 80 and above carry a
     * string. After the terminator comes one trailing explanation string.
     */
    public void get(DataInputStream dis, PackageObject equip) throws IOException {
        byte head = GuardedFieldReader.readByte(dis);
        byte[] indexs = null;
        short[] equipInfo = null;

        if (head != -1) {
            indexs = new byte[40];
            equipInfo = new short[40];
        }

        int count = 0;
        short info;
        String str;

        while (true) {

            if (head == -1) {
                // Copies the collected pairs into arrays sized to the exact count. When no pairs
                // arrived, the attribute arrays are left as they were. If the very first tag is
                // -1, the buffers are never allocated, and count 0 keeps them untouched.
                if (count != 0) {
                    equip.bytsAttribute = new byte[count];
                    equip.shtsAttributeInfo = new short[count];
                    for (int i = 0; i < count; i++) {
                        GuardedAccessors.getAttributes(equip)[i] = (byte) indexs[i];
                        GuardedFieldReader.getAttributeInfo(equip)[i] = (short) equipInfo[i];
                    }
                }

                equip.strExplain = GuardedAccessors.readString(dis);
                break;
            }

            if (head < 80) {
                info = (short) GuardedAccess.readShort(dis);
                switch (head) {
                    case 1:
                        // Shifts the wire value so that 601 becomes 10, e.g. 605 becomes 14.
                        equip.byteEquipType = (byte) (info - 601 + 10);
                        break;
                    case 2:
                        equip.byteEquipPart = (byte) info; /* 可装备部位 */
                        break;
                    case 3:
                        equip.byteEquipFixed = (byte) info; /* 个别装备部位 */
                        break;
                    case 4:
                        equip.shtLevel = (short) info; /* 使用等级 */
                        break;
                    case 5:
                        equip.bytQuality = (byte) info; /* 品质 */
                        // The colour is set only for qualities inside the colour table.
                        // Out-of-range values keep the previous colour.
                        if (GuardedAccess.getQuality(equip) >= 0
                                && GuardedAccess.getQuality(equip) < GuardedAccess.getQualityColors().length) {
                            equip.intColor = GuardedAccess.getQualityColors()[GuardedAccess.getQuality(equip)];
                        }
                        break;
                    case 6:
                        equip.bytOperation = (byte) info; /* 操控打法 */
                        break;

                    case 38:
                        equip.shtStaminaMax = (short) info;
                        break;

                    default:
                        // Tags with no case of their own are kept as tag/value pairs. The buffers
                        // start at 40 entries and double when full, e.g. 40 to 80.
                        if (count == indexs.length) {
                            byte[] grownIndexs = new byte[count * 2];
                            System.arraycopy(indexs, 0, grownIndexs, 0, count);
                            indexs = grownIndexs;
                            short[] grownInfo = new short[count * 2];
                            System.arraycopy(equipInfo, 0, grownInfo, 0, count);
                            equipInfo = grownInfo;
                        }
                        equipInfo[count] = (short) info;
                        indexs[count] = (byte) head;
                        count++;
                        break;
                }
            } else {
                // The string is read even for tags 81 and 82 are not, so the stream stays aligned
                // on the next tag.
                str = GuardedAccessors.readString(dis);
                switch (head) {
                    case 81: /* 装备所属套装名称 */
                        equip.strSuitName = str;
                        break;
                    case 82: /* 装备所属套装描述 */
                        equip.strSuitInfo = str;
                        break;
                }
            }
            head = GuardedFieldReader.readByte(dis);
        }
    }

    public void initCue(String dlgName, String iconName) {
        GuardedFieldReader.setScreenState(GuardedFieldReader.getScreen(), (byte) 11);
        // A null dialog name shows just the cue text.
        if (dlgName == null) {
            GuardedAccessors2.showCueText(GuardedFieldReader.getCueDialog(), iconName);
        } else {
            GuardedFieldReader.showCue(GuardedFieldReader.getCueDialog(), dlgName, iconName);
        }
    }


    public void insertTeamPlayer(Vector membercount, TeamObject tp) {
        // Keeps the leader at index 0. Other members follow in arrival order.
        if (GuardedAccessors2.isLeader(tp)) {
            GuardedAccess.insertElementAt(membercount, tp, 0);
        } else {
            GuardedAccess.addElement(membercount, tp);
        }
    }

}
