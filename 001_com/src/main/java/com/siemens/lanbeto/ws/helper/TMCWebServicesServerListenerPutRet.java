package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.protokoll.PutResponseType;

/**
 * Result of a listener's putEvent: a flag for delegating storage to the delta buffer, plus an
 * optional prepared PutResponseType.
 */
public class TMCWebServicesServerListenerPutRet {

    private boolean m_bDelegateToDeltaBuffer        =   true;  //bei false : Eigener Ablageort
    private PutResponseType m_PutResponseType       =   null;
    
    
    public TMCWebServicesServerListenerPutRet(boolean bDelegateToDeltaBuffer, PutResponseType myPutResponseType) {
        m_bDelegateToDeltaBuffer    =   bDelegateToDeltaBuffer;
        m_PutResponseType           =   myPutResponseType;
    }
    /**
     * Leaves the flag at its default of true and the response at null.
     */
    public TMCWebServicesServerListenerPutRet() {
    }
    public boolean isDelegateToDeltaBuffer() {
        return m_bDelegateToDeltaBuffer;
    }
    public PutResponseType getPutResponseType() {
        return m_PutResponseType;
    }
}
