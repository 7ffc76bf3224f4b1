/*
 * Holds the client's shared game state: static settings and counters, plus per-instance tables,
 * vectors, sprites and images that other code reads and writes directly. The constructor fills
 * CHIAN_MOBILE_LOGIN_RUL with two strings cut from the private short table. The offset, length and
 * key for each cut come from XORing constants with hashed seeds. It then stores itself as the
 * instance that getInstance returns. getInstance gives null until a Param has been constructed.
 * Each static helper returns its real result only when its own guard check passes, and null or
 * zero otherwise.
 */
package base;

import common.PackageBox;
import common.PopupDialog;
import common.TabStyle;

import face.Peffect;
import face.GuardedFieldReader;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import means.QSprite;

import model.Box;
import model.ONpc;
import model.ORPlayer;
import model.ORole;
import model.Task;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;
import storage.StringDecoder;

public class Param {

    public static int is_test_color = 0xFFC56B;
	/**
     * 要把部件向角色基本部件对齐的ID链表
     */
    public static int[][][] intRoleFoundationtParts = null;
    /**
     * 角色的部件默认的颜色s
     */
    public static int[][][][] intRoleDefaultParts = null;
    /**
     * 玩家信息面板索引图标索引
     */
    public static final byte bytIndexBarTab = 0;
    /**
     * npc包裹
     */
    public static final byte bytIndexNpcPackage = 1;
    /**
     * 包裹页签
     */
    public static final byte bytIndexPackTab = 2;
    /**
     * 我方包裹信息
     */
    public static final byte bytIndexOursPackage = 3;

    public static final byte MainID = 0;
    public static final byte MainName = 1;
    public static final byte MainLevel = 2;
    public static final byte MainhasChild = 3;
    public static final byte Main_COUNT = 3;

    /**
     * Static and not final, so a change made in one place is seen by every user. The local player
     * starts at 50/20 and other roles at 50/30.
     */
    public static short GAME_UI_ME_DRAWBUFFX = 50;
    public static short GAME_UI_ME_DRAWBUFFY = 20;
    public static short GAME_UI_ROLE_DRAWBUFFX = 50;
    public static short GAME_UI_ROLE_DRAWBUFFY = 30;

    public static short Msg_Hok_Command_Id = -1;
    public static boolean bln_socket_recont = false;
    public static boolean bln_http_recont = false;
    /**
     * Each of these static strings is filled once, when the class initializes, by its own getText
     * call.
     */
    public static String str_http_url = GuardedAccessors2.getText();
    public static String str_http_context = GuardedAccessors2.getText();
    public static String str_socket_url = GuardedAccessors2.getText();

    /**
     * The four countdown times start at -1 rather than 0. Code comparing them must treat -1 as a
     * value that has not yet been set by any start call.
     */
    public static long lngDeadCountDownStartTime = -1L;
    public static long lngCountDownStartTime = -1L;
    public static long lngCountDownLeftTime = -1L;
    public static long lngCountDownMaxTime = -1L;
    public static String strCountDownTxt = GuardedAccessors2.getText();
    /**
     * No initializer, so it starts at 0 like every unassigned numeric field.
     */
    public static short shtSprStallInstanceNum;
    
