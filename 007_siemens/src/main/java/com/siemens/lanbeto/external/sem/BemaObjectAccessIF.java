package com.siemens.lanbeto.external.sem;

/**
 * Object access that knows the operating-message (BEMA) ids of its objects.
 */
public interface BemaObjectAccessIF {

	/**
	 * @return the interface identifier of the object with that BEMA id, null if none
	 */
	String getExternalIdFromBemaId(String bemaId);

	/**
	 * @return the BEMA id of the object with that interface identifier, null if none
	 */
	String getBemaIdFromExternalId(String externalId);
}
