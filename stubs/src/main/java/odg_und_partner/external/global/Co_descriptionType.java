package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class Co_descriptionType implements java.io.Serializable {

    public Co_descriptionType() {
    }
}
