/*
 * Base for a unit shown as a bean class of an external interface. The constructor adds
 * DescriptionDP to the inherited read and listen sets. Reading that datapoint takes the external
 * id from its ShortName. getSecondWSData hands out a fresh empty bean via its no-argument
 * constructor, while the first-level WS data calls always throw.
 */
package com.siemens.lanbeto.concert.accessible.om;

import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.external.om.WSTwinObjectIF;
import com.siemens.lanbeto.external.om.concert.WSUnit;

/**
 * A unit of the object model shown at an external interface as a bean of that interface: its
 * identifier there is the short name of the unit's DescriptionDP. The beans of the interface
 * standard are stand-ins without members here, so the bean carries no values of the unit.
 *
 * @param <T> the bean class of the interface
 */
public abstract class AccessibleUnitValue<T> extends WSUnit<Object> implements WSTwinObjectIF<Object, T> {

	private static final long serialVersionUID = 1L;

	private static final String DESCRIPTION_DP = "DescriptionDP";

	private final Class<T> beanClass;

	protected AccessibleUnitValue(Class<T> beanClass) {
		this.beanClass = beanClass;
		// These sets are inherited from WSUnit and decide which datapoints are read from and
		// listened to.
		readDpNameSet.add(DESCRIPTION_DP);
		listenDpNameSet.add(DESCRIPTION_DP);
	}

	@Override
	public boolean readFromCollection(String dpName, boolean initialize, OMCollectionReadIF collection)
			throws OMAccessException {
		// The superclass reads first; for DescriptionDP the external id is then overwritten. The
		// method returns true for every datapoint.
		super.readFromCollection(dpName, initialize, collection);
		if (DESCRIPTION_DP.equals(dpName)) {
			externalId = collection.getValueString("ShortName");
		}
		return true;
	}

	public Object getWSData() {
		throw new UnsupportedOperationException();
	}

	public boolean putWSData(String source, Object object) {
		throw new UnsupportedOperationException();
	}

	public T getSecondWSData() {
		try {
			// beanClass needs an accessible no-argument constructor; otherwise the reflective
			// failure is rethrown as an IllegalStateException.
			return beanClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create a " + beanClass.getName(), e);
		}
	}

	public boolean putSecondWSData(String source, T data) {
		// The bean's content is ignored; only the source is recorded.
		setWsSource(source);
		return true;
	}
}
