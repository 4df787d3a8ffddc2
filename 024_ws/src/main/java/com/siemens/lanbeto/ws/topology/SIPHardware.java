/*
 * Adds two command-related counts to the inherited hardware bean and extends toString, equals and
 * hashCode to cover them. equals and hashCode are synchronized and use per-instance flags to cut
 * off re-entrant calls on the same object.
 */
package com.siemens.lanbeto.ws.topology;

public class SIPHardware extends EsHardware  implements java.io.Serializable {

	/**
	 * id for serialization 
	 */
	private static final long serialVersionUID = 42;

	// Simple Fields

	private int befaEinheiten;

	private java.lang.Integer befehlsbytes;

	
	public SIPHardware() {
	}
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            // The superclass here is not Object, so the inherited fields come first in the output.
            sb.append(super.toString());
        }
        sb.append(" befaEinheiten=");
        sb.append(this.befaEinheiten);
        sb.append(" befehlsbytes=");
        sb.append(this.befehlsbytes);
        sb.append("}");

        return sb.toString();
    }
    
   
	public int getBefaEinheiten() {
		return befaEinheiten;
	}
	public void setBefaEinheiten(int befaEinheiten) {
		this.befaEinheiten = befaEinheiten;
	}
   
	public java.lang.Integer getBefehlsbytes() {
		return befehlsbytes;
	}
	public void setBefehlsbytes(java.lang.Integer befehlsbytes) {
		this.befehlsbytes = befehlsbytes;
	}

	private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof SIPHardware)) return false;
        SIPHardware other = (SIPHardware) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Set while a comparison is in progress; a nested call on this object then compares by
        // identity instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        // The inherited fields must also match; befehlsbytes is equal only when both are null or
        // both hold equal Integers.
        boolean _equals = super.equals(obj) &&
            befaEinheiten ==
                    other.getBefaEinheiten() &&
            ( 
              ((befehlsbytes==null && other.getBefehlsbytes() == null) || 
                 (befehlsbytes!=null && 
                     befehlsbytes.equals(other.getBefehlsbytes()))));
                     
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call during the outer computation contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        _hashCode += getBefaEinheiten();

        if (getBefehlsbytes() != null) {
            // With befaEinheiten 3 and befehlsbytes 5 this adds 3 + 5 to the inherited hash; a
            // null befehlsbytes adds nothing, so it hashes like 0 without being equal to it.
            _hashCode += getBefehlsbytes().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
