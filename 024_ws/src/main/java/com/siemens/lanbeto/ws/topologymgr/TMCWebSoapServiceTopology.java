/*
 * Extends the JAX-RPC Service interface with accessors for the TMCWebServicesTopology port: an
 * address string, plus two port lookups that can throw ServiceException.
 */
package com.siemens.lanbeto.ws.topologymgr;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Holder for the web service port TMCWebServicesTopology
 */
public interface TMCWebSoapServiceTopology extends Service {
    String getTMCWebServicesTopologyAddress();

    TMCWebServicesTopology getTMCWebServicesTopology() throws ServiceException;

    /**
     * Variant that binds the returned port to a caller-supplied URL.
     */
    TMCWebServicesTopology getTMCWebServicesTopology(URL portAddress) throws ServiceException;
}
