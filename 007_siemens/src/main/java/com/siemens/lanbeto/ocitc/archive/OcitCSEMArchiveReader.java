/*
 * Turns archived event records into OCIT-C get responses. Each event handed to addResult becomes a
 * data entry whose payload is an operating message carrying the local host name. setError turns
 * archive error kinds into OCIT-C error codes. fillResponse waits for reading to finish, then
 * writes the stored error, the entries, or both.
 */
package com.siemens.lanbeto.ocitc.archive;

import com.siemens.lanbeto.external.archive.AbstractArchiveReader;
import com.siemens.lanbeto.external.sem.SemArchiveReader;
import com.siemens.lanbeto.extif.util.ExtToIntMapperIF;
import com.siemens.lanbeto.ocitc.sem.SemUtils;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ConfiguredEventDto;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import odg_und_partner.OCIT_C.DataList;
import odg_und_partner.OCIT_C.DataListDs;
import odg_und_partner.OCIT_C.ErrorCode;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.OCIT_C.IdentifierType;
import odg_und_partner.OCIT_C.ObjectState;
import odg_und_partner.external.operatingmessages.OperatingMessage;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OcitCSEMArchiveReader<T>
    extends SemArchiveReader<T, GetResponseType> {
    private static final Logger LOG = LoggerFactory.getLogger(OcitCSEMArchiveReader.class);
    /** Error code if an error was detect during the read phase. */
    private ErrorCode errorCode = null;
    /** Text for last error. */
    private String errorText = null;
    /**
     * Holds one entry per event passed to addResult, in arrival order; fillResponse copies it into
     * the response and getObjectListSize reports its count.
     */
    private ArrayList<DataListDs> readObjects = new ArrayList<DataListDs>();
    
    /** hostname to set in message **/
    protected static String hostName = ""; 

    { 
        // Instance initializer, so it runs on every construction and rewrites the shared static
        // host name; if the lookup fails, the name becomes empty.
        try {
        	hostName = InetAddress.getLocalHost ().getHostName();
        }
        catch (Exception ex)
        {
        	hostName = "";
        }
    }
    
    public void fillResponse(GetResponseType response, ExtToIntMapperIF nameMap) {
        /* first check if reader is still working */
        long startWait = System.currentTimeMillis();
        // If reading is still busy after waiting up to MAX_WAIT_MILLIES, only value29 is reported
        // and no data is returned.
        if (isBusy(OcitCArchiveObjectAccess.MAX_WAIT_MILLIES)) {
            response.setErrorCode(ErrorCode.value29);
            response.setErrorText("Sem archive reader did not finish within time");
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Busy duration: " + (System.currentTimeMillis() - startWait) + "ms");
        }

        if (errorCode != null) {
            response.setErrorCode(errorCode);
            response.setErrorText(errorText);
            // value30 comes from TOO_MANY_OBJECTS and means the result was cut short, so the code
            // is set but the entries are still added; any other stored error returns without data.
            if (errorCode.getValue() != ErrorCode.value30.getValue()) {
                return; // done, if error not only truncated data has to be set in response
            }
        }
        // An empty list leaves the data list, store time and position unset; otherwise the store
        // time is the reader's estimated finish date.
        if (0 < readObjects.size()) {
            DataListDs[] ds = new DataListDs[readObjects.size()];
            
            response.setDataList(new DataList(readObjects.toArray(ds)));
            Calendar c = Calendar.getInstance();
            c.setTime(getEstimatedFinishDate());
            response.setStoretime(c);
            response.setPosition(new UnsignedInt(0));
        }
    }

    protected void setError(AbstractArchiveReader.ErrorType errorType, String text) {
        // Error kinds not listed keep the previous code but still replace the text; while the code
        // is null, fillResponse never reports that text.
        switch (errorType) {
        case WRONG_NUMBER_OF_UNITS:
            errorCode = ErrorCode.value13;
            break;
        case WRONG_REQUEST_DRUATION:
            errorCode = ErrorCode.value28;
            break;
        case INTERNAL_ARCHIVE_READ_ERROR:
            errorCode = ErrorCode.value21;
            break;
        case TOO_MANY_OBJECTS: 
            errorCode = ErrorCode.value30;
            break;
        default:
            // other error types leave the error code unchanged
            break;
        }
        errorText = text;
    }

    protected void addResult(Collection<ConfiguredEventDto> events) {
		for (ConfiguredEventDto event: events) {
			// Create new SEM message
			OperatingMessage message = SemUtils.convertDtoToMessage(event, hostName );
		    // Set data properties
		    DataListDs ds = new DataListDs();
		    IdentifierType i = new IdentifierType();
			// The event's message id becomes the identifier, and the source is left null.
			i.setIdent(new NMToken(event.getMessageId()));
			// Do not set any source
			i.setSource(null);
			ds.setIdentifier(i);
			ds.setObjectState(ObjectState.value2);
			Calendar c = Calendar.getInstance();
			// The store time comes from the event's system timestamp, not the time it was read.
			c.setTimeInMillis(event.getSystemTimestamp().getTime());
			ds.setTstore(c);
			ds.setData(message);
			readObjects.add(ds);
	    }
    }
    
    protected int getObjectListSize() {
        return readObjects.size();
    }
}
