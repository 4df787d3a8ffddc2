/*
 * Serializable value holding a relZeit and an arbitrary Object wert. Values come in through
 * setters or the two-argument constructor, unchecked and uncopied. equals and hashCode combine
 * both fields by value, with guard fields that cut short re-entrant calls on the same instance.
 * toString prints both fields inline.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class MesswertType  implements Serializable {
    private org.apache.axis.types.UnsignedShort relZeit;

    /**
     * Typed as Object, so equality and hashing follow whatever class is stored; an array here
     * compares and hashes by identity, because arrays inherit Object's equals and hashCode.
     */
    private java.lang.Object wert;

    private static final long serialVersionUID = 42L;

    /**
     * Both fields start null, which equals treats as matching another null.
     */
    public MesswertType() {
    }

    public MesswertType(
           org.apache.axis.types.UnsignedShort relZeit,
           java.lang.Object wert) {
           this.relZeit = relZeit;
           this.wert = wert;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" relZeit=").append(this.relZeit);
        sb.append(" wert=").append(this.wert);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the relZeit value for this MesswertType.
     * 
     * @return relZeit
     */
    public org.apache.axis.types.UnsignedShort getRelZeit() {
        return relZeit;
    }


    /**
     * Sets the relZeit value for this MesswertType.
     * 
     * @param relZeit
     */
    public void setRelZeit(org.apache.axis.types.UnsignedShort relZeit) {
        this.relZeit = relZeit;
    }


    /**
     * Gets the wert value for this MesswertType.
     * 
     * @return wert
     */
    public java.lang.Object getWert() {
        return wert;
    }


    /**
     * Sets the wert value for this MesswertType.
     * 
     * @param wert
     */
    public void setWert(java.lang.Object wert) {
        this.wert = wert;
    }

    private Object __equalsCalc = null;
    /**
     * Rejects anything not a MesswertType, null included, and answers by identity on re-entry
     * during an ongoing comparison.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MesswertType)) return false;
        MesswertType other = (MesswertType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // wert is compared with its own equals, so the result depends on the runtime type stored
        // on this side.
        _equals = true && 
            ((this.relZeit==null && other.getRelZeit()==null) || 
             (this.relZeit!=null &&
              this.relZeit.equals(other.getRelZeit()))) &&
            ((this.wert==null && other.getWert()==null) || 
             (this.wert!=null &&
              this.wert.equals(other.getWert())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * A nested call while a hash is in progress returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is 1 plus the non-null field hashes; for example, relZeit null and wert
        // Integer 7 give 1 + 7 = 8.
        int _hashCode = 1;
        if (getRelZeit() != null) {
            _hashCode += getRelZeit().hashCode();
        }
        if (getWert() != null) {
            _hashCode += getWert().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
