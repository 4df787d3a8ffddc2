/*
 * Groups a Calendar timestamp, an int state, an array of ParkValuesType entries, an Axis
 * UnsignedInt cycle and an optional Integer opening state into a serializable bean. The
 * constructor and setters store references as given. equals compares every field, descending into
 * each ParkValuesType through Arrays.equals, and hashCode adds up the field hashes; both are
 * synchronized and protected against reentry by instance fields. toString prints the timestamp as
 * a Date and lists the array entries.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Calendar;

import org.apache.axis.types.UnsignedInt;

/**
 * Parkraumdaten eines Parkplatzes
 */
public class ParkfacilityType  implements Serializable {
    /**
     * Calendar is mutable and kept by reference, so later changes to the caller's Calendar change
     * what this object prints, compares and hashes as.
     */
    private Calendar timeStamp;

    private int state;

    private ParkValuesType[] parkValues;

    private UnsignedInt cycle;

    /* optional */
    private Integer openingState;

    private static final long serialVersionUID = 42L;

    public ParkfacilityType() {
    }

    public ParkfacilityType(
           Calendar timeStamp,
           int state,
           ParkValuesType[] parkValues,
           UnsignedInt cycle,
           Integer openingState) {
           this.timeStamp = timeStamp;
           this.state = state;
           this.parkValues = parkValues;
           this.cycle = cycle;
           this.openingState = openingState;
    }

    @Override public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" timeStamp="); 
        // When timeStamp is null nothing at all follows "timeStamp=", whereas other null fields
        // print "null". Otherwise Calendar.getTime() yields a Date, which is shown through its own
        // toString.
        if (this.timeStamp != null) {
            sb.append(this.timeStamp.getTime());
        }
        sb.append(" state="); 
        sb.append(this.state);
        sb.append(" parkValues="); 
        // A null array prints "null" and an empty one "[]". Each element is rendered by its own
        // toString, with ", " between entries, so two entries give "[a, b]".
        if (this.parkValues != null) {
            sb.append("[");
            for (int i = 0; i < parkValues.length; i++) {
                sb.append(parkValues[i]);
                if (i + 1 < parkValues.length) {
                    sb.append(", ");
                } else {
                    break;
                }
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
    
        sb.append(" cycle="); 
        sb.append(this.cycle);
        sb.append(" openingState="); 
        sb.append(this.openingState);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the timeStamp value for this ParkfacilityType.
     * 
     * @return timeStamp
     */
    public java.util.Calendar getTimeStamp() {
        return timeStamp;
    }


    /**
     * Sets the timeStamp value for this ParkfacilityType.
     * 
     * @param timeStamp
     */
    public void setTimeStamp(java.util.Calendar timeStamp) {
        this.timeStamp = timeStamp;
    }


    /**
     * Gets the state value for this ParkfacilityType.
     * 
     * @return state
     */
    public int getState() {
        return state;
    }


    /**
     * Sets the state value for this ParkfacilityType.
     * 
     * @param state
     */
    public void setState(int state) {
        this.state = state;
    }


    /**
     * Gets the parkValues value for this ParkfacilityType.
     * 
     * @return parkValues
     */
    public com.siemens.lanbeto.ws.ocit.ParkValuesType[] getParkValues() {
        return parkValues;
    }


    /**
     * Sets the parkValues value for this ParkfacilityType.
     * 
     * @param parkValues
     */
    public void setParkValues(com.siemens.lanbeto.ws.ocit.ParkValuesType[] parkValues) {
        this.parkValues = parkValues;
    }

    /**
     * Reads one slot of the stored array. It throws NullPointerException when no array is set and
     * ArrayIndexOutOfBoundsException for an index outside 0..length-1.
     */
    public com.siemens.lanbeto.ws.ocit.ParkValuesType getParkValues(int i) {
        return this.parkValues[i];
    }

    /**
     * Writes into the existing array without growing it, so an array long enough for the index
     * must already be set.
     */
    public void setParkValues(int i, com.siemens.lanbeto.ws.ocit.ParkValuesType _value) {
        this.parkValues[i] = _value;
    }


    /**
     * Gets the cycle value for this ParkfacilityType.
     * 
     * @return cycle
     */
    public UnsignedInt getCycle() {
        return cycle;
    }


    /**
     * Sets the cycle value for this ParkfacilityType.
     * 
     * @param cycle
     */
    public void setCycle(UnsignedInt cycle) {
        this.cycle = cycle;
    }


    /**
     * Gets the openingState value for this ParkfacilityType.
     * 
     * @return openingState   * optional
     */
    public Integer getOpeningState() {
        return openingState;
    }


    /**
     * Sets the openingState value for this ParkfacilityType.
     * 
     * @param openingState   * optional
     */
    public void setOpeningState(Integer openingState) {
        this.openingState = openingState;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ParkfacilityType)) return false;
        ParkfacilityType other = (ParkfacilityType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // During a comparison this field holds the argument. A nested call on this object then
        // returns true only for that same argument, instead of comparing again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // timeStamp uses Calendar.equals, which also weighs calendar settings such as the time
        // zone, so two Calendars for the same instant in different zones do not match here.
        // parkValues must match in length and order, element by element.
        _equals = true && 
            ((this.timeStamp==null && other.getTimeStamp()==null) || 
             (this.timeStamp!=null &&
              this.timeStamp.equals(other.getTimeStamp()))) &&
            this.state == other.getState() &&
            ((this.parkValues==null && other.getParkValues()==null) || 
             (this.parkValues!=null &&
              Arrays.equals(this.parkValues, other.getParkValues()))) &&
            ((this.cycle==null && other.getCycle()==null) || 
             (this.cycle!=null &&
              this.cycle.equals(other.getCycle()))) &&
            ((this.openingState==null && other.getOpeningState()==null) || 
             (this.openingState!=null &&
              this.openingState.equals(other.getOpeningState())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call made while this hash is being computed returns 0, which ends recursion
        // through reference cycles.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // For example, state 3, park values hashing 10 and 20 and every other field null give 1 +
        // 3 + 10 + 20 = 34. Array order does not affect the sum, and null or array-valued elements
        // are skipped.
        int _hashCode = 1;
        if (getTimeStamp() != null) {
            _hashCode += getTimeStamp().hashCode();
        }
        _hashCode += getState();
        if (getParkValues() != null) {
            for (int i=0; 
                 i<Array.getLength(getParkValues());
                 i++) {
                Object obj = Array.get(getParkValues(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCycle() != null) {
            _hashCode += getCycle().hashCode();
        }
        if (getOpeningState() != null) {
            _hashCode += getOpeningState().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
