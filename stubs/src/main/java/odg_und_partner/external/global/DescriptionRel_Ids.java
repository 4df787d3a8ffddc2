/*
 * Equality is identity here, unlike an Axis bean, which compares _value and every attribute.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class DescriptionRel_Ids implements java.io.Serializable {
    private java.lang.String _value;
    private java.lang.String id;
    private java.lang.String source;
    private org.apache.axis.types.NMToken objecttype;

    public DescriptionRel_Ids() {
    }

    public DescriptionRel_Ids(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.lang.String getSource() {
        return source;
    }

    public void setSource(java.lang.String source) {
        this.source = source;
    }

    public org.apache.axis.types.NMToken getObjecttype() {
        return objecttype;
    }

    public void setObjecttype(org.apache.axis.types.NMToken objecttype) {
        this.objecttype = objecttype;
    }
}
