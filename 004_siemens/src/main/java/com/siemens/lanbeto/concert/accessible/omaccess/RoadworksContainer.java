/*
 * Binds the message container to the subtype Roadworks, so these units are read and written as
 * AccessibleMessage, and a new one saved without an id is named from Roadworks, its source and its
 * external id.
 */
package com.siemens.lanbeto.concert.accessible.omaccess;

import com.siemens.lanbeto.concert.accessible.om.AccessibleMessage;
import com.siemens.lanbeto.concert.accessible.om.MessageReadIF;
import com.siemens.lanbeto.concert.accessible.om.MessageWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;

/**
 * The traffic messages of the road works: the units TrafficMessage/Roadworks of the object model.
 */
public class RoadworksContainer extends MsgContainer<MessageReadIF, MessageWriteIF, AccessibleMessage> {

	public RoadworksContainer(OMAccessIF om) {
		super(AccessibleMessage.class, om, "Roadworks");
	}
}
