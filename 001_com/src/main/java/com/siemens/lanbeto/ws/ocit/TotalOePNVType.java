/*
 * Holds two optional Integer values, oePNV and oePNVRelease, in a serializable bean. It offers a
 * null-safe equals, a hashCode that adds up the values, and a toString wrapped in braces. Either
 * field may be null, and equals compares values rather than Integer identity. A per-instance
 * marker in equals and another in hashCode end a nested call back into the same object.
 */
package com.siemens.lanbeto.ws.ocit;

public class TotalOePNVType  implements java.io.Serializable {
    /**
     * Boxed Integer, so null marks an unset value distinct from 0.
     */
    private java.lang.Integer oePNV;

    private java.lang.Integer oePNVRelease;

    /**
     * Fixed stream identifier checked by Java serialization; a serialized instance can only be
     * read back by a class declaring the same value.
     */
    private static final long serialVersionUID = 42L;

    public TotalOePNVType() {
    }


    public TotalOePNVType(
           java.lang.Integer oePNV,
           java.lang.Integer oePNVRelease) {
           this.oePNV = oePNV;
           this.oePNVRelease = oePNVRelease;
    }

    /**
     * Returns a String representation of this object.
     **/
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The superclass is Object, so output reads like { oePNV=null oePNVRelease=2}.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }

        sb.append(" oePNV=");
        sb.append(oePNV);
        sb.append(" oePNVRelease=");
        sb.append(oePNVRelease);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the oePNV value for this TotalOePNVType.
     *
     * @return oePNV
     */
    public java.lang.Integer getOePNV() {
        return oePNV;
    }


    /**
     * Sets the oePNV value for this TotalOePNVType.
     *
     * @param oePNV
     */
    public void setOePNV(java.lang.Integer oePNV) {
        this.oePNV = oePNV;
    }


    /**
     * Gets the oePNVRelease value for this TotalOePNVType.
     *
     * @return oePNVRelease
     */
    public java.lang.Integer getOePNVRelease() {
        return oePNVRelease;
    }


    /**
     * Sets the oePNVRelease value for this TotalOePNVType.
     *
     * @param oePNVRelease
     */
    public void setOePNVRelease(java.lang.Integer oePNVRelease) {
        this.oePNVRelease = oePNVRelease;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Each field must be null on both sides or equal by Integer.equals; oePNV 0 does not match a
     * null oePNV.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TotalOePNVType)) return false;
        TotalOePNVType other = (TotalOePNVType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.oePNV==null && other.getOePNV()==null) || 
             (this.oePNV!=null &&
              this.oePNV.equals(other.getOePNV()))) &&
            ((this.oePNVRelease==null && other.getOePNVRelease()==null) || 
             (this.oePNVRelease!=null &&
              this.oePNVRelease.equals(other.getOePNVRelease())));
        // Cleared before returning so the identity shortcut applies only to nested calls.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds each non-null value; with both null the hash is 1, the same as oePNV 0
     * and oePNVRelease 0.
     */
    public synchronized int hashCode() {
        // A nested call during an ongoing hash of this instance yields 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getOePNV() != null) {
            _hashCode += getOePNV().hashCode();
        }
        if (getOePNVRelease() != null) {
            _hashCode += getOePNVRelease().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
