/*
 * Shows a numbered popup list of options over another screen and turns the chosen entry into a
 * network request, a confirmation dialog, a detail view or a new menu, chosen by bytState and by
 * matching the entry's text. A caller fills it with init(), then setHandleOption() to record the
 * UI to close, the options and the state, then setTwoMenu() to number the labels and compute the
 * layout. Each frame, logic() reads keys and touches and moves the bar (bytHandleMove) and the
 * scroll offset (bytHandleRoll); on confirm it runs keyAnswer through keyAnswerIf. paint() draws
 * the frame, the rows and the soft keys. Most reads and draws go through small static helpers that
 * act only while a status value from RecordReader, GuardedFieldReader, StringDecoder or
 * GuardedAccessors2 is in a given range, and otherwise return 0 or null or do nothing.
 */
package face;

import model.GuardedAccessors;
import model.GuardedAccessors2;
import storage.GuardedAccess;
import base.DCanvas;
import base.GameControl;
import base.Macro;
import base.Param;
import java.util.Hashtable;
import java.util.Vector;
import means.ChatContent;
import means.DebugFrame;
import means.StringManager;
import model.MailObject;
import model.MakeObject;
import model.Map;
import model.ORPMe;
import model.ORPlayer;
import model.ORole;
import model.PackageObject;
import model.SkillObject;
import model.TaskObject;
import model.TeamObject;
import network.NetParse;
import network.NetSend;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import storage.StringDecoder;

/**
 * 双菜单底座界面管理类（分支選單）。
 * Popup list of options shown over another UI. keyAnswer turns the chosen entry into a request or
 * a new view, according to bytState.
 */
public class HandleUI implements UIbase {
	/**
	 * Shared encoded table. Each cue string below, and the piece that setTwoMenu places between an
	 * option's number and its text, is read out of it with three keys. getShortValues hands the
	 * table out only while GuardedFieldReader's state code is negative; otherwise it returns null.
	 */
	private static final short[] encodedShorts = {876, 847, 840, 7556, 841, 832, 775, 836, 966, 836, 847, 775, 854, 850, 966, 775, 863, 838, 1572, 2007, 1812, 1878, 1877, 1882, 1812, 1884, 2004, 1882, 1884, 1591, 6310, 1554, 1627, 1558, 6310, 1554, 2964, 5401, 3062, 2997, 2979, 5391, 2997, 780, 807, 767, 814, 879, 606, 767, 7596, 812, 879, 827, 829, 814, 801, 808, 879, 813, 7556, 1625, 1663, 1761, 1635, 1637, 1581, 1820, 6356, 1581, 1646, 6378, 1644, 1581, 1647, 6316, 1635, 1581, 1646, 1637, 1981, 1644, 1581, 1820, 6378, 388, 418, 8049, 446, 439, 496, 420, 440, 305, 441, 496, 440, 441, 7959, 446, 496, 420, 8049, 441, 496, 443, 440, 292, 446, 439, 496, 420, 440, 7955, 496, 420, 418, 421, 425, 7953, 446, 2202, 2233, 2296, 2228, 2092, 2296, 2235, 5695, 2233, 2296, 2234, 5753, 2230, 2296, 2505, 2107, 2296, 2505, 5759, 2209, 769, 941, 801, 808, 879, 812, 7658, 831, 879, 828, 7666, 879, 812, 956, 879, 812, 807, 806, 879, 831, 807, 930, 2339, 2138, 5872, 2142, 2079, 2067, 2119, 2352, 2141, 2132, 2067, 2059, 788, 808, 809, 7679, 821, 864, 820, 928, 809, 864, 812, 809, 7559, 821, 2897, 2935, 2916, 2922, 2853, 2580, 5584, 2924, 2466};
	// Each cue string is decoded from the shared short table with three derived keys.
	private final String STRING_CUE_SPACE;
	{
		// Instance initializers run in field order when the object is constructed, before the
		// constructor body. shorts is the table only if the state code is negative at that moment;
		// otherwise it is null.
		short[] shorts = getShortValues();
		// getCode gives 0 while the state code is zero or positive, and then each key is just its
		// fixed constant. Otherwise the key is StringDecoder.getCode of the seed object, XORed
		// with the constant.
		int inverse = getCode(CommonUtil.spaceSeed());
		// Each key is getCode(seed) XORed with a fixed constant; the third key is computed first
		// here but is still passed last.
		int thirdKey = inverse ^ 0x5cf;
		inverse = getCode(GuardedAccess.spaceSeedA());
		int firstKey = inverse ^ 0x1abe40;
		inverse = getCode(GuardedAccessors2.spaceSeedB());
		int secondKey = inverse ^ 0xdc4f;
		// readTextIf decodes only while StringDecoder.readFlag() is 0 or more. Otherwise this
		// final field stays null for the life of the object, since nothing assigns it again.
		STRING_CUE_SPACE = readTextIf(shorts, firstKey, secondKey, thirdKey);
	}

