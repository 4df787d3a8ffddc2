package com.siemens.lanbeto.ws.verkehrsdaten;

/**
 * Serializable bean of ten values, nine BigInteger and LLOS_0 as String. Any of them may be null.
 */
public class AktuelleWerte implements java.io.Serializable {
    private java.math.BigInteger v_MAX_0;

    private java.math.BigInteger q_MAX_0;

    private java.math.BigInteger v_VEH_0;

    private java.math.BigInteger q_VEH_0;

    private java.math.BigInteger d_VEH_0;

    private java.math.BigInteger ACC_0;

    private java.math.BigInteger TTIME_0;

    private java.math.BigInteger TTIME_NORM_0;

    private java.lang.String LLOS_0;

    private java.math.BigInteger FCVALUE_0;

    /**
     * Changing this value makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 42L;

    public AktuelleWerte() {
    }

    /**
     * Arguments are positional and nine share the type BigInteger, so swapping two of them still
     * compiles and silently stores values in the wrong fields.
     */
    public AktuelleWerte(
           java.math.BigInteger v_MAX_0,
           java.math.BigInteger q_MAX_0,
           java.math.BigInteger v_VEH_0,
           java.math.BigInteger q_VEH_0,
           java.math.BigInteger d_VEH_0,
           java.math.BigInteger ACC_0,
           java.math.BigInteger TTIME_0,
           java.math.BigInteger TTIME_NORM_0,
           java.lang.String LLOS_0,
           java.math.BigInteger FCVALUE_0) {
           this.v_MAX_0 = v_MAX_0;
           this.q_MAX_0 = q_MAX_0;
           this.v_VEH_0 = v_VEH_0;
           this.q_VEH_0 = q_VEH_0;
           this.d_VEH_0 = d_VEH_0;
           this.ACC_0 = ACC_0;
           this.TTIME_0 = TTIME_0;
           this.TTIME_NORM_0 = TTIME_NORM_0;
           this.LLOS_0 = LLOS_0;
           this.FCVALUE_0 = FCVALUE_0;
    }


    /**
     * Gets the v_MAX_0 value for this AktuelleWerte.
     * 
     * @return v_MAX_0
     */
    public java.math.BigInteger getV_MAX_0() {
        return v_MAX_0;
    }


    /**
     * Sets the v_MAX_0 value for this AktuelleWerte.
     * 
     * @param v_MAX_0
     */
    public void setV_MAX_0(java.math.BigInteger v_MAX_0) {
        this.v_MAX_0 = v_MAX_0;
    }


    /**
     * Gets the q_MAX_0 value for this AktuelleWerte.
     * 
     * @return q_MAX_0
     */
    public java.math.BigInteger getQ_MAX_0() {
        return q_MAX_0;
    }


    /**
     * Sets the q_MAX_0 value for this AktuelleWerte.
     * 
     * @param q_MAX_0
     */
    public void setQ_MAX_0(java.math.BigInteger q_MAX_0) {
        this.q_MAX_0 = q_MAX_0;
    }


    /**
     * Gets the v_VEH_0 value for this AktuelleWerte.
     * 
     * @return v_VEH_0
     */
    public java.math.BigInteger getV_VEH_0() {
        return v_VEH_0;
    }


    /**
     * Sets the v_VEH_0 value for this AktuelleWerte.
     * 
     * @param v_VEH_0
     */
    public void setV_VEH_0(java.math.BigInteger v_VEH_0) {
        this.v_VEH_0 = v_VEH_0;
    }


    /**
     * Gets the q_VEH_0 value for this AktuelleWerte.
     * 
     * @return q_VEH_0
     */
    public java.math.BigInteger getQ_VEH_0() {
        return q_VEH_0;
    }


    /**
     * Sets the q_VEH_0 value for this AktuelleWerte.
     * 
     * @param q_VEH_0
     */
    public void setQ_VEH_0(java.math.BigInteger q_VEH_0) {
        this.q_VEH_0 = q_VEH_0;
    }


