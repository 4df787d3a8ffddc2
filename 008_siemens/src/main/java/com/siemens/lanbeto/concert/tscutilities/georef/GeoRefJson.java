/*
 * Converts geo-reference dialog parameters between the XMLGeoRefDlgParam binding and a Jackson
 * ObjectNode tree, in both directions. geoRefDlgParamToJSON walks each GeoRefField element. It
 * turns its geo symbols' points into latitude/longitude through a Converter and copies link-id
 * sets, road fields and control info into a "sections" array. geoRefDlgParamToXML reads the same
 * keys back and rebuilds the XML, transforming points with a Converter chosen by each section's
 * mapRefFormat. The allowed-modes bit mask travels as the geoType string built by getGeoType and
 * decoded in geoRefDlgParamToXML. Geo type, direction and control info codes pass through
 * GeoRefDlg's string helpers.
 */
package com.siemens.lanbeto.concert.tscutilities.georef;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.gis.config.ObjectTypeMapping;
import com.siemens.lanbeto.concert.gis.projection.Converter;
import com.siemens.lanbeto.concert.gis.projection.Projection;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbolArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLLinkIdSetArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLLinkIds;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLLinkIdsArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPointsArrElem;

import java.awt.geom.Point2D;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides static methods to convert XMLGeoRefDlgParam to JSON
 * and JSON to XMLGeoRefDlgParam
 */
public final class GeoRefJson 
{
    private static final Logger LOG = LoggerFactory.getLogger( GeoRefJson.class.getName() );
    
    /**
     * Private constructor, as the class only offers static methods and holds no state beyond its
     * logger.
     */
    private GeoRefJson() {}

    /**
     * Constructs a string that is suited to be used in JSON geoType field
     * @param allowedModes
     * @return 
     */
    private static String getGeoType(int allowedModes)
    {
        // Three flags are read from the mask, and bit 16 counts the same as bit 2. The checks run
        // from most to least combined: 7 gives any, 3 or 19 gives linePoint, 2, 6 or 18 gives line
        // (the line test comes before bit 4), 4 or 5 gives area, and 1 or 0 gives point.
        boolean area = (allowedModes & 1) == 1;
        boolean line = ((allowedModes & 2) == 2) || 
                       ((allowedModes & 16) == 16);
        boolean link = (allowedModes & 4) == 4;
        
        if(area & line & link)
        {
            return "any";
        }
        if(area & line)
        {
            return "linePoint";
        }        
        if(line)
        {
            return "line";
        }
        if(link)
        {
            return "area";
        }
        
        return "point";
    }
    
