package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.protokoll.FilterList;
import com.siemens.lanbeto.ws.utcsubsystem.EmGet;

import java.rmi.RemoteException;

/**
 * Expert Mode: EmGet objects of a subsystem.
 */
public class EmGetHandler extends TMCWebServicesHandler {
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(EmGet.class.getName());

    public EmGetHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

    /**
     * As long as the position is still 0, a complete inquireAll is done
     * before the regular get.
     */
    @Override
    public DataListDs[] getSince(FilterList filter) throws RemoteException {
        // Position is inherited state. While it is 0, a full inquireAll runs first. Once it is
        // non-zero, only get is called.
        if (position.intValue() == 0) {
            inquireAll(null, true);
        }
        return get(filter);
    }
}
