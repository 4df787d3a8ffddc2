package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.EmGet;
import com.siemens.lanbeto.ws.utcsubsystem.EmGetEcho;
import com.siemens.lanbeto.ws.utcsubsystem.EmGetRespond;

/**
 * Helper class for EmGet Services 
 */

public class EmGetWrapper
{
	/**
	 * used by controller to remember sessionId and jobId
	 */
	private String sessionId;
	
	/**
	 * Prepare this wrapper for use with Controller pull-service
	 */
	private EmGet emGet;
	
	/**
	 * The wrapper keeps a reference to the given EmGet, not a copy. Respond and Echo set through
	 * it change the caller's object.
	 */
	public EmGetWrapper(EmGet emGet, String sessionId)
	{
	    this.sessionId = sessionId;
	    this.emGet	= emGet;
	}
	
	// ---------------------------- setRespond ----------------------------
    /**
     * This creates a callsite Respond in an EmGet object which contains a
	 *  strValue- String as its value.
	 *  Applications can give answers to Controllers, using this method
     * @param strValue e.g. "OK", "NOK"
     * @param jobId The job ID
     */
    public void setRespond(String strValue, long jobId)
        {
		EmGetRespond myEmGetRespond = new EmGetRespond();
		
		myEmGetRespond.set_value( strValue );
		// The job ID is boxed here, whereas setEcho passes the primitive long.
		myEmGetRespond.setJobId( new Long(jobId) );
		
		// Replaces any Respond already present. Only one Respond is kept per EmGet.
		getEmGet().setRespond(myEmGetRespond);
        }
	
	// ---------------------------- setEcho ----------------------------
    /**
     * This creates a callsite Echo in an EmGet object which contains a
	 *  strValue- String as its value.
    *  For details see interface CID
    * 
     * @param strValue data to send as an Echo
     * @param jobId The job ID
     */
    public void setEcho(String strValue, long jobId)
        {
		EmGetEcho myEmGetEcho = new EmGetEcho();
		myEmGetEcho.setJobId( jobId );
		myEmGetEcho.set_value( strValue );
		// Replaces any Echo already present in the wrapped EmGet.
		getEmGet().setEcho(myEmGetEcho);
        }

	// ---------------------------- getEchoString ----------------------------
    /**
     * This returns the callsite value for the Echo as a String
     * For details see interface CID
     */
    public String getEchoString()
        {
		// Reads the same wrapped EmGet that getEmGet returns.
		EmGetEcho echo = emGet.getEcho();
		
		if (echo != null)
		{
			return echo.get_value();
		}
		
		// Null means no Echo was set, which is distinct from an Echo carrying an empty value.
		return null;
        }
	
	
	// ---------------------------- getRespondString ----------------------------
    /**
     * This returns the callsite value for the Respond as a String
     * For details see interface CID
     */
    public String getRespondString()
	{
		EmGetRespond respond = emGet.getRespond();
		
		if (respond != null)
		{
			return respond.get_value();
		}
		
		// Null means no Respond was set.
		return null;
	}
	
	
	// ---------------------------- getSessionId ----------------------------
    /**
     * For details see interface CID
     * @return The SessionID
     */
	public String getSessionId()
	{
		return sessionId;
	}
	
	// ---------------------------- getEmGet ----------------------------
    /** 
     * The getter Method for this class.
     * @return The EmGet value
     */
	public EmGet getEmGet()
	{
		return emGet;
	}
}
