/*
 * Carries one record made of an int type code and three nullable Integer readings: quantity,
 * occupancy and speed. Like the other beans in this package, it builds its text, its equality and
 * its hash from all four fields, and it guards equals and hashCode against being re-entered on the
 * same instance.
 */
package com.siemens.lanbeto.ws.ocit;

public class ValueType  implements java.io.Serializable {
    /**
     * A primitive, so it is 0 after the no-arg constructor and can never be null, unlike the three
     * Integer fields.
     */
    private int VTyp;

    private java.lang.Integer quantity;

    private java.lang.Integer occupancy;

    private java.lang.Integer speed;

    private static final long serialVersionUID = 42L;

    /**
     * Leaves the type code at 0 and the three readings null until the setters fill them.
     */
    public ValueType() {
    }

    public ValueType(
           int VTyp,
           java.lang.Integer quantity,
           java.lang.Integer occupancy,
           java.lang.Integer speed) {
           this.VTyp = VTyp;
           this.quantity = quantity;
           this.occupancy = occupancy;
           this.speed = speed;
    }

    @Override
    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" VTyp=");
        sb.append(this.VTyp);
        sb.append(" quantity=");
        // An Integer that was never set prints as "null", so a missing reading can be told apart
        // from 0.
        sb.append(this.quantity);
        sb.append(" occupancy=");
        sb.append(this.occupancy);
        sb.append(" speed=");
        sb.append(this.speed);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the VTyp value for this ValueType.
     * 
     * @return VTyp
     */
    public int getVTyp() {
        return VTyp;
    }


    /**
     * Sets the VTyp value for this ValueType.
     * 
     * @param VTyp
     */
    public void setVTyp(int VTyp) {
        this.VTyp = VTyp;
    }


    /**
     * Gets the quantity value for this ValueType.
     * 
     * @return quantity
     */
    public java.lang.Integer getQuantity() {
        return quantity;
    }


    /**
     * Sets the quantity value for this ValueType.
     * 
     * @param quantity
     */
    public void setQuantity(java.lang.Integer quantity) {
        this.quantity = quantity;
    }


    /**
     * Gets the occupancy value for this ValueType.
     * 
     * @return occupancy
     */
    public java.lang.Integer getOccupancy() {
        return occupancy;
    }


    /**
     * Sets the occupancy value for this ValueType.
     * 
     * @param occupancy
     */
    public void setOccupancy(java.lang.Integer occupancy) {
        this.occupancy = occupancy;
    }


    /**
     * Gets the speed value for this ValueType.
     * 
     * @return speed
     */
    public java.lang.Integer getSpeed() {
        return speed;
    }


    /**
     * Sets the speed value for this ValueType.
     * 
     * @param speed
     */
    public void setSpeed(java.lang.Integer speed) {
        this.speed = speed;
    }

    /**
     * Non-null only while an equals call on this instance is running; it marks the object
     * currently being compared.
     */
    private java.lang.Object __equalsCalc = null;
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        // Null and objects of other classes fail instanceof, so they return false here before the
        // cast.
        if (!(obj instanceof ValueType)) return false;
        ValueType other = (ValueType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call during the same comparison is answered by identity instead of walking
        // the fields again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The type code is compared with == as an int, while each Integer counts as equal only
        // when both sides are null or both hold the same value.
        _equals = true && 
            this.VTyp == other.getVTyp() &&
            ((this.quantity==null && other.getQuantity()==null) || 
             (this.quantity!=null &&
              this.quantity.equals(other.getQuantity()))) &&
            ((this.occupancy==null && other.getOccupancy()==null) || 
             (this.occupancy!=null &&
              this.occupancy.equals(other.getOccupancy()))) &&
            ((this.speed==null && other.getSpeed()==null) || 
             (this.speed!=null &&
              this.speed.equals(other.getSpeed())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    @Override
    public synchronized int hashCode() {
        // Re-entry on the same instance contributes 0, which ends any cycle that leads back here.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Integer.hashCode is the value itself, so type 2, quantity 5, occupancy null and speed 30
        // hash to 1 + 2 + 5 + 30 = 38.
        int _hashCode = 1;
        _hashCode += getVTyp();
        if (getQuantity() != null) {
            _hashCode += getQuantity().hashCode();
        }
        if (getOccupancy() != null) {
            _hashCode += getOccupancy().hashCode();
        }
        if (getSpeed() != null) {
            _hashCode += getSpeed().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
