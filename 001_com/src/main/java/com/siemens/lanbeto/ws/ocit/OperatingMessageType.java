/*
 * Holds one operating message as a serializable bean: a type identifier, a Calendar timestamp, an
 * OriginType, free text, a reference, two unsigned-short ids and an array of ParamType entries.
 * Values come in through the all-fields constructor or the setters. The array can be replaced
 * whole, or read and written by index, which works only once an array is set. toString, equals and
 * hashCode walk all eight fields, reaching into nested values and array elements through their own
 * methods. They guard against re-entry on the same instance in the same way as the other types.
 */
package com.siemens.lanbeto.ws.ocit;

public class OperatingMessageType  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.ocit.MsgTypeIdType msgTypeId;

    /**
     * Calendar is mutable and stored as given, so changing it afterwards changes this message's
     * equality and hash.
     */
    private java.util.Calendar timestamp;

    private com.siemens.lanbeto.ws.ocit.OriginType origin;

    private java.lang.String msgText;

    private com.siemens.lanbeto.ws.ocit.ReferenceType reference;

    private org.apache.axis.types.UnsignedShort categoryId;

    private org.apache.axis.types.UnsignedShort degreeId;

    /**
     * Array held by reference: neither the constructor nor the setters copy it, so writes through
     * the caller's array or through setParam(int, ...) change this message.
     */
    private com.siemens.lanbeto.ws.ocit.ParamType[] param;

    public OperatingMessageType() {
    }

    public OperatingMessageType(
           com.siemens.lanbeto.ws.ocit.MsgTypeIdType msgTypeId,
           java.util.Calendar timestamp,
           com.siemens.lanbeto.ws.ocit.OriginType origin,
           java.lang.String msgText,
           com.siemens.lanbeto.ws.ocit.ReferenceType reference,
           org.apache.axis.types.UnsignedShort categoryId,
           org.apache.axis.types.UnsignedShort degreeId,
           com.siemens.lanbeto.ws.ocit.ParamType[] param) {
           this.msgTypeId = msgTypeId;
           this.timestamp = timestamp;
           this.origin = origin;
           this.msgText = msgText;
           this.reference = reference;
           this.categoryId = categoryId;
           this.degreeId = degreeId;
           this.param = param;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class<?> sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            // Runs only for a subclass instance, writing Object's toString (class name and hash)
            // before the fields.
            sb.append(super.toString());
        }
        sb.append(" msgTypeId=").append(msgTypeId);
        // A null timestamp prints nothing after the equals sign, while a set one prints the Date
        // from getTime() in Date's default format.
        sb.append(" timestamp=");
        if (timestamp != null) {
          sb.append(timestamp.getTime());
        }
        sb.append(" origin=").append(origin);
        sb.append(" msgText=").append(msgText);
        sb.append(" reference=").append(reference);
        sb.append(" categoryId=").append(categoryId);
        sb.append(" degreeId=").append(degreeId);
        // A null array prints null and an empty one prints []; two entries print as [p0, p1] using
        // each element's toString, and null elements print as null.
        sb.append(" param=");
        if (param != null) {
        sb.append("[");
            for(int i=0; i<param.length; i++) {
              sb.append(param[i]);
              if( i+1 < param.length)
                sb.append(", ");
            }
            sb.append("]");
        }
        else
           sb.append("null");
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the msgTypeId value for this OperatingMessageType.
     * 
     * @return msgTypeId
     */
    public com.siemens.lanbeto.ws.ocit.MsgTypeIdType getMsgTypeId() {
        return msgTypeId;
    }


    /**
     * Sets the msgTypeId value for this OperatingMessageType.
     * 
     * @param msgTypeId
     */
    public void setMsgTypeId(com.siemens.lanbeto.ws.ocit.MsgTypeIdType msgTypeId) {
        this.msgTypeId = msgTypeId;
    }


    /**
     * Gets the timestamp value for this OperatingMessageType.
     * 
     * @return timestamp
     */
    public java.util.Calendar getTimestamp() {
        return timestamp;
    }


    /**
     * Sets the timestamp value for this OperatingMessageType.
     * 
     * @param timestamp
     */
    public void setTimestamp(java.util.Calendar timestamp) {
        this.timestamp = timestamp;
    }


    /**
     * Gets the origin value for this OperatingMessageType.
     * 
     * @return origin
     */
    public com.siemens.lanbeto.ws.ocit.OriginType getOrigin() {
        return origin;
    }


    /**
     * Sets the origin value for this OperatingMessageType.
     * 
     * @param origin
     */
    public void setOrigin(com.siemens.lanbeto.ws.ocit.OriginType origin) {
        this.origin = origin;
    }


    /**
     * Gets the msgText value for this OperatingMessageType.
     * 
     * @return msgText
     */
    public java.lang.String getMsgText() {
        return msgText;
    }


    /**
     * Sets the msgText value for this OperatingMessageType.
     * 
     * @param msgText
     */
    public void setMsgText(java.lang.String msgText) {
        this.msgText = msgText;
    }


    /**
     * Gets the reference value for this OperatingMessageType.
     * 
     * @return reference
     */
    public com.siemens.lanbeto.ws.ocit.ReferenceType getReference() {
        return reference;
    }


    /**
     * Sets the reference value for this OperatingMessageType.
     * 
     * @param reference
     */
    public void setReference(com.siemens.lanbeto.ws.ocit.ReferenceType reference) {
        this.reference = reference;
    }


    /**
     * Gets the categoryId value for this OperatingMessageType.
     * 
     * @return categoryId
     */
    public org.apache.axis.types.UnsignedShort getCategoryId() {
        return categoryId;
    }


    /**
     * Sets the categoryId value for this OperatingMessageType.
     * 
     * @param categoryId
     */
    public void setCategoryId(org.apache.axis.types.UnsignedShort categoryId) {
        this.categoryId = categoryId;
    }


    /**
     * Gets the degreeId value for this OperatingMessageType.
     * 
     * @return degreeId
     */
    public org.apache.axis.types.UnsignedShort getDegreeId() {
        return degreeId;
    }


    /**
     * Sets the degreeId value for this OperatingMessageType.
     * 
     * @param degreeId
     */
    public void setDegreeId(org.apache.axis.types.UnsignedShort degreeId) {
        this.degreeId = degreeId;
    }


    /**
     * Gets the param value for this OperatingMessageType.
     * 
     * @return param
     */
    public com.siemens.lanbeto.ws.ocit.ParamType[] getParam() {
        return param;
    }


    /**
     * Sets the param value for this OperatingMessageType.
     * 
     * @param param
     */
    public void setParam(com.siemens.lanbeto.ws.ocit.ParamType[] param) {
        this.param = param;
    }

    /**
     * Index access on the stored array: throws NullPointerException when no array is set and
     * ArrayIndexOutOfBoundsException outside 0 to length - 1.
     */
    public com.siemens.lanbeto.ws.ocit.ParamType getParam(int i) {
        return this.param[i];
    }

    /**
     * Overwrites one slot of the existing array and never grows or creates it, so an array of
     * sufficient length must be set first; the write is visible to every holder of the same array.
     */
    public void setParam(int i, com.siemens.lanbeto.ws.ocit.ParamType _value) {
        this.param[i] = _value;
    }

    /**
     * Re-entry marker for equals: holds the object under comparison while the fields are compared,
     * null otherwise.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof OperatingMessageType)) return false;
        OperatingMessageType other = (OperatingMessageType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Seen only on a re-entrant call on this instance during a comparison; it answers by
        // identity with the object being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Reference fields match when both are null or when this side equals the other; Calendar
        // equals compares the instant and the calendar settings, and the text comparison is
        // case-sensitive. For param, Arrays.equals needs equal lengths and pairwise equal elements
        // in order, with null elements matching only null.
        _equals = true && 
            ((this.msgTypeId==null && other.getMsgTypeId()==null) || 
             (this.msgTypeId!=null &&
              this.msgTypeId.equals(other.getMsgTypeId()))) &&
            ((this.timestamp==null && other.getTimestamp()==null) || 
             (this.timestamp!=null &&
              this.timestamp.equals(other.getTimestamp()))) &&
            ((this.origin==null && other.getOrigin()==null) || 
             (this.origin!=null &&
              this.origin.equals(other.getOrigin()))) &&
            ((this.msgText==null && other.getMsgText()==null) || 
             (this.msgText!=null &&
              this.msgText.equals(other.getMsgText()))) &&
            ((this.reference==null && other.getReference()==null) || 
             (this.reference!=null &&
              this.reference.equals(other.getReference()))) &&
            ((this.categoryId==null && other.getCategoryId()==null) || 
             (this.categoryId!=null &&
              this.categoryId.equals(other.getCategoryId()))) &&
            ((this.degreeId==null && other.getDegreeId()==null) || 
             (this.degreeId!=null &&
              this.degreeId.equals(other.getDegreeId()))) &&
            ((this.param==null && other.getParam()==null) || 
             (this.param!=null &&
              java.util.Arrays.equals(this.param, other.getParam())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from 1 and sums the hashes of the non-null fields with wrapping int arithmetic;
        // with every field null the result is 1.
        int _hashCode = 1;
        if (getMsgTypeId() != null) {
            _hashCode += getMsgTypeId().hashCode();
        }
        if (getTimestamp() != null) {
            _hashCode += getTimestamp().hashCode();
        }
        if (getOrigin() != null) {
            _hashCode += getOrigin().hashCode();
        }
        if (getMsgText() != null) {
            _hashCode += getMsgText().hashCode();
        }
        if (getReference() != null) {
            _hashCode += getReference().hashCode();
        }
        if (getCategoryId() != null) {
            _hashCode += getCategoryId().hashCode();
        }
        if (getDegreeId() != null) {
            _hashCode += getDegreeId().hashCode();
        }
        // Element hashes are summed, so [a, b] and [b, a] hash alike even though equals tells them
        // apart; null elements and nested arrays add nothing.
        if (getParam() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getParam());
                 i++) {
                // Array.get reads through reflection the same element that param[i] would give.
                java.lang.Object obj = java.lang.reflect.Array.get(getParam(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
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
