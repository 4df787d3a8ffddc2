/*
 * Holds four nested configuration parts (NCOM, OCIT, XKOM, COEPNVEF) as a serializable bean with
 * getters, setters and value-based equality. Callers fill it through the four-argument
 * constructor, or through the no-argument constructor and the setters. No field is checked, so any
 * part may stay null. equals and hashCode delegate to each part's own equals and hashCode. Each
 * also keeps a per-instance flag, so a re-entrant call on the same object during a cyclic walk
 * ends instead of recursing.
 */
package com.siemens.lanbeto.ws.topology;

import java.io.Serializable;

public class CentralConfigTypeIG  implements Serializable {
    private CentralConfigTypeIGNCOM NCOM;
    private OCITType OCIT;
    private CentralConfigTypeIGXKOM XKOM;
    private CentralConfigTypeIGCOEPNVEF COEPNVEF;
    private static final long serialVersionUID = 42L;

    public CentralConfigTypeIG() {
    }

    /**
     * Stores the four references as given and checks none of them, so a null passed here stays
     * null.
     */
    public CentralConfigTypeIG(
           CentralConfigTypeIGNCOM NCOM,
           OCITType OCIT,
           CentralConfigTypeIGXKOM XKOM,
           CentralConfigTypeIGCOEPNVEF COEPNVEF) {
           this.NCOM = NCOM;
           this.OCIT = OCIT;
           this.XKOM = XKOM;
           this.COEPNVEF = COEPNVEF;
    }


    /**
     * Gets the NCOM value for this CentralConfigTypeIG.
     * 
     * @return NCOM
     */
    public CentralConfigTypeIGNCOM getNCOM() {
        return NCOM;
    }


    /**
     * Sets the NCOM value for this CentralConfigTypeIG.
     * 
     * @param NCOM
     */
    public void setNCOM(CentralConfigTypeIGNCOM NCOM) {
        this.NCOM = NCOM;
    }


    /**
     * Gets the OCIT value for this CentralConfigTypeIG.
     * 
     * @return OCIT
     */
    public OCITType getOCIT() {
        return OCIT;
    }


    /**
     * Sets the OCIT value for this CentralConfigTypeIG.
     * 
     * @param OCIT
     */
    public void setOCIT(OCITType OCIT) {
        this.OCIT = OCIT;
    }


    /**
     * Gets the XKOM value for this CentralConfigTypeIG.
     * 
     * @return XKOM
     */
    public CentralConfigTypeIGXKOM getXKOM() {
        return XKOM;
    }


    /**
     * Sets the XKOM value for this CentralConfigTypeIG.
     * 
     * @param XKOM
     */
    public void setXKOM(CentralConfigTypeIGXKOM XKOM) {
        this.XKOM = XKOM;
    }


    /**
     * Gets the COEPNVEF value for this CentralConfigTypeIG.
     * 
     * @return COEPNVEF
     */
    public CentralConfigTypeIGCOEPNVEF getCOEPNVEF() {
        return COEPNVEF;
    }


    /**
     * Sets the COEPNVEF value for this CentralConfigTypeIG.
     * 
     * @param COEPNVEF
     */
    public void setCOEPNVEF(CentralConfigTypeIGCOEPNVEF COEPNVEF) {
        this.COEPNVEF = COEPNVEF;
    }

    /**
     * Prints the parts in declaration order using their own toString. The superclass is Object
     * here, so nothing from super is added, and an empty instance prints as "{ NCOM=null OCIT=null
     * XKOM=null COEPNVEF=null}".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (!(sc == null || sc == Object.class)) {
            sb.append(super.toString());
        }
        sb.append(" NCOM=");
        sb.append(NCOM);
        sb.append(" OCIT=");
        sb.append(OCIT);
        sb.append(" XKOM=");
        sb.append(XKOM);
        sb.append(" COEPNVEF=");
        sb.append(COEPNVEF);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Holds the object under comparison while equals runs. A nested equals on this instance then
     * answers by identity with that object instead of descending again.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof CentralConfigTypeIG)) return false;
        CentralConfigTypeIG other = (CentralConfigTypeIG) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A part matches when both sides are null or when this side's equals accepts the other's
        // value. The chain stops at the first part that does not match.
        _equals = 
            ((this.NCOM==null && other.getNCOM()==null) || 
             (this.NCOM!=null &&
              this.NCOM.equals(other.getNCOM()))) &&
            ((this.OCIT==null && other.getOCIT()==null) || 
             (this.OCIT!=null &&
              this.OCIT.equals(other.getOCIT()))) &&
            ((this.XKOM==null && other.getXKOM()==null) || 
             (this.XKOM!=null &&
              this.XKOM.equals(other.getXKOM()))) &&
            ((this.COEPNVEF==null && other.getCOEPNVEF()==null) || 
             (this.COEPNVEF!=null &&
              this.COEPNVEF.equals(other.getCOEPNVEF())));
        // Cleared so the next top-level comparison starts fresh. If it stayed set, every later
        // call would take the identity shortcut above.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        // Set while the hash is being summed, so a cyclic reference back to this instance adds 0
        // rather than recursing.
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null part. With only NCOM set to a part that
        // hashes to 5, the result is 6.
        int _hashCode = 1;
        if (getNCOM() != null) {
            _hashCode += getNCOM().hashCode();
        }
        if (getOCIT() != null) {
            _hashCode += getOCIT().hashCode();
        }
        if (getXKOM() != null) {
            _hashCode += getXKOM().hashCode();
        }
        if (getCOEPNVEF() != null) {
            _hashCode += getCOEPNVEF().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
