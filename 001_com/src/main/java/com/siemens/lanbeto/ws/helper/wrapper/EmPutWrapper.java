package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.EmPut;
import com.siemens.lanbeto.ws.utcsubsystem.EmPutCmdLine;

/**
 * This class simplifies the handling of the EmPut class
 */
public class EmPutWrapper extends EmPut
    {

    // ---------------------------- setRespond ----------------------------
    /**
     *  This creates a callsite CmdLine in an EmPut object which contains a
     *   strValue-String as its value.
     *   @param strValue Text is giving e.g. the information whether a 
     *   telegram has been sent correctly
     *   @param jobId The job ID
     */
   public void setRespond(String strValue, long jobId)
       {
       
           EmPutCmdLine myEmPutCmdLine = new EmPutCmdLine();
           myEmPutCmdLine.set_value(strValue);
           myEmPutCmdLine.setJobId(jobId);
           // Each call replaces the previous CmdLine, so only the last value and job ID are sent.
           setCmdLine(myEmPutCmdLine);
       }
   }
