/*
 * Shows the final total score in black on a red 800 by 800 screen. Any key or any click replaces
 * the current screen with a new TitleScreen through setGameScreen, rather than calling goBack.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public class GameOverScreen implements GameScreen {

	@Override
	public void render(BufferedImage buffer, long deltaTime, GameRenderer renderer) {
		Graphics2D g = buffer.createGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 800, 800);
		g.setFont(new Font("Courier New", Font.BOLD, 38));
		g.setColor(Color.BLACK);
		g.drawString("Game over", 280, 300);
		g.drawString("Final score", 250, 400);
		// This shows totalScore rather than the day's score; concatenating with an empty string
		// turns the number into text.
		g.drawString("" + Window.instance.getGameRenderer().gameState.totalScore, 340, 450);
		
	}

	@Override
	public void processKeyInput(KeyEvent event) {
		Window.instance.getGameRenderer().setGameScreen(new TitleScreen());
	}

	@Override
	public void processMouseClick(MouseEvent event) {
		Window.instance.getGameRenderer().setGameScreen(new TitleScreen());
	}

}
