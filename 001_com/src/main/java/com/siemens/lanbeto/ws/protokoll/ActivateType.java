/*
 * Request that adds an activation start time and end time to the HeaderFilterRequest fields. Its
 * text form, equality and hash all include the inherited request state. equals and hashCode are
 * synchronized and keep per-instance flags, so a call that re-enters itself on the same object
 * ends early instead of recursing.
 */
package com.siemens.lanbeto.ws.protokoll;

public class ActivateType extends HeaderFilterRequest  implements java.io.Serializable 
{
	private java.util.Calendar startActivation;
    private java.util.Calendar endActivation;

    public ActivateType() {
    }

    /**
     * Prints each Calendar through getTime(), that is, as a Date. A null time leaves nothing after
     * its '=', so with both times unset the text ends in ' startActivation= endActivation=}'.
     */
    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
    	if (sc != null && sc != Object.class) {
    		sb.append(super.toString());
    	}
        sb.append(" startActivation=");
        if (this.startActivation != null) { sb.append(this.startActivation.getTime()); }
        sb.append(" endActivation=");
        if (this.endActivation != null) { sb.append(this.endActivation.getTime()); }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the startActivation value for this ActivateType.
     * 
     * @return startActivation
     */
    public java.util.Calendar getStartActivation() {
        return startActivation;
    }


    /**
     * Sets the startActivation value for this ActivateType.
     * 
     * @param startActivation
     */
    public void setStartActivation(java.util.Calendar startActivation) {
        this.startActivation = startActivation;
    }


    /**
     * Gets the endActivation value for this ActivateType.
     * 
     * @return endActivation
     */
    public java.util.Calendar getEndActivation() {
        return endActivation;
    }


    /**
     * Sets the endActivation value for this ActivateType.
     * 
     * @param endActivation
     */
    public void setEndActivation(java.util.Calendar endActivation) {
        this.endActivation = endActivation;
    }

    /**
     * While a comparison runs, this holds the other object. A nested equals on this instance
     * during that window answers by identity only.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ActivateType)) return false;
        ActivateType other = (ActivateType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // For each time, both sides must be null or equal by Calendar.equals, which also compares
        // calendar settings such as the time zone. The same instant held in two different zones
        // therefore does not count as equal.
        _equals = super.equals(obj) && 
            ((this.startActivation==null && other.getStartActivation()==null) || 
             (this.startActivation!=null &&
              this.startActivation.equals(other.getStartActivation()))) &&
            ((this.endActivation==null && other.getEndActivation()==null) || 
             (this.endActivation!=null &&
              this.endActivation.equals(other.getEndActivation())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * A re-entrant hashCode call returns 0. Otherwise the inherited hash is summed with the hash
     * of each non-null Calendar, wrapping on int overflow; a null time contributes nothing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getStartActivation() != null) {
            _hashCode += getStartActivation().hashCode();
        }
        if (getEndActivation() != null) {
            _hashCode += getEndActivation().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
    
	private static final long serialVersionUID = 4001L;
}
