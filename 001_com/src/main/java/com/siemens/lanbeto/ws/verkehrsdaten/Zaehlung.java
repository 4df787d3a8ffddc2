/*
 * Holds one vehicle count as a serializable bean: a Zaehltyp category, a BigInteger count, and
 * unsigned-int speed and occupancy-percent values, each of which may be null. equals and hashCode
 * compare and hash all four fields with null treated as a value of its own. Both methods are
 * synchronized and use per-instance flags that stop re-entry on the same object. toString lists
 * the fields in a fixed order.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/**
 * Eine Zaehlung entspricht der Anzahl von Fahrzeugen einer bestimmten
 * Fahrzeugklasse.
 */
public class Zaehlung  implements java.io.Serializable {
	
	private com.siemens.lanbeto.ws.verkehrsdaten.ZaehlungZaehltyp zaehltyp;
	
	private java.math.BigInteger zaehlwert;
	
	private org.apache.axis.types.UnsignedInt geschwindigkeit;
	
	private org.apache.axis.types.UnsignedInt belegungInProzent;

	private static final long serialVersionUID = 42L;

	public Zaehlung() {
	}

	public Zaehlung(
			com.siemens.lanbeto.ws.verkehrsdaten.ZaehlungZaehltyp zaehltyp,
			java.math.BigInteger zaehlwert,
			org.apache.axis.types.UnsignedInt geschwindigkeit,
			org.apache.axis.types.UnsignedInt belegungInProzent) {
		this.zaehltyp = zaehltyp;
		this.zaehlwert = zaehlwert;
		this.geschwindigkeit = geschwindigkeit;
		this.belegungInProzent = belegungInProzent;
	}


	/**
	 * Gets the zaehltyp value for this Zaehlung.
	 * 
	 * @return zaehltyp
	 */
	public com.siemens.lanbeto.ws.verkehrsdaten.ZaehlungZaehltyp getZaehltyp() {
		return zaehltyp;
	}


	/**
	 * Sets the zaehltyp value for this Zaehlung.
	 * 
	 * @param zaehltyp
	 */
	public void setZaehltyp(com.siemens.lanbeto.ws.verkehrsdaten.ZaehlungZaehltyp zaehltyp) {
		this.zaehltyp = zaehltyp;
	}


	/**
	 * Gets the zaehlwert value for this Zaehlung.
	 * 
	 * @return zaehlwert
	 */
	public java.math.BigInteger getZaehlwert() {
		return zaehlwert;
	}


	/**
	 * Sets the zaehlwert value for this Zaehlung.
	 * 
	 * @param zaehlwert
	 */
	public void setZaehlwert(java.math.BigInteger zaehlwert) {
		this.zaehlwert = zaehlwert;
	}


	/**
	 * Gets the geschwindigkeit value for this Zaehlung.
	 * 
	 * @return geschwindigkeit
	 */
	public org.apache.axis.types.UnsignedInt getGeschwindigkeit() {
		return geschwindigkeit;
	}


	/**
	 * Sets the geschwindigkeit value for this Zaehlung.
	 * 
	 * @param geschwindigkeit
	 */
	public void setGeschwindigkeit(org.apache.axis.types.UnsignedInt geschwindigkeit) {
		this.geschwindigkeit = geschwindigkeit;
	}


	/**
	 * Gets the belegungInProzent value for this Zaehlung.
	 * 
	 * @return belegungInProzent
	 */
	public org.apache.axis.types.UnsignedInt getBelegungInProzent() {
		return belegungInProzent;
	}


	/**
	 * Sets the belegungInProzent value for this Zaehlung.
	 * 
	 * @param belegungInProzent
	 */
	public void setBelegungInProzent(org.apache.axis.types.UnsignedInt belegungInProzent) {
		this.belegungInProzent = belegungInProzent;
	}

	/**
	 * Holds the object currently being compared while equals runs. While it is set, a nested
	 * equals call on this instance returns only whether its argument is that same object, so a
	 * cycle back to this bean ends at once.
	 */
	private java.lang.Object __equalsCalc = null;
	public synchronized boolean equals(java.lang.Object obj) {
		// instanceof is false for null, so a null argument returns false here.
		if (!(obj instanceof Zaehlung)) return false;
		Zaehlung other = (Zaehlung) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// A field matches when both sides are null, or when this side is non-null and equals the
		// other's value. So a null here against a non-null value there gives false. The first
		// mismatch short-circuits the rest.
		_equals = true && 
				((this.zaehltyp==null && other.getZaehltyp()==null) || 
						(this.zaehltyp!=null &&
								this.zaehltyp.equals(other.getZaehltyp()))) &&
								((this.zaehlwert==null && other.getZaehlwert()==null) || 
										(this.zaehlwert!=null &&
												this.zaehlwert.equals(other.getZaehlwert()))) &&
												((this.geschwindigkeit==null && other.getGeschwindigkeit()==null) || 
														(this.geschwindigkeit!=null &&
																this.geschwindigkeit.equals(other.getGeschwindigkeit()))) &&
																((this.belegungInProzent==null && other.getBelegungInProzent()==null) || 
																		(this.belegungInProzent!=null &&
																				this.belegungInProzent.equals(other.getBelegungInProzent())));
		__equalsCalc = null;
		return _equals;
	}

	/**
	 * Marks a hash computation in progress on this instance; a re-entrant call returns 0 instead
	 * of recursing.
	 */
	private boolean __hashCodeCalc = false;
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Sum of the field hashes starting at 1, where null fields add nothing. All fields null
		// gives 1. Overflow wraps silently in int arithmetic.
		int _hashCode = 1;
		if (getZaehltyp() != null) {
			_hashCode += getZaehltyp().hashCode();
		}
		if (getZaehlwert() != null) {
			_hashCode += getZaehlwert().hashCode();
		}
		if (getGeschwindigkeit() != null) {
			_hashCode += getGeschwindigkeit().hashCode();
		}
		if (getBelegungInProzent() != null) {
			_hashCode += getBelegungInProzent().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// For a plain Zaehlung the superclass is Object, so nothing is added. For a subclass
		// instance, super.toString() here still resolves to Object.toString, which adds the class
		// name and hash.
		Class sc = this.getClass().getSuperclass();
		if(sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		sb.append(" zaehltyp=");
		// Null fields print as "null". A Zaehltyp prints its string value.
		sb.append(this.zaehltyp);
		sb.append(" zaehlwert=");
		sb.append(this.zaehlwert);
		sb.append(" geschwindigkeit=");
		sb.append(this.geschwindigkeit);
		sb.append(" belegungInProzent=");
		sb.append(this.belegungInProzent);
		sb.append("}");
		return sb.toString();
	}

}
