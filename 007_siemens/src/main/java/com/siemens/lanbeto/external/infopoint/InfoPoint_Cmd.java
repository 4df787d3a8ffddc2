/*
 * Wraps a single switch command as a serializable bean; the no-argument constructor and the setter
 * let it be filled field by field, so the switch command may stay null.
 */
package com.siemens.lanbeto.external.infopoint;

/**
 * Info point command of the external interfaces: command switching the contents of an info point.
 */
public class InfoPoint_Cmd implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InfoPoint_CmdSwitchCmd switchCmd;

	public InfoPoint_Cmd() {
	}

	public InfoPoint_Cmd(InfoPoint_CmdSwitchCmd switchCmd) {
		this.switchCmd = switchCmd;
	}

	public InfoPoint_CmdSwitchCmd getSwitchCmd() {
		return switchCmd;
	}

	public void setSwitchCmd(InfoPoint_CmdSwitchCmd switchCmd) {
		this.switchCmd = switchCmd;
	}
}
