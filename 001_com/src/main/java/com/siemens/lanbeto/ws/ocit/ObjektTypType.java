/*
 * Groups an unsigned 64-bit object type, an unsigned 8-bit channel type and an array of unsigned
 * 16-bit object numbers as a serializable bean. All three may be null. The array is stored and
 * returned by reference, and the indexed accessors read or overwrite its slots without resizing
 * it. equals compares all three fields, the array element by element, and hashCode adds their
 * hashes, each under a per-instance marker that stops reference cycles.
 */
package com.siemens.lanbeto.ws.ocit;

public class ObjektTypType  implements java.io.Serializable {
    private org.apache.axis.types.UnsignedLong objTyp;

    private org.apache.axis.types.UnsignedByte objKanalTyp;

    private org.apache.axis.types.UnsignedShort[] objNr;

    public ObjektTypType() {
    }

    public ObjektTypType(
           org.apache.axis.types.UnsignedLong objTyp,
           org.apache.axis.types.UnsignedByte objKanalTyp,
           org.apache.axis.types.UnsignedShort[] objNr) {
           this.objTyp = objTyp;
           this.objKanalTyp = objKanalTyp;
           // The array is kept as passed, so later changes the caller makes to it show up here.
           this.objNr = objNr;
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
        sb.append(" objKanalTyp=");
        sb.append(this.objKanalTyp);
        sb.append(" objNr=");
        // Prints the numbers in order as [a, b, c], [] for an empty array and null when none is
        // set.
        if (this.objNr != null) {
            sb.append("[");
            for (int i = 0; i < this.objNr.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.objNr[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the objTyp value for this ObjektTypType.
     * 
     * @return objTyp
     */
    public org.apache.axis.types.UnsignedLong getObjTyp() {
        return objTyp;
    }


    /**
     * Sets the objTyp value for this ObjektTypType.
     * 
     * @param objTyp
     */
    public void setObjTyp(org.apache.axis.types.UnsignedLong objTyp) {
        this.objTyp = objTyp;
    }


    /**
     * Gets the objKanalTyp value for this ObjektTypType.
     * 
     * @return objKanalTyp
     */
    public org.apache.axis.types.UnsignedByte getObjKanalTyp() {
        return objKanalTyp;
    }


    /**
     * Sets the objKanalTyp value for this ObjektTypType.
     * 
     * @param objKanalTyp
     */
    public void setObjKanalTyp(org.apache.axis.types.UnsignedByte objKanalTyp) {
        this.objKanalTyp = objKanalTyp;
    }


    /**
     * Gets the objNr value for this ObjektTypType.
     * 
     * @return objNr
     */
    public org.apache.axis.types.UnsignedShort[] getObjNr() {
        return objNr;
    }


    /**
     * Sets the objNr value for this ObjektTypType.
     * 
     * @param objNr
     */
    public void setObjNr(org.apache.axis.types.UnsignedShort[] objNr) {
        this.objNr = objNr;
    }

    /**
     * Throws NullPointerException when objNr is null and ArrayIndexOutOfBoundsException for an
     * index outside 0 to length - 1.
     */
    public org.apache.axis.types.UnsignedShort getObjNr(int i) {
        return this.objNr[i];
    }

    /**
     * Works only on an existing slot; to change the count, pass a new array to setObjNr.
     */
    public void setObjNr(int i, org.apache.axis.types.UnsignedShort _value) {
        this.objNr[i] = _value;
    }

    // Guards against endless recursion when objects refer to each other
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ObjektTypType)) return false;
        ObjektTypType other = (ObjektTypType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A reentrant call made while a comparison is running answers only by identity with the
        // object in progress.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // All three fields must agree. Each scalar is null on both sides or equal, and the arrays
        // are null on both sides or of equal length with pairwise equal numbers.
        _equals = true && 
            ((this.objTyp==null && other.getObjTyp()==null) || 
             (this.objTyp!=null &&
              this.objTyp.equals(other.getObjTyp()))) &&
            ((this.objKanalTyp==null && other.getObjKanalTyp()==null) || 
             (this.objKanalTyp!=null &&
              this.objKanalTyp.equals(other.getObjKanalTyp()))) &&
            ((this.objNr==null && other.getObjNr()==null) || 
             (this.objNr!=null &&
              java.util.Arrays.equals(this.objNr, other.getObjNr())));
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
        // Starting from 1, adds the hash of each non-null scalar and each non-null array element.
        // With everything null the result is 1, and reordering the numbers leaves it unchanged.
        int _hashCode = 1;
        if (getObjTyp() != null) {
            _hashCode += getObjTyp().hashCode();
        }
        if (getObjKanalTyp() != null) {
            _hashCode += getObjKanalTyp().hashCode();
        }
        if (getObjNr() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getObjNr());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getObjNr(), i);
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
