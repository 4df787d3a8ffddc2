/*
 * Readers push into an ObjectOutput, and passing the same output to interruptObjectReading
 * identifies which reading stops.
 */
package com.siemens.lanbeto.external;

/**
 * Access that reads the objects of its type: it writes all present objects to an output and then
 * each change, until the reading is interrupted.
 * 
 * @param <T> type of the objects' data
 */
public interface ObjectReader<T> extends ObjectAccess<T> {

	void startObjectReading(ObjectOutput<? super T> out);

	void interruptObjectReading(ObjectOutput<? super T> out);
}
