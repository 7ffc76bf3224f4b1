/*
 * Holds the game's shared UI settings and display text as static members of one class that has no
 * methods. The few non-final fields are mutable globals that any class can read and overwrite at
 * run time: the border flag, the touch flag, the screen size, the colours, the soft-key size and
 * the font height. Every other member is a constant. Labels are gathered into String arrays that
 * menus read by position, and groups of byte index constants name those positions. An array's
 * order and its index constants therefore have to change together. The key-function codes, their
 * labels, their key IDs and their image IDs form separate tables that are lined up by position.
 */
package common;

/**
 * Only static members are declared and there is no explicit constructor, so Java supplies a public
 * no-argument one; no member depends on an instance.
 */
public class Pram {
    
    //用于测试边界值
    public static boolean BLN_SHOW_BORDER = false;
    /**
     * Starts false and is not final, so behaviour gated on touch stays off until some caller
     * assigns true.
     */
    public static boolean BLN_SUPPORT_TOUCH = false;
    /**
     * Both dimensions start at 0 and are not final. Layout math that reads them before they are
     * assigned sees a zero-size screen; for example, centring at SCREEN_WIDTH / 2 yields 0.
     */
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;
        
    /**
     * Alignment codes are shorts. ALIGN_CENTER is 0, so a freshly zeroed short field reads as
     * centre rather than none. ALIGN_NONE uses -1 to stay outside the 0..4 range that the five
     * real alignments occupy.
     */
    public static final short ALIGN_NONE = -1;
    public static final short ALIGN_CENTER = 0;
    public static final short ALIGN_TOP = 1;
    public static final short ALIGN_BOTTOM = 2;
    public static final short ALIGN_LEFT = 3;
    public static final short ALIGN_RIGHT = 4;
        
    //字体颜色
    public static int FONT_FOREGROUND_COLOR = 0xFF00FF;
    /**
     * Colours are written as six hex digits with no alpha byte set. They are non-final ints, so
     * any reader sees a new value as soon as some caller assigns it.
     */
    public static int FONT_BACKGROUND_COLOR = 0x00FF00;           
    //软键的背景
    public static int SOFT_BACKGROUND_COLOR = 0x129232;
    //SOFT键图片的宽高
    public static int SOFT_BUTTON_WIDTH = 40;
    /**
     * Paired with SOFT_BUTTON_WIDTH above, this gives a soft-key image box 40 wide by 30 high.
     * Both values are mutable, so code sizing soft keys must read them at use time to pick up
     * changes.
     */
    public static int SOFT_BUTTON_HEIGHT = 30;
    //字体高度
    public static short FONT_HEIGHT = 20;
    
    //animal
    public static final String STR_PET_LIST = "Thú cưng";       
    public static final String STR_PET_FIGHT = "Trận chiến";      
    public static final String STR_PET_MOUNT = "Cưỡi ngựa";        
    public static final String STR_PET_FEED = "Hàng hóa";           
    public static final String STR_PET_PACK = "Thiết bị";          
    public static final String STR_PET_RAISE = "Cho ăn:";         
    public static final String STR_PET_GROW = "Phát triển:";           
    /**
     * STR_PET_STRENGTH and STR_PET_PHY below have identical text. Compile-time constant strings
     * are interned, so both fields refer to the same String object and no comparison by text or by
     * reference can tell them apart.
     */
    public static final String STR_PET_STRENGTH = "Sức mạnh:";     
    public static final String STR_PET_MAQIC = "Chính tả:";         
    public static final String STR_PET_FIGHTEXP = "Kinh nghiệm chiến đấu:";       
    public static final String STR_PET_ANGER = "Tức giận:";           
    public static final String STR_PET_LOYAL = "Mức độ trung thành:";      
    public static final String STR_PET_WISDOM = "Trí tuệ:";           
    public static final String STR_PET_PHY = "Sức mạnh:";          
    public static final String STR_PET_QUICK = "Agile:";         
    public static final String STR_PET_WIT = "Thông minh:";            
    public static final String STR_PET_SPIRIT = "Tinh thần:";      
    public static final String STR_PET_GOODLUCK = "May mắn:";         
    public static final String STR_PET_PHY_ACT = "Tấn công vật lý:";           
    public static final String STR_PET_MAQIC_ACT = "Ma thuật tấn công:";   
    public static final String STR_PET_CRIT_CHANCE = "Crit:";         
    public static final String STR_PET_SPEED = "Tốc độ:";         
    public static final String STR_PET_HIT_HOME = "Lượt truy cập:";         
    /**
     * The growth-stage labels (egg, juvenile) and the feeding-state labels (satisfied, normal,
     * hunger) carry no trailing colon, unlike the attribute labels above them.
     */
    public static final String STR_PET_STATGE_EGG = "Trứng";       
    public static final String STR_PET_STATGE_CHILD = "Vị thành niên";    
    public static final String STR_PET_FEED_FULL = "Hài lòng";        
    public static final String STR_PET_FEED_NORMAL = "Bình thường";       
    public static final String STR_PET_FEED_HUNGER = "Hunger";       
    public static final String STR_PET_KIND_FIGHT = "Chiến đấu";       
    public static final String STR_PET_KIND_MOUNT = "Núi";    
    public static final String STR_PET_LEVEL = "Cấp độ:";	
    //----------------------------------------------------------------------------------------------------------------------
    //item
    public static final String STR_TAG_EQUIP = "Thiết bị";           
    public static final String STR_TAG_SPE = "Nhiệm vụ";   
    public static final String STR_TAG_DATA = "Chất liệu"; 
    public static final String STR_TAG_PET = "Thú cưng";          
    public static final String STR_TAG_POTION = "Tiêu thụ";
    //----------------------------------------------------------------------------------------------------------------------
    public static final String STR_SEX_VALUE_BOY = "Nam";         
    public static final String STR_SEX_VALUE_GIRL = "Nữ";      

