/*
 * Serializable bean holding two nullable Boolean flags and two nullable Integer ports, filled
 * through the four-argument constructor or the setters. toString, equals and hashCode all read the
 * same four fields, so a new field has to be added to all three for equal objects to keep equal
 * hashes. equals and hashCode are synchronized on the instance, and each keeps a private flag that
 * short-circuits a re-entrant call made while a computation is still running.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;

public class HostNgsconfigserver implements Serializable 
{
    private Boolean isV2Server;
    private Boolean isV3Server;

    private Integer webservices_port;
    private Integer qm_port;

    /**
     * Fixed stream version; changing it makes instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves all four fields null, so such an instance equals any other all-null instance and
     * hashes to 1.
     */
    public HostNgsconfigserver() 
    {

    }

    public HostNgsconfigserver(Boolean isV2Server, Boolean isV3Server, Integer webservices_port, Integer qm_port) 
    {
        this.isV2Server = isV2Server;
        this.isV3Server = isV3Server;
        this.webservices_port = webservices_port;
        this.qm_port = qm_port;
    }

    public String toString() 
    {

        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The class extends Object directly, so this branch is skipped; e.g. TRUE, null, 8080,
        // null prints as '{ isV2Server=true isV3Server=null webservices_port=8080 qm_port=null}'.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" isV2Server=");
        sb.append(isV2Server);
        sb.append(" isV3Server=");
        sb.append(isV3Server);
        sb.append(" webservices_port=");
        sb.append(webservices_port);
        sb.append(" qm_port=");
        sb.append(qm_port);
        sb.append("}");
        return sb.toString();
    }

    public Boolean getIsV2Server() 
    {
        return this.isV2Server;
    }

    public void setIsV2Server(Boolean isV2Server) 
    {
    	this.isV2Server = isV2Server;
    }

    public Boolean getIsV3Server() 
    {
        return this.isV3Server;
    }

    public void setIsV3Server(Boolean isV3Server) 
    {
    	this.isV3Server = isV3Server;
    }

    public Integer getWebservices_port() 
    {
        return this.webservices_port;
    }

    public void setWebservices_port(Integer webservices_port) 
    {
    	this.webservices_port = webservices_port;
    }
    
    public Integer getQm_port() 
    {
        return this.qm_port;
    }

    public void setQm_port(Integer qm_port) 
    {
    	this.qm_port = qm_port;
    }
    
    /**
     * Holds the argument of an equals call in progress; it is non-null only between the assignment
     * and the reset below.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) 
    {

        if (!(obj instanceof HostNgsconfigserver))
            return false;
        HostNgsconfigserver other = (HostNgsconfigserver) obj;
        if (obj == null)
            return false;

        if (this == obj)
            return true;
        // A nested call on this instance during the field comparison answers by identity instead
        // of recursing.
        if (__equalsCalc != null) 
        {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        boolean _equals;
        // A field matches if both sides are null, or if this side's value equals the other's; null
        // against a non-null value fails, and so does FALSE against null.
        _equals = ((this.isV2Server == null && other.getIsV2Server() == null) || (this.isV2Server != null && this.isV2Server.equals(other.getIsV2Server())))
                &&((this.isV3Server == null && other.getIsV3Server() == null) || (this.isV3Server != null && this.isV3Server.equals(other.getIsV3Server())))
                &&((this.webservices_port == null && other.getWebservices_port() == null) || (this.webservices_port != null && this.webservices_port.equals(other.getWebservices_port())))
                &&((this.qm_port == null && other.getQm_port() == null) || (this.qm_port != null && this.qm_port.equals(other.getQm_port())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() 
    {
        if (__hashCodeCalc) 
        {
            // A re-entrant call during the computation contributes 0.
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field; e.g. TRUE, null, 8080, null gives
        // 1 + 1231 + 8080 = 9312.
        int _hashCode = 1;
        
        if (getIsV2Server() != null) 
        {
            _hashCode += getIsV2Server().hashCode();
        }
        if (getIsV3Server() != null) 
        {
            _hashCode += getIsV3Server().hashCode();
        }
        if (getWebservices_port() != null) 
        {
            _hashCode += getWebservices_port().hashCode();
        }
        if (getQm_port() != null) 
        {
            _hashCode += getQm_port().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
