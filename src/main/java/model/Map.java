package model;

import base.Macro;
import base.Param;
import javax.microedition.lcdui.Image;

/**
 * The current map.
 */
public class Map {

	public String strName;
	public String strWorldMapName;
	public boolean blnHaveOutJump;
	public byte bytBornX;
	public byte bytBornY;
	public byte bytColumn;
	public byte bytCurAreaMapClanType;
	public byte bytDrawRowE;
	public byte bytDrawRowS;
	public byte bytIsCity;
	public byte bytMapClanType;
	public byte bytPk;
	public byte bytRow;
	public byte[][] bytInJumpPlace;
	public byte[][] bytsTaskXY;
	public short imgAreaMapAnuId;
	public short shtMapId;
	public short shtMapImgHeight;
	public short shtMapImgWidth;
	public short shtSmallMapId;
	public short[] shtBuildingId;
	public short[][] shtsAreaMapPlaceXY;

	private static Map instance;

	/** Ground tiles of the map, one byte per tile (row by row). */
	public byte[] bytsGround;
	/** The tile set picture. */
	public Image imgMaterial;
	/** Exits: position {x, y}, target name, type and flag of each. */
	public short[][] shtsOutJumpPoint;
	public String[] strsOutJumpName;
	public byte[] bytsOutJumpType;
	public byte[] bytsOutJumpFlag;
	/** Tick of the last logic call (animated tiles). */
	public int intTick;
	/** Tile attributes by [y][x]; -1 = blocked. */
	public short[][] shtsAttr;
	/** Message flags of the map (two per entry: low and high). */
	public byte[] msgFlag;
	public byte[] msgFlagLow;
	/** Confusion table: {x, y, value} of each entry, its name, odds and clan. */
	public short[][] shtsConfusion;
	public String[] strsConfusion;
	public byte[] bytsConfusionOdds;
	public byte[] bytsConfusionClan;
	/** Blind areas {x, y, w, h} and monster areas {id, count}. */
	public byte[][] bytsBlindArea;
	public byte[][] bytsMonsterArea;
	/** NPC tiles by NPC index, row {y, x}; sized to the NPC count of the map (readOtherData). */
	public byte[][] bytsNpcXY;
	/** The two bytes sent after the map name (born pix / pax). */
	public byte bytBornPix;
	public byte bytBornPax;
	/** City type and name of the map. */
	public short shtCityType;
	public String strCityName;
	/** Tile the view is centred on. */
	public int intCenterCol;
	public int intCenterRow;

	public static Map getInstance() {
		if (instance == null)
			instance = new Map();
		return instance;
	}

	public void creatMaterialImg(Image img) {
		imgMaterial = img;
	}

	public void setMapGround(byte[] ground) {
		bytsGround = ground;
	}

	public void setOutJumpPoint(short[][] points, String[] names, byte[] types, byte[] flags) {
		shtsOutJumpPoint = points;
		strsOutJumpName = names;
		bytsOutJumpType = types;
		bytsOutJumpFlag = flags;
		blnHaveOutJump = points != null && points.length > 0;
	}

	public void logic(int tick) {
		intTick = tick;
	}

	/** True when the picture at (x, y) of size w x h overlaps the view at (viewX, viewY) of the screen size. */
	public boolean judgeImageIsDraw(int x, int y, int w, int h, int viewX, int viewY) {
		return x + w > viewX && x < viewX + Macro.SCREEN_WIDTH && y + h > viewY && y < viewY + Macro.SCREEN_HEIGHT;
	}

	/** Leaves the map: drops its tiles, pictures and exits. */
	public void clean() {
		bytsGround = null;
		imgMaterial = null;
		setOutJumpPoint(null, null, null, null);
		bytsTaskXY = null;
		bytInJumpPlace = null;
		shtBuildingId = null;
		shtsAreaMapPlaceXY = null;
	}

	/**
	 * Resets what the last map left before a new map body is read, its objects too. The own role
	 * stays ORPMe.ME and goes back into the player table after the new map's players are read
	 * (NetParse.sendSecondData).
	 */
	public void prepare() {
		clean();
		Param p = Param.getInstance();
		p.htRolePlayer = null;
		p.htRoleMonster = null;
		p.htRoleNPC = null;
		p.htBox = null;
		p.htTask = null;
		shtsAttr = null;
		msgFlag = null;
		msgFlagLow = null;
		setConfusion(null, null, null, null);
		bytsBlindArea = null;
		bytsMonsterArea = null;
	}

	/** Sets the attribute of tile (x, y); the grid grows to hold it. */
	public void setAttr(int y, int x, short value) {
		int rows = Math.max(bytRow, y + 1);
		int cols = Math.max(bytColumn, x + 1);
		if (shtsAttr == null || shtsAttr.length < rows || shtsAttr[0].length < cols) {
			short[][] attr = new short[Math.max(rows, shtsAttr == null ? 0 : shtsAttr.length)][Math.max(cols, shtsAttr == null ? 0 : shtsAttr[0].length)];
			if (shtsAttr != null) {
				for (int i = 0; i < shtsAttr.length; i++)
					System.arraycopy(shtsAttr[i], 0, attr[i], 0, shtsAttr[i].length);
			}
			shtsAttr = attr;
		}
		shtsAttr[y][x] = value;
	}

	public void setConfusion(short[][] values, String[] names, byte[] odds, byte[] clans) {
		shtsConfusion = values;
		strsConfusion = names;
		bytsConfusionOdds = odds;
		bytsConfusionClan = clans;
	}

	public void setBlindAreas(byte[][] areas) {
		bytsBlindArea = areas;
	}

	public void setMonsterAreas(byte[][] areas) {
		bytsMonsterArea = areas;
	}

	public void setBornAttrs(byte pix, byte pax) {
		bytBornPix = pix;
		bytBornPax = pax;
	}

	public void setCityName(short type, String name) {
		shtCityType = type;
		strCityName = name;
	}

	public void centerOn(int col, int row) {
		intCenterCol = col;
		intCenterRow = row;
	}
}