    /**
     * Creates a json representation from the specified xml parameter object.
     * The xml values are converted from map coordinates to latitude, longitude
     * if necessary.
     * @param xmlGeoRefDlgParam
     * @return 
     */
    public static ObjectNode geoRefDlgParamToJSON(XMLGeoRefDlgParam xmlGeoRefDlgParam)
    {
        // The mapper only serves as a node factory here; the tree is returned, not serialized.
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode jsonGeoRefDlgParam = objectMapper.createObjectNode();
        
        jsonGeoRefDlgParam.put("cmd", xmlGeoRefDlgParam.getCmd());
        int allowedModes = xmlGeoRefDlgParam.getAllowedModes();

        // The mask is flattened to one string, and geoRefDlgParamToXML turns it back into 7, 3, 2,
        // 4 or 1. A round trip therefore maps 18 to line and back to 2, and 5 to area and back to
        // 4.
        String geoType = getGeoType(allowedModes);

        jsonGeoRefDlgParam.put("geoType", geoType);
        jsonGeoRefDlgParam.put("closeActionId", xmlGeoRefDlgParam.getCloseActionId());
        
        String descriptionSoapType = xmlGeoRefDlgParam.getObjectTypeId();
        
        // The XML object type id is translated to the combined type via the ObjectTypeMapping
        // singleton; geoRefDlgParamToXML applies the inverse mapping.
        String combinedType = ObjectTypeMapping.getInstance().descriptionSoapTypeToCombinedType(descriptionSoapType);
        jsonGeoRefDlgParam.put("objectTypeId", combinedType);
        jsonGeoRefDlgParam.put("objectId", xmlGeoRefDlgParam.getObjectId());
        
        // Optional keys are written only when the XML has them, which is what the reverse method
        // tests with has().
        if(xmlGeoRefDlgParam.hasDefaultDirection())
        {
            jsonGeoRefDlgParam.put("defaultDirection", xmlGeoRefDlgParam.getDefaultDirection());    
        }
        
        if(xmlGeoRefDlgParam.hasDisableSwitchToForeground())
        {
            jsonGeoRefDlgParam.put("disableSwitchToForeground", xmlGeoRefDlgParam.getDisableSwitchToForeground());        
        }
        
        ObjectNode jsonGeoRef = jsonGeoRefDlgParam.putObject("geoRef");

        // Each GeoRefField array element becomes one entry in sections, in the same order; the
        // reverse method appends one XML element per entry.
        XMLGeoRefFieldArrElem[] xmlGeoRefs = xmlGeoRefDlgParam.getFirstGeoRef(true).getFirstGeoRefField(true).getAllGeoRefFieldArrElem();        
        
        ArrayNode jsonSections = jsonGeoRef.putArray("sections");
        jsonGeoRef.put("version", xmlGeoRefDlgParam.getFirstGeoRef(true).getFirstVersion(true).getText());

                
        for(XMLGeoRefFieldArrElem xmlGeoRef : xmlGeoRefs)
        {
            ObjectNode jsonSection =  jsonSections.addObject();

            String mapRefFormat = xmlGeoRef.getFirstMapRefFormat(true).getText();
            
            // Each section may use its own map format, so a converter to latitude/longitude is
            // looked up per section. Its target format, not the source format, is what gets
            // written as mapRefFormat after the points.
            Converter converter = Converter.getInstance(mapRefFormat, Projection.LATLONG);
            
            ArrayNode jsonMapRefs = jsonSection.putArray("mapRefs");
            XMLGeoSymbolArrElem[] xmlGeoSymbolArrElem = xmlGeoRef.getFirstMapRef(true).getFirstGeoSymbol(true).getAllGeoSymbolArrElem();
            for(XMLGeoSymbolArrElem xmlGeoSymbolArrElem1 : xmlGeoSymbolArrElem)
            {
                // Built detached and added to mapRefs only after its points are filled in.
                ObjectNode jsonMapRef = objectMapper.createObjectNode();
                
                String geoType2 = GeoRefDlg.geoTypeToString(xmlGeoSymbolArrElem1.getFirstGeoType(true).getText());
                jsonMapRef.put("geoType", geoType2); 
                    
                String rotation = xmlGeoSymbolArrElem1.getFirstRotation(true).getText();
                jsonMapRef.put("rotation", rotation);
                
                String name = xmlGeoSymbolArrElem1.getFirstName(true).getText();
                jsonMapRef.put("name", name);
                
                ArrayNode jsonPoints = jsonMapRef.putArray("points");
                XMLPointsArrElem[] pointsArray = xmlGeoSymbolArrElem1.getFirstPoints(true).getAllPointsArrElem();
                
                for(XMLPointsArrElem point : pointsArray)
                {
                    // A point whose x or y text is not a number is logged and left out, so points
                    // can hold fewer entries than the XML. Other exceptions are not caught here.
                    try                
                    {
                        double x = Double.parseDouble(point.getFirstX(true).getText());
                        double y = Double.parseDouble(point.getFirstY(true).getText());
                        
                        Point2D.Double pt = new Point2D.Double(x, y);
                        Point2D.Double targetPoint = converter.transform(pt);

                        ObjectNode jsonPoint = jsonPoints.addObject();
                        jsonPoint.put("x", targetPoint.x);
                        jsonPoint.put("y", targetPoint.y);
                    }
                    catch(NumberFormatException ex)
                    {                    
                        LOG.error("geoRefDlgParamToJSON exception", ex);                    
                    }
                }
                
                jsonMapRefs.add(jsonMapRef);
            }
            
            jsonSection.put("mapRefFormat", converter.getTargetFormat());
            
            // Link-id sets keep their nesting: each set becomes a netRef whose links array holds
            // the from/link texts copied unchanged.
            ArrayNode jsonNetRefs = jsonSection.putArray("netRefs");
            XMLLinkIdSetArrElem[] linkIdSetArrayElements = xmlGeoRef.getFirstLinkIds(true).getAllLinkIdSetArrElem();
            
            for(XMLLinkIdSetArrElem xmlLinkIdSetArrElem: linkIdSetArrayElements)
            {
                ObjectNode jsonNetRef = jsonNetRefs.addObject();
                ArrayNode jsonLinks = jsonNetRef.putArray("links");

                XMLLinkIdsArrElem[] linkIdsArrayElements = xmlLinkIdSetArrElem.getAllLinkIdsArrElem();
                for(XMLLinkIdsArrElem xmlLinkIdsArrElem: linkIdsArrayElements)
                {
                    ObjectNode jsonLink = jsonLinks.addObject();

                    String from = xmlLinkIdsArrElem.getFirstFrom(true).getText();
                    jsonLink.put("from", from); 

                    String link = xmlLinkIdsArrElem.getFirstLink(true).getText();
                    jsonLink.put("link", link);
                }                
            }
            
            // Road fields are copied as raw text except direction, which GeoRefDlg turns into its
            // string form; geoRefDlgParamToXML maps it back to a number.
            ObjectNode jsonRoadRef = jsonSection.putObject("roadRef");            
            jsonRoadRef.put("road", xmlGeoRef.getFirstRoad(true).getText());
            jsonRoadRef.put("fromRoad", xmlGeoRef.getFirstFromRoad(true).getText());
            jsonRoadRef.put("toRoad", xmlGeoRef.getFirstToRoad(true).getText());

            String direction = GeoRefDlg.directionToString(xmlGeoRef.getFirstDirection(true).getText());
            jsonRoadRef.put("direction", direction); 
            
            jsonRoadRef.put("fromDistance", xmlGeoRef.getFirstDistanceFromRoad(true).getText());
            jsonRoadRef.put("toDistance", xmlGeoRef.getFirstDistanceToRoad(true).getText());

            // The GISControlInfo text is parsed by StringUtil.fromOMBinary into an int and then
            // named by GeoRefDlg.controlInfoToString. The reverse method rebuilds the text with
            // toOMBinary.
            int controlInfo = StringUtil.fromOMBinary(xmlGeoRef.getFirstGISControlInfo(true).getText());
            jsonSection.put("controlInfo", GeoRefDlg.controlInfoToString(controlInfo)); 
        }
        
        // applicationId and result are copied as they are; the reverse method reads result back
        // with asInt.
        jsonGeoRefDlgParam.put("applicationId", xmlGeoRefDlgParam.getApplicationId());
        jsonGeoRefDlgParam.put("result", xmlGeoRefDlgParam.getResult());
        
        return jsonGeoRefDlgParam;
    }
    
