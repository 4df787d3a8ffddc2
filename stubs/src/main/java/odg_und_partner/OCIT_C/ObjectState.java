package odg_und_partner.OCIT_C;

/**
 * Enumeration of the interface standard, its values numbered from 0 in declaration order.
 * only the members this project calls.
 */
public class ObjectState implements java.io.Serializable {
    private final int value;
    /**
     * There is no readResolve here, unlike the generated Axis enumeration, so a Java-deserialized
     * copy is not == to value1 through value3 and does not equal them.
     */
    private static final java.util.Map<java.lang.Integer, ObjectState> TABLE = new java.util.LinkedHashMap<>();
    public static final int _value1 = 0;
    public static final int _value2 = 1;
    public static final int _value3 = 2;
    public static final ObjectState value1 = new ObjectState(_value1);
    public static final ObjectState value2 = new ObjectState(_value2);
    public static final ObjectState value3 = new ObjectState(_value3);

    protected ObjectState(int value) {
        this.value = value;
        TABLE.put(value, this);
    }

    public int getValue() {
        return value;
    }

    public static ObjectState fromValue(int value) {
        ObjectState e = TABLE.get(value);
        if (e == null) {
            throw new IllegalArgumentException(java.lang.String.valueOf(value));
        }
        return e;
    }

    public static ObjectState fromString(java.lang.String value) {
        return fromValue(java.lang.Integer.parseInt(value));
    }

    @Override
    public java.lang.String toString() {
        return java.lang.String.valueOf(value);
    }
}
