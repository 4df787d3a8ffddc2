/*
 * Identity equality here, unlike an Axis bean, which compares _value, country and map.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class LocationTypeReference implements java.io.Serializable {
    private java.lang.String _value;
    private java.lang.String country;
    private java.lang.String map;

    public LocationTypeReference() {
    }

    public LocationTypeReference(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String getCountry() {
        return country;
    }

    public void setCountry(java.lang.String country) {
        this.country = country;
    }

    public java.lang.String getMap() {
        return map;
    }

    public void setMap(java.lang.String map) {
        this.map = map;
    }
}
