/*
 * Models a circle, or a sum of circles sharing one radius, on top of an XMLGeoRef. The first
 * constructor reads ellipse symbols from an existing georef and derives each center and the radius
 * from two stored points. The other constructors take a georef of geo-type-100 center points, copy
 * it and rewrite the copy into one ellipse symbol per center. getCenter turns the held georef back
 * into center symbols, and getEllipse2Ds turns the centers and radii into shapes. Point conversion
 * relies on a static source map format shared by all instances, which the reading steps set and
 * the writing steps copy into the output.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.geotype;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.gis.projection.Converter;
import com.siemens.lanbeto.concert.gis.projection.Projection;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGISControlInfo;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRef;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefField;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbol;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbolArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoType;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLMapRef;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLMapRefFormat;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPoints;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPointsArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLX;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLY;

import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoRefEllipse {
    private static final Logger LOG = LoggerFactory.getLogger(GeoRefEllipse.class.getName());

    private XMLGeoRef internalGeoRef;
    /**
     * Centers in the internal projection, one per circle; as a HashSet it drops duplicate points
     * and iterates in no fixed order, so the symbols from getCenter and setInternal and the shapes
     * from getEllipse2Ds come out in that hash order.
     */
    private Set<Point2D.Double> center = new HashSet<Point2D.Double>();
    /**
     * Every write in this class gives radiusB the same value as radiusA, so the shapes produced
     * are circles.
     */
    private double radiusA = 0.0;
    private double radiusB = 0.0;
    private double rotation = 0.0;

    private static final Projection internalProjection = Projection.UTM;
    /**
     * Static, so the georef most recently read by any instance decides the format text that every
     * instance writes out; it stays null until initCenter or setCenter has assigned it.
     */
    private static XMLMapRefFormat sourceProjection; // the projection of the input stuff and the target for convert back;

    /**
     * Reads an existing ellipse georef as it is; the radius comes from its stored points, not from
     * an argument.
     */
    public GeoRefEllipse(XMLGeoRef internal) {
        this.internalGeoRef = internal;
        this.initCenter();
    }

    /**
     * Builds from a georef of center points, in the form getCenter produces, and uses the given
     * radius for both axes.
     */
    public GeoRefEllipse(XMLGeoRef center, double radius, double rotation) {
        this.setInternal(center, radius);
    }

    public GeoRefEllipse(XMLGeoRef center, double radius) {
        this(center, radius, 0.0d);
    }


    public double getRadiusA() {
        return this.radiusA;
    }

    /**
     *
     * @return the internal georef rewritten with the center point(s) (for sums it's
     *         more than one center)
     */
    public XMLGeoRef getCenter() {
        // Works on the held georef itself, not a copy, so after this call getInternal also returns
        // the center form and the ellipse symbols are gone.
        XMLGeoRef georef = this.internalGeoRef;
        XMLGeoRefField georefField = georef.getFirstGeoRefField(true);
        georefField.deleteChilds();
        XMLGeoRefFieldArrElem e = georefField.appendGeoRefFieldArrElem();
        e.appendMapRefFormat().setText(GeoRefEllipse.sourceProjection.getText());
        XMLGeoSymbol geoSymb = e.appendMapRef().appendGeoSymbol();
        // Each center becomes its own geo-type-100 symbol with a single point, which is the form
        // setCenter reads back.
        for (Point2D.Double c : this.center) {
            XMLGeoSymbolArrElem s = geoSymb.appendGeoSymbolArrElem();
            s.appendGeoType().setText("100");
            XMLPointsArrElem pt = s.appendPoints().appendPointsArrElem();
            Point2D.Double centerpoint = c;
            Converter conv = Converter.getInstance(GeoRefEllipse.internalProjection, Projection.UTM);
            // transform the center from the internal projection to UTM
            Point2D.Double ptCenter = conv.transform(centerpoint);
            pt.appendX().setText(String.valueOf(ptCenter.x));
            pt.appendY().setText(String.valueOf(ptCenter.y));
        }

        return georef;
    }

    /**
     * sets the center and radius of the ellipse and rebuilds the internal georef
     * with the two points of each ellipse
     *
     * @param geoRefWithCenterBase - the georef base used for center
     * @param radius               - the new radius of the ellipse
     */
    private void setInternal(XMLGeoRef geoRefWithCenterBase, double radius) {
        // Round-tripping through the XML string gives a separate object, so rewriting it below
        // leaves the caller's georef unchanged.
        XMLGeoRef geoRefWithCenter = XMLGeoRef.fromStringXMLGeoRef(geoRefWithCenterBase.toString());

        // Centers must be collected before the field's children are deleted, because they are read
        // from those children; this call also sets the sourceProjection used on the next lines.
        this.setCenter(geoRefWithCenter);
        this.internalGeoRef = geoRefWithCenter;
        XMLGeoRefField georefField = this.internalGeoRef.getFirstGeoRefField(true);
        georefField.deleteChilds();
        XMLGeoRefFieldArrElem e = georefField.appendGeoRefFieldArrElem();
        e.appendMapRefFormat().setText(GeoRefEllipse.sourceProjection.getText());
        XMLGISControlInfo controlInfo = e.getFirstGISControlInfo(true);

        // Sets bit 4 (value 16) of the control info and writes it back through
        // StringUtil.toOMBinary with 10 as its second argument; a stored value of 0 becomes 16,
        // and a bit that is already set stays set.
        int controlInfoInt = StringUtil.fromOMBinary(controlInfo.getText());
        controlInfoInt |= 1 << 4;
        controlInfoInt |= 1 << 4;
        controlInfo.setText(StringUtil.toOMBinary(controlInfoInt, 10));
        XMLGeoSymbol geosymb = e.appendMapRef().appendGeoSymbol();

        for (Point2D.Double c : this.center) {
            XMLGeoSymbolArrElem s = geosymb.appendGeoSymbolArrElem();
            // Ellipse symbols carry geo type text 0001 while center symbols use 100; initCenter
            // accepts any symbol with two points, whatever its type.
            s.appendGeoType().setText("0001");
            s.appendName().setText("");
            s.appendRotation().setText("0.0");
            XMLPoints points = s.appendPoints();
            // point0 lies one radius above the center and point1 one radius to its right, and
            // initCenter depends on this layout; center (100, 200) with radius 50 gives (100, 250)
            // and (150, 200).
            XMLPointsArrElem point0 = points.appendPointsArrElem();
            point0.appendX().setText(String.valueOf(c.x));
            point0.appendY().setText(String.valueOf(c.y + radius));
            XMLPointsArrElem point1 = points.appendPointsArrElem();
            point1.appendX().setText(String.valueOf(c.x + radius));
            point1.appendY().setText(String.valueOf(c.y));
        }

        this.radiusA = radius;
        this.radiusB = radius;
    }

    /**
     *
     * @return the internal representation
     */
    public XMLGeoRef getInternal() {
        return this.internalGeoRef;
    }

    private void initCenter() {
        // Only the first field and its first array element are read, whereas setCenter walks all
        // of them.
        XMLGeoRefFieldArrElem g = this.internalGeoRef.getFirstGeoRefField(true).getFirstGeoRefFieldArrElem(true);
        GeoRefEllipse.sourceProjection = g.getFirstMapRefFormat(true);
        String sourceFormatText = GeoRefEllipse.sourceProjection.getText();
        XMLGeoSymbolArrElem geos[] = g.getFirstMapRef(true).getFirstGeoSymbol(true).getAllGeoSymbolArrElem();
        for (XMLGeoSymbolArrElem geo : geos) {
            XMLPointsArrElem pts[] = geo.getFirstPoints(true).getAllPointsArrElem();
            if (pts != null && pts.length > 1) {
                // convertArrElem overwrites the format text with the converter's target format, so
                // the original text is put back before each point so that both points convert from
                // the input format.
                GeoRefEllipse.sourceProjection.setText(sourceFormatText);
                Point2D.Double startPoint = GeoRefEllipse.convertArrElem(pts[0], GeoRefEllipse.sourceProjection);
                GeoRefEllipse.sourceProjection.setText(sourceFormatText);
                Point2D.Double endPoint = GeoRefEllipse.convertArrElem(pts[1], GeoRefEllipse.sourceProjection);
                // The center takes x from the first point and y from the second: points (100, 250)
                // and (150, 200) give center (100, 200) and radius 150 - 100 = 50.
                this.center.add(this.getCenter(startPoint, endPoint, this.rotation));
                // Each symbol with two or more points overwrites the radius, so the last such
                // symbol decides it; symbols with fewer points add no center.
                this.radiusA = endPoint.x - startPoint.x;
                this.radiusB = this.radiusA;
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Internal Center = p0:" + startPoint.x + "/" + startPoint.y + " p1:" + endPoint.x + "/" + endPoint.y + "radiusA:" + this.radiusA + " sourceMapFormat was:" + GeoRefEllipse.sourceProjection);
                }
            }
        }
    }

    /**
     * set the center (in the target) projection
     */
    private void setCenter(XMLGeoRef geoRefWithCenter) {
        // Walks every field element, map ref and geo symbol, and collects all points of symbols
        // whose geo type text is 100; sourceProjection ends up referring to the format of the last
        // field element.
        XMLGeoRefFieldArrElem[] geoRefFieldArrelems = geoRefWithCenter.getFirstGeoRefField(true).getAllGeoRefFieldArrElem();
        for (XMLGeoRefFieldArrElem geoRefFieldArrelem : geoRefFieldArrelems) {
                XMLMapRefFormat mapRefFormat =  geoRefFieldArrelem.getFirstMapRefFormat(true);
                String sourceFormatText = mapRefFormat.getText();
                GeoRefEllipse.sourceProjection = mapRefFormat;

                XMLMapRef[] mapRefs = geoRefFieldArrelem.getAllMapRef();
                for (XMLMapRef mapRef : mapRefs) {
                    XMLGeoSymbol[] geoSymbols = mapRef.getAllGeoSymbol();
                    for (XMLGeoSymbol geoSymbol : geoSymbols) {
                        XMLGeoSymbolArrElem[] geoArrelems = geoSymbol.getAllGeoSymbolArrElem();
                        for (XMLGeoSymbolArrElem geoArrelem : geoArrelems) {
                            XMLGeoType geoType = geoArrelem.getFirstGeoType(false);
                            if ("100".equals(geoType.getText())) {
                                XMLPointsArrElem[] ptarrelems = geoArrelem.getFirstPoints(true).getAllPointsArrElem();
                                for (XMLPointsArrElem ptarrelem : ptarrelems) {
                                	
                                	// Restored before every point, because convertArrElem replaces
                                	// the text with the converter's target format.
                                	mapRefFormat.setText(sourceFormatText);
                                	Point2D.Double d = GeoRefEllipse.convertArrElem(ptarrelem, mapRefFormat);
                                	this.center.add(d);
                                }
                            }    
                        }
                    }                    
                }
        }
    }

    public static Point2D.Double convertArrElem(XMLPointsArrElem ptarrelem, XMLMapRefFormat sourceMapRefFormat) {
        Point2D.Double pt = GeoRefEllipse.convertArrElem(ptarrelem);
        // Converts from the given format's text to UTM and then rewrites the format object to the
        // converter's target format, so a caller converting several points from one format must
        // reset its text between calls.
        Converter converter = Converter.getInstance(sourceMapRefFormat.getText(), GeoRefEllipse.internalProjection);
        Point2D.Double point = converter.transform(pt);
        
        // the source format has changed !!!
        sourceMapRefFormat.setText(converter.getTargetFormat());
        return point;
    }

    /**
     *
     * @param ptarrelem    the zone elem arrelem with point data on it
     * @return the point, or null if x or y is missing
     */
    public static Point2D.Double convertArrElem(XMLPointsArrElem ptarrelem) {
        XMLX xmlx = ptarrelem.getFirstX(false);
        XMLY xmly = ptarrelem.getFirstY(false);

        // A missing x or y yields null rather than a point.
        if (xmlx.isNull() || xmly.isNull()) {
            return null;
        }
        else {
            // Text that is not a number makes parseDouble throw NumberFormatException.
            double x = Double.parseDouble(xmlx.getText());
            double y = Double.parseDouble(xmly.getText());

            return new Point2D.Double(x, y);
        }
    }

    /**
     *
     * @return a set of the ellipses around all center points
     */
    public Set<Ellipse2D.Double> getEllipse2Ds() {
        Set<Ellipse2D.Double> s = new HashSet<Ellipse2D.Double>();

        for (Point2D.Double c : this.center) {
            // Bounding frame of the circle: center (100, 200) with radius 50 gives x 50, y 150,
            // and a width and height of 100.
            Ellipse2D.Double e = new Ellipse2D.Double(c.x - this.radiusA, c.y - this.radiusB, 2 * this.radiusA, 2 * this.radiusB);
            s.add(e);
        }

        return s;
    }

    /**
     * For the point 0 of an circle and the length of the radius
     */
    private Point2D.Double getPoint0(Point2D.Double center, double radius, double rotation) {
        double x= center.getX();
        double y = center.getY() + radius;
        return new Point2D.Double(x, y);
    }

    /**
     * For the point 1 of an circle and the length of the radius
     */
    private Point2D.Double getPoint1(Point2D.Double center, double radius, double rotation) {
        double x= center.getX() + radius;
        double y = center.getY();
        return new Point2D.Double(x, y);
    }

    /**
     * For the start point and the end point you can get the center
     */
    private Point2D.Double getCenter(Point2D.Double startPoint, Point2D.Double endPoint, double rotation) {
        double x = startPoint.getX();
        double y = endPoint.getY();
        return new Point2D.Double(x, y);
    }

    private double getRadiusA(Point2D.Double startPoint, Point2D.Double endPoint, double rotation) {
        return endPoint.getX() - startPoint.getX();
    }

}
