/*
 * Mirrors object-model units as container objects in both directions. The constructor and the
 * unit-type listener read each unit into a new object via readUnit, and a per-unit listener reads
 * changed datapoints again in unitChanged. saveAsNew, saveExisting and delete act on the unit, and
 * the object-model events then bring the container up to date. Calls made from events go to the
 * ContainerBase methods through super, so they update only the container and do not write the unit
 * again.
 */
package com.siemens.lanbeto.concert.omaccess.container;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;
import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMEvent;
import com.siemens.lanbeto.concert.omaccess.OMEventType;
import com.siemens.lanbeto.concert.omaccess.OMUnitEvent;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;

import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A container of the units of one type and subtype of the object model, one object a unit, by unit
 * name: the objects are read from the units, read again when a datapoint they listen to changes,
 * and saving, adding and deleting an object writes, creates and removes its unit.
 *
 * @param <READIF> the read interface of the objects
 * @param <WRITEIF> their write interface
 * @param <TYPE> their class
 */
public abstract class UnitContainer<READIF, WRITEIF extends READIF, TYPE extends WRITEIF>
		extends ContainerBase<READIF, WRITEIF, TYPE> {

	private static final Logger LOG = LoggerFactory.getLogger(UnitContainer.class.getName());

	private final String unitType;

	private final String unitSubtype;

	/**
	 * Held in a field so that shutdown removes the very instance that was added; each evaluation
	 * of a method reference may yield a new object.
	 */
	private final EventIF<OMEvent> unitTypeListener = this::unitAddedOrRemoved;

	protected UnitContainer(Class<TYPE> typeClass, OMAccessIF om, String unitType, String unitSubtype) {
		super(typeClass, om);
		this.unitType = unitType;
		this.unitSubtype = unitSubtype;
		if (om != null) {
			try {
				om.addUnitTypeListener(unitType, unitSubtype, unitTypeListener);
			} catch (OMAccessException e) {
				LOG.error("Cannot listen to the units " + unitType + "/" + unitSubtype, e);
			}
			// The listener is registered before the existing units are read, so a unit added in
			// between is not lost; unitAddedOrRemoved skips units already read.
			for (String unitName : om.getUnits(unitType, unitSubtype, false)) {
				readUnit(unitName);
			}
		}
	}

	private static UnitObjectIF unitObject(Object object) {
		return (UnitObjectIF) object;
	}

	private void unitAddedOrRemoved(OMEvent event) {
		// The id check keeps a unit already in the container, for example one the constructor
		// read, from being added twice.
		if (event.getType() == OMEventType.UNIT_ADDED && getReadAccess(event.getUnitName()) == null) {
			readUnit(event.getUnitName());
		} else if (event.getType() == OMEventType.UNIT_REMOVED) {
			super.delete(event.getUnitName());
		}
	}

	/** adds an object read from the unit and listens to the unit */
	private void readUnit(final String unitName) {
		try {
			OMUnitIF unit = getOM().getUnit(unitName);
			if (unit == null) {
				return;
			}
			TYPE object = newInstance();
			// The unit is set before reading so the object knows it from the start; only
			// datapoints the unit has are read, with initialize true.
			unitObject(object).setUnitAccess(unit);
			for (String dpName : unitObject(object).getReadDpNames()) {
				if (unit.isDatapointExisting(dpName)) {
					unitObject(object).readFromCollection(dpName, true, unit.getReadCollection(dpName));
				}
			}
			// The base saveAsNew adds the object under the unit name, whereas this class's
			// override would try to create the unit again. The change listener is attached only if
			// adding succeeded.
			if (super.saveAsNew(object, unitName, unit.getSubtype())) {
				getOM().addUnitListener(unitName, this::unitChanged);
			}
		} catch (OMAccessException e) {
			LOG.error("Cannot read unit " + unitName, e);
		}
	}

	/** reads the changed datapoints the object listens to into it again */
	private void unitChanged(OMUnitEvent event) {
		if (event.getType() != OMEventType.UNIT_CHANGED) {
			return;
		}
		WRITEIF copy = getWriteAccess(event.getUnitName());
		if (copy == null) {
			return;
		}
		boolean read = false;
		try {
			// Example: a change of two datapoints of which only one is in getListenDpNames reads
			// that one, and read becomes true if its readFromCollection returns true.
			for (Map.Entry<String, OMEventType> change : event.getChangedTypes().entrySet()) {
				if (change.getValue() != OMEventType.DP_REMOVED
						&& unitObject(copy).getListenDpNames().contains(change.getKey())) {
					read |= unitObject(copy).readFromCollection(change.getKey(), false,
							event.getCollection(null, change.getKey()));
				}
			}
		} catch (OMAccessException e) {
			LOG.error("Cannot read the changes of unit " + event.getUnitName(), e);
		}
		// Values read before an exception are still saved. The base saveExisting is used because
		// this class's override would write them back to the unit.
		if (read) {
			super.saveExisting(copy);
		}
	}

	@Override
	protected TYPE copy(TYPE object) {
		TYPE copy = super.copy(object);
		// The copy keeps the original's unit, so saving the copy writes to the same unit.
		unitObject(copy).setUnitAccess(unitObject(object).getUnitAccess());
		return copy;
	}

	/** writes the datapoints of the object */
	private static void write(UnitObjectIF object, OMUnitIF unit, Set<String> dpNames) throws OMAccessException {
		for (String dpName : dpNames) {
			OMCollectionWriteIF collection = unit.getWriteCollection(dpName);
			// A collection is set back on the unit only when the object wrote something into it.
			if (object.writeToCollection(dpName, collection)) {
				unit.setWriteCollection(collection);
			}
		}
	}

	/**
	 * Creates the unit of the new object, named by the id (without one, by the object's identifier at
	 * the external interfaces), with its create datapoints, and adds the object.
	 */
	@Override
	public boolean saveAsNew(Object object, String id, String subtype) {
		if (id == null && object instanceof WSObjectIF) {
			id = ((WSObjectIF<?>) object).getExternalId();
		}
		// Rejected: objects without UnitObjectIF, no id from either source, or an id already in
		// the container.
		if (!(object instanceof UnitObjectIF) || id == null || getReadAccess(id) != null) {
			LOG.error("saveAsNew: no new unit object " + object + " of id " + id);
			return false;
		}
		try {
			OMUnitIF unit = getOM().createLocalUnit(id, unitType, subtype != null ? subtype : unitSubtype);
			write(unitObject(object), unit, unitObject(object).getCreateDpNames());
			getOM().addUnit(unit);
		} catch (OMAccessException e) {
			LOG.error("saveAsNew: cannot create unit " + id, e);
			return false;
		}
		// The passed object itself is never stored; the result tells whether an object of that id
		// is in the container once addUnit returns, which unitAddedOrRemoved puts there from the
		// new unit.
		return getReadAccess(id) != null;
	}

	/** writes the object's datapoints to its unit; the unit's change reads them into the container */
	@Override
	public boolean saveExisting(Object object) {
		if (!(object instanceof UnitObjectIF) || unitObject(object).getUnitAccess() == null) {
			LOG.error("saveExisting: " + object + " has no unit");
			return false;
		}
		try {
			write(unitObject(object), unitObject(object).getUnitAccess(), unitObject(object).getWriteDpNames());
		} catch (OMAccessException e) {
			LOG.error("saveExisting: cannot write " + object, e);
			return false;
		}
		return super.saveExisting(object);
	}

	/** removes the unit; its removal takes the object out of the container */
	@Override
	public boolean delete(String id) {
		try {
			// Short-circuit: when removeUnit returns true, the container is left to the
			// UNIT_REMOVED event; otherwise the object is removed from the container directly.
			return getOM().removeUnit(id) || super.delete(id);
		} catch (OMAccessException e) {
			LOG.error("delete: cannot remove unit " + id, e);
			return false;
		}
	}

	@Override
	protected void shutdown() {
		// Stops the added and removed unit events before the base shuts the container down.
		getOM().removeUnitTypeListener(unitTypeListener);
		super.shutdown();
	}
}
