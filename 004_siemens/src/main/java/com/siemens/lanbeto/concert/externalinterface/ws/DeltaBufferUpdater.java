package com.siemens.lanbeto.concert.externalinterface.ws;

import com.siemens.lanbeto.concert.externalinterface.ws.portable.WSReadableIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.ListenerIF;
import com.siemens.lanbeto.concert.multicustomer.CustomerSpecificAccessible;
import com.siemens.lanbeto.deltabuffer.DeltaBuffer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An instance of the DeltaBufferUpdater will be offered all events of one accessible class from the GUIRequestProcessor.
 * But it only makes sense, if the variant of the accessible that is offered supports the interface of the <tt>WSReadableIF</tt>.
 * If yes, then this accesible can set or invalidate its data in the DeltaBuffer.<br/>
 * In case of events of another variant of the same accessible class, that not implements the WSReadableIF,
 *  the DeltaBufferUpdater will log an error and not update the DeltaBuffer. 
 *
 */
public class DeltaBufferUpdater implements ListenerIF {
	/**
	 * The prototype is used only for its class, for id mapping and for the WS type name. Every
	 * load happens on a fresh instance.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(DeltaBufferUpdater.class.getName());

	private final DeltaBuffer deltaBuffer;
	private final WSReadableIF prototype;
	/** Mapping from internal IDs to external IDs of one ws type/namespace */
	private final Map<String, String> internToExternIds = Collections.synchronizedMap(new HashMap<String, String>());
	
	public DeltaBufferUpdater(DeltaBuffer deltaBuffer, WSReadableIF prototype) {
		this.deltaBuffer = deltaBuffer;
		this.prototype = prototype;
	}
	
	/**
	 * The map is cleared first, so ids no longer returned by getAll leave no stale mapping. Each
	 * id is mapped before setNewValue runs, because setNewValue reads the mapping.
	 */
	public void initAll() {
		this.internToExternIds.clear();
		Iterator it = prototype.getAll().iterator();
		while (it.hasNext()) {
			String internId = (String) it.next();
			String externId = prototype.getWSId(internId);
			this.internToExternIds.put(internId, externId);
			setNewValue(internId);
		}
	}
	
	
	@Override
	public void changed(String className, String internId) {
		setNewValue(internId);
	}

	@Override
	public void created(String className, String internId) {
		// The mapping is stored before setNewValue, because the DeltaBuffer key is taken from this
		// map.
		String externId = prototype.getWSId(internId);
		this.internToExternIds.put(internId, externId);
		setNewValue(internId);
	}

	/**
	 * Loads a fresh instance and writes its WS data into the DeltaBuffer under the external id.
	 * The prototype class needs an accessible no-arg constructor. Any exception is logged and not
	 * passed to the caller, so one failing object does not stop event delivery.
	 */
	private void setNewValue(String internId) {
		try {
			// typecast, raises exceptions in error case.
			WSReadableIF access = (WSReadableIF)prototype.getClass().newInstance();
			// If the load fails, the DeltaBuffer entry is left unchanged.
			if (!access.load(internId)) {
				LOG.error("Error loading " + internId + " of " + access.getClass().getName());
				return;
			}
			
			//-- Determine external ID for the delta buffer key
			String externId = this.internToExternIds.get(internId);
			// Without customer ids the entry is stored with null customer ids.
			String customerIds = null;
			if (access instanceof CustomerSpecificAccessible) {
				CustomerSpecificAccessible customerSpecAccess = (CustomerSpecificAccessible) access;
				customerIds = customerSpecAccess.getCustomerIds();
			}
			
			deltaBuffer.set(access.getWSTypeName(), externId, customerIds, access.getWSData());
		}
		catch (Exception e) {
			LOG.error("Exception updating " + internId + " of " + prototype.getClass().getName(), e);
		}
	}

	@Override
	public void removed(String className, String internId) {
		// ExternId of the internId that should be removed
		String externId = this.internToExternIds.remove(internId);
		this.deltaBuffer.delete(this.prototype.getWSTypeName(), externId, null);
	}
}
