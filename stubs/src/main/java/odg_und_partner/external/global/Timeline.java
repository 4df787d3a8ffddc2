/*
 * Two timelines with an equal timestamp and cycle compare unequal here, unlike in Axis-generated
 * beans.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class Timeline implements java.io.Serializable {
    private java.util.Calendar timestamp;
    private org.apache.axis.types.UnsignedLong cycle;

    public Timeline() {
    }

    public Timeline(java.util.Calendar timestamp, org.apache.axis.types.UnsignedLong cycle) {
        this.timestamp = timestamp;
        this.cycle = cycle;
    }

    public java.util.Calendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(java.util.Calendar timestamp) {
        this.timestamp = timestamp;
    }

    public org.apache.axis.types.UnsignedLong getCycle() {
        return cycle;
    }

    public void setCycle(org.apache.axis.types.UnsignedLong cycle) {
        this.cycle = cycle;
    }
}
