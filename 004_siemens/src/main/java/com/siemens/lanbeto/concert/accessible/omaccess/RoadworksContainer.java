package com.siemens.lanbeto.concert.accessible.omaccess;

import com.siemens.lanbeto.concert.accessible.om.AccessibleMessage;
import com.siemens.lanbeto.concert.accessible.om.MessageReadIF;
import com.siemens.lanbeto.concert.accessible.om.MessageWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMAccess;

/**
 * The traffic messages of the road works: the units TrafficMessage/Roadworks of the object model.
 */
public class RoadworksContainer extends MsgContainer<MessageReadIF, MessageWriteIF, AccessibleMessage> {

	public RoadworksContainer() {
		super(AccessibleMessage.class, OMAccess.getInstance(), "Roadworks");
	}
}
