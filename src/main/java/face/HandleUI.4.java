package face;

import javax.microedition.lcdui.Graphics;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

//分支選單
public class HandleUI implements UIbase {
	public byte bytState;//層級
	public short[] shtFramePlace;
	public short[] shtOptionPlace;
	public String[] strHandleOption;//選項
	int _num1;
	int _num2;
	private byte bytHandleRoll;//光棒滾動量
	private byte bytTemp;
	public byte bytHandleMove;//搖桿移動值
	
	@Override
	public void logic(int paramByte) {
        // Confirming commits the absolute option, which is the visible row plus the scroll offset.
        if ((GuardedAccessors2.hasFlag(GuardedAccessors.getInput(), 65536)) || (GuardedAccessors2.hasFlag(GuardedAccessors.getInput(), 262144))) {// 按下左鍵
            GuardedAccessors.getInput().buttonLeftFlash = (byte) 0;
            setHandlePos(this, (byte) (GuardedAccess.getHandleIndex(this) + getRollOffset(this)));
        } else if ((GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), 65536)) || (GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), 262144))) {// 左鍵按下
            GuardedAccessors.getInput().buttonLeftFlash = (byte) 1;
        } else if (GuardedAccessors2.hasFlag(GuardedAccessors.getInput(), 131072)) {// 按下右鍵
            GuardedAccessors.getInput().buttonRightFlash = (byte) 0;
            GuardedAccessors2.sendAction(GuardedFieldReader.getRightQueue(), getRightAction(this));
        } else if (GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), 131072)) {// 右鍵按下
            GuardedAccessors.getInput().buttonRightFlash = (byte) 1;
        } else if (GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), 8192)) {// 搖桿↓
            byte maxLines = (byte) (GuardedAccessors2.getOptions(this).length + 1);
            byte allLines = (byte) GuardedAccessors2.getOptions(this).length;
            // With maxLines one above the option count, the bound is always allLines - 1; for 4
            // options the bar steps down while the index is below 3.
            if (GuardedAccess.getHandleIndex(this) < ((maxLines < allLines) ? (maxLines - 1) : (allLines - 1))) {
                bytHandleMove = (byte) (GuardedAccess.getHandleIndex(this) + 1);
            } else {
                bytHandleMove = (byte) (maxLines - 1);
                bytHandleRoll = (byte) (getRollOffset(this) + 1);
                // For 4 options the threshold is 4 - 5 + 1 = 0, so pressing down on the last
                // option wraps back to the first.
                if (getRollOffset(this) >= allLines - maxLines + 1) {
                    bytHandleRoll = (byte) 0;
                    bytHandleMove = (byte) 0;
                }
            }
        } else if (GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), 4096)) {// 搖桿↑
            byte int1 = (byte) (GuardedAccessors2.getOptions(this).length + 1);
            byte stringLength = (byte) GuardedAccessors2.getOptions(this).length;
            if (GuardedAccess.getHandleIndex(this) <= 0) {
                bytHandleMove = 0;
                bytHandleRoll = (byte) (getRollOffset(this) - 1);
                // Scrolling above the top wraps to the end; for 4 options the bar lands on row 3
                // with no roll.
                if (getRollOffset(this) < 0) {
                    bytHandleRoll = (byte) ((int1 < stringLength) ? (stringLength - int1) : 0);
                    bytHandleMove = (byte) ((int1 < stringLength) ? (int1 - 1) : (stringLength - 1));
                }
            } else {
                bytHandleMove = (byte) (GuardedAccess.getHandleIndex(this) - 1);
            }
        } else {
            byte byte1 = GuardedAccessors.readByte(GuardedAccessors.getInput(), false);
            if ((byte1 >= 0) && (byte1 < GuardedAccessors2.getOptions(this).length)) {
                GuardedAccessors.getInput().buttonLeftFlash = (byte) 0;
                // A number past the visible rows keeps the bar on the last visible row and scrolls
                // the rest; with 5 visible and input 7 the move is 4 and the roll 2.
                if (byte1 > getVisibleCount(this)) {
                    bytHandleMove = (byte) (getVisibleCount(this) - 1);
                    bytHandleRoll = (byte) (byte1 - getVisibleCount(this));
                } else {
                    bytHandleMove = byte1;
                    bytHandleRoll = 0;
                }
                setHandlePos(this, byte1);
            }
        }
		// Touch runs after the key branch, so a key and a touch can both act in one frame.
		if (GuardedAccess.isActive(GuardedAccessors.getInput())&&GuardedFieldReader.isPressed(GuardedAccessors.getInput())) {
			if(GuardedAccessors.getMenuIndex(this)==-1){
				// Only without an open menu, two 54 by 24 areas, one at 0 and one ending at
				// getHeight(), act as the left and right soft keys.
				if(GuardedAccess.hitTest(GuardedAccessors.getInput(), 0, GuardedFieldReader.getScreenWidth()-GuardedAccess.getTopOffset()-27-26, 54,24)){
					GuardedAccessors.getInput().buttonLeftFlash = (byte) 0;
			        setHandlePos(this,(byte)(GuardedAccess.getHandleIndex(this)+getRollOffset(this)));
				}else if(GuardedAccess.hitTest(GuardedAccessors.getInput(), GuardedAccess.getHeight()-54, GuardedFieldReader.getScreenWidth()-GuardedAccess.getTopOffset()-27-26, 54,24)){
					GuardedAccessors.getInput().buttonRightFlash = (byte) 0;
			        GuardedAccessors2.sendAction(GuardedFieldReader.getRightQueue(),getRightAction(this));
				}
			}
			if(GuardedAccess.isReleased(GuardedAccessors.getInput())){
				GuardedAccessors.getInput().buttonLeftFlash = (byte) 0;
		        setHandlePos(this,(byte)(GuardedAccess.getHandleIndex(this)+getRollOffset(this)));
			}else if (!GuardedAccessors2.isDisabled(GuardedAccessors.getInput())&&!GuardedAccess.hitRect(GuardedAccessors.getInput(),GuardedFieldReader.getFrameBounds(this)[0], GuardedFieldReader.getFrameBounds(this)[1], GuardedFieldReader.getFrameBounds(this)[2], GuardedFieldReader.getFrameBounds(this)[3])) {GuardedFieldReader.resetHandle(this);} else {
				GuardedAccessors.getInput().buttonRightFlash = (byte) 0;
				GuardedAccessors2.sendAction(GuardedFieldReader.getRightQueue(),getRightAction(this));
			}
		}
	}
	
	@Override
	public void paint(Graphics paramGraphics){
		// Background first, then the highlight bar, with the frame drawn last on top.
		paintBackground(this, paramGraphics);
		paintHandle(this, paramGraphics);
		paintFrame(GuardedAccessors.getInput(), paramGraphics, getOptionOffsets(this)[0], getOptionOffsets(this)[1], getOptionOffsets(this)[2],GuardedAccessors2.getHandleState(this));
	}
	
	//寵物計時，每超過600次扣減並送出
	public void sendPetPacket(){
		if(GuardedFieldReader.getPetRects()==null)
			return;
		// A slot counts only while its [0] and [3] are nonzero; once its counter passes 600, [1]
		// drops by 2, the packet goes out and the counter restarts.
		if(GuardedFieldReader.getPetRects()[0][0]!=0&&GuardedFieldReader.getPetRects()[0][3]!=0){
			_num1=getPetTimerA(this)+1;
			if(getPetTimerA(this)>600){
				GuardedFieldReader.getPetRects()[0][1] -= 2;
				GuardedAccess.sendPacket(GuardedAccess.getPacketId(),GuardedFieldReader.getPetRects()[0][0], GuardedFieldReader.getPetRects()[0][1]);
				_num1=0;
			}
		}
		if(GuardedFieldReader.getPetRects()[1][0]!=0&&GuardedFieldReader.getPetRects()[1][3]!=0){
			_num2=getPetTimerB(this)+1;
			if(getPetTimerB(this)>600){
				GuardedFieldReader.getPetRects()[1][1] -= 2;
				GuardedAccess.sendPacket(GuardedAccess.getPacketId(),GuardedFieldReader.getPetRects()[1][0], GuardedFieldReader.getPetRects()[1][1]);
				_num2=0;
			}
		}
	}
	
	public void setHandleOption(byte paramByte1, byte paramByte2, String[] paramArrayString) {
        bytTemp = paramByte1;
        GuardedAccess.setOptions(this, paramArrayString);
        bytState = paramByte2;
        // States -3 and -4 share one layout, -1 has its own, every other state uses the default.
        if ((paramByte2 == -3) || (paramByte2 == -4)) {
            setPlaceLayout(this, 0, 0, 2);
        } else if (paramByte2 == -1) {
            setPlaceLayout(this, 1, 100, 100);
        } else {
            setPlaceLayout(this, 1, 0, 2);
        }
    }
	
	public void setPointer() {
        if (GuardedAccessors2.getOptions(this) != null) {
            // Only rows that are both filled and visible are hit-tested.
            byte j = (byte) (GuardedAccessors2.getOptions(this).length > getVisibleCount(this) ? getVisibleCount(this) : GuardedAccessors2.getOptions(this).length);
            for (byte byte0 = 0; byte0 < j; byte0++) {
                if (GuardedAccess.hitTest(GuardedAccessors.getInput(), GuardedAccessors2.getOptionRect(this)[3] - 5,
                        GuardedAccessors2.getOptionRect(this)[2] + (GuardedFieldReader.getCharHeight() + 5) * byte0 - 3,
                        GuardedAccessors2.getOptionRect(this)[1] + 10, GuardedAccess.getRowHeight() + 6 + 2)) {
                    // Tapping the highlighted row commits it; tapping another row only moves the
                    // bar.
                    if (GuardedAccess.getHandleIndex(this) == byte0) {
                        setHandlePos(this, byte0);
                        return;
                    }
                    bytHandleMove = byte0;
                }
            }
        }
    }
	
	public void setTwoMenu(String[] paramArrayString) {
        strHandleOption = new String[paramArrayString.length];
		int space = 0;
		for (byte b = 0; b < GuardedAccessors2.getOptions(this).length; b++) {
			// Each option gets its 1-based number and a fixed prefix before its text.
			GuardedAccessors2.getOptions(this)[b] = GuardedAccess.finishText(GuardedFieldReader.appendText
            		(GuardedFieldReader.appendText(new StringBuffer(GuardedAccessors.getNumberText(b + 1)), 
            		decodeChunk(getGlyphs(), 0x1aba21 ^ mixKey(GuardedFieldReader.getMaskA()), 0xdc85 ^ mixKey(GuardedAccessors2.getMenuKey()), 0x1aa22c ^ mixKey(GuardedAccess.getKeySeed()))), paramArrayString[b]));
            int tmp = spanOf(GuardedAccessors.getMaxSlots(), GuardedAccessors2.getOptions(this)[b]);
			if(space<tmp){
				space = tmp;
            }
		}
		short[] place = new short[4];
		// Height leaves one spare row; 3 options with charHeight 12 give 4 * 17 = 68.
		place[0] = (short)((GuardedAccessors2.getOptions(this).length + 1) * (GuardedFieldReader.getCharHeight() + 5));
		place[1] = (short)space;
        place[2] = (short)(
        		(GuardedFieldReader.getScreenWidth() - (short)(GuardedAccessors2.getOptions(this).length * (GuardedFieldReader.getCharHeight() + 5)))
        		/2+5);
        // Centred using the widest option's span.
        place[3] = (short)((GuardedAccess.getHeight()-place[1])/2);
        shtOptionPlace = place;
        shtFramePlace = GuardedAccessors2.getFramePlaces(this);
	}

}
