/*
 * Serializable holder of a Beschreibung[] and a Wert[], each exposed whole and by index. equals
 * compares the two arrays element-wise with Arrays.equals, and null arrays count as equal to each
 * other. hashCode adds up the hashes of the non-null, non-array elements of both arrays. Each of
 * equals and hashCode guards itself with a synchronized per-instance marker against re-entrant
 * calls. toString renders the arrays as lists in brackets.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenVerkehrsunterbereich  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung;

    private com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert;

    private static final long serialVersionUID = 42L;

    public VerkehrsdatenVerkehrsunterbereich() {
    }

    public VerkehrsdatenVerkehrsunterbereich(
           com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung,
           com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert) {
           // Keeps the caller's array objects themselves, so the caller and this instance share
           // them.
           this.beschreibung = beschreibung;
           this.wert = wert;
    }


    /**
     * Gets the beschreibung value for this VerkehrsdatenVerkehrsunterbereich.
     * 
     * @return beschreibung
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] getBeschreibung() {
        return beschreibung;
    }


    /**
     * Sets the beschreibung value for this VerkehrsdatenVerkehrsunterbereich.
     * 
     * @param beschreibung
     */
    public void setBeschreibung(com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung) {
        this.beschreibung = beschreibung;
    }

    /**
     * No null or bounds check is made: a missing array gives NullPointerException and a bad index
     * gives ArrayIndexOutOfBoundsException.
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung getBeschreibung(int i) {
        return this.beschreibung[i];
    }

    /**
     * Replaces one slot in the array already held, which the caller may share; the array length
     * never changes.
     */
    public void setBeschreibung(int i, com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung _value) {
        this.beschreibung[i] = _value;
    }


    /**
     * Gets the wert value for this VerkehrsdatenVerkehrsunterbereich.
     * 
     * @return wert
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Wert[] getWert() {
        return wert;
    }


    /**
     * Sets the wert value for this VerkehrsdatenVerkehrsunterbereich.
     * 
     * @param wert
     */
    public void setWert(com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert) {
        this.wert = wert;
    }

    /**
     * Indexes the wert array directly, with the same failure cases as the Beschreibung accessor.
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Wert getWert(int i) {
        return this.wert[i];
    }

    public void setWert(int i, com.siemens.lanbeto.ws.verkehrsdaten.Wert _value) {
        this.wert[i] = _value;
    }

    /**
     * Non-null exactly while equals is executing on this instance, and set to the argument under
     * comparison.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof VerkehrsdatenVerkehrsunterbereich)) return false;
        VerkehrsdatenVerkehrsunterbereich other = (VerkehrsdatenVerkehrsunterbereich) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Answers a nested call by identity with the pending argument, so a reference cycle cannot
        // recurse forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each array pair matches when both are null or when Arrays.equals holds, meaning the same
        // length and pairwise equal elements. A null array against an empty array does not match.
        _equals = true && 
            ((this.beschreibung==null && other.getBeschreibung()==null) || 
             (this.beschreibung!=null &&
              java.util.Arrays.equals(this.beschreibung, other.getBeschreibung()))) &&
            ((this.wert==null && other.getWert()==null) || 
             (this.wert!=null &&
              java.util.Arrays.equals(this.wert, other.getWert())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returns 0 on re-entry, so an element whose hash reaches back here adds nothing instead
        // of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Sums the hashes of the elements reached by reflective indexing, skipping null and
        // nested-array elements. For example, one Beschreibung hashing to 4 and one Wert hashing
        // to 6 give 11, and two null arrays give 1.
        if (getBeschreibung() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getBeschreibung());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getBeschreibung(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getWert() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getWert());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getWert(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if( sc != null && sc != java.lang.Object.class ) {
            sb.append(super.toString());
        }
        sb.append(" beschreibung=");
        if (this.beschreibung != null) {
            sb.append("[");
            // The separator is appended only after the counter is advanced and found still in
            // range, so no trailing ", " appears; two elements print as "[a, b]".
            for (int i = 0; i < this.beschreibung.length; ) {
                sb.append(this.beschreibung[i]);
                if (++i >= this.beschreibung.length) break;
                sb.append(", ");
            }
            sb.append("]");
        }
        else {
            // null is printed without brackets, which keeps a missing array distinct from "[]".
            sb.append("null");
        }
        sb.append(" wert=");
        if (this.wert != null) {
            sb.append("[");
            for (int i = 0; i < this.wert.length; ) {
                sb.append(this.wert[i]);
                if (++i >= this.wert.length) break;
                sb.append(", ");
            }
            sb.append("]");
        }
        else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }

}
