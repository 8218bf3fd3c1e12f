/*
 * Tests the rules that run from one day to the next, using the game that GameTest builds. They
 * cover which suspects each day's briefs name, how the end of day 1 leads to the game-over screen
 * or the day-over screen, what the next day starts with, the new-game brief and the paused clock.
 * They end a day by setting gameTime and making one render call with a large delta. They then read
 * the results from renderer.gameState and from the static NarrowDownSuspectScreen.Instance.
 */
package net.lorvara.ld.april2017;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class DayRulesTest extends GameTest {

	/**
	 * Keeps only each brief's suspect, in brief order, so that days can be compared by who they
	 * target.
	 */
	private static List<Face> targets(List<MissionBrief> briefs) {
		List<Face> faces = new ArrayList<>();
		for (MissionBrief b : briefs)
			faces.add(b.suspect);
		return faces;
	}

	@Test
	public void eachDayHasItsOwnTargetsAndTheSameOnEveryCall() {
		startDay();
		GameStatesAndData data = renderer.gameState.gameStatesAndData;
		List<Face> day2 = targets(data.getMissionBriefsForDay(2));
		List<Face> day3 = targets(data.getMissionBriefsForDay(3));
		// A second call for day 2 must name the same suspects, so the briefs for a day do not
		// change from one call to the next.
		assertEquals(day2, targets(data.getMissionBriefsForDay(2)));
		assertEquals(3, day3.size());
		// No suspect may appear among both day 2's targets and day 3's targets.
		assertTrue(Collections.disjoint(day2, day3));
	}

	/** Ends day 1 with at least its two missions left, and the score, and returns the screen that follows. */
	private GameScreen endDay(int missionsLeft, int score) {
		NarrowDownSuspectScreen screen = startDay();
		// Repeats the first mission until the list reaches missionsLeft; if the list already has
		// that many, nothing is added.
		while (screen._missions.size() < missionsLeft)
			screen._missions.add(screen._missions.get(0));
		renderer.gameState.score = score;
		// With the clock at 96, a single render with delta 2001 is expected to end the day, and
		// the screen that follows is then read from the renderer.
		screen.gameTime = 96;
		screen.render(image, 2001, renderer);
		return renderer.getCurrentScreen();
	}

	@Test
	public void tooManyCasesLeftEndsTheGameAndAKeyGoesToTheTitle() {
		// Five open cases end the game even with a score of 100, while the next test ends it with
		// only two cases left but a score of 0.
		assertTrue(endDay(5, 100) instanceof GameOverScreen);
		key(KeyEvent.VK_X);
		assertTrue(renderer.getCurrentScreen() instanceof TitleScreen);
	}

	@Test
	public void noScoreEndsTheGameAndAClickGoesToTheTitle() {
		assertTrue(endDay(2, 0) instanceof GameOverScreen);
		mouse(MouseEvent.MOUSE_CLICKED, 400, 400);
		assertTrue(renderer.getCurrentScreen() instanceof TitleScreen);
	}

	@Test
	public void aGoodDayIsOverAndAKeyStartsTheNext() {
		GameState state = renderer.gameState;
		assertTrue(endDay(2, 100) instanceof DayOverScreen);
		// Setting this to 1 first means the expected 4 shows the new day resets the count instead
		// of carrying it over.
		state.interrogationsLeft = 1;
		key(KeyEvent.VK_X);
		NarrowDownSuspectScreen screen = NarrowDownSuspectScreen.Instance;
		assertEquals(screen, renderer.getCurrentScreen());
		assertEquals(2, state.day);
		assertEquals(48, screen.gameTime);
		assertEquals(4, state.interrogationsLeft);
		assertEquals(100, state.totalScore);
		// Day 1's two unsolved missions stay at indexes 0 and 1, and day 2's briefs follow them at
		// 2 and 3.
		assertEquals(4, screen._missions.size());
		assertEquals(targets(state.gameStatesAndData.getMissionBriefsForDay(2)),
				targets(screen._missions.subList(2, 4)));
	}

	@Test
	public void aClickOnTheDayOverScreenAlsoStartsTheNextDay() {
		assertTrue(endDay(2, 100) instanceof DayOverScreen);
		mouse(MouseEvent.MOUSE_CLICKED, 400, 400);
		assertEquals(2, renderer.gameState.day);
		assertEquals(NarrowDownSuspectScreen.Instance, renderer.getCurrentScreen());
	}

	@Test
	public void theNewGameBriefIsDayOnes() {
		key(KeyEvent.VK_ENTER);
		GameStartScreen start = (GameStartScreen) renderer.getCurrentScreen();
		// The same count is given to incrementallyDrawString below, so the expected image and the
		// screen's own drawing reach the same point of the text.
		start.count = 10000;
		render(0);
		BufferedImage expected = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = expected.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 800, 800);
		g.setColor(Color.RED);
		g.setFont(new Font("Courier New", Font.BOLD, 18));
		start.incrementallyDrawString(renderer.gameState.gameStatesAndData.getMissionStatementForDay(1), 10000, 100, 100, g);
		// Every pixel must match a frame drawn by hand: white, then day 1's mission statement in
		// red bold 18-point Courier New at (100, 100).
		assertArrayEquals(expected.getRGB(0, 0, 800, 800, null, 0, 800), image.getRGB(0, 0, 800, 800, null, 0, 800));
	}

	@Test
	public void theClockStandsStillWhilePaused() throws Exception {
		NarrowDownSuspectScreen screen = startDay();
		Graphics2D g = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB).createGraphics();
		key(KeyEvent.VK_SPACE);
		Thread.sleep(600);
		// The reading is taken after a first paint, so the comparison covers only the 2.1 s
		// between the two paints, which is longer than the 2001 delta that ends a day in endDay.
		renderer.paint(g);
		int time = screen.gameTime;
		Thread.sleep(2100);
		renderer.paint(g);
		assertEquals(time, screen.gameTime);
	}
}
