package com.siemens.lanbeto.extif.util;

import com.siemens.lanbeto.external.ObjectIdentifier;

/**
 * Maps the names of objects between the inside of the system and an external interface.
 */
public interface ExtToIntMapperIF {

	/**
	 * @return the name of an internal object at the interface
	 */
	String getExtIdent(ObjectIdentifier intIdentifier);

	/**
	 * @return the internal name of an object named at the interface
	 */
	String getIntIdent(ObjectIdentifier extIdentifier);
}
