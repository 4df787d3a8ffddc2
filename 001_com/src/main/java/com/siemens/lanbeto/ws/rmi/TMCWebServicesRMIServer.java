/*
 * Exposes the web-service protocol operations as an RMI remote object and forwards each call to
 * the TMCWebServicesServer that WSManager holds under the configured webservice name. Every
 * operation follows the same path: log the request at debug level if enabled, look up the target
 * server by m_strWebserviceName, and delegate to that server's method of the same name. When the
 * lookup returns null, the method builds a response of the matching type and fills in an error
 * code and a "not found" text through fillHeaderResponseNoRMIWebserviceFound, instead of throwing.
 * Only the two-string constructor sets the name and the logger.
 */
package com.siemens.lanbeto.ws.rmi;

import com.siemens.lanbeto.ws.WSManager;
import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.helper.InstanceLoggerHelper;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServer;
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
import com.siemens.lanbeto.ws.protokoll.HeaderResponse;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.InvokeResponseType;
import com.siemens.lanbeto.ws.protokoll.InvokeType;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsType;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebServices;

/**
 * As a UnicastRemoteObject the instance is exported to the RMI runtime inside its constructor,
 * which is why every constructor declares RemoteException.
 */
public class TMCWebServicesRMIServer extends java.rmi.server.UnicastRemoteObject implements TMCWebServices {

    /**
     * Key passed to WSManager on every call; it stays null when one of the port-based constructors
     * is used.
     */
    private String m_strWebserviceName = null;
    private String m_strSubsystemShortname = null;
    /**
     * Checked for null before each use, because the port-based constructors never assign it.
     */
    private InstanceLogger ilog = null;

    public TMCWebServicesRMIServer(String strWebserviceName, String strSubsystemShortname) throws java.rmi.RemoteException{
        // The no-argument super constructor exports the object on an anonymous port chosen by the
        // RMI runtime.
        super();
        m_strWebserviceName = strWebserviceName;
        m_strSubsystemShortname = strSubsystemShortname;
        // The logger is requested with both the class name and the subsystem short name, so it is
        // set up for this subsystem.
        ilog = InstanceLoggerHelper.getInstance().getLogger(TMCWebServicesRMIServer.class.getName(),
                                                                             m_strSubsystemShortname);

    }

    /**
     * Exports on the given port but leaves the name and logger null, so calls skip logging and
     * look up the server with a null name.
     */
    public TMCWebServicesRMIServer(int port) throws java.rmi.RemoteException{
        super(port);
    }

    /**
     * Like the port constructor, but the RMI connections use the supplied client and server socket
     * factories; name and logger also stay null here.
     */
    public TMCWebServicesRMIServer(int port,
                                   java.rmi.server.RMIClientSocketFactory csf,
                                   java.rmi.server.RMIServerSocketFactory ssf) throws java.rmi.RemoteException{
        super(port, csf, ssf);
    }

    public GetResponseType get(GetType get) throws java.rmi.RemoteException {
        // The try guards only the log line: string concatenation calls the request's toString, and
        // any exception from it is logged and swallowed so the call is still dispatched.
        try {
            if(ilog != null && ilog.isDebugEnabled()==true) {
                ilog.debug("get: " + get);
            }
        }
        catch (Exception e) {
            if(ilog != null) {
                ilog.error("Error logging class GetType!!", e);
            }
        }
        // The lookup runs on every call rather than once at construction, so it uses whatever
        // WSManager maps to the name at the moment of the call.
        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(m_strWebserviceName);
        // A missing server is reported inside the response object, not as an exception, so callers
        // must inspect the error code and text.
        if(myTMCWebServicesServer==null) {
            GetResponseType rt = new GetResponseType();
            fillHeaderResponseNoRMIWebserviceFound(rt, m_strWebserviceName);
            return rt;
        }
        // The delegate's response is returned unchanged, and any RemoteException it throws passes
        // straight through to the RMI caller.
        return myTMCWebServicesServer.get(get);
    }

    /**
     * Same log, lookup and delegate sequence as get, applied to a put request.
     */
    public PutResponseType put(PutType put) throws java.rmi.RemoteException {
        try {
            if(ilog != null && ilog.isDebugEnabled()==true) {
                ilog.debug("put: " + put);
            }
        }
        catch (Exception e) {
            if(ilog != null) {
                ilog.error("Error logging class PutType!!", e);
            }
        }
        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(m_strWebserviceName);
        if(myTMCWebServicesServer==null) {
            PutResponseType rt = new PutResponseType();
            fillHeaderResponseNoRMIWebserviceFound(rt, m_strWebserviceName);
            return rt;
        }
        return myTMCWebServicesServer.put(put);
    }

