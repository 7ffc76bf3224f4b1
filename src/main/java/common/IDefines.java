package common;

/**
 * Layout constants, colours and fixed labels of the screens.
 */
public interface IDefines {
	/** x of the title box of the main panels. */
	int GLOBAL_UI_MAIN_TITLEBOX_X = 4;
	/** Width of one tab of the main panels. */
	int GLOBAL_UI_MAIN_TAB_WIDTH = 40;
	/** Colours of a bag cell: frame, fill. */
	int[] GLOBAL_UI_PACKAGE_BOX_BORDER = { 0x631A02, 0xE4D192 };
	/** Colours of an expanded soft button: fill, frame, text. */
	int[] MENU_SOFTBUTTON_EXPAND_COLOR = { 0x631A02, 0xFFC8BA, 0xFFFFFF };
	/** Colours of the role ability cells: even rows, odd rows. */
	int[] ROLE_ABILITY_CELL_COLOR = { 0xE4D192, 0xFFC56B };
	/** Icon ids of the role states. */
	short[] ROLE_STATE_ICON = { 0, 1, 2, 3, 4, 5, 6, 7 };
	/** Width percent of the columns of the account table. */
	short[] ACCOUNT_GRIDTABLE_ROW_PERCENT = { 40, 60 };
	/** Touch areas {x, y, w, h} of the world map arrows: up, down, left, right. */
	int[][] GAME_UI_WORLD_MAP_ARROW_AREA_POS = { { 80, 20, 16, 16 }, { 80, 170, 16, 16 }, { 4, 95, 16, 16 },
			{ 156, 95, 16, 16 } };

	/** Tabs of the pet menu. */
	String[] MENU_UI_PET_TAB_TITLE = { Pram.STR_PET_LIST, Pram.STR_PET_PACK };
	/** Titles of the quest log: current quests, quests that can be taken. */
	String[] TASK_UI_TITLE_NAME = { "Nhiệm vụ hiện tại", "Nhiệm vụ có thể nhận" };
	/** Server states: maintenance, good, busy, full. */
	String[] SERVER_UI_SERVER_SATATE = { "Bảo trì", "Tốt", "Bận", "Đầy" };
	/** Relation names: master, apprentice. */
	String[] MASTER_UI_RELATION_T = { "Sư phụ", "Đệ tử" };
	/** Labels of the partner panel: partner, level, occupation. */
	String[] PARTNER_UI_BASE = { "Bạn đời", "Cấp độ", "Nghề nghiệp" };
}
