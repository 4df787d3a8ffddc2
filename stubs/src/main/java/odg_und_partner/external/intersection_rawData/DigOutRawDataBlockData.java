package odg_und_partner.external.intersection_rawData;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class DigOutRawDataBlockData implements java.io.Serializable {
    private java.math.BigInteger value;
    private byte[] events;

    public DigOutRawDataBlockData() {
    }

    public java.math.BigInteger getValue() {
        return value;
    }

    public void setValue(java.math.BigInteger value) {
        this.value = value;
    }

    public byte[] getEvents() {
        return events;
    }

    public void setEvents(byte[] events) {
        this.events = events;
    }
}
