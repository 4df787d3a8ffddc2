/*
 * Carries one switch command as a serializable bean: the validity span as two Calendars, the
 * content definition, and two free texts for the reason and additional information. The
 * no-argument constructor leaves all five fields null for filling through the setters, and the
 * full constructor stores the given values exactly as passed.
 */
package com.siemens.lanbeto.external.infopoint;

import java.util.Calendar;

/**
 * Info point command of the external interfaces: switching: time span, contents, reason.
 */
public class InfoPoint_CmdSwitchCmd implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Start and end are held as given; this class enforces no order between them and no null
	 * check.
	 */
	private Calendar start;
	private Calendar end;
	private InfoPoint_CmdSwitchCmdContentDefinition contentDefinition;
	private String switchReason;
	private String addInfo;

	public InfoPoint_CmdSwitchCmd() {
	}

	public InfoPoint_CmdSwitchCmd(Calendar start, Calendar end, InfoPoint_CmdSwitchCmdContentDefinition contentDefinition, String switchReason, String addInfo) {
		this.start = start;
		this.end = end;
		this.contentDefinition = contentDefinition;
		this.switchReason = switchReason;
		this.addInfo = addInfo;
	}

	public Calendar getStart() {
		return start;
	}

	public void setStart(Calendar start) {
		this.start = start;
	}

	public Calendar getEnd() {
		return end;
	}

	public void setEnd(Calendar end) {
		this.end = end;
	}

	public InfoPoint_CmdSwitchCmdContentDefinition getContentDefinition() {
		return contentDefinition;
	}

	public void setContentDefinition(InfoPoint_CmdSwitchCmdContentDefinition contentDefinition) {
		this.contentDefinition = contentDefinition;
	}

	public String getSwitchReason() {
		return switchReason;
	}

	public void setSwitchReason(String switchReason) {
		this.switchReason = switchReason;
	}

	public String getAddInfo() {
		return addInfo;
	}

	public void setAddInfo(String addInfo) {
		this.addInfo = addInfo;
	}
}
