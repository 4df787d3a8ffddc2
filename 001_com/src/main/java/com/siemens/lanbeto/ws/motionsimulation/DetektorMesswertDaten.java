package com.siemens.lanbeto.ws.motionsimulation;

/**
 * Ein Verkehrswert vom Detektor
 */
public class DetektorMesswertDaten  implements java.io.Serializable {
    /* Liefernde Steuergerät */
    private com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType steuergeraet;

    /* Detektornummer */
    private int kanalNr;

    /* Zeitstempel */
    private java.util.Calendar time;

    /* Status des Kanals */
    private int status;

    /* Detektorzaehlimpulse im Intervall  */
    private int zaehlung;

    /* Belegzeit  */
    private int belegung;

    /* Geschwindigkeit  */
    private int geschwindigkeit;

    /* Serial UID  */
	private static final long serialVersionUID = 42;

    /**
     * Object fields start null and int fields start at 0 until set.
     */
    public DetektorMesswertDaten() {
    }

    /**
     * Keeps the Calendar reference as passed. Later changes to that Calendar show up in this
     * object's equals and hashCode.
     */
    public DetektorMesswertDaten(
           com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType steuergeraet,
           int kanalNr,
           java.util.Calendar time,
           int status,
           int zaehlung,
           int belegung,
           int geschwindigkeit) {
           this.steuergeraet = steuergeraet;
           this.kanalNr = kanalNr;
           this.time = time;
           this.status = status;
           this.zaehlung = zaehlung;
           this.belegung = belegung;
           this.geschwindigkeit = geschwindigkeit;
    }


    /**
     * Gets the steuergeraet value for this DetektorMesswertDaten.
     * 
     * @return steuergeraet   * Liefernde Steuergerät
     */
    public com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType getSteuergeraet() {
        return steuergeraet;
    }


    /**
     * Sets the steuergeraet value for this DetektorMesswertDaten.
     * 
     * @param steuergeraet   * Liefernde Steuergerät
     */
    public void setSteuergeraet(com.siemens.lanbeto.ws.motionsimulation.SteuergeraeteType steuergeraet) {
        this.steuergeraet = steuergeraet;
    }


    /**
     * Gets the kanalNr value for this DetektorMesswertDaten.
     * 
     * @return kanalNr   * Detektornummer
     */
    public int getKanalNr() {
        return kanalNr;
    }


    /**
     * Sets the kanalNr value for this DetektorMesswertDaten.
     * 
     * @param kanalNr   * Detektornummer
     */
    public void setKanalNr(int kanalNr) {
        this.kanalNr = kanalNr;
    }


    /**
     * Gets the time value for this DetektorMesswertDaten.
     * 
     * @return time   * Zeitstempel
     */
    public java.util.Calendar getTime() {
        // Returns the stored Calendar itself, so a caller editing it changes this object and its
        // hash.
        return time;
    }


    /**
     * Sets the time value for this DetektorMesswertDaten.
     * 
     * @param time   * Zeitstempel
     */
    public void setTime(java.util.Calendar time) {
        this.time = time;
    }


    /**
     * Gets the status value for this DetektorMesswertDaten.
     * 
     * @return status   * Status des Kanals
     */
    public int getStatus() {
        return status;
    }


    /**
     * Sets the status value for this DetektorMesswertDaten.
     * 
     * @param status   * Status des Kanals
     */
    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Gets the zaehlung value for this DetektorMesswertDaten.
     * 
     * @return zaehlung   * Detektorzaehlimpulse im Intervall 
     */
    public int getZaehlung() {
        return zaehlung;
    }


    /**
     * Sets the zaehlung value for this DetektorMesswertDaten.
     * 
     * @param zaehlung   * Detektorzaehlimpulse im Intervall 
     */
    public void setZaehlung(int zaehlung) {
        this.zaehlung = zaehlung;
    }


    /**
     * Gets the belegung value for this DetektorMesswertDaten.
     * 
     * @return belegung   * Belegzeit 
     */
    public int getBelegung() {
        return belegung;
    }


    /**
     * Sets the belegung value for this DetektorMesswertDaten.
     * 
     * @param belegung   * Belegzeit 
     */
    public void setBelegung(int belegung) {
        this.belegung = belegung;
    }


    /**
     * Gets the geschwindigkeit value for this DetektorMesswertDaten.
     * 
     * @return geschwindigkeit   * Geschwindigkeit 
     */
    public int getGeschwindigkeit() {
        return geschwindigkeit;
    }


    /**
     * Sets the geschwindigkeit value for this DetektorMesswertDaten.
     * 
     * @param geschwindigkeit   * Geschwindigkeit 
     */
    public void setGeschwindigkeit(int geschwindigkeit) {
        this.geschwindigkeit = geschwindigkeit;
    }

    /**
     * time is printed as its Date. A null time leaves nothing after "time=", while a null
     * steuergeraet prints "null".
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
        sb.append(" kanalNr=");
        sb.append(this.kanalNr);
        sb.append(" time=");
        if (this.time != null) sb.append(time.getTime());
        sb.append(" status=");
        sb.append(this.status);
        sb.append(" zaehlung=");
        sb.append(this.zaehlung);
        sb.append(" belegung=");
        sb.append(this.belegung);
        sb.append(" geschwindigkeit=");
        sb.append(this.geschwindigkeit);
        sb.append("}");
        return sb.toString();
    }

    private Object __equalsCalc = null;
    /**
     * Uses the same re-entry guard as DataType. time is compared with Calendar.equals, which also
     * checks time zone and calendar settings, so the same instant in two zones counts as unequal.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DetektorMesswertDaten)) return false;
        DetektorMesswertDaten other = (DetektorMesswertDaten) obj;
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
            this.kanalNr == other.getKanalNr() &&
            ((this.time==null && other.getTime()==null) || 
             (this.time!=null &&
              this.time.equals(other.getTime()))) &&
            this.status == other.getStatus() &&
            this.zaehlung == other.getZaehlung() &&
            this.belegung == other.getBelegung() &&
            this.geschwindigkeit == other.getGeschwindigkeit();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Example: with steuergeraet and time null, kanalNr 3, status 0, zaehlung 12, belegung 40 and
     * geschwindigkeit 50, the hash is 1 + 3 + 0 + 12 + 40 + 50 = 106. Negative values lower the
     * sum, and overflow wraps.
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
        // The ints are added directly, so kanalNr 3 with zaehlung 12 hashes the same as kanalNr 12
        // with zaehlung 3.
        _hashCode += getKanalNr();
        if (getTime() != null) {
            _hashCode += getTime().hashCode();
        }
        _hashCode += getStatus();
        _hashCode += getZaehlung();
        _hashCode += getBelegung();
        _hashCode += getGeschwindigkeit();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
