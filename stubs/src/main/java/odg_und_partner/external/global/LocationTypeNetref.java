/*
 * Identity equality here, unlike an Axis bean, which compares _value, fromNode and id.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class LocationTypeNetref implements java.io.Serializable {
    private java.lang.String _value;
    private java.lang.String fromNode;
    private java.lang.String id;

    public LocationTypeNetref() {
    }

    public LocationTypeNetref(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String getFromNode() {
        return fromNode;
    }

    public void setFromNode(java.lang.String fromNode) {
        this.fromNode = fromNode;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }
}
