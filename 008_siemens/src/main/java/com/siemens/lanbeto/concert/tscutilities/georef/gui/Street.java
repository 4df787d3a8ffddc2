package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.siemens.lanbeto.concert.gis.projection.Converter;
import com.siemens.lanbeto.concert.gis.projection.Projection;
import com.siemens.lanbeto.concert.tscutilities.streetlist.Point;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data container for a part of a Street: Street name, list of OSM node IDs and list of geographical points and
 * the crossings.
 *
 */
public class Street
{
    private static final Logger LOG = LoggerFactory.getLogger(Street.class.getName());

    private final String name; // name of the street
    /**
     * The lists are stored as passed, so later changes by the caller show up in this street.
     */
    private final List<String> osmIds; // OSM node IDs
    private final List<StreetPoint> points; // list of geographical points

    /**
     * This becomes true only through processCrossings; it does not look at the points themselves.
     */
    private boolean crossings = false;

    /**
     * Constructor
     * @param name name of the street
     * @param osmIds OSM node IDs
     * @param points list of geographical points
     */
    public Street(String name, List<String> osmIds, List<StreetPoint> points)
    {
        this. name = name;
        this.osmIds = osmIds;
        this.points = points;
    }

    /**
     * Gets the name of the street.
     * @return name of the street
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Gets a list of OSM IDs.
     * @return list of OSM IDs
     */ 
    public List<String> getOsmIds()
    {
        return osmIds;
    }
  
    /**
     * Gets a list of geographical points.
     * @return list of geographical points
     */ 
    public List<StreetPoint> getPoints()
    {
        return points;
    }
    
    /**
     * Tests for crossings.
     * @return true if the streets points contain crossings
     */
    public boolean containsCrossings()
    {
        return crossings;
    }
    
    /**
     * Creates unique crossings.
     * Looks for multiple equal crossings.
     */
    public void processCrossings()
    {
        // Counting must finish over all points before the second pass, because makeUniqueCrossings
        // works from the complete counts.
        Map<String, AtomicInteger> crossingsCount = new HashMap();

        // count the frequency of appearance for each crossings
        for ( StreetPoint point : points )
        {
            point.countCrossings(crossingsCount);
        }

        // make unique crossings
        Set<String> uniqueCrossings = new HashSet();

        for ( StreetPoint point : points )
        {
            point.makeUniqueCrossings(crossingsCount, uniqueCrossings);
        }
        
        // The flag is set even when no point has any crossing.
        crossings = true;
    }
    
    /**
     * Gets Crossings for all geographical points.
     * @return list of crossings of all points
     */
    public ArrayList<String> getCrossings()
    {
        // Crossings follow point order, and the same name may appear once per point that lists it.
        ArrayList<String> crossings = new ArrayList();
        
        for ( StreetPoint point : points )
        {
            crossings.addAll(point.getCrossings());
        }
        
        return crossings;
    }
    
    /**
     * Returns the index of the first point, that contains the crossing.
     */
    public int findPoints(String road)
    { 
        // Only the first matching point is returned; -1 means no point lists the crossing.
        for ( int i=0; i < points.size(); i++ )
        {
            StreetPoint point = points.get(i);
            
            if ( point.containsCrossing(road) )
            {
                return i;
            }
        }
        return -1; // not found
    }
    
    /**
     * Gets a list of geographical points in UTM coordinates.
     * @return list of geographical points in UTM coordinates
     */
    public ArrayList<Point> getUTMPoints()
    {
        ArrayList<Point> utmPoints = new ArrayList();
       
        Converter converter = Converter.getInstance(Projection.LATLONG, Projection.UTM);
         
        for ( StreetPoint streetPoint : points )
        {
            // transform the latititude longitude values to UTM
            try
            {
                // Coordinates are strings and are parsed per point. A point that fails to parse is
                // logged and skipped, so the result can be shorter than getPoints(). Then an index
                // from findPoints no longer matches this list.
                double x = Double.parseDouble(streetPoint.getX());
                double y = Double.parseDouble(streetPoint.getY());
                
                Point2D.Double wgs84 = new Point2D.Double(x, y);
                
                Point2D.Double utm = converter.transform(wgs84);
    
                // add UTM point to the point list
                Point point = new Point(utm.getX(), utm.getY());
                
                // add the crossings
                point.getCrossings().addAll(streetPoint.getCrossings());
    
                utmPoints.add(point);
            }
            catch (NumberFormatException ex)
            {
                LOG.error("getUTMPoints exception", ex);
            }
        }
        
        return utmPoints;
    }
    
    /**
     * Dumps the street.
     * @return string with street dump
     */
    public String dump()
    {
        StringBuilder buffer = new StringBuilder();    
        
        buffer.append( "name=" + name + "\n");
        buffer.append( "osmIds=" + osmIds + "\n");
        
        for ( StreetPoint point : points )
        {
            buffer.append( "  x=" + point.getX() + " y=" + point.getY() );
            buffer.append( "  crossings=" + point.getCrossings() + "\n" );
        }
        return buffer.toString();
    }
    
    /**
     * {@inheritDoc}
     */
    public String toString()
    {
       // Returning the name lets default list rendering and toString-based displays show the
       // street name.
       return(name);
    }
}
