/*
 * Keeps a map from object type id to those type accesses that implement BemaObjectAccessIF, filled
 * by initialize, and answers lookups in both directions through it. From an interface id the type
 * is given, so exactly one access is asked; from a BEMA id every registered access is asked in
 * turn until one knows it. One shared instance serves the OCIT-C interface.
 */
package com.siemens.lanbeto.external.sem;

import com.siemens.lanbeto.external.ObjectType;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ObjectIdDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps between the objects of the operating messages (BEMA ids) and the objects of the object
 * types of an external interface, through the accesses of the types that know the BEMA ids of
 * their objects ({@link BemaObjectAccessIF}).
 */
public class BemaObjectTypesAccess {

	/**
	 * An object of an external interface: its identifier and its object type.
	 */
	public static class ExternObjectDto {
		public final String externalId;
		public final String externalObjectType;

		public ExternObjectDto(String externalId, String externalObjectType) {
			this.externalId = externalId;
			this.externalObjectType = externalObjectType;
		}
	}

	/**
	 * Created eagerly with the class; the ConcurrentHashMap lets registration and lookups run from
	 * different threads.
	 */
	private static final BemaObjectTypesAccess OCIT_INSTANCE = new BemaObjectTypesAccess();

	/** object type id to the access that knows BEMA ids */
	private final Map<String, BemaObjectAccessIF> accesses = new ConcurrentHashMap<String, BemaObjectAccessIF>();

	/**
	 * @return the mapper of the OCIT-C interface
	 */
	public static BemaObjectTypesAccess getOcitInstance() {
		return OCIT_INSTANCE;
	}

	/**
	 * Registers an object type; only a type whose access knows BEMA ids takes part.
	 */
	public void initialize(String objectTypeId, ObjectType<?> objectType) {
		Object access = objectType.getAccess();
		if (access instanceof BemaObjectAccessIF) {
			// Registering the same id again replaces the earlier access; a type whose access lacks
			// BemaObjectAccessIF leaves any earlier entry in place.
			accesses.put(objectTypeId, (BemaObjectAccessIF) access);
		}
	}

	/**
	 * @param externalId identifier of the object at the interface
	 * @param source source of the object (not needed to find it)
	 * @param externalObjectType object type id of the object
	 * @return the operating messages' id of the object, null if the type or the object has none
	 */
	public ObjectIdDto findFromExternalIds(String externalId, String source, String externalObjectType) {
		if (externalId == null || externalObjectType == null) {
			return null;
		}
		BemaObjectAccessIF access = accesses.get(externalObjectType);
		String bemaId = access == null ? null : access.getBemaIdFromExternalId(externalId);
		// Only the BEMA id is filled in; the other two ObjectIdDto arguments are null.
		return bemaId == null ? null : new ObjectIdDto(bemaId, null, null);
	}

	/**
	 * @return the object at the interface that an operating message's object is, null if none
	 */
	public ExternObjectDto findFromObjectIdDto(ObjectIdDto objectId) {
		if (objectId == null || objectId.getFirstIdentifyingAttribute() == null) {
			return null;
		}
		// The map's iteration order is not defined, so if two types know the same BEMA id, either
		// type may be returned.
		for (Map.Entry<String, BemaObjectAccessIF> entry : accesses.entrySet()) {
			String externalId = entry.getValue().getExternalIdFromBemaId(objectId.getFirstIdentifyingAttribute());
			if (externalId != null) {
				return new ExternObjectDto(externalId, entry.getKey());
			}
		}
		return null;
	}
}
