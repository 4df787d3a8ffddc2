/*
 * Serializable pair of two ints, re and ge, used as the element type of a frame's reGe array.
 * equals compares both values, and hashCode adds them, guarded the same way against re-entry on
 * the same instance.
 */
package com.siemens.lanbeto.ws.motionsimulation;

public class MotionplanResponseMotionRequestRahmenReGe  implements java.io.Serializable {
    private int re;
    private int ge;
    private static final long serialVersionUID = 42L;

    public MotionplanResponseMotionRequestRahmenReGe() {
    }

    public MotionplanResponseMotionRequestRahmenReGe(
           int re,
           int ge) {
           this.re = re;
           this.ge = ge;
    }

    /**
     * Text looks like "{ re=4 ge=5}"; the superclass branch is skipped for a direct instance.
     */
    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" re=");
        sb.append(re);
        sb.append(" ge=");
        sb.append(ge);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the re value for this MotionplanResponseMotionRequestRahmenReGe.
     * 
     * @return re
     */
    public int getRe() {
        return re;
    }


    /**
     * Sets the re value for this MotionplanResponseMotionRequestRahmenReGe.
     * 
     * @param re
     */
    public void setRe(int re) {
        this.re = re;
    }


    /**
     * Gets the ge value for this MotionplanResponseMotionRequestRahmenReGe.
     * 
     * @return ge
     */
    public int getGe() {
        return ge;
    }


    /**
     * Sets the ge value for this MotionplanResponseMotionRequestRahmenReGe.
     * 
     * @param ge
     */
    public void setGe(int ge) {
        this.ge = ge;
    }

    // Guards against endless recursion on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    /**
     * Equal only to another instance of this type with the same re and same ge; null and other
     * types are rejected by the instanceof check.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof MotionplanResponseMotionRequestRahmenReGe)) return false;
        MotionplanResponseMotionRequestRahmenReGe other = (MotionplanResponseMotionRequestRahmenReGe) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            this.re == other.getRe() &&
            this.ge == other.getGe();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // 1 + re + ge: re=4, ge=5 gives 10, and re=5, ge=4 also gives 10 even though the two are
        // not equal.
        int _hashCode = 1;
        _hashCode += getRe();
        _hashCode += getGe();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
