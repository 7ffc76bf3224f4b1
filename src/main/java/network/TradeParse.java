package network;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import base.DCanvas;
import base.Macro;
import base.Param;
import face.DialogUI;
import face.MenuUI;
import model.GuardedAccessors;
import model.ORPMe;
import model.ORPlayer;
import model.PackageObject;

/**
 * Readers of the trade, player stall, points mall and fee answers, called by NetParse3. Item
 * records go through NetParse's readers (readDealGoodsData for a trade offer, readNpcGoodsData
 * through readPackageData type 2 for stall and mall goods).
 */
public class TradeParse {

	/** RECV_OPTION_DEAL: b type; 1 the window opens (i deal id; S the other player), 2 the other player locked, else the trade ended. */
	static void readOptionDeal(DataInputStream dis) throws IOException {
		byte type = dis.readByte();
		Param p = Param.getInstance();
		DCanvas.getInstance().setNetLoad(false);
		if (type == 1) {
			p.intDealID = dis.readInt();
			p.strDealName = dis.readUTF();
			NetParse.getInstance().clearDeal();
			DialogUI.openDeal();
		} else if (type == 2) {
			DialogUI.getInstance().dealIsPeerLock = true;
		} else {
			NetParse.getInstance().clearDeal();
			DialogUI.closeDeal();
		}
	}

	/** RECV_DEAL_PACKAGE, the other player's offer: b count; count x {b equipment; readDealGoodsData record}. */
	static void readDealPackage(DataInputStream dis) throws IOException {
		byte count = dis.readByte();
		Hashtable offer = new Hashtable();
		for (int i = 0; i < count; i++) {
			boolean equip = dis.readByte() != 0;
			PackageObject o = NetParse.getInstance().readDealGoodsData(dis, equip);
			offer.put(new Integer(o.intPOindex), o);
		}
		Param.getInstance().vDealDuiProp = offer.isEmpty() ? null : offer;
	}

	/** RECV_SHOP_TYPE, a stall opened or closed: i role; b open; [S title]. */
	static void readShopType(DataInputStream dis) throws IOException {
		int role = dis.readInt();
		boolean open = dis.readByte() == 1;
		String title = open ? dis.readUTF() : null;
		DCanvas.getInstance().setNetLoad(false);
		if (ORPMe.ME != null && role == ORPMe.ME.intUserId) {
			ORPMe.ME.blnStall = open;
			if (!open) {
				Param.getInstance().hShopPackage = null;
				MenuUI.getInstance().bytAddShopNumber = 0;
			}
			return;
		}
		Hashtable players = Param.getInstance().htRolePlayer;
		ORPlayer player = players == null ? null : (ORPlayer) players.get(new Integer(role));
		if (player != null) {
			player.setStall(title);
		}
		if (MenuUI.isMenuState(Macro.MENU_SHOP_OTHER_LIST)) {
			MenuUI.getInstance().strOneTitlestr = title;
		}
	}

	/** RECV_SHOP_LIST (own stall) or RECV_SHOP_OTHER_LIST (the stall shown): b count; count x readNpcGoodsData record. */
	static void readShopList(DataInputStream dis, boolean own) throws IOException {
		Hashtable goods = NetParse.getInstance().readPackageData(dis, (byte) 2, false);
		Param.getInstance().hShopPackage = goods;
		if (own) {
			MenuUI.getInstance().bytAddShopNumber = (byte) (goods == null ? 0 : goods.size());
		}
		DCanvas.getInstance().setNetLoad(false);
	}

	/** RECV_SHOPPING, the mall: b tabs; tabs x {S name; b count; count x readNpcGoodsData record}. */
	static void readShopping(DataInputStream dis) throws IOException {
		byte tabs = dis.readByte();
		String[] names = new String[tabs < 0 ? 0 : tabs];
		Hashtable mall = new Hashtable();
		for (int i = 0; i < names.length; i++) {
			names[i] = dis.readUTF();
			Hashtable goods = NetParse.getInstance().readPackageData(dis, (byte) 2, false);
			if (goods == null) {
				goods = new Hashtable();
			}
			// the points price of a mall item is its price
			Enumeration e = goods.elements();
			while (e.hasMoreElements()) {
				PackageObject o = (PackageObject) e.nextElement();
				o.intPaiMaiPrice = GuardedAccessors.calcPaiMaiPrice(o);
			}
			mall.put(new Integer(i), goods);
		}
		Param.MALL_TAB_LIST = names;
		Param.getInstance().hMallPackage = mall;
		MenuUI.getInstance().setMallTabs();
		DCanvas.getInstance().setNetLoad(false);
	}