    /**
     * A byte constant of 6. Nothing in this class ties it to the length of any array, so changing
     * a list's size does not update it.
     */
    public static final byte BYT_SETTING_ROW = 6;  
    //----------------------------------------------------------------------------------------------------------------------
    //setting menu(game and system)
    public static final String STR_WORLD_SWITCH = "Trò chuyện trên thế giới";    
    public static final String STR_WEATHER_SWITCH = "Hiệu ứng thời tiết";       
    public static final String STR_SHIELD_SWITCH = "Chặn trình phát";        
    public static final String STR_SHOW_SWITCH = "Hiệu ứng hiển thị";          
    public static final String STR_SHOWNAME_SWITCH = "Thông tin người chơi";          
    public static final String STR_SHOWNAME_AUTO_WALK = "Đi bộ tự động";     
    public static final String STR_SHOWNAME_AUTO_SELECT = "Lựa chọn tự động";	 
    /**
     * Positions, not declaration order, identify each switch. Index 0 is STR_SHOW_SWITCH, 1 is
     * STR_WORLD_SWITCH, 3 is STR_WEATHER_SWITCH and 6, the last of seven, is
     * STR_SHOWNAME_AUTO_SELECT. Final stops only reassignment of the array reference; its elements
     * can still be replaced.
     */
    public static final String[] STR_SET_SWITCH={
        STR_SHOW_SWITCH, 
        STR_WORLD_SWITCH,                   
        STR_SHOWNAME_SWITCH,                 
        STR_WEATHER_SWITCH,                 
        STR_SHIELD_SWITCH,                   
        STR_SHOWNAME_AUTO_WALK,	 
        STR_SHOWNAME_AUTO_SELECT 
    };
    
    public static final String STR_OPEN_OPTION = "Mở";   
    public static final String STR_CLOSE_OPTION = "Đóng";   
    /**
     * Open sits at index 0 and close at index 1, so an on/off setting stored as 0 or 1 selects its
     * label directly by position.
     */
    public static final String[] STR_OPTION_OPENANDCLOSE={
        STR_OPEN_OPTION,
        STR_CLOSE_OPTION        
    };
    
    //----------------------------------------------------------------------------------------------------------------------
    //portrait setting
    public static final String STR_PORTRAIT_DEFAULT = "Mặc định";//default   
    public static final String STR_PORTRAIT_LEFT = "Trái";   
    /**
     * Declared in the portrait group but not placed in STR_PORTRAINT_OPTION. That array holds two
     * entries, default at 0 and left at 1, so this text is reachable only through the field
     * itself.
     */
    public static final String STR_UNION_RIGHT="Đúng";
    public static final String[] STR_PORTRAINT_OPTION={
        STR_PORTRAIT_DEFAULT,
        STR_PORTRAIT_LEFT
    };
    //----------------------------------------------------------------------------------------------------------------------
    //1.name 2.lev 3.union 4. pro 5.blood
    public static final String STR_NAME_HEAD = "Tên";     
    public static final String STR_LEVEL_HEAD = "Lớp";     
    public static final String STR_UNION_HEAD = "Băng đảng";     
    public static final String STR_PROFESSION_HEAD = "Sự nghiệp";     
    public static final String STR_BLOOD_HEAD = "Dải máu";   
    /**
     * Order follows the numbered comment above: name at 0, level at 1, gang at 2, profession at 3
     * and blood bar at 4, five entries in all.
     */
    public static final String[] STR_SHOWNAME_OPTION={    
        STR_NAME_HEAD,   
        STR_LEVEL_HEAD,
        STR_UNION_HEAD,
        STR_PROFESSION_HEAD,
        STR_BLOOD_HEAD
    };
    //----------------------------------------------------------------------------------------------------------------------
    public static final String STR_THREE_CHAT = "3 dòng";            
    public static final String STR_FIVE_CHAT = "5 dòng";           
    public static final String STR_SEVEN_CHAT = "7 dòng";        
    public static final String STR_TEN_CHAT = "10 dòng";            
    
