/*
 * Merges line-type geo symbols of one GeoRefField element whose endpoints touch, so chained pieces
 * become one longer polyline. optimizeGeoRef takes each symbol with geoType bit 2 in turn and
 * scans the symbols after it. canBeMergedAtEnd and canBeMergedAtStart compare endpoint coordinates
 * through isEqual. mergeAtEnd and mergeAtStart then copy the other symbol's points onto it, and
 * the absorbed symbol is removed from the GeoSymbol container. The XML tree passed in is changed
 * in place, and the two string builders run only when debug logging is enabled.
 */
package com.siemens.lanbeto.concert.tscutilities.georef;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbol;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbolArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPoints;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPointsArrElem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides static methods to optimize GeoRef, e.g. by merging
 * multilines
 */
public final class GeoRefOptimizer 
{
    private static final Logger LOG = LoggerFactory.getLogger( GeoRefOptimizer.class.getName() );
    
    private GeoRefOptimizer() {}

    /**
     * Returns string representation of a multiline
     * for logging purpose
     * @param multiline
     * @return 
     */
    private static String getMultilineLogString(XMLGeoSymbolArrElem multiline)
    {
        // Builds text such as "0(1.0,2.0) 1(3.0,4.0)", each index followed by the raw x,y text; a
        // symbol with no points gives an empty string.
        StringBuffer str = new StringBuffer();
        XMLPoints points = multiline.getFirstPoints(true);

        for(int i = 0; i < points.size(); ++i)
        {               
            XMLPointsArrElem point = points.getPointsArrElem(i);
            String x = point.getFirstX(true).getText();
            String y = point.getFirstY(true).getText();

            if(str.length() > 0)
            {
                str.append(' ');
            }
            str.append(i);
            str.append('(');
            str.append(x);
            str.append(',');
            str.append(y);
            str.append(')');
        }

        return str.toString();
    }
    
    /**
     * For logging purpose only
     * @param geoRef
     */
    private static String getGeoRefCountLogString(XMLGeoRefFieldArrElem geoRef)
    {
        // Bits are tested in the order 1, 2, 4, so each symbol is counted once under its lowest
        // listed bit. geoType 3 counts as a point, 6 as a line, and a type with none of these bits
        // is not counted.
        int points = 0;
        int lines  = 0;
        int areas  = 0;

        XMLGeoSymbol multilines = geoRef.getFirstMapRef(true).getFirstGeoSymbol(true);

        for(int i = 0; i < multilines.size(); ++i)
        {
            XMLGeoSymbolArrElem multiline = multilines.getGeoSymbolArrElem(i);
            int geoType = StringUtil.fromOMBinary(multiline.getFirstGeoType(true).getText());

            if( (geoType & 1) > 0 )
                ++points;
            else if( (geoType & 2) > 0 )
                ++lines;
            else if( (geoType & 4) > 0 )
                ++areas;
        }
        return "lines=" + lines + " points=" + points + " areas=" + areas;
    }

    /**
     * s. canBeMergedAtEnd
     * @param multiline1
     * @param multiline2 
     */
    private static void mergeAtEnd(XMLGeoSymbolArrElem multiline1, XMLGeoSymbolArrElem multiline2)
    {
        if( LOG.isDebugEnabled() )
        {
            LOG.debug( "mergeAtEnd multiline1=" + getMultilineLogString(multiline1) );
            LOG.debug( "mergeAtEnd multiline2=" + getMultilineLogString(multiline2) );
        }

        XMLPoints points1 = multiline1.getFirstPoints(true);
        XMLPoints points2 = multiline2.getFirstPoints(true);  

        // Starts at index 1 because points2's first point equals points1's last (checked by
        // canBeMergedAtEnd), e.g. A,B,C plus C,D,E gives A,B,C,D,E. Copies are added, so
        // multiline2 can be removed from the tree afterwards.
        for(int i = 1; i < points2.size(); ++i)
        {
            points1.getDomElement().add(points2.getPointsArrElem(i).getDomElement().createCopy());
        }

        if( LOG.isDebugEnabled() )
            LOG.debug( "mergeAtEnd multiline1=" + getMultilineLogString(multiline1) );
    }
    
