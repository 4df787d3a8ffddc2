/*
 * Identity equality here, unlike a field-comparing Axis-generated bean.
 */
package odg_und_partner.external.infopoint;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class ContentDefinitionType implements java.io.Serializable {
    private odg_und_partner.external.infopoint.ImageType[] image;
    private java.lang.Boolean addTo;

    public ContentDefinitionType() {
    }

    public odg_und_partner.external.infopoint.ImageType[] getImage() {
        return image;
    }

    public void setImage(odg_und_partner.external.infopoint.ImageType[] image) {
        this.image = image;
    }

    public java.lang.Boolean getAddTo() {
        return addTo;
    }

    public void setAddTo(java.lang.Boolean addTo) {
        this.addTo = addTo;
    }
}
