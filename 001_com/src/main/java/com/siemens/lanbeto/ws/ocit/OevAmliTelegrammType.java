/*
 * Holds one telegram record as a serializable bean: a nested OevTelegrammType plus eight
 * unsigned-byte values and one boolean flag. It is filled either by the all-fields constructor or
 * by the no-argument constructor followed by setters. Nothing validates or links the fields, and
 * each getter returns exactly what was last stored. equals and hashCode compare and combine every
 * field, reaching into the nested telegram through its own equals and hashCode, and each guards
 * against re-entry on the same instance through a private marker field. toString renders all
 * fields in declaration order inside braces.
 */
package com.siemens.lanbeto.ws.ocit;

public class OevAmliTelegrammType  implements java.io.Serializable {
    /**
     * Nested telegram, which may be null; a null here compares equal only to another null and adds
     * nothing to the hash.
     */
    private com.siemens.lanbeto.ws.ocit.OevTelegrammType oevTelegramm;

    /**
     * Each UnsignedByte field stays null until set; a value held by Axis's UnsignedByte lies in 0
     * to 255.
     */
    private org.apache.axis.types.UnsignedByte amliSpRelKnoten;

    /**
     * Primitive, so an instance built with the no-argument constructor reads false here and
     * equality compares it with == rather than equals.
     */
    private boolean amliModifikation;

    private org.apache.axis.types.UnsignedByte amliZeitschalter;

    private org.apache.axis.types.UnsignedByte amliSignalplan;

    private org.apache.axis.types.UnsignedByte amliLaufPhase;

    private org.apache.axis.types.UnsignedByte amliGewPhase;

    private org.apache.axis.types.UnsignedByte amliFahrzeit;

    private org.apache.axis.types.UnsignedByte amliGruenAnfang;

    private org.apache.axis.types.UnsignedByte amliGruenEnde;

    /**
     * Leaves every reference field null and amliModifikation false, so toString prints null for
     * each value until the setters are called.
     */
    public OevAmliTelegrammType() {
    }

