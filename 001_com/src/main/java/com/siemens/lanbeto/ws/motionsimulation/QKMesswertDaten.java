package com.siemens.lanbeto.ws.motionsimulation;

/**
 * Measurement record that checks no values. equals and hashCode cover all ten fields, with time
 * handled through Calendar's own equals and hashCode.
 */
public class QKMesswertDaten  implements java.io.Serializable {
    private SteuergeraeteType steuergeraet;
    private int kanalNr;
    private java.util.Calendar time;
    private int status;
    private int fuellzeit;
    private int zaehlung;
    private int spezifischeBelegung;
    private int maximaleStaulaenge;
    private int mittlereStaulaenge;
    private int mittlereWartezeit;
    private static final long serialVersionUID = 42L;

    public QKMesswertDaten() {
    }

    /**
     * The Calendar is kept as passed, not copied. Changing it afterwards changes this record's
     * equality and hash.
     */
    public QKMesswertDaten(
           SteuergeraeteType steuergeraet,
           int kanalNr,
           java.util.Calendar time,
           int status,
           int fuellzeit,
           int zaehlung,
           int spezifischeBelegung,
           int maximaleStaulaenge,
           int mittlereStaulaenge,
           int mittlereWartezeit) {
           this.steuergeraet = steuergeraet;
           this.kanalNr = kanalNr;
           this.time = time;
           this.status = status;
           this.fuellzeit = fuellzeit;
           this.zaehlung = zaehlung;
           this.spezifischeBelegung = spezifischeBelegung;
           this.maximaleStaulaenge = maximaleStaulaenge;
           this.mittlereStaulaenge = mittlereStaulaenge;
           this.mittlereWartezeit = mittlereWartezeit;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" steuergeraet=");
        sb.append(steuergeraet);
        sb.append(" kanalNr=");
        sb.append(kanalNr);
        sb.append(" time=");
        // A null time leaves "time=" followed directly by " status=". Otherwise the instant is
        // printed with Date.toString, in the JVM's default time zone.
        if (time != null) {
            sb.append(time.getTime());
        }
        sb.append(" status=");
        sb.append(status);
        sb.append(" fuellzeit=");
        sb.append(fuellzeit);
        sb.append(" zaehlung=");
        sb.append(zaehlung);
        sb.append(" spezifischeBelegung=");
        sb.append(spezifischeBelegung);
        sb.append(" maximaleStaulaenge=");
        sb.append(maximaleStaulaenge);
        sb.append(" mittlereStaulaenge=");
        sb.append(mittlereStaulaenge);
        sb.append(" mittlereWartezeit=");
        sb.append(mittlereWartezeit);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the steuergeraet value for this QKMesswertDaten.
     * 
     * @return steuergeraet
     */
    public SteuergeraeteType getSteuergeraet() {
        return steuergeraet;
    }


    /**
     * Sets the steuergeraet value for this QKMesswertDaten.
     * 
     * @param steuergeraet
     */
    public void setSteuergeraet(SteuergeraeteType steuergeraet) {
        this.steuergeraet = steuergeraet;
    }


    /**
     * Gets the kanalNr value for this QKMesswertDaten.
     * 
     * @return kanalNr
     */
    public int getKanalNr() {
        return kanalNr;
    }


    /**
     * Sets the kanalNr value for this QKMesswertDaten.
     * 
     * @param kanalNr
     */
    public void setKanalNr(int kanalNr) {
        this.kanalNr = kanalNr;
    }


    /**
     * Gets the time value for this QKMesswertDaten.
     * 
     * @return time
     */
    public java.util.Calendar getTime() {
        return time;
    }


    /**
     * Sets the time value for this QKMesswertDaten.
     * 
     * @param time
     */
    public void setTime(java.util.Calendar time) {
        // Stores the reference, the same as the constructor, so later changes to the Calendar show
        // through.
        this.time = time;
    }


    /**
     * Gets the status value for this QKMesswertDaten.
     * 
     * @return status
     */
    public int getStatus() {
        return status;
    }


    /**
     * Sets the status value for this QKMesswertDaten.
     * 
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Gets the fuellzeit value for this QKMesswertDaten.
     * 
     * @return fuellzeit
     */
    public int getFuellzeit() {
        return fuellzeit;
    }


    /**
     * Sets the fuellzeit value for this QKMesswertDaten.
     * 
     * @param fuellzeit
     */
    public void setFuellzeit(int fuellzeit) {
        this.fuellzeit = fuellzeit;
    }


