/*
 * Watchdog of a request that holds a client id and a time-out. timeOut is a primitive int and so
 * reads 0 until set, while clientId stays null until set; toString prints both as " clientId=...
 * timeOut=..." inside braces.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Watchdog of a request
 */
public class Watchdog implements java.io.Serializable {
    private String clientId;
    private int timeOut;

    private static final long serialVersionUID = 4001L;

    public Watchdog() {
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" clientId=").append(clientId);
        sb.append(" timeOut=").append(timeOut);
        return sb.append("}").toString();
    }
}
