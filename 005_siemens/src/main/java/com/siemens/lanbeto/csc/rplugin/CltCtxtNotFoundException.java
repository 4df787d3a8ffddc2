/*
 * Operation failure raised when no client context exists for a job; the message embeds the job's
 * id string, so the job must be non-null.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.Job;

class CltCtxtNotFoundException extends OperationFailedException{
    private static final long serialVersionUID = -6978930760727143207L;
    CltCtxtNotFoundException(Job j){
        super("client context for:"+j.getJobIdString()+" not found!");        
    }    
}