    /**
     * Gets the zaehlung value for this QKMesswertDaten.
     * 
     * @return zaehlung
     */
    public int getZaehlung() {
        return zaehlung;
    }


    /**
     * Sets the zaehlung value for this QKMesswertDaten.
     * 
     * @param zaehlung
     */
    public void setZaehlung(int zaehlung) {
        this.zaehlung = zaehlung;
    }


    /**
     * Gets the spezifischeBelegung value for this QKMesswertDaten.
     * 
     * @return spezifischeBelegung
     */
    public int getSpezifischeBelegung() {
        return spezifischeBelegung;
    }


    /**
     * Sets the spezifischeBelegung value for this QKMesswertDaten.
     * 
     * @param spezifischeBelegung
     */
    public void setSpezifischeBelegung(int spezifischeBelegung) {
        this.spezifischeBelegung = spezifischeBelegung;
    }


    /**
     * Gets the maximaleStaulaenge value for this QKMesswertDaten.
     * 
     * @return maximaleStaulaenge
     */
    public int getMaximaleStaulaenge() {
        return maximaleStaulaenge;
    }


    /**
     * Sets the maximaleStaulaenge value for this QKMesswertDaten.
     * 
     * @param maximaleStaulaenge
     */
    public void setMaximaleStaulaenge(int maximaleStaulaenge) {
        this.maximaleStaulaenge = maximaleStaulaenge;
    }


    /**
     * Gets the mittlereStaulaenge value for this QKMesswertDaten.
     * 
     * @return mittlereStaulaenge
     */
    public int getMittlereStaulaenge() {
        return mittlereStaulaenge;
    }


    /**
     * Sets the mittlereStaulaenge value for this QKMesswertDaten.
     * 
     * @param mittlereStaulaenge
     */
    public void setMittlereStaulaenge(int mittlereStaulaenge) {
        this.mittlereStaulaenge = mittlereStaulaenge;
    }


    /**
     * Gets the mittlereWartezeit value for this QKMesswertDaten.
     * 
     * @return mittlereWartezeit
     */
    public int getMittlereWartezeit() {
        return mittlereWartezeit;
    }


    /**
     * Sets the mittlereWartezeit value for this QKMesswertDaten.
     * 
     * @param mittlereWartezeit
     */
    public void setMittlereWartezeit(int mittlereWartezeit) {
        this.mittlereWartezeit = mittlereWartezeit;
    }

    // Guards against endless recursion on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof QKMesswertDaten)) return false;
        QKMesswertDaten other = (QKMesswertDaten) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Calendar.equals compares the instant and calendar settings such as the time zone. The
        // same instant held in two zones makes the records unequal. steuergeraet is compared with
        // its own equals.
        _equals = true && 
            ((this.steuergeraet==null && other.getSteuergeraet()==null) || 
             (this.steuergeraet!=null &&
              this.steuergeraet.equals(other.getSteuergeraet()))) &&
            this.kanalNr == other.getKanalNr() &&
            ((this.time==null && other.getTime()==null) || 
             (this.time!=null &&
              this.time.equals(other.getTime()))) &&
            this.status == other.getStatus() &&
            this.fuellzeit == other.getFuellzeit() &&
            this.zaehlung == other.getZaehlung() &&
            this.spezifischeBelegung == other.getSpezifischeBelegung() &&
            this.maximaleStaulaenge == other.getMaximaleStaulaenge() &&
            this.mittlereStaulaenge == other.getMittlereStaulaenge() &&
            this.mittlereWartezeit == other.getMittlereWartezeit();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * 1 plus every int field plus the hashes of a non-null steuergeraet and time, wrapping on int
     * overflow. Example: kanalNr 3, status 1, zaehlung 10, the other ints 0, and both references
     * null gives 15.
     */
    public synchronized int hashCode() {
        // A re-entrant call returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getSteuergeraet() != null) {
            _hashCode += getSteuergeraet().hashCode();
        }
        _hashCode += getKanalNr();
        if (getTime() != null) {
            _hashCode += getTime().hashCode();
        }
        _hashCode += getStatus();
        _hashCode += getFuellzeit();
        _hashCode += getZaehlung();
        _hashCode += getSpezifischeBelegung();
        _hashCode += getMaximaleStaulaenge();
        _hashCode += getMittlereStaulaenge();
        _hashCode += getMittlereWartezeit();
        // Reset required; left true, every later call would return 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
