/*
 * Lets an interface give a newly created object its external identifier and ask which unit subtype
 * should be created for it.
 */
package com.siemens.lanbeto.external.om;

/**
 * Object that an external interface may create as a new unit of the object model: it takes its
 * identifier at the interface and names the unit subtype to create.
 */
public interface CreateWSUnitIF {

	void setExternalId(String externalId);

	/**
	 * @return the subtype of the unit to create, null for the container's default
	 */
	String getSubtype();
}
