package com.siemens.lanbeto.csc.gen.job;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;

/**
 * Thrown if a job id does not contain a client vm id.
 * 
 */
public class ClientVMIdNotFoundException extends OperationFailedException
{
    private static final long serialVersionUID = 1L;

    
	public ClientVMIdNotFoundException (String msg)
	{
        // The caller's message gets a hint to switch the sal_trace logger to debug, which logs a
        // call stack for each new sub job id.
        super (msg + " if you want to find out who was calling the job - set 'sal_trace' to debug... Sorry if you have not already...");
	}
}
