package com.siemens.lanbeto.csc.dal.metainfo;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.util.Map;

public interface MetaInfo
{
  /**
   * Values returned by getMetaInfoType. Each concrete meta info class returns exactly one of them.
   */
  public static final int META_INFO_TYPE_STRING = 0;
  public static final int META_INFO_TYPE_INT    = 1;
  public static final int META_INFO_TYPE_DOUBLE = 2;
  public static final int META_INFO_TYPE_ENUM_LIST = 3;
  public static final int META_INFO_TYPE_BLOB      = 4;
  public static final int META_INFO_TYPE_REFERENCE = 5;
  public static final int META_INFO_TYPE_LONG = 6;
  public static final int META_INFO_TYPE_DATE = 7;
  public static final int META_INFO_TYPE_BOOLEAN = 8;
  public static final int META_INFO_TYPE_SOFTLINK = 9;
  public static final int META_INFO_TYPE_COMPOUND = 10;
  public static final int META_INFO_TYPE_UNDEF  = 99;

  // -------------------- MetaInfo Types in XSD ---------------------------------------
  public static final String META_TYPE_NAME_STRING            = "String";
  public static final String META_TYPE_NAME_INT               = "Int";
  public static final String META_TYPE_NAME_DOUBLE            = "Double";
  public static final String META_TYPE_NAME_BLOB              = "Blob";
  /**
   * A reference is declared in the XSD with the type name DALAccessor, not Reference.
   */
  public static final String META_TYPE_NAME_REFERENCE         = "DALAccessor";
  public static final String META_TYPE_NAME_LONG              = "Long";
  public static final String META_TYPE_NAME_DATE              = "CACSDate";
  public static final String META_TYPE_NAME_BOOLEAN           = "Boolean";
  // ------------------ End: MetaInfo Types in XSD ------------------------------------


  /**
   * returns a CaXPath interpreter for the getDAOIdentifierString method
   * @return CaXPath for the getDAOIdentifierString method.
   */
  public CaXPath getDAOIdentifierString(Map nameSpacePrefixes);

  public String getName();

  public MetaInfoCompound getParentMetaInfo();

  public int getMinOccurrence();

  public int getMaxOccurrence();


  /**
   * returns the type of this meta info.
   * See the META_INFO_TYPE_* constants for possible values.
   * @return a META_INFO_TYPE_* value
   */
  public int getMetaInfoType();
  
  
  /**
   * True when the schema marks the element DAO-possible: a DP type prefix for simple elements, or
   * a DPNode base for compounds.
   */
  public boolean getDAOPossible();
  

  /**
   * Searches the whole subtree, not only the direct children.
   */
  public boolean hasChildDAOPossibles();

  /**
   * Returns the object type for the object represented by this MetaInfo.
   */
  public String getObjectType();
}
