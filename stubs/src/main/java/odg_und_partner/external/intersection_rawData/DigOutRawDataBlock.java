package odg_und_partner.external.intersection_rawData;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class DigOutRawDataBlock implements java.io.Serializable {
    private java.lang.String id;
    private java.math.BigInteger intervalLength;
    private odg_und_partner.external.global.Timeline timeline;
    private odg_und_partner.external.intersection_rawData.DigOutRawDataBlockData[] data;

    /**
     * Equality here is object identity, unlike an Axis-generated bean, whose equals and hashCode
     * compare the fields.
     */
    public DigOutRawDataBlock() {
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.math.BigInteger getIntervalLength() {
        return intervalLength;
    }

    public void setIntervalLength(java.math.BigInteger intervalLength) {
        this.intervalLength = intervalLength;
    }

    public odg_und_partner.external.global.Timeline getTimeline() {
        return timeline;
    }

    public void setTimeline(odg_und_partner.external.global.Timeline timeline) {
        this.timeline = timeline;
    }

    public odg_und_partner.external.intersection_rawData.DigOutRawDataBlockData[] getData() {
        return data;
    }

    public void setData(odg_und_partner.external.intersection_rawData.DigOutRawDataBlockData[] data) {
        this.data = data;
    }
}
