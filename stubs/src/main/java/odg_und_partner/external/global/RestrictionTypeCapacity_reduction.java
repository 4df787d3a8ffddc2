/*
 * Identity equality here, unlike an Axis bean, which compares _value and kind.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class RestrictionTypeCapacity_reduction implements java.io.Serializable {
    private java.lang.Integer _value;
    private odg_und_partner.external.global.RestrictionTypeCapacity_reductionKind kind;

    public RestrictionTypeCapacity_reduction() {
    }

    public RestrictionTypeCapacity_reduction(java.lang.Integer _value) {
        this._value = _value;
    }

    public java.lang.Integer get_value() {
        return _value;
    }

    public void set_value(java.lang.Integer _value) {
        this._value = _value;
    }

    public odg_und_partner.external.global.RestrictionTypeCapacity_reductionKind getKind() {
        return kind;
    }

    public void setKind(odg_und_partner.external.global.RestrictionTypeCapacity_reductionKind kind) {
        this.kind = kind;
    }
}
