/*
 * Holds the time data of a result as a serializable bean: the point in time, an unsigned interval
 * duration, and the time at which the next result is expected. Any of the three may be null.
 * equals and hashCode cover all three fields, treat null as a value of its own, and are guarded
 * against re-entry on the same instance by per-instance flags. toString prints the two calendars
 * as Date values.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/**
 * Zeitstempel mit Zeitpunkt, Intervalldauer und dem Zeitpunkt, zu dem das
 * nächste Ergebnis erwartet wird.
 */
public class Zeitstempel implements java.io.Serializable {
	
	private java.util.Calendar zeitpunkt;
	private org.apache.axis.types.UnsignedInt intervalldauer;
	private java.util.Calendar erwartungszeitpunkt;

	private static final long serialVersionUID = 42L;

	public Zeitstempel() {
	}

	public Zeitstempel(java.util.Calendar zeitpunkt,
			org.apache.axis.types.UnsignedInt intervalldauer,
			java.util.Calendar erwartungszeitpunkt) {
		this.zeitpunkt = zeitpunkt;
		this.intervalldauer = intervalldauer;
		this.erwartungszeitpunkt = erwartungszeitpunkt;
	}


	/**
	 * Gets the zeitpunkt value for this Zeitstempel.
	 * 
	 * @return zeitpunkt
	 */
	public java.util.Calendar getZeitpunkt() {
		return zeitpunkt;
	}


	/**
	 * Sets the zeitpunkt value for this Zeitstempel.
	 * 
	 * @param zeitpunkt
	 */
	public void setZeitpunkt(java.util.Calendar zeitpunkt) {
		this.zeitpunkt = zeitpunkt;
	}


	/**
	 * Gets the intervalldauer value for this Zeitstempel.
	 * 
	 * @return intervalldauer
	 */
	public org.apache.axis.types.UnsignedInt getIntervalldauer() {
		return intervalldauer;
	}


	/**
	 * Sets the intervalldauer value for this Zeitstempel.
	 * 
	 * @param intervalldauer
	 */
	public void setIntervalldauer(org.apache.axis.types.UnsignedInt intervalldauer) {
		this.intervalldauer = intervalldauer;
	}


	/**
	 * Gets the erwartungszeitpunkt value for this Zeitstempel.
	 * 
	 * @return erwartungszeitpunkt
	 */
	public java.util.Calendar getErwartungszeitpunkt() {
		return erwartungszeitpunkt;
	}


	/**
	 * Sets the erwartungszeitpunkt value for this Zeitstempel.
	 * 
	 * @param erwartungszeitpunkt
	 */
	public void setErwartungszeitpunkt(java.util.Calendar erwartungszeitpunkt) {
		this.erwartungszeitpunkt = erwartungszeitpunkt;
	}

	/**
	 * While set, a nested equals call on this instance answers only by identity with this object,
	 * which stops recursion through cyclic references.
	 */
	private java.lang.Object __equalsCalc = null;
	public synchronized boolean equals(java.lang.Object obj) {
		if (!(obj instanceof Zeitstempel)) return false;
		Zeitstempel other = (Zeitstempel) obj;
		if (obj == null) return false;
		if (this == obj) return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Calendar.equals compares the calendar parameters, such as time zone, as well as the
		// instant. So two calendars for the same moment in different time zones count as unequal
		// here.
		_equals = true && 
				((this.zeitpunkt==null && other.getZeitpunkt()==null) || 
						(this.zeitpunkt!=null &&
								this.zeitpunkt.equals(other.getZeitpunkt()))) &&
								((this.intervalldauer==null && other.getIntervalldauer()==null) || 
										(this.intervalldauer!=null &&
												this.intervalldauer.equals(other.getIntervalldauer()))) &&
												((this.erwartungszeitpunkt==null && other.getErwartungszeitpunkt()==null) || 
														(this.erwartungszeitpunkt!=null &&
																this.erwartungszeitpunkt.equals(other.getErwartungszeitpunkt())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;
	/**
	 * A re-entrant call while a hash is in progress returns 0.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Starts at 1 and adds each non-null field's hash. With all fields null the result is 1.
		int _hashCode = 1;
		if (getZeitpunkt() != null) {
			_hashCode += getZeitpunkt().hashCode();
		}
		if (getIntervalldauer() != null) {
			_hashCode += getIntervalldauer().hashCode();
		}
		if (getErwartungszeitpunkt() != null) {
			_hashCode += getErwartungszeitpunkt().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		Class sc = this.getClass().getSuperclass();
		if(sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		sb.append(" zeitpunkt=");
		// getTime is only called on a non-null calendar. A null zeitpunkt prints nothing after
		// "zeitpunkt=", unlike intervalldauer, which prints "null". Date.toString formats the
		// instant in the JVM's default time zone.
		if(this.zeitpunkt != null)
			sb.append(this.zeitpunkt.getTime());
		sb.append(" intervalldauer=");
		sb.append(this.intervalldauer);
		sb.append(" erwartungszeitpunkt=");
		if(this.erwartungszeitpunkt != null)
			sb.append(this.erwartungszeitpunkt.getTime());
		sb.append("}");
		return sb.toString();
	}

}
