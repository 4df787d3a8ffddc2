/*
 * Holds four optional arrays, MBeschreibung, messwert, aggregierterWert and berechnung, each with
 * whole-array and indexed accessors. toString renders the arrays in that order, equals compares
 * them pairwise with Arrays.equals, and hashCode sums their element hashes. equals and hashCode
 * are synchronized and set a per-instance marker for the length of the walk, so re-entry on the
 * same instance returns at once. No array is copied on the way in or out.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenMessstelle  implements java.io.Serializable {
    private MBeschreibungType[] MBeschreibung;

    private Messwert[] messwert;

    private AggregierterWert[] aggregierterWert;

    private Berechnung[] berechnung;

    private static final long serialVersionUID = 42L;

    public VerkehrsdatenMessstelle() {
    }

    /**
     * Stores each array as passed, nulls included. A null argument leaves that part absent, which
     * toString shows as "null" and equals keeps distinct from an empty array.
     */
    public VerkehrsdatenMessstelle(
           MBeschreibungType[] MBeschreibung,
           Messwert[] messwert,
           AggregierterWert[] aggregierterWert,
           Berechnung[] berechnung) {
           this.MBeschreibung = MBeschreibung;
           this.messwert = messwert;
           this.aggregierterWert = aggregierterWert;
           this.berechnung = berechnung;
    }
	@Override
	public String toString()
	{
		// Produces "{ MBeschreibung=[...] messwert=[...] aggregierterWert=[...] berechnung=[...]}"
		// in this fixed order, with each element rendered by its own toString.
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
		sb.append(" aggregierterWert=");
		if(null != aggregierterWert)
		{
			sb.append("[");
			int aggregierterWertCounter = 0;
			while(aggregierterWertCounter < aggregierterWert.length)
			{
				@SuppressWarnings("unchecked")
				String aggregierterWertToString = aggregierterWert[aggregierterWertCounter] != null ? aggregierterWert[aggregierterWertCounter].toString() : "null";
				sb.append(aggregierterWertToString);
				++aggregierterWertCounter;
				// The counter is incremented before the check, so ", " goes only between elements;
				// a single element x gives "[x]", and an empty array skips the loop and gives
				// "[]".
				if(aggregierterWertCounter < aggregierterWert.length)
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
		sb.append(" berechnung=");
		if(null != berechnung)
		{
			sb.append("[");
			int berechnungCounter = 0;
			while(berechnungCounter < berechnung.length)
			{
				@SuppressWarnings("unchecked")
				String berechnungToString = berechnung[berechnungCounter] != null ? berechnung[berechnungCounter].toString() : "null";
				sb.append(berechnungToString);
				++berechnungCounter;
				if(berechnungCounter < berechnung.length)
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
     * Gets the MBeschreibung value for this VerkehrsdatenMessstelle.
     * 
     * @return MBeschreibung
     */
    public MBeschreibungType[] getMBeschreibung() {
        return MBeschreibung;
    }


    /**
     * Sets the MBeschreibung value for this VerkehrsdatenMessstelle.
     * 
     * @param MBeschreibung
     */
    public void setMBeschreibung(MBeschreibungType[] MBeschreibung) {
        this.MBeschreibung = MBeschreibung;
    }

    /**
     * Reads straight from the stored array, so it throws if MBeschreibung is null or i is out of
     * range; the other indexed getters behave the same way.
     */
    public MBeschreibungType getMBeschreibung(int i) {
        return this.MBeschreibung[i];
    }

    public void setMBeschreibung(int i, MBeschreibungType _value) {
        this.MBeschreibung[i] = _value;
    }


    /**
     * Gets the messwert value for this VerkehrsdatenMessstelle.
     * 
     * @return messwert
     */
    public Messwert[] getMesswert() {
        return messwert;
    }


    /**
     * Sets the messwert value for this VerkehrsdatenMessstelle.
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


    /**
     * Gets the aggregierterWert value for this VerkehrsdatenMessstelle.
     * 
     * @return aggregierterWert
     */
    public AggregierterWert[] getAggregierterWert() {
        return aggregierterWert;
    }


    /**
     * Sets the aggregierterWert value for this VerkehrsdatenMessstelle.
     * 
     * @param aggregierterWert
     */
    public void setAggregierterWert(AggregierterWert[] aggregierterWert) {
        this.aggregierterWert = aggregierterWert;
    }

    public AggregierterWert getAggregierterWert(int i) {
        return this.aggregierterWert[i];
    }

    /**
     * Overwrites a slot in the shared array. The length stays fixed, so a different size needs
     * setAggregierterWert with a new array.
     */
    public void setAggregierterWert(int i, AggregierterWert _value) {
        this.aggregierterWert[i] = _value;
    }


    /**
     * Gets the berechnung value for this VerkehrsdatenMessstelle.
     * 
     * @return berechnung
     */
    public Berechnung[] getBerechnung() {
        return berechnung;
    }


    /**
     * Sets the berechnung value for this VerkehrsdatenMessstelle.
     * 
     * @param berechnung
     */
    public void setBerechnung(Berechnung[] berechnung) {
        this.berechnung = berechnung;
    }

    public Berechnung getBerechnung(int i) {
        return this.berechnung[i];
    }

    public void setBerechnung(int i, Berechnung _value) {
        this.berechnung[i] = _value;
    }

    /**
     * Non-null only while equals runs, holding the argument so a re-entrant call can tell it
     * belongs to the same comparison.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof VerkehrsdatenMessstelle)) return false;
        VerkehrsdatenMessstelle other = (VerkehrsdatenMessstelle) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry is answered by reference identity alone, which keeps a comparison from
        // recursing without end through a looping graph.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each array pair matches if both are null, or if both are non-null with equal length and
        // elements equal in order. So [a, b] against [b, a] is false, and the first mismatching
        // part ends the evaluation.
        _equals = true && 
            ((this.MBeschreibung==null && other.getMBeschreibung()==null) || 
             (this.MBeschreibung!=null &&
              java.util.Arrays.equals(this.MBeschreibung, other.getMBeschreibung()))) &&
            ((this.messwert==null && other.getMesswert()==null) || 
             (this.messwert!=null &&
              java.util.Arrays.equals(this.messwert, other.getMesswert()))) &&
            ((this.aggregierterWert==null && other.getAggregierterWert()==null) || 
             (this.aggregierterWert!=null &&
              java.util.Arrays.equals(this.aggregierterWert, other.getAggregierterWert()))) &&
            ((this.berechnung==null && other.getBerechnung()==null) || 
             (this.berechnung!=null &&
              java.util.Arrays.equals(this.berechnung, other.getBerechnung())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set for the length of a hashCode call; a nested call during that time gets 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums from 1 over the elements of all four arrays, skipping nulls and nested arrays. For
        // example, messwert hashes 2 and 6 plus one berechnung hash of 10 give 1 + 2 + 6 + 10 =
        // 19, and reordering those elements gives the same value. Overflow wraps around.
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
        if (getAggregierterWert() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getAggregierterWert());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getAggregierterWert(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getBerechnung() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getBerechnung());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getBerechnung(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Reset so later calls are not answered with 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
