/*
 * Declares string constants for one application: its id, the key of the command parameter with
 * four command values, and the keys of parameters that carry a data source, object type, object
 * id, attribute name and value, and an XML payload.
 */
package com.siemens.lanbeto.concert.framework.invoke;

public interface GisMainIF {
  public static final String APP_ID="GisMain";
  
  public static final String PARAM_CMD="cmd";
  
  public static final String CMD_SEARCH="search";
  public static final String CMD_SEARCH_BY_ATTRIBUTE="searchByAttribute"; 
  public static final String CMD_GEOREF="georef";
  public static final String CMD_CANCEL="cancel";
  
  public static final String PARAM_DATA_SOURCE_ID="dataSourceId";
  public static final String PARAM_OBJECT_TYPE_ID="objectTypeId";
  public static final String PARAM_OBJECT_ID="objectId";

  public static final String PARAM_ATTRIBUTE_NAME="attributeName";
  public static final String PARAM_ATTRIBUTE_VALUE="attributeValue";
  
  public static final String PARAM_XML="xml";
  
}
