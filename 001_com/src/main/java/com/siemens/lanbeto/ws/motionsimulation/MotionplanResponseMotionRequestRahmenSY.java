package com.siemens.lanbeto.ws.motionsimulation;

/**
 * Same four int fields as MotionplanResponseMotionRequestRahmenFo but a separate type. instanceof
 * in equals means an Fo with identical values never equals an SY.
 */
public class MotionplanResponseMotionRequestRahmenSY  implements java.io.Serializable {
    private int t;
    private int phNr;
    private int staulaenge;
    private int wartezeit;
    private static final long serialVersionUID = 42L;

    public MotionplanResponseMotionRequestRahmenSY() {
    }

    public MotionplanResponseMotionRequestRahmenSY(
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
     * Gets the t value for this MotionplanResponseMotionRequestRahmenSY.
     * 
     * @return t
     */
    public int getT() {
        return t;
    }


    /**
     * Sets the t value for this MotionplanResponseMotionRequestRahmenSY.
     * 
     * @param t
     */
    public void setT(int t) {
        this.t = t;
    }


    /**
     * Gets the phNr value for this MotionplanResponseMotionRequestRahmenSY.
     * 
     * @return phNr
     */
    public int getPhNr() {
        return phNr;
    }


    /**
     * Sets the phNr value for this MotionplanResponseMotionRequestRahmenSY.
     * 
     * @param phNr
     */
    public void setPhNr(int phNr) {
        this.phNr = phNr;
    }


    /**
     * Gets the staulaenge value for this MotionplanResponseMotionRequestRahmenSY.
     * 
     * @return staulaenge
     */
    public int getStaulaenge() {
        return staulaenge;
    }


    /**
     * Sets the staulaenge value for this MotionplanResponseMotionRequestRahmenSY.
     * 
     * @param staulaenge
     */
    public void setStaulaenge(int staulaenge) {
        this.staulaenge = staulaenge;
    }


    /**
     * Gets the wartezeit value for this MotionplanResponseMotionRequestRahmenSY.
     * 
     * @return wartezeit
     */
    public int getWartezeit() {
        return wartezeit;
    }


    /**
     * Sets the wartezeit value for this MotionplanResponseMotionRequestRahmenSY.
     * 
     * @param wartezeit
     */
    public void setWartezeit(int wartezeit) {
        this.wartezeit = wartezeit;
    }

    // Guards against endless recursion on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    /**
     * Equal only when t, phNr, staulaenge and wartezeit all match. The guard is cleared before
     * returning so later calls compare normally.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof MotionplanResponseMotionRequestRahmenSY)) return false;
        MotionplanResponseMotionRequestRahmenSY other = (MotionplanResponseMotionRequestRahmenSY) obj;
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
     * 1 plus the four ints, wrapping on int overflow. Example: t 0, phNr 1, staulaenge 12,
     * wartezeit 7 gives 21. Swapping any two values keeps the hash, while equals tells them apart.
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
