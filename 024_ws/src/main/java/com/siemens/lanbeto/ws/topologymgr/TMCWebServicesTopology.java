/*
 * Declares the remote topology port, whose read takes a HostListType and returns a HostListType.
 */
package com.siemens.lanbeto.ws.topologymgr;

import com.siemens.lanbeto.ws.topology.HostListType;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Client view of web service
 */
public interface TMCWebServicesTopology extends Remote {
    HostListType read(HostListType inReq) throws RemoteException;
}
