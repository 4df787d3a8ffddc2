package com.siemens.lanbeto.csc.dal.metainfo;

/**
 * Boolean attribute whose only configurable property is its default value.
 */
public interface MetaInfoBoolean extends MetaInfoSimple
{

  /**
   * returns the default value for this attribute.
   * @return default value for this attribute.
   */
  public boolean getDefaultValue();
}