    /**
     * 游戏对话NPC链表
     */
    public Vector vEquipDialog = null;
	/**
     * 游戏场景人物信息链表
     */
    public Hashtable htRolePlayer = null;
    /**
     * 场景怪物信息链表
     */
    public Hashtable htRoleMonster = null;
    /**
     * 场景NPC信息链表
     */
    public Hashtable htRoleNPC = null;
    /**
     * 场景召唤宠物链表
     */
    public Hashtable htAnimal = null;
    /**
     * 场景宠物链表
     */
    public Hashtable htRolePet = null;
    /**
     * Instance counter starting at 0. Nothing here keeps it in step with the size of htAnimal.
     */
    public int animalNum = 0;
    /**
     * 已经接的记录[0]识别id[1]NPC
     */
    public Vector vTaskList = null;
    /**
     * 个人包裹物品链表
     */
    public Hashtable hPackage = null;
    /**
     * 运货物品包裹
     */
    public Hashtable hNpcOursPackTable = null;
    /**
     * NPC物品
     */
    public Hashtable hNpcBarPackTable = null;
    /**
     * 装备名链表
     */
    public Hashtable hPackageEquip = null;
    /**
     * 已经交任务库表.
     */
    public Vector vCommonList = null;
    /**
     * 可以接任务库表.
     */
    public Hashtable htTask = null;
    /**
     * 任务对象类型选择
     */
    public boolean blnTaskType = false;
    /**
     * boss等级颜色.
     */
    public int[] IntRgbColor;
    public int[] IntChatRgbColor;
    public int[] intsBuffColor;
    public int[] intsChatColor;
    public int[] intsDealRgbColor;
    public int[] intsKeyRectB;
    public int[] intsKeyRectS;
    public int[] intsNumberBackColor;
    public int[] intsSkillColor;
    public int[] intsSkillMaskColor;
    /**
     * 怪物，NPC，PLAYER头顶的名字图像
     */
    public Hashtable hImgObject = null;
    public Image defaultImg = null;
    /**
     * Held apart from defaultImg, which starts null. The id alone does not mean the image is
     * loaded.
     */
    public int defaultImgId = 318;
    
    /**
     * 头顶报警的标志.
     */
    public static Image image_Gifts = null;
    /**
     * Static countdown pair: the time starts at 0 and the icon counter at -1.
     */
    public static long Gifts_Time_Cout_Down = 0L;
    public static int Gifts_Icon_Cout_Down = -1;
    
    /**
     * 临摹用的角色，用于处理各部件的颜色.
     */
    public ORPlayer playerColne = null;

	/**
	 * These package boxes start null and stay so until other code assigns them. Readers must check
	 * for null before use.
	 */
	public PackageBox awardMustPackage = null;
	public PackageBox awardSelectPackage = null;
	public PackageBox npcShopBarPackage = null;
	public PackageBox personalPackage = null;
	public int npcBarSelectIndex = 0;
	public Hashtable hOtherPackageEquip = null;
	
	public String[] npcShopBarTabArray = null;
	public String[] npcShopOursTabArray = null;   //新的交易界面的页签
	/**
	 * Unlike the neighbouring tab arrays, this style object is created with the instance, so it is
	 * non-null right after construction.
	 */
	public TabStyle npcShopBarTabStyle = new TabStyle();
	public byte IndexNpcShopBarTabStyle = 0;
	
	public byte[] npcShopOursNumPack = null; 

/*--------------------------  游戏设置数据  --------------------------*/
/* shtSettingData[0]: 0,1[1]:2,3, 6,7, 12,13[2]: 14,15, 16,17, 18,19, 20,21 */
    public short[][][] shtSettingData = null;
/**
 * 数据0-蓝色选中头像,1-红色选中头像.
 */
    public QSprite blueSelect = null;
    public QSprite redSelect = null;

    public QSprite sprShadow = null;  //下马的坐标修正
/*--------------------------  人物个人数据  --------------------------*/
    public int intConsortiaId;  //氏族ID 
    public byte bytConsortiaType;
    public int intTeamId;  //类别 ,日后修改
    public String strShiTuName; //用户名
    public int intShiTuID;

    public QSprite sprRolePortrait = null;  //头像
    public int intNpcNum = 0;   //显示人物NPC数量 , MiniMap中使用.
    
    public short CAMERAX;
    public short CAMERAY;
    public short SMALL_MAP_CAMERAX;
    public short SMALL_MAP_CAMERAY;
    public int userID;
    public int playID;  //人物ID
    public int intGuildRoleId;
	public byte bytDealGoods;   //按的是第几个键
    public byte bytDealType;
    public boolean blnColorInfo;
    public boolean lockDeal;
    public int roleID;
    
