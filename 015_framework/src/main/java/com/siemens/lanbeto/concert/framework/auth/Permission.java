package com.siemens.lanbeto.concert.framework.auth;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents a single Concert permission.
 */
class Permission {

  private static final Logger LOG = LoggerFactory.getLogger(Permission.class.getName());

  //
  // Data
  //
  private final int idNum;
  private final String idStr;
  
  private String area;
  private String subArea;

  /**
   * Constructor.
   * @param idNumIn - int Id.
   * @param idStrIn - String Id.
   * @param areaIn - area
   * @param subAreaIn - subarea
   */
  Permission(final int idNumIn, final String idStrIn, final String areaIn, final String subAreaIn) {
    this.idNum = idNumIn;
    this.idStr = idStrIn;

    this.area = areaIn;
    this.subArea = subAreaIn;
  }

  /**
   * @return Id Constant.
   */
  public String getIdStr() {
    return this.idStr;
  }

  /**
   * @return Id int.
   */
  public int getIdInt() {
    return this.idNum;
  }

  /**
   * @return area
   */
  public String getArea() {
    return area;
  }

  /**
   * @return subarea
   */
  public String getSubArea() {
    return subArea;
  }
  
  /**
   * @return Descriptive text of permission to be displayed in gui.
   * @param lang - Language
   * @param country - Country
   */
  public String getDescription(final String lang, final String country) {
    final String preamble = "usermngt.permission.";
    // The lookup key is the fixed prefix plus the string id. For example, id "Dayplan_edit" gives
    // the key "usermngt.permission.Dayplan_edit".
    final String key = preamble + this.idStr;

    final String result = NLSAccess.getNLSAccess().getNlsTextExt(lang, country, "permissions", "permissions", key, null);
    // A null or empty text falls back to the raw string id, so a GUI entry is never blank.
    if ((result == null) || (result.length() <= 0)) {
      LOG.debug("getDescription missing NLS text for " + this.idStr);
      return this.idStr;
    }

    return result;
  }

  /**
   * @return humanly readable form.
   */
  public String toString() {
    // For id 11 this yields "11#Dayplan_edit". Permissions uses this form in its duplicate-id
    // error logs.
    return this.idNum + "#" + this.idStr;
  }
}
