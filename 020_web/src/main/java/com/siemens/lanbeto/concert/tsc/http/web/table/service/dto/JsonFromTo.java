/*
 * Holds a table selection as a list of row index ranges, each of which may be bound to a column,
 * and moves it to and from JSON. Jackson can fill it through the no-argument constructor and
 * setters, ignoring unknown properties. The String constructor parses a "selection" array by hand,
 * and toString gives a compact text such as "2-5@name, 7-7".
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonFromTo {
    private final static Logger LOG = LoggerFactory.getLogger(JsonFromTo.class);

    private List<FromTo> selection;

    /**
     * One selected range from minIndex to maxIndex; a null column means the range is not tied to a
     * column. Neither constructor checks that minIndex is at most maxIndex.
     */
    public static class FromTo {
        private int minIndex;
        private int maxIndex;
        private String column;

        public FromTo() {}

        public FromTo(int minIndex, int maxIndex, String column) {
            this.minIndex = minIndex;
            this.maxIndex = maxIndex;
            this.column = column;
        }

        public int getMinIndex() {
            return minIndex;
        }

        public void setMinIndex(int minIndex) {
            this.minIndex = minIndex;
        }

        public int getMaxIndex() {
            return maxIndex;
        }

        public void setMaxIndex(int maxIndex) {
            this.maxIndex = maxIndex;
        }

        public void setColumn(String column) {
            this.column = column;
        }

        public String getColumn() {
            return column;
        }

        /**
         * Example: (2, 5, "price") prints "2-5@price", and (2, 5, null) prints "2-5".
         */
        @Override
        public String toString() {
            if(this.column != null) {
                return minIndex + "-" + maxIndex + "@" + column;
            } else {
                return minIndex + "-" + maxIndex;
            }
        }
    }

    public JsonFromTo() {}

    public JsonFromTo(List<FromTo> selection) {
        this.selection = selection;
    }

    /**
     * The selection starts as an empty list, so failed parsing leaves an empty list rather than
     * null. Any exception is logged as a warning, for example from malformed JSON, a missing
     * "selection" array or a missing index field. Ranges parsed before the failure are kept.
     * Example: {"selection":[{"minIndex":1,"maxIndex":3}]} gives one range 1-3 with a null column.
     * A non-numeric index reads as 0 through asInt.
     */
    public JsonFromTo(String jsonString) {
        selection = new ArrayList<>();

        try {
            // Parse the JSON string
            ObjectMapper mapper = new ObjectMapper();
            JsonNode root = mapper.readTree(jsonString);

            // Extract the selection array
            JsonNode selectionNode = root.get("selection");

            // Iterate over the selection array and populate the selection list
            for (int i = 0; i < selectionNode.size(); i++) {
                JsonNode rangeNode = selectionNode.get(i);
                int minIndex = rangeNode.get("minIndex").asInt();
                int maxIndex = rangeNode.get("maxIndex").asInt();
                String column = null;
                if(rangeNode.has("column")) {
                    column = rangeNode.get("column").asText();
                }
                FromTo range = new FromTo(minIndex, maxIndex, column);
                selection.add(range);
            }
        } catch(Exception e) {
            LOG.warn("Table selection can not be parsed", e);
        }
    }

    public List<FromTo> getSelection() {
        return selection;
    }

    public void setSelection(List<FromTo> selection) {
        this.selection = selection;
    }

    /**
     * Joins the ranges with ", "; a null or empty selection gives "".
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        if(this.selection != null) {
            for (FromTo ft : this.selection) {
                if (buf.length() > 0) {
                    buf.append(", ");
                }
                buf.append(ft);
            }
        }
        return buf.toString();
    }
}
