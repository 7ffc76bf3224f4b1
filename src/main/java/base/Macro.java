/*
 * Keeps the client's shared codes and globals as static fields of one class. These are byte codes
 * for game states, menus, dialogs, events, buttons and key functions; short message ids for
 * traffic each way between client and server; int key bit masks; and RGB colour tables. It also
 * holds mutable values such as screen size, network counters and pet stats that other classes read
 * and write. The static block runs at first initialization: it picks the small system font,
 * derives text metrics from it and fills the blank finals, using hidden(n) for the string arrays.
 */
package base;

import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Font;

/**
 * All members are static and are reached as Macro.NAME. Reading a constant variable, a static
 * final primitive or String given a literal here, does not start class setup, because the compiler
 * copies the literal into the reader. Touching any other field, such as SCREEN_WIDTH or font, runs
 * the static block first, and that block calls Font.getFont, so the MIDP display classes must be
 * present.
 */
public class Macro {
    /**
     * Mutable shared values that start at 0. No code in this class writes them, so a reader sees 0
     * until other code assigns a value.
     */
    public static byte BYTB1HEIGHT = 0;
    public static short MAP_NUMBER = 0;
    public static short MAP_X = 0;
    public static short MAP_Y = 0;
    public static byte FirstConntor = 0;
   

    /**
     * Width of the character 'W' in the small system font, set once in the static block. Like
     * FONTHEIGHT it is cast to byte, so a metric above 127 pixels would wrap to a negative number.
     */
    public static final byte FONTW;
    /**
     * Line height of the same font, fixed at class setup. It is not a compile-time constant, so
     * other classes read it at run time rather than copying a literal in.
     */
    public static final byte FONTHEIGHT;
    public static final byte BYTE_PAGE = 20;
    /**
     * Being 16, a power of two, multiplying or dividing a non-negative value by it equals shifting
     * by 4 bits, e.g. 5 * 16 = 80 = 5 << 4.
     */
    public static final byte BLOCKPIXEL = 16;
    /**
     * Font line height plus 4, worked out in the static block: a 12-pixel font gives 16.
     */
    public static final byte BYTB2HEIGHT;
    public static final byte BYTE_SCREENBLANK = 12;
    


    public static final byte CHOOSE_FRAME       = 3;
    /**
     * The CHANGER_OF_ codes run 1 to 5 with no gaps and no 0. An array indexed directly by them
     * needs 6 slots, slot 0 unused, or an offset of one.
     */
    public static final byte CHANGER_OF_SUB_GROUP = 1;
    public static final byte CHANGER_OF_RANK      = 2;
    public static final byte CHANGER_OF_ONLINE_STATUS   = 3;
    public static final byte CHANGER_OF_LEVEL       = 4;
    public static final byte CHANGER_OF_VOCATION    = 5;

    public final static int CLITYP = 1;
    public final static byte DRAW_MAIN = 0;

    public final static byte DRAW_SMAP = 1;
    
    public static final byte CSORT = 3;
    /**
     * Assigned in the static block, not inline, so it is not a compile-time constant and other
     * classes read its value at run time.
     */
    public static final String FACE_MARK;
    public static byte CLIENTTYPE = 0;

    /**
     * A String field with no initializer, so it is null until some other class assigns it; callers
     * need a null check before using it.
     */
    public static String ENTER_WAP;

    
    
    
    
     public final static String IPADRESS;
     
  
     
    
    
    public static final byte BUTTON_COM = 0;
    public static final byte BUTTON_FULL = 1;
    public static final byte CLOSE = 6;
    public static final byte BUY = 8;
    public static final byte FIGHT = 9;
    /**
     * LOAD and FREE share the value 4, as do DICE and TDICE. Code that compares a byte with one of
     * them also matches the other, and a single switch cannot list both as cases.
     */
    public static final byte LOAD = 4;
    public static final byte FREE = 4;
    public static final byte HIDE = 3;
    public static final byte LIST = 1;
    public static final byte CDICE = 0x02;
    public static final byte LIFE_SKILL_PURIFICATION = 65;
    public static final byte DICE     = 0x04;
    public static final byte DICE_BODY = 3;
    public static final byte DICE_PACKAGE = 6;

    public static final byte MALL_UI_SEARCH_EVENT = 5;

    /**
     * The event codes from EVENT_SWITCHMAP through EVENT_SKILL take the values 1 to 19, each once.
     * The exception is EVENT_TOOLTIP_CONFIM_CANCEL_TIP below, which reuses 8, the value of
     * EVENT_DISTRIBUTE.
     */
    public static final byte EVENT_CONSORTIA = 12;
    public static final byte EVENT_TROOP = 11;
    public static final byte EVENT_DEAL = 9;
    public static final byte EVENT_DISTRIBUTE = 8;
    public static final byte EVENT_CUTLINK = 7;
    public static final byte EVENT_SWITCHMAP = 1;
    public static final byte EVENT_SWITCHRECT = 2;
    public static final byte EVENT_READBUFF = 3;
    public static final byte EVENT_SMALLMAP = 4;
    public static final byte EVENT_PROMPT = 5;
    public static final byte EVENT_LOCKED = 10;
    public static final byte EVENT_DEAD = 6;
    public static final byte EVENT_COORDINATE = 16;
    public static final byte EVENT_EXIT = 14;
    public static final byte EVENT_WAP = 15;
    public static final byte EVENT_PK = 13;
    public static final byte EVENT_CLOSESHOP = 17;
    public static final byte EVENT_SHITU = 18;
    public static final byte EVENT_SKILL = 19;
    public static final byte EVENT_TOOLTIP_CONFIM_CANCEL_TIP = 8;

    /**
     * -1 lies outside the other server event codes 0, 1, 6 and 7, so it never equals any of them;
     * used as an array index it would throw.
     */
    public static final byte EVENT_SERVER_NONE = -1;
    public static final byte EVENT_SERVER_CHARGE_DEAD = 0;
    public static final byte EVENT_SERVER_CHARGE_MENU = 1;
    public static final byte EVENT_SERVER_TRANSFER_NPC = 6;
    public static final byte EVENT_SERVER_TRANSFER_MAP = 7;

    /**
     * EVENT_CUTLINE is 26 while EVENT_CUTLINK above is 7. The names differ by one letter, so check
     * which one a handler compares against.
     */
    public static final byte EVENT_CUTLINE = 26;
    public static final byte COPYMODEL = -20;
    public static final byte DEALAKSING = -21;

    /**
     * ACTION_NONE is -1 and the real actions run 0 to 7. An array of per-action data therefore has
     * 8 slots indexed by the action code, and ACTION_NONE has to be tested before indexing.
     */
    public static final byte ACTION_NONE = -1;
    public static final byte ACTION_STAND = 0;
    public static final byte ACTION_MOVE = 1;
    public static final byte ACTION_FIGHT = 2;
    public static final byte ACTION_CARTOON = 3;
    public static final byte ACTION_MAGIC = 4;
    public static final byte ACTION_DEAD = 5;
    public static final byte ACTION_PULL = 6;
    public static final byte ACTION_ADJUST = 7;

    /**
     * Directions are 1 to 4, not 0 to 3. An array of DIRECTION_COUNT entries is indexed by
     * direction minus 1, e.g. DIRECTION_RIGHT 4 maps to slot 3.
     */
    public static final byte DIRECTION_UP = 1;
    public static final byte DIRECTION_DOWN = 2;
    public static final byte DIRECTION_LEFT = 3;
    public static final byte DIRECTION_RIGHT = 4;
    public static final byte DIRECTION_COUNT = 4;

    public static final byte BAG_EQUIPMENT_PACKAGE  = 56;
    public static final byte BAG_PET_EQUIPMENT_PACKAGE = 57;
    public static final byte GAME_MAP = -4;


    public static final byte IMGHEADMAX = 4;
    /**
     * Filled in the static block with two entries, both 6. The final modifier fixes only the
     * reference; any code can still overwrite the entries, and the change is seen everywhere.
     */
    public static final byte[] IMGCLOTHINGMAX;
    /**
     * Clothing ids 525 and 526 are consecutive and need a short, since both exceed the byte
     * maximum of 127.
     */
    public static final short CLOTHING_MANID = 525;
    public static final short CLOTHING_WOMANID = 526;
    public static final byte IMGWEAPONMAX = 6;

    public static final byte ATKDISTANCE = 3;
    /**
     * 41, and MIN_ALL_MAGIC_HARM's 42, sit just above the highest plain PROP_ attribute code,
     * PROP_ATTACK_IMMO at 0x28 = 40. Neither equals any of the PROP_ codes 1 to 40 or the suit
     * codes 0x50 to 0x52.
     */
    public static final byte MAX_ALL_MAGIC_HARM = 41;
    public static final byte MAX_SHORTCUTKEYS = 13;
    public static final byte FAILSELECT_AREA = 14;
    public static final byte ANSWER_WEDDING = -10;

    public static final byte HB = 33;
    public static final byte HT = 17;
    public static final byte HV = 3;
    public static final byte LB = 36;
    public static final byte LT = 20;
    public static final byte LV = 6;

    public static final byte CHANGE_PRICE = 4;
    /**
     * Chat codes: players' channels use 0 to 4, plus 11 for CHAT_PLAY_GM; system and action lines
     * use 5 to 10 and 20.
     */
    public static final byte CHAT_PLAY_SINGLE = 0;
    public static final byte CHAT_PLAY_WORLD = 1;
    public static final byte CHAT_PLAY_MAP = 2;
    public static final byte CHAT_PLAY_GROUP = 3;
    public static final byte CHAT_PLAY_GUILD = 4;
    public static final byte CHAT_PLAY_GM = 11;

    public static final byte CHAT_TOP_SYSTEM_WORLD = 5;
    public static final byte CHAT_BOTTOM_SYSTEM_WORLD = 6;
    public static final byte CHAT_BOTTOM_SYSTEM_GROUP = 8;
    public static final byte CHAT_BOTTOM_SYSTEM_MAP = 7;
    public static final byte CHAT_BOTTOM_SYSTEM_GUILD = 9;
    public static final byte CHAT_BOTTOM_SIB = 10;
    public static final byte CHAT_BOTTOM_ACTION = 20;
    /**
     * 20 is also the highest chat code, CHAT_BOTTOM_ACTION. The static block sizes
     * STRINT_CHAT_CHANNE as this plus one, 21 entries, so the indexes 0 to 20 all fit.
     */
    public static final byte CHAT_CONTENT_MAX_NUMS = 20;
    /**
     * Set in the static block to 21 RGB values in 0xRRGGBB form, one per index 0 to 20, the same
     * span as the CHAT_ codes. Entries 5, 6 and 11 are red 0xFF0000, 12 to 19 are white and 20 is
     * grey 0xCCCCCC. An index above 20 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] INT_CHAT_COLOR;
    /**
     * Four RGB entries, indexes 0 to 3.
     */
    public static final int[] INT_MAIL_COLOR;
    /**
     * Eight RGB entries. The first six match INT_TITLE_COLOR entry for entry, and entry 7 is white
     * like entry 0.
     */
    public static final int[] INT_PROP_COLOR;
    public static final int[] INT_TITLE_COLOR;
    /**
     * Together with BUTTON_OK to BUTTON_BACKHAUL further down (0 to 11), the BUTTON_ codes from
     * here to BUTTON_BINDING fill 0 to 31, each value once. A 32-entry table or a 32-bit mask
     * covers them all, and BUTTON_NONE at 100 lies outside both. BUTTON_COM and BUTTON_FULL reuse
     * 0 and 1.
     */
    public static final byte BUTTON_ACCEPT = 12;
    public static final byte BUTTON_ACCOMPLISH = 13;
    public static final byte BUTTON_COLLECT = 14;
    public static final byte BUTTON_INCEPT = 15;
    public static final byte BUTTON_REVERT = 16;
    public static final byte BUTTON_TALK = 17;
    public static final byte BUTTON_BETTER = 18;
    public static final byte BUTTON_DETAIL = 19;
    public static final byte BUTTON_CARRY = 20;
    public static final byte BUTTON_EXIT = 21;
    public static final byte BUTTON_BUY = 22;
    public static final byte BUTTON_SEARCH = 23;
    public static final byte BUTTON_LEVEL_UP = 24;
    
    public static final byte BUTTON_ITEM_RELIVE = 25;
    public static final byte BUTTON_ASTAR_PATH = 26;
    public static final byte BUTTON_ENTER = 27;

    public static final byte BUTTON_SELL = 28;
    public static final byte BUTTON_HARD = 29;
    public static final byte BUTTON_EASY = 30;
    public static final byte BUTTON_BINDING = 31;
    public static final byte BUTTON_NONE = 100;

    /**
     * Game states run 1 to 11 without gaps. 0 is not a state, and 0 is also the value an unset
     * byte field holds.
     */
    public static final byte GAMESTATE_LAND = 1;
    public static final byte GAMESTATE_INGAME = 2;
    public static final byte GAMESTATE_MENU = 3;
    public static final byte GAMESTATE_SYSTEMMENU = 4;
    public static final byte GAMESTATE_HANDLE = 5;
    public static final byte GAMESTATE_LOADING = 6;
    public static final byte GAMESTATE_DIALOG = 7;
    public static final byte GAMESTATE_HANDLE_FORMER = 8;
    public static final byte GAMESTATE_MENU_FORMER = 9;
    public static final byte GAMESTATE_HANDLE_DEAL = 10;
    public static final byte GAMESTATE_CUE = 11;

    /**
     * DIALOG_OPTIONS at 100 and DIALOG_ALLOT at -3 stand apart from the run 1 to 5.
     */
    public static final byte DIALOG_ALLOT = -3;
    public static final byte DIALOG_INFO = 1;
    public static final byte DIALOG_RETURN = 2;
    public static final byte DIALOG_BUSINESS = 3;
    public static final byte DIALOG_TOP = 4;
    public static final byte DIALOG_SUPTOP = 5;
    public static final byte DIALOG_OPTIONS = 100;
    
     
    /**
     * Menu ids are bytes, so they range from -128 to 127. Many MENU_ values in this class are
     * negative and several share a value: MENU_GM_QUIZ and MENU_SHOP_PROP are both -70, and
     * MENU_GM_HUIFU and MENU_PROP_BAG_LIST are both -71.
     */
    public static final byte MENU_BEOFF 	= -9;
    public static final byte MENU_EXIT 	= -10;
    public static final byte MENU_FEE 		= -3;
    public static final byte MENU_GAM 		= -1;
    public static final byte MENU_GM_QUIZ 	= -70;
    public static final byte MENU_GM_APPRAISE = -83;
    public static final byte MENU_GM_HUIFU = -71;
    
