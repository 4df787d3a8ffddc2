/*
 * Bundles identifier1, a Zeitstempel, an array of Zaehlung entries, an Integer stillstandszeit and
 * a Status into one serializable bean whose fields are set through the constructor or setters and
 * may all be null. equals compares all five fields, the array element by element, and hashCode
 * sums their hashes. toString prints the fields in declaration order. equals and hashCode are
 * synchronized and use per-instance flags to stop endless recursion when the object graph loops
 * back to this instance.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class AggregierterWert implements java.io.Serializable {
    private java.lang.String identifier1;

    private com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel;

    /**
     * The array is stored and returned by reference, not copied, so changes a caller makes to the
     * passed-in or returned array show up here.
     */
    private com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung[] zaehlung;

    private java.lang.Integer stillstandszeit;

    private com.siemens.lanbeto.ws.verkehrsdaten.Status status;

    public AggregierterWert() {
    }

    public AggregierterWert(
           java.lang.String identifier1,
           com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel,
           com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung[] zaehlung,
           java.lang.Integer stillstandszeit,
           com.siemens.lanbeto.ws.verkehrsdaten.Status status) {
           this.identifier1 = identifier1;
           this.zeitstempel = zeitstempel;
           this.zaehlung = zaehlung;
           this.stillstandszeit = stillstandszeit;
           this.status = status;
    }


    /**
     * Gets the identifier1 value for this AggregierterWert.
     * 
     * @return identifier1
     */
    public java.lang.String getIdentifier1() {
        return identifier1;
    }


    /**
     * Sets the identifier1 value for this AggregierterWert.
     * 
     * @param identifier1
     */
    public void setIdentifier1(java.lang.String identifier1) {
        this.identifier1 = identifier1;
    }


    /**
     * Gets the zeitstempel value for this AggregierterWert.
     * 
     * @return zeitstempel
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel getZeitstempel() {
        return zeitstempel;
    }


    /**
     * Sets the zeitstempel value for this AggregierterWert.
     * 
     * @param zeitstempel
     */
    public void setZeitstempel(com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel) {
        this.zeitstempel = zeitstempel;
    }


    /**
     * Gets the zaehlung value for this AggregierterWert.
     * 
     * @return zaehlung
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung[] getZaehlung() {
        return zaehlung;
    }


    /**
     * Sets the zaehlung value for this AggregierterWert.
     * 
     * @param zaehlung
     */
    public void setZaehlung(com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung[] zaehlung) {
        this.zaehlung = zaehlung;
    }

    /**
     * Needs a non-null array of sufficient length: a null array throws NullPointerException, and
     * an index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung getZaehlung(int i) {
        return this.zaehlung[i];
    }

    /**
     * Replaces an element in place and cannot grow the array; a different length needs setZaehlung
     * with a whole new array.
     */
    public void setZaehlung(int i, com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung _value) {
        this.zaehlung[i] = _value;
    }


    /**
     * Gets the stillstandszeit value for this AggregierterWert.
     * 
     * @return stillstandszeit
     */
    public java.lang.Integer getStillstandszeit() {
        return stillstandszeit;
    }


    /**
     * Sets the stillstandszeit value for this AggregierterWert.
     * 
     * @param stillstandszeit
     */
    public void setStillstandszeit(java.lang.Integer stillstandszeit) {
        this.stillstandszeit = stillstandszeit;
    }


    /**
     * Gets the status value for this AggregierterWert.
     * 
     * @return status
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Status getStatus() {
        return status;
    }


    /**
     * Sets the status value for this AggregierterWert.
     * 
     * @param status
     */
    public void setStatus(com.siemens.lanbeto.ws.verkehrsdaten.Status status) {
        this.status = status;
    }

    /**
     * Holds the object being compared while equals runs and is reset to null afterwards. A
     * re-entrant call against that same object returns true, so cycles terminate.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof AggregierterWert)) return false;
        AggregierterWert other = (AggregierterWert) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Fields are checked in declaration order, and && stops at the first mismatch. Null
        // matches only null. The array is compared through Arrays.equals, which calls each
        // element's equals at matching positions and requires equal lengths.
        _equals = true && 
            ((this.identifier1==null && other.getIdentifier1()==null) || 
             (this.identifier1!=null &&
              this.identifier1.equals(other.getIdentifier1()))) &&
            ((this.zeitstempel==null && other.getZeitstempel()==null) || 
             (this.zeitstempel!=null &&
              this.zeitstempel.equals(other.getZeitstempel()))) &&
            ((this.zaehlung==null && other.getZaehlung()==null) || 
             (this.zaehlung!=null &&
              java.util.Arrays.equals(this.zaehlung, other.getZaehlung()))) &&
            ((this.stillstandszeit==null && other.getStillstandszeit()==null) || 
             (this.stillstandszeit!=null &&
              this.stillstandszeit.equals(other.getStillstandszeit()))) &&
            ((this.status==null && other.getStatus()==null) || 
             (this.status!=null &&
              this.status.equals(other.getStatus())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash. For example, with only identifier1 "A"
        // (hash 65) set, the result is 66. The int sum wraps silently on overflow.
        int _hashCode = 1;
        if (getIdentifier1() != null) {
            _hashCode += getIdentifier1().hashCode();
        }
        if (getZeitstempel() != null) {
            _hashCode += getZeitstempel().hashCode();
        }
        if (getZaehlung() != null) {
            // Array elements are added one by one. Null elements and elements that are themselves
            // arrays are skipped, so {x, null} hashes like {x}.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getZaehlung());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getZaehlung(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getStillstandszeit() != null) {
            _hashCode += getStillstandszeit().hashCode();
        }
        if (getStatus() != null) {
            _hashCode += getStatus().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    @Override
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("{");
        Class<?> superclass = getClass().getSuperclass();
        // Skipped for a direct instance, whose superclass is Object.
        if (superclass != null && superclass != Object.class) {
            str.append(super.toString());
        }
        str.append(" identifier1=");
        str.append(this.identifier1);
        str.append(" zeitstempel=");
        str.append(this.zeitstempel);
        str.append(" zaehlung=");
        // Prints the elements comma-separated inside brackets, for example "[a, b]" for two
        // elements and "[]" for an empty array. The break keeps a separator from following the
        // last element. A null array prints as "null".
        if (this.zaehlung != null) {
            str.append("[");
            int i = 0;
            while (i < this.zaehlung.length) {
                str.append(this.zaehlung[i]);
                i ++;
                if (i >= this.zaehlung.length) {
                    break;
                }
                str.append(", ");
            }
            str.append("]");
        } else {
            str.append("null");
        }
        str.append(" stillstandszeit=");
        str.append(this.stillstandszeit);
        str.append(" status=");
        str.append(this.status);
        str.append("}");
        return str.toString();
    }

	private static final long serialVersionUID = 42L;

}
