/*
 * Holds five arrays as one serializable value: beschreibung, wert, and three prognosis arrays of
 * the Kurzfrist, Mittelfrist and Langfrist types. Each array can be replaced whole or read and
 * written element by element through indexed accessors. toString, equals and hashCode walk all
 * five arrays in the same fixed order: equals uses Arrays.equals on each pair, and hashCode sums
 * the element hashes. Arrays are stored and returned by reference, so callers share them with this
 * object. equals and hashCode are synchronized and carry per-instance flags that cut short nested
 * calls, so a cycle through elements that point back here does not recurse forever.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenStreckenabschnitt  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung;

    private com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert;

    private com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittKurzfristPrognose[] kurzfristPrognose;

    private com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittMittelfristPrognose[] mittelfristPrognose;

    private com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittLangfristPrognose[] langfristPrognose;

    /**
     * Fixed stream version for Java serialization; changing it breaks deserialization of instances
     * written with the current value.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves all five arrays null; every indexed accessor throws NullPointerException until the
     * matching whole-array setter has been called.
     */
    public VerkehrsdatenStreckenabschnitt() {
    }

    /**
     * Takes the five arrays by reference, with no copies, length checks or null checks; any of
     * them may be null or empty.
     */
    public VerkehrsdatenStreckenabschnitt(
           com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] beschreibung,
           com.siemens.lanbeto.ws.verkehrsdaten.Wert[] wert,
           com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittKurzfristPrognose[] kurzfristPrognose,
           com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittMittelfristPrognose[] mittelfristPrognose,
           com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittLangfristPrognose[] langfristPrognose) {
           this.beschreibung = beschreibung;
           this.wert = wert;
           this.kurzfristPrognose = kurzfristPrognose;
           this.mittelfristPrognose = mittelfristPrognose;
           this.langfristPrognose = langfristPrognose;
    }

    /**
     * Builds the text in field order, each array as label=[e1, e2] or label=null. E.g. a wert with
     * two elements and all other arrays null gives { beschreibung=null wert=[x, y]
     * kurzfristPrognose=null ... }.
     */
    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        // getSuperclass is taken from the runtime class, so Object's toString is prepended only
        // for instances of a subclass.
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" beschreibung=");
        // A null array prints as null while an empty one prints as []; this null-or-bracket
        // pattern repeats for each of the five arrays below.
        if (this.beschreibung != null) {
            sb.append("[");
            for (int i = 0; i < this.beschreibung.length; i++) {
                // The separator goes before every element but the first, so three elements give
                // [a, b, c] with no trailing comma.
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
        sb.append(" kurzfristPrognose=");
        if (this.kurzfristPrognose != null) {
            sb.append("[");
            for (int i = 0; i < this.kurzfristPrognose.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.kurzfristPrognose[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" mittelfristPrognose=");
        if (this.mittelfristPrognose != null) {
            sb.append("[");
            for (int i = 0; i < this.mittelfristPrognose.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.mittelfristPrognose[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" langfristPrognose=");
        if (this.langfristPrognose != null) {
            sb.append("[");
            for (int i = 0; i < this.langfristPrognose.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.langfristPrognose[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the beschreibung value for this VerkehrsdatenStreckenabschnitt.
     * 
     * @return beschreibung
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung[] getBeschreibung() {
        return beschreibung;
    }


    /**
     * Sets the beschreibung value for this VerkehrsdatenStreckenabschnitt.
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
     * Overwrites one slot of the existing array and cannot grow it; for another length, pass a new
     * array to setBeschreibung. Because the array is shared, the caller who supplied it sees the
     * change.
     */
    public void setBeschreibung(int i, com.siemens.lanbeto.ws.verkehrsdaten.Beschreibung _value) {
        this.beschreibung[i] = _value;
    }


    /**
     * Gets the wert value for this VerkehrsdatenStreckenabschnitt.
     * 
     * @return wert
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Wert[] getWert() {
        return wert;
    }


    /**
     * Sets the wert value for this VerkehrsdatenStreckenabschnitt.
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
     * Same as for beschreibung: the index must fall within the current wert array, which must be
     * non-null.
     */
    public void setWert(int i, com.siemens.lanbeto.ws.verkehrsdaten.Wert _value) {
        this.wert[i] = _value;
    }


    /**
     * Gets the kurzfristPrognose value for this VerkehrsdatenStreckenabschnitt.
     * 
     * @return kurzfristPrognose
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittKurzfristPrognose[] getKurzfristPrognose() {
        return kurzfristPrognose;
    }


    /**
     * Sets the kurzfristPrognose value for this VerkehrsdatenStreckenabschnitt.
     * 
     * @param kurzfristPrognose
     */
    public void setKurzfristPrognose(com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittKurzfristPrognose[] kurzfristPrognose) {
        this.kurzfristPrognose = kurzfristPrognose;
    }

    /**
     * Returns one element of the short-term array; the same index and null rules as for
     * beschreibung apply.
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittKurzfristPrognose getKurzfristPrognose(int i) {
        return this.kurzfristPrognose[i];
    }

    /**
     * Writes into the existing kurzfristPrognose array without resizing it.
     */
    public void setKurzfristPrognose(int i, com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittKurzfristPrognose _value) {
        this.kurzfristPrognose[i] = _value;
    }


    /**
     * Gets the mittelfristPrognose value for this VerkehrsdatenStreckenabschnitt.
     * 
     * @return mittelfristPrognose
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittMittelfristPrognose[] getMittelfristPrognose() {
        return mittelfristPrognose;
    }


    /**
     * Sets the mittelfristPrognose value for this VerkehrsdatenStreckenabschnitt.
     * 
     * @param mittelfristPrognose
     */
    public void setMittelfristPrognose(com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittMittelfristPrognose[] mittelfristPrognose) {
        this.mittelfristPrognose = mittelfristPrognose;
    }

    /**
     * Returns one element of the mittelfristPrognose array, with the same bounds and null rules.
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittMittelfristPrognose getMittelfristPrognose(int i) {
        return this.mittelfristPrognose[i];
    }

    /**
     * Writes into the existing mittelfristPrognose array without resizing it.
     */
    public void setMittelfristPrognose(int i, com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittMittelfristPrognose _value) {
        this.mittelfristPrognose[i] = _value;
    }


    /**
     * Gets the langfristPrognose value for this VerkehrsdatenStreckenabschnitt.
     * 
     * @return langfristPrognose
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittLangfristPrognose[] getLangfristPrognose() {
        return langfristPrognose;
    }


    /**
     * Sets the langfristPrognose value for this VerkehrsdatenStreckenabschnitt.
     * 
     * @param langfristPrognose
     */
    public void setLangfristPrognose(com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittLangfristPrognose[] langfristPrognose) {
        this.langfristPrognose = langfristPrognose;
    }

    /**
     * Returns one element of the langfristPrognose array, with the same bounds and null rules.
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittLangfristPrognose getLangfristPrognose(int i) {
        return this.langfristPrognose[i];
    }

    /**
     * Writes into the existing langfristPrognose array without resizing it.
     */
    public void setLangfristPrognose(int i, com.siemens.lanbeto.ws.verkehrsdaten.VerkehrsdatenStreckenabschnittLangfristPrognose _value) {
        this.langfristPrognose[i] = _value;
    }

    /**
     * Holds the object being compared against while equals runs, so a call that reaches equals
     * again through array elements can tell it is nested.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof VerkehrsdatenStreckenabschnitt)) return false;
        VerkehrsdatenStreckenabschnitt other = (VerkehrsdatenStreckenabschnitt) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // During an ongoing comparison, a nested call returns true only for the object already
        // being compared and false for any other, which stops endless recursion through cyclic
        // references.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // All five arrays must match. Each pair matches when both are null, or when Arrays.equals
        // finds equal lengths and pairwise equal elements. An empty array never matches null, and
        // the first mismatch ends the check through short-circuit evaluation.
        _equals = true && 
            ((this.beschreibung==null && other.getBeschreibung()==null) || 
             (this.beschreibung!=null &&
              java.util.Arrays.equals(this.beschreibung, other.getBeschreibung()))) &&
            ((this.wert==null && other.getWert()==null) || 
             (this.wert!=null &&
              java.util.Arrays.equals(this.wert, other.getWert()))) &&
            ((this.kurzfristPrognose==null && other.getKurzfristPrognose()==null) || 
             (this.kurzfristPrognose!=null &&
              java.util.Arrays.equals(this.kurzfristPrognose, other.getKurzfristPrognose()))) &&
            ((this.mittelfristPrognose==null && other.getMittelfristPrognose()==null) || 
             (this.mittelfristPrognose!=null &&
              java.util.Arrays.equals(this.mittelfristPrognose, other.getMittelfristPrognose()))) &&
            ((this.langfristPrognose==null && other.getLangfristPrognose()==null) || 
             (this.langfristPrognose!=null &&
              java.util.Arrays.equals(this.langfristPrognose, other.getLangfristPrognose())));
        // Clears the marker so that the next top-level comparison is not mistaken for a nested
        // one.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs; a nested call during that time returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of every element of all five arrays, skipping null
        // elements and elements that are themselves arrays. Because it is a plain sum, element
        // order and which array holds an element do not matter: an element moved from wert to
        // langfristPrognose leaves the hash unchanged. A null array and an empty one both add
        // nothing.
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
        if (getKurzfristPrognose() != null) {
            for (int i=0; 
                 i<java.lang.reflect.Array.getLength(getKurzfristPrognose());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getKurzfristPrognose(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getMittelfristPrognose() != null) {
            for (int i=0; 
                 i<java.lang.reflect.Array.getLength(getMittelfristPrognose());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getMittelfristPrognose(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getLangfristPrognose() != null) {
            for (int i=0; 
                 i<java.lang.reflect.Array.getLength(getLangfristPrognose());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getLangfristPrognose(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Resetting the flag lets later top-level calls compute the full hash again rather than
        // returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