    /**
     * Converts from the input parameter JSON to a XMLGeoRefDlgParam object. 
     * The coordinates are transformed to map if necessary. 
     * @param jsonGeoRefDlgParam
     * @return
     */
    public static XMLGeoRefDlgParam geoRefDlgParamToXML(ObjectNode jsonGeoRefDlgParam)
    {
        // Required keys are read with get(...).asText(), and ObjectNode.get returns null for an
        // absent key, so a missing required key ends in a NullPointerException. Only
        // defaultDirection, disableSwitchToForeground and roadRef are optional.
        XMLGeoRefDlgParam xmlGeoRefDlgParam = new XMLGeoRefDlgParam();     
        int allowedModes = 0;
        String geoType = jsonGeoRefDlgParam.get("geoType").asText();
        
        if(geoType.equals("any"))
        {
            allowedModes = 1 + 2 + 4;
        }
        else if(geoType.equals("linePoint"))
        {
            allowedModes = 1 + 2;                           
        }
        else if(geoType.equals("line"))
        {
            allowedModes = 2;
        }
        else if(geoType.equals("area"))
        {
            allowedModes = 4;
        }
        else
        {
            allowedModes = 1;
        }

        xmlGeoRefDlgParam.setAllowedModes(allowedModes);
        xmlGeoRefDlgParam.setCloseActionId(jsonGeoRefDlgParam.get("closeActionId").asText());
        
        String combinedType = jsonGeoRefDlgParam.get("objectTypeId").asText();
        
        // Inverse of the mapping used in geoRefDlgParamToJSON, turning the combined type back into
        // the XML object type id.
        String soapType = ObjectTypeMapping.getInstance().combinedTypeToDescriptionSoapType(combinedType);
        xmlGeoRefDlgParam.setObjectTypeId(soapType);
        
        xmlGeoRefDlgParam.setObjectId(jsonGeoRefDlgParam.get("objectId").asText());
        
        if(jsonGeoRefDlgParam.has("defaultDirection"))
        {
            xmlGeoRefDlgParam.setDefaultDirection(jsonGeoRefDlgParam.get("defaultDirection").asText());
        }
        
        if(jsonGeoRefDlgParam.has("disableSwitchToForeground"))
        {
            xmlGeoRefDlgParam.setDisableSwitchToForeground(jsonGeoRefDlgParam.get("disableSwitchToForeground").asBoolean());
        }

        ObjectNode jsonGeoRef = (ObjectNode)jsonGeoRefDlgParam.get("geoRef");

        // The GeoRefField container is appended once before the loop, so that each section below
        // adds an array element to that same container.
        xmlGeoRefDlgParam.getFirstGeoRef(true).appendGeoRefField();
        
        ArrayNode jsonSections = (ArrayNode)jsonGeoRef.get("sections");

        for(int i = 0; i < jsonSections.size(); ++i)
        {            
            JsonNode jsonSection = jsonSections.get(i);
            
            // One GeoRefField element per JSON section, in array order.
            XMLGeoRefFieldArrElem xmlGeoRef = xmlGeoRefDlgParam.getFirstGeoRef(true).getFirstGeoRefField(true).appendGeoRefFieldArrElem();

            // The GeoSymbol container is appended once per section, so every symbol of this
            // section lands in it.
            xmlGeoRef.getFirstMapRef(true).appendGeoSymbol();
            
            String mapRefFormat = jsonSection.get("mapRefFormat").asText();

            // Only the source format is passed and the Converter decides the target; that target
            // is what gets stored as MapRefFormat after the points.
            Converter converter = Converter.getInstance(mapRefFormat);

            ArrayNode jsonMapRefs = (ArrayNode)jsonSection.get("mapRefs");
            for(int j = 0; j < jsonMapRefs.size(); ++j)
            {
                // These casts throw ClassCastException if the JSON has a different shape, and
                // nothing here catches it.
                ObjectNode jsonMapRef = (ObjectNode)jsonMapRefs.get(j);
                
                XMLGeoSymbolArrElem geoSymbol = xmlGeoRef.getFirstMapRef(true).getFirstGeoSymbol(true).appendGeoSymbolArrElem();
                
                String geoType2 = GeoRefDlg.geoTypeFromString(jsonMapRef.get("geoType").asText());
                geoSymbol.appendGeoType().setText(geoType2);

                geoSymbol.appendRotation().setText(jsonMapRef.get("rotation").asText());
                geoSymbol.appendName().setText(jsonMapRef.get("name").asText());

                ArrayNode jsonPoints = (ArrayNode)jsonMapRef.get("points");
                for(int k = 0; k < jsonPoints.size(); ++k)
                {
                    ObjectNode jsonPoint = (ObjectNode)jsonPoints.get(k);
                    
                    // Any exception is caught, so a point missing x or y (a null node) or failing
                    // conversion is logged and skipped while the rest of the symbol is still
                    // written.
                    try 
                    {
                        double x = jsonPoint.get("x").asDouble();
                        double y = jsonPoint.get("y").asDouble();
                        
                        Point2D.Double sourcePoint = new Point2D.Double(x, y);
                        Point2D.Double targetPoint = converter.transform(sourcePoint);
                    
                        XMLPointsArrElem point = geoSymbol.getFirstPoints(true).appendPointsArrElem();
                        // Coordinates are stored with String.valueOf, so 12.5 becomes "12.5" and a
                        // whole value such as 12 becomes "12.0".
                        point.appendX().setText(String.valueOf(targetPoint.x));
                        point.appendY().setText(String.valueOf(targetPoint.y));
                    }
                    catch(Exception ex)
                    {
                        LOG.error("geoRefDlgParamToXML exception", ex);
                    }
                }  
            }
    
            xmlGeoRef.getFirstMapRefFormat(true).setText(converter.getTargetFormat());
            
            // A single LinkIds element per section holds all netRefs; each netRef becomes one
            // LinkIdSet element and each link a from/link pair.
            XMLLinkIds linkIds = xmlGeoRef.appendLinkIds();

            ArrayNode jsonNetRefs = (ArrayNode)jsonSection.get("netRefs");
            
            for(int j = 0; j < jsonNetRefs.size(); ++j)
            {
                ObjectNode jsonNetRef = (ObjectNode)jsonNetRefs.get(j);

                XMLLinkIdSetArrElem xmlLinkId = linkIds.appendLinkIdSetArrElem();
                
                ArrayNode jsonLinks = (ArrayNode)jsonNetRef.get("links");
                
                for(int k = 0; k < jsonLinks.size(); ++k)
                {
                    ObjectNode jsonLink = (ObjectNode)jsonLinks.get(k);

                    XMLLinkIdsArrElem xmlLink = xmlLinkId.appendLinkIdsArrElem();
                    
                    xmlLink.appendFrom().setText(jsonLink.get("from").asText());
                    xmlLink.appendLink().setText(jsonLink.get("link").asText());
                }
            }
            
            ObjectNode jsonRoadRef = (ObjectNode)jsonSection.get("roadRef");
            // roadRef is optional. Without it the road texts are empty, both distances are "0" and
            // the direction is 6.
            if(jsonRoadRef != null) 
            {
                xmlGeoRef.getFirstRoad(true).setText(jsonRoadRef.get("road").asText());
                xmlGeoRef.getFirstFromRoad(true).setText(jsonRoadRef.get("fromRoad").asText());
                xmlGeoRef.getFirstToRoad(true).setText(jsonRoadRef.get("toRoad").asText());

                // directionFromString returns an int that is stored as decimal text.
                int direction = GeoRefDlg.directionFromString(jsonRoadRef.get("direction").asText());
                xmlGeoRef.getFirstDirection(true).setText(String.valueOf(direction));
                                
                xmlGeoRef.getFirstDistanceFromRoad(true).setText(jsonRoadRef.get("fromDistance").asText());
                xmlGeoRef.getFirstDistanceToRoad(true).setText(jsonRoadRef.get("toDistance").asText());
            }
            else
            {
                xmlGeoRef.getFirstRoad(true).setText("");
                xmlGeoRef.getFirstFromRoad(true).setText("");
                xmlGeoRef.getFirstToRoad(true).setText("");
                xmlGeoRef.getFirstDirection(true).setText(String.valueOf(6));
                xmlGeoRef.getFirstDistanceFromRoad(true).setText("0");
                xmlGeoRef.getFirstDistanceToRoad(true).setText("0");
            }
                        
            // controlInfo is required. Its name is decoded to an int and encoded with
            // StringUtil.toOMBinary with 8 as the second argument, mirroring fromOMBinary in the
            // JSON direction.
            int controlInfo = GeoRefDlg.controlInfoFromString(jsonSection.get("controlInfo").asText());
            xmlGeoRef.appendGISControlInfo().setText(StringUtil.toOMBinary(controlInfo, 8));
        }
        
        // The version element is appended only after all GeoRefField elements are built.
        xmlGeoRefDlgParam.getFirstGeoRef(true).appendVersion().setText(jsonGeoRef.get("version").asText());
        
        xmlGeoRefDlgParam.setApplicationId(jsonGeoRefDlgParam.get("applicationId").asText());
        // result is read with asInt, so a non-numeric value gives Jackson's default of 0 rather
        // than an error.
        xmlGeoRefDlgParam.setResult(jsonGeoRefDlgParam.get("result").asInt());
        
        return xmlGeoRefDlgParam;
    }

}
