package com.siemens.lanbeto.concert.md.server.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A unit of the object model (e.g. a detector) with its datapoints by name.
 */
public class MDUnit {

	private final String name;

	private final String type;

	private final String subtype;

	private final Map<String, MDDatapoint> datapoints;

	public MDUnit(String name, String type, String subtype, Map<String, MDDatapoint> datapoints) {
		this.name = name;
		this.type = type;
		this.subtype = subtype;
		this.datapoints = new LinkedHashMap<>(datapoints);
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getSubtype() {
		return subtype;
	}

	public Set<String> getDatapointNames() {
		return Collections.unmodifiableSet(datapoints.keySet());
	}

	/** @return the datapoint, null if the unit has none of that name */
	public MDDatapoint getDatapoint(String dpName) {
		return datapoints.get(dpName);
	}

	@Override
	public String toString() {
		return name + " " + type + "/" + subtype;
	}
}
