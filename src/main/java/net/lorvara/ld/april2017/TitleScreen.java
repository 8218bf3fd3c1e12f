/*
 * Shows the title image centred on an 800 by 800 canvas, with a three-option menu marked by a dot
 * that blinks between red and black. The selected option, 0 to 2, is shared by keyboard, hover and
 * click. Arrow keys wrap it, and mouse movement and clicks set it from vertical bands. Enter or
 * any click calls trigger, which resets stats and starts a game, resets stats and shows the info
 * screen, or exits.
 */
package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class TitleScreen implements GameScreen {

	
	private BufferedImage _image;;
	private int _selectedOption;
	/**
	 * Sum of every deltaTime passed to render; it drives the blink.
	 */
	private long time;
	
	public TitleScreen() {
        System.out.println("Loading image file " + new File("res/titleScreen.png").getAbsolutePath());
        	
        // The image is read from the classpath; if that fails, the constructor only logs the error
        // and _image stays null.
        try (InputStream is = TitleScreen.class.getResourceAsStream("/res/titleScreen.png")) {
            _image = ImageIO.read(is);
        } catch (Exception e) {
        	System.out.println("Heyo - Couldn't find the resource file");
        	e.printStackTrace();
        }
	}

		
	@Override
	public void render(BufferedImage buffer, long deltaTime, GameRenderer renderer) {
		
		time = time + deltaTime;
		
		int size = 400;
		
		Graphics2D g = buffer.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.drawImage(_image, (getWidth() - size)/2, (getHeight() - size)/2, size, size, null);
		// Blinks with period 500: for time 600, 600 % 500 = 100, which is not over 250, so the dot
		// is black.
		if ( time % 500 > 250 ) {
			g.setColor(Color.RED);
		} else {
			g.setColor(Color.black);
		}

		// Hovering picks an option from the same bands as a click.
		if ( renderer.didMouseMoveLastFrame() ) {
		
			if (renderer.getMouseY() > 385 && renderer.getMouseY() < 425 ) {
				_selectedOption = 0;
			} else if ( renderer.getMouseY() > 425 && renderer.getMouseY() < 465 ) { 
				_selectedOption = 1;
			} else if ( renderer.getMouseY() > 465 && renderer.getMouseY() < 495 ) { 
				_selectedOption = 2;
			}
			
		}
		
		// Each option sits 37 pixels below the previous one; the image top is 200 here, so option
		// 2 puts the dot at 200 + 195 + 74 = 469.
		g.fillOval((getWidth()-size)/2 + 140, (getHeight()-size)/2 + 195+(_selectedOption*37), 20, 20);
		

		
	}

	private int getHeight() {
		return 800;
	}


	private int getWidth() {
		return 800;
	}


	/**
	 * The action depends only on _selectedOption, not on i, so callers must set the selection
	 * first.
	 */
	public void trigger( int i ) {
		if ( _selectedOption == 2 ) { 
			System.exit(0);
		}
		if ( _selectedOption == 1 ) {
			Window.instance.getGameRenderer().gameState.resetStats();
			Window.instance.getGameRenderer().showScreen( new GameInfoScreen() );
		}
		if ( _selectedOption == 0 ) { 
			Window.instance.getGameRenderer().gameState.resetStats();

			Window.instance.setGameScreen( new GameStartScreen() );
		}
	}

	@Override
	public void processKeyInput(KeyEvent event) {
		// Down and Up wrap around the three options: Up from 0 gives 2, and Down from 2 gives 0.
		if (event.getKeyCode() == KeyEvent.VK_DOWN) {
			_selectedOption++;
			if ( _selectedOption > 2 ) {
				_selectedOption = 0;
			}
		}
		else if (event.getKeyCode() == KeyEvent.VK_UP) {
			_selectedOption--;
			if ( _selectedOption < 0 ) {
				_selectedOption = 2;
			}
		}
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			trigger( _selectedOption );
		}

	}


	@Override
	public void processMouseClick(MouseEvent event) {
		
		System.out.println(event.getY());
		// A click at exactly 425 or 465, or outside 385 to 495, keeps the current selection, so
		// trigger runs whatever is already selected.
		if (event.getY() > 385 && event.getY() < 425 ) {
			_selectedOption = 0;
		} else if ( event.getY() > 425 && event.getY() < 465 ) { 
			_selectedOption = 1;
		} else if ( event.getY() > 465 && event.getY() < 495 ) { 
			_selectedOption = 2;
		}
		
		trigger( _selectedOption );
		
	}


	
}
