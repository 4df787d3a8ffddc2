/*
 * Creates a MeasuringPointCfg with its name, identifier, subsystem and object number set in one
 * constructor call.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.MeasuringPointCfg;

import org.apache.axis.types.UnsignedInt;

public class MeasuringPointCfgWrapper
   extends MeasuringPointCfg
{
    public MeasuringPointCfgWrapper(String strName,
                                    String strIdentifier,
                                    String strSubsystem,
                                    int    nObjNr)
    {
        super();
        
        setName(strName);
        setIdentifier1(strIdentifier);
        setSubsystem(strSubsystem);
        // The int object number is converted to UnsignedInt, the type that the object number
        // setter takes.
        UnsignedInt myObjNr = new UnsignedInt(nObjNr);
        setObjNr(myObjNr);
    }
}
