/*
 * Holds two optional action values, a clipboard type and a drop text, through plain setters and
 * getters, and toString prints both on one line.
 */
package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.tsc.jaxb.bind.ClipboardTypeEnum;

/**
 * Helper class which gets action parameters.
 */
public class ActionParams {
	/**
	 * Both fields stay null until their setter is called.
	 */
	private ClipboardTypeEnum clipboardType=null;	
	private String dropText=null;
	
  /**
   * Constructor
   */
    
  public ActionParams() {
  }
  
  public void setClipboardType(ClipboardTypeEnum clipboardType) {
    this.clipboardType=clipboardType;
  }
  
  public ClipboardTypeEnum getClipboardType() {
    return clipboardType;
  }
  
  public void setDropText(String dropText) {
    this.dropText=dropText;
  }
  
  public String getDropText() {
    return dropText;
  }

  /**
   * get a text representation of the action data
   */
  
  public String toString() {
    // An unset field prints as the word null.
    return "clipboardType="+clipboardType+" dropText="+dropText;
  }
  
}
