/*
 * Bean that holds two short values, mSNo and no, and an array of DetDeviceHistoryDataDataVOS
 * entries. The getter and setter of vOS pass the array itself, so changes to a returned array show
 * in the bean. The shorts default to 0 and the array to null.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceHistoryDataData (SOAP binding): its fields with getters and setters. */
public class DetDeviceHistoryDataData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private short mSNo;
    private short no;
    private com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataDataVOS[] vOS;

    public DetDeviceHistoryDataData() {
    }

    public short getMSNo() {
        return mSNo;
    }

    public void setMSNo(short mSNo) {
        this.mSNo = mSNo;
    }

    public short getNo() {
        return no;
    }

    public void setNo(short no) {
        this.no = no;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataDataVOS[] getVOS() {
        return vOS;
    }

    public void setVOS(com.siemens.lanbeto.ws.teu.DetDeviceHistoryDataDataVOS[] vOS) {
        this.vOS = vOS;
    }
}
