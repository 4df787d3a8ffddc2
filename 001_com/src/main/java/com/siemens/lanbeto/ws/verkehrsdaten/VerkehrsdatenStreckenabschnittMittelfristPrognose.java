/*
 * Serializable bean with the same four fields as the long-term variant: vlink, fromnode, a
 * Zeitstempel and a PrognoseType1, filled through either constructor or through setters. equals
 * compares each field pair with null treated as a distinct value. hashCode sums the hashes of the
 * non-null fields. A per-instance marker, guarded by synchronized, makes re-entrant calls during a
 * comparison or hash return at once. toString prints every field, including nulls, in a fixed
 * order.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

public class VerkehrsdatenStreckenabschnittMittelfristPrognose  implements java.io.Serializable {
    private java.lang.String vlink;

    private java.lang.String fromnode;

    private com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel;

    private com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 prognose;

    /**
     * A constant stream identifier, so serialized instances stay readable by any build with the
     * same fields.
     */
    private static final long serialVersionUID = 42L;

    public VerkehrsdatenStreckenabschnittMittelfristPrognose() {
    }

    /**
     * Assigns the four references directly; nothing is validated, so nulls are kept as they are.
     */
    public VerkehrsdatenStreckenabschnittMittelfristPrognose(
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
     * Gets the vlink value for this VerkehrsdatenStreckenabschnittMittelfristPrognose.
     * 
     * @return vlink
     */
    public java.lang.String getVlink() {
        return vlink;
    }


    /**
     * Sets the vlink value for this VerkehrsdatenStreckenabschnittMittelfristPrognose.
     * 
     * @param vlink
     */
    public void setVlink(java.lang.String vlink) {
        this.vlink = vlink;
    }


    /**
     * Gets the fromnode value for this VerkehrsdatenStreckenabschnittMittelfristPrognose.
     * 
     * @return fromnode
     */
    public java.lang.String getFromnode() {
        return fromnode;
    }


    /**
     * Sets the fromnode value for this VerkehrsdatenStreckenabschnittMittelfristPrognose.
     * 
     * @param fromnode
     */
    public void setFromnode(java.lang.String fromnode) {
        this.fromnode = fromnode;
    }


    /**
     * Gets the zeitstempel value for this VerkehrsdatenStreckenabschnittMittelfristPrognose.
     * 
     * @return zeitstempel
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel getZeitstempel() {
        return zeitstempel;
    }


    /**
     * Sets the zeitstempel value for this VerkehrsdatenStreckenabschnittMittelfristPrognose.
     * 
     * @param zeitstempel
     */
    public void setZeitstempel(com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel) {
        this.zeitstempel = zeitstempel;
    }


    /**
     * Gets the prognose value for this VerkehrsdatenStreckenabschnittMittelfristPrognose.
     * 
     * @return prognose
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 getPrognose() {
        return prognose;
    }


    /**
     * Sets the prognose value for this VerkehrsdatenStreckenabschnittMittelfristPrognose.
     * 
     * @param prognose
     */
    public void setPrognose(com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1 prognose) {
        this.prognose = prognose;
    }

    /**
     * Set to the compared object for the duration of equals and reset to null afterwards; it marks
     * a comparison already in progress on this instance.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Locks on this instance because the marker field is shared state between calls.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // Rejects null and foreign types in one step, since instanceof yields false for null.
        if (!(obj instanceof VerkehrsdatenStreckenabschnittMittelfristPrognose)) return false;
        VerkehrsdatenStreckenabschnittMittelfristPrognose other = (VerkehrsdatenStreckenabschnittMittelfristPrognose) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // When a field comparison leads back into this method, the answer is identity with the
        // object currently under comparison, which keeps cyclic references from looping.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The four checks are joined with && and stop at the first mismatch. Each check passes if
        // both sides are null or if this side's non-null value equals the other's. For example, a
        // prognose of null here against a non-null prognose there gives false.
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
        // Resetting the marker is what lets the next equals call compare fields again instead of
        // answering by identity.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Re-entry during an unfinished hash returns 0, so a reference cycle contributes nothing
        // instead of overflowing the stack.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is 1 plus the hashes of all non-null fields. For example, fromnode "b" (98)
        // alone gives 99, and all fields null gives 1. The sum wraps silently on int overflow.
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
        // The superclass text is prepended only for a superclass other than Object, which is not
        // the case here.
        java.lang.Class sc = getClass().getSuperclass();
        if( sc != null && sc != java.lang.Object.class ) {
            sb.append(super.toString());
        }
        sb.append(" vlink=");
        // null fields are appended as "null", so the result always names all four fields.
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
