/*
 * Turns an infopoint switch command that arrives as the SOAP-generated InfoPoint_Cmd into the
 * internal InfoPoint_Cmd and hands it to the inherited write. The conversion descends the tree of
 * switch command, content definition, images and image texts through overloaded static toExtIF
 * methods. Each of them maps null to null, so an absent element stays absent at every level.
 * getDataXmlType names the SOAP class as the data type.
 */
package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.external.ObjectAccess;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.infopoint.InfoPoint_Cmd;
import com.siemens.lanbeto.external.infopoint.InfoPoint_CmdSwitchCmd;
import com.siemens.lanbeto.external.infopoint.InfoPoint_CmdSwitchCmdContentDefinition;
import com.siemens.lanbeto.external.infopoint.InfoPoint_CmdSwitchCmdContentDefinitionImage;
import com.siemens.lanbeto.external.infopoint.InfoPoint_CmdSwitchCmdContentDefinitionImageText;

import javax.xml.namespace.QName;

import odg.external.soap.TypesUtils;

import odg_und_partner.external.infopoint.ContentDefinitionType;
import odg_und_partner.external.infopoint.ImageType;
import odg_und_partner.external.infopoint.ImageTypeText;
import odg_und_partner.external.infopoint.SwitchCmdType;

public class InfopointCmdObjectType extends OcitCType<InfoPoint_Cmd> {

	public InfopointCmdObjectType(ObjectAccess<InfoPoint_Cmd> access) {
		super(InfoPoint_Cmd.class, access);
	}

	@Override
	public void writeObject(ObjectIdentifier objectIdentifier, Object data, boolean creatingAllowed)
			throws Exception {
		// Only the SOAP command is converted; any other data, null included, reaches the
		// superclass write exactly as passed.
		if (data instanceof odg_und_partner.external.infopoint.InfoPoint_Cmd) {
			odg_und_partner.external.infopoint.InfoPoint_Cmd ocit = (odg_und_partner.external.infopoint.InfoPoint_Cmd) data;
			data = new InfoPoint_Cmd(toExtIF(ocit.getSwitchCmd()));
		}

		super.writeObject(objectIdentifier, data, creatingAllowed);
	}

	@Override
	public QName getDataXmlType() {
		return TypesUtils.getXmlType(odg_und_partner.external.infopoint.InfoPoint_Cmd.class);
	}

	private static InfoPoint_CmdSwitchCmd toExtIF(SwitchCmdType ocitSwitch) {
		if (ocitSwitch == null) {
			return null;
		}

		// Start, end, switch reason and additional info are copied as they are; only the content
		// definition needs its own conversion.
		return new InfoPoint_CmdSwitchCmd(
				ocitSwitch.getStart(),
				ocitSwitch.getEnd(),
				toExtIF(ocitSwitch.getContentDefinition()),
				ocitSwitch.getSwitchReason(),
				ocitSwitch.getAddInfo());
	}

	private static InfoPoint_CmdSwitchCmdContentDefinition toExtIF(ContentDefinitionType ocitContent) {
		if (ocitContent == null) {
			return null;
		}

		// The image array is converted element by element, while addTo is copied unchanged.
		return new InfoPoint_CmdSwitchCmdContentDefinition(
				toExtIF(ocitContent.getImage()),
				ocitContent.getAddTo());
	}

	private static InfoPoint_CmdSwitchCmdContentDefinitionImage[] toExtIF(ImageType[] ocitImage) {
		if (ocitImage == null) {
			return null;
		}

		// The result has the same length and order as the input, so an empty array maps to an
		// empty array.
		InfoPoint_CmdSwitchCmdContentDefinitionImage[] extImage = new InfoPoint_CmdSwitchCmdContentDefinitionImage[ocitImage.length];
		for (int i = 0; i < ocitImage.length; ++i) {
			ImageType ocit = ocitImage[i];
			extImage[i] = new InfoPoint_CmdSwitchCmdContentDefinitionImage(
					toExtIF(ocit.getText()),
					ocit.getCycle(),
					ocit.getName());
		}

		return extImage;
	}

	private static InfoPoint_CmdSwitchCmdContentDefinitionImageText[] toExtIF(ImageTypeText[] ocitText) {
		if (ocitText == null) {
			return null;
		}

		InfoPoint_CmdSwitchCmdContentDefinitionImageText[] extText = new InfoPoint_CmdSwitchCmdContentDefinitionImageText[ocitText.length];
		for (int i = 0; i < ocitText.length; ++i) {
			ImageTypeText ocit = ocitText[i];
			// The text value goes through the constructor, while the name is set afterwards with a
			// setter.
			extText[i] = new InfoPoint_CmdSwitchCmdContentDefinitionImageText(ocit.get_value());
			extText[i].setName(ocit.getName());
		}

		return extText;
	}

}
