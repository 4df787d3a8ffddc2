package com.siemens.lanbeto.ws.protokoll;

/**
 * This object contains a response for the get request.
 */
public class HeaderDataResponse extends com.siemens.lanbeto.ws.protokoll.HeaderResponse  implements java.io.Serializable {
    /* Timestamp of last data */
    private java.util.Calendar storetime;

    /* Number of available data entries. */
    private org.apache.axis.types.UnsignedInt position;

    private com.siemens.lanbeto.ws.protokoll.DataList dataList;

    /* Request index. #calc#. */
    private java.lang.Integer requestIndex;

    /**
     * Kept fixed so serialized instances with the same fields stay readable.
     */
    private static final long serialVersionUID = 4001L;

    @Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		final Class sc = getClass().getSuperclass();
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		sb.append(" storetime=");
		// A null storetime prints nothing, whereas null position, dataList and requestIndex print
		// "null".
		if (storetime != null) {
			sb.append(storetime.getTime());
		}
		sb.append(" position=");
		sb.append(position);
		sb.append(" dataList=");
		sb.append(dataList);
		sb.append(" requestIndex=");
		sb.append(requestIndex);
		sb.append("}");
		return sb.toString();
	}


    /**
     * Gets the storetime value for this HeaderDataResponse.
     * 
     * @return storetime   * Timestamp of last data
     */
    public java.util.Calendar getStoretime() {
        return storetime;
    }


    /**
     * Sets the storetime value for this HeaderDataResponse.
     * 
     * @param storetime   * Timestamp of last data
     */
    public void setStoretime(java.util.Calendar storetime) {
        this.storetime = storetime;
    }


    /**
     * Gets the position value for this HeaderDataResponse.
     * 
     * @return position   * Number of available data entries.
     */
    public org.apache.axis.types.UnsignedInt getPosition() {
        return position;
    }


    /**
     * Sets the position value for this HeaderDataResponse.
     * 
     * @param position   * Number of available data entries.
     */
    public void setPosition(org.apache.axis.types.UnsignedInt position) {
        this.position = position;
    }

	/**
	 * Returns the value of the dataList attribute.
	 */
	public DataList getDataList() {
		return dataList;
	}

	/**
	 * Sets the value of the dataList attribute.
	 */
	public void setDataList(DataList dataList) {
		this.dataList = dataList;
	}

	/**
	 * Returns the value of the requestIndex attribute.
	 */
	public Integer getRequestIndex() {
		return requestIndex;
	}

	/**
	 * Sets the value of the requestIndex attribute.
	 */
	public void setRequestIndex(Integer requestIndex) {
		this.requestIndex = requestIndex;
	}

	private Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(Object obj) {
        // instanceof is false for null and unrelated types, so the cast below cannot throw
        // ClassCastException.
        if (!(obj instanceof HeaderDataResponse)) return false;
        HeaderDataResponse other = (HeaderDataResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Guard against cycles: while set, a re-entrant equals answers by identity. It is reset to
        // null before returning.
        __equalsCalc = obj;
        boolean _equals;
        // The HeaderResponse fields are compared first. && stops at the first mismatch, so later
        // fields are not read.
        _equals = super.equals(obj) && 
            ((this.storetime==null && other.getStoretime()==null) || 
             (this.storetime!=null &&
              this.storetime.equals(other.getStoretime()))) &&
            ((this.position==null && other.getPosition()==null) || 
             (this.position!=null &&
              this.position.equals(other.getPosition()))) &&
            ((this.dataList==null && other.getDataList()==null) || 
             (this.dataList!=null &&
              this.dataList.equals(other.getDataList()))) &&
            ((this.requestIndex==null && other.getRequestIndex()==null) || 
             (this.requestIndex!=null &&
              this.requestIndex.equals(other.getRequestIndex())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        // A nested hashCode call on this object returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from HeaderResponse.hashCode(), which is 1 plus its own field hashes. With every
        // field null the result is 1.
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
        if (getRequestIndex() != null) {
            _hashCode += getRequestIndex().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
