package network;
import base.Macro;
import face.GuardedFieldReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import means.DebugFrame;

import model.Box;
import model.Task;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

public class NetParse implements Runnable {
  private boolean isParse;
  private Vector packetNet;
  
	/**
	 * Reads must follow the stream layout: user id, nickname, then info and option only when flag
	 * is set, then two coordinates, then a short state.
	 */
	public void readTaskData(DataInputStream dataInputStream, boolean flag) throws IOException {
		Task task = new Task();
		task.intUserId = GuardedAccess.readInt(dataInputStream);
		task.strNickName = GuardedAccessors.readString(dataInputStream);
		// debug output: decoded label followed by the task
		DebugFrame frame = GuardedFieldReader.getDebugFrame();
		short[] data = getStringData();
		int key = keyValue(GuardedAccessors2.taskLogKey());
		GuardedAccessors2.printDebug(frame,
				GuardedAccess.bufferToString(GuardedFieldReader.appendValue(new StringBuffer(decodeString(data,
				0x1ac82c ^ keyValue(GuardedAccessors2.taskLogOffset()),
				0x1aaf99 ^ keyValue(GuardedFieldReader.taskLogLength()), 0x1aae11 ^ key)),
				GuardedFieldReader.taskLabel(task))));
		// Flag true gives task type 0 with info and option read; false gives type 1 with no info.
		if (flag) {
			task.strInfo = GuardedAccessors.readString(dataInputStream);
			task.bytTaskType = (byte) 0;
			task.strOption = GuardedAccessors.readString(dataInputStream);
		} else {
			task.strInfo = null;
			task.bytTaskType = (byte) 1;
		}
		// Java evaluates arguments left to right, so the first coordinate read is the first
		// position argument.
		GuardedFieldReader.setTaskPosition(task, GuardedFieldReader.readCoord(dataInputStream), GuardedFieldReader.readCoord(dataInputStream));
		short state = GuardedAccess.readShort(dataInputStream);
		// debug output: decoded label followed by the state
		DebugFrame stateFrame = GuardedFieldReader.getDebugFrame();
		short[] stateData = getStringData();
		int stateKey = keyValue(GuardedAccessors2.stateLogKey());
		GuardedAccessors2.printDebug(stateFrame,
				GuardedAccess.bufferToString(GuardedAccessors2.appendShort(new StringBuffer(decodeText(stateData,
				0x1aafa0 ^ keyValue(GuardedAccessors.stateLogOffset()),
				0x1aaf1b ^ keyValue(GuardedAccess.stateLogLength()), 0x1ac009 ^ stateKey)), state)));
		// The state is applied before the task is added to the world.
		GuardedAccess.setTaskState(task, state);
		GuardedFieldReader.addTask(GuardedAccessors.getWorld() ,task);
	}
	public void readWorldBox(DataInputStream dataInputStream) throws IOException {
		Box box = new Box();
		// Arguments are evaluated left to right, so the int is read first, then both coordinates.
		GuardedAccessors.initBox(box, GuardedAccess.readInt(dataInputStream), GuardedFieldReader.readCoord(dataInputStream),
				GuardedFieldReader.readCoord(dataInputStream), (byte)2);
		GuardedAccessors.setBoxActive(box, true);
		box.bytBoxType = (byte)2;
		GuardedAccess.addBox(GuardedAccessors.getWorld(), box);
	}
	public void reload() {
		// Clears queued packets and the parse flag so a reload starts with an empty queue.
		packetNet = new Vector(2, 1);
		isParse = false;
	}
	public void run() {
		// Polls every 100 ms and parses only when no parse is running and the queue is non-empty;
		// an interrupt is printed and the loop goes on.
		while (isRunning(this))
		{
			try {
				if( !isParsing(this) && !GuardedFieldReader.isVectorEmpty(getPacketNet(this) ) )
				{
					parsePacket(this);
				}
				GuardedFieldReader.sleep(100L);
			} catch (InterruptedException e) {
				GuardedAccess.printStackTrace(e);
			}
		}
	}
	

	public void sendSecondData() {
		// Resets the received-data counter before either branch runs.
		Macro.shtGameDataReceived = (short) 0;
		if (GuardedAccess.getLoadMode() == 1)
		{
			GuardedAccessors.setLoadProgress(GuardedAccessors2.getLoader(), 90);
			
			// The player is placed at the map start before being added to the world and before the
			// map is centred on its cell.
			GuardedFieldReader.placeAt(GuardedFieldReader.getPlayer(),
					GuardedAccessors2.getStartX(GuardedAccess.getMap()),
					GuardedAccess.getStartY(GuardedAccess.getMap()));

			GuardedAccessors.applyPlayerInfo(GuardedAccessors2.playerInfo(GuardedFieldReader.getPlayer()));
			GuardedAccessors.bindPlayer(GuardedFieldReader.getPlayer(),GuardedFieldReader.getPlayer());

			
			if(GuardedAccess.isPrimaryEnabled())
			{
				GuardedAccessors.attachPrimary(GuardedFieldReader.getScene(), GuardedFieldReader.getPlayer(),
						GuardedAccessors2.primaryX(GuardedFieldReader.getPlayer()),
						GuardedAccessors.primaryY(GuardedFieldReader.getPlayer()));
			}
			if(GuardedAccess.isSecondaryEnabled())
			{
				GuardedAccess.attachSecondary(GuardedFieldReader.getScene(), GuardedFieldReader.getPlayer(),
						GuardedFieldReader.secondaryX(GuardedFieldReader.getPlayer()),
						GuardedFieldReader.secondaryY(GuardedFieldReader.getPlayer()));
			}
			GuardedAccess.addPlayer(GuardedAccessors.getWorld(), GuardedFieldReader.getPlayer());
			GuardedAccessors.centerMap(GuardedAccess.getMap(),
					GuardedAccessors.playerCol(GuardedFieldReader.getPlayer()),
					GuardedFieldReader.playerRow(GuardedFieldReader.getPlayer()));
			GuardedAccessors.setLoadProgress(GuardedAccessors2.getLoader(), 100);
			GuardedFieldReader.sendReady(GuardedAccess.getClient());
		}
		else
		{
			GuardedAccessors.setLoadProgress(GuardedAccessors2.getLoader(), 50);
			GuardedFieldReader.sendRequest(GuardedAccess.getClient());
		}
	}
	
	public void setInitLoading() {
		if (GuardedAccess.getLoadMode() == 1)
		{
			GuardedAccessors2.addLoadStep(GuardedFieldReader.getLoadingState(), 7);
			// The pending step is queued between steps 7 and 4 only when the session holds pending
			// data.
			if (GuardedAccessors.getPendingData(GuardedAccessors.getSession()) != null)
				GuardedAccessors2.addLoadStep(GuardedFieldReader.getLoadingState(), GuardedAccess
						.toStepId(GuardedAccessors.getPendingStep()));
			GuardedAccessors2.addLoadStep(GuardedFieldReader.getLoadingState(), 4);
		}
		else
		{
			GuardedAccessors2.addLoadStep(GuardedFieldReader.getLoadingState(), 1);
		}
		
	}

	public void setInitLoadingPre() {
		if (GuardedAccess.getLoadMode() == 1)
			GuardedFieldReader.setLoadingStage(GuardedFieldReader.getLoadingState(),
					(byte) 6);
		else {
			GuardedFieldReader.setLoadingStage(GuardedFieldReader.getLoadingState(),
					(byte) 6);
		}
		GuardedAccessors.setLoadProgress(GuardedAccessors2.getLoader(), 80);
	}
}
