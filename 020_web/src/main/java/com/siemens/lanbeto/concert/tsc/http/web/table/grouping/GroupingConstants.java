package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

/**
 * Constants that are used by other classes regarding grouping XML (producing, parsing).
 */
public final class GroupingConstants {
    
    /**
     * Prefix of grouping node names, so that nodes can be uniquely identified.
     */
    public static final String GROUP_NODE_NAME_PREFIX = "group";
    
    public static final String GROUPING_COLUMN_NAME = "groupingColumn";
    
    /**
     * Attribute names and visualization markers of grouping nodes in grouping XML.
     */
    public static final String GROUPING_ATTRIBUTE_LEVEL = "level";
    public static final String GROUPING_ATTRIBUTE_NAME = "name";
    public static final String GROUPING_ATTRIBUTE_VALUE = "value";
    public static final String GROUPING_ATTRIBUTE_COUNT = "count";
    public static final String GROUPING_ATTRIBUTE_EXPANDED = "expanded";
    public static final String GROUPING_ATTRIBUTE_VISUALIZATION = "visualization";
    public static final char GROUPING_VISUALIZATION_NONE = 'X';
    public static final char GROUPING_VISUALIZATION_VERTICAL = 'I';
    public static final char GROUPING_VISUALIZATION_COMBINED_CONTINUE = 'T';
    public static final char GROUPING_VISUALIZATION_COMBINED_END = 'L';
    
    /**
     * Holds constants only and is not instantiated.
     */
    private GroupingConstants() {
        
    }
}
