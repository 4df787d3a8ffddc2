/*
 * Groups identifier1, a Zeitstempel, a Verkehrslage and a Tendenz into a serializable bean. Its
 * XML mapping is described by Berechnung_Helper, which binds these four properties to elements.
 * equals and hashCode cover every field and guard against self-referencing graphs with
 * per-instance flags, and toString lists the fields in declaration order.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class Berechnung implements java.io.Serializable {
    private java.lang.String identifier1;

    private com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel;

    private com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage verkehrslage;

    /**
     * Declared with minOccurs 0 in Berechnung_Helper's mapping, so it may be absent from XML. A
     * null value is handled by equals, hashCode and toString.
     */
    private com.siemens.lanbeto.ws.verkehrsdaten.Tendenz tendenz;

    public Berechnung() {
    }

    /**
     * Stores the given references as they are; no argument is checked, so any of them may be null.
     */
    public Berechnung(
           java.lang.String identifier1,
           com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel,
           com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage verkehrslage,
           com.siemens.lanbeto.ws.verkehrsdaten.Tendenz tendenz) {
           this.identifier1 = identifier1;
           this.zeitstempel = zeitstempel;
           this.verkehrslage = verkehrslage;
           this.tendenz = tendenz;
    }


    /**
     * Gets the identifier1 value for this Berechnung.
     * 
     * @return identifier1
     */
    public java.lang.String getIdentifier1() {
        return identifier1;
    }


    /**
     * Sets the identifier1 value for this Berechnung.
     * 
     * @param identifier1
     */
    public void setIdentifier1(java.lang.String identifier1) {
        this.identifier1 = identifier1;
    }


    /**
     * Gets the zeitstempel value for this Berechnung.
     * 
     * @return zeitstempel
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel getZeitstempel() {
        return zeitstempel;
    }


    /**
     * Sets the zeitstempel value for this Berechnung.
     * 
     * @param zeitstempel
     */
    public void setZeitstempel(com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel) {
        this.zeitstempel = zeitstempel;
    }


    /**
     * Gets the verkehrslage value for this Berechnung.
     * 
     * @return verkehrslage
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage getVerkehrslage() {
        return verkehrslage;
    }


    /**
     * Sets the verkehrslage value for this Berechnung.
     * 
     * @param verkehrslage
     */
    public void setVerkehrslage(com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage verkehrslage) {
        this.verkehrslage = verkehrslage;
    }


    /**
     * Gets the tendenz value for this Berechnung.
     * 
     * @return tendenz
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Tendenz getTendenz() {
        return tendenz;
    }


    /**
     * Sets the tendenz value for this Berechnung.
     * 
     * @param tendenz
     */
    public void setTendenz(com.siemens.lanbeto.ws.verkehrsdaten.Tendenz tendenz) {
        this.tendenz = tendenz;
    }

    /**
     * Non-null only during an equals call. It records the other object, so a recursive comparison
     * that returns to this same pair is answered true instead of recursing again.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // The instanceof test also rejects null, so a null argument returns false here.
        if (!(obj instanceof Berechnung)) return false;
        Berechnung other = (Berechnung) obj;
        if (obj == null) return false;
        // Identical references are equal without comparing fields.
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null, or when this side's equals accepts the
        // other's value. A null on this side against a non-null value on the other side is
        // unequal.
        _equals = true && 
            ((this.identifier1==null && other.getIdentifier1()==null) || 
             (this.identifier1!=null &&
              this.identifier1.equals(other.getIdentifier1()))) &&
            ((this.zeitstempel==null && other.getZeitstempel()==null) || 
             (this.zeitstempel!=null &&
              this.zeitstempel.equals(other.getZeitstempel()))) &&
            ((this.verkehrslage==null && other.getVerkehrslage()==null) || 
             (this.verkehrslage!=null &&
              this.verkehrslage.equals(other.getVerkehrslage()))) &&
            ((this.tendenz==null && other.getTendenz()==null) || 
             (this.tendenz!=null &&
              this.tendenz.equals(other.getTendenz())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set for the duration of one hashCode call, so a cycle that reaches this object again
     * contributes 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums 1 and each non-null field's hash. For example, identifier1 "A" (65) plus a tendenz
        // hashing to 3 gives 1 + 65 + 3 = 69, and all fields null gives 1.
        int _hashCode = 1;
        if (getIdentifier1() != null) {
            _hashCode += getIdentifier1().hashCode();
        }
        if (getZeitstempel() != null) {
            _hashCode += getZeitstempel().hashCode();
        }
        if (getVerkehrslage() != null) {
            _hashCode += getVerkehrslage().hashCode();
        }
        if (getTendenz() != null) {
            _hashCode += getTendenz().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    @Override
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("{");
        Class<?> superclass = getClass().getSuperclass();
        // For a direct instance the superclass is Object, and nothing extra is printed.
        if (superclass != null && superclass != Object.class) {
            str.append(super.toString());
        }
        str.append(" identifier1=");
        str.append(this.identifier1);
        str.append(" zeitstempel=");
        str.append(this.zeitstempel);
        str.append(" verkehrslage=");
        str.append(this.verkehrslage);
        str.append(" tendenz=");
        str.append(this.tendenz);
        str.append("}");
        return str.toString();
    }

	/**
	 * A fixed serialVersionUID keeps earlier serialized streams readable as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 42L;

}
