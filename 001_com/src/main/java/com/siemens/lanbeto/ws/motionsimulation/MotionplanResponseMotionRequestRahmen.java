/*
 * Holds one frame record of a motion plan response: six int fields, one nested SY record and two
 * arrays of Fo and ReGe records, filled through the full constructor or through setters. The array
 * setters come in two forms: one swaps the whole array, the other writes one slot of the existing
 * array. toString, equals and hashCode all walk every field, including array contents. equals and
 * hashCode are synchronized and keep a per-instance marker so that a call coming back into the
 * same object during its own comparison or hashing ends at once instead of recursing.
 */
package com.siemens.lanbeto.ws.motionsimulation;

public class MotionplanResponseMotionRequestRahmen  implements java.io.Serializable {
    private int phasenfolgeNr;
    private int strukturNr;
    private MotionplanResponseMotionRequestRahmenSY SY;
    private MotionplanResponseMotionRequestRahmenFo[] fo;
    private MotionplanResponseMotionRequestRahmenReGe[] reGe;
    private int siplNr;
    private int TU;
    private int EZP;
    private int GSP;
    /**
     * With a fixed serialVersionUID, Java serialization doesn't derive an id from the class shape,
     * so streams written before a field change still load, with absent fields left at their
     * defaults.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves every int at zero and SY, fo and reGe null, so toString then prints "null" for both
     * arrays.
     */
    public MotionplanResponseMotionRequestRahmen() {
    }

