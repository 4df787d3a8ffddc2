package com.siemens.lanbeto.concert.omaccess;

/**
 * Told of the events of an object-model source (e.g. the changes of a container).
 *
 * @param <E> the event type
 */
public interface EventIF<E> {

	void onEvent(E event);
}
