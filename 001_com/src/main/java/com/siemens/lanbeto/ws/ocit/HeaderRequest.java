/*
 * Carries the credentials and watchdog shared by get and set requests: a user name as an NMToken,
 * a password string and a Watchdog. The values are held by reference and exposed through bean
 * accessors. Equality and hashing cover all three fields, the password included, and use the same
 * per-instance reentrancy guard as the other beans. toString reports the user name and watchdog
 * but replaces any non-null password with a fixed mask, so the printed text does not match the
 * object's contents.
 */
package com.siemens.lanbeto.ws.ocit;

/**
 * Komplexer Typ für Header. Grundlage für die Anfrage bei Get und Set Requests 
 */
public class HeaderRequest  implements java.io.Serializable {
    private org.apache.axis.types.NMToken userName;

    private java.lang.String passWord;

    private com.siemens.lanbeto.ws.ocit.Watchdog watchdog;

    public HeaderRequest() {
    }

    public HeaderRequest(
           org.apache.axis.types.NMToken userName,
           java.lang.String passWord,
           com.siemens.lanbeto.ws.ocit.Watchdog watchdog) {
           this.userName = userName;
           this.passWord = passWord;
           this.watchdog = watchdog;
    }


    /**
     * Gets the userName value for this HeaderRequest.
     * 
     * @return userName
     */
    public org.apache.axis.types.NMToken getUserName() {
        return userName;
    }


    /**
     * Sets the userName value for this HeaderRequest.
     * 
     * @param userName
     */
    public void setUserName(org.apache.axis.types.NMToken userName) {
        this.userName = userName;
    }


    /**
     * Gets the passWord value for this HeaderRequest.
     * 
     * @return passWord
     */
    public java.lang.String getPassWord() {
        return passWord;
    }


    /**
     * Sets the passWord value for this HeaderRequest.
     * 
     * @param passWord
     */
    public void setPassWord(java.lang.String passWord) {
        this.passWord = passWord;
    }


    /**
     * Gets the watchdog value for this HeaderRequest.
     * 
     * @return watchdog
     */
    public com.siemens.lanbeto.ws.ocit.Watchdog getWatchdog() {
        return watchdog;
    }


    /**
     * Sets the watchdog value for this HeaderRequest.
     * 
     * @param watchdog
     */
    public void setWatchdog(com.siemens.lanbeto.ws.ocit.Watchdog watchdog) {
        this.watchdog = watchdog;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof HeaderRequest)) return false;
        HeaderRequest other = (HeaderRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call made during a comparison succeeds only for the object already being
        // compared, which ends cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The password is compared as plain text with String.equals, so case and whitespace count.
        _equals = true && 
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
    public synchronized int hashCode() {
        // A reentrant call made during the computation returns 0.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds the non-null fields' hashes to 1. With only passWord "a" set, the hash is 1 + 97 =
        // 98.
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


	private static final long serialVersionUID = 42L;

	public java.lang.String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		
		Class sc = this.getClass().getSuperclass();
		
		if ((sc != null) && (sc != Object.class)){
			sb.append(super.toString());
		}
		sb.append(" userName=");
		sb.append(this.userName);
		sb.append(" passWord=");
		// Any non-null password prints as "****" whatever its length, and a missing one prints
		// "null", so the output shows only whether a password was set.
		sb.append(this.passWord == null ? null : "****");
		sb.append(" watchdog=");
		sb.append(this.watchdog);

		sb.append("}");
		
		return sb.toString();
	}		
}
