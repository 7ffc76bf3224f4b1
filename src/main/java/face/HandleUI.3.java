package face;

import base.DCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import face.RecordReader;
import storage.StringDecoder;

/**
 * 双菜单底座界面管理类。
 */
public class HandleUI implements UIbase{
	public static HandleUI handle;//HandleUI类实例

    public boolean blnIsThis=false;//判断此界面是否正在显示

    public byte bytHandleMove; //双菜单滚动方向

    private byte bytHandleRoll; // 单菜单滚动偏移，绘制时作为选项的起始下标

    private byte[] bytButtonType; //选项按键属性，数组长度为3
    public short[] shtOptionPlace; //特定选项框坐标
    public short[] shtFramePlace; //选项框坐标。一维数组内记录按键区域坐标框，x,y,width,height

    public String[] strHandleOption; //双菜单选项内容
    private byte bytHandleMaxH; //双菜单单页选项最大数量

    private byte bytTemp; // 数据缺省值

    int _num1;//内置数字，用于多种显示功能
    int _num2;//内置数字，用于多种显示功能

    /**
     * 清除方法
     */
    @Override
    public void clean(){
        // The static instance is dropped, so init() must run again before setButton or any
        // drawing.
        handle=null;
        bytButtonType=null;
        shtOptionPlace=null;
        strHandleOption=null;
    }

    /**
     * Like the other getters, this returns 0 when the guard fails, which cannot be told apart from
     * a stored 0.
     */
    public static int getNum1(Object obj){
        if(RecordReader.getStatus()>=0){// 状态值大于或等于 0 时读取。
            return ((HandleUI)obj)._num1;
        }// 否则返回 0。
        return 0;
    }

    public static int getNum2(Object obj){
        if(GuardedFieldReader.getStateCode() <= 0){// 如果状态值小于或等于 0。
            return ((HandleUI)obj)._num2;
        }// 如果状态值大于 0，返回 0。
        return 0;
    }

    public static byte getTemp(Object class_Obect){
        if(GuardedAccessors2.getCheck()<0){// 检查值小于 0 时读取。
            return ((HandleUI)class_Obect).bytTemp;
        }// 否则返回默认值 0。
        return 0;
    }

    public static byte getHandleRoll(Object obj){
        if(RecordReader.getStatus()>0){// 状态值大于 0 时读取。
            return ((HandleUI)obj).bytHandleRoll;
        }// 否则返回默认值 0。
        return 0;
    }

    public static byte getHandleMaxH(Object obj){
        if(GuardedFieldReader.getStateCode()<=0){// 状态值小于或等于 0 时读取。
            return ((HandleUI)obj).bytHandleMaxH;
        }// 否则返回默认值 0。
        return 0;
    }

    /**
     * Null comes back both when the guard fails and when init() has not run or clean() has.
     */
    public static byte[] getButtonType(Object obj){
        byte[] tempByteArr=null;
        if(StringDecoder.readFlag() >0){ // 检查标志位是否为正数。
            tempByteArr = ((HandleUI)obj).bytButtonType;
        }// 如果标志位为正数，返回按钮类型数组，否则返回 null。
        return tempByteArr;
    }

    /**
     * 初始化
     */
    @Override
    public void init(){
        bytHandleMove=0;
        bytHandleRoll=0;
        // Length 3 matches the three slots written by setButton.
        bytButtonType=new byte[3];
        shtOptionPlace=new short[3];
        // Four slots hold x, y, width and height.
        shtFramePlace=new short[4];
    }

    /**
     * 设置此界面是否正在显示
     */
    @Override
    public void isThis(boolean blnIsThis) {
        this.blnIsThis=blnIsThis;
    }

    public static void setColorIf(Object g, int c){
        if(RecordReader.getStatus()>=0){
            ((Graphics)g).setColor(c);
        }
    }

    /**
     * 标志位大于等于 0 时读取字符串，否则返回 null
     * @param s 读取的素材短数组
     */
    public static String readTextIf(Object s, int t, int l, int index){
        return StringDecoder.readFlag()>=0?GuardedAccessors.readText((short[])s, t, l, index):null;
    }

    /**
     * 检查值小于 0 时读取字符串，否则返回 null
     * @param s 读取的素材短数组
     */
    public static String readTextOrNull(Object s, int t, int l, int index){
        return GuardedAccessors2.getCheck()<0?GuardedFieldReader.readWord((short[])s, t, l, index):null;
    }
    
    /**
     * 状态值大于等于 0 时读取字符串，否则返回 null
     */
    public static String readLabelOrNull(Object s, int t, int l, int index){
        return (RecordReader.getStatus()>=0?RecordReader.readString((short[])s, t, l, index):null);
    }
    
    /**
     * 状态值大于等于 0 时读取标签，否则返回 null
     */
    public static String readLabelIf(Object s, int t, int l, int index){
        return (RecordReader.getStatus()>=0?GuardedAccessors2.readLabel((short[])s, t, l, index):null);
    }

    /**
     * 计算字符串宽度，状态不允许时返回 0
     */
    public static int stringWidthIf(Object f, Object s){
        // A width of 0 is returned when drawing is not allowed, so layout that uses it collapses.
        return RecordReader.getStatus()>=0?((Font)f).stringWidth((String)s):0;
    }

    /**
     * 设置按键属性
     */
    public static void setButtonIf(Object obj, int b1, int b2, int b3){
        if(GuardedAccessors2.getCheck()<0){
            ((HandleUI)obj).setButton(b1, b2, b3);
        }
    }

    /**
     * 执行按键响应
     */
    public static void keyAnswerIf(Object obj, byte key){
        if(RecordReader.getStatus()>0){
            ((HandleUI)obj).keyAnswer(key);
        }
    }

