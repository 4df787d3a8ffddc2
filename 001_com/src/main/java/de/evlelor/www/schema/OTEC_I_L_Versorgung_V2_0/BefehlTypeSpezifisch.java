/*
 * Holds the "Spezifisch" part of a command: three strings (befehl, objectTyp, OCITObject) and an
 * optional array of parameter beans. Values come in through the constructor or setters and are
 * stored by reference without checks. The indexed accessors work on that stored array in place.
 * equals and hashCode cover all four fields, using per-instance guard fields so that a cycle of
 * nested calls back to this object ends.
 */
package de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0;

public class BefehlTypeSpezifisch  implements java.io.Serializable {
    private java.lang.String befehl;

    private java.lang.String objectTyp;

    private java.lang.String OCITObject;

    /**
     * Kept by reference. The indexed getter and setter operate on this array, so it must exist and
     * be large enough before they are used.
     */
    private de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifischParameter[] parameter;

    private static final long serialVersionUID = 42L;

    public BefehlTypeSpezifisch() {
    }

    public BefehlTypeSpezifisch(
           java.lang.String befehl,
           java.lang.String objectTyp,
           java.lang.String OCITObject,
           de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifischParameter[] parameter) {
           // The array argument is not copied; changes the caller later makes to it are visible
           // here.
           this.befehl = befehl;
           this.objectTyp = objectTyp;
           this.OCITObject = OCITObject;
           this.parameter = parameter;
    }

    public java.lang.String toString() {
        java.lang.StringBuffer sb = new java.lang.StringBuffer();
        sb.append("{");
        // Nothing is prepended for a plain BefehlTypeSpezifisch. For a subclass instance, Object's
        // toString (class name and hash) comes first.
        java.lang.Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }
        sb.append(" befehl=");
        sb.append(this.befehl);
        sb.append(" objectTyp=");
        sb.append(this.objectTyp);
        sb.append(" OCITObject=");
        sb.append(this.OCITObject);
        sb.append(" parameter=");
        // Elements are listed in order and separated by ", ", so two parameters p and q print as
        // "[p, q]". A null array prints "null" and an empty one "[]".
        if (this.parameter != null) {
            sb.append("[");
            for (int i = 0; i < this.parameter.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(this.parameter[i]);
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the befehl value for this BefehlTypeSpezifisch.
     * 
     * @return befehl
     */
    public java.lang.String getBefehl() {
        return befehl;
    }


    /**
     * Sets the befehl value for this BefehlTypeSpezifisch.
     * 
     * @param befehl
     */
    public void setBefehl(java.lang.String befehl) {
        this.befehl = befehl;
    }


    /**
     * Gets the objectTyp value for this BefehlTypeSpezifisch.
     * 
     * @return objectTyp
     */
    public java.lang.String getObjectTyp() {
        return objectTyp;
    }


    /**
     * Sets the objectTyp value for this BefehlTypeSpezifisch.
     * 
     * @param objectTyp
     */
    public void setObjectTyp(java.lang.String objectTyp) {
        this.objectTyp = objectTyp;
    }


    /**
     * Gets the OCITObject value for this BefehlTypeSpezifisch.
     * 
     * @return OCITObject
     */
    public java.lang.String getOCITObject() {
        return OCITObject;
    }


    /**
     * Sets the OCITObject value for this BefehlTypeSpezifisch.
     * 
     * @param OCITObject
     */
    public void setOCITObject(java.lang.String OCITObject) {
        this.OCITObject = OCITObject;
    }


    /**
     * Gets the parameter value for this BefehlTypeSpezifisch.
     * 
     * @return parameter
     */
    public de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifischParameter[] getParameter() {
        return parameter;
    }


    /**
     * Sets the parameter value for this BefehlTypeSpezifisch.
     * 
     * @param parameter
     */
    public void setParameter(de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifischParameter[] parameter) {
        this.parameter = parameter;
    }

    /**
     * Throws NullPointerException when parameter is null and ArrayIndexOutOfBoundsException for an
     * index outside 0..length-1.
     */
    public de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifischParameter getParameter(int i) {
        return this.parameter[i];
    }

    /**
     * Overwrites one slot of the shared array. Adding parameters beyond the current length
     * requires setParameter with a larger array.
     */
    public void setParameter(int i, de.evlelor.www.schema.OTEC_I_L_Versorgung_V2_0.BefehlTypeSpezifischParameter _value) {
        this.parameter[i] = _value;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * The __equalsCalc guard makes a re-entrant call for this instance return an identity check
     * instead of starting the whole comparison again.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof BefehlTypeSpezifisch)) return false;
        BefehlTypeSpezifisch other = (BefehlTypeSpezifisch) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The three strings are compared by value, each matching when null on both sides or equal.
        // The parameter array is compared with Arrays.equals, which requires the same length and
        // equal elements in the same order. A null array and an empty array do not match.
        _equals = true && 
            ((this.befehl==null && other.getBefehl()==null) || 
             (this.befehl!=null &&
              this.befehl.equals(other.getBefehl()))) &&
            ((this.objectTyp==null && other.getObjectTyp()==null) || 
             (this.objectTyp!=null &&
              this.objectTyp.equals(other.getObjectTyp()))) &&
            ((this.OCITObject==null && other.getOCITObject()==null) || 
             (this.OCITObject!=null &&
              this.OCITObject.equals(other.getOCITObject()))) &&
            ((this.parameter==null && other.getParameter()==null) || 
             (this.parameter!=null &&
              java.util.Arrays.equals(this.parameter, other.getParameter())));
        // Reset so later calls compare in full again.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returns 0 for a re-entrant call, so a cycle adds nothing further and ends.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums from 1 with wrapping int addition. With only befehl set to "A", the result is 1 +
        // 65 = 66, since "A".hashCode() is 65.
        int _hashCode = 1;
        if (getBefehl() != null) {
            _hashCode += getBefehl().hashCode();
        }
        if (getObjectTyp() != null) {
            _hashCode += getObjectTyp().hashCode();
        }
        if (getOCITObject() != null) {
            _hashCode += getOCITObject().hashCode();
        }
        if (getParameter() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getParameter());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getParameter(), i);
                // Null elements and nested arrays are skipped. Summing makes the result
                // independent of parameter order, although equals does depend on order.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
