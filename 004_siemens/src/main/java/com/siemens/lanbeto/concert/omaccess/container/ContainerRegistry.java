/*
 * Keeps one container per class for the whole VM and tracks who uses it. genericInitialize creates
 * the container by reflection on the first request and registers the caller's id with it.
 * shutdownById drops an id from every container, then shuts down and forgets each container that
 * reports it is unused. Both methods are synchronized on the single instance, so creating a
 * container and adding a user cannot interleave with a shutdown.
 */
package com.siemens.lanbeto.concert.omaccess.container;

import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The containers of this VM, one a class. Each user initializes a container under its id and shuts it
 * down by that id; a container without users is shut down.
 */
public final class ContainerRegistry {

	private static final Logger LOG = LoggerFactory.getLogger(ContainerRegistry.class.getName());

	private static final ContainerRegistry INSTANCE = new ContainerRegistry();

	/**
	 * Keyed by class name in insertion order, so shutdownById visits containers in the order they
	 * were first created.
	 */
	private final Map<String, ContainerBase<?, ?, ?>> containers = new LinkedHashMap<>();

	private ContainerRegistry() {
	}

	public static ContainerRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * @param clazz the container class, with a public constructor taking OMAccessIF or none
	 * @param type the type name the user gives the container (DataConfig.xml)
	 * @param id the user's id
	 * @param om the object model handed to a new container; null for this VM's (OMAccess) when it is to be
	 *        filled from the object model
	 * @param initFromReal true to fill the container from the object model
	 * @return the container of that class, created at the first call; null if it cannot be created
	 */
	public synchronized <C extends ContainerBase<?, ?, ?>> C genericInitialize(Class<C> clazz, String type, String id,
			OMAccessIF om, boolean initFromReal) {
		// An existing container is returned as is; om and the fallback to OMAccess only matter on
		// the first call for a class.
		C container = clazz.cast(containers.get(clazz.getName()));
		if (container == null) {
			try {
				try {
					Constructor<C> constructor = clazz.getConstructor(OMAccessIF.class);
					// Example: om null with initFromReal true gets this VM's OMAccess; om null
					// with initFromReal false passes null, as the Tag test does.
					container = constructor.newInstance(om == null && initFromReal ? OMAccess.getInstance() : om);
				} catch (NoSuchMethodException e) {
					container = clazz.getConstructor().newInstance();
				}
			} catch (ReflectiveOperationException | RuntimeException e) {
				// A throwing constructor also lands here, as InvocationTargetException; nothing is
				// registered, so a later call tries again.
				LOG.error("genericInitialize cannot create " + clazz.getName() + " for type " + type, e);
				return null;
			}
			containers.put(clazz.getName(), container);
		}
		LOG.debug("genericInitialize " + clazz.getName() + " type=" + type + " id=" + id);
		container.addUser(id, initFromReal);
		return container;
	}

	/** ends the use of each container by that id; containers left without users are shut down */
	public synchronized void shutdownById(String id) {
		for (Iterator<ContainerBase<?, ?, ?>> it = containers.values().iterator(); it.hasNext();) {
			ContainerBase<?, ?, ?> container = it.next();
			if (container.removeUser(id)) {
				container.shutdown();
				// Removing through the iterator lets the map shrink while it is being walked.
				it.remove();
			}
		}
	}
}
