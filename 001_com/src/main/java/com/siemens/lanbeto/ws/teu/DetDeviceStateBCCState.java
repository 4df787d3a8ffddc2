/*
 * Two-value Ok/Nok enumeration for the Axis SOAP binding of the BCCState element. Each instance
 * registers itself in a shared static map under its string, fromValue looks strings up there, and
 * readResolve swaps deserialized copies back to the registered instances. Axis gets encoding from
 * the static serializer, deserializer and type-description methods.
 */
package com.siemens.lanbeto.ws.teu;

public class DetDeviceStateBCCState  implements java.io.Serializable {
	private String _value_;
	private static java.util.HashMap _table_ = new java.util.HashMap();

	// Constructor
	protected DetDeviceStateBCCState(String value) {
		_value_ = value;
		_table_.put(_value_,this);
	}

	public static final String _Ok = "Ok";
	public static final String _Nok = "Nok";
	/**
	 * These must stay below the map's declaration, since static initialisers run in textual order
	 * and the constructor writes into the map.
	 */
	public static final DetDeviceStateBCCState Ok = new DetDeviceStateBCCState(_Ok);
	public static final DetDeviceStateBCCState Nok = new DetDeviceStateBCCState(_Nok);
	public String getValue() { return _value_;}
	public static DetDeviceStateBCCState fromValue(String value)
		  throws IllegalArgumentException {
		DetDeviceStateBCCState enumeration = (DetDeviceStateBCCState)
			_table_.get(value);
		// Any unregistered string, including null, ends here with a message-less exception.
		if (enumeration==null) throw new IllegalArgumentException();
		return enumeration;
	}
	public static DetDeviceStateBCCState fromString(String value)
		  throws IllegalArgumentException {
		return fromValue(value);
	}
	/**
	 * Identity equality only holds because fromValue and readResolve always hand back the
	 * registered constants.
	 */
	public boolean equals(Object obj) {return (obj == this);}
	public int hashCode() { return toString().hashCode();}
	public String toString() { return _value_;}
	public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
	public static org.apache.axis.encoding.Serializer getSerializer(
		   String mechType,
		   Class _javaType,
		   javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumSerializer(
			_javaType, _xmlType);
	}
	public static org.apache.axis.encoding.Deserializer getDeserializer(
		   String mechType,
		   Class _javaType,
		   javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumDeserializer(
			_javaType, _xmlType);
	}

	// Type metadata
	private static org.apache.axis.description.TypeDesc typeDesc =
		new org.apache.axis.description.TypeDesc(DetDeviceStateBCCState.class);

	private static final long serialVersionUID = 42L;

	static {
		typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/teu", ">DetDeviceState>BCCState"));
	}
	public static org.apache.axis.description.TypeDesc getTypeDesc() {
		return typeDesc;
	}

}
