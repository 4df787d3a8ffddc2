package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for an enumeration of the OCIT-C interface standard (generated Axis binding, not
 * served). The standard's list of values is not known here: each value stands for itself, so a
 * value read is handed on unchanged.
 */
public class Depending_messagesTypeDetectiontype implements java.io.Serializable {
    private static final java.util.Map<java.lang.String, Depending_messagesTypeDetectiontype> TABLE = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.lang.String value;

    protected Depending_messagesTypeDetectiontype(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }

    public static Depending_messagesTypeDetectiontype fromValue(java.lang.String value) {
        if (value == null) {
            throw new IllegalArgumentException("no value");
        }
        // Unlike an Axis enumeration, which throws IllegalArgumentException outside its fixed set,
        // any non-null string is accepted here.
        return TABLE.computeIfAbsent(value, Depending_messagesTypeDetectiontype::new);
    }

    public static Depending_messagesTypeDetectiontype fromString(java.lang.String value) {
        return fromValue(value);
    }

    @Override
    public java.lang.String toString() {
        return value;
    }
}
