package odg_und_partner.external.operatingmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class MessageTypeExt implements java.io.Serializable {
    private java.lang.String systemTypeId;
    private java.lang.String msgDefId;
    private java.lang.String msgClassNo;
    private java.lang.String category;
    private java.lang.String degree;
    private java.lang.String user;
    private java.lang.String state;
    private odg_und_partner.external.operatingmessages.ParamType[] param;
    private java.lang.String completeText;
    private java.lang.String sysJobId;
    private java.util.Calendar timestamp;
    private java.lang.String objectId;
    private java.lang.String objektType;

    /**
     * Equality and hash code come from Object in this stub, so two messages with equal fields are
     * still unequal; an Axis-generated bean compares them field by field.
     */
    public MessageTypeExt() {
    }

    public MessageTypeExt(java.lang.String systemTypeId, java.lang.String msgDefId, java.lang.String msgClassNo, java.lang.String category, java.lang.String degree, java.lang.String user, java.lang.String state, odg_und_partner.external.operatingmessages.ParamType[] param, java.lang.String completeText, java.lang.String sysJobId, java.util.Calendar timestamp, java.lang.String objectId, java.lang.String objektType) {
        this.systemTypeId = systemTypeId;
        this.msgDefId = msgDefId;
        this.msgClassNo = msgClassNo;
        this.category = category;
        this.degree = degree;
        this.user = user;
        this.state = state;
        this.param = param;
        this.completeText = completeText;
        this.sysJobId = sysJobId;
        this.timestamp = timestamp;
        this.objectId = objectId;
        this.objektType = objektType;
    }

    public java.lang.String getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(java.lang.String systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    public java.lang.String getMsgDefId() {
        return msgDefId;
    }

    public void setMsgDefId(java.lang.String msgDefId) {
        this.msgDefId = msgDefId;
    }

    public java.lang.String getMsgClassNo() {
        return msgClassNo;
    }

    public void setMsgClassNo(java.lang.String msgClassNo) {
        this.msgClassNo = msgClassNo;
    }

    public java.lang.String getCategory() {
        return category;
    }

    public void setCategory(java.lang.String category) {
        this.category = category;
    }

    public java.lang.String getDegree() {
        return degree;
    }

    public void setDegree(java.lang.String degree) {
        this.degree = degree;
    }

    public java.lang.String getUser() {
        return user;
    }

    public void setUser(java.lang.String user) {
        this.user = user;
    }

    public java.lang.String getState() {
        return state;
    }

    public void setState(java.lang.String state) {
        this.state = state;
    }

    public odg_und_partner.external.operatingmessages.ParamType[] getParam() {
        return param;
    }

    public void setParam(odg_und_partner.external.operatingmessages.ParamType[] param) {
        this.param = param;
    }

    public java.lang.String getCompleteText() {
        return completeText;
    }

    public void setCompleteText(java.lang.String completeText) {
        this.completeText = completeText;
    }

    public java.lang.String getSysJobId() {
        return sysJobId;
    }

    public void setSysJobId(java.lang.String sysJobId) {
        this.sysJobId = sysJobId;
    }

    public java.util.Calendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(java.util.Calendar timestamp) {
        this.timestamp = timestamp;
    }

    public java.lang.String getObjectId() {
        return objectId;
    }

    public void setObjectId(java.lang.String objectId) {
        this.objectId = objectId;
    }

    public java.lang.String getObjektType() {
        return objektType;
    }

    public void setObjektType(java.lang.String objektType) {
        this.objektType = objektType;
    }
}
