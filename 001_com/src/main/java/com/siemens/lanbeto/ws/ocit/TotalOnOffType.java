/*
 * Holds two optional Integer values, onOff and onOffRelease, in a serializable bean. It offers a
 * null-safe equals, a hashCode that adds up the values, and a toString wrapped in braces. The
 * values are plain Integers here, with no range check in any setter or constructor. A per-instance
 * marker in equals and another in hashCode cut off a nested call back into the same object.
 */
package com.siemens.lanbeto.ws.ocit;

public class TotalOnOffType  implements java.io.Serializable {
    /**
     * Boxed Integer, so null marks an unset value; any int is accepted, as nothing limits the
     * range.
     */
    private java.lang.Integer onOff;

    private java.lang.Integer onOffRelease;

    /**
     * Fixed stream identifier checked by Java serialization; a serialized instance can only be
     * read back by a class declaring the same value.
     */
    private static final long serialVersionUID = 42L;

    public TotalOnOffType() {
    }


    public TotalOnOffType(
           java.lang.Integer onOff,
           java.lang.Integer onOffRelease) {
           this.onOff = onOff;
           this.onOffRelease = onOffRelease;
    }

    /**
     * Returns a String representation of this object.
     **/
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The superclass is Object, so output reads like { onOff=1 onOffRelease=0}.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }

        sb.append(" onOff=");
        sb.append(onOff);
        sb.append(" onOffRelease=");
        sb.append(onOffRelease);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the onOff value for this TotalOnOffType.
     *
     * @return onOff
     */
    public java.lang.Integer getOnOff() {
        return onOff;
    }


    /**
     * Sets the onOff value for this TotalOnOffType.
     *
     * @param onOff
     */
    public void setOnOff(java.lang.Integer onOff) {
        this.onOff = onOff;
    }


    /**
     * Gets the onOffRelease value for this TotalOnOffType.
     *
     * @return onOffRelease
     */
    public java.lang.Integer getOnOffRelease() {
        return onOffRelease;
    }


    /**
     * Sets the onOffRelease value for this TotalOnOffType.
     *
     * @param onOffRelease
     */
    public void setOnOffRelease(java.lang.Integer onOffRelease) {
        this.onOffRelease = onOffRelease;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Each field must be null on both sides or equal by Integer.equals; the first mismatch ends
     * the check.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TotalOnOffType)) return false;
        TotalOnOffType other = (TotalOnOffType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.onOff==null && other.getOnOff()==null) || 
             (this.onOff!=null &&
              this.onOff.equals(other.getOnOff()))) &&
            ((this.onOffRelease==null && other.getOnOffRelease()==null) || 
             (this.onOffRelease!=null &&
              this.onOffRelease.equals(other.getOnOffRelease())));
        // Cleared before returning so later calls compare fields in full.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds each non-null value, wrapping on int overflow; onOff 1 and onOffRelease
     * 0 give 1 + 1 + 0 = 2.
     */
    public synchronized int hashCode() {
        // A nested call while this instance is already being hashed yields 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getOnOff() != null) {
            _hashCode += getOnOff().hashCode();
        }
        if (getOnOffRelease() != null) {
            _hashCode += getOnOffRelease().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
