/*
 * Names the side that reads and writes the object model.
 */
package com.siemens.lanbeto.concert.omaccess;

/**
 * Who reads and writes the object model through OMAccess.getInstance: the external interfaces here.
 */
public enum OMAccessSource {
	EXT_IF
}
