/*
 * Holds four values, vlink, fromnode, a Zeitstempel and a PrognoseType1, as a serializable bean
 * with a no-argument constructor, an all-fields constructor and plain getters and setters. equals
 * and hashCode both work over the same four fields and treat null as a value of its own. Both
 * methods are synchronized and keep a per-instance marker, so a call that comes back into the same
 * object while a comparison or hash is under way ends at once instead of recursing. toString lists
 * the fields in declaration order inside braces.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenStreckenabschnittLangfristPrognose  implements java.io.Serializable {
    private java.lang.String vlink;

    private java.lang.String fromnode;

    private com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel;

    private com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 prognose;

    /**
     * Fixed so that Java serialization accepts streams written by another build of this class as
     * long as the field layout matches.
     */
    private static final long serialVersionUID = 42L;

    public VerkehrsdatenStreckenabschnittLangfristPrognose() {
    }

    /**
     * Stores each argument reference as given, with no null checks, so any field may start out
     * null.
     */
    public VerkehrsdatenStreckenabschnittLangfristPrognose(
           java.lang.String vlink,
           java.lang.String fromnode,
           com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel,
           com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 prognose) {
           this.vlink = vlink;
           this.fromnode = fromnode;
           this.zeitstempel = zeitstempel;
           this.prognose = prognose;
    }


    /**
     * Gets the vlink value for this VerkehrsdatenStreckenabschnittLangfristPrognose.
     * 
     * @return vlink
     */
    public java.lang.String getVlink() {
        return vlink;
    }


    /**
     * Sets the vlink value for this VerkehrsdatenStreckenabschnittLangfristPrognose.
     * 
     * @param vlink
     */
    public void setVlink(java.lang.String vlink) {
        this.vlink = vlink;
    }


    /**
     * Gets the fromnode value for this VerkehrsdatenStreckenabschnittLangfristPrognose.
     * 
     * @return fromnode
     */
    public java.lang.String getFromnode() {
        return fromnode;
    }


    /**
     * Sets the fromnode value for this VerkehrsdatenStreckenabschnittLangfristPrognose.
     * 
     * @param fromnode
     */
    public void setFromnode(java.lang.String fromnode) {
        this.fromnode = fromnode;
    }


    /**
     * Gets the zeitstempel value for this VerkehrsdatenStreckenabschnittLangfristPrognose.
     * 
     * @return zeitstempel
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel getZeitstempel() {
        return zeitstempel;
    }


    /**
     * Sets the zeitstempel value for this VerkehrsdatenStreckenabschnittLangfristPrognose.
     * 
     * @param zeitstempel
     */
    public void setZeitstempel(com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel) {
        this.zeitstempel = zeitstempel;
    }


    /**
     * Gets the prognose value for this VerkehrsdatenStreckenabschnittLangfristPrognose.
     * 
     * @return prognose
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 getPrognose() {
        return prognose;
    }


    /**
     * Sets the prognose value for this VerkehrsdatenStreckenabschnittLangfristPrognose.
     * 
     * @param prognose
     */
    public void setPrognose(com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 prognose) {
        this.prognose = prognose;
    }

    /**
     * Non-null only while equals is running on this instance, and then it holds the object being
     * compared against.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads cannot overwrite each other's __equalsCalc marker on the
     * same instance.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // instanceof is false for null, so a null argument already returns false here; an instance
        // of a subclass passes this check.
        if (!(obj instanceof VerkehrsdatenStreckenabschnittLangfristPrognose)) return false;
        VerkehrsdatenStreckenabschnittLangfristPrognose other = (VerkehrsdatenStreckenabschnittLangfristPrognose) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call, for example one reached again through a field's own equals, answers
        // true only for the object already being compared, which ends cycles in the object graph.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two fields match when both are null or when this side's value equals the other's; null
        // on one side and non-null on the other never matches. For example, vlink null on both
        // sides and fromnode "A" against "A" still require zeitstempel and prognose to match.
        _equals = true && 
            ((this.vlink==null && other.getVlink()==null) || 
             (this.vlink!=null &&
              this.vlink.equals(other.getVlink()))) &&
            ((this.fromnode==null && other.getFromnode()==null) || 
             (this.fromnode!=null &&
              this.fromnode.equals(other.getFromnode()))) &&
            ((this.zeitstempel==null && other.getZeitstempel()==null) || 
             (this.zeitstempel!=null &&
              this.zeitstempel.equals(other.getZeitstempel()))) &&
            ((this.prognose==null && other.getPrognose()==null) || 
             (this.prognose!=null &&
              this.prognose.equals(other.getPrognose())));
        // Cleared before returning so that the next call compares afresh instead of taking the
        // re-entry path.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call during an ongoing hash adds 0, so a cycle back to this object cannot
        // recurse without end.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, and a null field adds nothing. For
        // example, only vlink "a" (hash 97) gives 98. The sum ignores field order, so swapping
        // equal strings between vlink and fromnode gives the same hash, and int addition wraps on
        // overflow.
        int _hashCode = 1;
        if (getVlink() != null) {
            _hashCode += getVlink().hashCode();
        }
        if (getFromnode() != null) {
            _hashCode += getFromnode().hashCode();
        }
        if (getZeitstempel() != null) {
            _hashCode += getZeitstempel().hashCode();
        }
        if (getPrognose() != null) {
            _hashCode += getPrognose().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        // super.toString is added only when the class extends something other than Object; here
        // the superclass is Object, so the text starts with "{ vlink=".
        java.lang.Class sc = getClass().getSuperclass();
        if( sc != null && sc != java.lang.Object.class ) {
            sb.append(super.toString());
        }
        sb.append(" vlink=");
        // StringBuffer.append writes a null field as the text "null", so output such as "{
        // vlink=null fromnode=X ...}" is possible.
        sb.append(this.vlink);
        sb.append(" fromnode=");
        sb.append(this.fromnode);
        sb.append(" zeitstempel=");
        sb.append(this.zeitstempel);
        sb.append(" prognose=");
        sb.append(this.prognose);
        sb.append("}");
        return sb.toString();
    }

}
