/*
 * Request that adds an end-of-activation time to the fields inherited from HeaderFilterRequest.
 * Its text form, equality and hash include the inherited state. equals and hashCode are
 * synchronized and use per-instance flags to stop re-entrant calls from recursing.
 */
package com.siemens.lanbeto.ws.protokoll;

public class DeactivateType extends HeaderFilterRequest  implements java.io.Serializable 
{
	private java.util.Calendar endActivation;

    public DeactivateType() {
    }

    /**
     * The time prints as a Date through getTime(). When it is null nothing follows the '=', giving
     * text ending in ' endActivation=}'.
     */
    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
    	if (sc != null && sc != Object.class) {
    		sb.append(super.toString());
    	}
        sb.append(" endActivation=");
        if (this.endActivation != null) { sb.append(this.endActivation.getTime()); }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the endActivation value for this DeactivateType.
     * 
     * @return endActivation
     */
    public java.util.Calendar getEndActivation() {
        return endActivation;
    }


    /**
     * Sets the endActivation value for this DeactivateType.
     * 
     * @param endActivation
     */
    public void setEndActivation(java.util.Calendar endActivation) {
        this.endActivation = endActivation;
    }

    /**
     * Remembers the object under comparison, so that a re-entrant equals on this instance returns
     * an identity result instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DeactivateType)) return false;
        DeactivateType other = (DeactivateType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Matches when both times are null, or when Calendar.equals holds, which requires both the
        // same instant and the same calendar settings, including the time zone.
        _equals = super.equals(obj) && 
            ((this.endActivation==null && other.getEndActivation()==null) || 
             (this.endActivation!=null &&
              this.endActivation.equals(other.getEndActivation())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * A nested call returns 0. Otherwise the result is the inherited hash plus the Calendar hash
     * when it is set; int overflow wraps.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getEndActivation() != null) {
            _hashCode += getEndActivation().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 4001L;
}
