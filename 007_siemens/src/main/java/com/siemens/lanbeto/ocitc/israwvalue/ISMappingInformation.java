package com.siemens.lanbeto.ocitc.israwvalue;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessSource;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMEvent;
import com.siemens.lanbeto.concert.omaccess.OMEventType;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.helper.topology.TopologyIF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manager of the mapping of (multiple) Trafficicons IS-OM-Interface units to OCIT-C raw value units
 * identified by intersection identification information (fg-Nr,ws-Source)
 */
public class ISMappingInformation {
	/**
	 * Matches a whole short name that ends in digits plus at most one word character, and captures
	 * those digits. For example, "K123a" gives "123", while "AB12CD" does not match.
	 */
	private final static Pattern SHORTNAME_PATTERN = Pattern.compile(".*?(\\d+)\\w?");

	
	/**
	 * Structure to hold mapping information 
	 */
	public static class IntersectionData {
		/**
		 * Shared by all entries. It is read on every isIdent call, so a change to the cmpSource
		 * property applies to the next lookup.
		 */
		private static final DynamicProperties dynProperties = DynamicProperties.getDynamicProperties("OCPI-2_OCIT-C.properties");
		
		private final String fgNr;
		private final String subsystemNr;
		private final String systemNr;
		private final String unitName;
		private final String shortName;
		private final String customerId;
		private final String source;

		public IntersectionData(
				final String fgNr, 
				final String subsystemNr, 
				final String systemNr, 
				final String unitName, 
				final String shortName,
				final String customerId, 
				final String source) {
			
			this.fgNr =  fgNr;
			this.subsystemNr =  subsystemNr;
			this.systemNr =  systemNr;
			this.unitName =  unitName;
			this.shortName = shortName;
			this.customerId =  customerId;
			this.source = source;
		}

		public String getFgNr() {
			return fgNr;
		}

		public String getSubsystemNr() {
			return subsystemNr;
		}

		public String getSystemNr() {
			return systemNr;
		}

		public String getUnitName() {
			return unitName;
		}

		public String getShortName() {
			return shortName;
		}

		public String getCustomerId() {
			return customerId;
		}

		public String getSource() {
			return source;
		}

		@Override
		public String toString() {
			return "IntersectionData [fgNr=" + fgNr + ", subsystemNr=" + subsystemNr + ", systemNr=" + systemNr + ", unitName=" + unitName + ", shortName="
					+ shortName + ", customerId=" + customerId + "]";
		}

		/**
		 * Only fgNr and, if enabled, the source are compared here. A null cmpFgNr throws, and
		 * subsystem and system are checked by the caller.
		 */
		boolean isIdent(String cmpSource, final String cmpFgNr) {
			if (cmpFgNr.equals(fgNr)) {
				/* tests if source is different from the source of this instance.
				 * It compares the strings cmpSource to this.source, considering null values */
				if (dynProperties.getPropertyAsBoolean("OcitC.IntersectionRawData.cmpSource", true)) {
					// A null lookup source is compared as "". While the check is on, an entry
					// stored with a null source therefore never matches.
					cmpSource = (cmpSource == null) ? "" : cmpSource;
					if (!cmpSource.equals(this.source)) {
						return false;
					}
				}
				
				// everything else can't be compared in this case....
				return true;
			}
			return false;
		}
	};
	
	/**
	 * Lazy ctor holder
	 */
	private static class OMAccessHolder {
		/**
		 * OMAccess is fetched on the first getOMAccess call, not when the outer class loads.
		 */
		private static final OMAccessIF instance = OMAccess.getInstance(OMAccessSource.EXT_IF);
	}
	
	/**
	 * Lazy ctor holder
	 */
	public static class ISMappingInformationHolder {
		/**
		 * The first call to any public lookup builds this, which scans the OM cache and registers
		 * the listener. That first call pays for the full scan.
		 */
		public static final ISMappingInformationImpl instance = new ISMappingInformationImpl();
	}
	
	
	
	
	/**
	 * Implementation of the mapping, stored in class static context
	 */
	private static class ISMappingInformationImpl {
		private static final Logger LOG = LoggerFactory.getLogger(ISMappingInformationImpl.class);
		
