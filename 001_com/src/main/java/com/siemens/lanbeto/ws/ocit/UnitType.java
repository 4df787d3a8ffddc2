/*
 * Holds one unit record as a serializable bean: an address, a version timestamp, two arrays of
 * nested records and a message-types record. The fields are set through the constructor or the
 * setters and read back through the getters. toString, equals and hashCode all walk the same five
 * fields and treat the arrays element by element. equals and hashCode each guard against being
 * re-entered on the same instance, so a cycle of nested objects that leads back here ends instead
 * of recursing without limit.
 */
package com.siemens.lanbeto.ws.ocit;

public class UnitType  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.ocit.UnitIdType unitAdresse;

    private java.util.Calendar unitVersionsstand;

    private com.siemens.lanbeto.ws.ocit.SteuerungsverfahrenType[] steuerungsverfahren;

    private com.siemens.lanbeto.ws.ocit.ObjektTypType[] objektTypG;

    private com.siemens.lanbeto.ws.ocit.MessageTypenType messageTypen;

    /**
     * Fixed so that serialized instances are read by any build of this class that declares the
     * same value, rather than by a number computed from the class shape.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves every field null; each can then be filled through its own setter.
     */
    public UnitType() {
    }

    /**
     * Both arrays are stored by reference, so later changes the caller makes to their elements
     * show through this object.
     */
    public UnitType(
           com.siemens.lanbeto.ws.ocit.UnitIdType unitAdresse,
           java.util.Calendar unitVersionsstand,
           com.siemens.lanbeto.ws.ocit.SteuerungsverfahrenType[] steuerungsverfahren,
           com.siemens.lanbeto.ws.ocit.ObjektTypType[] objektTypG,
           com.siemens.lanbeto.ws.ocit.MessageTypenType messageTypen) {
           this.unitAdresse = unitAdresse;
           this.unitVersionsstand = unitVersionsstand;
           this.steuerungsverfahren = steuerungsverfahren;
           this.objektTypG = objektTypG;
           this.messageTypen = messageTypen;
    }

    @Override
    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        // The superclass is other than Object only for an instance of a subclass; only then is
        // Object's default class-name-and-hash text put first.
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" unitAdresse=");
        sb.append(this.unitAdresse);
        sb.append(" unitVersionsstand=");
        // a null timestamp prints as nothing
        if (this.unitVersionsstand != null) {
            // getTime turns the Calendar into a Date, so the text is the short Date form rather
            // than the Calendar's full field dump.
            sb.append(this.unitVersionsstand.getTime());
        }
        sb.append(" steuerungsverfahren=");
        // Elements are printed one by one because an array's own toString shows only its type and
        // identity; a null array prints "null" and an empty one prints "[]", e.g. two elements a
        // and b give "[a, b]".
        if (this.steuerungsverfahren != null) {
            sb.append("[");
            for (int i = 0; i < this.steuerungsverfahren.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(this.steuerungsverfahren[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" objektTypG=");
        if (this.objektTypG != null) {
            sb.append("[");
            for (int i = 0; i < this.objektTypG.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(this.objektTypG[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" messageTypen=");
        sb.append(this.messageTypen);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the unitAdresse value for this UnitType.
     * 
     * @return unitAdresse
     */
    public com.siemens.lanbeto.ws.ocit.UnitIdType getUnitAdresse() {
        return unitAdresse;
    }


    /**
     * Sets the unitAdresse value for this UnitType.
     * 
     * @param unitAdresse
     */
    public void setUnitAdresse(com.siemens.lanbeto.ws.ocit.UnitIdType unitAdresse) {
        this.unitAdresse = unitAdresse;
    }


    /**
     * Gets the unitVersionsstand value for this UnitType.
     * 
     * @return unitVersionsstand
     */
    public java.util.Calendar getUnitVersionsstand() {
        return unitVersionsstand;
    }


    /**
     * Sets the unitVersionsstand value for this UnitType.
     * 
     * @param unitVersionsstand
     */
    public void setUnitVersionsstand(java.util.Calendar unitVersionsstand) {
        this.unitVersionsstand = unitVersionsstand;
    }


    /**
     * Gets the steuerungsverfahren value for this UnitType.
     * 
     * @return steuerungsverfahren
     */
    public com.siemens.lanbeto.ws.ocit.SteuerungsverfahrenType[] getSteuerungsverfahren() {
        return steuerungsverfahren;
    }


    /**
     * Sets the steuerungsverfahren value for this UnitType.
     * 
     * @param steuerungsverfahren
     */
    public void setSteuerungsverfahren(com.siemens.lanbeto.ws.ocit.SteuerungsverfahrenType[] steuerungsverfahren) {
        this.steuerungsverfahren = steuerungsverfahren;
    }

    /**
     * Does no null or bounds check, so it throws if the array is unset or i is outside 0 to
     * length-1.
     */
    public com.siemens.lanbeto.ws.ocit.SteuerungsverfahrenType getSteuerungsverfahren(int i) {
        return this.steuerungsverfahren[i];
    }

    /**
     * Replaces one existing slot only; it can never grow the array, so the array must first be set
     * with enough length.
     */
    public void setSteuerungsverfahren(int i, com.siemens.lanbeto.ws.ocit.SteuerungsverfahrenType _value) {
        this.steuerungsverfahren[i] = _value;
    }


    /**
     * Gets the objektTypG value for this UnitType.
     * 
     * @return objektTypG
     */
    public com.siemens.lanbeto.ws.ocit.ObjektTypType[] getObjektTypG() {
        return objektTypG;
    }


    /**
     * Sets the objektTypG value for this UnitType.
     * 
     * @param objektTypG
     */
    public void setObjektTypG(com.siemens.lanbeto.ws.ocit.ObjektTypType[] objektTypG) {
        this.objektTypG = objektTypG;
    }

    public com.siemens.lanbeto.ws.ocit.ObjektTypType getObjektTypG(int i) {
        return this.objektTypG[i];
    }

    public void setObjektTypG(int i, com.siemens.lanbeto.ws.ocit.ObjektTypType _value) {
        this.objektTypG[i] = _value;
    }


    /**
     * Gets the messageTypen value for this UnitType.
     * 
     * @return messageTypen
     */
    public com.siemens.lanbeto.ws.ocit.MessageTypenType getMessageTypen() {
        return messageTypen;
    }


    /**
     * Sets the messageTypen value for this UnitType.
     * 
     * @param messageTypen
     */
    public void setMessageTypen(com.siemens.lanbeto.ws.ocit.MessageTypenType messageTypen) {
        this.messageTypen = messageTypen;
    }

    /**
     * Holds the object this instance is being compared with, and is non-null only while an equals
     * call is running.
     */
    private java.lang.Object __equalsCalc = null;
    @Override
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null and for any other class, so both cases return false here
        // before the cast.
        if (!(obj instanceof UnitType)) return false;
        UnitType other = (UnitType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call that reaches this instance again during the same comparison answers by
        // identity with the object already in progress, instead of starting the field walk over.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when both are non-null and equal; arrays
        // match through Arrays.equals, which needs the same length and equal elements in the same
        // order.
        _equals = true && 
            ((this.unitAdresse==null && other.getUnitAdresse()==null) || 
             (this.unitAdresse!=null &&
              this.unitAdresse.equals(other.getUnitAdresse()))) &&
            ((this.unitVersionsstand==null && other.getUnitVersionsstand()==null) || 
             (this.unitVersionsstand!=null &&
              this.unitVersionsstand.equals(other.getUnitVersionsstand()))) &&
            ((this.steuerungsverfahren==null && other.getSteuerungsverfahren()==null) || 
             (this.steuerungsverfahren!=null &&
              java.util.Arrays.equals(this.steuerungsverfahren, other.getSteuerungsverfahren()))) &&
            ((this.objektTypG==null && other.getObjektTypG()==null) || 
             (this.objektTypG!=null &&
              java.util.Arrays.equals(this.objektTypG, other.getObjektTypG()))) &&
            ((this.messageTypen==null && other.getMessageTypen()==null) || 
             (this.messageTypen!=null &&
              this.messageTypen.equals(other.getMessageTypen())));
        // Cleared afterwards so that the next, unrelated comparison runs the full field walk
        // again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    @Override
    public synchronized int hashCode() {
        // Returning 0 on re-entry breaks a cycle; the outer call still adds its other terms, so
        // only the nested part counts as 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is a plain sum starting from 1, so element order in the arrays does not change
        // it: arrays [a, b] and [b, a] hash the same but are not equal, which is allowed.
        int _hashCode = 1;
        if (getUnitAdresse() != null) {
            _hashCode += getUnitAdresse().hashCode();
        }
        if (getUnitVersionsstand() != null) {
            _hashCode += getUnitVersionsstand().hashCode();
        }
        if (getSteuerungsverfahren() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getSteuerungsverfahren());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSteuerungsverfahren(), i);
                // Null elements and elements that are themselves arrays add nothing, so a null
                // slot and a missing slot give the same sum.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getObjektTypG() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getObjektTypG());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getObjektTypG(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getMessageTypen() != null) {
            _hashCode += getMessageTypen().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
