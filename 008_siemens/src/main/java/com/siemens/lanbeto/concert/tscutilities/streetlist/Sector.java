package com.siemens.lanbeto.concert.tscutilities.streetlist;

import java.util.ArrayList;

/**
 * A sector of a road, consisting of a list of points.
 */
public class Sector {

	private ArrayList<Point> points = new ArrayList<Point>();

	/**
	 * Returns the live list, and parsers append points to it directly.
	 */
	public ArrayList<Point> getPoints() {
		return points;
	}

	@Override
	public String toString() {
		return points.size() + " points";
	}
}
