package com.siemens.lanbeto.ws.motionsimulation;

/**
 * Betriebsdaten eines Knoten
 */
public class KnotenDaten  implements java.io.Serializable {
    /* Liefernde Steuergerät */
    private com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType steuergeraet;

    /* Zeitstempel der Datenerzeugung */
    private java.util.Calendar time;

    /* Status des Knoten */
    private int status;

    /* Nummer des eingestellten Signalprogramms */
    private int signalplanNr;

    /* Serial UID  */
	private static final long serialVersionUID = 42;

    /**
     * steuergeraet and time start null, and status and signalplanNr start at 0.
     */
    public KnotenDaten() {
    }

    public KnotenDaten(
           com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType steuergeraet,
           java.util.Calendar time,
           int status,
           int signalplanNr) {
           this.steuergeraet = steuergeraet;
           // Keeps the Calendar reference as passed, so later edits to it change this object's
           // equality and hash.
           this.time = time;
           this.status = status;
           this.signalplanNr = signalplanNr;
    }


    /**
     * Gets the steuergeraet value for this KnotenDaten.
     * 
     * @return steuergeraet   * Liefernde Steuergerät
     */
    public com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType getSteuergeraet() {
        return steuergeraet;
    }


    /**
     * Sets the steuergeraet value for this KnotenDaten.
     * 
     * @param steuergeraet   * Liefernde Steuergerät
     */
    public void setSteuergeraet(com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType steuergeraet) {
        this.steuergeraet = steuergeraet;
    }


    /**
     * Gets the time value for this KnotenDaten.
     * 
     * @return time   * Zeitstempel der Datenerzeugung
     */
    public java.util.Calendar getTime() {
        return time;
    }


    /**
     * Sets the time value for this KnotenDaten.
     * 
     * @param time   * Zeitstempel der Datenerzeugung
     */
    public void setTime(java.util.Calendar time) {
        this.time = time;
    }


    /**
     * Gets the status value for this KnotenDaten.
     * 
     * @return status   * Status des Knoten
     */
    public int getStatus() {
        return status;
    }


    /**
     * Sets the status value for this KnotenDaten.
     * 
     * @param status   * Status des Knoten
     */
    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Gets the signalplanNr value for this KnotenDaten.
     * 
     * @return signalplanNr   * Nummer des eingestellten Signalprogramms
     */
    public int getSignalplanNr() {
        return signalplanNr;
    }


    /**
     * Sets the signalplanNr value for this KnotenDaten.
     * 
     * @param signalplanNr   * Nummer des eingestellten Signalprogramms
     */
    public void setSignalplanNr(int signalplanNr) {
        this.signalplanNr = signalplanNr;
    }

    /**
     * time is printed as its Date, and a null time leaves nothing after "time=".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" steuergeraet=");
        sb.append(this.steuergeraet);
        sb.append(" time=");
        if (this.time != null) sb.append(time.getTime());
        sb.append(" status=");
        sb.append(this.status);
        sb.append(" signalplanNr=");
        sb.append(this.signalplanNr);
        sb.append("}");
        return sb.toString();
    }

    private Object __equalsCalc = null;
    /**
     * Uses the same re-entry guard as DataType. time is compared with Calendar.equals, which also
     * checks time zone and calendar settings besides the instant.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof KnotenDaten)) return false;
        KnotenDaten other = (KnotenDaten) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.steuergeraet==null && other.getSteuergeraet()==null) || 
             (this.steuergeraet!=null &&
              this.steuergeraet.equals(other.getSteuergeraet()))) &&
            ((this.time==null && other.getTime()==null) || 
             (this.time!=null &&
              this.time.equals(other.getTime()))) &&
            this.status == other.getStatus() &&
            this.signalplanNr == other.getSignalplanNr();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Example: with steuergeraet and time null, status 2 and signalplanNr 5, the hash is 1 + 2 + 5
     * = 8. Swapping the two numbers gives the same hash.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getSteuergeraet() != null) {
            _hashCode += getSteuergeraet().hashCode();
        }
        if (getTime() != null) {
            _hashCode += getTime().hashCode();
        }
        _hashCode += getStatus();
        _hashCode += getSignalplanNr();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
