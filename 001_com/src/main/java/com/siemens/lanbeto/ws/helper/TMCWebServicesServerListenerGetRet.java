package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.IdentifierType;

/**
 * Result of a listener's getEvent: a flag that says whether the delta buffer should serve the
 * request, plus the objects and identifiers the listener supplies. A prepared GetResponseType can
 * be attached later with the setter.
 */
public class TMCWebServicesServerListenerGetRet {

    /**
     * Defaults to true.
     */
    private boolean m_bDelegateToDeltaBuffer                         =   true;  //bei false : Eigener Ablageort    
    private Object[] m_aObjects                                      =   null;
    private IdentifierType[] m_IdentifierTypes                       =   null;
    /**
     * Not set by the constructor; it stays null until setM_GetResponseType is called.
     */
    private GetResponseType m_GetResponseType                        =   null;
    
    
    public TMCWebServicesServerListenerGetRet(boolean bDelegateToDeltaBuffer, Object[] aObjects, IdentifierType[] identifierTypes) {
        m_bDelegateToDeltaBuffer   = bDelegateToDeltaBuffer;
        m_aObjects                 = aObjects;
        m_IdentifierTypes          = identifierTypes;         
    }
    public boolean isDelegateToDeltaBuffer() {
        return m_bDelegateToDeltaBuffer;
    }
    public Object[] getGetObjects() {
        return m_aObjects;
    }
    public IdentifierType[] getIdentifierTypes() {
        return m_IdentifierTypes;
    }
    public GetResponseType getGetResponseType() {
        return m_GetResponseType;
    }
    
    public void setM_GetResponseType(GetResponseType response) {
        m_GetResponseType = response;
    }
}
