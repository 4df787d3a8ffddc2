/*
 * Extends the JAX-RPC Service with a getter for an endpoint address string and two getters for
 * OcitWebServices ports: the default one, or one at a given URL.
 */
package com.siemens.lanbeto.ws.ocitmgr;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface OcitWebSoapService extends Service {
    public java.lang.String getOcitWebSoapServicesAddress();

    public OcitWebServices getOcitWebSoapServices() throws ServiceException;

    public OcitWebServices getOcitWebSoapServices(java.net.URL portAddress) throws ServiceException;
}
