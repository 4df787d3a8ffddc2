/*
 * Serializable wrapper around a single int named soapport, with toString, equals and hashCode all
 * based on that value.
 */
package com.siemens.lanbeto.ws.topology;

public class HostLicenseManagementServer  implements java.io.Serializable {
    /**
     * Primitive, so it can never be null; the no-argument constructor leaves it at 0.
     */
    private int soapport;

    private static final long serialVersionUID = 42L;

    public HostLicenseManagementServer() {
    }

    public HostLicenseManagementServer(
           int soapport) {
           this.soapport = soapport;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" soapport=");
        sb.append(this.soapport);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the soapport value for this HostLicenseManagementServer.
     * 
     * @return soapport
     */
    public int getSoapport() {
        return soapport;
    }


    /**
     * Sets the soapport value for this HostLicenseManagementServer.
     * 
     * @param soapport
     */
    public void setSoapport(int soapport) {
        this.soapport = soapport;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Equality is a plain int comparison of the two values once the instanceof test has passed.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof HostLicenseManagementServer)) return false;
        HostLicenseManagementServer other = (HostLicenseManagementServer) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            this.soapport == other.getSoapport();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Returns 1 plus the value, so 8080 hashes to 8081, and Integer.MAX_VALUE wraps to
     * Integer.MIN_VALUE through int overflow.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        _hashCode += getSoapport();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
