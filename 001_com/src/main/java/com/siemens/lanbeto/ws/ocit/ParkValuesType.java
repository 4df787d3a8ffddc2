package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

/**
 * Zustandsgrößen der jeweils betreffenden Parkobjektklasse
 */
public class ParkValuesType  implements Serializable {
    /* Bezeichnung der Parkobjektklasse */
    private int type;

    /**
     * Primitive fields start at 0 with the no-argument constructor, so an unset capacity cannot be
     * told apart from a capacity of zero.
     */
    private int capacity;

    private int occPer;

    /* Anzahl der Einfahrten, optional */
    private Integer driveIn;

    /* Anzahl der Ausfahrten, optional */
    private Integer driveOut;

    /* Trend, optional */
    private Integer trend;

    /**
     * Fixed serial version. Changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 42L;

    public ParkValuesType() {
    }

    /**
     * The optional counts are Integer so that null can mean absent. toString prints an absent
     * count as "null".
     */
    public ParkValuesType(
           int type,
           int capacity,
           int occPer,
           Integer driveIn,
           Integer driveOut,
           Integer trend) {
           this.type = type;
           this.capacity = capacity;
           this.occPer = occPer;
           this.driveIn = driveIn;
           this.driveOut = driveOut;
           this.trend = trend;
    }

    @Override public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" type="); 
        sb.append(this.type);
        sb.append(" capacity="); 
        sb.append(this.capacity);
        sb.append(" occPer="); 
        sb.append(this.occPer);
        sb.append(" driveIn="); 
        sb.append(this.driveIn);
        sb.append(" driveOut="); 
        sb.append(this.driveOut);
        sb.append(" trend="); 
        sb.append(this.trend);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the type value for this ParkValuesType.
     * 
     * @return type   * Bezeichnung der Parkobjektklasse
     */
    public int getType() {
        return type;
    }


    /**
     * Sets the type value for this ParkValuesType.
     * 
     * @param type   * Bezeichnung der Parkobjektklasse
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * Gets the capacity value for this ParkValuesType.
     * 
     * @return capacity
     */
    public int getCapacity() {
        return capacity;
    }


    /**
     * Sets the capacity value for this ParkValuesType.
     * 
     * @param capacity
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }


    /**
     * Gets the occPer value for this ParkValuesType.
     * 
     * @return occPer
     */
    public int getOccPer() {
        return occPer;
    }


    /**
     * Sets the occPer value for this ParkValuesType.
     * 
     * @param occPer
     */
    public void setOccPer(int occPer) {
        this.occPer = occPer;
    }


    /**
     * Gets the driveIn value for this ParkValuesType.
     * 
     * @return driveIn   * Anzahl der Einfahrten, optional
     */
    public Integer getDriveIn() {
        return driveIn;
    }


    /**
     * Sets the driveIn value for this ParkValuesType.
     * 
     * @param driveIn   * Anzahl der Einfahrten, optional
     */
    public void setDriveIn(Integer driveIn) {
        this.driveIn = driveIn;
    }


    /**
     * Gets the driveOut value for this ParkValuesType.
     * 
     * @return driveOut   * Anzahl der Ausfahrten, optional
     */
    public Integer getDriveOut() {
        return driveOut;
    }


    /**
     * Sets the driveOut value for this ParkValuesType.
     * 
     * @param driveOut   * Anzahl der Ausfahrten, optional
     */
    public void setDriveOut(Integer driveOut) {
        this.driveOut = driveOut;
    }


    /**
     * Gets the trend value for this ParkValuesType.
     * 
     * @return trend   * Trend, optional
     */
    public Integer getTrend() {
        return trend;
    }


    /**
     * Sets the trend value for this ParkValuesType.
     * 
     * @param trend   * Trend, optional
     */
    public void setTrend(Integer trend) {
        this.trend = trend;
    }

    private Object __equalsCalc = null;
    /**
     * Primitive fields compare by value. Each optional Integer matches when both sides are null or
     * both hold equal values, so null and 0 count as different.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ParkValuesType)) return false;
        ParkValuesType other = (ParkValuesType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entered during a comparison: true only for the object already being compared. This
        // stops recursion on cyclic references.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            this.type == other.getType() &&
            this.capacity == other.getCapacity() &&
            this.occPer == other.getOccPer() &&
            ((this.driveIn==null && other.getDriveIn()==null) || 
             (this.driveIn!=null &&
              this.driveIn.equals(other.getDriveIn()))) &&
            ((this.driveOut==null && other.getDriveOut()==null) || 
             (this.driveOut!=null &&
              this.driveOut.equals(other.getDriveOut()))) &&
            ((this.trend==null && other.getTrend()==null) || 
             (this.trend!=null &&
              this.trend.equals(other.getTrend())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Sums from 1, and Integer.hashCode is the value itself. So type 2, capacity 100, occPer 40,
     * driveIn 5 and no other optionals give 1+2+100+40+5 = 148. The sum wraps silently on int
     * overflow.
     */
    public synchronized int hashCode() {
        // Returns 0 if called again while this object's hash is still being computed.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        _hashCode += getType();
        _hashCode += getCapacity();
        _hashCode += getOccPer();
        if (getDriveIn() != null) {
            _hashCode += getDriveIn().hashCode();
        }
        if (getDriveOut() != null) {
            _hashCode += getDriveOut().hashCode();
        }
        if (getTrend() != null) {
            _hashCode += getTrend().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
