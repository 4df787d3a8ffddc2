/*
 * Typesafe enumeration of two intersection kinds, normal and special, each bound to an Axis
 * NMToken. Every instance registers itself in a static table when it is constructed. fromValue and
 * fromString look values up in that table, and readResolve uses it too, so deserialized objects
 * become the shared constants and identity-based equals stays correct.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.Serializable;

public class IntersectionCfgType implements Serializable {
    private org.apache.axis.types.NMToken _value_;
    /**
     * Must be declared before the constants below: static initializers run in textual order, and
     * the constructor writes into this map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected IntersectionCfgType(org.apache.axis.types.NMToken value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.NMToken _normal = new org.apache.axis.types.NMToken("normal");
    public static final org.apache.axis.types.NMToken _special = new org.apache.axis.types.NMToken("special");
    public static final IntersectionCfgType normal = new IntersectionCfgType(_normal);
    public static final IntersectionCfgType special = new IntersectionCfgType(_special);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    public static IntersectionCfgType fromValue(org.apache.axis.types.NMToken value)
          throws IllegalArgumentException {
        IntersectionCfgType enumeration = (IntersectionCfgType)
            _table_.get(value);
        // A token with no entry, such as one built from "other", raises IllegalArgumentException.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static IntersectionCfgType fromString(java.lang.String value)
          throws IllegalArgumentException {
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
            // Any failure, whether building the NMToken or the lookup, surfaces as an
            // IllegalArgumentException with no message or cause.
            throw new IllegalArgumentException();
        }
    }


	public boolean equals(java.lang.Object obj) {
		return (obj == this);
	}

	public int hashCode() {
		// Derived from the token text, which agrees with identity equals because each token has
		// exactly one instance.
		return toString().hashCode();
	}

	public java.lang.String toString() {
		return _value_.toString();
	}

	/**
	 * Swaps the freshly deserialized object for the registered constant with the same token, so ==
	 * and equals keep working after Java deserialization.
	 */
	public java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return fromValue(_value_);
	}

	public static org.apache.axis.encoding.Serializer getSerializer(
			java.lang.String mechType, java.lang.Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumSerializer(_javaType,
				_xmlType);
	}

	public static org.apache.axis.encoding.Deserializer getDeserializer(
			java.lang.String mechType, java.lang.Class _javaType,
			javax.xml.namespace.QName _xmlType) {
		return new org.apache.axis.encoding.ser.EnumDeserializer(_javaType,
				_xmlType);
	}

	// Type metadata
	private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(
			IntersectionCfgType.class);

	static {
		typeDesc
				.setXmlType(new javax.xml.namespace.QName(
						"http://lanbeto.siemens.com/ws/utcsubsystem",
						">IntersectionCfg>type"));
	}

	private static final long serialVersionUID = 4009;

    
	
	public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
