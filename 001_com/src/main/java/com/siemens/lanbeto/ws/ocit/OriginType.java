/*
 * Pairs a UnitKennungType identifier with an originator string as a serializable bean, used as the
 * origin field of OperatingMessageType. Both fields may be null. equals compares them null-safely,
 * and hashCode sums their hashes onto 1, using the same re-entry guards as the other types.
 */
package com.siemens.lanbeto.ws.ocit;

public class OriginType  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.ocit.UnitKennungType unitId;

    private java.lang.String originator;

    public OriginType() {
    }

    public OriginType(
           com.siemens.lanbeto.ws.ocit.UnitKennungType unitId,
           java.lang.String originator) {
           this.unitId = unitId;
           this.originator = originator;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class<?> sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" unitId=").append(unitId);
        // Prints both fields in order, with null shown as null, e.g. { unitId=null
        // originator=abc}.
        sb.append(" originator=").append(originator);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the unitId value for this OriginType.
     * 
     * @return unitId
     */
    public com.siemens.lanbeto.ws.ocit.UnitKennungType getUnitId() {
        return unitId;
    }


    /**
     * Sets the unitId value for this OriginType.
     * 
     * @param unitId
     */
    public void setUnitId(com.siemens.lanbeto.ws.ocit.UnitKennungType unitId) {
        this.unitId = unitId;
    }


    /**
     * Gets the originator value for this OriginType.
     * 
     * @return originator
     */
    public java.lang.String getOriginator() {
        return originator;
    }


    /**
     * Sets the originator value for this OriginType.
     * 
     * @param originator
     */
    public void setOriginator(java.lang.String originator) {
        this.originator = originator;
    }

    /**
     * Re-entry marker for equals: holds the object under comparison while the fields are compared,
     * null otherwise.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof OriginType)) return false;
        OriginType other = (OriginType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two origins are equal only when both unitId and originator match, each null-safely and
        // the string case-sensitively.
        _equals = true && 
            ((this.unitId==null && other.getUnitId()==null) || 
             (this.unitId!=null &&
              this.unitId.equals(other.getUnitId()))) &&
            ((this.originator==null && other.getOriginator()==null) || 
             (this.originator!=null &&
              this.originator.equals(other.getOriginator())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // With both fields null the hash is 1; with only originator set, it is 1 plus the string's
        // hash.
        int _hashCode = 1;
        if (getUnitId() != null) {
            _hashCode += getUnitId().hashCode();
        }
        if (getOriginator() != null) {
            _hashCode += getOriginator().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Fixed serial version identifier; changing it makes the default serialization reject
     * previously serialized instances.
     */
    private static final long serialVersionUID = 42L;

}