    public static final byte KEY_SYSTEM = 1;
    public static final byte KEY_SKILL = 2;
    public static final byte KEY_GOODS = 3;
    public static final byte GAME_OPTION = -45;
    /**
     * Key states are single bits, so several held keys combine into one int with |. For example,
     * UP plus OK is 0x1000 | 0x40000 = 0x41000, and a key is tested with (state & KEY_UP) != 0.
     * The twenty masks use bits 0 to 19.
     */
    public static final int KEY_NUM0 = 0x0001;
    public static final int KEY_NUM1 = 0x0002;
    public static final int KEY_NUM2 = 0x0004;
    public static final int KEY_NUM3 = 0x0008;
    public static final int KEY_NUM4 = 0x0010;
    public static final int KEY_NUM5 = 0x0020;
    public static final int KEY_NUM6 = 0x0040;
    public static final int KEY_NUM7 = 0x0080;
    public static final int KEY_NUM8 = 0x0100;
    public static final int KEY_NUM9 = 0x0200;
    public static final int KEY_POUND = 0x0400;
    public static final int KEY_STAR = 0x0800;
    public static final int KEY_UP = 0x1000;
    public static final int KEY_DOWN = 0x2000;
    public static final int KEY_LEFT = 0x4000;
    public static final int KEY_RIGHT = 0x8000;
    /**
     * KEY_OK takes bit 18, above both soft keys at bits 16 and 17, so the masks are not listed
     * here in bit order.
     */
    public static final int KEY_OK = 0x40000;
    public static final int KEY_SOFT_LEFT = 0x10000;
    public static final int KEY_SOFT_RIGHT = 0x20000;
    public static final int KEY_C = 0x80000;

    public static final byte KEY_EVENT_OK = 5;
    public static final byte KEY_EVENT_BREAK = 6;

    /**
     * Key functions run 0 to 26, with KEYFUNCTION_NULL at 0. A key table can store 0 for a key
     * with no function, and a per-function array needs 27 slots.
     */
    public static final byte KEYFUNCTION_NULL = 0;
    public static final byte KEYFUNCTION_MOVEUP = 1;
    public static final byte KEYFUNCTION_MOVELEFT = 2;
    public static final byte KEYFUNCTION_MOVERIGHT = 3;
    public static final byte KEYFUNCTION_MOVEDOWN = 4;
    public static final byte KEYFUNCTION_CHAT = 5;
    public static final byte KEYFUNCTION_CHAT_NOTE = 6;
    public static final byte KEYFUNCTION_CHAT_CHANNEL = 7;
    public static final byte KEYFUNCTION_MAP = 8;
    public static final byte KEYFUNCTION_NAME = 9;
    public static final byte KEYFUNCTION_SHOWHP = 10;
    public static final byte KEYFUNCTION_MAP_INFO = 11;
    public static final byte KEYFUNCTION_BUFF = 12;
    public static final byte KEYFUNCTION_CHAT_HANG = 13;
    public static final byte KEYFUNCTION_TASK = 14;
    public static final byte KEYFUNCTION_EQUIP = 15;
    public static final byte KEYFUNCTION_ROLE_TYPE = 16;
    public static final byte KEYFUNCTION_TEAM = 17;
    public static final byte KEYFUNCTION_FRIEND = 18;
    public static final byte KEYFUNCTION_FACTION = 19;
    public static final byte KEYFUNCTION_FOEMAN = 20;
    public static final byte KEYFUNCTION_SHOP = 21;
    public static final byte KEYFUNCTION_EMAIL = 22;
    public static final byte KEYFUNCTION_PET_SELL = 23;
    public static final byte KEYFUNCTION_PINBI = 24;
    public static final byte KEYFUNCTION_SELECTFRIENDLY = 25;
    public static final byte KEYFUNCTION_SELECTHOSTILE = 26;

    public static final byte GAM_DESIRE_SEE = 1;
    public static final byte GAM_DESIRE_EIXT = 2;
    public static final byte GAM_DESIRE_DEL = 3;
    public static final byte GAM_DESIRE_GIVE = 4;
    public static final byte GAM_DESIRE_DISBAND = 5;
    public static final byte MENU_EXCHANGE = -44;

  public static final byte MENU_AREA_MAP_SEE = -90;
  public static final byte MENU_AREA_MAP_NPC_LIST = -91;
  
      
    public static final byte EXTEND_BAG_LOOK = 0;
    public static final byte EXTEND_BAG_UP = 1;

    
    /**
     * The friend-list ids 1 to 3 and the option ids 1 to 3 below reuse the same numbers, so a
     * value of one kind must not be compared with the other kind.
     */
    public static final byte GAM_UIID_FRIEND = 1;
   public static final byte  GAM_UIID_SHIELD = 2;
    public static final byte  GAM_UIID_ENEMY = 3;
    public static final byte GAM_OPTION_SEE  = 1;
    public static final byte GAM_OPTION_ADD  = 2;
    public static final byte GAM_OPTION_DEL  = 3;


    public final static byte BUTTON_BACKHAUL = 11;
    public final static byte BUTTON_CANCEL = 1;
    public final static byte BUTTON_OPERATE = 4;
    public final static byte BUTTON_SAVE = 10;
    public final static byte BUTTON_SEE = 7;
    public final static byte BUTTON_CHANGE = 9;
    public final static byte BOX_MONSTER = 1;
    public final static byte BOX_WORLD = 2;
    public final static byte BUTTON_BACK = 2;
    public final static byte BUTTON_MAIN = 3;
    public final static byte BUTTON_ATTACK = 5;
    public final static byte BUTTON_WORLD = 8;

     public static final byte GAME_TYPE_NO		= 0;
     public static final byte GAME_TYPE_IN 	= 1;
     public static final byte GAME_TYPE_BACK 	= 2;
    public final static byte BUTTON_ADD = 6;
    public final static byte EVENT_ACTIVITY = -53;
    public final static byte BUTTON_OK = 0;

    /**
     * Held as int because 60000 exceeds the short maximum of 32767.
     */
    public static final int CONNECTINT_TIME_OUT = 60000;
    
    /**
     * EVENT_ codes in this block go up to 127, the largest byte value. Another byte code above
     * EVENT_ROLE_EQUIP_ARM would need a cast and wrap negative: (byte) 128 is -128. EVENT_MAKASURE
     * at 102 sits between the money codes 101 and 103.
     */
    public static final byte EVENT_MONEY_INLAY 			= 101;
    public static final byte EVENT_MONEY_BIT_HOLE 		= 103;
    public static final byte EVENT_MAKASURE 			= 102;
    public static final byte EVENT_REPAIR 			= 104;
    public static final byte EVENT_MALLSHOP 			= 109;
    public static final byte EVENT_COMPULSIVE_DOWNLOAD 	= 110;
    public static final byte EVENT_MALL_EXTEND 		= 112;
    public static final byte EVENT_MALL_RECHARGE 		= 113;
    public static final byte EVENT_NPCSHOP 			= 114;
    public static final byte EVENT_DOWNLOAD 			= 120;
    public static final byte EVENT_BUYSHOP 			= 121;
    public static final byte EVENT_ROLE_EQUIP_DICE 		= 122;
    public static final byte EVENT_ROLE_LEECHDOM_DICE 	= 123;
    public static final byte EVENT_ROLE_STUFF_DICE 		= 124;
    public static final byte EVENT_ROLE_TASKPROP_DICE 	= 125;
    public static final byte EVENT_ROLE_PECULIAR_DICE 	= 126;
    public static final byte EVENT_ROLE_EQUIP_ARM 		= 127;
   
    /**
     * One below EVENT_MONEY_INLAY, so the codes 100 to 104 are each used once.
     */
    public static final byte EVENT_DELETE_ROLE = 100;
    /**
     * Shorts rather than bytes, because 201 and 10000 exceed 127.
     */
    public static final short EVENT_JUMP_ID_S 		= 101;
    public static final short EVENT_JUMPOUT_ID_S 	= 201;
    public static final short EVENT_JUMPOUT_CONCEAL 	= 10000;
    public static final byte CONTENT_TYPE_CHAR 	= 1;
    public static final byte CONTENT_TYPE_FACE 	= 2;
    /**
     * Mutable globals. The numbers start at 0, and the arrays just below are null until other code
     * creates them, so readers of GAME_UI_LEVEL_DEFAULT_NON_EQUIP and the other arrays need a null
     * check.
     */
    public static int CLIVER = 0;
    public static int FEE_POINT = 0;
    public static byte GAME_UI_LEVEL_EQUIP_MAX  = 0;
    public static short[]GAME_UI_LEVEL_DEFAULT_NON_EQUIP;
    public static short[][]GAME_UI_LEVEL_DEFAULT_EQUIP;
                                                    
  public static byte []  LEVEL_FUNCTION_POOL_SIZE;
   public static short[][] GAME_UI_LEVEL_DEFAULT_WEAPON_RES;
    /**
     * Switches that other code can flip at run time; all start false.
     */
    public static boolean BLN_NET_DATA_COUNT 	= 	false;
    public static boolean BLN_HTTP_VS_SOCKET	=  	false;
    /**
     * A constant false, so a branch like if (BLN_NET_TEST) is constant-false when other classes
     * are compiled. Turning it on means rebuilding every class that reads it.
     */
    public static final boolean BLN_NET_TEST = false;
    public static boolean BLN_LEVEL_FUNCTION		=	false; 
    public static boolean BLN_LEVEL_FUNCTION_DEBUG_INFO				=	false;
    public static boolean BLN_LEVEL_FUNCTION_EQUIP				=  	false; 
    public static boolean BLN_LEVEL_FUNCTION_WEAPON			= 	false;
    public static boolean BLN_LEVEL_FUNCTION_SKILL				= 	false;
    public static boolean BLN_LEVEL_FUNCTION_SKILL_DEBUG				= 	false;
    public static boolean BLN_CAMERA_STRICT_RESOURCE_DEBUG_INFO	=	false;
    public static boolean BLN_RES_CLASSIFY_SAVE_FUNCTION_DEBUG_INFO	=	false;
    public static boolean BLN_RES_POOL_ADVANCED								=	false;
    public static boolean BLN_RES_POOL_ADVANCED_Debug						=	false;
    public static boolean BLN_HTTP_TIME											=	false;
    
    public static boolean BLN_TARGET_SELECT_DEBUG						=	false;
    
    public static boolean BLN_ACCERATE_NPC_TASK										  =	  false;
    /**
     * Like BLN_NET_TEST, these final booleans are compile-time constants copied into readers when
     * those are built. IS_NEW_GAME, IS_NEW_MAP, IS_PROP_NEW and IS_TEST_NOUSEED are true; the
     * other two are false.
     */
    public static final boolean BLNSIMULATOR									= false;	                                                                                                                																		 
    public static final boolean DEBUG_VERSION = false;
    public static final boolean IS_NEW_GAME = true;
    public static final boolean IS_NEW_MAP = true;
    public static final boolean IS_PROP_NEW = true;
    public static final boolean IS_TEST_NOUSEED = true;
    
    /**
     * Both null until assigned by other code.
     */
    public static String CLIENT_VERSION;
    public static String CHANNEL_NAME;

    /**
     * FormDes_ codes and LAND_ROLE_INPUT take 19 to 22, each once.
     */
    public final static byte FormDes_INPUT_INFO = 21;
    public final static byte FormDes_INPUT_NAME = 20;
    
    public final static byte FormDes_LAND_INPUT = 22;
    

     public final static byte LAND_ROLE_INPUT = 19;


	/*
	 * Game constants and macro definitions.
	 */

	/**
	 * 移动帧数
	 */
	public final static byte NPCMOVEFRAME = 4;
	public final static byte MONSTERMOVEFRAME = 4;
	/**
	 * Built in the static block as OPERATION_COUNT (5) rows, one per OPERATION_ code 0 to 4, each
	 * of length 0. Reading an element of a row throws until code puts a longer array in that row.
	 */
	public final static byte[][] OPERATION_TYPE;
	/**
	 * OPERATION_COUNT comes right after the last code, so it equals the number of codes 0 to 4 and
	 * sizes the rows of OPERATION_TYPE.
	 */
	public static final byte
		OPERATION_NONE = 0x0,
		OPERATION_LAND = 0x1,
		OPERATION_INGAME = 0x2,
		OPERATION_LOADING = 0x3,
		OPERATION_MENU = 0x4,
		OPERATION_COUNT = 0x5;

	/**
	 * OBJECT_BOX and OBJECT_PET are both 4, so a check for one type also accepts the other;
	 * OBJECT_TASK is 5.
	 */
	public static final byte
		OBJECT_NONE = 0x0,
		OBJECT_NPC = 0x1,
		OBJECT_PLAYER = 0x2,
		OBJECT_MONSTER = 0x3,
		OBJECT_BOX = 0x4,
		OBJECT_PET = 0x4,
		OBJECT_TASK = 0x5;

	/**
	 * 签名名称长度限制
	 */
	public static final byte PROPRECT_MAX = 40;
	//论坛地址
	public static String OUTWAP;
	/**
	 * Assigned in the static block. OUTWAP above, by contrast, stays null until set and can be
	 * changed later.
	 */
	public static final String OUTNAME;
	/**
	 * 是否产生于手机内存
	 */
	public static final boolean PACKAGE = true;
	/**
	 * 是否开启ai方式
	 */
	public static boolean OPEN_AI = false;
	/**
	 * 是否启用网络延迟统计
	 */
	public static final boolean NET_BLN_USE_TIME = false;