	private final byte space = 5;
	private final String STRING_CUE_EMIT;
	{
		short[] shorts = getShortValues();
		// Each field takes its seeds from the three helper classes in its own order. A constant
		// belongs to one field only, but a seed method can feed more than one field.
		int inverse = getCode(GuardedAccess.emitSeedA());
		int thirdKey = inverse ^ 0x1abd70;
		inverse = getCode(GuardedAccessors2.emitSeedB());
		int firstKey = inverse ^ 0xdc37;
		inverse = getCode(CommonUtil.emitSeed());
		int secondKey = inverse ^ 0x1ac8c4;
		// readTextOrNull decodes through GuardedFieldReader.readWord only while
		// GuardedAccessors2.getCheck() is negative. This is a different gate from readTextIf, so
		// one cue string can be filled while another built at the same time stays null.
		STRING_CUE_EMIT = readTextOrNull(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_INVITE;
	{
		short[] shorts = getShortValues();
		int inverse = getCode(GuardedAccessors.inviteSeedA());
		int thirdKey = inverse ^ 0xda5b;
		inverse = getCode(GuardedAccessors2.inviteBase());
		int firstKey = inverse ^ 0x1ab69c;
		inverse = getCode(GuardedAccessors.inviteSeedB());
		int secondKey = inverse ^ 0x1abd8d;
		// Same steps as STRING_CUE_SPACE: the keys are passed first, second, third, and decoding
		// is gated by StringDecoder.readFlag().
		STRING_CUE_INVITE = readTextIf(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_ABANDON;
	{
		short[] shorts = getShortValues();
		int inverse = getCode(GuardedAccessors2.abandonBase());
		int thirdKey = inverse ^ 0x1ac2ba;
		inverse = getCode(GuardedAccess.abandonSeedA());
		int firstKey = inverse ^ 0x1aab25;
		inverse = getCode(GuardedAccess.abandonSeedB());
		int secondKey = inverse ^ 0xdcbe;
		// Read through readTextOrNull, so it depends on the getCheck gate, like STRING_CUE_EMIT.
		STRING_CUE_ABANDON = readTextOrNull(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_NO_ARM;
	{
		short[] shorts = getShortValues();
		int inverse = getCode(GuardedAccessors.noArmSeedC());
		int thirdKey = inverse ^ 0x1abaa6;
		inverse = getCode(GuardedAccessors2.noArmSeedA());
		int firstKey = inverse ^ 0x1ab2c8;
		inverse = getCode(GuardedAccessors2.noArmSeedB());
		int secondKey = inverse ^ 0x1abeb7;
		// readLabelOrNull decodes with RecordReader.readString and is gated on
		// RecordReader.getStatus() being 0 or more.
		STRING_CUE_NO_ARM = readLabelOrNull(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_NO_LV;
	{
		short[] shorts = getShortValues();
		// spaceSeedA also supplies the first key of STRING_CUE_SPACE, XORed there with 0x1abe40.
		// Here it is XORed with 0x1ab84d and becomes the third key, so the shared seed still
		// yields different keys.
		int inverse = getCode(GuardedAccess.spaceSeedA());
		int thirdKey = inverse ^ 0x1ab84d;
		inverse = getCode(GuardedAccessors2.noLvSeedA());
		int firstKey = inverse ^ 0x1ab6e3;
		inverse = getCode(GuardedAccessors.noLvSeedB());
		int secondKey = inverse ^ 0x1ab69b;
		STRING_CUE_NO_LV = readTextOrNull(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_NO_MAGIC;
	{
		short[] shorts = getShortValues();
		int inverse = getCode(CommonUtil.noMagicSeed());
		int thirdKey = inverse ^ 0x1ac09d;
		inverse = getCode(GuardedAccess.noMagicSeedA());
		int firstKey = inverse ^ 0x1aaf48;
		inverse = getCode(GuardedAccessors.noMagicSeedB());
		int secondKey = inverse ^ 0x1ab9e2;
		// CommonUtil, GuardedAccess and GuardedAccessors each give one seed here. The result goes
		// through the getCheck-gated reader.
		STRING_CUE_NO_MAGIC = readTextOrNull(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_BAG_FILL;
	{
		short[] shorts = getShortValues();
		int inverse = getCode(CommonUtil.bagFillSeed());
		int thirdKey = inverse ^ 0x1ab514;
		inverse = getCode(GuardedAccessors.bagFillBase());
		int firstKey = inverse ^ 0x1ac955;
		inverse = getCode(CommonUtil.bagFillMask());
		int secondKey = inverse ^ 0x1aa732;
		// Two of the three seeds come from CommonUtil; decoding uses the RecordReader status gate.
		STRING_CUE_BAG_FILL = readLabelOrNull(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_UP_BAG0;
	{
		short[] shorts = getShortValues();
		int inverse = getCode(GuardedAccessors2.upBag0Base());
		int thirdKey = inverse ^ 0x1abd6b;
		inverse = getCode(GuardedAccessors.upBag0Seed());
		int firstKey = inverse ^ 0x1ac587;
		inverse = getCode(CommonUtil.upBag0Mask());
		int secondKey = inverse ^ 0x1ac930;
		// The only cue string read with readLabelIf, which decodes through
		// GuardedAccessors2.readLabel under the RecordReader status gate.
		STRING_CUE_UP_BAG0 = readLabelIf(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_UP_BAG1;
	{
		short[] shorts = getShortValues();
		int inverse = getCode(GuardedAccessors2.upBag1Base());
		int thirdKey = inverse ^ 0x1abaac;
		inverse = getCode(GuardedAccess.upBag1Seed());
		int firstKey = inverse ^ 0xdb40;
		inverse = getCode(CommonUtil.upBag1Mask());
		int secondKey = inverse ^ 0x1abaa9;
		// Its second key is XORed with 0x1abaa9, a constant close to but different from the
		// 0x1abaac of its third key.
		STRING_CUE_UP_BAG1 = readLabelOrNull(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_MATERIAL_LACK;
	{
		short[] shorts = getShortValues();
		int inverse = getCode(GuardedAccess.materialSeedA());
		int thirdKey = inverse ^ 0x1aa81d;
		inverse = getCode(GuardedAccessors2.materialSeedC());
		int firstKey = inverse ^ 0x1ab6cc;
		inverse = getCode(GuardedAccessors.materialSeedB());
		int secondKey = inverse ^ 0x1ab646;
		// The three seeds come from GuardedAccess, GuardedAccessors and GuardedAccessors2, one
		// each, in the order third, second, first key.
		STRING_CUE_MATERIAL_LACK = readTextOrNull(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_OPTION_EXCHANGE;
	{
		short[] shorts = getShortValues();
		int inverse = getCode(GuardedAccess.exchangeSeedC());
		int thirdKey = inverse ^ 0x1aacc4;
		inverse = getCode(GuardedAccess.exchangeSeedA());
		int firstKey = inverse ^ 0x1aae63;
		inverse = getCode(GuardedAccess.exchangeSeedB());
		int secondKey = inverse ^ 0x1aaaef;
		// All three seeds for this option label come from GuardedAccess. Decoding is gated on
		// getCheck like the other readTextOrNull fields.
		STRING_OPTION_EXCHANGE = readTextOrNull(shorts, firstKey, secondKey, thirdKey);
	}

	public final int color_OdrawBox = 4631237;// 0x46AAC5
	public final int color_OfillBox = 16777215;// 0xFFFFFF
	public String[] strHandleOption;//双菜单选项内容
	/**
	 * setButton writes slots 0, 1 and 2 from its l, r and t arguments. paint passes them in the
	 * same order to drawSoftkey.
	 */
	private byte[] bytButtonType;//选项按键属性，数组长度为3
	public short[] shtOptionPlace;//特定选项框坐标
	public short[] shtFramePlace;//选项框坐标。一维数组内记录按键区域坐标框，x,y,width,height
	public byte bytHandleMove;// Option index sent by the states that forward a move.
	public short shtMove;
	public byte bytState;// Chooses which handler group in keyAnswer runs.
	private byte bytTemp;// Id of the UI that keyAnswer closes after a choice.
	private byte bytHandleRoll;// Roll value sent with several option requests; first option drawn.
	private byte bytHandleMaxH;//双菜单单页选项最大数量
	public boolean blnIsThis = false;//判断此界面是否正在显示
	/**
	 * Counts sendPetPacket calls for the first pet row; set back to 0 after each feeding request.
	 */
	int petTicks1 = 0;
	/**
	 * The same counter for the second pet row.
	 */
	int petTicks2 = 0;
	/**
	 * Set to the newest popup by the constructor, cleared by clean().
	 */
	public static HandleUI handle = null;//HandleUI类实例

	/**
	 * Registers itself in the static handle field and reads the page size once. That size fixes
	 * how many rows drawDetails draws, how far logic moves the bar before scrolling, and how many
	 * rows setPointer hit-tests.
	 */
	public HandleUI(){
		handle = this;
		bytHandleMaxH = GuardedAccess.handleMaxH();
	}
	/**
	 * Builds a popup only when GuardedAccessors2.currentInstance() reports none, then returns
	 * whatever it reports after that construction.
	 */
	public static HandleUI getInstance(){
		if(GuardedAccessors2.currentInstance() == null){
			new HandleUI();
		}
		return GuardedAccessors2.currentInstance();
	}

    /**
     * Acts on option i, the absolute index (the row on the page plus the scroll offset), according
     * to bytState. Labels are recognised with indexOf, so a branch fires for any label containing
     * its text, and in an else-if chain the first match wins. Most paths end by closing UI
     * bytTemp. Branches that refill this popup with a new list clear isDel so it stays open, and
     * the bag-pet case returns before the close.
     */
    private void keyAnswer(byte i) {
        // Cleared only where the popup is reused for a new list: the ranking lower menu, gang
        // management and a chat line with several links.
        boolean isDel = true;
        // The chosen label. setTwoMenu prefixes each option with its number but keeps the option
        // text whole, so the substring tests below still match.
        String strSelect = GuardedAccessors2.getHandleOption(this)[i];
        // Also copied into the shared Param instance, where code outside this popup can read the
        // choice after the popup closes.
        Param.getInstance().bytHandleMove = i;
        switch (bytState) {
            case Macro.MENU_TASKOPERATE:
                // Only the accept label acts here. It sends task handle 0, 0 and removes the menu
                // state, and then the popup itself closes as usual.
                if (strSelect.indexOf("Chấp nhận tác vụ") != -1) {
                    MenuUI.getInstance().sendTaskHandle((byte) 0, (byte) 0);
                    GameControl.getInstance().delUIbase(Macro.GAMESTATE_MENU);
                }
                break;
            case Macro.MENU_NPC_CZ_SKILL:
                // Sends this popup's own row and scroll offset as two values, not the absolute
                // index i.
                NetSend.getInstance().sendNpcMoveOption(bytHandleMove, bytHandleRoll, 0);
                break;
            case Macro.MENU_SETTING_MOVE:
                if (strSelect.indexOf("Thay đổi khóa") != -1) {
                    // 16711680 is 0xFF0000. Key change and reset each open a two-button box with
                    // their own prompt and the codes 30 and 1.
                    MenuUI.getInstance().setTwoRect("Thay đổi khóa", 16711680, (short) 1, (byte) 30, -1);
                } else if (strSelect.indexOf("Khôi phục mặc định") != -1) {
                    MenuUI.getInstance().setTwoRect("Nó có được khôi phục về vị trí khóa mặc định của hệ thống không?", 16711680, (short) 1, (byte) 1, -1);
                }
                break;
            case Macro.MENU_SHOP_OTHER_LIST:
            case Macro.MENU_SHOP_LIST: {
                if (strSelect.indexOf("Mua hàng") != -1) {
                    // Not part of the else-if chain below, so the remaining tests still run after
                    // a purchase.
                    MenuUI.getInstance().buyShop();
                }
                // Holds at most one notice, shown once after all the tests; null means there is
                // nothing to show.
                String strMessage = null;
                if (strSelect.indexOf("Mở cửa hàng") != -1) {
                    // A stall opens only with at least one shelved item and only when it is not
                    // already open. The loading flag is set before the open request goes out.
                    if (Param.getInstance().hShopPackage != null && !Param.getInstance().hShopPackage.isEmpty()) {
                        if (ORPMe.ME.blnStall) {
                            strMessage = "Cửa hàng của bạn mở cửa";
                        } else {
                            DCanvas.getInstance().setNetLoad(true);
                            NetSend.getInstance().sendAddShopProp();
                        }
                    } else {
                        strMessage = "Không có mục nào trong gian hàng của bạn.";
                    }
                } else if (strSelect.indexOf("Đóng cửa hàng") != -1) {
                    if (ORPMe.ME.blnStall) {
                        // Closing an open stall goes through a GameUI dialog, not a direct
                        // request.
                        GameUI.getInstance().setDialog(Macro.EVENT_CLOSESHOP);
                    } else {
                        strMessage = "Cửa hàng của bạn không mở";
                    }
                } else if (strSelect.indexOf("Thay đổi tên cửa hàng") != -1) {
                    FormDes.getInstance().showForm(Macro.MENU_SHOP_INPUT);
                } else if (strSelect.indexOf("Xem thuộc tính") != -1) {
                    // personalShopState tells which grid holds the cursor: 0 reads the shop shelf,
                    // 2 the personal bag. Any other value shows nothing.
                    if (MenuUI.getInstance().personalShopState == 0) {
                        PackageObject shopProp = (PackageObject) Param.getInstance().hShopPackage.get(new Integer(MenuUI.getInstance().personalShopSellPackage.getCellBoxIndex()));
                        String strInfo = shopProp.strInfo;
                        String strName = shopProp.strName;
                        int intColor = shopProp.intColor;
                        // An empty strInfo means the item's details are not yet text.
                        // getEquioAttribute builds them from the table and cell, and FullInfo
                        // shows them with setFullRectMenu_Vector. Otherwise the stored text is
                        // shown directly. Every detail branch below repeats this split.
                        if (strInfo.equals("")) {
                            GameUI.getInstance().getEquioAttribute(Param.getInstance().hShopPackage, MenuUI.getInstance().personalShopSellPackage.getCellBoxIndex());
                            new FullInfo(strName, intColor, bytState);
                            FullInfo.getInstance().setFullRectMenu_Vector();
                        } else {
                            new FullInfo(strName, intColor, bytState);
                            FullInfo.getInstance().setFullRectMenu(strInfo);
                        }
                    } else if (MenuUI.getInstance().personalShopState == 2) {
                        PackageObject bagProp = (PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()));
                        String strInfo = bagProp.strInfo;
                        String strName = bagProp.strName;
                        int intColor = bagProp.intColor;
                        if (strInfo.equals("")) {
                            GameUI.getInstance().getEquioAttribute(Param.getInstance().hPackage, Param.getInstance().personalPackage.getCellBoxIndex());
                            new FullInfo(strName, intColor, bytState);
                            FullInfo.getInstance().setFullRectMenu_Vector();
                        } else {
                            new FullInfo(strName, intColor, bytState);
                            FullInfo.getInstance().setFullRectMenu(strInfo);
                        }
                    }
                } else if (strSelect.indexOf("Thay đổi giá") != -1) {
                    // The new price is typed into a number box capped at 999999999. bytPopRectStep
                    // is set to 3 before the box opens, and the option index i is passed with it.
                    String strName = ((PackageObject) Param.getInstance().hShopPackage.get(new Integer(MenuUI.getInstance().personalShopSellPackage.getCellBoxIndex()))).strName;
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Vui lòng nhập");
                    buffer.append(strName);
                    buffer.append("Thay đổi giá:");
                    Param.getInstance().bytPopRectStep = 3;
                    MenuUI.getInstance().setTwoNumber(buffer.toString(), 999999999, -1, i);
                } else if (strSelect.indexOf("Thu hồi hàng hóa") != -1) {
                    PackageObject shopProp = (PackageObject) Param.getInstance().hShopPackage.get(new Integer(MenuUI.getInstance().personalShopSellPackage.getCellBoxIndex()));
                    // An item with blnUse set is withdrawn locally: it is removed from the shelf
                    // table, the shelf count drops by one and the table becomes null once empty.
                    // Because of that, the check at stall opening sees null and empty alike as no
                    // items. Any other item is withdrawn by a server request.
                    if (shopProp.blnUse) {
                        Param.getInstance().hShopPackage.remove(new Integer(MenuUI.getInstance().personalShopSellPackage.getCellBoxIndex()));
                        MenuUI.getInstance().bytAddShopNumber--;
                        if (Param.getInstance().hShopPackage.isEmpty()) {
                            Param.getInstance().hShopPackage = null;
                        }
                        MenuUI.getInstance().setInfoContent(Param.getInstance().hShopPackage, MenuUI.getInstance().personalShopSellPackage.getCellBoxIndex());
                    } else {
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendShop_DelProp(MenuUI.getInstance().personalShopSellPackage.getCellBoxIndex(), shopProp.intId);
                    }
                    // Both withdrawal paths reset the bag tab to -1 and refresh the shop message.
                    MenuUI.getInstance().personalShopPersonalPackageTabIndex = -1;
                    MenuUI.getInstance().setPersonalShopPackageMessage();
                } else if (strSelect.indexOf("Kệ hàng") != -1) {
                    // The shelf is full once bytAddShopNumber reaches bytShopBag.
                    if (MenuUI.getInstance().bytAddShopNumber >= Param.getInstance().bytShopBag) {
                        DCanvas.getInstance().addInformation("Không còn mục nào để thêm");
                    } else {
                        PackageObject bagProp = (PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()));
                        // Only unbound items (bytIsBind 0) can be shelved. A stack of more than
                        // one first asks how many, as step 0 with the stack size as the maximum. A
                        // single item goes straight to the total price, as step 2 with 999999999
                        // as the maximum.
                        if (bagProp.bytIsBind == 0) {
                            short shtPOnum = bagProp.shtPOnum;
                            if (shtPOnum > 1) {
                                Param.getInstance().bytPopRectStep = 0;
                                MenuUI.getInstance().setTwoNumber("Nhập số lượng bổ sung:", shtPOnum, -1, (byte) 0);
                            } else {
                                Param.getInstance().bytPopRectStep = 2;
                                MenuUI.getInstance().setTwoNumber("Nhập tổng giá của mặt hàng cần bán:", 999999999, -1, (byte) -1);
                            }
                        } else {
                            DCanvas.getInstance().addInformation("Không thể giao dịch mặt hàng này");
                        }
                    }
                }
                if (strMessage != null) {
                    DCanvas.getInstance().addInformation(strMessage);
                }
                break;
            }
            case Macro.MENU_RANKING_LIST:
                // Ranking menus have two levels, toggled by Difference_Level: true reads the
                // choice from Second_List, false from Submenu_List. Both lists must exist. Row
                // fields are parsed with Byte.parseByte, which throws NumberFormatException on
                // text that is not a byte value.
                if (Param.getInstance().Member_List != null && Param.getInstance().Second_List != null) {
					if (MenuUI.getInstance().Difference_Level) {
						// Fields of a Second_List row used here: [0] the option id, [2] the level
						// sent with requests, [3] the option type.
						byte menu2Level = Byte.parseByte(((String[]) Param.getInstance().Second_List.elementAt(i))[2]);
						byte menuLevelOPTION = Byte.parseByte(((String[]) Param.getInstance().Second_List.elementAt(i))[0]);
						MenuUI.getInstance().secondID = menuLevelOPTION;
						byte menuOPTION = Byte.parseByte(((String[]) Param.getInstance().Second_List.elementAt(i))[3]);
						// Type 0 with id 1 sends a friend request for the highlighted member. Type
						// 0 with any other id asks the server for that ranking. Type 1 opens the
						// lower menu.
						if (menuOPTION == 0 && menuLevelOPTION == 1) {
							TeamObject friendInfo = (TeamObject) Param.getInstance().Member_List.elementAt(MenuUI.getInstance().getOneMove());
							NetSend.getInstance().sendHailFellow((byte) 2, (byte) 1, friendInfo.strName);
						} else if (menuOPTION == 0 && menuLevelOPTION != 1) {
							DCanvas.getInstance().setNetLoad(true);
							NetSend.getInstance().sendRankList((byte) 1, menu2Level, MenuUI.getInstance().menuID, menuLevelOPTION, (byte) 0);
						} else if (menuOPTION == 1) {
							// Opening the lower menu clears Difference_Level, so the next choice
							// reads Submenu_List. Labels come from column [1] of the
							// Occupation_List vector stored under this option id, one for each
							// Submenu_List row. The popup is reset and refilled in place, with
							// isDel cleared to keep it open.
							MenuUI.getInstance().Difference_Level = false;
							String[] strLowerMenu = null;
							if (Param.getInstance().Submenu_List != null) {
								Vector v = (Vector) Param.getInstance().Occupation_List.get(new Integer(menuLevelOPTION));
								strLowerMenu = new String[Param.getInstance().Submenu_List.size()];
								for (int m = 0; m < strLowerMenu.length; m++) {
									strLowerMenu[m] = ((String[]) v.elementAt(m))[1];
								}
								isDel = false;
								init();
			                	setHandleOption(Macro.GAMESTATE_HANDLE, bytState, strLowerMenu);
			                	setTwoMenu(strLowerMenu);
							}
						}
					} else {
						// A choice in the lower menu flips back to the top level. It requests the
						// ranking with the stored menuID and secondID and the item id from column
						// [0].
						MenuUI.getInstance().Difference_Level = true;
						byte menu2Level = Byte.parseByte(((String[]) Param.getInstance().Submenu_List.elementAt(i))[2]);
						byte itemId = Byte.parseByte(((String[]) Param.getInstance().Submenu_List.elementAt(i))[0]);
						DCanvas.getInstance().setNetLoad(true);
						NetSend.getInstance().sendRankList((byte) 1, menu2Level, MenuUI.getInstance().menuID, MenuUI.getInstance().secondID, itemId);
					}
				}
                break;
            case Macro.MENU_SOCIAL_PARTNER:
                if (strSelect.indexOf("Đặt người yêu") != -1) {
                    FormDes.getInstance().strTitle = "Thêm" ;
                    FormDes.getInstance().showForm(Macro.FormDes_INPUT_NAME);
                } else if (strSelect.indexOf("Tuyên bố kết hôn") != -1) {
                    new FullInfo("Mối quan hệ hôn nhân", 0, bytState);
                    FullInfo.getInstance().setFullRectMenu("Hôn nhân Mẹo: Xin chào, sau khi giá trị tình yêu đạt đến 3000, bạn có thể mang một chiếc nhẫn cưới và đội người yêu của bạn để tìm ông già để đăng ký và kết hôn.");
                } else if (strSelect.indexOf("Trò chuyện riêng tư") != -1) {
                    FormDes.getInstance().setSingleChat(Param.getInstance().partner.strNickName);
                } else if (strSelect.indexOf("Chia tay") != -1) {
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                    DialogUI.getInstance().setDialog(bytState, "Bạn chắc chắn" + Param.getInstance().partner.strNickName + "Chia tay?", (byte) 2);
                } else if (strSelect.indexOf("Nhóm lời mời") != -1) {
                    NetSend.getInstance().sendTeam_add(Param.getInstance().partner.strNickName);
                } else if (strSelect.indexOf("Chuyển khoản") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendAskPartner((byte) 4);
                } else if (strSelect.indexOf("Buộc ly hôn") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendAskPartner((byte) 3);
                }
                break;
            case Macro.MENU_ROLELIST_MASTER:
                // The member is found in vTempVessel at the index getMasterPlayerMove computes
                // from intRelation; nothing happens when that list is null.
                if (MenuUI.getInstance().vTempVessel != null) {
                    TeamObject member = (TeamObject) MenuUI.getInstance().vTempVessel.elementAt(MenuUI.getInstance().getMasterPlayerMove((byte) MenuUI.getInstance().intRelation));
                    if (strSelect.indexOf("Kiểm tra") != -1) {
                        new FullInfo("Dữ liệu ký tự", 0, bytState);
                        DCanvas.getInstance().setNetLoad(true);
                        // Online members are looked up by id, offline ones by name, both behind a
                        // detail view opened first.
                        if (member.blnIsOnLine) {
                            NetSend.getInstance().sendRoleSee((byte) 1, member.intId, "");
                        } else {
                            NetSend.getInstance().sendRoleOffLineSee(member.strName);
                        }
                    } else if (strSelect.indexOf("Trò chuyện riêng tư") != -1) {
                        FormDes.getInstance().setSingleChat(member.strName);
                    } else if (strSelect.indexOf("Nhóm lời mời") != -1) {
                	    NetSend.getInstance().sendTeam_add(member.strName);
                    } else if (strSelect.indexOf("Từ bỏ") != -1) {
                        GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                        DialogUI.getInstance().setDialog(bytState, "Bạn có muốn" + member.strName + "Từ mối quan hệ cố vấn?", (byte) 2);
                    } else if (strSelect.indexOf("Disengage") != -1) {
                        GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                        DialogUI.getInstance().setDialog(bytState, "Bạn có muốn" + member.strName + "Từ mối quan hệ cố vấn?", (byte) 2);
                    }
                }
                break;
            case Macro.MENU_NPC_POST: {
                // Every field is read from the highlighted row of vCommonList at getOneMove().
                String strName = ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strName;
                int intColor = ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).intColor;
                String strInfo = ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strInfo;
                String strSender = ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strTitle;
                String strContent = ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strContent;
                String strTime = ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strDate;
                short shtAffixIcon = ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).shtIcon;
                short shtAffixNum = ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).shtPOnum;
                if (strSelect.indexOf("Kiểm tra") != -1) {
                    byte bytLevel = ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).bytAggrandizementLv;
                    // With empty strInfo the attached item's attributes are shown. Otherwise the
                    // whole mail is shown and option 4 is sent.
                    if (strInfo.equals("")) {
                        GameUI.getInstance().getEquioAttribute((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove()));
                        new FullInfo(strName + (bytLevel > 0 ? " +" + bytLevel : ""), intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu_Vector();
                    } else {
                        new FullInfo("Thư của tôi", intColor, bytState);
                        FullInfo.getInstance().setMailFullRectMenu(strName, strInfo, strSender, strContent, shtAffixIcon, shtAffixNum, strTime);
                        NetSend.getInstance().sendNpcMoveOption((short) 4, (short) 0, 0);
                    }
                } else if (strSelect.indexOf("Trang trước") != -1) {
                    // Page back and page forward send options 1 and 2 with the scroll offset.
                    NetSend.getInstance().sendNpcMoveOption((short) 1, bytHandleRoll, 0);
                } else if (strSelect.indexOf("Trang tiếp theo") != -1) {
                    NetSend.getInstance().sendNpcMoveOption((short) 2, bytHandleRoll, 0);
                } else if (strSelect.indexOf("Xóa") != -1) {
                    // An icon of -1 deletes at once: the server is told with option 3, the row is
                    // removed locally, the list cursor returns to 0 and the list is requested
                    // again from the selected NPC. Any other icon value asks for confirmation
                    // first.
                    if (shtAffixIcon == -1) {
                        NetSend.getInstance().sendNpcMoveOption((short) 3, bytHandleRoll, 0);
                        Param.getInstance().vCommonList.removeElementAt(MenuUI.getInstance().getOneMove());
                        MenuUI.getInstance().shtOneMenuMove = 0;
                        NetSend.getInstance().sendNpcOneOption(Param.getInstance().oSelectNpc.intUserId, (byte) 1, 800000);
                    } else {
                        GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                        DialogUI.getInstance().setDialog(Macro.MENU_NPC_POST, "Email có thể chứa các mục và đảm bảo xóa nó.", (byte) 2);
                    }
                } else if (strSelect.indexOf("Trả lời") != -1) {
                    FormDes.getInstance().setMailRecvAnswer(strInfo, strSender);
                } else if (strSelect.indexOf("Biên nhận") != -1) {
                    // An icon of -1 or 0 means there is nothing left to take.
                    if (shtAffixIcon == -1 || shtAffixIcon == 0) {
                        DCanvas.getInstance().addInformation("Tệp đính kèm đã được trích xuất");
                    } else {
                        // After the claim request, the row's name, icon and count are cleared, so
                        // a second claim on the same mail reaches the icon-0 case and only shows
                        // the notice.
                        NetSend.getInstance().sendNpcMoveOption((short) 0, bytHandleRoll, 0);
                        ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strName = null;
                        ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).shtIcon = 0;
                        ((PackageObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).shtPOnum = 0;
                        // The view shows the mail as the fields stand after the claim,
                        // without the claimed attachment.
                        new FullInfo("Thư của tôi", intColor, bytState);
                        FullInfo.getInstance().setMailFullRectMenu("", strInfo, strSender, strContent, (short) 0, (short) 0, strTime);
                    }
                }
                break;
            }
            case Macro.MENU_NPC_SKILL:
                if (strSelect.indexOf("Kiểm tra") != -1) {
                    String strInfo;
                    String strName;
                    int intColor = 0;
                    // A null strPropName shows the skill's own name in colour 0. Otherwise the
                    // prop name is shown with intCDTime used as its colour.
                    if (((SkillObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strPropName == null) {
                        strName = ((SkillObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strName;
                        strInfo = ((SkillObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strInfo;
                        intColor = 0;
                    } else {
                        strName = ((SkillObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strPropName;
                        strInfo = ((SkillObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strInfo;
                        intColor = ((SkillObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).intCDTime;
                    }
                    new FullInfo(strName, intColor, bytState);
                    FullInfo.getInstance().setFullRectMenu(strInfo);
                } else {
                    // Every other label forwards the popup's row and offset to the NPC.
                    NetSend.getInstance().sendNpcMoveOption(bytHandleMove, bytHandleRoll, 0);
                }
                break;
            case Macro.GAME_OPTION:
                // Every option in this state sends the same unlock request for the user of
                // bSelectBox.
                NetSend.getInstance().sendUnlockEvent(Param.getInstance().bSelectBox.intUserId);
                break;
            case Macro.MENU_EXCHANGE:
                if (strSelect.indexOf("Kiểm tra") != -1) {
                    String strName = ((MakeObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strName;
                    int intColor = ((MakeObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).intColor;
                    String strInfo = ((MakeObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strInfo;
                    new FullInfo(strName, intColor, bytState);
                    FullInfo.getInstance().setFullRectMenu(strInfo);
                } else if (strSelect.indexOf("Trao đổi") != -1) {
                    // An exchange needs shtNum above 0; otherwise only the shortage notice appears
                    // and nothing is sent.
                    if (((MakeObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).shtNum > 0) {
                        NetSend.getInstance().sendNpcMoveOption(bytHandleMove, bytHandleRoll, 0);
                    } else {
                        DCanvas.getInstance().addInformation("Thiếu tài liệu");
                    }
                } else {
                    NetSend.getInstance().sendNpcMoveOption(bytHandleMove, bytHandleRoll, 0);
                }
                break;
            case Macro.MENU_PROP_STORAGE: {
                PackageObject propObject = null;
                byte newIndex = 0;
                Hashtable hPropHash = null;
                // Macro.NPC_STEP_SELECT picks the source. Withdrawing reads NPC storage at the bar
                // grid's cell. The five deposit steps read the personal table named by the current
                // tab, at the bag cell. propObject stays null if the table or slot is missing, and
                // under any other step.
                switch (Macro.NPC_STEP_SELECT) {
                    case Macro.NPC_STORAGE_TIQU:
                        hPropHash = Param.getInstance().hNpcStorage;
                        newIndex = Param.getInstance().npcShopBarPackage.getCellBoxIndex();
                        if (hPropHash != null) {
                            if (hPropHash.containsKey(new Integer(newIndex))) {
                                propObject = (PackageObject) hPropHash.get(new Integer(newIndex));
                            }
                        }
                        break;
                    case Macro.NPC_STORAGE_EQUIP_INPUT:
                    case Macro.NPC_STORAGE_CONSUM_INPUT:
                    case Macro.NPC_STORAGE_STUFF_INPUT:
                    case Macro.NPC_STORAGE_TASK_INPUT:
                    case Macro.NPC_STORAGE_TREASURE_INPUT:
                        String tabName = Param.getInstance().npcShopOursTabArray[MenuUI.getInstance().tabStyleInstance.getTabCurrentIndex()];
                        hPropHash = (Hashtable) Param.getInstance().hNpcOursPackTable.get(tabName);
                        newIndex = Param.getInstance().personalPackage.getCellBoxIndex();
                        if (hPropHash != null) {
                            if (hPropHash.containsKey(new Integer(newIndex))) {
                                propObject = (PackageObject) hPropHash.get(new Integer(newIndex));
                            }
                        }
                        break;
                }
                if (strSelect.indexOf("Xem thuộc tính") != -1) {
                    if (propObject != null) {
                        String strName = propObject.strName;
                        int intColor;
                        // A shtStamina of 0 shows the name in grey, 0x646464, in place of the item
                        // colour.
                        if (propObject.shtStamina == 0) {
                            intColor = 0x646464;
                        } else {
                            intColor = propObject.intColor;
                        }
                        String strInfo = propObject.strInfo;
                        byte bytLevel = propObject.bytAggrandizementLv;
                        if (strInfo.equals("")) {
                            GameUI.getInstance().getEquioAttribute(hPropHash, newIndex);
                            new FullInfo(strName + (bytLevel > 0 ? " +" + bytLevel : ""), intColor, bytState);
                            FullInfo.getInstance().setFullRectMenu_Vector();
                        } else {
                            new FullInfo(strName, intColor, bytState);
                            FullInfo.getInstance().setFullRectMenu(strInfo);
                        }
                    }
                } else if (strSelect.indexOf("Đưa ra") != -1) {
                    // A stack above one asks for a quantity up to intMaxNum. A single item is sent
                    // at once with i and a count of 1. Deposit below works the same way.
                    if (propObject.shtPOnum > 1) {
                        MenuUI.getInstance().setTwoNumber("Số lượng đầu vào", MenuUI.getInstance().intMaxNum, 0, (byte) 0);
                    } else {
                        NetSend.getInstance().sendNpcMoveOption(i, (short) 0, 1);
                    }
                } else if (strSelect.indexOf("Tiền gửi") != -1) {
                	 if (propObject.shtPOnum > 1) {
                        MenuUI.getInstance().setTwoNumber("Số lượng đầu vào", MenuUI.getInstance().intMaxNum, 0, (byte) 0);
                    } else {
                       NetSend.getInstance().sendNpcMoveOption(i, (short) 0, 1);
                    }
                }
                break;
            }
            case Macro.MENU_PROP_BUSINESS: {
                if (strSelect.indexOf("Xem thuộc tính") != -1) {
                    PackageObject propObject = null;
                    byte newIndex = 0;
                    Hashtable hPropHash = null;
                    // Buying reads the NPC bar table for the current bar tab, keyed by the bar
                    // grid's cell; selling reads the personal table named by the current tab.
                    switch (Macro.NPC_STEP_SELECT) {
                        case Macro.NPC_BUSINESS_BUY:
                            byte barIndex = Param.getInstance().npcShopBarTabStyle.getTabCurrentIndex();
                            hPropHash = (Hashtable) Param.getInstance().hNpcBarPackTable.get(new Integer(barIndex));
                            newIndex = Param.getInstance().npcShopBarPackage.getCellBoxIndex();
                            if (hPropHash != null) {
                                if (hPropHash.containsKey(new Integer(newIndex))) {
                                    propObject = (PackageObject) hPropHash.get(new Integer(newIndex));
                                }
                            }
                            break;
                        case Macro.NPC_BUSINESS_SELL:
                            String tabName = Param.getInstance().npcShopOursTabArray[MenuUI.getInstance().tabStyleInstance.getTabCurrentIndex()];
                            hPropHash = (Hashtable) Param.getInstance().hNpcOursPackTable.get(tabName);
                            newIndex = Param.getInstance().personalPackage.getCellBoxIndex();
                            if (hPropHash != null) {
                                if (hPropHash.containsKey(new Integer(newIndex))) {
                                    propObject = (PackageObject) hPropHash.get(new Integer(newIndex));
                                }
                            }
                            break;
                    }
                    if (propObject != null) {
                        String strName = propObject.strName;
                        int intColor;
                        if (propObject.shtStamina == 0) {
                            intColor = 0x646464;
                        } else {
                            intColor = propObject.intColor;
                        }
                        String strInfo = propObject.strInfo;
                        byte bytLevel = propObject.bytAggrandizementLv;
                        if (strInfo.equals("")) {
                            GameUI.getInstance().getEquioAttribute(hPropHash, newIndex);
                            new FullInfo(strName + (bytLevel > 0 ? " +" + bytLevel : ""), intColor, bytState);
                            FullInfo.getInstance().setFullRectMenu_Vector();
                        } else {
                            new FullInfo(strName, intColor, bytState);
                            FullInfo.getInstance().setFullRectMenu(strInfo);
                        }
                    }
                } else if (strSelect.indexOf("Bán hàng") != -1) {
                    // Buy and sell hand the single-item trade to MenuUI.shopNPC; the "many" labels
                    // open a quantity box up to intMaxNum instead.
                    MenuUI.getInstance().shopNPC();
                } else if (strSelect.indexOf("Bán nhiều") != -1) {
                    MenuUI.getInstance().setTwoNumber("Số lượng đầu vào", MenuUI.getInstance().intMaxNum, 0, (byte) 0);
                } else if (strSelect.indexOf("Mua hàng") != -1) {
                    MenuUI.getInstance().shopNPC();
                } else if (strSelect.indexOf("Mua nhiều") != -1) {
                    MenuUI.getInstance().setTwoNumber("Số lượng đầu vào", MenuUI.getInstance().intMaxNum, 0, (byte) 0);
                }
                // Runs after every label of this state and hides the shared popup dialog.
                Param.popupDialogInstance.setShow(false);
                break;
            }
            case Macro.MENU_ROLELIST_ONLINE: {
                String strName = ((TeamObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strName;
                if (strSelect.indexOf("Kiểm tra") != -1) {
                    // Builds the summary locally from the list row instead of asking the server:
                    // nickname, occupation name from ORole.getOccName, and level, one per line.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Biệt hiệu:");
                    buffer.append(strName);
                    buffer.append("\n");
                    buffer.append("Sự nghiệp:");
                    buffer.append(ORole.getOccName(((TeamObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).bytOcc));
                    buffer.append("\n");
                    buffer.append("Cấp độ:");
                    buffer.append(((TeamObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).shtLevel);
                    new FullInfo(strName, 0, bytState);
                    FullInfo.getInstance().setFullRectMenu(buffer.toString());
                } else if (strSelect.indexOf("Thêm làm bạn bè") != -1) {
                    NetSend.getInstance().sendHailFellow((byte) 2, (byte) 1, strName);
                } else if (strSelect.indexOf("Nhóm lời mời") != -1) {
                    NetSend.getInstance().sendTeam_add(strName);
                } else if (strSelect.indexOf("Thêm thành viên") != -1) {
                    NetSend.getInstance().sendConsortiaAdd(strName);
                }
                break;
            }
            case Macro.MENU_ROLELIST_EMAIL:
                if (strSelect.indexOf("Kiểm tra") != -1) {
                    // Opening a mail clears the new-mail marker on GameUI.
                    MenuUI.getInstance().setMailContent(MenuUI.getInstance().getOneMove());
                    GameUI.getInstance().blnNewMail = false;
                } else if (strSelect.indexOf("Viết tin nhắn") != -1) {
                    FormDes.getInstance().setMail("", "");
                } else if (strSelect.indexOf("Xóa") != -1) {
                    // Deleting a mail asks for confirmation with bytState as the dialog's state;
                    // the delete itself is not sent from here.
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                    DialogUI.getInstance().setDialog(bytState, "Bạn có chắc chắn muốn xóa tin nhắn này không?", (byte) 2);
                } else if (strSelect.indexOf("Trả lời") != -1) {
                    String strReceiver = ((MailObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove())).strName;
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(ORPMe.ME.strNickName);
                    buffer.append("Trả lời".substring(0, 1));
                    buffer.append("Trả lời".substring(3));
                    FormDes.getInstance().setMail(strReceiver, buffer.toString());
                }
                break;
            case Macro.MENU_ROLELIST_ENEMY:
            case Macro.MENU_ROLELIST_SCREEN:
            case Macro.MENU_ROLELIST_FRIEND: {
                // Friend, enemy and screen lists are paged 20 per page, so the list index is (page
                // − 1) × 20 + row. On page 3, row 5 that is 45.
                int index = (Param.getInstance().shtNoncePage - 1) * 20 + MenuUI.getInstance().getOneMove();
                if (strSelect.indexOf("Kiểm tra") != -1) {
                    new FullInfo("Dữ liệu ký tự", 0, bytState);
                    DCanvas.getInstance().setNetLoad(true);
                    if (((TeamObject) Param.getInstance().vCommonList.elementAt(index)).blnIsOnLine) {
                        NetSend.getInstance().sendRoleSee((byte) 1, ((TeamObject) Param.getInstance().vCommonList.elementAt(index)).intId, "");
                    } else {
                        NetSend.getInstance().sendRoleOffLineSee(((TeamObject) Param.getInstance().vCommonList.elementAt(index)).strName);
                    }
                } else if (strSelect.indexOf("Trò chuyện riêng tư") != -1) {
                    FormDes.getInstance().setSingleChat(((TeamObject) Param.getInstance().vCommonList.elementAt(index)).strName);
                } else if (strSelect.indexOf("Gửi thư") != -1) {
                    String strReceiver = ((TeamObject) Param.getInstance().vCommonList.elementAt(index)).strName;
                    FormDes.getInstance().setMail(strReceiver, "");
                } else if (strSelect.indexOf("Thêm một người bạn") != -1 || strSelect.indexOf("Thêm kẻ thù") != -1 || strSelect.indexOf("Thêm tên màu đen") != -1) {
                    FormDes.getInstance().strTitle = "Thêm" ;
                    FormDes.getInstance().showForm(Macro.FormDes_INPUT_NAME);
                } else if (strSelect.indexOf("Xóa") != -1) {
                    String strName = ((TeamObject) Param.getInstance().vCommonList.elementAt(index)).strName;
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Nó sẽ" + strName + "Xóa?");
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                    DialogUI.getInstance().setDialog(bytState, buffer.toString(), (byte) 2);
                } else if (strSelect.indexOf("Nhóm lời mời") != -1) {
                    NetSend.getInstance().sendTeam_add(((TeamObject) Param.getInstance().vCommonList.elementAt(index)).strName);
                } else if (strSelect.indexOf("Trang trước") != -1) {
                    // Every earlier page is full, so the row count returns to 20.
                    Param.getInstance().shtNoncePage--;
                    MenuUI.getInstance().shtMenuMoveLength = 20;
                    MenuUI.getInstance().clearMove();
                } else if (strSelect.indexOf("Trang tiếp theo") != -1) {
                    Param.getInstance().shtNoncePage++;
                    // On the last page the row count is what is left, capped at 20: 47 entries on
                    // page 3 give 47 − 40 = 7. The count goes through a byte cast before the cap.
                    if (Param.getInstance().shtNoncePage >= Param.getInstance().shtAllPage) {
                        byte rowsLeft = (byte) (Param.getInstance().vCommonList.size() - (Param.getInstance().shtNoncePage - 1) * 20);
                        MenuUI.getInstance().shtMenuMoveLength = (short) (rowsLeft > 20 ? 20 : rowsLeft);
                    }
                    MenuUI.getInstance().clearMove();
                } else if (strSelect.indexOf("Thêm biệt hiệu") != -1) {
                    String strNicker = ((TeamObject) Param.getInstance().vCommonList.elementAt(index)).strName;
                    // With a saved menu (vMenuMemory non-null), the name fills the add-friend form
                    // and the menu steps back; otherwise it starts a mail to that name.
                    if (Param.getInstance().vMenuMemory != null) {
                        FormDes.getInstance().setAddFriendName(strNicker);
                        MenuUI.getInstance().setBackOff();
                    } else {
                        FormDes.getInstance().setMail(strNicker, "");
                    }
                }
                break;
            }
            case Macro.MENU_SHANGCHENG_PROP: {
                // The mall table for the current tab. Items in it are keyed by the personal bag
                // cell index.
                Hashtable hMallTable = (Hashtable) Param.getInstance().hMallPackage.get(new Integer(MenuUI.getInstance().tabStyleInstance.getTabCurrentIndex()));
                if (strSelect.indexOf("Mua một đĩa đơn") != -1) {
                    Param.getInstance().intMallNum = 1;
                    int intPaiMaiPrice = ((PackageObject) hMallTable.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intPaiMaiPrice;
                    // A single buy sets intMallNum to 1 and needs FEE_POINT to be at least the
                    // item's intPaiMaiPrice. A multiple buy lets the player enter up to
                    // bytBagPlace.
                    if (Macro.FEE_POINT >= intPaiMaiPrice) {
                        MenuUI.getInstance().mallShop();
                    } else {
                        DCanvas.getInstance().addInformation("Thiếu điểm");
                    }
                } else if (strSelect.indexOf("Mua nhiều") != -1) {
                    byte bytBagPlace = ((PackageObject) hMallTable.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).bytBagPlace;
                    MenuUI.getInstance().setTwoNumber("Nhập số lượng mua", bytBagPlace, 0, i);
                }
                break;
            }
            case Macro.MENU_PROP:
                if (strSelect.indexOf("Xem thuộc tính") != -1) {
                    // Shows another player's equipment, read from hOtherPackageEquip at the view
                    // index, with the enhance level appended when it is above 0.
                    PackageObject o = (PackageObject) Param.getInstance().hOtherPackageEquip.get(new Integer(MenuUI.getInstance().rView.getViewCurrentIndex()));
                    if (o.strInfo.equals("")) {
                        GameUI.getInstance().getEquioAttribute(Param.getInstance().hOtherPackageEquip, MenuUI.getInstance().rView.getViewCurrentIndex());
                        new FullInfo(o.strName + (o.bytAggrandizementLv > 0 ? " +" + o.bytAggrandizementLv : ""), o.intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu_Vector();
                    } else {
                        new FullInfo(o.strName, o.intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu(o.strInfo);
                    }
                }
                break;
            case Macro.GAME_MAP:
                // "Xem" and "Tìm NPC" request area info (types 1 and 3) and open a menu state to
                // show the answer. "Nhập" (type 2) is sent only when the target map differs from
                // the current one.
                if (strSelect.indexOf("Xem") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendAreaMapInfo((byte) 1, GameUI.getInstance().shtMoveMapID, Map.getInstance().bytCurAreaMapClanType, 0);
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_MENU);
                    MenuUI.getInstance().setState(Macro.MENU_AREA_MAP_SEE, "Bản đồ");
                } else if (strSelect.indexOf("Nhập") != -1) {
                    if (GameUI.getInstance().shtMoveMapID != Map.getInstance().shtMapId) {
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendAreaMapInfo((byte) 2, GameUI.getInstance().shtMoveMapID, Map.getInstance().bytCurAreaMapClanType, 0);
                    } else {
                        DCanvas.getInstance().addInformation("Đã có trong cảnh hiện tại");
                    }
                } else if (strSelect.indexOf("Tìm NPC") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendAreaMapInfo((byte) 3, GameUI.getInstance().shtMoveMapID, Map.getInstance().bytCurAreaMapClanType, 0);
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_MENU);
                    MenuUI.getInstance().setState(Macro.MENU_AREA_MAP_NPC_LIST, "Bản đồ");
                } else if (strSelect.indexOf("Trở lại") != -1) {
                    // Removes the handle state here; the close at the end of keyAnswer still runs
                    // for bytTemp as well.
                    GameControl.getInstance().delUIbase(Macro.GAMESTATE_HANDLE);
                } else if (strSelect.indexOf("Bản đồ thế giới") != -1) {
                    // The world map is requested (type 4) only when it is not already stored for
                    // the current clan type; otherwise it is shown from stored data.
                    GameUI.getInstance().bytMapState = 2;
                    if (!GameUI.getInstance().isMapExist((byte) 2, Map.getInstance().bytCurAreaMapClanType)) {
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendAreaMapInfo((byte) 4, GameUI.getInstance().shtMoveMapID, Map.getInstance().bytCurAreaMapClanType, 0);
                        GameUI.getInstance().setDialog((byte) 4);
                    } else {
                        GameUI.getInstance().initMapinfo();
                    }
                }
                break;
            case Macro.DIALOG_ALLOT: {
                int allot = 0;
                // The first STRING_OPTION_ALLOT label sends 1 and sets the loading flag; the
                // second, or any other label, sends 0. Either way the item's id is sent as a short
                // and the entry is removed from the dialog.
                if (strSelect.indexOf(DialogUI.getInstance().STRING_OPTION_ALLOT[0]) != -1) {
                    allot = 1;
                    DCanvas.getInstance().setNetLoad(true);
                } else if (strSelect.indexOf(DialogUI.getInstance().STRING_OPTION_ALLOT[1]) != -1) {
                    allot = 0;
                }
                NetSend.getInstance().sendSelectGoods((short) ((PackageObject) Param.getInstance().vEquipDialog.elementAt(DialogUI.getInstance().getMove())).intId, (byte) allot);
                DialogUI.getInstance().delEquipDialog(DialogUI.getInstance().getMove());
                break;
            }
            case Macro.ROLE_OPTION:
                // Opening another player's stall switches to the shop view with their stall text
                // first, then sends the open and bag requests.
                if (strSelect.indexOf("Mở cửa hàng") != -1) {
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_MENU);
                    MenuUI.getInstance().setState(Macro.MENU_SHOP_OTHER_LIST, ((ORPlayer) Param.getInstance().oSelectRole).strStallInfo);
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendShopOpen();
                    NetSend.getInstance().sendShop_OpenBag((byte) 1);
                } else if (strSelect.indexOf("Kiểm tra") != -1) {
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_MENU);
                    MenuUI.getInstance().setState(Macro.MENU_PROP, Param.getInstance().oSelectRole.strNickName);
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendRoleEQUIP(Param.getInstance().oSelectRole.intUserId);
                } else if (strSelect.indexOf("Trò chuyện riêng tư") != -1) {
                    FormDes.getInstance().setSingleChat(Param.getInstance().oSelectRole.strNickName);
                } else if (strSelect.indexOf("Giao dịch") != -1) {
                    // Trading and duelling need the other role within range 6 as checkArea
                    // measures it, given its tile position and picture size.
                    if (ORPMe.ME.checkArea(Param.getInstance().oSelectRole.bytTileX, Param.getInstance().oSelectRole.bytTileY, (byte) 6, Param.getInstance().oSelectRole.bytPicSize)) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("Đã ban hành");
                        buffer.append("Giao dịch".substring(0, 1));
                        buffer.append("Giao dịch".substring(3));
                        buffer.append("Lời mời");
                        DCanvas.getInstance().addInformation(buffer.toString());
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendDeal((byte) 1, Param.getInstance().oSelectRole.intUserId);
                    } else {
                        DCanvas.getInstance().addInformation("Khoảng cách quá xa");
                    }
                } else if (strSelect.indexOf("Duel") != -1) {
                    // Duels are allowed only on maps whose bytPk is 1 or 3.
                    if (Map.getInstance().bytPk == 1 || Map.getInstance().bytPk == 3) {
                        if (ORPMe.ME.checkArea(Param.getInstance().oSelectRole.bytTileX, Param.getInstance().oSelectRole.bytTileY, (byte) 6, Param.getInstance().oSelectRole.bytPicSize)) {
                            StringBuffer buffer = new StringBuffer();
                            buffer.append("Đã ban hành");
                            buffer.append("Duel".substring(0, 1));
                            buffer.append("Duel".substring(3));
                            buffer.append("Lời mời");
                            DCanvas.getInstance().addInformation(buffer.toString());
                            NetSend.getInstance().sendPlayerPk(Param.getInstance().oSelectRole.intUserId, (byte) 1);
                        } else {
                            DCanvas.getInstance().addInformation("Khoảng cách quá xa");
                        }
                    } else {
                        DCanvas.getInstance().addInformation("Bản đồ không thể đấu");
                    }
                } else if (strSelect.indexOf("Thêm làm bạn bè") != -1) {
                    NetSend.getInstance().sendHailFellow((byte) 2, (byte) 1, Param.getInstance().oSelectRole.strNickName);
                } else if (strSelect.indexOf("Lời mời nhóm") != -1) {
                    NetSend.getInstance().sendTeam_add(Param.getInstance().oSelectRole.strNickName);
                } else if (strSelect.indexOf("Giáo viên") != -1) {
                	// 16642234 is 0xFDF0BA, the colour of this notice. The two requests differ
                	// only in the first byte: 2 here, 1 for recruiting.
                	DCanvas.getInstance().addInformation(new StringBuffer("Đã").append(Param.getInstance().oSelectRole.strNickName).append("Đưa ra yêu cầu giáo viên").toString(),
                			16642234);
                	NetSend.getInstance().sendShiTu((byte) 2, Param.getInstance().oSelectRole.intUserId);
                } else if (strSelect.indexOf("Tuyển dụng") != -1) {
                	DCanvas.getInstance().addInformation(new StringBuffer("Đã").append(Param.getInstance().oSelectRole.strNickName).append("Phát hành lời mời").toString(),
                			16642234);
                	NetSend.getInstance().sendShiTu((byte) 1, Param.getInstance().oSelectRole.intUserId);
                } else if (strSelect.indexOf("Mời để được giúp đỡ") != -1) {
                	NetSend.getInstance().sendConsortiaAdd(Param.getInstance().oSelectRole.strNickName);
                }
                break;
            // These states take no action, but the popup still closes.
            case 1:
            case 43:
            case 60:
                break;
            case Macro.EVENT_DEAL:
                if (strSelect.indexOf("Xem thuộc tính") != -1) {
                    // dealState picks the grid the cursor is in: 0 your own offer, 1 the other
                    // side's offer, 4 the personal bag. Any other value shows nothing.
                    if (DialogUI.getInstance().dealState == 0) {
                        String strInfo = ((PackageObject) Param.getInstance().vDealMyProp.get(new Integer(DialogUI.getInstance().dealMyBox.getCellBoxIndex()))).strInfo;
                        String strPropName = ((PackageObject) Param.getInstance().vDealMyProp.get(new Integer(DialogUI.getInstance().dealMyBox.getCellBoxIndex()))).strName;
                        int intPropColor = ((PackageObject) Param.getInstance().vDealMyProp.get(new Integer(DialogUI.getInstance().dealMyBox.getCellBoxIndex()))).intColor;
                        if (strInfo.equals("")) {
                            GameUI.getInstance().getEquioAttribute(Param.getInstance().vDealMyProp, DialogUI.getInstance().dealMyBox.getCellBoxIndex());
                            new FullInfo(strPropName, intPropColor, bytState);
                            FullInfo.getInstance().setFullRectMenu_Vector();
                        } else {
                            new FullInfo(strPropName, intPropColor, bytState);
                            FullInfo.getInstance().setFullRectMenu(strInfo);
                        }
                    } else if (DialogUI.getInstance().dealState == 1) {
                        String strInfo = ((PackageObject) Param.getInstance().vDealDuiProp.get(new Integer(DialogUI.getInstance().dealPeerBox.getCellBoxIndex()))).strInfo;
                        String strPropName = ((PackageObject) Param.getInstance().vDealDuiProp.get(new Integer(DialogUI.getInstance().dealPeerBox.getCellBoxIndex()))).strName;
                        int intPropColor = ((PackageObject) Param.getInstance().vDealDuiProp.get(new Integer(DialogUI.getInstance().dealPeerBox.getCellBoxIndex()))).intColor;
                        if (strInfo.equals("")) {
                            GameUI.getInstance().getEquioAttribute(Param.getInstance().vDealDuiProp, DialogUI.getInstance().dealPeerBox.getCellBoxIndex());
                            new FullInfo(strPropName, intPropColor, bytState);
                            FullInfo.getInstance().setFullRectMenu_Vector();
                        } else {
                            new FullInfo(strPropName, intPropColor, bytState);
                            FullInfo.getInstance().setFullRectMenu(strInfo);
                        }
                    } else if (DialogUI.getInstance().dealState == 4) {
                        String strInfo = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strInfo;
                        String strPropName = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName;
                        int intPropColor = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intColor;
                        if (strInfo.equals("")) {
                            GameUI.getInstance().getEquioAttribute(Param.getInstance().hPackage, Param.getInstance().personalPackage.getCellBoxIndex());
                            new FullInfo(strPropName, intPropColor, bytState);
                            FullInfo.getInstance().setFullRectMenu_Vector();
                        } else {
                            new FullInfo(strPropName, intPropColor, bytState);
                            FullInfo.getInstance().setFullRectMenu(strInfo);
                        }
                    }
                } else if (strSelect.indexOf("Thêm mục") != -1) {
                    boolean tradable = true;
                    PackageObject bagItem = (PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()));
                	// When bytDealGoods is 0, only unbound items can be offered; otherwise only
                	// items with bytOperation 1.
                	if (Param.getInstance().bytDealGoods == 0) {
                		if (bagItem.bytIsBind != 0) {
	                		tradable = false;
	                	}
					} else {
						if (bagItem.bytOperation != 1) {
							tradable = false;
						}
					}
	                if (tradable) {
	                    // A stack of more than one asks for a quantity. A single item is offered
	                    // at once if fewer than 6 are already offered: the request is sent, the
	                    // item is added to the local offer table (created on first use) and the
	                    // tab is refreshed.
	                    if (bagItem.shtPOnum > 1) {
	                        DialogUI.getInstance().setTwoNumber("Nhập số lượng giao dịch", bagItem.shtPOnum, 1, (byte) 0);
	                    } else {
	                    	if (Param.getInstance().vDealMyProp == null) {
	                            Param.getInstance().vDealMyProp = new Hashtable();
	                        }
	                    	if (Param.getInstance().vDealMyProp.size() < 6) {
								NetSend.getInstance().sendDealGoods(
									Param.getInstance().bytDealGoods, bagItem.intId, (short) bagItem.intPOindex, (short) 1
								);
			                    DialogUI.getInstance().addDealProp(Param.getInstance().vDealMyProp, bagItem, (short) 1);
			                    DialogUI.getInstance().dealPackageTabIndex = -1;
			                    DialogUI.getInstance().setDealPackageMessage();
							} else {
								DCanvas.getInstance().addInformation("Không còn mục nào để thêm");
							}
	                    }
	                } else {
	                    DCanvas.getInstance().addInformation("Không thể giao dịch mặt hàng này");
	                }
                } else if (strSelect.indexOf("Thu hồi hàng hóa") != -1) {
                    // Withdrawing sends the cancel, removes the slot and sets the table to null
                    // once empty. The add branch then creates it again when needed.
                    if (Param.getInstance().vDealMyProp != null) {
                        if (Param.getInstance().vDealMyProp.containsKey(new Integer(DialogUI.getInstance().dealMyBox.getCellBoxIndex()))) {
                            PackageObject offer = (PackageObject) Param.getInstance().vDealMyProp.get(new Integer(DialogUI.getInstance().dealMyBox.getCellBoxIndex()));
                            NetSend.getInstance().sendCancelDealGoods(offer.intId, DialogUI.getInstance().dealMyBox.getCellBoxIndex());
                            Param.getInstance().vDealMyProp.remove(new Integer(DialogUI.getInstance().dealMyBox.getCellBoxIndex()));
                            if (Param.getInstance().vDealMyProp.isEmpty()) {
                                Param.getInstance().vDealMyProp = null;
                            }
                            DialogUI.getInstance().dealPackageTabIndex = -1;
                            DialogUI.getInstance().setDealPackageMessage();
                        }
                    }
                } else if (strSelect.indexOf("Nhập tiền vàng") != -1) {
                    // A gold amount of 0 shows a notice instead of opening a number box.
                    if (ORPMe.Gold == 0) {
                        DCanvas.getInstance().addInformation("Tiền là 0");
                    } else {
                        DialogUI.getInstance().setTwoNumber("Nhập số tiền giao dịch", ORPMe.Gold, 1, (byte) 0);
                    }
                } else if (strSelect.indexOf("Giao dịch bị khóa") != -1) {
                    DialogUI.getInstance().dealIsMyLock = true;
                    NetSend.getInstance().sendLockDeal();
                } else if (strSelect.indexOf("Xác định giao dịch") != -1) {
                    // Confirmation needs this side locked first, then the other side; only then is
                    // the final deal step 5 sent with intDealID.
                    if (!DialogUI.getInstance().dealIsMyLock) {
                        DCanvas.getInstance().addInformation("Vui lòng khóa giao dịch trước");
                    } else if (!DialogUI.getInstance().dealIsPeerLock) {
                        DCanvas.getInstance().addInformation("Bên kia không bị khóa, vui lòng đợi");
                    } else {
                        NetSend.getInstance().sendDeal((byte) 5, Param.getInstance().intDealID);
                    }
                }
                break;
            case 10:
            	// bytMoveType 1 means the item is in the bag (hPackage at the bag cell). Otherwise
            	// it is worn equipment, read from hPackageEquip at the view index.
            	if (MenuUI.getInstance().bytMoveType == 1) {
            		if (strSelect.indexOf("Xem thuộc tính") != -1 || strSelect.indexOf("Xem chi tiết") != -1) {
						PackageObject o = (PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()));
						String strName = o.strName;
						int intColor;
						if (o.shtStamina == 0) {
							intColor = 0x646464;
						} else {
							intColor = o.intColor;
						}
						String strInfo = o.strInfo;
						byte bytLevel = o.bytAggrandizementLv;
						if (strInfo.equals("")) {
							GameUI.getInstance().getEquioAttribute(Param.getInstance().hPackage, Param.getInstance().personalPackage.getCellBoxIndex());
							new FullInfo(strName + (bytLevel > 0 ? " +" + bytLevel : ""), intColor, bytState);
							FullInfo.getInstance().setFullRectMenu_Vector();
						} else {
							new FullInfo(strName, intColor, bytState);
							FullInfo.getInstance().setFullRectMenu(strInfo);
						}
            		} else if (strSelect.indexOf("Trang bị") != -1) {
                        PackageObject p = (PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()));
                        // Sealed items (bytSeal 1) cannot be equipped.
                        if (p.bytSeal == 1) {
                            DCanvas.getInstance().addInformation("Không thể trang bị vật phẩm đóng dấu");
                        } else {
                        	DebugFrame.getInstance().logIn("byteEquipType:" + p.byteEquipType);
                            boolean canEquip = false;
                            // An armour part above 0 is checked first. A byteEquipType of 10 or
                            // more then decides with the weapon rule instead. An item with neither
                            // stays not equippable.
                            if (p.byteEquipPart > 0) {
                                canEquip = ORole.canEquipEquipment(ORPMe.ME.bytOccupation, p.byteEquipPart);
                            }
                            if (p.byteEquipType >= 10) {
                                canEquip = ORole.canEquipWeapon(ORPMe.ME.bytOccupation, p.byteEquipType);
                            }
                            if (canEquip) {
                                // The item level must not exceed the player's. A bind-on-equip
                                // item that is still unbound (bytOperation 2, bytIsBind 0) opens a
                                // dialog with event EVENT_ROLE_EQUIP_ARM instead of sending equip
                                // request 4.
                                if (p.shtLevel > ORPMe.ME.shtLevel) {
                                    DCanvas.getInstance().addInformation("Trình độ của bạn chưa đủ");
                                } else {
                                    if (p.bytOperation == 2 && p.bytIsBind == 0) {
                                        GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                                        DialogUI.getInstance().setDialog(Macro.EVENT_ROLE_EQUIP_ARM, "Ràng buộc sau khi thiết bị, xác định thiết bị?", (byte) 2);
                                    } else {
                                        DCanvas.getInstance().setNetLoad(true);
                                        NetSend.getInstance().sendFrameEquip((byte) 4, Param.getInstance().personalPackage.getCellBoxIndex(), p.intId);
                                    }
                                }
                            } else {
                            	StringBuffer buffer = new StringBuffer();
                            	buffer.append("Chưa được trang bị");
            					// The refusal names the item class from byteEquipPart 1–3 or
            					// byteEquipType 1–5; any other value leaves only the prefix.
            					if (p.byteEquipPart == 1) {
            						buffer.append("Vải");
            					} else if (p.byteEquipPart == 2) {
            						buffer.append("Áo giáp vải");
            					} else if (p.byteEquipPart == 3) {
            						buffer.append("Áo giáp nặng");
            					} else if (p.byteEquipType == 1) {
            						buffer.append("Dagger");
            					} else if (p.byteEquipType == 2) {
            						buffer.append("Hammer");
            					} else if (p.byteEquipType == 3) {
            						buffer.append("Nhân viên");
            					} else if (p.byteEquipType == 4) {
            						buffer.append("Cung và mũi tên");
            					} else if (p.byteEquipType == 5) {
            						buffer.append("Thanh kiếm");
            					}
            					DCanvas.getInstance().addInformation(buffer.toString());
                            }
                        }
                    } else if (strSelect.indexOf("Vứt vật phẩm") != -1) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("Vứt vật phẩm".substring(0, 1));
                        buffer.append("Vứt vật phẩm".substring(3));
                        buffer.append(" ");
                        buffer.append(((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName);
                        buffer.append(" ");
                        buffer.append("？");
                        GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                        // Dropping opens a confirmation dialog under EVENT_ROLE_EQUIP_DICE; no
                        // drop request is sent from here.
                        DialogUI.getInstance().setDialog(Macro.EVENT_ROLE_EQUIP_DICE, buffer.toString(), (byte) 2);
    				} else if (strSelect.indexOf("Điều hòa") != -1) {
                    	DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendFrameEquip((byte) 5, Param.getInstance().personalPackage.getCellBoxIndex(), 0);
                    } else if (strSelect.indexOf("Nâng cấp ba lô") != -1) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("Nâng cấp sẽ có chi phí");
                        // The cost is ((packageBoxMaxNum − 16) / 8 + 1)² × 200 points, with
                        // integer division: 16 cells cost 200, 24 cost 800, 32 cost 1800. The same
                        // formula appears in the other bag states.
                        buffer.append(((Param.getInstance().packageBoxMaxNum - 16) / 8 + 1) * ((Param.getInstance().packageBoxMaxNum - 16) / 8 + 1) * 200);
                        buffer.append("Điểm, tăng 8");
                        MenuUI.getInstance().setTwoRect(buffer.toString(), 0, i, (byte) 1, 1);
                    } else if (strSelect.indexOf("Thêm") != -1 || strSelect.indexOf("Thêm mục") != -1) {
                        FormDes.getInstance().setChatAddProp_Equip(MenuUI.getInstance().bytMoveType, Param.getInstance().personalPackage.getCellBoxIndex());
                    } else if (strSelect.indexOf("Đục lỗ") != -1) {
                		// With ASKING_ONCE set, a confirmation is shown and break leaves the
                		// switch before the request below. Without it, the request is sent at
                		// once.
                		if (Param.ASKING_ONCE) {
                			byte[] holeAry = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).holeDate;
                    		// Holes in use are the non-zero holeDate entries, and their count
                    		// indexes EachHolePrice. Example: {3, 5, 0, 0} gives 2 holes, price
                    		// EachHolePrice[2], and the dialog offers hole 3.
                    		int holeNum = 0;
                			for (int n = 0; n < holeAry.length; n++) {
                				if (holeAry[n] != 0) {
                					holeNum++;
                				}
                			}
                			int price = Param.getInstance().EachHolePrice[holeNum];
                			GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                			// Holes 1 to 9 get the plain prompt; from the 10th on, the prompt
                			// warns of failure.
                			if (holeNum + 1 < 10) {
                				DialogUI.getInstance().setDialog(Macro.EVENT_MONEY_BIT_HOLE,
                    					"Hiện tại có thể đục lỗ thứ " + (holeNum + 1) + ", tiêu tốn 1 đá đục lỗ và " + price + " sò, tỷ lệ thành công là 100%,  bạn có muốn tiếp tục không?", (byte) 2
                    			);
    						} else {
    							DialogUI.getInstance().setDialog(Macro.EVENT_MONEY_BIT_HOLE,
    									"Hiện tại có thể đục lỗ thứ " + (holeNum + 1) + ", tiêu tốn 1 đá đục lỗ và " + price + "Đục lỗ 10 trở lên có cơ hội thất bại.Nếu thất bại sẽ mất thiết bị hiện tại, có OK không?", (byte) 2
    			                );
    						}
                    		break;
                		}
                    	DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendTimeAaking();
                    } else if (strSelect.indexOf("Khảm đá") != -1) {
                        // Inlay and removal share the MENU_INLAY view. StrengthenState 1 or 2
                        // tells which, and EquipIndex records the bag cell.
                        Param.getInstance().EquipIndex = Param.getInstance().personalPackage.getCellBoxIndex();
                        MenuUI.StrengthenState = 1;
                        MenuUI.getInstance().setState(Macro.MENU_INLAY, "Đá quý");
                    } else if (strSelect.indexOf("Tháo đá") != -1) {
                        Param.getInstance().EquipIndex = Param.getInstance().personalPackage.getCellBoxIndex();
                        MenuUI.StrengthenState = 2;
                        MenuUI.getInstance().setState(Macro.MENU_INLAY, "Đá quý");
                    } else if (strSelect.indexOf("Điện thoại di động") != -1) {
                        DCanvas.getInstance().addInformation("Vui lòng không mở, vì vậy hãy chú ý theo dõi");
                    }
            	} else {
            		PackageObject o = (PackageObject) Param.getInstance().hPackageEquip.get(new Integer(MenuUI.getInstance().rView.getViewCurrentIndex()));
    				if (strSelect.indexOf("Xem thuộc tính") != -1) {
    					if (o.strInfo.equals("")) {
    						GameUI.getInstance().getEquioAttribute(Param.getInstance().hPackageEquip, MenuUI.getInstance().rView.getViewCurrentIndex());
    						new FullInfo(o.strName + (o.bytAggrandizementLv > 0 ? " +" + o.bytAggrandizementLv : ""), o.intColor, bytState);
    	                    FullInfo.getInstance().setFullRectMenu_Vector();
    	                } else {
    						new FullInfo(o.strName, o.intColor, bytState);
    	                    FullInfo.getInstance().setFullRectMenu(o.strInfo);
    	                }
    				} else if (strSelect.indexOf("Unload") != -1) {
    					// Unequipping is refused while the bag holds packageBoxMaxNum items or
    					// more; otherwise request 2 goes out with the view index and the item id.
    					if (Param.getInstance().hPackage != null && !Param.getInstance().hPackage.isEmpty() && Param.getInstance().hPackage.size() >= Param.getInstance().packageBoxMaxNum) {
    						DCanvas.getInstance().addInformation("Ba lô của bạn đã đầy");
    					} else {
    						DCanvas.getInstance().setNetLoad(true);
    						NetSend.getInstance().sendFrameEquip((byte) 2, MenuUI.getInstance().rView.getViewCurrentIndex(), o.intId);
    					}
    				} else if (strSelect.indexOf("Thêm") != -1 || strSelect.indexOf("Thêm mục") != -1) {
    					FormDes.getInstance().setChatAddProp_Equip(MenuUI.getInstance().bytMoveType, MenuUI.getInstance().rView.getViewCurrentIndex());
    				}
            	}
                break;
            case Macro.NPC_TYPE_MAIL_GOOD:
                if (strSelect.indexOf("Gửi thư") != -1) {
                    // Sending mail uses option 3. Any other label resets bytPopRectStep and sends
                    // the index i.
                    NetSend.getInstance().sendNpcMoveOption((short) 3, (short) 0, 0);
                } else {
                    Param.getInstance().bytPopRectStep = 0;
                    NetSend.getInstance().sendNpcMoveOption(i, (short) 0, 0);
                }
                break;
            case Macro.MENU_PROP_PET_PACKAGE:
                // A pet chosen in the bag (bytMoveType 1) with no bag returns at once, which also
                // skips the closing step at the end. A carried pet (hPackagePet) needs no bag.
                if (MenuUI.getInstance().bytMoveType == 1 && Param.getInstance().hPackage == null) {
                    return;
                } else {
                    int petKey;
                    short petType;
                    short stage;
                    if (MenuUI.getInstance().bytMoveType == 1) {
                        petKey = ((PackageObject) Param.getInstance().hPackage.get(new Integer(MenuUI.getInstance().getPropRectMove()))).petKey;
                        stage = ((PackageObject) Param.getInstance().hPackage.get(new Integer(MenuUI.getInstance().getPropRectMove()))).shtStage;
                        petType = ((PackageObject) Param.getInstance().hPackage.get(new Integer(MenuUI.getInstance().getPropRectMove()))).shtType;
                    } else {
                        // A carried pet is looked up in hPackagePet at bytRoleMove − 8, so role
                        // cursor 9 reads slot 1.
                        petKey = ((PackageObject) ORPMe.ME.hPackagePet.get(new Integer(MenuUI.getInstance().bytRoleMove - 8))).petKey;
                        stage = ((PackageObject) ORPMe.ME.hPackagePet.get(new Integer(MenuUI.getInstance().bytRoleMove - 8))).shtStage;
                        petType = ((PackageObject) ORPMe.ME.hPackagePet.get(new Integer(MenuUI.getInstance().bytRoleMove - 8))).shtType;
                    }
                    // Set before any option runs, so the requests and views opened after this read
                    // the chosen pet's key.
                    ORPlayer.itSelectPetId = petKey;
                    if (strSelect.indexOf("Thuộc tính thú cưng") != -1) {
                        Macro.PET_PROP_CHANGE = Macro.PET_PROP_VALUE;
                        MenuUI.getInstance().setState(Macro.PET_PROP_VALUE, "Thú cưng");
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendPetProp(petKey);
                    } else if (strSelect.indexOf("Vật nuôi cất đi") != -1) {
                        // Putting away removes the pet locally, clears intPetId, refreshes the
                        // list and sends handle 3 for this key, as retrieving does below.
                        ORPMe.ME.delPet();
                        ORPMe.ME.intPetId = 0;
                        MenuUI.getInstance().setPetList();
                        NetSend.getInstance().sendPetHandle((byte) 3, petKey);
                    } else if (strSelect.indexOf("Vật nuôi") != -1) {
                    	// "Vật nuôi cất đi" contains "Vật nuôi", so it is tested first above.
                    	Macro.PET_PROP_CHANGE = 2;
                    	MenuUI.getInstance().setState(Macro.MENU_PROP_PACK, " ");
    				    DCanvas.getInstance().setNetLoad(true);
    					NetSend.getInstance().sendPetPack((byte) 1, petKey, (byte) 1, 1956);
                    } else if (strSelect.indexOf("Kỹ năng thú cưng") != -1) {
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendPetSkill(petKey);
                    } else if (strSelect.indexOf("Triệu tập thú cưng") != -1) {
                        ORPMe.ME.intPetId = petKey;
                        MenuUI.getInstance().setPetList();
                        NetSend.getInstance().sendPetHandle((byte) 2, petKey);
                        // Summoning or retrieving a pet with a non-zero stage and type 2 turns
                        // OPEN_AI off. Only the fight label turns it on, for the same kind of pet.
                        if (stage != 0 && petType == 2) {
                            Macro.OPEN_AI = false;
                        }
                    } else if (strSelect.indexOf("Truy xuất vật nuôi") != -1) {
                        ORPMe.ME.delPet();
                        ORPMe.ME.intPetId = 0;
                        MenuUI.getInstance().setPetList();
                        NetSend.getInstance().sendPetHandle((byte) 3, petKey);
                        if (stage != 0 && petType == 2) {
                            Macro.OPEN_AI = false;
                        }
                    } else if (strSelect.indexOf("Sửa đổi tên") != -1) {
                        FormDes.getInstance().showForm(Macro.PET_RENAME);
                    } else if (strSelect.indexOf("Thả thú cưng") != -1) {
                        // The name is read where the pet was chosen: the bag, or the carried pets.
                        String petName = ((PackageObject) (MenuUI.getInstance().bytMoveType == 1 ? Param.getInstance().hPackage.get(new Integer(MenuUI.getInstance().getPropRectMove()))
                                : ORPMe.ME.hPackagePet.get(new Integer(MenuUI.getInstance().bytRoleMove - 8)))).strName;
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("Xác định bản phát hành");
                        buffer.append(petName);
                        buffer.append(" ");
                        buffer.append("？");
                        // Only the confirmation is shown here; the release request
                        // (sendPetHandle 4 for ORPlayer.itSelectPetId) goes out when it is confirmed.
                        MenuUI.getInstance().setTwoRect(buffer.toString(), -1, i, (byte) 1, -1);
                    } else if (strSelect.indexOf("Bán hàng hóa") != -1) {
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendPetHandle_Sale((byte) 6);
                        ORPMe.ME.playerFollowPet.pushTask((byte) 3, (byte) 3);
                    } else if (strSelect.indexOf("Cài đặt bán") != -1) {
                        // The list position is saved in bytTaskTempMove and bytTaskTempRoll before
                        // the sale settings view opens.
                        MenuUI.getInstance().bytTaskTempMove = (byte) MenuUI.getInstance().shtOneMenuMove;
                        MenuUI.getInstance().bytTaskTempRoll = (byte) MenuUI.getInstance().shtOneMenuRoll;
                        MenuUI.getInstance().setState(Macro.MENU_PROP_PET_SET, "Cài đặt bán");
                    } else if (strSelect.indexOf("Điểm tiến hóa điểm") != -1) {
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendPetPoint(petKey, (byte) 3, 2);
                    } else if (strSelect.indexOf("Tiến độ") != -1) {
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendPetExperience(petKey, (byte) 2);
                    } else if (strSelect.indexOf("Chiến đấu thú cưng") != -1) {
                        if (stage != 0 && petType == 2) {
                            NetSend.getInstance().sendPetHandle((byte) 9, petKey);
                            Macro.OPEN_AI = true;
                        }
                        // is_fight_id is set for every pet, even when no fight request is sent.
                        Macro.is_fight_id = petKey;
                    }
                }
                break;
            case Macro.MENU_ROLELIST_CONSORTIA:
                if (Param.getInstance().vCommonList != null) {
                    TeamObject member = (TeamObject) Param.getInstance().vCommonList.elementAt(MenuUI.getInstance().getOneMove());
                    if (strSelect.indexOf("Kiểm tra") != -1) {
                        new FullInfo("Dữ liệu ký tự", 0, bytState);
                        // Online members are looked up by id, offline ones by name. This branch
                        // does not set the loading flag.
                        if (member.blnIsOnLine) {
                            NetSend.getInstance().sendRoleSee((byte) 1, member.intId, "");
                        } else {
                            NetSend.getInstance().sendRoleOffLineSee(member.strName);
                        }
                    } else if (strSelect.indexOf("Thêm thành viên") != -1) {
                    	FormDes.getInstance().strTitle = "Thêm thành viên";
                        FormDes.getInstance().showForm(Macro.FormDes_INPUT_NAME);
                    } else if (strSelect.indexOf("Trò chuyện riêng tư") != -1) {
                        FormDes.getInstance().setSingleChat(member.strName);
                    } else if (strSelect.indexOf("Nhóm lời mời") != -1) {
                        NetSend.getInstance().sendTeam_add(member.strName);
                    } else if (strSelect.indexOf("Thêm làm bạn bè") != -1) {
                        NetSend.getInstance().sendHailFellow((byte) 2, (byte) 1, member.strName);
                    } else if (strSelect.indexOf("Thêm tên màu đen") != -1) {
                        NetSend.getInstance().sendHailFellow((byte) 2, (byte) 2, member.strName);
                    } else if (strSelect.indexOf("Quản lý băng đảng") != -1) {
                        // Rank 1 may not manage. Rank 3 gets promote (if the member's troop rank
                        // is 1), demote (if 2) and kick, each only for another member, plus
                        // upgrade. Rank 2 gets kick only, and any other rank gets an empty list.
                        // The popup is refilled with these options and kept open.
                        if (ORPMe.ME.bytOfficialRank == 1) {
                            DCanvas.getInstance().addInformation("Bạn không được phép");
                        } else {
                            String[] childOptions = null;
                            Vector vec = new Vector();
                            if (ORPMe.ME.bytOfficialRank == 3) {
                                if (!member.strName.equals(ORPMe.ME.strNickName)) {
                                    if (member.bytTroopRank == 1) {
                                        vec.addElement("Vị trí quảng cáo");
                                    }
                                    if (member.bytTroopRank == 2) {
                                        vec.addElement("Vị trí thấp hơn");
                                    }
                                    vec.addElement("Đá ra băng đảng");
                                }
                                vec.addElement("Nâng cấp băng đảng");
                            } else if (ORPMe.ME.bytOfficialRank == 2) {
                                vec.addElement("Đá ra băng đảng");
                            }
                            childOptions = new String[vec.size()];
                            for (short n = 0; n < vec.size(); n++) {
                                childOptions[n] = (String) vec.elementAt(n);
                            }
                            isDel = false;
                            init();
                            setHandleOption(Macro.GAMESTATE_HANDLE, bytState, childOptions);
                            setTwoMenu(childOptions);
                        }
                    } else if (strSelect.indexOf("Thông tin về băng đảng") != -1) {
                        DCanvas.getInstance().setNetLoad(true);
                        NetSend.getInstance().sendConsortia((byte) 8, (byte) 0, 0);
                    } else if (strSelect.indexOf("Thoát băng đảng") != -1) {
                        GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                        DialogUI.getInstance().setDialog(bytState, "Bạn có chắc chắn muốn thoát" + ORPMe.ME.strConsortia + "Phải không?", (byte) 2);
                        // bytConsortiaType records which gang action the confirmation is for: 0
                        // leave, 1 promote, 2 demote, 3 kick, 4 upgrade.
                        Param.getInstance().bytConsortiaType = 0;
                    } else if (strSelect.indexOf("Vị trí quảng cáo") != -1) {
                        GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                        DialogUI.getInstance().setDialog(bytState, "Bạn có chắc chắn muốn đặt" + member.strName + "Đó có phải là phó chủ tịch không?", (byte) 2);
                        Param.getInstance().bytConsortiaType = 1;
                    } else if (strSelect.indexOf("Vị trí thấp hơn") != -1) {
                        GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                        DialogUI.getInstance().setDialog(bytState, "Bạn có chắc chắn muốn đặt" + member.strName + "Đặt để giúp công chúng?", (byte) 2);
                        Param.getInstance().bytConsortiaType = 2;
                    } else if (strSelect.indexOf("Đá ra băng đảng") != -1) {
                        GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                        DialogUI.getInstance().setDialog(bytState, "Bạn có chắc chắn muốn đặt" + member.strName + "Kick ra các băng đảng?", (byte) 2);
                        Param.getInstance().bytConsortiaType = 3;
                    } else if (strSelect.indexOf("Nâng cấp băng đảng") != -1) {
                        // Level 3 is the top. The prompt reads the member count and the cost at
                        // index ConsortiaLevel − 1: at level 2 it names level 3 and reads index 1.
                        if (ORPMe.ME.ConsortiaLevel >= 3) {
                            DCanvas.getInstance().addInformation("Đã đạt đến cấp độ cao nhất của băng đảng");
                        } else {
                            GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                            DialogUI.getInstance().setDialog(bytState, "Bạn có chắc chắn muốn nâng cấp băng nhóm lên" + (ORPMe.ME.ConsortiaLevel + 1) + "Cấp độ (" + ORPMe.ME.UpgradeMember[ORPMe.ME.ConsortiaLevel - 1] + "Người)" + "Chi phí" + ORPMe.ME.UpgradeConsortia[ORPMe.ME.ConsortiaLevel - 1] + "Đồng tiền vàng?", (byte) 2);
                            Param.getInstance().bytConsortiaType = 4;
                        }
                    }
                }
                break;
            case Macro.MENU_ROLELIST_TROOP: {
                // member stays null when there is no team list.
                TeamObject member = null;
                if (Param.getInstance().vTeam != null) {
                    // The row comes from getTeamPlayerMove for bytChatTeam.
                    member = (TeamObject) Param.getInstance().vTeam.elementAt(MenuUI.getInstance().getTeamPlayerMove(MenuUI.getInstance().bytChatTeam));
                }
                if (strSelect.indexOf("Kiểm tra") != -1) {
                    new FullInfo("Dữ liệu ký tự", 0, bytState);
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendRoleSee((byte) 1, member.intId, "");
                } else if (strSelect.indexOf("Thêm làm bạn bè") != -1) {
                    NetSend.getInstance().sendHailFellow((byte) 2, (byte) 1, member.strName);
                } else if (strSelect.indexOf("Trò chuyện riêng tư") != -1) {
                    FormDes.getInstance().setSingleChat(member.strName);
                } else if (strSelect.indexOf("Nhóm lời mời") != -1) {
                    FormDes.getInstance().strTitle = "Nhóm lời mời" ;
                    FormDes.getInstance().showForm(Macro.FormDes_INPUT_NAME);
                } else if (strSelect.indexOf("Vị trí trình phát") != -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Thay đổi đội tuyển hiện tại?");
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                    DialogUI.getInstance().setDialog(bytState, buffer.toString(), (byte) 2);
                } else if (strSelect.indexOf("Đội trưởng chuyển nhượng") != -1) {
                    // The four team actions call sendTeam_option with their own codes (5, 3, 4, 7)
                    // and the member id, each after setting the loading flag.
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendTeam_option((byte) 5, member.intId);
                } else if (strSelect.indexOf("Trợ lý cuộc hẹn") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendTeam_option((byte) 3, member.intId);
                } else if (strSelect.indexOf("Hủy trợ lý") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendTeam_option((byte) 4, member.intId);
                } else if (strSelect.indexOf("Xóa trình phát") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendTeam_option((byte) 7, member.intId);
                } else if (strSelect.indexOf("Rời khỏi nhóm") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendTeam_Leave();
                }
                break;
            }
            case Macro.MENU_PROP_LEECHDOM:
                // Consumables offer details, sort (action 5), use (action 2 with the item id),
                // shortcut, linking into chat, drop and bag upgrade.
                if (strSelect.indexOf("Xem thuộc tính") != -1
                        || strSelect.indexOf("Xem chi tiết") != -1) {
                    String strName = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName;
                    int intColor;
                    if (((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).shtStamina == 0) {
                        intColor = 0x646464;
                    } else {
                        intColor = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intColor;
                    }
                    String strInfo = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strInfo;
                    byte bytLevel = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).bytAggrandizementLv;
                    if (strInfo.equals("")) {
                        GameUI.getInstance().getEquioAttribute(Param.getInstance().hPackage, Param.getInstance().personalPackage.getCellBoxIndex());
                        new FullInfo(strName + (bytLevel > 0 ? " +" + bytLevel : ""), intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu_Vector();
                    } else {
                        new FullInfo(strName, intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu(strInfo);
                    }
                } else if (strSelect.indexOf("Điều hòa") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendFrameLeechdom((byte) 5, Param.getInstance().personalPackage.getCellBoxIndex(), 0);
                } else if (strSelect.indexOf("Sử dụng") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendFrameLeechdom((byte) 2, Param.getInstance().personalPackage.getCellBoxIndex(), ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intId);
                } else if (strSelect.indexOf("Đặt phím tắt") != -1) {
                    // The shortcut box receives the item's name, icon and colour.
                    MenuUI.getInstance().setTwoKeyRect(((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName, ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).shtIcon, ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intColor);
                } else if (strSelect.indexOf("Thêm mục") != -1) {
                    FormDes.getInstance().setChatAddProp(bytState, Param.getInstance().personalPackage.getCellBoxIndex());
                } else if (strSelect.indexOf("Vứt vật phẩm") != -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Vứt vật phẩm".substring(0, 1));
                    buffer.append("Vứt vật phẩm".substring(3));
                    buffer.append(" ");
                    buffer.append(((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName);
                    buffer.append(" ");
                    buffer.append("？");
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                    DialogUI.getInstance().setDialog(Macro.EVENT_ROLE_LEECHDOM_DICE, buffer.toString(), (byte) 2);
                } else if (strSelect.indexOf("Nâng cấp ba lô") != -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Nâng cấp sẽ có chi phí");
                    buffer.append(((Param.getInstance().packageBoxMaxNum - 16) / 8 + 1) * ((Param.getInstance().packageBoxMaxNum - 16) / 8 + 1) * 200);
                    buffer.append("Điểm, tăng 8");
                    MenuUI.getInstance().setTwoRect(buffer.toString(), 0, i, (byte) 1, 1);
                }
                break;
            case Macro.MENU_PROP_STUFF:
                if (strSelect.indexOf("Xem thuộc tính") != -1
                        || strSelect.indexOf("Xem chi tiết") != -1) {
                    String strName = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName;
                    int intColor;
                    if (((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).shtStamina == 0) {
                        intColor = 0x646464;
                    } else {
                        intColor = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intColor;
                    }
                    String strInfo = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strInfo;
                    byte bytLevel = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).bytAggrandizementLv;
                    if (strInfo.equals("")) {
                        GameUI.getInstance().getEquioAttribute(Param.getInstance().hPackage, Param.getInstance().personalPackage.getCellBoxIndex());
                        new FullInfo(strName + (bytLevel > 0 ? " +" + bytLevel : ""), intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu_Vector();
                    } else {
                        new FullInfo(strName, intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu(strInfo);
                    }
                } else if (strSelect.indexOf("Điều hòa") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    // Materials sort with action 3, not the 5 used by the other bag states.
                    NetSend.getInstance().sendFrameStuff((byte) 3, Param.getInstance().personalPackage.getCellBoxIndex(), 0);
                } else if (strSelect.indexOf("Thêm mục") != -1) {
                    FormDes.getInstance().setChatAddProp(bytState, Param.getInstance().personalPackage.getCellBoxIndex());
                } else if (strSelect.indexOf("Vứt vật phẩm") != -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Vứt vật phẩm".substring(0, 1));
                    buffer.append("Vứt vật phẩm".substring(3));
                    buffer.append(" ");
                    buffer.append(((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName);
                    buffer.append(" ");
                    buffer.append("？");
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                    DialogUI.getInstance().setDialog(Macro.EVENT_ROLE_STUFF_DICE, buffer.toString(), (byte) 2);
                } else if (strSelect.indexOf("Nâng cấp ba lô") != -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Nâng cấp sẽ có chi phí");
                    buffer.append(((Param.getInstance().packageBoxMaxNum - 16) / 8 + 1) * ((Param.getInstance().packageBoxMaxNum - 16) / 8 + 1) * 200);
                    buffer.append("Điểm, tăng 8");
                    MenuUI.getInstance().setTwoRect(buffer.toString(), 0, i, (byte) 1, 1);
                }
                break;
            case Macro.MENU_PROP_TASKPROP: {
                // o is read up front for use, shortcut and drop; the detail branch reads the same
                // cell again.
                PackageObject o = (PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()));
                if (strSelect.indexOf("Xem thuộc tính") != -1
                        || strSelect.indexOf("Xem chi tiết") != -1) {
                    String strName = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName;
                    int intColor;
                    if (((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).shtStamina == 0) {
                        intColor = 0x646464;
                    } else {
                        intColor = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intColor;
                    }
                    String strInfo = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strInfo;
                    byte bytLevel = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).bytAggrandizementLv;
                    if (strInfo.equals("")) {
                        GameUI.getInstance().getEquioAttribute(Param.getInstance().hPackage, Param.getInstance().personalPackage.getCellBoxIndex());
                        new FullInfo(strName + (bytLevel > 0 ? " +" + bytLevel : ""), intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu_Vector();
                    } else {
                        new FullInfo(strName, intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu(strInfo);
                    }
                } else if (strSelect.indexOf("Điều hòa") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendFrameTaskprop((byte) 5, Param.getInstance().personalPackage.getCellBoxIndex(), 0);
                } else if (strSelect.indexOf("Sử dụng") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendFrameTaskprop((byte) 2, Param.getInstance().personalPackage.getCellBoxIndex(), o.intId);
                } else if (strSelect.indexOf("Đặt phím tắt") != -1) {
                    MenuUI.getInstance().setTwoKeyRect(o.strName, o.shtIcon, o.intColor);
                } else if (strSelect.indexOf("Thêm mục") != -1) {
                    FormDes.getInstance().setChatAddProp(bytState, Param.getInstance().personalPackage.getCellBoxIndex());
                } else if (strSelect.indexOf("Vứt vật phẩm") != -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Vứt vật phẩm".substring(0, 1));
                    buffer.append("Vứt vật phẩm".substring(3));
                    buffer.append(" ");
                    buffer.append(o.strName);
                    buffer.append(" ");
                    buffer.append("？");
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                    DialogUI.getInstance().setDialog(Macro.EVENT_ROLE_TASKPROP_DICE, buffer.toString(), (byte) 2);
                }
                break;
            }
            case Macro.MENU_PROP_PECULIAR:
                if (strSelect.indexOf("Xem thuộc tính") != -1
                        || strSelect.indexOf("Xem chi tiết") != -1) {
                    String strName = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName;
                    int intColor;
                    if (((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).shtStamina == 0) {
                        intColor = 0x646464;
                    } else {
                        intColor = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intColor;
                    }
                    String strInfo = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strInfo;
                    byte bytLevel = ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).bytAggrandizementLv;
                    if (strInfo.equals("")) {
                        GameUI.getInstance().getEquioAttribute(Param.getInstance().hPackage, Param.getInstance().personalPackage.getCellBoxIndex());
                        new FullInfo(strName + (bytLevel > 0 ? " +" + bytLevel : ""), intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu_Vector();
                    } else {
                        new FullInfo(strName, intColor, bytState);
                        FullInfo.getInstance().setFullRectMenu(strInfo);
                    }
                } else if (strSelect.indexOf("Điều hòa") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    // Sorting special items sends -1 and 0 as the last two values.
                    NetSend.getInstance().sendFramePeculiar((byte) 5, Param.getInstance().personalPackage.getCellBoxIndex(), 0, -1, (byte) 0);
                } else if (strSelect.indexOf("Sử dụng") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    // Using a special item also sends ORPlayer.itSelectPetId, the pet last chosen
                    // in the pet menu, with 3 as the last value.
                    NetSend.getInstance().sendFramePeculiar((byte) 2, Param.getInstance().personalPackage.getCellBoxIndex(), ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intId, ORPlayer.itSelectPetId, (byte) 3);
                } else if (strSelect.indexOf("Đặt phím tắt") != -1) {
                    MenuUI.getInstance().setTwoKeyRect(((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName, ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).shtIcon, ((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).intColor);
                } else if (strSelect.indexOf("Thêm mục") != -1) {
                    FormDes.getInstance().setChatAddProp(bytState, Param.getInstance().personalPackage.getCellBoxIndex());
                } else if (strSelect.indexOf("Vứt vật phẩm") != -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Vứt vật phẩm".substring(0, 1));
                    buffer.append("Vứt vật phẩm".substring(3));
                    buffer.append(" ");
                    buffer.append(((PackageObject) Param.getInstance().hPackage.get(new Integer(Param.getInstance().personalPackage.getCellBoxIndex()))).strName);
                    buffer.append(" ");
                    buffer.append("？");
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                    DialogUI.getInstance().setDialog(Macro.EVENT_ROLE_PECULIAR_DICE, buffer.toString(), (byte) 2);
                } else if (strSelect.indexOf("Nâng cấp ba lô") != -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Nâng cấp sẽ có chi phí");
                    buffer.append(((Param.getInstance().packageBoxMaxNum - 16) / 8 + 1) * ((Param.getInstance().packageBoxMaxNum - 16) / 8 + 1) * 200);
                    buffer.append("Điểm, tăng 8");
                    MenuUI.getInstance().setTwoRect(buffer.toString(), 0, i, (byte) 1, 1);
                }
                break;
            case Macro.MENU_TALK_NOTE: {
                String strReceiver = "";
                int row = MenuUI.getInstance().getOneMove();
                if (strSelect.indexOf("Trò chuyện") != -1 && strSelect.indexOf("Trò chuyện riêng tư") == -1) {
                    // Opens the chat input form 40 ("Trò chuyện riêng tư" also contains
                    // "Trò chuyện" and has its own branch below).
                    FormDes.getInstance().showForm(Macro.MENU_TALK_INPUT);
                } else if (strSelect.indexOf("Trò chuyện riêng tư") != -1) {
                    // bytChatNoteType picks the log: 0 vChatNote, 1 vChatWordNote, 2
                    // vChatRaceNote, 3 vChatMapNote, 4 vChatConsortianNote, 5 vChatTeamNote, 6
                    // vChatSingleNote. Each row is a Vector whose first ChatContent gives the
                    // speaker's name. Other types leave the receiver empty. The same lookup
                    // repeats in the branches below.
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatRaceNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatConsortianNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatTeamNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatMapNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatWordNote.elementAt(row)).elementAt(0)).name;
                    }
                    FormDes.getInstance().setSingleChat(strReceiver);
                } else if (strSelect.indexOf("Bài phát biểu của kênh") != -1) {
                    // Maps the log type to the channel the input form uses: 6→0, 1→1, 3→2, 5→3,
                    // 4→4, 2→10. Any other type gives 0.
                    int type = 0;
                    if (Param.getInstance().bytChatNoteType == 6) {
                        type = 0;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        type = 4;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        type = 10;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        type = 3;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        type = 2;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        type = 1;
                    }
                    Param.getInstance().bytOldChatChannel = (byte) type;
                    FormDes.getInstance().showForm(Macro.MENU_TALK_INPUT);
                } else if (strSelect.indexOf("Thêm làm bạn bè") != -1) {
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatRaceNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatConsortianNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatTeamNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatMapNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatWordNote.elementAt(row)).elementAt(0)).name;
                    }
                    // Friend, black-list and enemy requests differ only in the second byte: 1, 2
                    // and 3.
                    NetSend.getInstance().sendHailFellow((byte) 2, (byte) 1, strReceiver);
                } else if (strSelect.indexOf("Thêm tên màu đen") != -1) {
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatRaceNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatConsortianNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatTeamNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatMapNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatWordNote.elementAt(row)).elementAt(0)).name;
                    }
                    NetSend.getInstance().sendHailFellow((byte) 2, (byte) 2, strReceiver);
                } else if (strSelect.indexOf("Thêm làm kẻ thù") != -1) {
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatRaceNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatConsortianNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatTeamNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatMapNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatWordNote.elementAt(row)).elementAt(0)).name;
                    }
                    NetSend.getInstance().sendHailFellow((byte) 2, (byte) 3, strReceiver);
                } else if (strSelect.indexOf("Nhóm lời mời") != -1) {
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatRaceNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatConsortianNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatTeamNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatMapNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatWordNote.elementAt(row)).elementAt(0)).name;
                    }
                    NetSend.getInstance().sendTeam_add(strReceiver);
                } else if (strSelect.indexOf("Thêm thành viên") != -1) {
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatRaceNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatConsortianNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatTeamNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatMapNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatWordNote.elementAt(row)).elementAt(0)).name;
                    }
                    NetSend.getInstance().sendConsortiaAdd(strReceiver);
                } else if (strSelect.indexOf("Xem các mục") != -1) {
                    String strsContent = "";
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strsContent = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).strsContent;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        strsContent = ((ChatContent) ((Vector) Param.getInstance().vChatRaceNote.elementAt(row)).elementAt(0)).strsContent;
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        strsContent = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).strsContent;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        strsContent = ((ChatContent) ((Vector) Param.getInstance().vChatConsortianNote.elementAt(row)).elementAt(0)).strsContent;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        strsContent = ((ChatContent) ((Vector) Param.getInstance().vChatTeamNote.elementAt(row)).elementAt(0)).strsContent;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        strsContent = ((ChatContent) ((Vector) Param.getInstance().vChatMapNote.elementAt(row)).elementAt(0)).strsContent;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        strsContent = ((ChatContent) ((Vector) Param.getInstance().vChatWordNote.elementAt(row)).elementAt(0)).strsContent;
                    }
                    // the first character holds the number of linked items
					int totalNum = Integer.parseInt(strsContent.substring(0, 1));
					if (totalNum <= 1) {
						DCanvas.getInstance().setNetLoad(true);
						// With one linked item, its id is the text between the first "F" and the
						// first "[", so content "1F57[..." asks for item 57.
						int propId = Integer.parseInt(strsContent.substring(strsContent.indexOf("F") + 1, strsContent.indexOf("[")));
						NetSend.getInstance().sendSeeChatProp(propId);
					} else {
						// the popup is rebuilt with the items' names, so it stays open
						isDel = false;
						MenuUI.getInstance().setDialogOption(strsContent);
					}
                } else if (strSelect.indexOf("Gửi thư") != -1) {
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatRaceNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatConsortianNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatTeamNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatMapNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatWordNote.elementAt(row)).elementAt(0)).name;
                    }
                    FormDes.getInstance().setMail(strReceiver, "");
                } else if (strSelect.indexOf("Trả lời") != -1) {
                    // Only type 0 reads vChatNote; every other type reads vChatSingleNote.
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).name;
                    } else {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).name;
                    }
                    FormDes.getInstance().setGmAppraise(strReceiver);
                } else if (strSelect.indexOf("Kiểm tra") != -1) {
                    if (Param.getInstance().bytChatNoteType == 0) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatRaceNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatSingleNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatConsortianNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatTeamNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatMapNote.elementAt(row)).elementAt(0)).name;
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        strReceiver = ((ChatContent) ((Vector) Param.getInstance().vChatWordNote.elementAt(row)).elementAt(0)).name;
                    }
                    new FullInfo("Dữ liệu ký tự", 0, bytState);
                    DCanvas.getInstance().setNetLoad(true);
                    // Looks the speaker up by name (mode 2, id 0) behind a detail view opened
                    // first.
                    NetSend.getInstance().sendRoleSee((byte) 2, 0, strReceiver);
                } else if (strSelect.indexOf("Gửi tin nhắn") != -1) {
                    FormDes.getInstance().showForm(Macro.MENU_TALK_INPUT);
                } else if (strSelect.indexOf("Xóa thông tin") != -1) {
                    // Types 7 and 8 clear the system and fight logs too. Dropping the reference
                    // empties that log.
                    if (Param.getInstance().bytChatNoteType == 0) {
                        if (Param.getInstance().vChatNote != null) {
                            Param.getInstance().vChatNote = null;
                        }
                    } else if (Param.getInstance().bytChatNoteType == 2) {
                        if (Param.getInstance().vChatRaceNote != null) {
                            Param.getInstance().vChatRaceNote = null;
                        }
                    } else if (Param.getInstance().bytChatNoteType == 6) {
                        if (Param.getInstance().vChatSingleNote != null) {
                            Param.getInstance().vChatSingleNote = null;
                        }
                    } else if (Param.getInstance().bytChatNoteType == 5) {
                        if (Param.getInstance().vChatTeamNote != null) {
                            Param.getInstance().vChatTeamNote = null;
                        }
                    } else if (Param.getInstance().bytChatNoteType == 4) {
                        if (Param.getInstance().vChatConsortianNote != null) {
                            Param.getInstance().vChatConsortianNote = null;
                        }
                    } else if (Param.getInstance().bytChatNoteType == 1) {
                        if (Param.getInstance().vChatWordNote != null) {
                            Param.getInstance().vChatWordNote = null;
                        }
                    } else if (Param.getInstance().bytChatNoteType == 3) {
                        if (Param.getInstance().vChatMapNote != null) {
                            Param.getInstance().vChatMapNote = null;
                        }
                    } else if (Param.getInstance().bytChatNoteType == 8) {
                        if (Param.getInstance().vChatFightNote != null) {
                            Param.getInstance().vChatFightNote = null;
                        }
                    } else if (Param.getInstance().bytChatNoteType == 7) {
                        if (Param.getInstance().vSystemNote != null) {
                            Param.getInstance().vSystemNote = null;
                        }
                    }
                    // the log shown reads its rows again, as when it opens
                    MenuUI.getInstance().setState(Macro.MENU_TALK_NOTE, MenuUI.getInstance().strOneTitlestr);
                }
                break;
            }
            case Macro.MENU_TALK_LINK:
                // an item of a chat line with several links (MenuUI.setDialogOption)
                MenuUI.getInstance().seeChatLink(i);
                break;
            case Macro.MENU_PROP_PACK: {
                // petEquip is the pet's equipment slot at bytPetMove; the bag item is at
                // getPropRectMove. Its intPOindex is cast to byte for the request.
                PackageObject petEquip = (PackageObject) Param.getInstance().hPetPackEquip.get(new Integer(MenuUI.getInstance().bytPetMove));
                if (strSelect.indexOf("Sử dụng") != -1) {
                    int intId = ((PackageObject) Param.getInstance().hPackage.get(new Integer(MenuUI.getInstance().getPropRectMove()))).intId;
                    int intPOindex = ((PackageObject) Param.getInstance().hPackage.get(new Integer(MenuUI.getInstance().getPropRectMove()))).intPOindex;
                    DCanvas.getInstance().setNetLoad(true);
                    // Using and unloading reopen the pack view to refresh it; the handling option
                    // (6) does not.
                    NetSend.getInstance().sendPetPack((byte) 4, ORPlayer.itSelectPetId, (byte) intPOindex, intId);
                    MenuUI.getInstance().setState(Macro.MENU_PROP_PACK, " ");
                } else if (strSelect.indexOf("Unload") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendPetPack((byte) 2, ORPlayer.itSelectPetId, MenuUI.getInstance().bytPetMove, petEquip.intId);
                    MenuUI.getInstance().setState(Macro.MENU_PROP_PACK, " ");
                } else if (strSelect.indexOf("Xử lý thiết bị") != -1) {
                    int intId = ((PackageObject) Param.getInstance().hPackage.get(new Integer(MenuUI.getInstance().getPropRectMove()))).intId;
                    int intPOindex = ((PackageObject) Param.getInstance().hPackage.get(new Integer(MenuUI.getInstance().getPropRectMove()))).intPOindex;
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendPetPack((byte) 6, ORPlayer.itSelectPetId, (byte) intPOindex, intId);
                }
                break;
            }
            case Macro.MENU_SKILL:
                // A skill detail view opened earlier is cleared before any option runs.
                if (MenuUI.getInstance().isCheckSkillinfo) {
                    MenuUI.getInstance().isCheckSkillinfo = false;
                    FullInfo.getInstance().clear();
                }
                if (strSelect.indexOf("Kiểm tra") != -1) {
                    // bytTitleMove selects the list: 0 earlier skills, 1 later skills, 2 skill
                    // books. Book text is shown only when the index is inside vSkillBook.
                    if (MenuUI.getInstance().bytTitleMove == 0) {
                        new FullInfo(((SkillObject) Param.getInstance().vSkillOccupationBefore.elementAt(MenuUI.getInstance().getOneMove())).strName, 0, bytState);
                        FullInfo.getInstance().setFullRectMenu(((SkillObject) Param.getInstance().vSkillOccupationBefore.elementAt(MenuUI.getInstance().getOneMove())).strInfo);
                        FullInfo.getInstance().setButton(Macro.BUTTON_CANCEL, Macro.BUTTON_OPERATE, Macro.BUTTON_BACK);
                        MenuUI.getInstance().isCheckSkillinfo = true;
                    } else if (MenuUI.getInstance().bytTitleMove == 1) {
                        new FullInfo(((SkillObject) Param.getInstance().vSkillOccupationLater.elementAt(MenuUI.getInstance().getOneMove())).strName, 0, bytState);
                        FullInfo.getInstance().setFullRectMenu(((SkillObject) Param.getInstance().vSkillOccupationLater.elementAt(MenuUI.getInstance().getOneMove())).strInfo);
                        FullInfo.getInstance().setButton(Macro.BUTTON_CANCEL, Macro.BUTTON_OPERATE, Macro.BUTTON_BACK);
                        MenuUI.getInstance().isCheckSkillinfo = true;
                    } else if (MenuUI.getInstance().bytTitleMove == 2) {
                        new FullInfo("Mô tả của cuốn sách", 0, bytState);
                        FullInfo.getInstance().setButton(Macro.BUTTON_CANCEL, Macro.BUTTON_NONE, Macro.BUTTON_BACK);
                        short oneMove = MenuUI.getInstance().getOneMove();
                        if (Param.getInstance().vSkillBook != null && Param.getInstance().vSkillBook.size() > oneMove) {
                            PackageObject book = (PackageObject) Param.getInstance().vSkillBook.elementAt(oneMove);
                            FullInfo.getInstance().setFullRectMenu(book.strInfo);
                        }
                    }
                } else if (strSelect.indexOf("Đặt phím tắt") != -1) {
                    if (MenuUI.getInstance().bytTitleMove == 0) {
                        MenuUI.getInstance().setTwoKeyRect(((SkillObject) Param.getInstance().vSkillOccupationBefore.elementAt(MenuUI.getInstance().getOneMove())).strName, ((SkillObject) Param.getInstance().vSkillOccupationBefore.elementAt(MenuUI.getInstance().getOneMove())).shtIcon, 0);
                    } else {
                        MenuUI.getInstance().setTwoKeyRect(((SkillObject) Param.getInstance().vSkillOccupationLater.elementAt(MenuUI.getInstance().getOneMove())).strName, ((SkillObject) Param.getInstance().vSkillOccupationLater.elementAt(MenuUI.getInstance().getOneMove())).shtIcon, 0);
                    }
                } else if (strSelect.indexOf("Sử dụng") != -1) {
                    // A player with an open stall cannot cast. A successful useSkill also closes
                    // the UI in bytDelState.
                    if (!ORPMe.ME.blnStall) {
                        if (ORPMe.ME.useSkill(MenuUI.getInstance().getOneMove())) {
                            GameControl.getInstance().delUIbase(MenuUI.getInstance().bytDelState);
                        }
                    } else {
                        DCanvas.getInstance().addInformation("Trạng thái hiện tại không thể truyền");
                    }
                } else if (strSelect.indexOf("Nâng cấp kỹ năng") != -1) {
                    MenuUI.getInstance().isDrawSkillinfo = true;
                    StringManager.resetWordMoveTimer();
                    MenuUI.getInstance().setButton(Macro.BUTTON_CANCEL, Macro.BUTTON_OK, Macro.BUTTON_BACK);
                } else if (strSelect.indexOf("Điểm rửa") != -1) {
                    GameControl.getInstance().CreateState(Macro.GAMESTATE_DIALOG);
                    DialogUI.getInstance().setDialog(bytState, "Bạn có chắc chắn muốn sử dụng không?", (byte) 2);
                } else if (strSelect.indexOf("Sách Mosaic") != -1) {
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendRequestInlayBook(0, (byte) MenuUI.getInstance().getOneMove());
                }
                break;
            case Macro.MENU_ROLELIST_TASK:
                if (strSelect.indexOf("Kiểm tra") != -1) {
                    Param.getInstance().vInfoContent = null;
                    // The list position is saved so the task list can return to it. Both task
                    // detail requests go out before the operate view opens.
                    MenuUI.getInstance().bytTaskTempMove = (byte) MenuUI.getInstance().shtOneMenuMove;
                    MenuUI.getInstance().bytTaskTempRoll = (byte) MenuUI.getInstance().shtOneMenuRoll;
                    Param.getInstance().blnTaskType = true;
                    DCanvas.getInstance().setNetLoad(true);
                    NetSend.getInstance().sendTaskList((byte) 1,
                            ((TaskObject) Param.getInstance().vTaskList.elementAt(MenuUI.getInstance().getOneMove())).intId);
                    NetSend.getInstance().sendTaskList((byte) 2,
                            ((TaskObject) Param.getInstance().vTaskList.elementAt(MenuUI.getInstance().getOneMove())).intId);
                    MenuUI.getInstance().setState(Macro.MENU_TASKOPERATE,
                            ((TaskObject) Param.getInstance().vTaskList.elementAt(MenuUI.getInstance().getOneMove())).strName);
                } else if (strSelect.indexOf("Từ bỏ") != -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("Bỏ cuộc");
                    buffer.append(" ");
                    buffer.append(((TaskObject) Param.getInstance().vTaskList.elementAt(MenuUI.getInstance().getOneMove())).strName);
                    buffer.append(" ");
                    buffer.append("？");
                    // The drop prompt is coloured by the task's level through getTaskColor.
                    MenuUI.getInstance().setTwoRect(buffer.toString(),
                            MenuUI.getInstance().getTaskColor(((TaskObject) Param.getInstance().vTaskList.elementAt(MenuUI.getInstance().getOneMove())).shtLevel),
                            i, (byte) 1, -1);
                } else if (strSelect.indexOf("Chuyển khoản") != -1) {
                    if (GameUI.getInstance().blnFight) {
                        DCanvas.getInstance().addInformation("Không thể chuyển trong trận chiến");
                    } else {
                        DCanvas.getInstance().setNetLoad(true);
                        // Transfer is blocked during a fight. Otherwise the loading setup runs
                        // before the request and the loading display after it.
                        NetParse.getInstance().setInitLoadingPre();
                        NetSend.getInstance().sendTaskCarry_oknpc((byte) 1,
                                ((TaskObject) Param.getInstance().vTaskList.elementAt(MenuUI.getInstance().getOneMove())).intId);
                        NetParse.getInstance().setInitLoading();
                    }
                }
                break;
            case Macro.MENU_LIFE_SKILL:
                if (strSelect.indexOf("Sử dụng") != -1) {
                    new FullInfo("Kỹ năng sống", 0, bytState);
                    FullInfo.getInstance().setFullRectMenu("Sử dụng");
                } else if (strSelect.indexOf("Thuộc tính mục") != -1) {
                    new FullInfo("Kỹ năng sống", 0, bytState);
                    FullInfo.getInstance().setFullRectMenu("Độ lớn của sự gia tăng trong tình yêu của nhau là rất cao.");
                }
                break;
            default:
                break;
        }
        // Closes the UI recorded by setHandleOption, unless a branch kept the popup open for a new
        // list.
        if (isDel) {
            GameControl.getInstance().delUIbase(bytTemp);
        }
    }



    /**
     * 清除方法
     */
    @Override
    public void clean(){
        // Clears the static handle, the button and option-place arrays and the labels.
        // shtFramePlace and bytState keep their values.
        handle=null;
        bytButtonType=null;
        shtOptionPlace=null;
        strHandleOption=null;
    }

    /**
     * Each getter below reads one field of the popup passed as obj only while its gate holds, and
     * returns 0 or null otherwise.
     */
    public static int getPetTicks1(Object obj){
        if(RecordReader.getStatus()>=0){// 状态值大于或等于 0 时读取。
            return ((HandleUI)obj).petTicks1;
        }// 否则返回 0。
        return 0;
    }

    public static int getPetTicks2(Object obj){
        if(GuardedFieldReader.getStateCode() <= 0){// 如果状态值小于或等于 0。
            return ((HandleUI)obj).petTicks2;
        }// 如果状态值大于 0，返回 0。
        return 0;
    }

    public static byte getTemp(Object obj){
        if(GuardedAccessors2.getCheck()<0){// 检查值小于 0 时读取。
            return ((HandleUI)obj).bytTemp;
        }// 否则返回默认值 0。
        return 0;
    }

    /**
     * Gated on a status strictly above 0, unlike getPetTicks1. At status 0 the offset reads as 0,
     * so logic and drawDetails treat the list as unscrolled.
     */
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
        // Resets the bar and the offset to the top and creates fresh button and layout arrays.
        // setTwoMenu later replaces both layout arrays.
        bytHandleMove=0;
        bytHandleRoll=0;
        bytButtonType=new byte[3];
        // Four slots: height, widest label, y of the first row, x of the text (set by setTwoMenu).
        shtOptionPlace=new short[4];
        shtFramePlace=new short[4];
    }

    /**
     * 设置此界面是否正在显示
     */
    @Override
    public void isThis(boolean blnIsThis) {
        this.blnIsThis=blnIsThis;
    }

    /**
     * Sets the drawing colour only while the RecordReader status is 0 or more; otherwise the
     * previous colour stays.
     */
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
        // Returns 0 when the gate is closed, so setTwoMenu then finds a widest label of 0.
        return RecordReader.getStatus()>=0?((Font)f).stringWidth((String)s):0;
    }

    /**
     * 设置按键属性
     */
    public static void setButtonIf(Object obj, int l, int r, int t){
        if(GuardedAccessors2.getCheck()<0){
            ((HandleUI)obj).setButton(l, r, t);
        }
    }

    /**
     * 执行按键响应
     */
    public static void keyAnswerIf(Object obj, byte index){
        // Commits an option only while the RecordReader status is above 0. logic and setPointer
        // route every commit through here.
        if(RecordReader.getStatus()>0){
            ((HandleUI)obj).keyAnswer(index);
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
        return GuardedFieldReader.getStateCode()<0?encodedShorts:null;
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
        // Each write goes through getButtonType, which returns the array only while
        // StringDecoder.readFlag() is above 0.
        getButtonType(this)[0]=(byte)l;
        getButtonType(this)[1]=(byte)r;
        getButtonType(this)[2]=(byte)t;
    }

    public void drawDetails(Graphics g){
        // The state is set from GuardedAccessors before drawing and again afterwards, around the
        // gated draw helpers.
        GuardedFieldReader.setState(GuardedAccessors.getState());
        if(GuardedAccessors2.getHandleOption(this)!=null){
            // With more options than a page, getHandleMaxH rows are drawn from the scroll offset:
            // 8 options, 5 per page and offset 3 draw options 3–7. Row boxes here use fixed
            // colours; only the text colour marks the current row.
            if(GuardedAccessors2.getHandleOption(this).length>getHandleMaxH(this)){
                // 选项超过单页数量时，从滚动偏移处开始绘制一页
                for(byte num=0;num<getHandleMaxH(this);num++){
                    // Row num lies (item height + 5) × num below place[2]. Its box starts 5 left
                    // of and 3 above the text, is 10 wider than the widest label and is 8 taller
                    // than the text. With item height 12 and place[2] at 100, row 2's text is at
                    // 134 and its box at 131.
                    RecordReader.drawRoundRect(GuardedAccessors2.getPlaces(this)[3]-5, GuardedAccessors2.getPlaces(this)[2]+(GuardedFieldReader.getItemHeight()+5)*num-3, GuardedAccessors2.getPlaces(this)[1]+10, RecordReader.getTextHeight()+6+2, new int[]{9263661,14995858}, true);
                    setColorIf(g,num==RecordReader.getCurrentIndex(this)?10944554:0);
                    drawStringIf(g,GuardedAccessors2.getHandleOption(this)[getHandleRoll(this)+num],GuardedAccessors2.getPlaces(this)[3],GuardedAccessors2.getPlaces(this)[2]+(GuardedFieldReader.getItemHeight()+5)*num,20);
                }
            } else {
                for(byte num=0;num<GuardedAccessors2.getHandleOption(this).length;num++){
                    // On a single page, the current row's box also gets its own fill colour.
                    RecordReader.drawRoundRect(GuardedAccessors2.getPlaces(this)[3]-5, GuardedAccessors2.getPlaces(this)[2]+(GuardedFieldReader.getItemHeight()+5)*num-3, GuardedAccessors2.getPlaces(this)[1]+10, RecordReader.getTextHeight()+6+2, new int[]{9263661,num==RecordReader.getCurrentIndex(this)?16753705:16762219}, true);
                    setColorIf(g,num==RecordReader.getCurrentIndex(this)?10944554:0);
                    drawStringIf(g,GuardedAccessors2.getHandleOption(this)[num],GuardedAccessors2.getPlaces(this)[3],GuardedAccessors2.getPlaces(this)[2]+(GuardedFieldReader.getItemHeight()+5)*num,20);
                }
            }
        }
        GuardedFieldReader.setState(GuardedAccessors.getState());
    }

    /**
     * 绘制双菜单边框
     * @param g
     */
    public void drawTwoMenuRect(Graphics g){
        // The rectangle is x, y, width, height.
        short[] rect=GuardedAccessors2.getRect(this);
        RecordReader.drawRoundRect(rect[0], rect[1], rect[2], rect[3], new int[]{6494722,16777215,16763066,11370322}, true);
    }
    
    /**
     * 获取居中的选项框坐标
     */
    public short[] getFrameRect(){
        // The frame is 1.5 times the widest label wide and place[0] tall, centred on the screen:
        // widest 80 gives width 120, at x 60 on a 240-wide screen.
        short width=(short)(GuardedAccessors2.getPlaces(this)[1]*3/2),height=GuardedAccessors2.getPlaces(this)[0];
        return new short[]{(short)((RecordReader.getWidth()-width)/2),(short)((GuardedFieldReader.getHeight()-height)/2),width,height};
    }


	
	@Override
	public void logic(int key) {
        // Confirming commits the absolute option, which is the visible row plus the scroll offset.
        // Only a release whose press this popup saw (buttonLeftFlash) commits: the release of the
        // key that opened the popup does not.
        if (((GuardedAccessors2.hasFlag(GuardedAccessors.getInput(), Macro.KEY_SOFT_LEFT)) || (GuardedAccessors2.hasFlag(GuardedAccessors.getInput(), Macro.KEY_OK)))
                && GuardedAccessors.getInput().buttonLeftFlash == 1) {// 按下左鍵
            GuardedAccessors.getInput().buttonLeftFlash = 0;
            // Commits the row on the page plus the scroll offset.
            keyAnswerIf(this, (byte) (GuardedAccess.getHandleIndex(this) + getHandleRoll(this)));
        } else if ((GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), Macro.KEY_SOFT_LEFT)) || (GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), Macro.KEY_OK))) {// 左鍵按下
            GuardedAccessors.getInput().buttonLeftFlash = 1;
        } else if (GuardedAccessors2.hasFlag(GuardedAccessors.getInput(), Macro.KEY_SOFT_RIGHT)) {// 按下右鍵
            GuardedAccessors.getInput().buttonRightFlash = 0;
            // The right soft key sends the back action for the UI recorded in bytTemp.
            GuardedAccessors2.sendAction(GuardedFieldReader.getGameControl(), getTemp(this));
        } else if (GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), Macro.KEY_SOFT_RIGHT)) {// 右鍵按下
            GuardedAccessors.getInput().buttonRightFlash = 1;
        } else if (GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), Macro.KEY_DOWN)) {// 搖桿↓
            // maxLines is the page size: the bar walks down the page, then the list scrolls.
            byte maxLines = getHandleMaxH(this);
            byte allLines = (byte) GuardedAccessors2.getHandleOption(this).length;
            // The bar moves down to the last row of the page, or to the last option when all fit;
            // after that the offset grows. With 8 options and 5 rows the offset goes from 0 to 3,
            // showing options 3–7. One more press gives 4, which equals 8 − 5 + 1, and wraps to
            // the top.
            if (GuardedAccess.getHandleIndex(this) < ((maxLines < allLines) ? (maxLines - 1) : (allLines - 1))) {
                bytHandleMove = (byte) (GuardedAccess.getHandleIndex(this) + 1);
            } else {
                // When all options fit, the same test wraps at once: 3 options and 5 rows give
                // offset 1 against a limit of −1, so bar and offset return to 0.
                bytHandleMove = (byte) (maxLines - 1);
                bytHandleRoll = (byte) (getHandleRoll(this) + 1);
                // Scrolling past the last option wraps back to the first.
                if (getHandleRoll(this) >= allLines - maxLines + 1) {
                    bytHandleRoll = 0;
                    bytHandleMove = 0;
                }
            }
        } else if (GuardedAccessors2.hasFlagPressed(GuardedAccessors.getInput(), Macro.KEY_UP)) {// 搖桿↑
            byte maxLines = getHandleMaxH(this);
            byte allLines = (byte) GuardedAccessors2.getHandleOption(this).length;
            // At the top row the offset shrinks, and below 0 it wraps to the last page. With 8
            // options and 5 rows that gives offset 3 and the bar on row 4; with 3 options, offset
            // 0 and row 2.
            if (GuardedAccess.getHandleIndex(this) <= 0) {
                bytHandleMove = 0;
                bytHandleRoll = (byte) (getHandleRoll(this) - 1);
                // Scrolling above the top wraps to the end: the last page, bar on its last row.
                if (getHandleRoll(this) < 0) {
                    bytHandleRoll = (byte) ((maxLines < allLines) ? (allLines - maxLines) : 0);
                    bytHandleMove = (byte) ((maxLines < allLines) ? (maxLines - 1) : (allLines - 1));
                }
            } else {
                bytHandleMove = (byte) (GuardedAccess.getHandleIndex(this) - 1);
            }
        } else {
            // Any other key is read as an option number. A number inside the list moves the bar
            // and offset and commits that number directly.
            byte number = GuardedAccessors.readByte(GuardedAccessors.getInput(), false);
            if ((number >= 0) && (number < GuardedAccessors2.getHandleOption(this).length)) {
                GuardedAccessors.getInput().buttonLeftFlash = 0;
                if (number > getHandleMaxH(this)) {
                    bytHandleMove = (byte) (getHandleMaxH(this) - 1);
                    bytHandleRoll = (byte) (number - getHandleMaxH(this));
                } else {
                    bytHandleMove = number;
                    bytHandleRoll = 0;
                }
                keyAnswerIf(this, number);
            }
        }
		if (GuardedAccess.isTouchEvent(GuardedAccessors.getInput())&&GuardedFieldReader.isPressed(GuardedAccessors.getInput())) {
			if(GuardedAccessors.getMenuIndex(this)==-1){
				// Only without an open menu, two 54 by 24 areas, one at 0 and one ending at
				// getScreenWidth(), act as the left and right soft keys.
				if(GuardedAccess.hitTest(GuardedAccessors.getInput(), 0, GuardedFieldReader.getScreenHeight()-GuardedAccess.getTopOffset()-27-26, 54,24)){
					GuardedAccessors.getInput().buttonLeftFlash = 0;
			        keyAnswerIf(this,(byte)(GuardedAccess.getHandleIndex(this)+getHandleRoll(this)));
				}else if(GuardedAccess.hitTest(GuardedAccessors.getInput(), GuardedAccess.getScreenWidth()-54, GuardedFieldReader.getScreenHeight()-GuardedAccess.getTopOffset()-27-26, 54,24)){
					GuardedAccessors.getInput().buttonRightFlash = 0;
			        GuardedAccessors2.sendAction(GuardedFieldReader.getGameControl(),getTemp(this));
				}
			}
			// A touch release commits the current row plus offset. A press when input is not
			// disabled and pressedOutside reports false for the frame bounds goes to resetHandle.
			// Any other press sends the back action.
			if(GuardedAccess.isReleased(GuardedAccessors.getInput())){
				GuardedAccessors.getInput().buttonLeftFlash = 0;
		        keyAnswerIf(this,(byte)(GuardedAccess.getHandleIndex(this)+getHandleRoll(this)));
			}else if (!GuardedAccessors2.isDisabled(GuardedAccessors.getInput())&&!GuardedAccess.pressedOutside(GuardedAccessors.getInput(),GuardedFieldReader.getFrameBounds(this)[0], GuardedFieldReader.getFrameBounds(this)[1], GuardedFieldReader.getFrameBounds(this)[2], GuardedFieldReader.getFrameBounds(this)[3])) {GuardedFieldReader.resetHandle(this);} else {
				GuardedAccessors.getInput().buttonRightFlash = 0;
				GuardedAccessors2.sendAction(GuardedFieldReader.getGameControl(),getTemp(this));
			}
		}
	}
	
	@Override
	public void paint(Graphics g){
		// Drawn back to front: frame, then rows, then soft keys.
		drawTwoMenuRectIf(this, g);
		drawDetailsIf(this, g);
		drawSoftkeyIf(GuardedAccessors.getInput(), g, getButtonType(this)[0], getButtonType(this)[1], getButtonType(this)[2],GuardedAccessors2.getHandleState(this));
	}
	
	//寵物計時，每超過600次扣減並送出
	public void sendPetPacket(){
		// Each of the two rows of getPetValues is a pet: [0] its id, [1] the value that is
		// lowered, and [3] must also be non-zero. A row whose [0] or [3] is 0 leaves its counter
		// unchanged.
		if(GuardedFieldReader.getPetValues()==null)
			return;
		if(GuardedFieldReader.getPetValues()[0][0]!=0&&GuardedFieldReader.getPetValues()[0][3]!=0){
			// The counter passes 600 on the 601st counted call since its last reset. Then [1]
			// drops by 2, the new value is sent with the id, and the counter restarts at 0.
			petTicks1=getPetTicks1(this)+1;
			if(getPetTicks1(this)>600){
				GuardedFieldReader.getPetValues()[0][1] -= 2;
				GuardedAccess.sendPetFeeding(GuardedAccess.getNetSend(),GuardedFieldReader.getPetValues()[0][0], GuardedFieldReader.getPetValues()[0][1]);
				petTicks1=0;
			}
		}
		if(GuardedFieldReader.getPetValues()[1][0]!=0&&GuardedFieldReader.getPetValues()[1][3]!=0){
			petTicks2=getPetTicks2(this)+1;
			if(getPetTicks2(this)>600){
				GuardedFieldReader.getPetValues()[1][1] -= 2;
				GuardedAccess.sendPetFeeding(GuardedAccess.getNetSend(),GuardedFieldReader.getPetValues()[1][0], GuardedFieldReader.getPetValues()[1][1]);
				petTicks2=0;
			}
		}
	}
	
	public void setHandleOption(byte gameState, byte state, String[] options) {
        // bytTemp is the UI closed after a choice and by the back key.
        bytTemp = gameState;
        GuardedAccess.setOptions(this, options);
        bytState = state;
        // DIALOG_ALLOT and GAME_MAP share one layout, ROLE_OPTION has its own, every other state uses the default.
        if ((state == Macro.DIALOG_ALLOT) || (state == Macro.GAME_MAP)) {
            setButtonIf(this, Macro.BUTTON_OK, Macro.BUTTON_OK, Macro.BUTTON_BACK);
        } else if (state == Macro.ROLE_OPTION) {
            setButtonIf(this, Macro.BUTTON_CANCEL, Macro.BUTTON_NONE, Macro.BUTTON_NONE);
        } else {
            setButtonIf(this, Macro.BUTTON_CANCEL, Macro.BUTTON_OK, Macro.BUTTON_BACK);
        }
    }
	
	public void setPointer() {
        if (GuardedAccessors2.getHandleOption(this) != null) {
            // Only the rows on the current page can be hit.
            byte rows = (byte) (GuardedAccessors2.getHandleOption(this).length > getHandleMaxH(this) ? getHandleMaxH(this) : GuardedAccessors2.getHandleOption(this).length);
            for (byte row = 0; row < rows; row++) {
                // Each row's hit box uses the same offsets as the boxes drawDetails draws: 5 left,
                // 3 above, 10 wider and 8 taller than the text row.
                if (GuardedAccess.hitTest(GuardedAccessors.getInput(), GuardedAccessors2.getOptionRect(this)[3] - 5,
                        GuardedAccessors2.getOptionRect(this)[2] + (GuardedFieldReader.getCharHeight() + 5) * row - 3,
                        GuardedAccessors2.getOptionRect(this)[1] + 10, GuardedAccess.getRowHeight() + 6 + 2)) {
                    // Tapping the highlighted row commits it (row on the page plus the scroll
                    // offset, as the keys do); tapping another row only moves the bar.
                    if (GuardedAccess.getHandleIndex(this) == row) {
                        keyAnswerIf(this, (byte) (row + getHandleRoll(this)));
                        return;
                    }
                    bytHandleMove = row;
                }
            }
        }
    }
	
	public void setTwoMenu(String[] options) {
        // A fresh array replaces any earlier labels. Each entry becomes the 1-based number text,
        // the piece decoded from the shared table, then the option.
        strHandleOption = new String[options.length];
		int widest = 0;
		for (byte b = 0; b < GuardedAccessors2.getHandleOption(this).length; b++) {
			GuardedAccessors2.getHandleOption(this)[b] = GuardedAccess.finishText(GuardedFieldReader.appendText
            		(GuardedFieldReader.appendText(new StringBuffer(GuardedAccessors.getNumberText(b + 1)), 
            		readTextIf(getShortValues(), 0x1aba21 ^ getCode(GuardedFieldReader.getMaskA()), 0xdc85 ^ getCode(GuardedAccessors2.getMenuKey()), 0x1aa22c ^ getCode(GuardedAccess.getKeySeed()))), options[b]));
            // The widest numbered label sets the frame width through place[1].
            int width = stringWidthIf(GuardedAccessors.getFont(), GuardedAccessors2.getHandleOption(this)[b]);
			if(widest<width){
				widest = width;
            }
		}
		short[] place = new short[4];
		// The height allows one row more than there are options: 4 options at character height 12
		// give 5 × 17 = 85.
		place[0] = (short)((GuardedAccessors2.getHandleOption(this).length + 1) * (GuardedFieldReader.getCharHeight() + 5));
		place[1] = (short)widest;
        // The first row's y centres the option rows (without the spare row) and adds 5: a 320-high
        // screen with 4 options gives (320 − 68) / 2 + 5 = 131.
        place[2] = (short)(
        		(GuardedFieldReader.getScreenHeight() - (short)(GuardedAccessors2.getHandleOption(this).length * (GuardedFieldReader.getCharHeight() + 5)))
        		/2+5);
        // The text x centres the widest label: a label 80 wide on a 240-wide screen gives 80.
        place[3] = (short)((GuardedAccess.getScreenWidth()-place[1])/2);
        shtOptionPlace = place;
        // The frame rectangle is taken last, after the new shtOptionPlace is stored.
        shtFramePlace = GuardedAccessors2.getFramePlaces(this);
	}
}
