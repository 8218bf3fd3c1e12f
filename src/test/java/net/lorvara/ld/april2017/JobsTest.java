/*
 * Tests what the player does on the title and suspect screens: moving through the menu, filtering
 * the face grid by gender, opening case files and statements, interrogating, arresting, and the
 * wording of a statement built from facts and lies. They drive the game through GameTest's key and
 * mouse helpers at pixel positions on the 800x800 frame. They read private fields by reflection
 * through field(). The last test captures the standard output of RandomNames.main and checks it.
 */
package net.lorvara.ld.april2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class JobsTest extends GameTest {

	@Test
	public void theInstructionsOpenOverTheTitleAndSpaceClosesThem() {
		// Down then Enter picks option 1 on the title.
		key(KeyEvent.VK_DOWN);
		key(KeyEvent.VK_ENTER);
		assertTrue(renderer.getCurrentScreen() instanceof GameInfoScreen);
		key(KeyEvent.VK_SPACE);
		assertTrue(renderer.getCurrentScreen() instanceof TitleScreen);
		// From option 1, Up goes to 0, wraps to 2, then 1 again.
		key(KeyEvent.VK_UP);
		key(KeyEvent.VK_UP);
		key(KeyEvent.VK_UP);
		key(KeyEvent.VK_ENTER);
		assertTrue(renderer.getCurrentScreen() instanceof GameInfoScreen);
	}

	@Test
	public void theGenderFilterTogglesTheMenOutAndBackIn() throws Exception {
		NarrowDownSuspectScreen screen = startDay();
		Face[] faces = renderer.gameState.faces;
		render(10);
		// A click at (480, 115) is expected to leave only women: maxFaces becomes the number of
		// female faces and each grid cell holds a woman.
		mouse(MouseEvent.MOUSE_CLICKED, 480, 115);
		int women = 0;
		for (Face f : faces)
			if (f.gender == Face.GENDER.Female)
				women++;
		assertEquals(women, field(screen, "maxFaces"));
		for (Face f : screen.faceGrid)
			assertEquals(Face.GENDER.Female, f.gender);
		mouse(MouseEvent.MOUSE_CLICKED, 480, 115);
		// A second click undoes the filter: maxFaces returns to 200 and the grid again shows the
		// first 36 faces in their order.
		assertEquals(200, field(screen, "maxFaces"));
		assertTrue(Arrays.equals(Arrays.copyOf(faces, 36), screen.faceGrid));
	}

	@Test
	public void aFileIconNamesAndOpensItsCaseFileAndItsStatements() throws Exception {
		NarrowDownSuspectScreen screen = startDay();
		mouse(MouseEvent.MOUSE_MOVED, 50, 545);
		render(10);
		// Hovering the first file icon is expected to draw black at (61, 546) once the screen
		// renders.
		assertEquals(0xFF000000, image.getRGB(61, 546));
		mouse(MouseEvent.MOUSE_CLICKED, 50, 545);
		GameScreen caseFile = render(10);
		assertSame(screen._missions.get(0), field(caseFile, "brief"));
		// The number keys count from 1, so key 2 opens the statement at index 1.
		key(KeyEvent.VK_2);
		GameScreen statement = render(10);
		assertSame(screen._missions.get(0).testimonies.get(1), field(statement, "_testimony"));
		// Each X goes back one level: from the statement to the case file, then from the case file
		// to the suspect screen.
		key(KeyEvent.VK_X);
		assertSame(caseFile, renderer.getCurrentScreen());
		key(KeyEvent.VK_X);
		assertSame(screen, renderer.getCurrentScreen());
	}

	/**
	 * True when any fact slot of the statement holds a LIE.
	 */
	private static boolean hasLie(Testimony testimony) {
		return Arrays.asList(testimony.facts).contains(Testimony.FACTS_LIES.LIE);
	}

	@Test
	public void anInterrogationEndsAnHourLaterWithTheTruth() throws Exception {
		NarrowDownSuspectScreen screen = startDay();
		Testimony testimony = screen._missions.get(0).testimonies.get(0);
		// A precondition: the statement must contain a lie at the start, or the final check would
		// prove nothing.
		assertTrue(hasLie(testimony));
		key(KeyEvent.VK_S);
		key(KeyEvent.VK_1);
		key(KeyEvent.VK_1);
		// The key sequence S, 1, 1 uses one of the four interrogations.
		assertEquals(3, renderer.gameState.interrogationsLeft);
		assertTrue(renderer.getCurrentScreen() instanceof MessageScreen);
		key(KeyEvent.VK_SPACE);
		assertTrue(renderer.getCurrentScreen() instanceof TestimonyRenderer);
		// The suspect screen itself is rendered, not the screen on top, so its clock advances six
		// steps while the statement view is open.
		for (int i = 0; i < 6; i++)
			screen.render(image, 2001, renderer);
		assertTrue(((String) field(renderer.getCurrentScreen(), "_message")).endsWith("complete"));
		assertFalse(hasLie(testimony));
		assertTrue(testimony.interrogated);
	}

	@Test
	public void aStatementShiftsLiesAndLeavesOutTheUnknown() {
		// Only the gender slot is a fact and the height slot a lie. So the statement must say "he"
		// and "tall", and must leave out weight and hair, which stay UNKNOWN.
		Face target = new Face(false, 0, 0, 0, 0, 0, 0, 0, "Target", 30, 75, 175);
		Testimony testimony = blankStatement(target);
		testimony.facts[Testimony.FactList.Gender.ordinal()] = Testimony.FACTS_LIES.FACT;
		testimony.facts[Testimony.FactList.Height.ordinal()] = Testimony.FACTS_LIES.LIE;
		String statement = testimony.create(target);
		assertTrue(statement.contains("he was tall, "));
		assertFalse(statement.contains("weight"));
		assertFalse(statement.contains("hair"));
		// After interrogate the height lie turns into the truth, "about average height".
		testimony.interrogate();
		assertTrue(testimony.create(target).contains("he was about average height, "));
	}

	@Test
	public void aLieAboutTheHeaviestStaysOnTheScale() {
		// This face differs from the previous one only in its name and in 95 where that one has
		// 75. A lie about it must still land on the top word instead of running off the end.
		Face heavy = new Face(false, 0, 0, 0, 0, 0, 0, 0, "Heavy", 30, 95, 175);
		Testimony testimony = blankStatement(heavy);
		testimony.facts[Testimony.FactList.Weight.ordinal()] = Testimony.FACTS_LIES.LIE;
		assertTrue(testimony.create(heavy).contains("they were HUUUUGE!. "));
	}

	@Test
	public void arrestingTheSuspectClosesTheCaseAndAnyoneElseCosts() {
		NarrowDownSuspectScreen screen = startDay();
		GameState state = renderer.gameState;
		key(KeyEvent.VK_A);
		render(10);
		key(KeyEvent.VK_1);
		// Pressing A and then 1 arrests mission 0's suspect for 500 points, which leaves only the
		// mission for faces[162].
		assertEquals(500, state.score);
		assertEquals(1, screen._missions.size());
		assertSame(state.faces[162], screen._missions.get(0).suspect);
		key(KeyEvent.VK_SPACE);
		// After Space, a click at (92, 152) picks a grid face and 1 arrests that person. This
		// costs 200 points and closes no case.
		mouse(MouseEvent.MOUSE_CLICKED, 92, 152);
		key(KeyEvent.VK_1);
		assertEquals(300, state.score);
		assertEquals(1, screen._missions.size());
	}

	private static String names() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is swapped to a buffer and put back in finally, so a throwing main
		// cannot leave later output captured.
		System.setOut(new PrintStream(printed));
		try {
			RandomNames.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void randomNamesPrintTheSame300NamesEachRun() {
		String names = names();
		String[] lines = names.split("\n");
		assertEquals(300, lines.length);
		for (String line : lines)
			assertTrue(line, line.matches("[A-Z][a-z]+ [A-Z][a-z]+"));
		// A second run must print exactly the same text.
		assertEquals(names, names());
	}
}
