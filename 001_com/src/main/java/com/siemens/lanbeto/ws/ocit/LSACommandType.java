/*
 * Holds one command as a serializable value: a single total entry, arrays of part and modification
 * entries, and an Integer releaseCommands. Instances start empty and are filled through setters,
 * or all at once through the four-argument constructor. Nothing validates or copies the values.
 * equals and hashCode compare by value over all four fields. They use per-instance guard fields,
 * under the object's lock, so a call that re-enters the same object during the work returns at
 * once instead of recursing. toString prints each field and expands both arrays element by
 * element.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;

public class LSACommandType  implements Serializable {
    private TotalType total;

    private PartType[] part;

    private ModificationType[] modification;

    private Integer releaseCommands;

    /**
     * A fixed value means the JVM does not compute its own, so serialized instances stay readable
     * after recompiles as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Leaves every field null; equals treats a field that is null on both sides as equal.
     */
    public LSACommandType() {
    }

    /**
     * Stores the given references directly, without copying the arrays, so later changes the
     * caller makes to those arrays show through this object.
     */
    public LSACommandType(
           TotalType total,
           PartType[] part,
           ModificationType[] modification,
           Integer releaseCommands) {
           this.total = total;
           this.part = part;
           this.modification = modification;
           this.releaseCommands = releaseCommands;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // Superclass text is prepended only when the runtime class extends something other than
        // Object.
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" total=").append(this.total);
        sb.append(" part=");
        // A null array prints as null and an empty one as [], so the two states stay
        // distinguishable in the output.
        if (this.part != null) {
            sb.append("[");
            for (int i = 0; i < this.part.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.part[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" modification=");
        if (this.modification != null) {
            sb.append("[");
            for (int i = 0; i < this.modification.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(this.modification[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" releaseCommands=").append(this.releaseCommands);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the total value for this LSACommandType.
     * 
     * @return total
     */
    public TotalType getTotal() {
        return total;
    }


    /**
     * Sets the total value for this LSACommandType.
     * 
     * @param total
     */
    public void setTotal(TotalType total) {
        this.total = total;
    }


    /**
     * Gets the part value for this LSACommandType.
     * 
     * @return part
     */
    public PartType[] getPart() {
        return part;
    }


    /**
     * Sets the part value for this LSACommandType.
     * 
     * @param part
     */
    public void setPart(PartType[] part) {
        this.part = part;
    }

    /**
     * Needs part to be set first: a null array gives a NullPointerException, and an index outside
     * 0 to length-1 gives an ArrayIndexOutOfBoundsException.
     */
    public PartType getPart(int i) {
        return this.part[i];
    }

    /**
     * Replaces one slot in place and cannot grow the array; a different size needs setPart with a
     * new array.
     */
    public void setPart(int i, PartType _value) {
        this.part[i] = _value;
    }


    /**
     * Gets the modification value for this LSACommandType.
     * 
     * @return modification
     */
    public ModificationType[] getModification() {
        return modification;
    }


    /**
     * Sets the modification value for this LSACommandType.
     * 
     * @param modification
     */
    public void setModification(ModificationType[] modification) {
        this.modification = modification;
    }

    /**
     * Same preconditions as the indexed part accessor: modification must be non-null and i within
     * its bounds.
     */
    public ModificationType getModification(int i) {
        return this.modification[i];
    }

    public void setModification(int i, ModificationType _value) {
        this.modification[i] = _value;
    }


    /**
     * Gets the releaseCommands value for this LSACommandType.
     * 
     * @return releaseCommands
     */
    public Integer getReleaseCommands() {
        return releaseCommands;
    }


    /**
     * Sets the releaseCommands value for this LSACommandType.
     * 
     * @param releaseCommands
     */
    public void setReleaseCommands(Integer releaseCommands) {
        this.releaseCommands = releaseCommands;
    }

    /**
     * Holds the object being compared while equals runs, and null otherwise.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Any argument that is not an LSACommandType, null included, returns false here, before
        // the cast is reached.
        if (!(obj instanceof LSACommandType)) return false;
        LSACommandType other = (LSACommandType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // When equals re-enters during a comparison already in progress, for example through a
        // cycle back to this object, it answers by identity with the object already under
        // comparison.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field must be null on both sides or equal. Arrays go through Arrays.equals, element
        // by element and in order, so [a, b] and [b, a] differ.
        _equals = true && 
            ((this.total==null && other.getTotal()==null) || 
             (this.total!=null &&
              this.total.equals(other.getTotal()))) &&
            ((this.part==null && other.getPart()==null) || 
             (this.part!=null &&
              java.util.Arrays.equals(this.part, other.getPart()))) &&
            ((this.modification==null && other.getModification()==null) || 
             (this.modification!=null &&
              java.util.Arrays.equals(this.modification, other.getModification()))) &&
            ((this.releaseCommands==null && other.getReleaseCommands()==null) || 
             (this.releaseCommands!=null &&
              this.releaseCommands.equals(other.getReleaseCommands())));
        // Clearing the guard lets the next call run a full comparison.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so that a re-entrant call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is 1 plus the hashes of the non-null fields, with int overflow wrapping. For
        // example, releaseCommands 3 with all else null gives 1 + 3 = 4.
        int _hashCode = 1;
        if (getTotal() != null) {
            _hashCode += getTotal().hashCode();
        }
        if (getPart() != null) {
            // Elements are summed, skipping nulls and nested arrays, so order does not matter: [a,
            // b] and [b, a] hash alike even though equals tells them apart.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getPart());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getPart(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getModification() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getModification());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getModification(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getReleaseCommands() != null) {
            _hashCode += getReleaseCommands().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
