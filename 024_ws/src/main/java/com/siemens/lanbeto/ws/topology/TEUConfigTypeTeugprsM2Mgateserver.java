/*
 * Holds three port numbers as BigInteger values on a serializable bean, which
 * TEUConfigTypeTeugprsM2Mgateserver_Helper maps to XML attributes. The class has accessors, a
 * readable toString, and value equality and hashing over the three fields. Both equals and
 * hashCode are synchronized and use per-instance guard fields, so a call that re-enters on the
 * same object while one is running returns early instead of recursing. No field is range-checked,
 * and any of them may be null.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * The Class TEUConfigTypeTeugprsM2Mgateserver.
 */
public class TEUConfigTypeTeugprsM2Mgateserver  implements java.io.Serializable {
    
    /** The plainterminalport. */
    private java.math.BigInteger plainterminalport;

    /** The cryptedterminalport. */
    private java.math.BigInteger cryptedterminalport;

    /** The cryptedclientport. */
    private java.math.BigInteger cryptedclientport;

    /**
     * Instantiates a new tE u config type teugprs m2mgateserver.
     */
    public TEUConfigTypeTeugprsM2Mgateserver() {
    }

    /**
     * Instantiates a new tE u config type teugprs m2mgateserver.
     *
     * @param plainterminalport
     *            the plainterminal port
     * @param cryptedterminalport
     *            the cryptedterminal port
     * @param cryptedclientport
     *            the cryptedclient port
     */
    public TEUConfigTypeTeugprsM2Mgateserver(
           java.math.BigInteger plainterminalport,
           java.math.BigInteger cryptedterminalport,
           java.math.BigInteger cryptedclientport) {
           // References are stored as given, with no range or null check, so a half-filled bean is
           // allowed.
           this.plainterminalport = plainterminalport;
           this.cryptedterminalport = cryptedterminalport;
           this.cryptedclientport = cryptedclientport;
    }


    /** The serialVersionUID. */
    private static final long serialVersionUID = 42L;


    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
	public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append("{");
        
        // The superclass here is Object, so super.toString() is skipped; for ports 80, null and
        // 443 the result is "{ plainterminalport=80 cryptedterminalport=null
        // cryptedclientport=443}".
        final Class sc = getClass().getSuperclass();
        if (null != sc) {
            if (!sc.equals(Object.class)) {
                sb.append(super.toString());
            }
        }
        sb.append(" plainterminalport=");
        sb.append(this.plainterminalport);

        sb.append(" cryptedterminalport=");
        sb.append(this.cryptedterminalport);

        sb.append(" cryptedclientport=");
        sb.append(this.cryptedclientport);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Gets the plainterminalport.
     * 
     * @return the plainterminalport
     */
    public java.math.BigInteger getPlainterminalport() {
        return this.plainterminalport;
    }


    /**
     * Sets the plainterminalport.
     * 
     * @param plainterminalport
     *            the new plainterminalport
     */
    public void setPlainterminalport(final java.math.BigInteger plainterminalport) {
        this.plainterminalport = plainterminalport;
    }


    /**
     * Gets the cryptedterminalport.
     * 
     * @return the cryptedterminalport
     */
    public java.math.BigInteger getCryptedterminalport() {
        return this.cryptedterminalport;
    }


    /**
     * Sets the cryptedterminalport.
     * 
     * @param cryptedterminalport
     *            the new cryptedterminalport
     */
    public void setCryptedterminalport(final java.math.BigInteger cryptedterminalport) {
        this.cryptedterminalport = cryptedterminalport;
    }


    /**
     * Gets the cryptedclientport.
     * 
     * @return the cryptedclientport
     */
    public java.math.BigInteger getCryptedclientport() {
        return this.cryptedclientport;
    }


    /**
     * Sets the cryptedclientport.
     * 
     * @param cryptedclientport
     *            the new cryptedclientport
     */
    public void setCryptedclientport(final java.math.BigInteger cryptedclientport) {
        this.cryptedclientport = cryptedclientport;
    }

    /** The __equals calc. */
    private Object __equalsCalc = null;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
	public synchronized boolean equals(final Object obj) {
        // instanceof is false for null, so null and objects of any other type return false here
        // before the cast.
        if (!(obj instanceof TEUConfigTypeTeugprsM2Mgateserver)) {
            return false;
        }
        final TEUConfigTypeTeugprsM2Mgateserver other = (TEUConfigTypeTeugprsM2Mgateserver) obj;
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // While a comparison is already running on this instance, a nested call is answered by
        // identity with the object under comparison instead of comparing fields again.
        if (null != this.__equalsCalc) {
            return (this.__equalsCalc == obj);
        }
        // The guard is set before the fields are compared and cleared right after, so it only
        // covers calls made during this comparison.
        this.__equalsCalc = obj;
        final boolean _equals;
        // Each pair of fields matches when both are null, or when BigInteger.equals finds the same
        // numeric value; a null on only one side makes the whole result false.
        _equals = (null == this.plainterminalport && null == other.getPlainterminalport() || null != this.plainterminalport
                && this.plainterminalport.equals(other.getPlainterminalport()))
            && (null == this.cryptedterminalport && null == other.getCryptedterminalport() || null != this.cryptedterminalport
                    && this.cryptedterminalport.equals(other.getCryptedterminalport()))
            && (null == this.cryptedclientport && null == other.getCryptedclientport() || null != this.cryptedclientport
                    && this.cryptedclientport.equals(other.getCryptedclientport()));
        // Without this reset, every later call with a different object would take the identity
        // shortcut above and return false.
        this.__equalsCalc = null;
        return _equals;
    }

    /** The __hash code calc. */
    private boolean __hashCodeCalc = false;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
	public synchronized int hashCode() {
        // A call that re-enters while the hash is being computed returns 0, which ends the
        // recursion instead of looping.
        if (this.__hashCodeCalc) {
            return 0;
        }
        this.__hashCodeCalc = true;
        // The field hashes are summed onto 1, and int overflow wraps; ports 80, null and 443 give
        // 1 + 80 + 443 = 524. Because the sum ignores order, swapped port values hash alike, while
        // equals still tells them apart.
        int _hashCode = 1;
        if (null != getPlainterminalport()) {
            _hashCode += getPlainterminalport().hashCode();
        }
        if (null != getCryptedterminalport()) {
            _hashCode += getCryptedterminalport().hashCode();
        }
        if (null != getCryptedclientport()) {
            _hashCode += getCryptedclientport().hashCode();
        }
        // The flag is reset so that the next call computes the hash again instead of returning 0.
        this.__hashCodeCalc = false;
        return _hashCode;
    }
}
