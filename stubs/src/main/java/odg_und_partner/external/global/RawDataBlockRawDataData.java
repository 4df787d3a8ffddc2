/*
 * Equality is identity here, while an Axis bean compares the fields and the events array element
 * by element.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class RawDataBlockRawDataData implements java.io.Serializable {
    private java.lang.String value;
    private byte[] events;

    public RawDataBlockRawDataData() {
    }

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }

    public byte[] getEvents() {
        return events;
    }

    public void setEvents(byte[] events) {
        this.events = events;
    }
}
