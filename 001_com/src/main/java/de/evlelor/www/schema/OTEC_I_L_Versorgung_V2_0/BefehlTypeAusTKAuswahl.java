package de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0;

/**
 * Four independent flags, TK_1 to TK_4, for the Aus part. All four are false after the no-argument
 * constructor.
 */
public class BefehlTypeAusTKAuswahl  implements java.io.Serializable {
    private boolean TK_1;

    private boolean TK_2;

    private boolean TK_3;

    private boolean TK_4;

    private static final long serialVersionUID = 42L;

    public BefehlTypeAusTKAuswahl() {
    }

    public BefehlTypeAusTKAuswahl(
           boolean TK_1,
           boolean TK_2,
           boolean TK_3,
           boolean TK_4) {
           this.TK_1 = TK_1;
           this.TK_2 = TK_2;
           this.TK_3 = TK_3;
           this.TK_4 = TK_4;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" TK_1=");
        sb.append(this.TK_1);
        sb.append(" TK_2=");
        sb.append(this.TK_2);
        sb.append(" TK_3=");
        sb.append(this.TK_3);
        sb.append(" TK_4=");
        sb.append(this.TK_4);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the TK_1 value for this BefehlTypeAusTKAuswahl.
     * 
     * @return TK_1
     */
    public boolean isTK_1() {
        return TK_1;
    }


    /**
     * Sets the TK_1 value for this BefehlTypeAusTKAuswahl.
     * 
     * @param TK_1
     */
    public void setTK_1(boolean TK_1) {
        this.TK_1 = TK_1;
    }


    /**
     * Gets the TK_2 value for this BefehlTypeAusTKAuswahl.
     * 
     * @return TK_2
     */
    public boolean isTK_2() {
        return TK_2;
    }


    /**
     * Sets the TK_2 value for this BefehlTypeAusTKAuswahl.
     * 
     * @param TK_2
     */
    public void setTK_2(boolean TK_2) {
        this.TK_2 = TK_2;
    }


    /**
     * Gets the TK_3 value for this BefehlTypeAusTKAuswahl.
     * 
     * @return TK_3
     */
    public boolean isTK_3() {
        return TK_3;
    }


    /**
     * Sets the TK_3 value for this BefehlTypeAusTKAuswahl.
     * 
     * @param TK_3
     */
    public void setTK_3(boolean TK_3) {
        this.TK_3 = TK_3;
    }


    /**
     * Gets the TK_4 value for this BefehlTypeAusTKAuswahl.
     * 
     * @return TK_4
     */
    public boolean isTK_4() {
        return TK_4;
    }


    /**
     * Sets the TK_4 value for this BefehlTypeAusTKAuswahl.
     * 
     * @param TK_4
     */
    public void setTK_4(boolean TK_4) {
        this.TK_4 = TK_4;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Two instances are equal only when all four flags match pairwise. The __equalsCalc guard
     * follows the same pattern as the other types, even though this class holds no references.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof BefehlTypeAusTKAuswahl)) return false;
        BefehlTypeAusTKAuswahl other = (BefehlTypeAusTKAuswahl) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            this.TK_1 == other.isTK_1() &&
            this.TK_2 == other.isTK_2() &&
            this.TK_3 == other.isTK_3() &&
            this.TK_4 == other.isTK_4();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Each flag adds 1231 when true or 1237 when false to a start of 1. All false gives 4949 and
     * all true gives 4925. Because it is a sum, the hash depends only on how many flags are set:
     * TK_1 alone and TK_4 alone both give 4943, and only equals tells them apart.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        _hashCode += (isTK_1() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isTK_2() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isTK_3() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        _hashCode += (isTK_4() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
