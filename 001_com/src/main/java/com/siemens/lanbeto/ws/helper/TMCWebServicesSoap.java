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
import com.siemens.lanbeto.ws.protokollmgr.TMCWebSoapBindingStub;
import com.siemens.lanbeto.ws.protokollmgr.TMCWebSoapServiceLocator;
import com.siemens.lanbeto.ws.util.ser.WSDDDeploymentController;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Additional methods for contacting the stub with multiple TmcWebserver Instances running on several hosts.
 */
public class TMCWebServicesSoap extends TMCWebSoapServiceLocator implements TMCWebServicesIF {

    private static Log log = LogFactory.getLog (TMCWebServicesSoap.class.getName ());
    /**
     * Base endpoint URL, ending in "/" when built from host and port, to which operation names are
     * appended.
     */
    private String address;
    /**
     * Cached stub shared by every operation; null until getTmcWebServicesInstance succeeds.
     */
    private TMCWebSoapBindingStub tmcWebServicesInstance = null;
    /**
     * True after construction; firstCall() reads it once and clears it.
     */
    private boolean firstCall;
    /**
     * 
     * Constructor for TMCWebServicesSoap.
     * <p>
     * @param ws Name of the web service to call on the server.
     * @param strHostname the hostname of the server
     * @param nPort the port to connect to
     * </p>
     */
    public TMCWebServicesSoap(String ws,String strHostname,int nPort) {
        super();
        this.setFirstCall (true);
        String strUrl = "http://" + strHostname + ":" + nPort  + "/" + ws + "/";
        this.setAddress (strUrl);
    }
    /**
     * 
     * Constructor for TMCWebServicesSoap.
     * <p>
     * The web service to call on the server is the default webservice for TmcWebSoap. 
     * </p>
     * @param strSubsystemShortName the subsystem short name which identifies the subsystem which runs the TmcWebSoap.
     */
    public TMCWebServicesSoap(String strSubsystemShortName) {
        super();
        this.setFirstCall (true);
        // The whole base address comes from configuration here, so it must already end the way
        // operation names expect to be appended.
        String strTMCWebServicesCfgURL = TMCWebServicesCfg.getInstance().getUrl (strSubsystemShortName);
        this.setAddress(strTMCWebServicesCfgURL);
    }


    /* (non-Javadoc)
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#activate(com.siemens.lanbeto.ws.protokoll.ActivateType)
     */
    @Override
    public ActivateResponseType activate(ActivateType activate) throws RemoteException {
        // This method logs without checking isDebugEnabled, so the message string is built even
        // when debug is off.
        log.debug("activate: "+activate);
        return this.getTMCWebServices("activate").activate(activate);
    }


    /* (non-Javadoc)
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#deactivate(com.siemens.lanbeto.ws.protokoll.DeactivateType)
     */
    @Override
    public DeactivateResponseType deactivate(DeactivateType deactivate) throws RemoteException {
        if(log.isDebugEnabled()){
            log.debug("deactivate: "+deactivate);
        }
        return this.getTMCWebServices("deactivate").deactivate(deactivate);
    }


    /* (non-Javadoc)
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#delete(com.siemens.lanbeto.ws.protokoll.DeleteType)
     */
    @Override
    public DeleteResponseType delete(DeleteType delete) throws RemoteException {
        if(log.isDebugEnabled()){
            log.debug("delete: "+delete);
        }
        return this.getTMCWebServices("delete").delete(delete);       
    }


    /* (non-Javadoc)
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#get(com.siemens.lanbeto.ws.protokoll.GetType)
     */
    @Override   
    public GetResponseType get(GetType get) throws RemoteException {
        if(log.isDebugEnabled()){
            log.debug("get: "+get);
        }
        return this.getTMCWebServices("get").get(get);         
    }


    /* (non-Javadoc)
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#getContentInfo(com.siemens.lanbeto.ws.protokoll.GetContentInfoType)
     */
    @Override    
    public GetContentInfoResponseType getContentInfo(GetContentInfoType getContentInfo) throws RemoteException {
        if(log.isDebugEnabled()){
            log.debug("getContentInfo: "+getContentInfo);
        }
        return this.getTMCWebServices("getContentInfo").getContentInfo(getContentInfo);       
    }


    /* (non-Javadoc)
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#inquireAll(com.siemens.lanbeto.ws.protokoll.InquireAllType)
     */
    @Override    
    public InquireAllResponseType inquireAll(InquireAllType inquireAll) throws RemoteException {
        if(log.isDebugEnabled()){
            log.debug("inquireAll: "+inquireAll);
        }
        return this.getTMCWebServices("inquireAll").inquireAll(inquireAll);       
    }


    /* (non-Javadoc)
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#put(com.siemens.lanbeto.ws.protokoll.PutType)
     */
    @Override   
    public PutResponseType put(PutType put) throws RemoteException {
        if(log.isDebugEnabled()){
            log.debug("put: "+put);
        }
        return this.getTMCWebServices("put").put(put);         
    }


    /**
     * @param strAddAdress
     * @return TMCWebSoapBindingStub
     * @throws RemoteException
     */
    public TMCWebServices getTMCWebServices(String strAddAdress) throws RemoteException {
        TMCWebSoapBindingStub service = this.getTmcWebServicesInstance();
        // The endpoint property lives on the shared stub and is overwritten on every call, so the
        // address in effect is the one set by the most recent getTMCWebServices(String).
        service._setProperty( javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, getAddress () + strAddAdress );
        return service;
    }


