/*
 * Serialises chart configuration and data classes with Jackson and checks the JSON, by key for the
 * configuration and as exact text for the data. It then reads the data back.
 */
package com.siemens.lanbeto.concert.tscutilities.d3graphs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class ConfigJsonTest {

    /** Job: a chart configuration and its data serialise to the keys the browser graph reads. */
    @Test
    public void serialisesChartConfiguration() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        Config config = new Config();
        TypeProperties typeProperties = new TypeProperties();
        AxisCss axisCss = new AxisCss();
        // Additional properties are written as ordinary keys beside the declared ones, so
        // font-size appears directly under axisCss.
        axisCss.setAdditionalProperty("font-size", "10px");
        typeProperties.setAxisCss(axisCss);
        config.setTypeProperties(typeProperties);

        // Reading the written text back as a tree lets the checks look up keys without depending
        // on their order.
        JsonNode json = mapper.readTree(mapper.writeValueAsString(config));
        // cmd and xAxisTicks are never set here, so the asserted values are those a new Config and
        // TypeProperties already carry.
        assertEquals("none", json.get("cmd").asText());
        assertEquals("10px", json.get("typeProperties").get("axisCss").get("font-size").asText());
        assertEquals(24, json.get("typeProperties").get("xAxisTicks").asInt());
        // An unset text property is left out of the JSON entirely rather than written as null.
        assertFalse(json.get("typeProperties").has("xAxisText"));

        Datum datum = new Datum();
        DataConfig dataConfig = new DataConfig();
        dataConfig.setAdditionalProperty("xAxis", "time");
        datum.setDataConfig(dataConfig);
        Value value = new Value();
        value.setXAxis("2013-11-09T14:01:04");
        value.setAdditionalProperty("value", "12.5");
        // On a new Datum, getValues already returns a list that can be added to.
        datum.getValues().add(value);
        String text = mapper.writeValueAsString(datum);
        // Here the order is exact: dataConfig before values, and within a value the declared xAxis
        // before the additional value key.
        assertEquals("{\"dataConfig\":{\"xAxis\":\"time\"},\"values\":[{\"xAxis\":\"2013-11-09T14:01:04\",\"value\":\"12.5\"}]}", text);
        Datum back = mapper.readValue(text, Datum.class);
        // On reading, the undeclared xAxis key of dataConfig lands in its additional properties.
        assertEquals("time", back.getDataConfig().getAdditionalProperties().get("xAxis"));
    }
}
