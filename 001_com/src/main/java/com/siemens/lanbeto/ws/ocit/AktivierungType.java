/*
 * A serializable bean that holds one unsigned 64-bit session timestamp, with value-based equals
 * and hashCode and a brace-wrapped toString. Both equals and hashCode are synchronized and use
 * per-instance guard fields, so re-entering them through a reference cycle returns an identity
 * result or 0 instead of recursing without end.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

import org.apache.axis.types.UnsignedLong;

public class AktivierungType
    implements Serializable
{

    /** Field sessionZeitstempel */
    private UnsignedLong sessionZeitstempel;

    private static final long serialVersionUID = 42L;

    public AktivierungType() {
    }

    /**
     * @param sessionZeitstempel
     */
    public AktivierungType(
        UnsignedLong sessionZeitstempel)
    {
        this.sessionZeitstempel = sessionZeitstempel;
    }


    /**
     * Gets the sessionZeitstempel value for this AktivierungType.
     * 
     * @return sessionZeitstempel
     */
    public UnsignedLong getSessionZeitstempel() {
        return sessionZeitstempel;
    }


    /**
     * Sets the sessionZeitstempel value for this AktivierungType.
     * 
     * @param sessionZeitstempel
     */
    public void setSessionZeitstempel(UnsignedLong sessionZeitstempel) {
        this.sessionZeitstempel = sessionZeitstempel;
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {

        // instanceof is false for null, so a null argument already returns false here.
        if ( !(obj instanceof com.siemens.lanbeto.ws.ocit.AktivierungType) )  return false;          
        com.siemens.lanbeto.ws.ocit.AktivierungType other = (com.siemens.lanbeto.ws.ocit.AktivierungType) obj;


        if ( obj == null ) return false;
        if (this == obj) return true;
        // While this object is mid-comparison, re-entry only counts the very object being compared
        // as equal.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null timestamps count as equal; otherwise UnsignedLong.equals decides.
        _equals =  
            
            ((this.sessionZeitstempel==null && other.getSessionZeitstempel()==null) || 
             (this.sessionZeitstempel!=null &&
              this.sessionZeitstempel.equals(other.getSessionZeitstempel())));
        // Clearing the guard lets later calls compare fully again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        // Re-entry during an ongoing hash computation adds 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Example: a timestamp whose hash is h gives 1 + h; a null timestamp gives 1.
        int _hashCode = 1;
        if (getSessionZeitstempel() != null) {
            _hashCode += getSessionZeitstempel().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
    * Outputs the object in a human readable format: the superclass
    * representation, if any, followed by all attributes of this class.
    *
    * @return    human-readable string representation of the object
    */
    public String toString() {
        //buffer the output
        StringBuffer sb = new StringBuffer();
        sb.append ( '{' );

        java.lang.Class sc = getClass().getSuperclass();
        // The superclass is Object, so this is skipped and the output reads like "{
        // sessionZeitstempel=5}".
        if(sc != null && sc != java.lang.Object.class){
            sb.append ( super.toString() );
        }


        sb.append ( " sessionZeitstempel=") ;  sb.append( this.sessionZeitstempel );

        sb.append ( '}' );

        return sb.toString();
    }

}
