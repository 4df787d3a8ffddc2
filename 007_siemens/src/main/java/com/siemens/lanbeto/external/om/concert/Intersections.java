/*
 * Wraps the KNOTEN/Knoten units as Intersection<T> objects of a class chosen by the caller; the
 * constructor casts that class to the raw Class type so a subtype's class can be passed on, and
 * suppresses the resulting warnings.
 */
package com.siemens.lanbeto.external.om.concert;

import com.siemens.lanbeto.concert.omaccess.OMAccessIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitContainer;
import com.siemens.lanbeto.external.om.concert.objects.Intersection;

/**
 * Container of the intersection units (KNOTEN/Knoten) as objects of the external interfaces of one
 * class.
 *
 * @param <T> the data of the objects on the external interface
 */
public class Intersections<T> extends UnitContainer<Intersection<T>, Intersection<T>, Intersection<T>> {

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Intersections(Class<? extends Intersection<T>> objectClass, OMAccessIF om) {
		super((Class) objectClass, om, "KNOTEN", "Knoten");
	}
}
