/*
 * Creates a subsystem command with its job id set in the constructor. It makes the TOD and TASS
 * setters public by passing them on to the superclass.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmd;
import com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTASS;
import com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTOD;

public class SubSystemCmdWrapper extends SubSystemCmd
{
   public SubSystemCmdWrapper(long lJobId)
   {
      setJobId(lJobId);
   }
   public void setTOD(SubSystemCmdTOD mySubSystemCmdTOD)
   {
      super.setTOD(mySubSystemCmdTOD);
   }
   
   public void setTASS(SubSystemCmdTASS mySubSystemCmdTASS)
   {
      super.setTASS(mySubSystemCmdTASS);
   }
}
