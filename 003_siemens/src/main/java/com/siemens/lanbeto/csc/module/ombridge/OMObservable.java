/*
 * Base class for observable model objects. The copy-on-write list lets notification iterate a
 * snapshot while observers are added or removed at the same time. addIfAbsent keeps each observer
 * in the list only once. Subclasses raise events through notifyObservers and can hand their
 * observers to a replacement object through moveObserversTo.
 */
package com.siemens.lanbeto.csc.module.ombridge;

import com.siemens.lanbeto.concert.md.server.data.MDEvent;

import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An object of the object model that observers register with; each observer is told once of each change.
 */
public abstract class OMObservable {

	private static final Logger LOG = LoggerFactory.getLogger(OMObservable.class.getName());

	private final CopyOnWriteArrayList<OMObserver> observers = new CopyOnWriteArrayList<>();

	public void addObserver(OMObserver observer) {
		observers.addIfAbsent(observer);
	}

	public void deleteObserver(OMObserver observer) {
		observers.remove(observer);
	}

	/** hands the observers of this object on to another one that takes its place */
	protected void moveObserversTo(OMObservable other) {
		for (OMObserver observer : observers) {
			other.addObserver(observer);
		}
		// After the move this object has no observers left, so each observer is told only by the
		// new object.
		observers.clear();
	}

	/** tells each observer of the event; an observer that throws does not stop the others */
	protected void notifyObservers(MDEvent event) {
		for (OMObserver observer : observers) {
			try {
				observer.update(this, event);
			} catch (RuntimeException e) {
				LOG.error("Observer " + observer + " failed on " + event, e);
			}
		}
	}
}
