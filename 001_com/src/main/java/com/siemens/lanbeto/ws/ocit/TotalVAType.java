/*
 * Serializable bean that pairs two nullable Integers, VA and VARelease, with value equality and a
 * readable toString. equals and hashCode are synchronized, and each keeps an instance field set
 * for the length of one call so that a nested call on the same object returns early.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class TotalVAType  implements Serializable {
    private java.lang.Integer VA;

    private java.lang.Integer VARelease;

    private static final long serialVersionUID = 42L;

    public TotalVAType() {
    }

    public TotalVAType(
           java.lang.Integer VA,
           java.lang.Integer VARelease) {
           this.VA = VA;
           this.VARelease = VARelease;
    }


    /**
     * Gets the VA value for this TotalVAType.
     * 
     * @return VA
     */
    public java.lang.Integer getVA() {
        return VA;
    }


    /**
     * Sets the VA value for this TotalVAType.
     * 
     * @param VA
     */
    public void setVA(java.lang.Integer VA) {
        this.VA = VA;
    }


    /**
     * Gets the VARelease value for this TotalVAType.
     * 
     * @return VARelease
     */
    public java.lang.Integer getVARelease() {
        return VARelease;
    }


    /**
     * Sets the VARelease value for this TotalVAType.
     * 
     * @param VARelease
     */
    public void setVARelease(java.lang.Integer VARelease) {
        this.VARelease = VARelease;
    }

	@Override
	public String toString() {
		// Produces text such as "{ VA=2 VARelease=null}". A subclass instance additionally gets
		// Object's class-name-and-hash text after the brace, because its runtime superclass is not
		// Object.
		StringBuffer sb = new StringBuffer();
		sb.append("{"); 
		// insert call to superclass toString method
		Class sc = this.getClass().getSuperclass();
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		// append local fields		
		sb.append(" VA="); 
		sb.append(this.VA); 
		sb.append(" VARelease="); 
		sb.append(this.VARelease); 
		sb.append("}"); 
		return sb.toString();
	}

    /**
     * Holds the argument of the equals call in progress, and null otherwise. Because this is
     * shared instance state, equals is synchronized.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TotalVAType)) return false;
        TotalVAType other = (TotalVAType) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		// A nested call during a comparison answers true only for the object already being
		// compared.
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
        boolean _equals;
        // Both fields must be null on both sides or equal by Integer.equals. VA=2 against VA=null
        // fails, because neither branch holds.
        _equals = 
            ((this.VA==null && other.getVA()==null) || 
             (this.VA!=null &&
              this.VA.equals(other.getVA()))) &&
            ((this.VARelease==null && other.getVARelease()==null) || 
             (this.VARelease!=null &&
              this.VARelease.equals(other.getVARelease())));
		__equalsCalc = null;
        return _equals;
    }

    /**
     * Set only while hashCode runs, so that a nested call on this instance returns 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
        // 1 plus each non-null field's Integer hash, which is the value itself. VA=2 and
        // VARelease=7 give 1+2+7=10.
        int _hashCode = 1;
        if (getVA() != null) {
            _hashCode += getVA().hashCode();
        }
        if (getVARelease() != null) {
            _hashCode += getVARelease().hashCode();
        }
		__hashCodeCalc = false;
        return _hashCode;
    }


}
