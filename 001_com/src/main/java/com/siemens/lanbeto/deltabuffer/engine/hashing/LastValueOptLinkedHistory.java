package com.siemens.lanbeto.deltabuffer.engine.hashing;

import com.siemens.lanbeto.deltabuffer.engine.Value;

import java.util.LinkedList;

/**
 * A linked History which returns the last added value as last value by date
 * and by position.
 * 
 *
 */
public class LastValueOptLinkedHistory extends LinkedSimpleHistory {

	/**
	 * The cast holds because LinkedSimpleHistory always passes a LinkedList; peekLast returns null
	 * on an empty list.
	 */
	@Override
	public Value lastByDate() {
		return ((LinkedList<Value>) collection).peekLast();
	}

	@Override
	public Value lastByPosition() {
		return ((LinkedList<Value>) collection).peekLast();
	}

}
