/*
 * Stores raw intersection values, whose external identifiers start with 'J', in datapoints of
 * "KnotenRawData" units reached through one shared OM access instance, and reports those
 * datapoints back as objects of type T. Reading starts with startObjectReading, which creates the
 * raw units once, pushes every mapped datapoint to the output and then registers unit and
 * unit-type listeners, so later changes reach every registered output through onDPChanged and
 * writeDataToOut. Writing goes through writeObject, which splits the identifier into an external
 * name and an internal id and resolves them with ISRawMappingInformation. It then writes the
 * datapoint, assigns a datapoint name, or creates the unit and description entry. Static helpers
 * turn raw data block arrays into and from a "value,#hexevents;..." text, and subclasses supply
 * the conversion between T and MDValueData and the naming of description arrays and datapoints.
 */
package com.siemens.lanbeto.ocitc.israwvalue;

import com.siemens.lanbeto.concert.framework.customer.CustomerIds;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessSource;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMEvent;
import com.siemens.lanbeto.concert.omaccess.OMEventType;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitEvent;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.external.ObjectAccess;
import com.siemens.lanbeto.external.ObjectCreate;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectOutput;
import com.siemens.lanbeto.external.ObjectReader;
import com.siemens.lanbeto.external.ObjectWrite;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import odg_und_partner.external.global.RawDataBlockRawDataData;
import odg_und_partner.external.intersection_rawData.DigOutRawDataBlockData;
import odg_und_partner.external.intersection_rawData.NamedValueRawDataBlockData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base access for raw data of intersections.<br>
 * <br>
 * Identifiers of raw data objects start with 'J'. The values are kept in datapoints of raw units
 * (unit type "KnotenRawData"), which are found or created from the corresponding intersection.
 */
public abstract class ISRawValueObjectAccessBase<T> implements ObjectAccess<T>, ObjectReader<T>, ObjectWrite<T>, ObjectCreate<T> {
	private static final Logger LOG = LoggerFactory.getLogger(ISRawValueObjectAccessBase.class);

	/**
	 * Lower-case digits, so encoded bytes always come out as lower-case hex pairs; decoding goes
	 * through Character.digit, which also reads upper-case digits.
	 */
	private static final String HEXDIGITS = "0123456789abcdef";
	/**
	 * Marks a part as hex-coded bytes, both for the events part and for a byte-array value of
	 * named-value blocks.
	 */
	private static final char HEXPREFIX_CHAR = '#';
	/**
	 * Splits identifier names at '_' into the fields used to find an intersection.
	 */
	private static final Pattern IDENT_PATTERN = Pattern.compile("_");

	/**
	 * Separates the blocks of one coded string, while a comma separates the parts inside a block,
	 * e.g. "7,#1aff;8,#00" holds two blocks.
	 */
	private static final String DATASET_SEPERATOR_STR = ";";
	private static final Pattern DATASET_SEPERATOR_PATTERN = Pattern.compile(DATASET_SEPERATOR_STR);
	private static final String DATAPARTS_SEPERATOR_STR = ",";
	private static final Pattern DATAPARTS_SEPERATOR = Pattern.compile(DATAPARTS_SEPERATOR_STR);
	
	/**
	 * Replaces '.' of internal ids when forming datapoint names, e.g. "J1.2" becomes "J1-2".
	 */
	private static final char DOT_REPLACEMENT = '-';
	
	/**
	 * Minimum gap between two 'intersection not found' errors for the same identifier: 5 * 60 *
	 * 1000 = 300000 ms.
	 */
	private static final long WARNING_INTERVAL = 5 * 60 * 1000; // ms

	/**
	 * Being true, createRawIntersectionUnits goes on to create a raw unit for each known
	 * intersection on its first call.
	 */
	private static final boolean WORKAROUND_CREATE_RAW_UNITS_ON_START_OF_SERVER = true;

	/**
	 * Watches units of type "KnotenRawData" on behalf of the output it was created for: added
	 * units are read in full and get a unit listener, and removed units have their objects
	 * deleted.
	 */
	protected class RawUnitTypeListener implements EventIF<OMEvent> {
		private final ObjectOutput<? super T> outputIf;

