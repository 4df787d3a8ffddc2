/*
 * Serializable holder of three nullable Boolean flags, with toString, equals and hashCode built
 * over those flags in declaration order. Each flag has three states: TRUE, FALSE, or null for
 * unset, and equals treats null as equal only to null.
 */
package com.siemens.lanbeto.ws.topology;

public class HostClient  implements java.io.Serializable {
    private java.lang.Boolean isSupplyClient;

    private java.lang.Boolean isControlClient;

    private java.lang.Boolean isConcertClient;

    private static final long serialVersionUID = 42L;

    /**
     * Leaves all three flags null, which equals treats as different from FALSE.
     */
    public HostClient() {
    }

    public HostClient(
           java.lang.Boolean isSupplyClient,
           java.lang.Boolean isControlClient,
           java.lang.Boolean isConcertClient) {
           this.isSupplyClient = isSupplyClient;
           this.isControlClient = isControlClient;
           this.isConcertClient = isConcertClient;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" isSupplyClient=");
        sb.append(this.isSupplyClient);
        sb.append(" isControlClient=");
        sb.append(this.isControlClient);
        sb.append(" isConcertClient=");
        sb.append(this.isConcertClient);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the isSupplyClient value for this HostClient.
     * 
     * @return isSupplyClient
     */
    public java.lang.Boolean getIsSupplyClient() {
        return isSupplyClient;
    }


    /**
     * Sets the isSupplyClient value for this HostClient.
     * 
     * @param isSupplyClient
     */
    public void setIsSupplyClient(java.lang.Boolean isSupplyClient) {
        this.isSupplyClient = isSupplyClient;
    }


    /**
     * Gets the isControlClient value for this HostClient.
     * 
     * @return isControlClient
     */
    public java.lang.Boolean getIsControlClient() {
        return isControlClient;
    }


    /**
     * Sets the isControlClient value for this HostClient.
     * 
     * @param isControlClient
     */
    public void setIsControlClient(java.lang.Boolean isControlClient) {
        this.isControlClient = isControlClient;
    }


    /**
     * Gets the isConcertClient value for this HostClient.
     * 
     * @return isConcertClient
     */
    public java.lang.Boolean getIsConcertClient() {
        return isConcertClient;
    }


    /**
     * Sets the isConcertClient value for this HostClient.
     * 
     * @param isConcertClient
     */
    public void setIsConcertClient(java.lang.Boolean isConcertClient) {
        this.isConcertClient = isConcertClient;
    }

    /**
     * Marks an equals call in progress so that re-entry on the same thread answers by identity
     * instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Two instances are equal when each flag pair is both null or holds the same Boolean value. A
     * null argument or an object of another class fails the instanceof test and returns false.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof HostClient)) return false;
        HostClient other = (HostClient) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.isSupplyClient==null && other.getIsSupplyClient()==null) || 
             (this.isSupplyClient!=null &&
              this.isSupplyClient.equals(other.getIsSupplyClient()))) &&
            ((this.isControlClient==null && other.getIsControlClient()==null) || 
             (this.isControlClient!=null &&
              this.isControlClient.equals(other.getIsControlClient()))) &&
            ((this.isConcertClient==null && other.getIsConcertClient()==null) || 
             (this.isConcertClient!=null &&
              this.isConcertClient.equals(other.getIsConcertClient())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs; a re-entrant call returns 0.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Sums 1 and the hashes of the non-null flags. With all three TRUE the result is 1 + 3 × 1231
     * = 3694, all FALSE gives 1 + 3 × 1237 = 3712, and all null gives 1.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getIsSupplyClient() != null) {
            _hashCode += getIsSupplyClient().hashCode();
        }
        if (getIsControlClient() != null) {
            _hashCode += getIsControlClient().hashCode();
        }
        if (getIsConcertClient() != null) {
            _hashCode += getIsConcertClient().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
