/*
 * Holds a display command value and two optional Integer settings as a serializable bean, with
 * null meaning absent for each. Getters and setters store and return references unchanged.
 * toString, equals and hashCode all cover the same three fields, and equals and hashCode use
 * per-instance flags so that a re-entrant call on the same instance ends instead of recursing.
 */
package com.siemens.lanbeto.ws.ocit;

public class DisplayCommandType
    implements java.io.Serializable {
    private com.siemens.lanbeto.ws.ocit.DisplayCommandValueType display_CommandValue;

    /**
     * Boxed Integer, so null (not set) stays distinct from 0; equals compares the numbers through
     * Integer.equals.
     */
    private java.lang.Integer off;

    /**
     * Boxed like off; null and 0 are different states for equals.
     */
    private java.lang.Integer releaseCommands;

    private static final long serialVersionUID = 42L;

    public DisplayCommandType() {
    }

    public DisplayCommandType(
    		com.siemens.lanbeto.ws.ocit.DisplayCommandValueType display_CommandValue,
    		java.lang.Integer off,
    		java.lang.Integer releaseCommands) {
           this.display_CommandValue = display_CommandValue;
           this.off = off;
           this.releaseCommands = releaseCommands;
    }


    /**
     * Gets the display_CommandValue value for this DisplayCommandType.
     * 
     * @return display_CommandValue
     */
    public com.siemens.lanbeto.ws.ocit.DisplayCommandValueType getDisplay_CommandValue() {
        return display_CommandValue;
    }


    /**
     * Sets the display_CommandValue value for this DisplayCommandType.
     * 
     * @param display_CommandValue
     */
    public void setDisplay_CommandValue(com.siemens.lanbeto.ws.ocit.DisplayCommandValueType display_CommandValue) {
        this.display_CommandValue = display_CommandValue;
    }


    /**
     * Gets the off value for this DisplayCommandType.
     * 
     * @return off
     */
    public java.lang.Integer getOff() {
        return off;
    }


    /**
     * Sets the off value for this DisplayCommandType.
     * 
     * @param off
     */
    public void setOff(java.lang.Integer off) {
        this.off = off;
    }


    /**
     * Gets the releaseCommands value for this DisplayCommandType.
     * 
     * @return releaseCommands
     */
    public java.lang.Integer getReleaseCommands() {
        return releaseCommands;
    }


    /**
     * Sets the releaseCommands value for this DisplayCommandType.
     * 
     * @param releaseCommands
     */
    public void setReleaseCommands(java.lang.Integer releaseCommands) {
        this.releaseCommands = releaseCommands;
    }

    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{"); //$NON-NLS-1$
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" display_CommandValue="); //$NON-NLS-1$
        sb.append(display_CommandValue);
        sb.append(" off="); //$NON-NLS-1$
        sb.append(off);
        sb.append(" releaseCommands="); //$NON-NLS-1$
        sb.append(releaseCommands);
        sb.append("}"); //$NON-NLS-1$
        return sb.toString();
    }

    /**
     * Non-null only while equals runs on this instance; it records the object under comparison for
     * the re-entrancy check below.
     */
    private java.lang.Object __equalsCalc = null;

    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof DisplayCommandType)) {
			return false;
		}
        DisplayCommandType other = (DisplayCommandType) obj;
        if (obj == null) {
			return false;
		}
        if (this == obj) {
			return true;
		}
        // A nested call on this instance during a comparison answers by identity with the pending
        // argument instead of comparing the fields again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field must be null on both sides or equal by its own equals; evaluation stops at
        // the first mismatch.
        _equals =
            ((this.display_CommandValue == null && other.getDisplay_CommandValue() == null) || 
             (this.display_CommandValue != null &&
              this.display_CommandValue.equals(other.getDisplay_CommandValue()))) &&
            ((this.off == null && other.getOff() == null) || 
             (this.off != null &&
              this.off.equals(other.getOff()))) &&
            ((this.releaseCommands == null && other.getReleaseCommands() == null) || 
             (this.releaseCommands != null &&
              this.releaseCommands.equals(other.getReleaseCommands())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
	public synchronized int hashCode() {
        // Re-entrant calls add 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash. For example, display_CommandValue null,
        // off 3 and releaseCommands null give 1 + 3 = 4, since Integer.hashCode is the int value.
        // off 0 and off null both give 1, though equals tells them apart.
        int _hashCode = 1;
        if (getDisplay_CommandValue() != null) {
            _hashCode += getDisplay_CommandValue().hashCode();
        }
        if (getOff() != null) {
            _hashCode += getOff().hashCode();
        }
        if (getReleaseCommands() != null) {
            _hashCode += getReleaseCommands().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
