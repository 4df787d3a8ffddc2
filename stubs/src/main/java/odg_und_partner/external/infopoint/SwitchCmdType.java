package odg_und_partner.external.infopoint;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class SwitchCmdType implements java.io.Serializable {
    private java.util.Calendar start;
    private java.util.Calendar end;
    private odg_und_partner.external.infopoint.ContentDefinitionType contentDefinition;
    private java.lang.String switchReason;
    private java.lang.String addInfo;

    /**
     * Equality here is object identity, unlike an Axis-generated bean, whose equals and hashCode
     * compare the fields.
     */
    public SwitchCmdType() {
    }

    public java.util.Calendar getStart() {
        return start;
    }

    public void setStart(java.util.Calendar start) {
        this.start = start;
    }

    public java.util.Calendar getEnd() {
        return end;
    }

    public void setEnd(java.util.Calendar end) {
        this.end = end;
    }

    public odg_und_partner.external.infopoint.ContentDefinitionType getContentDefinition() {
        return contentDefinition;
    }

    public void setContentDefinition(odg_und_partner.external.infopoint.ContentDefinitionType contentDefinition) {
        this.contentDefinition = contentDefinition;
    }

    public java.lang.String getSwitchReason() {
        return switchReason;
    }

    public void setSwitchReason(java.lang.String switchReason) {
        this.switchReason = switchReason;
    }

    public java.lang.String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(java.lang.String addInfo) {
        this.addInfo = addInfo;
    }
}
