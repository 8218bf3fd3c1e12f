package net.lorvara.ld.april2017;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class DossierRenderer implements GameScreen {

	private Face _face;
	
	/**
	 * The face shown and checked by an arrest is fixed at construction.
	 */
	public DossierRenderer(Face f) {
		_face = f;
	}
	
	@Override
	public void render(BufferedImage buffer, long deltaTime, GameRenderer renderer) {
		Graphics imageBuffer = buffer.getGraphics();
		int x = 50;
		int y = 50;
		imageBuffer.setColor(Color.cyan);
		imageBuffer.fillRect(x, y, 700, 700);
		FaceRenderer.renderFace(_face, imageBuffer, x + 20, y + 20, 100);
		
		imageBuffer.setFont(new Font("Courier New", Font.BOLD, 18));
		imageBuffer.setColor(Color.BLACK);
		imageBuffer.drawString("Name:   " + _face.getName(), x + 140, y + 30);
		imageBuffer.drawString("Weight: " + _face.weight + " kg", x + 140, y + 50);
		// Height is stored in centimetres, so 175 is shown as 1.75 m.
		imageBuffer.drawString("Height: " + _face.height / 100D + " m", x + 140, y + 70);
		imageBuffer.drawString("Age:    " + _face.age, x + 140, y + 90);
		
		imageBuffer.drawString("( 1. ARREST)", x + 20, y + 300);
	}

	@Override
	public void processKeyInput(KeyEvent event) {
		//Arrest
		if (event.getKeyCode() == KeyEvent.VK_2 || event.getKeyCode() == KeyEvent.VK_1) {
			List<MissionBrief> removeMissions = new ArrayList<MissionBrief>();
			boolean wasSuspect = false;
			// Every brief naming this same face object counts, so one arrest can close several
			// briefs and add 500 points for each. Matches are gathered and removed after the loop
			// so the list is not changed while it is being iterated.
			for(MissionBrief m : NarrowDownSuspectScreen.Instance._missions) {
				if (m.suspect == _face) {
					System.out.println("BINGO!");
					Window.instance.getGameRenderer().goBack();
					Window.instance.getGameRenderer().showScreen(new MessageScreen("Suspect apprehended", "The suspect " + m.suspect.getName() + " has been apprehended. Your loyal servitude has been rewarded (+500 points)"));
					removeMissions.add(m);
					GameState.instance.score += 500;
					wasSuspect = true;
				}
			}
			// The penalty applies only when no brief named this face.
			if (!wasSuspect) {
				Window.instance.getGameRenderer().showScreen(new MessageScreen("Wrongful arrest", "The suspect checked out. You have made us look bad (-200 points)"));
				GameState.instance.score -= 200;
			}
			NarrowDownSuspectScreen.Instance._missions.removeAll(removeMissions);
		}
		else
			Window.instance.getGameRenderer().goBack();
		
	}

	@Override
	public void processMouseClick(MouseEvent event) {
		Window.instance.getGameRenderer().goBack();
	}

}
