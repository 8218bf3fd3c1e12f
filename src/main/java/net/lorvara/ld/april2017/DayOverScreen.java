/*
 * Shows the end-of-day summary, filling the whole 800 by 800 buffer in red and writing the day
 * number, the rating text and the raw score in brackets. Any key or any click moves the game state
 * on to the next day and then leaves this screen with goBack.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public class DayOverScreen implements GameScreen {

	@Override
	public void render(BufferedImage buffer, long deltaTime, GameRenderer renderer) {
		Graphics2D g = buffer.createGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 800, 800);
		g.setFont(new Font("Courier New", Font.BOLD, 38));
		g.setColor(Color.BLACK);
		g.drawString("Day "+Window.instance.getGameRenderer().gameState.day+" over", 280, 300);
		g.drawString("Current rating", 250, 400);
		// The rating text is read from the renderer's game state, while the number in brackets is
		// read from GameState.instance. Both are read again on every frame.
		g.drawString(Window.instance.getGameRenderer().gameState.getScoreString() + "(" + GameState.instance.score +   ")" , 340, 450);
		g.drawString("Press SPACE to close", 230, 500);
	}

	@Override
	public void processKeyInput(KeyEvent event) {
		
		// Any key, like a click, advances the day before leaving the screen.
		Window.instance.getGameRenderer().gameState.goNextDay();
		Window.instance.getGameRenderer().goBack();
	}

	@Override
	public void processMouseClick(MouseEvent event) {
		// Same order as the key handler: the day advances first, and only then is the screen left.
		Window.instance.getGameRenderer().gameState.goNextDay();
		Window.instance.getGameRenderer().goBack();
	}

}
