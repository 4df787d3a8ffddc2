package com.siemens.lanbeto.ws.verkehrsdaten;

import java.io.Serializable;

/**
 * Verkehrsprognose
 */
public class Prognose  implements Serializable {
    /* Objektidentifikation */
    private String identifier1;

    /* Zeitstempel */
    private com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel;

    /* optional: Beginn des Prognose-Zeitraums */
    private java.util.Calendar zeitAb;

    /* optional: Ende des Prognose-Zeitraums */
    private java.util.Calendar zeitBis;

    /* optional */
    private java.util.Calendar gueltigBis;

    /* Beschreibung der Verkehrslage */
    private com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage verkehrslage;

    /**
     * No-argument constructor leaves every field null; the setters fill the bean afterwards.
     */
    public Prognose() {
    }

    /**
     * Stores the references exactly as passed, without null checks; any field may be null, and
     * equals, hashCode and toString all accept that.
     */
    public Prognose(
           String identifier1,
           com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel,
           java.util.Calendar zeitAb,
           java.util.Calendar zeitBis,
           java.util.Calendar gueltigBis,
           com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage verkehrslage) {
           this.identifier1 = identifier1;
           this.zeitstempel = zeitstempel;
           this.zeitAb = zeitAb;
           this.zeitBis = zeitBis;
           this.gueltigBis = gueltigBis;
           this.verkehrslage = verkehrslage;
    }


    /**
     * toString - Implementierung
     * @return   ToString
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        
        // getClass() returns the runtime class, so for a plain Prognose the superclass is Object
        // and nothing is put in front of the fields.
        Class sc = getClass().getSuperclass();
        if ( (sc != null) && (sc != Object.class) ) {
            sb.append(super.toString()); 
        }
        sb.append(" identifier1=");
        sb.append(identifier1);
        sb.append(" zeitstempel=");
        sb.append(zeitstempel);
        // The three Calendar fields are printed through getTime(); a null one leaves nothing after
        // the "=", while the other fields print "null".
        sb.append(" zeitAb=");
        if (zeitAb != null) {
          sb.append(zeitAb.getTime());
        }
        sb.append(" zeitBis=");
        if (zeitBis != null) {
          sb.append(zeitBis.getTime());
        }
        sb.append(" gueltigBis=");
        if (gueltigBis != null) {
          sb.append(gueltigBis.getTime());
        }
        sb.append(" verkehrslage=");
        sb.append(verkehrslage);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Gets the identifier1 value for this Prognose.
     * 
     * @return identifier1   * Objektidentifikation
     */
    public String getIdentifier1() {
        return identifier1;
    }


    /**
     * Sets the identifier1 value for this Prognose.
     * 
     * @param identifier1   * Objektidentifikation
     */
    public void setIdentifier1(String identifier1) {
        this.identifier1 = identifier1;
    }


    /**
     * Gets the zeitstempel value for this Prognose.
     * 
     * @return zeitstempel   * Zeitstempel
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel getZeitstempel() {
        return zeitstempel;
    }


    /**
     * Sets the zeitstempel value for this Prognose.
     * 
     * @param zeitstempel   * Zeitstempel
     */
    public void setZeitstempel(com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel) {
        this.zeitstempel = zeitstempel;
    }


    /**
     * Gets the zeitAb value for this Prognose.
     * 
     * @return zeitAb   * optional: Beginn des Prognose-Zeitraums
     */
    public java.util.Calendar getZeitAb() {
        return zeitAb;
    }


    /**
     * Sets the zeitAb value for this Prognose.
     * 
     * @param zeitAb   * optional: Beginn des Prognose-Zeitraums
     */
    public void setZeitAb(java.util.Calendar zeitAb) {
        this.zeitAb = zeitAb;
    }


    /**
     * Gets the zeitBis value for this Prognose.
     * 
     * @return zeitBis   * optional: Ende des Prognose-Zeitraums
     */
    public java.util.Calendar getZeitBis() {
        return zeitBis;
    }


    /**
     * Sets the zeitBis value for this Prognose.
     * 
     * @param zeitBis   * optional: Ende des Prognose-Zeitraums
     */
    public void setZeitBis(java.util.Calendar zeitBis) {
        this.zeitBis = zeitBis;
    }


    /**
     * Gets the gueltigBis value for this Prognose.
     * 
     * @return gueltigBis   * optional
     */
    public java.util.Calendar getGueltigBis() {
        return gueltigBis;
    }


    /**
     * Sets the gueltigBis value for this Prognose.
     * 
     * @param gueltigBis   * optional
     */
    public void setGueltigBis(java.util.Calendar gueltigBis) {
        this.gueltigBis = gueltigBis;
    }


    /**
     * Gets the verkehrslage value for this Prognose.
     * 
     * @return verkehrslage   * Beschreibung der Verkehrslage
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage getVerkehrslage() {
        return verkehrslage;
    }


    /**
     * Sets the verkehrslage value for this Prognose.
     * 
     * @param verkehrslage   * Beschreibung der Verkehrslage
     */
    public void setVerkehrslage(com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage verkehrslage) {
        this.verkehrslage = verkehrslage;
    }

    private Object __equalsCalc = null;
    /**
     * Synchronized so that only one thread at a time sets and clears the __equalsCalc marker.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Prognose)) return false;
        Prognose other = (Prognose) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry guard: if this object is already being compared, a nested call (for example
        // through a cycle of references) answers by identity with the object under comparison and
        // does not recurse again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null or its equals holds; Calendar.equals also
        // compares the time zone and calendar settings, not only the instant.
        _equals = true && 
            ((this.identifier1==null && other.getIdentifier1()==null) || 
             (this.identifier1!=null &&
              this.identifier1.equals(other.getIdentifier1()))) &&
            ((this.zeitstempel==null && other.getZeitstempel()==null) || 
             (this.zeitstempel!=null &&
              this.zeitstempel.equals(other.getZeitstempel()))) &&
            ((this.zeitAb==null && other.getZeitAb()==null) || 
             (this.zeitAb!=null &&
              this.zeitAb.equals(other.getZeitAb()))) &&
            ((this.zeitBis==null && other.getZeitBis()==null) || 
             (this.zeitBis!=null &&
              this.zeitBis.equals(other.getZeitBis()))) &&
            ((this.gueltigBis==null && other.getGueltigBis()==null) || 
             (this.gueltigBis!=null &&
              this.gueltigBis.equals(other.getGueltigBis()))) &&
            ((this.verkehrslage==null && other.getVerkehrslage()==null) || 
             (this.verkehrslage!=null &&
              this.verkehrslage.equals(other.getVerkehrslage())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call during the same computation contributes 0, which ends recursion on cyclic
        // references.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, wrapping on int overflow; with
        // only identifier1 = "a" set the result is 1 + 97 = 98.
        int _hashCode = 1;
        if (getIdentifier1() != null) {
            _hashCode += getIdentifier1().hashCode();
        }
        if (getZeitstempel() != null) {
            _hashCode += getZeitstempel().hashCode();
        }
        if (getZeitAb() != null) {
            _hashCode += getZeitAb().hashCode();
        }
        if (getZeitBis() != null) {
            _hashCode += getZeitBis().hashCode();
        }
        if (getGueltigBis() != null) {
            _hashCode += getGueltigBis().hashCode();
        }
        if (getVerkehrslage() != null) {
            _hashCode += getVerkehrslage().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Kept fixed so the serialized form stays readable across rebuilds; changing it makes earlier
     * streams unreadable.
     */
    private static final long serialVersionUID = 42L;

}
