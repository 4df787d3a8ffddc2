/*
 * Holds two nullable Integer values, a special program and its release, as a serializable bean
 * compared by value. toString, equals and hashCode all read both fields. equals and hashCode are
 * synchronized on the instance. Each keeps its own instance field that is set for the length of
 * one call and cleared before it returns, so a nested call on the same object returns early
 * instead of recursing.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class TotalSpecialProgramType  implements Serializable {
    private java.lang.Integer specialProgram;

    private java.lang.Integer specialProgramRelease;

    /**
     * Explicit serialization version id. Java deserialization rejects a stream whose stored id
     * differs, so changing it stops previously serialized instances from being read.
     */
    private static final long serialVersionUID = 42L;

    public TotalSpecialProgramType() {
    }

    public TotalSpecialProgramType(
           java.lang.Integer specialProgram,
           java.lang.Integer specialProgramRelease) {
           this.specialProgram = specialProgram;
           this.specialProgramRelease = specialProgramRelease;
    }


    /**
     * Gets the specialProgram value for this TotalSpecialProgramType.
     * 
     * @return specialProgram
     */
    public java.lang.Integer getSpecialProgram() {
        return specialProgram;
    }


    /**
     * Sets the specialProgram value for this TotalSpecialProgramType.
     * 
     * @param specialProgram
     */
    public void setSpecialProgram(java.lang.Integer specialProgram) {
        this.specialProgram = specialProgram;
    }


    /**
     * Gets the specialProgramRelease value for this TotalSpecialProgramType.
     * 
     * @return specialProgramRelease
     */
    public java.lang.Integer getSpecialProgramRelease() {
        return specialProgramRelease;
    }


    /**
     * Sets the specialProgramRelease value for this TotalSpecialProgramType.
     * 
     * @param specialProgramRelease
     */
    public void setSpecialProgramRelease(java.lang.Integer specialProgramRelease) {
        this.specialProgramRelease = specialProgramRelease;
    }

	@Override
	public String toString() {
		// Builds text such as "{ specialProgram=3 specialProgramRelease=null}", where a null field
		// prints as the word null. For a subclass instance the runtime superclass is not Object,
		// so Object's own toString (class name and hash) is inserted right after the brace.
		StringBuffer sb = new StringBuffer();
		sb.append("{"); 
		// insert call to superclass toString method
		Class sc = this.getClass().getSuperclass();
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		// append local fields		
		sb.append(" specialProgram="); 
		sb.append(this.specialProgram); 
		sb.append(" specialProgramRelease="); 
		sb.append(this.specialProgramRelease); 
		sb.append("}"); 
		return sb.toString();
	}

    /**
     * Holds the argument of the equals call in progress, and is null otherwise. Because this is
     * shared instance state, equals is synchronized.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TotalSpecialProgramType)) return false;
        TotalSpecialProgramType other = (TotalSpecialProgramType) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// A nested call made during a comparison on this instance returns true only for the very
		// object already being compared, instead of comparing again.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null, or when this side is non-null and
        // Integer.equals holds. A null here against a non-null value there fails both branches.
        _equals = 
            ((this.specialProgram==null && other.getSpecialProgram()==null) || 
             (this.specialProgram!=null &&
              this.specialProgram.equals(other.getSpecialProgram()))) &&
            ((this.specialProgramRelease==null && other.getSpecialProgramRelease()==null) || 
             (this.specialProgramRelease!=null &&
              this.specialProgramRelease.equals(other.getSpecialProgramRelease())));
		__equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running, so that a nested call on the same instance returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash. Integer hashes are the values
        // themselves, so specialProgram=3 and release=5 give 1+3+5=9, and two null fields give 1.
        int _hashCode = 1;
        if (getSpecialProgram() != null) {
            _hashCode += getSpecialProgram().hashCode();
        }
        if (getSpecialProgramRelease() != null) {
            _hashCode += getSpecialProgramRelease().hashCode();
        }
		__hashCodeCalc = false;
        return _hashCode;
    }


}
