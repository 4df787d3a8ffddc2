package odg.external.soap;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.xml.namespace.QName;

import odg_und_partner.OCIT_C.DeleteResponseType;
import odg_und_partner.OCIT_C.DeleteType;
import odg_und_partner.OCIT_C.GetContentInfoResponseType;
import odg_und_partner.OCIT_C.GetContentInfoType;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.OCIT_C.GetType;
import odg_und_partner.OCIT_C.InquireAllResponseType;
import odg_und_partner.OCIT_C.InquireAllType;
import odg_und_partner.OCIT_C.PutResponseType;
import odg_und_partner.OCIT_C.PutType;
import odg_und_partner.OCIT_C.Wait4GetResponseType;
import odg_und_partner.OCIT_C.Wait4GetType;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

/**
 * Stand-in for the Axis client stub of the OCIT-C interface standard (generated binding, not
 * served): document/literal calls whose bean mappings come from {@link TypesUtils}.
 */
public class OCIT_CSOAPBindingStub extends org.apache.axis.client.Stub implements OCIT_C {

    private static final OperationDesc[] OPERATIONS = new OperationDesc[] {
        operation("getContentInfo", GetContentInfoType.class, GetContentInfoResponseType.class),
        operation("inquireAll", InquireAllType.class, InquireAllResponseType.class),
        operation("get", GetType.class, GetResponseType.class),
        operation("wait4Get", Wait4GetType.class, Wait4GetResponseType.class),
        operation("put", PutType.class, PutResponseType.class),
        operation("delete", DeleteType.class, DeleteResponseType.class),
    };

    private static OperationDesc operation(String name, Class<?> inClass, Class<?> outClass) {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        oper.addParameter(new ParameterDesc(new QName(TypesUtils.NS_OCIT_C, name), ParameterDesc.IN,
                TypesUtils.getXmlType(inClass), inClass, false, false));
        oper.setReturnType(TypesUtils.getXmlType(outClass));
        oper.setReturnClass(outClass);
        oper.setReturnQName(new QName(TypesUtils.NS_OCIT_C, name + "Response"));
        oper.setStyle(Style.DOCUMENT);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    public OCIT_CSOAPBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    protected Call createCall() throws RemoteException {
        try {
            Call call = super._createCall();
            if (super.cachedUsername != null) {
                call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                call.setPortName(super.cachedPortName);
            }
            call.setEncodingStyle(null);
            for (Class<?> bean : TypesUtils.getBeanClasses()) {
                TypesUtils.registerTypeMapping(call, bean);
            }
            Enumeration<?> keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                call.setProperty(key, super.cachedProperties.get(key));
            }
            return call;
        } catch (Throwable t) {
            throw new AxisFault("Failure trying to get the Call object", t);
        }
    }

    private Object invoke(int operation, Object request) throws RemoteException {
        Call call = createCall();
        call.setOperation(OPERATIONS[operation]);
        call.setUseSOAPAction(true);
        call.setSOAPActionURI("");
        call.setEncodingStyle(null);
        call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        call.setOperationName(new QName(TypesUtils.NS_OCIT_C, OPERATIONS[operation].getName()));
        setRequestHeaders(call);
        setAttachments(call);
        Object resp = call.invoke(new Object[] {request});
        if (resp instanceof RemoteException) {
            throw (RemoteException) resp;
        }
        extractAttachments(call);
        return resp;
    }

    @Override
    public GetContentInfoResponseType getContentInfo(GetContentInfoType getContentInfo) throws RemoteException {
        return (GetContentInfoResponseType) invoke(0, getContentInfo);
    }

    @Override
    public InquireAllResponseType inquireAll(InquireAllType inquireAll) throws RemoteException {
        return (InquireAllResponseType) invoke(1, inquireAll);
    }

    @Override
    public GetResponseType get(GetType get) throws RemoteException {
        return (GetResponseType) invoke(2, get);
    }

    @Override
    public Wait4GetResponseType wait4Get(Wait4GetType wait4Get) throws RemoteException {
        return (Wait4GetResponseType) invoke(3, wait4Get);
    }

    @Override
    public PutResponseType put(PutType put) throws RemoteException {
        return (PutResponseType) invoke(4, put);
    }

    @Override
    public DeleteResponseType delete(DeleteType delete) throws RemoteException {
        return (DeleteResponseType) invoke(5, delete);
    }
}
