package network;

import face.GuardedFieldReader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import means.DebugFrame;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

/**
 * Each method builds one outgoing packet: beginPacket sets the packet id, the fields are written
 * in a fixed order, and the shared packet buffer is sent. An IOException goes to handleError and
 * is not rethrown, so callers never see a failure.
 */
public class NetSend {
	/**
	 * Passes flag true, so the menu state's intSendMenuId is always recorded on this path.
	 */
	public void sendNpcOneOption(int i, byte byte0, int j) {
		GuardedAccessors.callNpcOneOption(this, i, byte0, j, true);
	}

	public void sendNpcOneOption(int i, byte byte0,	int intSendMenuId, boolean flag) {
		// The menu id is recorded before the packet is built, so it stays updated even when
		// writing or sending fails.
		if (flag) {
			GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		}
		
		try {
			// Packet 11521 carries several NPC menu layouts. All start with int id, byte option
			// and int menu id, except sendNpcOption(int), which has no menu id. Field order must
			// match what the receiver reads.
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendNpcOneOptionFake(int i, byte npcOtion, int dNpcFaceBord) {
		// Set unconditionally, even when not connected and nothing else happens.
		GuardedAccessors.getMenuState().intSendMenuId = dNpcFaceBord;

		try {
			if (GuardedFieldReader.isConnected()) {
				// The option is passed as npcOtion + 1, and the byte cast wraps, so 127 becomes
				// -128.
				DataInputStream strm = GuardedAccess.openFakeStream(GuardedAccessors.getNpcStreamKey(), i, dNpcFaceBord, (byte)(npcOtion + 1));
				if (strm != null) {
					// A non-null stream is replayed into the net channel as if it were a reply,
					// after the current menu view is applied.
					GuardedAccessors2.applyMenuView(GuardedAccessors.getCurrentMenuView(), false);
					GuardedFieldReader.sendStreamTo(GuardedFieldReader.getNetChannel(), strm);
				} else {
					// no local reply stream: show the decoded text and pass the option on
					short[] sshrets = loadKeyTable();
					// keyIndexD is derived from keyIndexA, so A must be computed first.
					int keyIndexA = decodeInt(GuardedFieldReader.getSeedA());
					int keyIndexB = 0x69c ^ decodeInt(GuardedFieldReader.getSeedB());
					int keyIndexC = 0x1aba65 ^ decodeInt(GuardedAccess.getSeedI());
					int keyIndexD = 0x1aafd2 ^ keyIndexA;
					String tem = decodeNpcText(sshrets, keyIndexB, keyIndexC, keyIndexD);
					GuardedAccessors2.setFrameText(GuardedFieldReader.getFrame(), tem);
					GuardedFieldReader.sendFakeNpcOption(this, i, npcOtion, dNpcFaceBord);
				}
			}
		} catch (IOException e) {
			GuardedAccess.handleError(e);
		}
	}

	/**
	 * Writes option 0 and no menu id, and leaves the menu state untouched.
	 */
	public void sendNpcOption(int npcId) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, 0);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException e) {
			GuardedAccess.handleError(e);
		}
	}

	public void sendNpcOption(int npcId, byte option, int dMenuId, byte submenuId, int parm) {
		GuardedAccessors.getMenuState().intSendMenuId = dMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, npcId);
			GuardedFieldReader.writeByte(dataoutputstream, option);

			GuardedFieldReader.writeInt(dataoutputstream, dMenuId);

			GuardedFieldReader.writeByte(dataoutputstream, submenuId);
			GuardedFieldReader.writeInt(dataoutputstream, parm);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException e) {
			GuardedAccess.handleError(e);
		}
	}

	public void sendNpcOptionFake(int npcid) {
		try {
			if (GuardedFieldReader.isConnected()) {
				// Mirrors sendNpcOneOptionFake with menu id 0 and option 0, since the stream gets
				// option + 1. The menu state is not updated here.
				DataInputStream strm = GuardedAccess.openFakeStream(GuardedAccessors.getNpcStreamKey(), npcid, 0, (byte) 1);
				if (strm != null) {
					GuardedAccessors2.applyMenuView(GuardedAccessors.getCurrentMenuView(), false);
					GuardedFieldReader.sendStreamTo(GuardedFieldReader.getNetChannel(), strm);
				} else {
					short[] sshrets = loadKeyTable();
					int keyIndexA = decodeInt(GuardedAccess.getSeedG());
					int keyIndexB = 0x1ac995 ^ decodeInt(GuardedAccess.getSeedH());
					int keyIndexC = 0x1ac5da ^ decodeInt(GuardedFieldReader.getSeedC());
					// keyIndexD depends on keyIndexA, the same as in sendNpcOneOptionFake.
					int keyIndexD = 0xdfba ^ keyIndexA;
					String tem = decodeFakeText(sshrets, keyIndexB, keyIndexC, keyIndexD);
					GuardedAccessors2.setFrameText(GuardedFieldReader.getFrame(), tem);
					GuardedAccessors2.notifyFakeOption(this, npcid);
				}
			}
		} catch (IOException e) {
			GuardedAccess.handleError(e);
		}
	}

	public void sendNpcPaiBuy(int npcParm, byte option, int dMenuId, byte submenuId, int menuNumber, short itemParm) {
		GuardedAccessors.getMenuState().intSendMenuId = dMenuId;
		try {
			DataOutputStream outputstream = GuardedFieldReader.beginPacket((short) 11521);
			
			GuardedFieldReader.writeInt(outputstream, npcParm);
			GuardedFieldReader.writeByte(outputstream, option);
			GuardedFieldReader.writeInt(outputstream, dMenuId);

			GuardedFieldReader.writeByte(outputstream, submenuId);
			GuardedFieldReader.writeInt(outputstream, menuNumber);
			// Same layout as sendNpcOption with submenu, plus a trailing 16-bit word.
			GuardedAccess.writeWord(outputstream, itemParm);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendNpcPaiM(int i, byte byte0, int intSendMenuId, byte byte1, String s) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			GuardedFieldReader.writeByte(dataoutputstream, byte1);
			GuardedAccessors.writeString(dataoutputstream, s);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendNpcPaiSale(	int i, byte byte0, int intSendMenuId, byte byte1,
			byte byte2, int j, int k, int l) {
		
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			GuardedFieldReader.writeByte(dataoutputstream, byte1);
			GuardedFieldReader.writeByte(dataoutputstream, byte2);

			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedFieldReader.writeInt(dataoutputstream, k);
			GuardedFieldReader.writeInt(dataoutputstream, l);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendNpcPropOption(int i, byte byte0, int intSendMenuId,	byte byte1, byte byte2, int j) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;

		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			GuardedFieldReader.writeByte(dataoutputstream, byte1);
			GuardedFieldReader.writeByte(dataoutputstream, byte2);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendNpcRecvActive(int i, byte byte0, int intSendMenuId, String as[]) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			// When as is null, neither the count byte nor any strings are written, so the packet
			// ends after the menu id.
			if (as != null)
			{
				GuardedFieldReader.writeByte(dataoutputstream, as.length); // number of strings
				for (int j = 0; j < as.length; j++) 
				{
					GuardedAccessors.writeString(dataoutputstream, as[j]);
				}

			}
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	/**
	 * Packet 3841 is shared with sendObjectSend. Here the int is followed by a string, and there
	 * by a word.
	 */
	public void sendNpcSend(int i, String s) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 3841);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedAccessors.writeString(dataoutputstream, s); // text
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendNpcTaskOption(int i, byte byte0, int intSendMenuId,	int j) {
		GuardedAccessors.getMenuState().intSendMenuId = intSendMenuId;
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11521);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedFieldReader.writeInt(dataoutputstream, intSendMenuId);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendObjectSend(int i, int j) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 3841);

			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedAccess.writeWord(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendOffLine() {
		try {
			// The packet has no payload. Unlike the other methods, any Exception is caught here,
			// not just IOException.
			GuardedFieldReader.beginPacket((short) 23847);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (Exception exception) {
			GuardedAccess.handleError(exception);
		}
	}

	public void sendOperateEpurate(byte byte0, int k) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 23555);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			// k is written only for byte0 equal to 1 or 2. For any other value the packet holds
			// just the byte.
			if (byte0 == 1 || byte0 == 2)
				GuardedFieldReader.writeInt(dataoutputstream, k);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendOroleName(String s) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 7682);

			GuardedAccessors.writeString(dataoutputstream, s);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendPartnerAnswer(int i, short word0, byte byte0) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 11527);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedAccess.writeWord(dataoutputstream, word0);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendPetAttack(int i, byte byte0, int j) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 7170);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			// The frame text is built between writing i and byte0. It does not touch the stream,
			// so the packet stays int, byte, int. If the text step throws anything other than
			// IOException, the packet is never sent.
			DebugFrame frame = GuardedFieldReader.getFrame();
			short[] sshrets = loadKeyTable();
			int keyIndexA = decodeInt(GuardedFieldReader.getSeedE());
			int keyIndexB = 0x1ac1d1 ^ decodeInt(GuardedAccessors2.getSeedJ());
			int keyIndexC = 0x1aba0d ^ decodeInt(GuardedFieldReader.getSeedF());
			int keyIndexD = 0x1ab046 ^ keyIndexA;
			String tem = decodePetText(sshrets, keyIndexB, keyIndexC, keyIndexD);
			// The decoded text is combined with i before it is formatted and shown.
			tem = GuardedAccess.formatPetText(GuardedAccessors2.bufferToString(new StringBuffer(tem), i));
			GuardedAccessors2.setFrameText(frame, tem);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendPetDeal(int i, int j, int k) {
		try {
			// Pet packets 14855, 14857 and 14859 each have a fixed layout with no optional fields.
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 14855);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedFieldReader.writeInt(dataoutputstream, k);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendPetExperience(int i, byte byte0) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 14857);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeByte(dataoutputstream, byte0);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

	public void sendPetFeeding(int i, int j) {
		try {
			DataOutputStream dataoutputstream = GuardedFieldReader.beginPacket((short) 14859);
			GuardedFieldReader.writeInt(dataoutputstream, i);
			GuardedFieldReader.writeInt(dataoutputstream, j);
			GuardedAccess.sendPacket(GuardedFieldReader.getPacketBuffer());
		} catch (IOException ioexception) {
			GuardedAccess.handleError(ioexception);
		}
	}

}