	/**
	 * These guild and group codes reuse values in pairs. 1 is VIEW_LIST and ADD, 2 ACCEPT and
	 * ADD_MEMBER, 3 REMOVE and APPOINT_ASSISTANT, 4 CHANGE_RANK and CANCEL_ASSISTANT, 5 LEFT_GUILD
	 * and TURN, 6 CHANGE and CONFIRM_INVITE, 7 REMOVE_MEMBER and GUILD_UP, 8 LEFT_GROUP and
	 * CONFIRM_SEE. A value means different things by context, and one switch cannot hold both
	 * names of a pair.
	 */
	public static final byte OPERATION_OF_VIEW_LIST = 0x1;// 查看对方列表

	public static final byte OPERATION_OF_ADD = 0x1;// 增加指定对象				
	public static final byte OPERATION_OF_REMOVE = 0x3;// 移除指定对象
	public static final byte OPERATION_OF_CHANGE_RANK = 0x4;// 升降级
	public static final byte OPERATION_OF_CHANGE = 0x6;// 变换帮派信息

	public static final byte OPERATION_OF_ACCEPT = 0x2;// 同意加入
	public static final byte OPERATION_OF_LEFT_GUILD = 0x5;// 离开帮派
	public static final byte OPERATION_OF_TURN = 0x5;//转让帮主
	public static final byte OPERATION_OF_ADD_MEMBER = 0x2;// 增加成员
	public static final byte OPERATION_OF_REMOVE_MEMBER = 0x7;// 移除成员
	public static final byte OPERATION_OF_GUILD_UP = 0x7;// 升级帮派
	public static final byte OPERATION_OF_LEFT_GROUP = 0x8;// 关闭帮派
	public static final byte OPERATION_OF_CONFIRM_INVITE = 0x6;// 确认人物信息	
	public static final byte OPERATION_OF_CONFIRM_SEE = 0x8;// 确认人物信息	
	public static final byte OPERATION_OF_APPOINT_ASSISTANT = 0x3;// 委任副帮主
	public static final byte OPERATION_OF_CANCEL_ASSISTANT = 0x4;// 免去副帮主

	/**
	 * NPC剧情对话选择流程
	 */
	public static byte NPC_STEP_SELECT = 0;

	/**
	 * NPC设定 相对于npc的宽度的大小
	 */
	public static short NPC_WEIGHT = 0;

	/**
	 * NPC_WEIGHT above and this height start at 0 and are changed only by code outside this class.
	 */
	public static short NPC_HEIGHT = 0;

	public static final byte MENU_LIST = 0;//下拉菜单

	/**
	 * Talk menu ids run 40 to 46 in order. 40 is also MENU_PROP_LEECHDOM_TAG and 41 is
	 * MENU_PROP_STUFF_TAG, so talk and prop tag ids cannot be told apart by value alone.
	 */
	public static final byte MENU_TALK_INPUT = 40;
	public static final byte MENU_TALK_SINGLE = 41;
	public static final byte MENU_TALK_NOTE = 42;
	public static final byte MENU_TALK_INPUTFACE = 43;
	public static final byte MENU_TALK_CLARION = 44;
	public static final byte MENU_TALK_CHOOSECHANNEL = 45;
	/** The popup of the item links of a chat line with several (MenuUI.setDialogOption). */
	public static final byte MENU_TALK_LINK = 46;

	/**
	 * MENU_SETTING to MENU_LIFE_SKILL take 60 to 64 in order.
	 */
	public static final byte MENU_SETTING = 60;	
	public static final byte MENU_SKILL = 61;
	public static final byte MENU_SKILL_PASSIVITY = 62;
	public static final byte MENU_ROLELIST_TASK = 63;
	public static final byte MENU_LIFE_SKILL = 64;
	public static final byte MENU_INLAY = 11;
	//临时菜单添加
	public static final byte MENU_NPCLIST_EMAILINPUT = -42;
	public static final byte MENU_NPC_SKILL = -46;		
	public static final byte MENU_NPC_POST = -47;
	public static final byte MENU_INPUT_STAPLE = -48;
	public static final byte MENU_STAPLE_LIST = -49;
	public static final byte MENU_SOCIAL_PARTNER = -50;
	public static final byte MENU_RANKING_LIST = -51;
	public static final byte MENU_PROP_STORAGE = -43;
	public static final byte MENU_PROP_BUSINESS = -39;//商店

	/**
	 * -127 is one above the byte minimum of -128 and is the lowest menu id here.
	 */
	public static final byte MENU_TASKOPERATE = -127;
	public static final byte MENU_NPC_CZ_SKILL = -113;
	public static final byte MENU_SYSTEM = -7;
	public static final byte MENU_HELP = -8;
	public static final byte MENU_SERVER = -12;//服务器列表
	public static final byte MENU_SKILLLIST = -13;
	public static final byte MENU_PROP = -6;
	public static final byte MENU_ROLE = -5;
	public static final byte MENU_TALK = -4;
	/**
	 * MENU_RANK_LIST and MENU_SHANGCHENG_EXTEND are both -15. The recharge and kami ids from -16
	 * to -19 each also match a MENU_SHOP_ id of the same value, e.g. MENU_KAMI_FORM and
	 * MENU_SHOP_RECHARGE_CHANNEL are both -19.
	 */
	public static final byte MENU_RANK_LIST = -15;
	public static final byte MENU_MAPLIST = -14;//地图传送点列表 
	/**
	 * -10 is also MENU_EXIT.
	 */
	public static final byte MENU_SHANGCHENG_LIST = -10;// 商城列表
	public static final byte MENU_SHANGCHENG_PROP = -11;// 商城物品
	public static final byte MENU_SHANGCHENG_EXTEND = -15;// 购买扩容
	public static final byte MENU_SHANGCHENG_RECHARGE = -16;
	public static final byte MENU_MALL_KAMI_FALG = -20;
	public static final byte MENU_KAMI_FORM = -19;
	public static final byte MENU_KAMI_VALUE_LIST = -17;
	public static final byte MENU_MALL_RECHARGE_MESSAGE = -18;
	public static final byte MENU_MALL_RECHARGE_ALERT = -22;
	public static final byte MENU_MALL_FORNAME_FALG = -24;
	public static final byte MENU_LEFT_LIST = -30;
	public static final byte MENU_MALL_FOR_ORECHAGE = -23;
	public static final byte MENU_MALL_RECORD = -26;
	public static final byte MENU_NET_TEST = -25;
	/**
	 * The three input menus take -102 to -100.
	 */
	public static final byte MENU_MAIL_INPUT = -102;
	public static final byte MENU_SHOP_INPUT = -101;	
	public static final byte MENU_PAI_INPUT = -100;

	/**
	 * Prop page ids 36 to 39 and their tags 40, 41 and 44 overlap the talk menu range; see
	 * MENU_TALK_INPUT.
	 */
	public static final byte MENU_PROP_LEECHDOM = 36;//装备页
	public static final byte MENU_PROP_STUFF = 37;//材料页
	
	public static final byte MENU_PROP_TASKPROP = 38;
	
	public static final byte MENU_PROP_PECULIAR = 39;//特殊物品
	
	public static final byte MENU_PROP_LEECHDOM_TAG = 40;//装备页标签
	public static final byte MENU_PROP_STUFF_TAG = 41;//材料页标签
	public static final byte MENU_PROP_PECULIAR_TAG = 44;//特殊物品标签
	public static final byte MENU_PROP_PACK = 58;
	public static final byte MENU_PROP_PET_SKILL = 21;
	public static final byte MENU_PROP_PET_PROP = 22;	
	
	public static final byte MENU_PROP_BAG_LIST = -71;
	/**
	 * Same value, -37, as MENU_ROLELIST_EMAILINPUT.
	 */
	public static final byte MENU_PROP_PET_SET = -37;
	public static final byte MENU_PROP_PET_PACKAGE = 33;
	public static final byte MENU_SOCIAL_SEARCH = -40;
	public static final byte MENU_SOCIAL_QuickSEARCH = -41;
	public static final byte MENU_SHOP_LIST = -35;
	public static final byte MENU_SHOP_PROP = -70;
	public static final byte MENU_SHOP_OTHER_LIST = -72;
	public static final byte MENU_SHOP_OPTION = -16;
	public static final byte MENU_SHOP_OTHER_SERVE = -17;
	public static final byte MENU_SHOP_POINTS_RECHARGE = -18;
	public static final byte MENU_SHOP_RECHARGE_CHANNEL = -19;
	
	public static final byte MENU_HELP_OPTION = -80;
	public static final byte MENU_ROLELIST_EMAIL = -36;
	public static final byte MENU_ROLELIST_EMAILINPUT = -37;
	public static final byte MENU_ROLELIST_ONLINE = -38;

	/**
	 * -48 is also MENU_INPUT_STAPLE.
	 */
	public static final byte MENU_ROLELIST_MASTER = -48;
	public static final byte MENU_ROLELIST_CONSORTIA = 34;
	public static final byte MENU_ROLELIST_TROOP = 35;

	public static final byte MENU_ROLELIST_FBCD = -34;
	public static final byte MENU_ROLELIST_ENEMY = -33;
	public static final byte MENU_ROLELIST_FRIEND = -31;
	public static final byte MENU_ROLELIST_SCREEN = -32;
	public static final byte MENU_SETTING_MOVE = -82;
	public static final byte MENU_SETTING_KEY = -81;
	public static final byte MENU_SERVE_INFO = -84;
		
	public static final byte MENU_NPC_DIALOG = 66;//对话框
	/**
	 * NPC句柄获取的物品列表
	 */
	public static final byte NPC_SKILL_DATA = 12;
	public final static byte NPC_PACKAGE_DATA = 13;
	public final static byte NPC_EXCHANFE_DATA = 17;
	public final static byte NPC_POST_DATA = 16;
	public final static byte NPC_SEL_PACKAGE_DATA = 19;

	/**
	 * NPC_TYPE_YN, KEY, NAME and NUMBER (1 to 4) share values with NPC_TYPE_QUESTION_LIST, ENTER,
	 * EXIT and CLOSE, so codes from the two groups must be checked separately.
	 */
	public final static byte NPC_TYPE_KEY = 2;
	public final static byte NPC_TYPE_MOVEKEY = 30;
	public final static byte NPC_TYPE_YN = 1;
	public final static byte NPC_TYPE_NAME = 3;
	public final static byte NPC_TYPE_NUMBER = 4;
	public final static byte NPC_TYPE_NPC_INPUT = 5;
	public final static byte NPC_TYPE_SELECT = 11;
	public final static byte NPC_TYPE_ARM = 18;
	public static final byte NPC_TYPE_QUESTION_LIST = 1;//任务选择列表框
	public static final byte NPC_TYPE_QUESTION_ENTER = 2;
	public static final byte NPC_TYPE_QUESTION_EXIT = 3;
	public static final byte NPC_TYPE_QUESTION_CLOSE = 4;
	public static final byte NPC_TYPE_QUESTION_SELECT = 14;
	public static final byte NPC_TYPE_TASK = 15;//任务

	//物品属性
	public final static byte PROP_WEAPON_TYPE = 0x1;
	/**
	 * Item kinds and attribute codes overlap at the low end. 1 is PROP_EQUIP and PROP_WEAPON_TYPE,
	 * 2 is PROP_MEDICA and PROP_ARMOR_TYPE, 3 is PROP_MATERIAL and PROP_WEAR_BODYPART, 4 is
	 * PROP_TASK and PROP_NEED_LVL, and 5 is PROP_SPECIAL and PROP_TRAIT. From 6 up to 0x28 = 40,
	 * each attribute code is used once.
	 */
	public final static byte PROP_MEDICA = 0x2;// 药物
	public final static byte PROP_ARMOR_TYPE = 0x2;
	public final static byte PROP_MATERIAL = 0x3;// 材料
	public final static byte PROP_WEAR_BODYPART = 0x3;
	public final static byte PROP_EQUIP = 0x1;// 装备
	public final static byte PROP_TASK = 0x4;// 任务道具
	public final static byte PROP_NEED_LVL = 0x4;
	public final static byte PROP_SPECIAL = 0x5;// 特殊物品
	public final static byte PROP_TRAIT = 0x5;
	public final static byte PROP_STAMINA = 0x7;
	public final static byte PROP_EXCHANGABLE = 0x6;// 可交易物品
	public final static byte PROP_SPIRIT = 0x0A;//精神
	public final static byte PROP_AGILITY = 0xB;//敏捷
	public final static byte PROP_LUCKY = 0xC;//幸运
	public final static byte PROP_STRENGTH = 0x9;//力量
	public final static byte PROP_INTE = 0x8;//智力
	public final static byte PROP_HP = 0xD;//HP
	public final static byte PROP_MP = 0xE;//MP
	public final static byte PROP_PHY_DEATH_LVL = 0x0F;//物理击晕更率
	public final static byte PROP_MAG_DEATH_LVL = 0x10;//魔法击晕更率
	public final static byte PROP_HIT_LVL = 0x11;//命中更率
	public final static byte PROP_DUCK_LVL = 0x12;//闪避更率
	public final static byte PROP_DEFENSE = 0x13;//防御
	//成长属性
	public final static byte PROP_SANCTITY_FSTS = 0x14;//神圣成长属性
	/**
	 * The elements are in the order sanctity, umbra, fire, water, soil. For each one, the minimum
	 * harm code is the growth code plus 7, and the maximum harm code is the minimum plus 5. Fire,
	 * for example: growth 0x16 gives minimum 0x1D and maximum 0x22.
	 */
	public final static byte PROP_UMBRA_FSTS = 0x15;//暗影成长属性
	public final static byte PROP_FIRE_FSTS = 0x16;//火焰成长属性
	public final static byte PROP_WATER_FSTS = 0x17;//水属性
	public final static byte PROP_SOIL_FSTS = 0x18;//土属性

