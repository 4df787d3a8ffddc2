/*
 * Bean of one vOS entry of DetDeviceHistoryDataData: a short error field, int fields o, s and v,
 * and a type that is one of the shared DetDeviceHistoryDataDataVOSType instances. The primitives
 * start at 0 and the type at null until set, and the bean has no logic beyond its getters and
 * setters.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceHistoryDataDataVOS (SOAP binding): its fields with getters and setters. */
public class DetDeviceHistoryDataDataVOS implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private short error;
    private int o;
    private int s;
    private com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataDataVOSType type;
    private int v;

    public DetDeviceHistoryDataDataVOS() {
    }

    public short getError() {
        return error;
    }

    public void setError(short error) {
        this.error = error;
    }

    public int getO() {
        return o;
    }

    public void setO(int o) {
        this.o = o;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataDataVOSType getType() {
        return type;
    }

    public void setType(com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataDataVOSType type) {
        this.type = type;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
