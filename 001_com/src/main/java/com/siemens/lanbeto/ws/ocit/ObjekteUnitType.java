/*
 * Wraps a single UnitIdType unit address as a serializable bean whose equality and hash follow
 * that address. equals delegates to UnitIdType's equals, and hashCode adds 1 to the address hash,
 * so a null address hashes to 1. Both hold a per-instance marker while running, so a cycle back to
 * this object stops.
 */
package com.siemens.lanbeto.ws.ocit;

public class ObjekteUnitType  implements java.io.Serializable {
    private UnitIdType unitAdresse;

    public ObjekteUnitType() {
    }

    public ObjekteUnitType(
           UnitIdType unitAdresse) {
           // Stores the given address as is, null included.
           this.unitAdresse = unitAdresse;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" unitAdresse=");
        // A null address prints as { unitAdresse=null}.
        sb.append(this.unitAdresse);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the unitAdresse value for this ObjekteUnitType.
     * 
     * @return unitAdresse
     */
    public UnitIdType getUnitAdresse() {
        return unitAdresse;
    }


    /**
     * Sets the unitAdresse value for this ObjekteUnitType.
     * 
     * @param unitAdresse
     */
    public void setUnitAdresse(UnitIdType unitAdresse) {
        this.unitAdresse = unitAdresse;
    }

    // Guards against endless recursion when objects refer to each other
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ObjekteUnitType)) return false;
        ObjekteUnitType other = (ObjekteUnitType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A reentrant call made while a comparison is running answers only by identity with the
        // object in progress.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A null address equals only another null address.
        _equals = true && 
            ((this.unitAdresse==null && other.getUnitAdresse()==null) || 
             (this.unitAdresse!=null &&
              this.unitAdresse.equals(other.getUnitAdresse())));
        // Reset so later calls compare again instead of taking the identity shortcut.
        __equalsCalc = null;
        return _equals;
    }

    // Guards against endless recursion when objects refer to each other
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getUnitAdresse() != null) {
            _hashCode += getUnitAdresse().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 42L;
}
