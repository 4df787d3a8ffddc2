/*
 * Response header for get and set requests that adds a storage time, an unsigned position and a
 * data list to the inherited response fields. The accessors are plain properties. equals and
 * hashCode first defer to the superclass and then compare or add the three fields, using the
 * package's usual reentrancy guard so that cyclic references end instead of recursing forever.
 * toString nests the superclass text and prints the storage time as a Date.
 */
package com.siemens.lanbeto.ws.ocit;

/**
 * Komplexer Typ für Header. Grundlage für die Rückmeldung bei Get und Set 
 * Requests. 
 */
public class HeaderDataResponse  extends com.siemens.lanbeto.ws.ocit.HeaderResponse  implements java.io.Serializable {
    private java.util.Calendar storetime;
    private org.apache.axis.types.UnsignedInt position;
    private com.siemens.lanbeto.ws.ocit.DataListType dataList;

    public HeaderDataResponse() {
    }


    /**
     * Gets the storetime value for this HeaderDataResponse.
     * 
     * @return storetime
     */
    public java.util.Calendar getStoretime() {
        return storetime;
    }


    /**
     * Sets the storetime value for this HeaderDataResponse.
     * 
     * @param storetime
     */
    public void setStoretime(java.util.Calendar storetime) {
        this.storetime = storetime;
    }


    /**
     * Gets the position value for this HeaderDataResponse.
     * 
     * @return position
     */
    public org.apache.axis.types.UnsignedInt getPosition() {
        return position;
    }


    /**
     * Sets the position value for this HeaderDataResponse.
     * 
     * @param position
     */
    public void setPosition(org.apache.axis.types.UnsignedInt position) {
        this.position = position;
    }


    /**
     * Gets the dataList value for this HeaderDataResponse.
     * 
     * @return dataList
     */
    public com.siemens.lanbeto.ws.ocit.DataListType getDataList() {
        return dataList;
    }


    /**
     * Sets the dataList value for this HeaderDataResponse.
     * 
     * @param dataList
     */
    public void setDataList(com.siemens.lanbeto.ws.ocit.DataListType dataList) {
        this.dataList = dataList;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof HeaderDataResponse)) return false;
        HeaderDataResponse other = (HeaderDataResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call made during a comparison succeeds only for the object already being
        // compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Short-circuits from left to right: the inherited fields first, then storetime, position
        // and dataList. storetime uses Calendar.equals, so the time zone must also match.
        _equals = super.equals(obj) && 
            ((this.storetime==null && other.getStoretime()==null) || 
             (this.storetime!=null &&
              this.storetime.equals(other.getStoretime()))) &&
            ((this.position==null && other.getPosition()==null) || 
             (this.position!=null &&
              this.position.equals(other.getPosition()))) &&
            ((this.dataList==null && other.getDataList()==null) || 
             (this.dataList!=null &&
              this.dataList.equals(other.getDataList())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A reentrant call made while the hash is being computed returns 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // With a header hash h and only position set, the result is h plus the position's hash. A
        // null field adds nothing.
        int _hashCode = super.hashCode();
        if (getStoretime() != null) {
            _hashCode += getStoretime().hashCode();
        }
        if (getPosition() != null) {
            _hashCode += getPosition().hashCode();
        }
        if (getDataList() != null) {
            _hashCode += getDataList().hashCode();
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

		sb.append(" storetime=");
		// A null storetime leaves nothing after its label, while a null position or dataList
		// prints "null".
		if (this.storetime != null){
			sb.append(this.storetime.getTime());
		}
		sb.append(" position=");
		sb.append(this.position);
		sb.append(" dataList=");
		sb.append(this.dataList);
		
		sb.append("}");
		
		return sb.toString();
	}
}