    public static String MOBILE_USER_RUL = null;
    public String[] CHIAN_MOBILE_LOGIN_RUL;
	public String MALL_FOR_NAME = GuardedAccessors2.getText();
	public static byte MALL_BOX_NUM[] = null;
	public static final byte MALL_INDEX_COUNT = 6;
	public static final byte MALL_INDEX_ID = 0;
	public static final byte MALL_INDEX_WEIMA = 1;
	public static final byte MALL_INDEX_TYPE = 2;
	public static final byte MALL_INDEX_NAME = 3;
	public static final byte MALL_INDEX_PRICE = 4;
	public static final byte MALL_INDEX_TIP = 5;
	public static final byte MALL_INDEX_SEE_RECHARGE_RECORD = 1;
	public static final byte MALL_INDEX_SEE_COST_RECORD = 2;
	public static String[] MALL_TAB_LIST = null;
	public static Vector MALL_EXTEND_LIST = null;
	public static boolean MALL_ISSHOW_KEYBOARD = false;
	public static boolean ASKING_ONCE = false;
	//见面礼物，记录初次进入游戏  
	public static boolean BLN_CLIENT_FIRST_START = false;
	public static  String CLIENT_FIRST_START_NUM = GuardedAccessors2.getText();
	
	public static short  MALL_VERSION= 0;
 
	
    public Hashtable htDecorative = null; 
    public String MALL_CARD_NUMBER = GuardedAccessors2.getText();
	public String MALL_PASSWORD_NUMBER = GuardedAccessors2.getText();
	public String MALL_STR_RECORD = null;
	public String[] MALL_SHANGCHENG_SERIAL;
	public Vector MALL_SHOW_LIST;
	public Vector MALL_CHANNEL_VLIST;
	public Vector MALL_CHANNEL_SUB_VLIST;
	public int intMallNum = 1;
	public int mallCardSelect;
	/**
	 * Two-element static arrays, shared by every Param rather than kept per instance.
	 */
	public static byte bytChatSubTeamNumCount[]= new byte[2];
	public static byte bytChatSubMasterNumCount[]= new  byte[2];
	public static String chinaMobileUserID= GuardedAccessors2.getText();
	
	public static final byte FEE_TYPE_NORMAL = 0 ;
	public static final byte FEE_TYPE_SMS = 1 ;
	public static final byte FEE_TYPE_PROXY = 2 ;
	

	/**
	 * Static, so the serial survives across Param instances until code resets it.
	 */
	public static int Fee_Serial_Id = - 1;  //得手动置为-1.
	public static boolean Fee_Dialog_Accept = false;
	public static boolean Fee_Type_Received = false;
	public static byte Task_Fee_Type = -1;  //放在牛皮藓小人身上
	public static byte Task_Fee_Msg_Max_Times = 0;	//点几次NPC之后开始发送短信
	public static String Task_Fee_Phone_Num = GuardedAccessors2.getText();
	public static String Task_Fee_Msg_TXT_1 = GuardedAccessors2.getText();
	public static String Task_Fee_Msg_TXT_2 = GuardedAccessors2.getText();
	public static String Fee_Trans_Id = GuardedAccessors2.getText();
	public static byte Fee_SMS_Count = 0;	//当前已经发送的次数
	public static String Fee_Proxy_pCode = GuardedAccessors2.getText();
	public static byte Fee_Proxy_ID = -1;
 
    
    /**
     * 包裹物品信息.
     */
    public Hashtable hPetPackageEquip = null;
    public Hashtable hMallPackage = null; //商城的包裹数
    public Hashtable hShopPackage = null; //商店的包裹数
    public Hashtable hPetPackEquip = null;

    public byte packageBoxMaxNum;
    public Vector vInfoContent = null;
    /**
     * The skill vectors are created with the instance, unlike most collections here. Code may add
     * to them without a null check.
     */
    public Vector vSkillOccupationBefore = new Vector(); // active skills, first skill page
    public String strTempTitlestr = null;

    public byte bytPropBagType;
    public byte bytSelectIndex = 1;
    public byte bytSelectType;
    public int intPkId;
    public int intSelectId;
    
