/*
 * Implements OMAccessIF directly over the UnitFactory singleton: it wraps MDUnit objects in OMUnit
 * and turns UnitEvent notifications into OMEvent, OMUnitEvent and OMDatapointEvent for EventIF
 * listeners. One shared instance serves every source. Unit and datapoint listeners observe the
 * unit itself and drop themselves when it is removed. Unit-type listeners observe the whole
 * factory and are kept in typeObservers so they can be replaced or removed. Writes go straight to
 * the units, so sync has nothing to do.
 */
package com.siemens.lanbeto.concert.omaccess;

import com.siemens.lanbeto.concert.md.server.data.MDEvent;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitEvent;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.concert.md.server.mdtypes.MDTypeException;
import com.siemens.lanbeto.csc.module.ombridge.OMObservable;
import com.siemens.lanbeto.csc.module.ombridge.OMObserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The object model of this VM (the units of UnitFactory) behind OMAccessIF.
 */
public final class OMAccess implements OMAccessIF {

	private static final OMAccess INSTANCE = new OMAccess();

	/** the observers of the unit-type listeners, to remove them */
	private final Map<EventIF<OMEvent>, Map<String, OMObserver>> typeObservers = new ConcurrentHashMap<>();

	private OMAccess() {
	}

	public static OMAccess getInstance() {
		return INSTANCE;
	}

	/** @return the object model for that source; all sources share the one of this VM */
	public static OMAccess getInstance(OMAccessSource source) {
		// The source is not read, so every argument, null included, gives the same instance.
		return INSTANCE;
	}

	@Override
	public OMUnitIF getUnit(String unitName) throws OMAccessException {
		final MDUnit unit = UnitFactory.getInstance().getUnit(unitName);
		// An unknown unit gives null here, while the listener methods go through existingUnit and
		// throw.
		return unit == null ? null : new OMUnit(unit);
	}

	/**
	 * Used where a missing unit leaves nothing to observe; the exception names the unit.
	 */
	private static MDUnit existingUnit(String unitName) throws OMAccessException {
		MDUnit unit = UnitFactory.getInstance().getUnit(unitName);
		if (unit == null) {
			throw new OMAccessException("No unit " + unitName);
		}
		return unit;
	}

	@Override
	public Set<String> getUnits(String type, String subtype, boolean withLocal) {
		// A TreeSet returns the names sorted and without duplicates; a listed name that has no
		// unit is skipped.
		Set<String> names = new TreeSet<>();
		for (String name : UnitFactory.getInstance().getUnitList()) {
			MDUnit unit = UnitFactory.getInstance().getUnit(name);
			if (unit != null && unit.getType().equals(type) && unit.getSubtype().equals(subtype)) {
				names.add(name);
			}
		}
		return names;
	}

	@Override
	public OMUnitIF createLocalUnit(String unitName, String type, String subtype) throws OMAccessException {
		try {
			// On MDTypeException a new MDUnit, built here with an empty map, is wrapped instead,
			// so the call does not throw for that case.
			return new OMUnit(UnitFactory.getInstance().createLocalUnit(unitName, type, subtype));
		} catch (MDTypeException e) {
			return new OMUnit(new MDUnit(unitName, type, subtype, Collections.emptyMap()));
		}
	}

	@Override
	public void addUnit(OMUnitIF unit) throws OMAccessException {
		// Only OMUnit wrappers can be added; any other implementation, a null unit (instanceof is
		// false for it) or a null result from the factory throws.
		if (!(unit instanceof OMUnit)
				|| UnitFactory.getInstance().addUnit(((OMUnit) unit).getMDUnit(), false, 0) == null) {
			throw new OMAccessException("Cannot add unit " + unit);
		}
	}

	@Override
	public boolean removeUnit(String unitName) throws OMAccessException {
		return UnitFactory.getInstance().removeUnit(unitName);
	}

	@Override
	public void sync() {
		// the units are in this VM: each write has reached them
	}

	@Override
	public void addUnitListener(String unitName, final EventIF<OMUnitEvent> listener) throws OMAccessException {
		// Throws at once for an unknown unit.
		final MDUnit unit = existingUnit(unitName);
		unit.addObserver(new OMObserver() {
			@Override
			public void update(OMObservable observable, MDEvent event) {
				// Other MDEvent kinds from the unit are ignored.
				if (!(event instanceof UnitEvent)) {
					return;
				}
				UnitEvent unitEvent = (UnitEvent) event;
				// A change is tested before removal, so an event that reports both reaches the
				// listener only as a change.
				if (unitEvent.isChanged()) {
					listener.onEvent(new OMUnitEvent(OMEventType.UNIT_CHANGED, unit, changedTypes(unitEvent)));
				} else if (unitEvent.isUnitRemoved()) {
					// The observer deletes itself before telling the listener, so the removed unit
					// sends it nothing more.
					unit.deleteObserver(this);
					listener.onEvent(new OMUnitEvent(OMEventType.UNIT_REMOVED, unit,
							Collections.<String, OMEventType> emptyMap()));
				}
			}
		});
	}

