package network;

import face.GuardedFieldReader;
import java.io.DataOutputStream;
import java.io.IOException;

import means.DebugFrame;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

/**
 * Each method opens a fresh stream for one opcode, writes its fields, then sends the bytes from
 * GuardedFieldReader.getPacketBytes(). The write order is the packet layout, so fields must not be
 * reordered.
 */
public class NetSend {

    /**
     * Sends pet handle packet
     * @param action Pet action type
     * @param petId Pet ID to handle
     */
    public void sendPetHandle(byte action, int petId) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)14849);
            GuardedFieldReader.writeByte(out, action);
            
            // Write pet ID if action requires it
            if (action != 1 && action != 8 && action != 10 && action != 11) {
                GuardedFieldReader.writeInt(out, petId);
                // This debug display comes after the pet ID is written. It shows the pet ID and
                // runs only when a real ID was written.
                DebugFrame frame = GuardedFieldReader.getFrame();
                short[] table = makeShortTable();
                int seed = xorValue(GuardedAccessors.getSeedA());
                GuardedAccessors2.showFrame(frame,
                    GuardedAccess.wrapText(GuardedAccessors2.decorate(
                        new StringBuffer(decodeText(table,
                            0x1aba48 ^ xorValue(GuardedAccessors2.getKeyA()),
                            0x1aab07 ^ xorValue(GuardedAccessors2.getKeyB()),
                            0x1ab86b ^ seed)),
                        petId)));
            } else {
                // For actions 1, 8, 10 and 11 a zero fills the pet ID slot, so every action sent
                // through this method carries the action byte followed by an int. No debug frame
                // is shown on this path.
                GuardedFieldReader.writeInt(out, 0);
            }
            
            // Extra data for specific actions
            if (action == 5) {
                GuardedFieldReader.writeByte(out, 0);
            }
            // Action 9 is not in the zero-filled set, so its packet holds the action byte, the
            // real pet ID, then three more ints: the pet key, seed B and a trailing zero. The pet
            // key and seed B are each shown in a debug frame after they are written.
            if (action == 9) {
                GuardedAccess.writeIntValue(out, GuardedAccessors2.getPetKey());
                GuardedAccess.writeIntValue(out, GuardedAccessors.getSeedB());
                GuardedAccess.writeIntValue(out, 0);
                DebugFrame frame = GuardedFieldReader.getFrame();
                short[] table = makeShortTable();
                int seed = xorValue(GuardedFieldReader.getIndexA());
                GuardedAccessors2.showFrame(frame,
                    GuardedAccess.wrapText(GuardedAccessors2.decorate(
                        new StringBuffer(decodeString(table,
                            0x1ab7a7 ^ xorValue(GuardedFieldReader.getIndexC()),
                            0x1ac258 ^ xorValue(GuardedFieldReader.getIndexB()),
                            0x1acba9 ^ seed)),
                        GuardedAccessors2.getPetKey())));
                DebugFrame frame2 = GuardedFieldReader.getFrame();
                short[] table2 = makeShortTable();
                int seed2 = xorValue(GuardedAccess.getListId());
                GuardedAccessors2.showFrame(frame2,
                    GuardedAccess.wrapText(GuardedAccessors2.decorate(
                        new StringBuffer(decodeText(table2,
                            0x1aaa3c ^ xorValue(GuardedFieldReader.getIndexD()),
                            0x1aa7da ^ xorValue(GuardedAccess.getListCount()),
                            0x1ab42b ^ seed2)),
                        GuardedAccessors.getSeedB())));
            }
            
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet sale packet
     * @param saleType Sale type
     */
    public void sendPetHandle_Sale(byte saleType) {
        try {
            // This shares opcode 14849 with sendPetHandle but carries only the sale type byte,
            // with no int after it.
            DataOutputStream out = GuardedFieldReader.newStream((short)14849);
            GuardedFieldReader.writeByte(out, saleType);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet set-related packet
     */
    public void sendPetHandle_Set() {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)14849);
            GuardedFieldReader.writeByte(out, 5);
            // The index is sent one-based, so index 0 goes out as 1. The byte cast keeps only the
            // low 8 bits, so an index of 127 or more wraps to a negative byte.
            GuardedFieldReader.writeByte(out, (byte)(GuardedAccessors.getCurrentIndex(GuardedAccessors.getIndexOfSeed()) + 1));
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet pack packet
     * @param action Pet action
     * @param petId Pet ID
     * @param param1 Parameter 1
     * @param param2 Parameter 2
     */
    public void sendPetPack(byte action, int petId, byte param1, int param2) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)7463);
            GuardedFieldReader.writeByte(out, action);
            // Actions 2, 3 and 4 send pet ID, param1 and param2. Action 6 sends param1 and param2
            // without the pet ID. Any other action sends only the action byte.
            if (action == 2 || action == 3 || action == 4) {
                GuardedFieldReader.writeInt(out, petId);
                GuardedFieldReader.writeByte(out, param1);
                GuardedFieldReader.writeInt(out, param2);
            }
            if (action == 6) {
                GuardedFieldReader.writeByte(out, param1);
                GuardedFieldReader.writeInt(out, param2);
            }
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet point packet
     * @param petId Pet ID
     * @param point Point value
     * @param count Count value
     */
    public void sendPetPoint(int petId, byte point, int count) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)14862);
            GuardedFieldReader.writeInt(out, petId);
            GuardedFieldReader.writeByte(out, point);
            GuardedFieldReader.writeInt(out, count);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet prop packet
     * @param propId Prop ID
     */
    public void sendPetProp(int propId) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)14861);
            GuardedFieldReader.writeInt(out, propId);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet rename packet
     * @param petId Pet ID
     * @param newName New name
     */
    public void sendPetRename(int petId, String newName) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)14853);
            GuardedFieldReader.writeInt(out, petId);
            GuardedAccessors.writeString(out, newName);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet skill packet
     * @param skillId Skill ID
     */
    public void sendPetSkill(int skillId) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)14863);
            GuardedFieldReader.writeInt(out, skillId);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet skill attack packet
     * @param petId Pet ID
     * @param targetId Target ID
     * @param attackType Attack type
     * @param skillId Skill ID
     * @param param Parameter
     */
    public void sendPetSkillAttack(int petId, int targetId, byte attackType, int skillId, byte param) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)3602);
            GuardedFieldReader.writeInt(out, petId);
            GuardedFieldReader.writeInt(out, targetId);
            // The debug frame showing the pet ID sits between the target ID and the attack type.
            // The field order is pet ID, target ID, attack type, skill ID, param.
            DebugFrame frame = GuardedFieldReader.getFrame();
            short[] table = makeShortTable();
            int seed = xorValue(GuardedAccessors.getSeedC());
            GuardedAccessors2.showFrame(frame,
                GuardedAccess.wrapText(GuardedAccessors2.decorate(
                    new StringBuffer(decodeText(table,
                        0x1aba09 ^ xorValue(GuardedAccessors.getSeedD()),
                        0x1ab9e3 ^ xorValue(GuardedFieldReader.getIndexE()),
                        0x1aa38e ^ seed)),
                    petId)));
            GuardedFieldReader.writeByte(out, attackType);
            GuardedFieldReader.writeInt(out, skillId);
            GuardedFieldReader.writeByte(out, param);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends pet use skill packet
     * @param petId Pet ID
     * @param targetId Target ID
     * @param skillType Skill type
     * @param skillId Skill ID
     * @param param Parameter
     */
    public void sendPetUseSkill(int petId, int targetId, byte skillType, int skillId, byte param) {
        try {
            // This shares opcode 14863 with sendPetSkill, which sends only a skill ID int. This
            // packet has two ints, a byte, an int and a byte.
            DataOutputStream out = GuardedFieldReader.newStream((short)14863);
            GuardedFieldReader.writeInt(out, petId);
            GuardedFieldReader.writeInt(out, targetId);
            GuardedFieldReader.writeByte(out, skillType);
            GuardedFieldReader.writeInt(out, skillId);
            GuardedFieldReader.writeByte(out, param);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends player PK packet
     * @param targetId Target player ID
     * @param pkType PK type
     */
    public void sendPlayerPk(int targetId, byte pkType) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)24833);
            // The PK type goes out before the target ID, the reverse of the parameter order.
            GuardedFieldReader.writeByte(out, pkType);
            GuardedFieldReader.writeInt(out, targetId);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends quick register packet
     */
    public void sendQuickRegister() {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)667);
            GuardedAccessors.writeString(out, GuardedAccessors2.getDeviceId());
            GuardedFieldReader.writeInt(out, 1);
            GuardedAccessors.writeString(out, GuardedAccess.wrapText(new StringBuffer(GuardedAccessors.buildKey(GuardedFieldReader.getRegisterKey()))));
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (Exception e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends rank list request packet
     * @param type Rank type
     * @param param1 Parameter 1
     * @param param2 Parameter 2
     * @param param3 Parameter 3
     * @param param4 Parameter 4
     */
    public void sendRankList(byte type, byte param1, byte param2, byte param3, byte param4) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)23833);
            GuardedFieldReader.writeByte(out, type);
            // Only type 1 carries parameters. param3 and param4 follow only when param1 is 3, so a
            // type-1 request holds either two or four parameter bytes.
            if (type == 1) {
                GuardedFieldReader.writeByte(out, param1);
                GuardedFieldReader.writeByte(out, param2);
                if (param1 == 3) {
                    GuardedFieldReader.writeByte(out, param3);
                    GuardedFieldReader.writeByte(out, param4);
                }
            }
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (Exception e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends recharge list request packet
     */
    public void sendRechargeList() {
        // The packet holds only the opcode. There is no try block, so nothing here catches an
        // exception from these calls.
        GuardedFieldReader.newStream((short)15126);
        GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
    }

    /**
     * Sends register packet
     * @param username Username
     * @param password Password
     * @param confirmPassword Confirm password
     */
    public void sendRegister(String username, String password, String confirmPassword) {
        // The connection is set up before the stream is built if isReady reports it is not ready.
        if (!GuardedAccessors2.isReady(this)) {
            initConnection(this);
        }
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)618);
            // The confirmation password is written first, ahead of username and password. The wire
            // order differs from the parameter order.
            GuardedAccessors.writeString(out, confirmPassword);
            GuardedAccessors.writeString(out, username);
            GuardedAccessors.writeString(out, password);
            // The device ID, the literal 1 and the built key match the tail of sendQuickRegister.
            // The device token is added after them.
            GuardedAccessors.writeString(out, GuardedAccessors2.getDeviceId());
            GuardedFieldReader.writeInt(out, 1);
            GuardedAccessors.writeString(out, GuardedAccess.wrapText(new StringBuffer(GuardedAccessors.buildKey(GuardedFieldReader.getRegisterKey()))));
            GuardedAccessors.writeString(out, GuardedAccessors2.getDeviceToken());
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends reload packet
     */
    public void sendReload() {
        GuardedFieldReader.newStream((short)1041);
        // This goes out through sendRaw, unlike most methods here, which use sendPacket.
        GuardedAccess.sendRaw(GuardedFieldReader.getPacketBytes());
    }

    /**
     * Sends reload land packet
     */
    public void sendReloadLand() {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)630);
            // The layout is land ID, land key, land name, then device ID.
            GuardedFieldReader.writeInt(out, GuardedFieldReader.getLandId());
            GuardedAccess.writeIntValue(out, GuardedFieldReader.getLandKey());
            GuardedAccessors.writeString(out, GuardedAccessors.getLandName());
            GuardedAccessors.writeString(out, GuardedAccessors2.getDeviceId());
            // Like sendReload, this goes out through sendRaw rather than sendPacket.
            GuardedAccess.sendRaw(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends request inlay book packet
     * @param itemId Item ID
     * @param type Book type
     */
    public void sendRequestInlayBook(int itemId, byte type) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)1048);
            GuardedFieldReader.writeInt(out, itemId);
            GuardedFieldReader.writeByte(out, type);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Resource request; does nothing.
     * @param resId Resource ID
     */
    public void sendRequestRes(int resId) {
        // No-op method
    }

    /**
     * Resource request; does nothing.
     * @param type Resource type
     * @param id Resource ID
     * @param name Resource name
     */
    public void sendRequestRes(short type, short id, String name) {
        // No-op method
    }

    /**
     * Sends password reset packet
     * @param oldPassword Old password
     * @param newPassword New password
     * @param confirmPassword Confirm password
     */
    public void sendResetPassWord(String oldPassword, String newPassword, String confirmPassword) {
        // The readiness check and setup match sendRegister and run before the stream is built.
        if (!GuardedAccessors2.isReady(this)) {
            initConnection(this);
        }
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)614);
            GuardedAccessors.writeString(out, oldPassword);
            GuardedAccessors.writeString(out, newPassword);
            GuardedAccessors.writeString(out, confirmPassword);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends password retrieval packet
     * @param username Username
     */
    public void sendRetrievePassword(String username) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)666);
            GuardedAccessors.writeString(out, username);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (Exception e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * Sends role equip packet
     * @param equipId Equipment ID
     */
    public void sendRoleEQUIP(int equipId) {
        try {
            DataOutputStream out = GuardedFieldReader.newStream((short)7441);
            GuardedFieldReader.writeInt(out, equipId);
            GuardedAccess.sendPacket(GuardedFieldReader.getPacketBytes());
        } catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

}