    /**
     * Indices 0..3 stand for 3, 5, 7 and 10 rows. Only the label text carries the count, so index
     * 3 means ten rows although it is the fourth choice, and no numeric row count is stored here.
     */
    public static final String[] STR_CHAT_ROW={
        STR_THREE_CHAT,  
        STR_FIVE_CHAT,   
        STR_SEVEN_CHAT, 
        STR_TEN_CHAT  
    };
    //----------------------------------------------------------------------------------------------------------------------
    public static final String STR_BAD_SHOW = "Smooth";            
    public static final String STR_GENERAL_SHOW = "Chung";           
    public static final String STR_GOOD_SHOW = "Sang trọng";        
    
    /**
     * Holds two entries, general at 0 and luxury at 1. STR_BAD_SHOW is declared above but not
     * listed, so an index into this array can never select it.
     */
    public static final String[] STR_SHOW_EFFECT={
        STR_GENERAL_SHOW,
        STR_GOOD_SHOW
    };
    //通用对话框文字
    public static final String STR_BUTTON_NULL = "";
    /**
     * STR_BUTTON_NULL, the empty label declared above, is not an entry of STR_RIGHTLEFT_KEY_WORDS.
     * A blank soft key therefore has no index in that table.
     */
    public static final String STR_BUTTON_OK = "Xác định";
    public static final String STR_BUTTON_CANCEL = "Hủy bỏ";	
    public static final String STR_BUTTON_BACK = "Trở lại";	
    public static final String STR_BUTTON_MAIN = "Menu";	
    /**
     * STR_BUTTON_OPERATE has the same text as INGAME_MAINMENU_EVENT and INGAME_HELP_ACTIVE, so all
     * three share one interned String.
     */
    public static final String STR_BUTTON_OPERATE = "Hoạt động";
    public static final String STR_BUTTON_ATTACK = "Tấn công";
    public static final String STR_BUTTON_ADD = "Thêm";	
    public static final String STR_BUTTON_SEE = "Xem";		
    public static final String STR_BUTTON_WORLD = "Thế giới";	
    public static final String STR_BUTTON_CHANGE = "Thay đổi";
    public static final String STR_BUTTON_SAVE = "Lưu";		
    public static final String STR_BUTTON_BACKHAUL = "Quay lại thành phố";
    public static final String STR_BUTTON_ACCEPT = "Chấp nhận";
    public static final String STR_BUTTON_ACCOMPLISH = "Hoàn thành";
    public static final String STR_BUTTON_COLLECT = "Đón";	
    public static final String STR_BUTTON_INCEPT = "Nhận";	
    public static final String STR_BUTTON_REVERT = "Trả lời";	
    public static final String STR_BUTTON_TALK = "Cuộc hội thoại";
    public static final String STR_BUTTON_BETTER = "Tăng cường";
    public static final String STR_BUTTON_DETAIL = "Chi tiết";		
    public static final String STR_BUTTON_CARRY = "Chuyển khoản";
    public static final String STR_BUTTON_EXIT = "Rời khỏi";
    public static final String STR_BUTTON_BUY = "Mua hàng";
    public static final String STR_BUTTON_SELL = "Cần bán";
    public static final String STR_BUTTON_HARD = "Khó khăn";
    public static final String STR_BUTTON_EASY= "Đơn giản";	
    public static final String STR_BUTTON_SEARCH = "Tìm kiếm";
    public static final String STR_BUTTON_LEVEL_UP = "Nâng cấp";
    public static final String STR_BUTTON_ITEM_RELIVE = "Resurrection Dan";
    public static final String STR_BUTTON_ASTAR_PATH = "Pathfinding";
    public static final String STR_BUTTON_ENTER = "Nhập";
    public static final String STR_BUTTON_BINDING = "Ràng buộc";
    
    /**
     * The hex comments inside give each entry's index, and positions do not follow declaration
     * order. For example, STR_BUTTON_SEARCH sits at 0x17 and STR_BUTTON_SELL at 0x1c, so a button
     * code of 0x1c = 28 yields the sell label. The trailing comma adds no element, leaving 32
     * entries and valid codes 0..31.
     */
    public static final String[] STR_RIGHTLEFT_KEY_WORDS = {
        /*0*/STR_BUTTON_OK,
        /*1*/STR_BUTTON_CANCEL,
        /*2*/STR_BUTTON_BACK,
        /*3*/STR_BUTTON_MAIN,
        /*4*/STR_BUTTON_OPERATE,
        /*5*/STR_BUTTON_ATTACK,
        /*6*/STR_BUTTON_ADD,
        /*7*/STR_BUTTON_SEE,
        /*8*/STR_BUTTON_WORLD,
        /*9*/STR_BUTTON_CHANGE,
        /*0a*/STR_BUTTON_SAVE,
        /*0b*/STR_BUTTON_BACKHAUL,
        /*0c*/STR_BUTTON_ACCEPT,
        /*0d*/STR_BUTTON_ACCOMPLISH,
        /*0e*/STR_BUTTON_COLLECT,
        /*0f*/STR_BUTTON_INCEPT,
        /*10*/STR_BUTTON_REVERT,
        /*11*/STR_BUTTON_TALK,
        /*12*/STR_BUTTON_BETTER,
        /*13*/STR_BUTTON_DETAIL,
        /*14*/STR_BUTTON_CARRY,
        /*15*/STR_BUTTON_EXIT,
        /*16*/STR_BUTTON_BUY,
        /*17*/STR_BUTTON_SEARCH,
        /*18*/STR_BUTTON_LEVEL_UP,
        /*19*/STR_BUTTON_ITEM_RELIVE,
        /*1a*/STR_BUTTON_ASTAR_PATH,
        /*1b*/STR_BUTTON_ENTER,
        /*1c*/STR_BUTTON_SELL,
        /*1d*/STR_BUTTON_HARD,
        /*1e*/STR_BUTTON_EASY,
        /*1f*/STR_BUTTON_BINDING,
    };
    
