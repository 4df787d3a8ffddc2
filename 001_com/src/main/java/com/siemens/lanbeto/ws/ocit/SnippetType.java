/*
 * Groups two primitive long values, two Apache Axis UnsignedShort values and three references to
 * other types of this package into one serializable bean. The longs default to 0 and can never be
 * null, while every object field may be null; the seven-argument constructor assigns them in
 * declaration order. The equals, hashCode and toString methods all walk the fields in that same
 * order. For the nested objects, each of them defers to that object's own equals, hashCode or
 * toString. Per-instance markers in equals and hashCode cut off re-entry when the nested objects
 * lead back to this one.
 */
package com.siemens.lanbeto.ws.ocit;

public class SnippetType  implements java.io.Serializable {
    /**
     * Primitive, so it is 0 after the no-argument constructor and is compared with == rather than
     * equals.
     */
    private long sessionZeitstempel;

    private long zeitpunkt;

    /**
     * Apache Axis UnsignedShort, which holds values in the unsigned 16-bit range 0 to 65535; null
     * when unset, and compared with its own equals.
     */
    private org.apache.axis.types.UnsignedShort dauer;

    /**
     * Held by reference as given; equality and hash of this bean depend on the UnitIdType's own
     * equals and hashCode.
     */
    private com.siemens.lanbeto.ws.ocit.UnitIdType unitAdresse;

    private org.apache.axis.types.UnsignedShort unitStatus;

    /**
     * Held by reference, so changes made to the MesswerteType object after it is set show up in
     * this bean's equals, hashCode and toString.
     */
    private com.siemens.lanbeto.ws.ocit.MesswerteType messwerte;

    private com.siemens.lanbeto.ws.ocit.MessagesType messages;

    /**
     * Fixed stream identifier checked by Java serialization; a serialized instance can only be
     * read back by a class declaring the same value.
     */
    private static final long serialVersionUID = 42L;

    public SnippetType() {
    }


    /**
     * Stores every argument by reference with no checks, so null is accepted for all five object
     * parameters.
     */
    public SnippetType(
           long sessionZeitstempel,
           long zeitpunkt,
           org.apache.axis.types.UnsignedShort dauer,
           com.siemens.lanbeto.ws.ocit.UnitIdType unitAdresse,
           org.apache.axis.types.UnsignedShort unitStatus,
           com.siemens.lanbeto.ws.ocit.MesswerteType messwerte,
           com.siemens.lanbeto.ws.ocit.MessagesType messages) {
           this.sessionZeitstempel = sessionZeitstempel;
           this.zeitpunkt = zeitpunkt;
           this.dauer = dauer;
           this.unitAdresse = unitAdresse;
           this.unitStatus = unitStatus;
           this.messwerte = messwerte;
           this.messages = messages;
    }

