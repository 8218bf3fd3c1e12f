/*
 * Base for a task that carries the time at which it finishes; each subclass supplies executeTask
 * with the work to run.
 */
package net.lorvara.ld.april2017;

public abstract class GameEvent {
	private int _timeFinished;

	public GameEvent(int timeFinished) {
		_timeFinished = timeFinished;		
	}

	public int getTimeFinished() {
		return _timeFinished;
	}

	public abstract void executeTask();
	
}