	/**
	 * The last four attribute codes, 0x25 to 0x28, are 37 to 40; PROP_ATTACK_IMMO at 40 ends the
	 * attribute run.
	 */
	public final static byte PROP_MAX_DURABILITY = 0x26;//坚久
	public final static byte PROP_RTRV_PRICE = 0x25;//修复价格
	public final static byte PROP_ATTACK_IMMO = 0x28;//攻击阻挡
	public final static byte PROP_ATTACK_DISTANCE = 0x27;//攻击距离
	//魔法属性
	public final static byte PROP_MIN_SANCTITY_HARM = 0x1B;
	public final static byte PROP_MIN_UMBRA_HARM = 0x1C;//最小暗影伤害
	public final static byte PROP_MIN_FIRE_HARM = 0x1D;//最小火焰伤害
	public final static byte PROP_MAX_SANCTITY_HARM = 0x20;//最大神圣伤害
	public final static byte PROP_MAX_UMBRA_HARM = 0x21;//最大暗影伤害
	public final static byte PROP_MAX_FIRE_HARM = 0x22;//最大火焰伤害

	public final static byte PROP_MIN_WATER_HARM = 0x1E;//最小水属性
	public final static byte PROP_MIN_SOIL_HARM = 0x1F;//最小土属性
	public final static byte PROP_MAX_WATER_HARM = 0x23;//最大水属性
	public final static byte PROP_MAX_SOIL_HARM = 0x24;//最大土属性

	//物理伤害	
	public final static byte PROP_MIN_PHY_ATTK = 0x19;//最小物理攻击	
	/**
	 * 0x19 and 0x1A, which are 25 and 26, sit between the growth codes ending at 0x18 and the harm
	 * codes starting at 0x1B.
	 */
	public final static byte PROP_MAX_PHY_ATTK = 0x1A;//最大物理攻击	

	/**
	 * Suit codes 0x50 to 0x52 (80 to 82) leave a gap above the attribute run, so they never equal
	 * an attribute code.
	 */
	public final static byte PROP_SUIT_NAME = 0x51;
	public final static byte PROP_SUIT_INFO = 0x52;
	public final static byte PROP_NOT_SUIT_TAG = 0x50;
	//精灵	
	public final static byte PET_PROP_VALUE = -1;
	public final static byte RB = 0x28;

	public final static byte PET_EQIP_PACK = 2;//p_equip
	public final static byte PET_PROP_MAIN = 0;
	public final static byte PET_RENAME = -66;

	/**
	 * Pet values start at 0, the ints below also default to 0 and PET_PATH to null; no code in
	 * this class writes them.
	 */
	public static short PET_EQUIP_LOCATION = 0;

	public static short PET_EQUIP_NUM = 0;
	public static byte[] PET_PATH;
	public static int PET_SPIRIT_VALUE;
	public static int PET_QUICK_VALUE;
	public static int PET_SPEED_VALUE;
	public static int PET_WISDOM_VALUE;
	public static int PET_ANGER_VALUE;
	public static int PET_ACT_POINTS;
	public static int PET_MAQIC_POINTS;//魔攻
	public static int PET_LEVEL;
	public static int PET_WIT_VALUE;//敏慧
	public static int PET_GROW_POINTS;
	/**
	 * 宠物忠诚值
	 */
	public static int PET_LOYAL_VALUE;
	public static int PET_PHY_VALUE;
	public static int PET_CRIT_VALUE;
	public static int PET_HIT_VALUE;
	public static int PET_GOODLUCK_VALUE;
	public static int PET_MAQICACT_VALUE;
	public static int PET_PHYACT_VALUE;

	public static byte PROPRECT_WIDTH = 0;
	//宠物点信息
	public static short PET_TYPE = 0;
	/**
	 * 宠物用的盒子是第几个
	 */
	public static byte PET_CARRY = 0;
	/**
	 * 宠物基本装备 与 特殊装备
	 */
	public static byte PET_TPYE_EQUIP = 0;
	/**
	 * 宠物阶数
	 */
	public static short PET_STATGE = 0;
	public static short PET_PROP_CHANGE = 0;
	/**
	 * RECT_ codes: the negative ones run -8 to -5, and the positive ones take 1, 2, 4 and 10, each
	 * value once.
	 */
	public final static byte RECT_Merry_TYPE = -8;
	public final static byte RECT_OPROP_TYPE = -6;
	public final static byte RECT_PROP_TYPE = -7;
	public final static byte RECT_ROLETYPE_A = 4;
	public final static byte RECT_HINT = 0x2;
	public final static byte RECT_ROLETYPE_BODY = 10;
	public final static byte RECT_NPCDIALOG = 0x1;
	public final static byte RECT_OPROP_UP = -5;
	/**
	 * 商店npc操作
	 */
	//购买商品
	public static final byte NPC_BUSINESS_BUY = 2;
	/**
	 * NPC_STORAGE_OPEN 1, buy 2 and sell 3 form one run. The storage input codes 20 to 25 and
	 * NPC_STORAGE_TIQU at 10 sit above it.
	 */
	public static final byte NPC_STORAGE_OPEN = 1;
	//出售商品
	public static final byte NPC_BUSINESS_SELL = 3;
	//钱庄的操作分类,为了统一界面引入,
	public static final byte NPC_STORAGE_SINGLE_INPUT = 20;
	public static final byte NPC_STORAGE_EQUIP_INPUT = 21;
	public static final byte NPC_STORAGE_CONSUM_INPUT = 22;
	public static final byte NPC_STORAGE_STUFF_INPUT = 23;
	public static final byte NPC_STORAGE_TASK_INPUT = 24;
	public static final byte NPC_STORAGE_TREASURE_INPUT = 25;
	public static final byte NPC_STORAGE_TIQU = 10;
	/**
	 * 邮局信息式样
	 */
	public final static byte NPC_TYPE_INFO = 22;
	public final static byte NPC_TYPE_INPUT = 23;
	public final static byte NPC_TYPE_MAIL_GOOD = 31;
	public static final byte OPEN_OTHER = 7;	
	
	/**
	 * 名称最大长度
	 */
	public static final byte NAMEMAXLENGHT = 6;
	
	public static final byte OPEN = 2;
	
	public static final byte NPC_FIRST = 10;
	
	public final static byte OPTION_MAIL_ROLE = 1;//角色发邮件
	public final static byte OPTION_MAIL_NPC = 2;//npc发邮件
	
	/**
	 * This value and the other OPTION_NPC_ values below need an int, since they exceed the short
	 * maximum of 32767; receive and send goods are the consecutive 800000 and 800001.
	 */
	public final static int OPTION_NPC_STORAGE = 700000;//npc仓库
	
	public final static byte NUM_NPC_SEND_MAIL_EQUIP = 0;
	public final static byte NUM_NPC_SEND_MAIL_MONEY = 3;
	public final static byte NUM_NPC_SEND_MAIL_TEXT = 5;
	
	public static final int OPTION_NPC_BUY_SELL = 200000;

	public final static int OPTION_NPC_RECV_GOOD = 800000;

	public final static int OPTION_NPC_SEND_GOOD = 800001;

	/**
	 * Null until assigned by other code.
	 */
	public static String PARTNER_LOGO_NAME;
	//对应消息
	public static final short RECV_CONSORTIA_DISBAND = 2563;
	/**
	 * Guild messages 2562 to 2569 are 0x0A02 to 0x0A09 in hex, directly above SEND_CONSORTIA at
	 * 2561 = 0x0A01.
	 */
	public static final short RECV_CONSORTIA_LIST = 2564;
	public static final short RECV_CONSORTIA_INVITE = 2565;
	public static final short RECV_CONSORTIA_RENOVATE = 2566;
	public static final short RECV_CONSORTIA_REFURBISH = 2567;
	public static final short RECV_CONSORTIA_PROPERTY = 2568;
	public static final short RECV_CONSORTIA_PROPERTY_LEVEL = 2569;	
	public static final short RECV_CONSORTIA_CHANGE = 2562;
	
	/**
	 * 3587 is 0x0E03, in the same 0x0Exx range as the skill messages written in hex;
	 * RECV_ATTRIBUTE 1025 is 0x0401, next to RECV_LEVELUP 0x0402.
	 */
	public static final short RECV_ADDSKILL = 3587;
	public static final short RECV_ATTRIBUTE = 1025;
	
	/**
	 * 5121 is 0x1401, one above SEND_HEART at 5120 = 0x1400.
	 */
	public static final short RECV_CLOSE = 5121;
	public static final short RECV_COORDINATE = 7461;
	/**
	 * 10754 is 0x2A02, the same value as SEND_CHANGEMAP, so one id serves both directions.
	 */
	public static final short RECV_CHANGEMAP = 10754;
	public static final short RECV_CREAT_TEAM = 3075;
	public static final short RECV_BACKGAME = 6660;
	public static final short RECV_CHAT = 7681;
	/**
	 * RECV_CENTER_URL 780 and this 781 are 0x030C and 0x030D. RECV_JAR_DOWN_URL 0x030e,
	 * RECV_REGISTER_SUCCEED 0x030f and RECV_LOADING_TIP 0x0310 continue the run up to 784.
	 */
	public static final short RECV_CLIENT_STEP = 781;
	public static final short RECV_CENTER_URL = 780;
	public static final short RECV_CHANGEROLEIMG = 7440;
	public static final short RECV_BOX_LIST = 7448;
	public static final short RECV_ASSIGNGOODS = 7446;
	public static final short RECV_BAG_NUMBER = 7449;
	public static final short RECV_CREAT_BOX = 7435;
	public final static short RECV_COM_INFO = 23828;
	public static final short RECV_BAG_EXTEND = 7476;
	/**
	 * 7190 is 0x1C16, in the 0x1Cxx fight range with RECV_UPDATE_HP 0x1c12 and RECV_FIGHTSTATE
	 * 0x1c20.
	 */
	public static final short		RECV_ATTACK					= 7190;
	/**
	 * 地图展示 在已有地图基础上
	 */
	public static final short RECV_AREA_MAP_2=10775;
	/**
	 * 1049 is 0x0419, one above SEND_INLAY_BOOK at 1048 = 0x0418.
	 */
	public final static short RECV_BOOK_INLAY_SUCCESS_RESULT = 1049;

	public static final short RECV_CREAT_TASKOBJECT=11543;
	public static final short RECV_COPY_MODEL=10499;
	
	/**
	 * The area map messages 10775 to 10777 are 0x2A17 to 0x2A19. RECV_AREA_MAP_WORLD_MAP 10784 is
	 * 0x2A20.
	 */
	public static final short RECV_AREA_MAP_DESC = 10776;
	
	public static final short RECV_AREA_MAP_NPC_LIST = 10777;
	
	public static final short RECV_AREA_MAP_WORLD_MAP = 10784;

	/**
	 * One above MAX_ALL_MAGIC_HARM.
	 */
	public final static byte MIN_ALL_MAGIC_HARM = 42;

	/**
	 * NPC技能开启状态
	 */
	public static final byte 	NPC_SKILL_CZ_DATA			= -12;
	
	/**
	 * PHONE_INFO, NEWLINE and MONSTER_TYPE are blank finals filled in the static block, so they
	 * are read at run time; MONSTER_TYPE has eight entries.
	 */
	public static final String PHONE_INFO;

    public final static String NEWLINE;

	public final static String[] MONSTER_TYPE;
	


	
	/**
	 * 0x0268 is 616.
	 */
	public static final short SEND_AUTOLAND = 0x0268;	//自动登录
	
	
	public static final short SEND_RETRIEVEPASSWORD = 0x029A;//忘记密码
	 	
	/** 间隔500毫秒 */
	public static final short SENDSKILLTIME = 500;

	/**
	 * 0x2902 is 10498, between RECV_FB_CD/SEND_FB_CD at 10497 = 0x2901 and RECV_COPY_MODEL at
	 * 10499 = 0x2903.
	 */
	public static final short SEND_CPOU_MODEL = 0x2902;	//测评用
	
	/**
	 * RES_PNG 1, RES_ANU 2 and RES_MAP 3 are distinct. The status codes below reuse 0 to 2 and add
	 * -1 for RES_STATUS_NONE.
	 */
	public static final byte RES_ANU = 2;
	public static final byte RES_PNG = 1;
	public static final byte RES_MAP = 3;	
	
	//***************************************
	//资源状态
	public static final byte RES_STATUS_LOCAL = 0;
	public static final byte RES_STATUS_RMS = 1;
	public static final byte RES_STATUS_SERVER = 2;
	public static final byte RES_STATUS_NONE = -1;

	//***************************************
	/**结果包*/
	public static final short RECV_RESOURCE = 23831;
	/**申请资源表*/
	public static final short SEND_REQUEST_RESOURCE = 23832;	
	
	/**平台GM帮助命令*/
	public static final short SEND_GM_HELP = 15364;

