/*
 * Bean that groups a DTM source value, a device id, a system id and an array of
 * DetDeviceSMSFragmentDetDeviceTelegram entries. The two ids are primitive ints and read 0 until
 * set, while the source and the array stay null.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceSMSFragment (SOAP binding): its fields with getters and setters. */
public class DetDeviceSMSFragment implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * One of the shared DetDeviceSMSFragmentDTMSource instances, of which only OCM exists; it can
     * be compared with == because deserialization returns the registered instance.
     */
    private com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDTMSource dTMSource;
    private int detDeviceId;
    /**
     * The array is stored and returned as given, not copied, so callers share it with the bean.
     */
    private com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegram[] detDeviceTelegram;
    private int systemId;

    public DetDeviceSMSFragment() {
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDTMSource getDTMSource() {
        return dTMSource;
    }

    public void setDTMSource(com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDTMSource dTMSource) {
        this.dTMSource = dTMSource;
    }

    public int getDetDeviceId() {
        return detDeviceId;
    }

    public void setDetDeviceId(int detDeviceId) {
        this.detDeviceId = detDeviceId;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegram[] getDetDeviceTelegram() {
        return detDeviceTelegram;
    }

    public void setDetDeviceTelegram(com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegram[] detDeviceTelegram) {
        this.detDeviceTelegram = detDeviceTelegram;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }
}
