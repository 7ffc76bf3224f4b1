package base;

/**
 * Every static final primitive or String set from a literal here is a compile-time constant copied
 * into the classes that use it, so after changing one, recompile all its users. The blank finals
 * get their value when this class is initialized, and are read from here each time.
 */
public class Macro {
    /**
     * Non-final shared state. Any class can overwrite these at runtime, and there is no
     * synchronization around them.
     */
    public static byte BYTB1HEIGHT = 0;
    public static short MAP_NUMBER = 0;
    public static short MAP_X = 0;
    public static short MAP_Y = 0;
    public static byte FirstConntor = 0;
   

    /**
     * Blank final, like the others declared without a value. Java requires exactly one assignment
     * in a static initializer of this class, and having no literal, it is not inlined into other
     * classes.
     */
    public static final byte FONTW;
    public static final byte FONTHEIGHT;
    public static final byte BYTE_PAGE = 20;
    public static final byte BLOCKPIXEL = 16;
    public static final byte BYTB2HEIGHT;
    public static final byte BYTE_SCREENBLANK = 12;
    


    public static final byte CHOOSE_FRAME       = 3;
    public static final byte CHANGER_OF_SUB_GROUP = 1;
    public static final byte CHANGER_OF_RANK      = 2;
    public static final byte CHANGER_OF_ONLINE_STATUS   = 3;
    public static final byte CHANGER_OF_LEVEL       = 4;
    public static final byte CHANGER_OF_VOCATION    = 5;

    public final static int CLITYP = 1;
    public final static byte DRAW_MAIN = 0;

    public final static byte DRAW_SMAP = 1;
    
    public static final byte CSORT = 3;
    public static final String FACE_MARK;
    public static byte CLIENTTYPE = 0;

    public static String ENTER_WAP;

    
    
    
    
     public final static String IPADRESS;
     
  
     
    
    
    public static final byte BUTTON_COM = 0;
    public static final byte BUTTON_FULL = 1;
    public static final byte CLOSE = 6;
    public static final byte BUY = 8;
    public static final byte FIGHT = 9;
    public static final byte LOAD = 4;
    /**
     * Same value as LOAD, so code comparing against one cannot tell the two apart.
     */
    public static final byte FREE = 4;
    public static final byte HIDE = 3;
    public static final byte LIST = 1;
    public static final byte CDICE = 0x02;
    public static final byte LIFE_SKILL_PURIFICATION = 65;
    public static final byte DICE     = 0x04;
    public static final byte DICE_BODY = 3;
    public static final byte DICE_PACKAGE = 6;

    public static final byte MALL_UI_SEARCH_EVENT = 5;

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
    /**
     * Shares 8 with EVENT_DISTRIBUTE, so a comparison with either matches both, and the two cannot
     * both be case labels in one switch.
     */
    public static final byte EVENT_TOOLTIP_CONFIM_CANCEL_TIP = 8;

    public static final byte EVENT_SERVER_NONE = -1;
    public static final byte EVENT_SERVER_CHARGE_DEAD = 0;
    public static final byte EVENT_SERVER_CHARGE_MENU = 1;
    public static final byte EVENT_SERVER_TRANSFER_NPC = 6;
    public static final byte EVENT_SERVER_TRANSFER_MAP = 7;

    public static final byte EVENT_CUTLINE = 26;
    public static final byte COPYMODEL = -20;
    public static final byte DEALAKSING = -21;

    /**
     * -1 marks no action and lies outside the 0..7 range of the real actions.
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
     * Directions run 1 to 4, not 0 to 3, so an array of DIRECTION_COUNT entries indexed by
     * direction needs 1 subtracted.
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
     * Only the reference is final. Elements of this array and of the color arrays below can still
     * be written by any class.
     */
    public static final byte[] IMGCLOTHINGMAX;
    /**
     * Short because 525 and 526 exceed byte's range.
     */
    public static final short CLOTHING_MANID = 525;
    public static final short CLOTHING_WOMANID = 526;
    public static final byte IMGWEAPONMAX = 6;

    public static final byte ATKDISTANCE = 3;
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
    public static final byte CHAT_CONTENT_MAX_NUMS = 20;
    public static final int[] INT_CHAT_COLOR;
    public static final int[] INT_MAIL_COLOR;
    public static final int[] INT_PROP_COLOR;
    public static final int[] INT_TITLE_COLOR;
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
    /**
     * 100 lies outside every button id listed here (0 to 31), so it matches none of them.
     */
    public static final byte BUTTON_NONE = 100;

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