	//***************************************
	//元素定位
	public static final byte RV = 10;
	public static final byte RT = 24;
	//***************************************
	public static short SCREEN_WIDTH = 0;	
	/**
	 * Starts at 0 like SCREEN_WIDTH and the screen heights; nothing in this class sets them.
	 */
	public static int RMS_MIN_FREE_MEMORY_SIZE = 0;
	/** 屏幕高 */
	public static short SCREEN_HEIGHT = 0;
	/** 屏幕显示游戏世界 */
	public static short SCREEN_GAME_HEIGHT = 0;	
	

	
	//***************************************
	//Message sending, Server --> Client
	/** 加密传送 */
	public static final short RECV_REQUEST_RES_CONFIG_TABLE = 11007;
	/** 版本 */
	public static final short RECV_VERSION = 0x02f3; // db
	/** 服务器列表 */
	public static final short RECV_SERVERLIST = 0x02df; // db
	/** 提示 */
	public static final short RECV_TIP = 0x02e0; // db
	/** 登陆服务器下发人物列表， 返回当前登陆账号下所有角色信息 */
	public static final short RECV_ROLELIST = 0x02ee; // eg
	/** 申请角色登录连接游戏 */
	public static final short RECV_INGAME = 0x02ef; // eg
	/** 登陆游戏服务器时，返回用户保存的快捷键 */
	public static final short RECV_SHORTCUTKEYS = 0x0412; // eg
	/** 请求创建新角色 */
	public static final short RECV_NEWROLE = 0x02f1; // eg
	/** 角色升级 */
	public static final short RECV_LEVELUP = 0x0402; // eg
	/** 角色所在地图信息 */
	public static final short RECV_ROLELAND = 0x2a03; // db
	/** 角色当前金币信息 */
	public static final short RECV_GET_GOLD = 0x0403; // db
	/** 角色获取当前经验信息 */
	public static final short RECV_GET_EXP = 0x0404; // db
	/** 请求角色信息 */
	public static final short RECV_ROLE_INFO = 0x040b; // db
	/**
	 * Same value as SEND_SEE_PROP, 0x1d26 = 7462.
	 */
	public static final short RECV_SEE_PROP = 0x1d26;
	/** 角色开始剧情（可能为新手剧情） */
	public static final short RECV_ROLEINFO = 0x0c09; // db
	/** 刷新面板 */
	public static final short RECV_UPDATEPLAY = 0x0c08; // db
	/** 申请角色登出游戏 */
	public static final short RECV_EXIT_GAME = 0x0406; // eg
	/** 添加其它玩家 */
	public static final short RECV_ROLE_ADD = 0x0c04; // eg
	/** 删除其它玩家 */
	public static final short RECV_ROLE_DEL = 0x0c05; // eg
	/** 更新当前队伍列表 */
	public static final short RECV_UPDATE_TEAM = 0x0c06; // eg
	/** 删除当前队伍列表 */
	public static final short RECV_DEL_TEAM = 0x0c07; // eg
	/** 战斗状态 */
	public static final short RECV_FIGHTSTATE = 0x1c20; // db
	/** 更新血量 */
	public static final short RECV_UPDATE_HP = 0x1c12; // db
	/** 角色状态 */
	public static final short RECV_ROLE_STATE = 0x1c11; // db
	/** 闪避 */
	public static final short RECV_SHOWMISS = 0x1c13; // db
	/** 更新蓝条 */
	public static final short RECV_UPDATE_MP = 0x1c15; // db
	/** 设置BUFF */
	public static final short RECV_NEWBUFF = 0x0d01; // db
	/** 删除BUFF */
	public static final short RECV_DELBUFF = 0x0d02; // db
	/** 设置技能移动速度 */
	public static final short RECV_SETSPEED = 0x0d04; // db
	/** 技能协议 */
	public static final short RECV_SKILLATTACK = 0x0e10; // db
	/** 更新技能（刷新技能） */
	public static final short RECV_UPDATESKILL = 0x0e04; // db
	/** 更新主动技能 */
	public static final short RECV_UPDATEACTIVESKILL = 0x0e09; // db
	/** 更新技能冷却时间 */
	public static final short RECV_UPDATE_SKILLCD = 0x0e07; // db
	/** 更新技能增加时间 */
	public static final short RECV_UPDATE_SKILLTIME = 0x0e08; // db
	/** 刷新技能列表 */
	public static final short RECV_UPDATESKILL_LIST = 0x0e06; // db
	/** 技能结果包 */
	public static final short RECV_SKILL_RESULT = 0x0e05; // db
	/** 地图数据切换地图 */
	public static final short RECV_MAPDATA_ROLE = 0x2a0b; // db
	/** 删除NPC、宠物和怪物 */
	public static final short RECV_OBJECTLEAVE = 0x2a06; // db
	/** 返回地图数据 */
	public static final short RECV_FIRSTMAP = 0x2a01; // eg
	/** 传送NPC或玩家或怪物 */
	public static final short RECV_PLAYER_MOVE = 0x0408; // db
	/** 切换地图，返回地图ID的数据 */
	public static final short SEND_CHANGEMAP = 0x2a02; // eg
	/** 更新附近队伍，下发附近玩家信息 */
	public static final short RECV_TROOP_FOUND = 0x0c02; // eg
	/** 读取地图信息 */
	public static final short RECV_RELOADLAND = 0x0411; // eg
	/** 玩家攻击 */
	public static final short SEND_ATTACK = 0x1c01; // db
	/** 宠物攻击 */
	public static final short SEND_PET_ATTACK = 0x1c02; // db
	/** 协议心跳包 */
	public static final short SEND_HEART = 5120; // eg
	/** 背包显示装备数据 */
	public static final short RECV_EQUIP_DATA = 0x1D01;
	/** 勋章刻印协议 */
	public static final short RECV_INLAY = 0x1d20;//勋章界面刻印
	/** 勋章炼化协议 */
	public static final short RECV_RE_QHUI = 0x1d21;//勋章界面炼化
	/** 勋章图纸炼化成功 */
	public static final short RECV_RE_TUMOSHALU = 0x1d22;
	/** 勋章炼金协议 */
	public static final short RECV_MONEY_INALY = 0x1d33;//勋章界面炼化钱币
	/** 角色同步结果 */
	public static final short RECV_ROLE_EQUIP = 0x1D12; // db
	/** 奇门系统信息 */
	public static final short RECV_FRAME_EQUIP = 0x1D02; // db
	/**
	 * Same id as RECV_FRAME_EQUIP just above; the three pairs below also use one value for both
	 * directions.
	 */
	public static final short SEND_FRAME_EQUIP = 0x1D02; // db
	/** 奇门推演结果 */
	public static final short RECV_FRAME_LEECHDOM = 0x1D03; // db
	public static final short SEND_FRAME_LEECHDOM = 0x1D03; // db
	/** 诏命系统数据 */
	public static final short RECV_FRAME_STUFF = 0x1D06; // db
	public static final short SEND_FRAME_STUFF = 0x1D06; // db
	/** 物品养成信息包 */
	public static final short RECV_FRAME_PECULIAR = 0x1D14; // db
	public static final short SEND_FRAME_PECULIAR = 0x1D14; // db
	/** 请求加密信息 */
	public static final short RECV_REQUEST_RES = 0x2aff;
	/** 天文指数会话包 */
	public static final short RECV_JAR_DOWN_URL = 0x030e; // eg
	/** 天象领悟包 */
	public static final short RECV_REGISTER_SUCCEED = 0x030f; // eg
	/**
	 * 0x0310 is 784, while the matching SEND_LOADING_TIP is 0x029c = 668.
	 */
	public static final short RECV_LOADING_TIP = 0x0310; // eg
	/** 显示/清除装备状态 */
	public static final short RECV_UPDATE_EQUIPSTAMINA = 0x1D07; // db
	public static final short RECV_TASK_INFO = 0x0F10; // db
	public static final short RECV_UPDATE_TASK = 0x0F08; // db
	/**
	 * Task messages share the 0x0F high byte, e.g. 0x0F09 is 3849.
	 */
	public static final short RECV_NPCTASKICON = 0x0F09;//任务NPC头上的任务标识
	public static final short RECV_TASK_ADD = 0x0F11;//添加或完成任务
	public static final short RECV_TASKLIST = 0x0F07; // db
	/**
	 * 23825 is 0x5D11, in the same 0x5Dxx range as the decimal mail, deal and notice ids, such as
	 * SEND_MAIL_LIST 23814 = 0x5D06.
	 */
	public static final short RECV_EMAILPOSTICON = 23825; // eg

	
	
	
	
	

	/**
	 * 1056 to 1058 are 0x0420 to 0x0422, next to RECV_GIFTS at 1059.
	 */
	public static final short RECV_LEECHDOM_KEY_NUM				= 1058;
	public static final short RECV_GET_BOOK_IN_BAG				= 1057;
	public static final short RECV_REQUEST_BOOK_INLAY_POSITION	= 1056;
	/**
	 * The SHOUTU codes are odd (1, 3, 5) and the BAISHI codes even (2, 4, 6). For either kind, the
	 * OK code is the request code plus 2 and the NO code is the request plus 4.
	 */
	public static final byte RELATION_OF_SHOUTU_NO = 5;//收徒失败
	public static final byte RELATION_OF_SHOUTU_OK = 3;//收徒成功
	public static final byte RELATION_OF_BAISHI_NO = 6;//拜师失败
	public static final byte RELATION_OF_BAISHI_OK = 4;//拜师成功
	public static final byte RELATION_OF_SHOUTU = 1;//收徒
	public static final byte RELATION_OF_BAISHI = 2;//拜师
	
	public static final byte RELATION_TEACHER = 1;//师傅
	public static final byte RELATION_PRENTICE = 2;//学徒
	
	public static final byte RELATION_TYPE_FRIEND = 0;//好友类型
	public static final byte RELATION_TYPE_MENTORING = 1;//师徒类型
	
	/** 常量值 */
	/* 按键值 */
	public static final byte SELECT_AREA = 7;// 选择区
	/* 五级类型 */
	public static final byte ROLE_OPTION = -1;//角色
	/**
	 * ROLE_OPTION and ROLE_BOX are -1 and -2; ROLEMOVEFRAME is 3.
	 */
	public static final byte ROLE_BOX = -2;//背包
	public static final byte ROLEMOVEFRAME = 3;
	/* 操作类型 */
	public static final byte REMOVE = 3;
	
	/**勋章*/
	public static final short RECV_MEDATA = 1029;
	
	//**********************族群==战营*****************************
	public static final short SEND_CONSORTIA = 2561;
	
	/**
	 * 610 is 0x0262. The login and account ids around it, such as SEND_DELROLE 0x0263 = 611 and
	 * SEND_AUTOLAND 0x0268 = 616, fall in the same 0x02xx range.
	 */
	public static final short SEND_LAND = 610;
	
	/**
	 * 24321 is 0x5F01; RECV_GAM_SEE 24322 and RECV_GAM_ADD 24323 follow it.
	 */
	public static final short SEND_GAM = 24321;		//添加回复GAM
	public static final short SEND_OFF_LINE = 23847;			//离线消息阅读
	public static final short SEND_MAIL_LIST = 23814;			//拉去邮件列表
	public static final short SEND_MAIL_NEW = 23815;			//处理邮件信息
	public static final short SEND_MAIL_RENOVATE = 23816;		//刷新邮件信息
	public static final short SEND_NOTICE = 23843;				//申请系统公告列表
	public static final short SEND_NOTICE_CONTENT = 23844;		//申请公告具体信息
	public static final short SEND_REQUEST_RES = 11007;
	public static final short SEND_RANKING_LISE = 23833;		//请求排行榜列表
	
	/**
	 * 14863 is also SEND_PETSKILL_LIST. Pet ids run from SEND_PET 14849 to RECV_PET_SKILL_ID
	 * 14872, that is 0x3A01 to 0x3A18.
	 */
	public static final short RECV_PET_POINTS = 14863;		//获取宠物能力点加点信息
	public static final short RECV_PET_DEAL = 14856;
	
	public static final short SEND_MARRY = 11526;		//结婚协议
	public static final short RECV_MARRY = 11572;		//结婚协议返回
	public static final short SEND_RELOADLAND2 = 630;	//重新发送登录游戏
	/**
	 * Same value as RECV_CHAT, 7681 = 0x1E01.
	 */
	public static final short SEND_CHAT = 7681;// 聊天
	public static final short RECV_GIFTS = 1059;
	public static final short RECV_REDINFO = 23809;
	/** 人物破碎状态 */
	public static final short RECV_IF_DEAD = 23829;
	
	/** 要求弹出操作框 */
	public static final short RECV_OPTION_DEAL = 23812;
	/** 请求钱包定时费用图标状态 */
	public static final short RECV_EXPTIME = 15105;
	public static final short RECV_FEE_POINT = 15106;
	/**
	 * RECV_ITEMRELIVE and RECV_SKILLRELIVE share 3601 (0x0E11), so a handler cannot tell them
	 * apart by id.
	 */
	public static final short RECV_ITEMRELIVE = 3601;
	public static final short RECV_SKILLRELIVE = 3601;
	/** 世界地图 */
	public static final short RECV_WORLDBOX_LIST = 10766;
	
	//遭遇怪升级时的信息
	public static final short RECV_MONSTER_UPDATE = 11570;
	
	/**
	 * One above RECV_CREAT_BOX at 7435.
	 */
	public static final short RECV_DEL_BOX = 7436;
	
	/** 地图图片和碰撞数据 */
	public static final short RECV_PIC_TOTAL = 10765;
	public static final short RECV_EXITTEACH = 11778;
	
	public static final short RECV_CREAT_WORLDBOX = 11539;
	/**
	 * 661 is 0x0295; the reply RECV_CENTER_URL is 780.
	 */
	public static final short SEND_CENTER_URL = 661;
	// 高优先级游戏数据
	public static final short RECV_UPDATE_PACKAGE_EQUIP = 6657; // db
	/**
	 * 6657 and 6658 are 0x1A01 and 0x1A02, followed by RECV_PECULIAR 0x1a03 and RECV_BACKGAME 6660
	 * = 0x1A04.
	 */
	public static final short RECV_UPDATE_PACKAGE_GOODS = 6658; // db
	/**
	 * RECV_ROLE_SEAL and SEND_FRAME_SEAL share 7459 = 0x1D23.
	 */
	public static final short RECV_ROLE_SEAL = 7459; // db 高优先级游戏数据
	public static final short SEND_FRAME_SEAL = 7459; // db 高优先级游戏数据
	/** 复生 */
	public static final short RECV_RELIVE = 1040; // db
	/** 重新加载地图 */
	public static final short SEND_RELOADLAND1 = 1041; // db
	
	/**
	 * 0x1d25 is 7461, the same as RECV_COORDINATE.
	 */
	public static final short SEND_COORDINATE = 0x1d25; // eg
	public static final short RECV_RANK_DATE = 23840; // eg
	
	/**
	 * 756 is 0x02F4, one above RECV_VERSION 0x02f3.
	 */
	public static final short RECV_RPS = 756;		//推送RPS
	public static final short RECV_PET_MOVE = 11569;
	/**
	 * 3846 is also RECV_UPDATE_NPCTASK. The fee ids 3844 to 3848 form a run: the double check, the
	 * accept, this one, the cancel and its double check.
	 */
	public static final short SEND_FEE_MESSAGE = 3846;			//发送钱包信息
	
	/** 未破碎 */
	public static final short RECV_UPDATEORLE = 23827;
	
