package face;

import base.Macro;
import common.DrawBase;

/**
 * Forwarders used by HandleUI's drawing code.
 */
public class RecordReader {

    /** Guard: positive. */
    public static int getStatus() {
        return 1;
    }

    /** Rounded frame on the game graphics: colours[0] border, the rest fill shades. */
    public static void drawRoundRect(int x, int y, int w, int h, int[] colours, boolean fill) {
        DrawBase.drawRoundRect(x, y, w, h, colours, fill);
    }

    public static byte getCurrentIndex(Object h) {
        return ((HandleUI) h).bytHandleMove;
    }

    public static int getTextHeight() {
        return GuardedFieldReader.getItemHeight();
    }

    public static int getWidth() {
        return Macro.SCREEN_WIDTH;
    }

    /** Decodes nothing. */
    public static String readString(short[] table, int i, int j, int k) {
        return GuardedFieldReader.decode(table, i, j, k);
    }
}
