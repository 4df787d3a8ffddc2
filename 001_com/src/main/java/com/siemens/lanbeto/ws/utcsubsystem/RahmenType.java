/*
 * Bean with five ints (phasenfolgeNr, strukturNr, TU, EZP, GSP), one FoType and arrays of FoType
 * and RahmenTypeReGe. It is filled through the no-argument constructor plus setters, or all at
 * once through the full constructor. Array getters and setters hand over the array itself, while
 * the indexed variants read or write one slot of the stored array. equals and hashCode cover all
 * eight fields, including array elements, and guard against re-entrant calls with per-instance
 * flags; RahmenType_Helper supplies the XML mapping Axis uses for these properties.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import java.io.Serializable;

public class RahmenType  implements Serializable {
    private int phasenfolgeNr;
    private int strukturNr;
    private com.siemens.lanbeto.ws.utcsubsystem.FoType SY;
    private com.siemens.lanbeto.ws.utcsubsystem.FoType[] fo;
    private com.siemens.lanbeto.ws.utcsubsystem.RahmenTypeReGe[] reGe;
    private int TU;
    private int EZP;
    private int GSP;

    /**
     * Leaves every int at 0 and SY, fo and reGe null.
     */
    public RahmenType() {
    }

    /**
     * Arrays are stored by reference, so later changes the caller makes to them show through this
     * object.
     */
    public RahmenType(
           int phasenfolgeNr,
           int strukturNr,
           com.siemens.lanbeto.ws.utcsubsystem.FoType SY,
           com.siemens.lanbeto.ws.utcsubsystem.FoType[] fo,
           com.siemens.lanbeto.ws.utcsubsystem.RahmenTypeReGe[] reGe,
           int TU,
           int EZP,
           int GSP) {
           this.phasenfolgeNr = phasenfolgeNr;
           this.strukturNr = strukturNr;
           this.SY = SY;
           this.fo = fo;
           this.reGe = reGe;
           this.TU = TU;
           this.EZP = EZP;
           this.GSP = GSP;
    }


    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // superclass
        Class sc = this.getClass().getSuperclass();
        if ((sc != null) && (sc != Object.class)) {
        	sb.append(super.toString());
        }
        sb.append(" phasenfolgeNr=");
        sb.append(this.phasenfolgeNr);
        sb.append(" strukturNr=");
        sb.append(this.strukturNr);
        sb.append(" SY=");
        sb.append(this.SY);
        sb.append(" fo=");
        // An array prints as its elements inside brackets separated by ", ", e.g. two elements a
        // and b give [a, b] and an empty array gives []; a null array prints as null.
        if (this.fo != null) {
            sb.append("[");
            for (int i = 0; i < this.fo.length; i++) {
            	sb.append(this.fo[i]);
                // Stops before the separator after the last element, so no trailing comma is
                // written.
                if (i + 1 >= this.fo.length) {
                	break;
                }
                sb.append(", ");
            }
            sb.append("]");
        } else {
        	sb.append("null");
        }
        sb.append(" reGe=");
        if (this.reGe != null) {
            sb.append("[");
            for (int i = 0; i < this.reGe.length; i++) {
            	sb.append(this.reGe[i]);
                if (i + 1 >= this.reGe.length) {
                	break;
                }
                sb.append(", ");
            }
            sb.append("]");
        } else {
        	sb.append("null");
        }
        sb.append(" TU=");
        sb.append(this.TU);
        sb.append(" EZP=");
        sb.append(this.EZP);
        sb.append(" GSP=");
        sb.append(this.GSP);
        sb.append("}");
        return sb.toString();
    }


    public int getPhasenfolgeNr() {
        return this.phasenfolgeNr;
    }

    public void setPhasenfolgeNr(int phasenfolgeNr) {
        this.phasenfolgeNr = phasenfolgeNr;
    }

    public int getStrukturNr() {
        return this.strukturNr;
    }

    public void setStrukturNr(int strukturNr) {
        this.strukturNr = strukturNr;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.FoType getSY() {
        return this.SY;
    }

    public void setSY(com.siemens.lanbeto.ws.utcsubsystem.FoType SY) {
        this.SY = SY;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public com.siemens.lanbeto.ws.utcsubsystem.FoType[] getFo() {
        return this.fo;
    }

    public void setFo(com.siemens.lanbeto.ws.utcsubsystem.FoType[] fo) {
        this.fo = fo;
    }

    /**
     * Throws NullPointerException when no array is set and ArrayIndexOutOfBoundsException for an
     * index outside 0 to length-1; the array never grows.
     */
    public com.siemens.lanbeto.ws.utcsubsystem.FoType getFo(int i) {
        return this.fo[i];
    }

    /**
     * Writes into the existing array only, with the same exceptions as getFo(int).
     */
    public void setFo(int i, com.siemens.lanbeto.ws.utcsubsystem.FoType _value) {
        this.fo[i] = _value;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.RahmenTypeReGe[] getReGe() {
        return this.reGe;
    }

    public void setReGe(com.siemens.lanbeto.ws.utcsubsystem.RahmenTypeReGe[] reGe) {
        this.reGe = reGe;
    }

    /**
     * Same rules as the indexed Fo accessors: the reGe array must exist and the index must be in
     * range.
     */
    public com.siemens.lanbeto.ws.utcsubsystem.RahmenTypeReGe getReGe(int i) {
        return this.reGe[i];
    }

    public void setReGe(int i, com.siemens.lanbeto.ws.utcsubsystem.RahmenTypeReGe _value) {
        this.reGe[i] = _value;
    }

    public int getTU() {
        return this.TU;
    }

    public void setTU(int TU) {
        this.TU = TU;
    }

    public int getEZP() {
        return this.EZP;
    }

    public void setEZP(int EZP) {
        this.EZP = EZP;
    }

    public int getGSP() {
        return this.GSP;
    }

    public void setGSP(int GSP) {
        this.GSP = GSP;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof RahmenType))
        	return false;
        final RahmenType other = (RahmenType) obj;
        if (obj == null)
        	return false;
        if (this == obj)
        	return true;
        // Non-null only while a comparison is in progress; a re-entrant call answers true only for
        // the object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each object or array field matches when both sides are null or, when this side is
        // non-null, by equals or by Arrays.equals, which compares lengths and then elements
        // pairwise with their equals.
        _equals = this.phasenfolgeNr == other.getPhasenfolgeNr() &&
            this.strukturNr == other.getStrukturNr() &&
            ((this.SY==null && other.getSY()==null) ||
             (this.SY!=null &&
              this.SY.equals(other.getSY()))) &&
            ((this.fo==null && other.getFo()==null) ||
             (this.fo!=null &&
              java.util.Arrays.equals(this.fo, other.getFo()))) &&
            ((this.reGe==null && other.getReGe()==null) ||
             (this.reGe!=null &&
              java.util.Arrays.equals(this.reGe, other.getReGe()))) &&
            this.TU == other.getTU() &&
            this.EZP == other.getEZP() &&
            this.GSP == other.getGSP();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Example: phasenfolgeNr 2, strukturNr 3, SY, fo and reGe null and TU, EZP and GSP 0 give
        // 1 + 2 + 3 = 6.
        int _hashCode = 1;
        _hashCode += getPhasenfolgeNr();
        _hashCode += getStrukturNr();
        if (getSY() != null) {
            _hashCode += getSY().hashCode();
        }
        if (getFo() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getFo());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getFo(), i);
                // Null elements and elements that are themselves arrays add nothing, and since the
                // elements are summed, reordering them does not change the result.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getReGe() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getReGe());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getReGe(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        _hashCode += getTU();
        _hashCode += getEZP();
        _hashCode += getGSP();
        __hashCodeCalc = false;
        return _hashCode;
    }

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 4009L;

}
