/*
 * Type-safe enumeration of integer error codes that are marshalled through Axis as an XML enum.
 * Each constant's constructor registers the instance in a static map keyed by its int value.
 * fromValue and fromString look up that map, and readResolve maps deserialized copies back onto
 * the registered instances, so equality by identity holds. The class also exposes Axis type
 * metadata and factories for an enum serializer and deserializer.
 */
package com.siemens.lanbeto.ws.protokoll;

public class ErrorCode implements java.io.Serializable {
    /**
     * The int code of this constant; getValue, toString, hashCode and readResolve all derive their
     * results from it.
     */
    private int _value_;
    /**
     * Maps each Integer code to its single registered instance. It is declared before the
     * constants, so static initialization creates it before any constructor calls put; moving it
     * below the constants would make those calls hit a null map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ErrorCode(int value) {
        _value_ = value;
        _table_.put(new Integer(_value_), this);
    }
    
    /**
     * The 29 codes are 0 to 2, 10 to 23 and 30 to 41. Values in the gaps, such as 5 or 25, have no
     * instance.
     */
    public static final int _value1 = 0;
    public static final int _value2 = 1;
    public static final int _value3 = 2;
    public static final int _value4 = 10;
    public static final int _value5 = 11;
    public static final int _value6 = 12;
    public static final int _value7 = 13;
    public static final int _value8 = 14;
    public static final int _value9 = 15;
    public static final int _value10 = 16;
    public static final int _value11 = 17;
    public static final int _value12 = 18;
    public static final int _value13 = 19;
    public static final int _value14 = 20;
    public static final int _value15 = 21;
    public static final int _value16 = 22;
    public static final int _value17 = 23;
    public static final int _value18 = 30;
    public static final int _value19 = 31;
    public static final int _value20 = 32;
    public static final int _value21 = 33;
    public static final int _value22 = 34;
    public static final int _value23 = 35;
    public static final int _value24 = 36;
    public static final int _value25 = 37;
    public static final int _value26 = 38;
    public static final int _value27 = 39;
    public static final int _value28 = 40;
    public static final int _value29 = 41;
    /**
     * Each constant is created here and self-registers through the constructor, so the map is
     * complete once class initialization finishes.
     */
    public static final ErrorCode value1 = new ErrorCode(_value1);
    public static final ErrorCode value2 = new ErrorCode(_value2);
    public static final ErrorCode value3 = new ErrorCode(_value3);
    public static final ErrorCode value4 = new ErrorCode(_value4);
    public static final ErrorCode value5 = new ErrorCode(_value5);
    public static final ErrorCode value6 = new ErrorCode(_value6);
    public static final ErrorCode value7 = new ErrorCode(_value7);
    public static final ErrorCode value8 = new ErrorCode(_value8);
    public static final ErrorCode value9 = new ErrorCode(_value9);
    public static final ErrorCode value10 = new ErrorCode(_value10);
    public static final ErrorCode value11 = new ErrorCode(_value11);
    public static final ErrorCode value12 = new ErrorCode(_value12);
    public static final ErrorCode value13 = new ErrorCode(_value13);
    public static final ErrorCode value14 = new ErrorCode(_value14);
    public static final ErrorCode value15 = new ErrorCode(_value15);
    public static final ErrorCode value16 = new ErrorCode(_value16);
    public static final ErrorCode value17 = new ErrorCode(_value17);
    public static final ErrorCode value18 = new ErrorCode(_value18);
    public static final ErrorCode value19 = new ErrorCode(_value19);
    public static final ErrorCode value20 = new ErrorCode(_value20);
    public static final ErrorCode value21 = new ErrorCode(_value21);
    public static final ErrorCode value22 = new ErrorCode(_value22);
    public static final ErrorCode value23 = new ErrorCode(_value23);
    public static final ErrorCode value24 = new ErrorCode(_value24);
    public static final ErrorCode value25 = new ErrorCode(_value25);
    public static final ErrorCode value26 = new ErrorCode(_value26);
    public static final ErrorCode value27 = new ErrorCode(_value27);
    public static final ErrorCode value28 = new ErrorCode(_value28);
    public static final ErrorCode value29 = new ErrorCode(_value29);
    public int getValue() { return _value_;}
    /**
     * Looks up the registered instance for an int code; for example, 12 yields value6. An
     * unregistered code, such as 5, throws an IllegalArgumentException with no message.
     */
    public static ErrorCode fromValue(int value)
          throws IllegalArgumentException {
        ErrorCode enumeration = (ErrorCode)
            _table_.get(new Integer(value));
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Parses the text as a decimal int and delegates to fromValue, so "12" yields value6. Any
     * failure, including a null or non-numeric string or an unknown code, is rethrown as a plain
     * IllegalArgumentException.
     */
    public static ErrorCode fromString(String value)
          throws IllegalArgumentException {
    	try {
			return fromValue(Integer.parseInt(value));
		} catch (Exception e) {
			throw new IllegalArgumentException();
		}
    }
    /**
     * Identity equality is correct only because each code has exactly one instance, and
     * readResolve keeps that true across serialization.
     */
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the decimal text of the code, so value6 hashes as "12".hashCode(). This is consistent
     * with equals because each code has one instance.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return String.valueOf(_value_);}
    /**
     * Replaces a deserialized object with the registered constant for its code. If the code is not
     * registered, the IllegalArgumentException from fromValue propagates.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Returns a new Axis enum serializer for the given Java and XML types; mechType is not used.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Builds a matching Axis enum deserializer for the given Java and XML types, also ignoring
     * mechType.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ErrorCode.class);

    static {
        // Runs after the typeDesc field initializer because static initializers execute in textual
        // order. It attaches the qualified XML type name that Axis uses for this enum.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://otec-konsortium.de/OCIT-I_SP-PD", ">errorCode"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

	private static final long serialVersionUID = 4001L;
}
