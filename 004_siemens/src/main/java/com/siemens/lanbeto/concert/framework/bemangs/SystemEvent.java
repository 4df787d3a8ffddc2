/*
 * Adds the object, object-type, subsystem and user descriptions to the parameters of a system
 * event and publishes it through the SystemEventManagerStandIn singleton. createSystemEvent builds
 * a new map from the event's own parameters and the descriptions that are set, stores that map in
 * the event, and fills in a missing time, all before the event is published.
 */
package com.siemens.lanbeto.concert.framework.bemangs;

import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.consumer.SystemEventManagerStandIn;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.SystemEventDto;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands the system events of this program on to the system-event manager, with the descriptions of
 * their object, object type, subsystem and user as event parameters.
 */
public final class SystemEvent {

	public static final String PARAM_OBJECT_ID_DESC = "ObjectIdDesc";

	public static final String PARAM_OBJECT_TYPE_DESC = "ObjectTypeDesc";

	public static final String PARAM_SUBSYSTEM_DESC = "SubSystemDesc";

	public static final String PARAM_USER_ID = "UserId";

	/**
	 * Created eagerly and shared; the class has no instance fields, so every caller gets the same
	 * stateless object.
	 */
	private static final SystemEvent INSTANCE = new SystemEvent();

	private SystemEvent() {
	}

	public static SystemEvent getInstance() {
		return INSTANCE;
	}

	/**
	 * Publishes the event; an event without a system time gets the current time. Descriptions that are
	 * null are left out.
	 */
	public void createSystemEvent(SystemEventDto event, String objectIdDesc, String objectTypeDesc,
			String subSystemDesc, String userId) {
		// A new map is filled, so the event's earlier map object is not changed; its entries are
		// kept, except where a set description replaces one under the same name.
		Map<String, String> parameters = new HashMap<>();
		if (event.getEventParameterMap() != null) {
			parameters.putAll(event.getEventParameterMap());
		}
		putIfSet(parameters, PARAM_OBJECT_ID_DESC, objectIdDesc);
		putIfSet(parameters, PARAM_OBJECT_TYPE_DESC, objectTypeDesc);
		putIfSet(parameters, PARAM_SUBSYSTEM_DESC, subSystemDesc);
		putIfSet(parameters, PARAM_USER_ID, userId);
		event.setEventParameterMap(parameters);
		// Only a missing time is filled in, so an event that carries its own time keeps it.
		if (event.getSystemTimestamp() == null) {
			event.setSystemTimestamp(new Timestamp(System.currentTimeMillis()));
		}
		SystemEventManagerStandIn.getInstance().publish(event);
	}

	/**
	 * Only null is skipped; an empty string still counts as set.
	 */
	private static void putIfSet(Map<String, String> parameters, String name, String value) {
		if (value != null) {
			parameters.put(name, value);
		}
	}
}
