/*
 * Groups six optional child records (program, VA, OePNV, IVVA, on/off and special-program totals)
 * into one serializable bean. Its toString, equals and hashCode delegate to those children in
 * field order, so TotalType's results depend on the children's own implementations, such as
 * TotalSpecialProgramType and TotalVAType. equals and hashCode are synchronized and carry instance
 * fields that are set only during a call, so a nested call on the same instance returns early. Any
 * child may be null, and all three methods treat null as an ordinary value.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class TotalType  implements Serializable {
    private TotalProgramType totalProgram;

    private TotalVAType totalVA;

    private TotalOePNVType totalOePNV;

    private TotalIVVAType totalIVVA;

    private TotalOnOffType totalOnOff;

    private TotalSpecialProgramType totalSpecialProgram;

    /**
     * Explicit serialization version id. Deserialization fails for streams written with a
     * different id, so it must stay unchanged for stored or transmitted instances to remain
     * readable.
     */
    private static final long serialVersionUID = 42L;

    public TotalType() {
    }

    /**
     * Stores the six references exactly as given, so later changes made to a passed child object
     * are visible through this instance.
     */
    public TotalType(
           TotalProgramType totalProgram,
           TotalVAType totalVA,
           TotalOePNVType totalOePNV,
           TotalIVVAType totalIVVA,
           TotalOnOffType totalOnOff,
           TotalSpecialProgramType totalSpecialProgram) {
           this.totalProgram = totalProgram;
           this.totalVA = totalVA;
           this.totalOePNV = totalOePNV;
           this.totalIVVA = totalIVVA;
           this.totalOnOff = totalOnOff;
           this.totalSpecialProgram = totalSpecialProgram;
    }


    /**
     * Gets the totalProgram value for this TotalType.
     * 
     * @return totalProgram
     */
    public TotalProgramType getTotalProgram() {
        return totalProgram;
    }


    /**
     * Sets the totalProgram value for this TotalType.
     * 
     * @param totalProgram
     */
    public void setTotalProgram(TotalProgramType totalProgram) {
        this.totalProgram = totalProgram;
    }


    /**
     * Gets the totalVA value for this TotalType.
     * 
     * @return totalVA
     */
    public TotalVAType getTotalVA() {
        return totalVA;
    }


    /**
     * Sets the totalVA value for this TotalType.
     * 
     * @param totalVA
     */
    public void setTotalVA(TotalVAType totalVA) {
        this.totalVA = totalVA;
    }


    /**
     * Gets the totalOePNV value for this TotalType.
     * 
     * @return totalOePNV
     */
    public TotalOePNVType getTotalOePNV() {
        return totalOePNV;
    }


    /**
     * Sets the totalOePNV value for this TotalType.
     * 
     * @param totalOePNV
     */
    public void setTotalOePNV(TotalOePNVType totalOePNV) {
        this.totalOePNV = totalOePNV;
    }


    /**
     * Gets the totalIVVA value for this TotalType.
     * 
     * @return totalIVVA
     */
    public TotalIVVAType getTotalIVVA() {
        return totalIVVA;
    }


    /**
     * Sets the totalIVVA value for this TotalType.
     * 
     * @param totalIVVA
     */
    public void setTotalIVVA(TotalIVVAType totalIVVA) {
        this.totalIVVA = totalIVVA;
    }


    /**
     * Gets the totalOnOff value for this TotalType.
     * 
     * @return totalOnOff
     */
    public TotalOnOffType getTotalOnOff() {
        return totalOnOff;
    }


    /**
     * Sets the totalOnOff value for this TotalType.
     * 
     * @param totalOnOff
     */
    public void setTotalOnOff(TotalOnOffType totalOnOff) {
        this.totalOnOff = totalOnOff;
    }


    /**
     * Gets the totalSpecialProgram value for this TotalType.
     * 
     * @return totalSpecialProgram
     */
    public TotalSpecialProgramType getTotalSpecialProgram() {
        return totalSpecialProgram;
    }


    /**
     * Sets the totalSpecialProgram value for this TotalType.
     * 
     * @param totalSpecialProgram
     */
    public void setTotalSpecialProgram(TotalSpecialProgramType totalSpecialProgram) {
        this.totalSpecialProgram = totalSpecialProgram;
    }

	@Override
	public String toString() {
		// Each child is appended through its own toString, so nested records show inline, as in "{
		// totalProgram=null totalVA={ VA=1 VARelease=2} ...}". A missing child prints as null.
		StringBuffer sb = new StringBuffer();
		sb.append("{"); 
		// insert call to superclass toString method
		Class sc = this.getClass().getSuperclass();
		// For a plain TotalType the superclass is Object and this is skipped. For a subclass
		// instance, Object's toString (class name and hash) is inserted after the opening brace.
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		// append local fields		
		sb.append(" totalProgram="); 
		sb.append(this.totalProgram); 
		sb.append(" totalVA="); 
		sb.append(this.totalVA); 
		sb.append(" totalOePNV="); 
		sb.append(this.totalOePNV); 
		sb.append(" totalIVVA="); 
		sb.append(this.totalIVVA); 
		sb.append(" totalOnOff="); 
		sb.append(this.totalOnOff); 
		sb.append(" totalSpecialProgram="); 
		sb.append(this.totalSpecialProgram); 
		sb.append("}"); 
		return sb.toString();
	}

    /**
     * Holds the object being compared while an equals call is in progress, and null between calls.
     * Because this is instance state, equals is synchronized.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TotalType)) return false;
        TotalType other = (TotalType) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// A nested equals on this instance during a comparison, for example through children that
		// refer back, returns true only for the same object already under comparison, instead of
		// recursing.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
        boolean _equals;
        // All six children must match in field order, each being either null on both sides or
        // equal by the child's equals. Because && short-circuits, comparison stops at the first
        // mismatch and later children are not asked.
        _equals = 
            ((this.totalProgram==null && other.getTotalProgram()==null) || 
             (this.totalProgram!=null &&
              this.totalProgram.equals(other.getTotalProgram()))) &&
            ((this.totalVA==null && other.getTotalVA()==null) || 
             (this.totalVA!=null &&
              this.totalVA.equals(other.getTotalVA()))) &&
            ((this.totalOePNV==null && other.getTotalOePNV()==null) || 
             (this.totalOePNV!=null &&
              this.totalOePNV.equals(other.getTotalOePNV()))) &&
            ((this.totalIVVA==null && other.getTotalIVVA()==null) || 
             (this.totalIVVA!=null &&
              this.totalIVVA.equals(other.getTotalIVVA()))) &&
            ((this.totalOnOff==null && other.getTotalOnOff()==null) || 
             (this.totalOnOff!=null &&
              this.totalOnOff.equals(other.getTotalOnOff()))) &&
            ((this.totalSpecialProgram==null && other.getTotalSpecialProgram()==null) || 
             (this.totalSpecialProgram!=null &&
              this.totalSpecialProgram.equals(other.getTotalSpecialProgram())));
		// Cleared so that the next equals call on this instance performs a full comparison instead
		// of hitting the nested-call shortcut.
		__equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running, so that a nested call on the same instance returns 0
     * instead of recursing through the children again.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
        // Adds each non-null child's hashCode to 1. With only totalVA set, to a TotalVAType
        // holding VA=3 and VARelease=5 (hash 9), the result is 1+9=10. With every child null it is
        // 1.
        int _hashCode = 1;
        if (getTotalProgram() != null) {
            _hashCode += getTotalProgram().hashCode();
        }
        if (getTotalVA() != null) {
            _hashCode += getTotalVA().hashCode();
        }
        if (getTotalOePNV() != null) {
            _hashCode += getTotalOePNV().hashCode();
        }
        if (getTotalIVVA() != null) {
            _hashCode += getTotalIVVA().hashCode();
        }
        if (getTotalOnOff() != null) {
            _hashCode += getTotalOnOff().hashCode();
        }
        if (getTotalSpecialProgram() != null) {
            _hashCode += getTotalSpecialProgram().hashCode();
        }
		__hashCodeCalc = false;
        return _hashCode;
    }


}