		@Override
		public void onEvent(OMEvent event) {
			OMEventType type = event.getType();
			String unitName = event.getUnitName();
			
			// Read per event, so a change of the property takes effect without a restart; in
			// version 1.2 form the output identifier is the external name plus '_' plus the
			// internal id without its first char, e.g. "J1_2" and "J3.4" give "J1_2_3.4".
			final boolean isVersion12 = dynProperties.getPropertyAsBoolean("OcitC.IntersectionRawData.Version1.2Ident", true);

			if (type == OMEventType.UNIT_ADDED) {
					ISRawMappingInformation isMap = ISRawMappingInformation.getInstance(ISRawValueObjectAccessBase.this);
					// Mapping entries of the new unit; only entries whose datapoint already exists
					// are read.
					List<ISRawMappingInformation.ISRawDataMappingEntry> idDataList = isMap.getDescriptionsOfUnit(unitName);
					try {
						OMUnitIF unit = getOMAccess().getUnit(unitName);
						
						for (ISRawMappingInformation.ISRawDataMappingEntry idData : idDataList) {
							if (unit.isDatapointExisting(idData.datapointName)) {
								if (outputIf != null) {
									T data = readData(unit, idData);
									// A null result from fromMDData means there is nothing to
									// report for this datapoint.
									if (data != null) {
										ObjectIdentifier objId = idData.extId;
										if (isVersion12) {
											String ident = idData.extId.getName() + "_" + idData.intId.substring(1);
											objId = new ObjectIdentifier(ident, idData.extId.getSource(), idData.extId.getCustomerIdSet());
										}
										try {
											// Only this listener's own output gets the values of a
											// newly added unit, unlike onDPChanged, which writes
											// to every registered output.
											outputIf.writeObject(objId, data, false);
										} catch (Exception e) {
											LOG.warn("exception updating delta buffer: ", e);
										}
									}
								}
							}
						}
						// Registered after the initial read, so later datapoint changes of the new
						// unit are forwarded through onDPChanged.
						getOMAccess().addUnitListener(unit.getName(), new RawUnitListener());
					} catch (OMAccessException e) {
						LOG.warn("exception reading unit: unit=" + unitName, e);
					}
					
			} else if (type == OMEventType.UNIT_REMOVED) {
				ISRawMappingInformation isMap = ISRawMappingInformation.getInstance(ISRawValueObjectAccessBase.this);
				List<ISRawMappingInformation.ISRawDataMappingEntry> idDataList = isMap.getDescriptionsOfUnit(unitName);

				// Each mapped object of the removed unit is deleted from the output under the same
				// identifier form used when it was written; a failure for one object is logged and
				// the rest are still deleted.
				for (ISRawMappingInformation.ISRawDataMappingEntry unitDatapoint : idDataList) {
					if (outputIf != null) {
						ObjectIdentifier objId = unitDatapoint.extId;
						if (isVersion12) {
							String ident = unitDatapoint.extId.getName() + "_" + unitDatapoint.intId.substring(1);
							objId = new ObjectIdentifier(ident, unitDatapoint.extId.getSource(), unitDatapoint.extId.getCustomerIdSet());
						}
						try {
							outputIf.deleteObject(objId);
						} catch (Exception e) {
							LOG.warn("exception handling unit type remove event: rawUnit=" + unitName, e);
						}
					}
				}
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("UnitTypeListener.onEvent: type=" + type + " unit=" + unitName);
			}
		}
		
		RawUnitTypeListener(ObjectOutput<? super T> out) {
			outputIf = out;
		}
	}
	