		/** Listener to IS-OM-Cache-Change events */
		private class IntersectionDataMapListener implements EventIF<OMEvent> {
			@Override
			public void onEvent(OMEvent event) {
				final OMEventType type = event.getType();
				
				String unitName = event.getUnitName();
				// Only additions and removals change the mapping. Any other event type is just
				// logged.
				if (type == OMEventType.UNIT_ADDED) {
					try {
						OMUnitIF unit = event.getUnit(OMAccessSource.EXT_IF);
						processChangedIntersectionDescriptionDP(unit);
					} catch (OMAccessException e) {
						LOG.warn("onEvent: exception: ", e);
					}
				} else if (type == OMEventType.UNIT_REMOVED) {
					// Drops every entry carrying this unit name, since one unit can only be
					// re-added after removal.
					removeUnit(unitName);
				}
				if (LOG.isDebugEnabled()) {
					LOG.debug("IntersectionDataMapListener.onEvent: type=" + type + " unit=" + unitName);
				}
			}
		}
		
		/** synchronized list of inter sections */
		private final static List<IntersectionData> intersections = Collections.synchronizedList(new ArrayList<IntersectionData>());
		
		/** Map of the subsystem number to subsystem id */
		private final static Map<String,Integer> mapOfSubsystemNumbers = new ConcurrentHashMap<String, Integer>(16, 0.75F, 1); 
		
		
		
		/**
		 * Private ctor store all intersections from IS-OM-Cache
		 */
		private ISMappingInformationImpl() {
			TopologyIF topology = TopologyFactory.getTopology();
			String[] subsystems = topology.getSubsystems();
			
			/* 
			 * Fill map of subsystem numbers, we need the subsystem number later in order to compare
			 * fgNr+subsystemNr+systemNr to identify an intersection, see <code>findIntersection</code>.
			 */
			for (final String subsystem : subsystems) {
				final int centralConfigOcitCentralNumber = topology.getCentralConfigOcitCentralNumber(subsystem);
				// -1 means the subsystem has no OCIT central number. Its intersections then get a
				// null subsystemNr, and a lookup that names a subsystem never matches them.
				if (centralConfigOcitCentralNumber != -1) {
					mapOfSubsystemNumbers.put(subsystem, centralConfigOcitCentralNumber);
				}
			} 
			
			// read all existing intersections from IS-OM-Interface cache
			Set<String> knotenUnits = getOMAccess().getUnits(Consts.UNIT_TYPE_INTERSECTION, Consts.UNIT_SUBTYPE_INTERSECTION, false);
			// A unit that fails to read is logged and skipped, and the scan continues with the
			// rest.
			for (final String knotenUnitName : knotenUnits) {
				try {
					OMUnitIF unit = getOMAccess().getUnit(knotenUnitName);
					processChangedIntersectionDescriptionDP(unit);
				} catch (OMAccessException e1) {
					LOG.warn("IntersectionDataMapImpl: exception: ", e1);
				}
			}
			
			// add listener for new units (IS-OM-events) so that we are always up to date....
			try {
				// If this fails, the mapping stays at the snapshot taken above and no later add or
				// remove is seen.
				getOMAccess().addUnitTypeListener(Consts.UNIT_TYPE_INTERSECTION, Consts.UNIT_SUBTYPE_INTERSECTION, new IntersectionDataMapListener());
			} catch (OMAccessException e) {
				LOG.warn("excetion adding unit type listener", e);
			}
			
			if (LOG.isInfoEnabled()) {
				LOG.info("IntersectionDataMapImpl.c'tor: scanned " + knotenUnits.size() + " units");
			}
		}
		
		
		/**
		 * Update mapping information from changed or new unit data
		 * 
		 * @param omUnit changed intersection unit with some fields that are used by this mapping 
		 * @throws OMAccessException unit access exception
		 */
		private void processChangedIntersectionDescriptionDP(OMUnitIF omUnit) throws OMAccessException {
			final String unitName = omUnit.getName();
			
			final String custId = omUnit.getReadCollection(Consts.CUSTOMER_IDS).getValueString(null);
			final String source = omUnit.getReadCollection(Consts.INTERFACE_DP).getValueString(Consts.TAG_WS_SOURCE);
			
			OMCollectionReadIF readCollection = omUnit.getReadCollection(Consts.DESCRIPTION_DP);
			
			final String shortName = readCollection.getValueString(Consts.TAG_SHORT_NAME);
			final String subsystemName = readCollection.getValueString(Consts.TAG_SUBSYSTEM);
			
			/* Get the subsystem number of the subsystem name, kept as string */
			final Integer subsysNr = subsystemName == null ? null : mapOfSubsystemNumbers.get(subsystemName);
			String subsystemNr;
			if (subsysNr != null) {
				subsystemNr = subsysNr.toString();
				
			} else {
				subsystemNr = null;
			}
			
			/* TODO: Does anybody know the source for this value? At this moment it is always null */
			final String systemNr = null;
			
			// the Feldgeraete number is read as short
			final short plzShort = readCollection.getValueShort(Consts.TAG_FELDGERAETE_NR);
			// The number is chosen in order: FeldgeraeteNr if > 0, else KnotenNr if > 0, else the
			// trailing digits of ShortName. If none applies, the unit is not mapped at all.
			String plz = Short.toString(plzShort);
			
			/* 
			 * If DP Feldgeraete_Nr is not set, we use knotenNr or the
			 * value which is encoded in the DP ShortName, it is the last numeric value in the DP String
			 */
			if (plzShort <= 0) {
				final int knotenNr = readCollection.getValueInt(Consts.TAG_KNOTEN_NR);
				if (knotenNr > 0) {
					plz = Integer.toString(knotenNr);
					
					addData(plz, subsystemNr, systemNr, unitName, shortName, custId, source);
				} else {
					// can we find a number at the end of field shortname???
					String shortname = readCollection.getValueString(Consts.TAG_SHORT_NAME);
					Matcher matcher = SHORTNAME_PATTERN.matcher(shortname == null ? "" : shortname);
					if (matcher.matches()) {
						// The pattern has one group, so this is group 1, the trailing digits.
						plz = matcher.group(matcher.groupCount());
						
						// PLZ, subsystem, system + source must be unique, so we check if such a combination exists
						addData(plz, subsystemNr, systemNr, unitName, shortName, custId, source);
					}
				}
			} else {
				addData(plz, subsystemNr, systemNr, unitName, shortName, custId, source);
			}
		}
		