    //---------------------------------------------------------------------------------------------------------------------
    public static final String[] strMenuServeInfo={        
        "Nhà phát triển: Demo Games",//000
        "客服电话：000-000-0000 ",//001
        "QQ：000000000",//002
        "客服邮箱：support@company.example",//003
    };
    
    /**
     * Twelve labels in phone-keypad order, three per row over four rows. Index 9 is "*", 10 is "0"
     * and 11 is "#", so a key's label is found by its grid position, not by its digit value.
     */
    public static final String[] strMenuNum={ 
        "1","2","3","4","5","6","7","8","9","*","0","#"
    };
     //游戏中出现的字符串
    public static final String STRING_EXIT = "Không thể thoát khỏi trò chơi trong trạng thái chiến đấu";
    /**
     * STRING_EXIT above and this notice are plain messages and belong to no indexed array.
     */
    public static final String INGAME_MENU_INFO = "Vui lòng không mở, vì vậy hãy chú ý theo dõi";
    
    /**
     * INGAME_MAINMENU_MAIN, INGAME_MAINMENU_LEFT_MAIN, INGAME_MAINMENU_RANGING and
     * INGAME_MAINMENU_NETTEST are declared in this group but are not entries of STRING_MENU_LIST
     * below.
     */
    public static final String INGAME_MAINMENU_MAIN = "Menu chính";
    public static final String INGAME_MAINMENU_LEFT_MAIN = "Nhanh"; 
    public static final String INGAME_MAINMENU_ROLE = "Nhân vật";
    public static final String INGAME_MAINMENU_PET = "Thú cưng";
    public static final String INGAME_MAINMENU_PACKAGE = "Ba lô";
    public static final String INGAME_MAINMENU_SOCIAL = "Xã hội";
    public static final String INGAME_MAINMENU_SHOP = "Mall";
    public static final String INGAME_MAINMENU_MAP = "Bản đồ";
    public static final String INGAME_MAINMENU_TASK = "Nhiệm vụ";
    public static final String INGAME_MAINMENU_SKILL = "Kỹ năng";
    public static final String INGAME_MAINMENU_SERVE = "Dịch vụ";
    public static final String INGAME_MAINMENU_SET = "Cài đặt";
    public static final String INGAME_MAINMENU_EXIT = "Rời khỏi";
    public static final String INGAME_MAINMENU_EVENT = "Hoạt động";
    public static final String INGAME_MAINMENU_RANGING = "Bảng dẫn đầu";
    /**
     * STRING_MENU_LIST, which follows, holds 12 entries at indices 0x00..0x0b. Exit is at 0x0a and
     * events at 0x0b, the last; the trailing comma after it adds no element.
     */
    public static final String INGAME_MAINMENU_NETTEST = "Kiểm tra mạng";
    
    //---------------------------------------------------------------------------------------------------------------------
    public static final String[] STRING_MENU_LIST = { 
        /*00*/INGAME_MAINMENU_ROLE,
        /*01*/INGAME_MAINMENU_PET,
        /*02*/INGAME_MAINMENU_PACKAGE,
        /*03*/INGAME_MAINMENU_SOCIAL,
        /*04*/INGAME_MAINMENU_SHOP,
        /*05*/INGAME_MAINMENU_MAP,
        /*06*/INGAME_MAINMENU_TASK,
        /*07*/INGAME_MAINMENU_SKILL,
        /*08*/INGAME_MAINMENU_SERVE,
        /*09*/INGAME_MAINMENU_SET,
        /*0a*/INGAME_MAINMENU_EXIT,
        /*0b*/INGAME_MAINMENU_EVENT,
    };
    //---------------------------------------------------------------------------------------------------------------------
    
    public static final String INGAME_POINT_SHOP ="Cửa hàng điểm";
    public static final String INGAME_POINT_RECHARGE = "Điểm nạp tiền";
    public static final String INGAME_OTHER_SERVE = "Các dịch vụ khác";
    /**
     * Values 0..2 are positions in STRING_SHOP_OPTION, in the same order. INDEX_INGAME_SHOP_BACK
     * is 3, one past that three-entry array's last index, so using it as an index there throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final byte INDEX_INGAME_POINT_SHOP = 0;
    public static final byte INDEX_INGAME_POINT_RECHARGE = 1;
    public static final byte INDEX_INGAME_OTHER_SERVE = 2;
    public static final byte INDEX_INGAME_SHOP_BACK = 3;
    public static final String INGAME_RECHARGE_ONESELF = "Tự nạp tiền";
    public static final String INGAME_RECHARGE_OTHER = "Nạp tiền cho người khác";
    public static final String INGAME_RECHARGE_DETAIL = "Nạp tiền";
    public static final String INGAME_USE_DETAIL = "Hồ sơ tiêu thụ";
    
    /**
     * These four indexes are positions in the four-entry STRING_RECHARGE_MENU, whose labels are
     * inline literals rather than the INGAME_RECHARGE_* and INGAME_USE_DETAIL strings above. Its
     * first two entries have equal text, so only the index tells self recharge (0) from recharge
     * for another player (1).
     */
    public static final byte INDEX_INGAME_RECHARGE_ONESELF = 0;
    public static final byte INDEX_INGAME_RECHARGE_OTHER = 1;
    public static final byte INDEX_INGAME_RECHARGE_DETAIL = 2;
    public static final byte INDEX_INGAME_USE_DETAIL = 3;
    
