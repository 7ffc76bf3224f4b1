package base;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * All members are static, so this class holds global constants plus shared mutable state. No field
 * is volatile or guarded by a lock, so threads that share these fields must coordinate among
 * themselves.
 */
public class Macro {
  /**
   * Blank finals like this must be assigned exactly once while the class initialises, and reading
   * Macro triggers that. After that they cannot be reassigned.
   */
  public final static String      USER_NAME;

  public static final String      USER_PASS;

  public final static String      SIMULATOR_USERID;

  /**
   * These flags are compile-time constants, so code guarded by if on them is dropped at compile
   * time when false. Other classes inline the value, so after a change every user must be rebuilt.
   */
  public static final boolean     TEST_VERSION                        = false;

  public static final boolean     USE_DEBUG_FRAME                     = false;

  public static final boolean     bln_show_curr_frame                 = false;

  public static final boolean     bln_support_E71_E62                 = true;

  public static final boolean     bln_use_accerate                    = true;

  /**
   * Byte fields hold -128 to 127, so a row count, width or height above 127 wraps to a negative
   * number.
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

  /**
   * This value is negative, unlike every other byte constant here.
   */
  public static final byte        SKAING_BUY_DIVORCE                  = -9;

  public static String            VERSION;

  public static String            URL_LAND;

  public static String            strVersionURL;

  /** 区域和地图信息 */
  public static String            strAreaMapInfo;

  public static int               numSend;

  public static int               netKey;

  public static long              netSendTime;

  public static short             netSendFollowDOS;

  /**
   * Constant shorts cap these times at 32767; a larger value has to be an int, as TIME_NPC_LOCK
   * is. Like all constants here, they are inlined into the classes that read them.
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

  public static boolean           blnAtc                              = false;

  public static boolean           blnDistanceFar                      = false;

  public static boolean           blnDistanceFarAStar                 = false;

  /** 是否开始游戏 */
  public static boolean           blnStart                            = false;

  public static final String      SERVE_INFO                          = "";

  public static int SHADE_COLOR = 0;

  public static byte              pet_v;

  /**
   * Short coordinates are limited to -32768 to 32767.
   */
  public static short             pet_x, pet_y;

  public static byte              bytGameType; // 当前检测信息状态

  public static short             shortIcon;

  /**
   * Hashtable throws NullPointerException on a null key or value, so neither may be stored here.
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
  public static int petskillcount;
  
  
  public static long netKeySendTime;
  /**
   * Vector methods are synchronized individually; a read followed by a write is still not atomic
   * as a pair.
   */
  public static Vector netUseInfoVector;


  public static byte[] bytsServerPalce;

  public static String[] strsServerList;

  public static short[] shtsServerList;

  public static boolean[] blnServerList;
  
  public static long recvDataCount;

  public static long sendDataCount;
  public static long	proStartTime;
  
  /**
   * Opcodes are shorts; every hex code here is below 0x8000 (0x2D11 is 11537), so no cast is
   * needed.
   */
  public static final short		SEND_ROLE_EQUIP				= 0x1D11;					//装备列表
  public static final short		SEND_USE_GOODSKEY			= 0x1D15;					//使用确认键
  public static final short		SEND_SELECTGOODS			= 0x1D16;					//拾取物品
  public static final short		SEND_UPDATE_PACKET			= 0x1D17;					//更新背包属性
  public static final short		SEND_STRENGTHEN				= 0x1D20;					//强化
  public static final short		SEND_SEE_PROP				= 0x1D26;					//查看属性
  public static final short		SEND_UNLOCK_MONSTERBOX		= 0x1D0A;					//解锁魔石宝箱
  public static final short		SEND_UNLOCK_WORLDBOX		= 0x2D04;					//解锁世界魔石宝箱
  public static final short		SEND_UNLOCK_EVENT			= 0x2D11;					//解锁世界活动
  public static final short		SEND_UNLOCK_EVENT_2			= 0x2D05;					//解锁世界活动结算

  /**
   * 0xC01 is 3073, well inside the short range.
   */
  public static final short		SEND_TEAM					= 0xC01;
  public final static byte		START						= 5;

  public final static byte		WAIT						= 13;

  public final static byte		TLIST						= 1;

  /**
   * USE, TUSE, SHOW and UNLOAD all equal 2, so a value alone cannot tell them apart, and two of
   * them as case labels in one switch will not compile.
   */
  public final static byte		USE							= 2;
  public final static byte		TUSE						= 2;
  public final static byte		SHOW						= 2;
  public final static byte		UNLOAD						= 2;

  /**
   * YSORT, TSORT and WSORT all equal 5, as does START, so the same rule applies: they cannot share
   * a switch, and a test for one also matches the others.
   */
  public final static byte		YSORT						= 5;
  public final static byte		TSORT						= 5;
  public final static byte		WSORT						= 5;

