/*
 * Types out the coming day's mission statement, one character per frame, in red on white. Pressing
 * Enter replaces it with the suspect screen.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class GameStartScreen extends JPanel implements GameScreen{
	
	/**
	 * Number of characters shown; it advances by one on each rendered frame.
	 */
	int count;
	
	public GameStartScreen() {
		count = 0;
	}



	@Override
	public void processMouseClick(MouseEvent e) {
		
	}

	@Override
	public void processKeyInput(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			Window.instance.setGameScreen(new NarrowDownSuspectScreen());
		}
	}

	@Override
	public void render(BufferedImage image, long delta, GameRenderer renderer) {
		
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 800, 800);
		
		g.setColor(Color.RED);
		g.setFont(new Font("Courier New", Font.BOLD, 18));
		
		// Enter starts the next day, so its statement is shown.
		String t = GameState.instance.gameStatesAndData.getMissionStatementForDay(GameState.instance.day + 1);
		incrementallyDrawString(t,count++, 100, 100, g);
		// Once the text is fully shown, 50 more frames pass before count returns to 0 and the
		// typing restarts.
		if(count > t.length() + 50)
			count = 0;
		g.dispose();
		
	}

	/**
	 * Draws only the first count characters, so a count past the text length shows all of it;
	 * lines break only at newlines.
	 */
	public void incrementallyDrawString(String text, int count, int x, int y, Graphics2D g) {
		int ox = x;
		int oy = y;

		int charWidth = 10;
		int charHeight = 20;

		for (int i = 0; i < Math.min(count, text.length()); i++) {
			if (text.charAt(i) == '\n') {
				ox = x;
				oy += charHeight;
			} else {
				g.drawString(text.charAt(i) + "", ox, oy);
				ox += charWidth;
			}
			
		}

	}

}
