/*
 * Loads a streetlist text file in which each line holds a road name, a semicolon, and bracketed
 * sectors of coordinates with optional crossing names. load reads every line through
 * BufferedRandomAccessFile but keeps only the road name, the byte offset where the line starts,
 * and the line number, plus the longest name seen. It can also parse every line fully, just to
 * check it. getRoad later reopens the file, reads the line at the stored offset and parses its
 * sectors into a new Road, so the file must stay unchanged after load. Search and marker methods
 * address roads by their index in load order.
 */
package com.siemens.lanbeto.concert.tscutilities.streetlist;

import com.siemens.lanbeto.concert.framework.util.Report;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tscutilities.common.Util;

import java.awt.geom.Point2D;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads a streetlist. Syntax for a streetlist line: <br>
 * Example1: <br>
 * Fasanenstrasse;[(324100/6034306)];<br>
 * Example2:<br>
 * Grossschoeninger Str.;[(313784/6048873)][(313796/6049400);Kieler Weg][(313951/6049883)][(314104/6050109);Lortzingstr.];<br>
 * 
 * A road may consist of several sectors. Each sector consists of minimum one point. A point may have 0..n crossing names.
 */
public class Streetlist {

	private static final Logger LOG = LoggerFactory.getLogger(Streetlist.class.getName());

	/**
	 * Set by load and used again by readLine whenever getRoad parses a road on demand.
	 */
	private String filename;
	/**
	 * Roads in file order. A road's index here is the row used by getRoad, getMarkerPosition and
	 * the search results.
	 */
	private ArrayList<Road> roads = new ArrayList<Road>();
	private int maxRoadNameLength = 0;
	/**
	 * Index of the longest road name. It stays -1 until load stores a road, and add does not
	 * update it.
	 */
	private int maxRoadNameIndex = -1;

	/* ------------------------------------------------------------------------------------------ */

	/**
	 * Does not parse sectors.
	 */
	private Road parseLine(String line, long filePos, int lineNumber) {

		// Split road name and sectors
		int posSemicolon = line.indexOf(';');
		// Such a line produces no road, and load moves on to the next line.
		if (posSemicolon == -1) {
			LOG.error("parseLine road not delimited by semicolon in line " + lineNumber);
			return null;
		}

		// For "Fasanenstrasse;[(324100/6034306)];" the name is "Fasanenstrasse", and everything
		// after the first ';' is ignored here.
		String roadName = line.substring(0, posSemicolon);
		return new Road(roadName, filePos, lineNumber);
	}

	/* ------------------------------------------------------------------------------------------ */

	private Road parseSectors(String line, long filePos, int lineNumber) {

		// Any runtime exception during parsing is logged and turned into a null result.
		try {
			// Split road name and sectors
			int posSemicolon = line.indexOf(';');
			if (posSemicolon == -1) {
				LOG.error("parseSectors road not delimited by semicolon " + lineNumber);
				return null;
			}

			String roadName = line.substring(0, posSemicolon);
			Road road = new Road(roadName, filePos, lineNumber);

			// Parse sectors
			int pos = posSemicolon + 1;
			// Trace of "A;[(1/2)][(3/4);B];": the first sector is "(1/2)" (indices 2..8), then pos
			// is 9. The second sector is "(3/4);B" (9..17), then the ';' at 18 is skipped, pos
			// reaches 19, the length, and the loop ends.
			while (pos < line.length()) {

				// Find whole sector
				int posLeft = line.indexOf('[', pos);
				// Any leftover text that is not '[' after a sector, including trailing spaces,
				// makes the whole line fail.
				if (posLeft == -1) {
					LOG.error("parseSectors syntax error (missing left bracket) in line " + lineNumber);
					return null;
				}
				int posRight = line.indexOf(']', posLeft + 1);
				if (posRight == -1) {
					LOG.error("parseSectors syntax error (missing right bracket) in line " + lineNumber);
					return null;
				}

				// Parse one sector, Example: (233159/5838258);Chemnitzer Strasse;Sambastrasse
				String strSector = line.substring(posLeft + 1, posRight);
				// A null sector (bad coordinates) is dropped, but the road is still returned with
				// its other sectors.
				Sector sector = parseSector(strSector, lineNumber);
				if (sector != null) {
					road.getSectors().add(sector);
				}

				// Next sector
				pos = posRight + 1;
				// Extra ']' characters and the ';' that ends the line are skipped.
				while (pos < line.length()) {
					if (line.charAt(pos) == ']' || line.charAt(pos) == ';') {
						pos++;
					} else {
						break;
					}
				}
			}
			return road;
		} catch (Exception ex) {
			LOG.error("parseSectors exception filename=" + filename, ex);
			return null;
		}
	}

	/* ------------------------------------------------------------------------------------------ */