	/** RECV_FEE_POINT: i points. */
	static void readFeePoint(DataInputStream dis) throws IOException {
		Macro.FEE_POINT = dis.readInt();
		DCanvas.getInstance().setNetLoad(false);
	}

	/**
	 * RECV_FEE_MESSAGE: b step; i serial; S text; step 1, a charge to confirm: S trans id; b fee
	 * type; [type FEE_TYPE_PROXY: S proxy code; b proxy id]; step 2, its double check; step 3, the
	 * result: b paid.
	 */
	static void readFeeMessage(DataInputStream dis) throws IOException {
		byte step = dis.readByte();
		int serial = dis.readInt();
		String text = dis.readUTF();
		DCanvas.getInstance().setNetLoad(false);
		if (step == 1) {
			Param.Fee_Serial_Id = serial;
			Param.Fee_Trans_Id = dis.readUTF();
			Param.Task_Fee_Type = dis.readByte();
			if (Param.Task_Fee_Type == Param.FEE_TYPE_PROXY) {
				Param.Fee_Proxy_pCode = dis.readUTF();
				Param.Fee_Proxy_ID = dis.readByte();
			}
			Param.Fee_Type_Received = true;
			Param.Fee_Dialog_Accept = false;
			DialogUI.showFee(Macro.EVENT_MALL_RECHARGE, text);
		} else if (step == 2) {
			DialogUI.showFee(Macro.EVENT_TOOLTIP_CONFIM_CANCEL_TIP, text);
		} else {
			// Only a paid answer passes; the charge is over either way.
			Param.Fee_Dialog_Accept = dis.readByte() == 1;
			Param.Fee_Serial_Id = -1;
			Param.Fee_Type_Received = false;
			DCanvas.getInstance().addInformation(text);
		}
	}

	/**
	 * RECV_PARTNER_DIVORCE, the forced divorce is paid: b buy type; b relation; S text. The yes/no
	 * prompt (DialogUI id SKAING_BUY_DIVORCE) answers with sendIfBuyDivorce.
	 */
	static void readPartnerDivorce(DataInputStream dis) throws IOException {
		Param p = Param.getInstance();
		p.PARTNER_buy_type = dis.readByte();
		p.PARTNER_relation = dis.readByte();
		String text = dis.readUTF();
		DCanvas.getInstance().setNetLoad(false);
		DialogUI.showFee(Macro.SKAING_BUY_DIVORCE, text);
	}

	/** RECV_SHOPPING_RECHARGE_LIST: b n; n x S recharge channel. */
	static void readRechargeList(DataInputStream dis) throws IOException {
		byte n = dis.readByte();
		Vector channels = new Vector();
		for (int i = 0; i < n; i++) {
			channels.addElement(dis.readUTF());
		}
		Param.getInstance().MALL_CHANNEL_VLIST = channels;
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_SHOP_RECHARGE_CHANNEL)) {
			MenuUI.getInstance().setRoleList(Macro.MENU_SHOP_RECHARGE_CHANNEL, channels);
		}
	}

	/** RECV_SHOPPING_USE_RECODE: S the record text. */
	static void readUseRecord(DataInputStream dis) throws IOException {
		Param.getInstance().MALL_STR_RECORD = dis.readUTF();
		DCanvas.getInstance().setNetLoad(false);
		if (MenuUI.isMenuState(Macro.MENU_MALL_RECORD)) {
			Vector rows = new Vector();
			rows.addElement(Param.getInstance().MALL_STR_RECORD);
			MenuUI.getInstance().setRoleList(Macro.MENU_MALL_RECORD, rows);
		}
	}
}
