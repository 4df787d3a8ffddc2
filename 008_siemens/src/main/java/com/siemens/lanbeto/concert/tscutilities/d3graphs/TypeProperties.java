package com.siemens.lanbeto.concert.tscutilities.d3graphs;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This contain all data for the graph
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
{
    "axisColor",
    "axisTextColor",
    "xTimeLineStart",
    "xTimeLineEnd",
    "xAxisTicks",
    "yAxisTicks",
    "xAxisText",
    "yAxisText",
    "decimalDigits",
    "xUnit",
    "yUnit",
    "axisCss",
    "timeFormat",
    "noDataMsg",
    "timezoneOffset",
    "yAxisCustomTicks"
})
public class TypeProperties {

    // Both colors default to black and are written unless set to null.
    @JsonProperty("axisColor")
    private String axisColor = "black";
    @JsonProperty("axisTextColor")
    private String axisTextColor = "black";
    // The JsonProperty names on fields and accessors fix the keys as xTimeLineStart, xAxisTicks
    // and so on. Jackson's own naming from a getter like getXTimeLineStart would lowercase the
    // leading capitals.
    @JsonProperty("xTimeLineStart")
    private int xTimeLineStart;
    // Both timeline ends default to 0 and, as primitives, are always written.
    @JsonProperty("xTimeLineEnd")
    private int xTimeLineEnd;
    @JsonProperty("xAxisTicks")
    private int xAxisTicks = 24;
    // Defaults to two entries of 5. The getter returns this array itself, so changes made through
    // it alter this object.
    @JsonProperty("yAxisTicks")
    private int[] yAxisTicks = new int[]{5,5};
    @JsonProperty("xAxisText")
    private String xAxisText;
    // yAxisText, yUnit and yAxisCustomTicks start as empty lists and are written as [] rather than
    // left out. xAxisText and xUnit start null and are omitted until set, as is any list set to
    // null.
    @JsonProperty("yAxisText")
    private List<String> yAxisText = new ArrayList<String>();
    // This is a double, so the default is written as 2.0, not 2.
    @JsonProperty("decimalDigits")
    private double decimalDigits = 2.0;
    @JsonProperty("xUnit")
    private String xUnit;
    @JsonProperty("yUnit")
    private List<String> yUnit = new ArrayList<String>();
    @JsonProperty("axisCss")
    private AxisCss axisCss;
    // The default shows hours and minutes, using the directives listed at getTimeFormat.
    @JsonProperty("timeFormat")
    private String timeFormat = "%H:%M";
    // Empty by default, and since it is not null the key is still written.
    @JsonProperty("noDataMsg")
    private String noDataMsg = "";
    // Default 0.0. As a primitive it is always written.
    @JsonProperty("timezoneOffset")
    private double timezoneOffset = 0.0;
    // JsonIgnore keeps the map from being written as its own key. Its entries go out as top-level
    // keys through the JsonAnyGetter, and unknown incoming keys are collected through the
    // JsonAnySetter.
    @JsonIgnore
    private Map<String, String> additionalProperties = new HashMap<String, String>();
    @JsonProperty("yAxisCustomTicks")
    private List<String> yAxisCustomTicks = new ArrayList<String>();

    /**
     * 
     * @return
     *     The axisColor
     */
    @JsonProperty("axisColor")
    public String getAxisColor() {
        return axisColor;
    }

    /**
     * 
     * @param axisColor
     *     The axisColor
     */
    @JsonProperty("axisColor")
    public void setAxisColor(String axisColor) {
        this.axisColor = axisColor;
    }

    /**
     * 
     * @return
     *     The axisTextColor
     */
    @JsonProperty("axisTextColor")
    public String getAxisTextColor() {
        return axisTextColor;
    }

    /**
     * 
     * @param axisTextColor
     *     The axisTextColor
     */
    @JsonProperty("axisTextColor")
    public void setAxisTextColor(String axisTextColor) {
        this.axisTextColor = axisTextColor;
    }

    /**
     * 
     * @return
     *     The xTimeLineStart
     */
    @JsonProperty("xTimeLineStart")
    public int getXTimeLineStart() {
        return xTimeLineStart;
    }

