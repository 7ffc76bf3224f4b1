package network;

import face.PacketWriter;
import java.io.DataOutputStream;
import java.io.IOException;

import means.DebugFrame;
import model.DataCodec;
import model.SessionModel;

import storage.PacketQueue;

/**
 * Builds and queues outgoing packets. Each method opens a packet by opcode and writes its fields
 * in a fixed order, which is the wire layout. It then finishes and queues the packet. An
 * IOException is logged, and the unfinished packet is never queued.
 */
public class NetSend {
	public void sendTeam_Transfer(int playerId, byte flag) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 3073);
			// Opcode 3073 carries several team actions, and this leading byte picks one: 6 here, 1
			// in sendTeam_add.
			PacketWriter.writeByte(stream, 6);
			PacketWriter.writeInt(stream, playerId);
			PacketWriter.writeByte(stream, flag);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendTeam_add(String name) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 3073);
			PacketWriter.writeByte(stream, 1);
			DataCodec.writeString(stream, name);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendTeam_option(byte option, int value) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 3073);
			// The option byte takes the slot that sendTeam_add and sendTeam_Transfer use for their
			// action code (1 and 6). An int value follows it.
			PacketWriter.writeByte(stream, option);
			PacketWriter.writeInt(stream, value);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendTimeAaking() {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 7577);
			// The body is always a single zero byte, never empty.
			PacketWriter.writeByte(stream, 0);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	/**
	 * The four unlock methods share one layout, a single int id, and differ only in opcode.
	 */
	public void sendUnlockEvent(int id) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 11537);
			PacketWriter.writeInt(stream, id);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendUnlockEvent2(int id) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 11525);
			PacketWriter.writeInt(stream, id);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendUnlockMonsterBox(int id) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 7434);
			PacketWriter.writeInt(stream, id);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendUnlockWorldBox(int id) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 11524);
			PacketWriter.writeInt(stream, id);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendUpdatePacket(byte first, byte second) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 7447);
			PacketWriter.writeByte(stream, first);
			PacketWriter.writeByte(stream, second);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendUseGoodsKey(int goodsId, byte type, int value) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 7445);
			PacketWriter.writeInt(stream, goodsId);
			PacketWriter.writeByte(stream, type);
			PacketWriter.writeInt(stream, value);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendUseSkill(int skillId, byte targetType, int targetId, byte flag) {
		byte type = targetType;
		int target = targetId;
		// Without an explicit target, fall back to the currently selected one.
		if (targetId == 0) {
			// The caller's targetType is replaced by 2 here. A target whose id really is 0 can
			// never be addressed directly.
			target = SessionModel.getTargetId(PacketWriter.getSelectedTarget());
			type = 2;
		}
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 3585);
			PacketWriter.writeInt(stream, skillId);
			PacketWriter.writeByte(stream, type);
			PacketWriter.writeInt(stream, target);
			PacketWriter.writeByte(stream, flag);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void sendUserCenterURL() {
		if (!SessionModel.isConnected(this)) {
			ensureConnected(this);
		}
		// Packet 661 carries only its opcode, with no body.
		PacketWriter.createPacket((short) 661);
		PacketQueue.send(PacketWriter.finishPacket());
	}

	public void sendUserIDToDownURL(String userId) {
		if (!SessionModel.isConnected(this)) {
			ensureConnected(this);
		}
		try {
			DebugFrame frame = PacketWriter.getDebugFrame();
			short[] table = keyTable();
			// The key-table offsets are stored masked and must be unmasked before use.
			int k = unmaskValue(DataCodec.getMaskedKeyA());
			int i = unmaskValue(DataCodec.getMaskedKeyB());
			int j = unmaskValue(SessionModel.getMaskedKeyC());
			// The frame is updated before packet 663 is built and queued.
			SessionModel.show(frame, buildUrlParams(table, i ^ 0xDCA3, j ^ 0x1AAB74, k ^ 0x1AB918));
			// The stream from createPacket is used inline, and userId is its only field.
			DataCodec.writeString(PacketWriter.createPacket((short) 663), userId);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}

	public void snedGmAppraise(byte rating) {
		try {
			DataOutputStream stream = PacketWriter.createPacket((short) 15363);
			// The current player's own id goes ahead of the rating, so callers pass only the
			// rating.
			int i = DataCodec.getId(DataCodec.getCurrentPlayer());
			PacketWriter.writeInt(stream, i);
			PacketWriter.writeByte(stream, rating);
			PacketQueue.send(PacketWriter.finishPacket());
		} catch (IOException e) {
			PacketQueue.logError(e);
		}
	}
}