    /**
     * Gets the d_VEH_0 value for this AktuelleWerte.
     * 
     * @return d_VEH_0
     */
    public java.math.BigInteger getD_VEH_0() {
        return d_VEH_0;
    }


    /**
     * Sets the d_VEH_0 value for this AktuelleWerte.
     * 
     * @param d_VEH_0
     */
    public void setD_VEH_0(java.math.BigInteger d_VEH_0) {
        this.d_VEH_0 = d_VEH_0;
    }


    /**
     * Gets the ACC_0 value for this AktuelleWerte.
     * 
     * @return ACC_0
     */
    public java.math.BigInteger getACC_0() {
        return ACC_0;
    }


    /**
     * Sets the ACC_0 value for this AktuelleWerte.
     * 
     * @param ACC_0
     */
    public void setACC_0(java.math.BigInteger ACC_0) {
        this.ACC_0 = ACC_0;
    }


    /**
     * Gets the TTIME_0 value for this AktuelleWerte.
     * 
     * @return TTIME_0
     */
    public java.math.BigInteger getTTIME_0() {
        return TTIME_0;
    }


    /**
     * Sets the TTIME_0 value for this AktuelleWerte.
     * 
     * @param TTIME_0
     */
    public void setTTIME_0(java.math.BigInteger TTIME_0) {
        this.TTIME_0 = TTIME_0;
    }


    /**
     * Gets the TTIME_NORM_0 value for this AktuelleWerte.
     * 
     * @return TTIME_NORM_0
     */
    public java.math.BigInteger getTTIME_NORM_0() {
        return TTIME_NORM_0;
    }


    /**
     * Sets the TTIME_NORM_0 value for this AktuelleWerte.
     * 
     * @param TTIME_NORM_0
     */
    public void setTTIME_NORM_0(java.math.BigInteger TTIME_NORM_0) {
        this.TTIME_NORM_0 = TTIME_NORM_0;
    }


    /**
     * Gets the LLOS_0 value for this AktuelleWerte.
     * 
     * @return LLOS_0
     */
    public java.lang.String getLLOS_0() {
        return LLOS_0;
    }


    /**
     * Sets the LLOS_0 value for this AktuelleWerte.
     * 
     * @param LLOS_0
     */
    public void setLLOS_0(java.lang.String LLOS_0) {
        this.LLOS_0 = LLOS_0;
    }


    /**
     * Gets the FCVALUE_0 value for this AktuelleWerte.
     * 
     * @return FCVALUE_0
     */
    public java.math.BigInteger getFCVALUE_0() {
        return FCVALUE_0;
    }


