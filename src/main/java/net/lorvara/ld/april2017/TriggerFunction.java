/*
 * Callback type with a single no-argument, no-result trigger method.
 */
package net.lorvara.ld.april2017;

public interface TriggerFunction {

	void trigger();
}