    public byte[] bytsShopBagType = null;
    public byte[] bytsMyTeam = null;
    public QSprite sprface = null;

    
    /**
     * Six static slots shared by all instances; they start at 0.
     */
    public static int[] changeRoleValue = new int[6];
    private String[] infoContent;
    public static int[][] petValue = null;
    
    public boolean blnIsGameClose = false; 
    public boolean blnIsOpenShop;   //  设置游戏时的开关.
    public boolean blnIsBaiShi = false;

	public String describeText;
	public String dialog;
	public String strFullCue;
	public String strFullTitle;

/*--------------------------  聊天/框框/小图标  --------------------------*/
    //显示部分
	public Vector vMenuMemory = null;
    //选项的.
    public Vector vSkillList = new Vector(); // active skills, whose cool-downs count down
	public Hashtable Occupation_List = null;
	public Hashtable MainOccupation_List = null;
	public Vector Member_List = null;
	public Vector Main_List = null;
	public Vector Second_List = null;
	public Vector Submenu_List = null;
	public Vector vOptionPlace = null;
	public String[] Main_Name = null;
	public String[] Tip_Content = null;
	public String[] Tab_Name = null;
	public String accound;
	public String password;
	public Vector Notice = null;
	public static String strNotice;
	public Hashtable GoodsChat = null;
	public String Forma_ccount;
	public String Forma_password;
    public int Recv_Task = 0;
    public int Recv_Total_Task = 0;
    public boolean Notic_state;
    public boolean RightDate;
    public boolean EnterGame = false ;
    public int PARTNER_COPYID;
    public short PARTNER_WEDDINGID;
    /**
     * Created once when the class loads and shared by every Param instance.
     */
    public static PopupDialog popupDialogInstance=new PopupDialog();
    public boolean GoodsSee = false ;
    public byte Tip_time = 0;	// 默认不出，快捷键1-3分别代表 每 3， 5， 10分钟
    public short Tip_Num = 0;
    public byte PARTNER_buy_type = 0;   // 购买： 0 不购买 1--玉石 2--钻石
    public byte PARTNER_relation = 0;   // 留学关系
    public ONpc oSelectNpc = null;  //选中的NPC对象
    public boolean blnNpcOptionWork;
    public int intNpcOptionCounter;
    public Box bSelectBox;
    public Task bSelectTask;
    
    //清了GC
    public byte bitHoleTime = 0;
    public byte InlayTime = 0;
    public byte RemoveTime = 0;
    
    public byte HoleIndex = 0;
    public int InlayIndex = 0;
    public byte EquipIndex = -1;
    public Hashtable HSInlay;
    
    public int[] EachHolePrice = null;
    public int[] EachInlayPrice = null;
    public int[] EachRemovePirce = null;
    public boolean IfLoad = false;
    
    public int intGMSessionID;
    public int intGMQuestionID;
    public int intDealID;
    public String strDealName;
    public int intGMQuizTimer;
    public Hashtable vDealMyProp;
    public Hashtable vDealDuiProp;
    
    public String strInputName;
    public byte bytNpcInputMax;
    public byte bytNpcInputMin;
    
    public byte[] bytArrayNpcInputMax;
    public byte[] bytArrayNpcInputMin;
    public String[] strArrayNpcInputName;
    public String strNpcInputTitle;
    public byte bytNpcPropType;
    public byte bytNpcDataType;
    
    public boolean blnIsOk = false;
    public byte answer;
    public int askID;
    public String askdialog;
    
    public boolean DifferencePro = false;
    public int intDealMyGold;
    public int intDealGold;
    public boolean RunOnce;
    
    /*--------------------------  宠物信息  --------------------------*/
    public int DecorativeNum = 0;
    public Peffect peffect;
    public short petStage;
    
