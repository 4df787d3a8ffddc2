/*
 * Measures the straight-line distance between two geo references, using the first usable point of
 * each. getPointDistance asks getFirstPoint for a coordinate pair from each reference, applies
 * Pythagoras to the X and Y differences, and truncates the result to a whole number. It returns -1
 * when either reference has no usable point.
 */
package com.siemens.lanbeto.concert.tscutilities.distancecalc;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRef;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbolArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoType;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPoints;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPointsArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLX;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLY;

public final class DistanceCalc {

	private DistanceCalc() {
		
	}
	
	public static long getPointDistance( XMLGeoRef source, XMLGeoRef destination ) {
		long retVal = -1; // -1 means - no positions found to calculate a distance!
        XMLPointsArrElem pointSource = getFirstPoint( source );
        XMLPointsArrElem pointDest = getFirstPoint( destination );
        if ( pointDest != null && pointSource != null ) {
            // Coordinate text is parsed as a double, so non-numeric text makes Double.valueOf
            // throw NumberFormatException.
            double startX = Double.valueOf(pointSource.getFirstX( true ).getText());
            double startY = Double.valueOf(pointSource.getFirstY( true ).getText());
            double endX = Double.valueOf(pointDest.getFirstX( true ).getText());
            double endY = Double.valueOf(pointDest.getFirstY( true ).getText());
            double vX = endX - startX;
            double vY = endY - startY;
            double dLen =  Math.sqrt( vX * vX + vY * vY);
            // The cast truncates toward zero: from (0,0) to (3,4) gives sqrt(9+16)=5, but from
            // (0,0) to (1,1) the distance 1.414 becomes 1.
            return (long)dLen;
        }
		return retVal;
	}
	
    /**
     * Returns the first Points element, in XPath match order, that belongs to a point symbol and
     * has a present, non-empty first X and Y; returns null when none qualifies.
     */
    private static XMLPointsArrElem getFirstPoint( XMLGeoRef georef ) {
		
		String xPath = "./GeoRefField/ArrElem/MapRef/GeoSymbol/ArrElem/GeoType";
		
		XmlBindBase[] path = georef.getFind().getXPath( xPath );
        
		// Find any element defined by XPath
		if (  path != null ) {
			
			for ( int i=0; i<path.length; i++ ) {
			
				XMLGeoType geotype = (XMLGeoType)path[i];
				if ( geotype.getText().equals("100") ) {
					// Wraps the GeoType's parent, the symbol array element, to reach its Points
					// list.
					XMLGeoSymbolArrElem arrElem = new XMLGeoSymbolArrElem(geotype.getParent());
					if ( !arrElem.isNull() ) {
						XMLPoints points = arrElem.getFirstPoints(false);
						if (points != null && !points.isNull()) {
							XMLPointsArrElem pointsArrElem = points.getFirstPointsArrElem(false);
							if (pointsArrElem != null && !pointsArrElem.isNull()) {
								XMLX x = pointsArrElem.getFirstX(false);
								XMLY y = pointsArrElem.getFirstY(false);
								if ( x != null && y != null && !x.isNull() && !y.isNull() 
										&& x.getText().length()>0  && y.getText().length()>0) {
									return pointsArrElem;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}
    
}
