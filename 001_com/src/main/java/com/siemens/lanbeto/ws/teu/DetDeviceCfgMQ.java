/*
 * Serializable bean that pairs an array of detector numbers with a single short number;
 * DetDeviceCfg holds an array of these. toString prints the array as a bracketed list followed by
 * the number. equals compares the array with Arrays.equals and the number with ==, and hashCode
 * sums them. Both are synchronized and use per-instance guard fields to end reference cycles.
 */
package com.siemens.lanbeto.ws.teu;

public class DetDeviceCfgMQ  implements java.io.Serializable {
    private short[] noDetector;

    private short no;

    private static final long serialVersionUID = 42L;

    public DetDeviceCfgMQ() {
    }

    public DetDeviceCfgMQ(
           short[] noDetector,
           short no) {
           // The array is stored by reference, so the caller's later edits to it show up here.
           this.noDetector = noDetector;
           this.no = no;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" noDetector=");
        if (this.noDetector != null) {
            sb.append("[");
            int i = 0;
            // Writes ", " only between elements; {2, 5} prints "[2, 5]", and an empty array prints
            // "[]".
            while (i < this.noDetector.length) {
                sb.append(this.noDetector[i]);
                i++;
                if (i >= this.noDetector.length) {
                    break;
                }
                sb.append(", ");
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" no=");
        sb.append(this.no);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the noDetector value for this DetDeviceCfgMQ.
     * 
     * @return noDetector
     */
    public short[] getNoDetector() {
        return noDetector;
    }


    /**
     * Sets the noDetector value for this DetDeviceCfgMQ.
     * 
     * @param noDetector
     */
    public void setNoDetector(short[] noDetector) {
        this.noDetector = noDetector;
    }

    /**
     * Reads straight from the held array; it throws when the array is null or the index is outside
     * 0 to length-1.
     */
    public short getNoDetector(int i) {
        return this.noDetector[i];
    }

    public void setNoDetector(int i, short _value) {
        this.noDetector[i] = _value;
    }


    /**
     * Gets the no value for this DetDeviceCfgMQ.
     * 
     * @return no
     */
    public short getNo() {
        return no;
    }


    /**
     * Sets the no value for this DetDeviceCfgMQ.
     * 
     * @param no
     */
    public void setNo(short no) {
        this.no = no;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // Equal when both noDetector arrays are null, or both have the same length and elements,
        // and the two no values are equal.
        if (!(obj instanceof DetDeviceCfgMQ)) return false;
        DetDeviceCfgMQ other = (DetDeviceCfgMQ) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call made mid-comparison answers by identity, which breaks comparison cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.noDetector==null && other.getNoDetector()==null) || 
             (this.noDetector!=null &&
              java.util.Arrays.equals(this.noDetector, other.getNoDetector()))) &&
            this.no == other.getNo();
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Example: noDetector {2, 5} with no 4 gives 1 + 2 + 5 + 4 = 12; {5, 2} with no 4 also gives
     * 12, since the sum ignores order.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getNoDetector() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getNoDetector());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getNoDetector(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        _hashCode += getNo();
        __hashCodeCalc = false;
        return _hashCode;
    }

}
