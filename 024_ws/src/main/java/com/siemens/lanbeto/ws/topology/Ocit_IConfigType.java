/*
 * Serializable bean of five nullable Apache Axis UnsignedShort values, set through a five-argument
 * constructor or the setters. toString, equals and hashCode each walk the same five fields in
 * declaration order. equals and hashCode run under the instance lock, and each has its own
 * re-entrancy flag. No value is checked here; whatever the caller passes, null included, is stored
 * as given.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;

import org.apache.axis.types.UnsignedShort;

public class Ocit_IConfigType implements Serializable 
{
 
	/**
	 * Each field holds either an UnsignedShort reference or null; this class performs no range
	 * check of its own.
	 */
	private UnsignedShort socketServerport;
	private UnsignedShort systemNr;
	private UnsignedShort maxSessionCount;
	private UnsignedShort logicalSubSystem;
	private UnsignedShort ocitCentralNr;
	
    /**
     * Fixed stream version; changing it makes instances serialized before the change unreadable.
     */
    private static final long serialVersionUID = 42L;

    public Ocit_IConfigType() 
    {

    }

    /**
     * All five parameters share one type, so swapping two arguments compiles and stores values in
     * the wrong fields without any error.
     */
    public Ocit_IConfigType(UnsignedShort socketServerport, UnsignedShort systemNr, UnsignedShort maxSessionCount, UnsignedShort logicalSubSystem, UnsignedShort ocitCentralNr) 
    {
    	this.socketServerport = socketServerport;
    	this.systemNr = systemNr;
    	this.maxSessionCount = maxSessionCount;
    	this.logicalSubSystem = logicalSubSystem;
    	this.ocitCentralNr = ocitCentralNr;
    }

    public String toString() 
    {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // Skipped for a direct Object subclass; a no-argument instance prints as '{
        // socketServerport=null systemNr=null maxSessionCount=null logicalSubSystem=null
        // ocitCentralNr=null}'.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) 
        {
            sb.append(super.toString());
        }
        sb.append(" socketServerport=");
        sb.append(socketServerport);
        
        sb.append(" systemNr=");
        sb.append(systemNr);
        sb.append(" maxSessionCount=");
        sb.append(maxSessionCount);
        sb.append(" logicalSubSystem=");
        sb.append(logicalSubSystem);
        sb.append(" ocitCentralNr=");
        sb.append(ocitCentralNr);
        sb.append("}");
        
        return sb.toString();
    }
    //socketServerport
	public UnsignedShort  getSocketServerport() 
	{
		return socketServerport;
	}
	
	public void setSocketServerport(UnsignedShort socketServerport) 
	{
		this.socketServerport = socketServerport;
	}
	//systemNr
	public UnsignedShort getSystemNr() 
	{
		return systemNr;
	}
	
	public void setSystemNr(UnsignedShort systemNr) 
	{
		this.systemNr = systemNr;
	}
	

	//maxSessionCount
	public UnsignedShort getMaxSessionCount() 
	{
		return maxSessionCount;
	}
	
	public void setMaxSessionCount(UnsignedShort maxSessionCount) 
	{
		this.maxSessionCount = maxSessionCount;
	}
	
	//logicalSubSystem
	public UnsignedShort getLogicalSubSystem() 
	{
		return logicalSubSystem;
	}
	
	public void setLogicalSubSystem(UnsignedShort logicalSubSystem) 
	{
		this.logicalSubSystem = logicalSubSystem;
	}

	//ocitCentralNr
	public UnsignedShort  getOcitCentralNr() 
	{
		return ocitCentralNr;
	}
	
	public void setOcitCentralNr(UnsignedShort ocitCentralNr) 
	{
		this.ocitCentralNr = ocitCentralNr;
	}
	
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) 
    {

        if (!(obj instanceof Ocit_IConfigType)) return false;
        Ocit_IConfigType other = (Ocit_IConfigType) obj;
        if (obj == null) return false;

        // Identity is checked before the guard, so self-comparison never sets __equalsCalc.
        if (this == obj) return true;
        // While a comparison on this instance is running, a nested call answers by identity with
        // the object being compared instead of recursing.
        if (__equalsCalc != null) 
        {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        boolean _equals;
        // Fields match pairwise by null-safe value equality through UnsignedShort.equals; a null
        // field matches only a null field, and the chain stops at the first mismatch.
        _equals = ((this.socketServerport == null && other.getSocketServerport() == null) || (this.socketServerport != null && this.socketServerport.equals(other.getSocketServerport())))
        		&&((this.systemNr == null && other.getSystemNr() == null) || (this.systemNr != null && this.systemNr.equals(other.getSystemNr())))
        		&&((this.maxSessionCount == null && other.getMaxSessionCount() == null) || (this.maxSessionCount != null && this.maxSessionCount.equals(other.getMaxSessionCount())))
        		&&((this.logicalSubSystem == null && other.getLogicalSubSystem() == null) || (this.logicalSubSystem != null && this.logicalSubSystem.equals(other.getLogicalSubSystem())))
        		&&((this.ocitCentralNr == null && other.getOcitCentralNr() == null) || (this.ocitCentralNr != null && this.ocitCentralNr.equals(other.getOcitCentralNr())));
        
        // Reset so that later calls compare the fields again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() 
    {
        // A re-entrant call during the computation contributes 0.
        if (__hashCodeCalc) 
        {
            return 0;
        }
        
        __hashCodeCalc = true;
        // Starts at 1 and adds UnsignedShort.hashCode of each non-null field, so an all-null
        // instance hashes to 1.
        int _hashCode = 1;
        
        if (getSocketServerport() != null) 
        {
            _hashCode += getSocketServerport().hashCode();
        }
        if (getSystemNr() != null) 
        {
            _hashCode += getSystemNr().hashCode();
        }
        if (getMaxSessionCount() != null) 
        {
            _hashCode += getMaxSessionCount().hashCode();
        }
        if (getLogicalSubSystem() != null) 
        {
        	_hashCode += getLogicalSubSystem().hashCode();
        }
        
        if (getOcitCentralNr() != null) 
        {
            _hashCode += getOcitCentralNr().hashCode();
        }
        
        // Cleared so that the next call computes a real hash instead of returning 0.
        __hashCodeCalc = false;
        
        return _hashCode;
    }
}
