package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.Serializable;

/**
 * Bean for one FoType record. Its XML mapping lives in FoType_Helper, which binds each field by
 * its Java name, so renaming a field or accessor breaks the mapping.
 */
public class FoType  implements Serializable {
    private int t;
    private int phNr;
    private int staulaenge;
    private int wartezeit;

    public FoType() {
    }

    public FoType(
           int t,
           int phNr,
           int staulaenge,
           int wartezeit) {
           this.t = t;
           this.phNr = phNr;
           this.staulaenge = staulaenge;
           this.wartezeit = wartezeit;
    }


    /**
     * Gets the t value for this FoType.
     * 
     * @return t
     */
    public int getT() {
        return t;
    }


    /**
     * Sets the t value for this FoType.
     * 
     * @param t
     */
    public void setT(int t) {
        this.t = t;
    }


    /**
     * Gets the phNr value for this FoType.
     * 
     * @return phNr
     */
    public int getPhNr() {
        return phNr;
    }


    /**
     * Sets the phNr value for this FoType.
     * 
     * @param phNr
     */
    public void setPhNr(int phNr) {
        this.phNr = phNr;
    }


    /**
     * Gets the staulaenge value for this FoType.
     * 
     * @return staulaenge
     */
    public int getStaulaenge() {
        return staulaenge;
    }


    /**
     * Sets the staulaenge value for this FoType.
     * 
     * @param staulaenge
     */
    public void setStaulaenge(int staulaenge) {
        this.staulaenge = staulaenge;
    }


    /**
     * Gets the wartezeit value for this FoType.
     * 
     * @return wartezeit
     */
    public int getWartezeit() {
        return wartezeit;
    }


    /**
     * Sets the wartezeit value for this FoType.
     * 
     * @param wartezeit
     */
    public void setWartezeit(int wartezeit) {
        this.wartezeit = wartezeit;
    }

    /**
     * Holds the object being compared while equals runs. A nested call with the same object then
     * returns true instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof FoType)) return false;
        FoType other = (FoType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // All four int fields must match. This is the same field set that hashCode sums, so equal
        // objects get equal hash codes.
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
     * Returns 1 plus the four fields; for example t=90, PhNr=2, Staulaenge=5 and Wartezeit=30 give
     * 128. The sum wraps on int overflow. A nested call during the computation returns 0.
     */
    public synchronized int hashCode() {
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

    /**
     * Changing this value makes previously serialized FoType instances fail to deserialize.
     */
    private static final long serialVersionUID = 4009;

    
    public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");

		Class sc = getClass().getSuperclass();
	
		// For a plain FoType the superclass is Object, so nothing is prefixed.
		if ((sc != null) && (sc != Object.class)) {
			sb.append(super.toString());
		}
		sb.append(" t=").append(t);
		sb.append(" phNr=").append(phNr);
		sb.append(" staulaenge=").append(staulaenge);
		sb.append(" wartezeit=").append(wartezeit);
		sb.append("}");
		return sb.toString();
    }
    
}
