/*
 * Serializable bean that holds two arrays, Beschreibung[] and Wert[]. Callers can read or replace
 * each whole array or a single element by index. equals compares the arrays element by element
 * through java.util.Arrays.equals. hashCode sums the hashes of the non-null, non-array elements.
 * Both methods carry a synchronized re-entry marker that stops recursion through cyclic
 * references. toString prints each array as a bracketed, comma-separated list, or "null" when the
 * array is absent.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenVerkehrsbereich  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung;

    private com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert;

    private static final long serialVersionUID = 42L;

    public VerkehrsdatenVerkehrsbereich() {
    }

    public VerkehrsdatenVerkehrsbereich(
           com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung,
           com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert) {
           // The arrays are stored by reference, so later changes by the caller to either array
           // show up in this object.
           this.beschreibung = beschreibung;
           this.wert = wert;
    }


    /**
     * Gets the beschreibung value for this VerkehrsdatenVerkehrsbereich.
     * 
     * @return beschreibung
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] getBeschreibung() {
        return beschreibung;
    }


    /**
     * Sets the beschreibung value for this VerkehrsdatenVerkehrsbereich.
     * 
     * @param beschreibung
     */
    public void setBeschreibung(com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung) {
        this.beschreibung = beschreibung;
    }

    /**
     * Reads straight from the array: throws NullPointerException when no array is set and
     * ArrayIndexOutOfBoundsException when i is outside 0 to length-1.
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung getBeschreibung(int i) {
        return this.beschreibung[i];
    }

    /**
     * Writes into the existing array and never grows it, so the array must already be set and
     * large enough; the same exceptions apply as for the indexed getter.
     */
    public void setBeschreibung(int i, com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung _value) {
        this.beschreibung[i] = _value;
    }


    /**
     * Gets the wert value for this VerkehrsdatenVerkehrsbereich.
     * 
     * @return wert
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Wert[] getWert() {
        return wert;
    }


    /**
     * Sets the wert value for this VerkehrsdatenVerkehrsbereich.
     * 
     * @param wert
     */
    public void setWert(com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert) {
        this.wert = wert;
    }

    /**
     * Same bounds and null rules as the indexed Beschreibung getter, applied to the wert array.
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Wert getWert(int i) {
        return this.wert[i];
    }

    public void setWert(int i, com.siemens.lanbeto.ws.verkehrsdaten.Wert _value) {
        this.wert[i] = _value;
    }

    /**
     * Holds the object under comparison while equals runs and null otherwise, which lets a
     * re-entrant call be detected.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof VerkehrsdatenVerkehrsbereich)) return false;
        VerkehrsdatenVerkehrsbereich other = (VerkehrsdatenVerkehrsbereich) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call reached while this comparison is still running returns identity with the
        // pending object, so cycles end.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals requires equal length and pairwise equal elements, with null elements
        // equal only to null. For example, [x, null] against [x, null] matches, while [x] against
        // [x, null] does not.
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
        // Re-entrant hashing returns 0 so that an element which leads back to this object cannot
        // recurse without end.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getBeschreibung() != null) {
            // Walks the array through java.lang.reflect.Array and adds the hash of each non-null
            // element; elements that are themselves arrays are skipped. For example, elements
            // hashing to 5 and 7 give 1 + 5 + 7 = 13.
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
            // The index is advanced inside the body, and the loop breaks before a separator after
            // the last element, so three elements print as "[a, b, c]" and an empty array prints
            // as "[]".
            for (int i = 0; i < this.beschreibung.length; ) {
                sb.append(this.beschreibung[i]);
                if (++i >= this.beschreibung.length) break;
                sb.append(", ");
            }
            sb.append("]");
        }
        else {
            // A missing array prints as the bare word null, without brackets, which tells it apart
            // from an empty array.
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
