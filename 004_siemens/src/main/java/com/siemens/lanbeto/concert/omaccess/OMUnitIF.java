package com.siemens.lanbeto.concert.omaccess;

import java.util.Set;

/**
 * A unit of the object model as OMAccessIF gives it.
 */
public interface OMUnitIF {

	String getName();

	String getType();

	String getSubtype();

	Set<String> getDatapointNames();
}
