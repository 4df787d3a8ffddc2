/*
 * Tags a received answer with its job id, printed "[R:id] answer", or "[R:id] " if null.
 */
package com.siemens.lanbeto.csc.gen.job;

class JobTraceReceive extends JobTrace
{
	JobTraceReceive(String jobID, Object msg)
	{
		super(jobID, msg);
	}

	public String toString()
	{
		if (msg == null)
		{
			return "[R:" + jobID + "] ";
		}
		return "[R:" + jobID + "] " + msg.toString();
	}
}
