package com.siemens.lanbeto.ws.motionsimulation;

import java.io.Serializable;

/**
 * Serializable holder of four fields. equals and hashCode use all four, so do not mutate an
 * instance while it is a hash key.
 */
public class SteuergeraeteType  implements Serializable {
    private int znr;
    private int fnr;
    private int relKnoten;
    private String beschreibung;
    /**
     * Fixed so that serialized instances stay readable across builds of this class.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves all ints at 0 and beschreibung null.
     */
    public SteuergeraeteType() {
    }

    public SteuergeraeteType(
           int znr,
           int fnr,
           int relKnoten,
           String beschreibung) {
           this.znr = znr;
           this.fnr = fnr;
           this.relKnoten = relKnoten;
           this.beschreibung = beschreibung;
    }

		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("{");
			// The Object identity string is added only for subclasses.
			Class sc = getClass().getSuperclass();
			if (sc != null && sc != Object.class) {
				sb.append(super.toString());
			}
			sb.append(" znr=");
			sb.append(this.znr);
			sb.append(" fnr=");
			sb.append(this.fnr);
			sb.append(" relKnoten=");
			sb.append(this.relKnoten);
			sb.append(" beschreibung=");
			// A null beschreibung is printed as "null".
			sb.append(this.beschreibung);
			sb.append("}");
			return sb.toString();
		}


    /**
     * Gets the znr value for this SteuergeraeteType.
     * 
     * @return znr
     */
    public int getZnr() {
        return znr;
    }


    /**
     * Sets the znr value for this SteuergeraeteType.
     * 
     * @param znr
     */
    public void setZnr(int znr) {
        this.znr = znr;
    }


    /**
     * Gets the fnr value for this SteuergeraeteType.
     * 
     * @return fnr
     */
    public int getFnr() {
        return fnr;
    }


    /**
     * Sets the fnr value for this SteuergeraeteType.
     * 
     * @param fnr
     */
    public void setFnr(int fnr) {
        this.fnr = fnr;
    }


    /**
     * Gets the relKnoten value for this SteuergeraeteType.
     * 
     * @return relKnoten
     */
    public int getRelKnoten() {
        return relKnoten;
    }


    /**
     * Sets the relKnoten value for this SteuergeraeteType.
     * 
     * @param relKnoten
     */
    public void setRelKnoten(int relKnoten) {
        this.relKnoten = relKnoten;
    }


    /**
     * Gets the beschreibung value for this SteuergeraeteType.
     * 
     * @return beschreibung
     */
    public String getBeschreibung() {
        return beschreibung;
    }


    /**
     * Sets the beschreibung value for this SteuergeraeteType.
     * 
     * @param beschreibung
     */
    public void setBeschreibung(String beschreibung) {
        this.beschreibung = beschreibung;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (! (obj instanceof SteuergeraeteType))
			return false;
		SteuergeraeteType other = (SteuergeraeteType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call on the same thread compares only identity with the object already in
        // progress.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // beschreibung is compared case-sensitively, and null matches only null.
        _equals = true && 
            this.znr == other.getZnr() &&
            this.fnr == other.getFnr() &&
            this.relKnoten == other.getRelKnoten() &&
            ((this.beschreibung==null && other.getBeschreibung()==null) || 
             (this.beschreibung!=null &&
              this.beschreibung.equals(other.getBeschreibung())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call returns 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is a plain sum. znr 3, fnr 5, relKnoten 2 and no beschreibung give 1 + 3 + 5 +
        // 2 = 11. Swapping znr and fnr gives the same hash, and equals tells them apart.
        int _hashCode = 1;
        _hashCode += getZnr();
        _hashCode += getFnr();
        _hashCode += getRelKnoten();
        if (getBeschreibung() != null) {
            _hashCode += getBeschreibung().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
