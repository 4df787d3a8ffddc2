/*
 * Three-part numeric identifier (system number, subsystem number and unit number) held in Axis's
 * unsigned XML number types, as a serializable bean with value equality. The two short numbers use
 * the XML Schema unsignedShort range of 0 to 65535, and the unit number uses the unsignedInt range
 * of 0 to 4294967295. UnitIdType compares and hashes its unit part through this class's equals and
 * hashCode. Both methods are synchronized and carry instance fields that make a nested call on the
 * same instance return early.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class UnitKennungType  implements Serializable {
    /**
     * Axis's UnsignedShort matches xsd:unsignedShort, so a value must fall within 0 to 65535.
     */
    private org.apache.axis.types.UnsignedShort systemNr;

    private org.apache.axis.types.UnsignedShort subsystemNr;

    /**
     * unitNr uses the wider unsignedInt range, 0 to 4294967295, which exceeds Java's int maximum.
     */
    private org.apache.axis.types.UnsignedInt unitNr;

    private static final long serialVersionUID = 42L;

    public UnitKennungType() {
    }

    public UnitKennungType(
           org.apache.axis.types.UnsignedShort systemNr,
           org.apache.axis.types.UnsignedShort subsystemNr,
           org.apache.axis.types.UnsignedInt unitNr) {
           this.systemNr = systemNr;
           this.subsystemNr = subsystemNr;
           this.unitNr = unitNr;
    }


    /**
     * Gets the systemNr value for this UnitKennungType.
     * 
     * @return systemNr
     */
    public org.apache.axis.types.UnsignedShort getSystemNr() {
        return systemNr;
    }


    /**
     * Sets the systemNr value for this UnitKennungType.
     * 
     * @param systemNr
     */
    public void setSystemNr(org.apache.axis.types.UnsignedShort systemNr) {
        this.systemNr = systemNr;
    }


    /**
     * Gets the subsystemNr value for this UnitKennungType.
     * 
     * @return subsystemNr
     */
    public org.apache.axis.types.UnsignedShort getSubsystemNr() {
        return subsystemNr;
    }


    /**
     * Sets the subsystemNr value for this UnitKennungType.
     * 
     * @param subsystemNr
     */
    public void setSubsystemNr(org.apache.axis.types.UnsignedShort subsystemNr) {
        this.subsystemNr = subsystemNr;
    }


    /**
     * Gets the unitNr value for this UnitKennungType.
     * 
     * @return unitNr
     */
    public org.apache.axis.types.UnsignedInt getUnitNr() {
        return unitNr;
    }


    /**
     * Sets the unitNr value for this UnitKennungType.
     * 
     * @param unitNr
     */
    public void setUnitNr(org.apache.axis.types.UnsignedInt unitNr) {
        this.unitNr = unitNr;
    }

	@Override
	public String toString() {
		// Values are appended through the Axis types' toString, giving text such as "{ systemNr=1
		// subsystemNr=2 unitNr=3}". A null field prints as null.
		StringBuffer sb = new StringBuffer();
		sb.append("{"); 
		// insert call to superclass toString method
		Class sc = this.getClass().getSuperclass();
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		// append local fields		
		sb.append(" systemNr="); 
		sb.append(this.systemNr); 
		sb.append(" subsystemNr="); 
		sb.append(this.subsystemNr); 
		sb.append(" unitNr="); 
		sb.append(this.unitNr); 
		sb.append("}"); 
		return sb.toString();
	}

    /**
     * Holds the object being compared during an equals call, and null otherwise. Because this is
     * shared instance state, equals is synchronized.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof UnitKennungType)) return false;
        UnitKennungType other = (UnitKennungType) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// A nested call made while this instance is comparing answers true only for that same
		// object.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
        boolean _equals;
        // Each field is compared with the Axis type's equals, in the order system, subsystem,
        // unit. The first mismatch ends the comparison. A field that is null on only one side
        // fails.
        _equals = 
            ((this.systemNr==null && other.getSystemNr()==null) || 
             (this.systemNr!=null &&
              this.systemNr.equals(other.getSystemNr()))) &&
            ((this.subsystemNr==null && other.getSubsystemNr()==null) || 
             (this.subsystemNr!=null &&
              this.subsystemNr.equals(other.getSubsystemNr()))) &&
            ((this.unitNr==null && other.getUnitNr()==null) || 
             (this.unitNr!=null &&
              this.unitNr.equals(other.getUnitNr())));
		__equalsCalc = null;
        return _equals;
    }

    /**
     * Set only for the length of a hashCode call, so that a nested call on this instance returns
     * 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
        // Starts at 1 and adds the hashCode of each non-null Axis number. With all three fields
        // null the result is 1.
        int _hashCode = 1;
        if (getSystemNr() != null) {
            _hashCode += getSystemNr().hashCode();
        }
        if (getSubsystemNr() != null) {
            _hashCode += getSubsystemNr().hashCode();
        }
        if (getUnitNr() != null) {
            _hashCode += getUnitNr().hashCode();
        }
		__hashCodeCalc = false;
        return _hashCode;
    }


}
