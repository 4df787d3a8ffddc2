/*
 * Lets callers in the same process use the TMCWebServicesIF operations against the
 * TMCWebServicesServer that WSManager keeps for one subsystem, by calling that server object
 * directly. The constructor resolves the server and a per-subsystem logger once. After that, each
 * protocol method may log the request at debug level and then return the server's answer
 * unchanged. A RemoteException thrown by the server reaches the caller as is, and setTimeout only
 * writes a debug line.
 */
package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.WSManager;
import com.siemens.lanbeto.ws.protokoll.ActivateResponseType;
import com.siemens.lanbeto.ws.protokoll.ActivateType;
import com.siemens.lanbeto.ws.protokoll.DeactivateResponseType;
import com.siemens.lanbeto.ws.protokoll.DeactivateType;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoType;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.InvokeResponseType;
import com.siemens.lanbeto.ws.protokoll.InvokeType;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsType;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServicesIF;
import com.siemens.lanbeto.ws.rmi.TMCWebServicesRMIServer;

import java.rmi.RemoteException;

//koennte eigentlich Diretkvarbindung sein
public class TMCWebServicesLocal implements TMCWebServicesIF {

    private InstanceLogger ilog                                 =   null;
    private String m_strSubsystemShortname                      =   null;
    /**
     * Resolved once in the constructor and never reassigned, so every call on this instance goes
     * to the same server object, even if WSManager later holds a different one for the subsystem.
     */
    TMCWebServicesServer m_TMCWebServicesServer                 =   null;
    
    public TMCWebServicesLocal(String strSubsystemShortname) {
        
        // The lookup runs before the other fields are set, and it uses the raw short name that the
        // caller passed in.
        m_TMCWebServicesServer      =   WSManager.getInstance().getTMCWebServicesServerForSubsystem(strSubsystemShortname);
        m_strSubsystemShortname     =   strSubsystemShortname;
        ilog                        =    InstanceLoggerHelper.getInstance().getLogger(TMCWebServicesRMIServer.class.getName(), 
                                                                                      m_strSubsystemShortname);        
    }

	public ActivateResponseType activate(ActivateType activate) throws RemoteException {
	    // The isDebugEnabled check skips the string concatenation when debug output is off, which
	    // also skips the toString call on the request object.
	    if(ilog.isDebugEnabled())
	        ilog.debug("activate: "+activate);
	    return m_TMCWebServicesServer.activate(activate);
	}
	
    public DeactivateResponseType deactivate(DeactivateType deactivate) throws RemoteException {
        if(ilog.isDebugEnabled())
            ilog.debug("deactivate: "+deactivate);
        return m_TMCWebServicesServer.deactivate(deactivate);
    }
   
    public DeleteResponseType delete(DeleteType delete) throws RemoteException {
        if(ilog.isDebugEnabled())
            ilog.debug("delete: "+delete);
        return m_TMCWebServicesServer.delete(delete);
    }
    
    public GetResponseType get(GetType get) throws RemoteException {
        if(ilog.isDebugEnabled())
            ilog.debug("get: "+get);
        return m_TMCWebServicesServer.get(get);
    }
    public GetContentInfoResponseType getContentInfo(
            GetContentInfoType getContentInfo) throws RemoteException {
        if(ilog.isDebugEnabled())
            ilog.debug("getContentInfo: "+getContentInfo);
        return m_TMCWebServicesServer.getContentInfo(getContentInfo);
    }
    
    public InquireAllResponseType inquireAll(InquireAllType inquireAll) throws RemoteException {
        if(ilog.isDebugEnabled())
            ilog.debug("inquireAll: "+inquireAll);
        return m_TMCWebServicesServer.inquireAll(inquireAll);
    }
    
    public PutResponseType put(PutType put) throws RemoteException {
        if(ilog.isDebugEnabled())
            ilog.debug("put: "+put);
        return m_TMCWebServicesServer.put(put);
    }
    public InvokeResponseType invoke(InvokeType invoke) throws RemoteException {
        if(ilog.isDebugEnabled())
            ilog.debug("invoke: "+invoke);
        return m_TMCWebServicesServer.invoke(invoke);
    }
    
    public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets) throws RemoteException {
        // Unlike the other methods, this one calls debug without checking isDebugEnabled first, so
        // the message string, including the request's toString, is built on every call.
        ilog.debug("wait4Gets: "+wait4Gets);
        return m_TMCWebServicesServer.wait4Gets(wait4Gets);
    }
    
    /**
     * Part of TMCWebServicesIF; for a direct in-process call there is no timeout to adjust, so the
     * value is only logged.
     */
    public void setTimeout(int nNewTimeout) {
        ilog.debug("TMCWebServicesLocal setTimeout("+nNewTimeout+") nothing to do!");
    }    
    
};
