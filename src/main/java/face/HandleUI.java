package face;
import model.GuardedAccessors;
import model.GuardedAccessors2;

import storage.GuardedAccess;

public class HandleUI implements UIbase {
	/**
	 * Shared table that every cue and option string below is decoded from; each initializer picks
	 * its part only through its own keys and decoder, so editing any entry can change several
	 * strings.
	 */
	private static final short[] encodedShorts = {876, 847, 840, 7556, 841, 832, 775, 836, 966, 836, 847, 775, 854, 850, 966, 775, 863, 838, 1572, 2007, 1812, 1878, 1877, 1882, 1812, 1884, 2004, 1882, 1884, 1591, 6310, 1554, 1627, 1558, 6310, 1554, 2964, 5401, 3062, 2997, 2979, 5391, 2997, 780, 807, 767, 814, 879, 606, 767, 7596, 812, 879, 827, 829, 814, 801, 808, 879, 813, 7556, 1625, 1663, 1761, 1635, 1637, 1581, 1820, 6356, 1581, 1646, 6378, 1644, 1581, 1647, 6316, 1635, 1581, 1646, 1637, 1981, 1644, 1581, 1820, 6378, 388, 418, 8049, 446, 439, 496, 420, 440, 305, 441, 496, 440, 441, 7959, 446, 496, 420, 8049, 441, 496, 443, 440, 292, 446, 439, 496, 420, 440, 7955, 496, 420, 418, 421, 425, 7953, 446, 2202, 2233, 2296, 2228, 2092, 2296, 2235, 5695, 2233, 2296, 2234, 5753, 2230, 2296, 2505, 2107, 2296, 2505, 5759, 2209, 769, 941, 801, 808, 879, 812, 7658, 831, 879, 828, 7666, 879, 812, 956, 879, 812, 807, 806, 879, 831, 807, 930, 2339, 2138, 5872, 2142, 2079, 2067, 2119, 2352, 2141, 2132, 2067, 2059, 788, 808, 809, 7679, 821, 864, 820, 928, 809, 864, 812, 809, 7559, 821, 2897, 2935, 2916, 2922, 2853, 2580, 5584, 2924, 2466};
	// Each cue string is decoded from the shared short table with three derived keys.
	private final String STRING_CUE_SPACE;
	{
		// Instance initializers run in textual order before the constructor body, so every new
		// HandleUI reloads the table and rebuilds all these strings.
		short[] shorts = loadShortTable();
		int inverse = deriveKey(CommonUtil.spaceSeed());
		// Each key is deriveKey(seed) XORed with a fixed constant; the third key is computed first
		// here but is still passed last.
		int thirdKey = inverse ^ 0x5cf;
		inverse = deriveKey(GuardedAccess.spaceSeedA());
		int firstKey = inverse ^ 0x1abe40;
		inverse = deriveKey(GuardedAccessors2.spaceSeedB());
		int secondKey = inverse ^ 0xdc4f;
		// Every string is tied to one decoder variant (A, B, C or D) and a key order; swapping
		// either yields a different string.
		STRING_CUE_SPACE = decodeCueA(shorts, firstKey, secondKey, thirdKey);
	}

