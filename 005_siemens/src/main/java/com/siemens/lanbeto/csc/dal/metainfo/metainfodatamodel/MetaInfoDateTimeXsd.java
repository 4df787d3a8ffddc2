/*
 * Date meta info whose min, max and default are parsed from facet text with
 * XmlDateTime.dateFromCACSString. Values are range-checked against fixed overall limits in 1901
 * and 2099 (GMT) and against the bounds already stored. The string setters depend on call order:
 * min must be set before max, and both before the default, since each later setter reads the
 * earlier fields.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoDateTime;

import java.io.Serializable;
import java.util.Date;

import org.apache.log4j.Logger;

public class MetaInfoDateTimeXsd extends MetaInfoMinMaxDefaultXsd implements MetaInfoDateTime
{
  private static final Logger log = Logger.getLogger(MetaInfoDateTimeXsd.class);

  MetaInfoDateTimeXsd(MetaInfoCompound parentMetaInfo) {
    super(parentMetaInfo);

    if (log.isDebugEnabled() && parentMetaInfo != null)
      log.debug("dateTime below: " + parentMetaInfo.getObjectType());
  }

  private Date m_minValue;
  private Date m_maxValue;
  private Date m_defaultValue;

  /**
   * Overall limits built once. A failure in makeDate surfaces as a RuntimeException during class
   * initialisation.
   */
  private static final Date MIN_VALUE;
  private static final Date MAX_VALUE;

  static {

      // overall limits for date values
      try
      {
          MIN_VALUE = XmlDateTime.makeDate(1901, 0, 1, 0, 0, 0, "GMT");
          MAX_VALUE = XmlDateTime.makeDate(2099, 11, 31, 23, 59, 59, "GMT");
      }
      catch (Exception e)
      {
          throw new RuntimeException();
      }
  }

  public Date getMaxValue() {
    return m_maxValue;
  }

  void setMaxValue(Date maxValue) {
    m_maxValue = maxValue;
  }

  public Date getMinValue() {
    return m_minValue;
  }

  void setMinValue(Date minValue) {
    m_minValue = minValue;
  }

  public Date getDefaultValue() {
    return m_defaultValue;
  }

  void setDefaultValue(Date defaultValue) {
    m_defaultValue = defaultValue;
  }

  public int getMetaInfoType() {
    return META_INFO_TYPE_DATE;
  }

  /**
   * Returns the stored Date itself as the Serializable default, which may be null.
   */
  public Serializable getDefault() {
    return getDefaultValue();
  }

  /**
   * Matches only the exact type name "CACSDate".
   */
  protected boolean checkType(String typeName) {
    return (typeName != null) && (typeName.equals(META_TYPE_NAME_DATE));
  }

  /**
   * Empty text returns defaultValue without a range check. Parsed text must lie within
   * minValue..maxValue inclusive. Range errors are rethrown unchanged so they keep their bound
   * message, while parse failures and any other exception become "not a valid date value".
   */
  private Date dateValue(String value, Date defaultValue, Date minValue,
                         Date maxValue) throws XsdSchemaException {
    Date result;
    if ((value == null) || (value.length() == 0)) {
      result = defaultValue;
    }
    else {
      try {
        result = XmlDateTime.dateFromCACSString(value);
        if (result.before(minValue))
            throw new XsdSchemaException("Error: " + value + " < " + XmlDateTime.cacsStringFromDate(minValue) + " (minValue)");
        if (result.after(maxValue))
            throw new XsdSchemaException("Error: " + value + " > " + XmlDateTime.cacsStringFromDate(maxValue) + " (maxValue)");
      }
      catch (XsdSchemaException e) {
          throw e;
      }
      catch (Exception e) {
        throw new XsdSchemaException(value + " is not a valid date value", e);
      }
    }
    return result;
  }

  protected void setMaxValue(String maxValue) throws XsdSchemaException {
      // The lower bound is the stored min, so setMinValue must run first; otherwise the comparison
      // fails and any non-empty max is reported as not a valid date. An empty max becomes
      // MAX_VALUE.
      setMaxValue(dateValue(maxValue, MAX_VALUE, m_minValue, MAX_VALUE));
  }

  protected void setMinValue(String minValue) throws XsdSchemaException {
      // An empty min becomes MIN_VALUE, checked only against the overall limits.
      setMinValue(dateValue(minValue, MIN_VALUE, MIN_VALUE, MAX_VALUE));
  }

  protected void setDefaultValue(String defaultValue) throws XsdSchemaException {
      // The stored bounds limit the default, and empty text falls back to the stored min.
      setDefaultValue(dateValue(defaultValue, m_minValue, m_minValue, m_maxValue));
  }

}