  public static final byte		TDICE						= 4;
  
  public final static byte 			STEP_NPC_SEND_MAIL_TEXT = 20;

  public final static byte TOP_SYSTEM_SINGLE = 12;
  
  /*设置快捷键*/
  public final static byte SET_SHORTCUT_KEY = 3;
  
  /**
   * This has the same value 3 as SET_SHORTCUT_KEY, so the two compare equal wherever they are
   * mixed.
   */
  public final static byte TSET_SHORTCUT_KEY = 3;

  /* 快捷键数据下标 */
  public final static byte SHORTCUTKEYS_ID = 0;

  /**
   * Slots 0 to 4 of a shortcut key record are ID, CD, MAXCD, CDTYPE and TYPE. NUM is 5, one past
   * the last slot.
   */
  public final static byte SHORTCUTKEYS_CD = 1;

  public final static byte SHORTCUTKEYS_MAXCD = 2;

  public final static byte SHORTCUTKEYS_CDTYPE = 3;

  public final static byte SHORTCUTKEYS_TYPE = 4;

  public final static byte SHORTCUTKEYS_NUM = 5;

  /**
   * These two reuse the values 0 and 1 of SHORTCUTKEYS_ID and SHORTCUTKEYS_CD, so the two sets
   * must not be mixed in one switch.
   */
  public final static byte SHORTCUTKEYS_1 = 0;

  public final static byte SHORTCUTKEYS_2 = 1;

  public final static byte TASK_SEE_INFO = 1;

  public final static byte TASK_SEE_AWARDS = 2;

  public final static byte TASK_DEL = 3;

  public final static byte TASK_SEND = 4;

  public final static byte SUBFUNCTION_UI_TASK_PUSH_COMM = 2;

  public final static byte SUBFUNCTION_UI_TASK_PUSH_COMM_CONFIRM = 3;

  public final static byte SUBFUNCTION_UI_TASK_PUSH_COMM_SPECIAL = 4;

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
   * Values 0 to 7 match the MIDP Sprite transform constants in name and number, for example
   * TRANS_ROT90 = 5 and TRANS_MIRROR_ROT90 = 7. Renumbering one makes it stop agreeing with
   * Sprite.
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
  
  public final static short SEND_SHOPPING_SERIAL = 0x3B06;
  
  public final static short SEND_SHOPPING_FOROTHER_SERIAL = 0x3B07;
  
  public final static short SEND_SHITU_DESIRE = 0x2C21;
  
  public final static short SEND_SHITU_YENO = 0x2C22;
  
  public final static short SEND_SHOPPING_RECHARGE = 0x3B10;
  
  public final static short SEND_SHOPPING_RECHARGE_INFO = 0x3B16;
  
  public final static short SEND_SHOPPING_USE_RECODE = 0x3B13;

  /*小地图位置*/
	public final static short SEND_SMALL_MAP = 0x2A0A;
	
	public final static short SEND_SMALL_MAP_INFO = 0x2A20;

  /*时间戳*/
  public final static short SEND_TIME_ASK = 0x1D99;

  /**
   * A final array fixes only the reference, which is assigned once during class initialisation.
   * Its elements can still be overwritten by any caller, and every reader sees the change.
   */
  public final static String[] STRING_GM_TITLE;

  public static final String[] STRINT_CHAT_CHANNE;
	
  /**
   * 0xffff is an int literal (65535) outside the short range, so the cast is required and stores
   * it as -1; any other code at 0x8000 or above would need the same cast.
   */
  public final static short SHT_MAIL_RECV_GOOD_NULL = (short) 0xffff;

  public final static String[] STRING_PROP_NAME;

  
  public final static String[] STRING_PROP_ARMOR;

  public final static String[] STRING_WEAPON;

  public final static String[] STRING_WEAPON_PART;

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

  public final static String[] STRING_SPRITE_ROLE_RES;

  public final static String STRING_SPRITE_SKILL;

  public final static String STRING_SPRITE_STATE;

  public final static String STRING_SPRITE_TASK;

  public final static String STRING_SPRITE_WEAPON;

  public final static String STRING_SPRITE_WEAPON_ATTACK;

  public final static String STRING_SPRITE_WEAPON_ROUND;
  
  /**
   * This is the C-style form of byte[]; the type is the same.
   */
  public static byte ServerState[];
  
  public static String[] ServerStateFont;
  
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
  
  public static short shtGameDataReceived;
  
  /**
   * This font is set once during class initialisation and shared by every user of Macro.
   */
  public final static Font font;
  
  /**
   * These timing fields start at 0 and stay 0 until something assigns them.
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
}
