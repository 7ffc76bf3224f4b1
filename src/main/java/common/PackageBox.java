package common;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.Macro;
import model.PackageObject;

/**
 * A bag grid: cells numbered from 0, row by row, each showing the item stored under
 * new Integer(cell) in the Hashtable it draws; one cell is selected.
 */
public class PackageBox {
	public int packageX;
	public int packageY;
	private int cols;
	private int rows;
	private int cellW;
	private int cellH;
	/** Number of cells in use. */
	private int maxNum;
	private byte cellIndex = 0;
	/** First row shown. */
	private int rowTop = 0;

	public PackageBox(int x, int y, int cols, int rows, int cellW, int cellH, int maxNum) {
		packageX = x;
		packageY = y;
		this.cols = cols;
		this.rows = rows;
		this.cellW = cellW;
		this.cellH = cellH;
		this.maxNum = maxNum;
	}

	/** Width of the grid. */
	public int getShowW() {
		return cols * cellW;
	}

	/** Height of the grid. */
	public int getShowH() {
		return rows * cellH;
	}

	/** Index of the selected cell. */
	public byte getCellBoxIndex() {
		return cellIndex;
	}

	/** 0: the box is in its normal state (the grid has no other). */
	public byte getBoxState() {
		return 0;
	}

	/** The server changed the items: the grid draws the table anew each frame, the selection stays on cell index. */
	public void refresh(Hashtable items, int index) {
		if (index >= 0 && index < maxNum) {
			cellIndex = (byte) index;
		}
	}

	/** Uses n cells and selects the first. */
	public void reset(int n) {
		maxNum = n;
		cellIndex = 0;
		rowTop = 0;
	}

	/** Moves the selection by the key bits (cursor or 2/4/6/8). */
	public void keyMove(int key) {
		int index = cellIndex;
		if ((key & (Macro.KEY_LEFT | Macro.KEY_NUM4)) != 0) {
			index--;
		} else if ((key & (Macro.KEY_RIGHT | Macro.KEY_NUM6)) != 0) {
			index++;
		} else if ((key & (Macro.KEY_UP | Macro.KEY_NUM2)) != 0) {
			index -= cols;
		} else if ((key & (Macro.KEY_DOWN | Macro.KEY_NUM8)) != 0) {
			index += cols;
		}
		if (index >= 0 && index < maxNum) {
			cellIndex = (byte) index;
			int row = index / cols;
			if (row < rowTop) {
				rowTop = row;
			} else if (row >= rowTop + rows) {
				rowTop = row - rows + 1;
			}
		}
	}

	/** Draws the visible cells with the items of the table (name initial and count). */
	public void draw(Hashtable items) {
		Graphics g = DCanvas.gameG;
		g.setFont(Macro.font);
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				int index = (rowTop + r) * cols + c;
				if (index >= maxNum) {
					return;
				}
				int x = packageX + c * cellW, y = packageY + r * cellH;
				g.setColor(index == cellIndex ? 0xFFA429 : 0xE4D192);
				g.fillRect(x + 1, y + 1, cellW - 2, cellH - 2);
				g.setColor(0x631A02);
				g.drawRect(x + 1, y + 1, cellW - 3, cellH - 3);
				PackageObject po = items == null ? null : (PackageObject) items.get(new Integer(index));
				if (po != null) {
					g.setColor(po.intColor);
					if (po.strName != null && po.strName.length() > 0) {
						g.drawString(po.strName.substring(0, 1), x + cellW / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
					}
					if (po.shtPOnum > 1) {
						g.setColor(0);
						g.drawString(String.valueOf(po.shtPOnum), x + cellW - 2, y + cellH - 1, Graphics.BOTTOM | Graphics.RIGHT);
					}
				}
			}
		}
	}
}
