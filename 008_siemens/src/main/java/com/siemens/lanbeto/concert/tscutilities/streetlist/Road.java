package com.siemens.lanbeto.concert.tscutilities.streetlist;

import com.siemens.lanbeto.concert.tscutilities.common.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A road consists of several sectors. It is a special case road if it has more than one sector.
 */
public class Road {

	/**
	 * filePos and lineNumber locate the source line, so sectors can be parsed later. Roads stored
	 * by Streetlist.load carry no sectors.
	 */
	private String roadName = null;
	private long filePos = 0;
	private int lineNumber = 0;
	private ArrayList<Sector> sectors = new ArrayList<Sector>();

	/* ------------------------------------------------------------------------------------------ */

	public Road(String road, long filePos, int lineNumber) {
		roadName = road;
		this.filePos = filePos;
		this.lineNumber = lineNumber;
	}

	/* ------------------------------------------------------------------------------------------ */

	public String getRoadName() {
		return roadName;
	}

	/* ------------------------------------------------------------------------------------------ */

	public long getFilePos() {
		return filePos;
	}

	/* ------------------------------------------------------------------------------------------ */

	public int getLineNumber() {
		return lineNumber;
	}

	/* ------------------------------------------------------------------------------------------ */

	public ArrayList<Sector> getSectors() {
		// Returns the live list, and parsers add sectors to it directly.
		return sectors;
	}

	/* ------------------------------------------------------------------------------------------ */

	public boolean isSpecialCaseRoad() {
		return (sectors.size() > 1);
	}

	/* ------------------------------------------------------------------------------------------ */

	/**
	 * Returns all distinct crossing names of this road. For special case roads the translated (NLS) "begin of road" and "end of road" names are left out.
	 * 
	 * @return
	 */
	public ArrayList<String> getCrossingNames() {

		// The list keeps first-seen order, and the set only filters duplicates.
		ArrayList<String> crossingNames = new ArrayList<String>();
		Set<String> crossingNamesSet = new HashSet<String>();

		// This is a special case road
		if (sectors.size() > 1) {
			// Pre-seeding the set drops the begin and end texts, which parseSector adds to sector
			// ends that have no crossing.
			crossingNamesSet.add(Util.getNlsText("tscutilities.string.roadBegin"));
			crossingNamesSet.add(Util.getNlsText("tscutilities.string.roadEnd"));
		}

		for (int i = 0; i < sectors.size(); i++) {
			Sector sector = sectors.get(i);
			ArrayList<Point> points = sector.getPoints();
			for (int j = 0; j < points.size(); j++) {
				Point point = points.get(j);
				ArrayList<String> crossings = point.getCrossings();
				for (int k = 0; k < crossings.size(); k++) {
					String crossingName = crossings.get(k);
					if (!crossingNamesSet.contains(crossingName)) {
						crossingNames.add(crossingName);
						crossingNamesSet.add(crossingName);
					}
				}
			}
		}
		return crossingNames;
	}

	@Override
	public String toString() {
		return roadName + " " + sectors.size() + " sectors";
	}
}
