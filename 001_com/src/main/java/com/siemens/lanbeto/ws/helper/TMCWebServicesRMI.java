/*
 * Client side of the TMC web services over Java RMI, reached through TMCWebServicesIF. The RMI URL
 * comes either from TMCWebServicesCfg for a subsystem or from host, port and service name. Every
 * operation first calls getWebServicesProxy, which runs a fresh Naming.lookup and casts the result
 * to TMCWebServices. Then it calls that stub. get, inquireAll and invoke turn exceptions from the
 * remote call into error responses. put also retries a few exception types. The other operations
 * pass RemoteException through to the caller.
 */
package com.siemens.lanbeto.ws.helper;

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
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServicesIF;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebSoapBindingImpl;

import java.net.MalformedURLException;
import java.net.SocketException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import org.apache.axis.components.logger.LogFactory;
import org.apache.commons.logging.Log;

public class TMCWebServicesRMI implements TMCWebServicesIF {

    private static Log log = LogFactory.getLog(TMCWebServicesRMI.class.getName());
	/**
	 * RMI name passed to Naming.lookup on every call; it is fixed by the constructor.
	 */
	String m_rmiUrl = "";
	String m_strSubsystemShortName;
    InstanceLogger m_ilog;
	
	public TMCWebServicesRMI(String strSubsystemShortName) 
	{
	    // The URL is whatever TMCWebServicesCfg holds for this subsystem short name; the same
	    // short name also selects the instance logger.
	    m_rmiUrl = TMCWebServicesCfg.getInstance().getUrl(strSubsystemShortName);
	    m_strSubsystemShortName = strSubsystemShortName;
        m_ilog        =    InstanceLoggerHelper.getInstance().getLogger(
                                TMCWebServicesRMI.class.getName(), 
                                m_strSubsystemShortName);
	}
	public TMCWebServicesRMI(String strWebservice, String strHostname, int nPort) 
	{
	    m_rmiUrl = "rmi://"+strHostname+ ":" +nPort +"/"+strWebservice;
	    m_strSubsystemShortName = strHostname+"_"+strWebservice;
	    m_ilog        =    InstanceLoggerHelper.getInstance().getLogger(
	            TMCWebServicesRMI.class.getName(), 
	            m_strSubsystemShortName);
	}
	
	public ActivateResponseType activate(ActivateType activate) throws RemoteException {
	    // No stub is cached, so each call does its own registry lookup; a server that was re-bound
	    // is found on the next call without recreating this object.
	    TMCWebServices myTMCWebServices = getWebServicesProxy();   
	    return myTMCWebServices.activate(activate);
	}
	
    public DeactivateResponseType deactivate(DeactivateType deactivate) throws RemoteException {
        TMCWebServices myTMCWebServices = getWebServicesProxy();        
        return myTMCWebServices.deactivate(deactivate);
    }
   
    public DeleteResponseType delete(DeleteType delete) throws RemoteException {
        TMCWebServices myTMCWebServices = getWebServicesProxy();        
        return myTMCWebServices.delete(delete);
    }
    
    public GetResponseType get(GetType get) throws RemoteException {
        // The lookup runs outside the try block, so lookup failures still reach the caller as
        // RemoteException; only failures of the remote get itself become an error response.
        TMCWebServices myTMCWebServices = getWebServicesProxy();
        GetResponseType  myGetResponseType;
        try
        {
            myGetResponseType=    myTMCWebServices.get(get);
        }
        catch (Exception ex)
        {
            m_ilog.error("Exception during Get() : ",ex);
            // A fresh response is created and given only the exception message in its header, so
            // the caller gets a normal return value instead of an exception.
            myGetResponseType    =    new GetResponseType();
            TMCWebSoapBindingImpl.fillHeaderResponseException(
                    myGetResponseType,
                    "invoke",
                    ex.getMessage());
        }
        return myGetResponseType;
    }
    public GetContentInfoResponseType getContentInfo(
            GetContentInfoType getContentInfo) throws RemoteException {
        TMCWebServices myTMCWebServices = getWebServicesProxy();        
        return myTMCWebServices.getContentInfo(getContentInfo);
    }
    
    public InquireAllResponseType inquireAll(InquireAllType inquireAll) throws RemoteException {
        TMCWebServices myTMCWebServices = getWebServicesProxy();
        InquireAllResponseType myInquireAllResponseType;
        try
        {
            myInquireAllResponseType = myTMCWebServices.inquireAll(inquireAll);;
        } catch (Exception ex) {
            m_ilog.error("Exception during inquireAll() : ",ex);
            myInquireAllResponseType    =    new InquireAllResponseType();
            TMCWebSoapBindingImpl.fillHeaderResponseException(
                    myInquireAllResponseType,
                    "inquireall",
                    ex.getMessage());
        }        
        return myInquireAllResponseType;
    }
    
