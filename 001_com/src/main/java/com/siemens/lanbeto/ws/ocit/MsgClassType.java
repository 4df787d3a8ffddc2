/*
 * Serializable value pairing one msgClassNo with an array of UnsignedInt msgTypeNo values. The
 * setters and the two-argument constructor keep the given references as they are. equals and
 * hashCode compare by value, including element-by-element array checks, and use per-instance
 * guards under the object's lock so re-entrant calls end early. toString prints the array contents
 * inline.
 */
package com.siemens.lanbeto.ws.ocit;

public class MsgClassType  implements java.io.Serializable {
    private org.apache.axis.types.UnsignedShort msgClassNo;

    /**
     * Null, empty and filled are three distinct states for equals; null and empty both contribute
     * nothing to the hash.
     */
    private org.apache.axis.types.UnsignedInt[] msgTypeNo;

    private static final long serialVersionUID = 42L;

    /**
     * Both fields start null; the indexed accessors fail until msgTypeNo is set.
     */
    public MsgClassType() {
    }

    public MsgClassType(
           org.apache.axis.types.UnsignedShort msgClassNo,
           org.apache.axis.types.UnsignedInt[] msgTypeNo) {
           // The array is not copied, so edits the caller makes later change this object too.
           this.msgClassNo = msgClassNo;
           this.msgTypeNo = msgTypeNo;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" msgClassNo=").append(this.msgClassNo);
        sb.append(" msgTypeNo=");
        // null prints as null and an empty array as [].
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
     * Gets the msgClassNo value for this MsgClassType.
     * 
     * @return msgClassNo
     */
    public org.apache.axis.types.UnsignedShort getMsgClassNo() {
        return msgClassNo;
    }


    /**
     * Sets the msgClassNo value for this MsgClassType.
     * 
     * @param msgClassNo
     */
    public void setMsgClassNo(org.apache.axis.types.UnsignedShort msgClassNo) {
        this.msgClassNo = msgClassNo;
    }


    /**
     * Gets the msgTypeNo value for this MsgClassType.
     * 
     * @return msgTypeNo
     */
    public org.apache.axis.types.UnsignedInt[] getMsgTypeNo() {
        return msgTypeNo;
    }


    /**
     * Sets the msgTypeNo value for this MsgClassType.
     * 
     * @param msgTypeNo
     */
    public void setMsgTypeNo(org.apache.axis.types.UnsignedInt[] msgTypeNo) {
        this.msgTypeNo = msgTypeNo;
    }

    /**
     * NullPointerException if msgTypeNo is null, and ArrayIndexOutOfBoundsException if i is
     * outside the array.
     */
    public org.apache.axis.types.UnsignedInt getMsgTypeNo(int i) {
        return this.msgTypeNo[i];
    }

    /**
     * Replaces one element in place; the array cannot grow through this method.
     */
    public void setMsgTypeNo(int i, org.apache.axis.types.UnsignedInt _value) {
        this.msgTypeNo[i] = _value;
    }

    /**
     * Non-null only while equals is running.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Rejects null and foreign types before casting.
        if (!(obj instanceof MsgClassType)) return false;
        MsgClassType other = (MsgClassType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call answers by identity against the comparison already in progress.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays match only with the same length and equal elements in the same order, so [x, y]
        // differs from [y, x].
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

    /**
     * While set, a nested hashCode returns 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1, and each non-null part is added, wrapping on overflow.
        int _hashCode = 1;
        if (getMsgClassNo() != null) {
            _hashCode += getMsgClassNo().hashCode();
        }
        // Adds each element's hash, skipping null and array elements; because addition ignores
        // order, [x, y] and [y, x] hash the same.
        if (getMsgTypeNo() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMsgTypeNo());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getMsgTypeNo(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