    public static final String INGAME_RECHAGE_TITLE = "Loại nạp tiền";
    public static final String INGAME_RCCARD_FORM = "Vui lòng nhập thông tin thẻ nạp tiền";
    
    /**
     * The title strings here and INGAME_RECHAGE_TITLE above are not entries of any array; only the
     * six INGAME_RCTYPE_* options below are indexed.
     */
    public static final String INGAME_RCTYPE_TITLE = "Shenzhouxing nạp tiền thẻ";
    public static final String INGAME_RCTYPE_SHENZX = "Nạp tiền nạp tiền điện thoại di động";
    public static final String INGAME_RCTYPE_LANTONG = "Nạp tiền bằng thẻ trả trước Unicom";
    public static final String INGAME_RCTYPE_JUNWANG = "Chun card mạng nạp tiền";
    public static final String INGAME_RCTYPE_ZHIFB = "Alipay nạp tiền";
    public static final String INGAME_RCTYPE_TELEPHONE = "Nạp tiền điện thoại di động";
    public static final String INGAME_RCTYPE_SMS = "Nạp SMS qua điện thoại di động";
    
    /**
     * Values 0..5 match the order of STRING_RECHARGE_TYPE. For example, INDEX_INGAME_RCTYPE_SMS =
     * 5 selects INGAME_RCTYPE_SMS, the sixth and last entry.
     */
    public static final byte INDEX_INGAME_RCTYPE_SHENZX = 0;
    public static final byte INDEX_INGAME_RCTYPE_LANTONG = 1;
    public static final byte INDEX_INGAME_RCTYPE_JUNWANG = 2;
    public static final byte INDEX_INGAME_RCTYPE_ZHIFB = 3;
    public static final byte INDEX_INGAME_RCTYPE_TELEPHONE = 4;
    public static final byte INDEX_INGAME_RCTYPE_SMS = 5;    
    
    public static final String INGAME_PACK_EXTEND = "Mở rộng gói";
    public static final String INGAME_EMAIL_SERVE = "Dịch vụ hộp thư";
    public static final String INGAME_MONSTER_EXTEND = "Mở rộng chiến binh";
    
    /**
     * Values 0..2 are positions in STRING_SHOP_OTHER, in declaration order: pack extension,
     * mailbox service, then fighter extension.
     */
    public static final byte INDEX_INGAME_PACK_EXTEND = 0;
    public static final byte INDEX_INGAME_EMAIL_SERVE = 1;
    public static final byte INDEX_INGAME_MONSTER_EXTEND = 2;
    
    public static final String INGAME_SHOP_BUY = "Mua hàng";
    public static final String INGAME_SHOP_SEE = "Kiểm tra";
    public static final String INGAME_SHOP_BACK = "Trở lại";
    
    public static final String[] STRING_SHOP_OPTION = {
        INGAME_POINT_SHOP,
        INGAME_POINT_RECHARGE,
        INGAME_OTHER_SERVE
    };
    
    public static final String[] STRING_SHOP_OTHER = {
        INGAME_PACK_EXTEND,
        INGAME_EMAIL_SERVE,
        INGAME_MONSTER_EXTEND
    };
    
    public static final String[] STRING_RECHARGE_MENU = {
        "Ib Admin",
        "Ib Admin",
        "LS Tiêu",
        "LSNT"
    };
    
    /**
     * Unlike its neighbours, this array is not final, so both the reference and its elements can
     * be replaced at run time. The INDEX_INGAME_RCTYPE_* constants keep their meaning only while
     * its six-entry order is unchanged.
     */
    public static String[] STRING_RECHARGE_TYPE = {
        INGAME_RCTYPE_SHENZX,
        INGAME_RCTYPE_LANTONG,
        INGAME_RCTYPE_JUNWANG,
        INGAME_RCTYPE_ZHIFB,
        INGAME_RCTYPE_TELEPHONE,
        INGAME_RCTYPE_SMS
    };
    //---------------------------------------------------------------------------------------------------------------------
    //map menu    
    public static final String INGAME_MAP_WORLD = "Thế giới";  
    /**
     * The map group declares four labels, but STRING_MAP_LIST holds only INGAME_MAP_SMALLMAP, so
     * index 0 is its sole valid position.
     */
    public static final String INGAME_MAP_SMALLMAP = "Bản đồ";
    public static final String INGAME_MAP_NEAR = "Lân cận";   
    public static final String INGAME_MAP_FINDWAY = "Pathfinding"; 
    
