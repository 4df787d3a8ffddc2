package odg_und_partner.external.pt;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class ValuesTypePtType implements java.io.Serializable {
    private final java.lang.String value;
    private static final java.util.Map<java.lang.String, ValuesTypePtType> TABLE = new java.util.LinkedHashMap<>();
    public static final java.lang.String _tram = "tram";
    public static final java.lang.String _bus = "bus";
    public static final ValuesTypePtType tram = new ValuesTypePtType(_tram);
    public static final ValuesTypePtType bus = new ValuesTypePtType(_bus);

    /**
     * Without readResolve, a deserialized value is a new object, not tram or bus; an Axis
     * enumeration resolves back to its constant.
     */
    protected ValuesTypePtType(java.lang.String value) {
        this.value = value;
        TABLE.put(value, this);
    }

    public java.lang.String getValue() {
        return value;
    }

    public static ValuesTypePtType fromValue(java.lang.String value) {
        ValuesTypePtType e = TABLE.get(value);
        if (e == null) {
            throw new IllegalArgumentException(value);
        }
        return e;
    }

    public static ValuesTypePtType fromString(java.lang.String value) {
        return fromValue(value);
    }

    @Override
    public java.lang.String toString() {
        return value;
    }
}
