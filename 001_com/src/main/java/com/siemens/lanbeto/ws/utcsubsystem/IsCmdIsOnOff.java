/*
 * Holds an on-off command that adds one text field, switchOffMethod, to IsOnOffCmd's state.
 * toString, equals and hashCode each start from the superclass result and then fold in
 * switchOffMethod, so the parent's fields always count too. equals and hashCode keep per-instance
 * guard fields that cut short a re-entrant call on the same object while one is already running.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * IntersectionOff command
 */
public class IsCmdIsOnOff  extends com.siemens.lanbeto.ws.utcsubsystem.IsOnOffCmd  implements java.io.Serializable {
    /* method for switching off the signal program */
    private java.lang.String switchOffMethod;

    public IsCmdIsOnOff() {
    }

    @Override
	public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class)
            sb.append(super.toString());
        // A null switchOffMethod is printed as the text null, so an unset value reads as
        // switchOffMethod=null.
        sb.append(" switchOffMethod=").append(switchOffMethod);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the switchOffMethod value for this IsCmdIsOnOff.
     * 
     * @return switchOffMethod   * method for switching off the signal program
     */
    public java.lang.String getSwitchOffMethod() {
        return switchOffMethod;
    }


    /**
     * Sets the switchOffMethod value for this IsCmdIsOnOff.
     * 
     * @param switchOffMethod   * method for switching off the signal program
     */
    public void setSwitchOffMethod(java.lang.String switchOffMethod) {
        this.switchOffMethod = switchOffMethod;
    }

    private java.lang.Object __equalsCalc = null;

    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof IsCmdIsOnOff)) return false;
        IsCmdIsOnOff other = (IsCmdIsOnOff) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A set guard means this object's equals is already running further up the stack, so the
        // nested call answers by reference identity alone instead of recursing again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two nulls match, and a null on only one side makes the objects unequal.
        _equals = super.equals(obj) && 
            ((this.switchOffMethod==null && other.getSwitchOffMethod()==null) || 
             (this.switchOffMethod!=null &&
              this.switchOffMethod.equals(other.getSwitchOffMethod())));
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
        if (getSwitchOffMethod() != null) {
            _hashCode += getSwitchOffMethod().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static final long serialVersionUID = 4009;
}
