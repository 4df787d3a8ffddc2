/*
 * Carries a binaerdaten object and a command type string as a serializable bean whose equality and
 * hash are built from those two fields. The no-argument constructor leaves both fields null; the
 * second constructor or the setters fill them. equals and hashCode each set a per-instance marker
 * while running, so a reference cycle back to this object ends instead of recursing.
 */
package com.siemens.lanbeto.ws.ocit;

public class NetzsteuerungType  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.ocit.NetzsteuerungTypeBinaerdaten binaerdaten;

    private java.lang.String commandTyp;

    public NetzsteuerungType() {
    }

    public NetzsteuerungType(
           com.siemens.lanbeto.ws.ocit.NetzsteuerungTypeBinaerdaten binaerdaten,
           java.lang.String commandTyp) {
           this.binaerdaten = binaerdaten;
           this.commandTyp = commandTyp;
    }

    public java.lang.String toString() {
        // Produces text like { binaerdaten=null commandTyp=X}; a null field prints as the word
        // null.
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = this.getClass().getSuperclass();
        // For a direct instance the superclass is Object and nothing is prepended; only subclass
        // instances get Object's toString output in front.
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" binaerdaten=");
        sb.append(this.binaerdaten);
        sb.append(" commandTyp=");
        sb.append(this.commandTyp);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the binaerdaten value for this NetzsteuerungType.
     * 
     * @return binaerdaten
     */
    public com.siemens.lanbeto.ws.ocit.NetzsteuerungTypeBinaerdaten getBinaerdaten() {
        return binaerdaten;
    }


    /**
     * Sets the binaerdaten value for this NetzsteuerungType.
     * 
     * @param binaerdaten
     */
    public void setBinaerdaten(com.siemens.lanbeto.ws.ocit.NetzsteuerungTypeBinaerdaten binaerdaten) {
        this.binaerdaten = binaerdaten;
    }


    /**
     * Gets the commandTyp value for this NetzsteuerungType.
     * 
     * @return commandTyp
     */
    public java.lang.String getCommandTyp() {
        return commandTyp;
    }


    /**
     * Sets the commandTyp value for this NetzsteuerungType.
     * 
     * @param commandTyp
     */
    public void setCommandTyp(java.lang.String commandTyp) {
        this.commandTyp = commandTyp;
    }

    // Guards against endless recursion when objects refer to each other
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof NetzsteuerungType)) return false;
        NetzsteuerungType other = (NetzsteuerungType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A reentrant call made while a comparison is running answers only by identity with the
        // object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both are null, or when this side is non-null and equals the
        // other's.
        _equals = true && 
            ((this.binaerdaten==null && other.getBinaerdaten()==null) || 
             (this.binaerdaten!=null &&
              this.binaerdaten.equals(other.getBinaerdaten()))) &&
            ((this.commandTyp==null && other.getCommandTyp()==null) || 
             (this.commandTyp!=null &&
              this.commandTyp.equals(other.getCommandTyp())));
        // Cleared so the next top-level call compares fields again instead of taking the identity
        // shortcut.
        __equalsCalc = null;
        return _equals;
    }

    // Guards against endless recursion when objects refer to each other
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash: binaerdaten null and commandTyp "A"
        // give 1 + 65 = 66.
        int _hashCode = 1;
        if (getBinaerdaten() != null) {
            _hashCode += getBinaerdaten().hashCode();
        }
        if (getCommandTyp() != null) {
            _hashCode += getCommandTyp().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 42L;
}
