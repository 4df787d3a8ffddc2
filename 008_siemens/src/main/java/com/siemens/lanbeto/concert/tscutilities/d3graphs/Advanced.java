/*
 * Holds the display options of a graph (tooltips, legends, zoom and the zoom scale bounds) as a
 * Jackson-bound bean that is written in the fixed key order listed above. Config carries one of
 * these as its "advanced" entry. All five fields are primitives, so NON_NULL inclusion never drops
 * them, and each one is written even when left at its default. On reading, keys missing from the
 * JSON keep the initial values set below.
 */
package com.siemens.lanbeto.concert.tscutilities.d3graphs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * This the advanced configuration object
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
{
    "tooltips",
    "legends",
    "zoom",
    "zoomMinScaleExtent",
    "zoomMaxScaleExtent"
})
public class Advanced {

    // Defaults to true, so tooltips stay on unless a caller or the incoming JSON sets false.
    @JsonProperty("tooltips")
    private boolean tooltips = true;
    // The only flag that defaults to false: legends appear only when enabled explicitly.
    @JsonProperty("legends")
    private boolean legends = false;
    @JsonProperty("zoom")
    private boolean zoom = true;
    // Lower zoom bound, default 1.0; together with the 4.0 upper bound this gives a default range
    // of 1x to 4x.
    @JsonProperty("zoomMinScaleExtent")
    private double zoomMinScaleExtent = 1.0;
    // The setters store any value, and neither setter compares this bound with zoomMinScaleExtent.
    @JsonProperty("zoomMaxScaleExtent")
    private double zoomMaxScaleExtent = 4.0;

    /**
     * 
     * @return
     *     The tooltips
     */
    @JsonProperty("tooltips")
    public boolean isTooltips() {
        return tooltips;
    }

    /**
     * 
     * @param tooltips
     *     The tooltips
     */
    @JsonProperty("tooltips")
    public void setTooltips(boolean tooltips) {
        this.tooltips = tooltips;
    }

    /**
     * 
     * @return
     *     The legends
     */
    @JsonProperty("legends")
    public boolean isLegends() {
        return legends;
    }

    /**
     * 
     * @param legends
     *     The legends
     */
    @JsonProperty("legends")
    public void setLegends(boolean legends) {
        this.legends = legends;
    }

    /**
     * 
     * @return
     *     The zoom
     */
    @JsonProperty("zoom")
    public boolean isZoom() {
        return zoom;
    }

    /**
     * 
     * @param zoom
     *     The zoom
     */
    @JsonProperty("zoom")
    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }

    /**
     * 
     * @return
     *     The zoomMinScaleExtent
     */
    @JsonProperty("zoomMinScaleExtent")
    public double getZoomMinScaleExtent() {
        return zoomMinScaleExtent;
    }

    /**
     * 
     * @param zoomMinScaleExtent
     *     The zoomMinScaleExtent
     */
    @JsonProperty("zoomMinScaleExtent")
    public void setZoomMinScaleExtent(double zoomMinScaleExtent) {
        this.zoomMinScaleExtent = zoomMinScaleExtent;
    }

    /**
     * 
     * @return
     *     The zoomMaxScaleExtent
     */
    @JsonProperty("zoomMaxScaleExtent")
    public double getZoomMaxScaleExtent() {
        return zoomMaxScaleExtent;
    }

    /**
     * 
     * @param zoomMaxScaleExtent
     *     The zoomMaxScaleExtent
     */
    @JsonProperty("zoomMaxScaleExtent")
    public void setZoomMaxScaleExtent(double zoomMaxScaleExtent) {
        this.zoomMaxScaleExtent = zoomMaxScaleExtent;
    }

}
