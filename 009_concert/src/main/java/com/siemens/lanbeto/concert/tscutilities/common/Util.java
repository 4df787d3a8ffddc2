/*
 * Static shortcuts to the NLS texts of the tscutilities resource. Each overload passes the fixed
 * project and resource names to NLSAccess, together with the key and its arguments.
 */
package com.siemens.lanbeto.concert.tscutilities.common;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;

public final class Util {

	private static NLSAccess nls = NLSAccess.getNLSAccess();
	private static final String NLS_PROJECT = "tscutilities";
	private static final String NLS_RESOURCE = "tscutilities";

	private Util() {
	}
	
	
	public static String getNlsText(String key) {
		return nls.getNlsText(NLS_PROJECT, NLS_RESOURCE, key);
	}

	
	public static String getNlsText(String key, String arg1) {
    return nls.getNlsText(NLS_PROJECT, NLS_RESOURCE, key, arg1);
  }
  
  public static String getNlsText(String key, String arg1, String arg2) {
    return nls.getNlsText(NLS_PROJECT, NLS_RESOURCE, key, arg1, arg2);
  }
  
  public static String getNlsText(String key, String[] param) {
    return nls.getNlsText(NLS_PROJECT, NLS_RESOURCE, key, param);
  }
  
  /**
   * Only this overload takes a language and country, for texts in the requester's locale;
   * Image.checkImageFile uses it.
   */
  public static String getNlsText(String language, String country, String key, String[] param) {
    return nls.getNlsTextExt(language, country, NLS_PROJECT, NLS_RESOURCE, key, param);
  }
}
