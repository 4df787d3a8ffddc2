/*
 * Server side of the SOAP endpoint. Each operation reads the service name that the Url2Service
 * handler stored for the current thread, asks WSManager for the matching TMCWebServicesServer and
 * forwards the request to it. When no server is registered, it returns a response carrying error
 * code 15 and a not-found text; for invoke and wait4Gets that header sits in nested answers. get,
 * put, inquireAll, invoke and wait4Gets catch exceptions from the server, log them and reply with
 * an error header. delete, getContentInfo, activate and deactivate let exceptions reach the
 * caller.
 */
package com.siemens.lanbeto.ws.protokollmgr;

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
import com.siemens.lanbeto.ws.protokoll.ErrorCode;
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

import java.rmi.RemoteException;

/** 
 * <h3>TMCWebSoapBindingImpl</h3>
 * This class implements all methods of TMCWebServices. 
 * Usually all requests are forwarded to the corresponding 
 * Method of the intern implementation of TMCWebServices.
 * (Class=TMCWebServicesServer)<br>
 */

public class TMCWebSoapBindingImpl implements TMCWebServices {

    /**
     * Diese Methode wird aufgerufen, wenn ein "get" ankommt. Daraufhin wird die entsprechende
     * Methode aus dem TMCWebServicesServer aufgerufen.
     * @See TMCWebServicesServer
     *
     * @param get
     * @return GetResponseType
     * @throws RemoteException
     */
    public GetResponseType get(GetType get) throws RemoteException { 
        // Reads a thread-local that the Url2Service handler set for this call. It holds the part
        // of the request path before the first "/", so "TMCWebServices/x" gives "TMCWebServices".
        String strServiceName= Url2Service.get();
    	
		// A null result means no server is registered under that name; this is answered with an
		// error response, not thrown.
		TMCWebServicesServer myTMCWebServicesServer=WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);
		if (myTMCWebServicesServer==null) {
			GetResponseType rt=new GetResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}

		// The logger is keyed by class and subsystem short name, so log lines are attributed to
		// the subsystem that serves this service name.
		InstanceLogger ilog= InstanceLoggerHelper.getInstance().getLogger(TMCWebSoapBindingImpl.class.getName(),myTMCWebServicesServer.getSubsystemShortname());			            
        if (ilog.isDebugEnabled())
        	ilog.debug("get: " + get);
        
        GetResponseType myGetResponseType; 
        // Any exception, not only RemoteException, becomes an error response, so the client gets a
        // normal reply instead of a fault.
        try {
        	myGetResponseType= myTMCWebServicesServer.get(get);
        } catch(Exception ex){
           	ilog.error("Exception during get() : ",ex);
           	myGetResponseType= new GetResponseType();
           	// With the message "timeout", the error text becomes Exception in "get"
           	// Method(Exception=timeout).
           	fillHeaderResponseException(myGetResponseType,"get",ex.getMessage());
        }

        if (ilog.isDebugEnabled())
        	ilog.debug("get finished");
        
