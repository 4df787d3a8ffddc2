/*
 * Pairs an unsigned 16-bit message class number with an array of unsigned 32-bit message type
 * numbers as a serializable bean. The array is held and handed out by reference, so the indexed
 * setter and any caller holding the same array see each other's changes. equals compares the array
 * element by element and hashCode sums element hashes, each under a per-instance marker that stops
 * reference cycles.
 */
package com.siemens.lanbeto.ws.ocit;

public class ObjektMsgClassType  implements java.io.Serializable {
    private org.apache.axis.types.UnsignedShort msgClassNo;

    private org.apache.axis.types.UnsignedInt[] msgTypeNo;

    public ObjektMsgClassType() {
    }

    public ObjektMsgClassType(
           org.apache.axis.types.UnsignedShort msgClassNo,
           org.apache.axis.types.UnsignedInt[] msgTypeNo) {
           this.msgClassNo = msgClassNo;
           // Stores the caller's array itself, not a copy.
           this.msgTypeNo = msgTypeNo;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" msgClassNo=");
        sb.append(this.msgClassNo);
        sb.append(" msgTypeNo=");
        // A null array prints as null, an empty one as [] and two entries as [a, b].
        if (this.msgTypeNo != null) {
            sb.append("[");
            for (int i = 0; i < this.msgTypeNo.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.msgTypeNo[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the msgClassNo value for this ObjektMsgClassType.
     * 
     * @return msgClassNo
     */
    public org.apache.axis.types.UnsignedShort getMsgClassNo() {
        return msgClassNo;
    }


    /**
     * Sets the msgClassNo value for this ObjektMsgClassType.
     * 
     * @param msgClassNo
     */
    public void setMsgClassNo(org.apache.axis.types.UnsignedShort msgClassNo) {
        this.msgClassNo = msgClassNo;
    }


    /**
     * Gets the msgTypeNo value for this ObjektMsgClassType.
     * 
     * @return msgTypeNo
     */
    public org.apache.axis.types.UnsignedInt[] getMsgTypeNo() {
        return msgTypeNo;
    }


    /**
     * Sets the msgTypeNo value for this ObjektMsgClassType.
     * 
     * @param msgTypeNo
     */
    public void setMsgTypeNo(org.apache.axis.types.UnsignedInt[] msgTypeNo) {
        this.msgTypeNo = msgTypeNo;
    }

    /**
     * Throws NullPointerException when no array is set and ArrayIndexOutOfBoundsException when i
     * is outside 0 to length - 1.
     */
    public org.apache.axis.types.UnsignedInt getMsgTypeNo(int i) {
        return this.msgTypeNo[i];
    }

    /**
     * Overwrites one slot in place; the array never grows, so i must already be below its length.
     */
    public void setMsgTypeNo(int i, org.apache.axis.types.UnsignedInt _value) {
        this.msgTypeNo[i] = _value;
    }

    // Guards against endless recursion when objects refer to each other
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof ObjektMsgClassType)) return false;
        ObjektMsgClassType other = (ObjektMsgClassType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison is running, a reentrant call only checks whether obj is the object
        // already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Null matches only null; otherwise the values must be equal. For the array, Arrays.equals
        // demands equal length and pairwise equal elements, so [1, 2] and [2, 1] differ.
        _equals = true && 
            ((this.msgClassNo==null && other.getMsgClassNo()==null) || 
             (this.msgClassNo!=null &&
              this.msgClassNo.equals(other.getMsgClassNo()))) &&
            ((this.msgTypeNo==null && other.getMsgTypeNo()==null) || 
             (this.msgTypeNo!=null &&
              java.util.Arrays.equals(this.msgTypeNo, other.getMsgTypeNo())));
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
        // Sums from 1, so a null class number with an empty or null array gives 1. Element order
        // does not change the sum, and null elements add nothing.
        int _hashCode = 1;
        if (getMsgClassNo() != null) {
            _hashCode += getMsgClassNo().hashCode();
        }
        if (getMsgTypeNo() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMsgTypeNo());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getMsgTypeNo(), i);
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
