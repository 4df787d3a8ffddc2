/*
 * Jackson bean with no fixed properties. On reading, JsonAnySetter collects every JSON property
 * into the map; on writing, JsonAnyGetter emits each entry as a top-level key.
 */
package com.siemens.lanbeto.concert.tscutilities.d3graphs;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CSS settings of the graph axes, passed on to the browser graph as they are set<br>
 * e.g. {"font-size":"10px","stroke-width":"1"}
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AxisCss {

    // Every setting is written as a top-level key, in the order it was set.
    private Map<String, String> additionalProperties = new LinkedHashMap<String, String>();

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, String> getAdditionalProperties() {
        // This is the live map, so entries added through it also appear in the JSON.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, String value) {
        // Setting a name again overwrites its value, and the LinkedHashMap keeps the key at its
        // first position.
        this.additionalProperties.put(name, value);
    }

}
