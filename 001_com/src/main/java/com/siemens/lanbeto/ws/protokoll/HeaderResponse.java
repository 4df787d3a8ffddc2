package com.siemens.lanbeto.ws.protokoll;

import java.util.Calendar;

/**
 * Header of a response, carrying the last start time and error information.
 */
public class HeaderResponse  implements java.io.Serializable {
    private java.util.Calendar lastStart;

    private ErrorCode errorCode;

    /* Additional error text */
    private java.lang.String errorText;

    /**
     * Kept fixed so serialized instances with the same fields stay readable.
     */
    private static final long serialVersionUID = 4001L;

    public HeaderResponse() {
    }

	/**
	 * Stores the given references unchecked, so any of them may be null.
	 */
	public HeaderResponse(Calendar lastStart, ErrorCode errorCode,
			String errorText) {
		this.lastStart = lastStart;
		this.errorCode = errorCode;
		this.errorText = errorText;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		final Class sc = getClass().getSuperclass();
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		sb.append(" lastStart=");
		// A null lastStart prints nothing after "lastStart=", and getTime() shows the instant in
		// the default time zone.
		if (lastStart != null) {
			sb.append(lastStart.getTime());
		}
		sb.append(" errorCode=");
		sb.append(errorCode);
		sb.append(" errorText=");
		sb.append(errorText);
		sb.append("}");
		return sb.toString();
	}


    /**
     * Gets the lastStart value for this HeaderResponse.
     * 
     * @return lastStart
     */
    public java.util.Calendar getLastStart() {
        return lastStart;
    }


    /**
     * Sets the lastStart value for this HeaderResponse.
     * 
     * @param lastStart
     */
    public void setLastStart(java.util.Calendar lastStart) {
        this.lastStart = lastStart;
    }


    /**
     * Gets the errorCode value for this HeaderResponse.
     * 
     * @return errorCode
     */
    public ErrorCode getErrorCode() {
        return errorCode;
    }


    /**
     * Sets the errorCode value for this HeaderResponse.
     * 
     * @param errorCode
     */
    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }


    /**
     * Gets the errorText value for this HeaderResponse.
     * 
     * @return errorText   * Additional error text
     */
    public java.lang.String getErrorText() {
        return errorText;
    }


    /**
     * Sets the errorText value for this HeaderResponse.
     * 
     * @param errorText   * Additional error text
     */
    public void setErrorText(java.lang.String errorText) {
        this.errorText = errorText;
    }

    private Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(Object obj) {
        if (!(obj instanceof HeaderResponse)) return false;
        HeaderResponse other = (HeaderResponse) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call during a comparison answers by identity instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Calendar.equals also compares time zone and settings, so the same lastStart instant in
        // another zone is not equal.
        _equals = 
            ((this.lastStart==null && other.getLastStart()==null) || 
             (this.lastStart!=null &&
              this.lastStart.equals(other.getLastStart()))) &&
            ((this.errorCode==null && other.getErrorCode()==null) || 
             (this.errorCode!=null &&
              this.errorCode.equals(other.getErrorCode()))) &&
            ((this.errorText==null && other.getErrorText()==null) || 
             (this.errorText!=null &&
              this.errorText.equals(other.getErrorText())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A nested call returns 0 so cyclic references terminate.
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1, so an empty header hashes to 1 and HeaderDataResponse builds on that value.
        int _hashCode = 1;
        if (getLastStart() != null) {
            _hashCode += getLastStart().hashCode();
        }
        if (getErrorCode() != null) {
            _hashCode += getErrorCode().hashCode();
        }
        if (getErrorText() != null) {
            _hashCode += getErrorText().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
