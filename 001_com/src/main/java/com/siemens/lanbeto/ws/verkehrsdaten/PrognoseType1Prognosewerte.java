package com.siemens.lanbeto.ws.verkehrsdaten;

import java.io.Serializable;

/**
 * Bean of ten String values, all optional and held as received; nothing here parses or
 * range-checks them, so numeric content stays text.
 */
public class PrognoseType1Prognosewerte  implements Serializable {
    private String v_MAX_F;

    private String q_MAX_F;

    private String v_VEH_F;

    private String q_VEH_F;

    private String d_VEH_F;

    private String ACC_F;

    private String TTIME_F;

    private String TTIME_NORM_F;

    private String LLOS_F;

    private String FCVALUE_F;

    public PrognoseType1Prognosewerte() {
    }

    /**
     * Arguments are assigned in field order; because all ten are Strings, a swapped pair still
     * compiles and silently lands in the wrong fields.
     */
    public PrognoseType1Prognosewerte(
           String v_MAX_F,
           String q_MAX_F,
           String v_VEH_F,
           String q_VEH_F,
           String d_VEH_F,
           String ACC_F,
           String TTIME_F,
           String TTIME_NORM_F,
           String LLOS_F,
           String FCVALUE_F) {
           this.v_MAX_F = v_MAX_F;
           this.q_MAX_F = q_MAX_F;
           this.v_VEH_F = v_VEH_F;
           this.q_VEH_F = q_VEH_F;
           this.d_VEH_F = d_VEH_F;
           this.ACC_F = ACC_F;
           this.TTIME_F = TTIME_F;
           this.TTIME_NORM_F = TTIME_NORM_F;
           this.LLOS_F = LLOS_F;
           this.FCVALUE_F = FCVALUE_F;
    }


     /**
      * toString - Implementierung
      * @return   ToString
      */
     public String toString() {
         StringBuffer sb = new StringBuffer();
         sb.append("{");
        
         // For a direct instance the superclass is Object, so only the ten fields are printed, and
         // null ones show as "null".
         Class sc = getClass().getSuperclass();
         if ( (sc != null) && (sc != Object.class) ) {
             sb.append(super.toString()); 
         }
         sb.append(" v_MAX_F=");
         sb.append(v_MAX_F);
         sb.append(" q_MAX_F=");
         sb.append(q_MAX_F);
         sb.append(" v_VEH_F=");
         sb.append(v_VEH_F);
         sb.append(" q_VEH_F=");
         sb.append(q_VEH_F);
         sb.append(" d_VEH_F=");
         sb.append(d_VEH_F);
         sb.append(" ACC_F=");
         sb.append(ACC_F);
         sb.append(" TTIME_F=");
         sb.append(TTIME_F);
         sb.append(" TTIME_NORM_F=");
         sb.append(TTIME_NORM_F);
         sb.append(" LLOS_F=");
         sb.append(LLOS_F);
         sb.append(" FCVALUE_F=");
         sb.append(FCVALUE_F);
         sb.append("}");
    return sb.toString();
}

    /**
     * Gets the v_MAX_F value for this PrognoseType1Prognosewerte.
     * 
     * @return v_MAX_F
     */
    public String getV_MAX_F() {
        return v_MAX_F;
    }


    /**
     * Sets the v_MAX_F value for this PrognoseType1Prognosewerte.
     * 
     * @param v_MAX_F
     */
    public void setV_MAX_F(String v_MAX_F) {
        this.v_MAX_F = v_MAX_F;
    }


    /**
     * Gets the q_MAX_F value for this PrognoseType1Prognosewerte.
     * 
     * @return q_MAX_F
     */
    public String getQ_MAX_F() {
        return q_MAX_F;
    }


    /**
     * Sets the q_MAX_F value for this PrognoseType1Prognosewerte.
     * 
     * @param q_MAX_F
     */
    public void setQ_MAX_F(String q_MAX_F) {
        this.q_MAX_F = q_MAX_F;
    }


    /**
     * Gets the v_VEH_F value for this PrognoseType1Prognosewerte.
     * 
     * @return v_VEH_F
     */
    public String getV_VEH_F() {
        return v_VEH_F;
    }


    /**
     * Sets the v_VEH_F value for this PrognoseType1Prognosewerte.
     * 
     * @param v_VEH_F
     */
    public void setV_VEH_F(String v_VEH_F) {
        this.v_VEH_F = v_VEH_F;
    }


    /**
     * Gets the q_VEH_F value for this PrognoseType1Prognosewerte.
     * 
     * @return q_VEH_F
     */
    public String getQ_VEH_F() {
        return q_VEH_F;
    }


    /**
     * Sets the q_VEH_F value for this PrognoseType1Prognosewerte.
     * 
     * @param q_VEH_F
     */
    public void setQ_VEH_F(String q_VEH_F) {
        this.q_VEH_F = q_VEH_F;
    }


    /**
     * Gets the d_VEH_F value for this PrognoseType1Prognosewerte.
     * 
     * @return d_VEH_F
     */
    public String getD_VEH_F() {
        return d_VEH_F;
    }


    /**
     * Sets the d_VEH_F value for this PrognoseType1Prognosewerte.
     * 
     * @param d_VEH_F
     */
    public void setD_VEH_F(String d_VEH_F) {
        this.d_VEH_F = d_VEH_F;
    }


    /**
     * Gets the ACC_F value for this PrognoseType1Prognosewerte.
     * 
     * @return ACC_F
     */
    public String getACC_F() {
        return ACC_F;
    }


    /**
     * Sets the ACC_F value for this PrognoseType1Prognosewerte.
     * 
     * @param ACC_F
     */
    public void setACC_F(String ACC_F) {
        this.ACC_F = ACC_F;
    }


