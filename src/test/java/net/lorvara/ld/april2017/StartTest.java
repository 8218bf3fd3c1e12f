/*
 * Walks from the title into day 1. It checks that the renderer is 800x800 and that the title pixel
 * at (350, 405) differs between renders with delta 0 and delta 300. It then checks that two Enters
 * lead through the brief to day 1, with two missions whose suspects are faces 0 and 162.
 */
package net.lorvara.ld.april2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void titleBlinksAndEnterLeadsThroughTheBriefToDayOne() {
		assertEquals(800, renderer.getWidth());
		assertEquals(800, renderer.getHeight());
		render(0);
		int black = image.getRGB(350, 405);
		render(300);
		assertNotEquals(black, image.getRGB(350, 405));

		key(KeyEvent.VK_ENTER);
		assertTrue(renderer.getCurrentScreen() instanceof GameStartScreen);
		key(KeyEvent.VK_ENTER);
		assertTrue(renderer.getCurrentScreen() instanceof NarrowDownSuspectScreen);
		GameState state = renderer.gameState;
		assertEquals(1, state.day);
		NarrowDownSuspectScreen screen = NarrowDownSuspectScreen.Instance;
		assertEquals(2, screen._missions.size());
		assertSame(state.faces[0], screen._missions.get(0).suspect);
		assertSame(state.faces[162], screen._missions.get(1).suspect);
	}
}
