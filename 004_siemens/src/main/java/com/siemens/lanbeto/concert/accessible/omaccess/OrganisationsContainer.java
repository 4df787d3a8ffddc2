/*
 * Binds the message container to the subtype Organisations, so these units are read and written as
 * AccessibleMessage, and a new one saved without an id is named from Organisations, its source and
 * its external id.
 */
package com.siemens.lanbeto.concert.accessible.omaccess;

import com.siemens.lanbeto.concert.accessible.om.AccessibleMessage;
import com.siemens.lanbeto.concert.accessible.om.MessageReadIF;
import com.siemens.lanbeto.concert.accessible.om.MessageWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;

/**
 * The traffic messages of the organised events: the units TrafficMessage/Organisations of the object model.
 */
public class OrganisationsContainer extends MsgContainer<MessageReadIF, MessageWriteIF, AccessibleMessage> {

	public OrganisationsContainer(OMAccessIF om) {
		super(AccessibleMessage.class, om, "Organisations");
	}
}
