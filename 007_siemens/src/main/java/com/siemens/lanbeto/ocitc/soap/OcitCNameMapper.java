/*
 * Singleton that translates object names both ways between their internal form and the identifier
 * they carry at the OCIT-C interface. putEntry fills two concurrent maps from each configured
 * entry, keyed by a name plus the entry's customer ids. getExtIdent and getIntIdent look a name up
 * and fall back to the name itself. The two map getters hand out read-only views of the same maps.
 */
package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.cfg.IdentifierMapEntry;
import com.siemens.lanbeto.extif.util.ExtToIntMapperIF;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The names of the OCIT-C server's objects at the interface: the configured entries map an
 * internal object name to the identifier it has at the interface; a name without an entry is the
 * same inside and outside.
 */
public final class OcitCNameMapper implements ExtToIntMapperIF {

	private static final OcitCNameMapper INSTANCE = new OcitCNameMapper();

	/** internal identifier to external name */
	private final Map<ObjectIdentifier, String> extNames = new ConcurrentHashMap<ObjectIdentifier, String>();
	/** external identifier to internal name */
	private final Map<ObjectIdentifier, String> intNames = new ConcurrentHashMap<ObjectIdentifier, String>();

	private OcitCNameMapper() {
	}

	public static OcitCNameMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * Adds a configured entry; a later entry for the same name replaces the earlier one.
	 */
	public void putEntry(IdentifierMapEntry entry) {
		String customerIds = entry.getCustomerIds();
		// Both keys carry the entry's customer ids, so a lookup hits only for an identifier with
		// the same customers; e.g. name K1.SG1 with ident SG1 puts (K1.SG1, ids) to SG1 here and
		// (SG1, ids) to K1.SG1 below.
		extNames.put(new ObjectIdentifier(entry.getName(), customerIds), entry.getIdent());
		intNames.put(new ObjectIdentifier(entry.getIdent(), customerIds), entry.getName());
	}

	@Override
	public String getExtIdent(ObjectIdentifier intIdentifier) {
		String extName = extNames.get(intIdentifier);
		// A name without a configured entry passes through unchanged, so an empty mapper is the
		// identity in both directions.
		return extName == null ? intIdentifier.getName() : extName;
	}

	@Override
	public String getIntIdent(ObjectIdentifier extIdentifier) {
		String intName = intNames.get(extIdentifier);
		return intName == null ? extIdentifier.getName() : intName;
	}

	/**
	 * @return the configured external name of each internal identifier, unmodifiable
	 */
	public Map<ObjectIdentifier, String> getExtNameMap() {
		// The view wraps the live map, so entries added later by putEntry show through it.
		return Collections.unmodifiableMap(extNames);
	}

	/**
	 * @return the configured internal name of each external identifier, unmodifiable
	 */
	public Map<ObjectIdentifier, String> getIntNameMap() {
		return Collections.unmodifiableMap(intNames);
	}
}
