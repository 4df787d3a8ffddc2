/*
 * Object equality applies here, while an Axis-generated bean compares fields and arrays element by
 * element, so equal copies differ only in this stub.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class Co_descriptionType implements java.io.Serializable {
    private odg_und_partner.external.global.CoType[] co;
    private java.lang.String projectionCategory;
    private java.lang.String projectionType;

    public Co_descriptionType() {
    }

    public Co_descriptionType(odg_und_partner.external.global.CoType[] co, java.lang.String projectionCategory, java.lang.String projectionType) {
        this.co = co;
        this.projectionCategory = projectionCategory;
        this.projectionType = projectionType;
    }

    public odg_und_partner.external.global.CoType[] getCo() {
        return co;
    }

    public void setCo(odg_und_partner.external.global.CoType[] co) {
        this.co = co;
    }

    public java.lang.String getProjectionCategory() {
        return projectionCategory;
    }

    public void setProjectionCategory(java.lang.String projectionCategory) {
        this.projectionCategory = projectionCategory;
    }

    public java.lang.String getProjectionType() {
        return projectionType;
    }

    public void setProjectionType(java.lang.String projectionType) {
        this.projectionType = projectionType;
    }
}
