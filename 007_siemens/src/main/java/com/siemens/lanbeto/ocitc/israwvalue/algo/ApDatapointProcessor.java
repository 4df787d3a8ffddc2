package com.siemens.lanbeto.ocitc.israwvalue.algo;

import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.ocitc.israwvalue.ISRawValueObjectAccessBase;

import java.util.Date;
import java.util.Map;

import odg_und_partner.external.intersection_rawData.NamedValueRawDataBlockData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents an AP datapoint and forwards the values of this AP as given in the data file to 
 * the configured targets.
 */
public class ApDatapointProcessor extends RawDatapointProcessor
{
    
    private static final Logger LOG = LoggerFactory.getLogger(ApDatapointProcessor.class);
    
    /** Data definition with information about AP identifier and name and targets */
    private ApvalueType apValueDef;
    
    
    public ApDatapointProcessor(OMAccessIF omAccess, ApvalueType apValueDef,
                    Map<String, Map<String, String>> valuesMap)
    {
        // Passes the AP id and short name to the base class as its id and name.
        super(omAccess, apValueDef.getApId(), apValueDef.getShortName(), valuesMap);
        this.apValueDef = apValueDef;
    }

    
    /**
     * Translates the AP value to a string and forwards value and timestamp to OM
     * @param collection  AP value 
     * @throws OMAccessException Internal error. Skip processing
     */
    @Override
    public void processAPCollection(OMCollectionReadIF collection) throws OMAccessException
    {
        String role = collection.getRolename();
        String codedData = collection.getValueString("CodedData");
        NamedValueRawDataBlockData[] apValues = 
            ISRawValueObjectAccessBase.decodeFromStringToNamedValueRawDataBlockData(codedData);
        if (apValues.length == 0)
        {
            if (LOG.isDebugEnabled())
                LOG.debug("Found AP values of unexpected size 0 at role " + role
                        + ". Expected is at least one value.");
            return;
        }
        // If no block carries an event time, the first block is used.
        NamedValueRawDataBlockData apValue = apValues[0];
        // search the max event time and take the value as authoritative
        int event = -1;
        for (NamedValueRawDataBlockData rawDataBlock : apValues)
        {
            byte[] events = rawDataBlock.getEvents();
            // Events are read as 2-byte pairs, and the second condition drops an odd trailing
            // byte. For example, length 5 reads pairs at 0 and 2 and ignores byte 4.
            for (int i=0; i < events.length && events.length >= i+2; i+=2)
            {
                int te = getAsInt(events[i], events[i+1]);
                // The comparison is strict, so on equal times the earlier block is kept.
                if (te > event)
                {
                    apValue = rawDataBlock;
                    event = te;
                }
            }
        }
        
        // ignore APs without a value
        if (apValue.getValueL() == null)
        {
            if (LOG.isDebugEnabled())
                LOG.debug("Missing AP value of name ValueL at role " + role);
            return;
        }
        
        // The timestamp comes from UTCTime, which Date reads as milliseconds since the epoch. It
        // is not the event time found above.
        long utcTime = collection.getValueLong("UTCTime");
        Date ts = new Date(utcTime);
        // the AP value is an integer
        writeToTarget(apValue.getValueL().toString(), ts, apValueDef.getDestination());
    }

}
