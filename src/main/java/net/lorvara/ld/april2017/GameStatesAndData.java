/*
 * Supplies mission text and builds each day's mission briefs. Day 1 gets two fixed briefs. Every
 * other day gets as many briefs as its day number, each with a random description, a target drawn
 * from GameState.instance.faces and three to five witness testimonies. getMissionStatementForDay
 * gives the start screen its text, with separate wording for days 1 and 2.
 */
package net.lorvara.ld.april2017;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameStatesAndData {

	/**
	 * Fixed descriptions for the two day-1 briefs.
	 */
	String day1 = "Suspected serial selfie taker\n\n"
			+ "We have gotten multiple reports of a person taking selfies at prime, secure locations around town. We hate people who take selfies. "
			+ "We would like this person found, and put to justice. We have attached a number of eye witness statements with this report.";

	String day1a = "Rogue twitch streamer has been spotted.\n\nReports say this moron has been streaming sub-par games with copyrighted music and low viewer numbers.\n\nWe "
			+ "would like this person to have an... accident. We need this person identified. Please review the statements.";

	/**
	 * Uses Math.random, so the description picked is not tied to the day's seed.
	 */
	public String getRandomMissionDescription() {
		// Cases 0 to 6 can be picked; the empty cases 7 to 10 stay out.
		int m = (int) (Math.random() * 7);
		switch (m) {
		case 0:
			return "BEEP BEEP I AM A COMPUTER BLIP PLEASE FIND ME A HOT CHIP.";
		case 1:
			return "An enemy of the state was spotted downtown yesterday.\n\nThey were spotted by multiple witnesses drinking out of a particularly unhygenic water spout.\n\nWe cannot stress how much we want this person stopped.";
		case 2:
			return "A representative from a major movie lable organization has contacted us about a pirate, yes, a PIRATE!\n\nCan you imagine STEALING videos of the internet? They have paid us a lot of money to find and stop this person. Please make this assignment a priority, and if you have time, book me on the next flight to Tijuana. Cheap mai-tais, here I come!";
		case 3:
			return "A Polish nationalist has entered the country illegally.\n\nWe fear this individual might attempt to destabilize our gouvernment through really, really bad cooking.\n\nPlease find this suspect so we can introduce them to our ... watering facilities.";
		case 4:
			return "I.. We... The office has had a hankering for really good Sashimi. We have asked around the neighbourhood, and people have pointed out a very good chef.\n\nWe would like you to find this person, before lunch, if possible.";
		case 5:
			return "EMERGENCY\n\nEMERGENCY PROTOCOL HAS BEEN IMPLEMENTED\n\nThe bosses maid has gone missing, they was supposed to feed the kids this morning, but they went to school hungry. Please find this person before we get more crap for the boss.";
		case 6:
			return "Reports say a programmer has gone crazy trying to complete the last Ludum Dare.\n\nWe are not fans of latin worded competitions.\n\nWe have beautiful accommadations behind iron bars for this individual.";
		case 7:
			return "";
		case 8:
			return "";
		case 9:
			return "";
		case 10:
			return "";
		}
		return "Please hunt down the subject in this reports.";

	}

	/**
	 * Needs GameState.instance and its faces to be set. Day 3 yields three briefs, while day 0 or
	 * below yields none, since the loop runs day times.
	 */
	public List<MissionBrief> getMissionBriefsForDay(int day) {
		List<MissionBrief> missions = new ArrayList<>();
		// Seeded with the day, so a day's targets, testimonies and witness counts repeat between
		// calls for the same day but differ from one day to the next.
		Random r = new Random(day);

		if (day != 1) {
			// Arguments are evaluated left to right, so r first picks the target index, then the
			// witness count nextInt(3)+3 in 3..5, and only then does createMissionBrief draw the
			// witnesses from r.
			for (int i = 0; i < day; i++) 
				missions.add(MissionBrief.createMissionBrief(
						getRandomMissionDescription(),
						GameState.instance.faces,
						GameState.instance.faces[r
								.nextInt(GameState.instance.faces.length)], r, r
								.nextInt(3) + 3));

			return missions;
		}

		// Day 1 targets faces[0] with 3 witnesses and faces[162] with 4; both indexes lie within
		// the 200 faces.
		missions.add(MissionBrief.createMissionBrief(day1,
				GameState.instance.faces, GameState.instance.faces[0], r, 3));

		missions.add(MissionBrief.createMissionBrief(day1a,
				GameState.instance.faces, GameState.instance.faces[162], r, 4));

		return missions;
	}

	/**
	 * Any day other than 1 or 2, including 0, gets the generic statement.
	 */
	public String getMissionStatementForDay(int day) {
		if (day == 1)
			return "MISSION BRIEF\n\nTRACK DOWN SUSPECTS IN THESE FILES - STOP\n"
					+ "THE NATION DEPENDS ON YOUR LOYAL SERVITUDE - STOP\n\n"
					+ "PLEASE REVIEW ALL FILES - STOP\n\n\n\n"
					+ "PRESS ENTER TO START YOUR DAY";
		if (day == 2)
			return "MISSION BRIEF\n\nWE CONGRATULATE YOU ON FINISHING YOUR FIRST DAY - STOP\n\n"
					+ "WE HOPE YOU WILL MAKE US LOOK GOOD TODAY - STOP\n\n"
					+ "PLEASE REVIEW ALL FILES - STOP\n\n\n\n"
					+ "PRESS ENTER TO START YOUR DAY";

		return "MISSION BRIEF\n\nADDITIONAL FILES HAVE BEEN ADDED TO YOUR DESK - STOP\n\n"
				+ "PLEASE REVIEW ALL FILES - STOP\n\n"
				+ "ADDITIONAL SUBJECTS HAVE BEEN ADDED TO THE SUSPECT DATABASE - STOP\n\n\n\n"
				+ "PRESS ENTER TO START YOUR DAY";
	}

}