	/*--------------------------  界面需要  --------------------------*/
    public byte[][] bytWeaponXY;
    public Image[] imgShade;
    public Image imgDead = null;
    public Image imgConceal;
    public Image imgTaskFrame = null;
    public Image imgEmallSystem = null;
    public Image imgShield = null;
    public Image imginvincibility = null;
    public Image[] imgShortcutKeys;
    public int[][] intShortcutKeys;
    public short[] shtShortcutKeysId;
    public String[] strShortcutKeys;
    /** Key settings (MenuUI state MENU_SETTING_MOVE): the key of each function of Pram.SystemKeyID, 0-9, 10 '*', 11 '#', -1 none. */
    public byte[] bytsSystemKey;
    public QSprite sprDeadInstance = null;
    public QSprite sprStallInstance = null;
    //数字图
	public Image[] imgHeadIndex;
	public Image[] imgClothingIndex = null;
	public Image[] imgPetIndex = null;
	public Image[] imgWeaponIndex = null;
	public Image[] imgIntensify = null;
	public Image imgPetHead = null;
	public Image imgWeaponEff = null;
	public static final byte intShortcutKeysPratCount = 6;  //分页
	/**
	 * Read from the first element of the byte table each time a Param is built.
	 */
	public byte IMGCLOTHINGMAX = GuardedAccessors2.getByteTable()[0];
	 
    public QSprite sprRedNum = null;
    public QSprite sprYellowNum = null;
    public QSprite sprBlueBNum = null;
    public QSprite sprGreenNum = null;
    public Image imgHMPNum = null;
    public Image imgMoneyNum = null;
	public Image imgPlusNum = null;
	public Image imgMinusNum = null;
	public Image imgWhiteNum = null;
    
    public short shtMapMaxWidth;
    public short shtMapMaxHeight;
    
    public boolean blnCrystal;
    public Image imgTaskSign = null;
    public Image imgTaskThru = null;
    public short[][] shtsClothingId;
    public short[][] shtsHeadId;
    public short[][] shtsWeaponId;
    public Hashtable shtsNewMonsterId;
    public Hashtable shtsNewNPCId;
    public Hashtable shtsNewTaskId;
    public short[][][] shtIntensifyXY;    //[0]-光的坐标[1]-玩家镶嵌坐标[2]-武器镶嵌坐标[3]-头盔镶嵌坐标[4]-锁的坐标
    public short[][] shtShieldXY;
    public short[][] shtinvincibilityXY;
    public byte bytShopType;
    public byte bytPopRectStep;
    public byte bytDeadImgNum;
    public byte bytShieldNum;
    public byte bytinvincibilityNum;
    public byte bytHandleMove;
    public String strSeeInfo;
    public Vector vSkillPassivityList = new Vector(); // ids (Integer) of the passive skills
    public Vector vSkillBook = new Vector(); // skill books in the bag, third skill page
    public Vector vSkillOccupationLater = new Vector(); // passive skills, second skill page
    public String[][] shtsPetId;
    public Hashtable htPetSkillList = null;
    public byte bytPetSaleType;

    public short shtAllPage;
    public short shtNoncePage;
    public short shtOneMenuMove;
    public short shtOneMenuRoll;
    /** Item parameter sent last by NetSend.sendNpcPaiBuy (NPC option type 16). */
    public short shtItemFlag;
    /** Popup dialogs of the mobile-login screen; NetSend.sendMobileLogin shows only the last. */
    public PopupDialog[] popupDialogs;
    /** Trade records, each a short[6] {id1, n1, 0, value, id2, n2} (NetParse.readOtherData). */
    public Vector vDealRecord = new Vector();
    /** Buff short[] lists of the roles read by readMonsterData / readNpcData. */
    public Vector vRoleBuff = new Vector();

    public Vector htAreaMapNpcIDList;
    public Vector htAreaMapNpcList;
    public Hashtable htBox;
    public Hashtable htNpcConvoy;
    