    /**
     * Returns a String representation of this object.
     **/
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The superclass is Object, so this branch is skipped and output reads like {
        // sessionZeitstempel=10 zeitpunkt=20 dauer=null ...}, with nested objects printed through
        // their own toString.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }

        sb.append(" sessionZeitstempel=");
        sb.append(sessionZeitstempel);
        sb.append(" zeitpunkt=");
        sb.append(zeitpunkt);
        sb.append(" dauer=");
        sb.append(dauer);
        sb.append(" unitAdresse=");
        sb.append(unitAdresse);
        sb.append(" unitStatus=");
        sb.append(unitStatus);
        sb.append(" messwerte=");
        sb.append(messwerte);
        sb.append(" messages=");
        sb.append(messages);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the sessionZeitstempel value for this SnippetType.
     *
     * @return sessionZeitstempel
     */
    public long getSessionZeitstempel() {
        return sessionZeitstempel;
    }


    /**
     * Sets the sessionZeitstempel value for this SnippetType.
     *
     * @param sessionZeitstempel
     */
    public void setSessionZeitstempel(long sessionZeitstempel) {
        this.sessionZeitstempel = sessionZeitstempel;
    }


    /**
     * Gets the zeitpunkt value for this SnippetType.
     *
     * @return zeitpunkt
     */
    public long getZeitpunkt() {
        return zeitpunkt;
    }


    /**
     * Sets the zeitpunkt value for this SnippetType.
     *
     * @param zeitpunkt
     */
    public void setZeitpunkt(long zeitpunkt) {
        this.zeitpunkt = zeitpunkt;
    }


    /**
     * Gets the dauer value for this SnippetType.
     *
     * @return dauer
     */
    public org.apache.axis.types.UnsignedShort getDauer() {
        return dauer;
    }


    /**
     * Sets the dauer value for this SnippetType.
     *
     * @param dauer
     */
    public void setDauer(org.apache.axis.types.UnsignedShort dauer) {
        this.dauer = dauer;
    }


    /**
     * Gets the unitAdresse value for this SnippetType.
     *
     * @return unitAdresse
     */
    public com.siemens.lanbeto.ws.ocit.UnitIdType getUnitAdresse() {
        return unitAdresse;
    }


    /**
     * Sets the unitAdresse value for this SnippetType.
     *
     * @param unitAdresse
     */
    public void setUnitAdresse(com.siemens.lanbeto.ws.ocit.UnitIdType unitAdresse) {
        this.unitAdresse = unitAdresse;
    }


    /**
     * Gets the unitStatus value for this SnippetType.
     *
     * @return unitStatus
     */
    public org.apache.axis.types.UnsignedShort getUnitStatus() {
        return unitStatus;
    }


    /**
     * Sets the unitStatus value for this SnippetType.
     *
     * @param unitStatus
     */
    public void setUnitStatus(org.apache.axis.types.UnsignedShort unitStatus) {
        this.unitStatus = unitStatus;
    }


    /**
     * Gets the messwerte value for this SnippetType.
     *
     * @return messwerte
     */
    public com.siemens.lanbeto.ws.ocit.MesswerteType getMesswerte() {
        return messwerte;
    }


    /**
     * Sets the messwerte value for this SnippetType.
     *
     * @param messwerte
     */
    public void setMesswerte(com.siemens.lanbeto.ws.ocit.MesswerteType messwerte) {
        this.messwerte = messwerte;
    }


    /**
     * Gets the messages value for this SnippetType.
     *
     * @return messages
     */
    public com.siemens.lanbeto.ws.ocit.MessagesType getMessages() {
        return messages;
    }


    /**
     * Sets the messages value for this SnippetType.
     *
     * @param messages
     */
    public void setMessages(com.siemens.lanbeto.ws.ocit.MessagesType messages) {
        this.messages = messages;
    }

    /**
     * Holds the object under comparison while equals runs, so a cycle through the nested objects
     * that calls back into this instance answers by identity instead of recursing.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * The two longs must be equal by ==; each object field must be null on both sides or equal by
     * its own equals, and the first mismatch ends the check.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof SnippetType)) return false;
        SnippetType other = (SnippetType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only on a nested call during an ongoing comparison; it is true only when the
        // same object is being compared again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            this.sessionZeitstempel == other.getSessionZeitstempel() &&
            this.zeitpunkt == other.getZeitpunkt() &&
            ((this.dauer==null && other.getDauer()==null) || 
             (this.dauer!=null &&
              this.dauer.equals(other.getDauer()))) &&
            ((this.unitAdresse==null && other.getUnitAdresse()==null) || 
             (this.unitAdresse!=null &&
              this.unitAdresse.equals(other.getUnitAdresse()))) &&
            ((this.unitStatus==null && other.getUnitStatus()==null) || 
             (this.unitStatus!=null &&
              this.unitStatus.equals(other.getUnitStatus()))) &&
            ((this.messwerte==null && other.getMesswerte()==null) || 
             (this.messwerte!=null &&
              this.messwerte.equals(other.getMesswerte()))) &&
            ((this.messages==null && other.getMessages()==null) || 
             (this.messages!=null &&
              this.messages.equals(other.getMessages())));
        // Cleared before returning so later calls run the full field comparison again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds one hash per field, with the int sum wrapping on overflow; for
     * sessionZeitstempel 1, zeitpunkt 2 and all object fields null the result is 1 + 1 + 2 = 4.
     */
    public synchronized int hashCode() {
        // A nested call while this instance is already being hashed yields 0, which stops a cycle
        // through the nested objects.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Boxing in a Long only serves to reach its hashCode, which equals (int)(v ^ (v >>> 32));
        // for v = 1 that is 1.
        _hashCode += new java.lang.Long(getSessionZeitstempel()).hashCode();
        _hashCode += new java.lang.Long(getZeitpunkt()).hashCode();
        // Null object fields add nothing, so an unset dauer and one whose hash is 0 give the same
        // sum.
        if (getDauer() != null) {
            _hashCode += getDauer().hashCode();
        }
        if (getUnitAdresse() != null) {
            _hashCode += getUnitAdresse().hashCode();
        }
        if (getUnitStatus() != null) {
            _hashCode += getUnitStatus().hashCode();
        }
        if (getMesswerte() != null) {
            _hashCode += getMesswerte().hashCode();
        }
        if (getMessages() != null) {
            _hashCode += getMessages().hashCode();
        }
        // Reset so the next call computes a real hash instead of the 0 returned on re-entry.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
