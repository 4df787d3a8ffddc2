/*
 * Serializable value pairing one msgMemberNo with an array of MsgClassType entries. Setters and
 * the two-argument constructor store references as given, without copying. equals and hashCode are
 * value based and guard against re-entry on the same instance under its lock. toString expands the
 * array element by element.
 */
package com.siemens.lanbeto.ws.ocit;

public class MeldungstypenType  implements java.io.Serializable {
    private org.apache.axis.types.UnsignedShort msgMemberNo;

    /**
     * The array is shared with whoever supplied it, so edits made through that reference change
     * this object's state, equality and hash.
     */
    private MsgClassType[] msgClass;

    private static final long serialVersionUID = 42L;

    /**
     * Both fields start null, and the indexed msgClass accessors fail until an array is set.
     */
    public MeldungstypenType() {
    }

    public MeldungstypenType(
           org.apache.axis.types.UnsignedShort msgMemberNo,
           MsgClassType[] msgClass) {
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
        // null prints as null and an empty array as [], keeping the two apart.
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
     * Gets the msgMemberNo value for this MeldungstypenType.
     * 
     * @return msgMemberNo
     */
    public org.apache.axis.types.UnsignedShort getMsgMemberNo() {
        return msgMemberNo;
    }


    /**
     * Sets the msgMemberNo value for this MeldungstypenType.
     * 
     * @param msgMemberNo
     */
    public void setMsgMemberNo(org.apache.axis.types.UnsignedShort msgMemberNo) {
        this.msgMemberNo = msgMemberNo;
    }


    /**
     * Gets the msgClass value for this MeldungstypenType.
     * 
     * @return msgClass
     */
    public MsgClassType[] getMsgClass() {
        return msgClass;
    }


    /**
     * Sets the msgClass value for this MeldungstypenType.
     * 
     * @param msgClass
     */
    public void setMsgClass(MsgClassType[] msgClass) {
        this.msgClass = msgClass;
    }

    /**
     * Throws NullPointerException while msgClass is null, and ArrayIndexOutOfBoundsException for
     * an index outside the array.
     */
    public MsgClassType getMsgClass(int i) {
        return this.msgClass[i];
    }

    /**
     * Overwrites one slot and never resizes; null elements are allowed and are skipped by
     * hashCode.
     */
    public void setMsgClass(int i, MsgClassType _value) {
        this.msgClass[i] = _value;
    }

    /**
     * Non-null only while equals is running, holding the object being compared.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Rejects null and any other type before casting.
        if (!(obj instanceof MeldungstypenType)) return false;
        MeldungstypenType other = (MeldungstypenType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call during an ongoing comparison returns true only if it is given that same
        // object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A null field matches only null. Arrays must have equal length and equal elements at each
        // position.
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
     * Guards against re-entry: a nested hashCode on this instance yields 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1, so an object with both fields null hashes to 1.
        int _hashCode = 1;
        if (getMsgMemberNo() != null) {
            _hashCode += getMsgMemberNo().hashCode();
        }
        // Element hashes are added, skipping null and array elements, so reordering msgClass
        // leaves the hash unchanged.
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