    /**
     * Same sequence for inquireAll; on a failed lookup the caller gets an InquireAllResponseType
     * carrying only the error header.
     */
    public InquireAllResponseType inquireAll(InquireAllType inquireAll) throws java.rmi.RemoteException {
        try {
            if(ilog != null && ilog.isDebugEnabled()==true) {
                ilog.debug("inquireAll: " + inquireAll);
            }
        }
        catch (Exception e) {
            if(ilog != null) {
                ilog.error("Error logging class InquireAllType!!", e);
            }
        }
        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(m_strWebserviceName);
        if(myTMCWebServicesServer==null) {
            InquireAllResponseType rt = new InquireAllResponseType();
            fillHeaderResponseNoRMIWebserviceFound(rt, m_strWebserviceName);
            return rt;
        }
        return myTMCWebServicesServer.inquireAll(inquireAll);
    }

    /**
     * Same sequence for delete requests.
     */
    public DeleteResponseType delete(DeleteType delete) throws java.rmi.RemoteException {
        try {
            if(ilog != null && ilog.isDebugEnabled()==true) {
                ilog.debug("delete: " + delete);
            }
        }
        catch (Exception e) {
            if(ilog != null) {
                ilog.error("Error logging class DeleteType!!", e);
            }
        }
        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(m_strWebserviceName);
        if(myTMCWebServicesServer==null) {
            DeleteResponseType rt = new DeleteResponseType();
            fillHeaderResponseNoRMIWebserviceFound(rt, m_strWebserviceName);
            return rt;
        }
        return myTMCWebServicesServer.delete(delete);
    }

    /**
     * Same sequence for getContentInfo requests.
     */
    public GetContentInfoResponseType getContentInfo(GetContentInfoType getContentInfo) throws java.rmi.RemoteException {
        try {
            if(ilog != null && ilog.isDebugEnabled()==true) {
                ilog.debug("getContentInfo: " + getContentInfo);
            }
        }
        catch (Exception e) {
            if(ilog != null) {
                ilog.error("Error logging class GetContentInfoType!!", e);
            }
        }
        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(m_strWebserviceName);
        if(myTMCWebServicesServer==null) {
            GetContentInfoResponseType rt = new GetContentInfoResponseType();
            fillHeaderResponseNoRMIWebserviceFound(rt, m_strWebserviceName);
            return rt;
        }
        return myTMCWebServicesServer.getContentInfo(getContentInfo);
    }

    /**
     * Same sequence for activate requests.
     */
    public ActivateResponseType activate(ActivateType activate) throws java.rmi.RemoteException {
        try {
            if(ilog != null && ilog.isDebugEnabled()==true) {
                ilog.debug("activate: " + activate);
            }
        }
        catch (Exception e) {
            if(ilog != null) {
                ilog.error("Error logging class ActivateType!!", e);
            }
        }
        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(m_strWebserviceName);
        if(myTMCWebServicesServer==null) {
            ActivateResponseType rt = new ActivateResponseType();
            fillHeaderResponseNoRMIWebserviceFound(rt, m_strWebserviceName);
            return rt;
        }
        return myTMCWebServicesServer.activate(activate);
    }

    /**
     * Same sequence for deactivate requests.
     */
    public DeactivateResponseType deactivate(DeactivateType deactivate) throws java.rmi.RemoteException {
        try {
            if(ilog != null && ilog.isDebugEnabled()==true) {
                ilog.debug("deactivate: " + deactivate);
            }
        }
        catch (Exception e) {
            if(ilog != null) {
                ilog.error("Error logging class DeactivateType!!", e);
            }
        }
        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(m_strWebserviceName);
        if(myTMCWebServicesServer==null) {
            DeactivateResponseType rt = new DeactivateResponseType();
            fillHeaderResponseNoRMIWebserviceFound(rt, m_strWebserviceName);
            return rt;
        }
        return myTMCWebServicesServer.deactivate(deactivate);
    }

    /**
     * Takes the shared HeaderResponse type, so one helper can mark the error on every concrete
     * response type used in this class.
     */
    private void fillHeaderResponseNoRMIWebserviceFound(HeaderResponse rt ,String strServiceName) {
        // The fixed code is turned into an ErrorCode constant by fromValue; its meaning is defined
        // by that enum, not here.
        int nErrorCode = 15;
        rt.setErrorCode(com.siemens.lanbeto.ws.protokoll.ErrorCode.fromValue(nErrorCode));
        // With a service name of abc the text reads RMIService "abc" not found; a null name is
        // concatenated as the word null.
        rt.setErrorText("RMIService \"" + strServiceName + "\" not found");        
    }

