/*
 * One data record of six fields: identifier1, a Zeitstempel, a Verkehrslage with a plain-string
 * counterpart verkehrslage_P, and two Axis UnsignedLong values, reisezeit and reisezeit_P. It is a
 * serializable bean with an empty constructor, an all-fields constructor and plain accessors.
 * equals and hashCode work field by field, with null as a distinct value, and use a synchronized
 * per-instance marker so that re-entrant calls end at once. toString prints all six fields in
 * declaration order.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class Wert  implements java.io.Serializable {
    private java.lang.String identifier1;

    private com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel;

    /**
     * Holds one of the registered Verkehrslage instances, whose equals is identity, so two records
     * match on this field only when they share the same constant.
     */
    private com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage verkehrslage;

    /**
     * A plain String, separate from verkehrslage; nothing here checks that the two agree.
     */
    private java.lang.String verkehrslage_P;

    /**
     * An Axis UnsignedLong, so comparison and hashing use that class's own equals and hashCode.
     */
    private org.apache.axis.types.UnsignedLong reisezeit;

    private org.apache.axis.types.UnsignedLong reisezeit_P;

    private static final long serialVersionUID = 42L;

    public Wert() {
    }

    /**
     * All six references are stored as passed, with no validation, so any of them may be null.
     */
    public Wert(
           java.lang.String identifier1,
           com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel,
           com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage verkehrslage,
           java.lang.String verkehrslage_P,
           org.apache.axis.types.UnsignedLong reisezeit,
           org.apache.axis.types.UnsignedLong reisezeit_P) {
           this.identifier1 = identifier1;
           this.zeitstempel = zeitstempel;
           this.verkehrslage = verkehrslage;
           this.verkehrslage_P = verkehrslage_P;
           this.reisezeit = reisezeit;
           this.reisezeit_P = reisezeit_P;
    }


    /**
     * Gets the identifier1 value for this Wert.
     * 
     * @return identifier1
     */
    public java.lang.String getIdentifier1() {
        return identifier1;
    }


    /**
     * Sets the identifier1 value for this Wert.
     * 
     * @param identifier1
     */
    public void setIdentifier1(java.lang.String identifier1) {
        this.identifier1 = identifier1;
    }


    /**
     * Gets the zeitstempel value for this Wert.
     * 
     * @return zeitstempel
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel getZeitstempel() {
        return zeitstempel;
    }


    /**
     * Sets the zeitstempel value for this Wert.
     * 
     * @param zeitstempel
     */
    public void setZeitstempel(com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel) {
        this.zeitstempel = zeitstempel;
    }


    /**
     * Gets the verkehrslage value for this Wert.
     * 
     * @return verkehrslage
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage getVerkehrslage() {
        return verkehrslage;
    }


    /**
     * Sets the verkehrslage value for this Wert.
     * 
     * @param verkehrslage
     */
    public void setVerkehrslage(com.siemens.lanbeto.ws.verkehrsdaten.Verkehrslage verkehrslage) {
        this.verkehrslage = verkehrslage;
    }


    /**
     * Gets the verkehrslage_P value for this Wert.
     * 
     * @return verkehrslage_P
     */
    public java.lang.String getVerkehrslage_P() {
        return verkehrslage_P;
    }


    /**
     * Sets the verkehrslage_P value for this Wert.
     * 
     * @param verkehrslage_P
     */
    public void setVerkehrslage_P(java.lang.String verkehrslage_P) {
        this.verkehrslage_P = verkehrslage_P;
    }


    /**
     * Gets the reisezeit value for this Wert.
     * 
     * @return reisezeit
     */
    public org.apache.axis.types.UnsignedLong getReisezeit() {
        return reisezeit;
    }


    /**
     * Sets the reisezeit value for this Wert.
     * 
     * @param reisezeit
     */
    public void setReisezeit(org.apache.axis.types.UnsignedLong reisezeit) {
        this.reisezeit = reisezeit;
    }


    /**
     * Gets the reisezeit_P value for this Wert.
     * 
     * @return reisezeit_P
     */
    public org.apache.axis.types.UnsignedLong getReisezeit_P() {
        return reisezeit_P;
    }


    /**
     * Sets the reisezeit_P value for this Wert.
     * 
     * @param reisezeit_P
     */
    public void setReisezeit_P(org.apache.axis.types.UnsignedLong reisezeit_P) {
        this.reisezeit_P = reisezeit_P;
    }

    /**
     * While equals runs, this holds the argument being compared; at all other times it is null.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof returns false for null, so a null argument leaves here without reaching the
        // explicit null test.
        if (!(obj instanceof Wert)) return false;
        Wert other = (Wert) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A call that comes back into this instance during a comparison answers by identity with
        // the pending argument, which breaks cycles such as a field's equals leading back to this
        // record.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // All six pairs must match. A pair matches when both are null or when this side's non-null
        // value equals the other's. For example, two records alike except that reisezeit is null
        // in one and 0 in the other compare unequal.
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
            ((this.verkehrslage_P==null && other.getVerkehrslage_P()==null) || 
             (this.verkehrslage_P!=null &&
              this.verkehrslage_P.equals(other.getVerkehrslage_P()))) &&
            ((this.reisezeit==null && other.getReisezeit()==null) || 
             (this.reisezeit!=null &&
              this.reisezeit.equals(other.getReisezeit()))) &&
            ((this.reisezeit_P==null && other.getReisezeit_P()==null) || 
             (this.reisezeit_P!=null &&
              this.reisezeit_P.equals(other.getReisezeit_P())));
        // Clearing the marker returns the instance to normal mode, so the next equals call
        // compares the fields again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested hash request during computation yields 0, which keeps a cycle through a field
        // from recursing endlessly.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Begins at 1 and adds the hash of each non-null field; the Verkehrslage term equals its
        // value string's hash. For example, only identifier1 "a" (97) set gives 98. Addition is
        // order-independent and wraps on overflow, so different records can share a hash.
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
        if (getVerkehrslage_P() != null) {
            _hashCode += getVerkehrslage_P().hashCode();
        }
        if (getReisezeit() != null) {
            _hashCode += getReisezeit().hashCode();
        }
        if (getReisezeit_P() != null) {
            _hashCode += getReisezeit_P().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        // Text from a superclass is added only when one other than Object exists; for this class
        // the output begins "{ identifier1=".
        java.lang.Class sc = getClass().getSuperclass();
        if( sc != null && sc != java.lang.Object.class ) {
            sb.append(super.toString());
        }
        sb.append(" identifier1=");
        // Nulls print as "null", and verkehrslage prints as its value string through its own
        // toString.
        sb.append(this.identifier1);
        sb.append(" zeitstempel=");
        sb.append(this.zeitstempel);
        sb.append(" verkehrslage=");
        sb.append(this.verkehrslage);
        sb.append(" verkehrslage_P=");
        sb.append(this.verkehrslage_P);
        sb.append(" reisezeit=");
        sb.append(this.reisezeit);
        sb.append(" reisezeit_P=");
        sb.append(this.reisezeit_P);
        sb.append("}");
        return sb.toString();
    }

}
