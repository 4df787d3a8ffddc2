package com.siemens.lanbeto.concert.tscutilities.georef;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Loads a list of static geo-referenced locations, lines and areas from a locations.xml and provides
 * methods to access them.
 *
 */
public class StaticGeoRefs {

    /** The logging system */
    private static final Logger LOG = LoggerFactory.getLogger(StaticGeoRefs.class.getName());

    /**
     * Holds GeoRef objects in file order and is never cleared, so each call to load appends to
     * earlier results. The index used by getGeoRef and the marker methods is the position in this
     * list.
     */
    private ArrayList geoRefs = new ArrayList(); // store the locations (or lines or areas) from the locations.xml file

    /** Represents a single static geo-referenced location, line or area from the locations.xml file */
    public static class GeoRef {
        
        /** Represents a location.xml entry with type point. */
        public static final String TYPE_POINT = "point";
        
        /** Represents a location.xml entry with type line. */
        public static final String TYPE_LINE = "line";

        /** Represents a location.xml entry with type area. */
        public static final String TYPE_AREA = "area";
        
        /** Stores the id of this location, line or area. */
        private String id = null;
        
        /** Stores the name of this location, line or area. */
        private String name = null;

        /** Stores the type of this location, line or area. */
        private String type = null;
        
        /** Stores all geo-referenced points of this location, line or area. */
        private ArrayList points = new ArrayList();  // element type is java.awt.geom.Point2D.Double 
        
        /** Creates a new static geo-referenced location, line or area.
         *
         * @param id Id of this location, line or area
         * @param name Name of this location, line or area
         * @param type Type of this location, line or area
         *
         * @see StaticGeoRefs.GeoRef#TYPE_POINT
         * @see StaticGeoRefs.GeoRef#TYPE_LINE
         * @see StaticGeoRefs.GeoRef#TYPE_AREA
         */
        public GeoRef(String id, String name, String type) {
           this.id = id;
           this.name = name;
           this.type = type;             
        }

        /** Gets the id of this location, line or area.
         *
         * @return The id of this location, line or area
         */
        public String getId() {
           return id;
        }
        
        /** Gets the name of this location, line or area.
         *
         * @return The name of this location, line or area
         */
        public String getName() {
           return name;
        }

        /** Gets the type of this location, line or area.
         *
         * @return The type of this location, line or area
         *
         * @see StaticGeoRefs.GeoRef#TYPE_POINT
         * @see StaticGeoRefs.GeoRef#TYPE_LINE
         * @see StaticGeoRefs.GeoRef#TYPE_AREA
         */
        public String getType() {
           return type;
        }
        
        /** Adds a new geo-referenced point (longitude, latitude in degree) of this location, line or area.
         *
         * @param x The longitude of this geo-referenced point (lon in degree)
         * @param y The latitude of this geo-referenced point (lat in degree)
         */
        public void addPoint(double x, double y) {
           // The order is (longitude, latitude), so x is longitude and y is latitude, matching the
           // file's x and y attributes.
           Point2D.Double point = new Point2D.Double(x, y);
           points.add(point);                
        }
        
        /** Gets all geo-referenced points (longitude, latitude in degree) of this location, line or area.
         *
         * @return All geo-referenced points (longitude, latitude in degree) of this location, line or area
         */
        public ArrayList getPoints() {
           // Returns the internal list, not a copy, so changes made by a caller also change this
           // GeoRef.
           return points;
        }
        
        /** Gets the first geo-referenced point (longitude, latitude in degree) of this location, line or area.
         *
         * @return The first geo-referenced point (longitude, latitude in degree) of this location, line or area
         */
        public Point2D.Double getFirstPoint() {
           // Returns null for an empty list rather than throwing.
           if (points.size() > 0)
              return (Point2D.Double)(points.get(0));
           else
              return null;
        }
    }
    
