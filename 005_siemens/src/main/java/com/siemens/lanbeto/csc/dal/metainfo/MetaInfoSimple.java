package com.siemens.lanbeto.csc.dal.metainfo;

import java.io.Serializable;

/**
 * Leaf attribute of a compound. Only simple children can be primary keys, so only they appear in
 * getRelativeKeys.
 */
public interface MetaInfoSimple extends MetaInfo
{
  /**
   * returns the default value for this MetaInfo. The type of the default
   * value depends upon the MetaInfoType.
   * @return default value for this MetaInfo.
   */
  public Serializable getDefault();

  /**
   * returns the name of the relative key.
   * @return the name of the relative key.
   */
  public String getRelativeKeyName();

  /**
   * returns true, iff it is a primary key
   * @return true, iff it is a primary key
   */
  public boolean isPrimaryKey();
}
