package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

import org.apache.axis.types.UnsignedLong;

/**
 * Reply holding a session timestamp and an error code. Both are Axis unsigned 64-bit values and
 * either may be null.
 */
public class AktivierungAntwortType
    implements Serializable
{

    /** Field sessionZeitstempel */
    private UnsignedLong sessionZeitstempel;

    
    /** Enthält den Fehlercode der Auftragsannahme */
    private UnsignedLong fehlercode;

    /**
     * Fixed serialization id. Changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 42L;

    public AktivierungAntwortType() {
    }

    /**
     * @param sessionZeitstempel
     * @param fehlercode
     * Enthält den Fehlercode der Auftragsannahme
     */
    public AktivierungAntwortType(
        UnsignedLong sessionZeitstempel,
        UnsignedLong fehlercode)
    {
        this.sessionZeitstempel = sessionZeitstempel;
        this.fehlercode = fehlercode;
    }


    /**
     * Gets the sessionZeitstempel value for this AktivierungAntwortType.
     * 
     * @return sessionZeitstempel
     */
    public UnsignedLong getSessionZeitstempel() {
        return sessionZeitstempel;
    }


    /**
     * Sets the sessionZeitstempel value for this AktivierungAntwortType.
     * 
     * @param sessionZeitstempel
     */
    public void setSessionZeitstempel(UnsignedLong sessionZeitstempel) {
        this.sessionZeitstempel = sessionZeitstempel;
    }


    /**
     * Gets the fehlercode value for this AktivierungAntwortType.
     * 
     * @return fehlercode
     * Enthält den Fehlercode der Auftragsannahme
     */
    public UnsignedLong getFehlercode() {
        return fehlercode;
    }


    /**
     * Sets the fehlercode value for this AktivierungAntwortType.
     * 
     * @param fehlercode
     * Enthält den Fehlercode der Auftragsannahme
     */
    public void setFehlercode(UnsignedLong fehlercode) {
        this.fehlercode = fehlercode;
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {

        if ( !(obj instanceof com.siemens.lanbeto.ws.ocit.AktivierungAntwortType) )  return false;          
        com.siemens.lanbeto.ws.ocit.AktivierungAntwortType other = (com.siemens.lanbeto.ws.ocit.AktivierungAntwortType) obj;


        if ( obj == null ) return false;
        if (this == obj) return true;
        // While a comparison on this instance is running, a nested call only checks identity,
        // which keeps cyclic graphs from recursing forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Fields match when both are null or when equals on this side's value holds.
        _equals =  
            
            ((this.sessionZeitstempel==null && other.getSessionZeitstempel()==null) || 
             (this.sessionZeitstempel!=null &&
              this.sessionZeitstempel.equals(other.getSessionZeitstempel())))
            &&
            ((this.fehlercode==null && other.getFehlercode()==null) || 
             (this.fehlercode!=null &&
              this.fehlercode.equals(other.getFehlercode())));
        // Must be cleared before returning, or later calls would only check identity.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Null fields add nothing, so with both fields null the hash is 1.
        if (getSessionZeitstempel() != null) {
            _hashCode += getSessionZeitstempel().hashCode();
        }
        if (getFehlercode() != null) {
            _hashCode += getFehlercode().hashCode();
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
        if(sc != null && sc != java.lang.Object.class){
            sb.append ( super.toString() );
        }


        // Null fields print as "null".
        sb.append ( " sessionZeitstempel=") ;  sb.append( this.sessionZeitstempel );
        sb.append ( " fehlercode=") ;  sb.append( this.fehlercode );

        sb.append ( '}' );

        return sb.toString();
    }

}
