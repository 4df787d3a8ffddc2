/*
 * Builds a complete IntersectionStatus in one constructor call from flat values. The identifier
 * string is wrapped in an NMToken inside a new IdentifierType. The flags, receive time, fault and
 * auto fault lock are set directly. Each job id is paired with its value in a new holder:
 * ControlModeStatus for the control mode, IsOnOffStatus for the on/off state and SpStatus for the
 * signal program number. The nested classes create Fault, ControlMode and IntersectionOnOff values
 * from a raw token or string.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.utcsubsystem.ControlMode;
import com.siemens.lanbeto.ws.utcsubsystem.ControlModeStatus;
import com.siemens.lanbeto.ws.utcsubsystem.Fault;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatus;
import com.siemens.lanbeto.ws.utcsubsystem.IsOnOffStatus;
import com.siemens.lanbeto.ws.utcsubsystem.SpStatus;

import java.util.Calendar;

import org.apache.axis.types.NMToken;

public class IntersectionStatusWrapper
    extends IntersectionStatus
{
    /**
     * Like the two classes after it, this is non-static, so each instance needs an enclosing
     * IntersectionStatusWrapper. Its protected constructor limits creation to this package and to
     * subclasses.
     */
    public class IntersectionStatusFaultWrapper
           extends Fault
    {
        protected IntersectionStatusFaultWrapper(org.apache.axis.types.NMToken value)
        {
            super(value);
        }
    }
    
    public class ControlModeWrapper
           extends ControlMode
    {
        protected ControlModeWrapper(org.apache.axis.types.NMToken value)
        {
            super(value);
        }
    }
    
    public class IntersectionOnOffWrapper
           extends IntersectionOnOff
    {
        protected IntersectionOnOffWrapper(java.lang.String value)
        {
            super(value);
        }
    }

    public IntersectionStatusWrapper(String           strIdentifier,
                                     Calendar         calReceiveTime,
                                     boolean          bOffline,
                                     boolean          bInhibitMsg,
                                     Fault            myIntersectionStatusFault,
                                     boolean          bAutoFaultLock,
                                     ControlMode      myControlMode,
                                     long             lControlModeJobId,
                                     IntersectionOnOff myIntersectionOnOff,
                                     long             lIsOnOffStatusJobId,
                                     short            sSpStatusSpNr,
                                     long             lSpStatusJobId)
    {
        super();
        
        // Only the ident is set here; the source of this IdentifierType is left as the fresh
        // object has it.
        IdentifierType myIdentifierType = new IdentifierType();
        myIdentifierType.setIdent(new NMToken(strIdentifier));
        setIdentifier(myIdentifierType);
        
        setReceiveTime(calReceiveTime);
        setOffline(bOffline);
        setInhibitMsg(bInhibitMsg);
        
        setFault(myIntersectionStatusFault);
        
        setAutoFaultLock(bAutoFaultLock);
        
        // Each job id travels with the value it belongs to, so lControlModeJobId ends up next to
        // myControlMode in one holder and not on the status itself.
        ControlModeStatus myControlModeStatus = new ControlModeStatus();
        myControlModeStatus.setCm(myControlMode);
        myControlModeStatus.setJobId(lControlModeJobId);
        setControlMode(myControlModeStatus);
        
        IsOnOffStatus myIsOnOffStatus = new IsOnOffStatus();
        myIsOnOffStatus.setIsOnOff(myIntersectionOnOff);
        myIsOnOffStatus.setJobId(lIsOnOffStatusJobId);
        setIntersectionOnOff(myIsOnOffStatus);
        
        SpStatus mySpStatus = new SpStatus();
        mySpStatus.setSpNr(sSpStatusSpNr);
        mySpStatus.setJobId(lSpStatusJobId);
        setSignalProgram(mySpStatus);
    }   
}
