package com.siemens.lanbeto.ws.ocit;

/**
 * Identification made of three unsigned short numbers: ZNr, FNr and relknoten. Each may be null
 * independently.
 */
public class OcitKennungType  implements java.io.Serializable {
    private org.apache.axis.types.UnsignedShort ZNr;

    private org.apache.axis.types.UnsignedShort FNr;

    private org.apache.axis.types.UnsignedShort relknoten;

    public OcitKennungType() {
    }

    public OcitKennungType(
           org.apache.axis.types.UnsignedShort ZNr,
           org.apache.axis.types.UnsignedShort FNr,
           org.apache.axis.types.UnsignedShort relknoten) {
           this.ZNr = ZNr;
           this.FNr = FNr;
           this.relknoten = relknoten;
    }

    /**
     * Fields print in declaration order, and an unset field shows as "null".
     */
    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" ZNr=");
        sb.append(this.ZNr);
        sb.append(" FNr=");
        sb.append(this.FNr);
        sb.append(" relknoten=");
        sb.append(this.relknoten);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the ZNr value for this OcitKennungType.
     * 
     * @return ZNr
     */
    public org.apache.axis.types.UnsignedShort getZNr() {
        return ZNr;
    }


    /**
     * Sets the ZNr value for this OcitKennungType.
     * 
     * @param ZNr
     */
    public void setZNr(org.apache.axis.types.UnsignedShort ZNr) {
        this.ZNr = ZNr;
    }


    /**
     * Gets the FNr value for this OcitKennungType.
     * 
     * @return FNr
     */
    public org.apache.axis.types.UnsignedShort getFNr() {
        return FNr;
    }


    /**
     * Sets the FNr value for this OcitKennungType.
     * 
     * @param FNr
     */
    public void setFNr(org.apache.axis.types.UnsignedShort FNr) {
        this.FNr = FNr;
    }


    /**
     * Gets the relknoten value for this OcitKennungType.
     * 
     * @return relknoten
     */
    public org.apache.axis.types.UnsignedShort getRelknoten() {
        return relknoten;
    }


    /**
     * Sets the relknoten value for this OcitKennungType.
     * 
     * @param relknoten
     */
    public void setRelknoten(org.apache.axis.types.UnsignedShort relknoten) {
        this.relknoten = relknoten;
    }

    // Guards against endless recursion when objects refer to each other
    private java.lang.Object __equalsCalc = null;
    /**
     * Equal only when ZNr, FNr and relknoten each match, field against field; null matches only
     * null. Synchronized so the __equalsCalc guard is not shared between concurrent callers.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof OcitKennungType)) return false;
        OcitKennungType other = (OcitKennungType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Marks the comparison in progress. A nested equals call against the same object returns
        // true while this is set.
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.ZNr==null && other.getZNr()==null) || 
             (this.ZNr!=null &&
              this.ZNr.equals(other.getZNr()))) &&
            ((this.FNr==null && other.getFNr()==null) || 
             (this.FNr!=null &&
              this.FNr.equals(other.getFNr()))) &&
            ((this.relknoten==null && other.getRelknoten()==null) || 
             (this.relknoten!=null &&
              this.relknoten.equals(other.getRelknoten())));
        // Must be cleared on the way out, or every later equals call would only test identity
        // against this object.
        __equalsCalc = null;
        return _equals;
    }

    // Guards against endless recursion when objects refer to each other
    private boolean __hashCodeCalc = false;
    /**
     * Plain sum of 1 and the three field hashes, so values swapped between fields collide.
     * Example: ZNr hashing to 4 and FNr to 9 give the same total as ZNr 9 and FNr 4, with any
     * relknoten. Null fields add nothing, and a re-entrant call returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getZNr() != null) {
            _hashCode += getZNr().hashCode();
        }
        if (getFNr() != null) {
            _hashCode += getFNr().hashCode();
        }
        if (getRelknoten() != null) {
            _hashCode += getRelknoten().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 42L;
}