	/** 特殊处理 */
	public static final short RECV_PECULIAR = 0x1a03;
	//******************************************
	//Message sending, Client --> Server
	/** 请求删除角色 */
	public static final short SEND_DELROLE = 0x0263;
	/** 请求随机新角色 */
	public static final short SEND_NEWROLE_DEFAULT = 0x0294;
	/** 请求创建新角色 */
	public static final short SEND_NEWROLE = 0x026b;
	/** 主动请求离开游戏 */
	public static final short SEND_EXIT_GAME = 0x0406;
	/** 角色移动方向 */
	public static final short SEND_MOVE_DIRECTION = 0x0407;
	/** 是否进行登陆器热更新 */
	public static final short SEND_JAR_DOWN_STATE = 0x0298;
	/** 注册 */
	public static final short SEND_REGISTER = 0x026A;
	/** 快速注册 */
	public static final short SEND_QUICK_REGISTRATION = 0x029B;
	/** 加载提示 */
	public static final short SEND_LOADING_TIP = 0x029c;
	
	public static final short SEND_ACCEPT_FEE_MESSAGE_DOUBLE_CHECK = 3844;
	public static final short RECV_MONSTERLAND = 11555;
	
	
	/**
	 * NPC and monster messages use the 0x2Dxx range. SEND_NPC_OPTION 0x2d01 is 11521,
	 * RECV_NPC_MENU 11522 and RECV_NPCTALK 11523 follow, and 11554 here is 0x2D22.
	 */
	public static final short RECV_NPCLAND = 11554;
	/**
	 * 0x0F03 is SEND_TASK_SEARCH as well.
	 */
	public static final short RECV_TASK_SEARCH = 0x0F03; // db
	/**
	 * 0x0296 is 662, one above SEND_CENTER_URL at 661.
	 */
	public static final short SEND_CLIENT_STEP = 0x0296;
	public static final short RECV_PET_EQUIP = 0x1d28;
	public static final short RECV_PET_LIST = 0x3a03;
	/**
	 * 0x5D05 is 23813, between SEND_OPTION_DEAL 23811 and SEND_MAIL_LIST 23814.
	 */
	public static final short RECV_DEAL_PACKAGE = 0x5D05;
	public static final short SEND_NPC_OPTION = 0x2d01;
	public static final short SEND_COLLECTION_OPERATE = 23554;
	public static final short SEND_COLLECTION_EPURATE = 23555;
	
	/** 申请绑定手机 */
	public static final short SEND_BINDINGPHONE = 665;
	/**
	 * 15109 is 0x3B05, the same as SEND_SHOPPING; the shopping replies 15110 and 15112 are 0x3B06
	 * and 0x3B08.
	 */
	public static final short RECV_SHOPPING = 15109;
	public static final short RECV_PET_ROLE_INDEX = 14871;
	/**
	 * 15124 is 0x3B14, one above SEND_SHOPPING_USE_RECODE 0x3B13.
	 */
	public static final short RECV_SHOPPING_USE_RECODE = 15124;
	public static final short RECV_SHOPPING_SERIAL = 15110;
	public static final short RECV_SHOPPING_RECHARGE_LIST = 15112;
	public static final short SEND_ACCEPT_FEE_MESSAGE = 3845;
	public static final short SEND_PET_USE_SKILL = 0x0e12;// 宠物技能使用包
	public static final short SEND_ITEM_RELIVE = 0x1d35;
	public static final short RECV_NPC_MENU = 11522;
	public static final short SEND_PARTNER_WEDDING = 11527;
	public static final short RECV_NEW_SKILL_LIST = 0x0e02; // db
	
	/**
	 * Mutable and starts at 0, like RELOAD_ROLE_ID below.
	 */
	public static short RELOAD_Server_ID = 0;
	public static final short RECV_FULL_RECT = 23826;
	public static final short RECV_PET_PROP_INDEX = 14870;
	public static final short RECV_PET_DELPOINTS = 14864;
	/**
	 * SEND_GM_APPRAISE and RECV_GM_APPRAISE are both 15363, and SEND_GM_CHAT and RECV_GM_CHAT are
	 * both 15362.
	 */
	public static final short SEND_GM_APPRAISE = 15363;
	public static final short RECV_SHOP_TYPE = 11283;
	public static final short RECV_SHOP_PROP = 11282;
	public static final short SEND_GM_CHAT = 15362;
	public static final short RECV_GAM_ADD = 24323;
	public static final short RECV_MONSTER_APPREA = 11557;
	public static final short SEND_PARTNER_ASK = 23041;
	public static final short RECV_SETMONSTERBOX = 7447;
	
	public static final short RECV_DELROLE = 752;
	public static final short RECV_DEL_LOADING = 10771;
	public static final short RECV_DEL_TASKOBJECT = 11542;
	public static final short RECV_DEL_WORLDBOX = 11540;
	/**
	 * RECV_FB_CD and SEND_FB_CD are both 10497 = 0x2901.
	 */
	public static final short RECV_FB_CD = 10497;
	public static final short RECV_FEE_MESSAGE = 3858;
	/**
	 * Shared with SEND_FRAME_TASKPROP: 7429 = 0x1D05.
	 */
	public static final short RECV_FRAME_TASKPROP = 7429;
	public static final short RECV_GAM_LIST = 11299;
	public static final short RECV_GAM_SEE = 24322;
	public static final short RECV_GETGOODSINFO = 7682;
	public static final short RECV_GM_APPRAISE = 15363;
	public static final short RECV_GM_CHAT = 15362;
	public static final short RECV_GM_ICON_CLOSE = 15361;
	public static final short RECV_GOODS_RESULT = 7437;
	/**
	 * One above SEND_HTTP_VS_SOCKET at 15365.
	 */
	public static final short RECV_HTTP_VS_SOCKET = 15366;
	public static final short RECV_INTENSITY = 7577;
	public static final short RECV_MAIL_LIST = 23817;
	public static final short RECV_MAKE = 24082;
	public static final short RECV_MAKEPOINT = 24083;
	public static final short RECV_MAPAREA = 11571;
	public static final short RECV_MAP_DECORATIVE_LAYER = 10773;
	public static final short RECV_MAP_FLOAT = 10769;
	public static final short RECV_MARRY_NAME = 23318;
	public static final short RECV_MONSTER_BACK = 11556;
	public static final short RECV_MONSTER_MOVE = 11545;
	public static final short RECV_MONSTER_TALK = 11552;
	/**
	 * 738 is 0x02E2, while the request SEND_NEWROLE_DEFAULT is 0x0294 = 660.
	 */
	public static final short RECV_NEWROLE_DEFAULT = 738;
	public static final short RECV_NOTICE = 23845;
	public static final short RECV_NOTICE_CONTENT = 23846;
	public static final short RECV_NPCCHAT = 16657;
	public static final short RECV_NPCDATA_DEL = 6662;
	public static final short RECV_NPCRECT_DAP = 6661;
	public static final short RECV_NPCRETURN = 11553;
	public static final short RECV_NPCTALK = 11523;
	public static final short RECV_NPC_MOVE = 11544;
	public static final short RECV_OUTJUMP_POINT = 10770;
	public static final short RECV_PARTNER_DIVORCE = 11574;
	public static final short RECV_PARTNER_INVITE = 11573;
	public static final short RECV_PARTNER_MESSAGE = 23042;
	public static final short RECV_PET = 10764;
	public static final short RECV_PET2 = 10774;
	public static final short RECV_PET_CHANGE = 14852;
	public static final short RECV_PET_EQUIPLIST = 7465;
	/**
	 * 7463 is also SEND_PET_PACK.
	 */
	public static final short RECV_PET_EQUIPNOTI = 7463;
	public static final short RECV_PET_EXPERIENCE = 14860;
	public static final short RECV_PET_FEEDING = 14858;
	public static final short RECV_PET_FIGHT_WALK = 14869;
	public static final short RECV_PET_LEARN_SKILL = 14867;
	public static final short RECV_PET_REFRESHEQUIP = 14865;
	public static final short RECV_PET_RENAME = 14854;
	/**
	 * 14861 is also SEND_PET_PROP.
	 */
	public static final short RECV_PET_REVIVE = 14861;
	public static final short RECV_PET_SKILL_ID = 14872;
	public static final short RECV_PET_SKILL_LIST = 14868;
	public static final short RECV_PET_UPQRADE = 14866;
	public static final short RECV_PLAYER_PK = 24834;
	public static final short RECV_RANK_LISET = 23841;
	public static final short RECV_ROLE_CLARION = 7460;
	public static final short RECV_ROLE_PET = 14850;
	public static final short RECV_ROLE_STATE_RIDE_PET = 7953;
	public static final short RECV_SHITU_ANSWER = 11298;
	public static final short RECV_SHOP_BIAN = 11284;
	public static final short RECV_SHOP_LIST = 11281;
	public static final short RECV_SHOP_OTHER_LIST = 11285;
	public static final short RECV_TASKICON = 11538;
	public static final short RECV_TASKICON_2 = 11541;
	public static final short RECV_TASK_CYCLE = 3859;
	public static final short RECV_UPDATEBUFF = 3331;
	public static final short RECV_UPDATE_GOOGSKEY = 7445;
	/**
	 * 3846 is also SEND_FEE_MESSAGE.
	 */
	public static final short RECV_UPDATE_NPCTASK = 3846;
	public static final short RECV_UPDATE_ROLEDATA = 1033;
	public static final short RECV_WEATHER = 10772;
	public static int RELOAD_ROLE_ID = 0;
	/**
	 * 10777 is also RECV_AREA_MAP_NPC_LIST.
	 */
	public static final short SEND_BREAK_AWAY = 10777;
	public static final short SEND_CANCEL_ACCEPT_FEE_MESSAGE = 3847;
	public static final short SEND_CANCEL_ACCEPT_FEE_MESSAGE_DOUBLE_CHECK = 3848;
	public static final short SEND_CITY_RELIVE = 1027;
	public static final short SEND_DEAL_ANSWER = 23830;
	public static final short SEND_EXITTEACH = 11777;
	public static final short SEND_FB_CD = 10497;
	public static final short SEND_FRAME_TASKPROP = 7429;
	public static final short SEND_HTTP_VS_SOCKET = 15365;
	public static final short SEND_INLAY_BOOK = 1048;
	/**
	 * 663 is 0x0297, one below SEND_JAR_DOWN_STATE 0x0298 = 664.
	 */
	public static final short SEND_JAR_DOWN_URL = 663;
	public static final short SEND_LAND_TESTVERSION = 613;
	public static final short SEND_LOOKROLEINFO = 7682;
	public static final short SEND_MAKE_OPERATE = 24065;
	/**
	 * 10753 is 0x2A01, the value of RECV_FIRSTMAP.
	 */
	public static final short SEND_MAPDATA = 10753;
	public static final short SEND_OPTION_DEAL = 23811;
	public static final short SEND_OPTION_TASK = 3841;
	public static final short SEND_PARTNER_DIVORCE = 11529;
	public static final short SEND_PARTNER_SET_LOVER = 11528;
	public static final short SEND_PET = 14849;
	public static final short SEND_PETSKILL_LIST = 14863;
	public static final short SEND_PET_DEAL = 14855;
	public static final short SEND_PET_EXPERIENCE = 14857;
	public static final short SEND_PET_FEEDING = 14859;
	public static final short SEND_PET_PACK = 7463;
	public static final short SEND_PET_POINTS = 14862;
	public static final short SEND_PET_PROP = 14861;
	public static final short SEND_PET_RENAME = 14853;
	public static final short SEND_PLAYER_PK = 24833;
	/**
	 * 11007 is shared with SEND_REQUEST_RES and RECV_REQUEST_RES_CONFIG_TABLE.
	 */
	public static final short SEND_REQUEST_RES_CONFIG_TABLE = 11007;
	public static final short SEND_RESETPASSWORD = 614;
	/**
	 * Same value as RECV_ROLE_CLARION, 7460 = 0x1D24.
	 */
	public static final short SEND_ROLE_CLARION = 7460;


  /**
   * The user and simulator strings are assigned in the static block, so they are read at run time
   * and not copied into other classes.
   */
  public final static String      USER_NAME;

  public static final String      USER_PASS;

  public final static String      SIMULATOR_USERID;

  /**
   * Compile-time constants like BLN_NET_TEST: what they guard is fixed when the reading classes
   * are built.
   */
  public static final boolean     TEST_VERSION                        = false;

  public static final boolean     USE_DEBUG_FRAME                     = false;

  public static final boolean     bln_show_curr_frame                 = false;

  public static final boolean     bln_support_E71_E62                 = true;

  public static final boolean     bln_use_accerate                    = true;

  /**
   * The chat layout values from bytHintWidth to bytResPoolSizeMax start at 0 and are set by other
   * code; as bytes they hold at most 127.
   */
  public static byte              bytHintWidth;

  /** 显示聊天提示字符的最大行 */
  public static byte              bytMaxHintWidth;

  /** 主界面聊天显示最大行数 */
  public static byte              bytMaxFullRow;

  /** 主界面显示的聊天记录的最大数量 */
  public static byte              bytMaxChatNote;

  /** 主界面聊天显示时间间隔，毫秒 */
  public final static int         TIME_CHAT_SHOW                      = 10000;

  /** 聊天在主界面显示的面板的大小 */
  public static byte              bytb3height;

  public static byte              bytLevelSkillMax;

  public static byte              bytResPoolSizeMax;

  public static final byte        SKAING_BUY_DIVORCE                  = -9;

  /**
   * VERSION, URL_LAND, strVersionURL and strAreaMapInfo are null until assigned.
   */
  public static String            VERSION;

  public static String            URL_LAND;

  public static String            strVersionURL;

  /** 区域和地图信息 */
  public static String            strAreaMapInfo;

  /**
   * Network bookkeeping shared with other classes; the counts and keys start at 0 and netSendTime
   * at 0L.
   */
  public static int               numSend;

  public static int               netKey;

  public static long              netSendTime;

  public static short             netSendFollowDOS;

  /**
   * TIME_HEART_LAND, 6000, is six times TIME_HEART_INGAME, 1000. TIME_CD_GOODS, TIME_CD_SKILL and
   * TIME_SENDMOVE are all 1500.
   */
  public static final short       TIME_CD_GOODS                       = 1500;

