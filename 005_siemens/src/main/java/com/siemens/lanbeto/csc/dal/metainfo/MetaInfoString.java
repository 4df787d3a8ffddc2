/*
 * String attribute meta info exposing a maximum length and a default text.
 */
package com.siemens.lanbeto.csc.dal.metainfo;

public interface MetaInfoString extends MetaInfoSimple
{
  public int getMaxLength();

  public String getDefaultValue();
}
