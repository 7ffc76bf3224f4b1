package common;

import javax.microedition.lcdui.Graphics;

import base.DCanvas;
import base.Macro;

/**
 * A small popup box with a title and a text, shown over the screen while set shown. Built
 * during Param's class initialisation, so its constructor does not use Param.
 */
public class PopupDialog {
	private boolean blnShow = false;
	private boolean blnTitleColor = false;
	private int intTitleColor = 0xFFFFFF;
	public String strTitle = "";
	public String strContent = "";

	public PopupDialog() {
	}

	public void setShow(boolean show) {
		blnShow = show;
	}

	public boolean isShow() {
		return blnShow;
	}

	/** Uses the colour for the title when flag is set, the default white otherwise. */
	public void setTitleColor(boolean flag, int color) {
		blnTitleColor = flag;
		intTitleColor = color;
	}

	public void setContent(String title, String content) {
		strTitle = title;
		strContent = content;
	}

	public void paint(Graphics g) {
		if (!blnShow) {
			return;
		}
		int w = DCanvas.getInstance().getWidth() * 4 / 5;
		int h = Macro.font.getHeight() * 4 + 8;
		int x = (DCanvas.getInstance().getWidth() - w) / 2;
		int y = (DCanvas.getInstance().getHeight() - h) / 2;
		g.setColor(0x631A02);
		g.fillRoundRect(x, y, w, h, 8, 8);
		g.setColor(0xFFC8BA);
		g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
		g.setFont(Macro.font);
		g.setColor(blnTitleColor ? intTitleColor : 0xFFFFFF);
		g.drawString(strTitle, x + w / 2, y + 4, Graphics.TOP | Graphics.HCENTER);
		DrawBase.DrawString(strContent, x + 4, y + 6 + Macro.font.getHeight(), w - 8, h - 10 - Macro.font.getHeight(), 2, 0xFFFFFF, Pram.ALIGN_LEFT, 0);
	}
}
