package base;

/**
 * Holds the protocol codes and shared client settings as static fields. The final primitive fields
 * are compile-time constants, so Java copies their values into every class that reads them. After
 * changing one, recompile the classes that use it. Codes are signed 16-bit, so 32767 is the
 * largest literal that fits without a cast. Some codes are written in hex and some in decimal, so
 * compare them by value: 0x0403 and 1027 are the same number.
 */
public class Macro {
	
	/**
	 * 0x0268 is 616, just above SEND_RESETPASSWORD at 614.
	 */
	public static final short SEND_AUTOLAND = 0x0268;	//自动登录
	
	
	/**
	 * 0x029A is 666, one above SEND_BINDINGPHONE at 665. The login-range client codes run from
	 * 0x0294 to 0x029C in mixed notation.
	 */
	public static final short SEND_RETRIEVEPASSWORD = 0x029A;//忘记密码
	 	
	/** 间隔500毫秒 */
	public static final short SENDSKILLTIME = 500;

	/**
	 * 0x2902 is 10498, one above SEND_FB_CD at 10497.
	 */
	public static final short SEND_CPOU_MODEL = 0x2902;	//测评用
	
	/**
	 * Resource kind codes. Each value must stay distinct from the other two.
	 */
	public static final byte RES_ANU = 2;
	public static final byte RES_PNG = 1;
	public static final byte RES_MAP = 3;	
	
	//***************************************
	//资源状态
	public static final byte RES_STATUS_LOCAL = 0;
	public static final byte RES_STATUS_RMS = 1;
	public static final byte RES_STATUS_SERVER = 2;
	/**
	 * -1 marks no status and lies outside the 0 to 2 used by the other states.
	 */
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
	 * Not final and starts at 0, so it holds a value set at runtime. Readers get whatever was last
	 * assigned, and it cannot serve as a case label.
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
	public static final short SEND_HEART = (short) 5120; // eg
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
	 * Shares 0x1D02 with RECV_FRAME_EQUIP, so only the direction of the message tells them apart.
	 * The same holds for the three pairs below and for SEND_FRAME_SEAL.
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
	public static final short RECV_LOADING_TIP = 0x0310; // eg
	/** 显示/清除装备状态 */
	public static final short RECV_UPDATE_EQUIPSTAMINA = 0x1D07; // db
	public static final short RECV_TASK_INFO = 0x0F10; // db
	/**
	 * 0x0F08 is 3848, equal to SEND_CANCEL_ACCEPT_FEE_MESSAGE_DOUBLE_CHECK. Likewise
	 * RECV_TASKLIST, 0x0F07, equals SEND_CANCEL_ACCEPT_FEE_MESSAGE at 3847.
	 */
	public static final short RECV_UPDATE_TASK = 0x0F08; // db
	public static final short RECV_NPCTASKICON = 0x0F09;//任务NPC头上的任务标识
	public static final short RECV_TASK_ADD = 0x0F11;//添加或完成任务
	public static final short RECV_TASKLIST = 0x0F07; // db
	/**
	 * 23825 is 0x5D11. RECV_DEAL_PACKAGE, 0x5D05 or 23813, sits in this same decimal-written
	 * range.
	 */
	public static final short RECV_EMAILPOSTICON = 23825; // eg

	
	
	
	
	

	/**
	 * Decimal 1056 to 1058 are 0x0420 to 0x0422, and RECV_GIFTS follows at 1059.
	 */
	public static final short RECV_LEECHDOM_KEY_NUM				= 1058;
	public static final short RECV_GET_BOOK_IN_BAG				= 1057;
	public static final short RECV_REQUEST_BOOK_INLAY_POSITION	= 1056;
	/**
	 * The RELATION_OF_ codes 1 to 6 form one set. RELATION_TEACHER, RELATION_PRENTICE and the
	 * RELATION_TYPE_ codes reuse 0 to 2 with other meanings, so compare a value only against the
	 * group it came from.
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
	public static final byte ROLE_BOX = -2;//背包
	/**
	 * Same value 3 as REMOVE, so a byte of 3 alone does not say which one is meant.
	 */
	public static final byte ROLEMOVEFRAME = 3;
	/* 操作类型 */
	public static final byte REMOVE = 3;
	
	/**勋章*/
	public static final short RECV_MEDATA = 1029;
	
	//**********************族群==战营*****************************
	public static final short SEND_CONSORTIA = 2561;
	
	public static final short SEND_LAND = 610;
	
