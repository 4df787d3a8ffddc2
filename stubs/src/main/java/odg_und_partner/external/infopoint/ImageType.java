/*
 * Identity equality here, whereas an Axis bean compares text, cycle and name.
 */
package odg_und_partner.external.infopoint;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class ImageType implements java.io.Serializable {
    private odg_und_partner.external.infopoint.ImageTypeText[] text;
    private java.lang.Integer cycle;
    private java.lang.String name;

    public ImageType() {
    }

    public odg_und_partner.external.infopoint.ImageTypeText[] getText() {
        return text;
    }

    public void setText(odg_und_partner.external.infopoint.ImageTypeText[] text) {
        this.text = text;
    }

    public java.lang.Integer getCycle() {
        return cycle;
    }

    public void setCycle(java.lang.Integer cycle) {
        this.cycle = cycle;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }
}
