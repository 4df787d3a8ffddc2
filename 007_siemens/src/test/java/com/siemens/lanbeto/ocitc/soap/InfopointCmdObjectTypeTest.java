/*
 * Builds an OCIT-C info point switch command with one image holding one text line and writes it
 * through InfopointCmdObjectType. A Recorder stands in for the object access and captures what
 * reaches it. The checks compare the captured external command field by field. They show that the
 * type converts the nested tree from the interface classes to the external interface classes
 * before it calls the access.
 */
package com.siemens.lanbeto.ocitc.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectWrite;
import com.siemens.lanbeto.external.infopoint.InfoPoint_Cmd;
import com.siemens.lanbeto.external.infopoint.InfoPoint_CmdSwitchCmdContentDefinitionImage;

import java.util.Calendar;

import odg_und_partner.external.infopoint.ContentDefinitionType;
import odg_und_partner.external.infopoint.ImageType;
import odg_und_partner.external.infopoint.ImageTypeText;
import odg_und_partner.external.infopoint.SwitchCmdType;

import org.junit.Test;

/**
 * An info point command put at the OCIT-C interface reaches the object access as the command of
 * the external interfaces, its whole tree converted.
 */
public class InfopointCmdObjectTypeTest {

	/**
	 * Keeps only the last data written, so the test can inspect the converted command.
	 */
	private static class Recorder implements ObjectWrite<InfoPoint_Cmd> {
		InfoPoint_Cmd written;

		@Override
		public void writeObject(ObjectIdentifier objectIdentifier, InfoPoint_Cmd data, boolean creatingAllowed) {
			written = data;
		}

		@Override
		public void close() {
		}
	}

	@Test
	public void ocitCommandIsConvertedBeforeTheWrite() throws Exception {
		ImageTypeText text = new ImageTypeText();
		// Both the value and the name of the text are set, because both must survive the
		// conversion.
		text.set_value("Stau");
		text.setName("line1");
		ImageType image = new ImageType();
		image.setText(new ImageTypeText[] { text });
		image.setCycle(5);
		image.setName("img");
		ContentDefinitionType content = new ContentDefinitionType();
		content.setImage(new ImageType[] { image });
		content.setAddTo(Boolean.TRUE);
		SwitchCmdType switchCmd = new SwitchCmdType();
		Calendar start = Calendar.getInstance();
		switchCmd.setStart(start);
		switchCmd.setContentDefinition(content);
		switchCmd.setSwitchReason("event");
		// Written out in full because the external InfoPoint_Cmd, which has the same simple name,
		// is imported.
		odg_und_partner.external.infopoint.InfoPoint_Cmd ocit = new odg_und_partner.external.infopoint.InfoPoint_Cmd();
		ocit.setSwitchCmd(switchCmd);

		Recorder access = new Recorder();
		InfopointCmdObjectType type = new InfopointCmdObjectType(access);
		// The type built over this ObjectWrite must report itself writeable before the write is
		// tried.
		assertTrue(type.isWriteable());
		type.writeObject(new ObjectIdentifier("IP1", ""), ocit, false);

		// The same start Calendar is expected back. The end was never set and must stay null after
		// conversion.
		assertEquals(start, access.written.getSwitchCmd().getStart());
		assertNull(access.written.getSwitchCmd().getEnd());
		assertEquals("event", access.written.getSwitchCmd().getSwitchReason());
		assertEquals(Boolean.TRUE, access.written.getSwitchCmd().getContentDefinition().getAddTo());
		InfoPoint_CmdSwitchCmdContentDefinitionImage extImage = access.written.getSwitchCmd().getContentDefinition().getImage()[0];
		assertEquals("img", extImage.getName());
		// The int cycle 5 arrives on the external image as an Integer.
		assertEquals(Integer.valueOf(5), extImage.getCycle());
		assertEquals("Stau", extImage.getText()[0].get_value());
		assertEquals("line1", extImage.getText()[0].getName());
	}
}
