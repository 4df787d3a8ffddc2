/*
 * Identity equality, unlike Axis beans.
 */
package odg_und_partner.external.control;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class ControlValue implements java.io.Serializable {

    public ControlValue() {
    }
}
