/*
 * Carries a project-specific modification command: ModOnOffCmd's data plus a one-byte modification
 * number, which joins the parent's toString, equals and hashCode results. Both equals and hashCode
 * hold a per-instance guard, so a nested call on the same object returns early instead of
 * recursing.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Project specific modification
 */
public class IsCmdProjSpecificModification  extends com.siemens.lanbeto.ws.utcsubsystem.ModOnOffCmd  implements java.io.Serializable {
    private byte modNr; /* number of the modification */

    public IsCmdProjSpecificModification() {
    }

    @Override
	public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class)
            sb.append(super.toString());
        sb.append(" modNr=").append(modNr);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the modNr value for this IsCmdProjSpecificModification.
     * 
     * @return modNr   * number of the modification
     */
    public byte getModNr() {
        return modNr;
    }


    /**
     * Sets the modNr value for this IsCmdProjSpecificModification.
     * 
     * @param modNr   * number of the modification
     */
    public void setModNr(byte modNr) {
        this.modNr = modNr;
    }

    private java.lang.Object __equalsCalc = null;

    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof IsCmdProjSpecificModification)) return false;
        IsCmdProjSpecificModification other = (IsCmdProjSpecificModification) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // modNr is a primitive, so it is compared with == and needs no null handling.
        _equals = super.equals(obj) && 
            this.modNr == other.getModNr();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
	public synchronized int hashCode() {
        // A nested call made while this hash is being computed contributes 0 for this object.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        // The byte widens to int with its sign, so modNr -1 lowers the sum by one; with a parent
        // hash of 100 and modNr 5, the result is 105.
        _hashCode += getModNr();
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static final long serialVersionUID = 4009;
}
