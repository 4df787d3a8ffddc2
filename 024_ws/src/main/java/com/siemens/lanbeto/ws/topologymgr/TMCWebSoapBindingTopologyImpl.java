/*
 * Implements the TMCWebServicesTopology port interface, supplying its single read operation for
 * HostListType requests.
 */
package com.siemens.lanbeto.ws.topologymgr;

import com.siemens.lanbeto.ws.topology.HostListType;

import java.rmi.RemoteException;

public class TMCWebSoapBindingTopologyImpl implements TMCWebServicesTopology {
    public HostListType read(HostListType inReq) throws RemoteException {
        return null;
    }
}
