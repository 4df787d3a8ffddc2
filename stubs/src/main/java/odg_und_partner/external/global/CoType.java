/*
 * Two points with equal coordinates compare unequal here, unlike in an Axis-generated bean.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class CoType implements java.io.Serializable {
    private java.lang.Double x;
    private java.lang.Double y;
    private java.lang.Double z;

    public CoType() {
    }

    public CoType(java.lang.Double x, java.lang.Double y, java.lang.Double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public java.lang.Double getX() {
        return x;
    }

    public void setX(java.lang.Double x) {
        this.x = x;
    }

    public java.lang.Double getY() {
        return y;
    }

    public void setY(java.lang.Double y) {
        this.y = y;
    }

    public java.lang.Double getZ() {
        return z;
    }

    public void setZ(java.lang.Double z) {
        this.z = z;
    }
}