    /** Loads the static geo-referenced locations, lines or areas from the specified locations.xml file.
     *
     * @param filename The locations.xml file to load
     * @param loadPoints Loads points from the locations.xml file (only if loadPoints=true)
     * @param loadLines Loads lines from the locations.xml file (only if loadLines=true)
     * @param loadAreas Loads areas from the locations.xml file (only if loadAreas=true)
     *
     * @return false if the file can't be parsed, otherwise true
     */
    public boolean load(String filename, boolean loadPoints, boolean loadLines, boolean loadAreas) {

        LOG.debug("load filename=" + filename + " loadPoints=" + loadPoints + " loadLines=" + loadLines + " loadAreas=" + loadAreas);

        try {

            XmlBindBase xmlLocations = new XmlBindBase();

            if (xmlLocations.load(filename) == false) {
                LOG.error("load can't parse filename=" + filename);
                return false;
            }

            XmlBindBase[] allBaseContent = xmlLocations.getAllBaseContent();

            for (XmlBindBase xmlLocationCode : allBaseContent) {

                // Only direct children tagged LocationCode are read; other top-level tags are
                // ignored.
                if (xmlLocationCode.getTagName().equals("LocationCode")) {
                    String id = xmlLocationCode.getValueString("id");
                    String name = xmlLocationCode.getValueString("name");
                    String type = xmlLocationCode.getValueString("type");

                    boolean load = false;

                    // A missing or unknown type is skipped, as is a known type whose flag is
                    // false. The comparison is case-sensitive, so "Point" does not match
                    // TYPE_POINT.
                    if (type != null && type.equals(GeoRef.TYPE_LINE) && loadLines == true) {
                       load = true;
                    }
                    else if (type != null && type.equals(GeoRef.TYPE_POINT) && loadPoints == true) {
                       load = true;
                    }
                    else if (type != null && type.equals(GeoRef.TYPE_AREA) && loadAreas == true) {
                       load = true;
                    }

                    if (load) {

                       GeoRef geoRef = new GeoRef(id, name, type);
                       
                       XmlBindBase[] content = xmlLocationCode.getAllBaseContent();

                       for (XmlBindBase xmlGeoRef : content) {

                          // Only GeoRef children count as points, kept in document order; any
                          // other child tag is ignored.
                          if (xmlGeoRef.getTagName().equals("GeoRef")) {
                             
                             double x = xmlGeoRef.getValueDouble("x");
                             double y = xmlGeoRef.getValueDouble("y");

                             LOG.debug("load id=" + id + " name=" + name + " x=" + x + " y=" + y);

                             geoRef.addPoint(x, y);
                          }
                       }

                       // The entry is added even if it has no GeoRef children. Its point list is
                       // then empty and getFirstPoint returns null.
                       geoRefs.add(geoRef);
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("load exception filename=" + filename, ex );
        }
        // Returns false only when XmlBindBase.load reports failure; anything thrown later is
        // logged above and the method still returns true, keeping the entries added before the
        // exception.
        return true;
    }
    
    /** Gets number of static geo-referenced locations, lines or areas. */
    public int size() {
       return geoRefs.size();
    }

    /** Gets the geo-referenced location, line or area with the specified index.
     *
     * @param index Index of the geo-referenced location, line or area
     *
     * @return The geo-referenced location, line or area with the specified index or null if index is not valid
     */
    public GeoRef getGeoRef(int index) {
       
       // Valid indexes are 0 to size-1. When the list is empty, size-1 is -1, so every index is
       // rejected.
       if (index >= 0 && index <= geoRefs.size() - 1) {
          return (GeoRef)(geoRefs.get(index));
       }

       LOG.error("getGeoRef index out of range index=" + index + " size=" + geoRefs.size());
       return null;
    }

    /** Gets the first geo-reference point of the location with the specified index (the table row) or null if index is not valid.
     *
     * @param row Index of the location 
     *
     * @return Returns the first geo-reference point (longitude, latitude in degree) of the location with
     *         the specified index (the table row) or null if index is not valid
     */
    public java.awt.geom.Point2D.Double getMarkerPosition(int row) {

        GeoRef geoRef = getGeoRef(row);
       
        if (geoRef != null) {
           // Can still be null when the row is valid but the entry has no points.
           return geoRef.getFirstPoint();           
        }

        return null;
    }
    
    /** Gets all geo-reference points (longitude, latitude in degree) of the location with the specified index
     * (the table row) or null if index is not valid.
     *
     * @param row Index of the location
     *
     * @return All geo-reference points (longitude, latitude in degree) of the location with the specified index,
     *         otherwise null if index is not valid
     */
    public java.awt.geom.Point2D.Double[] getMarkerPositions(int row) {

        GeoRef geoRef = getGeoRef(row);
        
        if (geoRef != null) {
           
            ArrayList points = geoRef.getPoints();
            // The array is sized to the point count, so toArray fills it in place. A valid row
            // with no points gives an empty array, and null means only an invalid row.
            Point2D.Double[] pointsArray = new Point2D.Double[points.size()];
            return (Point2D.Double[])points.toArray(pointsArray);
        }

        return null;
    }
    
    public static void main(String[] args) {
       
       String locationsFilename = "N:/vtm/data/gravis/concert/Map/locations.xml";

       StaticGeoRefs staticGeoRefs = new StaticGeoRefs();

       staticGeoRefs.load(locationsFilename, true, true, true);
       
       for (int i = 0; i < staticGeoRefs.size(); i++) {
          // Never null here, because i stays below size().
          GeoRef geoRef = staticGeoRefs.getGeoRef(i);
          System.out.println("id=" + geoRef.getId() + " name=" + geoRef.getName() + " points=" + geoRef.getPoints());
       }        
    }    
}
