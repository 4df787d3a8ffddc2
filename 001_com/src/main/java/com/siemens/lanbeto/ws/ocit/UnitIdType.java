/*
 * Identifies a unit by pairing a UnitKennungType (system, subsystem and unit numbers) with an
 * OcitKennungType, either of which may be null. toString, equals and hashCode delegate to these
 * two objects, so two instances match when each part is null on both sides or equal by that part's
 * own equals. equals and hashCode are synchronized and use instance fields to stop a nested call
 * on the same instance from recursing.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class UnitIdType  implements Serializable {
    private UnitKennungType unitId;

    private OcitKennungType OCITKennung;

    private static final long serialVersionUID = 42L;

    public UnitIdType() {
    }

    public UnitIdType(
           UnitKennungType unitId,
           OcitKennungType OCITKennung) {
           this.unitId = unitId;
           this.OCITKennung = OCITKennung;
    }


    /**
     * Gets the unitId value for this UnitIdType.
     * 
     * @return unitId
     */
    public UnitKennungType getUnitId() {
        return unitId;
    }


    /**
     * Sets the unitId value for this UnitIdType.
     * 
     * @param unitId
     */
    public void setUnitId(UnitKennungType unitId) {
        this.unitId = unitId;
    }


    /**
     * Gets the OCITKennung value for this UnitIdType.
     * 
     * @return OCITKennung
     */
    public OcitKennungType getOCITKennung() {
        return OCITKennung;
    }


    /**
     * Sets the OCITKennung value for this UnitIdType.
     * 
     * @param OCITKennung
     */
    public void setOCITKennung(OcitKennungType OCITKennung) {
        this.OCITKennung = OCITKennung;
    }

	@Override
	public String toString() {
		// Nested parts print through their own toString, as in "{ unitId={ systemNr=1
		// subsystemNr=2 unitNr=3} OCITKennung=null}".
		StringBuffer sb = new StringBuffer();
		sb.append("{"); 
		// insert call to superclass toString method
		Class sc = this.getClass().getSuperclass();
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		// append local fields		
		sb.append(" unitId="); 
		sb.append(this.unitId); 
		sb.append(" OCITKennung="); 
		sb.append(this.OCITKennung); 
		sb.append("}"); 
		return sb.toString();
	}

    /**
     * Holds the object under comparison during equals, and null otherwise. Because this is shared
     * instance state, equals is synchronized.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof UnitIdType)) return false;
        UnitIdType other = (UnitIdType) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// A nested call made while this instance is already comparing returns true only for that
		// same object.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
        boolean _equals;
        // unitId is compared first. If it differs, && short-circuits and OCITKennung's equals is
        // never called.
        _equals = 
            ((this.unitId==null && other.getUnitId()==null) || 
             (this.unitId!=null &&
              this.unitId.equals(other.getUnitId()))) &&
            ((this.OCITKennung==null && other.getOCITKennung()==null) || 
             (this.OCITKennung!=null &&
              this.OCITKennung.equals(other.getOCITKennung())));
		__equalsCalc = null;
        return _equals;
    }

    /**
     * True only during a hashCode call, so that a nested call on this instance returns 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
        // 1 plus the hashCode of each non-null part. Two null parts give 1.
        int _hashCode = 1;
        if (getUnitId() != null) {
            _hashCode += getUnitId().hashCode();
        }
        if (getOCITKennung() != null) {
            _hashCode += getOCITKennung().hashCode();
        }
		__hashCodeCalc = false;
        return _hashCode;
    }


}
