package com.siemens.lanbeto.ws.gisdata;

import java.io.Serializable;

/**
 * Contains the geographical data in the NDS (Navigation Data Standard)
 *            format.
 */
public class GeoRefGeoRefFieldArrElemMapRef  implements Serializable {
    /* Geographical data in the NDS (Navigation Data Standard) format. */
    private GeoSymbol geoSymbol;

    /**
     * Fixed stream version. Changing it stops objects serialized under 42 from deserializing.
     */
    private static final long serialVersionUID = 42L;

    public GeoRefGeoRefFieldArrElemMapRef() {
    }

    public GeoRefGeoRefFieldArrElemMapRef(
           GeoSymbol geoSymbol) {
           // Kept by reference without a copy; null is accepted.
           this.geoSymbol = geoSymbol;
    }


    /**
     * Gets a String representation of this GeoRefGeoRefFieldArrElemMapRef object.
     * 
     * @return  A String representation of this bean object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");

        // Print out the bean contents:
        Class<?> sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" geoSymbol=");
        sb.append(this.geoSymbol);

        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the geoSymbol value for this GeoRefGeoRefFieldArrElemMapRef.
     * 
     * @return geoSymbol   * Geographical data in the NDS (Navigation Data Standard) format.
     */
    public GeoSymbol getGeoSymbol() {
        return geoSymbol;
    }


    /**
     * Sets the geoSymbol value for this GeoRefGeoRefFieldArrElemMapRef.
     * 
     * @param geoSymbol   * Geographical data in the NDS (Navigation Data Standard) format.
     */
    public void setGeoSymbol(GeoSymbol geoSymbol) {
        this.geoSymbol = geoSymbol;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GeoRefGeoRefFieldArrElemMapRef)) return false;
        GeoRefGeoRefFieldArrElemMapRef other = (GeoRefGeoRefFieldArrElemMapRef) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Same re-entry guard as the other beans. During a comparison, a nested call back into
        // this instance answers by identity.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true &&
            ((this.geoSymbol==null && other.getGeoSymbol()==null) || 
             (this.geoSymbol!=null &&
              this.geoSymbol.equals(other.getGeoSymbol())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // With no geoSymbol the hash is 1. Otherwise it is 1 plus the symbol's hash, wrapping on
        // overflow.
        int _hashCode = 1;
        if (getGeoSymbol() != null) {
            _hashCode += getGeoSymbol().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

 
}
