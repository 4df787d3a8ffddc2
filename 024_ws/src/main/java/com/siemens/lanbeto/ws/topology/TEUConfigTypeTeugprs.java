/*
 * Bundles a nested gateway server configuration with three optional BigInteger port values as a
 * serializable bean. toString, equals and hashCode cover all four fields in declaration order.
 * equals and hashCode hand the nested object to its own methods. Per-instance flags end a
 * re-entrant call on the same object early, so a looping object graph does not recurse without
 * end.
 */
package com.siemens.lanbeto.ws.topology;

public class TEUConfigTypeTeugprs  implements java.io.Serializable {
    /**
     * This is the only non-scalar field, so comparisons and hashes recurse into its equals and
     * hashCode.
     */
    private TEUConfigTypeTeugprsM2Mgateserver m2Mgateserver;

    private java.math.BigInteger otapport;

    private java.math.BigInteger dtmport;

    private java.math.BigInteger supplyport;

    public TEUConfigTypeTeugprs() {
    }

    /**
     * Assigns the four arguments as passed, without checks. Any of them may be null.
     */
    public TEUConfigTypeTeugprs(
           TEUConfigTypeTeugprsM2Mgateserver m2Mgateserver,
           java.math.BigInteger otapport,
           java.math.BigInteger dtmport,
           java.math.BigInteger supplyport) {
           this.m2Mgateserver = m2Mgateserver;
           this.otapport = otapport;
           this.dtmport = dtmport;
           this.supplyport = supplyport;
    }

    

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append("{");
		// For a direct instance the superclass is Object, so no prefix is added.
		if (getClass().getSuperclass() != null && getClass().getSuperclass() != Object.class)
			sb.append(super.toString());
		sb.append(" m2Mgateserver=");
		sb.append(this.m2Mgateserver);
		sb.append(" otapport=");
		sb.append(this.otapport);
		sb.append(" dtmport=");
		sb.append(this.dtmport);
		sb.append(" supplyport=");
		// Reads the field directly, which is the same as this.supplyport because no local or
		// parameter shadows it here.
		sb.append(supplyport);
		sb.append("}");
		return sb.toString();
	}


	/**
     * Gets the m2Mgateserver value for this TEUConfigTypeTeugprs.
     * 
     * @return m2Mgateserver
     */
    public TEUConfigTypeTeugprsM2Mgateserver getM2Mgateserver() {
        return m2Mgateserver;
    }


    /**
     * Sets the m2Mgateserver value for this TEUConfigTypeTeugprs.
     * 
     * @param m2Mgateserver
     */
    public void setM2Mgateserver(TEUConfigTypeTeugprsM2Mgateserver m2Mgateserver) {
        this.m2Mgateserver = m2Mgateserver;
    }


    /**
     * Gets the otapport value for this TEUConfigTypeTeugprs.
     * 
     * @return otapport
     */
    public java.math.BigInteger getOtapport() {
        return otapport;
    }


    /**
     * Sets the otapport value for this TEUConfigTypeTeugprs.
     * 
     * @param otapport
     */
    public void setOtapport(java.math.BigInteger otapport) {
        this.otapport = otapport;
    }


    /**
     * Gets the dtmport value for this TEUConfigTypeTeugprs.
     * 
     * @return dtmport
     */
    public java.math.BigInteger getDtmport() {
        return dtmport;
    }


    /**
     * Sets the dtmport value for this TEUConfigTypeTeugprs.
     * 
     * @param dtmport
     */
    public void setDtmport(java.math.BigInteger dtmport) {
        this.dtmport = dtmport;
    }


    /**
     * Gets the supplyport value for this TEUConfigTypeTeugprs.
     * 
     * @return supplyport
     */
    public java.math.BigInteger getSupplyport() {
        return supplyport;
    }


    /**
     * Sets the supplyport value for this TEUConfigTypeTeugprs.
     * 
     * @param supplyport
     */
    public void setSupplyport(java.math.BigInteger supplyport) {
        this.supplyport = supplyport;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof TEUConfigTypeTeugprs)) return false;
        TEUConfigTypeTeugprs other = (TEUConfigTypeTeugprs) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null marker means a comparison is already under way on this thread. The same
        // object then counts as equal and any other as unequal, which breaks cycles through
        // m2Mgateserver.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // All four fields follow the null-pair rule, so a dtmport of 0 and a null dtmport are
        // different. The port values compare numerically through BigInteger equals.
        _equals = true &&
            ((this.m2Mgateserver==null && other.getM2Mgateserver()==null) ||
             (this.m2Mgateserver!=null &&
              this.m2Mgateserver.equals(other.getM2Mgateserver()))) &&
            ((this.otapport==null && other.getOtapport()==null) ||
             (this.otapport!=null &&
              this.otapport.equals(other.getOtapport()))) &&
            ((this.dtmport==null && other.getDtmport()==null) ||
             (this.dtmport!=null &&
              this.dtmport.equals(other.getDtmport()))) &&
            ((this.supplyport==null && other.getSupplyport()==null) ||
             (this.supplyport!=null &&
              this.supplyport.equals(other.getSupplyport())));
        // Cleared so that the next independent comparison runs in full.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant hash of this object, reached through the nested server object, contributes
        // 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // For example, with only otapport 1 and dtmport 2 set the result is 1 + 1 + 2 = 4.
        // Swapping the two ports still gives 4 while equals becomes false, so hashes can collide
        // but stay consistent with equals.
        int _hashCode = 1;
        if (getM2Mgateserver() != null) {
            _hashCode += getM2Mgateserver().hashCode();
        }
        if (getOtapport() != null) {
            _hashCode += getOtapport().hashCode();
        }
        if (getDtmport() != null) {
            _hashCode += getDtmport().hashCode();
        }
        if (getSupplyport() != null) {
            _hashCode += getSupplyport().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * A fixed stream version. Serialized data only reads back into a class that declares the same
     * value.
     */
    private static final long serialVersionUID = 42L;

}
