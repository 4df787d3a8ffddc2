/*
 * Holds one forecast block made of an interval, an element count and a nested set of forecast
 * values, each set through the constructor or the setters and each allowed to be null. equals and
 * hashCode walk these three fields. Each uses its own per-instance marker so that a chain of
 * nested objects that leads back to this one ends instead of recursing forever. Both methods are
 * synchronized because those markers are shared instance state.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

import java.io.Serializable;
import java.math.BigInteger;

public class PrognoseType1  implements Serializable {
    /* Intervall */
    private BigInteger intervall;

    /* Elementanzahl */
    private BigInteger elementanzahl;

    private com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1Prognosewerte prognosewerte;

    public PrognoseType1() {
    }

    public PrognoseType1(
           BigInteger intervall,
           BigInteger elementanzahl,
           com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1Prognosewerte prognosewerte) {
           this.intervall = intervall;
           this.elementanzahl = elementanzahl;
           this.prognosewerte = prognosewerte;
    }


     /**
      * toString - Implementierung
      * @return   ToString
      */
     public String toString() {
         StringBuffer sb = new StringBuffer();
         sb.append("{");
        
         Class sc = getClass().getSuperclass();
         // For a plain PrognoseType1 the superclass is Object, so this branch adds text only for
         // subclass instances.
         if ( (sc != null) && (sc != Object.class) ) {
             sb.append(super.toString()); 
         }
         sb.append(" intervall=");
         // A null field is appended as the text null rather than throwing.
         sb.append(intervall);
         sb.append(" elementanzahl=");
         sb.append(elementanzahl);
         sb.append(" prognosewerte=");
         sb.append(prognosewerte);
         sb.append("}");
    return sb.toString();
}

    /**
     * Gets the intervall value for this PrognoseType1.
     * 
     * @return intervall   * Intervall
     */
    public BigInteger getIntervall() {
        return intervall;
    }


    /**
     * Sets the intervall value for this PrognoseType1.
     * 
     * @param intervall   * Intervall
     */
    public void setIntervall(BigInteger intervall) {
        this.intervall = intervall;
    }


    /**
     * Gets the elementanzahl value for this PrognoseType1.
     * 
     * @return elementanzahl   * Elementanzahl
     */
    public BigInteger getElementanzahl() {
        return elementanzahl;
    }


    /**
     * Sets the elementanzahl value for this PrognoseType1.
     * 
     * @param elementanzahl   * Elementanzahl
     */
    public void setElementanzahl(BigInteger elementanzahl) {
        this.elementanzahl = elementanzahl;
    }


    /**
     * Gets the prognosewerte value for this PrognoseType1.
     * 
     * @return prognosewerte
     */
    public com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1Prognosewerte getPrognosewerte() {
        return prognosewerte;
    }


    /**
     * Sets the prognosewerte value for this PrognoseType1.
     * 
     * @param prognosewerte
     */
    public void setPrognosewerte(com.siemens.lanbeto.ws.verkehrsdaten.PrognoseType1Prognosewerte prognosewerte) {
        this.prognosewerte = prognosewerte;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // A null argument fails this instanceof test, so null already returns false here.
        if (!(obj instanceof PrognoseType1)) return false;
        PrognoseType1 other = (PrognoseType1) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A set marker means an equals call on this object is already running further up the
        // stack. The inner call then answers true only when it is asked about that same argument
        // object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two fields match when both are null or when this side's equals accepts the other; the &&
        // chain stops at the first mismatch.
        _equals = true && 
            ((this.intervall==null && other.getIntervall()==null) || 
             (this.intervall!=null &&
              this.intervall.equals(other.getIntervall()))) &&
            ((this.elementanzahl==null && other.getElementanzahl()==null) || 
             (this.elementanzahl!=null &&
              this.elementanzahl.equals(other.getElementanzahl()))) &&
            ((this.prognosewerte==null && other.getPrognosewerte()==null) || 
             (this.prognosewerte!=null &&
              this.prognosewerte.equals(other.getPrognosewerte())));
        // The marker has to be cleared before returning, or every later call would take the early
        // exit above.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call made during the same computation adds 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, so with intervall 5, elementanzahl
        // 3 and no prognosewerte the result is 1 + 5 + 3 = 9. Large sums wrap in int arithmetic.
        int _hashCode = 1;
        if (getIntervall() != null) {
            _hashCode += getIntervall().hashCode();
        }
        if (getElementanzahl() != null) {
            _hashCode += getElementanzahl().hashCode();
        }
        if (getPrognosewerte() != null) {
            _hashCode += getPrognosewerte().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static final long serialVersionUID = 42L;

}
