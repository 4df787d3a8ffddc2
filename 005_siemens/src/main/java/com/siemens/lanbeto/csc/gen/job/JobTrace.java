/*
 * Log message tagged with its job id, printed as "[id] msg", or "[id] " for null.
 */
package com.siemens.lanbeto.csc.gen.job;

class JobTrace
{
	String jobID;
	Object msg;

	JobTrace(String jobID, Object msg)
	{
		this.jobID = jobID;
		this.msg = msg;
	}

	public String toString()
	{
		if (msg == null)
		{
			return "[" + jobID + "] ";
		}
		return "[" + jobID + "] " + msg.toString();
	}
}
