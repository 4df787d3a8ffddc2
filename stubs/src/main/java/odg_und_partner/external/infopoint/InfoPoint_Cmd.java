package odg_und_partner.external.infopoint;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class InfoPoint_Cmd implements java.io.Serializable {
    private odg_und_partner.external.infopoint.SwitchCmdType switchCmd;

    public InfoPoint_Cmd() {
    }

    public odg_und_partner.external.infopoint.SwitchCmdType getSwitchCmd() {
        return switchCmd;
    }

    public void setSwitchCmd(odg_und_partner.external.infopoint.SwitchCmdType switchCmd) {
        this.switchCmd = switchCmd;
    }
}
