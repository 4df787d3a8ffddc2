package com.siemens.lanbeto.concert.accessible.omaccess;

import com.siemens.lanbeto.concert.accessible.om.AccessibleMessage;
import com.siemens.lanbeto.concert.accessible.om.MessageReadIF;
import com.siemens.lanbeto.concert.accessible.om.MessageWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMAccess;

/**
 * The traffic messages of the incidents: the units TrafficMessage/Disturbances of the object model.
 */
public class DisturbancesContainer extends MsgContainer<MessageReadIF, MessageWriteIF, AccessibleMessage> {

	public DisturbancesContainer() {
		super(AccessibleMessage.class, OMAccess.getInstance(), "Disturbances");
	}
}