	private final byte space = 5;
	private final String STRING_CUE_EMIT;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(GuardedAccess.emitSeedA());
		int thirdKey = inverse ^ 0x1abd70;
		inverse = deriveKey(GuardedAccessors2.emitSeedB());
		int firstKey = inverse ^ 0xdc37;
		inverse = deriveKey(CommonUtil.emitSeed());
		int secondKey = inverse ^ 0x1ac8c4;
		STRING_CUE_EMIT = decodeCueB(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_INVITE;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(GuardedAccessors.inviteSeedA());
		int thirdKey = inverse ^ 0xda5b;
		inverse = deriveKey(GuardedAccessors2.inviteBase());
		int firstKey = inverse ^ 0x1ab69c;
		inverse = deriveKey(GuardedAccessors.inviteSeedB());
		int secondKey = inverse ^ 0x1abd8d;
		STRING_CUE_INVITE = decodeCueA(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_ABANDON;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(GuardedAccessors2.abandonBase());
		int thirdKey = inverse ^ 0x1ac2ba;
		inverse = deriveKey(GuardedAccess.abandonSeedA());
		int firstKey = inverse ^ 0x1aab25;
		inverse = deriveKey(GuardedAccess.abandonSeedB());
		int secondKey = inverse ^ 0xdcbe;
		STRING_CUE_ABANDON = decodeCueB(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_NO_ARM;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(GuardedAccessors.noArmSeedC());
		int thirdKey = inverse ^ 0x1abaa6;
		inverse = deriveKey(GuardedAccessors2.noArmSeedA());
		int firstKey = inverse ^ 0x1ab2c8;
		inverse = deriveKey(GuardedAccessors2.noArmSeedB());
		int secondKey = inverse ^ 0x1abeb7;
		STRING_CUE_NO_ARM = decodeCueC(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_NO_LV;
	{
		short[] shorts = loadShortTable();
		// Same seed as the first key of STRING_CUE_SPACE, so this third key equals that first key
		// XOR 0x60d (0x1abe40 ^ 0x1ab84d).
		int inverse = deriveKey(GuardedAccess.spaceSeedA());
		int thirdKey = inverse ^ 0x1ab84d;
		inverse = deriveKey(GuardedAccessors2.noLvSeedA());
		int firstKey = inverse ^ 0x1ab6e3;
		inverse = deriveKey(GuardedAccessors.noLvSeedB());
		int secondKey = inverse ^ 0x1ab69b;
		STRING_CUE_NO_LV = decodeCueB(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_NO_MAGIC;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(CommonUtil.noMagicSeed());
		int thirdKey = inverse ^ 0x1ac09d;
		inverse = deriveKey(GuardedAccess.noMagicSeedA());
		int firstKey = inverse ^ 0x1aaf48;
		inverse = deriveKey(GuardedAccessors.noMagicSeedB());
		int secondKey = inverse ^ 0x1ab9e2;
		STRING_CUE_NO_MAGIC = decodeCueB(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_BAG_FILL;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(CommonUtil.bagFillSeed());
		int thirdKey = inverse ^ 0x1ab514;
		inverse = deriveKey(GuardedAccessors.bagFillBase());
		int firstKey = inverse ^ 0x1ac955;
		inverse = deriveKey(CommonUtil.bagFillMask());
		int secondKey = inverse ^ 0x1aa732;
		STRING_CUE_BAG_FILL = decodeCueC(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_UP_BAG0;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(GuardedAccessors2.upBag0Base());
		int thirdKey = inverse ^ 0x1abd6b;
		inverse = deriveKey(GuardedAccessors.upBag0Seed());
		int firstKey = inverse ^ 0x1ac587;
		inverse = deriveKey(CommonUtil.upBag0Mask());
		int secondKey = inverse ^ 0x1ac930;
		STRING_CUE_UP_BAG0 = decodeCueD(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_UP_BAG1;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(GuardedAccessors2.upBag1Base());
		int thirdKey = inverse ^ 0x1abaac;
		inverse = deriveKey(GuardedAccess.upBag1Seed());
		int firstKey = inverse ^ 0xdb40;
		inverse = deriveKey(CommonUtil.upBag1Mask());
		int secondKey = inverse ^ 0x1abaa9;
		STRING_CUE_UP_BAG1 = decodeCueC(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_CUE_MATERIAL_LACK;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(GuardedAccess.materialSeedA());
		int thirdKey = inverse ^ 0x1aa81d;
		inverse = deriveKey(GuardedAccessors2.materialSeedC());
		int firstKey = inverse ^ 0x1ab6cc;
		inverse = deriveKey(GuardedAccessors.materialSeedB());
		int secondKey = inverse ^ 0x1ab646;
		STRING_CUE_MATERIAL_LACK = decodeCueB(shorts, firstKey, secondKey, thirdKey);
	}

	private final String STRING_OPTION_EXCHANGE;
	{
		short[] shorts = loadShortTable();
		int inverse = deriveKey(GuardedAccess.exchangeSeedC());
		int thirdKey = inverse ^ 0x1aacc4;
		inverse = deriveKey(GuardedAccess.exchangeSeedA());
		int firstKey = inverse ^ 0x1aae63;
		inverse = deriveKey(GuardedAccess.exchangeSeedB());
		int secondKey = inverse ^ 0x1aaaef;
		STRING_OPTION_EXCHANGE = decodeCueB(shorts, firstKey, secondKey, thirdKey);
	}

	public final int color_OdrawBox = 4631237;// 0x46AAC5
	public final int color_OfillBox = 16777215;// 0xFFFFFF
	public String[] strHandleOption;
	private byte[] bytButtonType;
	public short[] shtOptionPlace;
	public short[] shtFramePlace;
	public byte bytHandleMove;
	public short shtMove;
	public byte bytState;
	private byte bytTemp;
	private byte bytHandleRoll;
	private byte bytHandleMaxH;
	public boolean blnIsThis = false;
	int _num1 = 0;
	int _num2 = 0;
	public static HandleUI handle = null;

	public HandleUI(){
		// The static reference is set before handleMaxH() is read, and only after all field
		// initializers above have finished.
		handle = this;
		bytHandleMaxH = GuardedAccess.handleMaxH();
	}
	/**
	 * Constructs a new object only when currentInstance() reports none, then returns whatever
	 * currentInstance() gives. This stays null unless that accessor reflects the object just
	 * created.
	 */
	public static HandleUI getInstance(){
		if(GuardedAccessors2.currentInstance() == null){
			new HandleUI();
		}
		return GuardedAccessors2.currentInstance();
	}
}
