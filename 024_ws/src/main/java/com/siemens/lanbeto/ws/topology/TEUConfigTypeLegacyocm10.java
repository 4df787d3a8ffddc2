/*
 * Holds two optional connection values, a port number as a BigInteger and a host name, as a
 * serializable bean with value-based equals and hashCode over both fields.
 */
package com.siemens.lanbeto.ws.topology;

public class TEUConfigTypeLegacyocm10  implements java.io.Serializable {
    /**
     * BigInteger places no size limit on the port value. Its equals compares the numeric value, so
     * two separately built 502 values match.
     */
    private java.math.BigInteger skomport;

    private String ocmhostname;

    public TEUConfigTypeLegacyocm10() {
    }

    public TEUConfigTypeLegacyocm10(
           java.math.BigInteger skomport,
           String ocmhostname) {
           // Both arguments are stored as given, and null is allowed for each.
           this.skomport = skomport;
           this.ocmhostname = ocmhostname;
    }

    
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append("{");
		// Skipped for direct instances, since their superclass is Object, so the output holds just
		// the two fields.
		if (getClass().getSuperclass() != null && getClass().getSuperclass() != Object.class)
			sb.append(super.toString());
		sb.append(" skomport=");
		sb.append(this.skomport);
		sb.append(" ocmhostname=");
		sb.append(this.ocmhostname);
		sb.append("}");
		return sb.toString();
	}

    /**
     * Gets the skomport value for this TEUConfigTypeLegacyocm10.
     * 
     * @return skomport
     */
    public java.math.BigInteger getSkomport() {
        return skomport;
    }


    /**
     * Sets the skomport value for this TEUConfigTypeLegacyocm10.
     * 
     * @param skomport
     */
    public void setSkomport(java.math.BigInteger skomport) {
        this.skomport = skomport;
    }


    /**
     * Gets the ocmhostname value for this TEUConfigTypeLegacyocm10.
     * 
     * @return ocmhostname
     */
    public String getOcmhostname() {
        return ocmhostname;
    }


    /**
     * Sets the ocmhostname value for this TEUConfigTypeLegacyocm10.
     * 
     * @param ocmhostname
     */
    public void setOcmhostname(String ocmhostname) {
        this.ocmhostname = ocmhostname;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof TEUConfigTypeLegacyocm10)) return false;
        TEUConfigTypeLegacyocm10 other = (TEUConfigTypeLegacyocm10) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // If this equals is already running on this thread, it answers true only for the same
        // object. That stops recursion through cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches only when both sides are null, or when this side equals the other. A
        // null skomport never matches 0.
        _equals = true &&
            ((this.skomport==null && other.getSkomport()==null) ||
             (this.skomport!=null &&
              this.skomport.equals(other.getSkomport()))) &&
            ((this.ocmhostname==null && other.getOcmhostname()==null) ||
             (this.ocmhostname!=null &&
              this.ocmhostname.equals(other.getOcmhostname())));
        // Reset so the next comparison is not cut short.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // For example, both fields null gives 1. A skomport of 10 alone gives 11, because
        // BigInteger 10 hashes to 10.
        int _hashCode = 1;
        if (getSkomport() != null) {
            _hashCode += getSkomport().hashCode();
        }
        if (getOcmhostname() != null) {
            _hashCode += getOcmhostname().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static final long serialVersionUID = 42L;


}