    /**
     * Arrays are stored as passed, not copied, so later writes by the caller into those arrays
     * show up in this object.
     */
    public MotionplanResponseMotionRequestRahmen(
           int phasenfolgeNr,
           int strukturNr,
           MotionplanResponseMotionRequestRahmenSY SY,
           MotionplanResponseMotionRequestRahmenFo[] fo,
           MotionplanResponseMotionRequestRahmenReGe[] reGe,
           int siplNr,
           int TU,
           int EZP,
           int GSP) {
           this.phasenfolgeNr = phasenfolgeNr;
           this.strukturNr = strukturNr;
           this.SY = SY;
           this.fo = fo;
           this.reGe = reGe;
           this.siplNr = siplNr;
           this.TU = TU;
           this.EZP = EZP;
           this.GSP = GSP;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        // Adds the parent's text only when the runtime class's superclass is not Object; for a
        // plain instance of this class the branch is skipped.
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" phasenfolgeNr=");
        sb.append(phasenfolgeNr);
        sb.append(" strukturNr=");
        sb.append(strukturNr);
        sb.append(" SY=");
        sb.append(SY);
        sb.append(" fo=");
        if (fo != null) {
            sb.append("[");
            // Writes ", " only between elements because the break fires after the last one: two
            // elements give "[a, b]", an empty array gives "[]".
            int i = 0;
            while (i < fo.length) {
                sb.append(fo[i]);
                i++;
                if (i >= fo.length) {
                    break;
                }
                sb.append(", ");
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" reGe=");
        if (reGe != null) {
            sb.append("[");
            // Same joining as for fo; a null array prints "null", not "[]".
            int i = 0;
            while (i < reGe.length) {
                sb.append(reGe[i]);
                i++;
                if (i >= reGe.length) {
                    break;
                }
                sb.append(", ");
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" siplNr=");
        sb.append(siplNr);
        sb.append(" TU=");
        sb.append(TU);
        sb.append(" EZP=");
        sb.append(EZP);
        sb.append(" GSP=");
        sb.append(GSP);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the phasenfolgeNr value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @return phasenfolgeNr
     */
    public int getPhasenfolgeNr() {
        return phasenfolgeNr;
    }


    /**
     * Sets the phasenfolgeNr value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @param phasenfolgeNr
     */
    public void setPhasenfolgeNr(int phasenfolgeNr) {
        this.phasenfolgeNr = phasenfolgeNr;
    }


    /**
     * Gets the strukturNr value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @return strukturNr
     */
    public int getStrukturNr() {
        return strukturNr;
    }


    /**
     * Sets the strukturNr value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @param strukturNr
     */
    public void setStrukturNr(int strukturNr) {
        this.strukturNr = strukturNr;
    }


    /**
     * Gets the SY value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @return SY
     */
    public MotionplanResponseMotionRequestRahmenSY getSY() {
        return SY;
    }


    /**
     * Sets the SY value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @param SY
     */
    public void setSY(MotionplanResponseMotionRequestRahmenSY SY) {
        this.SY = SY;
    }


    /**
     * Gets the fo value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @return fo
     */
    public MotionplanResponseMotionRequestRahmenFo[] getFo() {
        return fo;
    }


    /**
     * Sets the fo value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @param fo
     */
    public void setFo(MotionplanResponseMotionRequestRahmenFo[] fo) {
        this.fo = fo;
    }

    /**
     * Reads the current array directly: a null fo gives NullPointerException and an index outside
     * 0..length-1 gives ArrayIndexOutOfBoundsException.
     */
    public MotionplanResponseMotionRequestRahmenFo getFo(int i) {
        return this.fo[i];
    }

    /**
     * Never grows the array; to add elements, build a larger array and pass it to setFo(array).
     */
    public void setFo(int i, MotionplanResponseMotionRequestRahmenFo _value) {
        this.fo[i] = _value;
    }


    /**
     * Gets the reGe value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @return reGe
     */
    public MotionplanResponseMotionRequestRahmenReGe[] getReGe() {
        return reGe;
    }


    /**
     * Sets the reGe value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @param reGe
     */
    public void setReGe(MotionplanResponseMotionRequestRahmenReGe[] reGe) {
        this.reGe = reGe;
    }

    /**
     * Same rules as getFo(int): needs a non-null reGe and an index in range.
     */
    public MotionplanResponseMotionRequestRahmenReGe getReGe(int i) {
        return this.reGe[i];
    }

    public void setReGe(int i, MotionplanResponseMotionRequestRahmenReGe _value) {
        this.reGe[i] = _value;
    }


    /**
     * Gets the siplNr value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @return siplNr
     */
    public int getSiplNr() {
        return siplNr;
    }


    /**
     * Sets the siplNr value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @param siplNr
     */
    public void setSiplNr(int siplNr) {
        this.siplNr = siplNr;
    }


    /**
     * Gets the TU value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @return TU
     */
    public int getTU() {
        return TU;
    }


    /**
     * Sets the TU value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @param TU
     */
    public void setTU(int TU) {
        this.TU = TU;
    }


    /**
     * Gets the EZP value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @return EZP
     */
    public int getEZP() {
        return EZP;
    }


    /**
     * Sets the EZP value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @param EZP
     */
    public void setEZP(int EZP) {
        this.EZP = EZP;
    }


    /**
     * Gets the GSP value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @return GSP
     */
    public int getGSP() {
        return GSP;
    }


    /**
     * Sets the GSP value for this MotionplanResponseMotionRequestRahmen.
     * 
     * @param GSP
     */
    public void setGSP(int GSP) {
        this.GSP = GSP;
    }

    // Guards against endless recursion on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    /**
     * instanceof already rejects null and other types before the cast. The identity check returns
     * true without touching the marker. If the marker is set, this call came back in while a
     * comparison was running, and it is answered by identity with the object under comparison.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof MotionplanResponseMotionRequestRahmen)) return false;
        MotionplanResponseMotionRequestRahmen other = (MotionplanResponseMotionRequestRahmen) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Short-circuits at the first difference; SY uses its own equals, and the arrays use
        // Arrays.equals, which requires equal length and pairwise equal elements, so null equals
        // only null.
        _equals = true && 
            this.phasenfolgeNr == other.getPhasenfolgeNr() &&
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
            this.siplNr == other.getSiplNr() &&
            this.TU == other.getTU() &&
            this.EZP == other.getEZP() &&
            this.GSP == other.getGSP();
        // The marker must be cleared before returning, or every later equals on this instance
        // would take the early identity path.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Re-entry while hashing this same instance returns 0, which stops the recursion.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Plain sum starting at 1, wrapping on int overflow. Example: phasenfolgeNr 2, strukturNr
        // 3, every other int 0, SY null and both arrays null give 1+2+3 = 6. Swapping values
        // between fields leaves the sum unchanged.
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
                // Null elements and elements that are arrays themselves add nothing to the sum.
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
        _hashCode += getSiplNr();
        _hashCode += getTU();
        _hashCode += getEZP();
        _hashCode += getGSP();
        // Clears the flag so that the next call computes the hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