		return myGetResponseType;
    }

    /**
     * Diese Methode wird aufgerufen, wenn ein "put" ankommt. Daraufhin wird die entsprechende
     * Methode aus dem TMCWebServicesServer aufgerufen.
     * @See TMCWebServicesServer
     *
     * @param put
     * @return PutResponseType
     * @throws RemoteException
     */
    public PutResponseType put(PutType put) throws RemoteException { 
        // Uses the same lookup, logging and exception handling as get; only the request and
        // response types differ.
        String strServiceName= Url2Service.get();
    	
		TMCWebServicesServer myTMCWebServicesServer=WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);
		if (myTMCWebServicesServer==null) {
			PutResponseType rt=new PutResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}

		InstanceLogger ilog= InstanceLoggerHelper.getInstance().getLogger(TMCWebSoapBindingImpl.class.getName(),myTMCWebServicesServer.getSubsystemShortname());			        
        if (ilog.isDebugEnabled())
        	ilog.debug("put: " + put);

        PutResponseType myPutResponseType; 
        try {
            myPutResponseType= myTMCWebServicesServer.put(put);
         } catch(Exception ex){
           ilog.error("Exception during put() : ",ex);
           myPutResponseType= new PutResponseType();
           // The error text names the method "put".
           fillHeaderResponseException(myPutResponseType,"put",ex.getMessage());
        }
        
        if (ilog.isDebugEnabled())
        	ilog.debug("put finished");

		return myPutResponseType;
    }
 

  
    /**
     * Diese Methode wird aufgerufen, wenn ein "inquireAll" ankommt. Daraufhin wird die entsprechende
     * Methode aus dem TMCWebServicesServer aufgerufen.
     * @See TMCWebServicesServer
     *
     * @param inquireAll
     * @return InquireAllResponseType
     * @throws RemoteException
     */
    public InquireAllResponseType inquireAll(InquireAllType inquireAll) throws RemoteException { 
        String strServiceName= Url2Service.get();
    	
		// Same lookup as get: a missing server yields an InquireAllResponseType with the not-found
		// header.
		TMCWebServicesServer myTMCWebServicesServer=WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);
		if (myTMCWebServicesServer==null) {
			InquireAllResponseType rt= new InquireAllResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}

		InstanceLogger ilog= InstanceLoggerHelper.getInstance().getLogger(TMCWebSoapBindingImpl.class.getName(),myTMCWebServicesServer.getSubsystemShortname());			            
        if (ilog.isDebugEnabled())
        	ilog.debug("inquireAll: " + inquireAll);
        
        InquireAllResponseType myInquireAllResponseType; 
        try {
            myInquireAllResponseType= myTMCWebServicesServer.inquireAll(inquireAll);
         } catch(Exception ex){
           ilog.error("Exception during inquireAll() : ",ex);
           myInquireAllResponseType= new InquireAllResponseType();
           // The method name passed here is lower case, so the text reads Exception in
           // "inquireall" Method.
           fillHeaderResponseException(myInquireAllResponseType,"inquireall",ex.getMessage());
        }
        
        if (ilog.isDebugEnabled())
        	ilog.debug("inquireAll finished");

        return myInquireAllResponseType;
    }


    /**
     * Diese Methode wird aufgerufen, wenn ein "delete" ankommt. Daraufhin wird die entsprechende
     * Methode aus dem TMCWebServicesServer aufgerufen.
     * @See TMCWebServicesServer
     *
     * @param delete
     * @return DeleteResponseType
     * @throws RemoteException
     */
    public DeleteResponseType delete(DeleteType delete) throws RemoteException { 
        String strServiceName= Url2Service.get();
    	
		TMCWebServicesServer myTMCWebServicesServer=WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);
		if (myTMCWebServicesServer==null) {
			DeleteResponseType rt= new DeleteResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}

		InstanceLogger ilog= InstanceLoggerHelper.getInstance().getLogger(TMCWebSoapBindingImpl.class.getName(),myTMCWebServicesServer.getSubsystemShortname());			        
        if (ilog.isDebugEnabled())
        	ilog.debug("delete: " + delete);

        // There is no try block, so an exception from the server leaves this method unchanged
        // instead of becoming an error header.
        return myTMCWebServicesServer.delete(delete);
    }


 
    /**
     * Diese Methode wird aufgerufen, wenn ein "getContentInfo" ankommt. Daraufhin wird die entsprechende
     * Methode aus dem TMCWebServicesServer aufgerufen.
     * @See TMCWebServicesServer
     *
     * @param getContentInfo
     * @return GetContentInfoResponseType
     * @throws RemoteException
     */
    public GetContentInfoResponseType getContentInfo(GetContentInfoType getContentInfo) throws RemoteException { 
        String strServiceName= Url2Service.get();
    	
		TMCWebServicesServer myTMCWebServicesServer=WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);
		if (myTMCWebServicesServer==null) {
			GetContentInfoResponseType rt= new GetContentInfoResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}

		InstanceLogger ilog= InstanceLoggerHelper.getInstance().getLogger(TMCWebSoapBindingImpl.class.getName(),myTMCWebServicesServer.getSubsystemShortname());			                
        if (ilog.isDebugEnabled())
        	ilog.debug("getContentInfo: " + getContentInfo);

        // As in delete, server exceptions propagate to the caller.
        return myTMCWebServicesServer.getContentInfo(getContentInfo);
    }


    /**
     * Diese Methode wird aufgerufen, wenn ein "activate" ankommt. Daraufhin wird die entsprechende
     * Methode aus dem TMCWebServicesServer aufgerufen.
     * @See TMCWebServicesServer
     *
     * @param activate
     * @return ActivateResponseType
     * @throws RemoteException
     */
    public ActivateResponseType activate(ActivateType activate) throws RemoteException { 
        String strServiceName= Url2Service.get();
    	
		TMCWebServicesServer myTMCWebServicesServer=WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);
		if (myTMCWebServicesServer==null) {
			ActivateResponseType rt= new ActivateResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}

		InstanceLogger ilog= InstanceLoggerHelper.getInstance().getLogger(TMCWebSoapBindingImpl.class.getName(),myTMCWebServicesServer.getSubsystemShortname());			
        if (ilog.isDebugEnabled())
       		ilog.debug("activate: " + activate);

        // No exception handling here; a server exception reaches the caller.
        return myTMCWebServicesServer.activate(activate);
    }


    /**
     * Diese Methode wird aufgerufen, wenn ein "deactivate" ankommt. Daraufhin wird die entsprechende
     * Methode aus dem TMCWebServicesServer aufgerufen.
     * @See TMCWebServicesServer
     *
     * @param deactivate
     * @return DeactivateResponseType
     * @throws RemoteException
     */
    public DeactivateResponseType deactivate(DeactivateType deactivate) throws RemoteException { 
        String strServiceName= Url2Service.get();
    	
		TMCWebServicesServer myTMCWebServicesServer=WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);
		if (myTMCWebServicesServer==null) {
			DeactivateResponseType rt= new DeactivateResponseType();
			fillHeaderResponseNoWebserviceFound(rt,strServiceName);
			return rt;
		}
		
		InstanceLogger ilog= InstanceLoggerHelper.getInstance().getLogger(TMCWebSoapBindingImpl.class.getName(),myTMCWebServicesServer.getSubsystemShortname());			        
        if (ilog.isDebugEnabled())
        	ilog.debug("deactivate: " + deactivate);

        // Server exceptions propagate here as well.
        return myTMCWebServicesServer.deactivate(deactivate);
    }
 

    /**
     * Diese Methode wird aufgerufen, wenn ein "invoke" ankommt. Daraufhin wird die entsprechende
     * Methode aus dem TMCWebServicesServer aufgerufen.
     * @See TMCWebServicesServer
     *
     * @param invoke
     * @return InvokeResponseType
     * @throws RemoteException
     */
    public InvokeResponseType invoke(InvokeType invoke) throws RemoteException {
        String strServiceName= Url2Service.get();
 
		TMCWebServicesServer myTMCWebServicesServer=WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);
		// An invoke answer bundles several kinds of answers. The not-found error is therefore put
		// into a one-element array for each of the six kinds: deactivate, activate, get, delete,
		// inquireAll and put.
		if (myTMCWebServicesServer==null) {
			InvokeResponseType rt= new InvokeResponseType();
			
			// Jede Teilantwort erhaelt die Fehlermeldung "WebService nicht gefunden"

			DeactivateResponseType drt= new DeactivateResponseType();
			fillHeaderResponseNoWebserviceFound(drt,strServiceName);
			DeactivateResponseType[] aDeactivateResponseType = new DeactivateResponseType[1]; aDeactivateResponseType[0] = drt;
			rt.setDeactivateResponse(aDeactivateResponseType);

			ActivateResponseType art= new ActivateResponseType();
			fillHeaderResponseNoWebserviceFound(art,strServiceName);
			ActivateResponseType[] aActivateResponseType = new ActivateResponseType[1]; aActivateResponseType[0] = art;
			rt.setActivateResponse(aActivateResponseType);

			GetResponseType grt=new GetResponseType();
			fillHeaderResponseNoWebserviceFound(grt,strServiceName);
			GetResponseType[] aGetResponseType = new GetResponseType[1]; aGetResponseType[0] = grt;
			rt.setGetResponse(aGetResponseType);

			DeleteResponseType delrt=new DeleteResponseType();
			fillHeaderResponseNoWebserviceFound(delrt,strServiceName);
			DeleteResponseType[] aDeleteResponseType = new DeleteResponseType[1]; aDeleteResponseType[0] = delrt;
			rt.setDeleteResponse(aDeleteResponseType);

			InquireAllResponseType irt=new InquireAllResponseType();
			fillHeaderResponseNoWebserviceFound(irt,strServiceName);
			InquireAllResponseType[] aInquireAllResponseType = new InquireAllResponseType[1]; aInquireAllResponseType[0] = irt;
			rt.setInquireAllResponse(aInquireAllResponseType);

			PutResponseType prt=new PutResponseType();
			fillHeaderResponseNoWebserviceFound(prt,strServiceName);
			PutResponseType[] aPutResponseType = new PutResponseType[1]; aPutResponseType[0] = prt;
			rt.setPutResponse(aPutResponseType);

			return rt;
		}

		InstanceLogger ilog= InstanceLoggerHelper.getInstance().getLogger(TMCWebSoapBindingImpl.class.getName(),myTMCWebServicesServer.getSubsystemShortname());			            
        if (ilog.isDebugEnabled())
        	ilog.debug("invoke: " + invoke);

        InvokeResponseType myInvokeResponseType;
        try {
          myInvokeResponseType= myTMCWebServicesServer.invoke(invoke);
        } catch(Exception ex) {
           ilog.error("Exception during invoke() : ",ex);
           myInvokeResponseType= new InvokeResponseType();
           // Spreads the exception over the same six answer kinds, one element each, so a failed
           // invoke has the same shape as the not-found answer.
           fillInvokeResponseException(myInvokeResponseType,"invoke",ex.getMessage());
        }
        
        if (ilog.isDebugEnabled())
        	ilog.debug("invoke finished");
       
   		return myInvokeResponseType;
    }

    /** 
     * Muss gefuellt werden, falls kein WebService gefunden wurde
     * @See com.siemens.lanbeto.ws.protokoll.ErrorCode
     */
    private void fillHeaderResponseNoWebserviceFound(HeaderResponse rt, String strServiceName) {
		// Both error helpers use code 15, converted through ErrorCode.fromValue. For service "abc"
		// the text is WebService "abc" not found.
		int nErrorCode=15;
		rt.setErrorCode(ErrorCode.fromValue(nErrorCode));
		rt.setErrorText("WebService \""+strServiceName+"\" not found");
		rt.setLastStart(WSManager.getLastStart());
    }

    /** 
     * Fills one answer of each kind in an invoke response with the exception, as the not-found
     * answer of invoke does.
     */
    static public void fillInvokeResponseException(InvokeResponseType rt, String strMethodName, String strExceptionMessage) {
		// Each kind gets its own response object filled with the same method name and message, and
		// each array holds exactly one element.
		DeactivateResponseType drt= new DeactivateResponseType();
		fillHeaderResponseException(drt,strMethodName,strExceptionMessage);
		rt.setDeactivateResponse(new DeactivateResponseType[]{drt});
		ActivateResponseType art= new ActivateResponseType();
		fillHeaderResponseException(art,strMethodName,strExceptionMessage);
		rt.setActivateResponse(new ActivateResponseType[]{art});
		GetResponseType grt= new GetResponseType();
		fillHeaderResponseException(grt,strMethodName,strExceptionMessage);
		rt.setGetResponse(new GetResponseType[]{grt});
		DeleteResponseType delrt= new DeleteResponseType();
		fillHeaderResponseException(delrt,strMethodName,strExceptionMessage);
		rt.setDeleteResponse(new DeleteResponseType[]{delrt});
		InquireAllResponseType irt= new InquireAllResponseType();
		fillHeaderResponseException(irt,strMethodName,strExceptionMessage);
		rt.setInquireAllResponse(new InquireAllResponseType[]{irt});
		PutResponseType prt= new PutResponseType();
		fillHeaderResponseException(prt,strMethodName,strExceptionMessage);
		rt.setPutResponse(new PutResponseType[]{prt});
    }

    /** 
     * Muss gefuellt werden, falls eine exception aufgetreten ist
     * @See com.siemens.lanbeto.ws.protokoll.ErrorCode
     */
    static public void fillHeaderResponseException(HeaderResponse rt, String strMethodName, String strExceptionMessage) {
		int nErrorCode=15;
		rt.setErrorCode(ErrorCode.fromValue(nErrorCode));
		String strErrortext="Exception in \""+strMethodName+"\" Method";
		// A null message leaves only Exception in "x" Method, without the parenthesised part.
		if (strExceptionMessage!=null) 
			strErrortext+="(Exception="+strExceptionMessage+")";
		rt.setErrorText(strErrortext);
		rt.setLastStart(WSManager.getLastStart());
    }



    public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets)
        throws RemoteException {
        String strServiceName= Url2Service.get();
		
		TMCWebServicesServer myTMCWebServicesServer=WSManager.getInstance().getTMCWebServicesServerForWebservice(strServiceName);
				// wait4Gets answers only with get responses, so a single GetResponseType carries
				// the not-found error.
				if (myTMCWebServicesServer==null) {
					Wait4GetsResponseType w4grt= new Wait4GetsResponseType();
					GetResponseType rt=new GetResponseType();
					fillHeaderResponseNoWebserviceFound(rt,strServiceName);
	
					w4grt.setGetResponse(new GetResponseType[]{rt});
					return w4grt;
				}

		InstanceLogger ilog= InstanceLoggerHelper.getInstance().getLogger(TMCWebSoapBindingImpl.class.getName(),myTMCWebServicesServer.getSubsystemShortname());			            
        ilog.debug("wait4Gets: " + wait4Gets);

        Wait4GetsResponseType myWaitForGetsResponseType;
        try {
	    	myWaitForGetsResponseType= myTMCWebServicesServer.wait4Gets(wait4Gets);
        } catch(Exception ex) {
           ilog.error("Exception during wait4Gets() : ",ex);
           myWaitForGetsResponseType= new Wait4GetsResponseType();
           GetResponseType rt=new GetResponseType();
           // Like the not-found case, the exception is reported in a single get answer whose text
           // names "wait4Gets".
           fillHeaderResponseException(rt,"wait4Gets",ex.getMessage());
           myWaitForGetsResponseType.setGetResponse(new GetResponseType[]{rt});
        }

		return myWaitForGetsResponseType;
    }


}
