/*
 * Maintains four concurrent lookup tables between container objects' identifiers: source plus
 * external id to internal id, internal id to external id, and both directions between BEMA id and
 * internal id. A MapUpdater fed with container events keeps them current through the private add
 * and remove methods. Subclasses supply the duplicate report and the creation hook; lookups go
 * through getInternalId and the two BEMA methods.
 */
package com.siemens.lanbeto.external.om;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;
import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerEvent;
import com.siemens.lanbeto.external.sem.BemaObjectAccessIF;
import com.siemens.lanbeto.external.sem.ObjectBemaIF;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the object accesses over containers of the object model: keeps which internal object
 * (unit) has which identifier at the interface (per source), reports identifiers that two objects
 * claim, and knows the operating-message (BEMA) ids of the objects.
 * 
 * @param <T1> web-service data type of the containers' objects
 */
public abstract class ContainerBaseAccess<T1> implements BemaObjectAccessIF {

	private static final Logger LOG = LoggerFactory.getLogger(ContainerBaseAccess.class);

	/** source and external id to internal id */
	private final Map<String, String> internalIds = new ConcurrentHashMap<String, String>();
	/** internal id to external id */
	private final Map<String, String> externalIds = new ConcurrentHashMap<String, String>();
	/** BEMA id to internal id */
	private final Map<String, String> bemaInternalIds = new ConcurrentHashMap<String, String>();
	/** internal id to BEMA id */
	private final Map<String, String> internalBemaIds = new ConcurrentHashMap<String, String>();

	/** whether the objects of the containers have BEMA ids */
	protected volatile boolean objectsImplementObjectBemaIF = false;

	/**
	 * A null source and an empty source give the same key; source "S1" with id "42" gives "S1_42".
	 */
	private static String key(String source, String externalId) {
		return (source == null ? "" : source) + "_" + externalId;
	}

	/**
	 * @return the internal id of the object with that identifier from that source, null if none
	 */
	protected String getInternalId(String source, String externalId) {
		return internalIds.get(key(source, externalId));
	}

	/**
	 * Records the identifier of an internal object; an identifier that another object has already
	 * is reported (log and {@link #emitServiceLog()}) and then names the later object.
	 */
	protected void checkDuplicateMessage(String externalId, String source, String internalId) {
		// put returns the previous owner; if it differs, the new object takes over the key and the
		// clash is reported, while re-adding the same pair reports nothing.
		String other = internalIds.put(key(source, externalId), internalId);
		if (other != null && !other.equals(internalId)) {
			LOG.error("Duplicate object for external id " + externalId + " of source " + source + ": units " + other
					+ " and " + internalId);
			emitServiceLog();
		}
		externalIds.put(internalId, externalId);
	}

	protected void addBemaMapping(String bemaId, String internalId) {
		// A null BEMA id is skipped, because ConcurrentHashMap throws on a null key.
		if (bemaId != null) {
			bemaInternalIds.put(bemaId, internalId);
			internalBemaIds.put(internalId, bemaId);
		}
	}

	@Override
	public String getExternalIdFromBemaId(String bemaId) {
		String internalId = bemaInternalIds.get(bemaId);
		// Two lookups run in turn, BEMA id to internal id and then internal id to external id; the
		// result is null if either is missing.
		return internalId == null ? null : externalIds.get(internalId);
	}

	@Override
	public String getBemaIdFromExternalId(String externalId) {
		// No reverse table exists for this direction, so the method scans every entry and returns
		// the BEMA id of the first object with that external id, whatever its source; the time
		// grows with the number of objects.
		for (Map.Entry<String, String> entry : externalIds.entrySet()) {
			if (entry.getValue().equals(externalId)) {
				return internalBemaIds.get(entry.getKey());
			}
		}
		return null;
	}

	/**
	 * Tells the service log of identifiers that two objects claim.
	 */
	protected abstract void emitServiceLog();

	/**
	 * An object of that identifier has come into a container.
	 */
	protected abstract void onObjectCreated(String source, String externalId);

	private void remove(String internalId, String source, String externalId) {
		if (externalId != null) {
			// The two-argument remove deletes the key only while it still names this object, so
			// removing the loser of a duplicate leaves the winner's mapping in place.
			internalIds.remove(key(source, externalId), internalId);
		}
		externalIds.remove(internalId);
		String bemaId = internalBemaIds.remove(internalId);
		if (bemaId != null) {
			bemaInternalIds.remove(bemaId);
		}
	}

	private void add(String internalId, WSObjectIF<?> object) {
		String externalId = object.getExternalId();
		// Objects whose external id is null or empty are not indexed and do not trigger the
		// creation hook.
		if (externalId != null && externalId.length() > 0) {
			checkDuplicateMessage(externalId, object.getWSSource(), internalId);
			onObjectCreated(object.getWSSource() == null ? "" : object.getWSSource(), externalId);
		}
		if (object instanceof ObjectBemaIF) {
			addBemaMapping(((ObjectBemaIF) object).getBemaObjectId(), internalId);
		}
	}

	/**
	 * Keeps the identifiers of an access current with the objects added to, changed in and
	 * removed from a container.
	 */
	public static class MapUpdater<T extends WSObjectIF<?>> implements EventIF<ContainerEvent<T>> {

		private final ContainerBaseAccess<?> access;

		public MapUpdater(ContainerBaseAccess<?> access) {
			this.access = access;
		}

		@Override
		public void onEvent(ContainerEvent<T> event) {
			T oldObject = event.getOldObject();
			T newObject = event.getNewObject();
			switch (event.getType()) {
			case ADDED:
				access.add(event.getId(), newObject);
				break;
			case CHANGED:
				// The old mappings go first, so a changed external id or BEMA id leaves no stale
				// entry behind.
				if (oldObject != null) {
					access.remove(event.getId(), oldObject.getWSSource(), oldObject.getExternalId());
				}
				access.add(event.getId(), newObject);
				break;
			case REMOVED:
				// A removal may carry the object only as the new one; if both are null, the next
				// line throws NullPointerException.
				T removed = oldObject != null ? oldObject : newObject;
				access.remove(event.getId(), removed.getWSSource(), removed.getExternalId());
				break;
			default:
				break;
			}
		}
	}
}
