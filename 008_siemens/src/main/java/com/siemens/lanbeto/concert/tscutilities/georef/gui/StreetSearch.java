/*
 * Looks up streets and their crossings on a GIS REST service at /gis/rest/vector, with the host
 * and port found once in the constructor. Each call builds its own Jersey client, posts a JSON
 * request with a "type" field, and parses the JSON array it gets back. search turns each array
 * entry into a Street with its OSM ids and a list of StreetPoints. fillIntersections then sends
 * that street's OSM ids and adds a crossing name to every point whose coordinates match an
 * intersection, before calling street.processCrossings(). Errors in either method are logged and
 * swallowed rather than thrown.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.gui;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * StreetSearch
 */
public final class StreetSearch {
    private static final Logger LOG = LoggerFactory.getLogger(StreetSearch.class.getName());
    private final String host;
    private final String port;

    /**
     * StreetSearch
     */
    public StreetSearch() {
        // The port comes from the properties file and falls back to "8082". The host is read from
        // Params only after its topic ref has been set to "WebGIS" and replaced.
        DynamicProperties properties = DynamicProperties.getDynamicProperties("GIS-Concert.properties");
        port = properties.getProperty("gis.server.httpPort", "8082");
        Params params = new Params();
        params.setTopicRef("WebGIS");
        params.replaceTopicRef();
        host = params.getHost();
    }

    /**
     * search
     * @param text text
     * @return list of streets find by text
     */
    public List<Street> search(String text) {
        // This list is returned even when an exception occurs, so a failure partway through yields
        // the streets parsed up to that point.
        ArrayList<Street> streets = new ArrayList<Street>();

        try {
            ObjectMapper mapper = new ObjectMapper();
            ClientConfig config = new DefaultClientConfig();
            Client client = Client.create(config);
            WebResource service = client.resource(new URI("http://" + host + ":" + port));

            ObjectNode jsonRequest = mapper.createObjectNode();
            // The body sent is, for example,
            // {"type":"get-streets","text":"Main","multiline":false}.
            jsonRequest.put("type", "get-streets");
            jsonRequest.put("text", text);
            jsonRequest.put("multiline", false);

            WebResource resource = service.path("/gis/rest/vector");
            String result = resource.type("application/json").post(String.class, mapper.writeValueAsString(jsonRequest));
            JsonNode jsonResult = mapper.readTree(result);

            // A reply that is not a JSON array yields an empty list and nothing is logged.
            if (jsonResult instanceof ArrayNode) {
                ArrayNode jsonIntersections = (ArrayNode) jsonResult;
                for (int i = 0; i < jsonIntersections.size(); ++i) {
                    JsonNode jsonIntersection = jsonIntersections.get(i);
                    // A missing "name", "osm_ids" or "lines" field makes get return null, and the
                    // NullPointerException that follows stops the loop through the outer catch.
                    String name = jsonIntersection.get("name").asText();
                    ArrayNode jsonOsmIds = (ArrayNode) jsonIntersection.get("osm_ids");
                    List<String> osmIds = new ArrayList<String>();
                    for (int j = 0; j < jsonOsmIds.size(); ++j) {
                        String osmId = jsonOsmIds.get(j).asText();
                        osmIds.add(osmId);
                    }
                    ArrayNode jsonLines = (ArrayNode) jsonIntersection.get("lines");
                    List<StreetPoint> points = new ArrayList<StreetPoint>();
                    // Points are built only when there is exactly one line. With zero or several
                    // lines, the street is still added with an empty point list.
                    if (jsonLines.size() == 1) {
                        JsonNode jsonLine = jsonLines.get(0);
                        if (jsonLine instanceof ArrayNode) {
                            ArrayNode jsonPoints = (ArrayNode) jsonLine;
                            for (int j = 0; j < jsonPoints.size(); ++j) {
                                JsonNode jsonPoint = jsonPoints.get(j);
                                // Coordinates are kept as the text from asText, so
                                // fillIntersections matches them as strings; "1.50" and "1.5" do
                                // not match.
                                String x = jsonPoint.get("x").asText();
                                String y = jsonPoint.get("y").asText();
                                StreetPoint point = new StreetPoint(x, y);
                                points.add(point);
                            }
                        }
                    } else {
                        LOG.error("search invalid lines size " + jsonLines.size());
                    }
                    streets.add(new Street(name, osmIds, points));
                }
            }
        } catch (Exception ex) {
            LOG.error("search exception", ex);
        }

        return streets;
    }

    /**
     * fillIntersections
     * @param street
     */
    public void fillIntersections(Street street) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            ClientConfig config = new DefaultClientConfig();
            Client client = Client.create(config);
            WebResource service = client.resource(new URI("http://" + host + ":" + port));

            ObjectNode jsonRequest = mapper.createObjectNode();
            // The body sent is, for example, {"type":"get-intersections","osm_ids":["123","456"]}.
            jsonRequest.put("type", "get-intersections");
            ArrayNode jsonOsmIds = jsonRequest.putArray("osm_ids");
            for (String osmId : street.getOsmIds()) {
                jsonOsmIds.add(osmId);
            }

            WebResource resource = service.path("/gis/rest/vector");
            String result = resource.type("application/json").post(String.class, mapper.writeValueAsString(jsonRequest));
            JsonNode jsonResult = mapper.readTree(result);

            if (jsonResult instanceof ArrayNode) {
                ArrayNode jsonIntersections = (ArrayNode) jsonResult;

                // Each point is compared with every intersection, so a point can collect several
                // names. StreetPoint stores them in a set, which drops a repeated name.
                for (StreetPoint point : street.getPoints()) {
                    String lx = point.getX();
                    String ly = point.getY();
                    for (int i = 0; i < jsonIntersections.size(); ++i) {
                        JsonNode jsonIntersection = jsonIntersections.get(i);
                        String intersectionName = jsonIntersection.get("name").asText();
                        String px = jsonIntersection.get("x").asText();
                        String py = jsonIntersection.get("y").asText();
                        // A crossing is added only when both x and y are exactly equal as strings.
                        if (lx.equals(px) && ly.equals(py)) {
                            point.addCrossing(intersectionName);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("fillIntersections exception", ex);
        }

        // processCrossings runs even when the request failed, so it sees only the crossings added
        // before the failure, possibly none.
        street.processCrossings();
    }
}
