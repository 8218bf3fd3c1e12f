package net.lorvara.ld.april2017;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

/**
 * The game's window: holds the one GameRenderer at 800x800 and hands every key press to it. Only
 * main shows it.
 */
public class Window extends JFrame {

	public static Window instance;

	private GameRenderer _gameRenderer;

	public Window() {
		super("BIG DATA small world");
		// Set before the renderer is built, so the static field already holds this window while
		// that constructor runs.
		instance = this;
		_gameRenderer = new GameRenderer();
		_gameRenderer.setPreferredSize(new Dimension(800, 800));
		add(_gameRenderer);
		// Sizes the frame around the renderer's preferred 800x800; it is then made fixed.
		pack();
		setResizable(false);
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		// Key events reach the frame, not the renderer, so this listener forwards each press.
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				_gameRenderer.processKeyInput(e);
			}
		});
	}

	public GameRenderer getGameRenderer() {
		return _gameRenderer;
	}

	public void setGameScreen(GameScreen screen) {
		_gameRenderer.setGameScreen(screen);
	}

	public static void main(String[] args) {
		Window window = new Window();
		window.setVisible(true);
		// The title screen is set only after the window is visible.
		window.setGameScreen(new TitleScreen());
	}
}
