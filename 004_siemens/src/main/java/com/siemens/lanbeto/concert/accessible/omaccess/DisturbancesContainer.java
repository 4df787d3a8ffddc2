/*
 * Ties MsgContainer to AccessibleMessage objects, giving it the message class, the object-model
 * access and the name "Disturbances".
 */
package com.siemens.lanbeto.concert.accessible.omaccess;

import com.siemens.lanbeto.concert.accessible.om.AccessibleMessage;
import com.siemens.lanbeto.concert.accessible.om.MessageReadIF;
import com.siemens.lanbeto.concert.accessible.om.MessageWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;

/**
 * The traffic messages of the incidents: the units TrafficMessage/Disturbances of the object model.
 */
public class DisturbancesContainer extends MsgContainer<MessageReadIF, MessageWriteIF, AccessibleMessage> {

	public DisturbancesContainer(OMAccessIF om) {
		// The class literal lets MsgContainer create AccessibleMessage objects for its units.
		super(AccessibleMessage.class, om, "Disturbances");
	}
}
