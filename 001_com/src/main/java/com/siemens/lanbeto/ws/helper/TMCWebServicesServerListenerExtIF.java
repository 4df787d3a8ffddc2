package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.deltabuffer.WSDeltaBuffer;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutType;

/**
 * Interface erbt von Interface Get, Del ...
 * und erweitert um Put - Wegen der Return-Variabel<br>
 *
 */
public interface TMCWebServicesServerListenerExtIF extends TMCWebServicesServerListenerIF {

    /**
     * This put variant receives the full PutType and the delta buffer. It returns the protocol
     * response directly instead of a TMCWebServicesServerListenerPutRet.
     */
    public  PutResponseType putEvent(PutType put, WSDeltaBuffer wSDeltaBuffer);
}