    /**
     * 
     * @param xTimeLineStart
     *     The xTimeLineStart
     */
    @JsonProperty("xTimeLineStart")
    public void setXTimeLineStart(int xTimeLineStart) {
        this.xTimeLineStart = xTimeLineStart;
    }

    /**
     * 
     * @return
     *     The xTimeLineEnd
     */
    @JsonProperty("xTimeLineEnd")
    public int getXTimeLineEnd() {
        return xTimeLineEnd;
    }

    /**
     * 
     * @param xTimeLineEnd
     *     The xTimeLineEnd
     */
    @JsonProperty("xTimeLineEnd")
    public void setXTimeLineEnd(int xTimeLineEnd) {
        this.xTimeLineEnd = xTimeLineEnd;
    }

    /**
     * 
     * @return
     *     The xAxisTicks
     */
    @JsonProperty("xAxisTicks")
    public int getXAxisTicks() {
        return xAxisTicks;
    }

    /**
     * 
     * @param xAxisTicks
     *     The xAxisTicks
     */
    @JsonProperty("xAxisTicks")
    public void setXAxisTicks(int xAxisTicks) {
        this.xAxisTicks = xAxisTicks;
    }

    /**
     * 
     * @return
     *     The yAxisTicks
     */
    @JsonProperty("yAxisTicks")
    public int[] getYAxisTicks() {
        return yAxisTicks;
    }

    /**
     * 
     * @param yAxisTicks
     *     The yAxisTicks
     */
    @JsonProperty("yAxisTicks")
    public void setYAxisTicks(int[] yAxisTicks) {
        this.yAxisTicks = yAxisTicks;
    }

    /**
     * 
     * @return
     *     The xAxisText
     */
    @JsonProperty("xAxisText")
    public String getXAxisText() {
        return xAxisText;
    }

    /**
     * 
     * @param xAxisText
     *     The xAxisText
     */
    @JsonProperty("xAxisText")
    public void setXAxisText(String xAxisText) {
        this.xAxisText = xAxisText;
    }

    /**
     * 
     * @return
     *     The yAxisText
     */
    @JsonProperty("yAxisText")
    public List<String> getYAxisText() {
        return yAxisText;
    }

    /**
     * 
     * @param yAxisText
     *     The yAxisText
     */
    @JsonProperty("yAxisText")
    public void setYAxisText(List<String> yAxisText) {
        this.yAxisText = yAxisText;
    }

    /**
     * 
     * @return
     *     The decimalDigits
     */
    @JsonProperty("decimalDigits")
    public double getDecimalDigits() {
        return decimalDigits;
    }

