/*
 * Holds one bean with eight optional parts: seven single objects plus an array of mobilerDetektor
 * entries. Each part has a getter and setter, and the no-argument constructor leaves every part
 * null. toString, equals and hashCode each walk all eight fields in declaration order and treat a
 * null field as a value of its own. equals and hashCode are synchronized and set a per-instance
 * marker while they run, so a call that comes back into the same instance during the walk returns
 * early instead of recursing again.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class Verkehrsdaten  implements java.io.Serializable {
    private VerkehrsdatenDetektor detektor;

    private VerkehrsdatenMessstelle messstelle;

    private VerkehrsdatenStreckenabschnitt streckenabschnitt;

    private VerkehrsdatenStrecke strecke;

    private VerkehrsdatenVerkehrsunterbereich verkehrsunterbereich;

    private VerkehrsdatenVerkehrsbereich verkehrsbereich;

    private VerkehrsdatenMobilerDetektor[] mobilerDetektor;

    private VerkehrsdatenLSA LSA;

    /**
     * Fixes the serialization version, so objects written earlier can be read back only while this
     * number stays the same.
     */
    private static final long serialVersionUID = 42L;

    public Verkehrsdaten() {
    }

    /**
     * Stores each argument as given, with no null checks and no copy of the mobilerDetektor array,
     * so the caller keeps a shared reference to that array.
     */
    public Verkehrsdaten(
           VerkehrsdatenDetektor detektor,
           VerkehrsdatenMessstelle messstelle,
           VerkehrsdatenStreckenabschnitt streckenabschnitt,
           VerkehrsdatenStrecke strecke,
           VerkehrsdatenVerkehrsunterbereich verkehrsunterbereich,
           VerkehrsdatenVerkehrsbereich verkehrsbereich,
           VerkehrsdatenMobilerDetektor[] mobilerDetektor,
           VerkehrsdatenLSA LSA) {
           this.detektor = detektor;
           this.messstelle = messstelle;
           this.streckenabschnitt = streckenabschnitt;
           this.strecke = strecke;
           this.verkehrsunterbereich = verkehrsunterbereich;
           this.verkehrsbereich = verkehrsbereich;
           this.mobilerDetektor = mobilerDetektor;
           this.LSA = LSA;
    }
	@Override
	public String toString()
	{
		// Builds text of the form "{ detektor=... messstelle=... ... LSA=...}", with a space
		// before each field name and "null" for any null field.
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// Pruefe ob Superklasse vorhanden ist und fuege diese an, wenn vorhanden.
		Class sc = getClass().getSuperclass();
		if(null != sc && sc != Object.class)
		{
			sb.append(super.toString());
		}
		sb.append(" detektor=");
		@SuppressWarnings("unchecked")
		String detektorToString = detektor != null ? detektor.toString() : "null";
		sb.append(detektorToString);
		sb.append(" messstelle=");
		@SuppressWarnings("unchecked")
		String messstelleToString = messstelle != null ? messstelle.toString() : "null";
		sb.append(messstelleToString);
		sb.append(" streckenabschnitt=");
		@SuppressWarnings("unchecked")
		String streckenabschnittToString = streckenabschnitt != null ? streckenabschnitt.toString() : "null";
		sb.append(streckenabschnittToString);
		sb.append(" strecke=");
		@SuppressWarnings("unchecked")
		String streckeToString = strecke != null ? strecke.toString() : "null";
		sb.append(streckeToString);
		sb.append(" verkehrsunterbereich=");
		@SuppressWarnings("unchecked")
		String verkehrsunterbereichToString = verkehrsunterbereich != null ? verkehrsunterbereich.toString() : "null";
		sb.append(verkehrsunterbereichToString);
		sb.append(" verkehrsbereich=");
		@SuppressWarnings("unchecked")
		String verkehrsbereichToString = verkehrsbereich != null ? verkehrsbereich.toString() : "null";
		sb.append(verkehrsbereichToString);
		sb.append(" mobilerDetektor=");
		// A null array prints as "null" and an empty one as "[]".
		if(null != mobilerDetektor)
		{
			sb.append("[");
			int mobilerDetektorCounter = 0;
			while(mobilerDetektorCounter < mobilerDetektor.length)
			{
				@SuppressWarnings("unchecked")
				String mobilerDetektorToString = mobilerDetektor[mobilerDetektorCounter] != null ? mobilerDetektor[mobilerDetektorCounter].toString() : "null";
				sb.append(mobilerDetektorToString);
				++mobilerDetektorCounter;
				// The separator is added only when another element follows, so entries a and b
				// give "[a, b]" with no trailing comma; break ends the loop after the last
				// element.
				if(mobilerDetektorCounter < mobilerDetektor.length)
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
		sb.append(" LSA=");
		@SuppressWarnings("unchecked")
		String LSAToString = LSA != null ? LSA.toString() : "null";
		sb.append(LSAToString);
		sb.append("}");
		return sb.toString();
	}

    /**
     * Gets the detektor value for this Verkehrsdaten.
     * 
     * @return detektor
     */
    public VerkehrsdatenDetektor getDetektor() {
        return detektor;
    }


    /**
     * Sets the detektor value for this Verkehrsdaten.
     * 
     * @param detektor
     */
    public void setDetektor(VerkehrsdatenDetektor detektor) {
        this.detektor = detektor;
    }


    /**
     * Gets the messstelle value for this Verkehrsdaten.
     * 
     * @return messstelle
     */
    public VerkehrsdatenMessstelle getMessstelle() {
        return messstelle;
    }


    /**
     * Sets the messstelle value for this Verkehrsdaten.
     * 
     * @param messstelle
     */
    public void setMessstelle(VerkehrsdatenMessstelle messstelle) {
        this.messstelle = messstelle;
    }


    /**
     * Gets the streckenabschnitt value for this Verkehrsdaten.
     * 
     * @return streckenabschnitt
     */
    public VerkehrsdatenStreckenabschnitt getStreckenabschnitt() {
        return streckenabschnitt;
    }


    /**
     * Sets the streckenabschnitt value for this Verkehrsdaten.
     * 
     * @param streckenabschnitt
     */
    public void setStreckenabschnitt(VerkehrsdatenStreckenabschnitt streckenabschnitt) {
        this.streckenabschnitt = streckenabschnitt;
    }


    /**
     * Gets the strecke value for this Verkehrsdaten.
     * 
     * @return strecke
     */
    public VerkehrsdatenStrecke getStrecke() {
        return strecke;
    }


    /**
     * Sets the strecke value for this Verkehrsdaten.
     * 
     * @param strecke
     */
    public void setStrecke(VerkehrsdatenStrecke strecke) {
        this.strecke = strecke;
    }


    /**
     * Gets the verkehrsunterbereich value for this Verkehrsdaten.
     * 
     * @return verkehrsunterbereich
     */
    public VerkehrsdatenVerkehrsunterbereich getVerkehrsunterbereich() {
        return verkehrsunterbereich;
    }


    /**
     * Sets the verkehrsunterbereich value for this Verkehrsdaten.
     * 
     * @param verkehrsunterbereich
     */
    public void setVerkehrsunterbereich(VerkehrsdatenVerkehrsunterbereich verkehrsunterbereich) {
        this.verkehrsunterbereich = verkehrsunterbereich;
    }


    /**
     * Gets the verkehrsbereich value for this Verkehrsdaten.
     * 
     * @return verkehrsbereich
     */
    public VerkehrsdatenVerkehrsbereich getVerkehrsbereich() {
        return verkehrsbereich;
    }


    /**
     * Sets the verkehrsbereich value for this Verkehrsdaten.
     * 
     * @param verkehrsbereich
     */
    public void setVerkehrsbereich(VerkehrsdatenVerkehrsbereich verkehrsbereich) {
        this.verkehrsbereich = verkehrsbereich;
    }


    /**
     * Gets the mobilerDetektor value for this Verkehrsdaten.
     * 
     * @return mobilerDetektor
     */
    public VerkehrsdatenMobilerDetektor[] getMobilerDetektor() {
        return mobilerDetektor;
    }


    /**
     * Sets the mobilerDetektor value for this Verkehrsdaten.
     * 
     * @param mobilerDetektor
     */
    public void setMobilerDetektor(VerkehrsdatenMobilerDetektor[] mobilerDetektor) {
        this.mobilerDetektor = mobilerDetektor;
    }

    /**
     * Reads straight from the stored array, so it throws NullPointerException if no array has been
     * set and ArrayIndexOutOfBoundsException for an index outside 0..length-1.
     */
    public VerkehrsdatenMobilerDetektor getMobilerDetektor(int i) {
        return this.mobilerDetektor[i];
    }

    /**
     * Replaces one slot in place and never grows the array, so a large enough array must be set
     * first. Because the array is shared, whoever passed it in sees the change too.
     */
    public void setMobilerDetektor(int i, VerkehrsdatenMobilerDetektor _value) {
        this.mobilerDetektor[i] = _value;
    }


    /**
     * Gets the LSA value for this Verkehrsdaten.
     * 
     * @return LSA
     */
    public VerkehrsdatenLSA getLSA() {
        return LSA;
    }


    /**
     * Sets the LSA value for this Verkehrsdaten.
     * 
     * @param LSA
     */
    public void setLSA(VerkehrsdatenLSA LSA) {
        this.LSA = LSA;
    }

    /**
     * Holds the argument of the comparison currently running on this instance, and is null
     * otherwise.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Verkehrsdaten)) return false;
        Verkehrsdaten other = (Verkehrsdaten) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call made while this instance is already comparing returns true only for the
        // very same reference. This stops endless recursion if the object graph loops back here.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null, or when this side is non-null and equal, so a
        // null here against a non-null there is false. The array is checked with Arrays.equals,
        // which needs the same length and pairwise equals in order. The && chain stops at the
        // first mismatch.
        _equals = true && 
            ((this.detektor==null && other.getDetektor()==null) || 
             (this.detektor!=null &&
              this.detektor.equals(other.getDetektor()))) &&
            ((this.messstelle==null && other.getMessstelle()==null) || 
             (this.messstelle!=null &&
              this.messstelle.equals(other.getMessstelle()))) &&
            ((this.streckenabschnitt==null && other.getStreckenabschnitt()==null) || 
             (this.streckenabschnitt!=null &&
              this.streckenabschnitt.equals(other.getStreckenabschnitt()))) &&
            ((this.strecke==null && other.getStrecke()==null) || 
             (this.strecke!=null &&
              this.strecke.equals(other.getStrecke()))) &&
            ((this.verkehrsunterbereich==null && other.getVerkehrsunterbereich()==null) || 
             (this.verkehrsunterbereich!=null &&
              this.verkehrsunterbereich.equals(other.getVerkehrsunterbereich()))) &&
            ((this.verkehrsbereich==null && other.getVerkehrsbereich()==null) || 
             (this.verkehrsbereich!=null &&
              this.verkehrsbereich.equals(other.getVerkehrsbereich()))) &&
            ((this.mobilerDetektor==null && other.getMobilerDetektor()==null) || 
             (this.mobilerDetektor!=null &&
              java.util.Arrays.equals(this.mobilerDetektor, other.getMobilerDetektor()))) &&
            ((this.LSA==null && other.getLSA()==null) || 
             (this.LSA!=null &&
              this.LSA.equals(other.getLSA())));
        // Clears the marker so the next comparison starts fresh.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode is running on this instance; a nested call sees it and gets 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums the part hashes from a start of 1, and null parts add nothing. For example,
        // detektor hashing to 5, LSA to 7 and the rest null give 1 + 5 + 7 = 13. The int sum wraps
        // on overflow.
        int _hashCode = 1;
        if (getDetektor() != null) {
            _hashCode += getDetektor().hashCode();
        }
        if (getMessstelle() != null) {
            _hashCode += getMessstelle().hashCode();
        }
        if (getStreckenabschnitt() != null) {
            _hashCode += getStreckenabschnitt().hashCode();
        }
        if (getStrecke() != null) {
            _hashCode += getStrecke().hashCode();
        }
        if (getVerkehrsunterbereich() != null) {
            _hashCode += getVerkehrsunterbereich().hashCode();
        }
        if (getVerkehrsbereich() != null) {
            _hashCode += getVerkehrsbereich().hashCode();
        }
        // Adds each non-null element that is not itself an array. As a sum this ignores order, so
        // [a, b] and [b, a] hash alike while equals tells them apart; that is allowed, since only
        // equal objects need equal hashes.
        if (getMobilerDetektor() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMobilerDetektor());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getMobilerDetektor(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getLSA() != null) {
            _hashCode += getLSA().hashCode();
        }
        // Resets the flag so later calls compute the hash instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
