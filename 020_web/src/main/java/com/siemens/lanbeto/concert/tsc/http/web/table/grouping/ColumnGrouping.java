/*
 * Records, for each grouping column, whether its group nodes are expanded or collapsed by default
 * and which node names deviate from that default. The Builder or the constructors fill an
 * insertion-ordered map from column name to ColumnGroupingItem. isNodeExpanded reads that map to
 * answer for one node: it takes the column's base type and flips it when the node name is in the
 * item's changed set. Items are immutable and the map is copied on construction, so a grouping
 * does not change after it is created. Equality and hashing compare the per-column items
 * regardless of map order.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Class describing state of all grouping columns.
 */
public class ColumnGrouping implements Cloneable {
    
    /**
     * Describes status of grouping column (default state). 
     */
    public enum BaseType {
        /**
         * The ids are the short codes that fromId accepts and toString returns.
         */
        COLLAPSED("col"),
        EXPANDED("exp");
        
        private String id;
        
        private BaseType(String id) {
            this.id = id;
        }
        
        public String getId() {
            return id;
        }
        
        /**
         * Returns null for an unknown or null id instead of throwing.
         */
        public static BaseType fromId(String id) {
            for (BaseType baseType: values()) {
                if (baseType.getId().equals(id)) {
                    return baseType;
                }
            }
            
            return null;
        }
        
        @Override
        public String toString() {
            return id;
        }
    }
    
    /**
     * State of one column. The changed names are copied into an insertion-ordered set, so later
     * edits to the caller's set do not reach the item.
     */
    public static class ColumnGroupingItem implements Cloneable {
        private final BaseType type;
        private final Set<String> changed;
        private final String colId;
        
        public ColumnGroupingItem(String colId, BaseType type, Set<String> changed) {
            this.colId = colId;
            this.type = type;
            this.changed = new LinkedHashSet<String>(changed);
        }
        
        public BaseType getType() {
            return type;
        }
        
        /**
         * A read-only view of the item's own set; getChangedAsList instead gives a fresh mutable
         * copy.
         */
        public Set<String> getChanged() {
            return Collections.unmodifiableSet(changed);
        }
        
        public List<String> getChangedAsList() {
            List<String> list = new LinkedList<String>();
            list.addAll(changed);
            return list;
        }
        
        public String getColId() {
            return colId;
        }
        
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof ColumnGroupingItem)) {
                return false;
            }
            
            ColumnGroupingItem other = (ColumnGroupingItem)obj;
            return this.colId.equals(other.colId) && this.type == other.type && this.changed.equals(other.changed);
        }
        
        @Override
        public String toString() {
            return "ColumnGroupingItem [colId="+colId+", type="+type+", changed="+changed+"]";
        }
        
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + Objects.hashCode(this.colId);
            // Hashes the type by its id string and combines the same fields that equals compares.
            result = prime * result + Objects.hashCode(this.type.getId());
            result = prime * result + Objects.hashCode(this.changed);
            
            return result;
        }
    }
    
    /**
     * Collects items in a LinkedHashMap, so columns keep the order in which they were first added.
     * Adding a column again replaces its item but keeps its original position.
     */
    public static class Builder {
        private Map<String, ColumnGroupingItem> builderColumnMap;
        
        public Builder() {
            this.builderColumnMap = new LinkedHashMap<String, ColumnGroupingItem>();
        }
        
        public Builder addColumn(String col, BaseType type) {
            builderColumnMap.put(col, new ColumnGroupingItem(col, type, Collections.<String>emptySet()));
            return this;
        }
        
        /**
         * Each changed object is stored as its toString text, so node names can be passed as any
         * type. A null array means no changed nodes.
         */
        public Builder addColumnChanged(String col, BaseType type, Object ... changed) {
            Set<String> changedNodes = new HashSet<String>();
            if (changed != null) {
                for (Object obj: changed) {
                    changedNodes.add(obj.toString());
                }
            }
            
            builderColumnMap.put(col, new ColumnGroupingItem(col, type, changedNodes));
            return this;
        }
        
        public Builder addColumn(String col, BaseType type, Set<String> changed) {
            builderColumnMap.put(col, new ColumnGroupingItem(col, type, changed));
            return this;
        }
        
        /**
         * The ColumnGrouping constructor copies the map, so further calls on this builder do not
         * alter groupings already created.
         */
        public ColumnGrouping create() {
            return new ColumnGrouping(builderColumnMap);
        }
    }
    
    /**
     * Maps column name to item in insertion order. It is the immutable empty map when built with
     * the no-argument constructor.
     */
    private final Map<String, ColumnGroupingItem> columnMap;
    
    /** By default state is empty **/
    public ColumnGrouping() {
        this.columnMap = Collections.emptyMap();
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    public ColumnGrouping(String column, BaseType type) {
        this.columnMap = new LinkedHashMap<String, ColumnGroupingItem>();
        columnMap.put(column, new ColumnGroupingItem(column, type, Collections.<String>emptySet()));
    }
    
    /**
     * Copies the map, keeping the iteration order of the given map.
     */
    public ColumnGrouping(Map<String, ColumnGroupingItem> columnMap) {
        this.columnMap = new LinkedHashMap<String, ColumnGroupingItem>(columnMap);
    }
    
    public boolean isEmpty() {
        return columnMap.size() == 0;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        ColumnGrouping other = (ColumnGrouping)obj;
        if (columnMap.size() != other.columnMap.size()) {
            return false;
        }
        
        if (!columnMap.keySet().equals(other.columnMap.keySet())) {
            return false;
        }
        
        // The key sets are already known to be equal, so each key's item is compared with the
        // other grouping's item for the same column.
        for (String colKey: columnMap.keySet()) {
            if (!columnMap.get(colKey).equals(other.columnMap.get(colKey))) {
                return false;
            }
        }
        
        return true;
    }
    
    @Override
    public int hashCode() {
        // Sums item hashes so the result does not depend on iteration order, matching equals,
        // which also ignores order.
        int result = 1;
        for (String colKey: columnMap.keySet()) {
            result += Objects.hashCode(columnMap.get(colKey));
        }
        
        return result;
    }
    
    @Override
    public String toString() {
        return "ColumnGrouping [columnMap="+columnMap+"]";
    }
    
    /**
     * Tells whether the given node is expanded, based on the state of its column
     * 
     * @param groupingPathItem Path item whose column holds the state
     * @param nodeName Node name that could or could not be changed in current column state
     * @return Information if node is expanded
     */
    public boolean isNodeExpanded(GroupingPathItem groupingPathItem, String nodeName) {
        // Example: a column with base COLLAPSED and changed {"groupA"} makes node groupA expanded
        // and every other node of that column collapsed. With base EXPANDED, the same set makes
        // only groupA collapsed. A column absent from the map counts as collapsed.
        ColumnGroupingItem columnGroupingItem = columnMap.get(groupingPathItem.getColumnName());
        if (columnGroupingItem != null) {
            boolean expanded = columnGroupingItem.getType() == BaseType.EXPANDED;
            if (columnGroupingItem.getChanged().contains(nodeName)) {
                expanded = !expanded;
            }
            
            return expanded;
        } else {
            return false;
        }
    }
    
    /**
     * Returns a copy in column order, so callers may modify it freely.
     */
    public Set<String> getColumns() {
        return new LinkedHashSet<String>(columnMap.keySet());
    }
    
    public ColumnGroupingItem getColumnItem(String col) {
        return columnMap.get(col);
    }
    
    public List<String> getColumnsAsList() {
        return new LinkedList<String>(columnMap.keySet());
    }
}
