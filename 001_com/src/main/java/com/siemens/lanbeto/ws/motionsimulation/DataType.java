package com.siemens.lanbeto.ws.motionsimulation;

/**
 * Enthält alle Daten, die vom Webservice generiert werden können.
 */
public class DataType  implements java.io.Serializable {
    /* Enthält ein Objekt vom Typ DetektorMesswertDaten */
    private com.siemens.lanbeto.ws.motionsimulation.DetektorMesswertDaten detektorMesswertDaten;

    /* Enthält ein Objekt vom Typ KnotenDaten */
    private com.siemens.lanbeto.ws.motionsimulation.KnotenDaten knotenDaten;

    /* Enthält ein Objekt vom Typ MotionplanResponse */
    private com.siemens.lanbeto.ws.motionsimulation.MotionplanResponse motionplanResponse;

    /* Enthält ein Objekt vom Typ QKMesswertDaten */
    private com.siemens.lanbeto.ws.motionsimulation.QKMesswertDaten QKMesswertDaten;

    /* Enthält ein Objekt vom Typ SignalgruppenDaten */
    private com.siemens.lanbeto.ws.motionsimulation.SignalgruppenDaten signalgruppenDaten;

    /* Enthält ein Objekt vom Typ RegisterDaten */
    private com.siemens.lanbeto.ws.motionsimulation.RegisterDaten registerDaten;

    /* Enthält ein beliebiges Objekt */
    private java.lang.Object any;

    /* Serial UID  */
	private static final long serialVersionUID = 42;

    /**
     * Leaves every field null; toString, equals and hashCode all accept that state.
     */
    public DataType() {
    }

    /**
     * Stores each argument as given, nulls included, so any of the seven parts may be absent.
     */
    public DataType(
           com.siemens.lanbeto.ws.motionsimulation.DetektorMesswertDaten detektorMesswertDaten,
           com.siemens.lanbeto.ws.motionsimulation.KnotenDaten knotenDaten,
           com.siemens.lanbeto.ws.motionsimulation.MotionplanResponse motionplanResponse,
           com.siemens.lanbeto.ws.motionsimulation.QKMesswertDaten QKMesswertDaten,
           com.siemens.lanbeto.ws.motionsimulation.SignalgruppenDaten signalgruppenDaten,
           com.siemens.lanbeto.ws.motionsimulation.RegisterDaten registerDaten,
           java.lang.Object any) {
           this.detektorMesswertDaten = detektorMesswertDaten;
           this.knotenDaten = knotenDaten;
           this.motionplanResponse = motionplanResponse;
           this.QKMesswertDaten = QKMesswertDaten;
           this.signalgruppenDaten = signalgruppenDaten;
           this.registerDaten = registerDaten;
           this.any = any;
    }


    /**
     * Gets the detektorMesswertDaten value for this DataType.
     * 
     * @return detektorMesswertDaten   * Enthält ein Objekt vom Typ DetektorMesswertDaten
     */
    public com.siemens.lanbeto.ws.motionsimulation.DetektorMesswertDaten getDetektorMesswertDaten() {
        return detektorMesswertDaten;
    }


    /**
     * Sets the detektorMesswertDaten value for this DataType.
     * 
     * @param detektorMesswertDaten   * Enthält ein Objekt vom Typ DetektorMesswertDaten
     */
    public void setDetektorMesswertDaten(com.siemens.lanbeto.ws.motionsimulation.DetektorMesswertDaten detektorMesswertDaten) {
        this.detektorMesswertDaten = detektorMesswertDaten;
    }


    /**
     * Gets the knotenDaten value for this DataType.
     * 
     * @return knotenDaten   * Enthält ein Objekt vom Typ KnotenDaten
     */
    public com.siemens.lanbeto.ws.motionsimulation.KnotenDaten getKnotenDaten() {
        return knotenDaten;
    }


    /**
     * Sets the knotenDaten value for this DataType.
     * 
     * @param knotenDaten   * Enthält ein Objekt vom Typ KnotenDaten
     */
    public void setKnotenDaten(com.siemens.lanbeto.ws.motionsimulation.KnotenDaten knotenDaten) {
        this.knotenDaten = knotenDaten;
    }


    /**
     * Gets the motionplanResponse value for this DataType.
     * 
     * @return motionplanResponse   * Enthält ein Objekt vom Typ MotionplanResponse
     */
    public com.siemens.lanbeto.ws.motionsimulation.MotionplanResponse getMotionplanResponse() {
        return motionplanResponse;
    }


    /**
     * Sets the motionplanResponse value for this DataType.
     * 
     * @param motionplanResponse   * Enthält ein Objekt vom Typ MotionplanResponse
     */
    public void setMotionplanResponse(com.siemens.lanbeto.ws.motionsimulation.MotionplanResponse motionplanResponse) {
        this.motionplanResponse = motionplanResponse;
    }


    /**
     * Gets the QKMesswertDaten value for this DataType.
     * 
     * @return QKMesswertDaten   * Enthält ein Objekt vom Typ QKMesswertDaten
     */
    public com.siemens.lanbeto.ws.motionsimulation.QKMesswertDaten getQKMesswertDaten() {
        return QKMesswertDaten;
    }


    /**
     * Sets the QKMesswertDaten value for this DataType.
     * 
     * @param QKMesswertDaten   * Enthält ein Objekt vom Typ QKMesswertDaten
     */
    public void setQKMesswertDaten(com.siemens.lanbeto.ws.motionsimulation.QKMesswertDaten QKMesswertDaten) {
        this.QKMesswertDaten = QKMesswertDaten;
    }


