/*
 * Groups an unsigned 64-bit object type with an array of ObjektNrType entries, which in turn hold
 * MesswertType arrays, as a serializable bean. equals and hashCode walk down this nesting by
 * calling ObjektNrType's own equals and hashCode for each element, so comparing two instances
 * compares every nested entry. The array is held by reference, and the indexed accessors change it
 * in place without resizing.
 */
package com.siemens.lanbeto.ws.ocit;

public class ObjektTypMType  implements java.io.Serializable {
    private org.apache.axis.types.UnsignedLong objTyp;

    private ObjektNrType[] objektNr;

    public ObjektTypMType() {
    }

    public ObjektTypMType(
           org.apache.axis.types.UnsignedLong objTyp,
           ObjektNrType[] objektNr) {
           this.objTyp = objTyp;
           // No copy or check is made; a null array is allowed.
           this.objektNr = objektNr;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" objTyp=");
        sb.append(this.objTyp);
        sb.append(" objektNr=");
        // Nested entries print through ObjektNrType's toString, giving text like { objTyp=5
        // objektNr=[{ objNr=1 messwert=null}]}.
        if (this.objektNr != null) {
            sb.append("[");
            for (int i = 0; i < this.objektNr.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.objektNr[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the objTyp value for this ObjektTypMType.
     * 
     * @return objTyp
     */
    public org.apache.axis.types.UnsignedLong getObjTyp() {
        return objTyp;
    }


    /**
     * Sets the objTyp value for this ObjektTypMType.
     * 
     * @param objTyp
     */
    public void setObjTyp(org.apache.axis.types.UnsignedLong objTyp) {
        this.objTyp = objTyp;
    }


    /**
     * Gets the objektNr value for this ObjektTypMType.
     * 
     * @return objektNr
     */
    public ObjektNrType[] getObjektNr() {
        return objektNr;
    }


    /**
     * Sets the objektNr value for this ObjektTypMType.
     * 
     * @param objektNr
     */
    public void setObjektNr(ObjektNrType[] objektNr) {
        this.objektNr = objektNr;
    }

    /**
     * Throws NullPointerException when objektNr is null and ArrayIndexOutOfBoundsException for an
     * index outside the array.
     */
    public ObjektNrType getObjektNr(int i) {
        return this.objektNr[i];
    }

    /**
     * Replaces one entry in place; the array keeps its length.
     */
    public void setObjektNr(int i, ObjektNrType _value) {
        this.objektNr[i] = _value;
    }

    // Guards against endless recursion when objects refer to each other
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ObjektTypMType)) return false;
        ObjektTypMType other = (ObjektTypMType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While this comparison runs, a reentrant call answers by identity with the object in
        // progress instead of descending again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each ObjektNrType element is compared by its own guarded equals, so equality covers the
        // whole nested structure; null elements match only null.
        _equals = true && 
            ((this.objTyp==null && other.getObjTyp()==null) || 
             (this.objTyp!=null &&
              this.objTyp.equals(other.getObjTyp()))) &&
            ((this.objektNr==null && other.getObjektNr()==null) || 
             (this.objektNr!=null &&
              java.util.Arrays.equals(this.objektNr, other.getObjektNr())));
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
        // Sums 1, objTyp's hash and each non-null element's hash, which itself includes that
        // element's MesswertType hashes. For a null objTyp and an empty array the result is 1.
        int _hashCode = 1;
        if (getObjTyp() != null) {
            _hashCode += getObjTyp().hashCode();
        }
        if (getObjektNr() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getObjektNr());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getObjektNr(), i);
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
