/*
 * Holds two optional Integer values, program and programRelease, in a serializable bean. It offers
 * a null-safe equals, a hashCode that adds up the values, and a toString wrapped in braces. Both
 * fields start null under the no-argument constructor and can be set in either order. The equals
 * and hashCode methods each use a per-instance marker, so a nested call on the same object ends at
 * once.
 */
package com.siemens.lanbeto.ws.ocit;

public class TotalProgramType  implements java.io.Serializable {
    /**
     * Boxed Integer, so null marks an unset value distinct from 0.
     */
    private java.lang.Integer program;

    private java.lang.Integer programRelease;

    /**
     * Fixed stream identifier checked by Java serialization; a serialized instance can only be
     * read back by a class declaring the same value.
     */
    private static final long serialVersionUID = 42L;

    public TotalProgramType() {
    }


    public TotalProgramType(
           java.lang.Integer program,
           java.lang.Integer programRelease) {
           this.program = program;
           this.programRelease = programRelease;
    }

    /**
     * Returns a String representation of this object.
     **/
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The superclass is Object, so output reads like { program=7 programRelease=null}.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }

        sb.append(" program=");
        sb.append(program);
        sb.append(" programRelease=");
        sb.append(programRelease);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the program value for this TotalProgramType.
     *
     * @return program
     */
    public java.lang.Integer getProgram() {
        return program;
    }


    /**
     * Sets the program value for this TotalProgramType.
     *
     * @param program
     */
    public void setProgram(java.lang.Integer program) {
        this.program = program;
    }


    /**
     * Gets the programRelease value for this TotalProgramType.
     *
     * @return programRelease
     */
    public java.lang.Integer getProgramRelease() {
        return programRelease;
    }


    /**
     * Sets the programRelease value for this TotalProgramType.
     *
     * @param programRelease
     */
    public void setProgramRelease(java.lang.Integer programRelease) {
        this.programRelease = programRelease;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Each field must be null on both sides or equal by Integer.equals, so program 7 with a null
     * programRelease differs from program 7 with programRelease 0.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof TotalProgramType)) return false;
        TotalProgramType other = (TotalProgramType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.program==null && other.getProgram()==null) || 
             (this.program!=null &&
              this.program.equals(other.getProgram()))) &&
            ((this.programRelease==null && other.getProgramRelease()==null) || 
             (this.programRelease!=null &&
              this.programRelease.equals(other.getProgramRelease())));
        // Cleared before returning so later calls compare fields again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds each non-null value, wrapping on int overflow; program
     * Integer.MAX_VALUE with a null programRelease wraps to Integer.MIN_VALUE.
     */
    public synchronized int hashCode() {
        // A nested call during an ongoing hash of this instance yields 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getProgram() != null) {
            _hashCode += getProgram().hashCode();
        }
        if (getProgramRelease() != null) {
            _hashCode += getProgramRelease().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