    /**
     * s. canBeMergedAtStart
     * @param multiline1
     * @param multiline2 
     */
    private static void mergeAtStart(XMLGeoSymbolArrElem multiline1, XMLGeoSymbolArrElem multiline2)
    {
        if( LOG.isDebugEnabled() )
        {
            LOG.debug( "mergeAtStart multiline1=" + getMultilineLogString(multiline1) );
            LOG.debug( "mergeAtStart multiline2=" + getMultilineLogString(multiline2) );
        }

        XMLPoints points1 = multiline1.getFirstPoints(true);
        XMLPoints points2 = multiline2.getFirstPoints(true);  
        
        // Stops before points2's last point, which equals points1's first. Inserting at positions
        // 0, 1, ... keeps points2's order in front, e.g. C,D,E with A,B,C gives A,B,C,D,E.
        for(int i = 0; i < points2.size() - 1; ++i)
        {
            points1.getDomElement().elements().add(i, points2.getPointsArrElem(i).getDomElement().createCopy());
        }

        if( LOG.isDebugEnabled() )
            LOG.debug( "mergeAtStart multiline1=" + getMultilineLogString(multiline1) );
    }
    
    /**
     * True, if both points are equal
     * @param pt1
     * @param pt2
     * @return 
     */
    private static boolean isEqual(XMLPointsArrElem pt1, XMLPointsArrElem pt2)
    {
        // Parsed values are compared exactly with no tolerance, so "1.0" and "1.00" match but 1.0
        // and 1.0000001 do not. Unparsable text is logged and counted as not equal, which keeps
        // such symbols from merging.
        try
        {
            double x1 = Double.parseDouble(pt1.getFirstX(true).getText());
            double y1 = Double.parseDouble(pt1.getFirstY(true).getText());
            double x2 = Double.parseDouble(pt2.getFirstX(true).getText());
            double y2 = Double.parseDouble(pt2.getFirstY(true).getText());

            return ((x1 == x2) && (y1 == y2));
        }
        catch(Exception ex)
        {
            LOG.error("isEqual exception pt1=" + pt1.toString() + " pt2" + pt2.toString(), ex);

            return false;
        }
    }
    
    /**
     * True, if multiline2 has at least two points whose first point 
     * is identical with multiline1 last point and whose second point is not 
     * identical with multiline1 second last point.
     * @param multiline1
     * @param multiline2
     * @return 
     */    
    private static boolean canBeMergedAtEnd(XMLGeoSymbolArrElem multiline1, XMLGeoSymbolArrElem multiline2)
    {
        XMLPoints points1 = multiline1.getFirstPoints(true);
        XMLPoints points2 = multiline2.getFirstPoints(true);
        
        int len1 = points1.size();
        int len2 = points2.size();
        
        // Symbols with fewer than two points have no second-last point to compare and are never
        // merged.
        if(len1 < 2 || len2 < 2)
            return false;

        XMLPointsArrElem ptEndOfMultiline1 = points1.getPointsArrElem(len1 - 1);
        XMLPointsArrElem ptStartOfMultiline2 = points2.getPointsArrElem(0);

        if(!isEqual(ptEndOfMultiline1, ptStartOfMultiline2))
            return false;

        // Rejects a joint where multiline2's first step goes straight back along multiline1's last
        // segment. A,B followed by B,A shares B but has A on both sides, so the result is false.
        XMLPointsArrElem ptBeforeLastOfMultiline1 = points1.getPointsArrElem(len1 - 2);
        XMLPointsArrElem ptSecondOfMultiline2 = points2.getPointsArrElem(1);
        
        return !isEqual(ptBeforeLastOfMultiline1, ptSecondOfMultiline2);
    }
    
