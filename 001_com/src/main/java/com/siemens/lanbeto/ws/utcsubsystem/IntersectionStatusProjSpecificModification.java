/*
 * Extends the inherited on/off status with a byte modification number and folds that number into
 * the inherited text, equality and hash. toString appends the number after the parent's text.
 * equals needs both the parent's equality and the same number. hashCode adds the number to the
 * parent's hash, behind the same kind of reentrancy flags used by the other status beans.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

public class IntersectionStatusProjSpecificModification  extends com.siemens.lanbeto.ws.utcsubsystem.OnOffStatus implements java.io.Serializable {
    private byte modNr;
    private static final long serialVersionUID = 4009L;

    public IntersectionStatusProjSpecificModification() {
    }

	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		Class sc = this.getClass().getSuperclass();
	    // For a direct instance the superclass is OnOffStatus, so the parent's text comes before
	    // modNr.
	    if (sc != null && sc != Object.class){
	    	sb.append( super.toString() );
	    }
	    sb.append( " modNr=" );
		sb.append( this.modNr );
		sb.append( "}" );
		return sb.toString();
	}

    /**
     * Gets the modNr value for this IntersectionStatusProjSpecificModification.
     * 
     * @return modNr
     */
    public byte getModNr() {
        return modNr;
    }


    /**
     * Sets the modNr value for this IntersectionStatusProjSpecificModification.
     * 
     * @param modNr
     */
    public void setModNr(byte modNr) {
        this.modNr = modNr;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
    	if (!(obj instanceof IntersectionStatusProjSpecificModification)) return false;
        IntersectionStatusProjSpecificModification other = (IntersectionStatusProjSpecificModification) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals is checked first, so modNr is compared only when the inherited part
        // matches.
        _equals = super.equals(obj) && 
            this.modNr == other.getModNr();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        // A byte is sign-extended when added. modNr -1 lowers the parent's hash by 1, and modNr 5
        // raises it by 5.
        _hashCode += getModNr();
        __hashCodeCalc = false;
        return _hashCode;
    }


}
