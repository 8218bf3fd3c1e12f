/*
 * Draws the time as zero-padded hours and minutes in red bold text, with the day number on the
 * line beneath it.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class ClockRenderer {

	public void renderClock(Graphics g, int x, int y, int h, int m, int d) {
		g.setColor(Color.RED);
		g.setFont(new Font("Courier New", Font.BOLD, 20));
		g.drawString(String.format("%02d:%02d",h,m), x + 5, y + 25);
		g.drawString("Day " + d, x + 5, y + 45);
	}

}
