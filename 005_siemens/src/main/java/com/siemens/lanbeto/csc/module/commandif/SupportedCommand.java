/*
 * Jini lookup entry advertising one supported command: its type, target switch, lead time and
 * whether it stops at its end. Jini entries are matched on public object-typed fields, so these
 * stay public and boxed (Long, Boolean). The no-argument constructor and the setters fill defaults
 * ("Undefined", 0, true) for missing values. The argument constructors store values as given.
 */
package com.siemens.lanbeto.csc.module.commandif;

import net.jini.entry.AbstractEntry;
import net.jini.lookup.entry.ServiceControlled;

public class SupportedCommand extends AbstractEntry implements ServiceControlled{
    private static final long serialVersionUID = 2L;
    
    
	public String m_type;
	public String m_targetSwitch;
	public Long m_leadTime;
    public Boolean m_stopOnEndFlag;
    
    /**
     * Constructor for SupportedCommand ;
     * initializes its members to ...("Undefined", "Undefined", 0 ,true);
     */
    public SupportedCommand() {
        super();
        m_type = "Undefined";
        m_targetSwitch = "Undefined";
        m_leadTime = new Long(0);
        m_stopOnEndFlag = new Boolean(true);
    }

    
    /**
     * Stores the arguments unchanged, with no null or range checks, and sets the stop-on-end flag
     * to true.
     */
    public SupportedCommand(String type,String targetSwitch,Long leadTime){
        super();
        m_type = type;
        m_targetSwitch = targetSwitch;
        m_leadTime = leadTime;
        m_stopOnEndFlag = new Boolean(true);
    }
    
    public SupportedCommand(String type,String targetSwitch,Long leadTime, Boolean stopOnEnd){
        super();    
        m_type = type;
        m_targetSwitch = targetSwitch;
        m_leadTime = leadTime;        
        m_stopOnEndFlag = stopOnEnd;
    }

    public String getType() {return m_type;}
    /**
     * A null or empty type is stored as "Undefined" instead.
     */
    public void setType(String cmdType) {
        if(cmdType != null && cmdType.length() > 0)
            m_type = cmdType;
        else
            m_type = "Undefined";
    }

    public String getTargetSwitch() {return m_targetSwitch;}
    public void setTargetSwitch(String targetSwitch) {
        if(targetSwitch != null && targetSwitch.length() > 0)
            m_targetSwitch = targetSwitch;
        else
            m_targetSwitch = "Undefined";
    }
    
    public Long getLeadTime() {return m_leadTime;}
    /**
     * Null or negative lead times become 0, so after this setter the field is never negative; the
     * comparison unboxes the Long.
     */
    public void setLeadTime(Long leadTime) {
        if(leadTime != null && leadTime >= 0)
            m_leadTime = leadTime;
        else
            m_leadTime = new Long(0);
    }
	
    public Boolean getStopOnEndFlag() {return m_stopOnEndFlag;}
    /**
     * A null flag falls back to true, the same default the constructors use.
     */
    public void setStopOnEndFlag(Boolean stopOnEnd) {
        if(stopOnEnd == null)
            m_stopOnEndFlag = new Boolean(true);
        else
            m_stopOnEndFlag = stopOnEnd;
    }
	
	/**
	 * Builds a one-line description. A null lead time prints as 0, other null fields print as
	 * "null", and the lead time is labelled in seconds.
	 */
	public String toString()
    {
        StringBuffer strMsg = new StringBuffer();
        strMsg.append("\n Supported Command : ");
		strMsg.append("Type - ");
        if(m_type != null)
            strMsg.append(m_type);
        else
            strMsg.append("null");
        strMsg.append("\tLeadTime - ");
        if(m_leadTime != null)
            strMsg.append(m_leadTime);
        else
            strMsg.append("0");
        strMsg.append(" Seconds.");
        strMsg.append("\tTargetSwitch - ");
        if(m_targetSwitch != null)
            strMsg.append(m_targetSwitch);
        else
            strMsg.append("null");
        strMsg.append("\tStopOnEndFlag - ");
        if(m_stopOnEndFlag != null)
            strMsg.append(m_stopOnEndFlag.booleanValue());
        else
            strMsg.append("null");
        
        return strMsg.toString();
    }
}