		/**
		 * Add mapping information to the <code>intersections</code> list.
		 * 
		 * @param fgNr Intersection number identified by the ITS-server
		 * @param subsystemNr subsystem number, may be null
		 * @param systemNr system number, may be null
		 * @param unitName OM unit name
		 * @param shortName name / alias
		 * @param custId customer id
		 * @param source web service source
		 * @return true if the mapping entries already exists / was not added
		 */
		private boolean addData(
			final String fgNr, 
			String subsystemNr, 
			String systemNr, 
			final String unitName, 
			String shortName, 
			final String custId,
			final String source) {
			
			/* Treat an empty subsystem number as null */
			if (subsystemNr != null && subsystemNr.length() == 0) {
				subsystemNr = null;
			}
			
			/* Treat an empty system number as null */
			if (systemNr != null && systemNr.length() == 0) {
				systemNr = null;
			}
			
			// Building the entry happens outside the lock. Only the duplicate check and the add
			// must be atomic.
			IntersectionData e = new IntersectionData(fgNr, subsystemNr, systemNr, unitName, shortName, custId, source);
			
			// attach list to avoid concurrent modification
			synchronized (intersections) {
				// The check and the add run under the same list lock, so two concurrent adds with
				// the same key cannot both get in. findIntersection re-enters the same monitor.
				// With a null subsystemNr, any entry with the same source and fgNr counts as a
				// duplicate. findIntersection returns null both when nothing matches and when
				// several match, and either way the entry is added.
				IntersectionData existing = findIntersection(source, fgNr, subsystemNr, systemNr);
				if (existing != null) {
					LOG.error("duplicate intersection identification: ignored: " + fgNr + "/" + subsystemNr + "/" + systemNr + "/" + unitName + " existingUnit=" + existing.unitName);
					// True means "not added". Callers here ignore the result.
					return true;
				} 
				intersections.add(e);
			}
			
			if (LOG.isDebugEnabled()) {
				LOG.debug("IntersectionDataMapImpl.addData: added: " + e);
			}
			return false;
		}
		
