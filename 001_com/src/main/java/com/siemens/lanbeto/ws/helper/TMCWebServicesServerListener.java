/*
 * Listener whose four event callbacks do nothing and all return null. It can stand in wherever a
 * TMCWebServicesServerListenerIF is required but no handling of put, get, inquire-all or delete
 * events is needed.
 */
package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.deltabuffer.WSDeltaBuffer;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;

import java.util.Calendar;

public class TMCWebServicesServerListener implements
        TMCWebServicesServerListenerIF {

    
    /**
     * Returns null here rather than a TMCWebServicesServerListenerPutRet, so callers must handle a
     * missing result.
     */
    public  TMCWebServicesServerListenerPutRet putEvent(String strType, String strIdentifier, String strSource, Object data)
    {
        return null;
    }
    
    public  TMCWebServicesServerListenerGetRet getEvent(String strType, IdentifierType[] identifierTypes, Calendar storetime, Calendar endStore)
    {
        return null;
    }
    
    public  InquireAllResponseType inquireAllEvent(InquireAllType inquireAll)
    {
        return null;
    }
    
    public DeleteResponseType deleteEvent(DeleteType delete, WSDeltaBuffer wSDeltaBuffer) {
        return null;
    }
}
