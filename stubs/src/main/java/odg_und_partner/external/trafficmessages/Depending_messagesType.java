package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class Depending_messagesType implements java.io.Serializable {

    public Depending_messagesType() {
    }
}
