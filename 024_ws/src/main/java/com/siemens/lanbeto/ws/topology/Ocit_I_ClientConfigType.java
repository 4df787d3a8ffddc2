/*
 * Serializable bean holding one nullable String, serverSubsystem, which alone drives its string
 * form, equality and hash.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;

public class Ocit_I_ClientConfigType implements Serializable 
{
 
	/**
	 * Any string, null included, is accepted and stored as given.
	 */
	private String serverSubsystem;
	
    private static final long serialVersionUID = 42L;

    public Ocit_I_ClientConfigType() 
    {

    }

    public Ocit_I_ClientConfigType(String serverSubsystem) 
    {
    	this.serverSubsystem = serverSubsystem;
    }

    public String toString() 
    {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // Skipped for this direct Object subclass; e.g. 'abc' prints as '{ serverSubsystem=abc}'
        // and null prints as '{ serverSubsystem=null}'.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) 
        {
            sb.append(super.toString());
        }
        sb.append(" serverSubsystem=");
        sb.append(serverSubsystem);
        sb.append("}");
        
        return sb.toString();
    }
    
    //serverSubsystem
	public String getServerSubsystem() 
	{
		return serverSubsystem;
	}
	
	public void setServerSubsystem(String serverSubsystem) 
	{
		this.serverSubsystem = serverSubsystem;
	}
	    
    private Object __equalsCalc = null;
    
    public synchronized boolean equals(Object obj) 
    {

        if (!(obj instanceof Ocit_I_ClientConfigType)) return false;
        Ocit_I_ClientConfigType other = (Ocit_I_ClientConfigType) obj;
        if (obj == null) return false;

        if (this == obj) return true;
        // While a comparison on this instance is running, a nested call answers by identity with
        // the argument being compared.
        if (__equalsCalc != null) 
        {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        boolean _equals;
        // Null matches only null; otherwise String.equals applies, which is exact and
        // case-sensitive, so 'A' and 'a' differ.
        _equals = (this.serverSubsystem == null && other.getServerSubsystem() == null) || (this.serverSubsystem != null && this.serverSubsystem.equals(other.getServerSubsystem()));
        
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() 
    {
        if (__hashCodeCalc) 
        {
            return 0;
        }
        
        __hashCodeCalc = true;
        // Result is 1 plus the String hash, or 1 when the field is null; e.g. "a" hashes to 97,
        // giving 98.
        int _hashCode = 1;
        
        if (getServerSubsystem() != null) 
        {
            _hashCode += getServerSubsystem().hashCode();
        }
        
        __hashCodeCalc = false;
        
        return _hashCode;
    }
}
