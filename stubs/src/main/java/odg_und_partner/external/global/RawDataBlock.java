/*
 * Equality is identity, unlike in a field-comparing Axis bean.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class RawDataBlock implements java.io.Serializable {
    private odg_und_partner.external.global.RawDataBlockRawData rawData;

    public RawDataBlock() {
    }

    public odg_und_partner.external.global.RawDataBlockRawData getRawData() {
        return rawData;
    }

    public void setRawData(odg_und_partner.external.global.RawDataBlockRawData rawData) {
        this.rawData = rawData;
    }
}
