package base;

/**
 * Game constants and macro definitions.
 */
public class Macro {
	/**
	 * 移动帧数
	 */
	public final static byte NPCMOVEFRAME = 4;
	/**
	 * Static final primitives and strings set to literals here are compile-time constants that
	 * javac copies into the classes using them, so changing one here requires recompiling those
	 * classes too.
	 */
	public final static byte MONSTERMOVEFRAME = 4;
	/**
	 * Only the array reference is final. Its rows and bytes can still be changed by any class. As
	 * a blank final, it must be assigned exactly once in a static initializer of this class.
	 */
	public final static byte[][] OPERATION_TYPE;
	/**
	 * States run from 0 to 4 and OPERATION_COUNT is their number (5). A new state must take the
	 * value 5 and move OPERATION_COUNT up, so arrays sized by the count still cover every state.
	 */
	public static final byte
		OPERATION_NONE = 0x0,
		OPERATION_LAND = 0x1,
		OPERATION_INGAME = 0x2,
		OPERATION_LOADING = 0x3,
		OPERATION_MENU = 0x4,
		OPERATION_COUNT = 0x5;

	/**
	 * OBJECT_BOX and OBJECT_PET are both 4, so a single switch cannot list both as case labels and
	 * a stored 4 cannot tell them apart.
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
	 * Blank final that must be assigned exactly once in a static initializer before first use.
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

	public static final byte OPERATION_OF_VIEW_LIST = 0x1;// 查看对方列表

	/**
	 * Every value from 1 to 8 is used by two names in this block and the next, for example ADD and
	 * VIEW_LIST are both 1, and TURN and LEFT_GUILD are both 5. The value alone does not identify
	 * the operation.
	 */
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

	public static short NPC_HEIGHT = 0;

	public static final byte MENU_LIST = 0;//下拉菜单

	/**
	 * 40 and 41 are also MENU_PROP_LEECHDOM_TAG and MENU_PROP_STUFF_TAG, so these codes only stay
	 * distinct when they are compared within one menu context.
	 */
	public static final byte MENU_TALK_INPUT = 40;
	public static final byte MENU_TALK_SINGLE = 41;
	public static final byte MENU_TALK_NOTE = 42;
	public static final byte MENU_TALK_INPUTFACE = 43;
	public static final byte MENU_TALK_CLARION = 44;
	public static final byte MENU_TALK_CHOOSECHANNEL = 45;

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
	 * -127 is one above Byte.MIN_VALUE (-128). Menu codes must stay within -128 to 127 because
	 * they are bytes.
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
	public static final byte MENU_RANK_LIST = -15;
	public static final byte MENU_MAPLIST = -14;//地图传送点列表 
	public static final byte MENU_SHANGCHENG_LIST = -10;// 商城列表
	public static final byte MENU_SHANGCHENG_PROP = -11;// 商城物品
	/**
	 * Same value as MENU_RANK_LIST (-15). The next line equals MENU_SHOP_OPTION (-16).
	 */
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
	public static final byte MENU_MAIL_INPUT = -102;
	public static final byte MENU_SHOP_INPUT = -101;	
	public static final byte MENU_PAI_INPUT = -100;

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
	public static final byte MENU_PROP_PET_SET = -37;
	public static final byte MENU_PROP_PET_PACKAGE = 33;
	public static final byte MENU_SOCIAL_SEARCH = -40;
	public static final byte MENU_SOCIAL_QuickSEARCH = -41;
	public static final byte MENU_SHOP_LIST = -35;
	public static final byte MENU_SHOP_PROP = -70;
	public static final byte MENU_SHOP_OTHER_LIST = -72;
	/**
	 * -16 to -19 repeat the values of SHANGCHENG_RECHARGE, KAMI_VALUE_LIST, RECHARGE_MESSAGE and
	 * KAMI_FORM above.
	 */
	public static final byte MENU_SHOP_OPTION = -16;
	public static final byte MENU_SHOP_OTHER_SERVE = -17;
	public static final byte MENU_SHOP_POINTS_RECHARGE = -18;
	public static final byte MENU_SHOP_RECHARGE_CHANNEL = -19;
	
	public static final byte MENU_HELP_OPTION = -80;
	public static final byte MENU_ROLELIST_EMAIL = -36;
	/**
	 * -37 is also MENU_PROP_PET_SET.
	 */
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

