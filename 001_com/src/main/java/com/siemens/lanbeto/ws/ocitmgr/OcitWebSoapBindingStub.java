/*
 * Client proxy for five document/literal SOAP operations. Each public method passes its request
 * bean to invoke together with a fixed index into _operations. invoke builds a fresh Call through
 * createCall, points it at the endpoint URL with the operation name appended, sends the request
 * and returns the response for the caller to cast. createCall copies the settings cached on the
 * Stub and registers the bean type mappings, which getTypeMappings reads once from the deploy.wsdd
 * resource and shares across all stubs.
 */
package com.siemens.lanbeto.ws.ocitmgr;

import com.siemens.lanbeto.ws.ocit.GetContentInfoResponseType;
import com.siemens.lanbeto.ws.ocit.GetContentInfoType;
import com.siemens.lanbeto.ws.ocit.GetResponseType;
import com.siemens.lanbeto.ws.ocit.GetType;
import com.siemens.lanbeto.ws.ocit.InquireAllResponseType;
import com.siemens.lanbeto.ws.ocit.InquireAllType;
import com.siemens.lanbeto.ws.ocit.PutResponseType;
import com.siemens.lanbeto.ws.ocit.PutType;
import com.siemens.lanbeto.ws.ocit.Wait4ChangesResponseType;
import com.siemens.lanbeto.ws.ocit.Wait4ChangesType;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

/**
 * Axis client stub of the OCIT-I service OcitWebSoapServices (document/literal, as deployed by
 * ocitmgr/deploy.wsdd). The type mappings of the beans come from the client configuration
 * (TypesDeployment); the endpoint is the address of the web service plus the operation name.
 */
public class OcitWebSoapBindingStub extends org.apache.axis.client.Stub implements OcitWebServices
{
    static final String NS = "http://lanbeto.siemens.com/ws/ocit";

    /**
     * The array order is the index contract with the public methods: getContentInfo uses 0,
     * inquireAll 1, put 2, get 3 and wait4Changes 4. Inserting or reordering an entry here needs
     * the same change in those calls.
     */
    private static final OperationDesc[] _operations = new OperationDesc[] {
        operation("getContentInfo", "GetContentInfoType", GetContentInfoType.class, "GetContentInfoResponseType", GetContentInfoResponseType.class),
        operation("inquireAll", "InquireAllType", InquireAllType.class, "InquireAllResponseType", InquireAllResponseType.class),
        operation("put", "PutType", PutType.class, "PutResponseType", PutResponseType.class),
        operation("get", "GetType", GetType.class, "GetResponseType", GetResponseType.class),
        operation("wait4Changes", "Wait4ChangesType", Wait4ChangesType.class, "Wait4ChangesResponseType", Wait4ChangesResponseType.class),
    };

