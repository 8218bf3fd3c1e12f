/*
 * Overlay that shows a title and a wrapped message on red until Space is pressed. It then pops
 * itself off the renderer's stack, revealing the screen below.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public class MessageScreen implements GameScreen {

	private String _message;
	private String _title;

	public MessageScreen(String title, String message) {
		this._title = title;
		this._message = message;
	}

	@Override
	public void processMouseClick(MouseEvent e) {
		
	}

	@Override
	public void processKeyInput(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_SPACE)
			Window.instance.getGameRenderer().goBack();
	}

	@Override
	public void render(BufferedImage image, long delta, GameRenderer renderer) {
		
		Graphics2D g = image.createGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 800, 800);
		
		g.setFont(new Font("Courier New", Font.BOLD, 38));
		g.setColor(Color.BLACK);
		g.drawString(_title, 50, 50);
		
		g.setFont(new Font("Courier New", Font.BOLD, 18));
		// Wraps once x passes 600, using the renderer's fixed 10 by 20 pixel cells.
		renderer.drawString(_message, 50, 90,600, g);
		
		g.drawString("Press SPACE to close", 230, 450); 
		g.dispose();
		
	}


}
