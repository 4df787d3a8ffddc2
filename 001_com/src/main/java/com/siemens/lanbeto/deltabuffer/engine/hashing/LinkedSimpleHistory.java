/*
 * Backs the shared AbstractSimpleHistory logic with a LinkedList as its value collection.
 */
package com.siemens.lanbeto.deltabuffer.engine.hashing;

import java.util.LinkedList;

/**
 * A simple ordered History implementation.
 * 
 * 
 */
public class LinkedSimpleHistory extends AbstractSimpleHistory {

	public LinkedSimpleHistory() {
		super(new LinkedList<>());
	}
}
