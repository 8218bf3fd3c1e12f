/*
 * Timed game event that interrogates the testimony it carries when executed; GameEvent keeps the
 * finish time.
 */
package net.lorvara.ld.april2017;

public class InterrogationEvent extends GameEvent {
	
	private Testimony _testimony;

	public InterrogationEvent(Testimony testimony, int timeFinished) {
		super(timeFinished);
		this._testimony = testimony;
	}

	@Override
	public void executeTask() {
		_testimony.interrogate();
	}
	
	public Testimony getTestimony() {
		return this._testimony;
	}

}
