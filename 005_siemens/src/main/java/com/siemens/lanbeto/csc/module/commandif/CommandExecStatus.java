/*
 * Defines a fixed set of command execution states (Active, Passive, Waiting, Failed, Completed) as
 * singleton constants that stay singletons across serialization. Each instance holds only its
 * name. Equality is by identity, so readResolve maps a deserialized name back to the matching
 * constant. Unknown names resolve to null and are logged.
 */
package com.siemens.lanbeto.csc.module.commandif;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.apache.log4j.Logger;

public class CommandExecStatus implements Serializable{
	private static final long serialVersionUID = 1L;
    final private String m_status;
    
    private CommandExecStatus(String status){m_status = status;}
    public String toString(){return m_status;}
    /**
     * Compares references, so two values are equal only if they are the same constant; this holds
     * after deserialization only because readResolve substitutes the canonical instance.
     */
    public boolean equals(Object obj){
        if(obj instanceof CommandExecStatus)
            return (this == (CommandExecStatus)obj);
        else
            return false;
    }
    public int hashCode(){return m_status.hashCode();}
    
    /**
     * Serialization calls this after reading an instance: a read "Failed" becomes FAILED. An
     * unknown name, or any exception during lookup, yields null.
     */
    public Object readResolve() throws ObjectStreamException{
        try{
            return valueOf(m_status);
        }catch(Exception e){
            return null;
        }
        
    }
    /**
     * Matching ignores case, so "completed" also returns COMPLETED; no match logs an error and
     * returns null.
     */
    private CommandExecStatus valueOf(String status){
        if(status.equalsIgnoreCase(ACTIVE.toString()))
            return ACTIVE;
        else if(status.equalsIgnoreCase(PASSIVE.toString()))
            return PASSIVE;
        else if(status.equalsIgnoreCase(FAILED.toString()))
            return FAILED;
        else if(status.equalsIgnoreCase(WAITING.toString()))
            return WAITING;
        else if(status.equalsIgnoreCase(COMPLETED.toString()))
            return COMPLETED;
        else{
            Logger log = Logger.getLogger(CommandExecStatus.class);
            log.error("\nUnknown status - cannot resolve : " +  status);
            return null;
        }
    }
    
    /**
     * constant ACTIVE
     */
    public static final CommandExecStatus ACTIVE = new CommandExecStatus("Active"); 
    /**
     * constant PASSIVE
     */
    public static final CommandExecStatus PASSIVE = new CommandExecStatus("Passive");


    
    /**
     * constant WAITING 
     */
    public static final CommandExecStatus WAITING = new CommandExecStatus("Waiting");
    
    /**
     * constant FAILED
     */
    public static final CommandExecStatus FAILED = new CommandExecStatus("Failed");

    /**
     * constant COMPLETED
     */
    public static final CommandExecStatus COMPLETED = new CommandExecStatus("Completed");
}
