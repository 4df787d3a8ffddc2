package com.siemens.lanbeto.ocitc.archive;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.concert.omaccess.container.UnitObjectIF;
import com.siemens.lanbeto.external.archive.AbstractArchiveReader;
import com.siemens.lanbeto.external.om.WSTwinObjectIF;
import com.siemens.lanbeto.extif.util.ExtToIntMapperIF;

import java.util.ArrayList;
import java.util.Calendar;

import odg_und_partner.OCIT_C.DataList;
import odg_und_partner.OCIT_C.DataListDs;
import odg_und_partner.OCIT_C.ErrorCode;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.OCIT_C.IdentifierType;
import odg_und_partner.OCIT_C.ObjectState;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MD archive reader that collects one data set per archived object while reading. It copies those
 * sets into the OCIT-C get response once reading has ended.
 */
public class OcitCMDArchiveReader<T> 
    extends AbstractArchiveReader<T, GetResponseType> {
    private static final Logger LOG = LoggerFactory.getLogger(OcitCMDArchiveReader.class);
    /** Error code if an error was detect during the read phase. */
    private ErrorCode errorCode = null;
    /** Text for last error. */
    private String errorText = null;
    private ArrayList<DataListDs> readObjects = new ArrayList<DataListDs>();
    
    /** Archive reader constructor, using "DescriptionDP.ShortName" as external name path.
     * @param convClass Class / object type name used on external interface
     * @param objType MD Archive type used to store the object type.
     * @param objSubtype MD Archive Subtype used to store the object type.
     */
    OcitCMDArchiveReader(Class<T> convClass, String objType, String objSubtype)
        throws ArchiveException {
        // With this constructor the external name path, which is the sort key, defaults to
        // "DescriptionDP.ShortName".
        this(convClass, 
            objType, 
            objSubtype,
            "DescriptionDP.ShortName");
    }

    /** Archive reader constructor.
     * @param convClass Class / object type name used on external interface
     * @param objType MD Archive type used to store the object type.
     * @param objSubtype MD Archive Subtype used to store the object type.
     * @param externalNamePath Path to the external name, which in turn is the sort key
     */
    OcitCMDArchiveReader(Class<T> convClass, String objType, String objSubtype, String externalNamePath)
        throws ArchiveException {
        super(convClass, objType, objSubtype, externalNamePath);
    }
    
    protected void addToReadObjects(UnitObjectIF externalObj, String extIfName, long saveMillies) {
        // Every object handed in must be a WSTwinObjectIF. Any other type fails here with a
        // ClassCastException.
        WSTwinObjectIF<?, ?> obj = (WSTwinObjectIF<?, ?>) externalObj;
        
        DataListDs ds = new DataListDs();
        IdentifierType i = new IdentifierType();
        i.setIdent(new NMToken(extIfName));
        i.setSource(obj.getWSSource());
        ds.setIdentifier(i);
        ds.setObjectState(ObjectState.value2);
        Calendar c = Calendar.getInstance();
        // Tstore carries the time the object was saved in the archive, not the time of the
        // request.
        c.setTimeInMillis(saveMillies);
        ds.setTstore(c);
        ds.setData(obj.getSecondWSData());
        
        readObjects.add(ds);
    }

    /**
     * Maps the reader's error type to an OCIT-C error code. Unlisted types keep the previous code,
     * yet the text is still replaced, so the latest call wins.
     */
    protected void setError(ErrorType errorType, String text) {
        // set original error code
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
    
    protected int getObjectListSize() {
        return readObjects.size();
    }

    public void fillResponse(GetResponseType response, ExtToIntMapperIF extIdentMap) {
        /* first check if reader is still working */
        long startWait = System.currentTimeMillis();
        // Waits up to 50000 ms for the reader. If it is still busy, the answer is value29 without
        // data.
        if (isBusy(OcitCArchiveObjectAccess.MAX_WAIT_MILLIES)) {
            response.setErrorCode(ErrorCode.value29);
            response.setErrorText("Archive reader did not finisch within time");
            return;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Busy duration: " + (System.currentTimeMillis() - startWait) + "ms");
        }

        if (errorCode != null) {
            response.setErrorCode(errorCode);
            response.setErrorText(errorText);
            // TOO_MANY_OBJECTS (value30) still sends the truncated list collected so far. Any
            // other error returns without data.
            if (errorCode.getValue() != ErrorCode.value30.getValue()) {
                return; // done, if error not only truncated data has to be set in response
            }
        }
        // With nothing read, the data list, storetime and position stay unset.
        if (0 < readObjects.size()) {
            DataListDs[] ds = new DataListDs[readObjects.size()];
            
            response.setDataList(new DataList(readObjects.toArray(ds)));
            Calendar c = Calendar.getInstance();
            // Storetime is the reader's estimated finish date.
            c.setTime(getEstimatedFinishDate());
            response.setStoretime(c);
            response.setPosition(new UnsignedInt(0));
        }
    }
}
