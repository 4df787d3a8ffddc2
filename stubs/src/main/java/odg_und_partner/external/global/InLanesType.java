/*
 * This stub keeps Object's equals and hashCode, so equal lane counts still compare unequal, unlike
 * an Axis-generated bean.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class InLanesType implements java.io.Serializable {
    private java.lang.Integer total;
    private java.lang.Integer closed;
    private java.lang.Integer redirected;

    public InLanesType() {
    }

    public InLanesType(java.lang.Integer total, java.lang.Integer closed, java.lang.Integer redirected) {
        this.total = total;
        this.closed = closed;
        this.redirected = redirected;
    }

    public java.lang.Integer getTotal() {
        return total;
    }

    public void setTotal(java.lang.Integer total) {
        this.total = total;
    }

    public java.lang.Integer getClosed() {
        return closed;
    }

    public void setClosed(java.lang.Integer closed) {
        this.closed = closed;
    }

    public java.lang.Integer getRedirected() {
        return redirected;
    }

    public void setRedirected(java.lang.Integer redirected) {
        this.redirected = redirected;
    }
}
