/*
 * Describes the archived layout of a datapoint in one version: its version number and its values
 * in order.
 */
package com.siemens.lanbeto.concert.md.server.archive;

import java.util.List;

/**
 * The archived values of a datapoint (role names and types, in value order) in one version.
 */
public interface DatapointStructureIF {

	int getVersion();

	List<DatapointStructureValueIF> getValues();
}
