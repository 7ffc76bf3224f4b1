package network;

import face.GuardedFieldReader;
import java.io.DataOutputStream;
import java.io.IOException;

import means.DebugFrame;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

/**
 * Each method writes one outgoing packet: a short opcode, then fields in the exact order and
 * widths the receiver reads them. An IOException is logged and swallowed, so callers never learn
 * that a send failed.
 */
public class NetSend {
    public void sendRoleOffLineSee(String string) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)1047);
            GuardedAccessors.writeString(dos, string);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendRoleSee(byte b1, int a, String string) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)1045);
            GuardedFieldReader.writeByte(dos, b1);
            // The layout depends on b1: 1 carries an int, and every other value carries a string
            // instead, never both.
            if (b1 == 1) {
                GuardedFieldReader.writeInt(dos, a);
            } else {
                GuardedAccessors.writeString(dos, string);
            }
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendSearchTaskList() {
        // These requests carry only the opcode, with no payload and no try block around them.
        GuardedFieldReader.beginPacket((short)3843);
        GuardedAccess.send(GuardedFieldReader.getGameContext());
    }

    public void sendSecondData() {
        GuardedFieldReader.beginPacket((short)1042);
        // This is sent through sendPlain, not send, as sendTeach is too.
        GuardedAccess.sendPlain(GuardedFieldReader.getGameContext());
    }

    public void sendSecondDataIn() {
        GuardedFieldReader.beginPacket((short)10756);
        GuardedAccess.send(GuardedFieldReader.getGameContext());
    }

    public void sendSeeChatProp(int a) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)7462);
            GuardedFieldReader.writeInt(dos, a);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendSelectGoods(short item, byte i) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)7446);
            GuardedAccess.writeShort(dos, item);
            GuardedFieldReader.writeByte(dos, i);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendSelectRole(int a) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)620);
            GuardedFieldReader.writeInt(dos, a);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException ex) {
            GuardedAccess.logError(ex);
        }
        // This flag is set outside the try block, so it is raised even when writing or sending the
        // selection fails.
        GuardedFieldReader.getGameContext().blnOnceErr = true;
    }

    public void sendSelectServer(short item) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)615);
            GuardedAccess.writeShort(dos, item);
            // The trailing byte is always 2, whatever server is chosen.
            GuardedFieldReader.writeByte(dos, 2);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException ex) {
            GuardedAccess.logError(ex);
        }
    }

    public void sendSevriseList() {
        try {
            GuardedFieldReader.beginPacket((short)617);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (Exception e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShiTu(byte b, int a) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11298);
            GuardedFieldReader.writeByte(dos, b);
            GuardedFieldReader.writeInt(dos, a);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShiTu_Option(byte b, int a) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11297);
            GuardedFieldReader.writeByte(dos, b);
            // Only modes 3 and 4 carry the int; for all other modes the packet ends after the mode
            // byte, and a is ignored.
            if (b == 4 || b == 3) {
                GuardedFieldReader.writeInt(dos, a);
            }
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShopBuy(byte b, int a) {
        try {
            // Opcode 11265 is shared by all shop requests; the first byte selects the action (8
            // here, 7 open, 4 amend money, 3 delete, 2 open bag).
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            GuardedFieldReader.writeByte(dos, 8);
            // The current role's id is sent encoded, not raw; sendShopOpen writes it the same way.
            GuardedFieldReader.writeInt(dos, GuardedAccessors2.encodeId(GuardedAccessors2.getRoleIdOf(GuardedAccessors.getCurrentRole())));
            GuardedFieldReader.writeByte(dos, b);
            GuardedFieldReader.writeInt(dos, a);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShopHandle(byte b) {
        try {
            // The caller's byte is sent directly as the 11265 action code, so it must be one of
            // the codes the other shop methods use.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShopOpen() {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            GuardedFieldReader.writeByte(dos, 7);
            GuardedFieldReader.writeInt(dos, GuardedAccessors2.encodeId(GuardedAccessors2.getRoleIdOf(GuardedAccessors.getCurrentRole())));
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShop_AmendMoney(byte b1, int a, int i) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            // Only b1 and i follow the action code; a never reaches the packet.
            GuardedFieldReader.writeByte(dos, 4);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedFieldReader.writeInt(dos, i);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShop_Buy(int a, byte b1) {
        try {
            // Opcode 15109 is shared with sendShop_List; action 2 buys, action 1 lists.
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)15109);
            GuardedFieldReader.writeByte(dos, 2);
            GuardedFieldReader.writeInt(dos, a);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShop_DelProp(byte b, int a) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            // Only the slot byte follows the action code; a never reaches the packet.
            GuardedFieldReader.writeByte(dos, 3);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShop_List(short item) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)15109);
            GuardedFieldReader.writeByte(dos, 1);
            GuardedAccess.writeShort(dos, item);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    /**
     * The message is built and shown before the packet is started, so it appears even when writing
     * or sending the packet fails.
     */
    public void sendShop_OpenBag(byte b) {
        DebugFrame a = GuardedFieldReader.getFrame();
        short[] item = this.getKeyTable();
        // the seed key is mixed before the other two keys
        int a2 = this.mixKey(GuardedAccessors2.getSeedValue());
        String str = this.buildString(item, 0x1AAA15 ^ this.mixKey(GuardedFieldReader.getKeyA()), 0x1AC270 ^ this.mixKey(GuardedAccessors2.getKeyB()), 0x1ACC10 ^ a2);
        GuardedAccessors2.showFrame(a, GuardedAccess.formatMessage(GuardedAccessors2.wrapBuffer(new StringBuffer(str)), b));
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11265);
            GuardedFieldReader.writeByte(dos, 2);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendShortcutKeys(byte b1, int a, byte b) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)1043);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedFieldReader.writeInt(dos, a);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException ex) {
            GuardedAccess.logError(ex);
        }
    }

    public void sendSkillRelive(byte b, byte b1, int idx, int target) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)1040);
            GuardedFieldReader.writeByte(dos, b);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedFieldReader.writeInt(dos, idx);
            GuardedFieldReader.writeInt(dos, target);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException ex) {
            GuardedAccess.logError(ex);
        }
    }

    public void sendSkillUp(int dirs, int b) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3603);
            // Only the low 8 bits of dirs go out; for example 300 is sent as 44 and 200 as -56.
            GuardedFieldReader.writeByte(dos, (byte)dirs);
            GuardedFieldReader.writeInt(dos, b);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendStrengthen(byte b1, byte b2, int a, byte b) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)7456);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedFieldReader.writeByte(dos, b2);
            // Sub-mode b2 decides the payload: 1 and 3 add the int and the byte, 2 adds only the
            // byte, and any other value ends the packet after b2.
            if (b2 == 1) {
                GuardedFieldReader.writeInt(dos, a);
                GuardedFieldReader.writeByte(dos, b);
            }
            if (b2 == 2) {
                GuardedFieldReader.writeByte(dos, b);
            }
            if (b2 == 3) {
                GuardedFieldReader.writeInt(dos, a);
                GuardedFieldReader.writeByte(dos, b);
            }
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTaskCarry_oknpc(byte type, int id) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3842);
            GuardedFieldReader.writeByte(dos, type);
            GuardedFieldReader.writeInt(dos, id);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTaskCarry_target(int type, int id) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3842);
            // Action 2 shares opcode 3842 with sendTaskCarry_oknpc, but here the type goes out as
            // a full int and not a byte.
            GuardedFieldReader.writeByte(dos, 2);
            GuardedFieldReader.writeInt(dos, type);
            GuardedFieldReader.writeInt(dos, id);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTaskList(byte b1, int i) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3841);
            GuardedFieldReader.writeByte(dos, b1);
            GuardedFieldReader.writeInt(dos, i);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTaskSendList() {
        // Opcode 3841 with no payload; sendTaskList sends the same opcode followed by a byte and
        // an int.
        GuardedFieldReader.beginPacket((short)3841);
        GuardedAccess.send(GuardedFieldReader.getGameContext());
    }

    public void sendTeach(byte b) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)11777);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccess.sendPlain(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTeamInvite(byte b) {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3073);
            // Opcode 3073 is shared with sendTeam_Leave; action 2 invites and also sends the
            // current role's team code.
            GuardedFieldReader.writeByte(dos, 2);
            GuardedFieldReader.writeByte(dos, b);
            GuardedAccessors.writeString(dos, GuardedAccessors.getTeamCode(GuardedAccessors.getCurrentRole()));
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

    public void sendTeam_Leave() {
        try {
            DataOutputStream dos = GuardedFieldReader.beginPacket((short)3073);
            GuardedFieldReader.writeByte(dos, 8);
            GuardedAccess.send(GuardedFieldReader.getGameContext());
        }
        catch (IOException e) {
            GuardedAccess.logError(e);
        }
    }

}
