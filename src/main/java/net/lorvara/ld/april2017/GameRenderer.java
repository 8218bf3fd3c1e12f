/*
 * Hosts the game's screens in one Swing panel and paints them with timed fades. A Swing timer asks
 * for a repaint every 10 ms. Each paint measures the milliseconds since the previous paint, lets
 * the screen on top of a stack draw into an 800 by 800 offscreen image, copies that image to the
 * panel and, during a fade, blends the background picture over it. setGameScreen replaces the
 * whole stack and fades in, showScreen and goBack push and pop overlay screens, and pause toggles
 * a fade out to a background-only view. Key and click input reach only the top screen.
 */
package net.lorvara.ld.april2017;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.imageio.ImageIO;
import javax.swing.JPanel;
import javax.swing.Timer;

public class GameRenderer extends JPanel implements ActionListener {

	public GameState gameState;
	/**
	 * Fade state read by paint; fadeMS is the length of the current fade and totalFade the
	 * milliseconds spent in it so far.
	 */
	private STATE _currentState = STATE.RENDERING;

	private int fadeMS = 0;
	private int totalFade = 0;

	/**
	 * Offscreen frame the current screen draws into; it is kept between frames and copied to the
	 * panel in full on each paint.
	 */
	private BufferedImage _image;
	private long _startTime;
	private int _mx;
	private int _my;

	private BufferedImage _backgroundImage;
	private BufferedImage _spritesImage;
	private BufferedImage _logoImage;
	/**
	 * Screens with the visible one on top; while it is empty only the background is painted.
	 */
	private Deque<GameScreen> _screenStack;

	private boolean _didMouseMove;

	public enum Sprite {
		Alert(4, 2, 16, 14), Manual(3, 44, 23, 26), Mission(34, 35, 34, 29);

		public final int x, y, w, h;

		/**
		 * x and y locate the sprite's top-left corner in the sprite sheet, and w and h give its
		 * size in pixels.
		 */
		private Sprite(int x, int y, int w, int h) {
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
		}
	}

