/*
 * Serializable bean holding a socketport and a serverhostname, with getters, setters, field-wise
 * equality and a summed hash. Its equals and hashCode use the same re-entry guards as
 * CentralConfigTypeIG, which holds an instance of this class as its COEPNVEF part.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;
import java.math.BigInteger;

public class CentralConfigTypeIGCOEPNVEF  implements Serializable {
    /**
     * Kept as a BigInteger with no range check, so a negative value or one too large for a port
     * number is stored as given.
     */
    private BigInteger socketport;
    private String serverhostname;
    private static final long serialVersionUID = 42L;

    public CentralConfigTypeIGCOEPNVEF() {
    }

    public CentralConfigTypeIGCOEPNVEF(
           BigInteger socketport,
           String serverhostname) {
           this.socketport = socketport;
           this.serverhostname = serverhostname;
    }


    /**
     * Gets the socketport value for this CentralConfigTypeIGCOEPNVEF.
     * 
     * @return socketport
     */
    public BigInteger getSocketport() {
        return socketport;
    }


    /**
     * Sets the socketport value for this CentralConfigTypeIGCOEPNVEF.
     * 
     * @param socketport
     */
    public void setSocketport(BigInteger socketport) {
        this.socketport = socketport;
    }


    /**
     * Gets the serverhostname value for this CentralConfigTypeIGCOEPNVEF.
     * 
     * @return serverhostname
     */
    public String getServerhostname() {
        return serverhostname;
    }


    /**
     * Sets the serverhostname value for this CentralConfigTypeIGCOEPNVEF.
     * 
     * @param serverhostname
     */
    public void setServerhostname(String serverhostname) {
        this.serverhostname = serverhostname;
    }

    /**
     * For port 80 and no host this yields "{ socketport=80 serverhostname=null}", because null
     * fields print as null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (!(sc == null || sc == Object.class)) {
            sb.append(super.toString());
        }
        sb.append(" socketport=");
        sb.append(socketport);
        sb.append(" serverhostname=");
        sb.append(serverhostname);
        sb.append("}");
        return sb.toString();
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof CentralConfigTypeIGCOEPNVEF)) return false;
        CentralConfigTypeIGCOEPNVEF other = (CentralConfigTypeIGCOEPNVEF) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Marks this comparison as in progress. A nested equals on this instance meanwhile returns
        // only whether its argument is this same object.
        __equalsCalc = obj;
        boolean _equals;
        // The port is compared with BigInteger.equals, which compares numeric value, so two
        // separately parsed 8080 values are equal. The host name comparison is case-sensitive.
        _equals = 
            ((this.socketport==null && other.getSocketport()==null) || 
             (this.socketport!=null &&
              this.socketport.equals(other.getSocketport()))) &&
            ((this.serverhostname==null && other.getServerhostname()==null) || 
             (this.serverhostname!=null &&
              this.serverhostname.equals(other.getServerhostname())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // For example, port null and host "a" give 1 + 97 = 98, and both fields null give 1.
        int _hashCode = 1;
        if (getSocketport() != null) {
            _hashCode += getSocketport().hashCode();
        }
        if (getServerhostname() != null) {
            _hashCode += getServerhostname().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
