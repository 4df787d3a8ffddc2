/*
 * Request bean for a get operation that adds a position and a storage time window, given as start
 * and end calendars, to the inherited filter request header. The fields are plain properties with
 * no range or order check, so an end before the start, or a missing position, is passed on as set.
 * Equality and hashing combine the inherited header's results with the three fields, under the
 * package's per-instance reentrancy guard. toString prints the calendars as Date values.
 */
package com.siemens.lanbeto.ws.ocit;

/**
 * Typ des Global Get Request Types 
 */
public class GetType  extends com.siemens.lanbeto.ws.ocit.HeaderFilterRequest  implements java.io.Serializable {
    /**
     * Axis wrapper for an unsigned 32-bit value.
     */
    private org.apache.axis.types.UnsignedInt position;
    private java.util.Calendar storetime;
    private java.util.Calendar endStore;

    public GetType() {
    }


    /**
     * Gets the position value for this GetType.
     * 
     * @return position
     */
    public org.apache.axis.types.UnsignedInt getPosition() {
        return position;
    }


    /**
     * Sets the position value for this GetType.
     * 
     * @param position
     */
    public void setPosition(org.apache.axis.types.UnsignedInt position) {
        this.position = position;
    }


    /**
     * Gets the storetime value for this GetType.
     * 
     * @return storetime
     */
    public java.util.Calendar getStoretime() {
        return storetime;
    }


    /**
     * Sets the storetime value for this GetType.
     * 
     * @param storetime
     */
    public void setStoretime(java.util.Calendar storetime) {
        this.storetime = storetime;
    }


    /**
     * Gets the endStore value for this GetType.
     * 
     * @return endStore
     */
    public java.util.Calendar getEndStore() {
        return endStore;
    }


    /**
     * Sets the endStore value for this GetType.
     * 
     * @param endStore
     */
    public void setEndStore(java.util.Calendar endStore) {
        this.endStore = endStore;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetType)) return false;
        GetType other = (GetType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Calendar.equals compares calendar settings such as the time zone as well as the instant.
        // Two calendars naming the same moment in different zones therefore do not match here.
        _equals = super.equals(obj) && 
            ((this.position==null && other.getPosition()==null) || 
             (this.position!=null &&
              this.position.equals(other.getPosition()))) &&
            ((this.storetime==null && other.getStoretime()==null) || 
             (this.storetime!=null &&
              this.storetime.equals(other.getStoretime()))) &&
            ((this.endStore==null && other.getEndStore()==null) || 
             (this.endStore!=null &&
              this.endStore.equals(other.getEndStore())));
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
        // Starts from the header's hash and adds the hash of each non-null field.
        int _hashCode = super.hashCode();
        if (getPosition() != null) {
            _hashCode += getPosition().hashCode();
        }
        if (getStoretime() != null) {
            _hashCode += getStoretime().hashCode();
        }
        if (getEndStore() != null) {
            _hashCode += getEndStore().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 42L;

	public java.lang.String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		
		Class sc = this.getClass().getSuperclass();
		
		if ((sc != null) && (sc != Object.class)){
			sb.append(super.toString());
		}

		sb.append(" position=");
		sb.append(this.position);
		sb.append(" storetime=");
		// Calendars are printed through getTime as Date values. A null calendar leaves nothing
		// after its label, unlike position, which prints "null".
		if (this.storetime != null){
			sb.append(this.storetime.getTime());
		}
		sb.append(" endStore=");
		if (this.endStore != null){
			sb.append(this.endStore.getTime());
		}
		
		sb.append("}");
		
		return sb.toString();
	}
}