    /**
     * Gets the TTIME_F value for this PrognoseType1Prognosewerte.
     * 
     * @return TTIME_F
     */
    public String getTTIME_F() {
        return TTIME_F;
    }


    /**
     * Sets the TTIME_F value for this PrognoseType1Prognosewerte.
     * 
     * @param TTIME_F
     */
    public void setTTIME_F(String TTIME_F) {
        this.TTIME_F = TTIME_F;
    }


    /**
     * Gets the TTIME_NORM_F value for this PrognoseType1Prognosewerte.
     * 
     * @return TTIME_NORM_F
     */
    public String getTTIME_NORM_F() {
        return TTIME_NORM_F;
    }


    /**
     * Sets the TTIME_NORM_F value for this PrognoseType1Prognosewerte.
     * 
     * @param TTIME_NORM_F
     */
    public void setTTIME_NORM_F(String TTIME_NORM_F) {
        this.TTIME_NORM_F = TTIME_NORM_F;
    }


    /**
     * Gets the LLOS_F value for this PrognoseType1Prognosewerte.
     * 
     * @return LLOS_F
     */
    public String getLLOS_F() {
        return LLOS_F;
    }


    /**
     * Sets the LLOS_F value for this PrognoseType1Prognosewerte.
     * 
     * @param LLOS_F
     */
    public void setLLOS_F(String LLOS_F) {
        this.LLOS_F = LLOS_F;
    }


    /**
     * Gets the FCVALUE_F value for this PrognoseType1Prognosewerte.
     * 
     * @return FCVALUE_F
     */
    public String getFCVALUE_F() {
        return FCVALUE_F;
    }


    /**
     * Sets the FCVALUE_F value for this PrognoseType1Prognosewerte.
     * 
     * @param FCVALUE_F
     */
    public void setFCVALUE_F(String FCVALUE_F) {
        this.FCVALUE_F = FCVALUE_F;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof PrognoseType1Prognosewerte)) return false;
        PrognoseType1Prognosewerte other = (PrognoseType1Prognosewerte) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While this object is being compared, a re-entrant call answers by identity with the
        // object under comparison and does not recurse.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Values are compared as text, so "1.0" and "1" are different; a null field matches only
        // null.
        _equals = true && 
            ((this.v_MAX_F==null && other.getV_MAX_F()==null) || 
             (this.v_MAX_F!=null &&
              this.v_MAX_F.equals(other.getV_MAX_F()))) &&
            ((this.q_MAX_F==null && other.getQ_MAX_F()==null) || 
             (this.q_MAX_F!=null &&
              this.q_MAX_F.equals(other.getQ_MAX_F()))) &&
            ((this.v_VEH_F==null && other.getV_VEH_F()==null) || 
             (this.v_VEH_F!=null &&
              this.v_VEH_F.equals(other.getV_VEH_F()))) &&
            ((this.q_VEH_F==null && other.getQ_VEH_F()==null) || 
             (this.q_VEH_F!=null &&
              this.q_VEH_F.equals(other.getQ_VEH_F()))) &&
            ((this.d_VEH_F==null && other.getD_VEH_F()==null) || 
             (this.d_VEH_F!=null &&
              this.d_VEH_F.equals(other.getD_VEH_F()))) &&
            ((this.ACC_F==null && other.getACC_F()==null) || 
             (this.ACC_F!=null &&
              this.ACC_F.equals(other.getACC_F()))) &&
            ((this.TTIME_F==null && other.getTTIME_F()==null) || 
             (this.TTIME_F!=null &&
              this.TTIME_F.equals(other.getTTIME_F()))) &&
            ((this.TTIME_NORM_F==null && other.getTTIME_NORM_F()==null) || 
             (this.TTIME_NORM_F!=null &&
              this.TTIME_NORM_F.equals(other.getTTIME_NORM_F()))) &&
            ((this.LLOS_F==null && other.getLLOS_F()==null) || 
             (this.LLOS_F!=null &&
              this.LLOS_F.equals(other.getLLOS_F()))) &&
            ((this.FCVALUE_F==null && other.getFCVALUE_F()==null) || 
             (this.FCVALUE_F!=null &&
              this.FCVALUE_F.equals(other.getFCVALUE_F())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call during the same computation contributes 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The field hashes are simply added, so the sum ignores which field holds which value:
        // v_MAX_F = "a" with q_MAX_F = "b" and the swapped pair both give 1 + 97 + 98 = 196.
        // equals still tells the two apart.
        int _hashCode = 1;
        if (getV_MAX_F() != null) {
            _hashCode += getV_MAX_F().hashCode();
        }
        if (getQ_MAX_F() != null) {
            _hashCode += getQ_MAX_F().hashCode();
        }
        if (getV_VEH_F() != null) {
            _hashCode += getV_VEH_F().hashCode();
        }
        if (getQ_VEH_F() != null) {
            _hashCode += getQ_VEH_F().hashCode();
        }
        if (getD_VEH_F() != null) {
            _hashCode += getD_VEH_F().hashCode();
        }
        if (getACC_F() != null) {
            _hashCode += getACC_F().hashCode();
        }
        if (getTTIME_F() != null) {
            _hashCode += getTTIME_F().hashCode();
        }
        if (getTTIME_NORM_F() != null) {
            _hashCode += getTTIME_NORM_F().hashCode();
        }
        if (getLLOS_F() != null) {
            _hashCode += getLLOS_F().hashCode();
        }
        if (getFCVALUE_F() != null) {
            _hashCode += getFCVALUE_F().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Kept fixed so earlier serialized instances stay readable.
     */
    private static final long serialVersionUID = 42L;

}
