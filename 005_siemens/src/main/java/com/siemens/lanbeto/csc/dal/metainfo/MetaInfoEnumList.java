package com.siemens.lanbeto.csc.dal.metainfo;

import java.util.Collection;

/**
 * String attribute restricted to the enumeration values declared in the schema.
 */
public interface MetaInfoEnumList extends MetaInfoString
{
  /**
   * checks if the strValue is equal to one of the enumerated values
   * @return true, if the strValue is equal to one of the enumerated values, else false.
   */
  public boolean isAllowedValue(String strValue);
  
  public Collection getAllowedValues();

}
