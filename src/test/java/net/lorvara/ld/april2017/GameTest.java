package net.lorvara.ld.april2017;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Before;

/**
 * Builds the game as Window.main joins it, without showing the frame, and hands it input as the
 * frame would.
 */
public abstract class GameTest {

	protected Window window;
	protected GameRenderer renderer;
	/** The renderer's shared 800x800 frame, which every screen draws into. */
	protected BufferedImage image;

	@Before
	public void buildWindow() throws Exception {
		// The window is never shown; the constructor alone builds the renderer.
		window = new Window();
		renderer = window.getGameRenderer();
		// Read by reflection because the field is private.
		image = (BufferedImage) field(renderer, "_image");
		window.setGameScreen(new TitleScreen());
	}

	@After
	public void disposeWindow() {
		window.dispose();
	}

	protected void key(int code) {
		// Calls the frame's key listeners directly, so no focus or visible frame is needed.
		KeyEvent e = new KeyEvent(window, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : window.getKeyListeners())
			l.keyPressed(e);
	}

	protected void mouse(int id, int x, int y) {
		// A single-click event dispatched straight to the renderer.
		renderer.dispatchEvent(new MouseEvent(renderer, id, 0, 0, x, y, 1, false));
	}

	/** Renders the screen on top into image and returns it. */
	protected GameScreen render(long delta) {
		GameScreen screen = renderer.getCurrentScreen();
		screen.render(image, delta, renderer);
		return screen;
	}

	/** Enter on the title (option 0), Enter on the brief: day 1's suspect screen. */
	protected NarrowDownSuspectScreen startDay() {
		key(KeyEvent.VK_ENTER);
		key(KeyEvent.VK_ENTER);
		return NarrowDownSuspectScreen.Instance;
	}

	/** A statement about target, by the second face, with every slot unknown. */
	protected Testimony blankStatement(Face target) {
		// Fixed seed, though the facts are then overwritten to UNKNOWN.
		Testimony testimony = new Testimony(target, renderer.gameState.faces[1], new Random(1));
		Arrays.fill(testimony.facts, Testimony.FACTS_LIES.UNKNOWN);
		return testimony;
	}

	protected static Object field(Object o, String name) throws Exception {
		// getDeclaredField finds only fields declared on the object's own class, not inherited
		// ones.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
