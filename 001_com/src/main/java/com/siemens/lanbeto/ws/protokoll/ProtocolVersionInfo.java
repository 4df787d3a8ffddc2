/*
 * Holds a protocol version as major and minor numbers plus a build-time text, as a serializable
 * value object. The no-argument constructor fills in fixed defaults. toString, equals and hashCode
 * all use the three fields in the same order, and equals and hashCode each carry a per-instance
 * guard flag against recursive calls.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Typ zur Definition der eingesetzten Protokollversion
 */
public  class ProtocolVersionInfo  implements java.io.Serializable {
    private int major;

    private int minor;

    private String buildTime;

    private static final long serialVersionUID = 4001L;

    /**
     * Defaults to major 4, minor 1 and a fixed build-time text, so an object built this way
     * reports that version without any setter calls.
     */
    public ProtocolVersionInfo() {
    	major = 4;
    	minor = 1;
    	buildTime = "Tue Nov 22 16:09:37 UTC 2022";
    }

    /**
     * Stores the values as given. No range check applies, so negative numbers and a null buildTime
     * are accepted.
     */
    public ProtocolVersionInfo(
           int major,
           int minor,
           String buildTime) {
           this.major = major;
           this.minor = minor;
           this.buildTime = buildTime;
    }


    /**
     * Gets the major value for this ProtocolVersionInfo.
     * 
     * @return major
     */
    public int getMajor() {
        return major;
    }


    /**
     * Sets the major value for this ProtocolVersionInfo.
     * 
     * @param major
     */
    public void setMajor(int major) {
        this.major = major;
    }


    /**
     * Gets the minor value for this ProtocolVersionInfo.
     * 
     * @return minor
     */
    public int getMinor() {
        return minor;
    }


    /**
     * Sets the minor value for this ProtocolVersionInfo.
     * 
     * @param minor
     */
    public void setMinor(int minor) {
        this.minor = minor;
    }


    /**
     * Gets the buildTime value for this ProtocolVersionInfo.
     * 
     * @return buildTime
     */
    public String getBuildTime() {
        return buildTime;
    }


    /**
     * Sets the buildTime value for this ProtocolVersionInfo.
     * 
     * @param buildTime
     */
    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    
    @Override
    public String toString() {
        // Produces for example "{ major=4 minor=1 buildTime=<text>}". A null buildTime prints as
        // "null".
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if(sc != null && sc != java.lang.Object.class) {
        	sb.append(super.toString());
        }
        sb.append(" major=");
        sb.append(major);
        sb.append(" minor=");
        sb.append(minor);
        sb.append(" buildTime=");
        sb.append(buildTime);
        sb.append("}");
        return sb.toString();
    }
    
    private java.lang.Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        // instanceof yields false for null, so a null argument returns false.
        if (!(obj instanceof ProtocolVersionInfo)) return false;
        ProtocolVersionInfo other = (ProtocolVersionInfo) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // As in the other value types, a nested call on this instance during a comparison returns
        // true only for the same argument object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Numbers are compared with ==, and buildTime matches when both are null or when the
        // strings are equal.
        _equals = 
            this.major == other.getMajor() &&
            this.minor == other.getMinor() &&
            ((this.buildTime==null && other.getBuildTime()==null) || 
             (this.buildTime!=null &&
              this.buildTime.equals(other.getBuildTime())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        // A re-entrant call returns 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Example: major 4, minor 1 and a null buildTime give 1 + 4 + 1 = 6. A non-null buildTime
        // adds its String hash, and the sum wraps on int overflow.
        int _hashCode = 1;
        _hashCode += getMajor();
        _hashCode += getMinor();
        if (getBuildTime() != null) {
            _hashCode += getBuildTime().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
