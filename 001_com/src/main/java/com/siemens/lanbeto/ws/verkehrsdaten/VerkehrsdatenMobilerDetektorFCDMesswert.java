/*
 * Holds five optional fields, zeitstempel (a Calendar), geschwindigkeit (a BigInteger),
 * hoehenangabe and fahrtrichtung (Integers) and geoRef (a GeoRef), as one serializable value. The
 * fields are filled through the all-fields constructor or the setters, with no validation, so any
 * of them may be null. toString, equals and hashCode all read the same five fields: equals counts
 * two nulls as a match, and hashCode skips null fields. Records built from equal values therefore
 * compare equal and hash alike. equals and hashCode are synchronized and keep per-instance flags
 * that cut short nested calls made while a comparison or hash is already running on the same
 * object.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenMobilerDetektorFCDMesswert  implements java.io.Serializable {
    private java.util.Calendar zeitstempel;

    private java.math.BigInteger geschwindigkeit;

    private java.lang.Integer hoehenangabe;

    private java.lang.Integer fahrtrichtung;

    private com.siemens.lanbeto.ws.verkehrsdaten.GeoRef geoRef;

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves every field null; callers then fill in values through the setters.
     */
    public VerkehrsdatenMobilerDetektorFCDMesswert() {
    }

    /**
     * Stores the five references as given, with no copies and no null checks, so later changes to
     * the passed Calendar are seen through this object too.
     */
    public VerkehrsdatenMobilerDetektorFCDMesswert(
           java.util.Calendar zeitstempel,
           java.math.BigInteger geschwindigkeit,
           java.lang.Integer hoehenangabe,
           java.lang.Integer fahrtrichtung,
           com.siemens.lanbeto.ws.verkehrsdaten.GeoRef geoRef) {
           this.zeitstempel = zeitstempel;
           this.geschwindigkeit = geschwindigkeit;
           this.hoehenangabe = hoehenangabe;
           this.fahrtrichtung = fahrtrichtung;
           this.geoRef = geoRef;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        // getSuperclass is taken from the runtime class, so Object's toString is prepended only
        // for instances of a subclass; a plain instance adds nothing here.
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" zeitstempel=");
        // zeitstempel is printed as its Date via getTime; when it is null nothing follows the
        // label, whereas the other fields print as null through StringBuffer.append.
        if (this.zeitstempel != null) {
            sb.append(this.zeitstempel.getTime());
        }
        sb.append(" geschwindigkeit=");
        sb.append(this.geschwindigkeit);
        sb.append(" hoehenangabe=");
        sb.append(this.hoehenangabe);
        sb.append(" fahrtrichtung=");
        sb.append(this.fahrtrichtung);
        sb.append(" geoRef=");
        sb.append(this.geoRef);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the zeitstempel value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @return zeitstempel
     */
    public java.util.Calendar getZeitstempel() {
        return zeitstempel;
    }


    /**
     * Sets the zeitstempel value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @param zeitstempel
     */
    public void setZeitstempel(java.util.Calendar zeitstempel) {
        this.zeitstempel = zeitstempel;
    }


    /**
     * Gets the geschwindigkeit value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @return geschwindigkeit
     */
    public java.math.BigInteger getGeschwindigkeit() {
        return geschwindigkeit;
    }


    /**
     * Sets the geschwindigkeit value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @param geschwindigkeit
     */
    public void setGeschwindigkeit(java.math.BigInteger geschwindigkeit) {
        this.geschwindigkeit = geschwindigkeit;
    }


    /**
     * Gets the hoehenangabe value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @return hoehenangabe
     */
    public java.lang.Integer getHoehenangabe() {
        return hoehenangabe;
    }


    /**
     * Sets the hoehenangabe value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @param hoehenangabe
     */
    public void setHoehenangabe(java.lang.Integer hoehenangabe) {
        this.hoehenangabe = hoehenangabe;
    }


    /**
     * Gets the fahrtrichtung value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @return fahrtrichtung
     */
    public java.lang.Integer getFahrtrichtung() {
        return fahrtrichtung;
    }


    /**
     * Sets the fahrtrichtung value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @param fahrtrichtung
     */
    public void setFahrtrichtung(java.lang.Integer fahrtrichtung) {
        this.fahrtrichtung = fahrtrichtung;
    }


    /**
     * Gets the geoRef value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @return geoRef
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.GeoRef getGeoRef() {
        return geoRef;
    }


    /**
     * Sets the geoRef value for this VerkehrsdatenMobilerDetektorFCDMesswert.
     * 
     * @param geoRef
     */
    public void setGeoRef(com.siemens.lanbeto.ws.verkehrsdaten.GeoRef geoRef) {
        this.geoRef = geoRef;
    }

    /**
     * Holds the object being compared against while equals runs, so a call that reaches equals
     * again through the fields can tell it is nested.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof VerkehrsdatenMobilerDetektorFCDMesswert)) return false;
        VerkehrsdatenMobilerDetektorFCDMesswert other = (VerkehrsdatenMobilerDetektorFCDMesswert) obj;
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
        // Each field matches when both sides are null, or when this side is non-null and equals
        // the other's value; e.g. geschwindigkeit 50 against 50 matches, while 50 against null
        // fails the whole comparison.
        _equals = true && 
            ((this.zeitstempel==null && other.getZeitstempel()==null) || 
             (this.zeitstempel!=null &&
              this.zeitstempel.equals(other.getZeitstempel()))) &&
            ((this.geschwindigkeit==null && other.getGeschwindigkeit()==null) || 
             (this.geschwindigkeit!=null &&
              this.geschwindigkeit.equals(other.getGeschwindigkeit()))) &&
            ((this.hoehenangabe==null && other.getHoehenangabe()==null) || 
             (this.hoehenangabe!=null &&
              this.hoehenangabe.equals(other.getHoehenangabe()))) &&
            ((this.fahrtrichtung==null && other.getFahrtrichtung()==null) || 
             (this.fahrtrichtung!=null &&
              this.fahrtrichtung.equals(other.getFahrtrichtung()))) &&
            ((this.geoRef==null && other.getGeoRef()==null) || 
             (this.geoRef!=null &&
              this.geoRef.equals(other.getGeoRef())));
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
        // Starts at 1 and adds the hash of each non-null field. E.g. with only hoehenangabe = 5
        // set, the result is 1 + 5 = 6, since Integer hashes to its value. The sum ignores field
        // order and wraps around silently on int overflow.
        int _hashCode = 1;
        if (getZeitstempel() != null) {
            _hashCode += getZeitstempel().hashCode();
        }
        if (getGeschwindigkeit() != null) {
            _hashCode += getGeschwindigkeit().hashCode();
        }
        if (getHoehenangabe() != null) {
            _hashCode += getHoehenangabe().hashCode();
        }
        if (getFahrtrichtung() != null) {
            _hashCode += getFahrtrichtung().hashCode();
        }
        if (getGeoRef() != null) {
            _hashCode += getGeoRef().hashCode();
        }
        // Resetting the flag lets later top-level calls compute the full hash again rather than
        // returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
