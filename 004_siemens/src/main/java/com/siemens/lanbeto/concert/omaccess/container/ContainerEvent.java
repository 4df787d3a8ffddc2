/*
 * Carries one change of a container object to listeners: the kind of change, the object's id in
 * its container, and the object after and before the change, all fixed at construction. toString
 * names only the kind and the id, so logging an event never prints the objects.
 */
package com.siemens.lanbeto.concert.omaccess.container;

/**
 * An object of a container was added, changed or removed. The new object of a removed object is the
 * object that was removed.
 *
 * @param <T> the read interface of the container's objects
 */
public class ContainerEvent<T> {

	public enum Type {
		ADDED, CHANGED, REMOVED
	}

	private final Type type;

	private final String id;

	private final T newObject;

	private final T oldObject;

	public ContainerEvent(Type type, String id, T newObject, T oldObject) {
		this.type = type;
		this.id = id;
		this.newObject = newObject;
		this.oldObject = oldObject;
	}

	public Type getType() {
		return type;
	}

	/** @return the internal id of the object in its container */
	public String getId() {
		return id;
	}

	public T getNewObject() {
		return newObject;
	}

	/** @return the object before the change, null for an added object */
	public T getOldObject() {
		return oldObject;
	}

	@Override
	public String toString() {
		return "ContainerEvent[" + type + " " + id + "]";
	}
}
