/*
 * Takes switch commands for info points from the external interfaces and stores them in the object
 * model. writeObject finds the unit named by the identifier, serializes the command to XML under
 * the cmds element, and writes that XML and the identifier's source into the SwitchCmdDP
 * collection of the unit. Units are never created; an unknown name fails with an IOException.
 */
package com.siemens.lanbeto.concert.signcontrol.switchcmd.extif;

import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectWrite;
import com.siemens.lanbeto.external.TypesUtils;
import com.siemens.lanbeto.external.infopoint.InfoPoint_Cmd;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.namespace.QName;

/**
 * Switch commands of the external interfaces to info points (signs): a command put for an info
 * point is written as XML, with its source, to the command datapoint of the info point's unit,
 * the unit named by the identifier.
 */
public class AccessibleSwitchCmd implements ObjectWrite<InfoPoint_Cmd> {

	public static final String COMMAND_DP = "SwitchCmdDP";

	private static final QName COMMAND_ELEMENT =
			new QName("http://lanbeto.siemens.com/ws/external/infopoint", "cmds");

	private final OMAccessIF om;

	/**
	 * Binds to this VM's object model.
	 */
	public AccessibleSwitchCmd() {
		this(OMAccess.getInstance());
	}

	public AccessibleSwitchCmd(OMAccessIF om) {
		this.om = om;
	}

	public void writeObject(ObjectIdentifier objectIdentifier, InfoPoint_Cmd data, boolean creatingAllowed)
			throws Exception {
		OMUnitIF unit = om.getUnit(objectIdentifier.getName());
		if (unit == null) {
			throw new IOException("No info point " + objectIdentifier.getName());
		}
		StringWriter xml = new StringWriter();
		TypesUtils.serialize(data, xml, COMMAND_ELEMENT);
		OMCollectionWriteIF collection = unit.getWriteCollection(COMMAND_DP);
		collection.setValueString("XmlCommand", xml.toString());
		collection.setValueString("Source", objectIdentifier.getSource());
		// Both values are set on one fetched collection and written back in a single call.
		unit.setWriteCollection(collection);
	}

	/**
	 * Nothing is opened per instance, so there is nothing to release.
	 */
	public void close() {
	}
}
