package odg_und_partner.OCIT_C;

/**
 * Enumeration of the interface standard, its values numbered from 0 in declaration order.
 * only the members this project calls.
 */
public class ErrorCode implements java.io.Serializable {
    private final int value;
    /**
     * Instances register themselves here on construction, but the stub has no readResolve. Java
     * deserialization therefore yields a new ErrorCode that is not == to value1 through value30,
     * and equals is identity, so the two never match. The generated Axis enumeration has a
     * readResolve that returns fromValue of the value, which maps such copies back to the shared
     * constants.
     */
    private static final java.util.Map<java.lang.Integer, ErrorCode> TABLE = new java.util.LinkedHashMap<>();
    public static final int _value1 = 0;
    public static final int _value2 = 1;
    public static final int _value3 = 2;
    public static final int _value4 = 3;
    public static final int _value5 = 4;
    public static final int _value6 = 5;
    public static final int _value7 = 6;
    public static final int _value8 = 7;
    public static final int _value9 = 8;
    public static final int _value10 = 9;
    public static final int _value11 = 10;
    public static final int _value12 = 11;
    public static final int _value13 = 12;
    public static final int _value14 = 13;
    public static final int _value15 = 14;
    public static final int _value16 = 15;
    public static final int _value17 = 16;
    public static final int _value18 = 17;
    public static final int _value19 = 18;
    public static final int _value20 = 19;
    public static final int _value21 = 20;
    public static final int _value22 = 21;
    public static final int _value23 = 22;
    public static final int _value24 = 23;
    public static final int _value25 = 24;
    public static final int _value26 = 25;
    public static final int _value27 = 26;
    public static final int _value28 = 27;
    public static final int _value29 = 28;
    public static final int _value30 = 29;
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
    public static final ErrorCode value30 = new ErrorCode(_value30);

    protected ErrorCode(int value) {
        this.value = value;
        TABLE.put(value, this);
    }

    public int getValue() {
        return value;
    }

    public static ErrorCode fromValue(int value) {
        ErrorCode e = TABLE.get(value);
        if (e == null) {
            throw new IllegalArgumentException(java.lang.String.valueOf(value));
        }
        return e;
    }

    public static ErrorCode fromString(java.lang.String value) {
        return fromValue(java.lang.Integer.parseInt(value));
    }

    @Override
    public java.lang.String toString() {
        return java.lang.String.valueOf(value);
    }
}
