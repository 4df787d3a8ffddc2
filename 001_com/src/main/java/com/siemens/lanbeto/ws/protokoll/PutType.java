/*
 * Request body for the put operation. It adds a put list to the header fields inherited from
 * HeaderObjectRequest and supports value comparison. equals and hashCode combine the superclass
 * result with the put list. Each of them uses a per-instance guard field, so a cycle of references
 * that leads back to this object ends instead of recursing.
 */
package com.siemens.lanbeto.ws.protokoll;

import java.io.Serializable;

/**
 * PutType enthaelt alle Attribute, die bei "put" benutzt werden.
 */

public class PutType extends HeaderObjectRequest  implements Serializable {
    private PutTypePutList putList;
 
    public PutType() {
    }

    /**
     * UID wird benoetigt, um die Klasse zu serialisieren
     */
    private static final long serialVersionUID = 4001;

    public String toString() {
    	StringBuffer sb = new StringBuffer();
    	sb.append("{");
    	// The superclass is HeaderObjectRequest, so its text is printed first and the output reads
    	// like "{<header> putList=...}".
    	Class sc=this.getClass().getSuperclass();
    	if(sc!=null && sc!=Object.class) {
    		sb.append(super.toString());
    	}

    	sb.append(" putList=");
    	sb.append(putList);

    	sb.append("}");

    	return sb.toString();
    }
 

    public PutTypePutList getPutList(){
        return putList;
    }
 
    public void setPutList(PutTypePutList putList){
        this.putList=putList;
    }
 
    // schuetzt vor Endlosrekursion bei zyklischen Referenzen
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof PutType)) return false;
        PutType other = (PutType) obj; 
		if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Marks obj as being compared, so a nested call on this instance with the same obj returns
        // true, and with any other object returns false.
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) &&
            ((this.putList==null && other.getPutList()==null) || 
             (this.putList!=null &&
              this.putList.equals(other.getPutList())));
        __equalsCalc = null;
        return _equals;
    }
 
 
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        // While this flag is set, a re-entrant call returns 0, so a cycle adds nothing to the sum.
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getPutList() != null) {
            _hashCode += getPutList().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
