/*
 * Client side of the TMCWebServices interface: each public operation passes its request bean and a
 * fixed index to the shared private invoke helper. The helper gets a new Axis Call from
 * createCall, which copies the settings cached on the Stub (session, credentials, endpoint,
 * timeout, port name, properties). It then applies the matching static OperationDesc, sends the
 * bean as a document/literal SOAP 1.1 request and returns the response object. The index that each
 * public method passes must match the position of its entry in _operations, and the cast of the
 * result depends on that match.
 */
package com.siemens.lanbeto.ws.protokollmgr;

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

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;

/**
 * Axis client stub of TMCWebServices (document/literal, as deployed by protokollmgr/deploy.wsdd).
 * The type mappings of the beans come from the service's createCall; the endpoint is the
 * address of the web service plus the operation name.
 */
public class TMCWebSoapBindingStub extends org.apache.axis.client.Stub implements TMCWebServices
{
    /**
     * Namespace of every operation, parameter, element and type name below; requests and responses
     * only match the service if it uses the same namespace.
     */
    static final String NS = "http://lanbeto.siemens.com/ws/protokoll";

    /**
     * Describes the nine operations. The array order is the contract with the public methods,
     * which pass index 0 for invoke up to 8 for wait4Gets. Inserting or reordering an entry
     * without changing those indices would send a request under another operation, and the cast of
     * its result would no longer match.
     */
    private static final OperationDesc[] _operations = new OperationDesc[] {
        operation("invoke", "InvokeType", InvokeType.class, "InvokeResponseType", InvokeResponseType.class),
        operation("get", "GetType", GetType.class, "GetResponseType", GetResponseType.class),
        operation("put", "PutType", PutType.class, "PutResponseType", PutResponseType.class),
        operation("inquireAll", "InquireAllType", InquireAllType.class, "InquireAllResponseType", InquireAllResponseType.class),
        operation("delete", "DeleteType", DeleteType.class, "DeleteResponseType", DeleteResponseType.class),
        operation("getContentInfo", "GetContentInfoType", GetContentInfoType.class, "GetContentInfoResponseType", GetContentInfoResponseType.class),
        operation("activate", "ActivateType", ActivateType.class, "ActivateResponseType", ActivateResponseType.class),
        operation("deactivate", "DeactivateType", DeactivateType.class, "DeactivateResponseType", DeactivateResponseType.class),
        operation("wait4Gets", "Wait4GetsType", Wait4GetsType.class, "Wait4GetsResponseType", Wait4GetsResponseType.class),
    };

