package com.siemens.lanbeto.ws.teu;

/**
 * Current data of a detector device.
**/
public class DetDeviceStateCurrentData implements java.io.Serializable
{
	private  DetDeviceStateCurrentDataVOSSmoothed VOSSmoothed;
	private int no;
	private int intervall;
	/**
	 * Primitive fields are never null. On the no-argument constructor they default to 0 or false,
	 * and equals compares them with ==.
	 */
	private short LOS;
	private long v;
	private int o;
	private int s;
	private int averageLength;
	private boolean dataQuality;
	/**
	 * Streams written with this UID can only be read back while it stays 42.
	 */
	private static final long serialVersionUID = 42L;

    public DetDeviceStateCurrentData()
    {
    }

	/**
	 * VOSSmoothed is stored as the given reference, not copied.
	 */
	public DetDeviceStateCurrentData (
		 DetDeviceStateCurrentDataVOSSmoothed VOSSmoothed,
		int no,
		int intervall,
		short LOS,
		long v,
		int o,
		int s,
		int averageLength,
		boolean dataQuality)
    {

        this.VOSSmoothed = VOSSmoothed;
        this.no = no;
        this.intervall = intervall;
        this.LOS = LOS;
        this.v = v;
        this.o = o;
        this.s = s;
        this.averageLength = averageLength;
        this.dataQuality = dataQuality;

    }

    /**
     * Prints "{ VOSSmoothed=... no=... }" in declaration order. A null VOSSmoothed prints as
     * "null".
     */
    public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		Class sc = this.getClass().getSuperclass();
		if (sc!=null && sc!=Object.class)
			sb.append( super.toString());
		// Begin This Class
		sb.append(" VOSSmoothed=");
		sb.append(VOSSmoothed);
		sb.append(" no=");
		sb.append(no);
		sb.append(" intervall=");
		sb.append(intervall);
		sb.append(" LOS=");
		sb.append(LOS);
		sb.append(" v=");
		sb.append(v);
		sb.append(" o=");
		sb.append(o);
		sb.append(" s=");
		sb.append(s);
		sb.append(" averageLength=");
		sb.append(averageLength);
		sb.append(" dataQuality=");
		sb.append(dataQuality);
		// End This Class

		return sb.toString() + "}";
	}
    /**
    * Gets the VOSSmoothed value for this DetDeviceStateCurrentData.
    * 
    * @return VOSSmoothed
    */
    public DetDeviceStateCurrentDataVOSSmoothed getVOSSmoothed() {
        return VOSSmoothed;
    }


    /**
    * Sets the VOSSmoothed value for this DetDeviceStateCurrentData.
    * 
    * @param VOSSmoothed
    */
    public void setVOSSmoothed(DetDeviceStateCurrentDataVOSSmoothed VOSSmoothed) {
        this.VOSSmoothed = VOSSmoothed;
    }


    /**
    * Gets the no value for this DetDeviceStateCurrentData.
    * 
    * @return no
    */
    public int getNo() {
        return no;
    }


    /**
    * Sets the no value for this DetDeviceStateCurrentData.
    * 
    * @param no
    */
    public void setNo(int no) {
        this.no = no;
    }


    /**
    * Gets the intervall value for this DetDeviceStateCurrentData.
    * 
    * @return intervall
    */
    public int getIntervall() {
        return intervall;
    }


    /**
    * Sets the intervall value for this DetDeviceStateCurrentData.
    * 
    * @param intervall
    */
    public void setIntervall(int intervall) {
        this.intervall = intervall;
    }


    /**
    * Gets the LOS value for this DetDeviceStateCurrentData.
    * 
    * @return LOS
    */
    public short getLOS() {
        return LOS;
    }


    /**
    * Sets the LOS value for this DetDeviceStateCurrentData.
    * 
    * @param LOS
    */
    public void setLOS(short LOS) {
        this.LOS = LOS;
    }


    /**
    * Gets the v value for this DetDeviceStateCurrentData.
    * 
    * @return v
    */
    public long getV() {
        return v;
    }


    /**
    * Sets the v value for this DetDeviceStateCurrentData.
    * 
    * @param v
    */
    public void setV(long v) {
        this.v = v;
    }


    /**
    * Gets the o value for this DetDeviceStateCurrentData.
    * 
    * @return o
    */
    public int getO() {
        return o;
    }


    /**
    * Sets the o value for this DetDeviceStateCurrentData.
    * 
    * @param o
    */
    public void setO(int o) {
        this.o = o;
    }


    /**
    * Gets the s value for this DetDeviceStateCurrentData.
    * 
    * @return s
    */
    public int getS() {
        return s;
    }


    /**
    * Sets the s value for this DetDeviceStateCurrentData.
    * 
    * @param s
    */
    public void setS(int s) {
        this.s = s;
    }


    /**
    * Gets the averageLength value for this DetDeviceStateCurrentData.
    * 
    * @return averageLength
    */
    public int getAverageLength() {
        return averageLength;
    }


    /**
    * Sets the averageLength value for this DetDeviceStateCurrentData.
    * 
    * @param averageLength
    */
    public void setAverageLength(int averageLength) {
        this.averageLength = averageLength;
    }


    /**
    * Gets the dataQuality value for this DetDeviceStateCurrentData.
    * 
    * @return dataQuality
    */
    public boolean isDataQuality() {
        return dataQuality;
    }


    /**
    * Sets the dataQuality value for this DetDeviceStateCurrentData.
    * 
    * @param dataQuality
    */
    public void setDataQuality(boolean dataQuality) {
        this.dataQuality = dataQuality;
    }

    /**
     * Holds the object being compared while equals runs. It breaks cycles through VOSSmoothed, and
     * the synchronized methods keep it per call.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DetDeviceStateCurrentData)) return false;
        DetDeviceStateCurrentData other = (DetDeviceStateCurrentData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only on a re-entrant call. It returns true only for the same object already
        // under comparison.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // VOSSmoothed must be null on both sides or accepted by its own equals. All other fields
        // must match exactly.
        _equals = true && 
            ((this.VOSSmoothed==null && other.getVOSSmoothed()==null) || 
             (this.VOSSmoothed!=null &&
              this.VOSSmoothed.equals(other.getVOSSmoothed()))) &&
            this.no == other.getNo() &&
            this.intervall == other.getIntervall() &&
            this.LOS == other.getLOS() &&
            this.v == other.getV() &&
            this.o == other.getO() &&
            this.s == other.getS() &&
            this.averageLength == other.getAverageLength() &&
            this.dataQuality == other.isDataQuality();
        // Must be cleared, or later calls would compare by identity only.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A re-entrant call contributes 0, so a cycle back here ends instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getVOSSmoothed() != null) {
            _hashCode += getVOSSmoothed().hashCode();
        }
        _hashCode += getNo();
        _hashCode += getIntervall();
        // The short is widened to int before adding. A LOS of -1 lowers the sum by 1.
        _hashCode += getLOS();
        // Folds the two halves of the long with XOR. For example, v = 7 contributes 7.
        _hashCode += new Long(getV()).hashCode();
        _hashCode += getO();
        _hashCode += getS();
        _hashCode += getAverageLength();
        // Boolean hashes are fixed: true adds 1231, false adds 1237.
        _hashCode += (isDataQuality() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        // Reset so the next top-level call computes again.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