    public static final String[] STRING_MAP_LIST = { 
        /*00*/INGAME_MAP_SMALLMAP,
    };
    //---------------------------------------------------------------------------------------------------------------------
    //role info menu    
    public static final String INGAME_ROLE_PROP = "Thuộc tính";  
    public static final String INGAME_ROLE_EQIUP = "Thiết bị";
    public static final String INGAME_ROLE_STALL = "Gian hàng";  
    public static final String INGAME_ROLE_RANK = "Xếp hạng";
    
    /**
     * Four role tabs at indices 0..3: attributes, equipment, stall, rank.
     */
    public static final String[] STRING_MENU_ROLE = { 
        /*00*/INGAME_ROLE_PROP,
        /*01*/INGAME_ROLE_EQIUP,
        /*02*/INGAME_ROLE_STALL,
        /*03*/INGAME_ROLE_RANK,
    };

    //---------------------------------------------------------------------------------------------------------------------
    //skill menu    
    public static final String INGAME_SKILL_FIGHT = "Chiến đấu";
    public static final String INGAME_SKILL_LIFE = "Cuộc sống";  
    
    /**
     * Two skill tabs: fight at 0 and life at 1.
     */
    public static final String[] STRING_MENU_SKILL = { 
        /*00*/INGAME_SKILL_FIGHT,
        /*01*/INGAME_SKILL_LIFE,
    };
    //---------------------------------------------------------------------------------------------------------------------
    //social communication menu
    public static final String INGAME_GAM_CHAT = "Trò chuyện";    
    public static final String INGAME_GAM_FRIEND = "Bạn bè";   
    public static final String INGAME_GAM_TEAM = "Đội";      
    public static final String INGAME_GAM_MENTORING = "Mentoring";    
    public static final String INGAME_GAM_POST = "Mail";            
    public static final String INGAME_GAM_UNIONS = "Băng đảng";     
    public static final String INGAME_GAM_MATE = "Kết hôn";   
    public static final String INGAME_GAM_SEARCH = "Tìm kiếm";   
    
    /**
     * Eight social entries at 0..7. INGAME_GAM_SEARCH at index 7 shares its text with
     * INGAME_HELP_SEARCH and STR_BUTTON_SEARCH, so the text alone does not show which menu a label
     * came from.
     */
    public static final String[] STRING_MENU_GAM = { 
        /*00*/INGAME_GAM_CHAT,
        /*01*/INGAME_GAM_FRIEND,
        /*02*/INGAME_GAM_TEAM,
        /*03*/INGAME_GAM_MENTORING,
        /*04*/INGAME_GAM_POST,
        /*05*/INGAME_GAM_UNIONS,
        /*06*/INGAME_GAM_MATE,
        /*07*/INGAME_GAM_SEARCH,
    };
    //---------------------------------------------------------------------------------------------------------------------
    //chat detail menu
    public static final String INGAME_TALK_INPUT = "Đầu vào";    
    public static final String INGAME_TALK_RECORD = "Ghi lại";   
    /**
     * Chat input is at 0 and chat record at 1.
     */
    public static final String[] STRING_MENU_TALK = {    
        /*00*/INGAME_TALK_INPUT,
        /*01*/INGAME_TALK_RECORD,  
    };    
    //---------------------------------------------------------------------------------------------------------------------
    //help detail menu
    public static final String INGAME_HELP_UNIJA = "Bộ sưu tập";
    public static final String INGAME_HELP_GUIDE = "Hướng dẫn";
    public static final String INGAME_HELP_ROOKIE = "Novice";
    public static final String INGAME_HELP_ACE = "Sư phụ";   
    public static final String INGAME_HELP_ACTIVE = "Hoạt động";
    public static final String INGAME_HELP_NOTICE = "Thông báo";
    public static final String INGAME_HELP_SEARCH = "Tìm kiếm";
    
    /**
     * Seven help entries at 0..6 in declaration order, ending with INGAME_HELP_SEARCH.
     */
    public static final String[] STRING_MENU_HELP = {    
        /*00*/INGAME_HELP_UNIJA,
        /*01*/INGAME_HELP_GUIDE,  
        /*02*/INGAME_HELP_ROOKIE,  
        /*03*/INGAME_HELP_ACE,
        /*04*/INGAME_HELP_ACTIVE,
        /*05*/INGAME_HELP_NOTICE,
        /*06*/INGAME_HELP_SEARCH
    };  
    //---------------------------------------------------------------------------------------------------------------------
    //setting detail menu
    public static final String INGAME_SET_SESTEM = "Hệ thống";
    public static final String INGAME_SET_KEY = "Phím tắt";
    public static final String INGAME_SET_WALK = "Đi bộ";
    
