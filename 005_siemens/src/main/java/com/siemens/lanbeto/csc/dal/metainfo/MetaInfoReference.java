/*
 * Reference attribute meta info giving the collection of meta infos it may refer to.
 */
package com.siemens.lanbeto.csc.dal.metainfo;

import java.util.Collection;

public interface MetaInfoReference extends MetaInfoSimple
{
  public Collection getPossibleMetaInfos();
}
