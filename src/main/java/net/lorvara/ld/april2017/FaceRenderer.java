/*
 * Builds a person's portrait out of one sprite sheet, loaded once when the class initialises. Each
 * feature has its own 64-pixel row in the sheet, and the feature's enum ordinal picks the column.
 * renderFaceShape layers the face, eyes, hair colour, mouth, accessory and hair outline into a 64
 * by 64 image, and renderFace scales that image to the size requested.
 */
package net.lorvara.ld.april2017;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class FaceRenderer {
	static BufferedImage imageResources;

	static {
		// If loading fails, the stack trace is printed and imageResources is left null.
		try (InputStream in = TitleScreen.class.getResourceAsStream("/res/faceParts.png"))
		{
			imageResources= ImageIO.read(in);
		}
		catch(Exception e)
		{
			System.out.println("Heyo - Couldn't find the resource file");
			e.printStackTrace();
		}
	}

	public static BufferedImage renderFaceShape(Face f)
	{
	    // The sheet's rows start at these y values: face shapes at 0, eyes at 64, hair outlines at
	    // 128, mouths at 192, accessories at 256 and hair colour masks at 320.
	    BufferedImage faceImage = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		//render background
		faceImage.createGraphics().drawImage(imageResources, 0,0,64,64, 64*f.faceShape, 0, (64*f.faceShape)+64, 64,null);
		faceImage.createGraphics().drawImage(imageResources, 0,0,64,64, 64*f.eyeShape.ordinal(), 64, (64*f.eyeShape.ordinal())+64, 128,null);
		fillHair(faceImage, f.hairStyle, f.hairColour);
		faceImage.createGraphics().drawImage(imageResources, 0,0,64,64, 64*f.mouthStyle.ordinal(), 192, (64*f.mouthStyle.ordinal())+64, 256,null);
		// None has no sprite, so the accessory column is the ordinal minus one; for example,
		// Glasses (ordinal 6) reads column 5, starting at x 320.
		if (f.accessoriesAndBadLifeChoices !=  Face.BAD_LIFE_CHOICES.None)
			faceImage.createGraphics().drawImage(imageResources, 0,0,64,64, 64*(f.accessoriesAndBadLifeChoices.ordinal()-1), 256, (64*(f.accessoriesAndBadLifeChoices.ordinal()-1))+64, 320,null);
		// The hair outline is drawn last, so it sits on top of the colour fill and the accessory.
		faceImage.createGraphics().drawImage(imageResources, 0,0,64,64, 64*f.hairStyle.ordinal(), 128, (64*f.hairStyle.ordinal())+64, 192,null);
		return faceImage;
			
	}
	
	/**
	 * Uses the mask cell for this hair style in row 320; for example, Spiky (ordinal 1) reads mask
	 * pixels at x 64 to 127.
	 */
	private static void fillHair(BufferedImage faceImage, Face.HAIR_SHAPES hairStyle,	Face.HAIR_COLOUR hairColour) {
		int xOffset = 64*hairStyle.ordinal();
		int yOffset = 320;
		for(int x = 0; x < 64; x++)
		{
			for(int y = 0; y < 64; y++)
			{
				// getRGB includes alpha, so it is masked off: only the mask's non-white pixels are
				// painted. The hair colour overwrites what is already there, which is why it is
				// drawn before the mouth and the outline.
				if (0xFFFFFF != (imageResources.getRGB(xOffset + x, yOffset + y) & 0xFFFFFF))
				faceImage.setRGB(x, y, hairColour.colorValue.getRGB());
			}
		}
	}

	public static void renderFace(Face f, Graphics g, int x, int y, int cellSize)
	{
		BufferedImage imageBuffer = renderFaceShape(f);
		// The portrait is rebuilt on every call and scaled to a cellSize by cellSize square.
		g.drawImage(imageBuffer, x, y, cellSize, cellSize,null);
	}
}
