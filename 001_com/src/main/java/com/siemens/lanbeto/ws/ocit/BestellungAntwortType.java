package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

/**
 * Antwort auf eine Bestellung, bestehend aus SessionZeitstempel und Fehlercode.
 */
public class BestellungAntwortType
    implements Serializable
{

    /** Field sessionZeitstempel */
    private long sessionZeitstempel;

    
    /** Enthält den Fehlercode der Auftragsannahme */
    private int fehlercode;

    /**
     * Fixed serialization id. Changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 42L;

    public BestellungAntwortType() {
    }

    /**
     * @param sessionZeitstempel
     * @param fehlercode
     * Enthält den Fehlercode der Auftragsannahme
     */
    public BestellungAntwortType(
        long sessionZeitstempel,
        int fehlercode)
    {
        this.sessionZeitstempel = sessionZeitstempel;
        this.fehlercode = fehlercode;
    }


    /**
     * Gets the sessionZeitstempel value for this BestellungAntwortType.
     * 
     * @return sessionZeitstempel
     */
    public long getSessionZeitstempel() {
        return sessionZeitstempel;
    }


    /**
     * Sets the sessionZeitstempel value for this BestellungAntwortType.
     * 
     * @param sessionZeitstempel
     */
    public void setSessionZeitstempel(long sessionZeitstempel) {
        this.sessionZeitstempel = sessionZeitstempel;
    }


    /**
     * Gets the fehlercode value for this BestellungAntwortType.
     * 
     * @return fehlercode
     * Enthält den Fehlercode der Auftragsannahme
     */
    public int getFehlercode() {
        return fehlercode;
    }


    /**
     * Sets the fehlercode value for this BestellungAntwortType.
     * 
     * @param fehlercode
     * Enthält den Fehlercode der Auftragsannahme
     */
    public void setFehlercode(int fehlercode) {
        this.fehlercode = fehlercode;
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {

        if ( !(obj instanceof com.siemens.lanbeto.ws.ocit.BestellungAntwortType) )  return false;          
        com.siemens.lanbeto.ws.ocit.BestellungAntwortType other = (com.siemens.lanbeto.ws.ocit.BestellungAntwortType) obj;


        if ( obj == null ) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            // Re-entry guard. A nested call during a running comparison only checks identity with
            // the object being compared.
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Both fields are primitives, so they are compared by value with no null case.
        _equals =  
            
            this.sessionZeitstempel == other.getSessionZeitstempel()
            && 
            
            this.fehlercode == other.getFehlercode();

        // Must be cleared before returning, or later calls would only check identity.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A re-entrant call during hashing returns 0 instead of recursing.
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;

        // For sessionZeitstempel 5 and fehlercode 3 the hash is 1 + 5 + 3 = 9. int addition wraps
        // around on overflow.
        _hashCode +=
                new Long(getSessionZeitstempel()).hashCode();

        // The error code is added as it is, so swapping values between the two fields can give the
        // same hash.
        _hashCode += getFehlercode();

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


        sb.append ( " sessionZeitstempel=") ;  sb.append( this.sessionZeitstempel );
        sb.append ( " fehlercode=") ;  sb.append( this.fehlercode );

        sb.append ( '}' );

        return sb.toString();
    }

}