    /**
     * 
     * @param decimalDigits
     *     The decimalDigits
     */
    @JsonProperty("decimalDigits")
    public void setDecimalDigits(double decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    /**
     * 
     * @return
     *     The xUnit
     */
    @JsonProperty("xUnit")
    public String getXUnit() {
        return xUnit;
    }

    /**
     * 
     * @param xUnit
     *     The xUnit
     */
    @JsonProperty("xUnit")
    public void setXUnit(String xUnit) {
        this.xUnit = xUnit;
    }

    /**
     * 
     * @return
     *     The yUnit
     */
    @JsonProperty("yUnit")
    public List<String> getYUnit() {
        return yUnit;
    }

    /**
     * 
     * @param yUnit
     *     The yUnit
     */
    @JsonProperty("yUnit")
    public void setYUnit(List<String> yUnit) {
        this.yUnit = yUnit;
    }

    /**
     * This object you can use to style the axis. Use it for fonts, colors and so on
     * 
     * @return
     *     The axisCss
     */
    @JsonProperty("axisCss")
    public AxisCss getAxisCss() {
        return axisCss;
    }

    /**
     * This object you can use to style the axis. Use it for fonts, colors and so on
     * 
     * @param axisCss
     *     The axisCss
     */
    @JsonProperty("axisCss")
    public void setAxisCss(AxisCss axisCss) {
        this.axisCss = axisCss;
    }

    /**
     * Format for time e.g.:<br>
     * The default Format is H:M
     * <ul>
     * <li>%H: 24-hour format</li>
     * <li>%I: 12-hour format</li>
     * <li>%M: Minutes as decimal 00 - 59</li> 
     * <li>%S: Seconds as decimal 00 - 59</li>
     * <li>%p: AM/PM</li>
     * <li>%c: Local date and time format</li>
     * <li>%x: Local date format</li>
     * <li>%X: Local time format</li>
     * <li>%y: Year without century (00-99)</li>
     * <li>%Y: Year with century</li>
     * <li>%a: Abbreviated week day name</li>
     * <li>%A: Full week day name</li>
     * <li>%b: Abbreviated month name</li>
     * <li>%B: Full month name</li>
     * <li>%j: Day of the year as a decimal (1-366)</li>
     * <li>%d: Day of the month as a decimal (01-31)</li>
     * <li>%e: Day of the month as a decimal (1-31)</li>
     * </ul>
     * 
     * @return
     *     The timeFormat
     */
    @JsonProperty("timeFormat")
    public String getTimeFormat() {
        return timeFormat;
    }

    /**
     * Format for time e.g.:<br>
     * The default Format is H:M
     * <ul>
     * <li>%H: 24-hour format</li>
     * <li>%I: 12-hour format</li>
     * <li>%M: Minutes as decimal 00 - 59</li> 
     * <li>%S: Seconds as decimal 00 - 59</li>
     * <li>%p: AM/PM</li>
     * <li>%c: Local date and time format</li>
     * <li>%x: Local date format</li>
     * <li>%X: Local time format</li>
     * <li>%y: Year without century (00-99)</li>
     * <li>%Y: Year with century</li>
     * <li>%a: Abbreviated week day name</li>
     * <li>%A: Full week day name</li>
     * <li>%b: Abbreviated month name</li>
     * <li>%B: Full month name</li>
     * <li>%j: Day of the year as a decimal (1-366)</li>
     * <li>%d: Day of the month as a decimal (01-31)</li>
     * <li>%e: Day of the month as a decimal (1-31)</li>
     * </ul>
     * 
     * @param timeFormat
     *     The timeFormat
     */
    @JsonProperty("timeFormat")
    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * Text which is show when there aren't any data available.The message start in the middle from the graph.
     * 
     * @return
     *     The noDataMsg
     */
    @JsonProperty("noDataMsg")
    public String getNoDataMsg() {
        return noDataMsg;
    }

    /**
     * Text which is show when there aren't any data available.The message start in the middle from the graph.
     * 
     * @param noDataMsg
     *     The noDataMsg
     */
    @JsonProperty("noDataMsg")
    public void setNoDataMsg(String noDataMsg) {
        this.noDataMsg = noDataMsg;
    }

    /**
     * With this option you can adjust wrong rendered timestamps.<br> 
     * Depending on your correct inputs a distance between the time of your current position and the GMT time will be counted
     * 
     * @return
     *     The timezoneOffset
     */
    @JsonProperty("timezoneOffset")
    public double getTimezoneOffset() {
        return timezoneOffset;
    }

    /**
     * With this option you can adjust wrong rendered timestamps.<br> 
     * Depending on your correct inputs a distance between the time of your current position and the GMT time will be counted 
     * 
     * @param timezoneOffset
     *     The timezoneOffset
     */
    @JsonProperty("timezoneOffset")
    public void setTimezoneOffset(double timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, String> getAdditionalProperties() {
        // Returns the live map, so entries put here by callers are written with the object.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, String value) {
        // Only keys with no matching property land here. A repeated key replaces the earlier
        // value.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @return
     *     The yAxisCustomTicks
     */
    @JsonProperty("yAxisCustomTicks")
    public List<String> getYAxisCustomTicks() {
        return yAxisCustomTicks;
    }

    /**
     * 
     * @param yAxisCustomTicks
     *     The yAxisCustomTicks
     */
    @JsonProperty("yAxisCustomTicks")
    public void setYAxisCustomTicks(List<String> yAxisCustomTicks) {
        this.yAxisCustomTicks = yAxisCustomTicks;
    }

}