    /**
     * Gets the signalgruppenDaten value for this DataType.
     * 
     * @return signalgruppenDaten   * Enthält ein Objekt vom Typ SignalgruppenDaten
     */
    public com.siemens.lanbeto.ws.motionsimulation.SignalgruppenDaten getSignalgruppenDaten() {
        return signalgruppenDaten;
    }


    /**
     * Sets the signalgruppenDaten value for this DataType.
     * 
     * @param signalgruppenDaten   * Enthält ein Objekt vom Typ SignalgruppenDaten
     */
    public void setSignalgruppenDaten(com.siemens.lanbeto.ws.motionsimulation.SignalgruppenDaten signalgruppenDaten) {
        this.signalgruppenDaten = signalgruppenDaten;
    }


    /**
     * Gets the registerDaten value for this DataType.
     * 
     * @return registerDaten   * Enthält ein Objekt vom Typ RegisterDaten
     */
    public com.siemens.lanbeto.ws.motionsimulation.RegisterDaten getRegisterDaten() {
        return registerDaten;
    }


    /**
     * Sets the registerDaten value for this DataType.
     * 
     * @param registerDaten   * Enthält ein Objekt vom Typ RegisterDaten
     */
    public void setRegisterDaten(com.siemens.lanbeto.ws.motionsimulation.RegisterDaten registerDaten) {
        this.registerDaten = registerDaten;
    }


    /**
     * Gets the any value for this DataType.
     * 
     * @return any   * Enthält ein beliebiges Objekt
     */
    public java.lang.Object getAny() {
        return any;
    }


    /**
     * Sets the any value for this DataType.
     * 
     * @param any   * Enthält ein beliebiges Objekt
     */
    public void setAny(java.lang.Object any) {
        this.any = any;
    }

    /**
     * Lists the fields in declaration order, and null fields print as "null". The superclass
     * branch stays unused while DataType extends Object directly.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" detektorMesswertDaten=");
        sb.append(this.detektorMesswertDaten);
        sb.append(" knotenDaten=");
        sb.append(this.knotenDaten);
        sb.append(" motionplanResponse=");
        sb.append(this.motionplanResponse);
        sb.append(" QKMesswertDaten=");
        sb.append(this.QKMesswertDaten);
        sb.append(" signalgruppenDaten=");
        sb.append(this.signalgruppenDaten);
        sb.append(" registerDaten=");
        sb.append(this.registerDaten);
        sb.append(" any=");
        sb.append(this.any);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Holds the object under comparison while equals runs on this instance, and is reset to null
     * before returning.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized, so the guard field serves one comparison at a time. If a nested equals comes
     * back to this instance during a comparison, for example through a cycle via any, the guard
     * answers instead of recursing forever.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DataType)) return false;
        DataType other = (DataType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // On re-entry, the answer is true only when asked about the same object already being
        // compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null or this side's equals accepts the other's
        // value. A null on only one side makes the objects unequal.
        _equals = true && 
            ((this.detektorMesswertDaten==null && other.getDetektorMesswertDaten()==null) || 
             (this.detektorMesswertDaten!=null &&
              this.detektorMesswertDaten.equals(other.getDetektorMesswertDaten()))) &&
            ((this.knotenDaten==null && other.getKnotenDaten()==null) || 
             (this.knotenDaten!=null &&
              this.knotenDaten.equals(other.getKnotenDaten()))) &&
            ((this.motionplanResponse==null && other.getMotionplanResponse()==null) || 
             (this.motionplanResponse!=null &&
              this.motionplanResponse.equals(other.getMotionplanResponse()))) &&
            ((this.QKMesswertDaten==null && other.getQKMesswertDaten()==null) || 
             (this.QKMesswertDaten!=null &&
              this.QKMesswertDaten.equals(other.getQKMesswertDaten()))) &&
            ((this.signalgruppenDaten==null && other.getSignalgruppenDaten()==null) || 
             (this.signalgruppenDaten!=null &&
              this.signalgruppenDaten.equals(other.getSignalgruppenDaten()))) &&
            ((this.registerDaten==null && other.getRegisterDaten()==null) || 
             (this.registerDaten!=null &&
              this.registerDaten.equals(other.getRegisterDaten()))) &&
            ((this.any==null && other.getAny()==null) || 
             (this.any!=null &&
              this.any.equals(other.getAny())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call through a cyclic graph returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Sum of 1 and the hash codes of the non-null fields, and null fields add nothing. Example:
     * only knotenDaten with hash 10 and any with hash 5 set gives 1 + 10 + 5 = 16. The sum wraps
     * on int overflow. It uses the same fields as equals, so equal objects get equal hashes.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getDetektorMesswertDaten() != null) {
            _hashCode += getDetektorMesswertDaten().hashCode();
        }
        if (getKnotenDaten() != null) {
            _hashCode += getKnotenDaten().hashCode();
        }
        if (getMotionplanResponse() != null) {
            _hashCode += getMotionplanResponse().hashCode();
        }
        if (getQKMesswertDaten() != null) {
            _hashCode += getQKMesswertDaten().hashCode();
        }
        if (getSignalgruppenDaten() != null) {
            _hashCode += getSignalgruppenDaten().hashCode();
        }
        if (getRegisterDaten() != null) {
            _hashCode += getRegisterDaten().hashCode();
        }
        if (getAny() != null) {
            _hashCode += getAny().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
