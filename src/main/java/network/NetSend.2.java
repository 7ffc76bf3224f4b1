package network;
import base.Macro;

import face.NetSendBase;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

/**
 * Each sender builds one packet: beginPacket with an opcode, the fields in a fixed order, then
 * flush. An IOException goes to handleError and is not rethrown, so callers never learn that a
 * send failed.
 */
public class NetSend {
	
	public void sendFrameLeechdom(byte bytMapMode, byte bytLeft, int bytChange)
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 7427);
            NetSendBase.writeByte(objDos, bytMapMode);
            // Mode 1 sends only the mode byte. Every other mode appends bytLeft and bytChange.
            if (bytMapMode != 1)
            {
                NetSendBase.writeByte(objDos, bytLeft);
                NetSendBase.writeInt(objDos, bytChange);
            }
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
    }

    public void sendFramePeculiar(byte bytMapMode, byte bytLeft, int bytChange, int p3, byte p4)
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 7444);
            NetSendBase.writeByte(objDos, bytMapMode);
            // Mode 2 writes left, change, the int 120, p3 and an optional p4. It also appends
            // change and p3 as decimal text to the shared string buffer. Mode 1 sends the mode
            // byte only, and other modes use the short left/change form.
            if (bytMapMode == 2)
            {
                NetSendBase.writeByte(objDos, bytLeft);
                NetSendBase.writeInt(objDos, bytChange);
                StringBuffer objStrBuffer = new StringBuffer();
                objStrBuffer = GuardedAccessors2.appendInt(objStrBuffer, bytChange);
                GuardedAccessors2.appendBuffer(NetSendBase.getStringBuffer(), GuardedAccess.toText(objStrBuffer));
                NetSendBase.writeInt(objDos, 120);
                NetSendBase.writeInt(objDos, p3);
                objStrBuffer = new StringBuffer();
                objStrBuffer = GuardedAccessors2.appendInt(objStrBuffer, p3);
                GuardedAccessors2.appendBuffer(NetSendBase.getStringBuffer(), GuardedAccess.toText(objStrBuffer));
                // A p4 of 0 is left out entirely, so the packet is one byte shorter.
                if (p4 != 0)
                    NetSendBase.writeByte(objDos, p4);
            } else
            if (bytMapMode != 1)
            {
                NetSendBase.writeByte(objDos, bytLeft);
                NetSendBase.writeInt(objDos, bytChange);
            }
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
    }

	
	public void sendFrameStuff(byte bytMapMode, byte bytLeft, int bytChange)
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 7430);
            NetSendBase.writeByte(objDos, bytMapMode);
            if (bytMapMode != 1)
            {
                NetSendBase.writeByte(objDos, bytLeft);
                NetSendBase.writeInt(objDos, bytChange);
            }
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	public void sendFrameTaskprop(byte bytMapMode, byte bytLeft, int bytChange) 
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 7429);
            NetSendBase.writeByte(objDos, bytMapMode);
            if (bytMapMode != 1)
            {
                NetSendBase.writeByte(objDos, bytLeft);
                NetSendBase.writeInt(objDos, bytChange);
            }
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	public void sendGM(byte bytMapMode, String strContent){
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 15364);
            NetSendBase.writeByte(objDos, bytMapMode);
            GuardedAccessors.writeString(objDos, strContent);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	public void sendGM_CHAT(String p1, String p2) 
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 15362);
            GuardedAccessors.writeString(objDos, p1);
            // User id and serial B are read from the login data at send time, between the two
            // strings.
            NetSendBase.writeInt(objDos, GuardedAccessors.getUserId(GuardedAccessors.getUserLoginData()));
            NetSendBase.writeInt(objDos, GuardedAccessors.getUserSerialB(GuardedAccessors.getUserLoginData()));
            GuardedAccessors.writeString(objDos, p2);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	public void sendGetMap()
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 10753);
            NetSendBase.writeByte(objDos, GuardedAccessors.getMapRequest());
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
        // This runs after the try/catch, so blnOnceErr is set even when writing or flushing
        // failed.
        NetSendBase.getContext().blnOnceErr = true;
	}
	
	public void sendGetTradeList(byte bytMapMode, int bytLeft, byte bytChange, int p4) 
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 24065);
            NetSendBase.writeByte(objDos, bytMapMode);
            // Modes 1 and 2 write bytLeft as a byte and mode 3 writes p4 as an int. Any other mode
            // sends the mode byte alone.
            if (bytMapMode == 1)
                NetSendBase.writeByte(objDos, bytLeft);
            if (bytMapMode == 2)
                NetSendBase.writeByte(objDos, bytLeft);
            if (bytMapMode == 3)
                NetSendBase.writeInt(objDos, p4);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	public void sendHailFellow(byte bytMapMode, byte bytLeft, String strId) 
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 24321);
            NetSendBase.writeByte(objDos, bytMapMode);
            NetSendBase.writeByte(objDos, bytLeft);
            // For mode 1 the string is omitted and only the two bytes are sent.
            if (bytMapMode != 1)
                GuardedAccessors.writeString(objDos, strId);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	public void sendHeart() 
    {
        // The packet is header-only, and the returned stream is not needed.
        NetSendBase.beginPacket((short) 5120);
        GuardedAccess.flush(NetSendBase.getContext());
	}
	public void sendHokAnswer(byte hok_answer) {
        try
        {
            // The opcode comes from getHokId, not a constant. Any Exception, not just IOException,
            // goes to handleError.
            DataOutputStream objDos = NetSendBase.beginPacket(GuardedAccessors.getHokId());
            NetSendBase.writeByte(objDos, hok_answer);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(Exception e)
        {
            GuardedAccess.handleError(e);
        }
	}

	public void sendHttpSocket()
    {
        // Only the login, test-login and this sender connect when isConnected is false. They do it
        // before beginPacket.
        if(!GuardedAccessors2.isConnected(this))
            connect(this);
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 15365);
            // Macro.netKey is set before anything is written. The three later getNetKey() reads,
            // for the int field, the map key and the key text, must stay after this line.
            Macro.netKey = NetSendBase.getNetKey() + 1;
            long curr_time = GuardedAccess.currentTime();
            NetSendBase.writeInt(objDos, NetSendBase.getNetKey());
            GuardedAccessors.writeLong(objDos, curr_time);
            Hashtable objHashTb = GuardedAccessors.getHashtable();
            Integer netKey = new Integer(NetSendBase.getNetKey());
            StringBuffer buffer = new StringBuffer(GuardedAccessors.intToString(NetSendBase.getNetKey()));
            // The key table and three masked seeds feed decodeA. Each XOR constant belongs to its
            // own seed, and the argument order matters, so moving either one changes the stored
            // text.
            short sArr[] = getKeyTable();
            int cbs = mask(GuardedAccess.getSeedF());
            // stores the net key joined with the decoded key text under the current net key
            NetSendBase.putHash(
            		objHashTb, netKey, GuardedAccess.toText(NetSendBase.appendDecoded(buffer, 
            		decodeA(sArr, 0x1ab286 ^ mask(NetSendBase.getSeedA()), 0x1ac5cb ^ mask(GuardedAccess.getSeedB()), 0x1aa277 ^ cbs))));
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	public void sendIfBuyDivorce(byte bytMapMode, byte bytLeft) 
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 11529);
            NetSendBase.writeByte(objDos, bytMapMode);
            NetSendBase.writeByte(objDos, bytLeft);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
		
	}
	public void sendItemRelive() 
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 7477);
            // The payload is the fixed byte 50.
            NetSendBase.writeByte(objDos, 50);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	public void sendLand(String strAcct, String strChecksum, byte bytVersion) 
    {
        if(!GuardedAccessors2.isConnected(this))
            connect(this);
        try
        {
            // Fields: account, checksum, account name, the int 1, version byte.
            DataOutputStream objDos = NetSendBase.beginPacket((short) 610);
            GuardedAccessors.writeString(objDos, strAcct);
            GuardedAccessors.writeString(objDos, strChecksum);
            GuardedAccessors.writeString(objDos, GuardedAccessors2.getAccountName());
            NetSendBase.writeInt(objDos, 1);
            NetSendBase.writeByte(objDos, bytVersion);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	public void sendLandTestVersion(String strAcct, String strChecksum, String strServer) 
    {
        if(!GuardedAccessors2.isConnected(this))
            connect(this);
        try
        {
            // The server string comes first here, unlike the plain login packet.
            DataOutputStream objDos = NetSendBase.beginPacket((short) 613);
            GuardedAccessors.writeString(objDos, strServer);
            GuardedAccessors.writeString(objDos, strAcct);
            GuardedAccessors.writeString(objDos, strChecksum);
            GuardedAccessors.writeString(objDos, GuardedAccessors2.getAccountName());
            NetSendBase.writeInt(objDos, 1);
            // The version code is sent as decimal text, not as an int. For example, 105 is sent as
            // "105".
            StringBuffer buffer = new StringBuffer(GuardedAccessors.intToString(NetSendBase.getVersionCode()));
            GuardedAccessors.writeString(objDos, GuardedAccess.toText(buffer));
            GuardedAccessors.writeString(objDos, GuardedAccessors2.getSessionKey());
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	public void sendLoadingTips() 
    {
        try
        {
            // The packet is header-only. Any Exception from building or flushing goes to
            // handleError.
            NetSendBase.beginPacket((short) 668);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(Exception e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	public void sendLockDeal() 
    {
        // beginPacket sits outside the try. Only the writes and the flush are covered by the
        // handler.
        DataOutputStream objDos = NetSendBase.beginPacket((short) 23811);
        try
        {
            NetSendBase.writeByte(objDos, 9);
            // This packet sends serial A, while the GM chat packet sends serial B from the same
            // login data.
            int u_id = GuardedAccessors.getUserSerialA(GuardedAccessors.getUserLoginData());
            NetSendBase.writeInt(objDos, u_id);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	public void sendMailList() 
    {
        NetSendBase.beginPacket((short) 23814);
        GuardedAccess.flush(NetSendBase.getContext());
	}
	
	public void sendMailNew(String strUserId, String strTitle, String strContent) 
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 23815);
            GuardedAccessors.writeString(objDos, strUserId);
            GuardedAccessors.writeString(objDos, strTitle);
            GuardedAccessors.writeString(objDos, strContent);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}

	
	public void sendMailRenovate(byte bytMapMode, int bytLeft) 
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 23816);
            NetSendBase.writeByte(objDos, bytMapMode);
            NetSendBase.writeInt(objDos, bytLeft);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	public void sendMallOtherSerial(int p0, String p1, String p2, String p3, int p4) 
    {
        try
        {
            DataOutputStream objDos = NetSendBase.beginPacket((short) 15111);
            // The payload is the single string p1.
            GuardedAccessors.writeString(objDos, p1);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
	
	public void sendMallRecharge(byte bytMapMode, String bytChangeL, String bytSource, int p3, int p4, String p5, String p6) 
    {
        try
        {
            // Field order: mode byte, two strings, p3, p4, the int 1, decoded string, p5, p6.
            DataOutputStream objDos = NetSendBase.beginPacket((short) 15120);
            NetSendBase.writeByte(objDos, bytMapMode);
            GuardedAccessors.writeString(objDos, bytChangeL);
            GuardedAccessors.writeString(objDos, bytSource);
            NetSendBase.writeInt(objDos, p3);
            NetSendBase.writeInt(objDos, p4);
            NetSendBase.writeInt(objDos, 1);
            // The decoded string goes between the constant int 1 and p5. Its place in the field
            // order is fixed like every other field.
            short sArr[] = getKeyTable();
            int cbs = mask(GuardedAccess.getSeedC());
            GuardedAccessors.writeString(objDos, 
            		decodeB(sArr, 0x1aaaa1 ^ mask(GuardedAccessors.getSeedD()), 0x1ac14d ^ mask(NetSendBase.getSeedE()), 0x1ab651 ^ cbs));
            GuardedAccessors.writeString(objDos, p5);
            GuardedAccessors.writeString(objDos, p6);
            GuardedAccess.flush(NetSendBase.getContext());
        }
        catch(IOException e)
        {
            GuardedAccess.handleError(e);
        }
	}
}
