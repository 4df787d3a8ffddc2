/*
 * Bean with two int values re and ge and two Integer values re2 and ge2 that may be null. It
 * offers getters and setters, a text form, and equals and hashCode over all four values, with
 * per-instance flags that stop re-entrant calls. RahmenTypeReGe_Helper maps these four properties
 * to XML attributes for Axis.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.Serializable;

public class RahmenTypeReGe  implements Serializable {
    private int re;
    private int ge;
    private Integer re2;
    private Integer ge2;


    /**
     * Leaves re and ge at 0 and re2 and ge2 null.
     */
    public RahmenTypeReGe() {
    }

    public RahmenTypeReGe(
           int re,
           int ge,
           Integer re2,
           Integer ge2) {
           this.re = re;
           this.ge = ge;
           this.re2 = re2;
           this.ge2 = ge2;
    }


    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // superclass
        Class sc = this.getClass().getSuperclass();
        if ((sc != null) && (sc != Object.class)) {
        	sb.append(super.toString());
        }
        sb.append(" re=");
        sb.append(this.re);
        sb.append(" ge=");
        sb.append(this.ge);
        // A null re2 or ge2 prints as null.
        sb.append(" re2=");
        sb.append(this.re2);
        sb.append(" ge2=");
        sb.append(this.ge2);
        sb.append("}");
        return sb.toString();
    }


    public int getRe() {
        return this.re;
    }

    public void setRe(int re) {
        this.re = re;
    }

    public int getGe() {
        return this.ge;
    }

    public void setGe(int ge) {
        this.ge = ge;
    }

    public Integer getRe2() {
        return this.re2;
    }

    public void setRe2(Integer re2) {
        this.re2 = re2;
    }

    public Integer getGe2() {
        return this.ge2;
    }

    public void setGe2(Integer ge2) {
        this.ge2 = ge2;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RahmenTypeReGe))
        	return false;
        final RahmenTypeReGe other = (RahmenTypeReGe) obj;
        if (obj == null)
        	return false;
        if (this == obj)
        	return true;
        // Non-null only while a comparison is in progress; a re-entrant call answers true only for
        // the object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // re2 and ge2 match when both are null or by Integer.equals, which compares the numeric
        // values.
        _equals = this.re == other.getRe() &&
            this.ge == other.getGe() &&
            ((this.re2==null && other.getRe2()==null) ||
             (this.re2!=null &&
              this.re2.equals(other.getRe2()))) &&
            ((this.ge2==null && other.getGe2()==null) ||
             (this.ge2!=null &&
              this.ge2.equals(other.getGe2())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Example: re 10, ge 20, re2 null and ge2 5 give 1 + 10 + 20 + 5 = 36, since an Integer's
        // hashCode is its int value.
        int _hashCode = 1;
        _hashCode += getRe();
        _hashCode += getGe();
        if (getRe2() != null) {
            _hashCode += getRe2().hashCode();
        }
        if (getGe2() != null) {
            _hashCode += getGe2().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 4009L;

}
