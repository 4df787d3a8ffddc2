/*
 * Unlike an Axis-generated bean, this stub keeps Object's equals and hashCode, so instances with
 * equal fields differ, and it offers no getTypeDesc or serializer factories for Axis.
 */
package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class Wait4GetType implements java.io.Serializable {
    private org.apache.axis.types.NMToken userName;
    private java.lang.String passWord;
    private odg_und_partner.OCIT_C.Watchdog watchdog;
    private int maxWaitTime;
    private odg_und_partner.OCIT_C.GetType[] get;

    public Wait4GetType() {
    }

    public Wait4GetType(org.apache.axis.types.NMToken userName, java.lang.String passWord, odg_und_partner.OCIT_C.Watchdog watchdog, int maxWaitTime, odg_und_partner.OCIT_C.GetType[] get) {
        this.userName = userName;
        this.passWord = passWord;
        this.watchdog = watchdog;
        this.maxWaitTime = maxWaitTime;
        this.get = get;
    }

    public org.apache.axis.types.NMToken getUserName() {
        return userName;
    }

    public void setUserName(org.apache.axis.types.NMToken userName) {
        this.userName = userName;
    }

    public java.lang.String getPassWord() {
        return passWord;
    }

    public void setPassWord(java.lang.String passWord) {
        this.passWord = passWord;
    }

    public odg_und_partner.OCIT_C.Watchdog getWatchdog() {
        return watchdog;
    }

    public void setWatchdog(odg_und_partner.OCIT_C.Watchdog watchdog) {
        this.watchdog = watchdog;
    }

    public int getMaxWaitTime() {
        return maxWaitTime;
    }

    public void setMaxWaitTime(int maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public odg_und_partner.OCIT_C.GetType[] getGet() {
        return get;
    }

    public void setGet(odg_und_partner.OCIT_C.GetType[] get) {
        this.get = get;
    }
}
