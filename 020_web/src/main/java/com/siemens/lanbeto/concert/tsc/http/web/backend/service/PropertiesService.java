/*
 * Answers a JSON request naming one property file ("filename") or several ("filenames") with a
 * JSON object holding that file's properties, or with one such object per file keyed by filename.
 * Each call to process reads the filter entries of TscServer.properties into a map from file name
 * to key patterns. It then checks every requested name against the properties directories, and
 * copies only the keys that pass match into Jackson nodes. Requests without names and any errors
 * yield the text "null"; a bad name yields "invalid_filename".
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state of its own, so the single instance from getInstance can be shared; each call
 * builds its own filter map and mapper.
 */
public final class PropertiesService {

    public static final String INVALID_FILENAME_RESPONSE = "invalid_filename";
    public static final String NULL_RESPONSE = "null";

    private static final Logger LOG = LoggerFactory.getLogger(PropertiesService.class.getName());

    private static PropertiesService instance = null;

    private PropertiesService() {
    }

    /**
     * Creates the instance lazily; being synchronized, two first callers cannot each create one.
     */
    public static synchronized PropertiesService getInstance() {
        if (instance == null) {
            instance = new PropertiesService();
        }
        return instance;
    }

    /**
     * Builds the filter map from entries whose key starts with "TscServer.properties." and whose
     * value is "file,pattern". For example, the value "A.properties,net.*" adds "net.*" to the
     * list for A.properties. A value that splits into one or three parts is skipped, and several
     * entries for the same file accumulate in one list.
     */
    private Map<String, List<String>> getFilterMap() {
        DynamicProperties properties = DynamicProperties.getDynamicProperties("TscServer.properties");
        Map<String, List<String>> filterMap = new HashMap<>();
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            String name = String.valueOf(entry.getKey());
            if (name.startsWith("TscServer.properties.")) {
                String value = String.valueOf(entry.getValue());
                String[] parts = value.split(",");
                if (parts != null && parts.length == 2) {
                    String filename = parts[0];
                    String filter = parts[1];
                    List<String> filters = filterMap.get(filename);
                    if (filters == null) {
                        filters = new ArrayList<>();
                        filterMap.put(filename, filters);
                    }
                    filters.add(filter);
                }
            }
        }
        return filterMap;
    }

    private boolean match(Map<String, List<String>> filterMap, String filename, String name) {
        List<String> filters = filterMap.get(filename);
        // A file with no filter entry exposes all of its keys.
        if (filters == null) {
            return true;
        }
        for (String filter : filters) {
            if (filter.equals(name)) {
                return true;
            }
            // A trailing star turns the pattern into a prefix: "net.*" matches "net.port" and
            // "net." but not "netx", and a lone "*" matches every key.
            if (filter.endsWith("*") && name.startsWith(filter.substring(0, filter.length() - 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a flat object mapping key to value for one file, keeping only the keys that match
     * allows for that file; key order follows the property set's iteration.
     */
    private ObjectNode getPropertiesNode(Map<String, List<String>> filterMap, String filename) {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode propertiesNode = mapper.createObjectNode();
        DynamicProperties properties = DynamicProperties.getDynamicProperties(filename);
        Set<Object> keys = properties.keySet();
        for (Object key : keys) {
            String name = String.valueOf(key);
            if (match(filterMap, filename, name)) {
                String value = properties.getProperty((String) key);
                propertiesNode.put(name, value);
            }
        }
        return propertiesNode;
    }

    /**
     * Get filename(s) from json request.
     *
     * @param jsonRequest
     * @return filenames found in the request, possibly empty
     */
    private List<String> getFilenamesFromJsonRequest(JsonNode jsonRequest) {
        List<String> filenames = new ArrayList<>();
        // A "filename" field takes precedence over "filenames", and a "filenames" value that is
        // not an array yields an empty list.
        if (jsonRequest.has("filename")) {
            String name = jsonRequest.get("filename").asText();
            filenames.add(name);
        } else if (jsonRequest.has("filenames") && jsonRequest.get("filenames").isArray()) {
            ArrayNode names = (ArrayNode) jsonRequest.get("filenames");
            for (JsonNode jsonFilename : names) {
                String name = jsonFilename.asText();
                filenames.add(name);
            }
        }
        return filenames;
    }

    /**
     * Check if filename is valid TscServer property file name
     *
     * @param filename
     * @return true-filename is valid
     */
    private boolean isValidPropertyFilename(String filename) {
        // reject filenames that are not valid file names
        if (!FileUtil.isValidFilename(filename)) {
            return false;
        }
        // filename must be in config and data/properties dir
        File cfgPropertiesDir = Application.getCfgDir(Application.Root.APP, "properties");
        File dataPropertiesDir = Application.getDataDir(Application.Root.APP, "properties");
        return FileUtil.isWithinDirectory(cfgPropertiesDir, filename) // filename must be within the config/properties dir
                && FileUtil.isWithinDirectory(dataPropertiesDir, filename); // filename must be within the data/properties dir
    }

    public String process(String request) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("process " + request);
        }
        try {
            // The filter map is read before the request is parsed, so a failure here also ends in
            // the catch and returns "null".
            Map<String, List<String>> filterMap = getFilterMap();
            ObjectMapper mapper = new ObjectMapper();
            // Malformed JSON throws here and is turned into the "null" response by the catch
            // below.
            JsonNode jsonRequest = mapper.readTree(request);
            List<String> filenames = getFilenamesFromJsonRequest(jsonRequest);
            if (filenames.isEmpty()) {
                // no filename(s) in request
                return NULL_RESPONSE;
            }
            // One bad name rejects the whole request, and nothing is read for the valid names.
            if (filenames.stream().anyMatch(filename -> !isValidPropertyFilename(filename))) {
                // at least one filename is invalid
                return INVALID_FILENAME_RESPONSE;
            }
            // Uses the same precedence as getFilenamesFromJsonRequest, so when "filename" is
            // present the list holds exactly that one name.
            if (jsonRequest.has("filename")) {
                // query for single property file
                ObjectNode jsonResponse = getPropertiesNode(filterMap, filenames.get(0));
                return mapper.writeValueAsString(jsonResponse);
            } else if (jsonRequest.has("filenames")) {
                // query for multiple property files
                ObjectNode jsonResponse = mapper.createObjectNode();
                filenames.forEach((filename) -> {
                    ObjectNode jsonProperties = getPropertiesNode(filterMap, filename);
                    // key is filename, value is filename properties
                    jsonResponse.set(filename, jsonProperties);
                });
                return mapper.writeValueAsString(jsonResponse);
            } else {
                return NULL_RESPONSE;
            }
        } catch (Exception ex) {
            // Any failure, including a parse error, is logged and reported as the text "null"
            // instead of being thrown to the caller.
            LOG.error("process exception", ex);
            return NULL_RESPONSE;
        }
    }
}