    public Vector vTeam = null;
    public byte bytTroopInviteType;
    public String strTroopInviteName;
    public byte bytChatNoteType;
    public byte bytOldChatChannel;	// 默认显示
    /**
     * Nine fixed indices, 0 to 8, one per named chat channel. They are final instance fields
     * rather than static ones, so each Param carries its own copy of the same values.
     */
    public final byte chatNoteIndex = 0;
    public final byte chatNoteWorldIndex = 1;
    public final byte chatRaceNoteIndex = 2;
    public final byte chatAreaNoteIndex = 3;
    public final byte vChatConsortianNoteIndex = 4;
    public final byte vChatTeamNoteIndex = 5;
    public final byte vChatSingleNoteIndex = 6;
    public final byte vSystemNoteIndex = 7;
    public final byte vChatFightNoteIndex = 8;
    public Vector vChatNote;
    public Vector vChatWordNote;
    public Vector vSystemNote;
    public Vector vChatConsortianNote;
    public Vector vChatTeamNote;
    public Vector vChatSingleNote;
    public Vector vChatFightNote;
    public Vector vChatRaceNote;
    public Vector vChatMapNote;
    public byte bytPortraitL_X;
    public byte bytPortraitL_Y;
    public byte bytPortraitR_X;
    public byte bytPortraitR_Y;
    /**
     * 添加物品优先背包.
     */
    public byte bytAddGoodIndex;

    
    public Hashtable hNpcStorage;
    public int hNpcStorageBoxMaxNum;
    /** Items of an NPC_SEL_PACKAGE_DATA list by slot; nothing creates the table, so it stays null. */
    public Hashtable hNpcSelPackage;
    
    public byte[][] bytsIntensifyId;

    public ORole oSelectRole = null;
    
    public boolean blnTeach = false;
    public int intCrystalId;
    public byte bytCrystalType;     //0-选择水晶1-出售的水晶2-表彰的水晶
    public byte bytCrystalPlace;
    /**
     * Initial bag capacities: most bags start at 16 slots, the task and pet bags at 40. They are
     * plain bytes, so other code may change them.
     */
    public byte bytAccouterBag = 16;
    public byte bytLeechdomBag =16;
    public byte bytStuffBag = 16;
    public byte bytTaskBag = 40;
    public byte bytEspecialBag = 16;
    public byte bytPetBag = 40;
    public byte bytShopBag = 16;
    public QSprite moneyQs = null;
    public QSprite sprMiss = null;
    public QSprite sprTaskShine = null;

    /**
     * Static counter shared across instances, starting at 0.
     */
    public static int sprTaskShineNum;   //显示特效的计数
    /**
     * The one stored instance. The constructor overwrites it each time, so the most recently
     * constructed Param wins.
     */
    private static Param param;	
    /**
     * The constructor reads this only through getEncodedShorts. It decodes two slices of it, each
     * picked by an offset and a length.
     */
    private static final short encodedShorts[] = {2140, 2112, 2112, 2116, 2062, 2075, 2075, 2131, 2137, 2116, 2074, 2141, 2053,
            2055, 2061, 2074, 2135, 2138, 2075, 2134, 2141, 2126, 2135, 2139, 2138, 2112, 2118, 2139, 2136, 2075, 2168,
            2139, 2131, 2141, 2138, 2171, 2138, 2136, 2141, 2138, 2129, 2163, 2133, 2137, 2129, 2059, 2119, 2129, 2138,
            2128, 2129, 2118, 2057, 2054, 2052, 2054, 2066, 2135, 2116, 2173, 2128, 2057, 2167, 2052, 2052, 2054, 2053,
            2050, 2066, 2135, 2116, 2151, 2129, 2118, 2114, 2141, 2135, 2129, 2173, 2128, 2057, 2053, 2054, 2052, 2053,
            2054, 2054, 2052, 2060, 2052, 2052, 2052, 2052, 2066, 2130, 2141, 2128, 2057, 2053, 2052, 2052, 2052, 2850,
            2878, 2878, 2874, 2928, 2917, 2917, 2861, 2855, 2874, 2916, 2851, 2939, 2937, 2931, 2916, 2857, 2852, 2917,
            2856, 2851, 2864, 2857, 2853, 2852, 2878, 2872, 2853, 2854, 2917, 2822, 2853, 2861, 2851, 2852, 2821, 2852,
            2854, 2851, 2852, 2863, 2829, 2859, 2855, 2863, 2933, 2873, 2863, 2852, 2862, 2863, 2872, 2935, 2936, 2938,
            2936, 2924, 2857, 2874, 2819, 2862, 2935, 2825, 2938, 2938, 2936, 2936, 2941, 2924, 2857, 2874, 2841, 2863,
            2872, 2876, 2851, 2857, 2863, 2819, 2862, 2935, 2939, 2936, 2938, 2939, 2936, 2936, 2938, 2941, 2930, 2938,
            2938, 2938, 2924, 2860, 2851, 2862, 2935, 2939, 2938, 2938, 2938};
    public ORPlayer partner;

