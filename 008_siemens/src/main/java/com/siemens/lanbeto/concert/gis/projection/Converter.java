/*
 * Converts points between two Projection values with a proj4j CoordinateTransform that is built
 * once per Converter, in the constructor. transform then applies it to each point. Every
 * getInstance variant creates a new Converter. The string variants resolve the format through
 * Projection.fromText and fall back to MAP_PROJECTION when the format is unknown.
 */
package com.siemens.lanbeto.concert.gis.projection;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.awt.geom.Point2D;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transforms points from one map projection into another (proj4j does the arithmetic). The UTM
 * zone is gis.projection.utm.zone of GIS-Concert.properties (default 32).
 */
public class Converter {

    private static final Logger LOG = LoggerFactory.getLogger(Converter.class.getName());

    /**
     * The projection of the maps, into which a source format alone is converted.
     */
    public static final Projection MAP_PROJECTION = Projection.UTM;

    private final Projection source;
    private final Projection target;
    private final CoordinateTransform transform;

    private Converter(Projection source, Projection target) {
        this.source = source;
        this.target = target;
        // When both projections are equal, no transform is built and the zone property is never
        // read; transform() then only copies the point.
        if (source == target) {
            transform = null;
        }
        else {
            // The zone is read only here, so a change to the property affects only converters
            // created afterwards.
            int zone = DynamicProperties.getDynamicProperties("GIS-Concert.properties")
                    .getPropertyAsInteger("gis.projection.utm.zone", 32);
            CRSFactory factory = new CRSFactory();
            // The proj4 string comes from the projection's template; for UTM with zone 32 it
            // contains "+zone=32", while the LATLONG template ignores the zone.
            CoordinateReferenceSystem from = factory.createFromParameters(source.name(), source.getParameters(zone));
            CoordinateReferenceSystem to = factory.createFromParameters(target.name(), target.getParameters(zone));
            transform = new CoordinateTransformFactory().createTransform(from, to);
        }
    }

    /**
     * Each call builds a new transform, so code converting many points should keep one instance.
     */
    public static Converter getInstance(Projection source, Projection target) {
        return new Converter(source, target);
    }

    /**
     * A source given by its map ref format; an empty or unknown format counts as the map
     * projection.
     */
    public static Converter getInstance(String sourceFormat, Projection target) {
        Projection source = Projection.fromText(sourceFormat);
        // fromText returns null for a null, empty or unknown format; "", for example, ends up here
        // and is taken as UTM after a warning.
        if (source == null) {
            LOG.warn("getInstance unknown map ref format '" + sourceFormat + "', taken as " + MAP_PROJECTION.getText());
            source = MAP_PROJECTION;
        }
        return new Converter(source, target);
    }

    /**
     * Converts from the given map ref format into the map projection.
     */
    public static Converter getInstance(String sourceFormat) {
        return getInstance(sourceFormat, MAP_PROJECTION);
    }

    public Point2D.Double transform(Point2D.Double point) {
        if (transform == null) {
            // A new point is returned even without a transform, so callers never share the
            // argument object.
            return new Point2D.Double(point.x, point.y);
        }
        // proj4j fills the fresh output coordinate; for LATLONG, x is longitude and y is latitude
        // in degrees.
        ProjCoordinate result = transform.transform(new ProjCoordinate(point.x, point.y), new ProjCoordinate());
        return new Point2D.Double(result.x, result.y);
    }


    /**
     * The map ref format of the transformed points.
     */
    public String getTargetFormat() {
        return target.getText();
    }
}
