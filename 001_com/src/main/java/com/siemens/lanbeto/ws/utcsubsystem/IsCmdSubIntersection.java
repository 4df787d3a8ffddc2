/*
 * Represents a command aimed at one sub-intersection, adding a byte sub-intersection number to
 * IsOnOffCmd's fields. toString appends the number after the parent's text, equals requires both
 * the parent's equality and the same number, and hashCode adds the number to the parent's hash.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Command for SubIntersection
 */
public class IsCmdSubIntersection  extends com.siemens.lanbeto.ws.utcsubsystem.IsOnOffCmd  implements java.io.Serializable {
    private byte subIntersectionNr; /* SubIntersection number */

    public IsCmdSubIntersection() {
    }

    @Override
	public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class)
            sb.append(super.toString());
        sb.append(" subIntersectionNr=").append(subIntersectionNr);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the subIntersectionNr value for this IsCmdSubIntersection.
     * 
     * @return subIntersectionNr   * SubIntersection number
     */
    public byte getSubIntersectionNr() {
        return subIntersectionNr;
    }


    /**
     * Sets the subIntersectionNr value for this IsCmdSubIntersection.
     * 
     * @param subIntersectionNr   * SubIntersection number
     */
    public void setSubIntersectionNr(byte subIntersectionNr) {
        this.subIntersectionNr = subIntersectionNr;
    }

    private java.lang.Object __equalsCalc = null;

    /**
     * Synchronized, so for this object the per-instance guard field is set and cleared by one
     * thread at a time.
     */
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof IsCmdSubIntersection)) return false;
        IsCmdSubIntersection other = (IsCmdSubIntersection) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals runs first, and the number is compared only when the parent fields match.
        _equals = super.equals(obj) && 
            this.subIntersectionNr == other.getSubIntersectionNr();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        // The signed byte is added as is: for a parent hash of 40, number 3 gives 43 and number -2
        // gives 38.
        _hashCode += getSubIntersectionNr();
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static final long serialVersionUID = 4009;
}