	private Sector parseSector(String strSection, int lineNumber) {

		Sector sector = new Sector();
		Point point = null;

		// Split sector
		String[] strPoints = strSection.split(";");
		for (int i = 0; i < strPoints.length; i++) {

			String strPoint = strPoints[i];

			// This is a coordinate (x/y)
			if (strPoint.startsWith("(")) {
				// "(313784/6048873)" becomes "313784/6048873", which splits into x=313784.0 and
				// y=6048873.0. The split must give exactly two parts.
				strPoint = StringUtil.trimLeft(strPoint, '(');
				strPoint = StringUtil.trimRight(strPoint, ')');
				String[] coords = strPoint.split("/");
				// A single bad coordinate discards the whole sector, including its earlier points.
				if (coords.length != 2) {
					LOG.error("parseLine syntax error (wrong number of coordinates) in line " + lineNumber);
					return null;
				}
				try {
					double x = Double.parseDouble(coords[0]);
					double y = Double.parseDouble(coords[1]);
					point = new Point(x, y);
					sector.getPoints().add(point);
				} catch (Exception ex) {
					LOG.error("parseLine syntax error (invalid number) in line " + lineNumber, ex);
					return null;
				}
			}
			// This is a crossing (current point must be valid)
			else if (point != null) {
				point.getCrossings().add(strPoint);
			}
		}

		// Add crossings at begin and end of road
		if (sector.getPoints().size() > 0) {
			
			// For a one-point sector, first and last are the same point. It gets the "begin" text,
			// and then, because it now has a crossing, it gets no "end" text.
			// Road.getCrossingNames leaves out these texts for roads with several sectors.
			Point firstPoint = sector.getPoints().get(0);
			Point lastPoint = sector.getPoints().get(sector.getPoints().size() - 1);
			if (firstPoint.getCrossings().size() == 0) {
				String begin = Util.getNlsText("tscutilities.string.roadBegin");
				firstPoint.getCrossings().add(begin);
			}
			if (lastPoint.getCrossings().size() == 0) {
				String begin = Util.getNlsText("tscutilities.string.roadEnd");
				lastPoint.getCrossings().add(begin);
			}
		}
		return sector;
	}

	/* ------------------------------------------------------------------------------------------ */

	private String readLine(long filePos) {

		try {
			// Opens a new plain RandomAccessFile on every call and closes it after reading the one
			// line at filePos.
			RandomAccessFile file = new RandomAccessFile(filename, "r");
			file.seek(filePos);
			String line = file.readLine();
			file.close();
			// A null line means filePos was at or past the end of the file.
			if (line != null) {
				return line;
			}
			LOG.error("readLine invalid file position " + filePos + " filename=" + filename);
			return null;
		} catch (Exception ex) {
			LOG.error("readLine exception filename=" + filename, ex);
			return null;
		}
	}

	/* ------------------------------------------------------------------------------------------ */

	public boolean load(String filename, boolean parseSectors) {
		LOG.debug("load filename=" + filename + " parseSectors=" + parseSectors);
		try {
			this.filename = filename;
			long start = System.currentTimeMillis();
			// Uses a 128 KiB buffer, so most lines come from memory rather than a system call
			// each.
			BufferedRandomAccessFile file = new BufferedRandomAccessFile(filename, "r", 128 * 1024);
			int lineNumber = 1;
			long filePos = 0;
			// filePos holds the start offset of the current line. It is updated after each read
			// from getFilePointer, which subtracts the bytes still unread in the buffer, so it
			// points at the start of the next line.
			for (String line = file.readLineBuffered(); line != null; line = file.readLineBuffered()) {
				Road road = parseLine(line, filePos, lineNumber);
				// Otherwise sectors are parsed on demand
				if (parseSectors) {
					// With full parsing, only success or failure is used, and the stored Road is
					// still the name-only one from parseLine. The first failing line closes the
					// file and returns false, and roads added before it remain.
					if (parseSectors(line, filePos, lineNumber) == null) {
						file.close();
						return false;
					}
				}
				if (road != null) {
					roads.add(road);
					int length = road.getRoadName().length();
					// The comparison is strict, so when names tie in length the earliest road
					// keeps the index.
					if (length > maxRoadNameLength) {
						maxRoadNameLength = length;
						maxRoadNameIndex = roads.size() - 1;
					}
				}
				lineNumber++;
				filePos = file.getFilePointer();
			}
			file.close();
			LOG.debug("load filename=" + filename + " " + lineNumber + " lines read in " + (System.currentTimeMillis() - start) + "ms");
			return true;
		} catch (Exception ex) {
			LOG.error("load exception filename=" + filename, ex);
		}
		return false;
	}

	/* ------------------------------------------------------------------------------------------ */

	/**
	 * Adds the road without using a streetlist-file.
	 */
	public void add(Road road) {
		// Only appends. maxRoadNameLength and maxRoadNameIndex stay as they were.
		roads.add(road);
	}

	/* ------------------------------------------------------------------------------------------ */

