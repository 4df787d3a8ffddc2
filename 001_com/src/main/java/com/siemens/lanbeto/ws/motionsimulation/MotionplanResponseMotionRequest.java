/*
 * Carries the details of a signal-program switch: a reference to the program, a nullable release
 * flag and the conditions for the command. It is a plain bean nested inside MotionplanResponse,
 * whose equals, hashCode and toString call the ones here in turn. All three fields are references,
 * so each may be null, and every comparison and hash step checks for null first. The same re-entry
 * flags as in MotionplanResponse guard equals and hashCode.
 */
package com.siemens.lanbeto.ws.motionsimulation;

/**
 * Details der Signalprogrammumschaltung
 */
public class MotionplanResponseMotionRequest  implements java.io.Serializable {
    /* Signalprogramm Referenz */
    private com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequestSpReferenz spReferenz;

    /* Flag: Signalprogramm freigeben */
    private java.lang.Boolean spFreigeben;

    /* Rahmenbedingungen für den Spbefehl */
    private com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequestRahmen rahmen;

    /* Serial UID  */
	private static final long serialVersionUID = 42;

    /**
     * All three fields start as null, including the release flag, which is a Boolean object and so
     * can be absent rather than false.
     */
    public MotionplanResponseMotionRequest() {
    }

    public MotionplanResponseMotionRequest(
           com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequestSpReferenz spReferenz,
           java.lang.Boolean spFreigeben,
           com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequestRahmen rahmen) {
           this.spReferenz = spReferenz;
           this.spFreigeben = spFreigeben;
           this.rahmen = rahmen;
    }


    /**
     * Gets the spReferenz value for this MotionplanResponseMotionRequest.
     * 
     * @return spReferenz   * Signalprogramm Referenz
     */
    public com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequestSpReferenz getSpReferenz() {
        return spReferenz;
    }


    /**
     * Sets the spReferenz value for this MotionplanResponseMotionRequest.
     * 
     * @param spReferenz   * Signalprogramm Referenz
     */
    public void setSpReferenz(com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequestSpReferenz spReferenz) {
        this.spReferenz = spReferenz;
    }


    /**
     * Gets the spFreigeben value for this MotionplanResponseMotionRequest.
     * 
     * @return spFreigeben   * Flag: Signalprogramm freigeben
     */
    public java.lang.Boolean getSpFreigeben() {
        return spFreigeben;
    }


    /**
     * Sets the spFreigeben value for this MotionplanResponseMotionRequest.
     * 
     * @param spFreigeben   * Flag: Signalprogramm freigeben
     */
    public void setSpFreigeben(java.lang.Boolean spFreigeben) {
        this.spFreigeben = spFreigeben;
    }


    /**
     * Gets the rahmen value for this MotionplanResponseMotionRequest.
     * 
     * @return rahmen   * Rahmenbedingungen für den Spbefehl
     */
    public com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequestRahmen getRahmen() {
        return rahmen;
    }


    /**
     * Sets the rahmen value for this MotionplanResponseMotionRequest.
     * 
     * @param rahmen   * Rahmenbedingungen für den Spbefehl
     */
    public void setRahmen(com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequestRahmen rahmen) {
        this.rahmen = rahmen;
    }

    /**
     * Null fields print as null; a set release flag prints as true or false.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" spReferenz=");
        sb.append(this.spReferenz);
        sb.append(" spFreigeben=");
        sb.append(this.spFreigeben);
        sb.append(" rahmen=");
        sb.append(this.rahmen);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Is non-null only while equals is running, and then points at the object under comparison.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MotionplanResponseMotionRequest)) return false;
        MotionplanResponseMotionRequest other = (MotionplanResponseMotionRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested equals call reached through the referenced objects returns true only for the
        // object already being compared, and false for any other.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field pair is equal when both are null or when this side's equals says so; a null
        // release flag therefore differs from false.
        _equals = true && 
            ((this.spReferenz==null && other.getSpReferenz()==null) || 
             (this.spReferenz!=null &&
              this.spReferenz.equals(other.getSpReferenz()))) &&
            ((this.spFreigeben==null && other.getSpFreigeben()==null) || 
             (this.spFreigeben!=null &&
              this.spFreigeben.equals(other.getSpFreigeben()))) &&
            ((this.rahmen==null && other.getRahmen()==null) || 
             (this.rahmen!=null &&
              this.rahmen.equals(other.getRahmen())));
        // Reset so the next top-level comparison starts without the re-entry shortcut.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returns 0 from a nested call made while this instance's hash is still being summed.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums 1 and each non-null field hash. With only spFreigeben set to TRUE, the result is 1
        // + 1231 = 1232, since Boolean.TRUE hashes to 1231.
        int _hashCode = 1;
        if (getSpReferenz() != null) {
            _hashCode += getSpReferenz().hashCode();
        }
        if (getSpFreigeben() != null) {
            _hashCode += getSpFreigeben().hashCode();
        }
        if (getRahmen() != null) {
            _hashCode += getRahmen().hashCode();
        }
        // Clearing the flag lets later calls compute the full value again rather than 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
