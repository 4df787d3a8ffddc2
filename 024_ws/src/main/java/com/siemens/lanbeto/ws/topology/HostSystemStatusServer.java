/*
 * Serializable bean wrapping one int field, soapport, whose value alone decides toString, equals
 * and hashCode.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;

public class HostSystemStatusServer implements Serializable 
{
	/**
	 * Primitive, so an instance built with the no-argument constructor holds 0 rather than null.
	 */
	private int soapport;

    private static final long serialVersionUID = 42L;

    public HostSystemStatusServer() 
    {

    }

    public HostSystemStatusServer(int soapport) 
    {
    	this.soapport = soapport;
    }

    public String toString() 
    {

        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // Skipped because the class extends Object directly, which gives output such as '{
        // soapport=8080}'.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) 
        {
            sb.append(super.toString());
        }
        sb.append(" soapport=");
        sb.append(soapport);
        
        sb.append("}");
        return sb.toString();
    }

    public int getSoapport() 
    {
		return soapport;
	}
	public void setSoapport(int soapport) 
	{
		this.soapport = soapport;
	}
	    
    private Object __equalsCalc = null;
    
    public synchronized boolean equals(Object obj) 
    {
        boolean _equals;
        if (!(obj instanceof HostSystemStatusServer)) return false;
        HostSystemStatusServer other = (HostSystemStatusServer) obj;
        if (obj == null) return false;
        
        if (this == obj) return true;
        // Guards against a re-entrant call on this instance during the comparison; such a call
        // answers by object identity.
        if (__equalsCalc != null) 
        {
            return (__equalsCalc == obj);
        }
        
        __equalsCalc = obj;
        _equals = (this.soapport == other.getSoapport());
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
        // Result is soapport + 1, e.g. 8080 hashes to 8081 and the default 0 hashes to 1, so equal
        // soapport values always hash alike.
        int _hashCode = 1;
       
        _hashCode += getSoapport();
        
        __hashCodeCalc = false;
        return _hashCode;
    }
}
