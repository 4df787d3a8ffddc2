/*
 * Provides two canonical level instances keyed by their long value, registered in a static map by
 * the constructor and looked up by value or by string. Equality is by identity, kept valid across
 * Java serialization by readResolve. The static hooks return Axis enum serializers and an XML type
 * description for this class.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class EnumLevel implements Serializable {
	private long _value_;

	/**
	 * Must stay declared above value1 and value2: static initializers run in text order, and the
	 * constructor writes into this map.
	 */
	private static java.util.HashMap<Long,EnumLevel> _table_ = new java.util.HashMap<Long,EnumLevel>();

	public static final long _value1 = 1L;

	public static final long _value2 = 2L;

	/**
	 * Each construction, including one by a subclass, registers the new instance and replaces any
	 * earlier one with the same value.
	 */
	protected EnumLevel(long value) {
		this._value_ = value;
		_table_.put(new Long(this._value_), this);
	}

	public static final EnumLevel value1 = new EnumLevel(_value1);

	public static final EnumLevel value2 = new EnumLevel(_value2);

	public long getValue() { return _value_;}
	/**
	 * Returns the registered instance, so fromValue(1) is value1; values other than 1 and 2 throw
	 * IllegalArgumentException with no message.
	 */
	public static EnumLevel fromValue(long value)
	throws IllegalArgumentException {
		EnumLevel enumeration = _table_.get(new Long(value));
		if (enumeration==null) throw new IllegalArgumentException();
		return enumeration;
	}
	/**
	 * A parse failure such as "x" or null and an unknown number such as "3" both surface as
	 * IllegalArgumentException.
	 */
	public static EnumLevel fromString(String value)
	throws IllegalArgumentException {
		try {
			return fromValue(Long.parseLong(value));
		} catch (Exception e) {
			throw new IllegalArgumentException();
		}
	}
	@Override
	public boolean equals(Object obj) {return (obj == this);}
	/**
	 * Hash of the decimal string; for example, "1".hashCode() is 49.
	 */
	@Override
	public int hashCode() { return toString().hashCode();}
	@Override
	public String toString() { return String.valueOf(_value_);}
	/**
	 * Java deserialization calls this to swap the copy it read for the registered instance, which
	 * keeps identity equals valid.
	 */
	public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
	public static org.apache.axis.encoding.Serializer getSerializer(
			String mechType,
			@SuppressWarnings("rawtypes") Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumSerializer(
				_javaType, _xmlType);
	}
	public static org.apache.axis.encoding.Deserializer getDeserializer(
			String mechType,
			@SuppressWarnings("rawtypes") Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumDeserializer(
				_javaType, _xmlType);
	}
	private static org.apache.axis.description.TypeDesc typeDesc =
			new org.apache.axis.description.TypeDesc(EnumLevel.class);

	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_PD-SP", "enumLevel")); //$NON-NLS-1$ //$NON-NLS-2$
	}
	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 42L;
	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		return typeDesc;
	}

}
