/*
 * Holds one typed parameter: its name, type code, allowed enum values, mandatory code and default,
 * plus the current value and a modified flag. setValue checks the text against the type through
 * verifyValue. On success it stores the value and marks the parameter modified. ARRAY parameters
 * collect values in a list instead of the single value. copy produces a fresh instance, with or
 * without the current value and list.
 */
package com.siemens.lanbeto.concert.framework.tsc;

import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parameter class
 */
class Param {
  private static final Logger LOG = LoggerFactory.getLogger(Param.class.getName());
  
  /*
   * Types
   */
  final static int TEXT  = 1;
  final static int INT   = 2;
  final static int BOOL  = 3;
  final static int ENUM  = 4;
  final static int ARRAY = 5;

  /*
   * Members
   */
  private final String    name;
  private final int       type;
  private final int       mandatory;
  private final String    defValue;
  private final String[]  enums;
  private String          value;
  private final ArrayList<String> array     = new ArrayList<String>();
  private boolean         modified = false;
  
  /*
   * Constructor
   */
  Param(String name, int type, String[] enums, int mandatory, String defValue, String value, String[] array) {
    this.name         = name;
    this.type         = type;
    this.enums        = enums;
    this.mandatory    = mandatory;
    this.defValue     = defValue;
    this.value        = null;
    this.modified     = false;
    
    this.value        = value;
    if (array != null) {
      this.array.addAll(Arrays.asList(array));
    }
  }

  /*
   * Get name
   */
  String getName() {
    return this.name;
  }
  
  /*
   * Get default value
   */
  String getDefault() {
    return this.defValue;
  }
  
  /*
   * Get type
   */
  int getType() {
    return this.type;
  }

  /*
   * Get array
   */
  public ArrayList<String> getArray() {
    // Returns the live list, so changes made through it change this parameter.
    return this.array;
  }

  /*
   * Set array
   */
  void setArray(String[] array) {
    this.array.clear();
    this.array.addAll(Arrays.asList(array));
  }
  
  /*
   * Add parameter
   */
  void addParam(String param) {
    this.array.add(param);
  }

  /*
   * Get mandatory flag
   */
  int getMandatory() {
    return this.mandatory;
  }

  /*
   * Verify value
   */
  private boolean verifyValue(String val) {
    // A null input clears the stored value and counts as valid for every type.
    if (val == null) {
      this.value = null;
      return true;
    }
    if (type == TEXT || type == ARRAY) {
      return true;
    }
    if (type == INT) {
      try {
        // Only whole decimal ints pass: 12 and -3 do, while 1.5 and 3000000000 fail.
        Integer.parseInt(val);
        return true;
      }
      catch (NumberFormatException ex) {
        return false;
      }
    }
    if (type == BOOL) {
      // Case-insensitive, so TRUE passes but yes does not.
      return (val.equalsIgnoreCase("true")) || (val.equalsIgnoreCase("false"));
    }
    if (type == ENUM) {
      for (int i=0; i<enums.length; ++i) {
        // Exact, case-sensitive match against the enum list.
        if (enums[i].equals(val)) {
          return true;
        }
      }
      return false;
    }
    return false;
  }
  
  /*
   * Set value
   */
  boolean setValue(String value) {
    if (verifyValue(value)) {
      if (type != ARRAY) {
        this.value = value;
        this.modified = true;
      }
      else {
        // ARRAY values are appended, so three calls leave three entries; setArray replaces the
        // whole list.
        array.add(value);
        this.modified = true;
      }
      return true;
    }
    LOG.error("setValue cannot set parameter " + name + " with value " + value);
    return false;
  } 

  /*
   * Get value
   */
  String getValue() {
    return this.value;
  }
  
  /*
   * Get modified flag
   */
  boolean isModified() {
    return this.modified;
  }
  
  /*
   * Set modified flag
   */
  void setModified(boolean mode) {
    this.modified = mode;
  }
  
  /*
   * Copy parameter
   */
  Param copy(boolean copyValue) {
    if (copyValue) {
      // The list is copied into an array so the copy gets its own list; the enums array is shared,
      // and the copy starts unmodified.
      String[] tmpArray = array.toArray(new String[array.size()]);
      return new Param(name, type, enums, mandatory, defValue, value, tmpArray);
    }
    return new Param(name, type, enums, mandatory, defValue, null, null);
  } 
  
  /*
   * toString
   */
  public String toString() {
    return name + "=" + value;
  }
}
