/*
 * Date attribute meta info exposing its allowed range and its default value.
 */
package com.siemens.lanbeto.csc.dal.metainfo;

import java.util.Date;

public interface MetaInfoDateTime extends MetaInfoSimple
{
  public Date getMaxValue();
  public Date getMinValue();
  public Date getDefaultValue();
}
