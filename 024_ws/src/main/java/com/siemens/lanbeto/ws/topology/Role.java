/*
 * Defines the 21 role names as singleton constants with string values and registers each one in a
 * static lookup table as it is constructed. Code reading a role from text or from a Java stream
 * goes through fromValue, which returns the registered instance or throws. Two equal roles are
 * therefore the same object. The static methods at the end give Axis an enumeration serializer,
 * deserializer and type description bound to the XML type Role.
 */
package com.siemens.lanbeto.ws.topology;

import java.util.HashMap;

public class Role implements java.io.Serializable {
    private String _value_;
    /**
     * Shared by all instances and filled only by the constructor, so it has to be initialized
     * before the role constants, which declaring it first ensures.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected Role(String value) {
        _value_ = value;
        // A second instance built with an existing string, for example by a subclass, would
        // replace the earlier entry, and fromValue would then return the newer object.
        _table_.put(_value_,this);
    }

    public static final String _WebService = "WebService";
    public static final String _DBServer = "DBServer";
    public static final String _ConfigurationServer = "ConfigurationServer";
    public static final String _Client = "Client";
    public static final String _BemaServer = "BemaServer";
    public static final String _SupplyServer = "SupplyServer";
    public static final String _SupplyClient = "SupplyClient";
    public static final String _ControlClient = "ControlClient";
    public static final String _ConcertClient = "ConcertClient";
    public static final String _SupplyDBServer = "SupplyDBServer";
    public static final String _NGSV2Server = "NGSV2Server";
    public static final String _NGSV3Server = "NGSV3Server";
    public static final String _NGSConfigDBServer = "NGSConfigDBServer";
    public static final String _ConcertServerAS = "ConcertServerAS";
    public static final String _ConcertServerCS = "ConcertServerCS";
    public static final String _ConcertServerGS = "ConcertServerGS";
    public static final String _ConcertServer = "ConcertServer";
    public static final String _LicenseManagementServer = "LicenseManagementServer";
    public static final String _UserManagementServer = "UserManagementServer";
    public static final String _SystemStatusServer = "SystemStatusServer";
    public static final String _VDServer = "VDServer";
    /**
     * Each creation here runs the constructor, so after class initialization the table holds
     * exactly these 21 entries.
     */
    public static final Role WebService = new Role(_WebService);
    public static final Role DBServer = new Role(_DBServer);
    public static final Role ConfigurationServer = new Role(_ConfigurationServer);
    public static final Role Client = new Role(_Client);
    public static final Role BemaServer = new Role(_BemaServer);
    public static final Role SupplyServer = new Role(_SupplyServer);
    public static final Role SupplyClient = new Role(_SupplyClient);
    public static final Role ControlClient = new Role(_ControlClient);
    public static final Role ConcertClient = new Role(_ConcertClient);
    public static final Role SupplyDBServer = new Role(_SupplyDBServer);
    public static final Role NGSV2Server = new Role(_NGSV2Server);
    public static final Role NGSV3Server = new Role(_NGSV3Server);
    public static final Role NGSConfigDBServer = new Role(_NGSConfigDBServer);
    public static final Role ConcertServerAS = new Role(_ConcertServerAS);
    public static final Role ConcertServerCS = new Role(_ConcertServerCS);
    public static final Role ConcertServerGS = new Role(_ConcertServerGS);
    public static final Role ConcertServer = new Role(_ConcertServer);
    public static final Role LicenseManagementServer = new Role(_LicenseManagementServer);
    public static final Role UserManagementServer = new Role(_UserManagementServer);
    public static final Role SystemStatusServer = new Role(_SystemStatusServer);
    public static final Role VDServer = new Role(_VDServer);
    public String getValue() { return _value_;}
    public static Role fromValue(String value)
          throws IllegalArgumentException {
        Role enumeration = (Role)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static Role fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because every value has one registered instance; hashCode hashes the
     * string, so equal roles share a hash code.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Called by Java deserialization; swapping in the table's instance keeps identity equality
     * true for roles read from a stream.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * mechType is not consulted; the serializer is built only from the Java class and XML type
     * passed in.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Role.class);

    static {
        // Attached once when the class initializes, so getTypeDesc never returns a descriptor
        // without its XML type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://lanbeto.siemens.com/ws/topology", "Role"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	/**
	 * id for serialization 
	 */
	private static final long serialVersionUID = 42;
}