    /**
     * Builds one operation with a single IN parameter whose element is named after the operation
     * in NS. For example, put takes element put of type PutType and answers with element
     * putResponse of type PutResponseType.
     */
    private static OperationDesc operation(String name, String inType, Class<?> inClass, String outType, Class<?> outClass)
    {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        // The two false flags keep the parameter out of the SOAP headers, so it travels in the
        // body.
        oper.addParameter(new ParameterDesc(new QName(NS, name), ParameterDesc.IN, new QName(NS, inType), inClass, false, false));
        oper.setReturnType(new QName(NS, outType));
        oper.setReturnClass(outClass);
        oper.setReturnQName(new QName(NS, name + "Response"));
        oper.setStyle(Style.DOCUMENT);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    /** the type mappings of ocitmgr/deploy.wsdd, read once */
    private static org.apache.axis.deployment.wsdd.WSDDTypeMapping[] sm_typeMappings = null;

    /**
     * Synchronized so that concurrent first calls parse the file only once. Any exception while
     * reading or parsing leaves the field null, so the next call tries again.
     */
    private static synchronized org.apache.axis.deployment.wsdd.WSDDTypeMapping[] getTypeMappings() throws Exception
    {
        if (sm_typeMappings == null)
        {
            java.io.InputStream input = OcitWebSoapBindingStub.class.getResourceAsStream("/com/siemens/lanbeto/ws/ocitmgr/deploy.wsdd");
            org.apache.axis.deployment.wsdd.WSDDDeployment deployment = new org.apache.axis.deployment.wsdd.WSDDDeployment(
                org.apache.axis.utils.XMLUtils.newDocument(input).getDocumentElement());
            java.util.List<org.apache.axis.deployment.wsdd.WSDDTypeMapping> list = new java.util.ArrayList<>();
            // Mappings from every service in the deployment are merged into one list, so
            // duplicates across services stay in the array.
            for (org.apache.axis.deployment.wsdd.WSDDService service : deployment.getServices())
                for (Object mapping : service.getTypeMappings())
                    list.add((org.apache.axis.deployment.wsdd.WSDDTypeMapping) mapping);
            sm_typeMappings = list.toArray(new org.apache.axis.deployment.wsdd.WSDDTypeMapping[0]);
        }
        return sm_typeMappings;
    }

    /**
     * A null service is replaced by a new Axis Service; the endpoint URL is only stored here and
     * is used each time a Call is made.
     */
    public OcitWebSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
    {
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Each call gets a new Call object that carries the settings cached at that moment, so changes
     * made on the stub between calls, such as a timeout or username, apply to the next call.
     */
    protected Call createCall() throws RemoteException
    {
        try
        {
            Call _call = super._createCall();
            if (super.maintainSessionSet)
                _call.setMaintainSession(super.maintainSession);
            if (super.cachedUsername != null)
                _call.setUsername(super.cachedUsername);
            if (super.cachedPassword != null)
                _call.setPassword(super.cachedPassword);
            if (super.cachedEndpoint != null)
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            if (super.cachedTimeout != null)
                _call.setTimeout(super.cachedTimeout);
            if (super.cachedPortName != null)
                _call.setPortName(super.cachedPortName);
            // document/literal: the mappings are registered under the literal encoding that invoke uses
            _call.setEncodingStyle(null);
            // Class.forName loads the serializer and deserializer factory classes named in the
            // WSDD; a missing class throws, and the catch below reports it as an AxisFault.
            for (org.apache.axis.deployment.wsdd.WSDDTypeMapping mapping : getTypeMappings())
                _call.registerTypeMapping(mapping.getLanguageSpecificType(), mapping.getQName(),
                    Class.forName(mapping.getSerializerName()), Class.forName(mapping.getDeserializerName()), false);
            // Every property cached on the stub is copied onto the Call under its own key.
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
            // Any failure while building the Call, including a WSDD read error from
            // getTypeMappings, reaches the caller as this AxisFault with the cause attached.
            throw new AxisFault("Failure trying to get the Call object", _t);
        }
    }

    private Object invoke(int nOperation, Object request) throws RemoteException
    {
        Call _call = createCall();
        _call.setOperation(_operations[nOperation]);
        if (super.cachedEndpoint != null)
        {
            String address = super.cachedEndpoint.toString();
            _call.setTargetEndpointAddress(address + (address.endsWith("/") ? "" : "/") + _operations[nOperation].getName());
        }
        // Sends an empty SOAPAction header for every operation; the operations are told apart by
        // the address and the body element.
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        // Sets SOAP 1.1 on each request, whatever default the service would use.
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(NS, _operations[nOperation].getName()));
        setRequestHeaders(_call);
        setAttachments(_call);
        // The request is the only element of the argument array, which matches the single IN
        // parameter that operation declares.
        Object _resp = _call.invoke(new Object[] {request});
        // A RemoteException returned as the result is thrown here instead of being handed to the
        // caller's cast.
        if (_resp instanceof RemoteException)
            throw (RemoteException) _resp;
        // Response attachments are read only after a successful call; a thrown fault skips this
        // step.
        extractAttachments(_call);
        return _resp;
    }

    public GetContentInfoResponseType getContentInfo(GetContentInfoType parameters) throws RemoteException
    {
        // Index 0 selects getContentInfo in _operations; a response of any other type would fail
        // this cast with a ClassCastException.
        return (GetContentInfoResponseType) invoke(0, parameters);
    }

    public InquireAllResponseType inquireAll(InquireAllType parameters) throws RemoteException
    {
        return (InquireAllResponseType) invoke(1, parameters);
    }

    public PutResponseType put(PutType parameters) throws RemoteException
    {
        return (PutResponseType) invoke(2, parameters);
    }

    public GetResponseType get(GetType parameters) throws RemoteException
    {
        return (GetResponseType) invoke(3, parameters);
    }

    public Wait4ChangesResponseType wait4Changes(Wait4ChangesType parameters) throws RemoteException
    {
        return (Wait4ChangesResponseType) invoke(4, parameters);
    }
}
