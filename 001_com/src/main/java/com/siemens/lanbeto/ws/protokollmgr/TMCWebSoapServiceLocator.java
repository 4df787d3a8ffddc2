/*
 * Factory that hands out stubs for TMCWebServices. getTMCWebServices() parses the stored address
 * into a URL and delegates to getTMCWebServices(URL), which builds a TMCWebSoapBindingStub with
 * this locator as its Axis service and the WSDD service name as its port name. The address can be
 * changed with setTMCWebServicesEndpointAddress before stubs are requested; a stub already created
 * keeps the endpoint it was given.
 */
package com.siemens.lanbeto.ws.protokollmgr;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * Axis client service for TMCWebServices: hands out TMCWebSoapBindingStub instances for the
 * service address (default http://localhost:8080/TMCWebServices/) or a given port address.
 */
public class TMCWebSoapServiceLocator extends org.apache.axis.client.Service implements TMCWebSoapService
{
    private static final long serialVersionUID = 4001L;

    /**
     * Default endpoint address of the service; a change affects only stubs created afterwards.
     */
    private String TMCWebServices_address = "http://localhost:8080/TMCWebServices/";

    private String TMCWebServicesWSDDServiceName = "TMCWebServices";

    public TMCWebSoapServiceLocator()
    {
    }

    public String getTMCWebServicesAddress()
    {
        return TMCWebServices_address;
    }

    public void setTMCWebServicesEndpointAddress(String address)
    {
        TMCWebServices_address = address;
    }

    public String getTMCWebServicesWSDDServiceName()
    {
        return TMCWebServicesWSDDServiceName;
    }

    public TMCWebServices getTMCWebServices() throws ServiceException
    {
        URL endpoint;
        try
        {
            endpoint = new URL(TMCWebServices_address);
        }
        catch (MalformedURLException e)
        {
            // A malformed address only fails here, when a stub is requested, and it is wrapped in
            // a ServiceException.
            throw new ServiceException(e);
        }
        return getTMCWebServices(endpoint);
    }

    public TMCWebServices getTMCWebServices(URL portAddress) throws ServiceException
    {
        try
        {
            TMCWebSoapBindingStub _stub = new TMCWebSoapBindingStub(portAddress, this);
            // The port name is the WSDD service name, which the stub's createCall copies onto each
            // Call.
            _stub.setPortName(getTMCWebServicesWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e)
        {
            // An AxisFault from building the stub reaches callers as a ServiceException, the
            // exception type this method declares.
            throw new ServiceException(e);
        }
    }
}
