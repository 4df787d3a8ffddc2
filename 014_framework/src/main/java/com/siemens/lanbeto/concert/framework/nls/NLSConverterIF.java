/*
 * Turns an NLSString into localized text for a language and country.
 */
package com.siemens.lanbeto.concert.framework.nls;

public interface NLSConverterIF
{
    String getNlsText(String language, String country, NLSString nlsString);
}
