/*
 * Keeps objects by string id under the container's lock and never lets a kept object be changed in
 * place. getWriteAccess hands out a serialized copy, saveExisting swaps that copy in, and each
 * add, change or delete fires a ContainerEvent to the listeners after the lock is released. Users
 * are counted with addUser and removeUser; subclasses pass in the object model and may replace
 * copy.
 */
package com.siemens.lanbeto.concert.omaccess.container;

import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A container of objects of the object model by internal id. Readers get the kept object; writers get a
 * copy from getWriteAccess (or a new object from newInstance) and hand it back with saveExisting (or
 * saveAsNew); the change listeners are told of each added, changed and removed object.
 *
 * @param <READIF> the read interface of the objects
 * @param <WRITEIF> their write interface
 * @param <TYPE> their class
 */
public abstract class ContainerBase<READIF, WRITEIF extends READIF, TYPE extends WRITEIF> {

	private static final Logger LOG = LoggerFactory.getLogger(ContainerBase.class.getName());

	/**
	 * Used to check and cast saved objects, to create new ones and to form generated ids.
	 */
	private final Class<TYPE> typeClass;

	private final OMAccessIF om;

	/**
	 * Id to kept object in insertion order, guarded by this container's lock.
	 */
	private final Map<String, TYPE> objects = new LinkedHashMap<>();

	/** the write copies handed out, by their internal id */
	private final Map<Object, String> writeCopies = Collections.synchronizedMap(new IdentityHashMap<>());

	/**
	 * Copy-on-write, so fire can iterate without locking while listeners are added or removed,
	 * even from inside a listener.
	 */
	private final List<EventIF<?>> listeners = new CopyOnWriteArrayList<>();

	/**
	 * Ids of the users; a null id is kept as the text "null".
	 */
	private final Set<String> users = new LinkedHashSet<>();

	/**
	 * Only ever grows, so it never produces the same generated id twice.
	 */
	private final AtomicLong idCounter = new AtomicLong();

	/**
	 * Only addUser sets it, and only to true; removing users leaves it set.
	 */
	private boolean initFromReal;

	/**
	 * @param typeClass the class of the objects, with a public constructor without arguments
	 * @param om the object model, null when the container is not fed from it
	 */
	protected ContainerBase(Class<TYPE> typeClass, OMAccessIF om) {
		this.typeClass = typeClass;
		this.om = om;
	}

	protected OMAccessIF getOM() {
		return om;
	}

	/** @return true if a user asked to fill the container from the object model */
	public boolean isInitFromReal() {
		return initFromReal;
	}

	/** registers a user of the container (ContainerRegistry) */
	synchronized void addUser(String id, boolean initFromReal) {
		users.add(String.valueOf(id));
		// Once any user asks for filling from the object model, the flag stays true.
		this.initFromReal |= initFromReal;
	}

	/** @return true if no user is left */
	synchronized boolean removeUser(String id) {
		// Returns true when the last user leaves; removing an unknown id only reports whether the
		// set is empty.
		users.remove(String.valueOf(id));
		return users.isEmpty();
	}

	/** tells no listener any more */
	protected void shutdown() {
		// The objects stay; only the listeners go.
		listeners.clear();
	}

	public void addChangeListener(EventIF<?> listener) {
		// A listener already present, by equals, is not added twice.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeChangeListener(EventIF<?> listener) {
		listeners.remove(listener);
	}

	public synchronized Set<String> getAllIds() {
		// The ids are copied, so callers can iterate while the container changes.
		return new LinkedHashSet<>(objects.keySet());
	}

	/** @return the object, null if there is none of that id */
	public synchronized READIF getReadAccess(String id) {
		// This is the kept object itself, shared with all readers; writers get copies from
		// getWriteAccess instead.
		return objects.get(id);
	}

	/** @return a copy of the object to change and save with saveExisting, null if there is none */
	public WRITEIF getWriteAccess(String id) {
		TYPE object;
		synchronized (this) {
			object = objects.get(id);
		}
		if (object == null) {
			return null;
		}
		// The copy is made outside the lock. It is remembered by identity, so saveExisting finds
		// its id even when equals would match other objects.
		TYPE copy = copy(object);
		writeCopies.put(copy, id);
		return copy;
	}

