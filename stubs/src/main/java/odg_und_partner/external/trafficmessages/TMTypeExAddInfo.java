package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class TMTypeExAddInfo implements java.io.Serializable {
    private java.lang.String _value;
    private java.lang.String infoType;

    public TMTypeExAddInfo() {
    }

    public TMTypeExAddInfo(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String getInfoType() {
        return infoType;
    }

    public void setInfoType(java.lang.String infoType) {
        this.infoType = infoType;
    }
}