    /**
     * Order is the reverse of declaration: shortcut keys at 0, system at 1. INGAME_SET_WALK is
     * declared but not listed.
     */
    public static final String[] STRING_SETTING_KEY = {    
        /*00*/INGAME_SET_KEY,
        /*01*/INGAME_SET_SESTEM,   
    };
//---------------------------------------------------------------------------------------------------------------------
    //exit game menu
    public static final String INGAME_EXITGAME_END ="Thoát";
    public static final String INGAME_EXITGAME_ROLE = "Thay đổi vai trò";
    
    /**
     * Also reversed from declaration: change role at 0, quit at 1.
     */
    public static final String[] STRING_MENU_EXIT = {    
        /*00*/INGAME_EXITGAME_ROLE,
        /*01*/INGAME_EXITGAME_END  
    };
//---------------------------------------------------------------------------------------------------------------------
    //service menu
    public static final String INGAME_SERVE_ASK = "Đặt câu hỏi";
    public static final String INGAME_SERVE_HELP = "Trợ giúp";    
    public static final String INGAME_SERVE_INFO = "Dịch vụ khách hàng";
    public static final String INGAME_MAP_CASEOFF = "Tắt thẻ";
    
    /**
     * The card-off entry sits at 0, followed by ask at 1 and customer service at 2.
     * INGAME_SERVE_HELP is declared but not listed.
     */
    public static final String[] STRING_SERVE_LIST = {    
        /*00*/INGAME_MAP_CASEOFF,
        /*01*/INGAME_SERVE_ASK,
        /*02*/INGAME_SERVE_INFO 
    };
    //---------------------------------------------------------------------------------------------------------------------
    //制造菜单
    public static final String INGAME_MAKE_DUG = "Chiết xuất thảo dược";
    public static final String INGAME_MAKE_GEM = "Chế biến đá quý";
    public static final String INGAME_MAKE_CRAFT = "Sản xuất thủ công";
    public static final String INGAME_MAKE_EQUIP = "Sắt rèn";
    
    /**
     * Four crafting entries at 0..3 in declaration order; the blank line before the closing brace
     * adds no element.
     */
    public static final String[] STRING_MENU_MAKE = {
        /*00*/INGAME_MAKE_DUG,
        /*01*/INGAME_MAKE_GEM,
        /*02*/INGAME_MAKE_CRAFT,
        /*03*/INGAME_MAKE_EQUIP 

    };
    //---------------------------------------------------------------------------------------------------------------------
    //选择宝石提示语
    public static final String chooseJewelTip = "Vui lòng chọn đá quý bạn muốn đặt.";
    //---------------------------------------------------------------------------------------------------------------------
    //游戏内自定义系统按键索引定义
    public static final byte KEYFUNCTION_NULL               = 0; //无按键
    
    /**
     * Codes are not contiguous. 0 (KEYFUNCTION_NULL above) means no function, so a zero-filled
     * byte binding table starts with every key unbound. The values 7, 10 to 13, 20, 21 and 23 are
     * unused, and the highest code is 26. Every code fits in a byte.
     */
    public static final byte KEYFUNCTION_MOVEUP             = 1;   //方向键上
    public static final byte KEYFUNCTION_MOVELEFT           = 2;   //方向键左
    public static final byte KEYFUNCTION_MOVERIGHT          = 3;   //方向键右
    public static final byte KEYFUNCTION_MOVEDOWN           = 4;   //方向键下
    public static final byte KEYFUNCTION_CHAT               = 5;      //聊天
    public static final byte KEYFUNCTION_CHAT_NOTE          = 6;   //聊天记录
    public static final byte KEYFUNCTION_MAP                = 8;      //地图
    public static final byte KEYFUNCTION_NAME               = 9;      //玩家名字显示
    public static final byte KEYFUNCTION_TASK               = 14;      //任务
    public static final byte KEYFUNCTION_EQUIP              = 15;      //所有未打开装备界面
    public static final byte KEYFUNCTION_ROLE_TYPE          = 16;      //人物主页和状态变载时的相关持装界面
    public static final byte KEYFUNCTION_TEAM               = 17;      //主界面-社交-交流瞄准
    public static final byte KEYFUNCTION_FRIEND             = 18;      //主界面-社交-好友 
    public static final byte KEYFUNCTION_FACTION            = 19;
    public static final byte KEYFUNCTION_EMAIL              = 22;
    public static final byte KEYFUNCTION_PINBI              = 24;      //屏敝    
    public static final byte KEYFUNCTION_SELECTFRIENDLY     = 25;
    public static final byte KEYFUNCTION_SELECTHOSTILE      = 26;
    
