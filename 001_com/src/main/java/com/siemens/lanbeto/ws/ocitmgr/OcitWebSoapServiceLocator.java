/*
 * Factory for the stub. The no-argument getter parses the built-in default address into a URL,
 * while the other getter takes any port address. Both return an OcitWebSoapBindingStub that uses
 * this locator as its Axis service and carries the WSDD service name as its port name.
 */
package com.siemens.lanbeto.ws.ocitmgr;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Axis client service for the OCIT-I web service OcitWebSoapServices: hands out
 * OcitWebSoapBindingStub instances for the service address or a given port address.
 */
public class OcitWebSoapServiceLocator extends org.apache.axis.client.Service implements OcitWebSoapService
{
    private static final long serialVersionUID = 1L;

    /**
     * Default endpoint, used only by the no-argument getOcitWebSoapServices; the stub appends
     * operation names to it, giving for example ".../OCIT-I-PD/get".
     */
    private String OcitWebSoapServices_address = "http://localhost:8080/OCIT-I-PD/";

    private String OcitWebSoapServicesWSDDServiceName = "OcitWebSoapServices";

    public OcitWebSoapServiceLocator()
    {
    }

    public String getOcitWebSoapServicesAddress()
    {
        return OcitWebSoapServices_address;
    }

    public String getOcitWebSoapServicesWSDDServiceName()
    {
        return OcitWebSoapServicesWSDDServiceName;
    }

    public OcitWebServices getOcitWebSoapServices() throws ServiceException
    {
        URL endpoint;
        try
        {
            endpoint = new URL(OcitWebSoapServices_address);
        }
        catch (MalformedURLException e)
        {
            // A malformed address reaches the caller as a ServiceException that wraps the
            // MalformedURLException.
            throw new ServiceException(e);
        }
        return getOcitWebSoapServices(endpoint);
    }

    public OcitWebServices getOcitWebSoapServices(URL portAddress) throws ServiceException
    {
        try
        {
            // Passing this locator as the service makes the stub build its Calls from it instead
            // of from a new Service.
            OcitWebSoapBindingStub _stub = new OcitWebSoapBindingStub(portAddress, this);
            _stub.setPortName(getOcitWebSoapServicesWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e)
        {
            throw new ServiceException(e);
        }
    }
}
