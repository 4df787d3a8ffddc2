/*
 * Equality here is identity, unlike an Axis bean's field comparison.
 */
package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class Watchdog implements java.io.Serializable {
    private java.lang.String clientId;
    private int timeOut;

    public Watchdog() {
    }

    public java.lang.String getClientId() {
        return clientId;
    }

    public void setClientId(java.lang.String clientId) {
        this.clientId = clientId;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
