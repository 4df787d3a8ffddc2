/*
 * Writes a decoded raw value into object model roles; subclasses turn a read collection into a
 * value and timestamp and then call writeToTarget with a list of destinations. Each destination
 * role is split into unit, collection and a path of child names, and missing array or map children
 * are created along the way. Consecutive destinations on the same unit and collection share one
 * write collection, which gets the timestamp on every flush but is written back to its unit only
 * when one of its values changed. Write collections come from a static five-second cache that all
 * instances share under a lock on the cache map.
 */
package com.siemens.lanbeto.ocitc.israwvalue.algo;

import com.siemens.lanbeto.concert.framework.util.Pair;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessType;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.concert.omaccess.systemvariables.SystemVariable;
import com.siemens.lanbeto.concert.omaccess.systemvariables.SystemVariables;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RawDatapointProcessor {
	
	private static final Logger LOG = LoggerFactory.getLogger(RawDatapointProcessor.class);
	
	/**
	 * Keyed by "unit.collection"; the left of each pair is the fetch time in milliseconds and the
	 * right is the fetched write collection.
	 */
	private static final Map<String, Pair<Long, OMCollectionWriteIF>> writeCollectionCache = new HashMap<String, Pair<Long, OMCollectionWriteIF>>();
	
	private OMAccessIF omAccess;
	private String shortName;
	private String objId;
	/**
	 * Outer key is a destination's valuemap name, and the inner map translates a raw value into
	 * the value to write; may be null.
	 */
	private Map<String, Map<String, String>> valuesMap;
	
	protected RawDatapointProcessor(OMAccessIF omAccess, String shortName, String objId, Map<String, Map<String, String>> valuesMap) {
		this.omAccess = omAccess;
		this.shortName = shortName;
		this.objId = objId;
		this.valuesMap = valuesMap;
	}

	public abstract void processAPCollection(OMCollectionReadIF collection) throws OMAccessException;

	protected void writeToTarget(String value, Date ts, List<DestinationType> destinations) {
		
		OMUnitIF unit = null;
		OMCollectionWriteIF collection = null;
		boolean valueChanged = false;
		
		for (DestinationType destination : destinations) {
		
			// For a SYSVAR destination the type value names a system variable, and that variable's
			// role name is used instead.
			String role = destination.getTypeValue();

			if (destination.getToType() == ToTypeEnum.SYSVAR) {
				SystemVariable sysVar = SystemVariables.getInstance().getSystemVariable(role);
				role = sysVar.getRolename();
			}

			// Splits on any punctuation character, so "U1.Coll.items.3" gives unit "U1",
			// collection "Coll" and the path "items", "3"; with fewer than two parts the method
			// returns and later destinations are not handled.
			String[] roleParts = role.split("\\p{Punct}");
			if (roleParts.length < 2) {
				LOG.warn("Illegal role " + role + " for raw value " + objId + " of TSS " + shortName);
				return;
			}
			
			try {
				
				// The first destination opens its unit and collection, and a change of unit or
				// collection flushes the open collection before opening the next one.
				if (unit == null) {
					unit = omAccess.getUnit(roleParts[0]);
					collection = getCollection(unit, roleParts[1]);
					valueChanged = false;
				} else if (!unit.getName().equals(roleParts[0]) || !collection.getDpName().equals(roleParts[1])) {
					collection.setTimestampData(ts);
					if (valueChanged)
						unit.setWriteCollection(collection);
					// The unit is fetched again only when its name differs, and a new collection
					// alone reuses the current unit.
					if (!unit.getName().equals(roleParts[0]))
						unit = omAccess.getUnit(roleParts[0]);
					collection = getCollection(unit, roleParts[1]);
					valueChanged = false;
				}
				
				OMSubCollectionWriteIF current = collection;
				
				// Walks the path below the collection, creating each child that does not exist yet
				// and descending into it.
				for (int i=2; i<roleParts.length; i++) {
					
					String rolePart = roleParts[i];
					
					if (current.isChildExisting(rolePart)) {
						current = current.getWriteSubCollection(rolePart);
					} else { 
						
						OMAccessType omType = current.getValueType("");

						// One array item is added for each missing index from 0 up to the numeric
						// part, so "3" on an array holding 0 and 1 adds two items.
						if (omType == OMAccessType.ARRAY) {
							try {
								int index = Integer.parseInt(rolePart);
								for (int idx = 0; idx<=index; idx++) {
									String stdIdx = String.valueOf(idx);
									if (!current.isChildExisting(stdIdx)) {
										current.addItemArray("");
									}
								}
							} catch (NumberFormatException e) {
								LOG.warn("Can't create array element for role " + role + " for raw value " + objId + " of TSS " + shortName, e);
								return;
							}
							current = current.getWriteSubCollection(rolePart);
						} else if (omType == OMAccessType.MAP) {
							current = current.addItemMap("", rolePart);
						} else {
							LOG.warn("Can't access role " + role + " for raw value " + objId + " of TSS " + shortName);
							return;
						}
					}
				}
				
				// The raw value is written unless the destination names a value map that exists
				// and holds an entry for that raw value.
				String valueToWrite = value;
				
				if (valuesMap != null) {
					if (destination.getValuemap() != null) {
						Map<String, String> valueMap = valuesMap.get(destination.getValuemap());
						if (valueMap != null) {
							String newValue = valueMap.get(value);
							if (newValue != null)
								valueToWrite = newValue;
						}
					}
				}
				
				// Setting only differing values keeps valueChanged false when nothing differs, so
				// an unchanged collection is not written back.
				String oldValue = current.getValue("");
				if (!oldValue.equals(valueToWrite)) {
					current.setValue("", valueToWrite);
					valueChanged = true;
					if (LOG.isDebugEnabled()) {
						LOG.debug("Changed value for " + role + " from " + oldValue + " to " + valueToWrite);
					}
				}
								
				
			} catch (OMAccessException e) {
				// A failure on one destination is logged and the loop goes on to the next.
				LOG.warn("Failed putting data to role " + role + " for raw value " + objId + " of TSS " + shortName, e);
			}
		
			
		}

		// Flushes the collection left open by the last destination.
		if (unit != null && collection != null) {
			collection.setTimestampData(ts);
			try {
				if (valueChanged)
					unit.setWriteCollection(collection);
			} catch (OMAccessException e) {
				LOG.warn("Failed writing collection " + collection.getRolename() + " for raw value " + objId + " of TSS " + shortName, e);
			}
		}
		
	}

	/**
	 * Returns the cached write collection or fetches a new one when the entry is older than 5000
	 * ms: an entry fetched at 1000 is reused at 6000 and fetched again at 6001.
	 */
	private OMCollectionWriteIF getCollection(OMUnitIF unit, String collectionName) throws OMAccessException {
		
		String rolename = unit.getName() + "." + collectionName;
		OMCollectionWriteIF result;
		
		synchronized(writeCollectionCache) {
			
			Pair<Long, OMCollectionWriteIF> collectionPair = writeCollectionCache.get(rolename);
			
			// cached write collections older than 5 seconds are fetched again
			if (collectionPair != null) {
				long age = System.currentTimeMillis() - collectionPair.getLeft();
				if (age > 5000) {
					if (LOG.isDebugEnabled())
						LOG.debug("Remove " + rolename + " from write cache, age=" + age);
					collectionPair = null;
				}
			}
				
			if (collectionPair == null) {
				OMCollectionWriteIF collection = unit.getWriteCollection(collectionName);
				collectionPair = new Pair<Long, OMCollectionWriteIF>(System.currentTimeMillis(), collection);
				if (LOG.isDebugEnabled())
					LOG.debug("Put new entry for " + rolename + " to write cache starting at " + collectionPair.getLeft());
				
				writeCollectionCache.put(rolename, collectionPair);
			}
			
			result = collectionPair.getRight();
			
		}
		
		return result;
	}
	
	/**
	 * Treats both bytes as unsigned and joins them big-endian, so high 0x01 and low 0xFF give 256
	 * + 255 = 511; without the 0xff masks a byte like 0xFF would sign-extend to -1, and the result
	 * always stays within 0..65535.
	 */
	protected int getAsInt(byte high, byte low) {
        return ((high & 0xff) << 8) | (low & 0xff);
    }
	
}
