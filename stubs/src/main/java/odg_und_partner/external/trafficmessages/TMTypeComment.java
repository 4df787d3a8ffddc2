package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class TMTypeComment implements java.io.Serializable {
    private java.lang.String _value;
    private java.lang.Boolean publicFlag;

    public TMTypeComment() {
    }

    public TMTypeComment(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.Boolean getPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(java.lang.Boolean publicFlag) {
        this.publicFlag = publicFlag;
    }
}
