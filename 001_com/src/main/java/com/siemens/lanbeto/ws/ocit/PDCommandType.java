/*
 * Holds a command built from an array of ParameterType entries and a typ string, as a serializable
 * bean with accessors for the whole array and for single slots. equals compares the array element
 * by element plus the string, and hashCode sums the element hashes plus the string's hash. Each of
 * these two methods is guarded by an instance field, so a reentrant call on the same object
 * returns at once instead of recursing. toString renders both fields inside braces.
 */
package com.siemens.lanbeto.ws.ocit;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * PDCommandType
 */
public class PDCommandType  implements Serializable {
    /**
     * The array is stored and returned as the same reference, so changes made through either side
     * show in this object. null and an empty array are both allowed, and toString keeps them apart
     * by printing "null" versus "[]".
     */
    private ParameterType[] parameter;

    /* Abrufen oder Setzen eines kompletten Parameters*/
    private String typ;

    private static final long serialVersionUID = 42L;

    public PDCommandType() {
    }

    public PDCommandType(
           ParameterType[] parameter,
           String typ) {
           this.parameter = parameter;
           this.typ = typ;
    }

    @Override public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // For a plain PDCommandType the superclass is Object and this branch is skipped. For a
        // subclass instance getClass() is the subclass, so Object's toString (class name and hash)
        // is prepended, because super refers to Object here.
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" parameter="); 
        if (this.parameter != null) {
            sb.append("[");
            for (int i = 0; i < parameter.length; i++) {
                sb.append(parameter[i]);
                if (i + 1 < parameter.length) {
                    sb.append(", ");
                } else {
                    break;
                }
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
    
        sb.append(" typ="); 
        sb.append(this.typ);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the parameter value for this PDCommandType.
     * 
     * @return parameter
     */
    public com.siemens.lanbeto.ws.ocit.ParameterType[] getParameter() {
        return parameter;
    }


    /**
     * Sets the parameter value for this PDCommandType.
     * 
     * @param parameter
     */
    public void setParameter(com.siemens.lanbeto.ws.ocit.ParameterType[] parameter) {
        this.parameter = parameter;
    }

    /**
     * Works only on the stored array. It throws NullPointerException when no array is set and
     * ArrayIndexOutOfBoundsException outside 0..length-1; the matching setter never resizes the
     * array.
     */
    public com.siemens.lanbeto.ws.ocit.ParameterType getParameter(int i) {
        return this.parameter[i];
    }

    public void setParameter(int i, com.siemens.lanbeto.ws.ocit.ParameterType _value) {
        this.parameter[i] = _value;
    }


    /**
     * Gets the typ value for this PDCommandType.
     * 
     * @return typ   * Abrufen oder Setzen eines kompletten Parameters
     */
    public String getTyp() {
        return typ;
    }


    /**
     * Sets the typ value for this PDCommandType.
     * 
     * @param typ   * Abrufen oder Setzen eines kompletten Parameters
     */
    public void setTyp(String typ) {
        this.typ = typ;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof PDCommandType)) return false;
        PDCommandType other = (PDCommandType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison runs, this field holds its argument. A nested call on this same
        // object answers only whether it was given that same argument.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.parameter==null && other.getParameter()==null) || 
             (this.parameter!=null &&
              Arrays.equals(this.parameter, other.getParameter()))) &&
            ((this.typ==null && other.getTyp()==null) || 
             (this.typ!=null &&
              this.typ.equals(other.getTyp())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Element hashes are summed, so order does not change the result, while Arrays.equals does
        // compare order. For example, elements hashing 5 and 7 with typ null give 1 + 5 + 7 = 13.
        // Null elements and nested arrays add nothing, and the sum wraps on int overflow.
        if (getParameter() != null) {
            for (int i=0; 
                 i<Array.getLength(getParameter());
                 i++) {
                Object obj = Array.get(getParameter(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getTyp() != null) {
            _hashCode += getTyp().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