    /**
     * Same log, lookup and delegate sequence, but the fallback response is composite rather than a
     * single header.
     */
    public InvokeResponseType invoke(InvokeType invoke)  throws java.rmi.RemoteException{
        try {
            if(ilog != null && ilog.isDebugEnabled()==true) {
                ilog.debug("invoke: " + invoke);
            }
        }
        catch (Exception e) {
            if(ilog != null) {
                ilog.error("Error logging class InvokeType!!", e);
            }
        }
        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(m_strWebserviceName);
        // For a combined invoke, the fallback puts one error entry into each of the six
        // sub-response arrays, so a client reading any of those branches sees the failure.
        if(myTMCWebServicesServer==null) {
            InvokeResponseType rt = new InvokeResponseType();
            /* deactivate */
            DeactivateResponseType drt = new DeactivateResponseType();
            fillHeaderResponseNoRMIWebserviceFound(drt, m_strWebserviceName);
            // Each array holds exactly one element; the setters take arrays because a real invoke
            // response can carry several results per operation.
            DeactivateResponseType[] aDeactivateResponseType = new DeactivateResponseType[1];
            aDeactivateResponseType[0] = drt;
            rt.setDeactivateResponse(aDeactivateResponseType);
            /* activate */
            ActivateResponseType art = new ActivateResponseType();
            fillHeaderResponseNoRMIWebserviceFound(art, m_strWebserviceName);
            ActivateResponseType[] aActivateResponseType = new ActivateResponseType[1];
            aActivateResponseType[0] = art;
            rt.setActivateResponse(aActivateResponseType);
            /* get */
            GetResponseType grt = new GetResponseType();
            fillHeaderResponseNoRMIWebserviceFound(grt, m_strWebserviceName);
            GetResponseType[] aGetResponseType = new GetResponseType[1];
            aGetResponseType[0] = grt;
            rt.setGetResponse(aGetResponseType);
            /* delete */
            DeleteResponseType delrt = new DeleteResponseType();            
            fillHeaderResponseNoRMIWebserviceFound(delrt, m_strWebserviceName);
            DeleteResponseType[] aDeleteResponseType = new DeleteResponseType[1];
            aDeleteResponseType[0] = delrt;
            rt.setDeleteResponse(aDeleteResponseType);
            /* inquireAll */
            InquireAllResponseType irt = new InquireAllResponseType();
            fillHeaderResponseNoRMIWebserviceFound(irt, m_strWebserviceName);
            InquireAllResponseType[] aInquireAllResponseType = new InquireAllResponseType[1];
            aInquireAllResponseType[0] = irt;
            rt.setInquireAllResponse(aInquireAllResponseType);
            /* put */
            PutResponseType prt = new PutResponseType();
            fillHeaderResponseNoRMIWebserviceFound(prt, m_strWebserviceName);
            PutResponseType[] aPutResponseType = new PutResponseType[1];
            aPutResponseType[0] = prt;
            rt.setPutResponse(aPutResponseType);

            return rt;
        }
        // When the server exists, the whole invoke request is handed over in one call rather than
        // split per operation here.
        return myTMCWebServicesServer.invoke(invoke);
    }

    /**
     * Same log, lookup and delegate sequence for wait4Gets requests.
     */
    public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets) throws java.rmi.RemoteException {
        try {
            if(ilog != null && ilog.isDebugEnabled()==true) {
                ilog.debug("wait4Gets: " + wait4Gets);
            }
        }
        catch (Exception e) {
            if(ilog != null) {
                ilog.error("Error logging class Wait4GetsType!!", e);
            }
        }
        TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance().getTMCWebServicesServerForWebservice(m_strWebserviceName);
        if(myTMCWebServicesServer==null) {
            // The wait4Gets response carries get responses, so the failure is reported as a single
            // GetResponseType with the error header.
            Wait4GetsResponseType w4grt = new Wait4GetsResponseType();
             /* get */
            GetResponseType rt = new GetResponseType();
            fillHeaderResponseNoRMIWebserviceFound(rt, m_strWebserviceName);

            // Wrapped in a one-element array because the setter expects a list of get responses.
            w4grt.setGetResponse(new GetResponseType[]{rt});
            return w4grt;
        }
        // The delegate decides how the wait behaves; this method only forwards the request and
        // returns the result.
        return myTMCWebServicesServer.wait4Gets(wait4Gets);
    }

}
