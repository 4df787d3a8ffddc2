/*
 * Equality is by identity in this stub, unlike the generated Axis bean, which compares fields.
 */
package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class DeleteResponseTypeDeleteBadList implements java.io.Serializable {
    private odg_und_partner.OCIT_C.BaddsType[] badds;

    public DeleteResponseTypeDeleteBadList() {
    }

    public DeleteResponseTypeDeleteBadList(odg_und_partner.OCIT_C.BaddsType[] badds) {
        this.badds = badds;
    }

    public odg_und_partner.OCIT_C.BaddsType[] getBadds() {
        return badds;
    }

    public void setBadds(odg_und_partner.OCIT_C.BaddsType[] badds) {
        this.badds = badds;
    }
}