    public static final byte DIALOG_ALLOT = -3;
    public static final byte DIALOG_INFO = 1;
    public static final byte DIALOG_RETURN = 2;
    public static final byte DIALOG_BUSINESS = 3;
    public static final byte DIALOG_TOP = 4;
    public static final byte DIALOG_SUPTOP = 5;
    public static final byte DIALOG_OPTIONS = 100;
    
     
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
     * Each key is a distinct power of two, so several can be OR-ed into one int mask and tested
     * with &. For example, KEY_UP | KEY_OK = 0x1000 | 0x40000 = 0x41000. KEY_RIGHT (0x8000 =
     * 32768) and above no longer fit in a short.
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
     * Listed out of bit order: KEY_OK takes bit 18, above the soft keys at bits 16 and 17. A new
     * key needs a bit none of these uses, the lowest free one being 0x100000.
     */
    public static final int KEY_OK = 0x40000;
    public static final int KEY_SOFT_LEFT = 0x10000;
    public static final int KEY_SOFT_RIGHT = 0x20000;
    public static final int KEY_C = 0x80000;

    public static final byte KEY_EVENT_OK = 5;
    public static final byte KEY_EVENT_BREAK = 6;

    /**
     * 0 is the default of a new byte field or array element, so an unassigned key slot reads as
     * KEYFUNCTION_NULL.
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
     * 60000 exceeds short's maximum of 32767, hence int.
     */
    public static final int CONNECTINT_TIME_OUT = 60000;
    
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
    /**
     * 127 is the largest byte value, so this event family cannot grow past it while ids stay
     * bytes.
     */
    public static final byte EVENT_ROLE_EQUIP_ARM 		= 127;
   
    public static final byte EVENT_DELETE_ROLE = 100;
    /**
     * Short because 201 and 10000 exceed byte's maximum of 127.
     */
    public static final short EVENT_JUMP_ID_S 		= 101;
    public static final short EVENT_JUMPOUT_ID_S 	= 201;
    public static final short EVENT_JUMPOUT_CONCEAL 	= 10000;
    public static final byte CONTENT_TYPE_CHAR 	= 1;
    public static final byte CONTENT_TYPE_FACE 	= 2;
    public static int CLIVER = 0;
    public static int FEE_POINT = 0;
    public static byte GAME_UI_LEVEL_EQUIP_MAX  = 0;
    /**
     * Non-final and with no initializer, so these stay null until assigned. Indexing them before
     * then throws NullPointerException.
     */
    public static short[]GAME_UI_LEVEL_DEFAULT_NON_EQUIP;
    public static short[][]GAME_UI_LEVEL_DEFAULT_EQUIP;
                                                    
  public static byte []  LEVEL_FUNCTION_POOL_SIZE;
   public static short[][] GAME_UI_LEVEL_DEFAULT_WEAPON_RES;
    /**
     * These switches are non-final, so they can be flipped at runtime. Readers see the new value
     * on their next check, with no synchronization between threads.
     */
    public static boolean BLN_NET_DATA_COUNT 	= 	false;
    public static boolean BLN_HTTP_VS_SOCKET	=  	false;
    /**
     * Final and set from a literal, so this and the other final boolean switches below are
     * compile-time constants. javac drops code guarded by them while they are false, and classes
     * that read them keep the inlined value until they are recompiled too.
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
    public static final boolean BLNSIMULATOR									= false;	                                                                                                                																		 
    public static final boolean DEBUG_VERSION = false;
    public static final boolean IS_NEW_GAME = true;
    public static final boolean IS_NEW_MAP = true;
    public static final boolean IS_PROP_NEW = true;
    public static final boolean IS_TEST_NOUSEED = true;
    
    /**
     * Null until assigned at runtime.
     */
    public static String CLIENT_VERSION;
    public static String CHANNEL_NAME;

    public final static byte FormDes_INPUT_INFO = 21;
    public final static byte FormDes_INPUT_NAME = 20;
    
    public final static byte FormDes_LAND_INPUT = 22;
    

     public final static byte LAND_ROLE_INPUT = 19;

}
