/*
 * Holds two optional Integer values, IVVA and IVVARelease, in a serializable bean. It offers a
 * null-safe equals, a hashCode that adds up the two values, and a toString wrapped in braces. Both
 * fields start null under the no-argument constructor. The equals and hashCode methods each use a
 * per-instance marker so that a nested call on the same object stops at once.
 */
package com.siemens.lanbeto.ws.ocit;

public class TotalIVVAType  implements java.io.Serializable {
    /**
     * Boxed Integer, so an unset value stays null and is kept apart from 0 in equals and toString.
     */
    private java.lang.Integer IVVA;

    private java.lang.Integer IVVARelease;

    /**
     * Fixed stream identifier checked by Java serialization; a serialized instance can only be
     * read back by a class declaring the same value.
     */
    private static final long serialVersionUID = 42L;

    public TotalIVVAType() {
    }


    public TotalIVVAType(
           java.lang.Integer IVVA,
           java.lang.Integer IVVARelease) {
           this.IVVA = IVVA;
           this.IVVARelease = IVVARelease;
    }

    /**
     * Returns a String representation of this object.
     **/
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The superclass is Object, so output reads like { IVVA=3 IVVARelease=null}.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }

        sb.append(" IVVA=");
        sb.append(IVVA);
        sb.append(" IVVARelease=");
        sb.append(IVVARelease);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the IVVA value for this TotalIVVAType.
     *
     * @return IVVA
     */
    public java.lang.Integer getIVVA() {
        return IVVA;
    }


    /**
     * Sets the IVVA value for this TotalIVVAType.
     *
     * @param IVVA
     */
    public void setIVVA(java.lang.Integer IVVA) {
        this.IVVA = IVVA;
    }


    /**
     * Gets the IVVARelease value for this TotalIVVAType.
     *
     * @return IVVARelease
     */
    public java.lang.Integer getIVVARelease() {
        return IVVARelease;
    }


    /**
     * Sets the IVVARelease value for this TotalIVVAType.
     *
     * @param IVVARelease
     */
    public void setIVVARelease(java.lang.Integer IVVARelease) {
        this.IVVARelease = IVVARelease;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Integer.equals compares values, so two separate Integer objects both holding 300 match,
     * while null matches only null.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TotalIVVAType)) return false;
        TotalIVVAType other = (TotalIVVAType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.IVVA==null && other.getIVVA()==null) || 
             (this.IVVA!=null &&
              this.IVVA.equals(other.getIVVA()))) &&
            ((this.IVVARelease==null && other.getIVVARelease()==null) || 
             (this.IVVARelease!=null &&
              this.IVVARelease.equals(other.getIVVARelease())));
        // Cleared before returning so later calls compare fields again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * An Integer hashes to its own value, so IVVA 3 and IVVARelease 4 give 1 + 3 + 4 = 8, the same
     * as IVVA 4 and IVVARelease 3.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getIVVA() != null) {
            _hashCode += getIVVA().hashCode();
        }
        if (getIVVARelease() != null) {
            _hashCode += getIVVARelease().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
