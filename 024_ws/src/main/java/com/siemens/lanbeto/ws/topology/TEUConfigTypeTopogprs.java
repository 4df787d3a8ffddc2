package com.siemens.lanbeto.ws.topology;

/**
 * The Class TEUConfigTypeTopogprs.
 */
public class TEUConfigTypeTopogprs  implements java.io.Serializable {
    
    /** The topoport. */
    private java.math.BigInteger topoport;

    /**
     * Instantiates a new tE u config type topogprs.
     */
    public TEUConfigTypeTopogprs() {
    }

    /**
     * Instantiates a new tE u config type topogprs.
     *
     * @param topoport
     *            the topoport
     */
    public TEUConfigTypeTopogprs(
           java.math.BigInteger topoport) {
           this.topoport = topoport;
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
        // Builds "{ topoport=…}", so a topoport of 8080 gives "{ topoport=8080}" and a null one "{
        // topoport=null}".
        final StringBuffer sb = new StringBuffer();

        sb.append("{");
        
        // For a direct instance the superclass is Object and nothing is prepended.
        final Class sc = getClass().getSuperclass();
        if (null != sc) {
            if (!sc.equals(Object.class)) {
                sb.append(super.toString());
            }
        }
        sb.append(" topoport=");
        sb.append(this.topoport);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Gets the topoport.
     * 
     * @return the topoport
     */
    public java.math.BigInteger getTopoport() {
        return this.topoport;
    }


    /**
     * Sets the topoport.
     * 
     * @param topoport
     *            the new topoport
     */
    public void setTopoport(final java.math.BigInteger topoport) {
        this.topoport = topoport;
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
        // Anything not of this type, null included, is unequal, which the cast below relies on.
        if (!(obj instanceof TEUConfigTypeTopogprs)) {
            return false;
        }
        final TEUConfigTypeTopogprs other = (TEUConfigTypeTopogprs) obj;
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // During an ongoing comparison, a nested call is answered by identity with the object
        // being compared instead of recursing. The lock is reentrant, so the same thread reaches
        // this guard.
        if (null != this.__equalsCalc) {
            return (this.__equalsCalc == obj);
        }
        this.__equalsCalc = obj;
        final boolean _equals;
        // Both null counts as equal, while a null against a value does not.
        _equals = (null == this.topoport && null == other.getTopoport() || null != this.topoport
                && this.topoport.equals(other.getTopoport()));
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
        // A nested call made while the hash is being computed returns 0.
        if (this.__hashCodeCalc) {
            return 0;
        }
        this.__hashCodeCalc = true;
        // The hash is 1 plus topoport's hash, so a null topoport gives 1.
        int _hashCode = 1;
        if (null != getTopoport()) {
            _hashCode += getTopoport().hashCode();
        }
        this.__hashCodeCalc = false;
        return _hashCode;
    }
}
