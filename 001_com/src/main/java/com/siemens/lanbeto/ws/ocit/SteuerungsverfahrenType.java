/*
 * Pairs two strings, verfahrensName and verfahrensVersion, in a serializable bean. It offers a
 * null-safe equals, a hashCode that adds up the two string hashes, and a toString wrapped in
 * braces. Either string may be null, and both are compared by value, not by reference. The equals
 * and hashCode methods each keep a per-instance marker that stops re-entry on the same object.
 */
package com.siemens.lanbeto.ws.ocit;

public class SteuerungsverfahrenType  implements java.io.Serializable {
    private java.lang.String verfahrensName;

    private java.lang.String verfahrensVersion;

    /**
     * Fixed stream identifier checked by Java serialization; a serialized instance can only be
     * read back by a class declaring the same value.
     */
    private static final long serialVersionUID = 42L;

    public SteuerungsverfahrenType() {
    }


    /**
     * Stores both strings as given; null is accepted for either.
     */
    public SteuerungsverfahrenType(
           java.lang.String verfahrensName,
           java.lang.String verfahrensVersion) {
           this.verfahrensName = verfahrensName;
           this.verfahrensVersion = verfahrensVersion;
    }

    /**
     * Returns a String representation of this object.
     **/
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The superclass is Object, so output reads like { verfahrensName=X
        // verfahrensVersion=null}.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }

        sb.append(" verfahrensName=");
        sb.append(verfahrensName);
        sb.append(" verfahrensVersion=");
        sb.append(verfahrensVersion);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the verfahrensName value for this SteuerungsverfahrenType.
     *
     * @return verfahrensName
     */
    public java.lang.String getVerfahrensName() {
        return verfahrensName;
    }


    /**
     * Sets the verfahrensName value for this SteuerungsverfahrenType.
     *
     * @param verfahrensName
     */
    public void setVerfahrensName(java.lang.String verfahrensName) {
        this.verfahrensName = verfahrensName;
    }


    /**
     * Gets the verfahrensVersion value for this SteuerungsverfahrenType.
     *
     * @return verfahrensVersion
     */
    public java.lang.String getVerfahrensVersion() {
        return verfahrensVersion;
    }


    /**
     * Sets the verfahrensVersion value for this SteuerungsverfahrenType.
     *
     * @param verfahrensVersion
     */
    public void setVerfahrensVersion(java.lang.String verfahrensVersion) {
        this.verfahrensVersion = verfahrensVersion;
    }

    /**
     * Holds the object under comparison while equals runs; a nested call on this instance answers
     * by identity instead of comparing fields.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Both strings must be null on both sides or equal by String.equals, which is case-sensitive,
     * so "A" and "a" do not match.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof SteuerungsverfahrenType)) return false;
        SteuerungsverfahrenType other = (SteuerungsverfahrenType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.verfahrensName==null && other.getVerfahrensName()==null) || 
             (this.verfahrensName!=null &&
              this.verfahrensName.equals(other.getVerfahrensName()))) &&
            ((this.verfahrensVersion==null && other.getVerfahrensVersion()==null) || 
             (this.verfahrensVersion!=null &&
              this.verfahrensVersion.equals(other.getVerfahrensVersion())));
        // Cleared before returning so the next call performs a full comparison.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds each non-null string's hash; name "a" and version "b" give 1 + 97 + 98
     * = 196, and swapping the two gives the same hash though equals is false.
     */
    public synchronized int hashCode() {
        // A nested call while this instance is already being hashed yields 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getVerfahrensName() != null) {
            _hashCode += getVerfahrensName().hashCode();
        }
        if (getVerfahrensVersion() != null) {
            _hashCode += getVerfahrensVersion().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
