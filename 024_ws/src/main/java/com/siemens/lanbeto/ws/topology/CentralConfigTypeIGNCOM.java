/*
 * Serializable bean of five BigInteger settings (unfallDatenIntervall, OEPNVIntervall,
 * zaehlwertintervall, zaehlwertaggregierung and freiesArchivNr) with getters, setters, field-wise
 * equality and a summed hash. Values are stored as given, and no range, sign or null check happens
 * here. equals walks the fields in declaration order and stops at the first mismatch. hashCode
 * adds 1 to the hashes of the non-null fields. Both methods are synchronized and use per-instance
 * guard fields, so concurrent calls on one instance run one at a time.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;
import java.math.BigInteger;

public class CentralConfigTypeIGNCOM  implements Serializable {
    private BigInteger unfallDatenIntervall;
    private BigInteger OEPNVIntervall;
    private BigInteger zaehlwertintervall;
    private BigInteger zaehlwertaggregierung;
    private BigInteger freiesArchivNr;
    /**
     * Fixed serial version. Changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 42L;

    public CentralConfigTypeIGNCOM() {
    }

    /**
     * Assigns the five values by position. All five share one type, so the compiler cannot catch
     * swapped arguments, and call sites must keep this order.
     */
    public CentralConfigTypeIGNCOM(
           BigInteger unfallDatenIntervall,
           BigInteger OEPNVIntervall,
           BigInteger zaehlwertintervall,
           BigInteger zaehlwertaggregierung,
           BigInteger freiesArchivNr) {
           this.unfallDatenIntervall = unfallDatenIntervall;
           this.OEPNVIntervall = OEPNVIntervall;
           this.zaehlwertintervall = zaehlwertintervall;
           this.zaehlwertaggregierung = zaehlwertaggregierung;
           this.freiesArchivNr = freiesArchivNr;
    }


    /**
     * Gets the unfallDatenIntervall value for this CentralConfigTypeIGNCOM.
     * 
     * @return unfallDatenIntervall
     */
    public BigInteger getUnfallDatenIntervall() {
        return unfallDatenIntervall;
    }


    /**
     * Sets the unfallDatenIntervall value for this CentralConfigTypeIGNCOM.
     * 
     * @param unfallDatenIntervall
     */
    public void setUnfallDatenIntervall(BigInteger unfallDatenIntervall) {
        this.unfallDatenIntervall = unfallDatenIntervall;
    }


    /**
     * Gets the OEPNVIntervall value for this CentralConfigTypeIGNCOM.
     * 
     * @return OEPNVIntervall
     */
    public BigInteger getOEPNVIntervall() {
        return OEPNVIntervall;
    }


    /**
     * Sets the OEPNVIntervall value for this CentralConfigTypeIGNCOM.
     * 
     * @param OEPNVIntervall
     */
    public void setOEPNVIntervall(BigInteger OEPNVIntervall) {
        this.OEPNVIntervall = OEPNVIntervall;
    }


    /**
     * Gets the zaehlwertintervall value for this CentralConfigTypeIGNCOM.
     * 
     * @return zaehlwertintervall
     */
    public BigInteger getZaehlwertintervall() {
        return zaehlwertintervall;
    }


    /**
     * Sets the zaehlwertintervall value for this CentralConfigTypeIGNCOM.
     * 
     * @param zaehlwertintervall
     */
    public void setZaehlwertintervall(BigInteger zaehlwertintervall) {
        this.zaehlwertintervall = zaehlwertintervall;
    }


    /**
     * Gets the zaehlwertaggregierung value for this CentralConfigTypeIGNCOM.
     * 
     * @return zaehlwertaggregierung
     */
    public BigInteger getZaehlwertaggregierung() {
        return zaehlwertaggregierung;
    }


    /**
     * Sets the zaehlwertaggregierung value for this CentralConfigTypeIGNCOM.
     * 
     * @param zaehlwertaggregierung
     */
    public void setZaehlwertaggregierung(BigInteger zaehlwertaggregierung) {
        this.zaehlwertaggregierung = zaehlwertaggregierung;
    }


    /**
     * Gets the freiesArchivNr value for this CentralConfigTypeIGNCOM.
     * 
     * @return freiesArchivNr
     */
    public BigInteger getFreiesArchivNr() {
        return freiesArchivNr;
    }


    /**
     * Sets the freiesArchivNr value for this CentralConfigTypeIGNCOM.
     * 
     * @param freiesArchivNr
     */
    public void setFreiesArchivNr(BigInteger freiesArchivNr) {
        this.freiesArchivNr = freiesArchivNr;
    }

    /**
     * Lists the fields in declaration order. For example, intervals 60 and 15 with the rest null
     * print as "{ unfallDatenIntervall=60 OEPNVIntervall=15 zaehlwertintervall=null
     * zaehlwertaggregierung=null freiesArchivNr=null}".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (!(sc == null || sc == Object.class)) {
            sb.append(super.toString());
        }
        sb.append(" unfallDatenIntervall=");
        sb.append(unfallDatenIntervall);
        sb.append(" OEPNVIntervall=");
        sb.append(OEPNVIntervall);
        sb.append(" zaehlwertintervall=");
        sb.append(zaehlwertintervall);
        sb.append(" zaehlwertaggregierung=");
        sb.append(zaehlwertaggregierung);
        sb.append(" freiesArchivNr=");
        sb.append(freiesArchivNr);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Non-null only while equals is running on this instance, and then it holds the object being
     * compared against.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Only instances of this class or a subclass can be equal. A null argument also fails
        // instanceof, so null returns false here.
        if (!(obj instanceof CentralConfigTypeIGNCOM)) return false;
        CentralConfigTypeIGNCOM other = (CentralConfigTypeIGNCOM) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only from a nested call while this instance is already comparing. Answering by
        // identity keeps a cyclic structure from recursing forever.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // BigInteger equality is by value, so 60 and new BigInteger("60") match. A null on only
        // one side is a mismatch.
        _equals = 
            ((this.unfallDatenIntervall==null && other.getUnfallDatenIntervall()==null) || 
             (this.unfallDatenIntervall!=null &&
              this.unfallDatenIntervall.equals(other.getUnfallDatenIntervall()))) &&
            ((this.OEPNVIntervall==null && other.getOEPNVIntervall()==null) || 
             (this.OEPNVIntervall!=null &&
              this.OEPNVIntervall.equals(other.getOEPNVIntervall()))) &&
            ((this.zaehlwertintervall==null && other.getZaehlwertintervall()==null) || 
             (this.zaehlwertintervall!=null &&
              this.zaehlwertintervall.equals(other.getZaehlwertintervall()))) &&
            ((this.zaehlwertaggregierung==null && other.getZaehlwertaggregierung()==null) || 
             (this.zaehlwertaggregierung!=null &&
              this.zaehlwertaggregierung.equals(other.getZaehlwertaggregierung()))) &&
            ((this.freiesArchivNr==null && other.getFreiesArchivNr()==null) || 
             (this.freiesArchivNr!=null &&
              this.freiesArchivNr.equals(other.getFreiesArchivNr())));
        // Reset so later comparisons do not hit the identity shortcut.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returns 0 only for a re-entrant call made while this instance is already hashing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is 1 plus the hashes of the non-null fields, and int addition wraps on
        // overflow. Small positive BigIntegers hash to their own value, so fields 60 and 15 with
        // the rest null give 1 + 60 + 15 = 76.
        int _hashCode = 1;
        if (getUnfallDatenIntervall() != null) {
            _hashCode += getUnfallDatenIntervall().hashCode();
        }
        if (getOEPNVIntervall() != null) {
            _hashCode += getOEPNVIntervall().hashCode();
        }
        if (getZaehlwertintervall() != null) {
            _hashCode += getZaehlwertintervall().hashCode();
        }
        if (getZaehlwertaggregierung() != null) {
            _hashCode += getZaehlwertaggregierung().hashCode();
        }
        if (getFreiesArchivNr() != null) {
            _hashCode += getFreiesArchivNr().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
