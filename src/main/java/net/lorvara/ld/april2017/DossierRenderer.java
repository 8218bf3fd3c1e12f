/*
 * Shows one person's dossier, a cyan panel with their portrait, name, weight, height and age, and
 * handles the arrest decision. Pressing 1 or 2 checks the person against every open mission in
 * NarrowDownSuspectScreen.Instance. Each match leaves the dossier, shows a success message and
 * adds 500 points. With no match it shows a wrongful-arrest message and takes away 200 points. Any
 * other key, or any click, simply goes back.
 */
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
	
	public DossierRenderer(Face f) {
		_face = f;
	}
	
	@Override
	public void render(BufferedImage buffer, long deltaTime, GameRenderer renderer) {
		Graphics g = buffer.getGraphics();
		int x = 50;
		int y = 50;
		g.setColor(Color.cyan);
		g.fillRect(x, y, 700, 700);
		FaceRenderer.renderFace(_face, g, x + 20, y + 20, 100);
		
		g.setFont(new Font("Courier New", Font.BOLD, 18));
		g.setColor(Color.BLACK);
		g.drawString("Name:   " + _face.getName(), x + 140, y + 30);
		g.drawString("Weight: " + _face.weight + " kg", x + 140, y + 50);
		// Height is stored in centimetres, and dividing by a double keeps the fraction, so 175 is
		// shown as 1.75 m.
		g.drawString("Height: " + _face.height / 100D + " m", x + 140, y + 70);
		g.drawString("Age:    " + _face.age, x + 140, y + 90);
		
		g.drawString("( 1. ARREST)", x + 20, y + 300);
	}

	@Override
	public void processKeyInput(KeyEvent event) {
		//Arrest
		if (event.getKeyCode() == KeyEvent.VK_2 || event.getKeyCode() == KeyEvent.VK_1) {
			// Matches are gathered here and dropped only after the loop, so the mission list is
			// not changed while it is being iterated.
			List<MissionBrief> removeMissions = new ArrayList<MissionBrief>();
			boolean wasSuspect = false;
			for(MissionBrief m : NarrowDownSuspectScreen.Instance._missions) {
				// This is an identity comparison: only the very Face object held by the mission
				// counts as the suspect.
				if (m.suspect == _face) {
					System.out.println("BINGO!");
					Window.instance.getGameRenderer().goBack();
					Window.instance.getGameRenderer().showScreen(new MessageScreen("Suspect apprehended", "The suspect " + m.suspect.getName() + " has been apprehended. Your loyal servitude has been rewarded (+500 points)"));
					removeMissions.add(m);
					GameState.instance.score += 500;
					wasSuspect = true;
				}
			}
			// Unlike the match branch, this one calls no goBack before showScreen.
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
