/*
 * Holds the "Aus" part of a command: a string ausType and an optional TKAuswahl selection of four
 * booleans. Both constructors and both setters store references as given. equals and hashCode
 * compare and sum the two fields, with per-instance guard fields that end recursion if a nested
 * call comes back to this object.
 */
package de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0;

public class BefehlTypeAus  implements java.io.Serializable {
    private java.lang.String ausType;

    private de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeAusTKAuswahl TKAuswahl;

    private static final long serialVersionUID = 42L;

    public BefehlTypeAus() {
    }

    public BefehlTypeAus(
           java.lang.String ausType,
           de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeAusTKAuswahl TKAuswahl) {
           // Stores both arguments without checks; null is accepted for either.
           this.ausType = ausType;
           this.TKAuswahl = TKAuswahl;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" ausType=");
        sb.append(this.ausType);
        sb.append(" TKAuswahl=");
        sb.append(this.TKAuswahl);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the ausType value for this BefehlTypeAus.
     * 
     * @return ausType
     */
    public java.lang.String getAusType() {
        return ausType;
    }


    /**
     * Sets the ausType value for this BefehlTypeAus.
     * 
     * @param ausType
     */
    public void setAusType(java.lang.String ausType) {
        this.ausType = ausType;
    }


    /**
     * Gets the TKAuswahl value for this BefehlTypeAus.
     * 
     * @return TKAuswahl
     */
    public de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeAusTKAuswahl getTKAuswahl() {
        return TKAuswahl;
    }


    /**
     * Sets the TKAuswahl value for this BefehlTypeAus.
     * 
     * @param TKAuswahl
     */
    public void setTKAuswahl(de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeAusTKAuswahl TKAuswahl) {
        this.TKAuswahl = TKAuswahl;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Uses the same re-entry guard as the other beans. While a comparison runs, __equalsCalc holds
     * the argument, and a nested call for this instance returns only whether it sees that same
     * object.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof BefehlTypeAus)) return false;
        BefehlTypeAus other = (BefehlTypeAus) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Both fields must match, each being either null on both sides or equal by equals. For
        // example, ausType "x" with a null TKAuswahl equals another instance with "x" and a null
        // TKAuswahl.
        _equals = true && 
            ((this.ausType==null && other.getAusType()==null) || 
             (this.ausType!=null &&
              this.ausType.equals(other.getAusType()))) &&
            ((this.TKAuswahl==null && other.getTKAuswahl()==null) || 
             (this.TKAuswahl!=null &&
              this.TKAuswahl.equals(other.getTKAuswahl())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash; with both fields null the result is 1.
        int _hashCode = 1;
        if (getAusType() != null) {
            _hashCode += getAusType().hashCode();
        }
        if (getTKAuswahl() != null) {
            _hashCode += getTKAuswahl().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
