/*
 * Groups one DataConfig with its list of Value data points for Jackson, written as "dataConfig"
 * then "values". A Value's xAxis and yAxis names are matched against the settings in dataConfig.
 */
package com.siemens.lanbeto.concert.tscutilities.d3graphs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The data objects
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
{
    "dataConfig",
    "values"
})
public class Datum {

    @JsonProperty("dataConfig")
    private DataConfig dataConfig;
    // Starts as an empty list, so an untouched Datum writes "values": [] instead of leaving the
    // key out.
    @JsonProperty("values")
    private List<Value> values = new ArrayList<Value>();

    /**
     * 
     * @return
     *     The dataConfig
     */
    @JsonProperty("dataConfig")
    public DataConfig getDataConfig() {
        return dataConfig;
    }

    /**
     * 
     * @param dataConfig
     *     The dataConfig
     */
    @JsonProperty("dataConfig")
    public void setDataConfig(DataConfig dataConfig) {
        this.dataConfig = dataConfig;
    }

    /**
     * 
     * @return
     *     The values
     */
    @JsonProperty("values")
    public List<Value> getValues() {
        // Returns the stored list itself, so points added to it here change this Datum.
        return values;
    }

    /**
     * 
     * @param values
     *     The values
     */
    @JsonProperty("values")
    public void setValues(List<Value> values) {
        // Passing null makes NON_NULL inclusion omit "values" from the JSON.
        this.values = values;
    }

}
