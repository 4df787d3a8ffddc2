package odg_und_partner.external.intersection_rawData;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class NamedValueRawDataBlockData implements java.io.Serializable {
    private java.lang.Long valueL;
    private byte[] valueB;
    private byte[] events;

    public NamedValueRawDataBlockData() {
    }

    public java.lang.Long getValueL() {
        return valueL;
    }

    public void setValueL(java.lang.Long valueL) {
        this.valueL = valueL;
    }

    public byte[] getValueB() {
        return valueB;
    }

    public void setValueB(byte[] valueB) {
        this.valueB = valueB;
    }

    public byte[] getEvents() {
        return events;
    }

    public void setEvents(byte[] events) {
        this.events = events;
    }
}
