/*
 * Holds two optional arrays, MBeschreibung and messwert, each with whole-array and indexed getters
 * and setters. toString prints both, equals compares them element by element in order, and
 * hashCode sums their element hashes. equals and hashCode are synchronized and set a per-instance
 * marker so a re-entrant call returns early.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenDetektor  implements java.io.Serializable {
    private MBeschreibungType[] MBeschreibung;

    private Messwert[] messwert;

    private static final long serialVersionUID = 42L;

    public VerkehrsdatenDetektor() {
    }

    /**
     * Keeps both arrays by reference, so later changes the caller makes to them show up here.
     */
    public VerkehrsdatenDetektor(
           MBeschreibungType[] MBeschreibung,
           Messwert[] messwert) {
           this.MBeschreibung = MBeschreibung;
           this.messwert = messwert;
    }
	@Override
	public String toString()
	{
		// The output looks like "{ MBeschreibung=[x, y] messwert=null}": a null array prints
		// "null", an empty one "[]", and a null element "null".
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// Pruefe ob Superklasse vorhanden ist und fuege diese an, wenn vorhanden.
		Class sc = getClass().getSuperclass();
		if(null != sc && sc != Object.class)
		{
			sb.append(super.toString());
		}
		sb.append(" MBeschreibung=");
		if(null != MBeschreibung)
		{
			sb.append("[");
			int MBeschreibungCounter = 0;
			while(MBeschreibungCounter < MBeschreibung.length)
			{
				@SuppressWarnings("unchecked")
				String MBeschreibungToString = MBeschreibung[MBeschreibungCounter] != null ? MBeschreibung[MBeschreibungCounter].toString() : "null";
				sb.append(MBeschreibungToString);
				++MBeschreibungCounter;
				if(MBeschreibungCounter < MBeschreibung.length)
				{
					sb.append(", ");
				}
				else
				{
					break;
				}
			}
			sb.append("]");
		}
		else
		{
			sb.append("null");
		}
		sb.append(" messwert=");
		if(null != messwert)
		{
			sb.append("[");
			int messwertCounter = 0;
			while(messwertCounter < messwert.length)
			{
				@SuppressWarnings("unchecked")
				String messwertToString = messwert[messwertCounter] != null ? messwert[messwertCounter].toString() : "null";
				sb.append(messwertToString);
				++messwertCounter;
				if(messwertCounter < messwert.length)
				{
					sb.append(", ");
				}
				else
				{
					break;
				}
			}
			sb.append("]");
		}
		else
		{
			sb.append("null");
		}
		sb.append("}");
		return sb.toString();
	}

    /**
     * Gets the MBeschreibung value for this VerkehrsdatenDetektor.
     * 
     * @return MBeschreibung
     */
    public MBeschreibungType[] getMBeschreibung() {
        return MBeschreibung;
    }


    /**
     * Sets the MBeschreibung value for this VerkehrsdatenDetektor.
     * 
     * @param MBeschreibung
     */
    public void setMBeschreibung(MBeschreibungType[] MBeschreibung) {
        this.MBeschreibung = MBeschreibung;
    }

    /**
     * Throws NullPointerException while MBeschreibung is unset and ArrayIndexOutOfBoundsException
     * for an index outside 0..length-1.
     */
    public MBeschreibungType getMBeschreibung(int i) {
        return this.MBeschreibung[i];
    }

    /**
     * Writes into the existing array without resizing it, so the array must be set first.
     */
    public void setMBeschreibung(int i, MBeschreibungType _value) {
        this.MBeschreibung[i] = _value;
    }


    /**
     * Gets the messwert value for this VerkehrsdatenDetektor.
     * 
     * @return messwert
     */
    public Messwert[] getMesswert() {
        return messwert;
    }


    /**
     * Sets the messwert value for this VerkehrsdatenDetektor.
     * 
     * @param messwert
     */
    public void setMesswert(Messwert[] messwert) {
        this.messwert = messwert;
    }

    public Messwert getMesswert(int i) {
        return this.messwert[i];
    }

    public void setMesswert(int i, Messwert _value) {
        this.messwert[i] = _value;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof VerkehrsdatenDetektor)) return false;
        VerkehrsdatenDetektor other = (VerkehrsdatenDetektor) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call made while this instance is already comparing returns true only for the
        // same reference, which ends loops in the object graph.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null arrays match, but a null array never matches a non-null one, even an empty one.
        // Otherwise Arrays.equals demands equal length and pairwise equals in order.
        _equals = true && 
            ((this.MBeschreibung==null && other.getMBeschreibung()==null) || 
             (this.MBeschreibung!=null &&
              java.util.Arrays.equals(this.MBeschreibung, other.getMBeschreibung()))) &&
            ((this.messwert==null && other.getMesswert()==null) || 
             (this.messwert!=null &&
              java.util.Arrays.equals(this.messwert, other.getMesswert())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null, non-array element of both arrays. A
        // detector with no arrays hashes to 1, and messwert elements hashing to 3 and 4 give 1 + 3
        // + 4 = 8.
        int _hashCode = 1;
        if (getMBeschreibung() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMBeschreibung());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getMBeschreibung(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getMesswert() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMesswert());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getMesswert(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Clears the re-entry flag so the next call computes again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
