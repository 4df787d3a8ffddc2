/*
 * Gives each kind of traffic message its own container over the object-model units of type
 * TrafficMessage, with the kind set by the subtype that the subclass passes in. Only saving a new
 * message differs from UnitContainer: when no id is given, one is built from the message before
 * the base class stores it.
 */
package com.siemens.lanbeto.concert.accessible.omaccess;

import com.siemens.lanbeto.concert.accessible.om.MessageReadIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;

/**
 * The traffic messages of one kind: the units of type TrafficMessage and the kind's subtype in the
 * object model, one message a unit. A new message without an id gets the unit name
 * subtype.source.externalId.
 *
 * @param <READIF> the read interface of the messages
 * @param <WRITEIF> their write interface
 * @param <TYPE> their class
 */
public abstract class MsgContainer<READIF extends MessageReadIF, WRITEIF extends READIF, TYPE extends WRITEIF>
		extends UnitContainer<READIF, WRITEIF, TYPE> {

	/**
	 * The unit type that every message container passes to UnitContainer; only the subtype tells
	 * the kinds apart.
	 */
	public static final String UNIT_TYPE = "TrafficMessage";

	private final String unitSubtype;

	protected MsgContainer(Class<TYPE> typeClass, OMAccessIF om, String unitSubtype) {
		super(typeClass, om, UNIT_TYPE, unitSubtype);
		this.unitSubtype = unitSubtype;
	}

	@Override
	public boolean saveAsNew(Object object, String id, String subtype) {
		// Only a null id is replaced, and only for a MessageReadIF; any other object reaches the
		// base class unchanged. Example: subtype Roadworks, source null and external id 17 give
		// Roadworks..17.
		if (id == null && object instanceof MessageReadIF) {
			MessageReadIF message = (MessageReadIF) object;
			id = unitSubtype + "." + (message.getWSSource() != null ? message.getWSSource() : "") + "."
					+ message.getExternalId();
		}
		return super.saveAsNew(object, id, subtype);
	}
}