	public GameRenderer() {

		gameState = new GameState();
		_image = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
		_image.getGraphics().fillRect(0, 0, 800, 800);
		_startTime = System.currentTimeMillis();
		this._screenStack = new ArrayDeque<GameScreen>();

		addMouseListener(new MouseListener() {

			@Override
			public void mouseReleased(MouseEvent e) {
			}

			@Override
			public void mousePressed(MouseEvent e) {
			}

			@Override
			public void mouseExited(MouseEvent e) {
			}

			@Override
			public void mouseEntered(MouseEvent e) {
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				processMouseClick(e);
			}
		});

		addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseMoved(MouseEvent e) {
				setMousePosition(e.getX(), e.getY());
			}

			@Override
			public void mouseDragged(MouseEvent e) {
			}
		});

		// If a resource is absent the stream is null, ImageIO.read throws, and the image field
		// stays null; the same holds for the two loads below.
		try {
			try (InputStream in = TitleScreen.class
					.getResourceAsStream("/res/background.png")) {
				_backgroundImage = ImageIO.read(in);
			}

		} catch (Exception e) {
			System.out.println("Heyo - Couldn't find the resource file");
			e.printStackTrace();
		}

		try {
			try (InputStream in = TitleScreen.class
					.getResourceAsStream("/res/sprites.png")) {
				_spritesImage = ImageIO.read(in);
			}

		} catch (Exception e) {
			System.out.println("Heyo - Couldn't find the resource file");
			e.printStackTrace();
		}

		try {
			try (InputStream in = TitleScreen.class
					.getResourceAsStream("/res/titleScreen.png")) {
				_logoImage = ImageIO.read(in);
			}

		} catch (Exception e) {
			System.out.println("Heyo - Couldn't find the resource file");
			e.printStackTrace();
		}

		// Each tick only calls repaint, so paint measures the real elapsed time itself rather than
		// assuming 10 ms.
		Timer t = new Timer(10, this);
		t.start();

	}

	public void drawSprite(int x, int y, Graphics g,
			Sprite sprite) {
		// Copies the sprite's rectangle from the sheet at full size; Alert, for example, takes
		// source pixels 4..20 by 2..16 and lands on x..x+16 by y..y+14.
		g.drawImage(_spritesImage, x, y, x + sprite.w, y
				+ sprite.h, sprite.x, sprite.y, sprite.x + sprite.w, sprite.y
				+ sprite.h, null);
	}

	public GameScreen getCurrentScreen() {
		return this._screenStack.peek();
	}

	public void setGameScreen(GameScreen screen) {
		System.out.println("Changing to screen " + screen);
		// Clearing the stack drops any overlays, and the 2000 ms fade in starts with the
		// background fully covering the new screen.
		_image.getGraphics().fillRect(0, 0, 800, 800);
		_currentState = STATE.FADE_IN;
		fadeMS = 2000;
		totalFade = 0;
		this._screenStack.clear();
		this.showScreen(screen);
		repaint();
	}

	public void paint(Graphics g) {
		super.paint(g);
		// The first paint counts from construction, and each later paint counts from the one
		// before it.
		long delta = System.currentTimeMillis() - _startTime;
		_startTime = System.currentTimeMillis();

		float alpha = 0.0f;

		if (this.getCurrentScreen() != null) {
			// While paused the screen is not rendered, so its clock and events stand still.
			if (_currentState != STATE.PAUSE)
				this.getCurrentScreen().render(_image, delta, this);

			switch (_currentState) {
			case RENDERING:
				g.drawImage(_image, 0, 0, null);
				break;
			// alpha is the background's opacity: with fadeMS 2000 and 500 ms spent it is 0.75, so
			// the screen shows through at a quarter strength; once alpha drops below 0 the fade
			// ends.
			case FADE_IN:
				g.drawImage(_image, 0, 0, null);
				totalFade += delta;
				alpha = 1 - (float) totalFade / (float) fadeMS;
				if (alpha < 0)
					_currentState = STATE.RENDERING;
				break;
			// Mirror of the fade in: the background grows opaque and, once alpha passes 1, PAUSE
			// shows the background alone.
			case FADE_OUT:
				g.drawImage(_image, 0, 0, null);
				totalFade += delta;
				alpha = (float) totalFade / (float) fadeMS;
				if (alpha > 1)
					_currentState = STATE.PAUSE;
				break;
			case PAUSE:
				g.drawImage(_backgroundImage, 0, 0, null);
				break;
			}

			// Blend the background over the screen while fading
			if (alpha > 0 && alpha < 1) {
				// Reached only while alpha lies strictly between 0 and 1, so the frame that ends a
				// fade draws no overlay.
				int rule = AlphaComposite.SRC_OVER;
				// The previous composite is restored afterwards so that later drawing with g is
				// not blended.
				java.awt.Composite oldComp = ((Graphics2D) g).getComposite();
				java.awt.Composite comp = AlphaComposite.getInstance(rule,
						alpha);
				((Graphics2D) g).setComposite(comp);
				g.drawImage(_backgroundImage, 0, 0, null);
				((Graphics2D) g).setComposite(oldComp);
			}
		}

		else {
			g.drawImage(_backgroundImage, 0, 0, null);
		}
	}

	/**
	 * Draws the title art small into the frame's free column right of x 620, near the top.
	 */
	public void drawLogo() {
		_image.getGraphics().drawImage(_logoImage, 640, 20, 140, 140, null);
	}

	public void actionPerformed(ActionEvent e) {
		repaint();
	}

	public void processKeyInput(KeyEvent e) {
		if (this.getCurrentScreen() != null) {
			this.getCurrentScreen().processKeyInput(e);
		}
	}

	private enum STATE {
		RENDERING, FADE_IN, FADE_OUT, PAUSE
	}

	/**
	 * From PAUSE this starts a 500 ms fade in; from any other state it starts a 500 ms fade out
	 * that ends in PAUSE.
	 */
	public void pause() {
		if (_currentState == STATE.PAUSE) {
			_currentState = STATE.FADE_IN;
			fadeMS = 500;
			totalFade = 0;
		} else {
			_currentState = STATE.FADE_OUT;

			fadeMS = 500;
			totalFade = 0;
		}
	}

	/**
	 * Draws one character at a time in fixed 10 by 20 pixel cells and returns the baseline y of
	 * the last line. width is an x coordinate, not a length: with x 50 and width 600, characters
	 * land at 50, 60 and so on up to 600, then ox becomes 610 and a new line starts, so 56
	 * characters fit per line. Spaces at the start of a line are skipped.
	 */
	public int drawString(String string, int x, int y, int width, Graphics g) {
		int ox = x;
		int oy = y;

		int charWidth = 10;
		int charHeight = 20;

		for (int i = 0; i < string.length(); i++) {
			if (string.charAt(i) == '\n') {
				ox = x;
				oy += charHeight;
			} else if (string.charAt(i) == ' ' && ox == x)
				continue;
			else {
				g.drawString(string.charAt(i) + "", ox, oy);
				ox += charWidth;
			}
			if (ox > width) {
				oy += charHeight;
				ox = x;
			}
		}
		return oy;
	}

	public void processMouseClick(MouseEvent e) {
		if (this.getCurrentScreen() != null) {
			this.getCurrentScreen().processMouseClick(e);
		}
	}

	/**
	 * _didMouseMove becomes true when this motion event lands on a different point from the stored
	 * one.
	 */
	public void setMousePosition(int x, int y) {
		this._didMouseMove = ((this._mx != x) || (this._my != y));
		_mx = x;
		_my = y;
	}

	public int getMouseX() {
		return _mx;
	}

	public int getMouseY() {
		return _my;
	}

	/**
	 * Pushes an overlay on top of the current screen; goBack pops it, and pop throws on an empty
	 * stack.
	 */
	public void showScreen(GameScreen e) {
		this._screenStack.push(e);
	}

	public void goBack() {
		this._screenStack.pop();
	}

	public boolean didMouseMoveLastFrame() {
		return _didMouseMove;
	}
}
