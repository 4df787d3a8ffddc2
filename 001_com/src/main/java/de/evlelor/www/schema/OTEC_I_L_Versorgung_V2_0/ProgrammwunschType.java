/*
 * Holds a programme request made of two nullable Boolean flags and a nullable programme String,
 * and can be serialized. toString, equals and hashCode all cover the same three fields. equals and
 * hashCode are synchronized and use per-instance guard fields, so a re-entrant call on the same
 * object returns early instead of recursing.
 */
package de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0;

import java.io.Serial;
import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public class ProgrammwunschType  implements Serializable {
    /**
     * Java serialization compares this value with the one stored in the stream, so serialized
     * instances stay readable only while it is unchanged.
     */
    @Serial
    private static final long serialVersionUID = 42L;

    private Boolean VA;

    private Boolean oePNV;

    private String programm;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("{");
        final Class<?> sc = getClass().getSuperclass();
        if ((sc != null) && (sc != Object.class)) {
            sb.append(super.toString());
        }
        // Null fields print as "null", e.g. "{ VA=true oePNV=null programm=null}".
        sb.append(" VA=");
        sb.append(VA);
        sb.append(" oePNV=");
        sb.append(oePNV);
        sb.append(" programm=");
        sb.append(programm);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Gets the VA value for this ProgrammwunschType.
     * 
     * @return VA
     */
    public Boolean getVA() {
        return VA;
    }

    /**
     * Sets the VA value for this ProgrammwunschType.
     * 
     * @param VA
     */
    public void setVA(final Boolean VA) {
        this.VA = VA;
    }

    /**
     * Gets the oePNV value for this ProgrammwunschType.
     * 
     * @return oePNV
     */
    public Boolean getOePNV() {
        return oePNV;
    }

    /**
     * Sets the oePNV value for this ProgrammwunschType.
     * 
     * @param oePNV
     */
    public void setOePNV(final Boolean oePNV) {
        this.oePNV = oePNV;
    }

    /**
     * Gets the programm value for this ProgrammwunschType.
     * 
     * @return programm
     */
    public String getProgramm() {
        return programm;
    }

    /**
     * Sets the programm value for this ProgrammwunschType.
     * 
     * @param programm
     */
    public void setProgramm(final String programm) {
        this.programm = programm;
    }

    /* guards against endless recursion on cyclic object graphs */
    private Object __equalsCalc = null;

    @Override
    public synchronized boolean equals(final Object obj) {
        if (!(obj instanceof ProgrammwunschType)) return false;
        final ProgrammwunschType other = (ProgrammwunschType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A set guard means a comparison on this object is already running, so this call answers
        // by identity with the object under comparison instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        final boolean _equals;
        // A field matches when both sides are null or equals holds, so VA=null against VA=false is
        // unequal.
        _equals = true
                && ((this.VA==null && other.getVA()==null) ||
                (this.VA!=null &&
                        this.VA.equals(other.getVA())))
                && ((this.oePNV==null && other.getOePNV()==null) ||
                (this.oePNV!=null &&
                        this.oePNV.equals(other.getOePNV())))
                && ((this.programm==null && other.getProgramm()==null) ||
                (this.programm!=null &&
                        this.programm.equals(other.getProgramm())));
        // Clearing the guard lets later calls compare the fields again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
    public synchronized int hashCode() {
        // A re-entrant call contributes 0, which ends the recursion.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Field hashes are summed onto 1, and null fields add nothing, e.g. VA=true with the other
        // fields null gives 1 + 1231 = 1232.
        int _hashCode = 1;
        if (getVA() != null) {
            _hashCode += getVA().hashCode();
        }
        if (getOePNV() != null) {
            _hashCode += getOePNV().hashCode();
        }
        if (getProgramm() != null) {
            _hashCode += getProgramm().hashCode();
        }
        // Reset so the next call computes the hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }
}
