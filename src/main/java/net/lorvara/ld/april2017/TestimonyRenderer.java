/*
 * Draws one testimony on a cyan panel: the reporter's face, name and age, and the generated
 * statement. It also handles starting that testimony's interrogation. Key 1 starts one when the
 * shared game state has interrogations left and none is running. It spends one, schedules an
 * InterrogationEvent for timeOfDay + 6 and shows a message screen. Any other key, or any click,
 * goes back.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public class TestimonyRenderer implements GameScreen {

	private Testimony _testimony;

	public TestimonyRenderer(Testimony testimony) {
		_testimony = testimony;

	}

	@Override
	public void render(BufferedImage buffer, long deltaTime, GameRenderer renderer) {
		Graphics g = buffer.getGraphics();

		int x = 50;
		int y = 50;

		g.setColor(Color.CYAN);
		g.fillRect(x, y, 700, 700);

		FaceRenderer.renderFace(_testimony.reporter, g, x + 20, y + 50, 100);

		g.setFont(new Font("Courier New", Font.BOLD, 18));
		g.setColor(Color.BLACK);
		
		String extra = "";
		
		if ( _testimony.interrogated ) {
			extra = "(interrogated " + _testimony.reporter.reliability + ")";
		} else {
			extra = "(not interrogated)";
		}
		
		g.drawString("Testimony " + extra, x + 20, y + 30);
		g.drawString("Name:   " + _testimony.reporter.getName(), x + 140, y + 60);
		
		g.drawString("Age:    " + _testimony.reporter.age, x + 140, y + 80);
		
		// create is rebuilt every frame, but it depends only on the facts array, so the text stays
		// the same until interrogate changes it.
		renderer.drawString(_testimony.create(_testimony.target), x + 140, y + 120, 700, g);
		
		// The gray applies to the option label drawn below, dimming it when no interrogations
		// remain or one is already running.
		if ( Window.instance.getGameRenderer().gameState.interrogationsLeft == 0 || _testimony.isBeingInterrogated ) {
			g.setColor(Color.GRAY);
		}
		if ( _testimony.interrogated == true ) {
			g.drawString("( 1. Interrogate ,already interrogated)", x + 20, y + 400);
		} else if ( _testimony.isBeingInterrogated == true ) {
			g.drawString("( 1. Interrogate , being interrogated)", x + 20, y + 400);
		} else {
			g.drawString("( 1. Interrogate , "+ Window.instance.getGameRenderer().gameState.interrogationsLeft +" left )", x + 20, y + 400);
		}
		
		
	}

	@Override
	public void processKeyInput(KeyEvent event) {
		
		// Pressing 1 with no interrogations left, or while one runs, falls through to the else
		// branch and leaves the screen.
		if ( event.getKeyCode() == KeyEvent.VK_1 && Window.instance.getGameRenderer().gameState.interrogationsLeft > 0 && _testimony.isBeingInterrogated == false ) {
			Window.instance.getGameRenderer().gameState.interrogationsLeft--;
			Window.instance.getGameRenderer().gameState.addEvent(new InterrogationEvent( _testimony, GameState.instance.timeOfDay + 6 ));
			_testimony.isBeingInterrogated = true;
			Window.instance.getGameRenderer().showScreen(new MessageScreen("Interrogation", "Interrogation of " + _testimony.reporter.getName() + " has started.\n\nYou will be notified when the interrogation is over."));
		} else {
			Window.instance.getGameRenderer().goBack();			
		}
		
	}

	@Override
	public void processMouseClick(MouseEvent event) {
		Window.instance.getGameRenderer().goBack();			
	}

}
