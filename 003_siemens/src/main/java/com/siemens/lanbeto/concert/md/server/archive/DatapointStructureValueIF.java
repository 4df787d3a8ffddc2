/*
 * Pairs a role name with the type char under which its value is archived.
 */
package com.siemens.lanbeto.concert.md.server.archive;

/**
 * One value of a datapoint structure.
 */
public interface DatapointStructureValueIF {

	/** @return the type char of the value, see OMDatavalue.EnumType */
	char getType();

	String getRolename();
}