    /**
     * SYSTEM_KEYFUNCTION and MAX both equal the highest code, KEYFUNCTION_SELECTHOSTILE = 26. A
     * table indexed directly by code therefore needs length MAX + 1 = 27 to reach that code.
     */
    public static final byte SYSTEM_KEYFUNCTION             = 26;
    /**
     * SystemKeyID below holds 18 codes, and entry i is the code labelled by SystemKeyName[i].
     * Position 0 pairs code 19 with the gang-list label, and position 14 pairs code 1 (move up)
     * with "Đi lên". SystemKeyName has 26 entries, equal to MAX: 18 labels plus eight empty
     * strings. KEYFUNCTION_PNG_ID holds 18 image IDs. SystemKeyID is not sorted, so finding a
     * code's position takes a search.
     */
    public static final int MAX = 26;
    //---------------------------------------------------------------------------------------------------------------------
    //系统快捷键索引对应的图片索引定义
    public static final byte[] KEYFUNCTION_PNG_ID = {
        5, 6, 7, 8, 9, 10, 11, 14, 16, 17, 18, 19, 20, 24, 29, 31, 32, 30
    };  
    //快捷键文字提示提示
    public static final String[] SystemKeyName={ 
        "Danh sách băng đảng",//KEYFUNCTION_FACTION
        "Danh sách bạn bè",//KEYFUNCTION_FRIEND
        "Danh sách nhiệm vụ",//KEYFUNCTION_TASK
        "Nhập trò chuyện",//KEYFUNCTION_CHAT
        "Trạng thái ký tự",//KEYFUNCTION_ROLE_TYPE
        "Lịch sử trò chuyện",//KEYFUNCTION_CHAT_NOTE
        "Chuyển đổi thông tin vai trò",//KEYFUNCTION_NAME
        "Ba lô thiết bị",//KEYFUNCTION_EQUIP
        "Bản đồ nhỏ",//KEYFUNCTION_MAP
        "Chọn kẻ thù",//KEYFUNCTION_SELECTHOSTILE
        "Chọn thân thiện",//KEYFUNCTION_SELECTFRIENDLY
        "Hộp thư",
        "Giao diện nhóm",
        "Chặn trình phát",
        "Đi lên",
        "Đi bộ bên trái",
        "Đi bộ sang phải",
        "Đi xuống",        
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
    };
    //键值
    public static final byte[] SystemKeyID={
        19,//KEYFUNCTION_FACTION
        18,//KEYFUNCTION_FRIEND
        14,//KEYFUNCTION_TASK
        5,//KEYFUNCTION_CHAT
        16,//KEYFUNCTION_ROLE_TYPE
        6,//KEYFUNCTION_CHAT_NOTE
        9,//KEYFUNCTION_NAME
        15,//KEYFUNCTION_EQUIP
        8,//KEYFUNCTION_MAP
        26,//KEYFUNCTION_SELECTHOSTILE
        25,//KEYFUNCTION_SELECTFRIENDLY
        22,//KEYFUNCTION_email
        17,//KEYFUNCTION_TEAM,
        24,//KEYFUNCTION_PINBI,
        1,//KEYFUNCTION_MOVEUP
        2,//KEYFUNCTION_MOVELEFT
        3,//KEYFUNCTION_MOVERIGHT
        4,//KEYFUNCTION_MOVEDOWN
    };
    //---------------------------------------------------------------------------------------------------------------------
    public static final String INGAME_RECHARGE = "Nạp tiền";  
    /**
     * INGAME_OUT_BUG has the same text as INGAME_MAP_CASEOFF, so they are one interned String.
     */
    public static final String INGAME_EXTEND_PACKAGE="Mở rộng";
    public static final String INGAME_ACTION_SKILL="Kỹ thuật chiến đấu";
    public static final String INGAME_OUT_BUG = "Tắt thẻ";

    /**
     * The eleven indexes 0..10 are positions in STRING_MENU_LEFT_LIST. The entries at 2, 8 and 10
     * come from INGAME_MAINMENU_SKILL and two inline literals, not from INGAME_ACTION_SKILL,
     * INGAME_SERVE_INFO and INGAME_OUT_BUG. Changing the text at those positions means editing the
     * array itself.
     */
    public static final byte INDEX_INGAME_RECHARGE          = 0;
    public static final byte INDEX_INGAME_EXTEND_PACKAGE    = 1;
    public static final byte INDEX_INGAME_ACTION_SKILL      = 2;
    public static final byte INDEX_INGAME_ROLE_PROP         = 3;
    public static final byte INDEX_INGAME_GAM_CHAT          = 4;
    public static final byte INDEX_INGAME_GAM_FRIEND        = 5;
    public static final byte INDEX_INGAME_GAM_TEAM          = 6;
    public static final byte INDEX_INGAME_GAM_UNIONS        = 7;
    public static final byte INDEX_INGAME_SERVE_INFO        = 8;
    public static final byte INDEX_INGAME_SET_SESTEM        = 9;
    public static final byte INDEX_INGAME_OUT_BUG           = 10;
    
    /**
     * Order must stay in step with the INDEX_INGAME_* values above. For example,
     * INDEX_INGAME_SET_SESTEM = 9 selects INGAME_SET_SESTEM, and INDEX_INGAME_OUT_BUG = 10 the
     * last literal; the trailing comma adds no element.
     */
    public static final String[] STRING_MENU_LEFT_LIST={
            INGAME_RECHARGE,
            INGAME_EXTEND_PACKAGE,
            INGAME_MAINMENU_SKILL,            
            INGAME_ROLE_PROP,
            INGAME_GAM_CHAT,
            INGAME_GAM_FRIEND,              
            INGAME_GAM_TEAM,
            INGAME_GAM_UNIONS,
            "CSKH",   
            INGAME_SET_SESTEM,   
            "Thoát lag",
    };    
}