    /**
     * Builds the two login strings before publishing the instance. If decoding throws, param keeps
     * its previous value.
     */
    public Param() {
        // Null when the getEncodedShorts guard fails. The null is then passed on to
        // decodeStringAlt as the table.
        short[] data = getEncodedShorts();
        // When toKey's guard fails it returns 0. The key argument on the next line then reduces to
        // the bare constant, because XOR with 0 leaves 0xd3d2 unchanged.
        int key = toKey(GuardedAccessors.keySeed());
        // Offset, length and key are each a fixed constant XORed with a hashed seed. A change to
        // any seed or constant moves the slice.
        String first = decodeStringAlt(data, 0x1aaf03 ^ toKey(GuardedFieldReader.offsetSeed()),
                0x1ac503 ^ toKey(GuardedFieldReader.lengthSeed()), 0xd3d2 ^ key);
        // Fetched again for the second string, under the same guard as the first fetch.
        short[] data1 = getEncodedShorts();
        int key1 = toKey(GuardedAccessors2.secondKeySeed());
        // Element 0 comes from decodeStringAlt and element 1 from decodeString. Either entry is
        // null when its helper's guard check fails, so readers of the array must allow null
        // entries.
        CHIAN_MOBILE_LOGIN_RUL = new String[]{first,
                decodeString(data1, 0x1aafff ^ toKey(GuardedFieldReader.secondOffsetSeed()),
                0x1abec5 ^ toKey(GuardedAccessors.secondLengthSeed()), 0x1ac267 ^ key1)};
        // Assigned last, so currentInstance never sees a Param whose login strings are not yet
        // set.
        param = this;
    }

    /**
     * Adds nothing of its own. Its result follows currentInstance's guard, so it can be null even
     * after construction.
     */
    public static Param getInstance() {
        return currentInstance();
    }

    // Decodes a slice of the encoded table; null when the guard check fails.
    public static String decodeString(Object o, int i, int i1, int i2) {
        // The guard here passes on zero or above. The argument is cast to short[], so a non-null
        // argument of another type throws ClassCastException.
        String s;
        if (GuardedAccess.guardValue() >= 0) {
            s = GuardedAccessors2.decode((short[]) o, i, i1, i2);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * The inverse of most helpers: the stored instance is returned only on a negative guard value.
     * A guard of 0 or above gives null even after construction.
     */
    public static Param currentInstance() {
        Param result;
        if (GuardedFieldReader.guardValue() < 0) {
            result = Param.param;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Passes only on a strictly positive guard. A guard value of 0 would pass decodeString's and
     * toKey's checks (>= 0) yet make this return null.
     */
    public static short[] getEncodedShorts() {
        short[] data;
        if (GuardedAccess.guardValue() > 0) {
            data = Param.encodedShorts;
        } else {
            data = null;
        }
        return data;
    }

    // Decodes a slice of the encoded table; null when the guard check fails.
    public static String decodeStringAlt(Object o, int i, int i1, int i2) {
        String s;
        if (GuardedAccessors2.guardValue() < 0) {
            s = GuardedAccessors.decode((short[]) o, i, i1, i2);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Turns any seed object into an int key through StringDecoder.hashKey. On a negative guard it
     * returns 0, so every constant XORed with the result is passed through unchanged.
     */
    public static int toKey(Object o) {
        int i;
        if (StringDecoder.guardValue() >= 0) {
            i = StringDecoder.hashKey(o);
        } else {
            i = 0;
        }
        return i;
    }
}
