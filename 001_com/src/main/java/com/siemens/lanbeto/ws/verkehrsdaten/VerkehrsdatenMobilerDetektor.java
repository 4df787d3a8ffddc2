/*
 * Holds two optional strings, identifier1 and subsystem, plus an optional array of FCDMesswert
 * entries. Each has a getter and setter, and the array also has indexed access. toString, equals
 * and hashCode cover the three fields in that order and treat null as a value. equals and hashCode
 * are synchronized and mark the instance while they run, so a re-entrant call returns early.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenMobilerDetektor  implements java.io.Serializable {
    private java.lang.String identifier1;

    private java.lang.String subsystem;

    private VerkehrsdatenMobilerDetektorFCDMesswert[] FCDMesswert;

    private static final long serialVersionUID = 42L;

    public VerkehrsdatenMobilerDetektor() {
    }

    /**
     * Stores the arguments as given; the array is shared with the caller, not copied.
     */
    public VerkehrsdatenMobilerDetektor(
           java.lang.String identifier1,
           java.lang.String subsystem,
           VerkehrsdatenMobilerDetektorFCDMesswert[] FCDMesswert) {
           this.identifier1 = identifier1;
           this.subsystem = subsystem;
           this.FCDMesswert = FCDMesswert;
    }
	@Override
	public String toString()
	{
		// Gives for example "{ identifier1=abc subsystem=null FCDMesswert=[]}" when the array is
		// empty and subsystem is unset.
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// Pruefe ob Superklasse vorhanden ist und fuege diese an, wenn vorhanden.
		Class sc = getClass().getSuperclass();
		if(null != sc && sc != Object.class)
		{
			sb.append(super.toString());
		}
		sb.append(" identifier1=");
		@SuppressWarnings("unchecked")
		String identifier1ToString = identifier1 != null ? identifier1.toString() : "null";
		sb.append(identifier1ToString);
		sb.append(" subsystem=");
		@SuppressWarnings("unchecked")
		String subsystemToString = subsystem != null ? subsystem.toString() : "null";
		sb.append(subsystemToString);
		sb.append(" FCDMesswert=");
		// A null array prints "null", and null entries inside the array print "null" in their
		// slot.
		if(null != FCDMesswert)
		{
			sb.append("[");
			int FCDMesswertCounter = 0;
			while(FCDMesswertCounter < FCDMesswert.length)
			{
				@SuppressWarnings("unchecked")
				String FCDMesswertToString = FCDMesswert[FCDMesswertCounter] != null ? FCDMesswert[FCDMesswertCounter].toString() : "null";
				sb.append(FCDMesswertToString);
				++FCDMesswertCounter;
				if(FCDMesswertCounter < FCDMesswert.length)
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
     * Gets the identifier1 value for this VerkehrsdatenMobilerDetektor.
     * 
     * @return identifier1
     */
    public java.lang.String getIdentifier1() {
        return identifier1;
    }


    /**
     * Sets the identifier1 value for this VerkehrsdatenMobilerDetektor.
     * 
     * @param identifier1
     */
    public void setIdentifier1(java.lang.String identifier1) {
        this.identifier1 = identifier1;
    }


    /**
     * Gets the subsystem value for this VerkehrsdatenMobilerDetektor.
     * 
     * @return subsystem
     */
    public java.lang.String getSubsystem() {
        return subsystem;
    }


    /**
     * Sets the subsystem value for this VerkehrsdatenMobilerDetektor.
     * 
     * @param subsystem
     */
    public void setSubsystem(java.lang.String subsystem) {
        this.subsystem = subsystem;
    }


    /**
     * Gets the FCDMesswert value for this VerkehrsdatenMobilerDetektor.
     * 
     * @return FCDMesswert
     */
    public VerkehrsdatenMobilerDetektorFCDMesswert[] getFCDMesswert() {
        return FCDMesswert;
    }


    /**
     * Sets the FCDMesswert value for this VerkehrsdatenMobilerDetektor.
     * 
     * @param FCDMesswert
     */
    public void setFCDMesswert(VerkehrsdatenMobilerDetektorFCDMesswert[] FCDMesswert) {
        this.FCDMesswert = FCDMesswert;
    }

    /**
     * Throws NullPointerException while no array is set and ArrayIndexOutOfBoundsException for an
     * index outside 0..length-1.
     */
    public VerkehrsdatenMobilerDetektorFCDMesswert getFCDMesswert(int i) {
        return this.FCDMesswert[i];
    }

    /**
     * Writes into the existing array and cannot grow it; set a sized array first.
     */
    public void setFCDMesswert(int i, VerkehrsdatenMobilerDetektorFCDMesswert _value) {
        this.FCDMesswert[i] = _value;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof VerkehrsdatenMobilerDetektor)) return false;
        VerkehrsdatenMobilerDetektor other = (VerkehrsdatenMobilerDetektor) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // During a running comparison, a nested call on this instance returns true only for the
        // same reference being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Strings are compared with String.equals, so case and whitespace count, and a null string
        // equals only null. The array needs the same length and elements equal in order.
        _equals = true && 
            ((this.identifier1==null && other.getIdentifier1()==null) || 
             (this.identifier1!=null &&
              this.identifier1.equals(other.getIdentifier1()))) &&
            ((this.subsystem==null && other.getSubsystem()==null) || 
             (this.subsystem!=null &&
              this.subsystem.equals(other.getSubsystem()))) &&
            ((this.FCDMesswert==null && other.getFCDMesswert()==null) || 
             (this.FCDMesswert!=null &&
              java.util.Arrays.equals(this.FCDMesswert, other.getFCDMesswert())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums from 1 both string hashes and every non-null, non-array element hash. For example,
        // with only identifier1 set and hashing to 100, the result is 101. The sum wraps on int
        // overflow.
        int _hashCode = 1;
        if (getIdentifier1() != null) {
            _hashCode += getIdentifier1().hashCode();
        }
        if (getSubsystem() != null) {
            _hashCode += getSubsystem().hashCode();
        }
        if (getFCDMesswert() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getFCDMesswert());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getFCDMesswert(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Clears the flag so the next call recomputes the hash instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
