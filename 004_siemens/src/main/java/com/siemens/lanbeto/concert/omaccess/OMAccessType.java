/*
 * Tells what an entry of an object-model collection holds, as getValueType reports it.
 */
package com.siemens.lanbeto.concert.omaccess;

/**
 * The kind of an entry of an object-model collection: a plain value, a structure of named roles, an
 * array of items named by their index ("0", "1", ...) or a map of items named by their keys.
 */
public enum OMAccessType {
	VALUE, STRUCT, ARRAY, MAP
}
