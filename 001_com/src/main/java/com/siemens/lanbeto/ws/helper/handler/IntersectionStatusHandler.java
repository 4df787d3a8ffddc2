/*
 * Wraps one status object in a one-element put list and sends it through the inherited list-based
 * put. The entry is keyed by the object's own identifier, unlike the history handler, which
 * generates a fresh one for each entry.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.protokoll.PutTypePutList;
import com.siemens.lanbeto.ws.protokoll.PutTypePutListPutds;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatus;

import java.rmi.RemoteException;

public class IntersectionStatusHandler extends TMCWebServicesHandler {

    /**
     * Computed once when the class is loaded, from the data class's fully qualified name, and
     * passed to the superclass with the subsystem name.
     */
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(IntersectionStatus.class.getName());

    public IntersectionStatusHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

    /**
     * Returns the inherited put's result; any RemoteException from that call reaches the caller
     * unchanged.
     */
    public boolean put(IntersectionStatus is) throws RemoteException {
        PutTypePutList putList = new PutTypePutList();
        PutTypePutListPutds myPutDs1 = new PutTypePutListPutds();
        myPutDs1.setData(is);
        myPutDs1.setIdentifier(is.getIdentifier());
        PutTypePutListPutds[] myPutDs = {myPutDs1};
        putList.setPutds(myPutDs);
        return put(putList);
    }

}
