/*
 * Bundles a target face, description text and witness testimonies under a random reference name.
 */
package net.lorvara.ld.april2017;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MissionBrief {
	
	public Face suspect;
	public String text;
	public List<Testimony> testimonies;
	public List<Face> suspects;
	public String name;
	public boolean completed;
	
	public boolean isCritical;
	
	public MissionBrief(Face suspect) {
		this.testimonies = new ArrayList<>();
		this.suspects = new ArrayList<>();
		this.suspect = suspect;
		this.completed = false;
		this.isCritical = false;
		this.name =GenerateNewMissionBriefName();
	}
	
	/**
	 * Builds '#' plus up to 15 characters. The first four are always digits. From the fifth on,
	 * each character is a dot with a chance of about 0.2, and the loop may stop after it with the
	 * same chance, giving names like #4821.93.
	 */
	public static String GenerateNewMissionBriefName(){
		StringBuilder b = new StringBuilder();
		b.append("#");
		for(int i = 0; i < 15; i++){
			
			if(i > 3 && Math.random() > 0.8 )
				b.append(".");
			else
				b.append((int)(Math.random()*10));
			
			if(i > 3 && Math.random() > 0.8)
				break;
		}
		
		return b.toString();
		
	}

	/**
	 * Each testimony pairs the target with a face that r picks from faces, so the caller's seed
	 * fixes these picks.
	 */
	public static MissionBrief createMissionBrief(String text, Face[] faces, Face target, Random r, int witnesses){
		MissionBrief missionBrief = new MissionBrief(target);
		missionBrief.addText(text);
		for(int i = 0; i < witnesses; i++)
			missionBrief.addTestimony(new Testimony(target, faces[r.nextInt(faces.length)], r));
		
		return missionBrief;
		
	}

	private void addTestimony(Testimony testimony) {
		this.testimonies.add(testimony);
		
	}

	private void addText(String text) {
		this.text = text;	
		
	}

}
