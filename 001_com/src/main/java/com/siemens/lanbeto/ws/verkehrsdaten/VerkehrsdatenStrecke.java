/*
 * Holds two arrays, beschreibung of Beschreibung and wert of Wert, as one serializable value,
 * reachable as whole arrays or element by element through the indexed accessors. toString, equals
 * and hashCode all walk both arrays: equals compares them element by element with Arrays.equals,
 * and hashCode sums the element hashes. The arrays are stored and handed out by reference, so
 * callers and this object share the same array instances. equals and hashCode are synchronized and
 * carry per-instance flags that cut short nested calls.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenStrecke  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung;

    private com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert;

    private static final long serialVersionUID = 42L;

    /**
     * Leaves both arrays null; the indexed getters and setters then throw NullPointerException
     * until whole arrays are set.
     */
    public VerkehrsdatenStrecke() {
    }

    public VerkehrsdatenStrecke(
           com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung,
           com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert) {
           // Keeps the caller's arrays themselves, so later writes to them change this object.
           this.beschreibung = beschreibung;
           this.wert = wert;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" beschreibung=");
        // A null array prints as null, while an empty one prints as [], so the two states stay
        // distinct in the output; e.g. two elements print as [a, b].
        if (this.beschreibung != null) {
            sb.append("[");
            for (int i = 0; i < this.beschreibung.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.beschreibung[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" wert=");
        if (this.wert != null) {
            sb.append("[");
            for (int i = 0; i < this.wert.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.wert[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the beschreibung value for this VerkehrsdatenStrecke.
     * 
     * @return beschreibung
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] getBeschreibung() {
        return beschreibung;
    }


    /**
     * Sets the beschreibung value for this VerkehrsdatenStrecke.
     * 
     * @param beschreibung
     */
    public void setBeschreibung(com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung) {
        this.beschreibung = beschreibung;
    }

    /**
     * Reads straight from the array: an index outside 0 to length-1 throws
     * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung getBeschreibung(int i) {
        return this.beschreibung[i];
    }

    /**
     * Writes into the existing array and cannot grow it; to change the length, pass a new array to
     * setBeschreibung.
     */
    public void setBeschreibung(int i, com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung _value) {
        this.beschreibung[i] = _value;
    }


    /**
     * Gets the wert value for this VerkehrsdatenStrecke.
     * 
     * @return wert
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Wert[] getWert() {
        return wert;
    }


    /**
     * Sets the wert value for this VerkehrsdatenStrecke.
     * 
     * @param wert
     */
    public void setWert(com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert) {
        this.wert = wert;
    }

    public com.siemens.lanbeto.ws.verkehrsdaten.Wert getWert(int i) {
        return this.wert[i];
    }

    /**
     * Same rules as for beschreibung: the index must lie within the current wert array, which must
     * be non-null.
     */
    public void setWert(int i, com.siemens.lanbeto.ws.verkehrsdaten.Wert _value) {
        this.wert[i] = _value;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof VerkehrsdatenStrecke)) return false;
        VerkehrsdatenStrecke other = (VerkehrsdatenStrecke) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // During an ongoing comparison, a nested call returns true only for the object already
        // being compared, which stops endless recursion through cyclic references.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals needs equal lengths and pairwise equal elements (by their equals); an
        // empty array matches only another empty array, never null.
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

    /**
     * Set while hashCode runs, so a nested call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each element's hash, skipping null elements and elements that are
        // themselves arrays. Because it is a plain sum, [a, b] and [b, a] hash alike, and a null
        // array and an empty one both leave the result at 1.
        int _hashCode = 1;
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

}
