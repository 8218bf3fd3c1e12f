/*
 * Shows the title and the help text on a black 800 by 800 screen. The message is a fixed string
 * whose blank lines are written as newline characters. It is handed to the renderer's drawString
 * with a 600-pixel width, while the title uses the Graphics object's own drawString. Only SPACE
 * closes the screen, by going back to the previous one; clicks are ignored.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public class GameInfoScreen implements GameScreen {

	private String _message;
	private String _title = "BIG DATA small world";
	public GameInfoScreen() {
		_message = "Welcome to BIG - the gouvernment organization that CARES (Creates Asine Responses Every Chance) (yes, we screwed up the acronym).\n" + 
				"\n" + 
				"You are here to help us track down suspects we would like to ... detain. Yes. Detain. Give a meal. Send home.\n" + 
				"\n" + 
				"You have from 8:00 in the morning to 16:00 in the evening to complete as many arrests as possible.\n" + 
				"\n" + 
				"Click the reports on the left side in the inbox and select the witness reports. Review the report and use the main screen to narrow down the suspect.\n" + 
				"\n" + 
				"Not everyone are truthful in the witness statements, so you may find inconsistencies. You also have to option to interrogate witnesses. This will result in all truthful statements. This abillity only has a few uses every day.\n" + 
				"\n" + 
				"You will be terminated if there are more than 4 unsolved cases left at the end of the day, or you fail to solve any.\n" + 
				"\n" + 
				"Please don't enjoy this game too much. If you do, you might be a bad person.\n" + 
				"\n" + 
				"Thank you for playing, please don't hate me.";
	}
	@Override
	public void render(BufferedImage buffer, long deltaTime, GameRenderer renderer) {
		Graphics2D g = buffer.createGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(0,0, 800, 800);
		// The logo is drawn after the black fill and before any of the text.
		renderer.drawLogo();
		g.setFont(new Font("Courier New", Font.BOLD, 38));
		g.setColor(Color.WHITE);
		g.drawString(_title, 50, 50);
		g.setFont(new Font("Courier New", Font.BOLD, 18));
		// The 18-point font is set before this call because g is passed to the renderer's
		// drawString, along with x 50, y 90 and a 600-pixel width.
		renderer.drawString(_message, 50, 90, 600, g);
		g.drawString("Press SPACE to close", 230, 700);
	}

	@Override
	public void processKeyInput(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_SPACE) {
			Window.instance.getGameRenderer().goBack();
		}
	}

	@Override
	public void processMouseClick(MouseEvent event) {
		
	}
}
