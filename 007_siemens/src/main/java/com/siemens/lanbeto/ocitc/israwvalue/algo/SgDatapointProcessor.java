/*
 * Decodes the collection's CodedData string into signal group entries and takes the value of the
 * entry that holds the largest two-byte event number. That value, stamped with the collection's
 * UTCTime, goes to writeToTarget for the destinations of the signal group definition, and nothing
 * is written when no entry has an event.
 */
package com.siemens.lanbeto.ocitc.israwvalue.algo;

import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.ocitc.israwvalue.ISRawValueObjectAccessBase;

import java.util.Date;
import java.util.Map;

import odg_und_partner.external.global.RawDataBlockRawDataData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes the value of the signal group with the latest event and writes it to roles or system variables.
 */
public class SgDatapointProcessor extends RawDatapointProcessor {
	
	private static final Logger LOG = LoggerFactory.getLogger(SgDatapointProcessor.class);
	
	private SgvalueType sgValueDef;
	
	public SgDatapointProcessor(OMAccessIF omAccess, SgvalueType sgValueDef, Map<String, Map<String, String>> valuesMap) {
		super(omAccess, sgValueDef.getShortName(), sgValueDef.getSgId(), valuesMap);
		this.sgValueDef = sgValueDef;
	}

	@Override
	public void processAPCollection(OMCollectionReadIF collection) throws OMAccessException {
		
		String role = collection.getRolename();
		String codedData = collection.getValueString("CodedData");
		RawDataBlockRawDataData[] sgValues = ISRawValueObjectAccessBase.decodeFromStringToRawDataBlockRawDataData(codedData);
		// With no decoded entries the method logs at debug level and returns without writing
		// anything.
		if (sgValues.length == 0) {
			if (LOG.isDebugEnabled())
				LOG.debug("Found no SG values at role " + role + ". Expected is at least 1 value.");
			return;
		}

		// Starting at -1 lets any event number win, and the strict comparison keeps the earlier
		// entry when two event numbers are equal.
		int event = -1;
		String value = null;
		
		for (RawDataBlockRawDataData sgValue : sgValues) {
			byte[] events = sgValue.getEvents();
			// Reads events in byte pairs and ignores an odd trailing byte, so 5 bytes give the
			// events at 0-1 and 2-3.
			for (int i=0; i<events.length && events.length >= i+2; i+=2) { // only complete two-byte events
				int te = getAsInt(events[i], events[i+1]);
				if (te > event) {
					value = sgValue.getValue();
					event = te;
				}
			}
		} // for

		if (value == null) {
			if (LOG.isDebugEnabled())
				LOG.debug("Can't find any SG value at role " + role);
			return;
		}
		
		// Date reads the long as milliseconds since the epoch.
		long utcTime = collection.getValueLong("UTCTime");
		
		Date ts = new Date(utcTime);
				
		writeToTarget(value, ts, sgValueDef.getDestination());
				
	}

	
}