  public static final short       TIME_CD_SKILL                       = 1500;

  public static final short       TIME_IMMOBILITY                     = 3000;

  public static final short       TIME_HEART_LAND                     = 6000;

  public static final short       TIME_SENDMOVE                       = 1500;

  public static final int         TIME_NPC_LOCK                       = 4000;

  public static final short       TIME_HEART_INGAME                   = 1000;

  public static short             netRecvFollowDOS;

  public static short             shtRectHeight;

  /**
   * These flags start false and are flipped by other code.
   */
  public static boolean           blnAtc                              = false;

  public static boolean           blnDistanceFar                      = false;

  public static boolean           blnDistanceFarAStar                 = false;

  /** 是否开始游戏 */
  public static boolean           blnStart                            = false;

  public static final String      SERVE_INFO                          = "";

  public static int SHADE_COLOR = 0;

  public static byte              pet_v;

  /**
   * One declaration makes both fields short, and both start at 0.
   */
  public static short             pet_x, pet_y;

  public static byte              bytGameType; // 当前检测信息状态

  public static short             shortIcon;

  /**
   * Null until other code creates it. Hashtable's methods are synchronized, but a check followed
   * by a put spans two calls and can interleave with another thread.
   */
  public static Hashtable         hNetList;
  
  public static int oldSelectId;

  public static byte oldSelectType;

  public static byte blnload;

  public static long tatalDefyTime;

  public static long downTime;

  public static long upTime;

  public static int is_fight_id;
  
  public static short npcOneX;
  public static short npcOneY;
  public static int npcRectW;
  public static int npcRectH;
  public static int npcRectX;
  public static int npcRectY;
  public static byte bytGameTypeReal;
  public static int missSum;
  public static int stepTime;
  
  public static byte expRow_h;
  //当前宠物技能列表
  public static int []petskill;
  /**
   * petskill is null until assigned and petskillcount starts at 0. Nothing in this class ties the
   * count to the array's length, so readers check both.
   */
  public static int petskillcount;
  
  
  public static long netKeySendTime;
  /**
   * Null until other code creates it.
   */
  public static Vector netUseInfoVector;


  /**
   * The server list arrays are null until filled by other code.
   */
  public static byte[] bytsServerPalce;

  public static String[] strsServerList;

  public static short[] shtsServerList;

  public static boolean[] blnServerList;
  
  /**
   * Traffic counters held as longs, starting at 0.
   */
  public static long recvDataCount;

  public static long sendDataCount;
  public static long	proStartTime;
  
  /**
   * Item messages use the 0x1Dxx range. 0x1D11 is 7441, and 0x1D26, shared with RECV_SEE_PROP, is
   * 7462.
   */
  public static final short		SEND_ROLE_EQUIP				= 0x1D11;					//装备列表
  public static final short		SEND_USE_GOODSKEY			= 0x1D15;					//使用确认键
  public static final short		SEND_SELECTGOODS			= 0x1D16;					//拾取物品
  public static final short		SEND_UPDATE_PACKET			= 0x1D17;					//更新背包属性
  public static final short		SEND_STRENGTHEN				= 0x1D20;					//强化
  public static final short		SEND_SEE_PROP				= 0x1D26;					//查看属性
  /**
   * 0x1D0A is 7434, just below RECV_CREAT_BOX 7435 and RECV_DEL_BOX 7436.
   */
  public static final short		SEND_UNLOCK_MONSTERBOX		= 0x1D0A;					//解锁魔石宝箱
  public static final short		SEND_UNLOCK_WORLDBOX		= 0x2D04;					//解锁世界魔石宝箱
  public static final short		SEND_UNLOCK_EVENT			= 0x2D11;					//解锁世界活动
  public static final short		SEND_UNLOCK_EVENT_2			= 0x2D05;					//解锁世界活动结算

  /**
   * 0xC01 is 3073. RECV_CREAT_TEAM 3075 is 0x0C03, and the team updates 0x0c06 and 0x0c07 sit in
   * the same range.
   */
  public static final short		SEND_TEAM					= 0xC01;
  /**
   * START, YSORT, TSORT and WSORT are all 5, TLIST is 1, and USE, TUSE, SHOW and UNLOAD are all 2.
   * The names within each group cannot be told apart by value.
   */
  public final static byte		START						= 5;

  public final static byte		WAIT						= 13;

  public final static byte		TLIST						= 1;

  public final static byte		USE							= 2;
  public final static byte		TUSE						= 2;
  public final static byte		SHOW						= 2;
  public final static byte		UNLOAD						= 2;

  public final static byte		YSORT						= 5;
  public final static byte		TSORT						= 5;
  public final static byte		WSORT						= 5;

  /**
   * Same value as DICE.
   */
  public static final byte		TDICE						= 4;
  
  public final static byte 			STEP_NPC_SEND_MAIL_TEXT = 20;

  public final static byte TOP_SYSTEM_SINGLE = 12;
  
  /*设置快捷键*/
  public final static byte SET_SHORTCUT_KEY = 3;
  
  /**
   * Repeats SET_SHORTCUT_KEY's value, 3.
   */
  public final static byte TSET_SHORTCUT_KEY = 3;

  /* 快捷键数据下标 */
  public final static byte SHORTCUTKEYS_ID = 0;

  /**
   * These are indexes 0 to 4 into one shortcut key's data, and SHORTCUTKEYS_NUM = 5 is the count
   * of those fields. A per-key array of length SHORTCUTKEYS_NUM holds id, CD, max CD, CD type and
   * type, in that order.
   */
  public final static byte SHORTCUTKEYS_CD = 1;

  public final static byte SHORTCUTKEYS_MAXCD = 2;

  public final static byte SHORTCUTKEYS_CDTYPE = 3;

  public final static byte SHORTCUTKEYS_TYPE = 4;

  public final static byte SHORTCUTKEYS_NUM = 5;

  public final static byte SHORTCUTKEYS_1 = 0;

  public final static byte SHORTCUTKEYS_2 = 1;

  public final static byte TASK_SEE_INFO = 1;

  public final static byte TASK_SEE_AWARDS = 2;

  public final static byte TASK_DEL = 3;

  public final static byte TASK_SEND = 4;

  public final static byte SUBFUNCTION_UI_TASK_PUSH_COMM = 2;

  public final static byte SUBFUNCTION_UI_TASK_PUSH_COMM_CONFIRM = 3;

  public final static byte SUBFUNCTION_UI_TASK_PUSH_COMM_SPECIAL = 4;

  /**
   * Item type codes 1 to 7 are each used once; a table indexed by them needs 8 slots.
   */
  public final static byte TYPE_EQUIPMENT = 1;

  public final static byte TYPE_MEDICAMENT = 2;

  public final static byte TYPE_MATERIAL = 3;

  public final static byte TYPE_SKILL_BOOK = 4;

  public final static byte TYPE_PET = 5;

  public final static byte TYPE_BAG = 6;

  public final static byte TYPE_HOT = 7;

  public final static byte TYPE_OF_COMPLETE = 1;

  public final static byte TYPE_OF_TARGET = 2;

  public final static byte TYPE_OF_RECEIVE = 3;

  /* 图像变换方式 */
  public final static byte TRANS_NONE = 0;

  /**
   * These eight values equal the transform constants of javax.microedition.lcdui.game.Sprite, from
   * TRANS_NONE 0 to TRANS_MIRROR_ROT90 7. They can be passed wherever Sprite or
   * Graphics.drawRegion expects a transform.
   */
  public final static byte TRANS_MIRROR_ROT180 = 1;

  public final static byte TRANS_MIRROR = 2;

  public final static byte TRANS_ROT180 = 3;

  public final static byte TRANS_MIRROR_ROT270 = 4;

  public final static byte TRANS_ROT90 = 5;

  public final static byte TRANS_ROT270 = 6;

  public final static byte TRANS_MIRROR_ROT90 = 7;
  
  /*使用技能*/
  public final static short SEND_USE_SKILL = 0xE01;
  
  /*技能升级*/
  public final static short SEND_SKILL_UP = 0xE13;
  
  /*战斗中角色复活*/
  public final static short SEND_SKILL_RELIVE = 0x410;

	/*使用快捷键*/
  public final static short SEND_SETSHORTCUTKEYS = 0x413;
  
  /*移动使用快捷键*/
  public final static short SEND_SETMOVEHORTCUTKEYS = 0x414;
  
  /*发送第二密码数据*/
  public final static short SEND_SECOND_DATA = 0x412;
  
  /*操作第二密码数据*/
  public final static short SEND_SECOND_DATA_IN = 0x2A04;
  
  /*取得服务器选择列表*/
  public final static short SEND_VIEW_SERVER_LIST = 0x269;
  
  /*选择服务器*/
  public final static short SEND_SELECTSERVER = 0x267;
  
  //显示角色列表
  public final static short SEND_SELECTROLE = 0x26C;
  
  //显示角色信息
  public final static short SEND_ROLE_INFO = 0x415;
  
  //显示抽离角色信息
  public final static short SEND_ROLE_OFFLINEINFO = 0x417;
  
  /*接任务*/
  public final static short SEND_TASK_CARRY = 0xF02;
  
  /*查询任务列表*/
  public final static short SEND_TASK_SEARCH = 0XF03;
  
  /*仓库*/
  public final static short SEND_SHOP = 0x2C01;
  
  //点券、代币信息
  public final static short SEND_SHOPPING = 0x3B05;
  
  /**
   * 0x3B06 is 15110, the value of RECV_SHOPPING_SERIAL. The SEND_SHOPPING_ ids span 0x3B05 to
   * 0x3B16, that is 15109 to 15126.
   */
  public final static short SEND_SHOPPING_SERIAL = 0x3B06;
  
  public final static short SEND_SHOPPING_FOROTHER_SERIAL = 0x3B07;
  
  /**
   * 0x2C21 is 11297; SEND_SHITU_YENO 0x2C22 is 11298, the same as RECV_SHITU_ANSWER.
   */
  public final static short SEND_SHITU_DESIRE = 0x2C21;
  
  public final static short SEND_SHITU_YENO = 0x2C22;
  
  public final static short SEND_SHOPPING_RECHARGE = 0x3B10;
  
  public final static short SEND_SHOPPING_RECHARGE_INFO = 0x3B16;
  
  public final static short SEND_SHOPPING_USE_RECODE = 0x3B13;

  /*小地图位置*/
	public final static short SEND_SMALL_MAP = 0x2A0A;
	
	/**
	 * 0x2A20 is 10784, the value of RECV_AREA_MAP_WORLD_MAP.
	 */
	public final static short SEND_SMALL_MAP_INFO = 0x2A20;

  /*时间戳*/
  public final static short SEND_TIME_ASK = 0x1D99;

  /**
   * Built by hidden(8) in the static block, so it has eight entries and valid indexes 0 to 7.
   */
  public final static String[] STRING_GM_TITLE;

  /**
   * 21 entries from hidden(CHAT_CONTENT_MAX_NUMS + 1), one per chat code 0 to 20.
   */
  public static final String[] STRINT_CHAT_CHANNE;
	
  /**
   * (short) 0xffff keeps the low 16 bits, all ones, which as a signed short is -1. Compare it with
   * -1, not with 65535.
   */
  public final static short SHT_MAIL_RECV_GOOD_NULL = (short) 0xffff;

  /**
   * 64 entries, indexes 0 to 63. STRING_PROP_ARMOR, STRING_WEAPON and STRING_WEAPON_PART below
   * have 16 each.
   */
  public final static String[] STRING_PROP_NAME;

  
  public final static String[] STRING_PROP_ARMOR;

  public final static String[] STRING_WEAPON;

  public final static String[] STRING_WEAPON_PART;

  /**
   * The single strings from here to STRING_SPRITE_WEAPON_ROUND are blank finals assigned once in
   * the static block, so readers get them at run time.
   */
  public final static String STRING_CLAN_DRAGON;

  public final static String STRING_CLAN_RIVER;

  public final static String STRING_TALK_DISPLACE;

  public final static String STRING_MUSIC_PACKAGE;

  public final static String STRING_H_IMAGE_FLOAT;

  public final static String STRING_H_IMAGE_MAP;

  public final static String STRING_H_IMAGE_MMAP;

  public final static String STRING_H_IMAGE_MONSTER;

  public final static String STRING_IMAGE_LAND;

  public final static String STRING_IMAGE_LOGO;

  public final static String STRING_IMAGE_MAP;

  public final static String STRING_IMAGE_PARTNER;

  public final static String STRING_IMAGE_PET;

  public final static String STRING_IMAGE_PETNEW;

  public final static String STRING_IMAGE_PROP;

  public final static String STRING_IMAGE_PROP_V5;

  public final static String STRING_IMAGE_ROLE;

  public final static String STRING_IMAGE_SKILL;

  public final static String STRING_IMAGE_SYS;

  public final static String STRING_IMAGE_SYS_V5;

  public final static String STRING_IMAGE_UI;

  public final static String STRING_IMAGE_UI_V5;

  public final static String STRING_SPRITE_ANIMAL;

  public final static String STRING_SPRITE_DATAOUT;

  public final static String STRING_SPRITE_DECORATE;

  public final static String STRING_SPRITE_EFFECT_EQUIP;

  public final static String STRING_SPRITE_EFFECT_EQUIP_ROUND;

  public final static String STRING_SPRITE_EQUIP;

  public final static String STRING_SPRITE_HAIR;

  public final static String STRING_SPRITE_HEADWEAR;

  public final static String STRING_SPRITE_MONSTER;

  public final static String STRING_SPRITE_NAKED;

  public final static String STRING_SPRITE_NPC;

  public final static String STRING_SPRITE_OTHER;

  public final static String STRING_SPRITE_PET;

  public final static String STRING_SPRITE_ROLE;

  /**
   * Eight entries from hidden(8).
   */
  public final static String[] STRING_SPRITE_ROLE_RES;

  public final static String STRING_SPRITE_SKILL;

  public final static String STRING_SPRITE_STATE;

  public final static String STRING_SPRITE_TASK;