		/**
		 * Removes a unit from the <code>intersections</code> list
		 * 
		 * @param unitName OM unit to remove
		 * @return true if unit was found / removed false otherwise
		 */
		private boolean removeUnit(String unitName) {
			boolean ret = false;
			
			// attach list to avoid concurrent modification
			synchronized (intersections) {
				// The explicit iterator allows removal while iterating, and the lock keeps other
				// threads out meanwhile.
				Iterator<IntersectionData> iterator = intersections.iterator();
				while (iterator.hasNext()) {
					IntersectionData intersectionData = iterator.next();
					if (intersectionData.unitName.equals(unitName)) {
						iterator.remove();
						ret = true;
					}
				}
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("IntersectionDataMapImpl.removeUnit: removed: unit=" + unitName + " found=" + ret);
			}
			
			return ret;
		}
		
		/**
		 * Search an entry in the <code>intersections</code> list.
		 * 
		 * @param fgNr Intersection number identified by the ITS-server
		 * @param subsystemNr subsystem number, may be null
		 * @param systemNr system number, may be null
		 * @param source intersection's source, may be null
		 * 
		 * @return intersection data or null if not found or not unique
		 */
		private IntersectionData findIntersection(final String source, final String fgNr, String subsystemNr, String systemNr) {
			/* Treat an empty subsystem number as null */
			if (subsystemNr != null && subsystemNr.length() == 0) {
				subsystemNr = null;
			}
			
			/* Treat an empty system number as null */
			if (systemNr != null && systemNr.length() == 0) {
				systemNr = null;
			}
			
			// A null (or empty) subsystemNr or systemNr acts as a wildcard. More than one match
			// returns null. For example, with source "A", fgNr "12" in subsystems "1" and "2",
			// ("A","12") gives null and ("A","12","2") gives the second entry.
			IntersectionData found = null;
			// attach list to avoid concurrent modification
			synchronized (intersections) {
				// multiple may be found with same bezeichnung???
				//   does PLZ identify a unique intersection???
				for (IntersectionData isData : intersections) {
					if (isData.isIdent(source, fgNr)) {
						/* Subsystem and system are only compared if they are given. */
						if (subsystemNr == null) {
							if (found == null) {
								found = isData;
							} else {
								if (LOG.isDebugEnabled()) {
									LOG.debug("IntersectionDataMapImpl.findIntersection: multiple found(3)");
								}
								return null;
							}
						} else if (subsystemNr.equals(isData.subsystemNr)) {
							if (systemNr == null) {
								if (found == null) {
									found = isData;
								} else {
									if (LOG.isDebugEnabled()) {
										LOG.debug("IntersectionDataMapImpl.findIntersection: multiple found(2)");
									}
									return null;
								}
							} else if (systemNr.equals(isData.systemNr)) {
								if (found == null) {
									found = isData;
								} else {
									if (LOG.isDebugEnabled()) {
										LOG.debug("IntersectionDataMapImpl.findIntersection: multiple found(1)");
									}
									return null;
								}
							}
						}
					}
				}
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("IntersectionDataMapImpl.findIntersection: found: isData=" + found);
			}
			
			return found;
		}
			
		/**
		 * retrieve all currently known Intersection units
		 * 
		 * @return list of Intersection units
		 */
		private Collection<IntersectionData> getAllIntersection() {
			ArrayList<IntersectionData> list = null;
			
			// attach list to avoid concurrent modification
			synchronized (intersections) {
				// make a copy while holding the list lock
				list = new ArrayList<IntersectionData>(intersections);
			}
			
			return list;
		}
	}
	
	
	// public interface....
	
	public Collection<IntersectionData> getAllIntersectionData() {
		return ISMappingInformationHolder.instance.getAllIntersection();
	}
	
	/**
	 *  NOTE: if the source and fgNr identify more than one intersection, null is returned
	 */
	public IntersectionData findIntersection(final String source, final String fgNr) {
		// Equivalent to passing null subsystem and system, so any second entry with the same
		// source and fgNr makes this return null.
		return findIntersection(source, fgNr, null);
	}
	
	public IntersectionData findIntersection(final String source, final String fgNr, String subsystemNr) {
		return findIntersection(source, fgNr, subsystemNr, null);
	}
	
	public IntersectionData findIntersection(final String source, final String fgNr, String subsystemNr, String systemNr) {
		return ISMappingInformationHolder.instance.findIntersection(source, fgNr, subsystemNr, systemNr);
	}

	
	// private stuff
	private static OMAccessIF getOMAccess() {
		return OMAccessHolder.instance;
	}
}
