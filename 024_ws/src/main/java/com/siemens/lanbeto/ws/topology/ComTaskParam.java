/*
 * Carries seven parameters: three Strings (schnittstelle, dialprefix, modeminit) and four typed
 * values (framing, baudrate, netztyp, handshake). framing and baudrate are the enum-style classes
 * ComTaskParamFraming and ComTaskParamBaudrate. Each value of those classes has one registered
 * instance, so comparing them in equals reduces to identity. The bean is filled by constructor or
 * setters with no validation. equals and hashCode follow the same field-by-field, re-entry-guarded
 * scheme as the other beans.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;

public class ComTaskParam  implements Serializable {
    private String schnittstelle;
    private ComTaskParamFraming framing;
    private ComTaskParamBaudrate baudrate;
    private ComTaskParamNetztyp netztyp;
    private ComTaskParamHandshake handshake;
    private String dialprefix;
    private String modeminit;
    /**
     * Fixed serial version. Changing it breaks deserialization of previously written instances.
     */
    private static final long serialVersionUID = 42L;

    public ComTaskParam() {
    }

    /**
     * No argument is checked. A partially filled instance, for example one with only schnittstelle
     * set, is accepted and prints the other fields as null.
     */
    public ComTaskParam(
           String schnittstelle,
           ComTaskParamFraming framing,
           ComTaskParamBaudrate baudrate,
           ComTaskParamNetztyp netztyp,
           ComTaskParamHandshake handshake,
           String dialprefix,
           String modeminit) {
           this.schnittstelle = schnittstelle;
           this.framing = framing;
           this.baudrate = baudrate;
           this.netztyp = netztyp;
           this.handshake = handshake;
           this.dialprefix = dialprefix;
           this.modeminit = modeminit;
    }


    /**
     * Gets the schnittstelle value for this ComTaskParam.
     * 
     * @return schnittstelle
     */
    public String getSchnittstelle() {
        return schnittstelle;
    }


    /**
     * Sets the schnittstelle value for this ComTaskParam.
     * 
     * @param schnittstelle
     */
    public void setSchnittstelle(String schnittstelle) {
        this.schnittstelle = schnittstelle;
    }


    /**
     * Gets the framing value for this ComTaskParam.
     * 
     * @return framing
     */
    public ComTaskParamFraming getFraming() {
        return framing;
    }


    /**
     * Sets the framing value for this ComTaskParam.
     * 
     * @param framing
     */
    public void setFraming(ComTaskParamFraming framing) {
        // Normally receives ComTaskParamFraming.value1, value2 or a result of fromValue. null is
        // accepted and leaves framing unset.
        this.framing = framing;
    }


    /**
     * Gets the baudrate value for this ComTaskParam.
     * 
     * @return baudrate
     */
    public ComTaskParamBaudrate getBaudrate() {
        return baudrate;
    }


    /**
     * Sets the baudrate value for this ComTaskParam.
     * 
     * @param baudrate
     */
    public void setBaudrate(ComTaskParamBaudrate baudrate) {
        // Normally receives ComTaskParamBaudrate.value1 or value2. null is accepted and leaves
        // baudrate unset.
        this.baudrate = baudrate;
    }


    /**
     * Gets the netztyp value for this ComTaskParam.
     * 
     * @return netztyp
     */
    public ComTaskParamNetztyp getNetztyp() {
        return netztyp;
    }


    /**
     * Sets the netztyp value for this ComTaskParam.
     * 
     * @param netztyp
     */
    public void setNetztyp(ComTaskParamNetztyp netztyp) {
        this.netztyp = netztyp;
    }


    /**
     * Gets the handshake value for this ComTaskParam.
     * 
     * @return handshake
     */
    public ComTaskParamHandshake getHandshake() {
        return handshake;
    }


    /**
     * Sets the handshake value for this ComTaskParam.
     * 
     * @param handshake
     */
    public void setHandshake(ComTaskParamHandshake handshake) {
        this.handshake = handshake;
    }


    /**
     * Gets the dialprefix value for this ComTaskParam.
     * 
     * @return dialprefix
     */
    public String getDialprefix() {
        return dialprefix;
    }


    /**
     * Sets the dialprefix value for this ComTaskParam.
     * 
     * @param dialprefix
     */
    public void setDialprefix(String dialprefix) {
        this.dialprefix = dialprefix;
    }


    /**
     * Gets the modeminit value for this ComTaskParam.
     * 
     * @return modeminit
     */
    public String getModeminit() {
        return modeminit;
    }


    /**
     * Sets the modeminit value for this ComTaskParam.
     * 
     * @param modeminit
     */
    public void setModeminit(String modeminit) {
        this.modeminit = modeminit;
    }

    /**
     * The enum-style fields print their raw value, so framing value2 and baudrate value1 appear as
     * "framing=8n1 baudrate=1200".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (!(sc == null || sc == Object.class)) {
            sb.append(super.toString());
        }
        sb.append(" schnittstelle=");
        sb.append(schnittstelle);
        sb.append(" framing=");
        sb.append(framing);
        sb.append(" baudrate=");
        sb.append(baudrate);
        sb.append(" netztyp=");
        sb.append(netztyp);
        sb.append(" handshake=");
        sb.append(handshake);
        sb.append(" dialprefix=");
        sb.append(dialprefix);
        sb.append(" modeminit=");
        sb.append(modeminit);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Holds the object being compared during equals. It lets a nested call on this instance answer
     * by identity instead of recursing.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ComTaskParam)) return false;
        ComTaskParam other = (ComTaskParam) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // framing and baudrate compare by identity through their own equals, which works because
        // each value has a single registered instance. The String fields compare by content and
        // are case-sensitive.
        _equals = 
            ((this.schnittstelle==null && other.getSchnittstelle()==null) || 
             (this.schnittstelle!=null &&
              this.schnittstelle.equals(other.getSchnittstelle()))) &&
            ((this.framing==null && other.getFraming()==null) || 
             (this.framing!=null &&
              this.framing.equals(other.getFraming()))) &&
            ((this.baudrate==null && other.getBaudrate()==null) || 
             (this.baudrate!=null &&
              this.baudrate.equals(other.getBaudrate()))) &&
            ((this.netztyp==null && other.getNetztyp()==null) || 
             (this.netztyp!=null &&
              this.netztyp.equals(other.getNetztyp()))) &&
            ((this.handshake==null && other.getHandshake()==null) || 
             (this.handshake!=null &&
              this.handshake.equals(other.getHandshake()))) &&
            ((this.dialprefix==null && other.getDialprefix()==null) || 
             (this.dialprefix!=null &&
              this.dialprefix.equals(other.getDialprefix()))) &&
            ((this.modeminit==null && other.getModeminit()==null) || 
             (this.modeminit!=null &&
              this.modeminit.equals(other.getModeminit())));
        // Cleared so later comparisons start without the identity shortcut.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        // Guards against re-entry: a nested hashCode on this instance returns 0 while this sum is
        // in progress.
        __hashCodeCalc = true;
        // For example, schnittstelle "a" (hash 97) plus baudrate value1, whose hash is
        // "1200".hashCode(), give 1 + 97 + that hash. All fields null give 1.
        int _hashCode = 1;
        if (getSchnittstelle() != null) {
            _hashCode += getSchnittstelle().hashCode();
        }
        if (getFraming() != null) {
            _hashCode += getFraming().hashCode();
        }
        if (getBaudrate() != null) {
            _hashCode += getBaudrate().hashCode();
        }
        if (getNetztyp() != null) {
            _hashCode += getNetztyp().hashCode();
        }
        if (getHandshake() != null) {
            _hashCode += getHandshake().hashCode();
        }
        if (getDialprefix() != null) {
            _hashCode += getDialprefix().hashCode();
        }
        if (getModeminit() != null) {
            _hashCode += getModeminit().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
