/*
 * Gives read access to a snapshot of a datapoint's values by role name. The constructor copies the
 * map into an insertion-ordered map, so later writes to the datapoint do not show here and the
 * first role is well defined. roleName turns a null role into that first role and rejects unknown
 * names; both getters go through it.
 */
package com.siemens.lanbeto.concert.md.server.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Read access to the values of a datapoint by role name; a null role names the datapoint's first role.
 */
public class DataReadImpl {

	protected final MDDatapoint datapoint;

	protected final LinkedHashMap<String, MDDataValue> values;

	DataReadImpl(MDDatapoint datapoint, Map<String, MDDataValue> values) {
		this.datapoint = datapoint;
		this.values = new LinkedHashMap<>(values);
	}

	protected String roleName(String role) throws BadRolenameException {
		if (role == null && !values.isEmpty()) {
			return values.keySet().iterator().next();
		}
		if (role == null || !values.containsKey(role)) {
			throw new BadRolenameException("No role " + role + " in datapoint " + datapoint.getName());
		}
		return role;
	}

	public MDDataValue getValue(String role) throws BadRolenameException {
		return values.get(roleName(role));
	}

	/** @return the value as text */
	public String getValueString(String role) throws BadRolenameException, BadTypeException {
		MDDataValue value = getValue(role);
		// A role that exists but holds a null value is reported as a type error, not as a role
		// error.
		if (value == null) {
			throw new BadTypeException("Role " + role + " of datapoint " + datapoint.getName() + " has no value");
		}
		return value.valueToString();
	}
}
