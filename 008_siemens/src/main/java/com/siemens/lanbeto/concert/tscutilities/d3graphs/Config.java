package com.siemens.lanbeto.concert.tscutilities.d3graphs;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Object contains all information on graph valid for any graph type
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
{
    "cmd",
    "typeProperties",
    "advanced"
})
public class Config {

    /**
     * Command to control node interaction with graphics window
     * <p>
     * To send a command to the HTML5 browser graph.
     * 
     * 
     */
    public enum Cmd
    {

        /**
         * The lowercase strings, not the constant names, are what appears in JSON, because
         * toString is the JsonValue.
         */
        NONE("none"),
        RELOAD("reload"),
        NOGRAPH("nograph");
        private final String value;
        /**
         * Filled by the static block below once all constants exist. Lookups are exact and
         * case-sensitive.
         */
        private final static Map<String, Cmd> CONSTANTS = new HashMap<String, Cmd>();

        static {
            for (Cmd c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Cmd(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            return this.value;
        }

        /**
         * Used by Jackson when reading. An unknown string, or null, finds no entry and throws
         * IllegalArgumentException, so reading the config fails.
         */
        @JsonCreator
        public static Cmd fromValue(String value) {
            Cmd constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    // cmd starts as NONE, so it is always written unless set to null. typeProperties and advanced
    // start null and are left out of the JSON until set.
    @JsonProperty("cmd")
    private Cmd cmd = Cmd.fromValue("none");
    @JsonProperty("typeProperties")
    private TypeProperties typeProperties;
    @JsonProperty("advanced")
    private Advanced advanced;

    /**
     * Command to control node interaction with graphics window
     * <p>
     * To send a command to the HTML5 browser graph.
     * 
     * @return
     *     The cmd
     */
    @JsonProperty("cmd")
    public Cmd getCmd() {
        return cmd;
    }

    /**
     * Command to control node interaction with graphics window
     * <p>
     * To send a command to the HTML5 browser graph.
     * 
     * @param cmd
     *     The cmd
     */
    @JsonProperty("cmd")
    public void setCmd(Cmd cmd) {
        this.cmd = cmd;
    }

    /**
     * This contain all data for the graph
     * 
     * @return
     *     The typeProperties
     */
    @JsonProperty("typeProperties")
    public TypeProperties getTypeProperties() {
        return typeProperties;
    }

    /**
     * This contain all data for the graph
     * 
     * @param typeProperties
     *     The typeProperties
     */
    @JsonProperty("typeProperties")
    public void setTypeProperties(TypeProperties typeProperties) {
        this.typeProperties = typeProperties;
    }

    /**
     * This the advanced configuration object
     * 
     * @return
     *     The advanced
     */
    @JsonProperty("advanced")
    public Advanced getAdvanced() {
        return advanced;
    }

    /**
     * This the advanced configuration object
     * 
     * @param advanced
     *     The advanced
     */
    @JsonProperty("advanced")
    public void setAdvanced(Advanced advanced) {
        this.advanced = advanced;
    }

}
