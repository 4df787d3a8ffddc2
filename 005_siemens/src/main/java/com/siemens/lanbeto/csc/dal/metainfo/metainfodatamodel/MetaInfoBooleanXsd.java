/*
 * Boolean meta info whose bounds are fixed at false and true. The protected string setters parse
 * their facet text with booleanValue. A min other than false or a max other than true raises a
 * schema error. Only the default is stored, and it falls back to false when its text is empty.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoBoolean;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class MetaInfoBooleanXsd extends MetaInfoMinMaxDefaultXsd implements MetaInfoBoolean
{
  private static final Logger log = Logger.getLogger(MetaInfoBooleanXsd.class);

  MetaInfoBooleanXsd(MetaInfoCompound parentMetaInfo) {
    super(parentMetaInfo);

    if (log.isDebugEnabled() && parentMetaInfo != null)
      log.debug("boolean below: " + parentMetaInfo.getObjectType());
  }

  /**
   * Fixed at true; setMaxValue only checks that a given max agrees and stores nothing.
   */
  public boolean getMaxValue() {
    return true;
  }

  /**
   * Fixed at false, mirroring getMaxValue.
   */
  public boolean getMinValue()
  {
    return false;
  }

  private boolean m_defaultValue;

  public boolean getDefaultValue() {
    return m_defaultValue;
  }

  void setDefaultValue(boolean defaultValue) {
    m_defaultValue = defaultValue;
  }

  public int getMetaInfoType() {
    return META_INFO_TYPE_BOOLEAN;
  }

  /**
   * Wraps the stored primitive so it can be returned as a Serializable.
   */
  public Serializable getDefault() {
    return new Boolean(getDefaultValue());
  }

  /**
   * Matches only the exact type name "Boolean", and null never matches.
   */
  protected boolean checkType(String typeName) {
    return (typeName != null) && (typeName.equals(META_TYPE_NAME_BOOLEAN));
  }

  /**
   * Maps text to a boolean, using defaultValue for null or empty text. "false" and "true" match
   * case-insensitively, while the digits must be exactly "0" or "1". For example "TRUE" gives
   * true, "0" gives false, and "yes" throws.
   */
  private boolean booleanValue(String value, boolean defaultValue) throws XsdSchemaException {
    boolean result;

    if ((value == null) || (value.length() == 0))
      result = defaultValue;
    else if (value.equalsIgnoreCase("false") || value.equals("0"))
      result = false;
    else if (value.equalsIgnoreCase("true") || value.equals("1"))
      result = true;
    else
      throw new XsdSchemaException(value + " is not a valid boolean value");

    return result;
  }

  protected void setMaxValue(String maxValue) throws XsdSchemaException {
    // An empty max counts as true and passes, while "0" or "false" is rejected.
    if (!booleanValue(maxValue, true))
      throw new XsdSchemaException("max must be true");
  }

  protected void setMinValue(String minValue) throws XsdSchemaException {
    // An empty min counts as false and passes, while "1" or "true" is rejected.
    if (booleanValue(minValue, false) == true)
      throw new XsdSchemaException("min must be false");
  }

  protected void setDefaultValue(String defaultValue) throws XsdSchemaException {
    // An empty default becomes false.
    setDefaultValue(booleanValue(defaultValue, false));
  }

}
