/*
 * Holds one named text of an image; the one-argument constructor sets only the text value and
 * leaves the name null until setName is called.
 */
package com.siemens.lanbeto.external.infopoint;

/**
 * Info point command of the external interfaces: text of an image and its name.
 */
public class InfoPoint_CmdSwitchCmdContentDefinitionImageText implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The text itself; its accessors are get_value and set_value, after the field name.
	 */
	private String _value;
	private String name;

	public InfoPoint_CmdSwitchCmdContentDefinitionImageText() {
	}

	public InfoPoint_CmdSwitchCmdContentDefinitionImageText(String _value) {
		this._value = _value;
	}

	public String get_value() {
		return _value;
	}

	public void set_value(String _value) {
		this._value = _value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
