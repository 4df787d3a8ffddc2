/*
 * Object type of the OCIT-C server: it extends ObjectType with the XML type of its data class,
 * taken from TypesUtils, and with an optional ReferencedIdentifierIF that rewrites identifiers
 * inside the data. Without references, hasIdentifierUpdate is false and updateIdentifier returns
 * the data unchanged, so callers can skip the rewrite.
 */
package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.external.ObjectAccess;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectType;
import com.siemens.lanbeto.external.ReferencedIdentifierIF;

import java.util.Map;

import javax.xml.namespace.QName;

import odg.external.soap.TypesUtils;

/**
 * Object type of the OCIT-C interface: the data class of the OCIT-C binding, the access to the
 * objects and, where the data refers to other objects, the rewriting of those identifiers.
 * 
 * @param <T> type of the objects' data
 */
public class OcitCType<T> extends ObjectType<T> {

	/**
	 * Null when the two-argument constructor is used.
	 */
	private final ReferencedIdentifierIF<T> references;

	public OcitCType(Class<T> dataType, ObjectAccess<T> access) {
		this(dataType, access, null);
	}

	public OcitCType(Class<T> dataType, ObjectAccess<T> access, ReferencedIdentifierIF<T> references) {
		super(dataType, access);
		this.references = references;
	}

	@Override
	public QName getDataXmlType() {
		// Looked up by data class in the same TypesUtils table that the servlet uses to build its
		// type mappings.
		return TypesUtils.getXmlType(getDataType());
	}

	/**
	 * @return whether the data refers to other objects whose identifiers are rewritten
	 */
	public boolean hasIdentifierUpdate() {
		return references != null;
	}

	/**
	 * @return the data with the identifiers it refers to rewritten by idMap; the data itself if
	 *         the type has no references
	 */
	public T updateIdentifier(T data, ObjectIdentifier objectIdentifier, Map<ObjectIdentifier, String> idMap) {
		if (references == null) {
			return data;
		}
		// Delegates with objectIdentifier and idMap passed on unchanged.
		return references.updateIdentifier(data, objectIdentifier, idMap);
	}
}
