/*
 * Describes one image of a switch command as a serializable bean: an array of named texts, a
 * display cycle and a name, all null until the constructor or setters fill them.
 */
package com.siemens.lanbeto.external.infopoint;

/**
 * Info point command of the external interfaces: image: its texts, display cycle and name.
 */
public class InfoPoint_CmdSwitchCmdContentDefinitionImage implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InfoPoint_CmdSwitchCmdContentDefinitionImageText[] text;
	/**
	 * An Integer, so an image may come without a cycle (null); no range is checked here.
	 */
	private Integer cycle;
	private String name;

	public InfoPoint_CmdSwitchCmdContentDefinitionImage() {
	}

	public InfoPoint_CmdSwitchCmdContentDefinitionImage(InfoPoint_CmdSwitchCmdContentDefinitionImageText[] text, Integer cycle, String name) {
		this.text = text;
		this.cycle = cycle;
		this.name = name;
	}

	public InfoPoint_CmdSwitchCmdContentDefinitionImageText[] getText() {
		return text;
	}

	public void setText(InfoPoint_CmdSwitchCmdContentDefinitionImageText[] text) {
		this.text = text;
	}

	public Integer getCycle() {
		return cycle;
	}

	public void setCycle(Integer cycle) {
		this.cycle = cycle;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
