/*
 * Double attribute meta info exposing its lower bound, upper bound and default value.
 */
package com.siemens.lanbeto.csc.dal.metainfo;

public interface MetaInfoDouble extends MetaInfoSimple
{
  public double getMaxValue();
  public double getMinValue();
  public double getDefaultValue();
}