	/** @return a new object to fill and save with saveAsNew */
	public TYPE newInstance() {
		try {
			// Needs a no-argument constructor; a missing or failing one ends in
			// IllegalStateException.
			return typeClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create a " + typeClass.getName(), e);
		}
	}

	/**
	 * Adds a new object.
	 *
	 * @param id its internal id; null for the object's own (ObjectIF) or, without one, a new one
	 * @param subtype the subtype of the object-model unit behind the object; objects kept here have none
	 * @return false if the object is not of the container's class or the id is taken
	 */
	public boolean saveAsNew(Object object, String id, String subtype) {
		if (!typeClass.isInstance(object)) {
			LOG.error("saveAsNew: " + object + " is no " + typeClass.getName());
			return false;
		}
		TYPE newObject = typeClass.cast(object);
		// An ObjectIF supplies its own id when none is given.
		if (id == null && newObject instanceof ObjectIF) {
			id = ((ObjectIF) newObject).getId();
		}
		synchronized (this) {
			if (id == null) {
				// Generated ids are the simple class name plus the counter, skipping taken ones:
				// for a class Foo with the counter at 2, the next id is Foo_3.
				do {
					id = typeClass.getSimpleName() + "_" + idCounter.incrementAndGet();
				} while (objects.containsKey(id));
			} else if (objects.containsKey(id)) {
				LOG.error("saveAsNew: id " + id + " is taken");
				return false;
			}
			objects.put(id, newObject);
		}
		// Listeners are told after the lock is released, with no old object.
		fire(new ContainerEvent<READIF>(ContainerEvent.Type.ADDED, id, newObject, null));
		return true;
	}

	/**
	 * Saves a copy got from getWriteAccess in place of its object.
	 *
	 * @return false if the object is no write copy of an object that is still there
	 */
	public boolean saveExisting(Object object) {
		// The entry is removed first, so a copy is good for one save only: saving it again returns
		// false, and a copy whose object was deleted is dropped as well.
		String id = writeCopies.remove(object);
		TYPE oldObject;
		synchronized (this) {
			if (id == null || !objects.containsKey(id)) {
				LOG.error("saveExisting: " + object + " is no write copy of an object of the container");
				return false;
			}
			// The copy itself becomes the kept object, and the replaced one goes to the listeners
			// as the old object.
			oldObject = objects.put(id, typeClass.cast(object));
		}
		fire(new ContainerEvent<READIF>(ContainerEvent.Type.CHANGED, id, typeClass.cast(object), oldObject));
		return true;
	}

	/** @return false if there is no object of that id */
	public boolean delete(String id) {
		TYPE oldObject;
		synchronized (this) {
			oldObject = objects.remove(id);
		}
		// Deleting an unknown id fires nothing.
		if (oldObject == null) {
			return false;
		}
		// The removed object is passed as both the object and the old object.
		fire(new ContainerEvent<READIF>(ContainerEvent.Type.REMOVED, id, oldObject, oldObject));
		return true;
	}

	/**
	 * @return a copy of the object; this one copies serializable objects by serialization, a container
	 *         of other objects gives its own copy
	 */
	@SuppressWarnings("unchecked")
	protected TYPE copy(TYPE object) {
		// A type that is not serializable must override this method, or getWriteAccess fails with
		// IllegalStateException.
		if (!(object instanceof Serializable)) {
			throw new IllegalStateException(typeClass.getName() + " is not serializable: the container must copy it");
		}
		// A serialization round trip gives a copy that shares no serialized state with the kept
		// object; a part that cannot be serialized fails as an IOException and ends in
		// IllegalStateException.
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(object);
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
				return (TYPE) in.readObject();
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("Cannot copy " + object, e);
		}
	}

	@SuppressWarnings("unchecked")
	private void fire(ContainerEvent<READIF> event) {
		// Each listener is called on the firing thread, in the order it was added. A
		// RuntimeException from one listener, including a ClassCastException from a listener of
		// another event type, is logged and the rest are still told.
		for (EventIF<?> listener : listeners) {
			try {
				((EventIF<ContainerEvent<READIF>>) listener).onEvent(event);
			} catch (RuntimeException e) {
				LOG.error("Listener " + listener + " failed on " + event, e);
			}
		}
	}
}
