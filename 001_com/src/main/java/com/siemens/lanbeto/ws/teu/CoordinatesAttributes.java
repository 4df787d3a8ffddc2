/*
 * Serializable bean that holds one optional CoordinatesAttributesUTM value. Its equals and
 * hashCode delegate to that value, and toString wraps that value's text in braces. Both equals and
 * hashCode are synchronized and keep per-instance guard fields, so a chain of objects that leads
 * back to this instance stops instead of recursing.
 */
package com.siemens.lanbeto.ws.teu;

public class CoordinatesAttributes  implements java.io.Serializable {
    private CoordinatesAttributesUTM UTM;

    private static final long serialVersionUID = 42L;

    public CoordinatesAttributes() {
    }

    public CoordinatesAttributes(
           CoordinatesAttributesUTM UTM) {
           this.UTM = UTM;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" UTM=");
        sb.append(this.UTM);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the UTM value for this CoordinatesAttributes.
     * 
     * @return UTM
     */
    public CoordinatesAttributesUTM getUTM() {
        return UTM;
    }


    /**
     * Sets the UTM value for this CoordinatesAttributes.
     * 
     * @param UTM
     */
    public void setUTM(CoordinatesAttributesUTM UTM) {
        this.UTM = UTM;
    }

    /**
     * Holds the object being compared while equals runs; a nested call on this instance during
     * that time returns true only when it is asked about that same object again.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof CoordinatesAttributes)) return false;
        CoordinatesAttributes other = (CoordinatesAttributes) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A reentrant call for the same pair short-circuits here, which breaks comparison cycles;
        // synchronized keeps other threads from seeing the guard half-set.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.UTM==null && other.getUTM()==null) || 
             (this.UTM!=null &&
              this.UTM.equals(other.getUTM())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A reentrant call made while this instance is already hashing contributes 0, so a cycle
        // back through UTM ends.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getUTM() != null) {
            _hashCode += getUTM().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
