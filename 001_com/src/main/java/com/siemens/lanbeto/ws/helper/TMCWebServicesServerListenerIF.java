package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.deltabuffer.WSDeltaBuffer;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;

import java.util.Calendar;

/**
 * Callbacks for the put, get, inquireAll and delete events. Put and get return wrapper objects
 * that tell whether the data goes to the delta buffer.
 */
public interface TMCWebServicesServerListenerIF {

    /**
     * @param strType Datentype des Events ( z.B. ISEvent_F_LightSignalGroupStatusEx )<br>
     * @param strIdentifier z.B. TLR_XYZ
     * @param strSource Quelle des Events ( z.B. Client_XYZ )
     * @param data Object mit den Event-Daten
     */
    public  TMCWebServicesServerListenerPutRet putEvent(String strType, String strIdentifier, String strSource, Object data);
    
    public  TMCWebServicesServerListenerGetRet getEvent(String strType, IdentifierType[] identifierTypes, Calendar storetime, Calendar endStore);
    
    public  InquireAllResponseType inquireAllEvent(InquireAllType inquireAll);
    
    /**
     * Unlike the other callbacks, delete also receives the delta buffer.
     */
    public DeleteResponseType deleteEvent(DeleteType delete, WSDeltaBuffer wSDeltaBuffer);
}