	/**
	 * Maps each changed datapoint name to its event type in the order of the factory's map, which
	 * the LinkedHashMap keeps; every change kind other than added or removed counts as DP_CHANGED.
	 */
	private static Map<String, OMEventType> changedTypes(UnitEvent event) {
		Map<String, OMEventType> types = new LinkedHashMap<>();
		for (Map.Entry<String, MDUnit.ChangeTypeEnum> entry : event.getChangedDpTypes().entrySet()) {
			switch (entry.getValue()) {
			case DpAdded:
				types.put(entry.getKey(), OMEventType.DP_ADDED);
				break;
			case DpRemoved:
				types.put(entry.getKey(), OMEventType.DP_REMOVED);
				break;
			default:
				types.put(entry.getKey(), OMEventType.DP_CHANGED);
			}
		}
		return types;
	}

	@Override
	public void addUnitTypeListener(final String type, final String subtype, final EventIF<OMEvent> listener)
			throws OMAccessException {
		// The observer sees the events of all units, so it filters on type and subtype itself, and
		// it passes on only additions and removals, not changes.
		OMObserver observer = new OMObserver() {
			@Override
			public void update(OMObservable observable, MDEvent event) {
				if (!(event instanceof UnitEvent)) {
					return;
				}
				UnitEvent unitEvent = (UnitEvent) event;
				MDUnit unit = unitEvent.getUnit();
				if (!unit.getType().equals(type) || !unit.getSubtype().equals(subtype)) {
					return;
				}
				if (unitEvent.isUnitAdded()) {
					listener.onEvent(new OMEvent(OMEventType.UNIT_ADDED, unit));
				} else if (unitEvent.isUnitRemoved()) {
					listener.onEvent(new OMEvent(OMEventType.UNIT_REMOVED, unit));
				}
			}
		};
		// There is one observer for each pair of listener and type/subtype. Registering the same
		// pair again replaces the entry and deletes the old observer, so the listener is not told
		// twice. Example: listener L on Link/None twice leaves one observer, and L on
		// KNOTEN/Knoten then adds a second.
		OMObserver old = typeObservers.computeIfAbsent(listener, l -> new ConcurrentHashMap<>())
				.put(type + "/" + subtype, observer);
		if (old != null) {
			UnitFactory.getInstance().deleteObserver(old);
		}
		// Observing the factory rather than a unit means units added later are seen as well.
		UnitFactory.getInstance().addObserver(observer);
	}

	@Override
	public void removeUnitTypeListener(EventIF<OMEvent> listener) {
		// Removes all of the listener's type/subtype observers at once; for a listener that was
		// never added it does nothing.
		Map<String, OMObserver> observers = typeObservers.remove(listener);
		if (observers != null) {
			for (OMObserver observer : observers.values()) {
				UnitFactory.getInstance().deleteObserver(observer);
			}
		}
	}

	@Override
	public void addDatapointChangeListener(String unitName, final String dpName,
			final EventIF<OMDatapointEvent> listener) throws OMAccessException {
		// Throws for an unknown unit, as addUnitListener does.
		final MDUnit unit = existingUnit(unitName);
		unit.addObserver(new OMObserver() {
			@Override
			public void update(OMObservable observable, MDEvent event) {
				// Removal is tested first: the observer deletes itself, and the listener gets no
				// event for the removal.
				if (event instanceof UnitEvent && ((UnitEvent) event).isUnitRemoved()) {
					unit.deleteObserver(this);
				} else if (event instanceof UnitEvent && ((UnitEvent) event).getChangedDpTypes().containsKey(dpName)) {
					// Only this datapoint's entry of the change map is used; for changes to A and
					// B with dpName B, one event for B is sent.
					OMEventType type = changedTypes((UnitEvent) event).get(dpName);
					listener.onEvent(new OMDatapointEvent(type, unit, dpName));
				}
			}
		});
	}

	@Override
	public void adviseConnectionStateIF(ConnectionStateIF listener) {
		// Reports the state once, at the time of the call; later changes are not passed on by this
		// method.
		listener.onConnectionState(UnitFactory.getInstance().isConnectionOK());
	}
}
