/*
 * Integer attribute meta info exposing its minimum, maximum and default value.
 */
package com.siemens.lanbeto.csc.dal.metainfo;

public interface MetaInfoInt extends MetaInfoSimple
{
  public int getMaxValue();

  public int getMinValue();
  
  public int getDefaultValue();
}
