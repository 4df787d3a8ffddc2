/*
 * Groups the images of a switch command with a flag that tells whether they are added to the
 * images already shown or replace them; both are plain fields, null until set.
 */
package com.siemens.lanbeto.external.infopoint;

/**
 * Info point command of the external interfaces: contents: the images, added to the shown ones or replacing them.
 */
public class InfoPoint_CmdSwitchCmdContentDefinition implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private InfoPoint_CmdSwitchCmdContentDefinitionImage[] image;
	/**
	 * A Boolean rather than a boolean, so the flag can be absent (null) as well as true or false.
	 */
	private Boolean addTo;

	public InfoPoint_CmdSwitchCmdContentDefinition() {
	}

	public InfoPoint_CmdSwitchCmdContentDefinition(InfoPoint_CmdSwitchCmdContentDefinitionImage[] image, Boolean addTo) {
		this.image = image;
		this.addTo = addTo;
	}

	public InfoPoint_CmdSwitchCmdContentDefinitionImage[] getImage() {
		return image;
	}

	public void setImage(InfoPoint_CmdSwitchCmdContentDefinitionImage[] image) {
		this.image = image;
	}

	public Boolean getAddTo() {
		return addTo;
	}

	public void setAddTo(Boolean addTo) {
		this.addTo = addTo;
	}
}
