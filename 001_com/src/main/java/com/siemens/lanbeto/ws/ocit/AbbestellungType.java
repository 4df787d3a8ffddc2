package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

/**
 * Spezifikation der Auftragsdaten, um einen Reservierungsauftrag abzubestellen.
 */
public class AbbestellungType
    implements Serializable
{

    /** Field sessionZeitstempel */
    private long sessionZeitstempel;

    /**
     * Fixed serialization id. Changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 42L;

    public AbbestellungType() {
    }

    /**
     * @param sessionZeitstempel
     */
    public AbbestellungType(
        long sessionZeitstempel)
    {
        this.sessionZeitstempel = sessionZeitstempel;
    }


    /**
     * Gets the sessionZeitstempel value for this AbbestellungType.
     * 
     * @return sessionZeitstempel
     */
    public long getSessionZeitstempel() {
        return sessionZeitstempel;
    }


    /**
     * Sets the sessionZeitstempel value for this AbbestellungType.
     * 
     * @param sessionZeitstempel
     */
    public void setSessionZeitstempel(long sessionZeitstempel) {
        this.sessionZeitstempel = sessionZeitstempel;
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {

        if ( !(obj instanceof com.siemens.lanbeto.ws.ocit.AbbestellungType) )  return false;          
        com.siemens.lanbeto.ws.ocit.AbbestellungType other = (com.siemens.lanbeto.ws.ocit.AbbestellungType) obj;


        if ( obj == null ) return false;
        if (this == obj) return true;
        // Re-entry guard. While a comparison on this instance is running, a nested call only
        // checks identity with the object being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals =  
            
            this.sessionZeitstempel == other.getSessionZeitstempel();

        // Cleared again so that later calls compare the field normally.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        // A re-entrant call during hashing returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;

        // Long hashes as (int)(v ^ (v >>> 32)). For sessionZeitstempel 5 the result is 1 + 5 = 6.
        _hashCode +=
                new Long(getSessionZeitstempel()).hashCode();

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

        sb.append ( '}' );

        return sb.toString();
    }

}
