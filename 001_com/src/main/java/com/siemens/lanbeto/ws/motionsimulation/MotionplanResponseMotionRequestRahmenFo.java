package com.siemens.lanbeto.ws.motionsimulation;

/**
 * Bean of four ints with no range checks. Because equals tests instanceof, a
 * MotionplanResponseMotionRequestRahmenSY holding the same four values is never equal to this one.
 */
public class MotionplanResponseMotionRequestRahmenFo  implements java.io.Serializable {
    private int t;
    private int phNr;
    private int staulaenge;
    private int wartezeit;
    private static final long serialVersionUID = 42L;

    public MotionplanResponseMotionRequestRahmenFo() {
    }

    public MotionplanResponseMotionRequestRahmenFo(
           int t,
           int phNr,
           int staulaenge,
           int wartezeit) {
           this.t = t;
           this.phNr = phNr;
           this.staulaenge = staulaenge;
           this.wartezeit = wartezeit;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" t=");
        sb.append(t);
        sb.append(" phNr=");
        sb.append(phNr);
        sb.append(" staulaenge=");
        sb.append(staulaenge);
        sb.append(" wartezeit=");
        sb.append(wartezeit);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the t value for this MotionplanResponseMotionRequestRahmenFo.
     * 
     * @return t
     */
    public int getT() {
        return t;
    }


    /**
     * Sets the t value for this MotionplanResponseMotionRequestRahmenFo.
     * 
     * @param t
     */
    public void setT(int t) {
        this.t = t;
    }


    /**
     * Gets the phNr value for this MotionplanResponseMotionRequestRahmenFo.
     * 
     * @return phNr
     */
    public int getPhNr() {
        return phNr;
    }


    /**
     * Sets the phNr value for this MotionplanResponseMotionRequestRahmenFo.
     * 
     * @param phNr
     */
    public void setPhNr(int phNr) {
        this.phNr = phNr;
    }


    /**
     * Gets the staulaenge value for this MotionplanResponseMotionRequestRahmenFo.
     * 
     * @return staulaenge
     */
    public int getStaulaenge() {
        return staulaenge;
    }


    /**
     * Sets the staulaenge value for this MotionplanResponseMotionRequestRahmenFo.
     * 
     * @param staulaenge
     */
    public void setStaulaenge(int staulaenge) {
        this.staulaenge = staulaenge;
    }


    /**
     * Gets the wartezeit value for this MotionplanResponseMotionRequestRahmenFo.
     * 
     * @return wartezeit
     */
    public int getWartezeit() {
        return wartezeit;
    }


    /**
     * Sets the wartezeit value for this MotionplanResponseMotionRequestRahmenFo.
     * 
     * @param wartezeit
     */
    public void setWartezeit(int wartezeit) {
        this.wartezeit = wartezeit;
    }

    // Guards against endless recursion on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    /**
     * Equal only when all four ints match. The guard is cleared before returning; otherwise later
     * calls would answer by identity only.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof MotionplanResponseMotionRequestRahmenFo)) return false;
        MotionplanResponseMotionRequestRahmenFo other = (MotionplanResponseMotionRequestRahmenFo) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            this.t == other.getT() &&
            this.phNr == other.getPhNr() &&
            this.staulaenge == other.getStaulaenge() &&
            this.wartezeit == other.getWartezeit();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * 1 plus the four ints, wrapping on int overflow. Example: t 10, phNr 2, staulaenge 30,
     * wartezeit 5 gives 48. Any permutation of the same values also gives 48, while equals still
     * separates them.
     */
    public synchronized int hashCode() {
        // A re-entrant call returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        _hashCode += getT();
        _hashCode += getPhNr();
        _hashCode += getStaulaenge();
        _hashCode += getWartezeit();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
