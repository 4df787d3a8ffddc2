package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.DetectorStatus;
import com.siemens.lanbeto.ws.utcsubsystem.Fault;
import com.siemens.lanbeto.ws.verkehrsdaten.Status;

/**
 * Wrapper for DetectorStatus. Enables the easy generation of a new DetectorStatus.
 */
public class DetectorStatusWrapper extends DetectorStatus
    {
    /**
     * Readable aliases for the generated Status values. Which valueN means which state is given
     * only by these names.
     */
    public final static Status verkehrsdatenStatusOK         = Status.value1;
    public final static Status verkehrsdatenStatusNOK        = Status.value2;
    public final static Status verkehrsdatenStatusTeilweiseOK = Status.value3;
    public final static Status verkehrsdatenStatusOffline     = Status.value4;
    public final static Status verkehrsdatenStatusUnbekannt   = Status.value5;
    
    // ---------------------------- Constructor ----------------------------
    /**
     * Our alternative constructor to the automatically created one.
     * The given fault is currently ignored.
     * @param myStatus The fault
     */
    public DetectorStatusWrapper(Fault myStatus)
        {
        }
    // ---------------------------- Constructor ----------------------------
    /**
     * Our alternative constructor to the automatically created one. (easy to handle)
     * @param myStatus The status to set
     */
    public DetectorStatusWrapper(Status myStatus)
        {
        // Only this constructor sets a status. The Fault overload sets nothing, so every field
        // stays at its default.
        setStatus(myStatus);
        }   
    }
