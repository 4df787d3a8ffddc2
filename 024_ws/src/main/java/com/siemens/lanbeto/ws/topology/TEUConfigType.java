/*
 * Groups three optional nested configuration objects and a numeric centralNr into one serializable
 * bean. equals and hashCode descend into the nested objects' own equals and hashCode. They use
 * per-instance guard flags that make a re-entrant call on this object return early instead of
 * recursing.
 */
package com.siemens.lanbeto.ws.topology;

public class TEUConfigType  implements java.io.Serializable {
    private TEUConfigTypeLegacyocm10 legacyocm10;

    private TEUConfigTypeTeugprs teugprs;

    private TEUConfigTypeTopogprs topogprs;

    /**
     * This field is a primitive, so unlike the other three it is never null. It is 0 after the
     * no-argument constructor.
     */
    private int centralNr;

    public TEUConfigType() {
    }

    public TEUConfigType(
           TEUConfigTypeLegacyocm10 legacyocm10,
           TEUConfigTypeTeugprs teugprs,
           TEUConfigTypeTopogprs topogprs,
           int centralNr) {
           // Stores the references as passed, without copying or null checks, so a nested object
           // changed later through another reference changes this one too.
           this.legacyocm10 = legacyocm10;
           this.teugprs = teugprs;
           this.topogprs = topogprs;
           this.centralNr = centralNr;
    }


    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("{");
        // For a direct TEUConfigType instance the superclass is Object, so this branch is skipped.
        // A fresh instance prints "{ legacyocm10=null teugprs=null topogprs=null centralNr=0}".
        if (getClass().getSuperclass() != null && getClass().getSuperclass() != Object.class)
            sb.append(super.toString());
        sb.append(" legacyocm10=");
        sb.append(this.legacyocm10);
        sb.append(" teugprs=");
        sb.append(this.teugprs);
        sb.append(" topogprs=");
        sb.append(this.topogprs);
        sb.append(" centralNr=");
        sb.append(this.centralNr);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Gets the legacyocm10 value for this TEUConfigType.
     *
     * @return legacyocm10
     */
    public TEUConfigTypeLegacyocm10 getLegacyocm10() {
        return legacyocm10;
    }


    /**
     * Sets the legacyocm10 value for this TEUConfigType.
     *
     * @param legacyocm10
     */
    public void setLegacyocm10(TEUConfigTypeLegacyocm10 legacyocm10) {
        this.legacyocm10 = legacyocm10;
    }


    /**
     * Gets the teugprs value for this TEUConfigType.
     *
     * @return teugprs
     */
    public TEUConfigTypeTeugprs getTeugprs() {
        return teugprs;
    }


    /**
     * Sets the teugprs value for this TEUConfigType.
     *
     * @param teugprs
     */
    public void setTeugprs(TEUConfigTypeTeugprs teugprs) {
        this.teugprs = teugprs;
    }


    /**
     * Gets the topogprs value for this TEUConfigType.
     *
     * @return topogprs
     */
    public TEUConfigTypeTopogprs getTopogprs() {
        return topogprs;
    }


    /**
     * Sets the topogprs value for this TEUConfigType.
     *
     * @param topogprs
     */
    public void setTopogprs(TEUConfigTypeTopogprs topogprs) {
        this.topogprs = topogprs;
    }


    /**
     * Gets the centralNr value for this TEUConfigType.
     *
     * @return centralNr
     */
    public int getCentralNr() {
        return centralNr;
    }


    /**
     * Sets the centralNr value for this TEUConfigType.
     *
     * @param centralNr
     */
    public void setCentralNr(int centralNr) {
        this.centralNr = centralNr;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof TEUConfigType)) return false;
        TEUConfigType other = (TEUConfigType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison is in progress on this thread, a re-entrant call returns true only
        // for the object being compared, and false for any other.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The three references follow the both-null-or-equals rule. centralNr is compared with ==
        // last, so it is only checked once all the nested objects have matched.
        _equals = true &&
                ((this.legacyocm10 == null && other.getLegacyocm10() == null) ||
                        (this.legacyocm10 != null &&
                                this.legacyocm10.equals(other.getLegacyocm10()))) &&
                ((this.teugprs == null && other.getTeugprs() == null) ||
                        (this.teugprs != null &&
                                this.teugprs.equals(other.getTeugprs()))) &&
                ((this.topogprs == null && other.getTopogprs() == null) ||
                        (this.topogprs != null &&
                                this.topogprs.equals(other.getTopogprs()))) &&
                this.centralNr == other.getCentralNr();
        // Cleared so that later comparisons run in full again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant hash of this object during its own computation contributes 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // For example, with all three references null and centralNr 5 the result is 1 + 5 = 6. A
        // negative centralNr lowers the sum.
        int _hashCode = 1;
        if (getLegacyocm10() != null) {
            _hashCode += getLegacyocm10().hashCode();
        }
        if (getTeugprs() != null) {
            _hashCode += getTeugprs().hashCode();
        }
        if (getTopogprs() != null) {
            _hashCode += getTopogprs().hashCode();
        }
        _hashCode += getCentralNr();
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * A fixed stream version shared with the other beans here.
     */
    private static final long serialVersionUID = 42L;

}
