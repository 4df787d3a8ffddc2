/*
 * Client-side JAX-RPC service for the TMCWebServices port: gives the port's address and returns a
 * port object, optionally bound to a given URL.
 */
package com.siemens.lanbeto.ws.protokollmgr;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface TMCWebSoapService extends Service {
    public String getTMCWebServicesAddress();

    public TMCWebServices getTMCWebServices() throws ServiceException;

    public TMCWebServices getTMCWebServices(URL portAddress) throws ServiceException;
}
