package odg.external.soap;

import java.rmi.RemoteException;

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

/**
 * Stand-in for the port type of the OCIT-C interface standard (generated Axis binding, not
 * served): the six operations of the service.
 */
public interface OCIT_C extends java.rmi.Remote {

    GetContentInfoResponseType getContentInfo(GetContentInfoType getContentInfo) throws RemoteException;

    InquireAllResponseType inquireAll(InquireAllType inquireAll) throws RemoteException;

    GetResponseType get(GetType get) throws RemoteException;

    Wait4GetResponseType wait4Get(Wait4GetType wait4Get) throws RemoteException;

    PutResponseType put(PutType put) throws RemoteException;

    DeleteResponseType delete(DeleteType delete) throws RemoteException;
}
