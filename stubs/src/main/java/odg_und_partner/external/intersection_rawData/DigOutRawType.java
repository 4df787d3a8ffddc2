package odg_und_partner.external.intersection_rawData;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class DigOutRawType implements java.io.Serializable {
    private odg_und_partner.external.intersection_rawData.DigOutRawDataBlock digOutRawValues;

    public DigOutRawType() {
    }

    public odg_und_partner.external.intersection_rawData.DigOutRawDataBlock getDigOutRawValues() {
        return digOutRawValues;
    }

    public void setDigOutRawValues(odg_und_partner.external.intersection_rawData.DigOutRawDataBlock digOutRawValues) {
        this.digOutRawValues = digOutRawValues;
    }
}
