/*
 * Value pair of a variable name and its role path, built by SystemVariables from one property
 * each.
 */
package com.siemens.lanbeto.concert.omaccess.systemvariables;

/**
 * A system variable: a name for a role of the object model, written as unit.datapoint.role (further
 * parts name the roles of sub-collections).
 */
public class SystemVariable {

	private final String name;

	private final String rolename;

	public SystemVariable(String name, String rolename) {
		this.name = name;
		this.rolename = rolename;
	}

	public String getName() {
		return name;
	}

	/** @return the role path unit.datapoint.role... */
	public String getRolename() {
		return rolename;
	}

	@Override
	public String toString() {
		// Prints in the name=role-path form of the property line.
		return name + "=" + rolename;
	}
}
