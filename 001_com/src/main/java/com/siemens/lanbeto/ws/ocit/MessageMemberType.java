/*
 * Serializable value pairing one msgMemberNo with an array of ObjektMsgClassType entries. It is
 * built through setters or the two-argument constructor, both of which keep the caller's
 * references. equals and hashCode compare by value, and their guard fields make re-entrant calls
 * on the same instance stop instead of recursing. toString lists the array contents inline.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class MessageMemberType  implements Serializable {
    private org.apache.axis.types.UnsignedShort msgMemberNo;

    /**
     * Stored by reference; null and an empty array are distinct states for equals, though both add
     * nothing to the hash.
     */
    private com.siemens.lanbeto.ws.ocit.ObjektMsgClassType[] msgClass;

    private static final long serialVersionUID = 42L;

    /**
     * Fields stay null until set.
     */
    public MessageMemberType() {
    }

    public MessageMemberType(
           org.apache.axis.types.UnsignedShort msgMemberNo,
           com.siemens.lanbeto.ws.ocit.ObjektMsgClassType[] msgClass) {
           // No copy is made, so the caller and this object share the array.
           this.msgMemberNo = msgMemberNo;
           this.msgClass = msgClass;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" msgMemberNo=").append(this.msgMemberNo);
        sb.append(" msgClass=");
        // A null array appears as null and an empty one as [].
        if (this.msgClass != null) {
            sb.append("[");
            for (int i = 0; i < this.msgClass.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.msgClass[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the msgMemberNo value for this MessageMemberType.
     * 
     * @return msgMemberNo
     */
    public org.apache.axis.types.UnsignedShort getMsgMemberNo() {
        return msgMemberNo;
    }


    /**
     * Sets the msgMemberNo value for this MessageMemberType.
     * 
     * @param msgMemberNo
     */
    public void setMsgMemberNo(org.apache.axis.types.UnsignedShort msgMemberNo) {
        this.msgMemberNo = msgMemberNo;
    }


    /**
     * Gets the msgClass value for this MessageMemberType.
     * 
     * @return msgClass
     */
    public com.siemens.lanbeto.ws.ocit.ObjektMsgClassType[] getMsgClass() {
        return msgClass;
    }


    /**
     * Sets the msgClass value for this MessageMemberType.
     * 
     * @param msgClass
     */
    public void setMsgClass(com.siemens.lanbeto.ws.ocit.ObjektMsgClassType[] msgClass) {
        this.msgClass = msgClass;
    }

    /**
     * Fails with NullPointerException when msgClass is null, or with
     * ArrayIndexOutOfBoundsException when i is out of range.
     */
    public com.siemens.lanbeto.ws.ocit.ObjektMsgClassType getMsgClass(int i) {
        return this.msgClass[i];
    }

    /**
     * Changes one existing slot; the array length stays fixed.
     */
    public void setMsgClass(int i, com.siemens.lanbeto.ws.ocit.ObjektMsgClassType _value) {
        this.msgClass[i] = _value;
    }

    /**
     * Non-null only during an equals call, and points at the argument under comparison.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // A null argument fails this type test, so it returns false before the cast.
        if (!(obj instanceof MessageMemberType)) return false;
        MessageMemberType other = (MessageMemberType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call compares identity against the object already in progress rather than
        // recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // With msgMemberNo equal, an empty msgClass against a null one gives false: the null side
        // matches only null, and Arrays.equals of an empty and a null array is false.
        _equals = true && 
            ((this.msgMemberNo==null && other.getMsgMemberNo()==null) || 
             (this.msgMemberNo!=null &&
              this.msgMemberNo.equals(other.getMsgMemberNo()))) &&
            ((this.msgClass==null && other.getMsgClass()==null) || 
             (this.msgClass!=null &&
              java.util.Arrays.equals(this.msgClass, other.getMsgClass())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True during a hashCode call; a nested call returns 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getMsgMemberNo() != null) {
            _hashCode += getMsgMemberNo().hashCode();
        }
        // Sums the element hashes, skipping null and array elements. With msgMemberNo null, both
        // an empty and a null msgClass give 1, which is allowed even though equals separates them.
        if (getMsgClass() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMsgClass());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getMsgClass(), i);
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