	public final static byte NPC_TYPE_KEY = 2;
	public final static byte NPC_TYPE_MOVEKEY = 30;
	public final static byte NPC_TYPE_YN = 1;
	public final static byte NPC_TYPE_NAME = 3;
	public final static byte NPC_TYPE_NUMBER = 4;
	public final static byte NPC_TYPE_NPC_INPUT = 5;
	public final static byte NPC_TYPE_SELECT = 11;
	public final static byte NPC_TYPE_ARM = 18;
	/**
	 * The question codes 1 to 4 share values with NPC_TYPE_YN, KEY, NAME and NUMBER.
	 */
	public static final byte NPC_TYPE_QUESTION_LIST = 1;//任务选择列表框
	public static final byte NPC_TYPE_QUESTION_ENTER = 2;
	public static final byte NPC_TYPE_QUESTION_EXIT = 3;
	public static final byte NPC_TYPE_QUESTION_CLOSE = 4;
	public static final byte NPC_TYPE_QUESTION_SELECT = 14;
	public static final byte NPC_TYPE_TASK = 15;//任务

	//物品属性
	public final static byte PROP_WEAPON_TYPE = 0x1;
	/**
	 * Item category codes (equip 1, medicine 2, material 3, task 4, special 5, tradable 6) are
	 * mixed in with attribute codes that reuse the same values, such as PROP_ARMOR_TYPE = 2.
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
	/**
	 * Attribute codes form one gap-free run from 0x07 (stamina) to 0x28 (attack block), which
	 * allows a table indexed by code minus 7.
	 */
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
	public final static byte PROP_UMBRA_FSTS = 0x15;//暗影成长属性
	public final static byte PROP_FIRE_FSTS = 0x16;//火焰成长属性
	public final static byte PROP_WATER_FSTS = 0x17;//水属性
	public final static byte PROP_SOIL_FSTS = 0x18;//土属性

	public final static byte PROP_MAX_DURABILITY = 0x26;//坚久
	public final static byte PROP_RTRV_PRICE = 0x25;//修复价格
	public final static byte PROP_ATTACK_IMMO = 0x28;//攻击阻挡
	public final static byte PROP_ATTACK_DISTANCE = 0x27;//攻击距离
	//魔法属性
	public final static byte PROP_MIN_SANCTITY_HARM = 0x1B;
	public final static byte PROP_MIN_UMBRA_HARM = 0x1C;//最小暗影伤害
	public final static byte PROP_MIN_FIRE_HARM = 0x1D;//最小火焰伤害
	/**
	 * Each maximum magic damage code is its minimum plus 5, for example sanctity 0x1B goes to 0x20
	 * and fire 0x1D goes to 0x22.
	 */
	public final static byte PROP_MAX_SANCTITY_HARM = 0x20;//最大神圣伤害
	public final static byte PROP_MAX_UMBRA_HARM = 0x21;//最大暗影伤害
	public final static byte PROP_MAX_FIRE_HARM = 0x22;//最大火焰伤害

	/**
	 * The same +5 offset holds here: water 0x1E goes to 0x23 and soil 0x1F goes to 0x24.
	 */
	public final static byte PROP_MIN_WATER_HARM = 0x1E;//最小水属性
	public final static byte PROP_MIN_SOIL_HARM = 0x1F;//最小土属性
	public final static byte PROP_MAX_WATER_HARM = 0x23;//最大水属性
	public final static byte PROP_MAX_SOIL_HARM = 0x24;//最大土属性

	//物理伤害	
	public final static byte PROP_MIN_PHY_ATTK = 0x19;//最小物理攻击	
	/**
	 * Physical attack 0x19 and 0x1A sit between elemental growth (up to 0x18) and minimum magic
	 * damage (from 0x1B).
	 */
	public final static byte PROP_MAX_PHY_ATTK = 0x1A;//最大物理攻击	

	public final static byte PROP_SUIT_NAME = 0x51;
	public final static byte PROP_SUIT_INFO = 0x52;
	/**
	 * Suit codes 0x50 to 0x52 lie well above the attribute run that ends at 0x28.
	 */
	public final static byte PROP_NOT_SUIT_TAG = 0x50;
	//精灵	
	public final static byte PET_PROP_VALUE = -1;
	public final static byte RB = 0x28;

	public final static byte PET_EQIP_PACK = 2;//p_equip
	public final static byte PET_PROP_MAIN = 0;
	public final static byte PET_RENAME = -66;

	public static short PET_EQUIP_LOCATION = 0;