    /**
     * Stores each argument as given without copying or checking, so later changes made through the
     * passed OevTelegrammType setters show through this instance.
     */
    public OevAmliTelegrammType(
           com.siemens.lanbeto.ws.ocit.OevTelegrammType oevTelegramm,
           org.apache.axis.types.UnsignedByte amliSpRelKnoten,
           boolean amliModifikation,
           org.apache.axis.types.UnsignedByte amliZeitschalter,
           org.apache.axis.types.UnsignedByte amliSignalplan,
           org.apache.axis.types.UnsignedByte amliLaufPhase,
           org.apache.axis.types.UnsignedByte amliGewPhase,
           org.apache.axis.types.UnsignedByte amliFahrzeit,
           org.apache.axis.types.UnsignedByte amliGruenAnfang,
           org.apache.axis.types.UnsignedByte amliGruenEnde) {
           this.oevTelegramm = oevTelegramm;
           this.amliSpRelKnoten = amliSpRelKnoten;
           this.amliModifikation = amliModifikation;
           this.amliZeitschalter = amliZeitschalter;
           this.amliSignalplan = amliSignalplan;
           this.amliLaufPhase = amliLaufPhase;
           this.amliGewPhase = amliGewPhase;
           this.amliFahrzeit = amliFahrzeit;
           this.amliGruenAnfang = amliGruenAnfang;
           this.amliGruenEnde = amliGruenEnde;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("{");
        // getClass() is the runtime class: for a direct instance its superclass is Object and no
        // prefix is written; for a subclass instance, Object's toString (class name and hash) is
        // prepended, because super here is Object.
        Class<?> sc = this.getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        // The nested telegram prints through its own toString, giving braces within braces, e.g. {
        // oevTelegramm={ oevMeldepunktnummer=7 ...} amliSpRelKnoten=3 ...}.
        sb.append(" oevTelegramm=").append(oevTelegramm);
        sb.append(" amliSpRelKnoten=").append(amliSpRelKnoten);
        sb.append(" amliModifikation=").append(amliModifikation);
        sb.append(" amliZeitschalter=").append(amliZeitschalter);
        sb.append(" amliSignalplan=").append(amliSignalplan);
        sb.append(" amliLaufPhase=").append(amliLaufPhase);
        sb.append(" amliGewPhase=").append(amliGewPhase);
        sb.append(" amliFahrzeit=").append(amliFahrzeit);
        sb.append(" amliGruenAnfang=").append(amliGruenAnfang);
        sb.append(" amliGruenEnde=").append(amliGruenEnde);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the oevTelegramm value for this OevAmliTelegrammType.
     * 
     * @return oevTelegramm
     */
    public com.siemens.lanbeto.ws.ocit.OevTelegrammType getOevTelegramm() {
        return oevTelegramm;
    }


    /**
     * Sets the oevTelegramm value for this OevAmliTelegrammType.
     * 
     * @param oevTelegramm
     */
    public void setOevTelegramm(com.siemens.lanbeto.ws.ocit.OevTelegrammType oevTelegramm) {
        // Stores the reference as given; passing null clears it, and equals and hashCode then
        // treat the value as absent.
        this.oevTelegramm = oevTelegramm;
    }


    /**
     * Gets the amliSpRelKnoten value for this OevAmliTelegrammType.
     * 
     * @return amliSpRelKnoten
     */
    public org.apache.axis.types.UnsignedByte getAmliSpRelKnoten() {
        return amliSpRelKnoten;
    }


    /**
     * Sets the amliSpRelKnoten value for this OevAmliTelegrammType.
     * 
     * @param amliSpRelKnoten
     */
    public void setAmliSpRelKnoten(org.apache.axis.types.UnsignedByte amliSpRelKnoten) {
        this.amliSpRelKnoten = amliSpRelKnoten;
    }


    /**
     * Gets the amliModifikation value for this OevAmliTelegrammType.
     * 
     * @return amliModifikation
     */
    public boolean isAmliModifikation() {
        return amliModifikation;
    }


    /**
     * Sets the amliModifikation value for this OevAmliTelegrammType.
     * 
     * @param amliModifikation
     */
    public void setAmliModifikation(boolean amliModifikation) {
        // The flag is primitive, so unlike the other fields it cannot be cleared to null, only set
        // to true or false.
        this.amliModifikation = amliModifikation;
    }


    /**
     * Gets the amliZeitschalter value for this OevAmliTelegrammType.
     * 
     * @return amliZeitschalter
     */
    public org.apache.axis.types.UnsignedByte getAmliZeitschalter() {
        return amliZeitschalter;
    }


    /**
     * Sets the amliZeitschalter value for this OevAmliTelegrammType.
     * 
     * @param amliZeitschalter
     */
    public void setAmliZeitschalter(org.apache.axis.types.UnsignedByte amliZeitschalter) {
        this.amliZeitschalter = amliZeitschalter;
    }


    /**
     * Gets the amliSignalplan value for this OevAmliTelegrammType.
     * 
     * @return amliSignalplan
     */
    public org.apache.axis.types.UnsignedByte getAmliSignalplan() {
        return amliSignalplan;
    }


    /**
     * Sets the amliSignalplan value for this OevAmliTelegrammType.
     * 
     * @param amliSignalplan
     */
    public void setAmliSignalplan(org.apache.axis.types.UnsignedByte amliSignalplan) {
        this.amliSignalplan = amliSignalplan;
    }


    /**
     * Gets the amliLaufPhase value for this OevAmliTelegrammType.
     * 
     * @return amliLaufPhase
     */
    public org.apache.axis.types.UnsignedByte getAmliLaufPhase() {
        return amliLaufPhase;
    }


    /**
     * Sets the amliLaufPhase value for this OevAmliTelegrammType.
     * 
     * @param amliLaufPhase
     */
    public void setAmliLaufPhase(org.apache.axis.types.UnsignedByte amliLaufPhase) {
        this.amliLaufPhase = amliLaufPhase;
    }


    /**
     * Gets the amliGewPhase value for this OevAmliTelegrammType.
     * 
     * @return amliGewPhase
     */
    public org.apache.axis.types.UnsignedByte getAmliGewPhase() {
        return amliGewPhase;
    }


    /**
     * Sets the amliGewPhase value for this OevAmliTelegrammType.
     * 
     * @param amliGewPhase
     */
    public void setAmliGewPhase(org.apache.axis.types.UnsignedByte amliGewPhase) {
        this.amliGewPhase = amliGewPhase;
    }


    /**
     * Gets the amliFahrzeit value for this OevAmliTelegrammType.
     * 
     * @return amliFahrzeit
     */
    public org.apache.axis.types.UnsignedByte getAmliFahrzeit() {
        return amliFahrzeit;
    }


    /**
     * Sets the amliFahrzeit value for this OevAmliTelegrammType.
     * 
     * @param amliFahrzeit
     */
    public void setAmliFahrzeit(org.apache.axis.types.UnsignedByte amliFahrzeit) {
        this.amliFahrzeit = amliFahrzeit;
    }


    /**
     * Gets the amliGruenAnfang value for this OevAmliTelegrammType.
     * 
     * @return amliGruenAnfang
     */
    public org.apache.axis.types.UnsignedByte getAmliGruenAnfang() {
        return amliGruenAnfang;
    }


    /**
     * Sets the amliGruenAnfang value for this OevAmliTelegrammType.
     * 
     * @param amliGruenAnfang
     */
    public void setAmliGruenAnfang(org.apache.axis.types.UnsignedByte amliGruenAnfang) {
        this.amliGruenAnfang = amliGruenAnfang;
    }


    /**
     * Gets the amliGruenEnde value for this OevAmliTelegrammType.
     * 
     * @return amliGruenEnde
     */
    public org.apache.axis.types.UnsignedByte getAmliGruenEnde() {
        return amliGruenEnde;
    }


    /**
     * Sets the amliGruenEnde value for this OevAmliTelegrammType.
     * 
     * @param amliGruenEnde
     */
    public void setAmliGruenEnde(org.apache.axis.types.UnsignedByte amliGruenEnde) {
        this.amliGruenEnde = amliGruenEnde;
    }

    /**
     * Holds the object currently being compared while equals runs, null otherwise; a re-entrant
     * call on the same instance answers by identity from it instead of comparing fields again.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false at this line, before the
        // cast; a subclass instance passes this test.
        if (!(obj instanceof OevAmliTelegrammType)) return false;
        OevAmliTelegrammType other = (OevAmliTelegrammType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only when equals is re-entered on this instance during a comparison, for example
        // through nested values leading back here; it answers true only for the same object, which
        // stops endless recursion through cyclic references.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // The marker is set before the fields are compared and cleared after; if a field's equals
        // throws, the clearing step is not reached and later calls take the identity branch above.
        __equalsCalc = obj;
        boolean _equals;
        // Each reference field matches when both sides are null or when this side is non-null and
        // equals the other; the && chain stops at the first mismatch. The other side is read
        // through its getters, so a subclass that overrides a getter changes the outcome.
        _equals = true && 
            ((this.oevTelegramm==null && other.getOevTelegramm()==null) || 
             (this.oevTelegramm!=null &&
              this.oevTelegramm.equals(other.getOevTelegramm()))) &&
            ((this.amliSpRelKnoten==null && other.getAmliSpRelKnoten()==null) || 
             (this.amliSpRelKnoten!=null &&
              this.amliSpRelKnoten.equals(other.getAmliSpRelKnoten()))) &&
            this.amliModifikation == other.isAmliModifikation() &&
            ((this.amliZeitschalter==null && other.getAmliZeitschalter()==null) || 
             (this.amliZeitschalter!=null &&
              this.amliZeitschalter.equals(other.getAmliZeitschalter()))) &&
            ((this.amliSignalplan==null && other.getAmliSignalplan()==null) || 
             (this.amliSignalplan!=null &&
              this.amliSignalplan.equals(other.getAmliSignalplan()))) &&
            ((this.amliLaufPhase==null && other.getAmliLaufPhase()==null) || 
             (this.amliLaufPhase!=null &&
              this.amliLaufPhase.equals(other.getAmliLaufPhase()))) &&
            ((this.amliGewPhase==null && other.getAmliGewPhase()==null) || 
             (this.amliGewPhase!=null &&
              this.amliGewPhase.equals(other.getAmliGewPhase()))) &&
            ((this.amliFahrzeit==null && other.getAmliFahrzeit()==null) || 
             (this.amliFahrzeit!=null &&
              this.amliFahrzeit.equals(other.getAmliFahrzeit()))) &&
            ((this.amliGruenAnfang==null && other.getAmliGruenAnfang()==null) || 
             (this.amliGruenAnfang!=null &&
              this.amliGruenAnfang.equals(other.getAmliGruenAnfang()))) &&
            ((this.amliGruenEnde==null && other.getAmliGruenEnde()==null) || 
             (this.amliGruenEnde!=null &&
              this.amliGruenEnde.equals(other.getAmliGruenEnde())));
        // Clearing the marker lets the next top-level equals call compare the fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode runs on this instance; a re-entrant call sees it and returns 0
     * instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from 1 and adds each non-null field's hash, with int overflow wrapping silently;
        // an instance from the no-argument constructor hashes to 1 + 1237 = 1238. Because the
        // parts are summed, swapping two equally hashing values between fields leaves the result
        // unchanged.
        int _hashCode = 1;
        if (getOevTelegramm() != null) {
            _hashCode += getOevTelegramm().hashCode();
        }
        if (getAmliSpRelKnoten() != null) {
            _hashCode += getAmliSpRelKnoten().hashCode();
        }
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so the flag always adds one of
        // these two numbers.
        _hashCode += (isAmliModifikation() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getAmliZeitschalter() != null) {
            _hashCode += getAmliZeitschalter().hashCode();
        }
        if (getAmliSignalplan() != null) {
            _hashCode += getAmliSignalplan().hashCode();
        }
        if (getAmliLaufPhase() != null) {
            _hashCode += getAmliLaufPhase().hashCode();
        }
        if (getAmliGewPhase() != null) {
            _hashCode += getAmliGewPhase().hashCode();
        }
        if (getAmliFahrzeit() != null) {
            _hashCode += getAmliFahrzeit().hashCode();
        }
        if (getAmliGruenAnfang() != null) {
            _hashCode += getAmliGruenAnfang().hashCode();
        }
        if (getAmliGruenEnde() != null) {
            _hashCode += getAmliGruenEnde().hashCode();
        }
        // Resetting the flag lets later calls compute the full hash again; if a field's hashCode
        // throws, this line is skipped and later calls return 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Fixed serial version identifier; changing it makes the default serialization reject
     * previously serialized instances.
     */
    private static final long serialVersionUID = 42L;

}
