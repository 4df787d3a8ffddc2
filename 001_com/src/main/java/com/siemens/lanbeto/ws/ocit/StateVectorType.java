/*
 * Combines a StateValueType, an array of StateType entries and an optional Boolean into a
 * serializable bean. The array is held by reference: the constructor, setDetailedState and
 * getDetailedState all pass the caller's array through unchanged, and the indexed accessors read
 * or write its slots directly. Equality compares the array element by element. The hash adds up
 * element hashes, so both reflect the array contents at call time.
 */
package com.siemens.lanbeto.ws.ocit;

public class StateVectorType implements java.io.Serializable {

    private StateValueType totalState;

    /**
     * May be null or empty; toString prints null for the first and [] for the second, so the two
     * can be told apart.
     */
    private StateType[] detailedState;

    private java.lang.Boolean onOff;

    /**
     * Fixed stream identifier checked by Java serialization; a serialized instance can only be
     * read back by a class declaring the same value.
     */
    private static final long serialVersionUID = 42L;

    public StateVectorType() {
    }


    public StateVectorType(
           StateValueType totalState,
           StateType[] detailedState,
           java.lang.Boolean onOff) {
           this.totalState = totalState;
           this.detailedState = detailedState;
           this.onOff = onOff;
    }

    /**
     * Returns a String representation of this object.
     **/
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }

        sb.append(" totalState=");
        sb.append(totalState);
        sb.append(" detailedState=");
        // Elements are separated by ", " only when i + 1 < length, so two elements print as [a, b]
        // with no trailing comma.
        if (detailedState != null) {
            sb.append("[");
            for (int i = 0; i < detailedState.length; i++) {
                sb.append(detailedState[i]);
                if (i + 1 < detailedState.length) {
                    sb.append(", ");
                }
            }
            sb.append("]");
        } else {
            sb.append("null");
        }
        sb.append(" onOff=");
        sb.append(onOff);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the totalState value for this StateVectorType.
     *
     * @return totalState
     */
    public StateValueType getTotalState() {
        return totalState;
    }


    /**
     * Sets the totalState value for this StateVectorType.
     *
     * @param totalState
     */
    public void setTotalState(StateValueType totalState) {
        this.totalState = totalState;
    }


    /**
     * Gets the detailedState value for this StateVectorType.
     *
     * @return detailedState
     */
    public StateType[] getDetailedState() {
        return detailedState;
    }


    /**
     * Sets the detailedState value for this StateVectorType.
     *
     * @param detailedState
     */
    public void setDetailedState(StateType[] detailedState) {
        this.detailedState = detailedState;
    }

    /**
     * Throws NullPointerException when no array is set and ArrayIndexOutOfBoundsException when i
     * is outside 0 to length - 1.
     */
    public StateType getDetailedState(int i) {
        return this.detailedState[i];
    }

    /**
     * Writes into the existing array and cannot grow it, so an array of the needed length must
     * already be set.
     */
    public void setDetailedState(int i, StateType _value) {
        this.detailedState[i] = _value;
    }


    /**
     * Gets the onOff value for this StateVectorType.
     *
     * @return onOff
     */
    public java.lang.Boolean getOnOff() {
        return onOff;
    }


    /**
     * Sets the onOff value for this StateVectorType.
     *
     * @param onOff
     */
    public void setOnOff(java.lang.Boolean onOff) {
        this.onOff = onOff;
    }

    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof StateVectorType)) return false;
        StateVectorType other = (StateVectorType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals needs equal length and pairwise equal elements, with two null slots
        // counting as equal; a null array matches only a null array.
        _equals = true && 
            ((this.totalState==null && other.getTotalState()==null) || 
             (this.totalState!=null &&
              this.totalState.equals(other.getTotalState()))) &&
            ((this.detailedState==null && other.getDetailedState()==null) || 
             (this.detailedState!=null &&
              java.util.Arrays.equals(this.detailedState, other.getDetailedState()))) &&
            ((this.onOff==null && other.getOnOff()==null) || 
             (this.onOff!=null &&
              this.onOff.equals(other.getOnOff())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call during an ongoing hash of this instance yields 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getTotalState() != null) {
            _hashCode += getTotalState().hashCode();
        }
        // Element hashes are simply summed, so [x, y] and [y, x] hash alike; null slots and slots
        // that are themselves arrays add nothing.
        if (getDetailedState() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getDetailedState());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getDetailedState(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Boolean hashes are 1231 for true and 1237 for false; with totalState null, an empty
        // array and onOff true the result is 1 + 1231 = 1232.
        if (getOnOff() != null) {
            _hashCode += getOnOff().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
