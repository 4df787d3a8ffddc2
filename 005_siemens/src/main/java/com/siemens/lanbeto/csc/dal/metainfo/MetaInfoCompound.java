package com.siemens.lanbeto.csc.dal.metainfo;

import java.util.Collection;

public interface MetaInfoCompound extends MetaInfo
{
  public Collection getMetaInfoColl();
  /**
   * returns the MetaInfo corresponding to elementName.
   * @return the meta info for the element named elementName, null if no MetaInfo
   * was found with this element name.
   */
  public MetaInfo getElementMetaInfo(String elementName);

  /**
   * Relative keys are the simple children flagged as primary key. Compound children are never
   * included.
   */
  public Collection getRelativeKeys();

  public boolean elementIsRelativeKey(String elementName);


}
