package com.siemens.lanbeto.ws.protokollmgr;

import com.siemens.lanbeto.ws.protokoll.ActivateResponseType;
import com.siemens.lanbeto.ws.protokoll.ActivateType;
import com.siemens.lanbeto.ws.protokoll.DeactivateResponseType;
import com.siemens.lanbeto.ws.protokoll.DeactivateType;
import com.siemens.lanbeto.ws.protokoll.DeleteResponseType;
import com.siemens.lanbeto.ws.protokoll.DeleteType;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoResponseType;
import com.siemens.lanbeto.ws.protokoll.GetContentInfoType;
import com.siemens.lanbeto.ws.protokoll.GetResponseType;
import com.siemens.lanbeto.ws.protokoll.GetType;
import com.siemens.lanbeto.ws.protokoll.InquireAllResponseType;
import com.siemens.lanbeto.ws.protokoll.InquireAllType;
import com.siemens.lanbeto.ws.protokoll.InvokeResponseType;
import com.siemens.lanbeto.ws.protokoll.InvokeType;
import com.siemens.lanbeto.ws.protokoll.PutResponseType;
import com.siemens.lanbeto.ws.protokoll.PutType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsResponseType;
import com.siemens.lanbeto.ws.protokoll.Wait4GetsType;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * These are the remote operations of the web service, with one request type and one response type
 * each. TMCWebSoapBindingImpl implements them by passing each call to the TMCWebServicesServer
 * chosen from the request URL. Every method declares RemoteException, as java.rmi.Remote requires
 * of remote methods.
 */
public interface TMCWebServices extends Remote {

    /**
     *
     * Dieser Auftrag ruft eine ausfuehrbare Funktion des Servers auf.
     *
     */
    public InvokeResponseType invoke(InvokeType invoke) throws RemoteException;

    /**
     *
     * Dieser Auftrag fordert die Variablen-Werte von
     * Eintraegen und/oder ganzen Strukturen an. Der Rückgabewert ist entweder
     * eine vollstaendige Struktur oder als Attributselektion die
     * angeforderte Liste an Eintragswerten.
     *
     */
    public GetResponseType get(GetType get) throws RemoteException;

    /**
     *
     * Dieser Auftrag veraendert die Variablen-Werte von Eintraegen oder
     * Strukturen.
     *
     */
    public PutResponseType put(PutType put) throws RemoteException;

    /**
     *
     * Dieser Auftrag erfragt Informationen ueber die Eintraege und
     * Strukturen des Servers bzw. von einem bestimmten Zweig oder
     * Eintrag.
     *
     */
    public InquireAllResponseType inquireAll(InquireAllType inquireAll)
        throws RemoteException;

    /**
     *
     * Dieser Auftrag loescht zuvor fremd erzeugte Strukturen auf dem
     * SCG.
     *
     */
    public DeleteResponseType delete(DeleteType delete)
        throws RemoteException;

    /**
     *
     * Dieser Auftrag fordert einen allgemeinen Inhalt von einem
     * Index-Eintrag an.
     *
     */
    public GetContentInfoResponseType getContentInfo(GetContentInfoType getContentInfo)
        throws RemoteException;

    /**
     *
     * Dieser Auftrag meldet die Nutzung und Veraenderung von
     * festegelegten Eintraegen an.
     * Jedes Signal enthaelt dabei den echten Compound-Pfadnamen (
     * im Gegensatz zum Wildcard-Pfadnamen des Auftrages) .
     *
     */
    public ActivateResponseType activate(ActivateType activate)
        throws RemoteException;

    /**
     *
     * Dieser Auftrag nimmt die Nutzung und Veraenderungs-Nutzung von
     * festlegten Eintraegen zurueck.
     * Jedes Signal enthaelt dabei den echten Compound-Pfadnamen (
     * im Gegensatz zum Wildcard-Pfadnamen des Auftrages) .
     *
     */
    public DeactivateResponseType deactivate(DeactivateType deactivate)
        throws RemoteException;

    
    /**
     * Sends a list of get requests together with an optional maximum wait time, and answers with a
     * list of get responses.
     */
    public Wait4GetsResponseType wait4Gets(Wait4GetsType wait4Gets)
        throws RemoteException;

}