    /**
     * Sets the FCVALUE_0 value for this AktuelleWerte.
     * 
     * @param FCVALUE_0
     */
    public void setFCVALUE_0(java.math.BigInteger FCVALUE_0) {
        this.FCVALUE_0 = FCVALUE_0;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Re-entrancy guard. A nested call on this instance returns true for the same argument and
     * false for any other. synchronized keeps the guard to one thread at a time.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof AktuelleWerte)) return false;
        AktuelleWerte other = (AktuelleWerte) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // BigInteger.equals compares numeric value, so two separately parsed copies of 5 match. A
        // null field equals only a null field.
        _equals = true && 
            ((this.v_MAX_0==null && other.getV_MAX_0()==null) || 
             (this.v_MAX_0!=null &&
              this.v_MAX_0.equals(other.getV_MAX_0()))) &&
            ((this.q_MAX_0==null && other.getQ_MAX_0()==null) || 
             (this.q_MAX_0!=null &&
              this.q_MAX_0.equals(other.getQ_MAX_0()))) &&
            ((this.v_VEH_0==null && other.getV_VEH_0()==null) || 
             (this.v_VEH_0!=null &&
              this.v_VEH_0.equals(other.getV_VEH_0()))) &&
            ((this.q_VEH_0==null && other.getQ_VEH_0()==null) || 
             (this.q_VEH_0!=null &&
              this.q_VEH_0.equals(other.getQ_VEH_0()))) &&
            ((this.d_VEH_0==null && other.getD_VEH_0()==null) || 
             (this.d_VEH_0!=null &&
              this.d_VEH_0.equals(other.getD_VEH_0()))) &&
            ((this.ACC_0==null && other.getACC_0()==null) || 
             (this.ACC_0!=null &&
              this.ACC_0.equals(other.getACC_0()))) &&
            ((this.TTIME_0==null && other.getTTIME_0()==null) || 
             (this.TTIME_0!=null &&
              this.TTIME_0.equals(other.getTTIME_0()))) &&
            ((this.TTIME_NORM_0==null && other.getTTIME_NORM_0()==null) || 
             (this.TTIME_NORM_0!=null &&
              this.TTIME_NORM_0.equals(other.getTTIME_NORM_0()))) &&
            ((this.LLOS_0==null && other.getLLOS_0()==null) || 
             (this.LLOS_0!=null &&
              this.LLOS_0.equals(other.getLLOS_0()))) &&
            ((this.FCVALUE_0==null && other.getFCVALUE_0()==null) || 
             (this.FCVALUE_0!=null &&
              this.FCVALUE_0.equals(other.getFCVALUE_0())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call during the same computation returns 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sum of the field hashes, starting at 1 and skipping nulls. With all fields null the
        // result is 1. int addition wraps on overflow, which is harmless for a hash.
        int _hashCode = 1;
        if (getV_MAX_0() != null) {
            _hashCode += getV_MAX_0().hashCode();
        }
        if (getQ_MAX_0() != null) {
            _hashCode += getQ_MAX_0().hashCode();
        }
        if (getV_VEH_0() != null) {
            _hashCode += getV_VEH_0().hashCode();
        }
        if (getQ_VEH_0() != null) {
            _hashCode += getQ_VEH_0().hashCode();
        }
        if (getD_VEH_0() != null) {
            _hashCode += getD_VEH_0().hashCode();
        }
        if (getACC_0() != null) {
            _hashCode += getACC_0().hashCode();
        }
        if (getTTIME_0() != null) {
            _hashCode += getTTIME_0().hashCode();
        }
        if (getTTIME_NORM_0() != null) {
            _hashCode += getTTIME_NORM_0().hashCode();
        }
        if (getLLOS_0() != null) {
            _hashCode += getLLOS_0().hashCode();
        }
        if (getFCVALUE_0() != null) {
            _hashCode += getFCVALUE_0().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    @Override
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("{");
        // Includes the superclass's text only for a real superclass, leaving out Object's identity
        // string.
        Class<?> superclass = getClass().getSuperclass();
        if (superclass != null && superclass != Object.class) {
            str.append(super.toString());
        }
        // Null fields print as null. The labels follow the field names, so renaming a field needs
        // the label changed by hand.
        str.append(" v_MAX_0=");
        str.append(this.v_MAX_0);
        str.append(" q_MAX_0=");
        str.append(this.q_MAX_0);
        str.append(" v_VEH_0=");
        str.append(this.v_VEH_0);
        str.append(" q_VEH_0=");
        str.append(this.q_VEH_0);
        str.append(" d_VEH_0=");
        str.append(this.d_VEH_0);
        str.append(" ACC_0=");
        str.append(this.ACC_0);
        str.append(" TTIME_0=");
        str.append(this.TTIME_0);
        str.append(" TTIME_NORM_0=");
        str.append(this.TTIME_NORM_0);
        str.append(" LLOS_0=");
        str.append(this.LLOS_0);
        str.append(" FCVALUE_0=");
        str.append(this.FCVALUE_0);
        str.append("}");
        return str.toString();
    }


}