	public static final short SEND_GAM = 24321;		//添加回复GAM
	public static final short SEND_OFF_LINE = 23847;			//离线消息阅读
	public static final short SEND_MAIL_LIST = 23814;			//拉去邮件列表
	public static final short SEND_MAIL_NEW = 23815;			//处理邮件信息
	public static final short SEND_MAIL_RENOVATE = 23816;		//刷新邮件信息
	public static final short SEND_NOTICE = 23843;				//申请系统公告列表
	public static final short SEND_NOTICE_CONTENT = 23844;		//申请公告具体信息
	/**
	 * 0x2aff is also 11007, so RECV_REQUEST_RES, RECV_REQUEST_RES_CONFIG_TABLE, this field and
	 * SEND_REQUEST_RES_CONFIG_TABLE all hold one code.
	 */
	public static final short SEND_REQUEST_RES = 11007;
	public static final short SEND_RANKING_LISE = 23833;		//请求排行榜列表
	
	/**
	 * Same value as SEND_PETSKILL_LIST.
	 */
	public static final short RECV_PET_POINTS = 14863;		//获取宠物能力点加点信息
	public static final short RECV_PET_DEAL = 14856;
	
	public static final short SEND_MARRY = 11526;		//结婚协议
	public static final short RECV_MARRY = 11572;		//结婚协议返回
	public static final short SEND_RELOADLAND2 = 630;	//重新发送登录游戏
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
	 * Both relive codes are 3601, which is 0x0E11. At most one of them can be a case label in a
	 * single switch.
	 */
	public static final short RECV_ITEMRELIVE = 3601;
	public static final short RECV_SKILLRELIVE = 3601;
	/** 世界地图 */
	public static final short RECV_WORLDBOX_LIST = 10766;
	
	//遭遇怪升级时的信息
	public static final short RECV_MONSTER_UPDATE = 11570;
	
	public static final short RECV_DEL_BOX = 7436;
	
	/** 地图图片和碰撞数据 */
	public static final short RECV_PIC_TOTAL = 10765;
	public static final short RECV_EXITTEACH = 11778;
	
	public static final short RECV_CREAT_WORLDBOX = 11539;
	/**
	 * 661 is 0x0295, between SEND_NEWROLE_DEFAULT at 0x0294 and SEND_CLIENT_STEP at 0x0296.
	 */
	public static final short SEND_CENTER_URL = 661;
	// 高优先级游戏数据
	public static final short RECV_UPDATE_PACKAGE_EQUIP = 6657; // db
	public static final short RECV_UPDATE_PACKAGE_GOODS = 6658; // db
	public static final short RECV_ROLE_SEAL = 7459; // db 高优先级游戏数据
	public static final short SEND_FRAME_SEAL = 7459; // db 高优先级游戏数据
	/** 复生 */
	public static final short RECV_RELIVE = 1040; // db
	/** 重新加载地图 */
	public static final short SEND_RELOADLAND1 = 1041; // db
	
	/**
	 * 0x1d25 is 7461, next to RECV_ROLE_CLARION at 7460 and RECV_SEE_PROP at 0x1d26, which is
	 * 7462.
	 */
	public static final short SEND_COORDINATE = 0x1d25; // eg
	public static final short RECV_RANK_DATE = 23840; // eg
	
	public static final short RECV_RPS = 756;		//推送RPS
	public static final short RECV_PET_MOVE = 11569;
	/**
	 * 3846 is also the value of RECV_UPDATE_NPCTASK.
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
	
	
	public static final short RECV_NPCLAND = 11554;
	/**
	 * 0x0F03 is 3843, just below the decimal fee codes 3844 to 3848.
	 */
	public static final short RECV_TASK_SEARCH = 0x0F03; // db
	public static final short SEND_CLIENT_STEP = 0x0296;
	/**
	 * 0x1d28 is 7464, one below RECV_PET_EQUIPLIST at 7465.
	 */
	public static final short RECV_PET_EQUIP = 0x1d28;
	/**
	 * 0x3a03 is 14851, between RECV_ROLE_PET at 14850 and RECV_PET_CHANGE at 14852.
	 */
	public static final short RECV_PET_LIST = 0x3a03;
	public static final short RECV_DEAL_PACKAGE = 0x5D05;
	/**
	 * 0x2d01 is 11521, just below RECV_NPC_MENU at 11522.
	 */
	public static final short SEND_NPC_OPTION = 0x2d01;
	public static final short SEND_COLLECTION_OPERATE = 23554;
	public static final short SEND_COLLECTION_EPURATE = 23555;
	