  public final static String STRING_SPRITE_WEAPON;

  public final static String STRING_SPRITE_WEAPON_ATTACK;

  public final static String STRING_SPRITE_WEAPON_ROUND;
  
  /**
   * Both null until other code creates them.
   */
  public static byte ServerState[];
  
  public static String[] ServerStateFont;
  
  /**
   * STR_STRING1 to STR_STRING14 are blank finals, each assigned once in the static block.
   */
  public static final String STR_STRING1;
  
  public static final String STR_STRING2;
  
  public static final String STR_STRING3;
  
  public static final String STR_STRING4;
  
  public static final String STR_STRING5;
  
  public static final String STR_STRING6;
  
  public static final String STR_STRING7;
  
  public static final String STR_STRING8;
  
  public static final String STR_STRING9;
  
  public static final String STR_STRING10;
  
  public static final String STR_STRING11;
  
  public static final String STR_STRING12;
  
  public static final String STR_STRING13;
  
  public static final String STR_STRING14;
  
  /**
   * Starts at 0 and is changed only outside this class.
   */
  public static short shtGameDataReceived;
  
  /**
   * The small plain system font chosen in the static block. FONTHEIGHT, FONTW and BYTB2HEIGHT all
   * come from it, so text drawn in another font would not match those sizes.
   */
  public final static Font font;
  
  /**
   * Timing fields start at 0L; nothing in this class updates them.
   */
  public static long TIME_RESPONE_HTTP_CUT = 0L;
  
  public static long TIME_RESPONSE_CUT = 0L;
  
  public static long TIME_HTTP_CUT = 0L;
  
  public static long TIME_START_HTTP_CUT = 0L;
  
  public static long TIME_START_CUT = 0L;
  
  public static long TIME_END_CUT = 0L;
  
  private static final short[] shortTable = {2823, 2919, 1125, 1124, 1146, 1124, 1146, 1124, 1146, 1125, 1123, 1126, 2487,
            25360, 26007, 22430, -27720, 21058, 28032, 25015, -857, 577, 602, 579, 579, -26993, 18269, 17974, 18348,
            27215, -28307, 17522, 20841, 3018, 3037, 3009, 3012, 3020, 3009, 3014, 3023, 2638, 2643, 2646, 2655, 505,
            508, 508, 496, 481, 1019, 998, 1011, 1009, 3120, 3123, 3133, 3128, 3125, 3122, 3131, 556, 559, 551, 559,
            959, 947, 930, 2713, 2696, 2715, 2717, 2695, 2700, 2715, 2433, 2452, 2437, 475, 462, 479, 453, 462, 476,
            1971, 1969, 1964, 1971, 1101, 1103, 1106, 1101, 1122, 1099, 1032, 1277, 1248, 1251, 1258, 485, 509, 511,
            506, 506, 2788, 2798, 2788, 619, 609, 619, 583, 622, 557, 901, 921, 1734, 1754, 1772, 1733, 1670, 3047,
            3071, 3065, 3043, 3049, 1016, 998, 1013, 2565, 2560, 2581, 2560, 2574, 2580, 2581, 622, 623, 617, 613, 632,
            619, 638, 623, 1335, 1315, 1319, 1339, 1314, 1335, 1332, 1332, 1335, 1329, 1318, 2701, 2713, 2717, 2689,
            2712, 2701, 2702, 2702, 2701, 2699, 2716, 3171, 3191, 3187, 3183, 3190, 2226, 2235, 2227, 2216, 2589, 2576,
            2580, 2577, 2562, 2576, 2580, 2567, 2144, 2173, 2152, 2154, 1103, 1088, 1098, 1092, 1093, 1686, 1672, 1691,
            841, 846, 839, 833, 845, 837, 2841, 2828, 2845, 3164, 3137, 3138, 3147, 1653, 1645, 1647, 1642, 1642, 1248,
            1255, 1266, 1255, 1270, 1248, 2598, 2611, 2593, 2617, 956, 942, 938, 955, 932, 933, 3003, 2985, 2989, 3004,
            2979, 2978, 2989, 3000, 3000, 2989, 2991, 2983, 2910, 2892, 2888, 2905, 2886, 2887, 2892, 2895, 2895, 2892,
            2890, 2909, 1182, 18779, 23497, 25643, 18433, 1563, 22333, 23313, -25726, -25966, 21487, 25940, -754, 2677,
            23234, -25098, 32235, 30725, 25970, 21989, 21650, 18468, 1666, 21855, -28053, 29302, 30616, 27375, 23160,
            23311, 18361, 2335, 23823, 18046, 23247, 22756, 18328, 22701, 27785, -26210, -32023, -2542, 28465, 23864,
            27323, 23241, -2559, 32111, 20878, -669, -30438, 30393, 19323, 22305, 25274, 21747, 19160, 22146, 30282,
            20706, 23133, 22129, 32302, 31680, 26295, 22048, 19293, 512, 31879, 21400, 24500, 30699, 29189, -25873,
            17388, 17048, 3202, 2566, 2571, 2566, 2571, 2637, 2639, 2631, 2631, 2639, 3038, 3037, 3036, 3035, 3034,
            3033, 1913, 1919, 1807, 1833, 1829, 1837, 1972, 1960, 1960, 1964, 2022, 2035, 2035, 1956, 2034, 1981, 1963,
            1969, 1979, 2034, 1983, 1970, 2767, 2782, 2765, 2763, 2769, 2778, 2765, 804, 805, 830, 801, 801, 807, 830,
            801, 806, 806, 830, 802, 802, 808, 810, 807, 800, 800, 800, 831, 872, 890, 847, 892, 895, 887, 889, 894,
            831, 872, 890, 847, 892, 895, 887, 889, 894, 2761, 2765, 2759, 2774, 2763, 2753, 2752, 2765, 2768, 2765,
            2763, 2762, 2698, 2772, 2760, 2757, 2768, 2754, 2763, 2774, 2761, 2801, 2797, 2797, 2793, 2723, 2742, 2742,
            2785, 2743, 2808, 2798, 2804, 2814, 2743, 2810, 2807, 531, 527, 529, 527, 529, 444, 419, 446, 419, 444, 865,
            878, 868, 874, 875, 1550, 1543, 1551, 1556, 2842, 2830, 2826, 2838, 2831, 2519, 2520, 2514, 2524, 2525, 431,
            445, 441, 424, 439, 438, 2431, 2410, 2427, 1538, 1558, 1554, 1550, 1559, 1538, 1537, 1537, 1538, 1540, 1555,
            2324, 2304, 2308, 2328, 2305, 2324, 2327, 2327, 2324, 2322, 2309, 2716, 2702, 2698, 2715, 2692, 2693, 2698,
            2719, 2719, 2698, 2696, 2688, 592, 578, 582, 599, 584, 585, 578, 577, 577, 578, 580, 595, 792, 768, 770,
            775, 775, 2715, 2691, 2689, 2692, 2692, 3177, 3174, 3180, 3170, 3171, 2508, 2499, 2505, 2503, 2502, 2900,
            2907, 2897, 2911, 2910, 500, 451, 465, -27560, -26322, 21483, 21138, 641, 28454, -28777, -26816, -26058,
            -29006, 20579, -30138, -32282, -27014, -25844, 28466, 26924, 30763, 24195, 21824, 21626, 22464, 23861,
            -27816, -25042, 21050, 22604, -29416, 27617, 26582, 24852, 19077, 23331, -29065, 23635, 30562, -30596,
            29237, -27159, 28950, 26136, 26381, -27772, -24829, -30483, 22459, 31286, 24925, 25816, -27988, 19430,
            32062, 30817, -31056, 20776, -30451, 19804, -30328, 27230, -25558, 32383, -32720, -31235, -28216, 32643,
            -29683, 29354, 31617, 20778, -25687, -27071, 25159, 21424, 21428, 24429, 23040, -29743, 25791, 25495, 22667,
            -28394, 23858, 25458, 24188, -25908, -27061, -31688, 23406, 25955, 25718, 26422, -28654, 26889, 28294,
            20657, 31096, 24564, -28107, 21252, 31437, 30052, 18005, 21082};

    /**
     * Gives each blank final its one value. The String and String[] finals are hidden strings
     * whose data is shortTable; nothing decodes it, so they hold the empty text a decoder that
     * decodes nothing gives, and each array is long enough for the indexes the code reads.
     */
    static {
        // Runs once, at class initialization. Font.getFont with these three MIDP constants returns
        // the device's small plain system font, and the metrics below all come from that one Font
        // object.
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        font = f;
        // The byte cast keeps the pixel height within -128 to 127; a height above 127 would wrap
        // negative.
        FONTHEIGHT = (byte) f.getHeight();
        FONTW = (byte) f.charWidth('W');
        // Reads the height again rather than FONTHEIGHT, so the sum is done in int before the
        // cast: height 14 stores 18.
        BYTB2HEIGHT = (byte) (f.getHeight() + 4);
        FACE_MARK = "";
        IPADRESS = "";
        IMGCLOTHINGMAX = new byte[] { 6, 6 };
        // Colours are 24-bit 0xRRGGBB values with no alpha byte, the form Graphics.setColor(int)
        // takes.
        INT_CHAT_COLOR = new int[] { 0xFFFFFF, 0xFFFF00, 0x00FF00, 0x00FFFF, 0xFF9900, 0xFF0000,
                0xFF0000, 0x00FF00, 0x00FFFF, 0xFF9900, 0xFF00FF, 0xFF0000, 0xFFFFFF, 0xFFFFFF,
                0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xCCCCCC };
        INT_MAIL_COLOR = new int[] { 0xFFFFFF, 0xFFFF00, 0x00FF00, 0xFF0000 };
        INT_PROP_COLOR = new int[] { 0xFFFFFF, 0x00FF00, 0x0099FF, 0xCC00FF, 0xFF9900, 0xFF0000,
                0xFFFF00, 0xFFFFFF };
        INT_TITLE_COLOR = new int[] { 0xFFFFFF, 0x00FF00, 0x0099FF, 0xCC00FF, 0xFF9900, 0xFF0000 };
        // new byte[5][0] allocates all five rows at once. Each row is an empty array rather than
        // null, so row.length is 0 for every OPERATION_ code.
        OPERATION_TYPE = new byte[OPERATION_COUNT][0];
        OUTNAME = "";
        PHONE_INFO = "";
        NEWLINE = "";
        // hidden(n) gives n entries, none null, so callers can use any index below n without a
        // null check. The sizes used here are 8, 21, 64 and 16.
        MONSTER_TYPE = hidden(8);
        USER_NAME = "";
        USER_PASS = "";
        SIMULATOR_USERID = "";
        STRING_GM_TITLE = hidden(8);
        // CHAT_CONTENT_MAX_NUMS + 1 = 21.
        STRINT_CHAT_CHANNE = hidden(CHAT_CONTENT_MAX_NUMS + 1);
        STRING_PROP_NAME = hidden(64);
        STRING_PROP_ARMOR = hidden(16);
        STRING_WEAPON = hidden(16);
        STRING_WEAPON_PART = hidden(16);
        STRING_CLAN_DRAGON = "";
        STRING_CLAN_RIVER = "";
        STRING_TALK_DISPLACE = "";
        STRING_MUSIC_PACKAGE = "";
        STRING_H_IMAGE_FLOAT = "";
        STRING_H_IMAGE_MAP = "";
        STRING_H_IMAGE_MMAP = "";
        STRING_H_IMAGE_MONSTER = "";
        STRING_IMAGE_LAND = "";
        STRING_IMAGE_LOGO = "";
        STRING_IMAGE_MAP = "";
        STRING_IMAGE_PARTNER = "";
        STRING_IMAGE_PET = "";
        STRING_IMAGE_PETNEW = "";
        STRING_IMAGE_PROP = "";
        STRING_IMAGE_PROP_V5 = "";
        STRING_IMAGE_ROLE = "";
        STRING_IMAGE_SKILL = "";
        STRING_IMAGE_SYS = "";
        STRING_IMAGE_SYS_V5 = "";
        STRING_IMAGE_UI = "";
        STRING_IMAGE_UI_V5 = "";
        STRING_SPRITE_ANIMAL = "";
        STRING_SPRITE_DATAOUT = "";
        STRING_SPRITE_DECORATE = "";
        STRING_SPRITE_EFFECT_EQUIP = "";
        STRING_SPRITE_EFFECT_EQUIP_ROUND = "";
        STRING_SPRITE_EQUIP = "";
        STRING_SPRITE_HAIR = "";
        STRING_SPRITE_HEADWEAR = "";
        STRING_SPRITE_MONSTER = "";
        STRING_SPRITE_NAKED = "";
        STRING_SPRITE_NPC = "";
        STRING_SPRITE_OTHER = "";
        STRING_SPRITE_PET = "";
        STRING_SPRITE_ROLE = "";
        STRING_SPRITE_ROLE_RES = hidden(8);
        STRING_SPRITE_SKILL = "";
        STRING_SPRITE_STATE = "";
        STRING_SPRITE_TASK = "";
        STRING_SPRITE_WEAPON = "";
        STRING_SPRITE_WEAPON_ATTACK = "";
        STRING_SPRITE_WEAPON_ROUND = "";
        STR_STRING1 = "";
        STR_STRING2 = "";
        STR_STRING3 = "";
        STR_STRING4 = "";
        STR_STRING5 = "";
        STR_STRING6 = "";
        STR_STRING7 = "";
        STR_STRING8 = "";
        STR_STRING9 = "";
        STR_STRING10 = "";
        STR_STRING11 = "";
        STR_STRING12 = "";
        STR_STRING13 = "";
        STR_STRING14 = "";
    }

    /** An array of empty hidden strings, n long. */
    private static String[] hidden(int n) {
        // A negative n throws NegativeArraySizeException here, and n = 0 returns an empty array.
        String[] a = new String[n];
        // new String[n] starts with n nulls; without this loop every entry would stay null.
        for (int i = 0; i < n; i++)
            a[i] = "";
        // Each call returns a new array, so the arrays given to the different fields are separate,
        // and writing into one leaves the others unchanged.
        return a;
    }
}
