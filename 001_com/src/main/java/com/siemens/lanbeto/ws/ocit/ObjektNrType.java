/*
 * Groups an unsigned 16-bit object number with an array of MesswertType entries as a serializable
 * bean. The array is kept and returned by reference, and the indexed accessors work on it directly
 * without resizing it. equals delegates to each MesswertType's equals through Arrays.equals, and
 * hashCode adds their hashes. Both are guarded by a per-instance marker against reference cycles.
 */
package com.siemens.lanbeto.ws.ocit;

public class ObjektNrType  implements java.io.Serializable {
    private org.apache.axis.types.UnsignedShort objNr;

    private MesswertType[] messwert;

    public ObjektNrType() {
    }

    public ObjektNrType(
           org.apache.axis.types.UnsignedShort objNr,
           MesswertType[] messwert) {
           this.objNr = objNr;
           // Both arguments are stored as given, null included.
           this.messwert = messwert;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" objNr=");
        sb.append(this.objNr);
        sb.append(" messwert=");
        // Each element prints through its own toString inside brackets, with a comma and a space
        // between elements.
        if (this.messwert != null) {
            sb.append("[");
            for (int i = 0; i < this.messwert.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.messwert[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the objNr value for this ObjektNrType.
     * 
     * @return objNr
     */
    public org.apache.axis.types.UnsignedShort getObjNr() {
        return objNr;
    }


    /**
     * Sets the objNr value for this ObjektNrType.
     * 
     * @param objNr
     */
    public void setObjNr(org.apache.axis.types.UnsignedShort objNr) {
        this.objNr = objNr;
    }


    /**
     * Gets the messwert value for this ObjektNrType.
     * 
     * @return messwert
     */
    public MesswertType[] getMesswert() {
        return messwert;
    }


    /**
     * Sets the messwert value for this ObjektNrType.
     * 
     * @param messwert
     */
    public void setMesswert(MesswertType[] messwert) {
        this.messwert = messwert;
    }

    /**
     * Fails with NullPointerException when messwert is null and with
     * ArrayIndexOutOfBoundsException for an index outside the array.
     */
    public MesswertType getMesswert(int i) {
        return this.messwert[i];
    }

    /**
     * Only replaces an existing slot; adding entries needs a new array passed to setMesswert.
     */
    public void setMesswert(int i, MesswertType _value) {
        this.messwert[i] = _value;
    }

    // Guards against endless recursion when objects refer to each other
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ObjektNrType)) return false;
        ObjektNrType other = (ObjektNrType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A reentrant call made while this comparison runs answers only by identity with the
        // object in progress.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // objNr must be null on both sides or equal. messwert must be null on both sides, or match
        // in length with each pair equal, where two null elements count as equal.
        _equals = true && 
            ((this.objNr==null && other.getObjNr()==null) || 
             (this.objNr!=null &&
              this.objNr.equals(other.getObjNr()))) &&
            ((this.messwert==null && other.getMesswert()==null) || 
             (this.messwert!=null &&
              java.util.Arrays.equals(this.messwert, other.getMesswert())));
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
        // Begins at 1 and adds objNr's hash plus the hash of every non-null element, so an object
        // with no number and no entries hashes to 1.
        int _hashCode = 1;
        if (getObjNr() != null) {
            _hashCode += getObjNr().hashCode();
        }
        if (getMesswert() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMesswert());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getMesswert(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 42L;
}
