/*
 * Serializable pair of nullable Boolean flags, with toString, equals and hashCode computed over
 * both flags in declaration order.
 */
package com.siemens.lanbeto.ws.topology;

public class HostDbserver  implements java.io.Serializable {
    private java.lang.Boolean isSupplyDB;

    private java.lang.Boolean isNGSConfigDB;

    private static final long serialVersionUID = 42L;

    /**
     * Both flags start null, and equals treats null as a separate state from FALSE.
     */
    public HostDbserver() {
    }

    public HostDbserver(
           java.lang.Boolean isSupplyDB,
           java.lang.Boolean isNGSConfigDB) {
           this.isSupplyDB = isSupplyDB;
           this.isNGSConfigDB = isNGSConfigDB;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" isSupplyDB=");
        sb.append(this.isSupplyDB);
        sb.append(" isNGSConfigDB=");
        sb.append(this.isNGSConfigDB);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the isSupplyDB value for this HostDbserver.
     * 
     * @return isSupplyDB
     */
    public java.lang.Boolean getIsSupplyDB() {
        return isSupplyDB;
    }


    /**
     * Sets the isSupplyDB value for this HostDbserver.
     * 
     * @param isSupplyDB
     */
    public void setIsSupplyDB(java.lang.Boolean isSupplyDB) {
        this.isSupplyDB = isSupplyDB;
    }


    /**
     * Gets the isNGSConfigDB value for this HostDbserver.
     * 
     * @return isNGSConfigDB
     */
    public java.lang.Boolean getIsNGSConfigDB() {
        return isNGSConfigDB;
    }


    /**
     * Sets the isNGSConfigDB value for this HostDbserver.
     * 
     * @param isNGSConfigDB
     */
    public void setIsNGSConfigDB(java.lang.Boolean isNGSConfigDB) {
        this.isNGSConfigDB = isNGSConfigDB;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Equal only when both flag pairs match, with null equal only to null; an argument that is
     * null or not a HostDbserver gives false.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof HostDbserver)) return false;
        HostDbserver other = (HostDbserver) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.isSupplyDB==null && other.getIsSupplyDB()==null) || 
             (this.isSupplyDB!=null &&
              this.isSupplyDB.equals(other.getIsSupplyDB()))) &&
            ((this.isNGSConfigDB==null && other.getIsNGSConfigDB()==null) || 
             (this.isNGSConfigDB!=null &&
              this.isNGSConfigDB.equals(other.getIsNGSConfigDB())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Returns 1 plus the hash of each non-null flag. isSupplyDB TRUE with isNGSConfigDB FALSE
     * gives 1 + 1231 + 1237 = 2469, and swapping the two values gives the same sum while equals
     * reports false.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getIsSupplyDB() != null) {
            _hashCode += getIsSupplyDB().hashCode();
        }
        if (getIsNGSConfigDB() != null) {
            _hashCode += getIsNGSConfigDB().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
