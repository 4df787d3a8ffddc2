package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class DeleteType implements java.io.Serializable {
    private org.apache.axis.types.NMToken userName;
    private java.lang.String passWord;
    private odg_und_partner.OCIT_C.Watchdog watchdog;
    private org.apache.axis.types.NMToken objectType;
    private odg_und_partner.OCIT_C.FilterList filterList;

    public DeleteType() {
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

    public org.apache.axis.types.NMToken getObjectType() {
        return objectType;
    }

    public void setObjectType(org.apache.axis.types.NMToken objectType) {
        this.objectType = objectType;
    }

    public odg_und_partner.OCIT_C.FilterList getFilterList() {
        return filterList;
    }

    public void setFilterList(odg_und_partner.OCIT_C.FilterList filterList) {
        this.filterList = filterList;
    }
}
