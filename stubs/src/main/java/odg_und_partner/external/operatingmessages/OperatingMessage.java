package odg_und_partner.external.operatingmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class OperatingMessage implements java.io.Serializable {
    private java.lang.String hostname;
    private odg_und_partner.external.operatingmessages.MessageTypeExt[] message;

    /**
     * Equality here is object identity, unlike an Axis-generated bean, which compares fields.
     */
    public OperatingMessage() {
    }

    public OperatingMessage(java.lang.String hostname, odg_und_partner.external.operatingmessages.MessageTypeExt[] message) {
        this.hostname = hostname;
        this.message = message;
    }

    public java.lang.String getHostname() {
        return hostname;
    }

    public void setHostname(java.lang.String hostname) {
        this.hostname = hostname;
    }

    public odg_und_partner.external.operatingmessages.MessageTypeExt[] getMessage() {
        return message;
    }

    public void setMessage(odg_und_partner.external.operatingmessages.MessageTypeExt[] message) {
        this.message = message;
    }
}
