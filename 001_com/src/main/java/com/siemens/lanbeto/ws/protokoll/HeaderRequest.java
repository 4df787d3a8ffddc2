package com.siemens.lanbeto.ws.protokoll;

import org.apache.axis.types.NMToken;

/**
 * Header of a request, carrying the user credentials and a watchdog.
 */
public class HeaderRequest  implements java.io.Serializable {
    /* Username for identification #calc#. */
    private org.apache.axis.types.NMToken userName;

    /* Password for identification */
    private java.lang.String passWord;

    /* Watchdog for detecting failures */
    private com.siemens.lanbeto.ws.protokoll.Watchdog watchdog;

    /**
     * Kept fixed so serialized instances with the same fields stay readable.
     */
    private static final long serialVersionUID = 4001L;

    /**
     * Every field starts null and is filled through the setters.
     */
    public HeaderRequest() {
    }

	/**
	 * Stores the given references without checks, and any of them may be null.
	 */
	public HeaderRequest(NMToken userName, String passWord, Watchdog watchdog) {
		this.userName = userName;
		this.passWord = passWord;
		this.watchdog = watchdog;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		final Class sc = getClass().getSuperclass();
		// The test uses the runtime class. A plain HeaderRequest skips Object's text, but when
		// this runs as super.toString() of a subclass, Object's class@hash text is included.
		if (sc != null && sc != Object.class) {
			sb.append(super.toString());
		}
		sb.append(" userName=");
		sb.append(userName);
		sb.append(" passWord=");
		sb.append(passWord == null ? null : "****");
		sb.append(" watchdog=");
		sb.append(watchdog);
		sb.append("}");
		return sb.toString();
	}


    /**
     * Gets the userName value for this HeaderRequest.
     * 
     * @return userName   * Username for identification #calc#.
     */
    public org.apache.axis.types.NMToken getUserName() {
        return userName;
    }


    /**
     * Sets the userName value for this HeaderRequest.
     * 
     * @param userName   * Username for identification #calc#.
     */
    public void setUserName(org.apache.axis.types.NMToken userName) {
        this.userName = userName;
    }


    /**
     * Gets the passWord value for this HeaderRequest.
     * 
     * @return passWord   * Password for identification
     */
    public java.lang.String getPassWord() {
        return passWord;
    }


    /**
     * Sets the passWord value for this HeaderRequest.
     * 
     * @param passWord   * Password for identification
     */
    public void setPassWord(java.lang.String passWord) {
        this.passWord = passWord;
    }


    /**
     * Gets the watchdog value for this HeaderRequest.
     * 
     * @return watchdog   * Watchdog for detecting failures
     */
    public com.siemens.lanbeto.ws.protokoll.Watchdog getWatchdog() {
        return watchdog;
    }


    /**
     * Sets the watchdog value for this HeaderRequest.
     * 
     * @param watchdog   * Watchdog for detecting failures
     */
    public void setWatchdog(com.siemens.lanbeto.ws.protokoll.Watchdog watchdog) {
        this.watchdog = watchdog;
    }

    private Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so the cast cannot fail.
        if (!(obj instanceof HeaderRequest)) return false;
        HeaderRequest other = (HeaderRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison is in progress, a re-entrant call answers by identity, which stops
        // cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // There is no super.equals because the superclass is Object. All three fields must match,
        // and null matches only null.
        _equals = 
            ((this.userName==null && other.getUserName()==null) || 
             (this.userName!=null &&
              this.userName.equals(other.getUserName()))) &&
            ((this.passWord==null && other.getPassWord()==null) || 
             (this.passWord!=null &&
              this.passWord.equals(other.getPassWord()))) &&
            ((this.watchdog==null && other.getWatchdog()==null) || 
             (this.watchdog!=null &&
              this.watchdog.equals(other.getWatchdog())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        // Returns 0 to a nested call so cyclic references terminate.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1, so with all fields null the hash is 1. Subclasses add their fields onto
        // this value.
        int _hashCode = 1;
        if (getUserName() != null) {
            _hashCode += getUserName().hashCode();
        }
        if (getPassWord() != null) {
            _hashCode += getPassWord().hashCode();
        }
        if (getWatchdog() != null) {
            _hashCode += getWatchdog().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
