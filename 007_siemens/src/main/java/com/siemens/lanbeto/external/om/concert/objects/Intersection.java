/*
 * Adds DescriptionDP to the read and listen names (not to write or create) and, after the base
 * read, takes its ShortName as the external id; when the short name is empty, the id set on
 * creation is used instead.
 */
package com.siemens.lanbeto.external.om.concert.objects;

import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.external.om.concert.WSUnit;

/**
 * Object of the external interfaces over an intersection unit (KNOTEN): known outside by the short
 * name of its description (DescriptionDP.ShortName), or by the id it was created with.
 *
 * @param <T> the data of the object on the external interface
 */
public abstract class Intersection<T> extends WSUnit<T> {

	private static final long serialVersionUID = 1L;

	protected static final String DESCRIPTION_DP = "DescriptionDP";

	protected String shortName = "";

	protected Intersection() {
		readDpNameSet.add(DESCRIPTION_DP);
		listenDpNameSet.add(DESCRIPTION_DP);
	}

	@Override
	public boolean readFromCollection(String dpName, boolean initialize, OMCollectionReadIF collection)
			throws OMAccessException {
		boolean ret = super.readFromCollection(dpName, initialize, collection);
		if (ret && DESCRIPTION_DP.equals(dpName)) {
			String name = collection.getValueString("ShortName");
			shortName = name == null ? "" : name;
		}
		return ret;
	}

	@Override
	public String getExternalId() {
		// E.g. ShortName "K12" gives "K12"; an empty or missing ShortName gives externalId, which
		// may be null.
		return shortName.isEmpty() ? externalId : shortName;
	}
}
