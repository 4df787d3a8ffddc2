package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class GetType implements java.io.Serializable {
    private org.apache.axis.types.NMToken userName;
    private java.lang.String passWord;
    private odg_und_partner.OCIT_C.Watchdog watchdog;
    private org.apache.axis.types.NMToken objectType;
    private odg_und_partner.OCIT_C.FilterList filterList;
    private odg_und_partner.external.intersection_rawData.NamedValueFilterType data;
    private org.apache.axis.types.UnsignedInt position;
    private java.util.Calendar storetime;
    private java.util.Calendar endStore;

    public GetType() {
    }

    public GetType(org.apache.axis.types.NMToken userName, java.lang.String passWord, odg_und_partner.OCIT_C.Watchdog watchdog, org.apache.axis.types.NMToken objectType, odg_und_partner.OCIT_C.FilterList filterList, odg_und_partner.external.intersection_rawData.NamedValueFilterType data, org.apache.axis.types.UnsignedInt position, java.util.Calendar storetime, java.util.Calendar endStore) {
        this.userName = userName;
        this.passWord = passWord;
        this.watchdog = watchdog;
        this.objectType = objectType;
        this.filterList = filterList;
        this.data = data;
        this.position = position;
        this.storetime = storetime;
        this.endStore = endStore;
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

    public odg_und_partner.external.intersection_rawData.NamedValueFilterType getData() {
        return data;
    }

    public void setData(odg_und_partner.external.intersection_rawData.NamedValueFilterType data) {
        this.data = data;
    }

    public org.apache.axis.types.UnsignedInt getPosition() {
        return position;
    }

    public void setPosition(org.apache.axis.types.UnsignedInt position) {
        this.position = position;
    }

    public java.util.Calendar getStoretime() {
        return storetime;
    }

    public void setStoretime(java.util.Calendar storetime) {
        this.storetime = storetime;
    }

    public java.util.Calendar getEndStore() {
        return endStore;
    }

    public void setEndStore(java.util.Calendar endStore) {
        this.endStore = endStore;
    }
}