    public PutResponseType put(PutType put) throws RemoteException {
        TMCWebServices myTMCWebServices = getWebServicesProxy();
        // Up to MAX_RETRYS + 1 = 3 attempts, all on the same stub obtained before the loop. For
        // example, SocketException three times gives retryCount 1 and 2 (logged as retries) and
        // then 3; at 3 the error response is built and the loop condition ends the loop.
        PutResponseType myPutResponseType = null;
        int retryCount = 0;
        int MAX_RETRYS = 2;
        boolean retry = true;
        while (retry && retryCount <= MAX_RETRYS) {
        	try {
        		myPutResponseType = myTMCWebServices.put(put);
            	retry = false;
        	}
        	catch (Exception ex) {
        		// Only these three types are retried; UnmarshalException is a RemoteException,
        		// while SocketException and ClassCastException are not.
        		if (ex instanceof java.lang.ClassCastException 
        		 || ex instanceof java.rmi.UnmarshalException 
        		 || ex instanceof java.net.SocketException) {
					retryCount++;
					if (retryCount <= MAX_RETRYS) {
						m_ilog.error("Put() failed with " + ex.getClass().getSimpleName() + " : Retry Nr. " + retryCount, ex);
					}
					else {
						m_ilog.error("Put() failed with " + ex.getClass().getSimpleName() + ": No more retries ...", ex);
			            myPutResponseType    =    new PutResponseType();
			            TMCWebSoapBindingImpl.fillHeaderResponseException(
			                    myPutResponseType,
			                    "invoke",
			                    ex.getMessage());						
					}
        		}
        		else {
        			// Any other exception, including other RemoteExceptions, gets no retry: one
        			// error response, and the loop stops.
        			m_ilog.error("Exception during Put() : ",ex);
        			myPutResponseType    =    new PutResponseType();
        			TMCWebSoapBindingImpl.fillHeaderResponseException(
        					myPutResponseType,
        					"invoke",
        					ex.getMessage());
        			retry=false;
        		}
        	}
        }
        return myPutResponseType;
    }
    /**
     * Exceptions from the remote call are logged, and the caller gets an InvokeResponseType whose
     * answers carry the exception message under the name "invoke", instead of an exception.
     */
    public InvokeResponseType invoke(InvokeType invoke) throws RemoteException {
        TMCWebServices myTMCWebServices = getWebServicesProxy();
        InvokeResponseType myInvokeResponseType;
        try
        {
            myInvokeResponseType = myTMCWebServices.invoke(invoke);
        }
        catch(Exception ex)
        {
            m_ilog.error("Exception during invoke() : ",ex);
            myInvokeResponseType = new InvokeResponseType();
            TMCWebSoapBindingImpl.fillInvokeResponseException(
                    myInvokeResponseType,
                    "invoke",
                    ex.getMessage());
        }
        return myInvokeResponseType;        
    }
    
    public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets) throws RemoteException {
        TMCWebServices myTMCWebServices = getWebServicesProxy();
        return myTMCWebServices.wait4Gets(wait4Gets);
    }

    /**
     * Naming.lookup failures are turned into RemoteException with a hint about the likely cause; a
     * RemoteException from the lookup itself passes straight through. If the bound object is not a
     * TMCWebServices, the cast throws ClassCastException.
     */
    private TMCWebServices getWebServicesProxy() throws RemoteException {
        TMCWebServices myTMCWebServices = null;
        try {
            Remote myRemote = Naming.lookup(m_rmiUrl);
            myTMCWebServices = (TMCWebServices)myRemote;
        } catch (MalformedURLException e) {
            RemoteException wrap = 
                new RemoteException("malformed URL for RMI communiation? Wrong host in Topology?", e);
            throw wrap;
        } catch (NotBoundException e) {
            RemoteException wrap = 
                new RemoteException("server-side not bound? Server not running?", e);
            throw wrap;
        }
        return myTMCWebServices;
    }
    

    /**
     * Only logs; RMI calls here use no per-instance timeout.
     */
    public void setTimeout(int nNewTimeout) {
        log.debug("TMCWebServicesRMI setTimeout("+nNewTimeout+") nothing to do!");
    }    

};
