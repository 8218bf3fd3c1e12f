/*
 * Holds the player's progress and a pool of faces, reached through the static instance that the
 * most recent constructor sets. resetStats creates the event list that addEvent and goNextDay use,
 * so it must run before them.
 */
package net.lorvara.ld.april2017;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameState {

	public static GameState instance;

	public GameStatesAndData gameStatesAndData = new GameStatesAndData();
	public int score = 0;
	public int day = 1;
	public int interrogationsLeft = 4;
	public int timeOfDay = 48;
	public int totalScore = 0;

	public List<GameEvent> _gameEvents;
	public Face[] faces;

	public GameState() {
		instance = this;
		faces = new Face[200];
		// The fixed seed 0 makes the random draws for the 200 faces repeat on every run.
		Random r = new Random(0);
		for (int i = 0; i < faces.length; i++)
			this.faces[i] = Face.createRandomFace(r);
	}

	public void resetStats() {
		this.score = 0;
		this.totalScore = 0;
		this.day = 0;
		this.timeOfDay = 0;
		this.interrogationsLeft = 4;
		_gameEvents = new ArrayList<>();
	}

	/**
	 * Grades the day's score in steps of 100: 250 gives C, and anything below 0 gives FIRED.
	 */
	public String getScoreString() {
		if (score < 0)
			return "FIRED";
		if (score < 100)
			return "D-";
		if (score < 200)
			return "D";
		if (score < 300)
			return "C";
		if (score < 400)
			return "B";
		if (score < 500)
			return "B+";
		if (score < 600)
			return "A";
		if (score < 700)
			return "A+";
		return "A++";
	}

	public void goNextDay() {
		this.day++;
		this.totalScore += score;
		score = 0;
		this.interrogationsLeft = 4;
		this.timeOfDay = 48;

		// Also resets the suspect screen's clock and queues the new day's briefs on it, so that
		// screen's Instance must already exist.
		NarrowDownSuspectScreen.Instance.gameTime = timeOfDay;

		_gameEvents.clear();
		NarrowDownSuspectScreen.Instance._missions.addAll(this.gameStatesAndData
				.getMissionBriefsForDay(day));
		
	}

	public void addEvent(GameEvent e) {

		this._gameEvents.add(e);
	}
	
	public List<GameEvent> getGameEvents() {
		return this._gameEvents;
	}
}
