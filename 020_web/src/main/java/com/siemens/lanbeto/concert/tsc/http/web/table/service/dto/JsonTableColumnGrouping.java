/*
 * Describes the grouping state of one column: a base state plus the node names that deviate from
 * it. Jackson builds it from JSON such as {"base":"col","changed":[]}. An omitted changed list
 * stays null rather than becoming empty.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.service.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Grouping state of one column: base is the id of ColumnGrouping.BaseType ("col" or "exp"), changed
 * the names of the nodes whose state differs from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonTableColumnGrouping {
    private String base;
    private List<String> changed;

    public JsonTableColumnGrouping() {
    }

    public JsonTableColumnGrouping(String base, List<String> changed) {
        this.base = base;
        this.changed = changed;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    /**
     * Each name in this list marks a node whose state is the opposite of base.
     */
    public List<String> getChanged() {
        return changed;
    }

    public void setChanged(List<String> changed) {
        this.changed = changed;
    }

    @Override
    public String toString() {
        return "JsonTableColumnGrouping [base=" + base + ", changed=" + changed + "]";
    }
}
