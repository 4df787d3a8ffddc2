/*
 * Declares the remote operations for querying content info, inquiring, putting, getting and
 * waiting for changes. Each one takes one request object and returns one response object.
 */
package com.siemens.lanbeto.ws.ocitmgr;

/**
 * Because it extends java.rmi.Remote, every method must declare RemoteException, which callers
 * handle for failures in the remote call itself.
 */
public interface OcitWebServices extends java.rmi.Remote {
    public com.siemens.lanbeto.ws.ocit.GetContentInfoResponseType getContentInfo(com.siemens.lanbeto.ws.ocit.GetContentInfoType parameters) throws java.rmi.RemoteException;
    public com.siemens.lanbeto.ws.ocit.InquireAllResponseType inquireAll(com.siemens.lanbeto.ws.ocit.InquireAllType parameters) throws java.rmi.RemoteException;
    public com.siemens.lanbeto.ws.ocit.PutResponseType put(com.siemens.lanbeto.ws.ocit.PutType parameters) throws java.rmi.RemoteException;
    public com.siemens.lanbeto.ws.ocit.GetResponseType get(com.siemens.lanbeto.ws.ocit.GetType parameters) throws java.rmi.RemoteException;
    public com.siemens.lanbeto.ws.ocit.Wait4ChangesResponseType wait4Changes(com.siemens.lanbeto.ws.ocit.Wait4ChangesType parameters) throws java.rmi.RemoteException;
}