    /**
     * Builds one operation description from its name and the local names of its request and
     * response types, all in NS. For name "get", the single IN parameter is the element {NS}get of
     * type {NS}GetType mapped to GetType.class, and the response is the element {NS}getResponse of
     * type {NS}GetResponseType mapped to GetResponseType.class.
     */
    private static OperationDesc operation(String name, String inType, Class<?> inClass, String outType, Class<?> outClass)
    {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        // The two false flags state that the parameter travels in the body, not in a SOAP header,
        // both in the request and in the response.
        oper.addParameter(new ParameterDesc(new QName(NS, name), ParameterDesc.IN, new QName(NS, inType), inClass, false, false));
        oper.setReturnType(new QName(NS, outType));
        oper.setReturnClass(outClass);
        oper.setReturnQName(new QName(NS, name + "Response"));
        // Document style with literal use sends the request bean as the body element itself,
        // without SOAP encoding; this matches the null encoding style that invoke sets.
        oper.setStyle(Style.DOCUMENT);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    /**
     * The endpoint becomes the Stub's cached endpoint, which createCall sets on every Call. A null
     * service is replaced by a new Axis Service, so the stub has a service even when the caller
     * passes none.
     */
    public TMCWebSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
    {
        if (service == null)
        {
            super.service = new org.apache.axis.client.Service();
        }
        else
        {
            super.service = service;
        }
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Creates a new Call for each request and copies every setting cached on the Stub onto it, so
     * settings changed on the stub between requests take effect on the next one. Only settings
     * that were set are copied: the session flag only when maintainSessionSet is true, and the
     * others only when they are not null.
     */
    protected Call createCall() throws RemoteException
    {
        try
        {
            Call _call = super._createCall();
            if (super.maintainSessionSet)
            {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null)
            {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null)
            {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null)
            {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null)
            {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null)
            {
                _call.setPortName(super.cachedPortName);
            }
            // Copies every custom property set on the stub onto the call; each key is cast to
            // String, so a key of another type would fail here and be wrapped below.
            Enumeration<?> keys = super.cachedProperties.keys();
            while (keys.hasMoreElements())
            {
                String key = (String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            return _call;
        }
        catch (Throwable _t)
        {
            // Any failure, including runtime errors, becomes an AxisFault, which is a
            // RemoteException, so callers only see the exception type the operations declare.
            throw new AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Common path of all nine operations: nOperation selects the entry of _operations, and request
     * is the single body argument. An index outside 0 to 8 throws ArrayIndexOutOfBoundsException
     * before anything is sent.
     */
    private Object invoke(int nOperation, Object request) throws RemoteException
    {
        Call _call = createCall();
        // The operation description tells Axis the parameter and return types, which it uses to
        // serialize the request and to deserialize the response into the return class.
        _call.setOperation(_operations[nOperation]);
        // A SOAPAction header is sent with an empty URI.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        // No encoding style is set, which matches the literal use in the operation descriptions.
        _call.setEncodingStyle(null);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The operation is named after its entry in NS; for example, index 2 gives {NS}put.
        _call.setOperationName(new QName(NS, _operations[nOperation].getName()));
        // Request headers and attachments set on the stub are added before the call, and the
        // response attachments are taken back after it, so they stay available through the stub.
        setRequestHeaders(_call);
        setAttachments(_call);
        // Sends the request bean as the only argument and waits for the response.
        Object _resp = _call.invoke(new Object[] {request});
        // A RemoteException that comes back as the result value, rather than being thrown, is
        // thrown here, so callers never receive it as a response.
        if (_resp instanceof RemoteException)
        {
            throw (RemoteException) _resp;
        }
        extractAttachments(_call);
        // The result is returned untyped; each public method casts it to its own response class.
        return _resp;
    }

    public InvokeResponseType invoke(InvokeType invoke) throws RemoteException
    {
        // Index 0 is the invoke entry of _operations; the methods below pass 1 to 8 in the same
        // order as the array.
        return (InvokeResponseType) invoke(0, invoke);
    }

    public GetResponseType get(GetType get) throws RemoteException
    {
        return (GetResponseType) invoke(1, get);
    }

    public PutResponseType put(PutType put) throws RemoteException
    {
        return (PutResponseType) invoke(2, put);
    }

    public InquireAllResponseType inquireAll(InquireAllType inquireAll) throws RemoteException
    {
        return (InquireAllResponseType) invoke(3, inquireAll);
    }

    public DeleteResponseType delete(DeleteType delete) throws RemoteException
    {
        return (DeleteResponseType) invoke(4, delete);
    }

    public GetContentInfoResponseType getContentInfo(GetContentInfoType getContentInfo) throws RemoteException
    {
        return (GetContentInfoResponseType) invoke(5, getContentInfo);
    }

    public ActivateResponseType activate(ActivateType activate) throws RemoteException
    {
        return (ActivateResponseType) invoke(6, activate);
    }

    public DeactivateResponseType deactivate(DeactivateType deactivate) throws RemoteException
    {
        return (DeactivateResponseType) invoke(7, deactivate);
    }

    public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets) throws RemoteException
    {
        // Index 8 is the last entry; its response bundles several GetResponseType values in one
        // array.
        return (Wait4GetsResponseType) invoke(8, wait4Gets);
    }
}
