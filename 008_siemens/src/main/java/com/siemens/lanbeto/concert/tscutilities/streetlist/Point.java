/*
 * Holds one road-sector point as two doubles, plus a mutable list of crossing names that callers
 * fill through the list returned by getCrossings.
 */
package com.siemens.lanbeto.concert.tscutilities.streetlist;

import java.util.ArrayList;

/**
 * A point of a road sector with its coordinates and the names of the crossings at this point.
 */
public class Point {

	private double x = 0;
	private double y = 0;
	/**
	 * Starts empty and may hold the same name twice, since nothing checks for duplicates.
	 */
	private ArrayList<String> crossings = new ArrayList<String>();

	/* ------------------------------------------------------------------------------------------ */

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/* ------------------------------------------------------------------------------------------ */

	public double getX() {
		return x;
	}

	/* ------------------------------------------------------------------------------------------ */

	public double getY() {
		return y;
	}

	/* ------------------------------------------------------------------------------------------ */

	/**
	 * Returns the live list, and parsers append crossing names to it directly.
	 */
	public ArrayList<String> getCrossings() {
		return crossings;
	}

	/* ------------------------------------------------------------------------------------------ */

	/**
	 * True if a crossing at this point has exactly this name.
	 */
	public boolean containsCrossing(String crossingName) {
		// Uses String.equals, so the match is case-sensitive, and a null name matches only a null
		// entry.
		return crossings.contains(crossingName);
	}

	@Override
	public String toString() {
		// Example: x 1.5, y 2 and crossing "A" print as "(1.5/2.0)[A]".
		return "(" + x + "/" + y + ")" + crossings;
	}
}
