/*
 * Holds three optional Integer values, program, off and releaseCommands, as a serializable bean.
 * Any of them may be null: toString prints null as "null", equals treats two nulls as matching,
 * and hashCode leaves a null field out of the sum. equals and hashCode are synchronized, and each
 * uses an instance field to answer reentrant calls without recomputing.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

/**
 * ParamType Programm Kommando
 */
public class ProgramCommandType  implements Serializable {
    /**
     * Boxed rather than int, so an absent value is null; equals, hashCode and toString each handle
     * that case explicitly.
     */
    private Integer program;

    /* Abschalten */
    private Integer off;

    private Integer releaseCommands;

    private static final long serialVersionUID = 42L;

    public ProgramCommandType() {
    }

    public ProgramCommandType(
           Integer program,
           Integer off,
           Integer releaseCommands) {
           this.program = program;
           this.off = off;
           this.releaseCommands = releaseCommands;
    }

    @Override public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" program="); 
        sb.append(this.program);
        sb.append(" off="); 
        sb.append(this.off);
        sb.append(" releaseCommands="); 
        sb.append(this.releaseCommands);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the program value for this ProgramCommandType.
     * 
     * @return program
     */
    public Integer getProgram() {
        return program;
    }


    /**
     * Sets the program value for this ProgramCommandType.
     * 
     * @param program
     */
    public void setProgram(Integer program) {
        this.program = program;
    }


    /**
     * Gets the off value for this ProgramCommandType.
     * 
     * @return off   * Abschalten
     */
    public Integer getOff() {
        return off;
    }


    /**
     * Sets the off value for this ProgramCommandType.
     * 
     * @param off   * Abschalten
     */
    public void setOff(Integer off) {
        this.off = off;
    }


    /**
     * Gets the releaseCommands value for this ProgramCommandType.
     * 
     * @return releaseCommands
     */
    public Integer getReleaseCommands() {
        return releaseCommands;
    }


    /**
     * Sets the releaseCommands value for this ProgramCommandType.
     * 
     * @param releaseCommands
     */
    public void setReleaseCommands(Integer releaseCommands) {
        this.releaseCommands = releaseCommands;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ProgramCommandType)) return false;
        ProgramCommandType other = (ProgramCommandType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call made while this comparison is running returns true only when given the
        // same argument object. The field is reset to null before the outer call returns.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // All three fields must match: both null, or this side non-null and equal by
        // Integer.equals, which compares the int values.
        _equals = true && 
            ((this.program==null && other.getProgram()==null) || 
             (this.program!=null &&
              this.program.equals(other.getProgram()))) &&
            ((this.off==null && other.getOff()==null) || 
             (this.off!=null &&
              this.off.equals(other.getOff()))) &&
            ((this.releaseCommands==null && other.getReleaseCommands()==null) || 
             (this.releaseCommands!=null &&
              this.releaseCommands.equals(other.getReleaseCommands())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A reentrant call made during the computation returns 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // For example, program 2, off null and releaseCommands 1 give 1 + 2 + 1 = 4. program 1
        // with releaseCommands 2 gives the same sum, because the sum ignores which field a value
        // came from.
        int _hashCode = 1;
        if (getProgram() != null) {
            _hashCode += getProgram().hashCode();
        }
        if (getOff() != null) {
            _hashCode += getOff().hashCode();
        }
        if (getReleaseCommands() != null) {
            _hashCode += getReleaseCommands().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
