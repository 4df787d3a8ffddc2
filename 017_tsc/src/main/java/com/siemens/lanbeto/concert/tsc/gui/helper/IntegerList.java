/*
 * Set of ints kept in an ArrayList in the order of their last set call; setting a present value
 * moves it to the end, so set(3), set(5), set(3) yields [5, 3].
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.util.ArrayList;

public class IntegerList {
	private ArrayList<Integer> indices = new ArrayList<Integer>();

	public boolean get(int intValue) {
		Integer integerValue = intValue;
		return indices.contains(integerValue);
	}

	public void set(int intValue) {
		Integer integerValue = intValue;
		// The boxed argument selects remove(Object), which deletes the value rather than the
		// element at that index.
		indices.remove(integerValue);
		indices.add(integerValue);
	}

	public void clear(int intValue) {
		Integer integerValue = intValue;
		indices.remove(integerValue);
	}

	public int[] getSelectedIndices() {
		int array[] = new int[indices.size()];
		for (int i=0; i<indices.size(); i++) {
			array[i] = indices.get(i);
		}
		return array;
	}
}
