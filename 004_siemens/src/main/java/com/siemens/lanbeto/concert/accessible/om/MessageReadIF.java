package com.siemens.lanbeto.concert.accessible.om;

import com.siemens.lanbeto.external.om.WSTwinObjectIF;
import com.siemens.lanbeto.external.trafficmessages.TMType;

/**
 * Read access to a traffic message of the object model: its identifier and source at the external
 * interfaces and its content as a message of those interfaces.
 */
public interface MessageReadIF extends WSTwinObjectIF<TMType, TMType> {
}
