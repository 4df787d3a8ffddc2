package odg_und_partner.external.intersection_rawData;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class NamedValueRawType implements java.io.Serializable {
    private odg_und_partner.external.intersection_rawData.NamedValueRawDataBlock namedValueRawValues;

    public NamedValueRawType() {
    }

    public odg_und_partner.external.intersection_rawData.NamedValueRawDataBlock getNamedValueRawValues() {
        return namedValueRawValues;
    }

    public void setNamedValueRawValues(odg_und_partner.external.intersection_rawData.NamedValueRawDataBlock namedValueRawValues) {
        this.namedValueRawValues = namedValueRawValues;
    }
}