	/** 申请绑定手机 */
	public static final short SEND_BINDINGPHONE = 665;
	public static final short RECV_SHOPPING = 15109;
	public static final short RECV_PET_ROLE_INDEX = 14871;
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
	 * Mutable and starts at 0. The int RELOAD_ROLE_ID further down works the same way.
	 */
	public static short RELOAD_Server_ID = 0;
	public static final short RECV_FULL_RECT = 23826;
	public static final short RECV_PET_PROP_INDEX = 14870;
	public static final short RECV_PET_DELPOINTS = 14864;
	public static final short SEND_GM_APPRAISE = 15363;
	public static final short RECV_SHOP_TYPE = 11283;
	public static final short RECV_SHOP_PROP = 11282;
	public static final short SEND_GM_CHAT = 15362;
	public static final short RECV_GAM_ADD = 24323;
	public static final short RECV_MONSTER_APPREA = 11557;
	public static final short SEND_PARTNER_ASK = 23041;
	public static final short RECV_SETMONSTERBOX = 7447;
	
	/**
	 * 752 is 0x02F0, between RECV_INGAME at 0x02ef and RECV_NEWROLE at 0x02f1.
	 */
	public static final short RECV_DELROLE = 752;
	public static final short RECV_DEL_LOADING = 10771;
	public static final short RECV_DEL_TASKOBJECT = 11542;
	public static final short RECV_DEL_WORLDBOX = 11540;
	public static final short RECV_FB_CD = 10497;
	public static final short RECV_FEE_MESSAGE = 3858;
	public static final short RECV_FRAME_TASKPROP = 7429;
	public static final short RECV_GAM_LIST = 11299;
	public static final short RECV_GAM_SEE = 24322;
	public static final short RECV_GETGOODSINFO = 7682;
	public static final short RECV_GM_APPRAISE = 15363;
	public static final short RECV_GM_CHAT = 15362;
	public static final short RECV_GM_ICON_CLOSE = 15361;
	public static final short RECV_GOODS_RESULT = 7437;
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
	public static final short RECV_PET_EQUIPNOTI = 7463;
	public static final short RECV_PET_EXPERIENCE = 14860;
	public static final short RECV_PET_FEEDING = 14858;
	public static final short RECV_PET_FIGHT_WALK = 14869;
	public static final short RECV_PET_LEARN_SKILL = 14867;
	public static final short RECV_PET_REFRESHEQUIP = 14865;
	public static final short RECV_PET_RENAME = 14854;
	/**
	 * 14861 is also the value of SEND_PET_PROP.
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
	/**
	 * 3331 is 0x0D03, between RECV_DELBUFF at 0x0d02 and RECV_SETSPEED at 0x0d04.
	 */
	public static final short RECV_UPDATEBUFF = 3331;
	public static final short RECV_UPDATE_GOOGSKEY = 7445;
	public static final short RECV_UPDATE_NPCTASK = 3846;
	public static final short RECV_UPDATE_ROLEDATA = 1033;
	public static final short RECV_WEATHER = 10772;
	public static int RELOAD_ROLE_ID = 0;
	public static final short SEND_BREAK_AWAY = 10777;
	public static final short SEND_CANCEL_ACCEPT_FEE_MESSAGE = 3847;
	public static final short SEND_CANCEL_ACCEPT_FEE_MESSAGE_DOUBLE_CHECK = 3848;
	/**
	 * 1027 is 0x0403, the same value as RECV_GET_GOLD.
	 */
	public static final short SEND_CITY_RELIVE = 1027;
	public static final short SEND_DEAL_ANSWER = 23830;
	public static final short SEND_EXITTEACH = 11777;
	public static final short SEND_FB_CD = 10497;
	public static final short SEND_FRAME_TASKPROP = 7429;
	public static final short SEND_HTTP_VS_SOCKET = 15365;
	public static final short SEND_INLAY_BOOK = 1048;
	public static final short SEND_JAR_DOWN_URL = 663;
	public static final short SEND_LAND_TESTVERSION = 613;
	public static final short SEND_LOOKROLEINFO = 7682;
	public static final short SEND_MAKE_OPERATE = 24065;
	/**
	 * 10753 is 0x2a01, the same value as RECV_FIRSTMAP.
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
	public static final short SEND_REQUEST_RES_CONFIG_TABLE = 11007;
	public static final short SEND_RESETPASSWORD = 614;
	public static final short SEND_ROLE_CLARION = 7460;
}
