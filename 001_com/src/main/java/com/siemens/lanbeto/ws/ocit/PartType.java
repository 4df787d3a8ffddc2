/*
 * Holds a required int part number plus two optional Integer values, onOff and partRelease, in a
 * serializable bean. The constructor and setters store values without checks. equals compares all
 * three fields, treating two nulls as equal, and hashCode adds them up; each of these two methods
 * uses an instance field to stop reentrant calls.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

/**
 * PartType
 */
public class PartType  implements Serializable {
    private int partNo;

    private Integer onOff;

    private Integer partRelease;

    private static final long serialVersionUID = 42L;

    public PartType() {
    }

    public PartType(
           int partNo,
           Integer onOff,
           Integer partRelease) {
           this.partNo = partNo;
           this.onOff = onOff;
           this.partRelease = partRelease;
    }

    @Override public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        // Unset Integer fields appear as "null", e.g. "{ partNo=2 onOff=1 partRelease=null}".
        sb.append(" partNo="); 
        sb.append(this.partNo);
        sb.append(" onOff="); 
        sb.append(this.onOff);
        sb.append(" partRelease="); 
        sb.append(this.partRelease);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the partNo value for this PartType.
     * 
     * @return partNo
     */
    public int getPartNo() {
        return partNo;
    }


    /**
     * Sets the partNo value for this PartType.
     * 
     * @param partNo
     */
    public void setPartNo(int partNo) {
        this.partNo = partNo;
    }


    /**
     * Gets the onOff value for this PartType.
     * 
     * @return onOff
     */
    public Integer getOnOff() {
        return onOff;
    }


    /**
     * Sets the onOff value for this PartType.
     * 
     * @param onOff
     */
    public void setOnOff(Integer onOff) {
        this.onOff = onOff;
    }


    /**
     * Gets the partRelease value for this PartType.
     * 
     * @return partRelease
     */
    public Integer getPartRelease() {
        return partRelease;
    }


    /**
     * Sets the partRelease value for this PartType.
     * 
     * @param partRelease
     */
    public void setPartRelease(Integer partRelease) {
        this.partRelease = partRelease;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof PartType)) return false;
        PartType other = (PartType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reentry guard: the field is set to the argument for the duration of the comparison and
        // cleared afterwards. A nested call on this object therefore returns true only for that
        // same argument.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // partNo is compared as a primitive. Each Integer matches when both are null, or when this
        // side is non-null and Integer.equals accepts the other's value.
        _equals = true && 
            this.partNo == other.getPartNo() &&
            ((this.onOff==null && other.getOnOff()==null) || 
             (this.onOff!=null &&
              this.onOff.equals(other.getOnOff()))) &&
            ((this.partRelease==null && other.getPartRelease()==null) || 
             (this.partRelease!=null &&
              this.partRelease.equals(other.getPartRelease())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Integer.hashCode is the int value itself, so partNo 4, onOff 1 and partRelease null give
        // 1 + 4 + 1 = 6. partNo 5 with onOff 0 gives the same sum without being equal, which
        // hash-based collections tolerate.
        int _hashCode = 1;
        _hashCode += getPartNo();
        if (getOnOff() != null) {
            _hashCode += getOnOff().hashCode();
        }
        if (getPartRelease() != null) {
            _hashCode += getPartRelease().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
