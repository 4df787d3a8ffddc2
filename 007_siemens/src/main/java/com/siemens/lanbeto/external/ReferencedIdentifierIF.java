package com.siemens.lanbeto.external;

import java.util.Map;

/**
 * Rewrites the identifiers of other objects that an object's data refers to.
 * 
 * @param <T> type of the objects' data
 */
public interface ReferencedIdentifierIF<T> {

	/**
	 * @param data the object's data
	 * @param objectIdentifier identifier of the object
	 * @param idMap new name of each identifier to rewrite
	 * @return the data with the referenced identifiers rewritten (a copy if any changed)
	 */
	T updateIdentifier(T data, ObjectIdentifier objectIdentifier, Map<ObjectIdentifier, String> idMap);
}