    /**
     * 绘制双菜单边框
     */
    public static void drawTwoMenuRectIf(Object obj,Object g){
        if(GuardedFieldReader.getStateCode()<0){
            ((HandleUI)obj).drawTwoMenuRect((Graphics)g);
        }
    }

    /**
     * 绘制选项列表
     */
    public static void drawDetailsIf(Object obj,Object g){
        if(RecordReader.getStatus()>0){
            ((HandleUI)obj).drawDetails((Graphics)g);
        }
    }

    /**
     * 状态值小于 0 时返回素材短数组，否则返回 null
     */
    public static short[] getShortValues(){
        return GuardedFieldReader.getStateCode()<0?short_:null;
    }

    public static int getCode(Object f){
        return GuardedFieldReader.getStateCode()<0?StringDecoder.getCode(f):0;
    }

    /**
     * 绘制字符串
     */
    public static void drawStringIf(Object g,Object s,int x,int y,int j){
        if(GuardedFieldReader.getStateCode()<0){
            ((Graphics)g).drawString((String)s, x, y, j);
        }
    }

    /**
     * 绘制软键
     */
    public static void drawSoftkeyIf(Object o,Object g,byte l,byte r,byte t,boolean b){
        if(RecordReader.getStatus()>=0){
            ((DCanvas)o).drawSoftkey((Graphics)g,l,r,t,b);
        }
    }

    /**
     * 初始化按键属性
     */
    private void setButton(int l,int r,int t){
        // Needs init() first, and getButtonType returns null unless the flag is positive, so the
        // write then throws NullPointerException. Each value keeps only its low 8 bits.
        getButtonType(this)[0]=(byte)l;
        getButtonType(this)[1]=(byte)r;
        getButtonType(this)[2]=(byte)t;
    }

    public void drawDetails(Graphics g){
        GuardedFieldReader.setState(GuardedAccessors.getState());
        if(GuardedAccessors2.getOptions(this)!=null){
            // With maxH rows per page, roll plus maxH must not exceed the option count, or the row
            // lookup throws ArrayIndexOutOfBoundsException. If getHandleMaxH returns 0, this
            // branch runs for any non-empty list and draws nothing.
            if(GuardedAccessors2.getOptions(this).length>getHandleMaxH(this)){
                // 选项超过单页数量时，从滚动偏移处开始绘制一页
                for(byte num=0;num<getHandleMaxH(this);num++){
                    // Rows are itemHeight+5 apart; with itemHeight 12, rows start at y, y+17 and
                    // y+34. Each box reaches 5 pixels left and 3 pixels above the text, and is 10
                    // wider and textHeight+8 tall.
                    RecordReader.drawRoundRect(GuardedAccessors2.getPlaces(this)[3]-5, GuardedAccessors2.getPlaces(this)[2]+(GuardedFieldReader.getItemHeight()+5)*num-3, GuardedAccessors2.getPlaces(this)[1]+10, RecordReader.getTextHeight()+6+2, new int[]{9263661,14995858}, true);
                    // The highlight compares the on-page row with the current index, not roll+row,
                    // so the current index here is a position within the page.
                    setColorIf(g,num==RecordReader.getCurrentIndex(this)?10944554:0);
                    drawStringIf(g,GuardedAccessors2.getOptions(this)[getHandleRoll(this)+num],GuardedAccessors2.getPlaces(this)[3],GuardedAccessors2.getPlaces(this)[2]+(GuardedFieldReader.getItemHeight()+5)*num,20);
                }
            } else {
                for(byte num=0;num<GuardedAccessors2.getOptions(this).length;num++){
                    // Only this branch shades the selected box differently; the paged branch fills
                    // every box alike.
                    RecordReader.drawRoundRect(GuardedAccessors2.getPlaces(this)[3]-5, GuardedAccessors2.getPlaces(this)[2]+(GuardedFieldReader.getItemHeight()+5)*num-3, GuardedAccessors2.getPlaces(this)[1]+10, RecordReader.getTextHeight()+6+2, new int[]{9263661,num==RecordReader.getCurrentIndex(this)?16753705:16762219}, true);
                    setColorIf(g,num==RecordReader.getCurrentIndex(this)?10944554:0);
                    drawStringIf(g,GuardedAccessors2.getOptions(this)[num],GuardedAccessors2.getPlaces(this)[3],GuardedAccessors2.getPlaces(this)[2]+(GuardedFieldReader.getItemHeight()+5)*num,20);
                }
            }
        }
        // The state is copied at both ends of the drawing, so it matches the source again on
        // return.
        GuardedFieldReader.setState(GuardedAccessors.getState());
    }

    /**
     * 绘制双菜单边框
     * @param g
     */
    public void drawTwoMenuRect(Graphics g){
        short[] tempArr=GuardedAccessors2.getRect(this);
        RecordReader.drawRoundRect(tempArr[0], tempArr[1], tempArr[2], tempArr[3], new int[]{6494722,16777215,16763066,11370322}, true);
    }
    
    /**
     * 获取居中的选项框坐标
     */
    public short[] getFrameRect(){
        // The frame is 1.5 times places[1] wide, with integer division. With places[1]=100 and a
        // 240 screen width, the width is 150 and x is (240-150)/2=45.
        short temp1=(short)(GuardedAccessors2.getPlaces(this)[1]*3/2),temp2=GuardedAccessors2.getPlaces(this)[0];
        return new short[]{(short)((RecordReader.getWidth()-temp1)/2),(short)((GuardedFieldReader.getHeight()-temp2)/2),temp1,temp2};
    }

}
