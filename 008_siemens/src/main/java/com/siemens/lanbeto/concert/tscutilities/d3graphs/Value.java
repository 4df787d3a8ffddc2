package com.siemens.lanbeto.concert.tscutilities.d3graphs;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The values are pairs, which define the data points<br>
 * For timelines e.g. {"time":"2013-11-09T14:01:04","value":"12.5"}
 * 
 * The name from xAxis and yAxis has to match with settings in dataConfig
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
{
    "xAxis",
    "yAxis"
})
public class Value {

    // Both axis values are strings and null by default, so an unset one is left out of the JSON.
    @JsonProperty("xAxis")
    private String xAxis;
    @JsonProperty("yAxis")
    private String yAxis;
    // Keys other than xAxis and yAxis, such as time and value in the class example, are kept here
    // and written back as top-level keys of the point.
    @JsonIgnore
    private Map<String, String> additionalProperties = new HashMap<String, String>();

    /**
     * 
     * @return
     *     The xAxis
     */
    @JsonProperty("xAxis")
    public String getXAxis() {
        return xAxis;
    }

    /**
     * 
     * @param xAxis
     *     The xAxis
     */
    @JsonProperty("xAxis")
    public void setXAxis(String xAxis) {
        this.xAxis = xAxis;
    }

    /**
     * 
     * @return
     *     The yAxis
     */
    @JsonProperty("yAxis")
    public String getYAxis() {
        return yAxis;
    }

    /**
     * 
     * @param yAxis
     *     The yAxis
     */
    @JsonProperty("yAxis")
    public void setYAxis(String yAxis) {
        this.yAxis = yAxis;
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, String> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, String value) {
        // A repeated name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
