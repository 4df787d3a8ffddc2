/*
 * Marks a sent request, printed as "[S:id]" with no message.
 */
package com.siemens.lanbeto.csc.gen.job;

class JobTraceSend extends JobTrace
{
	JobTraceSend(String jobID)
	{
		super(jobID, null);
	}

	public String toString()
	{
		return "[S:" + jobID + "]";
	}
}
