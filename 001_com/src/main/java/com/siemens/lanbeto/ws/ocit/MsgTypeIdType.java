/*
 * Serializable value identifying a message by three optional numbers: msgTypeNo, msgClassNo and
 * msgMemberNo. It has no arrays, so every field is a single reference that setters and the
 * three-argument constructor store as given. equals and hashCode compare all three fields by value
 * and use guard fields under the object's lock to cut short re-entrant calls. toString prints the
 * three fields inline.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class MsgTypeIdType  implements Serializable {
    private org.apache.axis.types.UnsignedInt msgTypeNo;

    private org.apache.axis.types.UnsignedShort msgClassNo;

    private org.apache.axis.types.UnsignedShort msgMemberNo;

    private static final long serialVersionUID = 42L;

    /**
     * All three fields start null; equals treats two such objects as equal.
     */
    public MsgTypeIdType() {
    }

    /**
     * Stores the three values directly, in the order msgTypeNo, msgClassNo, msgMemberNo.
     */
    public MsgTypeIdType(
           org.apache.axis.types.UnsignedInt msgTypeNo,
           org.apache.axis.types.UnsignedShort msgClassNo,
           org.apache.axis.types.UnsignedShort msgMemberNo) {
           this.msgTypeNo = msgTypeNo;
           this.msgClassNo = msgClassNo;
           this.msgMemberNo = msgMemberNo;
    }

    /**
     * null fields print as null, so a partly filled identifier is still readable.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" msgTypeNo=").append(this.msgTypeNo);
        sb.append(" msgClassNo=").append(this.msgClassNo);
        sb.append(" msgMemberNo=").append(this.msgMemberNo);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the msgTypeNo value for this MsgTypeIdType.
     * 
     * @return msgTypeNo
     */
    public org.apache.axis.types.UnsignedInt getMsgTypeNo() {
        return msgTypeNo;
    }


    /**
     * Sets the msgTypeNo value for this MsgTypeIdType.
     * 
     * @param msgTypeNo
     */
    public void setMsgTypeNo(org.apache.axis.types.UnsignedInt msgTypeNo) {
        this.msgTypeNo = msgTypeNo;
    }


    /**
     * Gets the msgClassNo value for this MsgTypeIdType.
     * 
     * @return msgClassNo
     */
    public org.apache.axis.types.UnsignedShort getMsgClassNo() {
        return msgClassNo;
    }


    /**
     * Sets the msgClassNo value for this MsgTypeIdType.
     * 
     * @param msgClassNo
     */
    public void setMsgClassNo(org.apache.axis.types.UnsignedShort msgClassNo) {
        this.msgClassNo = msgClassNo;
    }


    /**
     * Gets the msgMemberNo value for this MsgTypeIdType.
     * 
     * @return msgMemberNo
     */
    public org.apache.axis.types.UnsignedShort getMsgMemberNo() {
        return msgMemberNo;
    }


    /**
     * Sets the msgMemberNo value for this MsgTypeIdType.
     * 
     * @param msgMemberNo
     */
    public void setMsgMemberNo(org.apache.axis.types.UnsignedShort msgMemberNo) {
        this.msgMemberNo = msgMemberNo;
    }

    /**
     * Holds the object under comparison while equals runs, and null otherwise.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // A null argument or one of another type returns false before the cast.
        if (!(obj instanceof MsgTypeIdType)) return false;
        MsgTypeIdType other = (MsgTypeIdType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call returns true only if it receives the object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Every field must be null on both sides or equal by its own equals; the first mismatch
        // stops evaluation.
        _equals = true && 
            ((this.msgTypeNo==null && other.getMsgTypeNo()==null) || 
             (this.msgTypeNo!=null &&
              this.msgTypeNo.equals(other.getMsgTypeNo()))) &&
            ((this.msgClassNo==null && other.getMsgClassNo()==null) || 
             (this.msgClassNo!=null &&
              this.msgClassNo.equals(other.getMsgClassNo()))) &&
            ((this.msgMemberNo==null && other.getMsgMemberNo()==null) || 
             (this.msgMemberNo!=null &&
              this.msgMemberNo.equals(other.getMsgMemberNo())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set during hashCode so a nested call returns 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is the sum 1 + msgTypeNo + msgClassNo + msgMemberNo over the non-null fields.
        // Swapping the msgClassNo and msgMemberNo values leaves it unchanged while equals reports
        // the two objects as different; this is permitted, because only equal objects must hash
        // alike.
        int _hashCode = 1;
        if (getMsgTypeNo() != null) {
            _hashCode += getMsgTypeNo().hashCode();
        }
        if (getMsgClassNo() != null) {
            _hashCode += getMsgClassNo().hashCode();
        }
        if (getMsgMemberNo() != null) {
            _hashCode += getMsgMemberNo().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
