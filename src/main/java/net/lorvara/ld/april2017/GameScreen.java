/*
 * Contract for a screen on GameRenderer's stack: draw frames from elapsed milliseconds and handle
 * input.
 */
package net.lorvara.ld.april2017;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public interface GameScreen {

	public void render(BufferedImage image, long delta, GameRenderer renderer);
	public void processKeyInput(KeyEvent e);
	public void processMouseClick(MouseEvent e);

}
