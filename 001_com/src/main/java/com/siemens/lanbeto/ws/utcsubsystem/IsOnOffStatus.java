package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Status information on the controller's on-off state
 */
public class IsOnOffStatus  extends com.siemens.lanbeto.ws.utcsubsystem.CmdBase  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff isOnOff; /* status information about the controller's
                              current on-off state */

    public IsOnOffStatus() {
    }

    /**
     * The superclass text comes first when a superclass other than Object exists, then isOnOff
     * through its own toString, all in braces. An unset value prints as "null".
     */
    @Override
	public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class)
            sb.append(super.toString());
        sb.append(" isOnOff=").append(isOnOff);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the isOnOff value for this IsOnOffStatus.
     * 
     * @return isOnOff   * status information about the controller's
     * current on-off state
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff getIsOnOff() {
        return isOnOff;
    }


    /**
     * Sets the isOnOff value for this IsOnOffStatus.
     * 
     * @param isOnOff   * status information about the controller's
     * current on-off state
     */
    public void setIsOnOff(com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff isOnOff) {
        this.isOnOff = isOnOff;
    }

    private java.lang.Object __equalsCalc = null;

    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        // The instanceof test already rejects null and unrelated types before the cast.
        if (!(obj instanceof IsOnOffStatus)) return false;
        IsOnOffStatus other = (IsOnOffStatus) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call during a cyclic comparison answers by identity with the object already
        // being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Matching depends on the equals of IntersectionOnOff. Null matches only null.
        _equals = super.equals(obj) && 
            ((this.isOnOff==null && other.getIsOnOff()==null) || 
             (this.isOnOff!=null &&
              this.isOnOff.equals(other.getIsOnOff())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
	public synchronized int hashCode() {
        // Re-entry through a cycle contributes 0 rather than recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        // A null status adds nothing to the superclass hash. Otherwise the IntersectionOnOff hash
        // is added.
        if (getIsOnOff() != null) {
            _hashCode += getIsOnOff().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static final long serialVersionUID = 4009;
}
