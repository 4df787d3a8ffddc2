/*
 * Serializable value holding a primitive modNo and two optional Integer fields, onOff and
 * modRelease. Fields are filled by setters or the three-argument constructor without checks.
 * equals and hashCode compare all three by value and guard against re-entry on the same instance
 * under its lock. toString prints the three fields inline.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class ModificationType  implements Serializable {
    /**
     * Primitive int, so it can never be null and defaults to 0 when built through the no-arg
     * constructor.
     */
    private int modNo;

    private Integer onOff;

    private Integer modRelease;

    private static final long serialVersionUID = 42L;

    /**
     * modNo starts at 0, and onOff and modRelease start null.
     */
    public ModificationType() {
    }

    public ModificationType(
           int modNo,
           Integer onOff,
           Integer modRelease) {
           this.modNo = modNo;
           this.onOff = onOff;
           this.modRelease = modRelease;
    }

    /**
     * null Integer fields print as null; modNo always prints a number.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" modNo=").append(this.modNo);
        sb.append(" onOff=").append(this.onOff);
        sb.append(" modRelease=").append(this.modRelease);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the modNo value for this ModificationType.
     * 
     * @return modNo
     */
    public int getModNo() {
        return modNo;
    }


    /**
     * Sets the modNo value for this ModificationType.
     * 
     * @param modNo
     */
    public void setModNo(int modNo) {
        this.modNo = modNo;
    }


    /**
     * Gets the onOff value for this ModificationType.
     * 
     * @return onOff
     */
    public Integer getOnOff() {
        return onOff;
    }


    /**
     * Sets the onOff value for this ModificationType.
     * 
     * @param onOff
     */
    public void setOnOff(Integer onOff) {
        this.onOff = onOff;
    }


    /**
     * Gets the modRelease value for this ModificationType.
     * 
     * @return modRelease
     */
    public Integer getModRelease() {
        return modRelease;
    }


    /**
     * Sets the modRelease value for this ModificationType.
     * 
     * @param modRelease
     */
    public void setModRelease(Integer modRelease) {
        this.modRelease = modRelease;
    }

    /**
     * Holds the argument being compared while equals runs; null otherwise.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Returns false for null or another type before the cast.
        if (!(obj instanceof ModificationType)) return false;
        ModificationType other = (ModificationType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call returns true only for the object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // modNo is compared with ==, while each Integer field must be null on both sides or equal
        // by value.
        _equals = true && 
            this.modNo == other.getModNo() &&
            ((this.onOff==null && other.getOnOff()==null) || 
             (this.onOff!=null &&
              this.onOff.equals(other.getOnOff()))) &&
            ((this.modRelease==null && other.getModRelease()==null) || 
             (this.modRelease!=null &&
              this.modRelease.equals(other.getModRelease())));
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
        int _hashCode = 1;
        // modNo is added directly, so a negative value lowers the sum and a large one can wrap.
        // For example, modNo 5, onOff 1 and modRelease null give 1 + 5 + 1 = 7, since an Integer
        // hashes to its own value.
        _hashCode += getModNo();
        if (getOnOff() != null) {
            _hashCode += getOnOff().hashCode();
        }
        if (getModRelease() != null) {
            _hashCode += getModRelease().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
