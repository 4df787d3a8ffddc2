package odg_und_partner.external.operatingmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class ParamType implements java.io.Serializable {
    private odg_und_partner.external.operatingmessages.ParamTypeParamId paramId;
    private java.lang.String paramValue;

    public ParamType() {
    }

    public odg_und_partner.external.operatingmessages.ParamTypeParamId getParamId() {
        return paramId;
    }

    public void setParamId(odg_und_partner.external.operatingmessages.ParamTypeParamId paramId) {
        this.paramId = paramId;
    }

    public java.lang.String getParamValue() {
        return paramValue;
    }

    public void setParamValue(java.lang.String paramValue) {
        this.paramValue = paramValue;
    }
}
