package model;

/**
 * An item: in a bag, equipped, in a shop, a trade, a mail or a reward.
 */
public class PackageObject {

	public String DescribeProperty;
	public String strContent;
	public String strDate;
	public String strExplain;
	public String strInfo;
	public String strName;
	public String strPropName;
	public String strSuitInfo;
	public String strSuitName;
	public String strTitle;
	public boolean blnUse;
	public byte bytAggrandizementLv;
	public byte bytBagPlace;
	public byte bytIsBind;
	public byte bytKey;
	public byte bytOperation;
	public byte bytPOnumMax;
	public byte bytQuality;
	public byte bytSeal;
	public byte bytSign;
	public byte bytType;
	public byte byteEquipFixed;
	public byte byteEquipPart;
	public byte byteEquipType;
	public byte holeNum;
	public byte petShow;
	public byte[] bytsAggrandizement;
	public byte[] bytsAttribute;
	/** The 12 hole bytes (0 not punched); all 0 when the item reader reads no holes. */
	public byte[] holeDate = new byte[12];
	public int intColor;
	public int intId;
	public int intPOindex;
	public int intPaiMaiPrice;
	public int intPrice;
	public int petKey;
	public int value;
	public short shtAddition;
	public short shtIcon;
	public short shtLevel;
	public short shtPOnum;
	public short shtPngId;
	public short shtStage;
	public short shtStamina;
	public short shtStaminaMax;
	public short shtType;
	public short[] shtsAttributeInfo;

	public PackageObject() {
		strInfo = "";
	}

	/** A new object with the fields an offer or a stall slot shows (trade, own stall). */
	public PackageObject copy() {
		PackageObject o = new PackageObject();
		o.intId = intId;
		o.intPOindex = intPOindex;
		o.shtIcon = shtIcon;
		o.strName = strName;
		o.strInfo = strInfo;
		o.intColor = intColor;
		o.bytQuality = bytQuality;
		o.bytIsBind = bytIsBind;
		o.bytOperation = bytOperation;
		o.bytType = bytType;
		o.byteEquipType = byteEquipType;
		o.shtLevel = shtLevel;
		o.shtPOnum = shtPOnum;
		o.bytPOnumMax = bytPOnumMax;
		o.intPrice = intPrice;
		return o;
	}

	/** Most items of this kind bought at once (mall multi-buy): the stack maximum. */
	public byte calcBagPlace() {
		return bytPOnumMax;
	}

	/** Auction / mall price of the item: its price. */
	public int calcPaiMaiPrice() {
		return intPrice;
	}
}