	public int size() {
		return roads.size();
	}

	/* ------------------------------------------------------------------------------------------ */

	public int getMaxRoadNameIndex() {
		return maxRoadNameIndex;
	}

	/* ------------------------------------------------------------------------------------------ */

	public String getRoadName(int index) {
		// Indexes outside 0..size-1 are logged and give null instead of throwing.
		if (index < 0 || index > roads.size() - 1) {
			LOG.error("getRoadName index out of range index=" + index + " size=" + roads.size());
			return null;
		}
		Road road = roads.get(index);
		return road.getRoadName();
	}

	/* ------------------------------------------------------------------------------------------ */

	public Road getRoad(int index) {
		if (index < 0 || index > roads.size() - 1) {
			LOG.error("getRoad index out of range index=" + index + " size=" + roads.size());
			return null;
		}
		// Stored roads carry no sectors, so each call rereads and reparses the line and returns a
		// new Road, not the stored one.
		Road incompleteRoad = roads.get(index);
		long filePos = incompleteRoad.getFilePos();
		int lineNumber = incompleteRoad.getLineNumber();
		String line = readLine(filePos);
		if (line == null) {
			LOG.error("getRoad invalid file position " + filePos + " filename=" + filename);
			return null;
		}
		return parseSectors(line, filePos, lineNumber);
	}

	/* ------------------------------------------------------------------------------------------ */

	/**
	 * Returns the first point of the first sector of the road as marker position.
	 */
	public Point2D.Double getMarkerPosition(int row) {
		// Returns null when the road cannot be loaded or its first sector has no points.
		Road road = getRoad(row);
		if (road != null && road.getSectors().size() > 0) {
			Sector sector = road.getSectors().get(0);
			if (sector.getPoints().size() > 0) {
				Point point = sector.getPoints().get(0);
				return new Point2D.Double(point.getX(), point.getY());
			}
		}
		return null;
	}

	/* ------------------------------------------------------------------------------------------ */

	/**
	 * Returns all points of all sectors of the road as marker positions.
	 */
	public Point2D.Double[] getMarkerPositions(int row) {
		// Points from all sectors go into one flat list in file order. An unloadable road gives an
		// empty array.
		ArrayList<java.awt.geom.Point2D.Double> points = new ArrayList<java.awt.geom.Point2D.Double>();
		Road road = getRoad(row);
		if (road != null) {
			for (int i = 0; i < road.getSectors().size(); i++) {
				Sector sector = road.getSectors().get(i);
				for (int j = 0; j < sector.getPoints().size(); j++) {
					Point point = sector.getPoints().get(j);
					points.add(new Point2D.Double(point.getX(), point.getY()));
				}
			}
		}
		Point2D.Double[] pointsArray = new Point2D.Double[points.size()];
		return points.toArray(pointsArray);
	}

	/* ------------------------------------------------------------------------------------------ */

	/**
	 * Returns the indexes of all items that match the search text.
	 * 
	 * @param searchText
	 *            Text to be searched for.
	 * @param startsWith
	 *            If true, all items starting with searchText are returned. Otherwise all items containing searchText.
	 * @param allMatches
	 *            If true, all matches are returned. Otherwise only the first match.
	 * @return
	 */
	public Integer[] searchForRoadNames(String searchText, boolean startsWith, boolean allMatches) {

		// Empty search text?
		if (searchText.length() == 0) {
			// An empty search text matches nothing rather than everything.
			return new Integer[0];
		}

		// Lower case search text
		searchText = searchText.toLowerCase();

		ArrayList<Integer> roadNames = new ArrayList<Integer>();
		for (int i = 0; i < roads.size(); i++) {
			Road road = roads.get(i);
			String roadName = road.getRoadName().toLowerCase();
			boolean found = false;
			if (startsWith) {
				found = roadName.startsWith(searchText);
			} else {
				found = (roadName.indexOf(searchText) != -1);
			}
			if (found) {
				roadNames.add(new Integer(i));
				// With allMatches false, the result holds at most the first matching index.
				if (!allMatches) {
					break;
				}
			}
		}
		Integer[] result = new Integer[roadNames.size()];
		return roadNames.toArray(result);
	}

	/* ------------------------------------------------------------------------------------------ */

	public static void main(String[] args) {

		// Manual check: loads one file with full parsing and prints the name and offset of the
		// last ten roads.
		Report.initialize();

		String filename = "N:\\vtm\\data\\gravis\\concert\\Map\\streetlist.txt";
		Streetlist streetlist = new Streetlist();
		streetlist.load(filename, true);
		System.out.println(streetlist.size() + " roads loaded");

		for (int i = streetlist.size() - 10; i < streetlist.size(); i++) {
			Road road = streetlist.getRoad(i);
			System.out.println(i + " road=" + road.getRoadName() + " pos=" + road.getFilePos());
		}
	}
}
