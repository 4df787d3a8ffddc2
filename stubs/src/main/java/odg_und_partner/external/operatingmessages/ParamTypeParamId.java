package odg_und_partner.external.operatingmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class ParamTypeParamId implements java.io.Serializable {
    private java.lang.String _value;

    public ParamTypeParamId() {
    }

    public ParamTypeParamId(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    /** @return the id */
    @Override
    public java.lang.String toString() {
        return _value;
    }
}
