/*
 * Holds the "Ein" part of a command: one optional TKAuswahl selection of four booleans. It follows
 * the same bean pattern as its siblings: the constructor and setter store the reference as given,
 * toString prints it, and equals and hashCode delegate to the nested selection, using guard fields
 * that end recursion if a nested call reaches this instance again.
 */
package de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0;

public class BefehlTypeEin  implements java.io.Serializable {
    private de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeEinTKAuswahl TKAuswahl;

    private static final long serialVersionUID = 42L;

    public BefehlTypeEin() {
    }

    public BefehlTypeEin(
           de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeEinTKAuswahl TKAuswahl) {
           // Stored without a check; null means no selection.
           this.TKAuswahl = TKAuswahl;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" TKAuswahl=");
        sb.append(this.TKAuswahl);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the TKAuswahl value for this BefehlTypeEin.
     * 
     * @return TKAuswahl
     */
    public de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeEinTKAuswahl getTKAuswahl() {
        return TKAuswahl;
    }


    /**
     * Sets the TKAuswahl value for this BefehlTypeEin.
     * 
     * @param TKAuswahl
     */
    public void setTKAuswahl(de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeEinTKAuswahl TKAuswahl) {
        this.TKAuswahl = TKAuswahl;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * While this runs, __equalsCalc holds the argument. A re-entrant call for this instance
     * returns an identity check rather than comparing again.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof BefehlTypeEin)) return false;
        BefehlTypeEin other = (BefehlTypeEin) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Equal when both selections are null, or when this one is non-null and equals the
        // other's.
        _equals = true && 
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
        // The result is 1 plus the selection's hash, or exactly 1 when TKAuswahl is null.
        int _hashCode = 1;
        if (getTKAuswahl() != null) {
            _hashCode += getTKAuswahl().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