	/**
	 * Dispatches per-datapoint changes of one raw unit; a single event can carry several
	 * datapoints, each with its own change type.
	 */
	private class RawUnitListener implements EventIF<OMUnitEvent> {
		protected RawUnitListener() {
		}
		@Override
		public void onEvent(OMUnitEvent event) {
			// The unit is taken with the EXT_IF source, the same source as the shared OM access
			// instance.
			OMUnitIF unit = event.getUnit(OMAccessSource.EXT_IF);
			
			Map<String,OMEventType> typeMap = event.getChangedTypes();
			Iterator<Map.Entry<String, OMEventType>> entryIterator = typeMap.entrySet().iterator();
			while (entryIterator.hasNext()) {
				Map.Entry<String, OMEventType> entry = entryIterator.next();

				String dpName = entry.getKey();
				OMEventType eventType = entry.getValue();
				switch (eventType) {
				// Added and changed datapoints are handled alike: both are read again and sent to
				// all outputs.
				case DP_ADDED:
				case DP_CHANGED:
					onDPChanged(unit, dpName);
					break;
				// onDPRemoved only logs, so removing a datapoint deletes nothing in the outputs.
				case DP_REMOVED:
					onDPRemoved(unit, dpName);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Holder idiom: the OM access instance is created when getOMAccess first loads this class,
	 * with thread safety given by JVM class initialisation.
	 */
	private static class OMAccessHolder {
		private static final OMAccessIF instance = OMAccess.getInstance(OMAccessSource.EXT_IF);
	}

	/**
	 * The three values kept in a raw datapoint: the coded string, the interval length and the
	 * timestamp; subclasses convert T to and from this.
	 */
	protected static class MDValueData {
		protected final String codedData;
		protected final int intervalLength;
		protected final Date timestamp;

		protected MDValueData(String codedData, int intervalLengh, Date timestamp) {
			this.codedData = codedData;
			this.intervalLength = intervalLengh;
			this.timestamp = timestamp;
		}
		@Override
		public String toString() {
			return "MDValueData [codedData=" + codedData + ", intervalLength="
					+ intervalLength + ", timestamp=" + timestamp + "]";
		}
	}
	
	/**
	 * Writes each block as value, ',', '#', then two hex digits per event byte, and joins blocks
	 * with ';'. Example: value "7" with events {0x1a, 0xff} and value "8" with {0x00} give
	 * "7,#1aff;8,#00". Null or empty input gives an empty string.
	 */
	public static String encodeToString(RawDataBlockRawDataData[] rawData) {
		if (rawData == null || rawData.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (RawDataBlockRawDataData rawDataBlockRawDataData : rawData) {
			byte[] events = rawDataBlockRawDataData.getEvents();
			String value = rawDataBlockRawDataData.getValue();
			sb.append(value).append(DATAPARTS_SEPERATOR_STR).append(HEXPREFIX_CHAR);
			for (byte b : events) {
				sb.append(byteTo2digitStr(b));
			}
			sb.append(DATASET_SEPERATOR_STR);
		}
		// Drops the ';' appended after the last block.
		return sb.substring(0, sb.length() - 1);
	}


	/**
	 * Same layout, but the value is the long when set, else '#' plus the hex bytes of valueB, else
	 * empty; e.g. valueL 5 with events {0x01} gives "5,#01", and valueB {0x0a} with the same
	 * events gives "#0a,#01".
	 */
	public static String encodeToString(NamedValueRawDataBlockData[] rawData) {
		if (rawData == null || rawData.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (NamedValueRawDataBlockData rawDataBlockRawDataData : rawData) {
			byte[] events = rawDataBlockRawDataData.getEvents();
			Long valueL = rawDataBlockRawDataData.getValueL();
			byte[] valueB = rawDataBlockRawDataData.getValueB();
			
			if (valueL != null) {
				sb.append(valueL);
			} else if (valueB != null) {
				sb.append(HEXPREFIX_CHAR);
				for (byte b : valueB) {
					sb.append(byteTo2digitStr(b));
				}
			}
			sb.append(DATAPARTS_SEPERATOR_STR).append(HEXPREFIX_CHAR);
			for (byte b : events) {
				sb.append(byteTo2digitStr(b));
			}
			sb.append(DATASET_SEPERATOR_STR);
		}
		return sb.substring(0, sb.length() - 1);
	}

	/**
	 * Same layout, with the BigInteger value written in decimal.
	 */
	public static String encodeToString(DigOutRawDataBlockData[] rawData) {
		if (rawData == null || rawData.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (DigOutRawDataBlockData rawDataBlockRawDataData : rawData) {
			byte[] events = rawDataBlockRawDataData.getEvents();
			BigInteger value = rawDataBlockRawDataData.getValue();
			sb.append(value).append(DATAPARTS_SEPERATOR_STR).append(HEXPREFIX_CHAR);
			for (byte b : events) {
				sb.append(byteTo2digitStr(b));
			}
			sb.append(DATASET_SEPERATOR_STR);
		}
		return sb.substring(0, sb.length() - 1);
	}

	/**
	 * Reverses encodeToString for plain value blocks: split at ';', then at ','. A block is kept
	 * only with exactly two parts and an events part starting with '#'; any other block is skipped
	 * without a log. Pattern.split drops trailing empty strings, so "7," yields one part and is
	 * dropped. Null or empty input gives an empty array.
	 */
	public static RawDataBlockRawDataData[] decodeFromStringToRawDataBlockRawDataData(String codedData) {
		if (codedData == null || codedData.length() == 0) {
			return new RawDataBlockRawDataData[0];
		}

		String[] dataStrArr = DATASET_SEPERATOR_PATTERN.split(codedData);
		List<RawDataBlockRawDataData> retList = new ArrayList<>();

		for (String dataStr : dataStrArr) {
			String[] parts = DATAPARTS_SEPERATOR.split(dataStr);
			if (parts.length == 2) {
				String value = parts[0];
				String eventsStr = parts[1];
				if (eventsStr.length() > 0 && eventsStr.charAt(0) == HEXPREFIX_CHAR) {
					byte[] bArr = string2byteArr(eventsStr);

					RawDataBlockRawDataData rawData = new RawDataBlockRawDataData();
					rawData.setEvents(bArr);
					rawData.setValue(value);

					retList.add(rawData);
				}
			}
		}

		return retList.toArray(new RawDataBlockRawDataData[retList.size()]);
	}

	/**
	 * A value part starting with '#' is decoded as bytes into valueB, any other as a long into
	 * valueL; an empty or unparsable value, or an events part without '#', drops the block.
	 * Example: "#0a,#01" gives valueB {0x0a} and events {0x01}.
	 */
	public static NamedValueRawDataBlockData[] decodeFromStringToNamedValueRawDataBlockData(String codedData) {
		if (codedData == null || codedData.length() == 0) {
			return new NamedValueRawDataBlockData[0];
		}

		String[] dataStrArr = DATASET_SEPERATOR_PATTERN.split(codedData);
		List<NamedValueRawDataBlockData> retList = new ArrayList<>();

		for (String dataStr : dataStrArr) {
			String[] parts = DATAPARTS_SEPERATOR.split(dataStr);
			if (parts.length == 2) {
				boolean valueOk = false;
				byte[] bArr;
				NamedValueRawDataBlockData rawData = new NamedValueRawDataBlockData();
				String valueStr = parts[0];
				if (valueStr.length() > 0) {
					if (valueStr.charAt(0) == HEXPREFIX_CHAR) {
						bArr = string2byteArr(valueStr);
						rawData.setValueB(bArr);
						valueOk = true;
					} else if (valueStr.length() > 0) {
						try {
							Long valueL = Long.parseLong(valueStr);
							rawData.setValueL(valueL);
							valueOk = true;
						} catch (NumberFormatException e) {
							LOG.warn("invalid long: valueL=" + valueStr, e);
						}
					}
				}
				// The block is added only when both the value and the events part were accepted.
				if (valueOk) {
					String eventsStr = parts[1];
					if (eventsStr.length() > 0 && eventsStr.charAt(0) == HEXPREFIX_CHAR) {
						bArr = string2byteArr(eventsStr);
						rawData.setEvents(bArr);
					
						retList.add(rawData);
					}
				}
			}
		}

		return retList.toArray(new NamedValueRawDataBlockData[retList.size()]);
	}

	/**
	 * The value must parse as an int; a larger number or a non-number is logged and the block
	 * dropped, as is a block whose events part lacks '#'.
	 */
	public static DigOutRawDataBlockData[] decodeFromStringToDigOutRawDataBlockData(String codedData) {
		if (codedData == null || codedData.length() == 0) {
			return new DigOutRawDataBlockData[0];
		}

		String[] dataStrArr = DATASET_SEPERATOR_PATTERN.split(codedData);
		List<DigOutRawDataBlockData> retList = new ArrayList<>();

		for (String dataStr : dataStrArr) {
			String[] parts = DATAPARTS_SEPERATOR.split(dataStr);
			if (parts.length == 2) {
				DigOutRawDataBlockData rawData = new DigOutRawDataBlockData();
				String valueStr = parts[0];
				if (valueStr.length() > 0) {
					try {
						Integer value = Integer.parseInt(valueStr);
						rawData.setValue(BigInteger.valueOf(value.intValue()));
						String eventsStr = parts[1];
						if (eventsStr.length() > 0 && eventsStr.charAt(0) == HEXPREFIX_CHAR) {
							byte[] bArr = string2byteArr(eventsStr);
							rawData.setEvents(bArr);
							
							retList.add(rawData);
						}
					} catch (NumberFormatException e) {
						LOG.warn("invalid integer: value=" + valueStr, e);
					}
				}
			}
		}

		return retList.toArray(new DigOutRawDataBlockData[retList.size()]);
	}

	/**
	 * Masks before shifting so the sign of the byte does not leak in: (byte) 0xab gives upper 10
	 * and lower 11, i.e. "ab".
	 */
	private static String byteTo2digitStr(byte b) {
		int upper = (b & 0xf0) >> 4;
		int lower = (b & 0xf);
		return "" + HEXDIGITS.charAt(upper) + HEXDIGITS.charAt(lower);
	}

	/**
	 * Expects '#' followed by hex digit pairs; the array gets (length - 1) / 2 bytes. Example:
	 * "#1aff" (length 5) gives the two bytes 0x1a and 0xff. With an odd count of digits the last
	 * one is ignored, e.g. "#1af" gives only 0x1a; "#" alone gives an empty array.
	 */
	private static byte[] string2byteArr(String valueStr) {
		int evLen = valueStr.length();
		byte[] bArr = new byte[(evLen - 1) / 2];
		// first digit: '#' is ignored
		int bArrInd = 0;
		for (int index = 0; index + 2 < evLen; index += 2) {
			int valHigh = Character.digit(valueStr.charAt(index + 1), 16);
			int valLow = Character.digit(valueStr.charAt(index + 2), 16);
			int val = (valHigh << 4) + valLow;
			bArr[bArrInd] = (byte) val;
			bArrInd++;
		}
		return bArr;
	}

	/**
	 * Static lock shared by all instances, serialising the creation of raw units and description
	 * entries in writeObject.
	 */
	private static final Object locker = new Object();
	/**
	 * Static, so the start-up creation of raw units runs once for all subclasses; it is set before
	 * the work is done, so a failed creation is not retried.
	 */
	private static boolean rawUnitsCreated = false;
	/**
	 * Outputs currently reading, each with its unit-type listener; writeDataToOut fans changes out
	 * to all keys, and interruptObjectReading removes an entry and its listener. Guarded by
	 * synchronizing on the map itself.
	 */
	private final Map<ObjectOutput<? super T>, EventIF<OMEvent>> eventListenerMap = new HashMap<>();
	/**
	 * Intersection data used to create raw units and to find the intersection for an identifier.
	 */
	private final ISMappingInformation intersectionDataMap = new ISMappingInformation(); 
	/**
	 * Time of the last 'intersection not found' error per identifier, for rate limiting; cleared
	 * when reading is interrupted.
	 */
	private final Map<ObjectIdentifier, Long> lastwarned = new HashMap<>();
	/**
	 * Source of the switches "Version1.2Ident" (default true) and "IdentIncludesIdField" (default
	 * false), read again at each use.
	 */
	private final DynamicProperties dynProperties = DynamicProperties.getDynamicProperties("OCPI-2_OCIT-C.properties");
	


	/**
	 * Looks up the mapping entry for the changed datapoint and ignores datapoints without one.
	 * Otherwise the value is read, converted and sent to every registered output under the same
	 * identifier form as in startObjectReading.
	 */
	private void onDPChanged(OMUnitIF unit, String dpName) {
		String unitName = unit.getName();
		
		final boolean isVersion12 = dynProperties.getPropertyAsBoolean("OcitC.IntersectionRawData.Version1.2Ident", true);

		try {
			ISRawMappingInformation.ISRawDataMappingEntry idData = ISRawMappingInformation.getInstance(this).getDescription(unitName, dpName);
			if (idData != null) {
				T data = readData(unit, idData);
				if (data != null) {
					ObjectIdentifier objId = idData.extId;
					if (isVersion12) {
						String ident = idData.extId.getName() + "_" + idData.intId.substring(1);

						objId = new ObjectIdentifier(ident, idData.extId.getSource(), idData.extId.getCustomerIdSet());
					}
					writeDataToOut(objId, data);
				}
			}
		} catch (OMAccessException e) {
			LOG.warn("exception: ", e);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("onDPChanged: unit=" + unitName + " dpName=" + dpName);
		}
	}

	private void onDPRemoved(OMUnitIF unit, String dpName) {
		String unitName = unit.getName();
		if (LOG.isDebugEnabled()) {
			LOG.debug("onDPRemoved: unit=" + unitName + " dpName=" + dpName);
		}
	}

	/**
	 * Creates the raw units first so they are part of the unit list read below. A null output
	 * still gets listeners registered but receives no data and is not kept in eventListenerMap.
	 */
	@Override
	public void startObjectReading(ObjectOutput<? super T> outputIf) {
		createRawIntersectionUnits();

		final boolean isVersion12 = dynProperties.getPropertyAsBoolean("OcitC.IntersectionRawData.Version1.2Ident", true);

		Set<String> units = getOMAccess().getUnits("KnotenRawData", "None", false);
		if (units.size() > 0) {
			Iterator<String> it = units.iterator();
			while (it.hasNext()) {
				String unitName = it.next();
				try {
					OMUnitIF unit = getOMAccess().getUnit(unitName);
					
					ISRawMappingInformation isMap = ISRawMappingInformation.getInstance(this);
					List<ISRawMappingInformation.ISRawDataMappingEntry> idDataList = isMap.getDescriptionsOfUnit(unitName);

					// Initial snapshot: every mapped datapoint that exists is converted and
					// written without creating.
					for (ISRawMappingInformation.ISRawDataMappingEntry idData : idDataList) {
						if (unit.isDatapointExisting(idData.datapointName)) {
							if (outputIf != null) {
								T data = readData(unit, idData);
								if (data != null) {
									ObjectIdentifier objId = idData.extId;
									if (isVersion12) {
										String ident = idData.extId.getName() + "_" + idData.intId.substring(1);
										objId = new ObjectIdentifier(ident, idData.extId.getSource(), idData.extId.getCustomerIdSet());
									}
									try {
										outputIf.writeObject(objId, data, false);
									} catch (Exception e) {
										LOG.warn("exception updating delta buffer: ", e);
									}
								}
							}
						}
					}
					// A unit listener is added per existing unit after its snapshot, so only later
					// changes arrive as events.
					getOMAccess().addUnitListener(unit.getName(), new RawUnitListener());
				} catch (OMAccessException e) {
					LOG.warn("exception reading unit: unit=" + unitName, e);
				}
			}
		}
		// Added after the existing units were handled, so units created from now on are read by
		// this listener.
		EventIF<OMEvent> unitTypeListener = new RawUnitTypeListener(outputIf);
		try {
			getOMAccess().addUnitTypeListener("KnotenRawData", "None", unitTypeListener);
		} catch (OMAccessException e) {
			LOG.warn("exception adding listener: ", e);
		}
		if (outputIf != null) {
			synchronized (eventListenerMap) {
				eventListenerMap.put(outputIf, unitTypeListener);
			}
		}
		if (LOG.isInfoEnabled()) {
			LOG.info("startObjectReading: units=" + units.size());
		}
	}

	/**
	 * On the first call, creates a "KnotenRawData" unit named "Raw" plus the intersection's unit
	 * name for each known intersection that has none, e.g. "K12" gives "RawK12". A failing lookup
	 * counts as a missing unit. Each new unit gets the intersection's customer id and short name;
	 * a failure for one unit is logged and the others are still tried.
	 */
	private void createRawIntersectionUnits() {
		if (ISRawValueObjectAccessBase.rawUnitsCreated) {
			return;
		}
		ISRawValueObjectAccessBase.rawUnitsCreated = true;
		
		if (!WORKAROUND_CREATE_RAW_UNITS_ON_START_OF_SERVER) {
			return;
		}
		
		LOG.info("Workaround enabled: create raw intersection units on startup");

		boolean oneUnitCreated = false;
		Collection<ISMappingInformation.IntersectionData> allIntersectionData = intersectionDataMap.getAllIntersectionData();

		for (ISMappingInformation.IntersectionData intersectionData : allIntersectionData) {
			String unitName = "Raw" + intersectionData.getUnitName();

			OMUnitIF unit;
			try {
				unit = getOMAccess().getUnit(unitName);
			} catch (OMAccessException e) {
				unit = null;
			}
			if (unit == null) {
				try {
					unit = getOMAccess().createLocalUnit(unitName, "KnotenRawData", "None");
					
					OMCollectionWriteIF writeCollCust = unit.getWriteCollection("CustomerIds");
					writeCollCust.setValueString("", intersectionData.getCustomerId());
					unit.setWriteCollection(writeCollCust);

					OMCollectionWriteIF writeCollection = unit.getWriteCollection("DescriptionDP");
					writeCollection.setValueString("ShortName", intersectionData.getShortName());

					unit.setWriteCollection(writeCollection);

					getOMAccess().addUnit(unit);
					oneUnitCreated = true;
					
					if (LOG.isDebugEnabled()) {
						LOG.debug("raw unit created: isData=" + intersectionData);
					}
				} catch (OMAccessException e) {
					LOG.warn("exception creating raw unit: isData=" + intersectionData, e);
				}
			}
		}
		// One sync after all additions, and only when at least one unit was created.
		if (oneUnitCreated) {
			getOMAccess().sync();
		}
	}

	/**
	 * Stores one raw value. Names not starting with 'J' are rejected with a warning. A known
	 * mapping with a datapoint name writes the value, a known mapping without one gets a datapoint
	 * name assigned, and an unknown mapping creates the unit and description entry when
	 * creatingAllowed is true.
	 */
	@Override
	public void writeObject(ObjectIdentifier identifier, T data, boolean creatingAllowed) throws Exception {
		createRawIntersectionUnits();
		
		String ident = identifier.getName();
		if (ident == null || ident.isEmpty() || ident.charAt(0) != 'J') {
			LOG.warn("Received unexpected identifier. Raw values require 'J' marked identifier name.");
			return;
		}
		
		final boolean isVersion12 = dynProperties.getPropertyAsBoolean("OcitC.IntersectionRawData.Version1.2Ident", true);

		String intId;
		if (isVersion12) {
			// the internal id follows the last '_', with the "AP" prefix it follows the second to last '_'
			int sepPosition = ident.lastIndexOf('_');
			if ("AP".equals(getValueDPPrefix())) {
				sepPosition = ident.substring(0, sepPosition).lastIndexOf('_');
			}
			
			// Example without "AP": "J1_2_3.4" gives intId "J3.4" and name "J1_2"; with "AP",
			// "J1_2_3_4" gives intId "J3_4" and name "J1_2".
			intId = "J" + ident.substring(sepPosition + 1);
		
			ident = ident.substring(0, sepPosition);
			identifier = new ObjectIdentifier(ident, identifier.getSource(), identifier.getCustomerIdSet());
		} else {
			// Without the version 1.2 form the identifier stays whole and the subclass takes the
			// internal id from the data.
			intId = extractInternalId(data);
		}

		ISRawMappingInformation ismap = ISRawMappingInformation.getInstance(this);
		ISRawMappingInformation.ISRawDataMappingEntry description = ismap.getDescription(identifier, intId);
		if (description != null) {
			try {
				OMUnitIF unit = getOMAccess().getUnit(description.unitName);
				
				// Check visibility (+/- customer ids)
				OMCollectionReadIF readCollectionCustIds = unit.getReadCollection("CustomerIds");
				String customerIdString = readCollectionCustIds.getValueString("");
				// The write goes ahead only if the unit's customer id string makes it visible for
				// the identifier's customer ids; otherwise it is refused with a warning.
				if (CustomerIds.isVisible(customerIdString, identifier.getCustomerIdSet())) {

					// toMDData is called before the branches below, even where its result is not
					// written; its timestamp must be non-null for the UTCTime write.
					MDValueData extractMDData = toMDData(data);

					if (description.datapointName != null && description.datapointName.length() != 0) {
						if (unit.isDatapointExisting(description.datapointName)) {
							OMCollectionWriteIF writeCollection = unit.getWriteCollection(description.datapointName);
	
							// All four values go into one write collection and are stored together
							// by setWriteCollection.
							writeCollection.setValueInt("IntervalLength", extractMDData.intervalLength);
							writeCollection.setValueString("CodedData", extractMDData.codedData);
							writeCollection.setValueLong("UTCTime", extractMDData.timestamp.getTime());
							writeCollection.setTimestampData(extractMDData.timestamp);
							
							unit.setWriteCollection(writeCollection);
							
						} else {
							// The name is known but the datapoint does not exist yet, so this
							// value is dropped.
							if (LOG.isDebugEnabled()) {
								LOG.debug("writeObject: waiting for creation of datapoint, data discarded: unit=" + unit.getName() + " dp="
										+ description.datapointName);
							}
						}
					} else {
						OMCollectionWriteIF writeCollectionDescrDP = unit.getWriteCollection("DescriptionDP");
						OMSubCollectionWriteIF writeSubCollectionDescrArr = writeCollectionDescrDP.getWriteSubCollection(getDescriptionArrayName());
						
						// DatapointName is not defined yet...
						boolean dpCreated = false;

						// The stored index is tried first, and used only when the entry there has
						// the same internal id; otherwise the whole description array is scanned.
						if (description.index != null) {
							OMSubCollectionWriteIF writeSubCollection = writeSubCollectionDescrArr.getWriteSubCollection(description.index);
							if (intId.equals(writeSubCollection.getValueString("InternalId"))) {
								// The datapoint name is the subclass prefix plus the internal id
								// with dots replaced, e.g. prefix "AP" and "J1.2" give "APJ1-2".
								// Only the name is recorded here; the value passed to this call is
								// not stored.
								String datapointName = getValueDPPrefix() + replaceDots(intId);
								writeSubCollection.setValueString("DatapointName", datapointName);
								writeCollectionDescrDP.setPartWriteDeep(10);

								// The mapping is updated before the description is written, so
								// later writes with this identifier take the datapoint branch.
								ismap.addDescription(identifier, intId, unit.getName(), datapointName, description.index);
								
								unit.setWriteCollection(writeCollectionDescrDP);
								
								if (LOG.isInfoEnabled()) {
									LOG.info("writeObject: datapoint created: unit=" + unit.getName() + " dp=" + datapointName);
								}
								dpCreated = true;
							} else {
								LOG.warn("writeObject: inconsistant index: unit=" + unit.getName() + " intId=" + intId);
							}
						}

						// Linear scan by InternalId; the first match gets the name, and without a
						// match nothing changes.
						if (!dpCreated) {
							int size = writeSubCollectionDescrArr.getSize("");
							for (int i = 0; i < size; i++) {
								String index = Integer.toString(i);
								OMSubCollectionWriteIF writeSubCollection = writeSubCollectionDescrArr.getWriteSubCollection(index);
								if (intId.equals(writeSubCollection.getValueString("InternalId"))) {
									String datapointName = getValueDPPrefix() + replaceDots(intId);
									writeSubCollection.setValueString("DatapointName", datapointName);
									writeCollectionDescrDP.setPartWriteDeep(10);

									ismap.addDescription(identifier, intId, unit.getName(), datapointName, index);
									
									unit.setWriteCollection(writeCollectionDescrDP);
									
									if (LOG.isInfoEnabled()) {
										LOG.info("writeObject: datapoint created: unit=" + unit.getName() + " dp=" + datapointName);
									}
									break;
								}
							}
						}
					}
				} else {
					LOG.warn("writeObject: customerId prevents update of object: indent=" + identifier);
				}
			} catch (OMAccessException e) {
				LOG.warn("writeObject exception: indent=" + identifier + " id=" + intId, e);
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("writeObject: ok: indent=" + identifier + " id=" + intId);
			}
		} else {
			// Creation happens only when allowed, and under the shared lock, so unit creation and
			// description appends of concurrent writers do not interleave.
			if (creatingAllowed) {
				synchronized (locker) {
					// In version 1.2 form, ident here is the name without its internal id part.
					ISMappingInformation.IntersectionData findIntersection = findIntersectionFromIdent(ident, identifier.getSource());
					
					if (findIntersection != null) {
						String unitName = "Raw" + findIntersection.getUnitName();
						OMUnitIF unit;
						try {
							unit = getOMAccess().getUnit(unitName);
							if (LOG.isInfoEnabled()) {
								LOG.info("unit found: unitName=" + unitName);
							}
						} catch (OMAccessException e) {
							// A failing lookup is taken as a missing unit: it is created, added,
							// synced and fetched again, so the writes below act on the stored
							// unit.
							unit = getOMAccess().createLocalUnit(unitName, "KnotenRawData", "None");
							getOMAccess().addUnit(unit);
							getOMAccess().sync();
							unit = getOMAccess().getUnit(unitName);
							if (LOG.isInfoEnabled()) {
								LOG.info("unit created: unitName=" + unitName);
							}
						}
						OMCollectionWriteIF writeCollCust = unit.getWriteCollection("CustomerIds");
						// The unit's customer ids are set from the writing identifier, replacing
						// what was there.
						writeCollCust.setValueString("", identifier.getCustomerIds());
						unit.setWriteCollection(writeCollCust);
						
						OMCollectionWriteIF writeCollection = unit.getWriteCollection("DescriptionDP");
						writeCollection.setValueString("ShortName", findIntersection.getShortName());
						OMSubCollectionWriteIF writeSubCollection = writeCollection.getWriteSubCollection(getDescriptionArrayName());
						// The new entry's index is the array size before appending, e.g. size 3
						// gives "3", which is the index addDescription records.
						String index = Integer.toString(writeSubCollection.getSize(""));
						OMSubCollectionWriteIF addItemArray = writeSubCollection.addItemArray("");
						addItemArray.setValueString("ExternalId", identifier.getName());
						addItemArray.setValueString("InternalId", intId);
						
						String datapointName = getValueDPPrefix() + replaceDots(intId);
						addItemArray.setValueString("DatapointName", datapointName);

						ismap.addDescription(identifier, intId, unitName, datapointName, index);
						
						unit.setWriteCollection(writeCollection);
						// Synced so the new description entry is stored; the value passed in is
						// not written in this call.
						getOMAccess().sync();
						
						
						if (LOG.isInfoEnabled()) {
							LOG.info("info created and written: idData=" + ismap.getDescription(identifier, intId));
						}
					} else {
						// No matching intersection: the value is dropped, and the error is logged
						// at most once per WARNING_INTERVAL per identifier.
						Long lastTs = lastwarned.get(identifier);
						if (lastTs == null || System.currentTimeMillis() - lastTs > WARNING_INTERVAL) {
							lastwarned.put(identifier, System.currentTimeMillis());
							LOG.error("cannot find correspondig intersection, data discarded: ident=" + identifier);
						}
					}
				}
			}
		}
	}

	/**
	 * Drops the leading 'J' and splits the rest at '_' to look the intersection up by up to three
	 * fields, passed in reverse order. Without IdentIncludesIdField, "J12_5_7" gives parts 12, 5,
	 * 7 and the lookup (source, "7", "5"); with it, the same ident gives (source, "5", "12"). More
	 * than four parts find nothing.
	 */
	private ISMappingInformation.IntersectionData findIntersectionFromIdent(String ident, String source) {
		final boolean identIncludesIdField = dynProperties.getPropertyAsBoolean("OcitC.IntersectionRawData.IdentIncludesIdField", false);
		
		ISMappingInformation.IntersectionData findIntersection = null;
		
		// remove initial marker of "raw field"
		ident = ident.substring(1);
		
		String[] parts = IDENT_PATTERN.split(ident);
		// With the id field, one or two parts look up only the first; without it, three or four
		// parts use only the second and third.
		if (identIncludesIdField) {
			switch (parts.length) {
			case 1:
			case 2:
				findIntersection = intersectionDataMap.findIntersection(source, parts[0]);
				break;
			case 3:
				findIntersection = intersectionDataMap.findIntersection(source, parts[1], parts[0]);
				break;
			case 4:
				findIntersection = intersectionDataMap.findIntersection(source, parts[2], parts[1], parts[0]);
				break;
			default:
				break;
			}
		} else {
			switch (parts.length) {
			case 1:
				findIntersection = intersectionDataMap.findIntersection(source, parts[0]);
				break;
			case 2:
				findIntersection = intersectionDataMap.findIntersection(source, parts[1], parts[0]);
				break;
			case 3:
			case 4:
				findIntersection = intersectionDataMap.findIntersection(source, parts[2], parts[1]);
				break;
			default:
				break;
			}
		}
		return findIntersection;
	}

	private static String replaceDots(String name) {
		return name.replace('.', DOT_REPLACEMENT);
	}

	/**
	 * Stops delivery to this output by removing it from eventListenerMap and unregistering its
	 * unit-type listener, then resets the rate-limit times.
	 */
	@Override
	public void interruptObjectReading(ObjectOutput<? super T> outputIf) {
		if (LOG.isInfoEnabled()) {
			LOG.info("interruptObjectReading");
		}
		synchronized (eventListenerMap) {
			EventIF<OMEvent> eventIF = eventListenerMap.remove(outputIf);
			if (eventIF != null) {
				getOMAccess().removeUnitTypeListener(eventIF);
			}
		}
		lastwarned.clear();
	}

	@Override
	public void close() {
		
	}
	
	/**
	 * Sends one object to every registered output under the map lock; an exception from one output
	 * is logged and the others are still served.
	 */
	private void writeDataToOut(ObjectIdentifier identifier, T data) {
		synchronized (eventListenerMap) {
			Iterator<ObjectOutput<? super T>> iterator = eventListenerMap.keySet().iterator();
			while (iterator.hasNext()) {
				try {
					iterator.next().writeObject(identifier, data, false);
				} catch (Exception e) {
					LOG.warn("exception updating delta buffer: ", e);
				}
			}
		}
	}

	/**
	 * Reads IntervalLength, CodedData and the collection timestamp of the mapped datapoint and
	 * lets the subclass build T; the UTCTime written by writeObject is not read back here.
	 */
	private T readData(OMUnitIF unit, ISRawMappingInformation.ISRawDataMappingEntry description) throws OMAccessException {
		OMCollectionReadIF readCollectionValue = unit.getReadCollection(description.datapointName);
		int valueInt = readCollectionValue.getValueInt("IntervalLength");
		String valueString = readCollectionValue.getValueString("CodedData");
		Date timestampData = readCollectionValue.getTimestampData();

		MDValueData mdValueData = new MDValueData(valueString, valueInt, timestampData);

		return fromMDData(mdValueData, description);
	}
	
	// --- to override
	
	protected abstract String extractInternalId(T data);
	
	/**
	 * The returned timestamp must be non-null, since writeObject stores its milliseconds.
	 */
	protected abstract MDValueData toMDData(T data);

	/**
	 * May return null, in which case readers skip the datapoint.
	 */
	protected abstract T fromMDData(MDValueData mdData, ISRawMappingInformation.ISRawDataMappingEntry description);

	/**
	 * Name of the array in the "DescriptionDP" collection that holds the ExternalId, InternalId
	 * and DatapointName entries.
	 */
	public abstract String getDescriptionArrayName();

	public abstract String getValueDPStructureName();

	/**
	 * Starts every datapoint name this class assigns; the value "AP" also makes writeObject take
	 * the internal id from the second to last '_'.
	 */
	public abstract String getValueDPPrefix();

	public String getValueDPPersistanceType() {
		return "VsrRawPers"; 
	}
	
	public String getValueDPArchiveType() { 
		return "IntersectionRaw.Values";
	}

	/**
	 * Every access goes to the one instance kept in OMAccessHolder.
	 */
	protected static OMAccessIF getOMAccess() {
		return OMAccessHolder.instance;
	}
}
