/*
 * Holds a node's answer to a signal-program switch: the supplying controller, the switch details
 * and an integer processing status. Instances are filled through the full constructor or the
 * setters and read back through the getters. equals and hashCode compare and sum exactly these
 * three fields, and toString prints them in the same order. equals and hashCode each keep a
 * per-instance flag under the object's monitor, so a re-entrant call on the same instance while
 * linked objects are walked returns at once instead of recursing.
 */
package com.siemens.lanbeto.ws.motionsimulation;

/**
 * Motionplan Response
 */
public class MotionplanResponse  implements java.io.Serializable {
    /* Liefernde Steuergerät */
    private com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType steuergeraet;

    /* Details der Signalprogrammumschaltung */
    private com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequest motionRequest;

    /* Bearbeitungsstatus des Knotens */
    private int bearbeitungsStatus;

    /* Serial UID  */
	private static final long serialVersionUID = 42;

    /**
     * Leaves both references null and bearbeitungsStatus at 0, so a bean filled through setters
     * starts from that state.
     */
    public MotionplanResponse() {
    }

    public MotionplanResponse(
           com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType steuergeraet,
           com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequest motionRequest,
           int bearbeitungsStatus) {
           this.steuergeraet = steuergeraet;
           this.motionRequest = motionRequest;
           this.bearbeitungsStatus = bearbeitungsStatus;
    }


    /**
     * Gets the steuergeraet value for this MotionplanResponse.
     * 
     * @return steuergeraet   * Liefernde Steuergerät
     */
    public com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType getSteuergeraet() {
        return steuergeraet;
    }


    /**
     * Sets the steuergeraet value for this MotionplanResponse.
     * 
     * @param steuergeraet   * Liefernde Steuergerät
     */
    public void setSteuergeraet(com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType steuergeraet) {
        this.steuergeraet = steuergeraet;
    }


    /**
     * Gets the motionRequest value for this MotionplanResponse.
     * 
     * @return motionRequest   * Details der Signalprogrammumschaltung
     */
    public com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequest getMotionRequest() {
        return motionRequest;
    }


    /**
     * Sets the motionRequest value for this MotionplanResponse.
     * 
     * @param motionRequest   * Details der Signalprogrammumschaltung
     */
    public void setMotionRequest(com.siemens.lanbeto.ws.motionsimulation.MotionplanResponseMotionRequest motionRequest) {
        this.motionRequest = motionRequest;
    }


    /**
     * Gets the bearbeitungsStatus value for this MotionplanResponse.
     * 
     * @return bearbeitungsStatus   * Bearbeitungsstatus des Knotens
     */
    public int getBearbeitungsStatus() {
        return bearbeitungsStatus;
    }


    /**
     * Sets the bearbeitungsStatus value for this MotionplanResponse.
     * 
     * @param bearbeitungsStatus   * Bearbeitungsstatus des Knotens
     */
    public void setBearbeitungsStatus(int bearbeitungsStatus) {
        this.bearbeitungsStatus = bearbeitungsStatus;
    }

    /**
     * Prints the fields in declaration order inside braces; a null reference prints as the text
     * null through StringBuffer.append.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        // The superclass text is prepended only when the class extends something other than
        // Object.
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" steuergeraet=");
        sb.append(this.steuergeraet);
        sb.append(" motionRequest=");
        sb.append(this.motionRequest);
        sb.append(" bearbeitungsStatus=");
        sb.append(this.bearbeitungsStatus);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Points at the object being compared while equals runs, and is null at all other times.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof MotionplanResponse)) return false;
        MotionplanResponse other = (MotionplanResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // On re-entry while a comparison is under way, this answers true only for the same object
        // again, which stops endless recursion through cyclic references.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null references count as equal, a null on only one side counts as unequal, and the
        // status must match exactly.
        _equals = true && 
            ((this.steuergeraet==null && other.getSteuergeraet()==null) || 
             (this.steuergeraet!=null &&
              this.steuergeraet.equals(other.getSteuergeraet()))) &&
            ((this.motionRequest==null && other.getMotionRequest()==null) || 
             (this.motionRequest!=null &&
              this.motionRequest.equals(other.getMotionRequest()))) &&
            this.bearbeitungsStatus == other.getBearbeitungsStatus();
        // Clearing the marker lets the next independent call compare normally; without it, every
        // later call would reduce to an identity test.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call made during the same computation contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each field's hash. For example, a null controller, a null request
        // and status 5 give 1 + 5 = 6. Overflow wraps as usual for int.
        int _hashCode = 1;
        if (getSteuergeraet() != null) {
            _hashCode += getSteuergeraet().hashCode();
        }
        if (getMotionRequest() != null) {
            _hashCode += getMotionRequest().hashCode();
        }
        _hashCode += getBearbeitungsStatus();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
