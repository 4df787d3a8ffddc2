/*
 * Object identity serves as equals and hashCode here, and there is no all-fields constructor, both
 * unlike an Axis-generated bean.
 */
package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class WaitResponseListType implements java.io.Serializable {
    private org.apache.axis.types.NMToken objectType;
    private java.util.Calendar storetime;
    private org.apache.axis.types.UnsignedInt position;
    private odg_und_partner.OCIT_C.DataList dataList;

    public WaitResponseListType() {
    }

    public org.apache.axis.types.NMToken getObjectType() {
        return objectType;
    }

    public void setObjectType(org.apache.axis.types.NMToken objectType) {
        this.objectType = objectType;
    }

    public java.util.Calendar getStoretime() {
        return storetime;
    }

    public void setStoretime(java.util.Calendar storetime) {
        this.storetime = storetime;
    }

    public org.apache.axis.types.UnsignedInt getPosition() {
        return position;
    }

    public void setPosition(org.apache.axis.types.UnsignedInt position) {
        this.position = position;
    }

    public odg_und_partner.OCIT_C.DataList getDataList() {
        return dataList;
    }

    public void setDataList(odg_und_partner.OCIT_C.DataList dataList) {
        this.dataList = dataList;
    }
}