    /* (non-Javadoc)
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#wait4Gets(com.siemens.lanbeto.ws.protokoll.Wait4GetsType)
     */
    @Override   
    public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets) throws RemoteException {
        if(log.isDebugEnabled()){
            log.debug("wait4Gets: "+wait4Gets);
        }
        // The stub is fetched with the "wait4Gets" suffix before the request is sent, like every
        // other operation.
        TMCWebServices test = this.getTMCWebServices("wait4Gets");
        return test.wait4Gets(wait4Gets);
    }
    /* (non-Javadoc)
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebServices#invoke(com.siemens.lanbeto.ws.protokoll.InvokeType)
     */
    @Override   
    public InvokeResponseType invoke (InvokeType invoke) throws RemoteException {
        if(log.isDebugEnabled()){
            log.debug("invoke: "+invoke);
        }
        return this.getTMCWebServices("invoke").invoke (invoke);      
    }

    /**
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebSoapServiceLocator#getTMCWebServices(java.net.URL)
     */
    @Override    
    public TMCWebServices getTMCWebServices (java.net.URL portAddress) throws ServiceException {
        TMCWebSoapBindingStub _stub = null;
        try {
            // The stub is constructed with this locator as its service.
            _stub = new TMCWebSoapBindingStub(portAddress, this);
            _stub.setPortName(getTMCWebServicesWSDDServiceName());
        }
        catch (org.apache.axis.AxisFault e) {
            log.fatal ("TMCWebServices not available.", e);
            // The AxisFault is logged as fatal, then rethrown as a ServiceException that keeps it
            // as the cause.
            throw new javax.xml.rpc.ServiceException(e.toString(), e);
        }
        return _stub;
    }

    /**
     * @return String
     */
    private String getAddress() {
        return address;
    }

    /**
     * @param address
     */
    private void setAddress(String address) {
        this.address = address;
    }

    /**
     * Called for each created Proxy from TMCWebServices. When a first Call is needed 
     * the handler is also inserted in the WSDD Deployment. 
     * @see com.siemens.lanbeto.ws.protokollmgr.TMCWebSoapServiceLocator#createCall()
     */
    @Override        
    public javax.xml.rpc.Call createCall() throws javax.xml.rpc.ServiceException {
        // The cast to the Axis Call type is needed because the deployment controller works with
        // Axis Calls.
        org.apache.axis.client.Call _call = (org.apache.axis.client.Call) super.createCall();
        // firstCall() clears the flag as it reads it, so only the first Call created is passed to
        // the controller. Every later Call is returned as the superclass made it.
        if(firstCall()){
            _call = WSDDDeploymentController.getInstance().createCall (_call);
        }        
        return _call;
    }

    /**
     * @return TMCWebSoapBindingStub
     * @throws RemoteException
     */
    private TMCWebSoapBindingStub getTmcWebServicesInstance() throws RemoteException {
        // The stub is built once. Later calls return the cached instance until construction
        // succeeds, after which the field is never reset.
        if(tmcWebServicesInstance == null){
            try {
                //Important call of AXIS Stub methode
                //Deploys the Handler Class into the Stub. 
                TMCWebServices tmcWebServices = super.getTMCWebServices ();
                if(!(tmcWebServices instanceof TMCWebSoapBindingStub)){
                    // The field stays null in this case, so every later operation tries creation
                    // again and fails the same way.
                    throw new RemoteException ("Webservice is not an instance of TMCWebSoapBindingStub.");
                }
                tmcWebServicesInstance = (TMCWebSoapBindingStub) tmcWebServices;
                //Set timeout for the HTTP connection
                int timeout = 45 * 1000;  // milliseconds
                // setTimeout calls getTmcWebServicesInstance again. That call returns at once
                // because the field was assigned on the line above, so this order prevents
                // recursion. 45 * 1000 gives 45000 ms.
                this.setTimeout (timeout);
            } catch (ServiceException e) {
                // The ServiceException is not kept as the cause. The field stays null, so the next
                // operation retries creation.
                throw new RemoteException("Can't init Webservice.");
            }
        }
        return tmcWebServicesInstance;
    }

    /**
     * Set timeout for the HTTP connection
     * @param nNewTimeout .
     */
    @Override
    public void setTimeout(int nNewTimeout) {
        try {
            // If no stub exists yet, this creates one, which in turn sets the 45-second timeout
            // before nNewTimeout is applied.
            TMCWebSoapBindingStub tmcwebserviceinst = this.getTmcWebServicesInstance();
            // The stub's timeout is read before and after the change so the log shows both values.
            int nCurrentTimeout = tmcwebserviceinst.getTimeout();                
            log.info ("Current TMCWebSoapBindingStub Timeout="+nCurrentTimeout+" msec");
            tmcwebserviceinst.setTimeout (nNewTimeout);
            int nNewCurrentTimeout = tmcwebserviceinst.getTimeout();                
            log.info ("New TMCWebSoapBindingStub Timeout="+nNewCurrentTimeout+" msec");
        } catch (Exception e) {
            // empty
        }
    }

    /**
     * Only do a first Call?
     * @return
     */
    private boolean firstCall() {
        // Returns the previous value and clears the flag: true on the first call after
        // construction, false on every call after that.
        boolean firstCCall = firstCall;
        if(firstCall){
            setFirstCall (false);
        }
        return firstCCall;
    }

    /**
     * Only do a first Call?
     * @param firstCall
     */
    private void setFirstCall(boolean firstCall) {
        this.firstCall = firstCall;
    }

}
