/*
 * Holds one command record as a serializable bean: a time of day, an optional array of program
 * requests, three nested parts (Ein, Aus, Spezifisch) and a coordination flag. Callers fill it
 * either through the full constructor or through the no-argument constructor followed by setters.
 * No value is checked, so every reference may be null. equals and hashCode walk every field,
 * descending into the nested beans and the array elements. Each has its own per-instance guard
 * field, so a cycle that leads back to this object ends instead of recursing forever. toString
 * renders the same fields on one brace-wrapped line.
 */
package de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0;

public class BefehlType  implements java.io.Serializable {
    private org.apache.axis.types.Time uhrzeit;

    /**
     * Stored by reference. The indexed accessors below read and write this same array, so it must
     * be set before they are used.
     */
    private de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.ProgrammwunschType[] programmwunsch;

    private de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeEin ein;

    private de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeAus aus;

    private de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifisch spezifisch;

    private boolean koordiniert;

    private static final long serialVersionUID = 42L;

    /**
     * Leaves every reference null and koordiniert false; the values are expected to arrive through
     * the setters afterwards.
     */
    public BefehlType() {
    }

    public BefehlType(
           org.apache.axis.types.Time uhrzeit,
           de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.ProgrammwunschType[] programmwunsch,
           de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeEin ein,
           de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeAus aus,
           de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifisch spezifisch,
           boolean koordiniert) {
           // Each argument is stored as given; the array is not copied, so later changes the
           // caller makes to it show up here.
           this.uhrzeit = uhrzeit;
           this.programmwunsch = programmwunsch;
           this.ein = ein;
           this.aus = aus;
           this.spezifisch = spezifisch;
           this.koordiniert = koordiniert;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        // For a plain BefehlType the superclass is Object and nothing is prepended. For an
        // instance of a subclass, getClass() is the subclass, so the check passes and Object's
        // toString (class name and hash) is prepended.
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" uhrzeit=");
        sb.append(this.uhrzeit);
        sb.append(" programmwunsch=");
        // A null array prints as "null" and an empty one as "[]". Two elements a and b print as
        // "[a, b]", each element through its own toString.
        if (this.programmwunsch != null) {
            sb.append("[");
            for (int i = 0; i < this.programmwunsch.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(this.programmwunsch[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" ein=");
        sb.append(this.ein);
        sb.append(" aus=");
        sb.append(this.aus);
        sb.append(" spezifisch=");
        sb.append(this.spezifisch);
        sb.append(" koordiniert=");
        sb.append(this.koordiniert);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the uhrzeit value for this BefehlType.
     * 
     * @return uhrzeit
     */
    public org.apache.axis.types.Time getUhrzeit() {
        return uhrzeit;
    }


    /**
     * Sets the uhrzeit value for this BefehlType.
     * 
     * @param uhrzeit
     */
    public void setUhrzeit(org.apache.axis.types.Time uhrzeit) {
        this.uhrzeit = uhrzeit;
    }


    /**
     * Gets the programmwunsch value for this BefehlType.
     * 
     * @return programmwunsch
     */
    public de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.ProgrammwunschType[] getProgrammwunsch() {
        return programmwunsch;
    }


    /**
     * Sets the programmwunsch value for this BefehlType.
     * 
     * @param programmwunsch
     */
    public void setProgrammwunsch(de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.ProgrammwunschType[] programmwunsch) {
        this.programmwunsch = programmwunsch;
    }

    /**
     * Does not grow the array: throws NullPointerException when programmwunsch is null and
     * ArrayIndexOutOfBoundsException when i is outside 0..length-1.
     */
    public de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.ProgrammwunschType getProgrammwunsch(int i) {
        return this.programmwunsch[i];
    }

    /**
     * Replaces one slot in the shared array in place. The length cannot change, so adding an entry
     * requires setProgrammwunsch with a new array.
     */
    public void setProgrammwunsch(int i, de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.ProgrammwunschType _value) {
        this.programmwunsch[i] = _value;
    }


    /**
     * Gets the ein value for this BefehlType.
     * 
     * @return ein
     */
    public de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeEin getEin() {
        return ein;
    }


    /**
     * Sets the ein value for this BefehlType.
     * 
     * @param ein
     */
    public void setEin(de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeEin ein) {
        this.ein = ein;
    }


    /**
     * Gets the aus value for this BefehlType.
     * 
     * @return aus
     */
    public de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeAus getAus() {
        return aus;
    }


    /**
     * Sets the aus value for this BefehlType.
     * 
     * @param aus
     */
    public void setAus(de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeAus aus) {
        this.aus = aus;
    }


    /**
     * Gets the spezifisch value for this BefehlType.
     * 
     * @return spezifisch
     */
    public de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifisch getSpezifisch() {
        return spezifisch;
    }


    /**
     * Sets the spezifisch value for this BefehlType.
     * 
     * @param spezifisch
     */
    public void setSpezifisch(de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifisch spezifisch) {
        this.spezifisch = spezifisch;
    }


    /**
     * Gets the koordiniert value for this BefehlType.
     * 
     * @return koordiniert
     */
    public boolean isKoordiniert() {
        return koordiniert;
    }


    /**
     * Sets the koordiniert value for this BefehlType.
     * 
     * @param koordiniert
     */
    public void setKoordiniert(boolean koordiniert) {
        this.koordiniert = koordiniert;
    }

    /**
     * Holds the object currently being compared while equals runs. If a nested equals calls back
     * into this instance, the guard answers with an identity check instead of recursing again.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof BefehlType)) return false;
        BefehlType other = (BefehlType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only on re-entry during an ongoing comparison; it yields true only when the
        // nested call compares against the same object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A reference field matches when both sides are null, or when this side is non-null and
        // equals the other. The array is compared with Arrays.equals: same length and element-wise
        // equals in order. A null array therefore never matches an empty one.
        _equals = true && 
            ((this.uhrzeit==null && other.getUhrzeit()==null) || 
             (this.uhrzeit!=null &&
              this.uhrzeit.equals(other.getUhrzeit()))) &&
            ((this.programmwunsch==null && other.getProgrammwunsch()==null) || 
             (this.programmwunsch!=null &&
              java.util.Arrays.equals(this.programmwunsch, other.getProgrammwunsch()))) &&
            ((this.ein==null && other.getEin()==null) || 
             (this.ein!=null &&
              this.ein.equals(other.getEin()))) &&
            ((this.aus==null && other.getAus()==null) || 
             (this.aus!=null &&
              this.aus.equals(other.getAus()))) &&
            ((this.spezifisch==null && other.getSpezifisch()==null) || 
             (this.spezifisch!=null &&
              this.spezifisch.equals(other.getSpezifisch()))) &&
            this.koordiniert == other.isKoordiniert();
        // Cleared so that the next call performs a full comparison again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call contributes 0, which stops a cycle of nested hashCode calls from
        // recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is a plain sum starting at 1, and int addition wraps on overflow. With all
        // references null and koordiniert false, the result is 1 + 1237 = 1238; with koordiniert
        // true it is 1 + 1231 = 1232.
        int _hashCode = 1;
        if (getUhrzeit() != null) {
            _hashCode += getUhrzeit().hashCode();
        }
        if (getProgrammwunsch() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getProgrammwunsch());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getProgrammwunsch(), i);
                // Null elements and elements that are themselves arrays are skipped. Because the
                // elements are summed, their order does not affect the result.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getEin() != null) {
            _hashCode += getEin().hashCode();
        }
        if (getAus() != null) {
            _hashCode += getAus().hashCode();
        }
        if (getSpezifisch() != null) {
            _hashCode += getSpezifisch().hashCode();
        }
        _hashCode += (isKoordiniert() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
