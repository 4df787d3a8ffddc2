/*
 * Holds five optional fields as one serializable value: two Strings, vlink and fromnode, and the
 * Zeitstempel, AktuelleWerte and PrognoseType1 references. They are filled through the all-fields
 * constructor or the setters, with no validation, so any of them may be null. toString, equals and
 * hashCode all read the same five fields in the same order: equals counts two nulls as a match,
 * and hashCode skips null fields. equals and hashCode are synchronized and keep per-instance flags
 * that cut short nested calls made while a comparison or hash is already running, which stops
 * recursion through cyclic object graphs.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenStreckenabschnittKurzfristPrognose  implements java.io.Serializable {
    private java.lang.String vlink;

    private java.lang.String fromnode;

    private com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel;

    private com.siemens.lanbeto.ws.verkehrsdaten.AktuelleWerte aktuelleWerte;

    private com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 prognose;

    /**
     * Fixed stream version for Java serialization; changing it breaks deserialization of instances
     * written with the current value.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves every field null; callers fill in values through the setters.
     */
    public VerkehrsdatenStreckenabschnittKurzfristPrognose() {
    }

    /**
     * Stores the five references as given, with no copies and no null checks, so mutable arguments
     * stay shared with the caller.
     */
    public VerkehrsdatenStreckenabschnittKurzfristPrognose(
           java.lang.String vlink,
           java.lang.String fromnode,
           com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel,
           com.siemens.lanbeto.ws.verkehrsdaten.AktuelleWerte aktuelleWerte,
           com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 prognose) {
           this.vlink = vlink;
           this.fromnode = fromnode;
           this.zeitstempel = zeitstempel;
           this.aktuelleWerte = aktuelleWerte;
           this.prognose = prognose;
    }

    /**
     * Each field is appended through StringBuffer.append(Object), so a null field shows as the
     * text null and any other field uses its own toString.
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
        sb.append(" vlink=");
        sb.append(this.vlink);
        sb.append(" fromnode=");
        sb.append(this.fromnode);
        sb.append(" zeitstempel=");
        sb.append(this.zeitstempel);
        sb.append(" aktuelleWerte=");
        sb.append(this.aktuelleWerte);
        sb.append(" prognose=");
        sb.append(this.prognose);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the vlink value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @return vlink
     */
    public java.lang.String getVlink() {
        return vlink;
    }


    /**
     * Sets the vlink value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @param vlink
     */
    public void setVlink(java.lang.String vlink) {
        this.vlink = vlink;
    }


    /**
     * Gets the fromnode value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @return fromnode
     */
    public java.lang.String getFromnode() {
        return fromnode;
    }


    /**
     * Sets the fromnode value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @param fromnode
     */
    public void setFromnode(java.lang.String fromnode) {
        this.fromnode = fromnode;
    }


    /**
     * Gets the zeitstempel value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @return zeitstempel
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel getZeitstempel() {
        return zeitstempel;
    }


    /**
     * Sets the zeitstempel value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @param zeitstempel
     */
    public void setZeitstempel(com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel) {
        this.zeitstempel = zeitstempel;
    }


    /**
     * Gets the aktuelleWerte value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @return aktuelleWerte
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.AktuelleWerte getAktuelleWerte() {
        return aktuelleWerte;
    }


    /**
     * Sets the aktuelleWerte value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @param aktuelleWerte
     */
    public void setAktuelleWerte(com.siemens.lanbeto.ws.verkehrsdaten.AktuelleWerte aktuelleWerte) {
        this.aktuelleWerte = aktuelleWerte;
    }


    /**
     * Gets the prognose value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @return prognose
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 getPrognose() {
        return prognose;
    }


    /**
     * Sets the prognose value for this VerkehrsdatenStreckenabschnittKurzfristPrognose.
     * 
     * @param prognose
     */
    public void setPrognose(com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 prognose) {
        this.prognose = prognose;
    }

    /**
     * Holds the object being compared against while equals runs, so a call that reaches equals
     * again through the nested fields can tell it is nested.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof VerkehrsdatenStreckenabschnittKurzfristPrognose)) return false;
        VerkehrsdatenStreckenabschnittKurzfristPrognose other = (VerkehrsdatenStreckenabschnittKurzfristPrognose) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // During an ongoing comparison, a nested call returns true only for the object already
        // being compared and false for any other, which stops endless recursion.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null, or when this side is non-null and equals
        // the other's. E.g. vlink "a" against "a" matches, while "a" against null fails, and the
        // first mismatch ends the check.
        _equals = true && 
            ((this.vlink==null && other.getVlink()==null) || 
             (this.vlink!=null &&
              this.vlink.equals(other.getVlink()))) &&
            ((this.fromnode==null && other.getFromnode()==null) || 
             (this.fromnode!=null &&
              this.fromnode.equals(other.getFromnode()))) &&
            ((this.zeitstempel==null && other.getZeitstempel()==null) || 
             (this.zeitstempel!=null &&
              this.zeitstempel.equals(other.getZeitstempel()))) &&
            ((this.aktuelleWerte==null && other.getAktuelleWerte()==null) || 
             (this.aktuelleWerte!=null &&
              this.aktuelleWerte.equals(other.getAktuelleWerte()))) &&
            ((this.prognose==null && other.getPrognose()==null) || 
             (this.prognose!=null &&
              this.prognose.equals(other.getPrognose())));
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
        // Starts at 1 and adds the hash of each non-null field. E.g. with only vlink = "a" set,
        // the result is 1 + 97 = 98, since String hashes "a" to 97. The sum ignores field order
        // and wraps around silently on int overflow.
        int _hashCode = 1;
        if (getVlink() != null) {
            _hashCode += getVlink().hashCode();
        }
        if (getFromnode() != null) {
            _hashCode += getFromnode().hashCode();
        }
        if (getZeitstempel() != null) {
            _hashCode += getZeitstempel().hashCode();
        }
        if (getAktuelleWerte() != null) {
            _hashCode += getAktuelleWerte().hashCode();
        }
        if (getPrognose() != null) {
            _hashCode += getPrognose().hashCode();
        }
        // Resetting the flag lets later top-level calls compute the full hash again rather than
        // returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
