/*
 * Long attribute meta info exposing its minimum, maximum and default value.
 */
package com.siemens.lanbeto.csc.dal.metainfo;

public interface MetaInfoLong extends MetaInfoSimple
{
  public long getMaxValue();
  public long getMinValue();
  public long getDefaultValue();
}
