/*
 * Tests drawing and pointer details: how hair is tinted from the sprite sheet, how hovering
 * selects on the title menu, the pronoun used in a statement, a click on an empty grid cell, and
 * the logo on the instructions screen. Each test drives the same renderer and frame that GameTest
 * builds.
 */
package net.lorvara.ld.april2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ScreenTest extends GameTest {

	@Test
	public void onlyTheMasksNonWhitePixelsTakeTheHairColour() {
		Face face = renderer.gameState.faces[0];
		BufferedImage loaded = FaceRenderer.imageResources;
		// A sheet that is transparent except for a white 64x64 cell at row 320, in this face's
		// hair-style column, with one black pixel at (10, 10) inside that cell.
		BufferedImage sheet = new BufferedImage(448, 384, BufferedImage.TYPE_INT_ARGB);
		Graphics g = sheet.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(64 * face.hairStyle.ordinal(), 320, 64, 64);
		sheet.setRGB(64 * face.hairStyle.ordinal() + 10, 330, 0xFF000000);
		// imageResources is static, so the loaded sheet is put back in finally to keep later tests
		// from drawing with this one.
		FaceRenderer.imageResources = sheet;
		try {
			BufferedImage rendered = FaceRenderer.renderFaceShape(face);
			int hair = face.hairColour.colorValue.getRGB();
			// The black mask pixel takes the hair colour, and its white neighbour does not.
			assertEquals(hair, rendered.getRGB(10, 10));
			assertNotEquals(hair, rendered.getRGB(11, 10));
		} finally {
			FaceRenderer.imageResources = loaded;
		}
	}

	@Test
	public void hoveringTheThirdBandSelectsQuit() {
		// Hovering at y 480 selects option 2, and Down then wraps to option 0, so Enter starts a
		// game.
		mouse(MouseEvent.MOUSE_MOVED, 400, 480);
		render(10);
		key(KeyEvent.VK_DOWN);
		key(KeyEvent.VK_ENTER);
		assertTrue(renderer.getCurrentScreen() instanceof GameStartScreen);
	}

	@Test
	public void aWitnessSaysSheOfAWoman() {
		Face woman = null;
		// Keeps the last woman in the face array.
		for (Face f : renderer.gameState.faces)
			if (f.gender == Face.GENDER.Female)
				woman = f;
		Testimony testimony = blankStatement(woman);
		testimony.facts[Testimony.FactList.Gender.ordinal()] = Testimony.FACTS_LIES.FACT;
		testimony.facts[Testimony.FactList.Height.ordinal()] = Testimony.FACTS_LIES.FACT;
		assertTrue(testimony.create(woman).contains("she was"));
	}

	@Test
	public void aClickOnAnEmptyCellOpensNothing() {
		NarrowDownSuspectScreen screen = startDay();
		render(10);
		mouse(MouseEvent.MOUSE_CLICKED, 480, 115);
		// After the gender filter, these clicks at x 600 leave the grid's last cell, index 35,
		// empty.
		for (int y = 115; y < 200; y += 20)
			mouse(MouseEvent.MOUSE_CLICKED, 600, y);
		assertEquals(null, screen.faceGrid[35]);
		// A click at (412, 408), on that empty cell, must leave the suspect screen on top.
		mouse(MouseEvent.MOUSE_CLICKED, 412, 408);
		assertSame(screen, renderer.getCurrentScreen());
	}

	@Test
	public void theInstructionsShowTheLogoInTheirCorner() throws Exception {
		mouse(MouseEvent.MOUSE_CLICKED, 400, 440);
		assertTrue(render(10) instanceof GameInfoScreen);
		BufferedImage logo = ImageIO.read(TitleScreen.class.getResource("/res/titleScreen.png"));
		// Pixel (200, 200) of the title image must appear at (710, 90) on the instructions screen.
		assertEquals(logo.getRGB(200, 200), image.getRGB(710, 90));
	}
}