    /**
     * True, if multiline2 has at least two points whose last point 
     * is identical with multiline1 first point and whose second last point is not 
     * identical with multiline1 second point.
     * @param multiline1
     * @param multiline2
     * @return 
     */    
    private static boolean canBeMergedAtStart(XMLGeoSymbolArrElem multiline1, XMLGeoSymbolArrElem multiline2)
    {
        XMLPoints points1 = multiline1.getFirstPoints(true);
        XMLPoints points2 = multiline2.getFirstPoints(true);
        
        int len1 = points1.size();
        int len2 = points2.size();
        
        if(len1 < 2 || len2 < 2)
            return false;

        XMLPointsArrElem ptStartOfMultiline1 = points1.getPointsArrElem(0);
        XMLPointsArrElem ptEndOfMultiline2 = points2.getPointsArrElem(len2 - 1);
        
        if(!isEqual(ptStartOfMultiline1, ptEndOfMultiline2))
            return false;
       
        // Mirror of the end check: with multiline1 B,C and multiline2 A,B the shared point is B
        // and C differs from A, so the result is true; multiline2 C,B would be rejected.
        XMLPointsArrElem ptSecondOfMultiline1 = points1.getPointsArrElem(1);
        XMLPointsArrElem ptBeforeLastMultiline2 = points2.getPointsArrElem(len2 - 2);
        
        return !isEqual(ptSecondOfMultiline1, ptBeforeLastMultiline2);
    }
    
    /**
     * Optimizes the input OM geoRef by merging two multilines
     * if possible
     * @param geoRef 
     */
    public static void optimizeGeoRef(XMLGeoRefFieldArrElem geoRef)
    {
        if( LOG.isDebugEnabled() )
            LOG.debug( "optimizeGeoRef before optimization: " + getGeoRefCountLogString(geoRef) );

        XMLGeoSymbol multilines = geoRef.getFirstMapRef(true).getFirstGeoSymbol(true);

        for(int i1 = 0; i1 < multilines.size(); ++i1)
        {
            XMLGeoSymbolArrElem multiline1 = multilines.getGeoSymbolArrElem(i1);
            int geoType1 = StringUtil.fromOMBinary(multiline1.getFirstGeoType(true).getText());

            // Only symbols with bit 2 set are extended. The symbols merged into them are not
            // filtered by geoType, only by point count and coordinates.
            if( (geoType1 & 2) > 0 )
            {
                boolean bMerged = true;

                // After a merge the line has new endpoints and the list has shrunk, so the scan of
                // later symbols restarts until one full pass merges nothing. With L1 A,B, L2 C,D
                // and L3 B,C, the first pass joins L3 (A,B,C), the second joins L2 (A,B,C,D), and
                // the third finds none.
                while(bMerged)
                {
                    bMerged = false;

                    for(int i2 = i1 + 1; i2 < multilines.size(); ++i2)
                    {
                        XMLGeoSymbolArrElem multiline2 = multilines.getGeoSymbolArrElem(i2);

                        // The end check runs first, so a symbol that fits both ends is appended,
                        // not prepended.
                        if(canBeMergedAtEnd(multiline1, multiline2))
                        {
                            mergeAtEnd(multiline1, multiline2);                         
                            // Removing shifts the later indices and the size, which is why the for
                            // loop breaks at once instead of going on with i2.
                            multilines.removeChild(multiline2);
                            bMerged = true;
                            break;
                        }                            
                        else if(canBeMergedAtStart(multiline1, multiline2))                                  
                        {
                            mergeAtStart(multiline1, multiline2);
                            multilines.removeChild(multiline2);
                            bMerged = true;
                            break;
                        }
                    }
                }
            }
        }

        if( LOG.isDebugEnabled() )
            LOG.debug( "optimizeGeoRef after optimization: " + getGeoRefCountLogString(geoRef) );
    }

}
