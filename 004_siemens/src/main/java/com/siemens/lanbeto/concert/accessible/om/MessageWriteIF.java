package com.siemens.lanbeto.concert.accessible.om;

import com.siemens.lanbeto.external.om.CreateWSUnitIF;

/**
 * Write access to a traffic message: an external interface puts the message's content and, for a
 * new message, its identifier.
 */
public interface MessageWriteIF extends MessageReadIF, CreateWSUnitIF {
}