	public static short PET_EQUIP_NUM = 0;
	/**
	 * Null until assigned. The int fields below start at 0.
	 */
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
	 * Storage opening takes 1, between buy (2) and sell (3).
	 */
	public static final byte NPC_STORAGE_OPEN = 1;
	//出售商品
	public static final byte NPC_BUSINESS_SELL = 3;
	//钱庄的操作分类,为了统一界面引入,
	public static final byte NPC_STORAGE_SINGLE_INPUT = 20;
	/**
	 * Storage input modes run from 20 to 25 in a row, and extraction is 10.
	 */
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
	 * 700000 is larger than Short.MAX_VALUE (32767), so these option codes are ints.
	 */
	public final static int OPTION_NPC_STORAGE = 700000;//npc仓库
	
	public final static byte NUM_NPC_SEND_MAIL_EQUIP = 0;
	public final static byte NUM_NPC_SEND_MAIL_MONEY = 3;
	public final static byte NUM_NPC_SEND_MAIL_TEXT = 5;
	
	public static final int OPTION_NPC_BUY_SELL = 200000;

	public final static int OPTION_NPC_RECV_GOOD = 800000;

	/**
	 * The receive and send codes are consecutive (800000 and 800001).
	 */
	public final static int OPTION_NPC_SEND_GOOD = 800001;

	public static String PARTNER_LOGO_NAME;
	//对应消息
	public static final short RECV_CONSORTIA_DISBAND = 2563;
	public static final short RECV_CONSORTIA_LIST = 2564;
	public static final short RECV_CONSORTIA_INVITE = 2565;
	public static final short RECV_CONSORTIA_RENOVATE = 2566;
	public static final short RECV_CONSORTIA_REFURBISH = 2567;
	public static final short RECV_CONSORTIA_PROPERTY = 2568;
	public static final short RECV_CONSORTIA_PROPERTY_LEVEL = 2569;	
	/**
	 * In hex the guild messages are 0x0A02 to 0x0A09, and this one is the lowest even though it is
	 * listed last.
	 */
	public static final short RECV_CONSORTIA_CHANGE = 2562;
	
	public static final short RECV_ADDSKILL = 3587;
	public static final short RECV_ATTRIBUTE = 1025;
	
	public static final short RECV_CLOSE = 5121;
	public static final short RECV_COORDINATE = 7461;
	public static final short RECV_CHANGEMAP = 10754;
	public static final short RECV_CREAT_TEAM = 3075;
	public static final short RECV_BACKGAME = 6660;
	public static final short RECV_CHAT = 7681;
	public static final short RECV_CLIENT_STEP = 781;
	public static final short RECV_CENTER_URL = 780;
	public static final short RECV_CHANGEROLEIMG = 7440;
	public static final short RECV_BOX_LIST = 7448;
	public static final short RECV_ASSIGNGOODS = 7446;
	public static final short RECV_BAG_NUMBER = 7449;
	public static final short RECV_CREAT_BOX = 7435;
	/**
	 * 23828 still fits a short. Message IDs above 32767 cannot be stored in these fields.
	 */
	public final static short RECV_COM_INFO = 23828;
	public static final short RECV_BAG_EXTEND = 7476;
	public static final short		RECV_ATTACK					= 7190;
	/**
	 * 地图展示 在已有地图基础上
	 */
	public static final short RECV_AREA_MAP_2=10775;
	public final static short RECV_BOOK_INLAY_SUCCESS_RESULT = 1049;

	public static final short RECV_CREAT_TASKOBJECT=11543;
	public static final short RECV_COPY_MODEL=10499;
	
	public static final short RECV_AREA_MAP_DESC = 10776;
	
	public static final short RECV_AREA_MAP_NPC_LIST = 10777;
	
	public static final short RECV_AREA_MAP_WORLD_MAP = 10784;

	public final static byte MIN_ALL_MAGIC_HARM = 42;

	/**
	 * NPC技能开启状态
	 */
	public static final byte 	NPC_SKILL_CZ_DATA			= -12;
	
	/**
	 * Blank final that must be assigned exactly once in a static initializer.
	 */
	public static final String PHONE_INFO;

    /**
     * Blank final that must be assigned exactly once in a static initializer.
     */
    public final static String NEWLINE;

	/**
	 * Only the array reference is final. Its elements remain writable.
	 */
	public final static String[] MONSTER_TYPE;
	
}
