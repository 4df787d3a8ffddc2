/*
 * Holds three smoothed values as shorts plus a type constant, as a serializable value whose
 * setters store and whose getters return each field unchanged.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceStateCurrentDataVOSSmoothed (SOAP binding): its fields with getters and setters. */
public class DetDeviceStateCurrentDataVOSSmoothed implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Shorts span -32768 to 32767. A caller narrowing an int with a cast wraps around; for
     * example, (short) 40000 gives -25536.
     */
    private short oSmoothed;
    private short sAverageSmoothed;
    /**
     * Holds the shared all constant or null.
     */
    private com.siemens.lanbeto.ws.teu.DetDeviceStateCurrentDataVOSSmoothedType type;
    private short vSmoothed;

    /**
     * Starts with all three shorts at 0 and type null.
     */
    public DetDeviceStateCurrentDataVOSSmoothed() {
    }

    public short getOSmoothed() {
        return oSmoothed;
    }

    public void setOSmoothed(short oSmoothed) {
        this.oSmoothed = oSmoothed;
    }

    public short getSAverageSmoothed() {
        return sAverageSmoothed;
    }

    public void setSAverageSmoothed(short sAverageSmoothed) {
        this.sAverageSmoothed = sAverageSmoothed;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceStateCurrentDataVOSSmoothedType getType() {
        return type;
    }

    public void setType(com.siemens.lanbeto.ws.teu.DetDeviceStateCurrentDataVOSSmoothedType type) {
        this.type = type;
    }

    public short getVSmoothed() {
        return vSmoothed;
    }

    public void setVSmoothed(short vSmoothed) {
        this.vSmoothed = vSmoothed;
    }
}
